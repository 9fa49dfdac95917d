/*
 * Gives typed access to the nine child views of the fragment_saldos layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every required child by ID and only then calls the private constructor, and it can also be used
 * alone on a tree inflated elsewhere. All fields are final and set once, so a binding always
 * refers to the one tree it was built from.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentSaldosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Titulo;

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
  public final TextView saldoActual;

  @NonNull
  public final RecyclerView saldos;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private FragmentSaldosBinding(@NonNull RelativeLayout rootView, @NonNull TextView Titulo,
      @NonNull Button ejecutarReporte, @NonNull ProgressBar espera, @NonNull EditText fecfin,
      @NonNull EditText fecini, @NonNull RelativeLayout panelContenido,
      @NonNull RelativeLayout panelTitulo, @NonNull TextView saldoActual,
      @NonNull RecyclerView saldos) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.ejecutarReporte = ejecutarReporte;
    this.espera = espera;
    this.fecfin = fecfin;
    this.fecini = fecini;
    this.panelContenido = panelContenido;
    this.panelTitulo = panelTitulo;
    this.saldoActual = saldoActual;
    this.saldos = saldos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaldosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaldosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters. Attaching
    // is done by hand below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_saldos, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaldosBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, if fecfin is absent, Titulo, ejecutarReporte and
    // espera were found, the search stops there, and fecini through saldos are never looked up.
    missingId: {
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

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

      id = R.id.saldoActual;
      TextView saldoActual = ViewBindings.findChildViewById(rootView, id);
      if (saldoActual == null) {
        break missingId;
      }

      id = R.id.saldos;
      RecyclerView saldos = ViewBindings.findChildViewById(rootView, id);
      if (saldos == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentSaldosBinding((RelativeLayout) rootView, Titulo, ejecutarReporte, espera,
          fecfin, fecini, panelContenido, panelTitulo, saldoActual, saldos);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
