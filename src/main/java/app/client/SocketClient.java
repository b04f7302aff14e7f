/*
 * A non-blocking socket client for one device that sends queued tasks as framed JSON or file
 * chunks and turns incoming frames into EventBus events. The channel is registered with this
 * object as attachment, so the selector's owner calls runConnectTask once and then handleKey for
 * each ready key, which finishes the connect, reads and writes in that order. Outgoing tasks wait
 * in a FIFO queue and writePending sends them one at a time: a header frame from the task's item,
 * then 64 KiB content frames while bytes remain. Incoming frames build up in reader and are
 * dispatched by type and subtype; a file-head packet opens fileSession, which later content frames
 * fill. Mode 1 enqueues a version task once connected; mode 2 starts with a FileSendInfos summary,
 * reports progress through Listener and ends with a type-4 frame.
 */
package app.client;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.Album;
import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.DelHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.DelImg;
import cc.popin.aladdin.assistant.socket.protocol.DisplayHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.FileSendInfos;
import cc.popin.aladdin.assistant.socket.protocol.PlayImg;
import cc.popin.aladdin.assistant.socket.protocol.QueryAppInfo;
import cc.popin.aladdin.assistant.socket.protocol.RequestAlbumFile;
import cc.popin.aladdin.assistant.socket.protocol.RequestHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.Response;
import cc.popin.aladdin.assistant.socket.protocol.SaveHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.StopImg;
import cc.popin.aladdin.assistant.socket.protocol.Version;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import app.socket.ConnectEvent;
import app.socket.SocketAttributes;
import app.socket.StateFlag;
import app.socket.VersionHolder;

import app.common.UserIdManager;
import app.util.AppLog;
import app.util.NetworkUtils;
import app.util.StoragePaths;

public class SocketClient {

    /**
     * 发送事件回调接口
     */

    interface Listener{
        /**
         * Invoked only in mode 2 and only after setListener; arguments come from sentCount,
         * totalCount, the running sentSize and totalSize as kept by notifyListener.
         */
        void onBegin(int count,long size);
        void onSentChunk(int sent,int count,long sentByte,long totalByte);
        void onSent(int sent,int count,long sentByte,long totalByte);
        void onFailed(int sent,int count,long sentByte,long totalByte,String errMsg);
    }

    //ID
    private static final AtomicInteger idSequence = new AtomicInteger(1);

    /**
     * Shared by every instance both to serialize outgoing items and to parse incoming bodies; Gson
     * instances are thread-safe.
     */
    private static final Gson gson = new Gson();

    /**
     * Taken from idSequence with incrementAndGet on a counter that starts at 1, so the first
     * client gets 2; it tags every SocketAttributes and ConnectEvent this client posts.
     */
    private final int id;

    /**
     * Set to null by close once closing succeeds; isAlive checks for null before touching it.
     */
    private SocketChannel channel;

    private final Selector selector;

    //操作模式
    private final int mode;

    /**
     * Set true only when finishConnectIfNeeded completes the connect, and false again in close.
     */
    private boolean connected;

    /**
     * Outgoing tasks in FIFO order; enqueue and writePending touch it while holding this object's
     * monitor.
     */
    private final Queue<TransferTask> queue;

    //缓冲区
    private FrameBuffer writer = null;

    /**
     * Incoming frame under construction, created lazily by readPacket and kept across read events
     * until full; writer plays the same role for the outgoing frame.
     */
    private FrameBuffer reader = null;

    /**
     * Outgoing task in progress; when it is null or END the client counts as idle and writePending
     * polls the next task.
     */
    private TransferTask currentPacket = null;

    /**
     * Incoming file opened by the latest file-head packet; content frames that arrive while it is
     * null are dropped.
     */
    private TransferTask fileSession = null;

    /**
     * Bytes left in whichever transfer is active: set from the outgoing task's size in startPacket
     * or from the incoming file's size in handleFileHead, and reduced per chunk.
     */
    private long remainingBytes = 0;

