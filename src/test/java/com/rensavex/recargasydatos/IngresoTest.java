package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: signing in with a key that the service checks. */
@RunWith(RobolectricTestRunner.class)
public class IngresoTest {
    private loginActivity login;

    @Before
    public void abrir() throws Exception {
        Apoyo.servicio();
        login = Robolectric.buildActivity(loginActivity.class).setup().get();
    }

    @Test
    public void unaLlaveAceptadaSeGuardaYAbreLaPantallaPrincipal() {
        login.Clikey.setText(Apoyo.PUNTO);
        login.ingresar.performClick();
        Apoyo.hasta(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Apoyo.PUNTO, Apoyo.llave());
    }

    @Test
    public void unaLlaveDesconocidaSeRechaza() {
        login.Clikey.setText("00000000000000000000000000000000");
        login.ingresar.performClick();
        Apoyo.aceptar("La llave indicada es incorrecta");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Apoyo.llave());
    }
}
