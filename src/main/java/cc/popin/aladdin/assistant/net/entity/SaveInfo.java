/*
 * Holds four int fields behind plain accessors with no checks. Because they are primitives, an
 * unset field reads as 0, so a missing value cannot be told apart from an explicit 0.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class SaveInfo implements INoProGuard {
   private int birthday;
   private int color;
   private int id;
   private int sync;

   public int getBirthday() {
      return birthday;
   }

   public int getColor() {
      return color;
   }

   public int getId() {
      return id;
   }

   public int getSync() {
      return sync;
   }

   public void setBirthday(int birthday) {
      this.birthday = birthday;
   }

   public void setColor(int color) {
      this.color = color;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setSync(int sync) {
      this.sync = sync;
   }
}
