/*
 * Converts string-keyed records into HSIpBindings objects, one per record in input order. Each
 * object keeps MAC, server, comment, type, address, to-address and a disabled flag.
 * analizarHSIpBindings is the only reader of record keys and sets the defaults. After that the
 * objects are mutable holders, and getAll joins every text field except id into one string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSIpBindings {
	private String id;
	private String macAddress;
	private String server;
	private String comentario;
	private String type;
	private String address;
	private String toAddress;
	/**
	 * Parsed with Boolean.valueOf, so it is true only for "true" in any letter case.
	 */
	private boolean disabled;

	public HSIpBindings(String id, String macAddress, String server, String comentario, String type, String address,
			String toAddress, boolean disabled) {
		super();
		this.id = id;
		this.macAddress = macAddress;
		this.server = server;
		this.comentario = comentario;
		this.type = type;
		this.address = address;
		this.toAddress = toAddress; 
		this.disabled = disabled;
	}

	/**
	 * Returns an empty list for empty input. A record lacking .id throws NullPointerException and
	 * aborts the whole call. Present values, including .id, are trimmed.
	 */
	public static ArrayList<HSIpBindings> analizarHSIpBindings(List<Map<String, String>> registros) {
		
		ArrayList<HSIpBindings> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString().trim();
			String tMac = r.get("mac-address") == null ? " " : r.get("mac-address").toString().trim();
			// A missing server becomes "all"; a missing MAC or comment becomes a single space.
			String tSer = r.get("server") == null ? "all" : r.get("server").toString().trim();
			String tCom = r.get("comment") == null ? " " : r.get("comment").toString().trim();
			// A missing type becomes the empty string, not a space, so getAll shows an empty spot
			// between separators for it.
			String tType =  r.get("type") == null ? "" : r.get("type").toString().trim();
			String taddress =  r.get("address") == null ? " " : r.get("address").toString().trim();
			// A missing to-address becomes a single space, like address.
			String ttoaddress =  r.get("to-address") == null ? " " : r.get("to-address").toString().trim();
			// An absent key or any text other than "true", ignoring case, gives false.
			boolean tdisabled = r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled"));
			
			datos.add(new HSIpBindings(tID, tMac, tSer, tCom, tType, taddress, ttoaddress, tdisabled));
		}
		return datos;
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
	 * 
	 * @return the macAddress to get
	 * 
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @param macAddress
	 *            the macAddress to set
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @param server
	 *            the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return the comentario
	 */
	public String getComentario() {
		return comentario;
	}

	/**
	 * @param comentario
	 *            the comentario to set
	 */
	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}


	/**
	 * @return the disabled
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * @param disabled
	 *            the disabled to set
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * @return the toAddress
	 */
	public String getToAddress() {
		return toAddress;
	}

	/**
	 * @param toAddress the toAddress to set
	 */
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	
	public String getAll() {
		return macAddress + " " + address + " " + toAddress + " " + server + " " + type + " " + comentario;
	}
	
}
