package com.garvirio.support.v2.ai;

/**
 * AI interface result code
 */
public interface AiResultCode {
    /**
     * Result codes returned by AI interfaces.
     */
    static final int SUCCESS = 0;
    static final int FAILED_EXIT = -1008;
}
