/*
 * Lists FileHead entries to play, with a type that starts at FileHead.DEFAULT_TYPE and a success
 * flag. It is reported under type code 4, and toString prints all three fields.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import java.util.List;

public class PlayImg extends BaseProtocol {

    private List<FileHead> list;
    private int type = FileHead.DEFAULT_TYPE;
    private boolean success;

    public List<FileHead> getList() {
        return this.list;
    }

    public int getType() {
        return this.type;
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

    public void setType(int type) {
        this.type = type;
    }

    public String toString() {
        return "PlayImg{list=" + this.list + ", type=" + this.type + ", success=" + this.success + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 4;
    }

}
