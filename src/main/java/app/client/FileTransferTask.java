/*
 * Moves one file's bytes between local storage and a transfer connection, described by a FileHead.
 * One constructor prepares a file to receive under a base directory, and the other prepares a
 * local file to send. open picks an input or output stream for the access mode, and read and write
 * pass chunks through it. close releases the streams and posts the head on EventBus, tagged with
 * the current upload connection's id.
 */
package app.client;

import android.content.res.AssetFileDescriptor;

import androidx.annotation.NonNull;

import cc.popin.aladdin.assistant.socket.protocol.FileHead;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.socket.SocketAttributes;

public class FileTransferTask extends TransferTask<FileHead> {
    private FileInputStream mInputStream;
    private FileOutputStream mOutputStream;
    private File mFile;
    private AssetFileDescriptor mAssetFileDescriptor;
    private FileHead mAttrs;
    /**
     * Splits a name into a stem (group 1) and an extension (group 2) that runs from the first dot
     * of the last path segment to the end, so backup.tar.gz gives backup and .tar.gz. A name with
     * no dot gives a null group 2.
     */
    private static final Pattern FILE_NAME_PATTERN = Pattern.compile("^(.*?)((?:\\.tar)?\\.[^/]*)?$");

    public FileTransferTask(String basepath, FileHead head, boolean overwrite) throws IOException {
        mAttrs = head;
        File basefile = new File(basepath);
        String filename = mAttrs.getName();
        mFile = new File(basefile, filename);
        // Canonical paths resolve .. and links, so a name such as ../x that lands outside the base
        // directory is refused. The added separator stops a sibling such as base2 from passing as
        // base.
        if (!mFile.getCanonicalPath().startsWith(basefile.getCanonicalPath() + File.separator)) {
            throw new IOException("invalid file name");
        }
        if (!overwrite) {
            int index = 2;
            // Without overwrite, numbered names are tried from 2 upward until one is free: if
            // photo.jpg is taken this gives photo_2.jpg, then photo_3.jpg. Each try rebuilds from
            // the original name, so suffixes never stack.
            while (mFile.exists()) {
                Matcher matcher = FILE_NAME_PATTERN.matcher(filename);
                if (!matcher.matches()) throw new IOException("unable to match regexp");
                String newName = String.format("%s_%d%s",
                        matcher.group(1),
                        index++,
                        matcher.group(2) == null ? "" : matcher.group(2));
                mFile = new File(basefile, newName);
            }
        }
    }

    /**
     * close the file streams and report the transferred file
     */
    @Override
    public void close() throws IOException {
        // Each resource is closed only if it was opened. A failing close throws before the later
        // closes run and before the event is posted.
        if (mInputStream != null) {
            mInputStream.close();
        }
        if (mOutputStream != null) {
            mOutputStream.close();
        }

        if (mAssetFileDescriptor != null) {
            mAssetFileDescriptor.close();
        }

        // Skipped when no upload connection exists, so then no event is posted at all.
        if (SocketClient2.getInstance().getUploadConnection() != null) {
            SocketAttributes attr = new SocketAttributes(
                    SocketClient2.getInstance().getUploadConnection().getId(), mAttrs);
            EventBus.getDefault().post(attr);
        }
    }

    /**
     * get file size
     */
    @Override
    public long getSize() {
        return mAttrs.getSize();
    }

    /**
     * open the file stream for the given mode
     */
    @Override
    public void open(AccessMode mode) throws IOException {
        switch (mode) {
            case Read:
                if (mFile != null) {
                    mInputStream = new FileInputStream(mFile);
                } else {
                    mInputStream = new FileInputStream(mAssetFileDescriptor.getFileDescriptor());
                }
                break;
            case Write:
                // Missing parent directories are created first, since an accepted name may hold
                // subfolders. If creation fails, the FileOutputStream constructor throws.
                mFile.getParentFile().mkdirs();
                mOutputStream = new FileOutputStream(mFile);
                break;
        }
    }

    /**
     * read data from the file
     */
    @Override
    public int read(byte[] data) throws IOException {

        int bytesRead = mInputStream.read(data);
        // End of stream (-1) is reported as 0 bytes, so callers get 0 both at the end and for an
        // empty array.
        if (bytesRead == -1) bytesRead = 0;
        return bytesRead;
    }

    @Override
    public void write(byte[] data) throws IOException {
        mOutputStream.write(data);
    }

    /**
     * get file info
     */
    @Override
    public FileHead getItem() {
        return mAttrs;
    }

    /**
     * get file path
     */
    public String getPath() {
        // Reflects any numbered renaming done by the receiving constructor.
        return mFile.getPath();
    }

    /**
     * Prepares a local file for sending and fills the given head in place. It sets the suffix
     * after the last dot (a.tar.gz gives gz, and no dot leaves it unset). It sets the size from
     * File.length, which is 0 for a missing file, and adds a clock_type property holding the
     * head's type as a string.
     */
    public FileTransferTask(@NonNull File file, @NonNull FileHead fileHead) {
        mFile = file;
        mAttrs = fileHead;
        String fileName = mFile.getName();
        int index = fileName.lastIndexOf(".");
        if (index != -1) {
            mAttrs.setSuffix(fileName.substring(index + 1));
        }
        mAttrs.setSize(mFile.length());
        mAttrs.addProperty("clock_type",String.valueOf(mAttrs.getType()));
    }
}
