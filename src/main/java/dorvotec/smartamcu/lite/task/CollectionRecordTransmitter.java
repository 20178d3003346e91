/*
 * Runs one socket session with a tablet at a time. perform sets a running flag, then on a new
 * RxJava thread fetchDataFromTab waits a second, connects to the host on the data port, wraps the
 * socket streams in a line reader and an auto-flushing writer, and hands them to either the
 * GenericBC handler or DataTransferIO depending on the TAB_APK value. The result arrives on the UI
 * scheduler, where onComplete or onError clears the flag, calls the listener and then closes the
 * streams and socket kept in fields. setListener has to be called before perform, because both
 * callbacks use the listener without a null check.
 */
package dorvotec.smartamcu.lite.task;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.services.BaseForegroundService;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class CollectionRecordTransmitter {

    /**
     * Callbacks run on the UI scheduler after a session ends, and one of them fires for each
     * perform call that starts a session.
     */
    public interface CollectionListener {
        void OnCollectionComplete();
        void OnCollectionException(Throwable throwable);
    }

    /**
     * Set true by perform before the work is scheduled and set false in both observer callbacks,
     * so a second perform during a session only logs and returns.
     */
    private boolean isRunning = false;
    private String serverIp;
    private CollectionListener listener;
    private SchedulerProvider schedulerProvider;

    DataManager dataManager;
    CollectionRecordTransmitterForGenericBC collectionRecordTransmitterForGenericBC;
    DataTransferIO dataTransferIO;

    /**
     * The socket and streams are kept in fields so that closeAllSockets can release them from the
     * observer callbacks after fetchDataFromTab returns or throws.
     */
    private Socket socket = null;
    private InputStream input;
    private OutputStream output;

    public CollectionRecordTransmitter(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Closes the input, then the output, then the socket, and nulls each one, so a repeated call
     * does nothing. An exception is logged and skips the closes that come after it.
     */
    private void closeAllSockets() {
        Timber.d("closeAllSockets()");
        try {
            if (input != null) {
                input.close();
                input = null;
            }
            if (output != null) {
                output.close();
                output = null;
            }
            if (socket != null && !socket.isClosed()) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Runs on the worker thread. Any exception from connecting, from the handlers or from the
     * close calls propagates to onError.
     */
    private void fetchDataFromTab(BaseForegroundService.TAB_APK socketFor) throws Exception {
        Thread.sleep(1000);
        if (serverIp == null || serverIp.isEmpty()) {
            // A null or empty host falls back to the moolite.tabHost system property, or to
            // AMCU_DEFAULT_IP when that property is unset. The value is stored back in serverIp,
            // so later sessions reuse it until setHostIp changes it.
            serverIp = System.getProperty("moolite.tabHost", AppConstants.AMCU_DEFAULT_IP);
            Timber.d("Host ip is set to default %s", serverIp);
        } else {
            Timber.d("Host ip is received %s", serverIp);
        }

        socket = new Socket();
        socket.connect(new InetSocketAddress(serverIp, AppConstants.DATA_PORT), 60000);
        //If cannot connect in 60s, block will exit...
        socket.setSoTimeout(60000);
        //If the tab sends nothing for 60s, a read throws and the transfer ends the same way.

        input = socket.getInputStream();
        output = socket.getOutputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        // autoFlush makes each println reach the tablet at once, which the handlers'
        // send-then-read handshakes rely on.
        PrintWriter writer = new PrintWriter(output, true);

        Timber.d("TAB type is: %s", socketFor.name());
        // GENERIC_BC uses the injected CollectionRecordTransmitterForGenericBC, and every other
        // TAB_APK value goes to DataTransferIO.
        if(socketFor == BaseForegroundService.TAB_APK.GENERIC_BC){
            collectionRecordTransmitterForGenericBC.performReadWrite(reader, writer);
        } else {
            dataTransferIO.dataTransfer(reader, writer);
        }

        // The handlers leave their streams open for these calls to close. If a handler throws,
        // these calls are skipped and closeAllSockets in onError releases the socket instead.
        writer.flush();
        writer.close();
        reader.close();
    }

    private void setRunning(boolean running) {
        isRunning = running;
    }

    public boolean isRunning(){
        return isRunning;
    }

    public void perform(BaseForegroundService.TAB_APK socketFor) {
        if (!isRunning()) {
            Timber.i("Socket connection will be attempted...");
            setRunning(true);
            // fromAction turns any exception thrown by fetchDataFromTab, including a connect or
            // read timeout, into an onError call.
            Completable.fromAction(() -> fetchDataFromTab(socketFor))
                    .subscribeOn(schedulerProvider.newThread())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onComplete() {
                            // The flag is cleared first, then the listener is told, and the socket
                            // is released last.
                            setRunning(false);
                            Timber.d("onComplete");
                            CollectionRecordTransmitter.this.listener.OnCollectionComplete();
                            closeAllSockets();
                        }

                        @Override
                        public void onError(Throwable e) {
                            setRunning(false);
                            if (e != null) {
                                Timber.e("onError : %s", e.getMessage());
                                Timber.e(e);
                            }
                            CollectionRecordTransmitter.this.listener.OnCollectionException(e);
                            closeAllSockets();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            Timber.d("onSubscribe");
                        }
                    });
        } else {
            Timber.d("skipped...already in progress");
        }
    }

    /**
     * Takes effect on the next session. A null or empty value makes fetchDataFromTab pick the
     * fallback host.
     */
    public void setHostIp(String ip) {
        this.serverIp = ip;
    }

    public void setListener(CollectionListener listener) {
        this.listener = listener;
    }
}
