package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavex.recargasydatos.ui.home.HomeFragment;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing the catalogue, selling a top-up and the transactions report. */
@RunWith(RobolectricTestRunner.class)
public class RecargaTest {
    private MainActivity a;

    @Before
    public void abrir() throws Exception {
        Apoyo.servicio();
        a = Apoyo.principal(Apoyo.MAESTRO);
    }

    /** Taps a card and waits for the level it loads. */
    private static void tocar(tae catalogo, int posicion) {
        RecyclerView.Adapter anterior = catalogo.adapter;
        Apoyo.fila(catalogo.recycler, posicion).findViewById(R.id.catalogo).performClick();
        Apoyo.hasta(() -> catalogo.adapter != anterior);
    }

    private tae catalogo() {
        tae catalogo = (tae) Apoyo.abrir(a, R.id.nav_tae);
        Apoyo.hasta(() -> catalogo.adapter != null);
        return catalogo;
    }

    /** Telcel, then "Telcel $50" (price 50). */
    private recarga producto() {
        tae catalogo = catalogo();
        tocar(catalogo, 0);
        Apoyo.fila(catalogo.recycler, 1).findViewById(R.id.catalogo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recarga venta = (recarga) Apoyo.pantalla(a);
        Apoyo.hastaTexto(venta.MontoPagar, "$50");
        return venta;
    }

    private static void pedirRecarga(recarga venta, String celular) {
        venta.Celular1.setText(celular);
        venta.Celular2.setText(celular);
        venta.aplicarRecarga.performClick();
    }

    private void vender(recarga venta, String celular, String resultado) {
        pedirRecarga(venta, celular);
        Apoyo.aceptar("¿Desea aplicar la recarga?");
        Apoyo.aceptar(resultado);
    }

    @Test
    public void elCatalogoBajaYSubeDeNivel() {
        tae catalogo = catalogo();
        Apoyo.hastaTexto(catalogo.SaldoCliente, "$5,000.00");
        View telcel = Apoyo.fila(catalogo.recycler, 0);
        assertEquals("Telcel", Apoyo.texto(telcel, R.id.carrier));
        assertEquals("Seleccione para ver mas elementos", Apoyo.texto(telcel, R.id.prdnom));
        assertEquals(3, catalogo.adapter.getItemCount());

        tocar(catalogo, 2);
        assertEquals("Datos Bait 100", Apoyo.texto(Apoyo.fila(catalogo.recycler, 1), R.id.prdnom));
        assertEquals(2, catalogo.adapter.getItemCount());

        RecyclerView.Adapter productos = catalogo.adapter;
        a.getOnBackPressedDispatcher().onBackPressed();
        Apoyo.hasta(() -> catalogo.adapter != productos);
        assertEquals("Telcel", Apoyo.texto(Apoyo.fila(catalogo.recycler, 0), R.id.carrier));

        // On the root level Back leaves the catalogue.
        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Apoyo.pantalla(a) instanceof HomeFragment);
    }

    @Test
    public void atrasMientrasCargaElPrimerNivelNoFalla() {
        Apoyo.retener();
        tae catalogo = (tae) Apoyo.abrir(a, R.id.nav_tae);
        a.getOnBackPressedDispatcher().onBackPressed();
        Apoyo.soltar();
        assertEquals(3, catalogo.adapter.getItemCount());
    }

    @Test
    public void unaRecargaExitosaDescuentaElPrecioYVuelveAlCatalogo() {
        recarga venta = producto();
        assertEquals("Telcel $50", venta.DescripcionProducto.getText().toString());
        assertEquals("Saldo: $5,000.00", venta.SaldoClienteRecarga.getText().toString());
        vender(venta, "5512345678", "Recarga exitosa folio: 100001");
        tae catalogo = (tae) Apoyo.pantalla(a);
        assertEquals("0", catalogo.prdpad);
        Apoyo.hastaTexto(catalogo.SaldoCliente, "$4,950.00");
    }

    @Test
    public void dejarLaPantallaDuranteLaRecargaNoLaInterrumpe() {
        pedirRecarga(producto(), "5512345678");
        Apoyo.aceptarYSalir(a, "¿Desea aplicar la recarga?");
        tae catalogo = (tae) Apoyo.abrir(a, R.id.nav_tae);
        Apoyo.hastaTexto(catalogo.SaldoCliente, "$4,950.00");
    }

    @Test
    public void losNumerosDistintosNoSeEnvian() {
        recarga venta = producto();
        venta.Celular1.setText("5512345678");
        venta.Celular2.setText("5512345679");
        venta.aplicarRecarga.performClick();
        Apoyo.aceptar("El número de celular y su confirmación no coinciden");
        venta.Celular2.setText("551234567");
        venta.Celular1.setText("551234567");
        venta.aplicarRecarga.performClick();
        Apoyo.aceptar("El número de Celular debe ser de 10 digitos");
    }

    @Test
    public void unNumeroRechazadoPorElCarrierNoDescuentaSaldo() {
        recarga venta = producto();
        vender(venta, "55123456789", "Se rechazo la recarga por parte del carrier");
        assertTrue(Apoyo.pantalla(a) instanceof recarga);
        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tae catalogo = (tae) Apoyo.pantalla(a);
        Apoyo.hastaTexto(catalogo.SaldoCliente, "$5,000.00");
    }

    @Test
    public void elReporteListaLasRecargasDelDia() {
        vender(producto(), "5512345678", "Recarga exitosa folio: 100001");
        vender(producto(), "55123456789", "Se rechazo la recarga");
        transacciones reporte = (transacciones) Apoyo.abrir(a, R.id.nav_transacciones);
        String hoy = LocalDate.now().toString();
        assertEquals(hoy, reporte.fecini.getText().toString());
        reporte.ejecutarReporte.performClick();
        Apoyo.hasta(() -> reporte.adapter != null);
        View exitosa = Apoyo.fila(reporte.recycler, 0);
        assertEquals("Telcel $50(Telcel)", Apoyo.texto(exitosa, R.id.prdnom));
        assertEquals("5512345678", Apoyo.texto(exitosa, R.id.telnum));
        assertTrue(Apoyo.texto(exitosa, R.id.trnfec).startsWith(hoy));
        assertEquals("Recarga exitosa folio: 100001", Apoyo.texto(exitosa, R.id.estado));
        TextView fallida = Apoyo.fila(reporte.recycler, 1).findViewById(R.id.estado);
        assertEquals("Error en transacción", fallida.getText().toString());
        assertEquals(Color.parseColor("#FF0000"), fallida.getCurrentTextColor());
    }
}
