/*
 * Hosts the drawer-based main screen: it wires the toolbar, drawer and navigation controller, then
 * sends the stored client key to the masterClient SOAP operation and hides two drawer entries when
 * the reply is exactly "1". The Regresar flag, toggled through noRegreso and regreso, decides
 * whether the toolbar home button is swallowed or passed on to up navigation. Closing the session
 * blanks the stored key in baseDatos and replaces this activity with the login screen.
 */
package com.rensavex.recargasydatos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.rensavex.baseDatos;
import com.rensavex.recargasydatos.databinding.ActivityMainBinding;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    /**
     * When true, a press on the toolbar home button is consumed in onOptionsItemSelected and never
     * reaches up navigation.
     */
    public Boolean Regresar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarMain.toolbar);
        drawer=findViewById(R.id.drawer_layout);
        NavigationView navigationView = binding.navView;
        // Starts false, so the home button behaves normally until noRegreso is called.
        Regresar=false;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home,R.id.nav_tae, R.id.nav_transacciones,R.id.nav_cerrar)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Destinations listed in the configuration count as top level, so they show the drawer
        // toggle rather than an up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        //Se obtienen los datos de la base de datos
        masterClient nmaster= new masterClient();
        baseDatos ini= new baseDatos(this.getApplicationContext());
        ini.close();
        // clikey opens the database on its own and closes it again, so reading it after close
        // still works; the key is fixed on the task before execute.
        nmaster.clikey=ini.clikey();
        // The SOAP call runs in doInBackground and the menu change in onPostExecute, back on the
        // main thread.
        nmaster.execute();

        // Setting this listener replaces the one installed by setupWithNavController, which is why
        // the drawer is closed by hand below.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                int id=item.getItemId();
                if(id==R.id.nav_cerrar){
                    // Only shows the confirmation dialog; the item still goes on to
                    // onNavDestinationSelected in the next step.
                    cerrarSesion();
                }
                boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
                if(handled){
                    ViewParent parent= navigationView.getParent();
                    if(parent instanceof DrawerLayout){
                        ((DrawerLayout)parent).closeDrawer(navigationView);
                    }
                }
                // Returning true marks the item as selected in the drawer; false leaves the
                // selection unchanged.
                return handled;
            }
        });
    }

    public void noRegreso(){
        Regresar=true;
    }
    public void regreso(){
        Regresar=false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.acercade:
                FragmentManager fm= getSupportFragmentManager();
                acercade acerca= new acercade();
                acerca.show(fm,"Dialogo");
                return true;
            case android.R.id.home:
                // Returning true consumes the press, so AppCompat does not go on to
                // onSupportNavigateUp; with Regresar false it does.
                return Regresar;
            default:
                return  super.onOptionsItemSelected(item);
        }
    }
    public void cerrarSesion(){
        new AlertDialog.Builder(this)
                .setTitle("Atenci\u00F3n")
                .setMessage("\u00BFDesea cerrar la sesi\u00F3n activa?")
                .setNegativeButton("Cancelar",null)
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        baseDatos ini= new baseDatos(getApplicationContext());
                        ini.actualizarClikey("");
                        ini.close();

                        Intent primeravez= new Intent(getApplicationContext(),loginActivity.class);
                        startActivity(primeravez);
                        // finish removes this activity from the back stack, so Back from the login
                        // screen does not return here.
                        finish();
                    }
                })
                .show();
    }
    public void alerta(String titulo, String texto){
        AlertDialog.Builder alerta= new AlertDialog.Builder(this);
        alerta.setTitle(titulo);
        alerta.setMessage(texto);
        alerta.setPositiveButton("Aceptar",null);
        alerta.create().show();
    }

    /**
     * clikey must be assigned before execute; respuesta stays "" when the call throws.
     */
    public class masterClient extends AsyncTask<String, Integer,String> {
        public String clikey;
        public String respuesta="";

        @Override
        protected String doInBackground(String... strings) {
            String NAMESPACE= "urn:MisRecargas";
            String METHOD_NAME= "masterClient";

            SoapObject cuerpo= new SoapObject(NAMESPACE,METHOD_NAME);
            cuerpo.addProperty("clikey",clikey);

            SoapSerializationEnvelope sobre = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            sobre.setOutputSoapObject(cuerpo);

            HttpsTransportSE conexion;

            try{
                // Host, port, path and a 30000 ms timeout; any network or SOAP failure lands in
                // the catch and leaves respuesta empty.
                conexion = new HttpsTransportSE("servicio.example",443,"/misrecargas/index.php",30000);
                conexion.call(NAMESPACE,sobre);
                respuesta=sobre.getResponse().toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            return respuesta;
        }
        @Override
        protected void onPostExecute(String s) {
            // Reads the field rather than s, which hold the same value; only an exact "1" hides
            // the two entries, and any other reply, including an empty one after a failure, leaves
            // the menu as it is.
            if(respuesta.equals("1")){
                navigationView = findViewById(R.id.nav_view);
                Menu menu= navigationView.getMenu();
                MenuItem target= menu.findItem(R.id.nav_regresar);
                target.setVisible(false);
                target= menu.findItem(R.id.nav_regresos);
                target.setVisible(false);
            }else{
                navigationView = findViewById(R.id.nav_view);
                navigationView.getMenu();
            }
        }
    }
}
