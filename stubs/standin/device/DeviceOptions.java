// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the projector: what the stand-in device says about itself. Every setter returns
 * this, so options read as one chain. Port 0 means any free port; the bound ports come from the
 * StandInDevice getters.
 */
public class DeviceOptions {

    /** An app the stand-in reports as installed in QueryAppInfo replies. */
    public static class InstalledApp {
        private final long versionCode;
        private final String versionName;

        public InstalledApp(long versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public long getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    private int commandPort = 30913;
    private int wallPort = 13145;
    private int discoveryPort = 30914;
    private int httpPort = 0;

    // Version handshake
    private String model = "Stand-in";
    private int code = 10;
    private String osVersion = "11";
    private int sdkInt = 30;
    private long totalSpace = 32L << 30;
    private long freeSpace = 16L << 30;
    private String lang = "en";
    private String country = "US";
    private String defaultCountry = "US";
    private String deviceId = UUID.randomUUID().toString();
    private boolean serverAccess = false;

    // Album reply
    private String lightVersion = "1.0";

    // Discovery reply
    private String deviceName = "Stand-in projector";
    private String mac = "02:00:00:00:00:01";
    private String pid = "standin";
    private String zipcode = "00000";

    private final Map<String, InstalledApp> installedApps = new LinkedHashMap<>();
    private int screenshotColor = 0x3366CC;
    private long keepAliveMillis = 4000;
    private boolean answerWallHeartbeats = true;
    private int maxConnections = 16;
    private File storageDir;

    /**
     * Reads "--name=value" arguments, names as the setters below (e.g. --commandPort=0,
     * --model=X, --code=7); "--app=package:versionCode:versionName" adds an installed app and may
     * be repeated.
     */
    public static DeviceOptions fromArgs(String[] args) {
        DeviceOptions options = new DeviceOptions();
        for (String arg : args) {
            if (!arg.startsWith("--") || arg.indexOf('=') < 0) {
                throw new IllegalArgumentException("expected --name=value, got " + arg);
            }
            String name = arg.substring(2, arg.indexOf('='));
            String value = arg.substring(arg.indexOf('=') + 1);
            options.set(name, value);
        }
        return options;
    }

    private void set(String name, String value) {
        switch (name) {
            case "commandPort": commandPort(Integer.parseInt(value)); break;
            case "wallPort": wallPort(Integer.parseInt(value)); break;
            case "discoveryPort": discoveryPort(Integer.parseInt(value)); break;
            case "httpPort": httpPort(Integer.parseInt(value)); break;
            case "model": model(value); break;
            case "code": code(Integer.parseInt(value)); break;
            case "osVersion": osVersion(value); break;
            case "sdkInt": sdkInt(Integer.parseInt(value)); break;
            case "totalSpace": totalSpace(Long.parseLong(value)); break;
            case "freeSpace": freeSpace(Long.parseLong(value)); break;
            case "lang": lang(value); break;
            case "country": country(value); break;
            case "defaultCountry": defaultCountry(value); break;
            case "deviceId": deviceId(value); break;
            case "serverAccess": serverAccess(Boolean.parseBoolean(value)); break;
            case "lightVersion": lightVersion(value); break;
            case "deviceName": deviceName(value); break;
            case "mac": mac(value); break;
            case "pid": pid(value); break;
            case "zipcode": zipcode(value); break;
            case "screenshotColor": screenshotColor(Integer.parseInt(value.replace("#", ""), 16)); break;
            case "keepAliveMillis": keepAliveMillis(Long.parseLong(value)); break;
            case "answerWallHeartbeats": answerWallHeartbeats(Boolean.parseBoolean(value)); break;
            case "maxConnections": maxConnections(Integer.parseInt(value)); break;
            case "storageDir": storageDir(new File(value)); break;
            case "app": {
                String[] parts = value.split(":", 3);
                if (parts.length != 3) {
                    throw new IllegalArgumentException("--app=package:versionCode:versionName, got " + value);
                }
                installApp(parts[0], Long.parseLong(parts[1]), parts[2]);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown option --" + name);
        }
    }

    public DeviceOptions commandPort(int port) { this.commandPort = port; return this; }
    public DeviceOptions wallPort(int port) { this.wallPort = port; return this; }
    public DeviceOptions discoveryPort(int port) { this.discoveryPort = port; return this; }
    /** Port of the HTTP server that serves screenshots; 0 (the default) = any free port. */
    public DeviceOptions httpPort(int port) { this.httpPort = port; return this; }
    public DeviceOptions model(String model) { this.model = model; return this; }
    /** Version.code: the app gates features on it (keyboard input >= 6, birthdays >= 7, app query >= 10). */
    public DeviceOptions code(int code) { this.code = code; return this; }
    public DeviceOptions osVersion(String osVersion) { this.osVersion = osVersion; return this; }
    public DeviceOptions sdkInt(int sdkInt) { this.sdkInt = sdkInt; return this; }
    public DeviceOptions totalSpace(long bytes) { this.totalSpace = bytes; return this; }
    /** Free space before anything is stored; stored files are taken off it. */
    public DeviceOptions freeSpace(long bytes) { this.freeSpace = bytes; return this; }
    public DeviceOptions lang(String lang) { this.lang = lang; return this; }
    public DeviceOptions country(String country) { this.country = country; return this; }
    public DeviceOptions defaultCountry(String defaultCountry) { this.defaultCountry = defaultCountry; return this; }
    public DeviceOptions deviceId(String deviceId) { this.deviceId = deviceId; return this; }
    public DeviceOptions serverAccess(boolean serverAccess) { this.serverAccess = serverAccess; return this; }
    public DeviceOptions lightVersion(String lightVersion) { this.lightVersion = lightVersion; return this; }
    public DeviceOptions deviceName(String deviceName) { this.deviceName = deviceName; return this; }
    public DeviceOptions mac(String mac) { this.mac = mac; return this; }
    public DeviceOptions pid(String pid) { this.pid = pid; return this; }
    public DeviceOptions zipcode(String zipcode) { this.zipcode = zipcode; return this; }
    public DeviceOptions installApp(String pkgName, long versionCode, String versionName) {
        installedApps.put(pkgName, new InstalledApp(versionCode, versionName));
        return this;
    }
    /** RGB of the solid screenshot image, e.g. 0x3366CC. */
    public DeviceOptions screenshotColor(int rgb) { this.screenshotColor = rgb; return this; }
    /** The stand-in sends a keep-alive when it sent nothing for this long on a command connection. */
    public DeviceOptions keepAliveMillis(long millis) { this.keepAliveMillis = millis; return this; }
    /** False: the wall port takes heartbeats (10002) but leaves them unanswered, as a hung device. */
    public DeviceOptions answerWallHeartbeats(boolean answer) { this.answerWallHeartbeats = answer; return this; }
    public DeviceOptions maxConnections(int max) { this.maxConnections = max; return this; }
    /** Where stored files go; null (the default) = a new temp dir, deleted on close. */
    public DeviceOptions storageDir(File dir) { this.storageDir = dir; return this; }

    public int getCommandPort() { return commandPort; }
    public int getWallPort() { return wallPort; }
    public int getDiscoveryPort() { return discoveryPort; }
    public int getHttpPort() { return httpPort; }
    public String getModel() { return model; }
    public int getCode() { return code; }
    public String getOsVersion() { return osVersion; }
    public int getSdkInt() { return sdkInt; }
    public long getTotalSpace() { return totalSpace; }
    public long getFreeSpace() { return freeSpace; }
    public String getLang() { return lang; }
    public String getCountry() { return country; }
    public String getDefaultCountry() { return defaultCountry; }
    public String getDeviceId() { return deviceId; }
    public boolean isServerAccess() { return serverAccess; }
    public String getLightVersion() { return lightVersion; }
    public String getDeviceName() { return deviceName; }
    public String getMac() { return mac; }
    public String getPid() { return pid; }
    public String getZipcode() { return zipcode; }
    public InstalledApp getInstalledApp(String pkgName) { return installedApps.get(pkgName); }
    public int getScreenshotColor() { return screenshotColor; }
    public long getKeepAliveMillis() { return keepAliveMillis; }
    public boolean isAnswerWallHeartbeats() { return answerWallHeartbeats; }
    public int getMaxConnections() { return maxConnections; }
    public File getStorageDir() { return storageDir; }
}
