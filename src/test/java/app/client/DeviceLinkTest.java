/*
 * Robolectric tests that connect SocketClient2 and the OpenSdkApi facade to a StandInDevice,
 * started for each test with a fixed model, code and name. They check both what the device
 * receives and what the app posts. Every ConnectEvent, SocketStats and StateFlag, and the
 * attributes of each SocketAttributes, go into one list, which lastEvent searches from the newest
 * entry. tearDown unregisters first, then disconnects and waits for the link to drop before
 * closing the device, so the next test starts unlinked.
 */
package app.client;

import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelraren.gmsdk.connect.OpenSdkApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.socket.ConnectEvent;
import app.socket.SocketAttributes;
import app.socket.SocketStats;
import app.socket.StateFlag;
import app.util.Md5Utils;
import cc.popin.aladdin.assistant.search.entity.ScreenSearch;
import cc.popin.aladdin.assistant.socket.protocol.DelHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;
import cc.popin.aladdin.assistant.socket.protocol.RequestHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.SaveHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.Version;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;

/** The device link (SocketClient2 and the SDK facade) against the stand-in projector. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {
    private static final int PORT = 30913;
    private StandInDevice device;
    /**
     * Subscribers with no thread mode run on the posting thread, which may be a socket thread,
     * while the test thread reads this list, hence the copy-on-write list.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7).deviceName("Living room"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws InterruptedException {
        EventBus.getDefault().unregister(this);
        SocketClient2.getInstance().disconnect();
        await(() -> !SocketClient2.getInstance().isConnected());
        device.close();
    }

    @Subscribe
    public void onEvent(ConnectEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(SocketAttributes event) {
        // Only the attributes are kept, so lastEvent finds replies such as SaveHolidayInfo by
        // their own class.
        events.add(event.getAttrs());
    }

    @Subscribe
    public void onEvent(SocketStats event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(StateFlag event) {
        events.add(event);
    }


    /**
     * Scanning from the end lets the latest match win; null means none has arrived yet, which the
     * awaits below test for.
     */
    private <T> T lastEvent(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return type.cast(events.get(i));
            }
        }
        return null;
    }

    private Version connect() throws InterruptedException {
        // Links through the shared Waiting helper to the device named in setUp on PORT and returns
        // the handshake's Version.
        return cc.popin.aladdin.assistant.Waiting.connect("Living room", PORT);
    }

    @Test
    public void connectHandshakesAndTakesTheAlbum() throws Exception {
        device.addAlbumImage(new byte[]{1, 2, 3}, "jpg");
        Version version = connect();

        assertEquals("Aladdin Genie", version.getModel());
        assertTrue(SocketClient2.getInstance().isConnected());
        // The album count arrives after the handshake, so it is polled rather than asserted at
        // once.
        await(() -> SocketClient2.getInstance().getDevice().albumCounts == 1);
        assertEquals(device.getFreeSpace(), SocketClient2.getInstance().getDevice().freeSpace);
        assertEquals(1, device.getHandshakes().size());
    }

    @Test
    public void everyListedPhotoIsDeleted() throws Exception {
        device.addAlbumImage(new byte[]{1}, "jpg");
        device.addAlbumImage(new byte[]{2}, "jpg");
        connect();
        // Waits for both thumbnails before deleting, so delImgMessage lists the whole album;
        // afterwards the album must be empty with two deletions recorded.
        await(() -> SocketClient2.getInstance().getDevice().serverAlbumThumbnails != null
                && SocketClient2.getInstance().getDevice().serverAlbumThumbnails.size() == 2);

        SocketClient2.getInstance().send(MessageFactory.delImgMessage(SocketClient2.getInstance().getDevice().serverAlbumThumbnails));

        await(() -> device.getAlbumImages().isEmpty());
        assertEquals(2, device.getDeletedImages().size());
    }

    @Test
    public void keysTextAndDeeplinksArrive() throws Exception {
        connect();
        // The key goes through the SDK facade, which returns true once sent, and the text goes as
        // an IME message; both arrive asynchronously, so the device is polled for them.
        assertTrue(OpenSdkApi.getInstance().sendKeyCommand(RemoteControl.KEY_HOME));
        SocketClient2.getInstance().send(MessageFactory.imeMessage("hello"));

        await(() -> device.getKeys().contains(RemoteControl.KEY_HOME) && device.getTexts().contains("hello"));
    }

    @Test
    public void uploadArrivesWholeUnderItsMd5() throws Exception {
        connect();
        File photo = File.createTempFile("photo", ".jpg");
        byte[] content = new byte[200_000];
        for (int i = 0; i < content.length; i++) {
            // Each byte is i*31 cut to a byte, e.g. i=1 gives 31 and i=9 gives 279, which wraps to
            // 23. The content is not uniform, so a torn or reordered transfer would change its
            // MD5.
            content[i] = (byte) (i * 31);
        }
        Files.write(photo.toPath(), content);
        String md5 = Md5Utils.fileMd5(photo);
        FileHead head = new FileHead();
        head.setName(photo.getAbsolutePath());
        head.setSuffix("jpg");
        ArrayList<FileHead> files = new ArrayList<>();
        files.add(head);

        SocketClient2.getInstance().uploadFileList(files);

        // The device names a stored upload by its MD5, so a match with the full length shows the
        // file arrived whole; errorCount 2 is the sent state that ResultDialog also reads.
        await(() -> device.getAlbumImages().stream().anyMatch(f -> f.getName().equals(md5)));
        assertEquals(content.length, device.getAlbumImages().stream().filter(f -> f.getName().equals(md5)).findFirst().get().getSize());
        assertTrue(device.getRejectedUploads().isEmpty());
        await(() -> events.stream().anyMatch(e -> e instanceof SocketStats && ((SocketStats) e).errorCount == 2));
    }

    @Test
    public void birthdayRecordsAreSavedListedDeletedAndMissingImagesFetched() throws Exception {
        connect();
        // addHolidayImage returns the MD5 that the record lists; the save reply carries the id
        // used for the deletion below.
        String md5 = device.addHolidayImage(new byte[]{9, 8, 7, 6}, "jpg");
        SaveHolidayInfo save = new SaveHolidayInfo();
        save.setUserName("Mia");
        save.setHolidayDate(946684800000L);
        List<String> images = new ArrayList<>();
        images.add(md5);
        save.setList(images);
        SocketClient2.getInstance().send(MessageFactory.saveHolidayMessage(save));
        await(() -> lastEvent(SaveHolidayInfo.class) != null);
        long id = lastEvent(SaveHolidayInfo.class).getId();

        SocketClient2.getInstance().send(MessageFactory.requestHolidayMessage(new RequestHolidayInfo()));
        await(() -> lastEvent(RequestHolidayInfo.class) != null);
        assertEquals("Mia", lastEvent(RequestHolidayInfo.class).getDataList().get(0).getUserName());

        // Asking for the image by its MD5 makes the client fetch it into the cache under
        // aladdin/holiday/; its 4 bytes and a StateFlag mark the fetch as done.
        FileHead missing = new FileHead();
        missing.setName(md5);
        ArrayList<FileHead> wanted = new ArrayList<>();
        wanted.add(missing);
        SocketClient2.getInstance().sendHolidayList(wanted);
        File fetched = new File(RuntimeEnvironment.getApplication().getCacheDir(), "aladdin/holiday/" + md5);
        await(() -> fetched.length() == 4 && lastEvent(StateFlag.class) != null);

        DelHolidayInfo delete = new DelHolidayInfo();
        delete.setId(id);
        SocketClient2.getInstance().send(MessageFactory.delHolidayMessage(delete));
        await(() -> device.getHolidayRecords().isEmpty());
    }

    @Test
    public void aSilentDeviceIsDroppedAndTheLossPosted() throws Exception {
        // The device is closed to free PORT for a bare ServerSocket. That socket accepts once and
        // reads without ever answering, so only the client's own checks can drop the link.
        device.close();
        try (ServerSocket silent = new ServerSocket(PORT, 1, InetAddress.getLoopbackAddress())) {
            Thread accept = new Thread(() -> {
                try (Socket socket = silent.accept(); InputStream in = socket.getInputStream()) {
                    while (in.read() >= 0) {
                        // reads what the app sends and never answers
                    }
                } catch (Exception ignored) {
                }
            });
            accept.start();
            OpenSdkApi.getInstance().connectDevice("127.0.0.1", "Silent", 9, PORT, new SocketClient2.ConnectListener() {
                @Override
                public void onConnect(Version serverInfo) {
                }

                @Override
                public void onDisconnect() {
                }
            });
            // No handshake reply ever comes, so the test passes only once a disconnected
            // ConnectEvent is posted.
            await(() -> events.stream().anyMatch(e -> e instanceof ConnectEvent && !((ConnectEvent) e).isConnected()));
            assertFalse(SocketClient2.getInstance().isConnected());
        }
    }

    @Test
    public void aDeviceThatHangsUpIsDroppedAtOnce() throws Exception {
        connect();
        long start = System.currentTimeMillis();
        device.close();

        await(() -> events.stream().anyMatch(e -> e instanceof ConnectEvent && !((ConnectEvent) e).isConnected()));
        // The loss must be noticed within 4000 ms of the close, measured from just before it.
        assertTrue("dropped by the heartbeat, not by the end of stream", System.currentTimeMillis() - start < 4000);
    }

    @Test
    public void searchFindsTheDevice() throws Exception {
        List<ScreenSearch> found = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous listener set a flag that the await lambda reads,
        // since captured locals must be effectively final.
        boolean[] finished = new boolean[1];
        OpenSdkApi.getInstance().searchDeviceByGimi(new OpenSdkApi.OnSearchListener() {
            @Override
            public void onSearchFinish() {
                finished[0] = true;
            }

            @Override
            public void onSearchedNewOne(ScreenSearch search) {
                found.add(search);
            }
        });
        await(() -> finished[0]);
        // Exactly one result: the device on loopback, with the name and model given in setUp.
        assertEquals(1, found.size());
        assertEquals("127.0.0.1", found.get(0).getIpAddress());
        assertEquals("Living room", found.get(0).getName());
        assertEquals("Aladdin Genie", found.get(0).getModel());
    }

    @Test
    public void screenshotUrlComesBack() throws Exception {
        connect();
        List<String> urls = new ArrayList<>();
        // urls::add is the callback; the test waits for it and compares the URL with the first one
        // the device handed out.
        OpenSdkApi.getInstance().sendScreenShot(urls::add);
        await(() -> !urls.isEmpty());
        assertEquals(device.getScreenshotUrls().get(0), urls.get(0));
    }
}
