/*
 * Checks that splashActivity starts loginActivity when baseDatos holds no key, and MainActivity
 * once a key is stored.
 */
package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes by the stored key. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Before
    public void servicio() throws Exception {
        Apoyo.servicio();
    }

    /**
     * Builds the splash through its lifecycle to resumed and returns the class of the activity it
     * started, so it expects the splash to start one.
     */
    private String destino() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        Intent siguiente = shadowOf(splash).getNextStartedActivity();
        return siguiente.getComponent().getClassName();
    }

    @Test
    public void sinLlaveAbreElIngreso() {
        assertEquals(loginActivity.class.getName(), destino());
    }

    @Test
    public void conLlaveAbreLaPantallaPrincipal() {
        Apoyo.sesion(Apoyo.MAESTRO);
        assertEquals(MainActivity.class.getName(), destino());
    }
}
