package com.sfox.game.bubble;

/**
 * How a purchase ended, told to the game.
 */
public interface PayInterface {

    void sendSuccess();

    void sendFail();
}
