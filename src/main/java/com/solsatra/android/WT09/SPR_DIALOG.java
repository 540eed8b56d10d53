/*
 * Declares three consecutive frame index constants, numbered 0 to 2.
 */
package com.solsatra.android.WT09;

interface SPR_DIALOG
{
    public static final int FRAME_DIALOG = 0;
    public static final int FRAME_DIALOG_TOP = 1;
    public static final int FRAME_SETTING_PART_BG = 2;
}
