/*
 * Turns rows of string maps into Log entries holding id, time, topics and message, and joins the
 * last three into one line through getAll.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Log {

    private String id;
    private String time;
    private String topics;
    private String message;

    public Log(String id, String time, String topics, String message){
        this.id = id;
        this.time = time;
        this.topics = topics;
        this.message = message;
    }

    public static ArrayList<Log> analizarLog(List<Map<String, String>> rows){
        ArrayList<Log> datos = new ArrayList<>();
        String tID, ttime, ttopics, tmessage;
        for (Map<String, String> r : rows) {
            // A row without ".id" makes toString throw a NullPointerException and stops the parse.
            tID = r.get(".id").toString().trim();

            // Los tiempos de 8 caracteres (hh:mm:ss) llevan el prefijo "a"
            if (r.get("time") == null) {
                ttime = " ";
            } else if (r.get("time").toString().trim().length() == 8) {
                ttime = "a" + r.get("time").toString().trim();
            } else {
                ttime = r.get("time").toString().trim();
            }

            // Absent topics or message become a single space, so getAll can show runs of spaces.
            if (r.get("topics") == null) {ttopics = " ";} else {ttopics = r.get("topics").toString().trim();}
            if (r.get("message") == null) {tmessage = " ";} else {tmessage = r.get("message").toString().trim();}
            datos.add(new Log(tID, ttime, ttopics, tmessage));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Joins time, topics and message with single spaces and leaves out id; a missing topics key
     * leaves three spaces between time and message.
     */
    public String getAll(){
        return time + " " + topics + " " + message;
    }
}
