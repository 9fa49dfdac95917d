/*
 * Login screen that checks a typed client key against the SOAP service. Pressing the button starts
 * startSessionClient with the field's text, sent as typed, empty or not. doInBackground calls the
 * startSessionClient operation on the server. Then onPostExecute either shows an error dialog
 * through alerta, or saves the key and replaces this activity with MainActivity.
 */
package com.rensavex.recargasydatos;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rensavex.baseDatos;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class loginActivity extends AppCompatActivity
{
    public EditText Clikey;
    public Button ingresar;
    public TextView politica;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Clikey = findViewById(R.id.clikey);
        ingresar = findViewById(R.id.ingresar);
        politica = findViewById(R.id.politica);

        // Focus starts on the key field so the user can type at once.
        Clikey.requestFocus();

        ingresar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Toast.makeText(getApplicationContext(), "Si se pulso", Toast.LENGTH_LONG);
                startSessionClient startSessionClient = new startSessionClient();
                // The key is set on the task before execute, because doInBackground reads this
                // field and ignores its args.
                startSessionClient.clikey = Clikey.getText().toString();
                startSessionClient.execute();
            }
        });

        // Lets links inside the policy text open when tapped.
        politica.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One-button dialog built on this activity; Aceptar only closes it.
     */
    public void alerta (String titulo, String texto)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titulo);
        builder.setMessage(texto);
        builder.setPositiveButton("Aceptar", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public class startSessionClient extends AsyncTask<String, Integer, String>
    {
        /**
         * Remains "" if the call throws, and onPostExecute reports that as an internal error.
         */
        public String respuesta = "";
        public String clikey;

        @Override
        protected String doInBackground(String... args) {
            // The typed key is the only parameter of the request.
            SoapObject request = new SoapObject("urn:MisRecargas", "startSessionClient");

            request.addProperty("clikey", clikey);

            SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            Envelope.setOutputSoapObject(request);

            // HTTPS on port 443 with a 30000 ms timeout; a timeout ends in the catch and leaves
            // respuesta "".
            HttpsTransportSE aht = new HttpsTransportSE("api-service.example", 443, "/misrecargas/index.php", 30000);

            try {

                aht.call("urn:MisRecargas", Envelope);
                // The reply text alone decides the outcome in onPostExecute.
                respuesta = Envelope.getResponse().toString();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return respuesta;
        }

        @Override
        protected void onPostExecute(String result) {
            // "0" is a rejection and "" a failed call; any other response stores the key and
            // continues.
            if (respuesta.equals("0"))
            {
                alerta("Error", "La llave indicada es incorrecta");
            } else if (respuesta.equals("")) {
                alerta("Error", "Ocurrio un error interno, intentelo de nuevo");
            } else {
                baseDatos db = new baseDatos(getApplicationContext());
                // Stores the key the server checked so later requests that read db.clikey() send it.
                db.actualizarClikey(clikey);
                db.close();
                Intent mainActivity = new  Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainActivity);
                // finish removes the login screen, so Back from MainActivity doesn't return here.
                finish();
            }
        }
    }
}
