package com.sfox.game.bubble;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * The game that the launcher starts. Its scenes and art are not part of this project: it clears
 * the screen to one plain colour.
 */
public class BubbleGameMain extends ApplicationAdapter {

    private static PayInterface payInterface;

    public static void setPayInterface(PayInterface payInterface) {
        BubbleGameMain.payInterface = payInterface;
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.2f, 0.4f, 0.8f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
