/*
 * Pairs an arbitrary value with a boolean flag, and reports that flag through its override of the
 * FlagHolder method isFlag.
 */
package cc.popin.aladdin.assistant.net.entity;

import app.socket.FlagHolder;

public class FlaggedValue extends FlagHolder {
   private Object value;
   private boolean flag;

   public FlaggedValue(boolean flag, Object value) {
      this.flag = flag;
      this.value = value;
   }

   public Object getValue() {
      return value;
   }

   @Override
   public boolean isFlag() {
      return flag;
   }
}
