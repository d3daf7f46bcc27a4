/*
 * Converts raw property maps into channel entries that carry list, name, frequency, width, band
 * and extension-channel text plus a disabled flag, and renders a space-separated summary of them.
 * analizarWChannels trims each present value, puts a single space in place of each absent one and
 * passes the results in order to the constructor. The resulting objects are mutable holders whose
 * setters do no checking.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WChannels {

    /**
     * Every text field keeps the string read from the record; frequency and width are not parsed
     * into numbers.
     */
    private String id, comentario, list, name, frequency, width, band, extensionChannel;
    private boolean disabled;

    public WChannels(String id, String comentario, String list, String name, String frequency, String width, String band, String extensionChannel, boolean disabled) {
        this.id = id;
        this.comentario = comentario;
        this.list = list;
        this.name = name;
        this.frequency = frequency;
        this.width = width;
        this.band = band;
        this.extensionChannel = extensionChannel;
        this.disabled = disabled;
    }

    /**
     * Returns one entry per map, in input order. Each map must contain .id, because a missing one
     * makes get return null and toString throw NullPointerException.
     */
    public static ArrayList<WChannels> analizarWChannels(List<Map<String, String>> registros){
        ArrayList<WChannels> datos = new ArrayList<>();
        for (Map<String, String> registro : registros) {
            String tID = registro.get(".id").toString().trim(),
                    tCom = registro.get("comment") == null ? " " : registro.get("comment").toString().trim(),
                    tlist = registro.get("list") == null ? " " : registro.get("list").toString().trim(),
                    tname = registro.get("name") == null ? " " : registro.get("name").toString().trim(),
                    tfrequency = registro.get("frequency") == null ? " " : registro.get("frequency").toString().trim(),
                    twidth = registro.get("width") == null ? " " : registro.get("width").toString().trim(),
                    tband = registro.get("band") == null ? " " : registro.get("band").toString().trim(),
                    textensionChannel = registro.get("extension-channel") == null ? " " : registro.get("extension-channel").toString().trim();
            // True only when the untrimmed disabled value equals true in any letter case, and
            // false when absent. The variable holds the disabled state as read, so true means
            // disabled.
            boolean habilitado = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled")).booleanValue();

            datos.add(new WChannels(tID, tCom, tlist, tname, tfrequency, twidth, tband, textensionChannel, habilitado));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getExtensionChannel() {
        return extensionChannel;
    }

    public void setExtensionChannel(String extensionChannel) {
        this.extensionChannel = extensionChannel;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Joins list, name, frequency, width, band, extension channel and comment with single spaces,
     * skipping the id and the flag. Each absent field adds its placeholder space: a record with
     * only the name n gives two spaces, then n, then ten spaces.
     */
    public String getAll(){
        return list
                + " " + name
                + " " + frequency
                + " " + width
                + " " + band
                + " " + extensionChannel
                + " " + comentario;
    }
}
