/*
 * Carries a type string and a remote id read from JSON keys "type" and "remote_id", with no
 * validation, so a field stays null when its key is absent.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

public class ProgrammeResponse implements INoProGuard {
   @SerializedName("type")
   private String type;

   @SerializedName("remote_id")
   private String remoteId;
   
   public String getRemoteId() {
      return this.remoteId;
   }
   public String getType() {
      return this.type;
   }
   public void setRemoteId(String remoteId) {
      this.remoteId = remoteId;
   }
   public void setType(String type) {
      this.type = type;
   }
}
