/*
 * Converts string-keyed records into HSHosts objects, one per record in input order, keeping MAC,
 * server, comment, address and three status markers. The parser fills in defaults: a space for
 * missing text and "all" for a missing server. It also reduces the bypassed, DHCP and authorized
 * flags to the letters "P", "H" and "A", or the empty string. After parsing each object is a
 * mutable holder searched or shown through getAll.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSHosts {
	private String id;
	private String macAddress;
	private String server;
	/**
	 * Filled from the comment key of each record.
	 */
	private String comentario;
	private String bypassed;
	private String address;
	private String DHCP;
	private String authorized;

	public HSHosts(String id, String macAddress, String server, String comentario, String bypassed, String address,
			String DHCP, String authorized) {
		super();
		this.id = id;
		this.macAddress = macAddress;
		this.server = server;
		this.comentario = comentario;
		this.bypassed = bypassed;
		this.address = address;
		this.DHCP = DHCP;
		this.authorized = authorized;
	}

	/**
	 * Empty input yields an empty list. A record without .id throws NullPointerException and
	 * aborts the whole call.
	 */
	public static ArrayList<HSHosts> analizarHSHosts(List<Map<String, String>> registros) {
		ArrayList<HSHosts> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString().trim();
			String tMac = r.get("mac-address") == null ? " " : r.get("mac-address").toString().trim();
			// A missing server becomes the literal "all", unlike other text fields, which fall
			// back to a single space.
			String tSer = r.get("server") == null ? "all" : r.get("server").toString().trim();
			String tCom = r.get("comment") == null ? " " : r.get("comment").toString().trim();
			// Only the exact trimmed text "true" turns into a letter; the comparison is
			// case-sensitive. For example, a bypassed value of " true " becomes "P", while "True"
			// becomes the empty string.
			String tbypassed =  r.get("bypassed") == null ? "" : r.get("bypassed").toString().trim().equals("true") ? "P" :"";
			// The DHCP key is read in upper case, and a true value becomes "H".
			String tDHCP = r.get("DHCP") == null ? "" : r.get("DHCP").toString().trim().equals("true") ? "H" : "";
			String tauthorized = r.get("authorized") == null ? "" : r.get("authorized").toString().trim().equals("true") ? "A" : "";
			// A missing address stays a single space, so getAll still puts a separator in its
			// place.
			String taddress = r.get("address") == null ? " " : r.get("address").toString().trim();
			
			datos.add(new HSHosts(tID, tMac, tSer, tCom, tbypassed, taddress, tDHCP, tauthorized));
		}
		return datos;
	}

	/**
	 * @return the bypassed
	 */
	public String getBypassed() {
		return bypassed;
	}

	/**
	 * @param bypassed
	 *            the bypassed to set
	 */
	public void setBypassed(String bypassed) {
		this.bypassed = bypassed;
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
	 * @return the dHCP
	 */
	public String getDHCP() {
		return DHCP;
	}

	/**
	 * @param dHCP
	 *            the DHCP to set
	 */
	public void setDHCP(String dHCP) {
		DHCP = dHCP;
	}

	/**
	 * @return the authorized
	 */
	public String getAuthorized() {
		return authorized;
	}

	/**
	 * @param authorized
	 *            the authorized to set
	 */
	public void setAuthorized(String authorized) {
		this.authorized = authorized;
	}
	
	public String getAll() {
		return macAddress + " " + address + " " + server + " " + comentario;
	}

}
