/*
 * Defines the source or sink behind one transfer: open it for reading or writing, move bytes in
 * chunks with read and write, then close it. Each task also reports a size and an item that
 * describes it. Status starts at BEGIN and is changed through package-private accessors.
 */
package app.client;

import java.io.IOException;
import java.io.Serializable;

public abstract class TransferTask<T> implements Serializable {

    public enum TransferState {
        BEGIN,
        TRANFER,
        END
    }

    TransferState getStatus() {
        return status;
    }

    void setStatus(TransferState status) {
        this.status = status;
    }


    private TransferState status = TransferState.BEGIN;

    public abstract long getSize();
    public abstract T getItem();
    public abstract void open(AccessMode mode) throws IOException;
    public abstract void close() throws IOException ;
    public abstract int read(byte[] data) throws IOException;
    public abstract void write(byte[] data) throws IOException;

    public enum AccessMode {
        //file read
        Read,
        //file write
        Write}
}
