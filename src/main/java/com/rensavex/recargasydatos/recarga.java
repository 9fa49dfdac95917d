/*
 * Shows one recharge product fetched from a SOAP service and submits a phone top-up for it.
 * onCreateView reads a product key and a parent value from the arguments, starts getProductClient
 * to fill the logo, balance, description and price, and wires the button; after validation and a
 * confirm dialog the button starts requestTAEClient. The recargando flag is set when a top-up
 * starts and cleared in requestTAEClient.onPostExecute, and while it is set the back callback does
 * nothing. Each return to the previous screen stores a "prdpad" value in that entry's saved state:
 * the received value on back, "0" after a successful top-up.
 */
package com.rensavex.recargasydatos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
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
import org.w3c.dom.NodeList;

public class recarga extends Fragment
{	
	/**
	 * Product key sent to both service calls; when it is empty no product lookup is started.
	 */
	String prdcve;
	/**
	 * Value handed back unchanged to the previous screen when the user presses back.
	 */
	String prdpad;
	public OnBackPressedCallback callback;
	public View root;
	/**
	 * True only between starting requestTAEClient and its onPostExecute; the back callback reads
	 * it to decide whether to navigate.
	 */
	public Boolean recargando;
	
	public ImageView LogotipoCarrier;
	public TextView SaldoClienteRecarga, DescripcionProducto, MontoPagar;
	public ProgressBar espera;
	public Button aplicarRecarga;
	public EditText Celular1, Celular2, EMail;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
    	super.onCreate(savedInstanceState);
        // Created enabled, so it receives every back press while this fragment is active; when
        // recargando is true the press is consumed with no navigation, which keeps the user on
        // this screen until the top-up answer arrives.
        callback = new OnBackPressedCallback(true) 
        {
        	public void handleOnBackPressed()
        	{
    			if ( !recargando ) 
    			{
					NavController navController = Navigation.findNavController(root);
					// The value must be set before popBackStack, because getPreviousBackStackEntry
					// only refers to the screen being returned to while this one is still on the
					// stack.
					navController.getPreviousBackStackEntry().getSavedStateHandle().set("prdpad", prdpad);
					navController.popBackStack();
				}
        	}
        };
    	// Registered with this fragment as lifecycle owner, so the dispatcher stops calling it
    	// once the fragment is destroyed.
    	requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
	
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
    	root = inflater.inflate(R.layout.fragment_recarga, container, false);
    	LogotipoCarrier = root.findViewById(R.id.logotipoCarrier);
    	SaldoClienteRecarga = root.findViewById(R.id.saldoClienteRecarga);
    	DescripcionProducto = root.findViewById(R.id.descripcionProducto);
    	MontoPagar = root.findViewById(R.id.montoPagar);
    	espera = root.findViewById(R.id.espera);
    	aplicarRecarga = root.findViewById(R.id.aplicarRecarga);
    	Celular1 = root.findViewById(R.id.celular1);
    	Celular2 = root.findViewById(R.id.celular2);
    	EMail = root.findViewById(R.id.eMail);
    	
    	// Defaults used when no arguments arrive, so the back callback and the requests get empty
    	// strings instead of null.
    	prdcve = "";
    	prdpad = "";
    	
    	recargando = false;
    	// Raises the progress bar above its sibling views so it stays visible over the form while
    	// a request runs.
    	espera.bringToFront();
    	
    	if ( getArguments() != null )
    	{
    		prdcve = getArguments().getString("prdcve");
    		prdpad = getArguments().getString("prdpad");
    		if ( !prdcve.equals(""))
    		{
    			// The client key is read and the database helper closed on the main thread before
    			// execute, so the background task only works with plain strings.
    			baseDatos estaConexion = new baseDatos(this.getContext());
    			espera.setVisibility(View.VISIBLE);
    			getProductClient obtenerProducto = new getProductClient();
    			obtenerProducto.prdcve = prdcve;
    			obtenerProducto.clikey = estaConexion.clikey();
    			estaConexion.close();
    			obtenerProducto.execute();
    		}
    	}
    	
    	aplicarRecarga.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	// Captured as final and trimmed so the confirm-dialog listener can use the same
            	// values later.
            	final String celular1 = Celular1.getText().toString().trim();
            	final String celular2 = Celular2.getText().toString().trim();
            	final String email = EMail.getText().toString().trim();
            	
