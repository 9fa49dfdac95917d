package com.rensavex.recargasydatos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class cuentasAdapter extends RecyclerView.Adapter<cuentasAdapter.ViewHolder> {
    /**
     * The list is held by reference, and the seleccionado flag of each item is rewritten on bind.
     */
    private List<cuentas> items;
    compra compra;
    /**
     * This stays at NO_POSITION (-1) until the first tap.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public cuentasAdapter(List<cuentas> items, com.rensavex.recargasydatos.compra compra){
        this.items=items;
        this.compra=compra;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cuentas,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Asignamos las propiedades de cada elemento del modelo a cierto elemento del layout,
     * se apoyan en el grupo de variables que instanciaramo en el metodo ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.cuenta.setText(items.get(position).getCtades());

        // Only the selected row is flagged and sends its ctanum through setBanCve. This runs every
        // time that row is rebound.
        if(selectedPosition==position){
            holder.itemView.setSelected(true);
            items.get(position).seleccionado=true;
            compra.setBanCve(items.get(position).getCtanum());
            holder.cuenta.setTextColor(ContextCompat.getColor(holder.cuenta.getContext(),R.color.white));
        }else{
            // Rows not bound since the last tap keep their old flag.
            items.get(position).seleccionado=false;
            holder.itemView.setSelected(false);
            holder.cuenta.setTextColor(ContextCompat.getColor(holder.cuenta.getContext(),R.color.black));
        }

        // The previous row is unhighlighted first, then the tapped row is rebound so it highlights
        // and reports its account.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            // The current index is used because the position from bind time can be stale after the
            // list changes.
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
        public TextView cuenta;
        public ViewHolder(View v){
            super(v);
            cuenta=v.findViewById(R.id.cuenta);
        }
    }
}
