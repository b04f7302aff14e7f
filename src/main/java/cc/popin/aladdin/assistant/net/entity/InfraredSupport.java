/*
 * Describes what an infrared remote supports, as a type string, the keys it offers, and per-mode
 * limits held as strings. AirLimit and InfraredKey are inner, non-static classes, so building one
 * in code needs an enclosing instance, for example support.new InfraredKey().
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfraredSupport implements INoProGuard {
   private String type;
   
   /**
    * Null when the key is absent from the input, so callers must check before iterating.
    */
   private List<InfraredKey> keys;

   private List<AirLimit> limit;

   public List<InfraredKey> getKeys() {
      return keys;
   }

   public List<AirLimit> getLimit() {
      return limit;
   }

   public String getType() {
      return type;
   }

   public void setKeys(List<InfraredKey> keys) {
      this.keys = keys;
   }

   public void setLimit(List<AirLimit> limit) {
      this.limit = limit;
   }

   public void setType(String type) {
      this.type = type;
   }

   /**
    * Each entry applies to the mode in its mode field. The min and max values stay strings, and
    * nothing here converts them or checks that a minimum is not above its maximum.
    */
   public class AirLimit implements INoProGuard {
      @SerializedName("maxS")
      private String maxS;
      @SerializedName("maxT")
      private String maxT;
      @SerializedName("minS")
      private String minS;
      @SerializedName("minT")
      private String minT;
      @SerializedName("mode")
      private String mode;

      public String getMaxS() {
         return maxS;
      }

      public String getMaxT() {
         return maxT;
      }

      public String getMinS() {
         return minS;
      }

      public String getMinT() {
         return minT;
      }

      public String getMode() {
         return mode;
      }
      public void setMaxS(String maxS) {
         this.maxS = maxS;
      }
      public void setMaxT(String maxT) {
         this.maxT = maxT;
      }
      public void setMinS(String minS) {
         this.minS = minS;
      }
      public void setMinT(String minT) {
         this.minT = minT;
      }
      public void setMode(String mode) {
         this.mode = mode;
      }
   }

   /**
    * Holds only a key's id and name, read from "key_id" and "key_name"; unlike KeyInfo it has no
    * learn status.
    */
   public class InfraredKey implements INoProGuard {
      @SerializedName("key_id")
      private String keyId;
      @SerializedName("key_name")
      private String keyName;

      public String getKeyId() {
         return keyId;
      }

      public String getKeyName() {
         return keyName;
      }

      public void setKeyId(String keyId) {
         this.keyId = keyId;
      }

      public void setKeyName(String keyName) {
         this.keyName = keyName;
      }
   }
}
