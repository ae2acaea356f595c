package com.garvirio.support.v2.media;

/**
 * Camera parameters as the camera implementation gives them (ICameraParameters or DHParameters);
 * handed back unchanged to the same implementation's setParameter.
 */
public class Parameters {
    /**
     * Opaque here; the implementation that reads it has to cast it back to its own type.
     */
    private final Object mParameters;

    public Parameters(Object parameters) {
        mParameters = parameters;
    }

    public Object getParameters() {
        return mParameters;
    }
}
