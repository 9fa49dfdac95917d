/*
 * Holds one message's date text and body text for mensajeAdapter to show in a row.
 */
package com.rensavex.recargasydatos;

public class mensaje {

    String fechaMensaje;
    String textoMensaje ;

    public mensaje(String fechaMensaje, String textoMensaje)
    {
        this.fechaMensaje = fechaMensaje;
        this.textoMensaje = textoMensaje;
    }

    public String getFechaMensaje()
    {
        return fechaMensaje;
    }
    public String getTextoMensaje()
    {
        return textoMensaje;
    }

}
