/*
 * Binds the fragment_punto_venta layout, whose root is a ScrollView, to fifteen typed fields:
 * twelve EditText views, a ProgressBar, a Button and an inner RelativeLayout. The inflate
 * overloads create the view tree and pass its root to bind. bind finds each child by id in a set
 * order. It builds the instance through the private constructor only when all fifteen exist, and
 * throws otherwise. The fields are final and assigned once, so a binding points at the same views
 * for its whole life, and a new inflation needs a new binding.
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

public final class FragmentPuntoVentaBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View so that getRoot can return the concrete class. The cast
   * in bind is what guarantees this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The twelve EditText fields from here to cliraz are looked up in bind in the same order they
   * are declared. That order decides which id is reported when several are missing.
   */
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
   * Only bind calls this constructor, after every argument has passed its null check. That is what
   * makes the NonNull annotations on the fields hold.
   */
  private FragmentPuntoVentaBinding(@NonNull ScrollView rootView, @NonNull EditText cliapm,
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
  public static FragmentPuntoVentaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout inflater has no container to build layout params from. The root's
    // own layout attributes are then not applied, and the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuntoVentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which is what bind needs. Passing
    // true with a parent would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_punto_venta, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflation. A true flag with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    // Every inflation goes through the same checks as a direct bind call. A layout that lost one
    // of the fifteen ids therefore fails on the first inflation, not later on a field access.
    return bind(root);
  }

  @NonNull
  public static FragmentPuntoVentaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup that returns null breaks out of this block with id set to the id that was being
    // looked up. The final return is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.cliapm;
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
      RelativeLayout panelPrincipalAlta = ViewBindings.findChildViewById(rootView, id);
      if (panelPrincipalAlta == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView, even when every child
      // was found.
      return new FragmentPuntoVentaBinding((ScrollView) rootView, cliapm, cliapp, clical, clicod,
          clicol, cliedo, cliema, cliext, cliint, cliloc, clinom, cliraz, espera, guardaCliente,
          panelPrincipalAlta);
    }
    // This gives the full resource name, for example com.rensavex.recargasydatos:id/cliapm, so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never need a null check on the
    // result. A broken layout fails where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
