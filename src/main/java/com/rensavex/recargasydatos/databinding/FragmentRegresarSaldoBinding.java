/*
 * Binds the fragment_regresar_saldo layout to six typed fields under a RelativeLayout root. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind looks up each child in a fixed order and creates the binding only when none is
 * missing. Otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentRegresarSaldoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SaldoActual;

  @NonNull
  public final Button ejecutarRetorno;

  @NonNull
  public final ProgressBar espera;

  /**
   * importeTraspaso and importeTraspasoConfirmacion are both EditText fields and are checked back
   * to back in bind. If both are missing, only importeTraspaso is reported.
   */
  @NonNull
  public final EditText importeTraspaso;

  @NonNull
  public final EditText importeTraspasoConfirmacion;

  @NonNull
  public final RelativeLayout panelTitulo;

  /**
   * Private, so every instance passes the six lookups in bind first. The fields are final, so a
   * binding cannot be pointed at other views afterwards.
   */
  private FragmentRegresarSaldoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView SaldoActual, @NonNull Button ejecutarRetorno, @NonNull ProgressBar espera,
      @NonNull EditText importeTraspaso, @NonNull EditText importeTraspasoConfirmacion,
      @NonNull RelativeLayout panelTitulo) {
    this.rootView = rootView;
    this.SaldoActual = SaldoActual;
    this.ejecutarRetorno = ejecutarRetorno;
    this.espera = espera;
    this.importeTraspaso = importeTraspaso;
    this.importeTraspasoConfirmacion = importeTraspasoConfirmacion;
    this.panelTitulo = panelTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegresarSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegresarSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the return value. A given parent is still used for the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_regresar_saldo, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegresarSaldoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check stores its id before the lookup. On a break, id therefore names the view that was
    // not found.
    missingId: {
      id = R.id.SaldoActual;
      TextView SaldoActual = ViewBindings.findChildViewById(rootView, id);
      if (SaldoActual == null) {
        break missingId;
      }

      id = R.id.ejecutarRetorno;
      Button ejecutarRetorno = ViewBindings.findChildViewById(rootView, id);
      if (ejecutarRetorno == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.importeTraspaso;
      EditText importeTraspaso = ViewBindings.findChildViewById(rootView, id);
      if (importeTraspaso == null) {
        break missingId;
      }

      id = R.id.importeTraspasoConfirmacion;
      EditText importeTraspasoConfirmacion = ViewBindings.findChildViewById(rootView, id);
      if (importeTraspasoConfirmacion == null) {
        break missingId;
      }

      id = R.id.panelTitulo;
      RelativeLayout panelTitulo = ViewBindings.findChildViewById(rootView, id);
      if (panelTitulo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise,
      // even if every child exists.
      return new FragmentRegresarSaldoBinding((RelativeLayout) rootView, SaldoActual, ejecutarRetorno,
          espera, importeTraspaso, importeTraspasoConfirmacion, panelTitulo);
    }
    // If id is unknown to the resources, getResourceName itself throws Resources.NotFoundException
    // before the message below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
