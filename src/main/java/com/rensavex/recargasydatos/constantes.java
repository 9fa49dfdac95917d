/*
 * Groups the SOAP action, namespace and service host as instance fields.
 */
package com.rensavex.recargasydatos;

public class constantes {
    public String SOAPACTION = "urn:MisRecargas";
    public String NAMESPACE = "urn:MisRecargas";
    public String URL = "servicio.example";
}
