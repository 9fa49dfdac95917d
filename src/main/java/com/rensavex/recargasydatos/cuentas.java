/*
 * Holds one account for cuentasAdapter, which shows getCtades, passes getCtanum to compra when the
 * row is selected, and rewrites seleccionado on every bind.
 */
package com.rensavex.recargasydatos;

public class cuentas {
    String ctanum;
    String ctades;
    Boolean seleccionado;

    public cuentas(String ctanum, String ctades,  Boolean seleccionado){
        this.ctanum=ctanum;
        this.ctades=ctades;
        this.seleccionado=seleccionado;
    }

    public String getCtades() {
        return ctades;
    }

    public String getCtanum() {
        return ctanum;
    }

    public Boolean getSeleccionado() {
        return seleccionado;
    }
}
