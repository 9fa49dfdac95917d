package com.rensavex.recargasydatos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.rensavex.baseDatos;

/**
 * First screen, which sends the user on according to the stored clikey.
 */
public class splashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ocultar la barra de estado al abrir la aplicación

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);

        //se contruye un objeto de la clase para acceder y manipular la base de datos de la app
        baseDatos bd = new baseDatos(getApplicationContext());
        // An empty clikey leads to login, anything else to MainActivity. finish() in both branches
        // keeps Back from returning here. A null clikey throws.
        if(bd.clikey().equals(""))
        {
            startActivity(new Intent(this,loginActivity.class));
            finish();
        }
        else
        {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }

    }
}
