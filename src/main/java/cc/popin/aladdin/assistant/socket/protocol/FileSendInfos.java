/*
 * Describes a batch of files to send: a count, the FileHead list and a total size held as a
 * double. It is reported under type code 8. The count is set separately and is not derived from
 * the list.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import java.util.List;

//发送文件的描述信息
public class FileSendInfos extends BaseProtocol {

    private int count;
    private List<FileHead> list;
    private double size;

    public int getCount() {
        return count;
    }

    public List<FileHead> getList() {
        return this.list;
    }

    public double getSize() {
        return size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<FileHead> list) {
        this.list = list;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String toString() {
        return "FileSendInfos{count=" + count + ", size=" + size + ", list=" + this.list + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 8;
    }

}
