/*
 * Holds typed references to seven views in the fragment_regresos layout, under a RelativeLayout
 * root. The inflate overloads inflate the layout, attach it only on request, and call bind. bind
 * searches the given root for each id in a fixed order. It returns a binding only if all seven are
 * present, and otherwise throws a NullPointerException naming the first missing one. Every field
 * is final and set once in the private constructor.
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

public final class FragmentRegresosBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind's cast is what guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ejecutarReporte;

  @NonNull
  public final ProgressBar espera;

  /**
   * fecfin is declared before fecini, and bind also checks fecfin first. When both are missing,
   * the error names fecfin.
   */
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
   * Only bind reaches this constructor, and only with seven non-null references.
   */
  private FragmentRegresosBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentRegresosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegresosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_regresos, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. A true flag requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegresosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out with id still set. For example, a layout lacking transacciones
    // passes the first six checks and breaks with id equal to R.id.transacciones.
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

      // Runs only when all seven lookups succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentRegresosBinding((RelativeLayout) rootView, ejecutarReporte, espera, fecfin,
          fecini, panelContenido, panelTitulo, transacciones);
    }
    // Converts the failing id into its full resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
