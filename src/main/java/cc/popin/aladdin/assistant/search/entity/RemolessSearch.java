/*
 * Describes a device by pid, zipcode, IP address and model string. It also gives model-name
 * constants to compare against and a static check for two vase model names.
 */
package cc.popin.aladdin.assistant.search.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class RemolessSearch implements INoProGuard {
   public static final String ALADDIN = "Aladdin";
   public static final String ALADDIN2 = "Aladdin 2";
   public static final String ALADDIN2_PLUS = "Aladdin 2 Plus";
   public static final String ALADDINSE = "Aladdin SE";
   public static final String ALADDINX2_PLUS = "Aladdin X2 Plus";
   public static final String ALADDIN_Z6_POLAR = "Aladdin Z6 Polar";
   private String ipAddress;
   private String model;
   private String pid;
   private String zipcode;

   /**
    * This constructor is package-private, so code in other packages must use the four-argument
    * constructor or the copy constructor.
    */
   RemolessSearch() {
   }

   public String getIpAddress() {
      return this.ipAddress;
   }
   public String getModel() {
      return this.model;
   }
   public String getPid() {
      return this.pid;
   }
   public String getZipcode() {
      return this.zipcode;
   }
   public void setIpAddress(String ipAddress) {
      this.ipAddress = ipAddress;
   }
   public void setModel(String model) {
      this.model = model;
   }
   public void setPid(String pid) {
      this.pid = pid;
   }
   public void setZipcode(String zipcode) {
      this.zipcode = zipcode;
   }

   public RemolessSearch(String pid, String zipcode, String ipAddress, String model) {
      this.pid = pid;
      this.zipcode = zipcode;
      this.ipAddress = ipAddress;
      this.model = model;
   }

   /**
    * Copies the four string references one by one; strings are immutable, so the copy shares no
    * mutable state with the source, and a null argument throws NullPointerException.
    */
   public RemolessSearch(RemolessSearch remolessSearch) {
      this.pid = remolessSearch.pid;
      this.zipcode = remolessSearch.zipcode;
      this.ipAddress = remolessSearch.ipAddress;
      this.model = remolessSearch.model;
   }

   /**
    * Exact, case-sensitive match against two model names; a null model returns false because each
    * literal is the receiver of equals.
    */
   public static boolean isAladdinVase(String model) {
        return "Aladdin Vase (T972)".equals(model) || "Aladdin Vase (T2)".equals(model);
    }
}
