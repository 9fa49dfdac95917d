/*
 * Reports the client's transfers for a date range. Two date fields start at today's date in
 * yyyy-MM-dd form, and each one can be changed through a DatePickerDialog. The button starts
 * getTransfersClient with the field texts; in the background it reads clikey from baseDatos, calls
 * the SOAP service and returns the response text. onPostExecute turns each <mov> element into a
 * datos row for datosAdapter.
 */
package com.rensavex.recargasydatos;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavex.baseDatos;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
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

public class traspasosFecha extends Fragment {

    public DatePickerDialog picker;
    public EditText fecini, fecfin;
    public Button ejecutarReporte;
    public View root;
    public RecyclerView recycler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager lmanager;
    /**
     * Today's day, the month (0-based once onCreateView finishes) and the year, used as the
     * starting point of both pickers.
     */
    public int day, month, year;
    public Calendar cldr;
    ProgressBar espera;

    public traspasosFecha() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_traspasos_fecha, container, false);
        fecini = root.findViewById(R.id.fecini);
        fecfin = root.findViewById(R.id.fecfin);
        ejecutarReporte = root.findViewById(R.id.ejecutarReporte);
        espera = root.findViewById(R.id.espera);

        espera.bringToFront();

        cldr = Calendar.getInstance();
        day = cldr.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added for the text. For example, December is 11
        // here and is shown as "12".
        month = cldr.get(Calendar.MONTH) + 1;
        year = cldr.get(Calendar.YEAR);
        fecini.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        fecfin.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));

        // Put back to 0-based because DatePickerDialog expects that range. Without it the picker
        // would open one month late.
        month = cldr.get(Calendar.MONTH);
        // date picker dialog
        fecini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's parameters shadow the fields, so the fields keep today's values
                // and the picker always opens at today.
                picker = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // month + 1 turns the picker's 0-based month back into the 1-based
                                // form written at startup.
                                fecini.setText(String.format("%4d", year) + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", dayOfMonth));
                            }
                        }, year, month, day);
                picker.show();
            }
        });

        fecfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                fecfin.setText(String.format("%4d", year) + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", dayOfMonth));
                            }
                        }, year, month, day);
                picker.show();
            }
        });

        ejecutarReporte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner shown here is hidden as the first step of onPostExecute.
                espera.setVisibility(View.VISIBLE);
                getTransfersClient hilo0 = new getTransfersClient();
                // Field texts are taken on the main thread and sent as is. Typed or reversed dates
                // are not checked here.
                hilo0.fecini = fecini.getText().toString();
                hilo0.fecfin = fecfin.getText().toString();
                hilo0.execute();
            }
        });

        return root;
    }

    public class getTransfersClient extends AsyncTask<String, Integer, String>
    {
        public String fecini, fecfin, respuesta = "";
        @Override
        protected String doInBackground(String... strings)
        {
            int timeout = 30000;
            String NAMESPACE = "urn:MisRecargas";
            String METHOD_NAME = "getTransfersClient";
            String URL = "soap-gateway.example";
            int port = 443;
            String path = "/misrecargas/index.php";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            // baseDatos is opened on the worker thread only to read clikey, and closed right away.
            baseDatos bd = new baseDatos(root.getContext());
            request.addProperty("clikey", bd.clikey());
            bd.close();
            request.addProperty("fecini", fecini);
            request.addProperty("fecfin", fecfin);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            try {
                HttpsTransportSE transport = new HttpsTransportSE(URL, port, path, timeout);
                transport.call(NAMESPACE, envelope);
                // On any exception respuesta stays "", which tells onPostExecute there is nothing
                // to parse.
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
            // Runs before parsing, so the spinner also goes away when the call or the parse fails.
            espera.setVisibility(View.INVISIBLE);
            List<datos> items = new ArrayList<>();
            // With an empty response no adapter is set, and the previous transfers stay listed.
            if (!respuesta.equals(""))
            {
                try
                {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputStream iS = new ByteArrayInputStream(respuesta.getBytes());
                    Document doc = db.parse(iS);
                    doc.getDocumentElement().normalize();
                    // Matches <mov> elements at any depth, keeping document order.
                    NodeList nodeList = doc.getElementsByTagName("mov");
                    for (int i = 0; i < nodeList.getLength(); i++)
                    {
                        Node node = nodeList.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE)
                        {
                            Element element = (Element) node;

                            // datos receives cli, mon and fec in that order. Each tag must exist
                            // or the whole response is dropped by the catch below.
                            String movcli = element.getElementsByTagName("cli").item(0).getTextContent();
                            String movmon = element.getElementsByTagName("mon").item(0).getTextContent();
                            String movfec = element.getElementsByTagName("fec").item(0).getTextContent();
                            items.add(new datos(movcli, movmon, movfec));
                        }
                    }
                    // Each run replaces the layout manager and adapter, so old rows are never
                    // mixed with new ones.
                    recycler = root.findViewById(R.id.transacciones);
                    recycler.setHasFixedSize(true);
                    lmanager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);
                    adapter = new datosAdapter(items);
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
