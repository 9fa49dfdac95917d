/*
 * Loads one client's details from a SOAP service into an edit form, checks the user's changes and
 * sends them back. onCreateView wires the save button and, when arguments are present, reads
 * clicve and runs getClient, whose onPostExecute fills the twelve EditTexts from the reply's data
 * element. Saving trims every field, checks the name and email rules, asks for confirmation, then
 * copies the values into a new updateClient task. Both tasks read the stored client key through
 * baseDatos, use the shared root, espera and clicve fields, and hide espera when their answer
 * arrives.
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

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class editaCliente extends Fragment {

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
    /**
     * Set from the "clicve" argument before getClient runs and later passed to updateClient on
     * save; it stays null when the fragment was opened without arguments.
     */
    public String clicve;
    /**
     * Kept so the background tasks can get a Context for baseDatos and so updateClient can find
     * the NavController after a successful save.
     */
    public View root;
    public ProgressBar espera;
    public Button guardaCliente;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_edita_cliente, container, false);

        cliraz=root.findViewById(R.id.cliraz);
        cliapp=root.findViewById(R.id.cliapp);
        cliapm=root.findViewById(R.id.cliapm);
        clinom=root.findViewById(R.id.clinom);
        clical=root.findViewById(R.id.clical);
        cliext=root.findViewById(R.id.cliext);
        cliint=root.findViewById(R.id.cliint);
        clicol=root.findViewById(R.id.clicol);
        clicod=root.findViewById(R.id.clicod);
        cliloc=root.findViewById(R.id.cliloc);
        cliedo=root.findViewById(R.id.cliedo);
        cliema=root.findViewById(R.id.cliema);
        guardaCliente=root.findViewById(R.id.guardaCliente);
        espera=root.findViewById(R.id.espera);
        // Raises the progress bar above its sibling views so it draws over the form instead of
        // behind it.
        espera.bringToFront();
        guardaCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read only when save is pressed, and trimmed, so a field holding only
                // spaces counts as empty in the checks below.
                String Cliraz=cliraz.getText().toString().trim();
                String Cliapp=cliapp.getText().toString().trim();
                String Cliapm=cliapm.getText().toString().trim();
                String Clinom=clinom.getText().toString().trim();
                String Clical=clical.getText().toString().trim();
                String Cliext=cliext.getText().toString().trim();
                String Cliint=cliint.getText().toString().trim();
                String Clicol=clicol.getText().toString().trim();
                String Clicod=clicod.getText().toString().trim();
                String Cliloc=cliloc.getText().toString().trim();
                String Cliedo=cliedo.getText().toString().trim();
                String Cliema=cliema.getText().toString().trim();
                // For cliapp "Ruiz", cliapm "" and clinom "Ana" this gives "Ruiz  Ana". It only
                // feeds the emptiness check below and is never sent to the service.
                String cliper=Cliapp+" "+Cliapm+" "+Clinom;

                // Either the business name or the person's names is enough; the spaces alone don't
                // count.
                if(Cliraz.equals("") && cliper.trim().equals("")){
                    // Each failed check shows its alert, moves focus and returns, so only the
                    // first problem is reported and nothing is sent.
                    alerta("Error","Debe indicar una razon social o los datos del punto");
                    cliraz.requestFocus();
                    return;
                }

                if(Cliema.equals("")){
                    alerta("Error","Debe indicar un correo electrónico");
                    cliema.requestFocus();
                    return;
                }

                // The empty case was already caught above; here the whole string must match
                // Patterns.EMAIL_ADDRESS, so "ana@" fails.
                if(!validarEmail(Cliema)){
                    alerta("Error","Debe indicar un correo electrónico valido");
                    cliema.requestFocus();
                    return;
                }

                // Cancelar has a null listener, so it only closes the dialog and leaves the form
                // and server untouched.
                new AlertDialog.Builder(getContext()).
                        setTitle("Atención").
                        setMessage("¿Desea guardar los datos?").
                        setNegativeButton("Cancelar",null).
                        setPositiveButton("Aceptar",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only updateClient.onPostExecute hides the progress bar again, after
                        // success or failure.
                        espera.setVisibility(ProgressBar.VISIBLE);
                        // A new task is built on every save because an AsyncTask instance can be
                        // executed only once. execute is called with no parameters, so the task
                        // reads its input from these fields.
                        updateClient cliente=new updateClient();
                        // Comes from the fragment field, so the save targets the client named in
                        // the arguments even if getClient has not answered yet.
                        cliente.clicve=clicve;
                        cliente.cliraz=Cliraz;
                        cliente.cliapp=Cliapp;
                        cliente.cliapm=Cliapm;
                        cliente.clinom=Clinom;
                        cliente.clical=Clical;
                        cliente.cliext=Cliext;
                        cliente.cliint=Cliint;
                        cliente.clicol=Clicol;
                        cliente.clicod=Clicod;
                        cliente.cliloc=Cliloc;
                        cliente.cliedo=Cliedo;
                        cliente.cliema=Cliema;
                        cliente.execute();
                    }
                }).show();

            }
        });

        // Focus starts on cliraz; getClient may overwrite the text later, when its reply arrives.
        cliraz.requestFocus();
        // With arguments the current data is fetched for clicve; without them the form starts
        // empty and no request is made.
        if(getArguments()!=null){
            espera.setVisibility(ProgressBar.VISIBLE);
            clicve=getArguments().getString("clicve");
            getClient cliente=new getClient();
            cliente.clicve=clicve;
            cliente.execute();
        }

        return root;
    }

    /**
     * Builds a one-button dialog on getContext(). The onPostExecute callers check getContext() for
     * null before reaching it.
     */
    public void alerta(String title,String msg){
        AlertDialog.Builder mensaje = new AlertDialog.Builder(getContext());
        mensaje.setTitle(title);
        mensaje.setMessage(msg);
        mensaje.setPositiveButton("Aceptar", null);
        AlertDialog dialogo = mensaje.create();
        dialogo.show();
    }

    private boolean validarEmail(String Cliema) {
        return Patterns.EMAIL_ADDRESS.matcher(Cliema).matches();
    }

    /**
     * doInBackground runs the network call off the main thread; onPostExecute runs on the main
     * thread, where the views can be changed.
     */
    public class getClient extends AsyncTask<String,Integer,String> {

        public String clicve;
        /**
         * Starts empty and stays empty if the call throws, and onPostExecute treats that as a
         * failed fetch.
         */
        public String respuesta="";

        @Override
        protected String doInBackground(String... strings) {
            // The key is read from the local database for each request, and the database is closed
            // before the network call, so it is not held open during the wait of up to 30000 ms.
            baseDatos bd=new baseDatos(root.getContext());
            SoapObject soapObject=new SoapObject("urn:MisRecargas","getClient");
            soapObject.addProperty("clikey",bd.clikey());
            bd.close();
            soapObject.addProperty("clicve",clicve);
            // Uses a SOAP 1.1 envelope; getResponse gives the single result, which toString turns
            // into the XML text parsed later.
            SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);

            try{
                HttpsTransportSE MisRecargas=new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                MisRecargas.call("urn:MisRecargas",envelope);
                respuesta=envelope.getResponse().toString();
            }catch(Exception e){
                // Any network error, timeout or SOAP fault is only printed, and the empty
                // respuesta is returned.
                e.printStackTrace();
            }
            return respuesta;
        }

        @Override
        protected void onPostExecute(String resultado){
            if(getContext()==null)return;

            espera.setVisibility(ProgressBar.INVISIBLE);
            // A non-empty reply is parsed as XML; the empty string comes from a failed call.
            if(!resultado.equals("")){

                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    // respuesta and resultado hold the same string because doInBackground returns
                    // respuesta; getBytes uses the platform's default charset.
                    InputStream is = new ByteArrayInputStream(respuesta.getBytes());
                    Document doc = db.parse(is);
                    // Merges adjacent text nodes throughout the tree before the values are read.
                    doc.getDocumentElement().normalize();

                    // Only the first data element is used. If there is none, item(0) is null and
                    // the resulting exception is caught below, leaving every field as it was.
                    Node nodo = doc.getElementsByTagName("data").item(0);

                    if (nodo.getNodeType() == Node.ELEMENT_NODE) {
                        Element data = (Element) nodo;
                        // Each field takes the text of the first matching tag under data. If a tag
                        // is missing, the fields set before it keep their new text and the later
                        // ones stay unchanged.
                        cliraz.setText(data.getElementsByTagName("cliraz").item(0).getTextContent());
                        cliapp.setText(data.getElementsByTagName("cliapp").item(0).getTextContent());
                        cliapm.setText(data.getElementsByTagName("cliapm").item(0).getTextContent());
                        clinom.setText(data.getElementsByTagName("clinom").item(0).getTextContent());
                        clical.setText(data.getElementsByTagName("clical").item(0).getTextContent());
                        cliext.setText(data.getElementsByTagName("cliext").item(0).getTextContent());
                        cliint.setText(data.getElementsByTagName("cliint").item(0).getTextContent());
                        clicol.setText(data.getElementsByTagName("clicol").item(0).getTextContent());
                        clicod.setText(data.getElementsByTagName("clicod").item(0).getTextContent());
                        cliloc.setText(data.getElementsByTagName("cliloc").item(0).getTextContent());
                        cliedo.setText(data.getElementsByTagName("cliedo").item(0).getTextContent());
                        cliema.setText(data.getElementsByTagName("cliema").item(0).getTextContent());
                    }


                }catch(Exception e){
                    // Parse errors are only printed; no alert is shown, and espera was already
                    // hidden above.
                    e.printStackTrace();
                }

            }else{
                // Reached when doInBackground returned the empty string, which covers any
                // exception during the call.
                alerta("Mensaje","Ocurrio un error al intentar almacenar los datos, reintentelo mas tarde");
            }
        }

    }

    /**
     * Sends the stored key plus the thirteen values copied in by the save dialog as one
     * updateClient request. All fields must be set before execute runs.
     */
    public class updateClient extends AsyncTask<String,Integer,String> {

        /**
         * Stays empty if the call throws, and onPostExecute then reports an error.
         */
        public String respuesta="";
        public String clicve;
        public String cliraz;
        public String cliapp;
        public String cliapm;
        public String clinom;
        public String clical;
        public String cliext;
        public String cliint;
        public String clicol;
        public String clicod;
        public String cliloc;
        public String cliedo;
        public String cliema;

        @Override
        protected String doInBackground(String... strings) {
            baseDatos bd=new baseDatos(root.getContext());
            SoapObject soapObject=new SoapObject("urn:MisRecargas","updateClient");
            soapObject.addProperty("clikey",bd.clikey());
            bd.close();
            // Values go as typed after trimming; empty strings are sent too, not left out.
            soapObject.addProperty("clicve",clicve);
            soapObject.addProperty("cliraz",cliraz);
            soapObject.addProperty("cliapp",cliapp);
            soapObject.addProperty("cliapm",cliapm);
            soapObject.addProperty("clinom",clinom);
            soapObject.addProperty("clical",clical);
            soapObject.addProperty("cliext",cliext);
            soapObject.addProperty("cliint",cliint);
            soapObject.addProperty("clicol",clicol);
            soapObject.addProperty("clicod",clicod);
            soapObject.addProperty("cliloc",cliloc);
            soapObject.addProperty("cliedo",cliedo);
            soapObject.addProperty("cliema",cliema);
            SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);

            try{
                // Uses the same endpoint, port, path, timeout and SOAP action as getClient.
                HttpsTransportSE MisRecargas=new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                MisRecargas.call("urn:MisRecargas",envelope);
                respuesta=envelope.getResponse().toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            return respuesta;
        }

        @Override
        protected void onPostExecute(String resultado){
            // Once the user has left this screen there is no window to show the answer in.
            if(getContext()==null)return;

            espera.setVisibility(ProgressBar.INVISIBLE);
            // Only an exact reply of "0" counts as success. Any other text, including the empty
            // string from a failed call, shows the error alert and keeps the form open.
            if(resultado.equals("0")){
                alerta("Mensaje","Los datos han sido almacenados de manera exitosa");
                // After success, this screen is popped so the user returns to the destination that
                // opened it.
                Navigation.findNavController(root).popBackStack();
            }else{
               alerta("Mensaje","Ocurrio un error al intentar almacenar los datos, reintentelo mas tarde");
            }
        }

    }
}
