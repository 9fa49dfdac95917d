/*
 * Binds fragment_edita_cliente, whose root is a ScrollView, to fifteen required children: twelve
 * EditTexts with ids starting cli, a ProgressBar, a Button and a RelativeLayout. inflate builds
 * the tree and passes its root to bind, which looks the children up in alphabetical id order and
 * builds the binding only when all fifteen are found. A missing child ends the lookups at once
 * with a NullPointerException naming its id, so a layout lacking several of them reports only the
 * first.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class FragmentEditaClienteBinding implements ViewBinding {
  /**
   * getRoot() returns this with its ScrollView type, so ScrollView methods can be called on it
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText cliapm;

  @NonNull
  public final EditText cliapp;

  @NonNull
  public final EditText clical;

  @NonNull
  public final EditText clicod;

  @NonNull
  public final EditText clicol;

  @NonNull
  public final EditText cliedo;

  @NonNull
  public final EditText cliema;

  @NonNull
  public final EditText cliext;

  @NonNull
  public final EditText cliint;

  @NonNull
  public final EditText cliloc;

  @NonNull
  public final EditText clinom;

  @NonNull
  public final EditText cliraz;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final Button guardaCliente;

  @NonNull
  public final RelativeLayout panelPrincipalAlta;

  /**
   * Private; only bind constructs, after every argument has been checked for null.
   */
  private FragmentEditaClienteBinding(@NonNull ScrollView rootView, @NonNull EditText cliapm,
      @NonNull EditText cliapp, @NonNull EditText clical, @NonNull EditText clicod,
      @NonNull EditText clicol, @NonNull EditText cliedo, @NonNull EditText cliema,
      @NonNull EditText cliext, @NonNull EditText cliint, @NonNull EditText cliloc,
      @NonNull EditText clinom, @NonNull EditText cliraz, @NonNull ProgressBar espera,
      @NonNull Button guardaCliente, @NonNull RelativeLayout panelPrincipalAlta) {
    this.rootView = rootView;
    this.cliapm = cliapm;
    this.cliapp = cliapp;
    this.clical = clical;
    this.clicod = clicod;
    this.clicol = clicol;
    this.cliedo = cliedo;
    this.cliema = cliema;
    this.cliext = cliext;
    this.cliint = cliint;
    this.cliloc = cliloc;
    this.clinom = clinom;
    this.cliraz = cliraz;
    this.espera = espera;
    this.guardaCliente = guardaCliente;
    this.panelPrincipalAlta = panelPrincipalAlta;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditaClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the ScrollView root go unresolved and the tree stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditaClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters, and a true attachToParent
    // needs it non-null.
    View root = inflater.inflate(R.layout.fragment_edita_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditaClienteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cliapm;
      // Lookups search rootView's descendants only; a view with this id but another type throws
      // ClassCastException here rather than yielding null.
      EditText cliapm = ViewBindings.findChildViewById(rootView, id);
      if (cliapm == null) {
        break missingId;
      }

      id = R.id.cliapp;
      EditText cliapp = ViewBindings.findChildViewById(rootView, id);
      if (cliapp == null) {
        break missingId;
      }

      id = R.id.clical;
      EditText clical = ViewBindings.findChildViewById(rootView, id);
      if (clical == null) {
        break missingId;
      }

      id = R.id.clicod;
      EditText clicod = ViewBindings.findChildViewById(rootView, id);
      if (clicod == null) {
        break missingId;
      }

      id = R.id.clicol;
      EditText clicol = ViewBindings.findChildViewById(rootView, id);
      if (clicol == null) {
        break missingId;
      }

      id = R.id.cliedo;
      EditText cliedo = ViewBindings.findChildViewById(rootView, id);
      if (cliedo == null) {
        break missingId;
      }

      id = R.id.cliema;
      EditText cliema = ViewBindings.findChildViewById(rootView, id);
      if (cliema == null) {
        break missingId;
      }

      id = R.id.cliext;
      EditText cliext = ViewBindings.findChildViewById(rootView, id);
      if (cliext == null) {
        break missingId;
      }

      id = R.id.cliint;
      EditText cliint = ViewBindings.findChildViewById(rootView, id);
      if (cliint == null) {
        break missingId;
      }

      id = R.id.cliloc;
      EditText cliloc = ViewBindings.findChildViewById(rootView, id);
      if (cliloc == null) {
        break missingId;
      }

      id = R.id.clinom;
      EditText clinom = ViewBindings.findChildViewById(rootView, id);
      if (clinom == null) {
        break missingId;
      }

      id = R.id.cliraz;
      EditText cliraz = ViewBindings.findChildViewById(rootView, id);
      if (cliraz == null) {
        break missingId;
      }

      // espera is checked after all twelve EditTexts, so a tree lacking both espera and any
      // EditText reports the EditText.
      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.guardaCliente;
      Button guardaCliente = ViewBindings.findChildViewById(rootView, id);
      if (guardaCliente == null) {
        break missingId;
      }

      id = R.id.panelPrincipalAlta;
      // panelPrincipalAlta is a nested container found by id like any leaf view, at whatever depth
      // it sits.
      RelativeLayout panelPrincipalAlta = ViewBindings.findChildViewById(rootView, id);
      if (panelPrincipalAlta == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ScrollView, even after all fifteen
      // lookups succeed.
      return new FragmentEditaClienteBinding((ScrollView) rootView, cliapm, cliapp, clical, clicod,
          clicol, cliedo, cliema, cliext, cliint, cliloc, clinom, cliraz, espera, guardaCliente,
          panelPrincipalAlta);
    }
    // Example: with clicod and guardaCliente both absent, the fourth check breaks out, so id is
    // R.id.clicod and the remaining eleven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
