/*
 * Binds saldo records to panelsaldos rows in a RecyclerView, copying six fields as text and
 * turning the status code into a word and a colour. The list is kept by reference, so the row
 * count and bound values follow it.
 */
package com.rensavex.recargasydatos;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class saldoAdapter extends RecyclerView.Adapter<saldoAdapter.ViewHolder> {

    private List<saldo> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView monsol;
        public TextView solfec;
        public TextView solfol;
        public TextView solapl;
        public TextView solpag;
        public TextView solabo;
        public TextView status;

        public ViewHolder(View v)
        {
            super(v);
            // All seven views are looked up once per holder, so each bind only sets text, colour
            // and weight.
            monsol = v.findViewById(R.id.monsol);
            solfec = v.findViewById(R.id.solfec);
            solfol = v.findViewById(R.id.solfol);
            solapl = v.findViewById(R.id.solapl);
            solpag = v.findViewById(R.id.solpag);
            solabo = v.findViewById(R.id.solabo);
            status = v.findViewById(R.id.status);
        }
    }

    public saldoAdapter(List<saldo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public saldoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.panelsaldos, viewGroup, false);
        return new saldoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(saldoAdapter.ViewHolder viewHolder, int i) {
        viewHolder.monsol.setText(items.get(i).getMonsol());
        viewHolder.solfec.setText(items.get(i).getSolfec());
        viewHolder.solfol.setText(items.get(i).getSolfol());
        viewHolder.solapl.setText(items.get(i).getSolapl());
        viewHolder.solpag.setText(items.get(i).getSolpag());
        viewHolder.solabo.setText(items.get(i).getSolabo());
        // The raw status is set first, in the row's plain colour and weight, since a reused row may
        // keep those of an earlier one. The checks below overwrite it only for "C", "A" and "", so
        // other codes appear exactly as received.
        viewHolder.status.setText(items.get(i).getStatus());
        // The plain colour is copied from solfec's current colours, so it follows whatever the
        // layout gives that view.
        viewHolder.status.setTextColor(viewHolder.solfec.getTextColors());
        // The weight reset applies to solabo, the one view that "A" makes bold.
        viewHolder.solabo.setTypeface(null,Typeface.NORMAL);
        // These are separate ifs on distinct values, so at most one fires: "C" gives red
        // "Cancelado", "A" gives green "Aplicado" with solabo bold, and "" gives yellow
        // "Pendiente". Matching is exact and case-sensitive, so "a" stays "a".
        if(items.get(i).getStatus().equals("C")){
            viewHolder.status.setText("Cancelado");
            viewHolder.status.setTextColor(Color.rgb(255, 0, 0));

        }
        if(items.get(i).getStatus().equals("A")){
            viewHolder.status.setText("Aplicado");
            viewHolder.status.setTextColor(Color.rgb(0, 255, 0));
            viewHolder.solabo.setTypeface(null,Typeface.BOLD);
        }
        // An empty sta tag in the reply yields "", which is read as pending.
        if(items.get(i).getStatus().equals("")){
            viewHolder.status.setText("Pendiente");
            viewHolder.status.setTextColor(Color.rgb(229, 190, 1));

        }
    }


}
