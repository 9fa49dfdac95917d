package com.rensavex.recargasydatos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * En este varaiable puede mapear los campos de su modelo
 */
public class clienteAdapter extends RecyclerView.Adapter<clienteAdapter.ViewHolder> {
    /**
     * The list is held by reference, and the seleccionado flag of each item is rewritten during
     * binding.
     */
    private List<clientes> items;
    /**
     * NO_POSITION (-1) means no row has been selected yet.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    Traspasos traspaso;

    public clienteAdapter(List<clientes> items,Traspasos traspaso){
        this.items=items;
        this.traspaso=traspaso;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Esta metodo se utiliza para asiganar que layout se van a utlizar
     * para el renderizado de nuestro modelo
     */
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.panelcliente,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Asignamos las propiedades de cada elemento del modelo a cierto elemento del layout,
     * se apoyan en el grupo de variables que instanciaramo en el metodo ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.cliraz.setText(items.get(position).getCliraz());

        // Only the row at selectedPosition is marked and passes its clicve to traspaso. This
        // happens on bind, so the selection reaches traspaso only once that row is rebound.
        if(selectedPosition==position){
            holder.itemView.setSelected(true);
            items.get(position).seleccionado=true;
            traspaso.setClicve(items.get(position).getClicve());
            holder.cliraz.setTextColor(ContextCompat.getColor(holder.cliraz.getContext(),R.color.white));
        }else{
            // Rows that are not bound after a tap keep whatever seleccionado value they had
            // before.
            items.get(position).seleccionado=false;
            holder.itemView.setSelected(false);
            holder.cliraz.setTextColor(ContextCompat.getColor(holder.cliraz.getContext(),R.color.black));
        }

        // The old row is rebound first so it loses the highlight, then the new row so it gains it
        // and reports its key.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            // The holder's current index is read here, because the position captured at bind can
            // be stale.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        });


    }

    /**
     * Esta clase es la que se encarga de creear las variables y almacenar de manera temporal
     * la informacion del layout.
     *
     * Crea 1 variable por cada objeto utilizado en el layout
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView cliraz;
        public ViewHolder(View v){
            super(v);
            cliraz=v.findViewById(R.id.cliraz);
        }
    }
}
