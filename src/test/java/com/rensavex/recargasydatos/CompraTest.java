/*
 * Drives the balance-request screen through Robolectric, signed in with the MAESTRO key and opened
 * from the drawer. The @Before step waits until the accounts list has its adapter, so every test
 * starts with the accounts loaded.
 */
package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asking for more balance. */
@RunWith(RobolectricTestRunner.class)
public class CompraTest {
    private MainActivity a;
    private compra solicitud;

    @Before
    public void abrir() throws Exception {
        Apoyo.servicio();
        a = Apoyo.principal(Apoyo.MAESTRO);
        solicitud = (compra) Apoyo.abrir(a, R.id.nav_compra);
        Apoyo.hasta(() -> solicitud.adapter != null);
    }

    /**
     * Amount and confirmation get the same text, so validation can fail only on the folio or the
     * account.
     */
    private void datos(String monto, String folio) {
        solicitud.monto.setText(monto);
        solicitud.confirmacion.setText(monto);
        solicitud.folio.setText(folio);
        solicitud.solicitarSaldo.performClick();
    }

    @Test
    public void laSolicitudQuedaPendienteEnSaldos() {
        // The seeded data holds two accounts for this key; position 1 is the second.
        assertEquals(2, solicitud.adapter.getItemCount());
        assertEquals("BANCO DOS 9876543210", Apoyo.texto(Apoyo.fila(solicitud.recycler, 1), R.id.cuenta));
        // The click must set ctanum through the adapter before a request can pass validation.
        Apoyo.fila(solicitud.recycler, 1).performClick();
        Apoyo.hasta(() -> solicitud.ctanum.equals("9876543210"));
        datos("300", "DEP-2001");
        Apoyo.aceptar("La solicitud de saldo será enviada");
        // The empty folio afterwards shows that the success dialog's positive-button listener ran.
        Apoyo.aceptar("La solicitud de saldo ha sido enviada de manera exitosa");
        assertEquals("", solicitud.folio.getText().toString());

        // The request then appears in the saldos report as one pending row with the same amount
        // and folio.
        saldos reporte = (saldos) Apoyo.abrir(a, R.id.nav_saldos);
        reporte.ejecutarReporte.performClick();
        Apoyo.hasta(() -> reporte.adapter != null);
        assertEquals(1, reporte.adapter.getItemCount());
        View fila = Apoyo.fila(reporte.recycler, 0);
        assertEquals("$300.00", Apoyo.texto(fila, R.id.monsol));
        assertEquals("DEP-2001", Apoyo.texto(fila, R.id.solfol));
        assertEquals("Pendiente", Apoyo.texto(fila, R.id.status));
    }

    @Test
    public void faltanElFolioOLaCuenta() {
        // With no account chosen, the empty folio is reported first. Once the folio is filled, the
        // account check fails, which confirms the order of the checks.
        datos("300", "");
        Apoyo.aceptar("Debe indicar el folio del depósito");
        datos("300", "DEP-2001");
        Apoyo.aceptar("Debe indicar la cuenta del depósito");
    }
}
