/*
 * Holds a row label, an optional sub-label and a fade flag; each constructor sets only the fields
 * it takes, leaving subLabel null and isFade false otherwise.
 */
package cc.popin.aladdin.assistant.adapter.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class RemolessSettingItem implements INoProGuard {
    private String label;
    private String subLabel;
    private boolean isFade;

    public RemolessSettingItem(String label) {
        this.label = label;
    }

    public RemolessSettingItem(String label, String subLabel) {
        this.label = label;
        this.subLabel = subLabel;
    }

    public RemolessSettingItem(String label, boolean isFade) {
        this.label = label;
        this.isFade = isFade;
    }

    public RemolessSettingItem(String label, String subLabel, boolean isFade) {
        this.label = label;
        this.subLabel = subLabel;
        this.isFade = isFade;
    }

    public String getLabel() {
        // A null label reads as an empty string, while getSubLabel returns null as stored, so
        // callers must check the sub-label themselves.
        return label == null ? "" : label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public boolean isFade() {
        return isFade;
    }

    public void setFade(boolean fade) {
        isFade = fade;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }
}
