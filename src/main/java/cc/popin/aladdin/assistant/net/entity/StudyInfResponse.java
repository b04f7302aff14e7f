/*
 * Holds a machine id and a token read from JSON keys "id" and "infrared_token"; the Java names
 * differ from those keys, so mapping depends on the annotations.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

public class StudyInfResponse implements INoProGuard {
   @SerializedName("id")
   private String machineId;
   @SerializedName("infrared_token")
   private String token;
   public String getMachineId() {
      return this.machineId;
   }
   public String getToken() {
      return this.token;
   }
   public void setMachineId(String machineId) {
      this.machineId = machineId;
   }
   public void setToken(String token) {
      this.token = token;
   }
}
