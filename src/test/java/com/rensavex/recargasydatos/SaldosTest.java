package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transfers, returns, the balance and their reports. */
@RunWith(RobolectricTestRunner.class)
public class SaldosTest {

    @Before
    public void servicio() throws Exception {
        Apoyo.servicio();
    }

    private static Traspasos traspasos(MainActivity a) {
        Traspasos traspaso = (Traspasos) Apoyo.abrir(a, R.id.nav_traspasos);
        Apoyo.hastaTexto(traspaso.SaldoActual, "Saldo Actual: $5,000.00");
        Apoyo.hasta(() -> traspaso.adapter != null);
        return traspaso;
    }

    private static void montos(Traspasos traspaso, String monto, String confirmacion) {
        traspaso.importeTraspaso.setText(monto);
        traspaso.importeTraspasoConfirmacion.setText(confirmacion);
        traspaso.ejecutarTraspaso.performClick();
    }

    /** Asks to send 100 to the first point of sale, Abarrotes La Esperanza. */
    private static Traspasos pedirTraspaso(MainActivity a) {
        Traspasos traspaso = traspasos(a);
        Apoyo.fila(traspaso.recycler, 0).performClick();
        Apoyo.hasta(() -> traspaso.clicve.equals("2"));
        montos(traspaso, "100", "100");
        return traspaso;
    }

    /** Sends 100 to the first point of sale, Abarrotes La Esperanza. */
    private static Traspasos traspasar(MainActivity a) {
        Traspasos traspaso = pedirTraspaso(a);
        Apoyo.aceptar("El traspaso será ejecutado");
        Apoyo.aceptar("El saldo ha sido traspasado de manera exitosa");
        return traspaso;
    }

    private static regresarSaldo pedirRegreso(MainActivity a, String monto) {
        regresarSaldo regreso = (regresarSaldo) Apoyo.abrir(a, R.id.nav_regresar);
        Apoyo.hastaTexto(regreso.SaldoActual, "Saldo Actual: $800.00");
        regreso.importeTraspaso.setText(monto);
        regreso.importeTraspasoConfirmacion.setText(monto);
        regreso.ejecutarRetorno.performClick();
        return regreso;
    }

    private static regresarSaldo regresar(MainActivity a, String monto) {
        regresarSaldo regreso = pedirRegreso(a, monto);
        Apoyo.aceptar("El retorno será ejecutado");
        return regreso;
    }

    @Test
    public void unTraspasoMueveElSaldoAlPuntoDeVenta() {
        Traspasos traspaso = traspasar(Apoyo.principal(Apoyo.MAESTRO));
        Apoyo.hastaTexto(traspaso.SaldoActual, "Saldo Actual: $4,900.00");
        assertEquals("", traspaso.importeTraspaso.getText().toString());
        regresarSaldo regreso = (regresarSaldo) Apoyo.abrir(Apoyo.principal(Apoyo.PUNTO), R.id.nav_regresar);
        Apoyo.hastaTexto(regreso.SaldoActual, "Saldo Actual: $900.00");
    }

    @Test
    public void lasRevisionesDetienenElTraspaso() {
        Traspasos traspaso = traspasos(Apoyo.principal(Apoyo.MAESTRO));
        montos(traspaso, "100", "");
        Apoyo.aceptar("Debe indicar un monto de TAE de confirmación");
        montos(traspaso, "100", "10");
        Apoyo.aceptar("El monto de TAE y su confirmación no coinciden");
        montos(traspaso, "0", "0");
        Apoyo.aceptar("El monto no puede ser cero o menor");
        montos(traspaso, "10000000000", "10000000000");
        Apoyo.aceptar("Debe indicar un cliente / punto de venta");

        Apoyo.fila(traspaso.recycler, 1).performClick();
        Apoyo.hasta(() -> traspaso.clicve.equals("3"));
        montos(traspaso, "6000", "6000");
        Apoyo.aceptar("El traspaso será ejecutado");
        Apoyo.aceptar("Esta intentando enviar un monto mayor al que tiene en existencia");
        assertEquals("Saldo Actual: $5,000.00", traspaso.SaldoActual.getText().toString());
    }

