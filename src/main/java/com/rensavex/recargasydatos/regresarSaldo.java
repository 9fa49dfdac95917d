/*
 * Shows the client's current balance and lets the user return an amount of it through a SOAP
 * service. onCreateView starts getBalanceClient right away to fill the balance label, and the
 * button validates the two amount fields before a confirm dialog starts returnTAEClient. After a
 * successful return, tapping Aceptar on the success dialog clears the fields and runs
 * getBalanceClient again so the label shows the new balance. Both tasks read the client key from
 * baseDatos on the background thread and leave their response empty when the call throws.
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

import com.rensavex.baseDatos;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class regresarSaldo extends Fragment 
{
	public View root;
	public ProgressBar espera;
	
	public TextView SaldoActual;
	public EditText importeTraspaso, importeTraspasoConfirmacion;
	public Button ejecutarRetorno;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	root = inflater.inflate(R.layout.fragment_regresar_saldo, container, false);
    	
    	espera = root.findViewById(R.id.espera);
    	SaldoActual = root.findViewById(R.id.SaldoActual);
		ejecutarRetorno = root.findViewById(R.id.ejecutarRetorno);
		importeTraspaso = root.findViewById(R.id.importeTraspaso);
		importeTraspasoConfirmacion = root.findViewById(R.id.importeTraspasoConfirmacion);
		
		espera.bringToFront();
		// The spinner is shown before the first balance request, and
		// getBalanceClient.onPostExecute hides it.
		espera.setVisibility(View.VISIBLE);
		new getBalanceClient().execute();
		
		ejecutarRetorno.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	String amount = importeTraspaso.getText().toString().trim();
            	String amountconfirmation = importeTraspasoConfirmacion.getText().toString().trim();
            	
            	// Each check returns early after its alert, so only the first problem found is
            	// reported.
            	if ( amount.equals("") )
            	{
            		alerta("Error", "Debe indicar un monto de TAE para traspasar");
            		importeTraspaso.requestFocus();
            		return;
            	}
            	if ( amountconfirmation.equals("") )
            	{
            		alerta("Error", "Debe indicar un monto de TAE de confirmación");
            		importeTraspasoConfirmacion.requestFocus();
            		return;
            	}
            	// Compared as text, so "10" and "10.00" count as different even though they are
            	// equal in value.
            	if ( !amountconfirmation.equals(amount) )
            	{
            		alerta("Error", "El monto de TAE y su confirmación no coinciden");
            		importeTraspaso.requestFocus();
            		return;
            	}
            	
            	// Reached only when both texts match; e.g. "0" parses to 0.0 and "-5" to -5.0, and
            	// both are rejected below.
            	Double montoTraspaso = Double.valueOf(importeTraspaso.getText().toString().trim());
            	if ( montoTraspaso <= 0 )
            	{
            		alerta("Error", "El monto no puede ser cero o menor");
            		importeTraspaso.requestFocus();
            		return;
            	}
            	
            	String mensaje = "El retorno será ejecutado ¿Desea continuar?";
            	AlertDialog.Builder ALERTA = new AlertDialog.Builder(getContext());
    			ALERTA.setTitle("Atención");
    			ALERTA.setMessage(mensaje);
    			ALERTA.setNegativeButton("Cancelar", null);
    			ALERTA.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() 
    			{
    				public void onClick(DialogInterface dialog, int whichButton) 
    				{
    					// A new task is built on every confirmation, since an AsyncTask instance
    					// can be executed only once.
    					returnTAEClient ejecutarRetorno = new returnTAEClient();
    					ejecutarRetorno.amount = importeTraspaso.getText().toString();
    					espera.setVisibility(View.VISIBLE);
    					ejecutarRetorno.execute();
    				}
    			});
    			ALERTA.show();
            }
        });
		
    	return root;
    }
	
	/**
	 * Shows a dialog whose single button only dismisses it; it uses the fragment's context, so it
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
	
	public class returnTAEClient extends AsyncTask<String, Integer, String>
	{
		public String respuesta = "";
		public String amount;
		
    	protected String doInBackground(String... params)
    	{
    		// The client key is read through root's context on the background thread, and the
    		// helper is closed before the network call.
    		baseDatos estaConexion = new baseDatos(root.getContext());
    		SoapObject servicio = new SoapObject("urn:MisRecargas", "returnTAEClient");
			servicio.addProperty("clikey", estaConexion.clikey());
			// The amount is sent as the text taken from the field, not as the parsed number.
			servicio.addProperty("amount", amount);
			estaConexion.close();
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(servicio);
			try
			{
				String urlServer = "soap-host.example";
				String urlFolder = "/misrecargas/index.php";
				HttpsTransportSE transporte = new HttpsTransportSE(urlServer, 443, urlFolder, 30000);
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
			// Once the user has left this screen there is no window to show the answer in.
			if ( getContext() == null ) return;
			espera.setVisibility(View.INVISIBLE);
			
			// The three checks cover exclusive cases: "" means the call failed, "0" means the
			// amount exceeds the available balance, and any other reply counts as success.
			if ( respuesta.equals("") ) 
			{
				alerta("Error", "Ocurrio un error interno, intentelo de nuevo");
			}
			
			if ( respuesta.equals("0") )
			{
				alerta("Error", "Esta intentando regresar un monto mayor al que tiene en existencia");
			}
			
			if ( !respuesta.equals("") && !respuesta.equals("0") ) 
			{
		    	AlertDialog.Builder ALERTA = new AlertDialog.Builder(getContext());
				ALERTA.setTitle("Mensaje");
				ALERTA.setMessage("El saldo ha sido regresado de manera exitosa");
		        // Clearing and refreshing happen only when Aceptar is tapped; closing the dialog
		        // another way leaves the fields and the balance label as they were.
		        ALERTA.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() 
		        {
		        	public void onClick(DialogInterface dialog, int whichButton) 
		        	{
		        		importeTraspaso.setText("");
		        		importeTraspasoConfirmacion.setText("");
		        		espera.setVisibility(View.VISIBLE);
		        		new getBalanceClient().execute();
		        	}
		        });
		        ALERTA.show();
			}
		}
	}
	
	public class getBalanceClient extends AsyncTask<String, Integer, String>
	{
		public String respuesta = "";
		
    	/**
    	 * Asks the service for the client's balance using only the stored client key, with a 30000
    	 * ms timeout.
    	 */
    	protected String doInBackground(String... params)
    	{
    		baseDatos estaConexion = new baseDatos(root.getContext());
    		SoapObject servicio = new SoapObject("urn:MisRecargas", "getBalanceClient");
			servicio.addProperty("clikey", estaConexion.clikey());
			estaConexion.close();
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(servicio);
			try
			{
				String urlServer = "soap-host.example";
				String urlFolder = "/misrecargas/index.php";
				HttpsTransportSE transporte = new HttpsTransportSE(urlServer, 443, urlFolder, 30000);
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
			
			// An empty reply is shown as "$0.00"; any other reply is shown as received after the
			// label text.
			if ( respuesta.equals("") ) 
			{
				SaldoActual.setText("Saldo Actual: $0.00");
			}
			else
			{
				SaldoActual.setText("Saldo Actual: "+respuesta);
			}
		}
	}
}
