package sip.adapter;

/**
 * Registration state of a talk module at its server.
 */
public interface VtCallListener {
    void onScsOnLine();

    void onScsOffLine();
}
