/*
 * Screen for moving balance to a chosen point of sale: on creation it starts getBalanceClient to
 * show the current balance and posClient to fill a list of clients, each task reading the stored
 * key from baseDatos and calling one SOAP operation. The transfer button validates both amount
 * fields and the selected client, asks for confirmation, and runs sendTAEClient with the amount
 * and clicve. A successful transfer clears the fields and reruns both loading tasks. The espera
 * progress bar is shown before a task starts and hidden in its onPostExecute.
 */
package com.rensavex.recargasydatos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavex.baseDatos;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Traspasos extends Fragment {

    public View root;
    public EditText importeTraspaso;
    public EditText importeTraspasoConfirmacion;
    public Button ejecutarTraspaso;
    public ProgressBar espera;
    public TextView SaldoActual;
    /**
     * Key of the selected client; blank until setClicve is called, and a blank value blocks the
     * transfer.
     */
    public String clicve;
    public RecyclerView recycler;
    public RecyclerView.LayoutManager lmanager;
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_traspasos, container, false);
        importeTraspaso=root.findViewById(R.id.importeTraspaso);
        importeTraspasoConfirmacion=root.findViewById(R.id.importeTraspasoConfirmacion);
        espera=root.findViewById(R.id.espera);
        SaldoActual=root.findViewById(R.id.SaldoActual);
        ejecutarTraspaso=root.findViewById(R.id.ejecutarTraspaso);

        //Inicializar cliente en blanco
        clicve="";

        ejecutarTraspaso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure, each moving focus to the
                // relevant field.
                if(importeTraspaso.getText().toString().trim().equals("")){
                    alerta("Error","Debe indicar un monto de TAE para traspasar");
                    importeTraspaso.requestFocus();
                }else if(importeTraspasoConfirmacion.getText().toString().trim().equals("")){
                    alerta("Error","Debe indicar un monto de TAE de confirmación");
                    importeTraspasoConfirmacion.requestFocus();
                }else if(!importeTraspasoConfirmacion.getText().toString().trim().equals(importeTraspaso.getText().toString().trim())){
                    alerta("Error","El monto de TAE y su confirmación no coinciden");
                    importeTraspaso.requestFocus();
                }else if(Double.valueOf(importeTraspaso.getText().toString().trim())<=0){
                    alerta("Error","El monto no puede ser cero o menor");
                    importeTraspaso.requestFocus();
                }else if(clicve.equals("")){
                    alerta("Error","Debe indicar un cliente / punto de venta");
                }else{
                    new AlertDialog.Builder(getContext())
                            .setTitle("Atención")
                            .setMessage("El traspaso será ejecutado \u00BFDesea continuar?")
                            .setNegativeButton("Cancelar",null)
                            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sendTAEClient send = new sendTAEClient();
                                    // The untrimmed text is sent, unlike the trimmed values used
                                    // in the checks.
                                    send.amount = importeTraspaso.getText().toString();
                                    send.clicve = clicve;
                                    // espera is hidden again in sendTAEClient's onPostExecute.
                                    espera.setVisibility(View.VISIBLE);
                                    send.execute();
                                }
                            })
                            .show();
                }
            }
        });
        // Keeps the progress bar drawn above the list and the form.
        espera.bringToFront();
        // The two tasks are queued on AsyncTask's default serial executor, so posClient's call
        // starts after this one finishes; each hides espera when done.
        getBalanceClient nbal= new getBalanceClient();
        nbal.execute();
        importeTraspaso.requestFocus();

        posClient lista = new posClient();
        lista.execute();
        return root;
    }

    /**
     * Only way clicve changes; the list adapter receives this fragment in posClient.
     */
    public void setClicve(String clicve){
        this.clicve=clicve;
    }

    public void alerta(String titulo, String texto){
        AlertDialog.Builder alerta= new AlertDialog.Builder(getContext());
        alerta.setTitle(titulo);
        alerta.setMessage(texto);
        alerta.setPositiveButton("Aceptar",null);
        alerta.create().show();
    }

    /**
     * amount and clicve must be set before execute; respuesta stays "" if the call throws.
     */
    public class sendTAEClient extends AsyncTask<String, Integer,String> {
        public String amount;
        public String clicve;
        public String respuesta="";

        @Override
        protected String doInBackground(String... strings) {
            String NAMESPACE= "urn:MisRecargas";
            String METHOD_NAME= "sendTAEClient";

            // The stored key is read on the worker thread; clikey opens and closes the database
            // itself.
            baseDatos ini= new baseDatos(root.getContext());
            SoapObject cuerpo= new SoapObject(NAMESPACE,METHOD_NAME);
            cuerpo.addProperty("clikey",ini.clikey());
            cuerpo.addProperty("clicve",clicve);
            cuerpo.addProperty("amount",amount);
            ini.close();

            SoapSerializationEnvelope sobre = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sobre.setOutputSoapObject(cuerpo);

            HttpsTransportSE conexion;

            try{
                // Same endpoint and 30000 ms timeout as the other operations; on failure respuesta
                // stays empty.
                conexion = new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                conexion.call(NAMESPACE,sobre);

                respuesta=sobre.getResponse().toString();
            }catch(Exception e){
                //logcat
                e.printStackTrace();
            }
            return respuesta;
        }
        @Override
        protected void onPostExecute(String result) {
            // Once the user has left this screen there is no window to show the answer in.
            if(getContext()==null)return;
            espera.setVisibility(View.INVISIBLE);
            // Three outcomes: "" after a failure or an empty reply shows an internal error, "0"
            // shows the insufficient-balance error, and any other text counts as success.
            if(respuesta.equals(""))alerta("Error","Ocurrio un error interno, intentelo de nuevo");
            if(respuesta.equals("0"))alerta("Error","Esta intentando enviar un monto mayor al que tiene en existencia");
            if(!respuesta.equals("0") && !respuesta.equals("")){
                // Further loading starts only after the user confirms this dialog.
                new AlertDialog.Builder(getContext())
                        .setTitle("Mensaje")
                        .setMessage("El saldo ha sido traspasado de manera exitosa")
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                importeTraspaso.setText("");
                                importeTraspasoConfirmacion.setText("");
                                // Shown again because both tasks below hide it on completion.
                                espera.setVisibility(View.VISIBLE);
                                getBalanceClient nbal= new getBalanceClient();
                                nbal.execute();
                                importeTraspaso.requestFocus();
                                posClient lista = new posClient();
                                lista.execute();
                            }
                        })
                        .show();
            }
        }
    }
    /**
     * Fetches the balance as text; the reply is shown as is after the label.
     */
    public class getBalanceClient extends AsyncTask<String, Integer, String>{
        public String respuesta="";

        @Override
        protected String doInBackground(String... strings) {
            String NAMESPACE= "urn:MisRecargas";
            String METHOD_NAME= "getBalanceClient";

            baseDatos ini= new baseDatos(root.getContext());
            SoapObject cuerpo= new SoapObject(NAMESPACE,METHOD_NAME);
            cuerpo.addProperty("clikey",ini.clikey());
            ini.close();

            SoapSerializationEnvelope sobre = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sobre.setOutputSoapObject(cuerpo);

            HttpsTransportSE conexion;

            try{
                conexion = new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                conexion.call(NAMESPACE,sobre);

                respuesta=sobre.getResponse().toString();
            }catch(Exception e){
                //logcat
                e.printStackTrace();
            }
            return respuesta;
        }
        @Override
        protected void onPostExecute(String s) {
            espera.setVisibility(View.INVISIBLE);
            // An empty reply, including one after a failed call, is displayed as a zero balance.
            if(respuesta.equals("")){
                SaldoActual.setText("Saldo Actual: $0.00");
            }else{
                SaldoActual.setText("Saldo Actual: "+ respuesta);
            }

        }
    }
    /**
     * Fetches the clients as XML and rebuilds the list; the reply is expected to contain client
     * elements, each with cve and nom children.
     */
    public class posClient extends AsyncTask<String, Integer,String>{
        public String respuesta="";
        protected String doInBackground(String... strings) {
            String NAMESPACE= "urn:MisRecargas";
            String METHOD_NAME= "posClient";

            SoapObject cuerpo= new SoapObject(NAMESPACE,METHOD_NAME);
            baseDatos ini= new baseDatos(root.getContext());
            cuerpo.addProperty("clikey",ini.clikey());
            ini.close();

            SoapSerializationEnvelope sobre = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sobre.setOutputSoapObject(cuerpo);

            HttpsTransportSE conexion;

            try{
                conexion = new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                conexion.call(NAMESPACE,sobre);
                respuesta=sobre.getResponse().toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            return respuesta;
        }
        protected void onPostExecute(String s) {
            // Hidden before parsing, so the bar also disappears when the reply is empty or cannot
            // be parsed.
            espera.setVisibility(View.INVISIBLE);
            List<clientes> lista= new ArrayList<>();
            if(!respuesta.equals("")){
                try{
                    DocumentBuilderFactory builder=DocumentBuilderFactory.newInstance();
                    //No se permiten declaraciones DOCTYPE si el parser lo soporta
                    try{
                        // Refusing DOCTYPE declarations keeps entity definitions out of the parse;
                        // a parser without this feature throws, which is ignored so parsing still
                        // proceeds.
                        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    }catch (ParserConfigurationException ignored){
                    }
                    DocumentBuilder db= builder.newDocumentBuilder();
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    InputStream Isrespuesta= new ByteArrayInputStream(respuesta.getBytes());
                    Document documento= db.parse(Isrespuesta);
                    // normalize merges adjacent text nodes in the tree before it is read.
                    documento.getDocumentElement().normalize();
                    NodeList Nodos= documento.getElementsByTagName("client");
                    String cve="";
                    String nom="";
                    for(int i=0; i<Nodos.getLength();i++){
                        Node nodo=Nodos.item(i);
                        if(nodo.getNodeType()==Node.ELEMENT_NODE){
                            Element ielemento= (Element) nodo;
                            // A client without a cve or nom child makes item(0) null, and the
                            // resulting exception is caught below, so the recycler is not updated
                            // for that reply.
                            cve=ielemento.getElementsByTagName("cve").item(0).getTextContent();
                            nom=ielemento.getElementsByTagName("nom").item(0).getTextContent();
                            // Only key and name come from the reply; the third field is left blank
                            // and the flag false.
                            lista.add(new clientes(cve,nom,"", false));
                        }
                    }

                    recycler = root.findViewById(R.id.listaClientes);
                    recycler.setHasFixedSize(true);
                    lmanager= new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);

                    // A new adapter replaces any earlier one on each run, and it receives this
                    // fragment so the list can reach it.
                    adapter= new clienteAdapter(lista,Traspasos.this);
                    recycler.setAdapter(adapter);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
