/*
 * Serializable record of one device found on the network. It holds the host, port, name and from
 * value used to connect, and the Version the server reports. Storage, album-count and thumbnail
 * figures sit in public fields. Every boolean check reads only serverVersion or lightVersion, so
 * the results change once setServerVersion or lightVersion is set.
 */
package cc.popin.aladdin.assistant.socket.discovery;

import android.text.TextUtils;

import cc.popin.aladdin.assistant.INoProGuard;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.Version;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable, INoProGuard {
    private String name;
    public static final String ALADDIN_VASE ="marconi";
    public static final String ALADDIN_VASE2 ="Aladdin Vase (T972)";
    public static final String ALADDIN_VASE3 ="Aladdin Vase (T2)";
    private Version serverVersion;
    public long freeSpace; //剩余空间
    public long totalSpace; //总空间
    public int albumCounts; //图片总数
    public List<FileHead> serverAlbumThumbnails;//缩略图
    public String lightVersion;

    /**
     * True only when the reported model equals one of two fixed strings, and false while
     * serverVersion is null.
     */
    public boolean isColin(){
        return serverVersion != null && ("Aladdin Genie".equals(serverVersion.getModel()) || "Aladdin Marca".equals(serverVersion.getModel()));
    }

    public boolean isZ6Popar(){
        return serverVersion != null && "Z6 Polar".equals(serverVersion.getModel());
    }

    /**
     * A null serverVersion counts as below 2 here and also as 3 or above in the two checks that
     * follow. With code 5, this returns false, isServerVersionUpperV3 returns true, and
     * isServerVersionUpperV7 returns false.
     */
    public boolean isServerVersionLowerV2() {
        return serverVersion == null || serverVersion.getCode() < 2;
    }

    public boolean isServerVersionUpperV3() {
        return serverVersion == null || serverVersion.getCode() >= 3;
    }


    public boolean isServerVersionUpperV7() {
        return serverVersion == null || serverVersion.getCode() >= 7;
    }
    /**
     * 台版Aladdin灯
     */
    public boolean isTWLight(){
        if (serverVersion != null) {
            return "TW".equals(serverVersion.getDefaultCountry());
        }
        return false;
    }

    /**
     * Only checks that lightVersion is non-empty; its value is never compared.
     */
    public boolean isLightVersionUpper1_2() {
        return !TextUtils.isEmpty(lightVersion);
    }

    public boolean isAladdinVase(){
        return serverVersion != null && (ALADDIN_VASE.equals(serverVersion.getModel()) || ALADDIN_VASE2.equals(serverVersion.getModel()) || ALADDIN_VASE3.equals(serverVersion.getModel()));
    }

    private int from;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    private int mPort;
    private String mHost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return mHost;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public Version getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(Version mServerVersion) {
        this.serverVersion = mServerVersion;
    }


}
