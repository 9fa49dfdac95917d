/*
 * Shows the current client's name and a list of dated messages, both fetched from a SOAP service.
 * When the view is created, it starts two background tasks: one for the name and one for the
 * messages. A floating button reruns only the message task. Each task reads the client key from
 * the local database, sends it as the single clikey property of a SOAP 1.1 call, and keeps the raw
 * reply string in its own respuesta field. Results are applied on the UI thread, and both tasks
 * hide the one shared progress bar, so the first task to finish hides it even while the other
 * still runs.
 */
package com.rensavex.recargasydatos.ui.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensavex.baseDatos;
import com.rensavex.recargasydatos.R;
import com.rensavex.recargasydatos.mensaje;
import com.rensavex.recargasydatos.mensajeAdapter;

import java.io.ByteArrayInputStream;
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

public class HomeFragment extends Fragment {

    /**
     * Inflated view shared with the inner tasks, which use it for a database context and to find
     * the message list.
     */
    public View root;

    public RecyclerView recycler;
    public RecyclerView.LayoutManager lmanager;
    public RecyclerView.Adapter adapter;
    public TextView nombrecliente;
    public ProgressBar espera;
    public FloatingActionButton actualizar;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // This must be assigned before any task starts, because each task's doInBackground reads
        // root to get a context.
        root = inflater.inflate(R.layout.fragment_home, container, false);

        nombrecliente = root.findViewById(R.id.NombreCliente);
        espera = root.findViewById(R.id.espera);
        actualizar = root.findViewById(R.id.actualizar);

        // Raises the spinner above its sibling views so it stays visible over the list while
        // loading.
        espera.bringToFront();

        espera.setVisibility(View.VISIBLE);
        new getMsgClient().execute();

        // A refresh reloads only the messages; the client name is fetched once per view creation.
        actualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                espera.setVisibility(View.VISIBLE);
                new getMsgClient().execute();
            }
        });

        new getClientName().execute();

        return root;
    }

    public class getClientName extends AsyncTask<String, Integer, String> {
        public String respuesta = "";

        /**
         * Runs off the UI thread. Any failure, including a timeout after 30000 ms, is printed and
         * leaves respuesta empty, which onPostExecute treats as no name.
         */
        protected String doInBackground(String... params) {
            SoapObject soapobjectrequest = new SoapObject( "urn:MisRecargas", "getClientName");

            baseDatos dbClave = new baseDatos(root.getContext());
            // The key is read and the database closed before the network call, so the database is
            // not held open during the request.
            String clikey = dbClave.clikey();
            dbClave.close();

            soapobjectrequest.addProperty("clikey", clikey);

            SoapSerializationEnvelope envelope =  new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(soapobjectrequest);

            try
            {
                HttpsTransportSE httpsTransportSE = new HttpsTransportSE("soapserver.example",443,"/misrecargas/index.php",30000);
                httpsTransportSE.call("urn:MisRecargas", envelope);
                this.respuesta = envelope.getResponse().toString();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return respuesta;
        }

        protected void onPostExecute(String result)
        {
            espera.setVisibility(View.INVISIBLE);
            // Reads the field rather than result, but both hold the same string. An empty reply
            // leaves the previously shown text unchanged.
            if(!this.respuesta.equals(""))
                nombrecliente.setText(this.respuesta.trim());
        }

    }

    public class getMsgClient extends AsyncTask<String, Integer, String> {
        public String respuesta = "";
        protected String doInBackground(String... params) {
            SoapObject soapobjectrequest = new SoapObject( "urn:MisRecargas", "getMsgClient");

            baseDatos dbClave = new baseDatos(root.getContext());
            String clikey = dbClave.clikey();
            dbClave.close();

            soapobjectrequest.addProperty("clikey", clikey);

            SoapSerializationEnvelope envelope =  new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(soapobjectrequest);

            try
            {
                HttpsTransportSE httpsTransportSE = new HttpsTransportSE("soapserver.example",443,"/misrecargas/index.php",30000);
                httpsTransportSE.call("urn:MisRecargas", envelope);
                this.respuesta = envelope.getResponse().toString();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return respuesta;
        }
        /**
         * Builds the message list from the XML reply. On an empty reply, or if parsing throws, the
         * list already in the RecyclerView is left as it was.
         */
        protected void onPostExecute(String result)
        {
            espera.setVisibility(View.INVISIBLE);
            List<mensaje> mensajes = new ArrayList<>();
            if(!respuesta.equals(""))
            {
                try
                {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    // Reject DOCTYPE declarations where the parser supports it
                    try
                    {
                        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    }
                    catch (ParserConfigurationException ignored)
                    {
                    }
                    dbf.setExpandEntityReferences(false);
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    // The reply is encoded with the platform default charset before parsing.
                    Document doc = db.parse (new ByteArrayInputStream(respuesta.getBytes()));
                    doc.getDocumentElement().normalize();

                    // Each <msg> holds a date <fec> and a text <txt>
                    NodeList nList = doc.getElementsByTagName("msg");
                    for (int i = 0; i < nList.getLength(); i++) {
                        Node nNode = nList.item(i);
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element elemento = (Element) nNode;
                            // Only the first fec and txt of each msg are used. If either is
                            // missing, item(0) is null, and the resulting exception is caught
                            // below, discarding the whole batch.
                            String fecha = elemento.getElementsByTagName("fec").item(0).getTextContent();
                            String texto = elemento.getElementsByTagName("txt").item(0).getTextContent();
                            mensajes.add(new mensaje(fecha, texto));
                        }
                    }

                    // Each successful load rebuilds the layout manager and replaces the adapter,
                    // so the list shows exactly the latest reply. For example, a reply with two
                    // msg elements gives two rows, whatever was shown before.
                    recycler = root.findViewById(R.id.mensajes);
                    recycler.setHasFixedSize(true);
                    lmanager = new LinearLayoutManager(HomeFragment.this.getContext());
                    recycler.setLayoutManager(lmanager);
                    adapter = new mensajeAdapter(mensajes);
                    recycler.setAdapter(adapter);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }

    }
}
