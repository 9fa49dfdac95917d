/*
 * Collects a request for more balance and sends it to the SOAP service. onCreateView inflates the
 * form, wires the submit button and starts getAccountsClient, which fetches the client's deposit
 * accounts as XML and fills the list through a cuentasAdapter. Choosing a row there fills ctanum
 * through setBanCve. The button checks each field in turn, asks for confirmation and then starts
 * requestBalanceClient, which posts the client key from baseDatos with the account, amount and
 * folio. Both tasks show the espera spinner while they run and hide it when their result arrives
 * on the main thread.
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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Screen that asks for more balance: the client picks the bank account of its deposit, gives the
 * amount, its confirmation and the deposit's folio, and the request is sent to the service.
 */
public class compra extends Fragment {

    /**
     * Inflated layout. Both tasks take from it the context that opens baseDatos, and
     * getAccountsClient looks the account list up in it, so it must be set before either task
     * runs.
     */
    public View root;
    public EditText monto;
    public EditText confirmacion;
    public EditText folio;
    public Button solicitarSaldo;
    public ProgressBar espera;
    /**
     * Number of the deposit account. It is reset to "" on each onCreateView, and that empty value
     * blocks the request until an account row is chosen.
     */
    public String ctanum;
    /**
     * These three are set only after getAccountsClient parses a reply, so adapter stays null when
     * the call or the parse fails. The tests wait for a non-null adapter to know the accounts
     * arrived.
     */
    public RecyclerView recycler;
    public RecyclerView.LayoutManager lmanager;
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        root = inflater.inflate(R.layout.fragment_compra, container, false);
        monto=root.findViewById(R.id.monto);
        confirmacion=root.findViewById(R.id.confirmacion);
        folio=root.findViewById(R.id.folio);
        espera=root.findViewById(R.id.espera);
        solicitarSaldo=root.findViewById(R.id.solicitarSaldo);

        //Inicializar cuenta en blanco
        ctanum="";

