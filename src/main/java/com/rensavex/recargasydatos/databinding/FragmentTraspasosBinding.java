/*
 * Holds typed references to seven children of the fragment_traspasos layout under a RelativeLayout
 * root. These are two EditTexts, a Button, a ProgressBar, a RecyclerView and two TextViews.
 * inflate creates the tree and bind validates it. bind either finds every child and builds the
 * binding, or throws an exception naming the first child that is absent. Unlike the report
 * bindings, this layout requires no panelContenido or panelTitulo children.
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

public final class FragmentTraspasosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SaldoActual;

  @NonNull
  public final Button ejecutarTraspaso;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final EditText importeTraspaso;

  @NonNull
  public final EditText importeTraspasoConfirmacion;

  @NonNull
  public final RecyclerView listaClientes;

  @NonNull
  public final TextView tituloOpcion;

  /**
   * Reachable only from bind, so every argument has passed a null check.
   */
  private FragmentTraspasosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView SaldoActual, @NonNull Button ejecutarTraspaso, @NonNull ProgressBar espera,
      @NonNull EditText importeTraspaso, @NonNull EditText importeTraspasoConfirmacion,
      @NonNull RecyclerView listaClientes, @NonNull TextView tituloOpcion) {
    this.rootView = rootView;
    this.SaldoActual = SaldoActual;
    this.ejecutarTraspaso = ejecutarTraspaso;
    this.espera = espera;
    this.importeTraspaso = importeTraspaso;
    this.importeTraspasoConfirmacion = importeTraspasoConfirmacion;
    this.listaClientes = listaClientes;
    this.tituloOpcion = tituloOpcion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTraspasosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTraspasosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from returning the parent; attachment, if requested, is done
    // next.
    View root = inflater.inflate(R.layout.fragment_traspasos, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTraspasosBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the target ID goes into id, so the break leaves the ID of the first
    // missing view. For example, when importeTraspaso is present but importeTraspasoConfirmacion
    // is not, id ends as R.id.importeTraspasoConfirmacion, and listaClientes and tituloOpcion are
    // not looked up.
    missingId: {
      id = R.id.SaldoActual;
      TextView SaldoActual = ViewBindings.findChildViewById(rootView, id);
      if (SaldoActual == null) {
        break missingId;
      }

      id = R.id.ejecutarTraspaso;
      Button ejecutarTraspaso = ViewBindings.findChildViewById(rootView, id);
      if (ejecutarTraspaso == null) {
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

      id = R.id.listaClientes;
      RecyclerView listaClientes = ViewBindings.findChildViewById(rootView, id);
      if (listaClientes == null) {
        break missingId;
      }

      id = R.id.tituloOpcion;
      TextView tituloOpcion = ViewBindings.findChildViewById(rootView, id);
      if (tituloOpcion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other type throws a
      // ClassCastException.
      return new FragmentTraspasosBinding((RelativeLayout) rootView, SaldoActual, ejecutarTraspaso,
          espera, importeTraspaso, importeTraspasoConfirmacion, listaClientes, tituloOpcion);
    }
    // Reached only after a break. The resource name built from id states which required view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
