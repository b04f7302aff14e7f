/*
 * Carries a list of FileHead entries and a success flag, reported under type code 6. toString
 * prints both fields, and the base part it appends is an empty string.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import java.util.List;

public class DelImg extends BaseProtocol {

    private List<FileHead> list;
    private boolean success;

    public List<FileHead> getList() {
        return this.list;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setList(List<FileHead> list) {
        this.list = list;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String toString() {
        return "DelImg{list=" + this.list + ", success=" + this.success + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 6;
    }
}
