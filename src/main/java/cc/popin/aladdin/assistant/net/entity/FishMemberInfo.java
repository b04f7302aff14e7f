/*
 * Holds the member array from the member list reply and can put it into id order in place. Each
 * member exposes read-only values such as size, level and two flags.
 */
package cc.popin.aladdin.assistant.net.entity;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Reply of /api/aquarium/app/member/list: the aquarium's members.
 */
public class FishMemberInfo {
    /**
     * Starts empty, so getMembers returns a non-null array until something replaces it.
     */
    private member[] members = new member[0];

    public member[] getMembers() {
        return members;
    }

    /** Orders the members by id, so the pager shows them in the order they were made. */
    public void sortMembers() {
        // If the array has been replaced by null, it becomes empty again, so the sort and later
        // getMembers calls never see null.
        if (members == null) {
            members = new member[0];
        }
        // Sorts ascending by id and in place: for example, ids 7, 3, 5 become 3, 5, 7. An array
        // obtained earlier from getMembers is reordered too, and members with equal ids keep their
        // relative order.
        Arrays.sort(members, Comparator.comparingInt(member::getId));
    }

    public static class member {
        private int id;
        private String nickname;
        private String url;
        private int age;
        private String growth;
        private String hunger;
        private int level;
        private int width;
        private int height;
        private boolean parent;
        private boolean canCreate;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUrl() {
            return url;
        }

        public int getAge() {
            return age;
        }

        public String getGrowth() {
            return growth;
        }

        public String getHunger() {
            return hunger;
        }

        public int getLevel() {
            return level;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isParent() {
            return parent;
        }

        public boolean isCanCreate() {
            return canCreate;
        }
    }
}
