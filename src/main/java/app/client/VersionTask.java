/*
 * Carries a Version built from a string as the task's item. It has no payload: size 0, reads
 * return 0 bytes, and open, close and write do nothing.
 */
package app.client;

import cc.popin.aladdin.assistant.socket.protocol.Version;

public class VersionTask extends TransferTask<Version> {
    private Version version;

    public VersionTask(String version) {
        this.version = new Version(version);
    }

    @Override
    public void open(AccessMode mode) {

    }

    @Override
    public void close() {

    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public int read(byte[] data) {
        return 0;
    }

    @Override
    public void write(byte[] data) {

    }

    /**
     * get version info
     */
    @Override
    public Version getItem() {
        return version;
    }
}
