/*
 * Message body, tagged as type 3, that carries a list of FileHead entries. The list stays null
 * until setList is called, and toString appends the BaseProtocol text after it.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import java.util.List;

public class RequestAlbumFile extends BaseProtocol {

    private List<FileHead> list;

    public List<FileHead> getList() {
        return list;
    }

    public void setList(List<FileHead> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RequestAlbumFile{" +
                "list=" + list +
                "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 3;
    }
}
