/*
 * Holds the details of one stored connection entry: host, port as text, user, note, clave, group,
 * three flags, rb, ultimaCone, and two integers, idRegistro and puertogra. The constructor and
 * setters only store what they are given; nothing here parses, checks or converts the values.
 */
package com.telvedex.mikrowinbox.pro.objetos;

public class Hosts {
    private String host;
    /**
     * The port is kept as text and puertogra as an int, and neither is derived from the other
     * here, so changing one leaves the other as it was.
     */
    private String puerto;
    private String usuario;
    private String note;
    private String clave;
    private String group;
    private boolean ssl;
    private boolean keep;
    private boolean anonymous;
    private String rb,ultimaCone;
    /**
     * Both ints are set only through the constructor or their setters; nothing in this class
     * computes them.
     */
    private int idRegistro,puertogra;

    /**
     * The parameter order differs from the field order. group comes after the three booleans, so
     * callers pass ssl, keep and anonymous before group, then rb, ultimaCone, idRegistro and
     * puertogra. Null strings are stored as given.
     */
    public Hosts(String host, String puerto, String usuario, String note, String clave, boolean ssl, boolean keep, boolean anonymous, String group, String rb, String ultimaCone, int idRegistro,int puertogra) {
        this.host = host;
        this.puerto = puerto;
        this.usuario = usuario;
        this.note = note;
        this.clave = clave;
        this.group = group;
        this.ssl=ssl;
        this.keep=keep;
        this.anonymous=anonymous;
        this.rb = rb;
        this.ultimaCone = ultimaCone;
        this.idRegistro = idRegistro;
        this.puertogra = puertogra;
    }

    public boolean isKeep() {
        return keep;
    }

    public void setKeep(boolean keep) {
        this.keep = keep;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public int getPuertogra() {
        return puertogra;
    }

    public void setPuertogra(int puertogra) {
        this.puertogra = puertogra;
    }

    public int getIdRegistro() {
        return idRegistro;
    }

    public void setIdRegistro(int idRegistro) {
        this.idRegistro = idRegistro;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public String getHost() {
        return host;
    }

    public String getPuerto() {
        return puerto;
    }

    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getRb() {
        return rb;
    }

    public void setRb(String rb) {
        this.rb = rb;
    }

    public String getUltimaCone() {
        return ultimaCone;
    }

    public void setUltimaCone(String ultimaCone) {
        this.ultimaCone = ultimaCone;
    }
}
