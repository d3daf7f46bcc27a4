/*
 * Finds devices on the local network over UDP and lists them in the activity's RecyclerView. The
 * constructor binds the adapter to the static list dataObjetos; inicializarBusqueda builds the
 * sender and receiver threads and opens the socket, receiveLoop turns replies into DiscoverObjeto
 * rows and posts them to the UI thread, and detenerDiscover ends the loop by closing the socket.
 * The continua flag and the socket are shared between the UI thread and the worker threads.
 */
package com.telvedex.mikrowinbox.pro.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telvedex.mikrowinbox.pro.R;
import com.telvedex.mikrowinbox.pro.objetos.DiscoverObjeto;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiscoverImple {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public DatagramSocket socket;
    public DatagramPacket broadcastPacket;

    Activity contexto;
    /**
     * Static and replaced by each new instance; the adapter holds this same list, and receiveLoop
     * adds to it only from runOnUiThread.
     */
    public static List<DiscoverObjeto> dataObjetos;

    Thread receiveThread;
    Thread sendThread;
    boolean continua = true;

    public DiscoverImple(Activity context) {
        this.contexto = context;

        dataObjetos = new ArrayList<>();

        mRecyclerView = (RecyclerView) contexto.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(contexto);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new DiscoverAdaptador(dataObjetos, contexto);
        mRecyclerView.setAdapter(mAdapter);

    }

    public void inicializarBusqueda() {
        // Fresh threads on every call because a Thread cannot be started twice; openSocketAndStart
        // needs them to exist before it runs.
        receiveThread = new Thread(new ReceiveUDP(this));
        sendThread = new Thread(new SendUDP(this));
        continua = true;

        openSocketAndStart();
    }

    private boolean isDuplicate(DiscoverObjeto objeto) {
        boolean found = false;

        for (Iterator<DiscoverObjeto> iter = dataObjetos.iterator(); iter.hasNext(); ) {
            DiscoverObjeto existente = iter.next();
            // Two entries are the same device when both the IP and the formatted MAC match,
            // ignoring case.
            if (existente.getIp().equalsIgnoreCase(objeto.getIp())
                    && existente.getFormattedMac().equalsIgnoreCase(objeto.getFormattedMac())) {
                found = true;
                break;
            }
        }

        return found;
    }

    public void openSocketAndStart() {
        try {
            // Bound to local port 5678; if that or the address lookup fails, the exception is only
            // printed and neither thread starts.
            socket = new DatagramSocket(5678);

            // Four zero bytes sent to the limited broadcast address on port 5678, unless the
            // settings discover.address and discover.port name another target.
            byte[] zeros = new byte[]{0, 0, 0, 0};

            broadcastPacket = new DatagramPacket(zeros, zeros.length, InetAddress.getByName(System.getProperty("discover.address", "255.255.255.255")), Integer.getInteger("discover.port", 5678));

            receiveThread.start();
            sendThread.start();

        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public void receiveLoop() {
        // Replies longer than 160 bytes are cut to this size by DatagramPacket.
        byte[] buffer = new byte[160];

        while (continua) {
            try {
                DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
                socket.receive(datagramPacket);
                datagramPacket.getData();

                DiscoverObjeto objeto = new DiscoverObjeto(datagramPacket);
                // Packets of 60 bytes or fewer are dropped even when DiscoverObjeto reports them
                // valid.
                if (objeto.isValid() && datagramPacket.getLength() > 60) {

                    contexto.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The duplicate check and the add run together on the UI thread, so
                            // two replies from one device add a single row.
                            if (!isDuplicate(objeto)) {
                                dataObjetos.add(objeto);
                                actualizarUI();
                            }
                        }
                    });
                }
            } catch (SocketException e) {
                // Simple close normal del socket
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void actualizarUI() {
        contexto.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemInserted(dataObjetos.size() - 1);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void detenerDiscover() {
        // Clearing continua first means the SocketException that close causes in a blocked receive
        // ends the loop instead of starting another pass.
        continua = false;
        if (receiveThread != null) {
            receiveThread.interrupt();
        }
        if (sendThread != null) {
            sendThread.interrupt();
        }
        if (socket != null) {
            socket.close();
        }
        broadcastPacket = null;
    }

}
