/*
 * Binds reporteTransacciones records to paneltransaccion rows in a RecyclerView, showing prdnom,
 * telnum and trnfec as given and a status line chosen by rescod.
 */
package com.rensavex.recargasydatos;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class reporteAdapter extends RecyclerView.Adapter<reporteAdapter.ViewHolder> {

    /**
     * Kept by reference; the row count and bound values follow this list.
     */
    private List<reporteTransacciones> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView prdnom;
        public TextView telnum;
        public TextView estado;
        public TextView trnfec;

        public ViewHolder(View v) {
            super(v);

            prdnom = v.findViewById(R.id.prdnom);
            telnum = v.findViewById(R.id.telnum);
            trnfec = v.findViewById(R.id.trnfec);
            estado = v.findViewById(R.id.estado);
        }
    }

    public reporteAdapter(List<reporteTransacciones> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public reporteAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.paneltransaccion, viewGroup, false);
        return new reporteAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(reporteAdapter.ViewHolder viewHolder, int i) {
        viewHolder.prdnom.setText(items.get(i).getPrdnom());
        viewHolder.trnfec.setText(items.get(i).getTrnfec());
        viewHolder.telnum.setText(items.get(i).getTelnum());
        // Black is reset on every bind because rows are recycled; otherwise a row that once showed
        // an error would keep red text.
        viewHolder.estado.setTextColor(Color.parseColor("#000000"));
        // Only exactly "0" counts as success. rescod "0" with trnfol "123" shows "Recarga exitosa
        // folio: 123", while any other code, "" included, shows the red error text.
        if(items.get(i).getRescod().equals("0"))
        {
            viewHolder.estado.setText("Recarga exitosa folio: " + items.get(i).getTrnfol());
        }
        else
        {
            viewHolder.estado.setTextColor(Color.parseColor("#FF0000"));
            viewHolder.estado.setText("Error en transacción");
        }
    }
}
