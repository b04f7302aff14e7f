// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the projector: what the stand-in device holds (album images, holiday images,
 * holiday records) and what it was sent. Every method locks this object; getters return copies.
 */
class DeviceState {
    private final DeviceOptions options;
    private final File albumDir;
    private final File holidayDir;

    private final Map<String, StoredFile> albumImages = new LinkedHashMap<>();
    private final Map<String, StoredFile> holidayImages = new LinkedHashMap<>();
    private final Map<Long, HolidayRecord> holidays = new LinkedHashMap<>();
    private long nextHolidayId = 1;

    private final List<LinkMessage> messages = new ArrayList<>();
    private final List<String> handshakes = new ArrayList<>();
    private final List<Integer> keys = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final List<String> deeplinks = new ArrayList<>();
    private final List<List<String>> playRequests = new ArrayList<>();
    private int stopRequests;
    private final List<String> deletedImages = new ArrayList<>();
    private final List<String> appQueries = new ArrayList<>();
    private final List<Long> displayedHolidays = new ArrayList<>();
    private final List<String> screenshotUrls = new ArrayList<>();
    private final List<String> rejectedUploads = new ArrayList<>();
    private final List<String> missingHolidayImages = new ArrayList<>();
    private final List<WallCommand> wallCommands = new ArrayList<>();
    private final List<String> wallMessages = new ArrayList<>();
    private int wallHeartbeats;
    private int discoveryRequests;

    DeviceState(DeviceOptions options, File storageDir) {
        this.options = options;
        this.albumDir = new File(storageDir, "album");
        this.holidayDir = new File(storageDir, "holiday");
        albumDir.mkdirs();
        holidayDir.mkdirs();
    }

    /** Where a finished file with this filePath goes. */
    File dirFor(String filePath) {
        return "holiday".equals(filePath) ? holidayDir : albumDir;
    }

    synchronized void store(StoredFile file) {
        if ("holiday".equals(file.getFilePath())) {
            holidayImages.put(file.getName(), file);
        } else {
            albumImages.put(file.getName(), file);
        }
        notifyAll();
    }

    synchronized long getFreeSpace() {
        long used = 0;
        for (StoredFile file : albumImages.values()) {
            used += file.getSize();
        }
        for (StoredFile file : holidayImages.values()) {
            used += file.getSize();
        }
        return Math.max(0, options.getFreeSpace() - used);
    }

    synchronized List<StoredFile> getAlbumImages() {
        return new ArrayList<>(albumImages.values());
    }

    synchronized List<StoredFile> getHolidayImages() {
        return new ArrayList<>(holidayImages.values());
    }

    synchronized StoredFile getHolidayImage(String name) {
        return holidayImages.get(name);
    }

    synchronized boolean holdsAlbumImage(String name) {
        return albumImages.containsKey(name);
    }

    /** Removes the named album images; returns the names that were held and are now gone. */
    synchronized List<String> deleteAlbumImages(List<String> names) {
        List<String> removed = new ArrayList<>();
        for (String name : names) {
            StoredFile file = albumImages.remove(name);
            if (file != null) {
                file.getFile().delete();
                removed.add(name);
            }
        }
        deletedImages.addAll(removed);
        notifyAll();
        return removed;
    }

    /**
     * Stores a holiday record: id 0 gets the next free id; a known id is replaced, keeping its
     * createTime and, when the new record lists no image, its images.
     */
    synchronized HolidayRecord saveHoliday(HolidayRecord record) {
        long now = System.currentTimeMillis();
        HolidayRecord stored = record.copy();
        if (stored.getId() == 0) {
            stored.setId(nextHolidayId++);
        }
        nextHolidayId = Math.max(nextHolidayId, stored.getId() + 1);
        HolidayRecord old = holidays.get(stored.getId());
        if (old != null) {
            if (stored.getImgMd5List().isEmpty()) {
                stored = new HolidayRecord(stored.getId(), stored.getUserName(), stored.getTime(),
                        stored.getTemplateId(), stored.getHolidayType(), old.getImgMd5List(),
                        stored.getStartTime(), stored.getEndTime());
            }
            stored.setTimes(old.getCreateTime(), now);
        } else {
            stored.setTimes(now, now);
        }
        holidays.put(stored.getId(), stored);
        notifyAll();
        return stored.copy();
    }

