// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Stand-in for the projector the app drives over Wi-Fi, for tests and manual runs on one machine:
 * it listens on the loopback address only and speaks the app's device protocols there.
 * <ul>
 * <li>device link, TCP (30913 by default): version handshake, album, remote keys, text input,
 * deeplinks, images, app query, holiday records, screenshots, file upload and holiday download
 * (see LinkServer);</li>
 * <li>wall alignment, TCP (13145 by default; see WallServer);</li>
 * <li>discovery, UDP (30914 by default; see DiscoveryResponder);</li>
 * <li>screenshots over HTTP (any free port by default; see ScreenshotServer).</li>
 * </ul>
 * Replies are computed from what it was sent and what it holds. What it was sent is kept for
 * tests to read through the getters below (all thread-safe, returning copies).
 * <p>
 * In a test: {@code StandInDevice d = StandInDevice.start(new DeviceOptions().commandPort(0)); ...
 * d.close();}. From a shell: the main method, see README "Stand-in device".
 */
public class StandInDevice implements Closeable {
    private final DeviceOptions options;
    private final InetAddress host = InetAddress.getLoopbackAddress();
    private final File storageDir;
    private final boolean ownStorageDir;
    private final DeviceState state;
    private final ScheduledExecutorService timer;
    private ScreenshotServer screenshots;
    private LinkServer link;
    private WallServer wall;
    private DiscoveryResponder discovery;

    private StandInDevice(DeviceOptions options) throws IOException {
        this.options = options;
        if (options.getStorageDir() != null) {
            storageDir = options.getStorageDir();
            ownStorageDir = false;
        } else {
            storageDir = Files.createTempDirectory("standin-device").toFile();
            ownStorageDir = true;
        }
        state = new DeviceState(options, storageDir);
        timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "standin-keepalive");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Binds every port (127.0.0.1 only) and starts serving; throws if a port is taken. */
    public static StandInDevice start(DeviceOptions options) throws IOException {
        StandInDevice device = new StandInDevice(options);
        try {
            device.screenshots = new ScreenshotServer(device.host, options.getHttpPort(), options.getScreenshotColor());
            device.link = new LinkServer(device.host, device.state, options, device.screenshots, device.timer);
            device.wall = new WallServer(device.host, device.state, options);
            device.discovery = new DiscoveryResponder(device.host, device.state, options, device.link.getPort());
        } catch (IOException | RuntimeException e) {
            device.close();
            throw e;
        }
        device.link.start();
        device.wall.start();
        device.discovery.start();
        return device;
    }

    /** Stops every server, closes every connection and deletes its temp storage. */
    @Override
    public synchronized void close() {
        if (discovery != null) {
            discovery.close();
        }
        if (wall != null) {
            wall.close();
        }
        if (link != null) {
            link.close();
        }
        if (screenshots != null) {
            screenshots.close();
        }
        timer.shutdownNow();
        try {
            timer.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (ownStorageDir) {
            deleteTree(storageDir);
        }
    }

    private static void deleteTree(File dir) {
        try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            // left for the OS to clean up
        }
    }

    /** "127.0.0.1": the address every port is bound to. */
    public String getHost() {
        return host.getHostAddress();
    }

    public int getCommandPort() {
        return link.getPort();
    }

    public int getWallPort() {
        return wall.getPort();
    }

    public int getDiscoveryPort() {
        return discovery.getPort();
    }

    public int getHttpPort() {
        return screenshots.getPort();
    }

    public DeviceOptions getOptions() {
        return options;
    }

    public File getStorageDir() {
        return storageDir;
    }

    // ---- what it holds

    /** Album files it holds (uploaded without filePath "holiday"), in arrival order. */
    public List<StoredFile> getAlbumImages() {
        return state.getAlbumImages();
    }

    /** Holiday images it holds (uploaded with filePath "holiday"). */
    public List<StoredFile> getHolidayImages() {
        return state.getHolidayImages();
    }

    public List<HolidayRecord> getHolidayRecords() {
        return state.getHolidays();
    }

    /** Free space as reported in Version and Album: the freeSpace option less what it stores. */
    public long getFreeSpace() {
        return state.getFreeSpace();
    }

