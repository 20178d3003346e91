package peers.tablet;

// Stands in for the collection-centre tablet ("AMCU"/"tab"), which can't be had here.
// The tablet's Wi-Fi side: a TCP server on 127.0.0.1 (port 2023 by default, as the phone dials)
// that runs the COMMON session or the generic bill-counter session on each
// connection. Run as a program:
//   mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=peers.tablet.TabletServer \
//       -Dexec.args="[port] [COMMON|GENERIC_BC]"

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class TabletServer implements Closeable {

    public static final int DEFAULT_PORT = 2023;
    /** A session with no line from the phone for this long is dropped. */
    private static final int READ_TIMEOUT_MS = 120_000;

    public enum Mode { COMMON, GENERIC_BC }

    private final TabletState state;
    private final int requestedPort;
    private volatile Mode mode;
    private ServerSocket serverSocket;
    private int completed;
    private final List<Throwable> errors = new ArrayList<>();

    public TabletServer(TabletState state, Mode mode, int port) {
        this.state = state;
        this.mode = mode;
        this.requestedPort = port;
    }

    public TabletState state() {
        return state;
    }

    public Mode mode() {
        return mode;
    }

    /** Applies to connections accepted from now on. */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Binds 127.0.0.1:port (0 = any free port) and accepts on a daemon thread. */
    public synchronized TabletServer start() throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        serverSocket = ss;
        Thread acceptor = new Thread(() -> acceptLoop(ss), "tablet-accept-" + ss.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public synchronized int port() {
        return serverSocket == null ? requestedPort : serverSocket.getLocalPort();
    }

    private void acceptLoop(ServerSocket ss) {
        while (!ss.isClosed()) {
            Socket socket;
            try {
                socket = ss.accept();
            } catch (IOException e) {
                return; // closed
            }
            Mode m = mode;
            Thread t = new Thread(() -> serve(socket, m), "tablet-session");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket socket, Mode m) {
        Throwable failure = null;
        try (Socket s = socket) {
            s.setSoTimeout(READ_TIMEOUT_MS);
            if (m == Mode.GENERIC_BC) {
                new GenericBcSession(state).run(s.getInputStream(), s.getOutputStream());
            } else {
                new CommonSession(state).run(s.getInputStream(), s.getOutputStream());
            }
        } catch (Throwable e) {
            failure = e;
        }
        synchronized (this) {
            completed++;
            if (failure != null) {
                errors.add(failure);
            }
            notifyAll();
        }
    }

    /** Sessions that have ended (with or without an error). */
    public synchronized int completedSessions() {
        return completed;
    }

    /** Waits until at least n sessions have ended; false on timeout. */
    public synchronized boolean awaitSessions(int n, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (completed < n) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Why sessions ended abnormally (protocol errors, early close), in order. */
    public synchronized List<Throwable> errors() {
        return new ArrayList<>(errors);
    }

    @Override
    public synchronized void close() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Mode mode = args.length > 1 ? Mode.valueOf(args[1]) : Mode.COMMON;

        TabletState state = new TabletState();
        if (mode == Mode.GENERIC_BC) {
            state.subGroup = "GENERIC";
        }
        // Sample content so a manual run has something to hand over.
        state.addBatch("smartAMCU/collection_" + state.societyCode + ".dat", "SAMPLE-ENCDATA-0001", 2,
                Arrays.asList(UUID.randomUUID(), UUID.randomUUID()));
        ObjectNode farmer = Wire.JSON.createObjectNode();
        farmer.put("farmerId", "F001");
        farmer.put("name", "Sample Farmer");
        state.addUnsentFarmer(farmer);

        TabletServer server = new TabletServer(state, mode, port).start();
        System.out.println("Tablet stand-in serving the " + mode + " session on TCP 127.0.0.1:"
                + server.port());
        System.out.println(state);
        int done = 0;
        int errorsShown = 0;
        while (true) {
            if (server.awaitSessions(done + 1, 1000)) {
                done++;
                List<Throwable> errs = server.errors();
                System.out.println("session " + done + " ended"
                        + (errs.size() == errorsShown ? "" : "; " + errs.subList(errorsShown, errs.size())));
                errorsShown = errs.size();
                System.out.println(state);
            }
        }
    }
}
