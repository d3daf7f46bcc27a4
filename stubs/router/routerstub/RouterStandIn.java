/*
 * Stand-in for a MikroTik RouterOS device's API service (TCP, default port 8728) and its MNDP
 * discovery answer, so the app can be run and tested here against 127.0.0.1. It is NOT a real
 * router: it keeps a plain in-memory table of records per menu path, made-up readings for the
 * monitors, and answers only on the loopback address. Only what the app sends through
 * me.legrange.mikrotik 3.0.7 is covered.
 *
 * Run on its own: java stubs/router/routerstub/RouterStandIn.java [PORT [USER [PASSWORD [DISCOVERY_UDP_PORT]]]]
 * (defaults 8728, admin, empty password, no discovery). Tests start it in-process:
 * new RouterStandIn(0, "admin", "").start(), getPort(), rows("/ip/address"), close().
 */
package routerstub;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntFunction;

public class RouterStandIn implements Closeable {

    private final String user, password;
    private final ServerSocket server;
    private final Map<String, List<Map<String, String>>> menus = new HashMap<>();
    private final List<Conn> clients = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private DatagramSocket discovery;
    private Thread acceptor;
    private int nextId = 1;

    public RouterStandIn(int port, String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        seed();
    }

    public static void main(String[] args) throws Exception {
        RouterStandIn r = new RouterStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8728,
                args.length > 1 ? args[1] : "admin", args.length > 2 ? args[2] : "").start();
        System.out.println("RouterOS API stand-in on 127.0.0.1:" + r.getPort() + ", user '" + r.user + "'");
        if (args.length > 3) System.out.println("Discovery on UDP 127.0.0.1:" + r.startDiscovery(Integer.parseInt(args[3])));
        Thread.sleep(Long.MAX_VALUE);
    }

    public RouterStandIn start() {
        acceptor = daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Conn c = new Conn(s);
                    clients.add(c);
                    daemon(c::run);
                } catch (IOException e) {
                    return;
                }
            }
        });
        return this;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Answers each 4-byte UDP request with one MNDP-style packet; 0 = any free port. Returns the bound port. */
    public synchronized int startDiscovery(int udpPort) throws IOException {
        DatagramSocket d = discovery = new DatagramSocket(udpPort, InetAddress.getLoopbackAddress());
        daemon(() -> {
            byte[] buf = new byte[64];
            while (!d.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    d.receive(p);
                    if (p.getLength() != 4) continue;
                    byte[] a = mndp();
                    d.send(new DatagramPacket(a, a.length, p.getSocketAddress()));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return d.getLocalPort();
    }

    @Override
    public synchronized void close() throws IOException {
        server.close();
        for (Conn c : clients) c.s.close();
        if (discovery != null) discovery.close();
        try {
            // The listening socket is only released once the accept thread has left accept().
            if (acceptor != null) acceptor.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Monitor streams still running, over all open connections. */
    public int openStreams() {
        int n = 0;
        for (Conn c : clients) n += c.streams.size();
        return n;
    }

    /** Copy of the records of one menu path, e.g. rows("/ip/address"). */
    public synchronized List<Map<String, String>> rows(String path) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> r : menus.getOrDefault(path, List.of())) l.add(new LinkedHashMap<>(r));
        return l;
    }

    // ---- device state ------------------------------------------------------------------------

    private Map<String, String> put(String path, boolean newId, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        if (newId) r.put(".id", "*" + Integer.toHexString(nextId++).toUpperCase());
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        menus.computeIfAbsent(path, k -> new ArrayList<>()).add(r);
        return r;
    }

    private void seed() {
        put("/system/identity", false, "name", "MikroTik");
        put("/system/resource", false, "uptime", "1d2h3m4s", "version", "6.41.3", "build-time", "Mar/08/2018 11:55:40",
                "free-memory", "41943040", "total-memory", "67108864", "cpu", "MIPS 74Kc V4.12", "cpu-count", "1",
                "cpu-frequency", "600", "cpu-load", "4", "free-hdd-space", "110100480", "total-hdd-space", "134217728",
                "architecture-name", "mipsbe", "board-name", "RB951Ui-2HnD", "platform", "MikroTik");
        put("/system/health", false, "voltage", "24.1", "temperature", "38", "cpu-temperature", "45",
                "active-fan", "main", "use-fan", "main", "fan-mode", "auto", "fan1-speed", "3200");
        put("/ip/dns", false, "servers", "192.168.88.254", "dynamic-servers", "", "allow-remote-requests", "true",
                "max-udp-packet-size", "4096", "cache-size", "2048", "cache-max-ttl", "1w", "cache-used", "24");
        for (int i = 1; i <= 3; i++) {
            String mac = "D4:CA:6D:1A:2B:3" + i;
            String id = put("/interface", true, "name", "ether" + i, "type", "ether", "mtu", "1500", "l2mtu", "1598",
                    "mac-address", mac, "running", "true", "slave", i > 1 ? "true" : "false", "dynamic", "false",
                    "disabled", "false").get(".id");
            put("/interface/ethernet", false, ".id", id, "name", "ether" + i, "mtu", "1500", "mac-address", mac,
                    "master-port", "none", "running", "true", "slave", i > 1 ? "true" : "false", "disabled", "false");
        }
        String id = put("/interface", true, "name", "wlan1", "type", "wlan", "mtu", "1500", "l2mtu", "1600",
                "mac-address", "D4:CA:6D:1A:2B:40", "running", "true", "slave", "true", "dynamic", "false",
                "disabled", "false").get(".id");
        put("/interface/wireless", false, ".id", id, "name", "wlan1", "mtu", "1500", "mac-address", "D4:CA:6D:1A:2B:40",
                "arp", "enabled", "interface-type", "Atheros AR9300", "mode", "ap-bridge", "ssid", "MikroTik",
                "frequency", "2412", "band", "2ghz-b/g/n", "channel-width", "20mhz", "wireless-protocol", "802.11",
                "security-profile", "default", "radio-name", "D4CA6D1A2B40", "tx-power-mode", "default",
                "running", "true", "disabled", "false");
        put("/interface/wireless/security-profiles", true, "name", "default", "mode", "none",
                "authentication-types", "", "unicast-ciphers", "aes-ccm", "group-ciphers", "aes-ccm");
        id = put("/interface", true, "name", "bridge1", "type", "bridge", "mtu", "auto", "l2mtu", "1598",
                "mac-address", "D4:CA:6D:1A:2B:31", "running", "true", "slave", "false", "dynamic", "false",
                "disabled", "false").get(".id");
        put("/interface/bridge", false, ".id", id, "name", "bridge1", "mtu", "auto", "actual-mtu", "1500",
                "l2mtu", "1598", "arp", "enabled", "mac-address", "D4:CA:6D:1A:2B:31", "protocol-mode", "rstp",
                "priority", "0x8000", "ageing-time", "5m", "running", "true", "disabled", "false");
        for (String p : new String[] {"ether2", "ether3", "wlan1"})
            put("/interface/bridge/port", true, "interface", p, "bridge", "bridge1", "path-cost", "10",
                    "inactive", "false", "dynamic", "false", "disabled", "false");
        put("/ip/address", true, "address", "192.168.88.1/24", "network", "192.168.88.0", "interface", "bridge1",
                "comment", "defconf", "invalid", "false", "dynamic", "false", "disabled", "false");
        put("/ip/pool", true, "name", "hs-pool-1", "ranges", "192.168.88.10-192.168.88.254");
        put("/ip/hotspot", true, "name", "hotspot1", "interface", "bridge1", "address-pool", "hs-pool-1",
                "profile", "hsprof1", "addresses-per-mac", "2", "invalid", "false", "disabled", "false");
        put("/ip/hotspot/profile", true, "name", "hsprof1", "dns-name", "", "html-directory", "hotspot", "rate-limit", "");
        put("/ip/hotspot/user/profile", true, "name", "default", "shared-users", "1", "rate-limit", "", "default", "true");
        put("/ip/firewall/address-list", true, "list", "allowed", "address", "192.168.88.2", "dynamic", "false",
                "disabled", "false");
        put("/ppp/profile", true, "name", "default", "local-address", "", "remote-address", "", "default", "true");
        put("/ppp/profile", true, "name", "default-encryption", "local-address", "", "remote-address", "", "default", "true");
        for (String[] q : new String[][] {{"default", "pfifo"}, {"default-small", "pfifo"}, {"ethernet-default", "pfifo"},
                {"wireless-default", "sfq"}, {"pcq-upload-default", "pcq"}, {"pcq-download-default", "pcq"}})
            put("/queue/type", true, "name", q[0], "kind", q[1], "default", "true");
        put("/system/script", true, "name", "hello", "owner", "admin", "policy", "read,write,test", "run-count", "0",
                "last-started", "", "source", ":log info hello", "invalid", "false");
        put("/file", true, "name", "auto-before-reset.backup", "type", "backup", "size", "14336",
                "creation-time", "jan/01/2018 00:00:10");
    }

    private static String now() {
        return new SimpleDateFormat("MMM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()).toLowerCase();
    }

    private synchronized Map<String, String> find(String path, String key, String value) {
        for (Map<String, String> r : menus.getOrDefault(path, List.of())) if (value != null && value.equals(r.get(key))) return r;
        return null;
    }

    /* MNDP reply: 4 header bytes, then TLVs (2-byte type, 2-byte length, value). The app's parser
       takes the first byte anywhere equal to a type code, so the MAC bytes avoid the codes 5, 7, 12
       and the identity, whose length may be anything, comes last. */
    private synchronized byte[] mndp() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(new byte[4]);
        String[] mac = find("/interface", "name", "ether1").get("mac-address").split(":");
        byte[] m = new byte[6];
        for (int i = 0; i < 6; i++) m[i] = (byte) Integer.parseInt(mac[i], 16);
        Map<String, String> res = menus.get("/system/resource").get(0);
        tlv(o, 1, m);
        tlv(o, 7, res.get("version").getBytes(StandardCharsets.UTF_8));
        tlv(o, 12, res.get("board-name").getBytes(StandardCharsets.UTF_8));
        tlv(o, 8, "MikroTik".getBytes(StandardCharsets.UTF_8));
        tlv(o, 16, "ether1".getBytes(StandardCharsets.UTF_8));
        tlv(o, 5, menus.get("/system/identity").get(0).get("name").getBytes(StandardCharsets.UTF_8));
        return o.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream o, int type, byte[] v) {
        o.write(0);
        o.write(type);
        o.write(v.length >> 8);
        o.write(v.length);
        o.writeBytes(v);
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "router-stand-in");
        t.setDaemon(true);
        t.start();
        return t;
    }

    private String num(int from, int to) {
        return String.valueOf(from + random.nextInt(to - from + 1));
    }

    // ---- one API connection ------------------------------------------------------------------

    private class Conn {
        final Socket s;
        final DataInputStream in;
        final OutputStream out;
        final Map<String, AtomicBoolean> streams = new ConcurrentHashMap<>();
        boolean loggedIn;

        Conn(Socket s) throws IOException {
            this.s = s;
            in = new DataInputStream(s.getInputStream());
            out = s.getOutputStream();
        }

        void run() {
            try {
                while (true) {
                    List<String> words = new ArrayList<>();
                    for (String w = word(); !w.isEmpty(); w = word()) words.add(w);
                    if (!words.isEmpty()) handle(words);
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                streams.values().forEach(f -> f.set(false));
                clients.remove(this);
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }

        String word() throws IOException {
            int b = in.readUnsignedByte(), len;
            if ((b & 0x80) == 0) len = b;
            else if ((b & 0xC0) == 0x80) len = (b & 0x3F) << 8 | in.readUnsignedByte();
            else if ((b & 0xE0) == 0xC0) len = (b & 0x1F) << 16 | in.readUnsignedShort();
            else if ((b & 0xF0) == 0xE0) len = (b & 0x0F) << 24 | in.readUnsignedByte() << 16 | in.readUnsignedShort();
            else len = in.readInt();
            byte[] d = new byte[len];
            in.readFully(d);
            return new String(d, StandardCharsets.UTF_8);
        }

        void write(String w) throws IOException {
            byte[] d = w.getBytes(StandardCharsets.UTF_8);
            int n = d.length;
            if (n < 0x80) out.write(n);
            else if (n < 0x4000) out.write(new byte[] {(byte) (n >> 8 | 0x80), (byte) n});
            else if (n < 0x200000) out.write(new byte[] {(byte) (n >> 16 | 0xC0), (byte) (n >> 8), (byte) n});
            else if (n < 0x10000000) out.write(new byte[] {(byte) (n >> 24 | 0xE0), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
            else out.write(new byte[] {(byte) 0xF0, (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
            out.write(d);
        }

        void send(String type, String tag, Map<String, String> attrs) throws IOException {
            synchronized (out) {
                write(type);
                for (Map.Entry<String, String> e : attrs.entrySet()) write("=" + e.getKey() + "=" + e.getValue());
                if (tag != null) write(".tag=" + tag);
                out.write(0);
                out.flush();
            }
        }

        void done(String tag) throws IOException {
            send("!done", tag, Map.of());
        }

        /** A failed command: !trap, then the !done the library waits for. */
        void trap(String tag, String message) throws IOException {
            synchronized (out) {
                send("!trap", tag, Map.of("message", message));
                done(tag);
            }
        }

        void handle(List<String> words) throws IOException {
            String cmd = words.get(0), tag = null;
            Map<String, String> a = new LinkedHashMap<>();
            List<String> query = new ArrayList<>();
            for (String w : words.subList(1, words.size())) {
                if (w.startsWith(".tag=")) tag = w.substring(5);
                else if (w.startsWith("?")) query.add(w.substring(1));
                else if (w.startsWith("=")) {
                    int i = w.indexOf('=', 1);
                    a.put(i < 0 ? w.substring(1) : w.substring(1, i), i < 0 ? "" : w.substring(i + 1));
                }
            }
            if (cmd.equals("/login")) {
                // A plain name and password are accepted in one /login, with no challenge step,
                // whatever version the seeded resource record reports.
                loggedIn = user.equals(a.get("name")) && password.equals(a.getOrDefault("password", ""));
                if (loggedIn) done(tag);
                else trap(tag, "invalid user name or password (6)");
                return;
            }
            if (!loggedIn) {
                trap(tag, "not logged in");
                return;
            }
            try {
                dispatch(cmd, tag, a, query);
            } catch (RuntimeException e) {
                trap(tag, "failure: " + e);
            }
        }

        void dispatch(String cmd, String tag, Map<String, String> a, List<String> query) throws IOException {
            switch (cmd) {
                case "/cancel" -> cancel(a.get("tag"), tag);
                // Unlike a real router, nothing restarts or stops: the command only answers !done
                // and the connection stays open.
                case "/system/reboot", "/system/shutdown" -> done(tag);
                case "/system/backup/save" -> {
                    synchronized (RouterStandIn.this) {
                        String name = a.getOrDefault("name", menus.get("/system/identity").get(0).get("name")) + ".backup";
                        menus.get("/file").removeIf(r -> name.equals(r.get("name")));
                        // Only a record with a fixed size and the current time is added; no backup
                        // content is written, unlike on a router.
                        put("/file", true, "name", name, "type", "backup", "size", "14336", "creation-time", now());
                    }
                    done(tag);
                }
                // Only checks that a backup-type file of that name exists; a real router would
                // restore it and reboot, while here no state changes.
                case "/system/backup/load" -> {
                    String n = a.getOrDefault("name", "");
                    Map<String, String> f = find("/file", "name", n.endsWith(".backup") ? n : n + ".backup");
                    if (f != null && "backup".equals(f.get("type"))) done(tag);
                    else trap(tag, "no such file");
                }
                // Only the run-count and last-started fields change; the script's source is never
                // executed, unlike on a router.
                case "/system/script/run" -> {
                    Map<String, String> r;
                    synchronized (RouterStandIn.this) {
                        r = find("/system/script", ".id", a.get(".id"));
                        if (r != null) {
                            r.put("run-count", String.valueOf(Integer.parseInt(r.getOrDefault("run-count", "0")) + 1));
                            r.put("last-started", now());
                        }
                    }
                    if (r == null) trap(tag, "no such item");
                    else done(tag);
                }
                // Monitors here ignore =once= and every other argument except those read below:
                // each streams until cancelled, where a real router answers once and ends with
                // !done when once is given.
                case "/system/resource/monitor" -> stream(tag, 0, n -> Map.of("cpu-used", num(2, 40),
                        "cpu-used-per-cpu", num(2, 40), "free-memory", "40960"));
                case "/interface/monitor-traffic" -> {
                    String name = a.get("interface");
                    if (find("/interface", "name", name) == null) trap(tag, "no such item");
                    else stream(tag, 0, n -> Map.of("name", name, "rx-bits-per-second", num(100000, 5000000),
                            "tx-bits-per-second", num(50000, 2000000), "rx-packets-per-second", num(10, 500),
                            "tx-packets-per-second", num(10, 300)));
                }
                case "/interface/wireless/monitor" -> {
                    Map<String, String> w = rows("/interface/wireless").stream()
                            .filter(r -> r.get(".id").equals(a.get(".id"))).findFirst().orElse(null);
                    if (w == null) trap(tag, "no such item");
                    else stream(tag, 0, n -> Map.ofEntries(Map.entry("status", "running-ap"),
                            Map.entry("ssid", w.get("ssid")), Map.entry("band", w.get("band")),
                            Map.entry("frequency", w.get("frequency")), Map.entry("noise-floor", "-110"),
                            Map.entry("signal-strength", num(-70, -50)), Map.entry("tx-signal-strength", num(-70, -50)),
                            Map.entry("signal-to-noise", num(40, 60)), Map.entry("tx-rate", "65Mbps-20MHz/1S/SGI"),
                            Map.entry("rx-rate", "54Mbps"), Map.entry("tx-ccq", num(70, 99)), Map.entry("rx-ccq", num(70, 99))));
                }
                // Nothing is sent on the network: every reply reports zero packet loss and a
                // random 1 to 9 ms time, even for an unreachable or empty address.
                case "/ping" -> stream(tag, Integer.parseInt(a.getOrDefault("count", "0")), n -> Map.of("seq", "" + n,
                        "host", a.getOrDefault("address", ""), "size", a.getOrDefault("size", "56"),
                        "ttl", a.getOrDefault("ttl", "64"), "time", num(1, 9) + "ms", "sent", "" + (n + 1),
                        "received", "" + (n + 1), "packet-loss", "0"));
                // The readings are made up around a fixed average; no traffic is generated, unlike
                // the real speed test.
                case "/tool/ping-speed" -> stream(tag, 0, n -> Map.of("current", num(90000000, 110000000),
                        "average", "100000000"));
                default -> menu(cmd, tag, a, query);
            }
        }

        /** print/getall/add/set/remove/enable/disable on the table of the command's menu path. */
        void menu(String cmd, String tag, Map<String, String> a, List<String> query) throws IOException {
            int k = cmd.lastIndexOf('/');
            String path = k > 0 ? cmd.substring(0, k) : "", verb = cmd.substring(k + 1);
            List<Map<String, String>> found = new ArrayList<>();
            String ret = null, error = null;
            synchronized (RouterStandIn.this) {
                // Any path is accepted and gets an empty table, so printing an unknown menu
                // returns no rows, where a real router traps on the unknown command.
                List<Map<String, String>> rows = menus.computeIfAbsent(path, x -> new ArrayList<>());
                String id = null;
                Map<String, String> r = null;
                if (List.of("set", "remove", "enable", "disable").contains(verb)) {
                    id = a.remove(".id");
                    r = find(path, ".id", id);
                    // A menu with one record and no .id (identity, health, dns) is set without an id.
                    if (id == null && verb.equals("set") && (rows.isEmpty() || !rows.get(0).containsKey(".id")))
                        r = rows.isEmpty() ? put(path, false) : rows.get(0);
                    if (r == null) error = "no such item";
                }
                if (error == null) switch (verb) {
                    case "print", "getall" -> {
                        String props = a.get(".proplist");
                        for (Map<String, String> row : rows) {
                            if (!matches(row, query)) continue;
                            Map<String, String> m = new LinkedHashMap<>(row);
                            if (props != null) m.keySet().retainAll(List.of(props.split(",")));
                            found.add(m);
                        }
                    }
                    case "add" -> {
                        Map<String, String> n = put(path, true, "disabled", "false", "dynamic", "false");
                        // Attributes are stored unchecked, so unknown or misspelt properties are
                        // kept as given, where a real router traps them.
                        n.putAll(a);
                        ret = n.get(".id");
                        // A PPP server binding is also the interface of type pptp-in, sstp-in, ... (same record)
                        if (path.matches("/interface/(pptp|sstp|l2tp|ovpn|pppoe)-server")) {
                            n.put("type", path.substring(11, path.length() - 7) + "-in");
                            menus.get("/interface").add(n);
                        }
                    }
                    case "set" -> r.putAll(a);
                    case "remove" -> {
                        rows.remove(r);
                        menus.get("/interface").remove(r);
                    }
                    case "enable", "disable" -> r.put("disabled", String.valueOf(verb.equals("disable")));
                    default -> error = "no such command";
                }
            }
            if (error != null) {
                trap(tag, error);
                return;
            }
            synchronized (out) {
                for (Map<String, String> m : found) send("!re", tag, m);
                send("!done", tag, ret == null ? Map.of() : Map.of("ret", ret));
            }
        }

        /** Query words as 3.0.7 sends them: "k=v" (equals), "k" (has), "#!", "#&", "#|"; all results ANDed. */
        boolean matches(Map<String, String> row, List<String> query) {
            // Only equality, presence and the #!, #&, #| operators are understood; words such as
            // <name=x, >name=x or -name are taken as plain keys, so they match no row.
            Deque<Boolean> st = new ArrayDeque<>();
            for (String q : query) {
                int i = q.indexOf('=');
                if (q.equals("#!")) st.push(!st.pop());
                else if (q.equals("#&")) st.push(st.pop() & st.pop());
                else if (q.equals("#|")) st.push(st.pop() | st.pop());
                else if (i < 0) st.push(row.containsKey(q));
                else st.push(q.substring(i + 1).equals(row.get(q.substring(0, i))));
            }
            return !st.contains(false);
        }

        /** One !re at once and then about every second until cancelled, or !done after count (0 = endless). */
        void stream(String tag, int count, IntFunction<Map<String, String>> next) {
            AtomicBoolean on = new AtomicBoolean(true);
            streams.put(tag, on);
            daemon(() -> {
                try {
                    for (int n = 0; count == 0 || n < count; n++) {
                        Map<String, String> m = next.apply(n);
                        synchronized (out) {
                            if (!on.get()) return;
                            send("!re", tag, m);
                        }
                        Thread.sleep(1000);
                    }
                    synchronized (out) {
                        if (streams.remove(tag) != null) done(tag);
                    }
                } catch (IOException | InterruptedException e) {
                    on.set(false);
                }
            });
        }

        /** /cancel =tag=X: X ends with !trap (category 2, interrupted) and !done, then the cancel's own !done. */
        void cancel(String target, String tag) throws IOException {
            synchronized (out) {
                // A /cancel without =tag= stops nothing here and only answers !done, while a real
                // router cancels every running command.
                AtomicBoolean on = target == null ? null : streams.remove(target);
                if (on != null) {
                    on.set(false);
                    send("!trap", target, Map.of("category", "2", "message", "interrupted"));
                    done(target);
                }
                done(tag);
            }
        }
    }
}
