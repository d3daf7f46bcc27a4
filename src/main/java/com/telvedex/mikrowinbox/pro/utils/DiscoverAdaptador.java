/*
 * Binds a list of DiscoverObjeto devices to RecyclerView rows from discover_item, showing IP, MAC,
 * identity, version and board name. The adapter keeps the list reference it is given, not a copy,
 * so getItemCount and onBindViewHolder read the list as it is when RecyclerView asks. Rows added
 * by the owner appear once the owner notifies the adapter.
 */
package com.telvedex.mikrowinbox.pro.utils;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.R;
import com.telvedex.mikrowinbox.pro.objetos.DiscoverObjeto;

import java.util.List;

/**
 * Rows of the discovered devices; it keeps the list it is given, which the receive thread fills.
 */
public class DiscoverAdaptador extends RecyclerView.Adapter<DiscoverAdaptador.Fila> {

    private List<DiscoverObjeto> datos;
    /**
     * Used only as the context for inflating rows.
     */
    private Activity contexto;

    public DiscoverAdaptador(List<DiscoverObjeto> datos, Activity contexto) {
        this.datos = datos;
        this.contexto = contexto;
    }

    /**
     * Looks up the five text views once per row view so binding does not search the layout again.
     */
    static class Fila extends RecyclerView.ViewHolder {
        TextView ip, mac, identity, version, board;

        Fila(View v) {
            super(v);
            ip = (TextView) v.findViewById(R.id.txtIpDiscover);
            mac = (TextView) v.findViewById(R.id.txtMacDiscover);
            identity = (TextView) v.findViewById(R.id.txtIdentityDiscover);
            version = (TextView) v.findViewById(R.id.txtVersionDiscover);
            board = (TextView) v.findViewById(R.id.txtBoardDiscover);
        }
    }

    @Override
    public Fila onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; attachToRoot is false because RecyclerView adds the
        // row itself.
        return new Fila(LayoutInflater.from(contexto).inflate(R.layout.discover_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Fila fila, int position) {
        DiscoverObjeto o = datos.get(position);
        fila.ip.setText(o.getIp());
        fila.mac.setText(o.getMac());
        fila.identity.setText(o.getIdentity());
        fila.version.setText(o.getVersion());
        fila.board.setText(o.getBoardname());
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count follows the shared list as it grows.
        return datos.size();
    }
}
