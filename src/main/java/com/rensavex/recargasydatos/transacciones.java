/*
 * Reports the client's transactions for a date range. Both date fields start at today's date in
 * yyyy-MM-dd form, and tapping one opens a DatePickerDialog that writes the chosen date back. The
 * button starts getTransactionsClient with the two field texts; in the background it reads clikey
 * from baseDatos and calls the SOAP service. onPostExecute parses the <mov> elements into
 * reporteTransacciones rows and shows them in a RecyclerView. alerta shows a simple one-button
 * dialog.
 */
package com.rensavex.recargasydatos;

import android.app.AlertDialog;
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

public class transacciones extends Fragment {

    public DatePickerDialog picker;
    public EditText fecini, fecfin;
    public Button ejecutarReporte;
    public View root;
    /**
     * Raw list that is replaced on every report response and handed to reporteAdapter.
     */
    public List items;
    public RecyclerView recycler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager lmanager;
    /**
     * After onCreateView these hold today's day, the 0-based month and the year, which are the
     * initial values the date pickers use.
     */
    public int day, month, year;
    public Calendar cldr;
    ProgressBar espera;

    public transacciones() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_transacciones, container, false);
        fecini = root.findViewById(R.id.fecini);
        fecfin = root.findViewById(R.id.fecfin);
        ejecutarReporte = root.findViewById(R.id.ejecutarReporte);
        espera = root.findViewById(R.id.espera);

        espera.bringToFront();

        cldr = Calendar.getInstance();
        day = cldr.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so 1 is added for display. For example, March gives 2 here,
        // which becomes "03".
        month = cldr.get(Calendar.MONTH) + 1;
        year = cldr.get(Calendar.YEAR);
        // "%02d" zero-pads the month and day, so 3 becomes "03". "%4d" pads the year with spaces,
        // which has no effect on four-digit years.
        fecini.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        fecfin.setText(String.format("%4d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));

        // Reset to the 0-based month that DatePickerDialog expects. Without this, the picker would
        // open one month ahead.
        month = cldr.get(Calendar.MONTH);
        // date picker dialog
        fecini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at today's date rather than at the field's current text,
                // because the listener's year, month and day parameters shadow the fields, which
                // are never updated.
                picker = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picker reports a 0-based month, so month + 1 keeps the
                                // format used at startup.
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
                // Hidden again as the first step of onPostExecute.
                espera.setVisibility(View.VISIBLE);
                getTransactionsClient hilo0 = new getTransactionsClient();
                // The texts are read on the main thread before execute() and sent without checks,
                // so a start date later than the end date goes to the service unchanged.
                hilo0.fecini = fecini.getText().toString();
                hilo0.fecfin = fecfin.getText().toString();
                hilo0.execute();
            }
        });

        return root;
    }

    public class getTransactionsClient extends AsyncTask<String, Integer, String>
    {
        public String fecini, fecfin, respuesta = "";
        @Override
        protected String doInBackground(String... strings)
        {
            int timeout = 30000;
            String NAMESPACE = "urn:MisRecargas";
            String METHOD_NAME = "getTransactionsClient";
            String URL = "soap-gateway.example";
            int port = 443;
            String path = "/misrecargas/index.php";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            // The database is opened on the background thread through root's context, and only to
            // read clikey.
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
                // Any exception is only logged, which leaves respuesta as "" and onPostExecute
                // skips parsing.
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
            // Hidden before anything else, so the spinner also goes away when the request failed.
            espera.setVisibility(View.INVISIBLE);
            items = new ArrayList<>();
            // When respuesta is empty, no adapter is set and the previous report stays on screen.
            if (!respuesta.equals(""))
            {
                try
                {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    InputStream iS = new ByteArrayInputStream(respuesta.getBytes());
                    Document doc = db.parse(iS);
                    doc.getDocumentElement().normalize();
                    NodeList nodeList = doc.getElementsByTagName("mov");
                    for (int i = 0; i < nodeList.getLength(); i++)
                    {
                        Node node = nodeList.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE)
                        {
                            Element element = (Element) node;

                            // A missing tag makes item(0) null, so getTextContent throws and the
                            // catch drops the whole response.
                            String movnom = element.getElementsByTagName("nom").item(0).getTextContent();
                            String movfec = element.getElementsByTagName("fec").item(0).getTextContent();
                            String movtel = element.getElementsByTagName("tel").item(0).getTextContent();
                            String movcod = element.getElementsByTagName("cod").item(0).getTextContent();
                            String movfol = element.getElementsByTagName("fol").item(0).getTextContent();
                            String movemprecibe = element.getElementsByTagName("emp").item(0).getTextContent();
                            // The name and emp are joined as nom(emp); for example, nom "A" and
                            // emp "B" give "A(B)". tel comes before fec in the argument order,
                            // although fec is read first.
                            items.add(new reporteTransacciones(movnom+"("+movemprecibe+")", movtel, movfec, movcod, movfol));
                        }
                    }
                    // Each report installs a new layout manager and adapter, replacing the
                    // previous rows.
                    recycler = root.findViewById(R.id.transacciones);
                    recycler.setHasFixedSize(true);
                    lmanager = new LinearLayoutManager(getContext());
                    recycler.setLayoutManager(lmanager);
                    adapter = new reporteAdapter(items);
                    recycler.setAdapter(adapter);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null listener on the positive button means "Aceptar" just dismisses the dialog.
     */
    public void alerta(String titulo, String respuesta)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(titulo);
        builder.setMessage(respuesta);
        builder.setPositiveButton("Aceptar",null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
