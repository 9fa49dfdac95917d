/*
 * Shows a catalog from a SOAP service one level at a time, along with the client's balance.
 * onCreateView inflates the layout, shows the spinner and starts getBalanceClient. onViewCreated
 * then reads "prdpad" from the current back stack entry's SavedStateHandle and calls llenar.
 * llenar runs getDataClient, which parses the <prd> elements into catalogo items, rebuilds the
 * list and hides the spinner. The abu value of the last item is kept in menuAnterior, and the
 * back-press callback reloads that level. llamarRecarga moves on to nav_recarga.
 */
package com.rensavex.recargasydatos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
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

public class tae extends Fragment {

    public View root;
    /**
     * Value sent as prdpad on the first load; it stays "0" unless the back stack entry's saved
     * state holds one.
     */
    public String prdpad;
    public RecyclerView recycler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager lmanager;
    /**
     * Holds the abu of the last item in the most recent parsed response. It is null before any
     * item is parsed, and "-1" means there is no level to go back to.
     */
    public String menuAnterior;
    public ProgressBar espera;
    /**
     * Enabled or disabled by getDataClient after each parsed response, so a back press either
     * reloads menuAnterior or falls through to the activity's default handling.
     */
    public OnBackPressedCallback callback;
    public TextView SaldoCliente;

    public tae() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default used when the saved state has no "prdpad" entry, so the first request always
        // carries a value.
        prdpad = "0";
        // root was set in onCreateView, which the fragment lifecycle runs before onViewCreated, so
        // the lookup can walk up from it to the NavHost.
        NavController navController = Navigation.findNavController(root);
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();

        SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();

        MutableLiveData<Object> liveData = savedStateHandle.getLiveData("prdpad");

        // The stored value may be of any type, so toString() turns it into the string that llenar
        // sends.
        Object obj = liveData.getValue();
        if (obj != null) {
            prdpad = obj.toString();
        }
        llenar(prdpad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The callback is enabled from the start, so it consumes back presses until getDataClient
        // disables it at a level whose menuAnterior is null or "-1".
        callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed()
            {
                // Until the first level has loaded there is no level to go back to.
                if (menuAnterior != null && !menuAnterior.equals("-1")) {
                    // This starts a new request. When it finishes, menuAnterior is replaced by
                    // that level's abu value, so repeated back presses climb one level each.
                    llenar(menuAnterior);
                }
            }
        };
        // Passing this fragment as the lifecycle owner ties the callback to the fragment's
        // lifecycle and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because llenar, both tasks and llamarRecarga all look up views or the
        // NavController through root.
        root = inflater.inflate(R.layout.fragment_tae, container, false);
        espera = root.findViewById(R.id.espera);
        SaldoCliente = root.findViewById(R.id.saldoCliente);

        // The database is opened only to read clikey, and it is closed before the task starts.
        baseDatos bd = new baseDatos(getContext());

        // The spinner shown here is hidden only by getDataClient's onPostExecute, not by the
        // balance task, so it stays up until the first catalog load ends.
        espera.bringToFront();
        espera.setVisibility(View.VISIBLE);

        getBalanceClient hilo0 = new getBalanceClient();
        hilo0.clikey = bd.clikey();
        bd.close();
        hilo0.execute();

