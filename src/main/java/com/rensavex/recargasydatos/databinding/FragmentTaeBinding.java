/*
 * Binds the fragment_tae layout, a RelativeLayout root with six required children including a
 * RecyclerView and a ProgressBar, to final public fields. The inflate overloads create the tree
 * and call bind. bind checks the children in a fixed order and either returns a complete binding
 * or throws, naming the first child it could not find. No binding is ever built with a null field.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentTaeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView EncabezadoPanel;

  @NonNull
  public final RecyclerView catalogo;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final RelativeLayout panelContenido;

  @NonNull
  public final RelativeLayout panelTitulo;

  @NonNull
  public final TextView saldoCliente;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentTaeBinding(@NonNull RelativeLayout rootView, @NonNull TextView EncabezadoPanel,
      @NonNull RecyclerView catalogo, @NonNull ProgressBar espera,
      @NonNull RelativeLayout panelContenido, @NonNull RelativeLayout panelTitulo,
      @NonNull TextView saldoCliente) {
    this.rootView = rootView;
    this.EncabezadoPanel = EncabezadoPanel;
    this.catalogo = catalogo;
    this.espera = espera;
    this.panelContenido = panelContenido;
    this.panelTitulo = panelTitulo;
    this.saldoCliente = saldoCliente;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; adding to it happens separately below,
    // so the root handed to bind is the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_tae, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if EncabezadoPanel is found
    // but catalogo is not, the break leaves id equal to R.id.catalogo and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.EncabezadoPanel;
      TextView EncabezadoPanel = ViewBindings.findChildViewById(rootView, id);
      if (EncabezadoPanel == null) {
        break missingId;
      }

      id = R.id.catalogo;
      RecyclerView catalogo = ViewBindings.findChildViewById(rootView, id);
      if (catalogo == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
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

      id = R.id.saldoCliente;
      TextView saldoCliente = ViewBindings.findChildViewById(rootView, id);
      if (saldoCliente == null) {
        break missingId;
      }

      // Casting assumes fragment_tae has a RelativeLayout root; a different root type fails here
      // with a ClassCastException.
      return new FragmentTaeBinding((RelativeLayout) rootView, EncabezadoPanel, catalogo, espera,
          panelContenido, panelTitulo, saldoCliente);
    }
    // Only a failed lookup reaches this point; the resource name of id identifies the first
    // missing child in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
