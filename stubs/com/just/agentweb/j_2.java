// Stand-in for AgentWeb 4.1.3 (com.just.agentweb, not served by the registry): the progress
// indicator type, under the name the app's copies (y_2, z0_2) give it; they use it only as a bound.
package com.just.agentweb;

/** Stand-in for AgentWeb's indicator spec: nothing calls a member of it. */
public interface j_2 {
}