        return root;
    }

    /**
     * Runs one catalog request. doInBackground makes the network call off the main thread, and
     * onPostExecute touches views on the main thread. Any failure leaves respuesta as "".
     */
    public class getDataClient extends AsyncTask<String, Integer, String>
    {
        public String clikey, prdpad, respuesta = "";
        @Override
        protected String doInBackground(String... strings)
        {
            // Timeout in milliseconds, passed to HttpsTransportSE for the connection.
            int timeout = 30000;
            String NAMESPACE = "urn:MisRecargas";
            String METHOD_NAME = "getDataClient";
            String URL = "soap-gateway.example";
            int port = 443;
            String path = "/misrecargas/index.php";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            request.addProperty("clikey", clikey);
            request.addProperty("prdpad", prdpad);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            try {
                HttpsTransportSE transport = new HttpsTransportSE(URL, port, path, timeout);
                // NAMESPACE is also used as the SOAPAction.
                transport.call(NAMESPACE, envelope);
                // The response is expected to be XML text, which onPostExecute parses.
                respuesta = envelope.getResponse().toString();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return respuesta;
        }

        @Override
        protected void onPostExecute(String s)
        {
            // When respuesta is empty, this list is never used: no adapter is set, and the list on
            // screen keeps the previous level.
            List<catalogo> items = new ArrayList<>();
            if (!respuesta.equals(""))
            {
                try
                {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    // getBytes() uses the default charset, and the parser reads the bytes back
                    // from that encoding.
                    InputStream iS = new ByteArrayInputStream(respuesta.getBytes());
                    Document doc = db.parse(iS);
                    doc.getDocumentElement().normalize();
                    // Matches <prd> elements at any depth in the document, in document order.
                    NodeList nodeList = doc.getElementsByTagName("prd");
                    for (int i = 0; i < nodeList.getLength(); i++)
                    {
                        Node node = nodeList.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE)
                        {
                            Element element = (Element) node;

                            // If any of these tags is missing, item(0) returns null and
                            // getTextContent throws. The catch then drops the whole response, and
                            // the list and callback stay as they were.
                            String prdcve = element.getElementsByTagName("cve").item(0).getTextContent();
                            String prdnom = element.getElementsByTagName("nom").item(0).getTextContent();
                            String prdpre = element.getElementsByTagName("pre").item(0).getTextContent();
                            String prdimg = element.getElementsByTagName("img").item(0).getTextContent();
                            String prdhoja = element.getElementsByTagName("hoja").item(0).getTextContent();
                            // This local shadows the task's prdpad field inside the loop.
                            String prdpad = element.getElementsByTagName("pad").item(0).getTextContent();
                            String prdabu = element.getElementsByTagName("abu").item(0).getTextContent();
                            String prdtip = element.getElementsByTagName("tip").item(0).getTextContent();
                            String prdcarrier = element.getElementsByTagName("carrier").item(0).getTextContent();
                            items.add(new catalogo(prdcve, prdnom, prdpre, prdimg, prdhoja, prdpad, prdabu, prdtip,prdcarrier));
                            // Overwritten for every item, so the last item's abu is the one kept.
                            // If no items are found, the value from an earlier load remains.
                            menuAnterior = prdabu;
                        }
                    }
                    // A root level with no items leaves menuAnterior unset.
                    if(menuAnterior == null || menuAnterior.equals("-1"))
                    {
                        callback.setEnabled(false);
                    }
                    else {
                        callback.setEnabled(true);
                    }
                    // Each load installs a new layout manager and adapter, which replaces the
                    // previous level's list entirely.
                    recycler = root.findViewById(R.id.catalogo);
                    recycler.setHasFixedSize(true);
                    lmanager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);
                    adapter = new catalogoAdapter(items, getContext(),tae.this);
                    recycler.setAdapter(adapter);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Runs on every path, including a failed request or a parse error, so the spinner
            // shown by onCreateView or llenar is always hidden.
            espera.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the balance, sending only clikey, and shows the response text as it is.
     */
    public class getBalanceClient extends AsyncTask<String, Integer, String>
    {
        public String clikey, respuesta = "";
        @Override
        protected String doInBackground(String... strings)
        {
            int timeout = 30000;
            String NAMESPACE = "urn:MisRecargas";
            String METHOD_NAME = "getBalanceClient";
            String URL = "soap-gateway.example";
            int port = 443;
            String path = "/misrecargas/index.php";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            request.addProperty("clikey", clikey);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            try {
                HttpsTransportSE transport = new HttpsTransportSE(URL, port, path, timeout);
                transport.call(NAMESPACE, envelope);
                respuesta = envelope.getResponse().toString();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            return respuesta;
        }

        @Override
        protected void onPostExecute(String s)
        {
            if(respuesta.equals(""))
            {
                // Placeholder shown when the request failed or returned an empty string.
                SaldoCliente.setText("$0.00");
            }
            else {
                SaldoCliente.setText(respuesta);
            }
        }
    }
    /**
     * Shows the spinner, reads clikey again on each call and starts a new task. An AsyncTask
     * instance can run only once, so each level needs its own task.
     */
    public void llenar(String prdpad) {
        espera.setVisibility(View.VISIBLE);
        getDataClient hilo = new getDataClient();
        baseDatos bd = new baseDatos(getContext());
        hilo.clikey = bd.clikey();
        bd.close();
        hilo.prdpad = prdpad;
        hilo.execute();
    }
    /**
     * The Bundle becomes the arguments of the nav_recarga destination.
     */
    public void llamarRecarga(String prdcve, String prdpad)
    {
        Bundle bundle = new Bundle();
        bundle.putString("prdcve",prdcve);
        bundle.putString("prdpad",prdpad);
        Navigation.findNavController(root).navigate(R.id.nav_recarga,bundle);
    }
}
