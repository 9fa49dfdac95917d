/*
 * Gives typed access to the activity_login layout: inflate builds the tree and hands its root to
 * bind, which requires four children, clikey, icono_aplicacion, ingresar and politica, checked in
 * that order. It returns them with the RelativeLayout root, or throws NullPointerException naming
 * the first one not found.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText clikey;

  @NonNull
  public final ImageView iconoAplicacion;

  @NonNull
  public final Button ingresar;

  @NonNull
  public final TextView politica;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText clikey,
      @NonNull ImageView iconoAplicacion, @NonNull Button ingresar, @NonNull TextView politica) {
    this.rootView = rootView;
    this.clikey = clikey;
    this.iconoAplicacion = iconoAplicacion;
    this.ingresar = ingresar;
    this.politica = politica;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the tree stays detached until the caller places
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only lends layout parameters, and a true
    // attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clikey;
      EditText clikey = ViewBindings.findChildViewById(rootView, id);
      if (clikey == null) {
        break missingId;
      }

      // The id is icono_aplicacion while the field is iconoAplicacion; the lookup goes by the id.
      id = R.id.icono_aplicacion;
      ImageView iconoAplicacion = ViewBindings.findChildViewById(rootView, id);
      if (iconoAplicacion == null) {
        break missingId;
      }

      id = R.id.ingresar;
      Button ingresar = ViewBindings.findChildViewById(rootView, id);
      if (ingresar == null) {
        break missingId;
      }

      id = R.id.politica;
      TextView politica = ViewBindings.findChildViewById(rootView, id);
      if (politica == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even when all
      // four children exist.
      return new ActivityLoginBinding((RelativeLayout) rootView, clikey, iconoAplicacion, ingresar,
          politica);
    }
    // Example: with ingresar and politica both absent, the third check breaks out, so the message
    // names ingresar only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
