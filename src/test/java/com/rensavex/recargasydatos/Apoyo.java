package com.rensavex.recargasydatos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rensavex.baseDatos;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the tests: the stand-in service, the stored key, waits, dialogs and screens. */
final class Apoyo {
    /** Keys seeded in stubs/misrecargas/datos.xml. */
    static final String MAESTRO = "chWrkr1jS8ItH8h2o7BdVtliEgni5neV";
    static final String PUNTO = "wy90KcZDtldqud5E9rgeHhuXgDs2VeXG";
    /** What AsyncTask's threads threw since the last retener(). */
    private static final List<Throwable> fallas = new CopyOnWriteArrayList<>();
    private static CountDownLatch retenida = new CountDownLatch(0);

    private Apoyo() {
    }

    /** Starts the stand-in once per JVM (outside Robolectric's class loader) or puts its seed back. */
    static void servicio() throws Exception {
        retenida.countDown(); // a test that failed while holding the queue frees it here
        ClassLoader sistema = ClassLoader.getSystemClassLoader();
        Class.forName("ServidorMisRecargas", true, sistema).getMethod("iniciar").invoke(null);
    }

    static void sesion(String clikey) {
        baseDatos bd = new baseDatos(RuntimeEnvironment.getApplication());
        bd.actualizarClikey(clikey);
        bd.close();
    }

    static String llave() {
        baseDatos bd = new baseDatos(RuntimeEnvironment.getApplication());
        String clikey = bd.clikey();
        bd.close();
        return clikey;
    }

    /** Runs the main looper, where AsyncTask results arrive, until the condition holds. */
    static void hasta(BooleanSupplier condicion) {
        long limite = System.currentTimeMillis() + 20_000;
        while (!condicion.getAsBoolean() && System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("the awaited state never came", condicion.getAsBoolean());
    }

    /** Holds AsyncTask's serial queue until soltar, so the tasks queued meanwhile run after it. */
    static void retener() {
        fallas.clear();
        Thread.setDefaultUncaughtExceptionHandler((hilo, falla) -> fallas.add(falla));
        CountDownLatch cerrojo = new CountDownLatch(1);
        retenida = cerrojo;
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                cerrojo.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /** Lets the held tasks run, waits until all have delivered their result and fails if one threw. */
    static void soltar() {
        retenida.countDown();
        boolean[] fin = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nada) {
                return null;
            }

            @Override
            protected void onPostExecute(Void nada) {
                fin[0] = true;
            }
        }.execute();
        hasta(() -> fin[0]);
        assertTrue(fallas.toString(), fallas.isEmpty());
    }

    /** Confirms the question and goes home before the request it starts has run, then lets it finish. */
    static void aceptarYSalir(MainActivity a, String pregunta) {
        retener();
        aceptar(pregunta);
        abrir(a, R.id.nav_home);
        soltar();
    }

    static void hastaTexto(TextView vista, String texto) {
        hasta(() -> vista.getText().toString().contains(texto));
    }

    static AlertDialog dialogo() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a dialog with that message, presses its positive button and returns it. */
    static void aceptar(String mensaje) {
        hasta(() -> dialogo() != null && dialogo().isShowing()
                && shadowOf(dialogo()).getMessage().toString().contains(mensaje));
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity principal(String clikey) {
        sesion(clikey);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a screen from the drawer, as the user does, and returns its fragment. */
    static Fragment abrir(MainActivity a, int item) {
        NavigationView menu = a.findViewById(R.id.nav_view);
        menu.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return pantalla(a);
    }

    static Fragment pantalla(MainActivity a) {
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows at least that many rows and returns the row view at posicion. */
    static View fila(RecyclerView lista, int posicion) {
        hasta(() -> {
            lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            lista.layout(0, 0, 1080, 1920);
            return lista.findViewHolderForAdapterPosition(posicion) != null;
        });
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }
}
