/*
 * Gives typed, non-null access to twelve views in the fragment_recarga layout, under a
 * RelativeLayout root. Both inflate overloads inflate the layout without attaching it, attach it
 * by hand only when asked, and then call bind. bind resolves each id under the given root in a
 * fixed order and constructs the binding only if every lookup succeeds. Otherwise it reports the
 * first missing id by resource name. Because lookups are limited to that root, ids such as espera
 * that also appear in other layouts resolve to this layout's own views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentRecargaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aplicarRecarga;

  /**
   * celular1, celular2 and eMail are EditText fields. The three are checked in bind in that order,
   * between aplicarRecarga and descripcionProducto, by the same null-check pattern as every other
   * field.
   */
  @NonNull
  public final EditText celular1;

  @NonNull
  public final EditText celular2;

  @NonNull
  public final TextView descripcionProducto;

  @NonNull
  public final EditText eMail;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final ImageView logotipoCarrier;

  @NonNull
  public final TextView montoPagar;

  /**
   * panelContenido and panelTitulo are both RelativeLayout children, separate from the
   * RelativeLayout root. A layout missing either of them makes bind throw, even though the root
   * has the same type.
   */
  @NonNull
  public final RelativeLayout panelContenido;

  @NonNull
  public final RelativeLayout panelTitulo;

  @NonNull
  public final TextView saldoClienteRecarga;

  @NonNull
  public final TextView texto1;

  /**
   * Private, so the only way to get an instance is through bind or inflate. All twelve references
   * are stored exactly as bind found them.
   */
  private FragmentRecargaBinding(@NonNull RelativeLayout rootView, @NonNull Button aplicarRecarga,
      @NonNull EditText celular1, @NonNull EditText celular2,
      @NonNull TextView descripcionProducto, @NonNull EditText eMail, @NonNull ProgressBar espera,
      @NonNull ImageView logotipoCarrier, @NonNull TextView montoPagar,
      @NonNull RelativeLayout panelContenido, @NonNull RelativeLayout panelTitulo,
      @NonNull TextView saldoClienteRecarga, @NonNull TextView texto1) {
    this.rootView = rootView;
    this.aplicarRecarga = aplicarRecarga;
    this.celular1 = celular1;
    this.celular2 = celular2;
    this.descripcionProducto = descripcionProducto;
    this.eMail = eMail;
    this.espera = espera;
    this.logotipoCarrier = logotipoCarrier;
    this.montoPagar = montoPagar;
    this.panelContenido = panelContenido;
    this.panelTitulo = panelTitulo;
    this.saldoClienteRecarga = saldoClienteRecarga;
    this.texto1 = texto1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecargaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller gets an unattached tree and must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root. When attachToParent is true,
    // adding the root to the parent happens in the next step.
    View root = inflater.inflate(R.layout.fragment_recarga, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecargaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first lookup that returns null ends the block early, with id still set to that view's
    // id. For example, if montoPagar is absent, the checks for aplicarRecarga through
    // logotipoCarrier pass and the break happens with id equal to R.id.montoPagar.
    missingId: {
      id = R.id.aplicarRecarga;
      Button aplicarRecarga = ViewBindings.findChildViewById(rootView, id);
      if (aplicarRecarga == null) {
        break missingId;
      }

      id = R.id.celular1;
      EditText celular1 = ViewBindings.findChildViewById(rootView, id);
      if (celular1 == null) {
        break missingId;
      }

      id = R.id.celular2;
      EditText celular2 = ViewBindings.findChildViewById(rootView, id);
      if (celular2 == null) {
        break missingId;
      }

      id = R.id.descripcionProducto;
      TextView descripcionProducto = ViewBindings.findChildViewById(rootView, id);
      if (descripcionProducto == null) {
        break missingId;
      }

      id = R.id.eMail;
      EditText eMail = ViewBindings.findChildViewById(rootView, id);
      if (eMail == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.logotipoCarrier;
      ImageView logotipoCarrier = ViewBindings.findChildViewById(rootView, id);
      if (logotipoCarrier == null) {
        break missingId;
      }

      id = R.id.montoPagar;
      TextView montoPagar = ViewBindings.findChildViewById(rootView, id);
      if (montoPagar == null) {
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

      id = R.id.saldoClienteRecarga;
      TextView saldoClienteRecarga = ViewBindings.findChildViewById(rootView, id);
      if (saldoClienteRecarga == null) {
        break missingId;
      }

      id = R.id.texto1;
      TextView texto1 = ViewBindings.findChildViewById(rootView, id);
      if (texto1 == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentRecargaBinding((RelativeLayout) rootView, aplicarRecarga, celular1,
          celular2, descripcionProducto, eMail, espera, logotipoCarrier, montoPagar, panelContenido,
          panelTitulo, saldoClienteRecarga, texto1);
    }
    // Turns the numeric id into its full resource name, so the error names the view instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
