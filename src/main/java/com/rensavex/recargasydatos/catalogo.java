/*
 * Holds nine string fields for one catalog entry, set once in the constructor and read through
 * getters; the fields are package-private, and catalogoAdapter reads hoja directly.
 */
package com.rensavex.recargasydatos;

public class catalogo {
    String prdcve;
    String prdnom;
    String prdpre;
    String img;
    String hoja;
    String prdpad;
    String abuelo;
    String prdtip;
    String carrier;

    /**
     * Arguments are stored as given and in the same order, with no checks; the adapter later calls
     * equals on prdpad and hoja, so those two are expected to be non-null.
     */
    public catalogo(String prdcve, String prdnom, String prdpre, String img, String hoja, String prdpad, String abuelo, String prdtip, String carrier) {
        this.prdcve = prdcve;
        this.prdnom = prdnom;
        this.prdpre = prdpre;
        this.img = img;
        this.hoja = hoja;
        this.prdpad = prdpad;
        this.abuelo = abuelo;
        this.prdtip = prdtip;
        this.carrier = carrier;
    }

    public String getPrdcve() {
        return prdcve;
    }

    public String getPrdnom() {
        return prdnom;
    }

    public String getPrdpre() {
        return prdpre;
    }

    public String getImg() {
        return img;
    }

    public String getHoja() {
        return hoja;
    }

    public String getPrdpad() {
        return prdpad;
    }

    public String getAbuelo() {
        return abuelo;
    }

    public String getPrdtip() {
        return prdtip;
    }

    public String getCarrier() {
        return carrier;
    }
}
