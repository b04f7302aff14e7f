/*
 * Builds the messages and tasks sent to the device. Most methods wrap one protocol object in an
 * EmptySession, which SocketClient2.send queues on the command connection. versionTask and
 * emptyTask return TransferTask instances that carry no bytes. Methods that take an object replace
 * null with a freshly built one, so each builder returns a session.
 */
package app.client;

import cc.popin.aladdin.assistant.socket.protocol.Album;
import cc.popin.aladdin.assistant.socket.protocol.DeeplinkInfo;
import cc.popin.aladdin.assistant.socket.protocol.DelHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.DelImg;
import cc.popin.aladdin.assistant.socket.protocol.DisplayHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.FileSendInfos;
import cc.popin.aladdin.assistant.socket.protocol.IMECommand;
import cc.popin.aladdin.assistant.socket.protocol.PlayImg;
import cc.popin.aladdin.assistant.socket.protocol.QueryAppInfo;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;
import cc.popin.aladdin.assistant.socket.protocol.RequestHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.SaveHolidayInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageFactory {
    /**
     * Wraps a RemoteControl built from the key id.
     */
    public static EmptySession remoteControlMessage(int keyId) {
        RemoteControl control = new RemoteControl(keyId);
        return new EmptySession(control);
    }

    /**
     * Sends the text as one IMECommand.
     */
    public static EmptySession imeMessage(String text) {
        IMECommand message = new IMECommand();
        message.setText(text);
        return new EmptySession(message);
    }

    /**
     * A null argument becomes a DeeplinkInfo built from an empty string.
     */
    public static EmptySession deeplinkMessage(DeeplinkInfo deepLinkInfo) {
        if (deepLinkInfo == null) {
            deepLinkInfo = new DeeplinkInfo("");
        }
        return new EmptySession(deepLinkInfo);
    }

    /**
     * playMode is stored as the PlayImg type, and the list is handed over as given.
     */
    public static EmptySession playImgMessage(List<FileHead> items, int playMode) {
        PlayImg playImg = new PlayImg();
        playImg.setList(items);
        playImg.setType(playMode);
        return new EmptySession(playImg);
    }

    /**
     * Names the files to delete, using the same FileHead list form as playImgMessage.
     */
    public static EmptySession delImgMessage(List<FileHead> list) {
        DelImg delImg = new DelImg();
        delImg.setList(list);
        return new EmptySession(delImg);
    }

    /**
     * An Album with no fields set; SocketClient2 sends one after each server version event.
     */
    public static EmptySession albumMessage() {
        Album album = new Album();
        return new EmptySession(album);
    }

    /**
     * Carries the package name in a QueryAppInfo.
     */
    public static EmptySession queryAppMessage(String packageName) {
        QueryAppInfo queryInfo = new QueryAppInfo();
        queryInfo.setPkgName(packageName);
        return new EmptySession(queryInfo);
    }

    /**
     * The task's item is a Version built from the string; its size is 0 and it reads no bytes.
     */
    public static VersionTask versionTask(String version) {
        return new VersionTask(version);
    }
    /**
     * The returned task has size 0 and a null item.
     */
    public static NullTransferTask emptyTask() {return new NullTransferTask();}

    /** Tells the device that an upload failed: a file description of no files. */
    public static EmptySession uploadFailed() {
        FileSendInfos infos = new FileSendInfos();
        infos.setList(new ArrayList<>());
        return new EmptySession(infos);
    }

    /**
     * The four holiday builders share one rule: null becomes a new, default-constructed object of
     * the same type.
     */
    public static EmptySession requestHolidayMessage(RequestHolidayInfo requestHolidayInfo) {
        RequestHolidayInfo info = requestHolidayInfo == null ? new RequestHolidayInfo() : requestHolidayInfo;
        return new EmptySession(info);
    }

    public static EmptySession saveHolidayMessage(SaveHolidayInfo saveHolidayInfo){
        SaveHolidayInfo info = saveHolidayInfo == null ? new SaveHolidayInfo() : saveHolidayInfo;
        return new EmptySession(info);
    }

    public static EmptySession delHolidayMessage(DelHolidayInfo delHolidayInfo){
        DelHolidayInfo info = delHolidayInfo == null ? new DelHolidayInfo() : delHolidayInfo;
        return new EmptySession(info);
    }

    public static EmptySession displayHolidayMessage(DisplayHolidayInfo displayHolidayInfo){
        DisplayHolidayInfo info = displayHolidayInfo == null ? new DisplayHolidayInfo() : displayHolidayInfo;
        return new EmptySession(info);
    }



}
