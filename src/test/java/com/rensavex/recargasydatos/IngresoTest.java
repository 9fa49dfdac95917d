/*
 * Tests loginActivity's sign-in. A key the service accepts is stored and opens MainActivity; an
 * unknown key shows an error dialog and stores nothing; a failed connection shows an internal
 * error and also stores nothing. Apoyo.llave reads the key back from baseDatos to check what was
 * kept.
 */
package com.rensavex.recargasydatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signing in with a key that the service checks. */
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
        // The activity finishing is the sign that the reply arrived and the key was accepted.
        Apoyo.hasta(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Apoyo.PUNTO, Apoyo.llave());
    }

    @Test
    public void unaLlaveDesconocidaSeRechaza() {
        // 32 characters, like the seeded keys, but not one of them.
        login.Clikey.setText("00000000000000000000000000000000");
        login.ingresar.performClick();
        Apoyo.aceptar("La llave indicada es incorrecta");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Apoyo.llave());
    }

    @Test
    public void sinRespuestaDelServicioLaLlaveNoSeGuarda() throws Exception {
        // A client that trusts no certificate: the call fails as on a broken connection.
        TrustManagerFactory confianza = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Loading with a null stream creates an empty key store, so the trust manager rejects the
        // server's certificate and the TLS handshake fails.
        KeyStore vacio = KeyStore.getInstance(KeyStore.getDefaultType());
        vacio.load(null, null);
        confianza.init(vacio);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, confianza.getTrustManagers(), null);
        // Kept so the finally block can restore the default for later tests in the same JVM.
        SSLSocketFactory anterior = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Only connections opened after this call use the socket factory that trusts nothing.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            login.Clikey.setText(Apoyo.PUNTO);
            login.ingresar.performClick();
            Apoyo.aceptar("Ocurrio un error interno");
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(anterior);
        }
        assertFalse(login.isFinishing());
        assertEquals("", Apoyo.llave());
    }
}