        // The checks run in a fixed order and stop at the first one that fails, each showing a
        // single alert. For example, amount "300" with an empty folio gives the folio message.
        // With the folio filled and no row chosen, the account message follows.
        solicitarSaldo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(monto.getText().toString().trim().equals("")){
                    alerta("Error","Debe indicar un monto de TAE para solicitar");
                    monto.requestFocus();
                }else if(confirmacion.getText().toString().trim().equals("")){
                    alerta("Error","Debe indicar un monto de TAE de confirmación");
                    confirmacion.requestFocus();
                }else if(!confirmacion.getText().toString().trim().equals(monto.getText().toString().trim())){
                    alerta("Error","El monto de TAE y su confirmación no coinciden");
                    monto.requestFocus();
                }else if(Integer.valueOf(monto.getText().toString().trim())<=0){
                    alerta("Error","El monto no puede ser cero o menor");
                    monto.requestFocus();
                }else if(folio.getText().toString().trim().equals("")){
                    alerta("Error","Debe indicar el folio del depósito");
                    folio.requestFocus();
                }else if(ctanum.equals("")){
                    alerta("Error","Debe indicar la cuenta del depósito");
                }else{
                    // Nothing is sent until Aceptar. Cancelar has a null listener, so the dialog
                    // just closes.
                    new AlertDialog.Builder(getContext())
                            .setTitle("Atención")
                            .setMessage("La solicitud de saldo será enviada \u00BFDesea continuar?")
                            .setNegativeButton("Cancelar",null)
                            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // A new task is built on every confirmation because an
                                    // AsyncTask instance can run only once. The values are copied
                                    // into it at this moment, so later edits to the form don't
                                    // change what is sent.
                                    requestBalanceClient solicitud = new requestBalanceClient();
                                    solicitud.ctanum = ctanum;
                                    solicitud.amount = monto.getText().toString().trim();
                                    solicitud.folio = folio.getText().toString().trim();
                                    espera.setVisibility(View.VISIBLE);
                                    solicitud.execute();
                                }
                            })
                            .show();
                }
            }
        });
        // bringToFront keeps the spinner drawn above the sibling form views. It stays visible
        // until getAccountsClient's onPostExecute hides it.
        espera.bringToFront();
        espera.setVisibility(View.VISIBLE);
        // Accounts are fetched each time the view is created. Until the reply arrives, the list is
        // empty and ctanum stays "".
        new getAccountsClient().execute();
        return root;
    }

    /**
     * Receives the number of the chosen account from cuentasAdapter.
     */
    public void setBanCve(String ctanum){
        this.ctanum=ctanum;
    }

    /**
     * One-button dialog with no action, used for every validation and service error on this
     * screen.
     */
    public void alerta(String titulo, String texto){
        AlertDialog.Builder alerta= new AlertDialog.Builder(getContext());
        alerta.setTitle(titulo);
        alerta.setMessage(texto);
        alerta.setPositiveButton("Aceptar",null);
        alerta.create().show();
    }

    /**
     * Sends the request. "" means the call failed, "0" that the service refused it, and any other
     * value counts as success.
     */
    public class requestBalanceClient extends AsyncTask<String, Integer,String> {
        /**
         * Filled in by the confirm handler before execute, then read on the background thread.
         */
        public String ctanum;
        public String amount;
        public String folio;
        /**
         * Starts empty and stays empty if the call throws. onPostExecute reads this field rather
         * than its parameter, which holds the same value.
         */
        public String respuesta="";

        @Override
        protected String doInBackground(String... strings) {
            String NAMESPACE= "urn:MisRecargas";
            String METHOD_NAME= "requestBalanceClient";

            // The key is read from the local database on the background thread, and the database
            // is closed before the network call.
            baseDatos ini= new baseDatos(root.getContext());
            SoapObject cuerpo= new SoapObject(NAMESPACE,METHOD_NAME);
            cuerpo.addProperty("clikey",ini.clikey());
            cuerpo.addProperty("ctanum",ctanum);
            cuerpo.addProperty("amount",amount);
            cuerpo.addProperty("folio",folio);
            ini.close();

            // SOAP 1.1 envelope whose body is the method element built above.
            SoapSerializationEnvelope sobre = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sobre.setOutputSoapObject(cuerpo);

            try{
                // The last argument is the timeout in milliseconds. A failure to connect, a
                // timeout or a SOAP fault is caught below and leaves respuesta empty.
                HttpsTransportSE conexion = new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                conexion.call(NAMESPACE,sobre);
                // getResponse gives the first value in the reply body. Its string form is the
                // status that onPostExecute checks.
                respuesta=sobre.getResponse().toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            return respuesta;
        }
        @Override
        protected void onPostExecute(String result) {
            // Stops here if the fragment was detached while the request ran, for example when the
            // user moved to another screen, because the dialogs below would have no context.
            if(getContext()==null)return;
            espera.setVisibility(View.INVISIBLE);
            // The three checks are exclusive: "" gives the internal error, "0" gives the
            // rejection, and any other reply, such as "1", gives the success dialog.
            if(respuesta.equals(""))alerta("Error","Ocurrio un error interno, intentelo de nuevo");
            if(respuesta.equals("0"))alerta("Error","La solicitud de saldo fue rechazada, revise los datos del depósito");
            if(!respuesta.equals("0") && !respuesta.equals("")){
                // The fields are cleared only when the user acknowledges success, so a refused or
                // failed request keeps what was typed for another try.
                new AlertDialog.Builder(getContext())
                        .setTitle("Mensaje")
                        .setMessage("La solicitud de saldo ha sido enviada de manera exitosa")
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                monto.setText("");
                                confirmacion.setText("");
                                // Qualified because this task's own folio String field shadows the
                                // fragment's EditText.
                                compra.this.folio.setText("");
                                monto.requestFocus();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Expects XML made of cta elements, each with num and des children, and lists them through
     * cuentasAdapter.
     */
    public class getAccountsClient extends AsyncTask<String, Integer,String>{
        /**
         * Stays empty when the call throws, and onPostExecute then builds no list.
         */
        public String respuesta="";
        protected String doInBackground(String... strings) {
            String NAMESPACE= "urn:MisRecargas";
            String METHOD_NAME= "getAccountsClient";

            SoapObject cuerpo= new SoapObject(NAMESPACE,METHOD_NAME);
            // Same key lookup as the request task; the database is closed before the network call.
            baseDatos ini= new baseDatos(root.getContext());
            cuerpo.addProperty("clikey",ini.clikey());
            ini.close();

            SoapSerializationEnvelope sobre = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sobre.setOutputSoapObject(cuerpo);

            try{
                HttpsTransportSE conexion = new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                conexion.call(NAMESPACE,sobre);
                respuesta=sobre.getResponse().toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            return respuesta;
        }
        protected void onPostExecute(String s) {
            // The spinner is hidden whether or not the reply is usable.
            espera.setVisibility(View.INVISIBLE);
            List<cuentas> lista= new ArrayList<>();
            // An empty reply means the call failed: recycler and adapter stay unset and the screen
            // shows no accounts.
            if(!respuesta.equals("")){
                try{
                    DocumentBuilder db= DocumentBuilderFactory.newInstance().newDocumentBuilder();
                    InputStream Isrespuesta= new ByteArrayInputStream(respuesta.getBytes());
                    Document documento= db.parse(Isrespuesta);
                    // normalize merges adjacent text nodes, so getTextContent below returns each
                    // value whole.
                    documento.getDocumentElement().normalize();
                    // getElementsByTagName searches at any depth. For example, a reply holding one
                    // cta with num 9876543210 and des BANCO DOS gives a single list entry.
                    NodeList Nodos= documento.getElementsByTagName("cta");
                    for(int i=0; i<Nodos.getLength();i++){
                        Node nodo=Nodos.item(i);
                        if(nodo.getNodeType()==Node.ELEMENT_NODE){
                            Element ielemento= (Element) nodo;
                            // item(0) takes the first num and des inside each cta. A cta lacking
                            // one throws, and the catch below then leaves the whole list unset.
                            String num=ielemento.getElementsByTagName("num").item(0).getTextContent();
                            String des=ielemento.getElementsByTagName("des").item(0).getTextContent();
                            // Rows keep the order of the cta elements in the reply.
                            lista.add(new cuentas(num,des,false));
                        }
                    }

                    // The list is looked up and configured only here, after a successful parse.
                    // setHasFixedSize tells it that item changes don't change its own size.
                    recycler = root.findViewById(R.id.listaBancos);
                    recycler.setHasFixedSize(true);
                    lmanager= new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);
                    // compra.this is passed so the adapter can report the chosen account back
                    // through setBanCve.
                    adapter= new cuentasAdapter(lista,compra.this);
                    recycler.setAdapter(adapter);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
