package com.telvedex.mikrowinbox.pro.objetos;

/**
 * Holds only private fields with no constructor or accessors.
 */
public class DashboardObjeto {
    private String tipo;
    private String nombre;
    private Boolean seleccionado;

}
