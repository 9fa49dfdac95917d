/*
 * Binds the cuentas layout, a RelativeLayout root with one required TextView, cuenta; inflate
 * builds the tree, and bind wraps the two or throws NullPointerException naming cuenta.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class CuentasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cuenta;

  private CuentasBinding(@NonNull RelativeLayout rootView, @NonNull TextView cuenta) {
    this.rootView = rootView;
    this.cuenta = cuenta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuentasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout_ attributes go unresolved and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuentasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cuentas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuentasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cuenta;
      // A view with id cuenta that is not a TextView fails this assignment with
      // ClassCastException.
      TextView cuenta = ViewBindings.findChildViewById(rootView, id);
      if (cuenta == null) {
        break missingId;
      }

      return new CuentasBinding((RelativeLayout) rootView, cuenta);
    }
    // Reached only when cuenta is absent, so id always holds R.id.cuenta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
