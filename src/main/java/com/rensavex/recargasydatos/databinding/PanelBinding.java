/*
 * Binds the panel layout, whose root is a RelativeLayout, to four required children: two
 * TextViews, a CardView and an ImageView. The inflate overloads inflate it and hand the root to
 * bind. bind looks up the children in order and builds the binding only when all four are present,
 * and otherwise it throws with the missing child's name.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensavex.recargasydatos.R;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carrier;

  @NonNull
  public final CardView catalogo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView prdnom;

  /**
   * Only bind constructs this, once every child has been found.
   */
  private PanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView carrier,
      @NonNull CardView catalogo, @NonNull ImageView img, @NonNull TextView prdnom) {
    this.rootView = rootView;
    this.carrier = carrier;
    this.catalogo = catalogo;
    this.img = img;
    this.prdnom = prdnom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach, so the returned root is the panel layout's own RelativeLayout; a
    // non-null parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that child. For example, if carrier
    // and catalogo exist but img does not, the message names img and prdnom is never searched.
    missingId: {
      id = R.id.carrier;
      TextView carrier = ViewBindings.findChildViewById(rootView, id);
      if (carrier == null) {
        break missingId;
      }

      id = R.id.catalogo;
      // R.id.catalogo is also the ID that FragmentTaeBinding expects on a RecyclerView. Here it
      // must resolve to a CardView, and the lookup only searches this panel's tree.
      CardView catalogo = ViewBindings.findChildViewById(rootView, id);
      if (catalogo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.prdnom;
      TextView prdnom = ViewBindings.findChildViewById(rootView, id);
      if (prdnom == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new PanelBinding((RelativeLayout) rootView, carrier, catalogo, img, prdnom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
