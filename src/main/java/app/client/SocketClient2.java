/*
 * Owns the app's link to one device as a process-wide singleton, with command, upload and holiday
 * connections that are all SocketClient instances on one Selector. A selector thread started by
 * start() runs each connection's connect task after every wake, then hands ready keys to the
 * connection attached to them. A heartbeat thread checks the command link every five seconds.
 * Callers must connect() before send() queues anything. File and holiday transfers build their
 * connections on PriorityExecutor and then wake the selector. Transfer callbacks are reposted as
 * SocketStats on EventBus, and server version and album events update the stored Device.
 */
package app.client;

import android.text.TextUtils;

import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.Album;
import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.Version;

import com.twmacinta.util.MD5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.socket.ConnectEvent;
import app.socket.SocketAttributes;
import app.socket.SocketStats;
import app.socket.VersionHolder;
import app.util.AppLog;
import app.util.Md5Utils;
import app.util.PriorityExecutor;

import java.io.File;
import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SocketClient2 implements Runnable, SocketClient.Listener {
    private static final String TAG = "ClientSocketMgr";
    private SocketClient commandConnection;
    private SocketClient uploadConnection;
    private SocketClient holidayConnection;
    private Selector selector;
    /**
     * This one thread object lasts for the singleton's lifetime and runs the select loop in run().
     */
    private Thread thread = new Thread(this, TAG);
    private boolean stopped;
    private Device device;
    private static SocketClient2 instance;
    private long startTime;
    private HeartbeatThread heartbeat;
    /**
     * Heads of the current upload batch, with names replaced by MD5 hashes. The list is cleared on
     * each new upload and by resetTransfer.
     */
    private ArrayList<FileHead> fileHeads;

    public interface ConnectListener {
        void onConnect(Version serverInfo);

        void onDisconnect();
    }

    public interface StringCallback {
        void onMessage(String str);
    }

    private SocketClient2() throws IOException {
        selector = Selector.open();
        // Registering lets the two @Subscribe methods receive VersionHolder and SocketAttributes
        // events. The check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void updateAlbum(Album album) {
        if (device != null && album != null) {
            // The freeSpace stored here is the value isSpaceInsufficient checks.
            device.albumCounts = album.getCount();
            device.freeSpace = album.getFreeSpace();
            device.serverAlbumThumbnails = album.getList();
            device.totalSpace = album.getTotalSpace();
            device.lightVersion = album.getLightVersion();
        }
    }
    public static SocketClient2 getInstance() {
        // Creation is double-checked under the class lock. If Selector.open fails, the exception
        // is printed, null is returned and the next call tries again.
        if (instance == null) {
            synchronized (SocketClient2.class) {
                if (instance == null) {
                    try {
                        instance = new SocketClient2();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    private void sendHolidays(ArrayList list) {
        // Any earlier holiday connection is closed first, so only one exists at a time.
        if (holidayConnection != null) {
            holidayConnection.close();
            holidayConnection = null;
        }

        Album album = new Album();
        // The album carries action code 1 and the file path holiday, together with the list to
        // send.
        album.setActionCode(1);
        album.setFilePath("holiday");
        album.setList(list);
        try {
            holidayConnection = new SocketClient(
                    3, device, selector, null);
            EmptySession session = new EmptySession(album);
            holidayConnection.enqueue(session);
            // Waking the selector makes run() call the new connection's connect task.
            selector.wakeup();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * upload files to device
     */
    private void uploadFiles(final ArrayList fileList) {
        // A new upload replaces any previous one, closing it first.
        if (uploadConnection != null) {
            uploadConnection.close();
            uploadConnection = null;
        }

        if (fileHeads == null) {
            fileHeads = new ArrayList<>();
        }
        fileHeads.clear();
        List<FileTransferTask> tasks = new ArrayList<>(fileList.size());
        for (Iterator it = fileList.iterator(); it.hasNext(); ) {
            FileHead fileHead = (FileHead) it.next();
            // On entry each head's name holds the local file path. The path is used to open the
            // file, and the name is then overwritten with the file's MD5 hex digest.
            File fileFile = new File(fileHead.getName());
            String fileMd5 = "";
            // The native MD5 library is used when it loads. Md5Utils is the fallback when it does
            // not load or yields nothing, as after an IOException.
            if (MD5.initNativeLibrary()) {
                try {
                    byte[] md5Result = MD5.getHash(fileFile);
                    fileMd5 = MD5.asHex(md5Result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(fileMd5)) {
                fileMd5 = Md5Utils.fileMd5(fileFile);
            }
            fileHead.setName(fileMd5);
            // The task keeps the local File, so sending still reads from the path after the head
            // is renamed. Its constructor also fills the suffix and size in this same head object.
            FileTransferTask fileInfo = new FileTransferTask(fileFile, fileHead);
            fileHeads.add(fileInfo.getItem());
            tasks.add(fileInfo);
        }
        try {
            // The upload connection is built from the tasks. Registering this object as listener
            // routes its progress to onBegin, onSentChunk, onSent and onFailed.
            this.uploadConnection = new SocketClient(
                    2, tasks, this.device, this.selector, null, null);
            this.uploadConnection.setListener(this);
            this.selector.wakeup();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void postProgress(int state, int errno, int tag, long completesize, long totalsize) {
        postEvent(state, errno, tag, completesize, totalsize, null);
    }

    /**
     * Packs the values into SocketStats fields as follows: state to errorCount, errno to
     * retryCount, tag to sendCount, completesize to startTime and totalsize to endTime. The stats
     * are then posted on EventBus.
     */
    private void postEvent(int state, int errno, int tag, long completesize, long totalsize, String errmsg) {
        SocketStats stats = new SocketStats();
        if (this.uploadConnection != null) {
            uploadConnection.getId();
        }
        stats.retryCount = errno;
        stats.startTime = completesize;
        stats.sendCount = tag;
        stats.endTime= totalsize;
        stats.errorCount = state;

        EventBus.getDefault().post(stats);

    }

    /**
     * Synchronized so that two callers cannot both start the selector thread. A missing or dead
     * heartbeat thread is replaced with a new one.
     */
    public synchronized void start() {
        if (!this.thread.isAlive()) {
            this.stopped = false;
            this.thread.start();
        }
        if (this.heartbeat == null || !this.heartbeat.isAlive()) {
            this.heartbeat = new HeartbeatThread();
            this.heartbeat.start();
        }
    }

    public void setSource(int from) {
        if (device != null) {
            device.setFrom(from);
        }
    }

    @Override
    public void onFailed(int errno, int tag, long completesize, long totalsize, String msg) {
        if (AppLog.enabled) {
            AppLog.debugTagged(TAG, "onError:" + msg);
        }
        // State 101 marks failure in the posted stats.
        postEvent(101, errno, tag, completesize, totalsize, msg);
    }

    /**
     *
     * @param totalsize total bytes
     */
    @Override
    public void onBegin(int tag, long totalsize) {
        if (AppLog.enabled) {
            AppLog.debugTagged(TAG, "onStart, totalBytes:" + totalsize);
        }
        // Posts state 1 with completesize 0 and errno 1, then records the time that onSent logs as
        // elapsed milliseconds.
        postProgress(1, 1, tag, 0, totalsize);
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSent(int errno, int tag, long completesize, long totalsize) {
        if (AppLog.enabled) {
            AppLog.debugTagged(TAG, "onComplete:" + (System.currentTimeMillis() - startTime));
        }
        // State 2 marks a finished send.
        postProgress(2, errno, tag, completesize, totalsize);
    }

    @Override
    public void onSentChunk(int errno, int tag, long completesize, long totalsize) {
        // This float ratio is used only for the log: 32768 of 131072 bytes gives 0.25. A totalsize
        // of 0 yields NaN or Infinity rather than an exception.
        float progress = (float) completesize * 1.0f / (float) totalsize;
        if (AppLog.enabled) {
            AppLog.debugTagged(TAG, "onProgressUpdate:" + progress);
        }
        // Chunk progress is posted with the same state 1 that onBegin uses.
        postProgress(1, errno, tag, completesize, totalsize);
    }

    public synchronized void disconnect() {
        // Does nothing unless connected, and the holiday connection is left open.
        if (isConnected()) {
            commandConnection.close();
            if (uploadConnection != null) {
                uploadConnection.close();
            }
            uploadConnection = null;
        }
    }

    public synchronized void connect(Device device) {
        // Runs only when not already connected. A stale command connection from an earlier attempt
        // is closed before the replacement is made.
        if (!isConnected()) {
            if (commandConnection != null) {
                commandConnection.close();
            }
            try {
                this.device = device;
                this.commandConnection = new SocketClient(1, device, this.selector, null);
                // The selector thread runs the connect task of commandConnection only: wake it once
                // the new connection is in place, or it may wake before and miss it.
                selector.wakeup();
            } catch (IOException e) {
                // Failure to create the connection is reported as a ConnectEvent instead of being
                // thrown.
                ConnectEvent event = new ConnectEvent(-1, false, true);
                EventBus.getDefault().post(event);
                if (AppLog.enabled) {
                    AppLog.debugTagged(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Same as connect(Device), except that the listener is handed to the command connection.
     */
    public synchronized void connect(Device device, ConnectListener listener) {
        if (!isConnected()) {
            if (commandConnection != null) {
                commandConnection.close();
            }
            try {
                this.device = device;
                this.commandConnection = new SocketClient(1, device, this.selector,
                        listener);
                selector.wakeup();
            } catch (IOException e) {
                ConnectEvent event = new ConnectEvent(-1, false, true);
                EventBus.getDefault().post(event);
                if (AppLog.enabled) {
                    AppLog.debugTagged(TAG, e.getMessage());
                }
            }
        }
    }

    public SocketClient getCommandConnection() {
        return commandConnection;
    }

    public Device getDevice() {
        return device;
    }

    @Subscribe
    public void onEvent(VersionHolder versionHolder) {
        // Stores the reported server version when a device is known, then asks for album info.
        // send drops the message when not connected.
        if (device != null) {
            device.setServerVersion(versionHolder.getVersion());
            if (AppLog.enabled) {
                AppLog.debugTagged(TAG, "Get server version info:" + versionHolder.getVersion());
            }
        }
        send(MessageFactory.albumMessage());
    }

    public SocketClient getUploadConnection() {
        return uploadConnection;
    }

    public ArrayList<FileHead> getFileHeads() {
        return fileHeads;
    }

    class HeartbeatThread extends Thread {
        public HeartbeatThread() {
            super("SocketHeart");
        }

        @Override
        public void run() {
            while (true) {
                try {
                    // An interrupt only cuts one sleep short; the loop never ends.
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // A link that reports connected but not alive counts as dropped, and so does
                    // any exception thrown by the check.
                    if (commandConnection != null && commandConnection.isConnected()
                            && !commandConnection.isAlive()) {
                        handleDisconnect();
                    }
                } catch (Exception e) {
                    if (AppLog.enabled) {
                        AppLog.debugTagged(TAG, e.getMessage());
                    }
                    handleDisconnect();
                }
            }
        }

        /**
         * close all connections and post a disconnect event
         */
        private void handleDisconnect() {
            if (commandConnection != null && commandConnection.isConnected()) {
                commandConnection.close();
            }
            // ConnectEvent(-1, false) is posted after the command connection is closed. Upload and
            // holiday connections only get requestClose.
            ConnectEvent disEvent = new ConnectEvent(-1, false);
            EventBus.getDefault().post(disEvent);
            if (uploadConnection != null && uploadConnection.isConnected()) {
                uploadConnection.requestClose();
            }
            if (holidayConnection != null && holidayConnection.isConnected()) {
                holidayConnection.requestClose();
            }
        }
    }

    public boolean isConnected() {
        // A device is needed as well as a live command connection, so send and connect treat a
        // missing device as disconnected.
        return commandConnection != null && commandConnection.isConnected() && device != null;
    }

    @Override
    public void run() {
        Iterator<SelectionKey> iterator = null;
        while (!stopped) {
            try {
                AppLog.debugTagged(TAG, "select()");
                // Blocks until a registered channel is ready or wakeup() is called. The connect
                // tasks below run after every wake, which is why each new connection is followed
                // by selector.wakeup().
                selector.select();
                if (commandConnection != null) {
                    commandConnection.runConnectTask();
                }
                // The field is read into a local once, because uploadFiles and resetTransfer on
                // other threads can set it to null between the check and the call.
                SocketClient upload = uploadConnection;
                if (upload != null) {
                    upload.runConnectTask();
                }
                if (holidayConnection != null) {
                    holidayConnection.runConnectTask();
                }
                // Each key is removed after handling; a key left in the selected set would be
                // handed out again after the next select.
                for (iterator = selector.selectedKeys().iterator(); iterator.hasNext(); iterator.remove()) {
                    SelectionKey key = (SelectionKey) iterator.next();
                    if (key.attachment() instanceof SocketClient) {
                        SocketClient connection = (SocketClient) key.attachment();
                        // When handleKey returns true, the connection is closed here.
                        if (connection.handleKey(key)) {
                            connection.close();
                        }
                    }
                }

            } catch (IOException e) {
                // An IOException ends only this pass, and the loop selects again.
                e.printStackTrace();
                continue;
            }
        }
        AppLog.debugTagged(TAG, "Client Socket close.");
    }

    /**
     * returns true when no device is known, or when storing the given size
     * would leave less than 300 MB of the device's free space
     *
     * @param size size in bytes
     */
    public boolean isSpaceInsufficient(long size) {
        if (device != null) {
            long freeSpace = device.freeSpace;
            // Unknown or unreported free space (0 or less) counts as enough. Example: with
            // 1,000,000,000 free, sending 600,000,000 leaves 400,000,000, which is above
            // 314,572,800 (300 MB), so the result is false. Sending 800,000,000 leaves
            // 200,000,000, so the result is true.
            if (freeSpace <= 0 || freeSpace - size >= 314572800L) {
                return false;
            }
        }
        return true;
    }

    /** Drops the upload and holiday connections, so that the next transfer starts afresh. */
    public synchronized void resetTransfer() {
        if (uploadConnection != null) {
            uploadConnection.close();
            uploadConnection = null;
        }
        if (holidayConnection != null) {
            holidayConnection.close();
            holidayConnection = null;
        }
        if (fileHeads != null) {
            fileHeads.clear();
        }
    }

    public void sendHolidayList(final ArrayList<FileHead> items) {
        // The request is skipped while a holiday transfer is still connected. Otherwise the
        // connection is built off the caller's thread.
        if (holidayConnection != null && holidayConnection.isConnected()) {
            return;
        }
        PriorityExecutor.getInstance().execute(() -> {
            sendHolidays(items);
        });
    }


    /**
     * Returns false without queuing when not connected. It is synchronized with connect and
     * disconnect, so the command connection cannot change mid-call.
     */
    public synchronized boolean send(EmptySession session) {
        if (isConnected()) {
            commandConnection.enqueue(session);
            return true;
        } else {
            return false;
        }
    }

    public void uploadFileList(final ArrayList<FileHead> fileList) {
        // Ignored while an upload is connected; the hashing in uploadFiles runs on
        // PriorityExecutor, not on the caller's thread.
        if (uploadConnection != null && uploadConnection.isConnected()) {
            return;
        }
        PriorityExecutor.getInstance().execute(() -> {
            uploadFiles(fileList);
        });
    }

    /**
     * update the device's album info when an album protocol arrives
     */
    @Subscribe
    public void onEvent(SocketAttributes attributes) {
        // FileTransferTask.close posts these events. Only Album items change the device; other
        // items are ignored here.
        BaseProtocol item = attributes.getAttrs();
        if (item instanceof Album) {
            if (AppLog.enabled) {
                AppLog.debugTagged(TAG, "update album info:" + item);
            }
            updateAlbum((Album) item);
        }
    }


}
