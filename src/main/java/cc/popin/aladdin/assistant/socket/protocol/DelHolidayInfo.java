/*
 * Carries an id and a success flag, reported under type code 11. Its toString prints only the
 * success flag and leaves out the id.
 */
package cc.popin.aladdin.assistant.socket.protocol;

public class DelHolidayInfo extends BaseProtocol {

    private long id;
    private boolean success;

    public long getId() {
        return id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String toString() {
        return "DelHolidayInfo{, success=" + success + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 11;
    }

}
