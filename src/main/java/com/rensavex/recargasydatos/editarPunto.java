/*
 * Shows the list of clients for the stored key and lets the user open the client edit screen.
 * onCreateView shows the spinner and starts posClient, which sends the stored clikey to the
 * posClient SOAP operation off the main thread. Back on the main thread, it parses the XML reply
 * into clientes items for a RecyclerView backed by editarAdapter, which also receives this
 * fragment. The button passes whatever clicve holds at click time to nav_edita_cliente, so
 * setClicve has to run before the click for a client to be sent.
 */
package com.rensavex.recargasydatos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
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

public class editarPunto extends Fragment {
    public View root;
    public Button editarCliente;

    public RecyclerView recycler;
    public  RecyclerView.Adapter adapter ;
    public  RecyclerView.LayoutManager lmanager;

    public ProgressBar espera;

    /**
     * Client key handed to the edit screen; it stays null until setClicve is called.
     */
    public String clicve;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_editar_punto, container, false);
        editarCliente = root.findViewById(R.id.editarCliente);

        espera = root.findViewById(R.id.espera);
        // Raises the spinner above the other views of the layout so the list area can't hide it
        // while loading.
        espera.bringToFront();
        espera.setVisibility(View.VISIBLE);
        // The request runs in the AsyncTask, off the main thread; the list is filled only when it
        // returns.
        new posClient().execute();

        editarCliente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // Sent under the name "clicve" so the edit destination can read it from its
                // arguments; null goes through if setClicve never ran.
                bundle.putString("clicve", clicve);
                Navigation.findNavController(root).navigate(R.id.nav_edita_cliente, bundle);
            }
        });



        return root;
    }

    /**
     * Records the chosen client from outside the fragment; it has to happen before the button is
     * pressed.
     */
    public void setClicve(String clicve) {
        this.clicve = clicve;
    }


    /**
     * Inner, non-static class, so it can reach root, espera and the list fields of the fragment.
     */
    public class posClient extends AsyncTask<String, Integer, String>
    {
        /**
         * Stays "" when the call throws, and onPostExecute takes that as no data.
         */
        public String respuesta = "";

        @Override
        protected String doInBackground(String... args) {
            SoapObject request = new SoapObject("urn:MisRecargas", "posClient");

            // Reads the stored client key; the database is closed right after, before the network
            // call.
            baseDatos db = new baseDatos(root.getContext());
            request.addProperty("clikey", db.clikey());
            db.close();

            SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            Envelope.setOutputSoapObject(request);

            // HTTPS on port 443 with a 30000 ms timeout.
            HttpsTransportSE aht = new HttpsTransportSE("api-service.example", 443, "/misrecargas/index.php", 30000);

            try {

                aht.call("urn:MisRecargas", Envelope);
                // The SOAP result is turned into a string that holds an XML document.
                respuesta = Envelope.getResponse().toString();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return respuesta;
        }

        @Override
        protected void onPostExecute(String result) {

            // The spinner is hidden whether or not data arrived.
            espera.setVisibility(View.INVISIBLE);
            List<clientes> items = new ArrayList<>();
            // An empty reply leaves the RecyclerView without an adapter, so nothing is listed.
            if (!respuesta.equals(""))
            {
                try {
                    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                    InputStream is = new ByteArrayInputStream(respuesta.getBytes());
                    Document doc = dBuilder.parse(is);
                    doc.getDocumentElement().normalize();
                    // Each client element needs cve, raz and key children, e.g.
                    // <client><cve>7</cve><raz>Tienda</raz><key>k1</key></client> becomes
                    // clientes("7", "Tienda", "k1", false). If one child is missing, item(0) is
                    // null, the catch below runs, and no list is shown.
                    NodeList nList = doc.getElementsByTagName("client");
                    String cve;
                    String raz;
                    String key;

                    for (int i = 0; i < nList.getLength(); i++)
                    {
                        Node nNode = nList.item(i);
                        if (nNode.getNodeType() == Node.ELEMENT_NODE)
                        {
                            Element eElement = (Element) nNode;
                            cve = eElement.getElementsByTagName("cve").item(0).getTextContent();
                            raz = eElement.getElementsByTagName("raz").item(0).getTextContent();
                            key = eElement.getElementsByTagName("key").item(0).getTextContent();
                            items.add(new clientes(cve, raz, key, false));
                        }
                    }

                    recycler = root.findViewById(R.id.listaClientes);

                    // The size can be fixed because the items are set only once, here.
                    recycler.setHasFixedSize(true);

                    lmanager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);

                    adapter = new editarAdapter(items, editarPunto.this);
                    recycler.setAdapter(adapter);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