    private SocketClient2.StringCallback fileCallback = null;

    /**
     * Receives onConnect with the peer's Version, and onDisconnect when a connect completes in a
     * mode other than 1.
     */
    private SocketClient2.ConnectListener connectCallback = null;

    private Listener listener;

    /**
     * Set by requestClose and reset by doConnect; after the closing frame it decides between
     * onFailed and onSent.
     */
    private boolean disconnectRequested;

    /**
     * Milliseconds of the last full incoming frame or completed connect; -1 until then; isAlive
     * treats the link as live for 10 s after it.
     */
    private long lastActivity = -1;

    /**
     * Counts outgoing tasks with nonzero size that have started, so the zero-size FileSendInfos
     * header is not counted and a file counts as soon as its header goes out.
     */
    private int sentCount;

    private int totalCount;

    private final Device device;

    /**
     * Sum of FileHead sizes of the given files, filled in only in mode 2.
     */
    private long totalSize;

    private long sentSize;

    /**
     * Deferred doConnect, run at most once by runConnectTask and discarded by close.
     */
    private Runnable connectTask;

    /**
     * Builds a client with no files and no file callback; in mode 2 the queue then holds only a
     * header with count 0 and size 0.
     */
    public SocketClient(int mode,Device device,Selector selector,SocketClient2.ConnectListener connectListener) throws IOException {
        this(mode,null,device,selector,connectListener,null);
    }


    /**
     * Opens the channel in non-blocking mode but neither registers nor connects it; that waits for
     * runConnectTask.
     */
    public SocketClient(int mode, List<FileTransferTask> list, Device device,Selector selector,final SocketClient2.ConnectListener connectCallback,SocketClient2.StringCallback fileCallback) throws IOException {
        id = idSequence.incrementAndGet();
        this.selector = selector;
        connected = false;
        this.fileCallback = fileCallback;
        this.connectCallback = connectCallback;
        disconnectRequested = false;
        channel = SocketChannel.open();
        channel.configureBlocking(false);
        queue = new LinkedList<>();
        this.mode = mode;
        this.sentCount = 0;
        this.totalCount = list != null ? list.size() : 0;
        this.device = device;
        this.totalSize = 0;
        this.sentSize = 0;
        // In mode 2 the first queued task announces the file count, total size and FileHead list,
        // so the peer learns what follows before any content.
        if(isSendMode()) {
            this.totalSize = totalSizeOf(list);
            FileSendInfos infos = new FileSendInfos();
            infos.setCount(this.totalCount);
            infos.setSize(this.totalSize);

            infos.setList(toFileHeads(list));
            queue.add(new EmptySession(infos));
        }

        // The files are queued in every mode, after the summary when there is one.
        if(list != null && !list.isEmpty()) {
            queue.addAll(list);
        }

        this.connectTask = () -> doConnect();
        // Wakes a blocked select so its owner gets a chance to run the new connect task.
        selector.wakeup();
    }

    /**
     * The result type is inferred from the caller, so a mismatch with the given Type shows up only
     * as a ClassCastException at the use site.
     */
    public static <T> T parseJson(String json, Type type){
        return gson.fromJson(json,type);
    }

    public static <T> T parseBuffer(ByteBuffer buffer,Type type){
        // Decodes the whole backing array as UTF-8, ignoring position and limit, so the array must
        // hold exactly the JSON body.
        String jsonData = new String(buffer.array(), Charset.forName ("UTF-8"));
        return parseJson(jsonData,type);
    }


