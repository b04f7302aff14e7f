package resources;

import cc.popin.aladdin.assistant.R;

/**
 * Layouts the jetpackmvvm views inflate.
 */
public final class LayoutIds {
    public static final int viewPlayerControl = R.layout.view_player_control;

    private LayoutIds() {
    }
}
