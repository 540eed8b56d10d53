/*
 * Platform settings kept as package-private static fields; none is final, so their values are read
 * at run time and code in this package can reassign them.
 */
package com.solsatra.android.WT09;

class IGPConfigSpecific
{
    static boolean softkeyOKOnLeft=true;
    static int softkeyXOffsetFromBorders=2;
    static int loadType=0;
    static boolean useRedFonts=true;
    static boolean useDetailedBackgrounds=true;
    
    static boolean createImageOffsetBug=false;
    
    static boolean useUTF8Encoding=true;
    static int platformRequestType=2;
    static boolean destroyApplicationAfterPlatformRequest=true;
    static boolean exitIGPAfterPlatformRequest=false;
    
    static boolean isTouchScreen=true;
    static boolean enableBlackBerry=false;
    static boolean enableGlobalOrange=false;
    
    static boolean removeArrowLabels=false;
    static boolean usePressOKInsteadOfPress5=false;
    static boolean useAnchorPoints=true;
}
