/*
 * Shows catalog entries as cards in a RecyclerView and sends each tap back to the tae fragment.
 * Binding decodes the entry's Base64 image into a bitmap and picks the label from prdpad. A tap
 * plays the push animation and, depending on hoja, either calls llamarRecarga with the entry's key
 * and parent or llenar with its key.
 */
package com.rensavex.recargasydatos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class catalogoAdapter extends RecyclerView.Adapter<catalogoAdapter.ViewHolder> {
    private List<catalogo> items;
    public Context context;
    public tae fragment;

    public catalogoAdapter(List<catalogo> items, Context context, tae fragment){
        this.items = items;
        this.context = context;
        this.fragment= fragment;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.panel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position){
        //Obtenemos los valores para mostrar en pantalla
        byte[] imagen=Base64.decode(items.get(position).getImg(),Base64.DEFAULT);
        // The image field holds Base64 text; if the decoded bytes are not a valid image,
        // decodeByteArray returns null and the view shows no picture.
        Bitmap bitmap_imagen=BitmapFactory.decodeByteArray(imagen,0, imagen.length);
        viewHolder.img.setImageBitmap(bitmap_imagen);//configura la imagen en la interfaz
        viewHolder.carrier.setText(items.get(position).getCarrier());
        // An entry whose prdpad is "0" gets a generic prompt instead of its own name.
        if(items.get(position).getPrdpad().equals("0")){
            viewHolder.prdnom.setText("Seleccione para ver mas elementos");
        }else{
            viewHolder.prdnom.setText(items.get(position).getPrdnom());
        }

        // Set on every bind, replacing the previous listener of a recycled card; hoja "1" hands
        // key and parent to llamarRecarga, and any other value calls llenar with the key.
        viewHolder.tarjeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation myAnim = AnimationUtils.loadAnimation(view.getContext(),R.anim.push);
                viewHolder.tarjeta.startAnimation(myAnim);
                //siguiente pantalla
                if(items.get(position).hoja.equals("1")) {
                    fragment.llamarRecarga(items.get(position).getPrdcve(), items.get(position).getPrdpad());
                }else{
                    fragment.llenar(items.get(position).getPrdcve());
                }
            }
        });
    }

    /**
     * Looks up the four views once per inflated panel, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public CardView tarjeta;
        public ImageView img;
        public TextView carrier;
        public TextView prdnom;

        public ViewHolder(View view){
            super(view);

            img=view.findViewById(R.id.img);
            carrier=view.findViewById(R.id.carrier);
            prdnom=view.findViewById(R.id.prdnom);
            tarjeta= view.findViewById(R.id.catalogo);
        }
    }
}
