/*
 * Serializable holder for a device type's id, icon and names in several languages. Every getter
 * turns a null field into an empty string, so readers need no null checks. The setters store
 * whatever they are given.
 */
package cc.popin.aladdin.speaker.model;

import cc.popin.aladdin.assistant.INoProGuard;

import java.io.Serializable;

public class DeviceType implements INoProGuard, Serializable {

    private String device_type_id;
    private String en_name;
    private String icon;
    private String jp_name;
    private String name;

    public String getDeviceTypeId() {
        if(device_type_id == null) {
            return "";
        }
        return device_type_id;
    }
    public String getEnName() {
        if(en_name == null) {
            return "";
        }
        return en_name;
    }
    public String getIcon() {
        if(icon == null) {
            return "";
        }
        return icon;
    }
    public String getJpName() {
        if(jp_name == null) {
            return "";
        }
        return jp_name;
    }
    public String getName() {
        if(name == null) {
            return "";
        }
        return name;
    }

    /**
     * No check is made here, so a null stored by any setter reads back as an empty string.
     */
    public void setDeviceTypeId(String id) {
        this.device_type_id = id;
    }
    public void setEnName(String name) {
        this.en_name = name;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setJpName(String name) {
        this.jp_name = name;
    }
    public void setName(String name) {
        this.name = name;
    }

}
