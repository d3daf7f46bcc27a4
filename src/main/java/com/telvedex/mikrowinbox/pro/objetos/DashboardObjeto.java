package com.telvedex.mikrowinbox.pro.objetos;

/**
 * One row of the dashboard table as shown by Dashboard: its type (info, general, wifi, inter),
 * its name and whether the card is selected (activo).
 */
public class DashboardObjeto {
    private String tipo;
    private String nombre;
    private Boolean seleccionado;

    public DashboardObjeto(String tipo, String nombre, Boolean seleccionado) {
        this.tipo = tipo;
        this.nombre = nombre;
        this.seleccionado = seleccionado;
    }

    public String getTipo() {
        return tipo;
    }

    public String getNombre() {
        return nombre;
    }

    public Boolean getSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(Boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
}
