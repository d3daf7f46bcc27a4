/*
 * Turns a list of string-keyed records into Files objects, one per record and in the same order,
 * each holding id, name, type, size and creation time as mutable strings. analizarFiles is the
 * only code that reads record keys; the constructor and setters store whatever they are given.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Files {
	private String creationtime;
	private String id;
	private String name;
	private String type;
	private String size;

	public Files(String id, String name, String type, String size, String creationtime) {
		super();
		this.id = id;
		this.name = name;
		this.type = type;
		this.size = size;
		this.creationtime= creationtime;
	}

	/**
	 * Never returns null, and an empty input gives an empty list. Every record must carry a .id
	 * entry, because its value is dereferenced without a null check.
	 */
	public static ArrayList<Files> analizarFiles(List<Map<String, String>> registros) {
		ArrayList<Files> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString().trim();
			// Absent optional keys become a single space rather than null. Present values are
			// trimmed, so " disk1 " becomes "disk1".
			String tname = r.get("name") == null ? " " : r.get("name").toString().trim();
			String ttype = r.get("type") == null ? " " : r.get("type").toString().trim();
			String tsize = r.get("size") == null ? " " : r.get("size").toString().trim();
			String tcreationtime = r.get("creation-time") == null ? " " : r.get("creation-time").toString().trim();	
			datos.add(new Files(tID, tname, ttype, tsize, tcreationtime));
		}
		return datos;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * @return the creationtime
	 */
	public String getCreationtime() {
		return creationtime;
	}

	/**
	 * @param creationtime
	 *            the creationtime to set
	 */
	public void setCreationtime(String creationtime) {
		this.creationtime = creationtime;
	}
	
	public String getAll() {
		// A missing creation-time keeps its placeholder space, so name "a.rsc" yields "a.rsc"
		// followed by two spaces.
		return name + " " + creationtime;
	}

}
