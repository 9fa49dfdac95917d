/*
 * Binds fragment_editar_punto, a RelativeLayout root with five required children: a Button, a
 * ProgressBar, a RecyclerView, a nested RelativeLayout and a TextView. inflate builds the tree and
 * passes its root to bind, which checks the ids in alphabetical order and either returns the
 * binding or throws NullPointerException naming the first missing one.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentEditarPuntoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editarCliente;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final RecyclerView listaClientes;

  @NonNull
  public final RelativeLayout panelContenido;

  @NonNull
  public final TextView tituloOpcion;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentEditarPuntoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editarCliente, @NonNull ProgressBar espera,
      @NonNull RecyclerView listaClientes, @NonNull RelativeLayout panelContenido,
      @NonNull TextView tituloOpcion) {
    this.rootView = rootView;
    this.editarCliente = editarCliente;
    this.espera = espera;
    this.listaClientes = listaClientes;
    this.panelContenido = panelContenido;
    this.tituloOpcion = tituloOpcion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditarPuntoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes go unresolved and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditarPuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; attaching is done below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_editar_punto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditarPuntoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editarCliente;
      // Lookups search rootView's descendants only; a view with this id of another type throws
      // ClassCastException here rather than yielding null.
      Button editarCliente = ViewBindings.findChildViewById(rootView, id);
      if (editarCliente == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.listaClientes;
      RecyclerView listaClientes = ViewBindings.findChildViewById(rootView, id);
      if (listaClientes == null) {
        break missingId;
      }

      id = R.id.panelContenido;
      // panelContenido is a nested container found by id like the leaf views, at whatever depth it
      // sits.
      RelativeLayout panelContenido = ViewBindings.findChildViewById(rootView, id);
      if (panelContenido == null) {
        break missingId;
      }

      id = R.id.tituloOpcion;
      TextView tituloOpcion = ViewBindings.findChildViewById(rootView, id);
      if (tituloOpcion == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentEditarPuntoBinding((RelativeLayout) rootView, editarCliente, espera,
          listaClientes, panelContenido, tituloOpcion);
    }
    // Example: with listaClientes and tituloOpcion both absent, the third check breaks out and the
    // message names only listaClientes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
