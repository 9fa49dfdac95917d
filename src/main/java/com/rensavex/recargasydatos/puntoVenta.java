/*
 * Form for registering a new client with name, address and e-mail fields. Pressing guardaCliente
 * trims every field and requires a business name or some personal name, plus a valid e-mail. Then
 * it asks for confirmation, and only Aceptar copies the values into a saveClient task and starts
 * it. saveClient sends them with the stored clikey to the saveClient SOAP operation. onPostExecute
 * treats a reply of "0" as success and returns to the previous screen; any other reply, including
 * the empty one from a failed call, counts as an error.
 */
package com.rensavex.recargasydatos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.rensavex.baseDatos;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class puntoVenta extends Fragment {

    public EditText cliraz;
    public EditText cliapp;
    public EditText cliapm;
    public EditText clinom;
    public EditText clical;
    public EditText cliext;
    public EditText cliint;
    public EditText clicol;
    public EditText clicod;
    public EditText cliloc;
    public EditText cliedo;
    public EditText cliema;
    public Button guardaCliente;
    public ProgressBar espera;

    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        root = inflater.inflate(R.layout.fragment_punto_venta, container, false);

        cliraz = root.findViewById(R.id.cliraz);
        cliapp = root.findViewById(R.id.cliapp);
        cliapm = root.findViewById(R.id.cliapm);
        clinom = root.findViewById(R.id.clinom);
        clical = root.findViewById(R.id.clical);
        cliext = root.findViewById(R.id.cliext);
        cliint = root.findViewById(R.id.cliint);
        clicol = root.findViewById(R.id.clicol);
        clicod = root.findViewById(R.id.clicod);
        cliloc = root.findViewById(R.id.cliloc);
        cliedo = root.findViewById(R.id.cliedo);
        cliema = root.findViewById(R.id.cliema);
        guardaCliente = root.findViewById(R.id.guardaCliente);

        espera = root.findViewById(R.id.espera);
        // Keeps the spinner above the form; it is set visible only once a save starts.
        espera.bringToFront();

        guardaCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Values are trimmed so fields holding only spaces count as empty.
                String Cliraz = cliraz.getText().toString().trim();
                String Cliapp = cliapp.getText().toString().trim();
                String Cliapm = cliapm.getText().toString().trim();
                String Clinom = clinom.getText().toString().trim();
                String Clical = clical.getText().toString().trim();
                String Cliext = cliext.getText().toString().trim();
                String Cliint = cliint.getText().toString().trim();
                String Clicol = clicol.getText().toString().trim();
                String Clicod = clicod.getText().toString().trim();
                String Cliloc = cliloc.getText().toString().trim();
                String Cliedo = cliedo.getText().toString().trim();
                String Cliema = cliema.getText().toString().trim();

                // E.g. with only Clinom "Ana" this is "  Ana", which trims to "Ana" and passes the
                // check below.
                String nombreCompleto = Cliapp + " "+ Cliapm + " "+ Clinom;

                // Either the business name or the person's names is enough; the spaces alone don't
                // count.
                if (!Cliraz.equals("") || !nombreCompleto.trim().equals("") )
                {
                    // The e-mail is required in every case, and it is checked only after the name
                    // rule passes.
                    if (Cliema.equals("")) {
                        alerta("Error", "Debe indicar un correo electrónico");
                        cliema.requestFocus();
                        return;
                    }
                    else
                    {
                        if (!validarEmail(Cliema))
                        {
                            alerta("Error", "Debe indicar un correo electrónico valido");
                            cliema.requestFocus();
                            return;
                        }
                    }
                    // Confirmation dialog; Cancelar closes it without sending anything.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Atención");
                    builder.setMessage("¿Desea guardar los datos?");
                    builder.setNegativeButton("Cancelar", null);
                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The spinner stays visible until onPostExecute hides it.
                            espera.setVisibility(View.VISIBLE);
                            saveClient saveClient = new saveClient();

                            // The trimmed values are copied into the task, because doInBackground
                            // reads these fields and not its args.
                            saveClient.cliraz = Cliraz;
                            saveClient.cliapp = Cliapp;
                            saveClient.cliapm= Cliapm;
                            saveClient.clinom = Clinom;
                            saveClient.clical = Clical;
                            saveClient.cliext = Cliext;
                            saveClient.cliint = Cliint;
                            saveClient.clicol = Clicol;
                            saveClient.clicod = Clicod;
                            saveClient.cliloc = Cliloc;
                            saveClient.cliedo = Cliedo;
                            saveClient.cliema = Cliema;

                            // Each press of Aceptar starts a new task and sends a new request.
                            saveClient.execute();
                        }
                    });

                    builder.show();

                }
                else
                {
                    alerta("Error", "Debe indicar una razon social o los datos del punto");
                    // Focus goes back to the business name, the first field that would satisfy the
                    // rule.
                    cliraz.requestFocus();
                }
            }
        });

        // Focus begins on the business name when the form opens.
        cliraz.requestFocus();
        return root;
    }

    /**
     * One-button dialog built on the fragment's context; Aceptar only closes it.
     */
    public void alerta (String titulo, String texto)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(titulo);
        builder.setMessage(texto);
        builder.setPositiveButton("Aceptar", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private boolean validarEmail(String email)
    {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * Inner task so it can reach root and espera of the fragment; all of its fields have to be set
     * before execute.
     */
    public class saveClient extends AsyncTask<String, Integer, String> {
        /**
         * Stays "" when the call throws; that never equals "0", so the error message is shown.
         */
        public String respuesta = "";
        public  String cliraz;
        public  String cliapp;
        public  String cliapm;
        public  String clinom;
        public  String clical;
        public  String cliext;
        public  String cliint;

        public  String clicol;
        public  String clicod;
        public  String cliloc;
        public  String cliedo;

        public  String cliema;


        @Override
        protected String doInBackground(String... args) {

            // The stored client key is read first and the database closed before the network call.
            baseDatos db = new baseDatos(root.getContext());
            SoapObject request = new SoapObject("urn:MisRecargas", "saveClient");
            request.addProperty("clikey", db.clikey());
            db.close();

            // Every field is sent, with empty ones as "".
            request.addProperty("cliraz", cliraz);
            request.addProperty("cliapp", cliapp);
            request.addProperty("cliapm", cliapm);
            request.addProperty("clinom", clinom);
            request.addProperty("clical", clical);
            request.addProperty("cliext", cliext);
            request.addProperty("cliint", cliint);
            request.addProperty("clicol", clicol);
            request.addProperty("clicod", clicod);
            request.addProperty("cliloc", cliloc);
            request.addProperty("cliedo", cliedo);
            request.addProperty("cliema", cliema);

            SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            Envelope.setOutputSoapObject(request);

            // HTTPS on port 443 with a 30000 ms timeout.
            HttpsTransportSE aht = new HttpsTransportSE("api-service.example", 443, "/misrecargas/index.php", 30000);

            try {

                aht.call("urn:MisRecargas", Envelope);
                respuesta = Envelope.getResponse().toString();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return respuesta;
        }

        @Override
        protected void onPostExecute(String result)
        {
            // Once the user has left this screen there is no window to show the answer in.
            if (getContext() == null) return;
            espera.setVisibility(View.INVISIBLE);
            // Here "0" means success, unlike the login task, where "0" is a rejection.
            if (result.equals("0"))
            {
                alerta("Mensaje", "Los datos han sido almacenados de manera exitosa");
                // Returns to the screen that opened the form.
                Navigation.findNavController(root).popBackStack();
            } else {
                alerta("Mensaje", "Ocurrio un error al intentar almacenar los datos, reintentelo mas tarde");
            }
        }
    }

}
