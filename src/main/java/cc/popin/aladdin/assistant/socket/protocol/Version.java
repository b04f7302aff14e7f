/*
 * Describes a device: a protocol code and type, a device id, whether server access is granted,
 * model, OS version, SDK level, total and free storage, language, country and default country.
 * Unlike the other protocol classes it does not extend BaseProtocol and has no type tag; it
 * implements Serializable and INoProGuard instead. An instance is built from either a device id or
 * a serverAccess flag, and every other field is filled through setters.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import cc.popin.aladdin.assistant.INoProGuard;

import java.io.Serializable;

public class Version implements Serializable,INoProGuard {
    /**
     * code and type take these constants on every instance, whichever constructor runs, so they
     * read 10 and "JSON" unless setCode or setType overrides them.
     */
    public static final String ALADDIN_TYPE = "JSON";
    public static final int ALADDIN_CODE = 10;
    private int code = ALADDIN_CODE;
    private String type = ALADDIN_TYPE;
    private String deviceId;
    private boolean serverAccess;
    private String model;
    private String osVersion;
    private int sdkInt;
    private long totalSpace;
    private long freeSpace;
    private String defaultCountry;

    public int getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Although declared midway through the class, these are ordinary instance fields. They stay
     * null until setLang and setCountry are called.
     */
    private String lang;
    private String country;
    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public String getType() {
        return type;
    }


    public boolean isServerAccess() {
        return serverAccess;
    }

    /**
     * Only two constructors exist, this one and Version(boolean), and each sets a single field.
     * The remaining fields keep their initializers or Java defaults.
     */
    public Version(String deviceId) {
        super();
        this.deviceId = deviceId;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    public void setServerAccess(boolean serverAccess) {
        this.serverAccess = serverAccess;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Version{" +
                "code=" + code +
                ", type=" + type +
                ", deviceId=" + deviceId +
                ", serverAccess=" + serverAccess +
                ", model=" + model +
                ", osVersion=" + osVersion +
                ", sdkInt=" + sdkInt +
                ", totalSpace=" + totalSpace +
                ", freeSpace=" + freeSpace +
                ", lang=" + lang +
                ", country=" + country +
                '}';
    }

    public Version(boolean serverAccess) {
        this.serverAccess = serverAccess;
    }
}
