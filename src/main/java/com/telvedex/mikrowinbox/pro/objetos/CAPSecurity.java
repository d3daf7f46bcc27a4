/*
 * Builds CAPSecurity objects from rows of attribute maps via the static analizarCAPSecurity, one
 * per row in input order, reading keys such as "authentication-types", "group-encryption" and
 * "tls-certificate". Each row's ".id" is required. Every other field falls back to a single space,
 * so objects made by the parser carry no nulls. Values are kept as the row's text with no parsing
 * or validation beyond trimming. getAll joins seven fields, passphrase included, into one
 * space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPSecurity {
    private String id;
    private String name;
    private String comment;
    private String authenticationtypes;
    private String encryption;
    private String groupencryption;
    private String passphrase;
    private String eapmethods;
    private String tlsmode;
    private String tlscertificate;

    public CAPSecurity(String id, String name, String comment, String authenticationtypes, String encryption, String groupencryption, String passphrase, String eapmethods, String tlsmode, String tlscertificate) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.authenticationtypes = authenticationtypes;
        this.encryption = encryption;
        this.groupencryption = groupencryption;
        this.passphrase = passphrase;
        this.eapmethods = eapmethods;
        this.tlsmode = tlsmode;
        this.tlscertificate = tlscertificate;
    }

    //Función para analizar y obtener las configuraciones de seguridad CAPsMAN de MikroTik
    public static ArrayList<CAPSecurity> analizarCAPSecurity(List<Map<String, String>> registros) {
        // A fresh list is built on each call, and empty input gives an empty list.
        ArrayList<CAPSecurity> datos = new ArrayList<>();

        for (Map<String, String> fila : registros) {
            // A missing ".id" makes get return null, and the toString call then throws
            // NullPointerException, ending the whole call.
            String tID = fila.get(".id").toString().trim();
            // Absent keys map to an untrimmed " ", while present ones are trimmed. So a missing
            // comment reads " ", while a comment of "  main " reads "main".
            String tname = fila.get("name") == null ? " " : fila.get("name").toString().trim();
            String tcomment = fila.get("comment") == null ? " " : fila.get("comment").toString().trim();
            String tauthenticationtypes = fila.get("authentication-types") == null ? " " : fila.get("authentication-types").toString().trim();
            String tencryption = fila.get("encryption") == null ? " " : fila.get("encryption").toString().trim();
            String tgroupencryption = fila.get("group-encryption") == null ? " " : fila.get("group-encryption").toString().trim();
            // The passphrase is trimmed like every other value, so any leading or trailing spaces
            // in the row's text are dropped before storage.
            String tpassphrase = fila.get("passphrase") == null ? " " : fila.get("passphrase").toString().trim();
            String teapmethods = fila.get("eap-methods") == null ? " " : fila.get("eap-methods").toString().trim();
            String ttlsmode = fila.get("tls-mode") == null ? " " : fila.get("tls-mode").toString().trim();
            String ttlscertificate = fila.get("tls-certificate") == null ? " " : fila.get("tls-certificate").toString().trim();

            // There are ten String parameters in a fixed order, so a swapped pair would compile
            // and put values in the wrong fields.
            datos.add(new CAPSecurity(tID, tname, tcomment, tauthenticationtypes, tencryption, tgroupencryption, tpassphrase, teapmethods, ttlsmode, ttlscertificate));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAuthenticationtypes() {
        return authenticationtypes;
    }

    public void setAuthenticationtypes(String authenticationtypes) {
        this.authenticationtypes = authenticationtypes;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getGroupencryption() {
        return groupencryption;
    }

    public void setGroupencryption(String groupencryption) {
        this.groupencryption = groupencryption;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getEapmethods() {
        return eapmethods;
    }

    public void setEapmethods(String eapmethods) {
        this.eapmethods = eapmethods;
    }

    public String getTlsmode() {
        return tlsmode;
    }

    public void setTlsmode(String tlsmode) {
        this.tlsmode = tlsmode;
    }

    public String getTlscertificate() {
        return tlscertificate;
    }

    public void setTlscertificate(String tlscertificate) {
        this.tlscertificate = tlscertificate;
    }

    /**
     * Leaves out id, tlsmode and tlscertificate. When the comment came from the " " default, the
     * result ends in two spaces: the separator plus the default.
     */
    public String getAll() {
        return name + " " + authenticationtypes + " " + encryption + " " + groupencryption + " " + passphrase + " " + eapmethods + " " + comment;
    }
}
