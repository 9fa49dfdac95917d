package com.rensavex.recargasydatos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * This adapter only displays rows and has no selection or click handling. The list is kept by
 * reference, so callers that change it must notify the adapter.
 */
public class datosAdapter extends RecyclerView.Adapter<datosAdapter.ViewHolder> {

    private List<datos> items;

    public datosAdapter(List<datos> items){
        this.items=items;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paneldatos,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Asignamos las propiedades de cada elemento del modelo a cierto elemento del layout,
     * se apoyan en el grupo de variables que instanciaramo en el metodo ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind sets all three fields, so a recycled row never keeps text from its previous
        // item.
        holder.cliraz.setText(items.get(position).getCliraz());
        holder.tramon.setText(items.get(position).getTramon());
        holder.trafec.setText(items.get(position).getTrafec());
    }

    /**
     * Esta clase es la que se encarga de creear las variables y almacenar de manera temporal
     * la informacion del layout.
     *
     * Crea 1 variable por cada objeto utilizado en el layout
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView cliraz;
        public TextView tramon;
        public TextView trafec;
        public ViewHolder(View v){
            super(v);
            cliraz=v.findViewById(R.id.cliraz);
            tramon=v.findViewById(R.id.tramon);
            trafec=v.findViewById(R.id.trafec);
        }
    }
}
