/*
 * Holds one client row for clienteAdapter and editarAdapter, which overwrite the public
 * seleccionado flag on every bind, so its constructor value lasts only until the row is shown.
 */
package com.rensavex.recargasydatos;

public class clientes {
    public String clicve;
    public String cliraz;
    public String clikey;
    public Boolean seleccionado;

    public clientes(String clicve,String cliraz,String clikey,Boolean seleccionado){
        this.clicve=clicve;
        this.cliraz=cliraz;
        this.seleccionado=seleccionado;
        this.clikey=clikey;
    }

    public String getClikey() {
        return clikey;
    }

    public String getClicve() {
        return clicve;
    }

    public String getCliraz() {
        return cliraz;
    }

    public Boolean getSeleccionado() {
        return seleccionado;
    }
}
