/*
 * Binds fragment_compra, a RelativeLayout root with nine required children: three EditTexts, an
 * ImageView, a ProgressBar, a RecyclerView, a nested RelativeLayout, a Button and a TextView.
 * inflate builds the tree and hands its root to bind, which checks the children in alphabetical id
 * order, comprobante through tituloOpcion, and stops at the first absent one. The resulting
 * binding holds each child once, fixed at construction.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentCompraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView comprobante;

  @NonNull
  public final EditText confirmacion;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final EditText folio;

  @NonNull
  public final RecyclerView listaBancos;

  @NonNull
  public final EditText monto;

  @NonNull
  public final RelativeLayout panelTitulo;

  @NonNull
  public final Button solicitarSaldo;

  @NonNull
  public final TextView tituloOpcion;

  /**
   * Private; bind is the only caller and passes only values it has checked for null.
   */
  private FragmentCompraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView comprobante,
      @NonNull EditText confirmacion, @NonNull ProgressBar espera, @NonNull EditText folio,
      @NonNull RecyclerView listaBancos, @NonNull EditText monto,
      @NonNull RelativeLayout panelTitulo, @NonNull Button solicitarSaldo,
      @NonNull TextView tituloOpcion) {
    this.rootView = rootView;
    this.comprobante = comprobante;
    this.confirmacion = confirmacion;
    this.espera = espera;
    this.folio = folio;
    this.listaBancos = listaBancos;
    this.monto = monto;
    this.panelTitulo = panelTitulo;
    this.solicitarSaldo = solicitarSaldo;
    this.tituloOpcion = tituloOpcion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes go unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters, and a true attachToParent
    // needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_compra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comprobante;
      // Each lookup searches rootView's descendants, not rootView itself; a match of the wrong
      // widget type throws ClassCastException here instead of yielding null.
      ImageView comprobante = ViewBindings.findChildViewById(rootView, id);
      if (comprobante == null) {
        break missingId;
      }

      id = R.id.confirmacion;
      EditText confirmacion = ViewBindings.findChildViewById(rootView, id);
      if (confirmacion == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.folio;
      EditText folio = ViewBindings.findChildViewById(rootView, id);
      if (folio == null) {
        break missingId;
      }

      id = R.id.listaBancos;
      RecyclerView listaBancos = ViewBindings.findChildViewById(rootView, id);
      if (listaBancos == null) {
        break missingId;
      }

      id = R.id.monto;
      EditText monto = ViewBindings.findChildViewById(rootView, id);
      if (monto == null) {
        break missingId;
      }

      id = R.id.panelTitulo;
      // panelTitulo is a nested RelativeLayout, found by id among the descendants like the leaf
      // views, not through a binding of its own.
      RelativeLayout panelTitulo = ViewBindings.findChildViewById(rootView, id);
      if (panelTitulo == null) {
        break missingId;
      }

      id = R.id.solicitarSaldo;
      Button solicitarSaldo = ViewBindings.findChildViewById(rootView, id);
      if (solicitarSaldo == null) {
        break missingId;
      }

      id = R.id.tituloOpcion;
      TextView tituloOpcion = ViewBindings.findChildViewById(rootView, id);
      if (tituloOpcion == null) {
        break missingId;
      }

      // After all nine lookups succeed, this cast still fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentCompraBinding((RelativeLayout) rootView, comprobante, confirmacion, espera,
          folio, listaBancos, monto, panelTitulo, solicitarSaldo, tituloOpcion);
    }
    // Example: if espera and monto are both absent, the third check breaks out, id holds
    // R.id.espera, and the message names only espera; folio onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