    @Test
    public void elReporteDeTraspasosListaLosDelDia() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        traspasar(a);
        traspasosFecha reporte = (traspasosFecha) Apoyo.abrir(a, R.id.nav_traspasos_fecha);
        reporte.ejecutarReporte.performClick();
        Apoyo.hasta(() -> reporte.adapter != null);
        assertEquals(1, reporte.adapter.getItemCount());
        View fila = Apoyo.fila(reporte.recycler, 0);
        assertEquals("Abarrotes La Esperanza", Apoyo.texto(fila, R.id.cliraz));
        assertEquals("$100.00", Apoyo.texto(fila, R.id.tramon));
        assertTrue(Apoyo.texto(fila, R.id.trafec).startsWith(LocalDate.now().toString()));
    }

    @Test
    public void regresarSaldoLoPasaAlClienteDeArriba() {
        regresarSaldo regreso = regresar(Apoyo.principal(Apoyo.PUNTO), "50");
        Apoyo.aceptar("El saldo ha sido regresado de manera exitosa");
        Apoyo.hastaTexto(regreso.SaldoActual, "Saldo Actual: $750.00");
    }

    @Test
    public void noSeRegresaMasDeLoQueSeTiene() {
        regresarSaldo regreso = regresar(Apoyo.principal(Apoyo.PUNTO), "10000000000");
        Apoyo.aceptar("Esta intentando regresar un monto mayor al que tiene en existencia");
        assertEquals("Saldo Actual: $800.00", regreso.SaldoActual.getText().toString());
    }

    @Test
    public void elTraspasoTerminaAunqueSeDejeLaPantalla() {
        MainActivity a = Apoyo.principal(Apoyo.MAESTRO);
        pedirTraspaso(a);
        Apoyo.aceptarYSalir(a, "El traspaso será ejecutado");
        regresarSaldo regreso = (regresarSaldo) Apoyo.abrir(Apoyo.principal(Apoyo.PUNTO), R.id.nav_regresar);
        Apoyo.hastaTexto(regreso.SaldoActual, "Saldo Actual: $900.00");
    }

    @Test
    public void elRegresoTerminaAunqueSeDejeLaPantalla() {
        MainActivity punto = Apoyo.principal(Apoyo.PUNTO);
        pedirRegreso(punto, "50");
        Apoyo.aceptarYSalir(punto, "El retorno será ejecutado");
        regresarSaldo regreso = (regresarSaldo) Apoyo.abrir(punto, R.id.nav_regresar);
        Apoyo.hastaTexto(regreso.SaldoActual, "Saldo Actual: $750.00");
    }

    @Test
    public void elReporteDeRegresosListaLosDelDia() {
        MainActivity a = Apoyo.principal(Apoyo.PUNTO);
        regresar(a, "50");
        Apoyo.aceptar("El saldo ha sido regresado de manera exitosa");
        regresos reporte = (regresos) Apoyo.abrir(a, R.id.nav_regresos);
        reporte.ejecutarReporte.performClick();
        Apoyo.hasta(() -> reporte.adapter != null);
        View fila = Apoyo.fila(reporte.recycler, 0);
        assertEquals("Distribuidora Recargas del Centro", Apoyo.texto(fila, R.id.cliraz));
        assertEquals("$50.00", Apoyo.texto(fila, R.id.tramon));
    }

    @Test
    public void saldosMuestraElSaldoYLasSolicitudes() {
        saldos saldo = (saldos) Apoyo.abrir(Apoyo.principal(Apoyo.MAESTRO), R.id.nav_saldos);
        Apoyo.hastaTexto(saldo.saldoActual, "$5,000.00");
        saldo.fecini.setText(LocalDate.now().minusDays(30).toString());
        saldo.ejecutarReporte.performClick();
        Apoyo.hasta(() -> saldo.adapter != null);
        assertEquals(3, saldo.adapter.getItemCount());
        Set<String> estados = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            estados.add(Apoyo.texto(Apoyo.fila(saldo.recycler, i), R.id.status));
        }
        assertEquals(Set.of("Aplicado", "Cancelado", "Pendiente"), estados);
    }
}
