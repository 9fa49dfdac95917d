/*
 * Binds the panelcliente layout, a RelativeLayout root with a single required TextView, cliraz.
 * inflate builds the tree and passes it to bind. bind returns the binding if cliraz is found and
 * otherwise throws with that view's resource name.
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

public final class PanelclienteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cliraz;

  private PanelclienteBinding(@NonNull RelativeLayout rootView, @NonNull TextView cliraz) {
    this.rootView = rootView;
    this.cliraz = cliraz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelclienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelclienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root, not the parent; manual attachment
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.panelcliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelclienteBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so reaching the throw always means cliraz was missing.
    missingId: {
      id = R.id.cliraz;
      TextView cliraz = ViewBindings.findChildViewById(rootView, id);
      if (cliraz == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or a ClassCastException is thrown.
      return new PanelclienteBinding((RelativeLayout) rootView, cliraz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
