/*
 * Tests the point-of-sale screens as the master client. puntoVenta registers a new point,
 * editarPunto lists points with their keys and lets one be chosen, copied or edited, and
 * editaCliente loads and saves a point's data. The helpers puntos and editar wait for each
 * asynchronous result before the test goes on: a set adapter, a chosen clicve or a loaded e-mail.
 */
package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.rensavex.recargasydatos.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering, choosing and editing a point of sale. */
@RunWith(RobolectricTestRunner.class)
public class PuntosTest {
    private MainActivity a;

    @Before
    public void abrir() throws Exception {
        Apoyo.servicio();
        a = Apoyo.principal(Apoyo.MAESTRO);
    }

    /**
     * Opening the list starts its fetch; a non-null adapter means the rows have arrived.
     */
    private editarPunto puntos() {
        editarPunto lista = (editarPunto) Apoyo.abrir(a, R.id.nav_editar_punto);
        Apoyo.hasta(() -> lista.adapter != null);
        return lista;
    }

    /**
     * A row's text is the point's name and its key, separated by a space.
     */
    private static String fila(editarPunto lista, int posicion) {
        return Apoyo.texto(Apoyo.fila(lista.recycler, posicion), R.id.cliraz);
    }

    /** Chooses the first point of sale, Abarrotes La Esperanza, and opens its form. */
    private editaCliente editar() {
        editarPunto lista = puntos();
        Apoyo.fila(lista.recycler, 0).performClick();
        // clicve "2" is the id of the first seeded point, and the edit button needs it set.
        Apoyo.hasta(() -> "2".equals(lista.clicve));
        lista.editarCliente.performClick();
        Apoyo.hasta(() -> Apoyo.pantalla(a) instanceof editaCliente);
        editaCliente forma = (editaCliente) Apoyo.pantalla(a);
        // The e-mail appearing shows that the form finished loading from the service, so its
        // fields can be read or changed.
        Apoyo.hastaTexto(forma.cliema, "maria@esperanza.example");
        return forma;
    }

    @Test
    public void unPuntoNuevoQuedaConSuPropiaLlave() {
        puntoVenta alta = (puntoVenta) Apoyo.abrir(a, R.id.nav_punto_venta);
        alta.cliraz.setText("Tienda Nueva");
        alta.clinom.setText("Luis");
        alta.cliema.setText("luis@tienda.example");
        alta.guardaCliente.performClick();
        Apoyo.aceptar("¿Desea guardar los datos?");
        Apoyo.aceptar("Los datos han sido almacenados de manera exitosa");
        // After saving, the app returns to home.
        assertTrue(Apoyo.pantalla(a) instanceof HomeFragment);

        editarPunto lista = puntos();
        assertEquals(3, lista.adapter.getItemCount());
        // The new point comes third and has a 32-character alphanumeric key from the service.
        assertTrue(fila(lista, 2).matches("Tienda Nueva [A-Za-z0-9]{32}"));
    }

    @Test
    public void elAltaPideRazonSocialYUnCorreoValido() {
        puntoVenta alta = (puntoVenta) Apoyo.abrir(a, R.id.nav_punto_venta);
        alta.cliema.setText("luis@tienda.example");
        alta.guardaCliente.performClick();
        // Validation runs in order: name data first, then an empty e-mail, then the e-mail's
        // format, so "luis@" fails only the format check.
        Apoyo.aceptar("Debe indicar una razon social o los datos del punto");
        alta.clinom.setText("Luis");
        alta.cliema.setText("");
        alta.guardaCliente.performClick();
        Apoyo.aceptar("Debe indicar un correo electrónico");
        alta.cliema.setText("luis@");
        alta.guardaCliente.performClick();
        Apoyo.aceptar("Debe indicar un correo electrónico valido");
    }

    @Test
    public void laListaMuestraLlavesYCopiaLaElegida() {
        editarPunto lista = puntos();
        assertEquals("Abarrotes La Esperanza " + Apoyo.PUNTO, fila(lista, 0));
        // A long click copies the key and also selects the point, as the clicve wait below shows.
        Apoyo.fila(lista.recycler, 0).performLongClick();
        Apoyo.aceptar("Se copio la llave al portapeles");
        ClipboardManager portapapeles = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Apoyo.PUNTO, portapapeles.getPrimaryClip().getItemAt(0).getText().toString());
        Apoyo.hasta(() -> "2".equals(lista.clicve));
        lista.editarCliente.performClick();
        Apoyo.hasta(() -> Apoyo.pantalla(a) instanceof editaCliente);
        assertEquals("2", ((editaCliente) Apoyo.pantalla(a)).clicve);
    }

    @Test
    public void laEdicionGuardaLosCambios() {
        editaCliente forma = editar();
        assertEquals("Abarrotes La Esperanza", forma.cliraz.getText().toString());
        assertEquals("06470", forma.clicod.getText().toString());
        forma.cliloc.setText("Benito Juárez");
        forma.guardaCliente.performClick();
        Apoyo.aceptar("¿Desea guardar los datos?");
        Apoyo.aceptar("Los datos han sido almacenados de manera exitosa");
        // Saving an edit returns to the list, and reopening the form shows the stored city.
        assertTrue(Apoyo.pantalla(a) instanceof editarPunto);

        Apoyo.hastaTexto(editar().cliloc, "Benito Juárez");
    }

    @Test
    public void dejarLaEdicionMientrasGuardaNoLaInterrumpe() {
        editaCliente forma = editar();
        forma.cliloc.setText("Benito Juárez");
        forma.guardaCliente.performClick();
        // The user leaves before the save runs; reopening the form afterwards shows the change was
        // still stored.
        Apoyo.aceptarYSalir(a, "¿Desea guardar los datos?");
        Apoyo.hastaTexto(editar().cliloc, "Benito Juárez");
    }

    @Test
    public void laEdicionRevisaRazonSocialYCorreo() {
        editaCliente forma = editar();
        forma.cliraz.setText("");
        forma.cliapp.setText("");
        forma.cliapm.setText("");
        forma.clinom.setText("");
        forma.guardaCliente.performClick();
        Apoyo.aceptar("Debe indicar una razon social o los datos del punto");
        // The person's name alone is enough.
        forma.clinom.setText("María");
        // With a name present, the check moves on to the e-mail, which has no @.
        forma.cliema.setText("maria.esperanza.example");
        forma.guardaCliente.performClick();
        Apoyo.aceptar("Debe indicar un correo electrónico valido");
    }
}
