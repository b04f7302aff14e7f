package cc.popin.aladdin.assistant.view.floatingeditor;

/**
 * The editor's layout and the ids of its cancel and submit views and of its input fields, in the
 * order their texts are joined.
 */
public class FloatEditorConfig {
    final int layoutId;
    final int cancelId;
    final int submitId;
    final int[] editIds;

    public FloatEditorConfig(int layoutId, int cancelId, int submitId, int... editIds) {
        this.layoutId = layoutId;
        this.cancelId = cancelId;
        this.submitId = submitId;
        this.editIds = editIds;
    }
}
