/*
 * Holds a list of infrared devices filled from JSON by Gson field annotations. The outer object
 * carries the device list and a count string. Each device carries its ids, brand, type,
 * attributes, an on/off status string and its keys. The status and learn state stay as raw values
 * and are read through isClose and isLearned. The outer type, the device type and the key type all
 * implement Serializable, so any field added to them must also be serializable for an instance to
 * be written out.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfListResponse implements INoProGuard, Serializable {
    private List<InfraredDevice> devices;
    /**
     * The count is kept as the string it arrived as; nothing here parses it or checks it against
     * the size of devices.
     */
    private String num;

    public List<InfraredDevice> getDevices() {
        return this.devices;
    }

    public String getNum() {
        return this.num;
    }

    public void setDevices(List<InfraredDevice> devices) {
        this.devices = devices;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public static class InfraredDevice implements INoProGuard, Serializable {
        @SerializedName("attrs")
        private String attrs;
        @SerializedName("brand_id")
        private String brandId;
        @SerializedName("brand_name")
        private String brandName;
        @SerializedName("device_type_id")
        private String deviceTypeId;
        /**
         * The JSON key "id" fills machineId, so code that works on the raw payload must look for
         * "id", not "machineId".
         */
        @SerializedName("id")
        private String machineId;
        private String name;
        @SerializedName("remote_id")
        private String remoteId;
        /**
         * The status comes from key "nf_st". Only "0" means closed to isClose, so null or any
         * other value, such as "1", reads as open.
         */
        @SerializedName("nf_st")
        private String status;
        private List<KeyInfo> keys;

        public String getAttrs() {
            return this.attrs;
        }

        public String getBrandId() {
            return this.brandId;
        }

        public String getBrandName() {
            return this.brandName;
        }

        public String getDeviceTypeId() {
            return this.deviceTypeId;
        }

        public List<KeyInfo> getKeys() {
            return this.keys;
        }

        public String getMachineId() {
            return this.machineId;
        }

        public String getName() {
            return this.name;
        }

        public String getRemoteId() {
            return this.remoteId;
        }

        public String getStatus() {
            return this.status;
        }

        /**
         * The constant comes first in the comparison, so a null status returns false instead of
         * throwing.
         */
        public boolean isClose() {
            return "0".equals(this.status);
        }

        public void setAttrs(String attrs) {
            this.attrs = attrs;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        /**
         * Writes only "0" or "1", so the value round-trips: setClose(true) then isClose() gives
         * true, and setClose(false) gives false.
         */
        public void setClose(boolean close) {
            if (close) {
                this.status = "0";
            } else {
                this.status = "1";
            }
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setKeys(List<KeyInfo> keys) {
            this.keys = keys;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        /**
         * Unlike setClose, this takes any string, and every value other than "0" makes isClose
         * return false.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Status is left null here, so a device built this way reports isClose() false until
         * setClose or setStatus is called.
         */
        public InfraredDevice(String name, String machineId, String brandName, String deviceTypeId, String brandId, String remoteId, String attrs, List<KeyInfo> keys) {
            this.name = name;
            this.machineId = machineId;
            this.brandName = brandName;
            this.deviceTypeId = deviceTypeId;
            this.brandId = brandId;
            this.remoteId = remoteId;
            this.attrs = attrs;
            this.keys = keys;
        }

        /**
         * No-argument constructor that leaves every field null; Gson can use it and then fill the
         * fields by reflection.
         */
        public InfraredDevice() {
        }

        public static class KeyInfo implements INoProGuard, Serializable {
            @SerializedName("key_id")
            private String keyId;
            @SerializedName("key_name")
            private String keyName;
            /**
             * This is the learn state as an int. Because an unset int is 0 and isLearned treats 0
             * as learned, a KeyInfo created without a status counts as learned.
             */
            private int status;
            private int type;

            public String getKeyId() {
                return keyId;
            }

            public String getKeyName() {
                return keyName;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public boolean isLearned() {
                return this.status == 0;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
