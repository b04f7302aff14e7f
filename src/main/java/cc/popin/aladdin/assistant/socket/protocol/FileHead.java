/*
 * Header describing one file sent over the socket: name, size, type code, a string property map,
 * suffix and path. It is reported under type code 1. Extra per-file settings travel in the
 * property map.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import java.util.HashMap;
import java.util.Map;

public class FileHead extends BaseProtocol {

    //文件头协议的默认类型
    public static final int DEFAULT_TYPE = 1;
    //图片相册
    public final static int TYPE_ALBUM_IMAGE = 1;
    //相册列表
    public static final int TYPE_ALBUM_THUMBNAIL = 2;
    //圆角矩形
    public static final int TYPE_CLOCK_RECT = 11;
    //圆形
    public static final int TYPE_CLOCK_OVAL = 12;
    public static final int TYPE_CLOCK_CORNER = 10;
    //表盘文件的最大值
    public static final int TYPE_CLOCK_MAX = 100;

    private String name;
    private long size;
    /**
     * Defaults to DEFAULT_TYPE, which has the same value 1 as TYPE_ALBUM_IMAGE, so a header whose
     * type is never set reads as an album image.
     */
    private int type = DEFAULT_TYPE;
    private Map<String, String> properties;
    private String suffix;
    private String filePath;

    /**
     * Creates the map on first use, so getProperties returns null until addProperty or
     * setProperties is called. A repeated key replaces its earlier value.
     */
    public void addProperty(String key, String value) {
        if (null == properties) {
            properties = new HashMap<>();
        }
        properties.put(key, value);
    }

    /**
     * An unset path comes back as an empty string, never null.
     */
    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public long getSize() {
        return size;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getType() {
        return type;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves out the properties map and filePath.
     */
    public String toString() {
        return "FileHead{name='" + name + '\'' + ", size=" + size + ", type=" + type + ", suffix=" + suffix + '}';
    }

    @Override
    public int getJsonType() {
        return 1;
    }
}
