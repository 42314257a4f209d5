package com.miranda.icontrol.beans;

import java.awt.Color;

/**
 * Stand-in for the panel host's bean constants.
 */
public final class MTBeanConstants {

    public static final Color TEXTFIELD_BACKCOLOR = Color.WHITE;

    private MTBeanConstants() {
    }

}
