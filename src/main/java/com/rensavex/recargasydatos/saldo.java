/*
 * Holds one movement row from the getMovsClient reply as seven strings, in the constructor order
 * monsol, solfec, solfol, solapl, solpag, solabo, status. saldos fills them from the sol, fec,
 * ref, apl, pag, mon and sta tags in that order, and saldoAdapter shows each one in its own view.
 */
package com.rensavex.recargasydatos;

public class saldo {

    String monsol;
    String solfec;
    String solfol;
    String solapl;
    String solpag;
    String solabo;
    String status;

    public saldo(String monsol, String solfec, String solfol,String solapl,String solpag,String solabo,String status)
    {
        this.monsol = monsol;
        this.solfec = solfec;
        this.solfol = solfol;
        this.solapl = solapl;
        this.solpag = solpag;
        this.solabo = solabo;
        this.status = status;
    }

    public String getMonsol() {
        return monsol;
    }

    public String getSolfec() {
        return solfec;
    }

    public String getSolfol() {
        return solfol;
    }
    public String getSolapl() {
        return solapl;
    }
    public String getSolpag() {
        return solpag;
    }
    public String getSolabo() {
        return solabo;
    }
    public String getStatus() {
        return status;
    }
}
