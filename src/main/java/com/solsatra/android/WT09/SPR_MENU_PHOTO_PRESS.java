/*
 * Holds one package-private constant, FRAME_REPORTER_HEAD, with the value 0.
 */
package com.solsatra.android.WT09;

interface SPR_MENU_PHOTO_PRESS
{
    public static final int FRAME_REPORTER_HEAD = 0;
    
}
