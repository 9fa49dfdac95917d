/*
 * Binds the fragment_traspasos_fecha layout to the same seven field names and types that
 * FragmentTransaccionesBinding uses. Only the inflated layout resource differs. The inflate
 * overloads inflate that layout and pass the root to bind. bind resolves each child by ID, returns
 * a fully populated binding, or throws when any one child is missing.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentTraspasosFechaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ejecutarReporte;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final EditText fecfin;

  @NonNull
  public final EditText fecini;

  @NonNull
  public final RelativeLayout panelContenido;

  @NonNull
  public final RelativeLayout panelTitulo;

  @NonNull
  public final RecyclerView transacciones;

  /**
   * Called only by bind with views that were all found.
   */
  private FragmentTraspasosFechaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ejecutarReporte, @NonNull ProgressBar espera, @NonNull EditText fecfin,
      @NonNull EditText fecini, @NonNull RelativeLayout panelContenido,
      @NonNull RelativeLayout panelTitulo, @NonNull RecyclerView transacciones) {
    this.rootView = rootView;
    this.ejecutarReporte = ejecutarReporte;
    this.espera = espera;
    this.fecfin = fecfin;
    this.fecini = fecini;
    this.panelContenido = panelContenido;
    this.panelTitulo = panelTitulo;
    this.transacciones = transacciones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTraspasosFechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTraspasosFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, and the parent contributes only layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_traspasos_fecha, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTraspasosFechaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first child not found. For
    // example, a missing fecini stops the search after ejecutarReporte, espera and fecfin succeed,
    // and panelContenido, panelTitulo and transacciones are skipped.
    missingId: {
      id = R.id.ejecutarReporte;
      Button ejecutarReporte = ViewBindings.findChildViewById(rootView, id);
      if (ejecutarReporte == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.fecfin;
      EditText fecfin = ViewBindings.findChildViewById(rootView, id);
      if (fecfin == null) {
        break missingId;
      }

      id = R.id.fecini;
      EditText fecini = ViewBindings.findChildViewById(rootView, id);
      if (fecini == null) {
        break missingId;
      }

      id = R.id.panelContenido;
      RelativeLayout panelContenido = ViewBindings.findChildViewById(rootView, id);
      if (panelContenido == null) {
        break missingId;
      }

      id = R.id.panelTitulo;
      RelativeLayout panelTitulo = ViewBindings.findChildViewById(rootView, id);
      if (panelTitulo == null) {
        break missingId;
      }

      id = R.id.transacciones;
      RecyclerView transacciones = ViewBindings.findChildViewById(rootView, id);
      if (transacciones == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; another root type throws a ClassCastException at this cast.
      return new FragmentTraspasosFechaBinding((RelativeLayout) rootView, ejecutarReporte, espera,
          fecfin, fecini, panelContenido, panelTitulo, transacciones);
    }
    // Only a failed lookup gets here; the ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