    /**
     * Malformed JSON becomes an IOException, so it reaches handleKey's catch just like a socket
     * error.
     */
    private static <T> T parseBody(FrameBuffer buffer, Type type) throws IOException {
        try {
            return parseBuffer(buffer.getBuffer(), type);
        }catch (JsonSyntaxException e){
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Reads whatever bytes are available into reader and acts only once the frame is complete;
     * returns true only for a complete type-4 frame.
     */
    private boolean readPacket() throws IOException {
        if(reader== null) reader = new FrameBuffer();
        reader.readFrom(channel);
        boolean isEndFrame = false;
        // A partial frame leaves reader in place and returns false; the next readable event
        // continues filling it.
        if(reader.isFull()) {
            lastActivity = System.currentTimeMillis();

            switch (reader.getType()) {
                case 3:
                    // A version reply is both posted as a VersionHolder and handed to
                    // connectCallback.
                    Version version = parseBody(reader, new TypeToken<Version>() {
                    }.getType());
                    if (AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleAccess:" + reader.toLogString(gson.toJson(version)));
                    EventBus.getDefault().post(new VersionHolder(version));
                    if(connectCallback!=null){
                        connectCallback.onConnect(version);
                    }
                    break;
                case 2:
                    if (fileSession != null)
                        handleFileContent();
                    break;
                case 1:
                    dispatchPacket();
                    break;
                case 0:
                    if (AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "heartbeat");
                    break;
            }
            // A type-4 frame has no handler in the switch; it only makes this method return true.
            if(reader.getType() == 4)
                isEndFrame = true;
            // Dropping the finished frame lets the next call allocate a fresh one.
            reader = null;

        }
        return isEndFrame;
    }

    private void postEvent(BaseProtocol protocol){
        EventBus.getDefault().post(new SocketAttributes(id, protocol));
    }

    /**
     * Registering an already registered channel replaces its interest set and attachment, so this
     * switches write interest on or off.
     */
    private void updateInterest(boolean interesStateWrite) throws Exception {
        if(interesStateWrite){
            channel.register(selector, SelectionKey.OP_READ | SelectionKey.OP_WRITE,this);
        }else {
            channel.register(selector, SelectionKey.OP_READ,this);
        }
    }

    /**
     * Reads up to 65536 bytes per frame; for a 150000-byte file whose reads fill the buffer,
     * remainingBytes goes 84464, then 18928, then 0, and the task ends after the third chunk.
     */
    private void continueTransfer() throws IOException {
        byte[] buffer = new byte[1<< 16];
        int readCount = currentPacket.read(buffer);

        writer = new FrameBuffer(2, buffer, readCount);
        remainingBytes -= readCount;

        notifyListener((byte) 2,readCount);

        // END makes isIdle true, so the next writePending takes the next task from the queue.
        if (remainingBytes <= 0) {
            currentPacket.close();
            currentPacket.setStatus(TransferTask.TransferState.END);
        }
    }

    private void doNothing(){}
    /**
     * Frame type follows the task class (VersionTask 3, NullTransferTask 0, anything else 1), the
     * subtype comes from packetType, and the body is the item as UTF-8 JSON, or none when the item
     * is null.
     */
    private void startPacket() throws IOException{
        int type;
        if (currentPacket instanceof VersionTask) {
            type = 3;
        }else if(currentPacket instanceof NullTransferTask){
            type = 0;
        }else
            type = 1;

        byte[] content = (currentPacket.getItem()!= null ? gson.toJson(currentPacket.getItem()).getBytes(Charset.forName ("UTF-8")) : null);
        writer = new FrameBuffer(type,packetType(currentPacket),content);

        long size = currentPacket.getSize();
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "sendPacket:" + writer.toLogString(gson.toJson(currentPacket.getItem())));
        // A task with content opens for reading and waits in TRANFER for continueTransfer; a task
        // without content ends right after its header.
        if(size != 0){
            sentCount++;
            currentPacket.open(TransferTask.AccessMode.Read);
            currentPacket.setStatus(TransferTask.TransferState.TRANFER);
            remainingBytes = size;
        }else
            currentPacket.setStatus(TransferTask.TransferState.END);

    }
    /**
     * Each call writes from at most one frame, building it first when none is pending; the frame
     * is dropped only once fully written, so a partial write resumes on the next writable event.
     */
    private synchronized void writePending() throws IOException {
        if(writer == null){
            if(isIdle() && queue.size() == 0){
                // Only mode 2 ends the session with a closing frame; other modes just stop
                // listening for writability.
                if(isSendMode()){
                    // queue drained: send the closing frame
                    writer = new FrameBuffer(4);
                    try {
                        // wait releases this object's monitor for up to 1 s, so synchronized calls
                        // such as enqueue can run meanwhile, and a disconnectRequested set in that
                        // time turns the report into onFailed.
                        synchronized (this) {
                            this.wait(1 * 1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(disconnectRequested){
                        notifyListener((byte) 4,"Socket disconnect.");
                    }else
                        notifyListener((byte) 3);
                }else {
                    try {
                        // A connected socket is almost always writable, so write interest stays on
                        // only while there is something to send.
                        updateInterest(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }else if(isIdle()){
                currentPacket = queue.poll();
                if(currentPacket == null) {
                    try {
                        updateInterest(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }

            // A task already in TRANFER skips the header and sends its next chunk.
            if(currentPacket.getStatus() == TransferTask.TransferState.BEGIN)
                startPacket();
            else if(currentPacket.getStatus() == TransferTask.TransferState.TRANFER){
                continueTransfer();
            }
        }

        if (writer != null) {
            channel.write(writer.getBuffer());
            if (writer.isFull()) {
                writer = null;
            }
        }
    }
    private boolean isIdle(){
        return currentPacket == null || currentPacket.getStatus() == TransferTask.TransferState.END;
    }
    /**
     * Returns null rather than an empty list for null or empty input; each item must be a
     * FileHead.
     */
    private  List<FileHead> toFileHeads(List<FileTransferTask> source){
        List<FileHead> items = null;
        if(source!= null && !source.isEmpty()){
            items = new ArrayList<>(source.size());
            for(FileTransferTask session : source){
                items.add((FileHead)session.getItem());
            }
        }
        return items;
    }

    /**
     * Uses the item's getJsonType as subtype, or 0 when the item is not a BaseProtocol.
     */
    public static int packetType(TransferTask packet){
        return packet.getItem() != null && packet.getItem() instanceof BaseProtocol ?((BaseProtocol)packet.getItem()).getJsonType() : 0;
    }

    /**
     * Two files of 1000 and 2500 bytes give 3500; null or empty input gives 0.
     */
    private long totalSizeOf(List<FileTransferTask> tasks){
        long size = 0;
        if(tasks!= null && !tasks.isEmpty()) {
            for(FileTransferTask task: tasks){
                size += ((FileHead)task.getItem()).getSize();
            }
        }
        return size;
    }

    /**
     * This and the handlers below parse the body into one protocol type and post it as
     * SocketAttributes tagged with this client's id.
     */
    private void handleAlbumAction() throws IOException {
        Album album = parseBody(reader, new TypeToken<Album>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleAlbumAction:" + reader.toLogString(gson.toJson(album)));
        postEvent(album);
    }

    private void handleAppInfoAction() throws IOException {
        QueryAppInfo appInfo = parseBody(reader, new TypeToken<QueryAppInfo>() {
        }.getType());
        if(AppLog.enabled)AppLog.debugTagged("ClientSocketChannel", "handleAppInfoAction:" + reader.toLogString(gson.toJson(appInfo)));
        postEvent(appInfo);
    }

    /**
     * Only the connectable event completes the connect; write interest is requested only if tasks
     * were queued before connecting, as the mode-2 summary always is.
     */
    private void finishConnectIfNeeded(SelectionKey key) throws Exception {
        if(key.isConnectable()) {
            if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "selectionKey:connect");
            channel.finishConnect();
            lastActivity = System.currentTimeMillis();
            connected = true;
            updateInterest(!queue.isEmpty());
            if (isAccessMode()) {
                EventBus.getDefault().post(new ConnectEvent(id, true));
                // enqueue turns write interest back on, so the version task goes out even when the
                // queue was empty a moment ago.
                enqueue(MessageFactory.versionTask(UserIdManager.getUserId(AladdinScreenApp.getInstance())));
            }else{
                if(connectCallback!=null){
                    connectCallback.onDisconnect();
                }
            }
        }
    }
    /**
     * The frame type is read before writePending, which may drop the frame once written; true
     * means the closing frame was being written in this call, fully or not.
     */
    private boolean onWritable(SelectionKey key) throws IOException {
        if(key.isWritable()){
            boolean isMapPacket = writer != null && writer.getType() == 4;
            writePending();
            return  isMapPacket;
        }
        return false;
    }

    /**
     * Values other than 1 and 2 make neither check true, so such a client sends no version and
     * reports no progress.
     */
    private boolean isAccessMode(){
        return mode == 1;
    }

    private boolean isSendMode(){
        return mode == 2;
    }

    /**
     * Registers for OP_CONNECT before calling connect so its completion is selected; with a null
     * device nothing connects, yet onBegin is still reported.
     */
    private void doConnect(){
        String failure = null;
        if (device != null) {
            try {
                if(NetworkUtils.isNetworkAvailable(AladdinScreenApp.getInstance())){
                    channel.register(selector, SelectionKey.OP_CONNECT,SocketClient.this);
                    channel.connect(new InetSocketAddress(device.getHost(),device.getPort()));
                }else
                    failure = "Network unavailable.";
                if(AppLog.enabled) AppLog.info("ClientSocketMgr", "SocketChannel connect.");
            } catch (Exception e) {
                // Posting with the extra true flag marks a failure during connect, unlike the
                // plain false posted by handleKey.
                EventBus.getDefault().post(new ConnectEvent(id, false,true));
                failure = e.getMessage() != null ? e.getMessage() : "Socket connect failed.";
                e.printStackTrace();
            }
        }
        disconnectRequested = false;
        // onBegin always comes first, so a failure is reported as onBegin followed by onFailed.
        notifyListener((byte) 1);
        if(failure != null)
            notifyListener((byte) 4,failure);
    }

    /**
     * Each head replaces fileSession; a zero-size file is neither opened nor given a byte count.
     */
    private void handleFileHead() throws IOException {

        FileHead fileHead = parseBody(reader, new TypeToken<FileHead>() {
        }.getType());

        fileSession = new FileTransferTask(StoragePaths.getSubDir(fileHead.getFilePath()),fileHead,true);
        long size = fileSession.getSize();
        if(size != 0) {
            fileSession.open(TransferTask.AccessMode.Write);
            remainingBytes = size;
        }
        if(AppLog.enabled){
            AppLog.debugTagged("ClientSocketChannel", "handleFileHead:" + reader.toLogString(gson.toJson(fileHead)));
        }
    }


    /**
     * Each content frame is written in full and its capacity subtracted; a 100000-byte file
     * arriving as 65536 and 34464 bytes leaves 34464, then 0, which closes the file, posts a
     * StateFlag with state 1 and passes the path to fileCallback.
     */
    private void handleFileContent() throws IOException {

        fileSession.setStatus(TransferTask.TransferState.TRANFER);
        fileSession.write(reader.getBuffer().array());

        int writeSize = reader.getBuffer().capacity();
        remainingBytes -= writeSize;

        if(AppLog.enabled){
            AppLog.debugTagged("ClientSocketChannel", "handleFileContent:" + reader.toLogString(String.valueOf(remainingBytes)));
        }


        if (remainingBytes <= 0) {
            fileSession.close();
            fileSession.setStatus(TransferTask.TransferState.END);

            StateFlag flag = new StateFlag();
            flag.setState(1);
            EventBus.getDefault().post(flag);

            if (fileCallback != null) {
                fileCallback.onMessage(((FileTransferTask)fileSession).getPath());
            }
            if(AppLog.enabled){
                AppLog.debugTagged("ClientSocketChannel", "handleFileContent complete.");
            }
        }
    }

    private void handleRequestAlbumFileAction() throws IOException {
        RequestAlbumFile requestAlbumFile = (RequestAlbumFile) parseBody(reader, new TypeToken<RequestAlbumFile>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleRequestAlbumFileAction:" + reader.toLogString(gson.toJson(requestAlbumFile)));
        postEvent(requestAlbumFile);
    }

    private void handlePlayImageAction() throws IOException {
        PlayImg playImg = (PlayImg) parseBody(reader, new TypeToken<PlayImg>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handlePlayImageAction:" + reader.toLogString(gson.toJson(playImg)));
        postEvent(playImg);
    }

    private void handleStopImageAction() throws IOException {
        StopImg stopImg = parseBody(reader, new TypeToken<StopImg>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleStopImageAction:" + reader.toLogString(gson.toJson(stopImg)));
        postEvent(stopImg);
    }

    private void handleDelImageAction() throws IOException {
        DelImg delImg = parseBody(reader, new TypeToken<DelImg>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleDelImageAction:" + reader.toLogString(gson.toJson(delImg)));
        postEvent(delImg);
    }

    private void handleResponse() throws IOException {
        Response response = parseBody(reader, new TypeToken<Response>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleResponse:" + reader.toLogString(gson.toJson(response)));
        postEvent(response);
    }

    /**
     * A body that fails to parse is replaced with a default RequestHolidayInfo, so the event is
     * posted either way; the save handler below does the same.
     */
    private void handleRequestHolidayInfoAction() {
        RequestHolidayInfo holidayInfoAction;
        try {
            holidayInfoAction = parseBody(reader, new TypeToken<RequestHolidayInfo>() {
            }.getType());
        }catch (Exception e){
            holidayInfoAction = new RequestHolidayInfo();
        }
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleRequestHolidayInfoAction:" + reader.toLogString(gson.toJson(holidayInfoAction)));
        postEvent(holidayInfoAction);
    }

    private void handleSaveHolidayInfoAction() {
        SaveHolidayInfo saveBirthdayImageAction;
        try {
            saveBirthdayImageAction = parseBody(reader, new TypeToken<SaveHolidayInfo>() {
            }.getType());
        }catch (Exception e){
            saveBirthdayImageAction = new SaveHolidayInfo();
        }
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleSaveHolidayInfoAction:" + reader.toLogString(gson.toJson(saveBirthdayImageAction)));
        postEvent(saveBirthdayImageAction);
    }

    private void handleDelBirthdayImageAction() throws IOException {
        DelHolidayInfo delBirthdayImageAction = parseBody(reader, new TypeToken<DelHolidayInfo>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleDelBirthdayImageAction:" + reader.toLogString(gson.toJson(delBirthdayImageAction)));
        postEvent(delBirthdayImageAction);
    }

    private void handleDisplayHolidayInfoAction() throws IOException {
        DisplayHolidayInfo displayHolidayInfoAction = parseBody(reader, new TypeToken<DisplayHolidayInfo>() {
        }.getType());
        if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "handleDisplayHolidayInfoAction:" + reader.toLogString(gson.toJson(displayHolidayInfoAction)));
        postEvent(displayHolidayInfoAction);
    }

    private boolean readIfReadable(SelectionKey key) throws IOException {
        if(key.isReadable()) return readPacket();
        return false;
    }


    /**
     * Subtype 1 opens an incoming file, 7 is ignored on purpose, and an unknown subtype is only
     * logged.
     */
    private void dispatchPacket() throws IOException {
        switch (reader.getSubtype()) {
            case 1:
                handleFileHead();
                break;
            case 2:
                handleAlbumAction();
                break;
            case 16:
                handleAppInfoAction();
                break;

            case 3:
                handleRequestAlbumFileAction();
                break;
            case 4:
                handlePlayImageAction();
                break;
            case 7:
                doNothing();
                break;
            case 5:
                handleStopImageAction();

                break;
            case 6:
                handleDelImageAction();
                break;

            case 120:
                handleResponse();
                break;
            case 12:
                handleRequestHolidayInfoAction();
                break;
            case 13:
                handleSaveHolidayInfoAction();
                break;
            case 11:
                handleDelBirthdayImageAction();
                break;
            case 14:
                handleDisplayHolidayInfoAction();
                break;
            default:
                if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "unexpected packet");
        }
    }

    // state: 1 begin, 2 chunk sent, 3 all sent, 4 failed
    private void notifyListener(byte state,Object ...objects){
        // Outside mode 2, or before setListener, every notification is dropped.
        if(!isSendMode() || this.listener == null)
            return;
        switch (state){
            case 1:
                this.sentSize = 0;
                this.listener.onBegin(this.totalCount,this.totalSize);
                break;
            case 2:
                // The chunk size arrives boxed as an Integer and is unboxed by the cast.
                if(objects != null && objects.length > 0)
                    this.sentSize += (int)objects[0];
                this.listener.onSentChunk(this.sentCount,this.totalCount,this.sentSize,this.totalSize);
                break;
            case 3:
                this.listener.onSent(this.sentCount,this.totalCount,this.sentSize,this.totalSize);
                break;
            case 4:
                // A failure reported without a message reaches onFailed as an empty string.
                String errMsg = "";
                if(objects!= null && objects.length > 0)
                    errMsg = (String) objects[0];
                this.listener.onFailed(this.sentCount,this.totalCount,this.sentSize,this.totalSize,errMsg);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Turns write interest on before queuing and then wakes the selector, so a select already
     * blocked on the old interest set sees the new work; a null task is ignored.
     */
    public synchronized void enqueue(TransferTask task){
        if(task != null) {
            try {
                updateInterest(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            queue.add(task);
            selector.wakeup();
        }
    }

    /**
     * True while the channel is connected and the last incoming frame is under 10 s old;
     * lastActivity 12 s ago gives false and queues nothing, otherwise an empty task is queued
     * whenever the queue is empty so something keeps being sent.
     */
    public boolean isAlive(){
        if(channel != null && channel.isConnected()){
            if((System.currentTimeMillis() - lastActivity <  10 * 1000)){
                if(queue.isEmpty())
                    enqueue(MessageFactory.emptyTask());
                return true;
            }
        }
        return false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFileCallback(SocketClient2.StringCallback fileCallback) {
        this.fileCallback = fileCallback;
    }

    /**
     * The flag is set before closing so a pending mode-2 completion reports onFailed with "Socket
     * disconnect." rather than onSent.
     */
    void requestClose(){
        this.disconnectRequested = true;
        this.close();
    }

    /**
     * Closes both the outgoing and the incoming task and cancels a connect not yet run; queued
     * tasks stay in the queue.
     */
    public void close(){
        if(channel != null) {
            try {
                channel.close();
                channel = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(AppLog.enabled) AppLog.info("ClientSocketMgr", "SocketChannel close.");
        closeTask(currentPacket);
        closeTask(fileSession);
        connectTask = null;
        connected = false;
    }

    /**
     * Exceptions are only printed, so a failure on one task does not stop close from closing the
     * other.
     */
    private static void closeTask(TransferTask task){
        if(task == null) return;
        try {
            task.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the task after running it makes later calls do nothing.
     */
    public void runConnectTask(){
        if(connectTask!= null){
            connectTask.run();
            connectTask = null;
        }
    }

    /**
     * Returns true when a closing frame was read or was being written, and also when an exception
     * occurred after it was reported; otherwise false, and a read closing frame skips writing in
     * that call.
     */
    public boolean handleKey(SelectionKey selectionKey) {
        boolean result = true;
        try {
            finishConnectIfNeeded(selectionKey);
            boolean readResult = readIfReadable(selectionKey);
            if (!readResult && onWritable(selectionKey))
                return result;
            result = readResult;
        }catch (Exception e){
            if(AppLog.enabled) AppLog.debugTagged("ClientSocketChannel", "Exception:" + e.getMessage());
            if(isSendMode())
                notifyListener((byte) 4,e.getMessage());
            else if (isAccessMode())
                EventBus.getDefault().post(new ConnectEvent(id, false));
        }
        return result;
    }

    public int getId() {
        return id;
    }
}