    synchronized boolean deleteHoliday(long id) {
        boolean removed = holidays.remove(id) != null;
        notifyAll();
        return removed;
    }

    synchronized boolean displayHoliday(long id) {
        displayedHolidays.add(id);
        notifyAll();
        return holidays.containsKey(id);
    }

    synchronized List<HolidayRecord> getHolidays() {
        List<HolidayRecord> copies = new ArrayList<>();
        for (HolidayRecord record : holidays.values()) {
            copies.add(record.copy());
        }
        return copies;
    }

    synchronized void recordMessage(LinkMessage message) {
        messages.add(message);
        if (message.getType() == 3) {
            handshakes.add(message.getJson());
        }
        notifyAll();
    }

    synchronized void recordKey(int key) {
        keys.add(key);
        notifyAll();
    }

    synchronized void recordText(String text) {
        texts.add(text);
        notifyAll();
    }

    synchronized void recordDeeplink(String url) {
        deeplinks.add(url);
        notifyAll();
    }

    synchronized void recordPlay(List<String> names) {
        playRequests.add(new ArrayList<>(names));
        notifyAll();
    }

    synchronized void recordStop() {
        stopRequests++;
        notifyAll();
    }

    synchronized void recordAppQuery(String pkgName) {
        appQueries.add(pkgName);
        notifyAll();
    }

    synchronized void recordScreenshot(String url) {
        screenshotUrls.add(url);
        notifyAll();
    }

    synchronized void recordRejectedUpload(String name) {
        rejectedUploads.add(name);
        notifyAll();
    }

    synchronized void recordMissingHolidayImage(String name) {
        missingHolidayImages.add(name);
        notifyAll();
    }

    synchronized void recordWallCommand(WallCommand command) {
        wallCommands.add(command);
        notifyAll();
    }

    synchronized void recordWallMessage(String json, boolean heartbeat) {
        wallMessages.add(json);
        if (heartbeat) {
            wallHeartbeats++;
        }
        notifyAll();
    }

    synchronized void recordDiscoveryRequest() {
        discoveryRequests++;
        notifyAll();
    }

    synchronized List<LinkMessage> getMessages() { return new ArrayList<>(messages); }
    synchronized List<String> getHandshakes() { return new ArrayList<>(handshakes); }
    synchronized List<Integer> getKeys() { return new ArrayList<>(keys); }
    synchronized List<String> getTexts() { return new ArrayList<>(texts); }
    synchronized List<String> getDeeplinks() { return new ArrayList<>(deeplinks); }
    synchronized List<List<String>> getPlayRequests() { return new ArrayList<>(playRequests); }
    synchronized int getStopRequests() { return stopRequests; }
    synchronized List<String> getDeletedImages() { return new ArrayList<>(deletedImages); }
    synchronized List<String> getAppQueries() { return new ArrayList<>(appQueries); }
    synchronized List<Long> getDisplayedHolidays() { return new ArrayList<>(displayedHolidays); }
    synchronized List<String> getScreenshotUrls() { return new ArrayList<>(screenshotUrls); }
    synchronized List<String> getRejectedUploads() { return new ArrayList<>(rejectedUploads); }
    synchronized List<String> getMissingHolidayImages() { return new ArrayList<>(missingHolidayImages); }
    synchronized List<WallCommand> getWallCommands() { return new ArrayList<>(wallCommands); }
    synchronized List<String> getWallMessages() { return new ArrayList<>(wallMessages); }
    synchronized int getWallHeartbeats() { return wallHeartbeats; }
    synchronized int getDiscoveryRequests() { return discoveryRequests; }

    /** Waits until the condition holds (checked after every change) or the time is up. */
    synchronized boolean await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }
}
