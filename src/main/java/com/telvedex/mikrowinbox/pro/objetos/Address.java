/*
 * Turns a list of string-to-string rows, keyed by names such as ".id", "address" and "network",
 * into mutable Address records. analizarAddress builds one record per row, in row order. A missing
 * text field becomes a single space and a missing flag becomes false. getAll then joins the four
 * text fields into one string separated by spaces.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Address {
	private String id;
	private String address;
	private String interfa;
	private String comentario;
	private String network;
	private boolean dynamic;
	private boolean invalid;
	private boolean disabled;

	public Address(String id, String address, String interfa, String comentario, String network, boolean dynamic,
			boolean invalid, boolean disabled) {
		super();
		this.id = id;
		this.address = address;
		this.interfa = interfa;
		this.comentario = comentario;
		this.network = network;
		this.dynamic = dynamic;
		this.invalid = invalid;
		this.disabled = disabled;
	}

	public static ArrayList<Address> analizarAddress(List<Map<String, String>> rows) {

		ArrayList<Address> datos = new ArrayList<Address>();
		for (Map<String, String> row : rows) {
			// ".id" is read without a null check, so a row lacking it throws NullPointerException
			// and the whole list is lost.
			String tID = row.get(".id").toString().trim();
			String tadd, tInter, tCom, tNet;
			boolean tdynamic, tinvalid, tdisabled;

			// A missing key gives " ", not null or "". Parsed records therefore never show "null"
			// in getAll, and a test against "" will not match them.
			if (row.get("address") == null) {
				tadd = " ";
			} else {
				tadd = row.get("address").toString().trim();
			}
			if (row.get("interface") == null) {
				tInter = " ";
			} else {
				tInter = row.get("interface").toString().trim();
			}
			if (row.get("comment") == null) {
				tCom = " ";
			} else {
				tCom = row.get("comment").toString().trim();
			}
			if (row.get("network") == null) {
				tNet = " ";
			} else {
				tNet = row.get("network").toString().trim();
			}
			if (row.get("dynamic") == null) {
				tdynamic = false;
			} else {
				// Boolean.valueOf is true only for "true" in any letter case. "yes", "1" or an
				// untrimmed " true" all give false.
				tdynamic = Boolean.valueOf(row.get("dynamic"));
			}
			if (row.get("invalid") == null) {
				tinvalid = false;
			} else {
				tinvalid = Boolean.valueOf(row.get("invalid"));
			}
			if (row.get("disabled") == null) {
				tdisabled = false;
			} else {
				tdisabled = Boolean.valueOf(row.get("disabled"));
			}
			datos.add(new Address(tID, tadd, tInter, tCom, tNet, tdynamic, tinvalid, tdisabled));
		}
		return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getInterfa() {
		return interfa;
	}

	public void setInterfa(String interfa) {
		this.interfa = interfa;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	public boolean isInvalid() {
		return invalid;
	}

	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public String getAll() {
		return address + " " + interfa + " " + comentario + " " + network;
	}

}
