// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the projector: one file the stand-in device holds (an album image or a holiday
 * image), as the app announced it in its FileHead. name is the md5 hex of the content.
 */
public class StoredFile {
    private final String name;
    private final long size;
    private final int type;
    private final String suffix;
    private final String filePath;
    private final Map<String, String> properties;
    private final File file;

    StoredFile(String name, long size, int type, String suffix, String filePath,
            Map<String, String> properties, File file) {
        this.name = name;
        this.size = size;
        this.type = type;
        this.suffix = suffix;
        this.filePath = filePath;
        this.properties = properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(properties);
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getSuffix() {
        return suffix;
    }

    /** "holiday" for holiday images, "" for album files. */
    public String getFilePath() {
        return filePath;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /** Where the content is kept, in the stand-in's storage dir. */
    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "StoredFile{name=" + name + ", size=" + size + ", type=" + type + ", suffix=" + suffix
                + ", filePath=" + filePath + "}";
    }
}
