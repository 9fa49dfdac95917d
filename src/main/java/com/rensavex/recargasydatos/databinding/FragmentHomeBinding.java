/*
 * Holds typed references to the views of the fragment_home layout, so callers do not repeat id
 * lookups. Both inflate overloads build the layout and hand its root to bind. Callers that already
 * have an inflated view can call bind directly. bind looks up seven required children in a fixed
 * order and calls the private constructor only when all of them exist. Otherwise it throws, so
 * every public field of a returned instance is non-null.
 */
package com.rensavex.recargasydatos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensavex.recargasydatos.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its static type is RelativeLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView NombreCliente;

  @NonNull
  public final FloatingActionButton actualizar;

  @NonNull
  public final TextView encabezadoFragment;

  @NonNull
  public final ProgressBar espera;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView mensajes;

  @NonNull
  public final RelativeLayout panelContenido;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded. It stores
   * the references without checking them again.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView NombreCliente,
      @NonNull FloatingActionButton actualizar, @NonNull TextView encabezadoFragment,
      @NonNull ProgressBar espera, @NonNull ImageView imageView2, @NonNull RecyclerView mensajes,
      @NonNull RelativeLayout panelContenido) {
    this.rootView = rootView;
    this.NombreCliente = NombreCliente;
    this.actualizar = actualizar;
    this.encabezadoFragment = encabezadoFragment;
    this.espera = espera;
    this.imageView2 = imageView2;
    this.mensajes = mensajes;
    this.panelContenido = panelContenido;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent. A non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Control never
    // falls off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.NombreCliente;
      TextView NombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (NombreCliente == null) {
        break missingId;
      }

      id = R.id.actualizar;
      FloatingActionButton actualizar = ViewBindings.findChildViewById(rootView, id);
      if (actualizar == null) {
        break missingId;
      }

      id = R.id.encabezadoFragment;
      TextView encabezadoFragment = ViewBindings.findChildViewById(rootView, id);
      if (encabezadoFragment == null) {
        break missingId;
      }

      id = R.id.espera;
      ProgressBar espera = ViewBindings.findChildViewById(rootView, id);
      if (espera == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mensajes;
      RecyclerView mensajes = ViewBindings.findChildViewById(rootView, id);
      if (mensajes == null) {
        break missingId;
      }

      id = R.id.panelContenido;
      RelativeLayout panelContenido = ViewBindings.findChildViewById(rootView, id);
      if (panelContenido == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // seven children were found.
      return new FragmentHomeBinding((RelativeLayout) rootView, NombreCliente, actualizar,
          encabezadoFragment, espera, imageView2, mensajes, panelContenido);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // espera and mensajes are both absent, the message names espera, because espera is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
