/*
 * Holds one Version value given at construction and exposes it through getVersion.
 */
package app.socket;

import cc.popin.aladdin.assistant.socket.protocol.Version;

public class VersionHolder {

    private Version version;

    public Version getVersion() {
        return version;
    }

    public VersionHolder(Version version) {
        this.version = version;
    }
}
