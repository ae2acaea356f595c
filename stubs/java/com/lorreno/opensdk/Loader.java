// Stand-in for the loader of the open platform SDK's native libraries: on this host the SDK's
// native parts are stand-ins too (stubs/), so there is nothing to load.
package com.lorreno.opensdk;

public class Loader {
    public static void init() {
    }
}
