/*
 * Exercises MainActivity. Each drawer item opens its screen and sets the action bar title, and the
 * master key hides the return-balance items while the point-of-sale key shows them. Home loads the
 * client name and messages and reloads them, the about dialog shows a version, and signing out
 * clears the stored key only when confirmed. Each test seeds a key before the activity is built.
 */
package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rensavex.recargasydatos.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen and its drawer, home, about and signing out. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    @Before
    public void servicio() throws Exception {
        Apoyo.servicio();
    }

    private static Menu menu(MainActivity a) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void cadaElementoDelMenuAbreSuPantalla() {
        MainActivity a = Apoyo.principal(Apoyo.PUNTO);
        int[] elementos = {R.id.nav_tae, R.id.nav_transacciones, R.id.nav_traspasos,
                R.id.nav_traspasos_fecha, R.id.nav_regresar, R.id.nav_regresos, R.id.nav_saldos,
                R.id.nav_compra, R.id.nav_punto_venta, R.id.nav_editar_punto, R.id.nav_home};
        Class<?>[] pantallas = {tae.class, transacciones.class, Traspasos.class,
                traspasosFecha.class, regresarSaldo.class, regresos.class, saldos.class,
                compra.class, puntoVenta.class, editarPunto.class, HomeFragment.class};
        // The menu holds one more item than the array: the sign-out entry, which is tested on its
        // own.
        assertEquals(elementos.length + 1, menu(a).size());
        // Every screen is opened in turn in the same activity, and the title is compared with the
        // menu item's own title.
        for (int i = 0; i < elementos.length; i++) {
            Fragment abierta = Apoyo.abrir(a, elementos[i]);
            assertEquals(pantallas[i], abierta.getClass());
            assertEquals(menu(a).findItem(elementos[i]).getTitle().toString(),
                    a.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void elMaestroNoVeRegresarSaldoNiRegresos() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        // Waits because the item's visibility changes only after the service answers for this key.
        Apoyo.hasta(() -> !menu(a).findItem(R.id.nav_regresar).isVisible());
        assertFalse(menu(a).findItem(R.id.nav_regresos).isVisible());
    }

    @Test
    public void unPuntoDeVentaSiVeRegresarSaldo() {
        MainActivity a = Apoyo.principal(Apoyo.PUNTO);
        // masterClient has answered once it set the activity's navigationView field.
        Apoyo.hasta(() -> a.navigationView != null);
        // With the PUNTO key both return items stay visible.
        assertTrue(menu(a).findItem(R.id.nav_regresar).isVisible());
        assertTrue(menu(a).findItem(R.id.nav_regresos).isVisible());
    }

    @Test
    public void inicioMuestraNombreYMensajesYLosActualiza() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        HomeFragment inicio = (HomeFragment) Apoyo.pantalla(a);
        Apoyo.hastaTexto(inicio.nombrecliente, "Distribuidora Recargas del Centro");
        Apoyo.hasta(() -> inicio.adapter != null);
        RecyclerView.Adapter primera = inicio.adapter;
        // The seeded data holds two messages, and the first row shows the welcome text.
        assertEquals(2, primera.getItemCount());
        TextView texto = Apoyo.fila(inicio.recycler, 0).findViewById(R.id.textoMensaje);
        assertEquals("Bienvenido a Recargas y Datos", texto.getText().toString());

        // Refreshing installs a new adapter, so an identity comparison shows that the reload
        // finished.
        inicio.actualizar.performClick();
        Apoyo.hasta(() -> inicio.adapter != primera);
        assertEquals(2, inicio.adapter.getItemCount());
    }

    @Test
    public void cerrarLaAppConElNombrePendienteNoFalla() {
        Apoyo.sesion(Apoyo.MAESTRO);
        // Holds the AsyncTask queue so the name request is still pending when the activity is
        // destroyed. soltar then runs it and fails if its result handling threw on the destroyed
        // activity.
        Apoyo.retener();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        Apoyo.soltar();
    }

    @Test
    public void acercaDeMuestraLaVersion() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        // acercade comes from the options menu as a dialog fragment tagged Dialogo.
        assertTrue(shadowOf(a).clickMenuItem(R.id.acercade));
        shadowOf(Looper.getMainLooper()).idle();
        acercade dialogo = (acercade) a.getSupportFragmentManager().findFragmentByTag("Dialogo");
        assertEquals("V2.0.7", dialogo.version.getText().toString());
        dialogo.aceptar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing aceptar dismisses the dialog, which removes the fragment.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("Dialogo") == null);
    }

    @Test
    public void cerrarSesionBorraLaLlaveYAbreElIngreso() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        Apoyo.abrir(a, R.id.nav_cerrar);
        // Confirming clears the stored key, finishes MainActivity and starts loginActivity.
        Apoyo.aceptar("cerrar la sesi");
        assertEquals("", Apoyo.llave());
        assertTrue(a.isFinishing());
        assertEquals(loginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelarDejaLaSesionComoEstaba() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        Apoyo.abrir(a, R.id.nav_cerrar);
        AlertDialog pregunta = Apoyo.dialogo();
        // The negative button leaves both the key and the activity as they were.
        pregunta.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Apoyo.MAESTRO, Apoyo.llave());
        assertFalse(a.isFinishing());
    }
}
