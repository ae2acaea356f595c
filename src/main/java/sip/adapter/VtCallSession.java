package sip.adapter;

/**
 * The calls a talk module holds.
 */
public interface VtCallSession {
}
