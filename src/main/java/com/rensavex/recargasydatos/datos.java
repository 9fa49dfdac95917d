/*
 * Holds one display row for datosAdapter, which puts cliraz, tramon and trafec into three text
 * views exactly as given, with no parsing or formatting.
 */
package com.rensavex.recargasydatos;

public class datos {
    String cliraz;
    String tramon;
    String trafec;

    public String getCliraz() {
        return cliraz;
    }

    public String getTramon() {
        return tramon;
    }

    public String getTrafec() {
        return trafec;
    }

    public datos(String cliraz,String tramon,String trafec){
        this.cliraz=cliraz;
        this.tramon=tramon;
        this.trafec=trafec;
    }


}
