/*
 * Mutable public counters and start and end times for socket activity.
 */
package app.socket;

public class SocketStats {

    public long startTime;
    public long endTime;

    public int retryCount;
    public int sendCount;
    public int errorCount;
}
