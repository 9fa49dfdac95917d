package com.rensavex.recargasydatos;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
public class editarAdapter extends RecyclerView.Adapter<editarAdapter.ViewHolder> {
    /**
     * Uses the same selection scheme as clienteAdapter, but the chosen clicve goes to editarPunto.
     */
    private List<clientes> items;
    editarPunto editar;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public editarAdapter(List<clientes> items, editarPunto editar){
        this.items=items;
        this.editar=editar;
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
        // The row shows cliraz, a space, then clikey, so "A" and "B" display as "A B".
        holder.cliraz.setText(items.get(position).getCliraz()+" "+items.get(position).getClikey());

        // Only the selected row passes its clicve to editar, and only when that row is rebound.
        if(selectedPosition==position){
            holder.itemView.setSelected(true);
            items.get(position).seleccionado=true;
            editar.setClicve(items.get(position).getClicve());
            holder.cliraz.setTextColor(ContextCompat.getColor(holder.cliraz.getContext(),R.color.white));
        }else{
            items.get(position).seleccionado=false;
            holder.itemView.setSelected(false);
            holder.cliraz.setTextColor(ContextCompat.getColor(holder.cliraz.getContext(),R.color.black));
        }

        // The old row is rebound first so it loses the highlight, then the new row so it gains it.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        });

        // A long press selects the row the same way a tap does, copies clikey to the clipboard and
        // confirms with a dialog.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (selectedPosition >= 0) {
                    editarAdapter.this.notifyItemChanged(selectedPosition);
                }
                selectedPosition = holder.getAdapterPosition();
                editarAdapter.this.notifyItemChanged(selectedPosition);

                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is "text", and only the key itself is copied.
                ClipData clip = ClipData.newPlainText("text", items.get(position).getClikey());
                clipboard.setPrimaryClip(clip);

                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                //Título
                builder.setTitle("Alerta");
                //Mensaje
                builder.setMessage("Se copio la llave al portapeles");
                builder.setPositiveButton("Aceptar",null);
                AlertDialog dialog = builder.create();
                dialog.show();

                // Returning false leaves the long press event unconsumed.
                return false;
            }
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
