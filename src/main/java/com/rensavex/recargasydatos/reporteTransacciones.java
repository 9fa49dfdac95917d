/*
 * Holds one transaction's five strings, set once in the constructor and read through getters by
 * reporteAdapter, where rescod "0" marks success and trnfol fills the folio text.
 */
package com.rensavex.recargasydatos;

public class reporteTransacciones {

    String prdnom;
    String telnum;
    String trnfec;
    String rescod;
    String trnfol;

    public reporteTransacciones(String prdnom, String telnum, String trnfec, String rescod, String trnfol) {
        this.prdnom = prdnom;
        this.telnum = telnum;
        this.trnfec = trnfec;
        this.rescod = rescod;
        this.trnfol = trnfol;
    }

    public String getPrdnom() {
        return prdnom;
    }

    public String getTelnum() {
        return telnum;
    }

    public String getTrnfec() {
        return trnfec;
    }

    public String getRescod() {
        return rescod;
    }

    public String getTrnfol() {
        return trnfol;
    }
}
