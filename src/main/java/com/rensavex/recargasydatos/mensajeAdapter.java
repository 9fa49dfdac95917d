/*
 * Binds a list of mensaje objects to rows inflated from panelmensaje, one row per item. Each
 * ViewHolder looks up its two TextViews once. onBindViewHolder copies the date and text of the
 * item at its position into them.
 */
package com.rensavex.recargasydatos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class mensajeAdapter extends RecyclerView.Adapter<mensajeAdapter.ViewHolder>
{
    private List<mensaje> items;

    public mensajeAdapter(List<mensaje> items)
    {
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.items = items;

    }


    @Override
    public int getItemCount()
    {
        // An empty list gives zero rows.
        return items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView fechaMensaje;
        public TextView textoMensaje;

        public ViewHolder(View v)
        {
            super(v);
            fechaMensaje = v.findViewById(R.id.fechaMensaje);
            textoMensaje = v.findViewById(R.id.textoMensaje);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.panelmensaje, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {

        holder.fechaMensaje.setText(items.get(position).getFechaMensaje());
        holder.textoMensaje.setText(items.get(position).getTextoMensaje());

    }
}
