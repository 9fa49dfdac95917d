/*
 * Lets the user pick a start and end date, sends them with a client key from baseDatos as a SOAP
 * 1.1 getReturnsClient call over HTTPS, and lists the records returned. onCreateView fills both
 * date fields with today's date and wires their pickers. The button shows the spinner and starts a
 * getReturnsClient task with the two field texts. Its doInBackground makes the call and keeps the
 * reply in respuesta, and onPostExecute hides the spinner and turns that XML into rows for the
 * transacciones list.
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

public class regresos extends Fragment {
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
    ProgressBar espera;
    public RecyclerView recycler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager lmanager;

    public regresos() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_regresos, container, false);

        fecini = root.findViewById(R.id.fecini);
        fecfin = root.findViewById(R.id.fecfin);
        ejecutarReporte = root.findViewById(R.id.ejecutarReporte);
        espera = root.findViewById(R.id.espera);
        // Raises the spinner above its sibling views so the list cannot cover it.
        espera.bringToFront();

        cldr = Calendar.getInstance();
        day = cldr.get(Calendar.DAY_OF_MONTH);
        month = cldr.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so for March it gives 2, which is shown as "03"; a day of
        // 7 shows as "07".
        month++;
        year = cldr.get(Calendar.YEAR);
        fecini.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        fecfin.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        // the date picker expects a zero-based month
        month = cldr.get(Calendar.MONTH);
        fecini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on the date read at inflation, not on what the field now
                // holds. Inside the listener the year parameter shadows the field, so the picked
                // values are formatted; monthOfYear is 0-based, hence the + 1.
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
                // Same as the start picker but writes fecfin; each click builds a fresh dialog and
                // replaces picker.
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
                // Stays visible until onPostExecute, so it covers the whole call, up to the
                // transport's 30000 ms timeout.
                espera.setVisibility(View.VISIBLE);
                // A new task is made per click, as an AsyncTask runs only once. The dates are
                // copied in before execute, so edits made during the call don't change the
                // request.
                getReturnsClient grc = new getReturnsClient();
                grc.fecini = fecini.getText().toString();
                grc.fecfin = fecfin.getText().toString();
                grc.execute();
            }
        });

        return root;
    }

    public class getReturnsClient extends AsyncTask<String, Integer, String> {
        public String respuesta = "";
        public String fecini,fecfin;
        @Override
        protected String doInBackground(String... params) {
            final String NAMESPACE = "urn:MisRecargas";
            final String METHOD_NAME = "getReturnsClient";
            final String SOAP_ACTION = "urn:MisRecargas";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            baseDatos bd = new baseDatos(root.getContext());
            // The key is read and the helper closed before the network call starts.
            request.addProperty("clikey",bd.clikey());
            bd.close();
            request.addProperty("fecini",this.fecini);
            request.addProperty("fecfin",this.fecfin);
            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            soapEnvelope.setOutputSoapObject(request);
            final HttpsTransportSE httpTransport = new HttpsTransportSE("api.example", 443, "/misrecargas/index.php", 30000);
            try {
                httpTransport.call(SOAP_ACTION , soapEnvelope);
                // Any exception from the call or from getResponse is printed and leaves respuesta
                // as "", which onPostExecute treats as no data.
                respuesta = soapEnvelope.getResponse().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return respuesta;
        }

        protected void onPostExecute(String result) {
            espera.setVisibility(View.INVISIBLE);
            // The spinner is hidden before the reply is checked, so it clears even when the reply
            // is empty or fails to parse; in those cases the list keeps whatever rows it showed
            // before.
            List<datos> items = new ArrayList<>();
            if(!respuesta.equals(""))
            {
                try{
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputSource is = new InputSource(new ByteArrayInputStream(respuesta.getBytes()));
                    Document document = db.parse(is);
                    document.getDocumentElement().normalize();
                    // Every mov element at any depth is read. Each must have cli, mon and fec
                    // children, and the first of each is used; a missing one throws into the catch
                    // below before any rows are shown.
                    NodeList movs = document.getElementsByTagName("mov");
                    for(int i = 0 ; i < movs.getLength() ; i++)
                    {
                        Node nodo = movs.item(i);
                        if(nodo.getNodeType() == Node.ELEMENT_NODE)
                        {
                            Element elemento = (Element)nodo;
                            String cli = elemento.getElementsByTagName("cli").item(0).getTextContent();
                            String mon = elemento.getElementsByTagName("mon").item(0).getTextContent();
                            String fec = elemento.getElementsByTagName("fec").item(0).getTextContent();
                            items.add(new datos(cli,mon,fec));
                        }
                    }

                    // Every successful parse installs a new layout manager and a new adapter over
                    // this reply's rows, so each report replaces the previous one. setHasFixedSize
                    // says the list's own size doesn't depend on its contents.
                    recycler = root.findViewById(R.id.transacciones);
                    recycler.setHasFixedSize(true);
                    lmanager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);
                    adapter = new datosAdapter(items);
                    recycler.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
