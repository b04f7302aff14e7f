package fish;

/**
 * One aquarium member as a FishDetailItemFragment page shows it, filled by FishDetailActivity from
 * FishMemberInfo.member. Id 0 marks an empty slot.
 */
public class FishData {
    /** Page index in the pager. */
    public int position;

    private int id;
    private int memberId;
    private String age;
    private String url;
    private String nickname;
    private int level;
    private int growth;
    private int maxGrowth;
    private int hunger;
    private int maxHunger;
    private boolean parent;
    private boolean canCreate;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /** The age in days as the page's text shows it. */
    public String getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = String.valueOf(age);
    }

    public String getImageUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getGrowMax() {
        return maxGrowth;
    }

    public void setMaxGrowth(int maxGrowth) {
        this.maxGrowth = maxGrowth;
    }

    public int getHungry() {
        return hunger;
    }

    public void setHunger(int hunger) {
        this.hunger = hunger;
    }

    public int getHungryMax() {
        return maxHunger;
    }

    public void setMaxHunger(int maxHunger) {
        this.maxHunger = maxHunger;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    /** True when no more members can be made from this one. */
    public boolean isLimitReached() {
        return !canCreate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