    /** Puts an album image in its store as if uploaded; returns its name (md5 hex). */
    public String addAlbumImage(byte[] content, String suffix) throws IOException {
        return addFile(content, suffix, "");
    }

    /** Puts a holiday image in its store as if uploaded with filePath "holiday"; returns its name. */
    public String addHolidayImage(byte[] content, String suffix) throws IOException {
        return addFile(content, suffix, "holiday");
    }

    /** Stores a holiday record as a SaveHolidayInfo would (id 0 = assign one); returns it as stored. */
    public HolidayRecord addHolidayRecord(HolidayRecord record) {
        return state.saveHoliday(record);
    }

    private String addFile(byte[] content, String suffix, String filePath) throws IOException {
        String name;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            name = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        File file = new File(state.dirFor(filePath), name);
        Files.write(file.toPath(), content);
        state.store(new StoredFile(name, content.length, 1, suffix, filePath, null, file));
        return name;
    }

    // ---- what it was sent

    /** Every type 1 and type 3 frame of the device link, in arrival order. */
    public List<LinkMessage> getMessages() {
        return state.getMessages();
    }

    /** The Version JSON of each handshake the app sent. */
    public List<String> getHandshakes() {
        return state.getHandshakes();
    }

    /** RemoteControl actions (key codes), in order. */
    public List<Integer> getKeys() {
        return state.getKeys();
    }

    /** VoiceCommand / IMECommand texts, in order. */
    public List<String> getTexts() {
        return state.getTexts();
    }

    /** DeeplinkInfo urls, in order. */
    public List<String> getDeeplinks() {
        return state.getDeeplinks();
    }

    /** Image names of each PlayImg. */
    public List<List<String>> getPlayRequests() {
        return state.getPlayRequests();
    }

    /** How many StopImg it got. */
    public int getStopRequests() {
        return state.getStopRequests();
    }

    /** Names of album images removed by DelImg. */
    public List<String> getDeletedImages() {
        return state.getDeletedImages();
    }

    /** Package names of each QueryAppInfo. */
    public List<String> getAppQueries() {
        return state.getAppQueries();
    }

    /** Holiday ids of each DisplayHolidayInfo (also unknown ids, which are answered success false). */
    public List<Long> getDisplayedHolidayIds() {
        return state.getDisplayedHolidays();
    }

    /** URL of each screenshot it took (RemoteControl action 2). */
    public List<String> getScreenshotUrls() {
        return state.getScreenshotUrls();
    }

    /** Names of uploads it did not keep: md5 of the bytes not the name, short, too long or too big. */
    public List<String> getRejectedUploads() {
        return state.getRejectedUploads();
    }

    /** Names asked for on a holiday connection that it does not hold. */
    public List<String> getMissingHolidayImages() {
        return state.getMissingHolidayImages();
    }

    /** Wall-alignment commands (action 41001), with the state it answered. */
    public List<WallCommand> getWallCommands() {
        return state.getWallCommands();
    }

    /** Every JSON message of the wall port, heartbeats included. */
    public List<String> getWallMessages() {
        return state.getWallMessages();
    }

    public int getWallHeartbeats() {
        return state.getWallHeartbeats();
    }

    public int getDiscoveryRequests() {
        return state.getDiscoveryRequests();
    }

    /**
     * Waits until the condition holds or the timeout passes; the condition is checked again after
     * every change to what it holds or recorded. Returns whether it holds.
     */
    public boolean await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        return state.await(condition, timeoutMillis);
    }

    /** Starts a stand-in device with "--name=value" options (see DeviceOptions) until killed. */
    public static void main(String[] args) throws Exception {
        StandInDevice device = start(DeviceOptions.fromArgs(args));
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            device.close();
            stopped.countDown();
        }));
        System.out.println("Stand-in device on " + device.getHost()
                + ": device link TCP " + device.getCommandPort()
                + ", wall alignment TCP " + device.getWallPort()
                + ", discovery UDP " + device.getDiscoveryPort()
                + ", screenshots HTTP " + device.getHttpPort()
                + "; model " + device.getOptions().getModel() + ", code " + device.getOptions().getCode()
                + ". Ctrl-C stops it.");
        stopped.await();
    }
}
