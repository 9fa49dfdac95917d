/*
 * Gives typed access to the views of the acercade layout: inflate builds the tree from
 * R.layout.acercade and passes its root to bind, which looks up six required children in a fixed
 * order. On success bind wraps them, with the RelativeLayout root, in an AcercadeBinding whose
 * fields are set once and stay non-null; at the first missing child it throws instead. bind also
 * works on a tree inflated elsewhere, provided its root is a RelativeLayout.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class AcercadeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Aceptar;

  @NonNull
  public final ImageView Logotipo;

  @NonNull
  public final TextView NombreApp;

  @NonNull
  public final TextView TituloCuadro;

  @NonNull
  public final TextView politica;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AcercadeBinding(@NonNull RelativeLayout rootView, @NonNull Button Aceptar,
      @NonNull ImageView Logotipo, @NonNull TextView NombreApp, @NonNull TextView TituloCuadro,
      @NonNull TextView politica, @NonNull TextView version) {
    this.rootView = rootView;
    this.Aceptar = Aceptar;
    this.Logotipo = Logotipo;
    this.NombreApp = NombreApp;
    this.TituloCuadro = TituloCuadro;
    this.politica = politica;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcercadeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcercadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lends layout parameters, and
    // attachToParent as true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.acercade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcercadeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Aceptar;
      // The search covers rootView's descendants, not rootView itself; a found view of another
      // type fails this assignment with ClassCastException rather than yielding null.
      Button Aceptar = ViewBindings.findChildViewById(rootView, id);
      if (Aceptar == null) {
        break missingId;
      }

      id = R.id.Logotipo;
      ImageView Logotipo = ViewBindings.findChildViewById(rootView, id);
      if (Logotipo == null) {
        break missingId;
      }

      id = R.id.NombreApp;
      TextView NombreApp = ViewBindings.findChildViewById(rootView, id);
      if (NombreApp == null) {
        break missingId;
      }

      id = R.id.TituloCuadro;
      TextView TituloCuadro = ViewBindings.findChildViewById(rootView, id);
      if (TituloCuadro == null) {
        break missingId;
      }

      id = R.id.politica;
      TextView politica = ViewBindings.findChildViewById(rootView, id);
      if (politica == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Even with all six children found, a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new AcercadeBinding((RelativeLayout) rootView, Aceptar, Logotipo, NombreApp,
          TituloCuadro, politica, version);
    }
    // Example: with NombreApp and version both absent, the third check breaks out, so id holds
    // R.id.NombreApp, that name fills the message, and version is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
