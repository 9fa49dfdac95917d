/*
 * Dialog showing the app version and a policy text whose links can be opened, closed by the
 * Aceptar button.
 */
package com.rensavex.recargasydatos;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class acercade extends DialogFragment {

    public Button aceptar;
    public View root;
    public TextView version;
    public TextView politica;

    /**
     * A public no-argument constructor lets the fragment manager recreate the dialog after a
     * configuration change.
     */
    public acercade() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root=inflater.inflate(R.layout.acercade,container,false);
        aceptar=root.findViewById(R.id.Aceptar);
        version=root.findViewById(R.id.version);
        politica=root.findViewById(R.id.politica);

        // Built from BuildConfig, so with VERSION_NAME 2.0.7 the label reads V2.0.7.
        String v="V" + BuildConfig.VERSION_NAME;
        version.setText(v);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Without LinkMovementMethod, links in the policy text would display but not respond to
        // taps.
        politica.setMovementMethod(LinkMovementMethod.getInstance());
        return root;
    }
}
