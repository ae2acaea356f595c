/*
 * Callback receiving card numbers from two kinds of card detection.
 */
package com.garvirio.support.v2.peripheral;

/**
 * #DESC ic card
 */
public interface OnCardInfoListener {
    void onCardDetected(String cardNumber);

    void onFbCardDetected(String cardNumber);
}
