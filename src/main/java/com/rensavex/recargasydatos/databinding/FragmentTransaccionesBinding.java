/*
 * Maps the fragment_transacciones layout, rooted at a RelativeLayout, onto seven typed public
 * fields: a Button, a ProgressBar, two EditTexts, two RelativeLayouts and a RecyclerView. Both
 * inflate methods inflate the layout and route it through bind. bind is the single place that
 * resolves IDs and constructs the binding. A missing child stops the process with an exception
 * instead of producing a partial binding.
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

public final class FragmentTransaccionesBinding implements ViewBinding {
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
   * Private constructor; the arguments are the views bind found, stored as-is.
   */
  private FragmentTransaccionesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTransaccionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransaccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing false keeps the return value equal to the
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_transacciones, parent, false);
    if (attachToParent) {
      // Manual attachment; parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransaccionesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and break at the first null, so id names that child.
    // For example, the RecyclerView transacciones is searched only after all six earlier children
    // have been found; if espera is missing, the message names espera and nothing after it is
    // searched.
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

      // Requires the root view to be a RelativeLayout; otherwise a ClassCastException is thrown.
      return new FragmentTransaccionesBinding((RelativeLayout) rootView, ejecutarReporte, espera,
          fecfin, fecini, panelContenido, panelTitulo, transacciones);
    }
    // Converts the failing numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
