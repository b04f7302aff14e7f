/*
 * Implements every TransferTask method as a no-op, with size 0, zero bytes read and a null item,
 * so a transfer through it moves no data.
 */
package app.client;

/**
 * a task that transfers no data
 */
public class NullTransferTask extends TransferTask {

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

    @Override
    public Object getItem() {
        return null;
    }
}