            	if ( celular1.equals("")) 
            	{
					alerta("Error de Usuario", "Debe indicar un número de Celular");
					Celular1.requestFocus();
				}
            	else if ( celular2.equals("")) 
            	{
					alerta("Error de Usuario", "Debe indicar un número de Celular de confirmación");
					Celular2.requestFocus();
				}
            	else
            	{
                	// Plain string comparison of the trimmed values, so both fields must hold
                	// exactly the same characters.
                	if ( !celular1.equals(celular2))
                	{
                		alerta("Error de Usuario", "El número de celular y su confirmación no coinciden");
						Celular1.requestFocus();
                	}
                	else
                	{
                    	// Only a minimum is checked: any entry of 10 or more characters passes, so
                    	// 11 characters are accepted.
                    	if ( celular1.length() < 10 ) 
    					{
                    		alerta("Error de Usuario", "El número de Celular debe ser de 10 digitos");
    						Celular1.requestFocus();
    					}
                    	else if ( celular2.length() < 10 ) 
    					{
                    		alerta("Error de Usuario", "El número de Celular de la confirmación debe ser de 10 digitos");
    						Celular1.requestFocus();
    					}
                    	else
                    	{
                        	String mensaje = "¿Desea aplicar la recarga?";
                        	AlertDialog.Builder ALERTA = new AlertDialog.Builder(getContext());
                			ALERTA.setTitle("Atención");
                			ALERTA.setMessage(mensaje);
                			ALERTA.setNegativeButton("Cancelar", null);
                			ALERTA.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() 
                			{
                				public void onClick(DialogInterface dialog, int whichButton)
                				{
                        			// A new task is built on every confirmation, since an
                        			// AsyncTask instance can be executed only once.
                        			requestTAEClient solicitarRecarga = new requestTAEClient();
                        			baseDatos estaConexion = new baseDatos(getContext());
                        			solicitarRecarga.clikey = estaConexion.clikey();
                        			estaConexion.close();
                        			solicitarRecarga.telnum = celular1;
                        			solicitarRecarga.email = email.trim();
                        			solicitarRecarga.prdcve = prdcve;
                        			espera.setVisibility(View.VISIBLE);
                        			solicitarRecarga.execute();
                        			// Inputs and button are disabled right after execute so no
                        			// second top-up can be started; requestTAEClient.onPostExecute
                        			// enables them again.
                        			Celular1.setEnabled(false);
                        			Celular2.setEnabled(false);
                        			EMail.setEnabled(false);
                        			aplicarRecarga.setEnabled(false);
                        			recargando = true;
                        			((MainActivity) getActivity()).noRegreso();
                				}
                			});
                			ALERTA.show();
                    	}
                	}
            	}
            }
        });
    	
    	return root;
    }
	
	/**
	 * Shows a dialog whose single button only dismises it; it uses the fragment's context, so it
	 * needs the fragment to be attached.
	 */
	public void alerta(String mtitulo, String mensaje)
	{
		AlertDialog.Builder ALERTA = new AlertDialog.Builder(this.getContext());
		ALERTA.setTitle(mtitulo);
		ALERTA.setMessage(mensaje);
        ALERTA.setPositiveButton("Aceptar", null);
		final AlertDialog alerta = ALERTA.create();
		alerta.show();
	}
	
	/**
	 * Fetches the product details; prdcve and clikey must be set before execute because
	 * doInBackground reads them.
	 */
	public class getProductClient extends AsyncTask<String, Integer, String>
	{
		/**
		 * Stays "" when the call throws, and onPostExecute treats "" as no data.
		 */
		public String respuesta = "";
		public String prdcve;
		public String clikey;
		
    	protected String doInBackground(String... params)
    	{
    		SoapObject servicio = new SoapObject("urn:MisRecargas", "getProductClient");
			servicio.addProperty("clikey", this.clikey);
			servicio.addProperty("prdcve", this.prdcve);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(servicio);
			try
			{
				String urlServer = "soap-host.example";
				String urlFolder = "/misrecargas/index.php";
				// HTTPS on port 443 with a 30000 ms timeout.
				HttpsTransportSE transporte = new HttpsTransportSE(urlServer, 443, urlFolder, 30000);
				transporte.call("urn:MisRecargas", envelope);
				// The SOAP response is taken as text, which onPostExecute parses as XML.
				respuesta = envelope.getResponse().toString();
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
			// On an empty response only the spinner is hidden and the views keep their layout
			// contents.
			if ( respuesta.equals("") ) 
			{
			}
			else
			{
				try
				{
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		            DocumentBuilder builder = dbf.newDocumentBuilder();
		            InputStream is = new ByteArrayInputStream(respuesta.getBytes());
		            Document doc = builder.parse(is);
		            doc.getDocumentElement().normalize();
		            
		            // Every <prd> element writes to the same views, so with several elements the
		            // last one is what the user sees.
		            NodeList nodes = doc.getElementsByTagName("prd");
		            for (int i = 0; i < nodes.getLength(); i++) 
		            {
		            	Node node = nodes.item(i);
		            	if (node.getNodeType() == Node.ELEMENT_NODE) 
		            	{
		            		Element element = (Element) node;
		            		// If a child tag is missing, item(0) is null and the resulting
		            		// exception is caught below, leaving whatever earlier elements already
		            		// set.
		            		String cve = element.getElementsByTagName("cve").item(0).getTextContent();
		            		String nom = element.getElementsByTagName("nom").item(0).getTextContent();
		            		String pre = element.getElementsByTagName("pre").item(0).getTextContent();
		            		String img = element.getElementsByTagName("img").item(0).getTextContent();
		            		String sdo = element.getElementsByTagName("sdo").item(0).getTextContent();
		            		
		            		// el logotipo llega en Base64
		            		byte[] logotipo = Base64.decode(img, Base64.DEFAULT);
		            		Bitmap decodingLogotipo = BitmapFactory.decodeByteArray(logotipo, 0, logotipo.length);
		            		LogotipoCarrier.setImageBitmap(decodingLogotipo);
		            		SaldoClienteRecarga.setText("Saldo: "+sdo);
		            		DescripcionProducto.setText(nom);
		            		// The price text is shown as received with a dollar sign in front,
		            		// e.g. pre "50.00" displays "$50.00".
		            		MontoPagar.setText("$"+pre);
		            	}
		            }
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Sends the top-up for the entered number; all fields must be set before execute, and email
	 * must be non-null because doInBackground compares it.
	 */
	public class requestTAEClient extends AsyncTask<String, Integer, String>
	{
		public String respuesta = "";
		public String clikey;
		public String prdcve;
		public String telnum;
		public String email;
		
    	protected String doInBackground(String... params)
    	{
    		// con correo se usa la variante del servicio que lo recibe
    		SoapObject servicio;
    		if ( !email.equals("") )
    			servicio = new SoapObject("urn:MisRecargas", "requestTAEClient2");
    		else
    			servicio = new SoapObject("urn:MisRecargas", "requestTAEClient");
			
			servicio.addProperty("clikey", this.clikey);
			servicio.addProperty("prdcve", this.prdcve);
			servicio.addProperty("telnum", this.telnum);
			if ( !email.equals("") )
    			servicio.addProperty("email", this.email);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(servicio);
			try
			{
				String urlServer = "soap-host.example";
				String urlFolder = "/misrecargas/index.php";
				// This call allows 65000 ms to connect and 70000 ms to read, longer than the 30000
				// ms used for the product lookup.
				HttpsTransportSE transporte = new HttpsTransportSE(urlServer, 443, urlFolder, 65000);
				transporte.setReadTimeout(70000);
				transporte.call("urn:MisRecargas", envelope);
				respuesta = envelope.getResponse().toString();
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
			// Cleared before any parsing, so back works again whatever the result. The activity is
			// the one this screen's views belong to, which stays known after the screen is gone.
			recargando = false;
			((MainActivity) root.getContext()).regreso();
			// Once the screen is gone (left, rotated) there is no window to show the answer in.
			if ( getActivity() == null ) return;
			// Starting at -99 means an empty, failed or unparsable reply falls through to the
			// default branch of the switch below.
			Integer rescod = -99;
			String trnfol = "";
			if ( respuesta.equals("") ) 
			{
				alerta("Mensaje", "Ocurrio un error interno ");
			}
			else
			{
				try
				{
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		            DocumentBuilder builder = dbf.newDocumentBuilder();
		            InputStream is = new ByteArrayInputStream(respuesta.getBytes());
		            Document doc = builder.parse(is);
		            doc.getDocumentElement().normalize();
		            
		            NodeList nodes = doc.getElementsByTagName("result");
	            	Node node = nodes.item(0);
	            	if (node.getNodeType() == Node.ELEMENT_NODE) 
	            	{
	            		Element element = (Element) node;
	            		trnfol = element.getElementsByTagName("trnfol").item(0).getTextContent();
	            		// The code arrives as element text, e.g. "<rescod>2</rescod>" becomes 2
	            		// and selects the carrier-rejection message.
	            		rescod = Integer.valueOf(element.getElementsByTagName("rescod").item(0).getTextContent());
	            	}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Only codes 0 and 2 have their own messages; every other value shows the generic
				// internal-error text.
				switch ( rescod ) 
				{
  					case 0:
  						alerta("Mensaje", "Recarga exitosa folio: "+trnfol);
  						// On success the previous screen receives "0" under "prdpad" instead of
  						// the value this screen was opened with.
  						NavController navController0 = Navigation.findNavController(root);
  						navController0.getPreviousBackStackEntry().getSavedStateHandle().set("prdpad", "0");
  						navController0.popBackStack();
  						break;
  					case 1:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
  					case 2:
  						alerta("Mensaje", "Se rechazo la recarga por parte del carrier");
  						break;
  					case 3:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
  					case 4:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
  					case 5:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
  					case 6:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
  					case 99:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
  					default:
  						alerta("Mensaje", "Ocurrio un error interno ");
  						break;
				}
			}
			// Runs on every path after the switch, including after a successful top-up has already
			// popped this screen.
			Celular1.setEnabled(true);
			Celular2.setEnabled(true);
			EMail.setEnabled(true);
			aplicarRecarga.setEnabled(true);
		}
	}
}
