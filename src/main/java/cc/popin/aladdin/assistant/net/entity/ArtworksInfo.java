package cc.popin.aladdin.assistant.net.entity;

/**
 * Reply of /api/aquarium/app/animal/list: the artworks a member can be made from.
 */
public class ArtworksInfo {
    public animal[] animals;

    public static class animal {
        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
