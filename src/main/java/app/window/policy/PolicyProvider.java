package app.window.policy;

/**
 * The window policy a play window is given; PolicyFactory is the one the window creates and the
 * one it casts to.
 */
public interface PolicyProvider {
}
