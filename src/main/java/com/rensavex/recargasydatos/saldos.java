/*
 * Shows the client's current balance and a date-ranged list of movements, each fetched as a SOAP
 * 1.1 call over HTTPS that carries a client key from baseDatos. onCreateView fills both date
 * fields with today's date, wires their pickers and at once starts getBalanceClient, whose reply
 * text goes into saldoActual. The button shows the spinner and runs getMovsClient with the trimmed
 * field texts. Its onPostExecute hides the spinner, parses each mov element into a saldo and gives
 * the list to a saldoAdapter on the saldos RecyclerView. Both tasks keep their reply in respuesta,
 * which stays "" when the call throws.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavex.baseDatos;

import java.io.ByteArrayInputStream;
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
import org.xml.sax.InputSource;

public class saldos extends Fragment {
    /**
     * Replaced by a new list on every movements reply, before parsing. The adapter receives that
     * list, so a failed parse leaves the screen on the previous adapter and its rows.
     */
    public List<saldo> items;
    public RecyclerView recycler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager lmanager;
    public View root;
    public EditText fecini,fecfin;
    public Button ejecutarReporte;
    /**
     * Today's date parts, read once in onCreateView. month is 1-based only while the fields are
     * formatted, then 0-based for the pickers.
     */
    public int day;
    public int month;
    public int year;
    public Calendar cldr;
    public DatePickerDialog picker;
    public ProgressBar espera;
    /**
     * Shows the balance reply exactly as received, or "$0.00" when the call yields nothing.
     */
    public TextView saldoActual;

    public saldos() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_saldos, container, false);

        fecini = root.findViewById(R.id.fecini);
        fecfin = root.findViewById(R.id.fecfin);
        espera = root.findViewById(R.id.espera);
        ejecutarReporte = root.findViewById(R.id.ejecutarReporte);
        saldoActual = root.findViewById(R.id.saldoActual);
        espera.bringToFront();

        cldr = Calendar.getInstance();
        day = cldr.get(Calendar.DAY_OF_MONTH);
        month = cldr.get(Calendar.MONTH);
        // For March, Calendar.MONTH gives 2, which is shown as "03"; a day of 7 shows as "07".
        month++;
        year = cldr.get(Calendar.YEAR);
        fecini.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        fecfin.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        // the date picker expects a zero-based month
        month = cldr.get(Calendar.MONTH);
        fecini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the date read at inflation, not on the field's current text. The
                // listener's year parameter shadows the field, and monthOfYear is 0-based, hence
                // the + 1.
                picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fecini.setText(String.format("%4d", year) + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth));
                    }
                }, year, month, day);
                picker.show();
            }
        });

        fecfin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker but writes fecfin; each click makes a fresh dialog.
                picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fecfin.setText(String.format("%4d", year) + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth));
                    }
                }, year, month, day);
                picker.show();
            }
        });

        ejecutarReporte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden again only in getMovsClient's onPostExecute; the balance task never
                // touches it.
                espera.setVisibility(View.VISIBLE);
                getMovsClient gmc = new getMovsClient();
                // Trimmed, so a hand-typed value with a trailing space is sent without it. A new
                // task is made per click, since an AsyncTask runs only once.
                gmc.fecini = fecini.getText().toString().trim();
                gmc.fecfin = fecfin.getText().toString().trim();
                gmc.execute();
            }
        });

        //obtiene el saldo actual
        getBalanceClient gbc = new getBalanceClient();
        // Runs on every onCreateView, so the balance is fetched again whenever the view is
        // recreated, apart from any report.
        gbc.execute();
        return root;
    }

    /**
     * Sends only the client key and takes the reply's text as the balance to show.
     */
    public class getBalanceClient extends AsyncTask<String, Integer, String> {

        public String respuesta = "";
        @Override
        protected String doInBackground(String... params) {
            final String NAMESPACE = "urn:MisRecargas";
            final String METHOD_NAME = "getBalanceClient";
            final String SOAP_ACTION = "urn:MisRecargas";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            baseDatos bd = new baseDatos(root.getContext());
            // The key is read and the helper closed before the network call starts.
            request.addProperty("clikey",bd.clikey());
            bd.close();
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.setOutputSoapObject(request);
            // Same endpoint, path and 30000 ms timeout as getMovsClient; only the method name and
            // properties differ.
            final HttpsTransportSE httpTransport = new HttpsTransportSE("api.example", 443, "/misrecargas/index.php", 30000);
            try {
                httpTransport.call(SOAP_ACTION , soapEnvelope);
                // Any exception is printed and leaves respuesta as "", which onPostExecute shows
                // as "$0.00".
                respuesta = soapEnvelope.getResponse().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return respuesta;
        }

        protected void onPostExecute(String result) {
            // Any non-empty reply text is shown as is, with no parsing or formatting.
            if(!respuesta.equals(""))
            {
                saldoActual.setText(respuesta);
            }
            else
                saldoActual.setText("$0.00");
        }
    }

    /**
     * Adds fecini and fecfin, which the click handler sets before execute, to the same request
     * shape as getBalanceClient.
     */
    public class getMovsClient extends AsyncTask<String, Integer, String> {
        public String respuesta = "";
        public String fecini,fecfin;
        @Override
        protected String doInBackground(String... params) {
            final String NAMESPACE = "urn:MisRecargas";
            final String METHOD_NAME = "getMovsClient";
            final String SOAP_ACTION = "urn:MisRecargas";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            baseDatos bd = new baseDatos(root.getContext());
            request.addProperty("clikey",bd.clikey());
            bd.close();
            request.addProperty("fecini",this.fecini);
            request.addProperty("fecfin",this.fecfin);
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.setOutputSoapObject(request);
            final HttpsTransportSE httpTransport = new HttpsTransportSE("api.example", 443, "/misrecargas/index.php", 30000);
            try {
                httpTransport.call(SOAP_ACTION , soapEnvelope);
                respuesta = soapEnvelope.getResponse().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return respuesta;
        }

        protected void onPostExecute(String result) {
            // Hidden before the reply is checked, so it clears even when the reply is empty or
            // fails to parse.
            espera.setVisibility(View.INVISIBLE);
            items = new ArrayList<>();
            if(!respuesta.equals(""))
            {
                try{
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputSource is = new InputSource(new ByteArrayInputStream(respuesta.getBytes()));
                    Document document = db.parse(is);
                    document.getDocumentElement().normalize();
                    // Every mov element at any depth is read. Each needs sol, fec, ref, apl, pag,
                    // mon and sta children, and the first of each is used; a missing one throws
                    // into the catch below before any rows are shown.
                    NodeList movs = document.getElementsByTagName("mov");
                    for(int i = 0 ; i < movs.getLength() ; i++)
                    {
                        Node nodo = movs.item(i);
                        if(nodo.getNodeType() == Node.ELEMENT_NODE)
                        {

                            Element elemento = (Element)nodo;
                            String sol = elemento.getElementsByTagName("sol").item(0).getTextContent();
                            String fec = elemento.getElementsByTagName("fec").item(0).getTextContent();
                            String ref = elemento.getElementsByTagName("ref").item(0).getTextContent();
                            String apl = elemento.getElementsByTagName("apl").item(0).getTextContent();
                            String pag = elemento.getElementsByTagName("pag").item(0).getTextContent();
                            String mon = elemento.getElementsByTagName("mon").item(0).getTextContent();
                            String sta = elemento.getElementsByTagName("sta").item(0).getTextContent();
                            // Values go in constructor order, so ref fills solfol and mon fills
                            // solabo; changing this order changes which row view shows each tag.
                            items.add(new saldo(sol,fec,ref,apl,pag,mon,sta));
                        }
                    }

                    // Each successful parse installs a new layout manager and a new saldoAdapter
                    // over this reply's list, so the report replaces the previous rows.
                    recycler = root.findViewById(R.id.saldos);
                    recycler.setHasFixedSize(true);
                    lmanager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);
                    adapter = new saldoAdapter(items);
                    recycler.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
