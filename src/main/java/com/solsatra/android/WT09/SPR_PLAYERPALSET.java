/*
 * Declares no members; a class implementing it inherits nothing from it.
 */
package com.solsatra.android.WT09;

interface SPR_PLAYERPALSET
{
}
