/*
 * Names two separate sets of int codes for one group of actions: animation codes 0 to 32 and frame
 * codes 0 to 207. Every field of an interface is implicitly public static final, and these are
 * compile-time constants, so javac copies each value into every class that reads it. If a value
 * here changes, each class that uses it must be rebuilt, or it keeps the old number. The two sets
 * overlap in range, so an int alone does not show whether it is an animation or a frame code.
 * Nothing stops one kind from being passed where the other is expected.
 */
package com.solsatra.android.WT09;

/**
 * The interface has no public modifier, so only code in com.solsatra.android.WT09 can see or
 * implement it. An implementing class can read the names without qualification.
 */
interface SPR_ACTION_01{
//========================================================================================
// Animations
//========================================================================================

 final int ANIM_TOS =0;
 final int ANIM_SERVE =1;
 final int ANIM_READ =2;
 final int ANIM_3 =3;
 final int ANIM_FOREHAN =4;
 final int ANIM_BACKHAN =5;
 final int ANIM_6 =6;
 final int ANIM_7 =7;
 final int ANIM_8 =8;
 final int ANIM_9 =9;
 /**
  * Numbered and named codes are mixed in one sequence. Each value is written by hand, so adding a
  * code in the middle does not shift the ones after it. The next free value is 33.
  */
 final int ANIM_10 =10;
 final int ANIM_11 =11;
 final int ANIM_12 =12;
 final int ANIM_13 =13;
 final int ANIM_14 =14;
 final int ANIM_15 =15;
 final int ANIM_16 =16;
 final int ANIM_17 =17;
 final int ANIM_18 =18;
 /**
  * ANIM_SMASH and FRAME_19 are both 19, so a stray 19 cannot be traced to one set by value alone.
  */
 final int ANIM_SMASH =19;
 final int ANIM_20 =20;
 final int ANIM_21 =21;
 final int ANIM_22 =22;
 final int ANIM_23 =23;
 final int ANIM_24 =24;
 final int ANIM_25 =25;
 final int ANIM_26 =26;
 final int ANIM_27 =27;
 final int ANIM_28 =28;
 /**
  * ANIM_SERVE2 is 29 and ANIM_SERVE is 1, so they are not neighbours. Code that steps to the next
  * animation by adding 1 does not reach ANIM_SERVE2 from ANIM_SERVE.
  */
 final int ANIM_SERVE2 =29;
 /**
  * SPR_ACTION_02 also declares ANIM_SHO, as 2 rather than 30, and ANIM_READ, as 9 rather than 2. A
  * class that implements both interfaces gets a compile error on the bare name and must write, for
  * example, SPR_ACTION_01.ANIM_SHO.
  */
 final int ANIM_SHO =30;
 final int ANIM_JUMPE =31;
 /**
  * This is the highest animation code in this set. A new code placed after it would be 33.
  */
 final int ANIM_BENDIN =32;
//========================================================================================
// Frames
//========================================================================================

 final int FRAME_0 =0;
 final int FRAME_1 =1;
 final int FRAME_2 =2;
 final int FRAME_3 =3;
 final int FRAME_4 =4;
 final int FRAME_5 =5;
 final int FRAME_6 =6;
 final int FRAME_7 =7;
 final int FRAME_8 =8;
 final int FRAME_9 =9;
 final int FRAME_10 =10;
 final int FRAME_11 =11;
 final int FRAME_12 =12;
 final int FRAME_13 =13;
 final int FRAME_14 =14;
 final int FRAME_15 =15;
 final int FRAME_16 =16;
 final int FRAME_17 =17;
 final int FRAME_18 =18;
 final int FRAME_19 =19;
 final int FRAME_20 =20;
 final int FRAME_21 =21;
 final int FRAME_22 =22;
 final int FRAME_23 =23;
 final int FRAME_24 =24;
 final int FRAME_25 =25;
 final int FRAME_26 =26;
 final int FRAME_27 =27;
 final int FRAME_28 =28;
 final int FRAME_29 =29;
 final int FRAME_30 =30;
 final int FRAME_31 =31;
 final int FRAME_32 =32;
 final int FRAME_33 =33;
 final int FRAME_34 =34;
 final int FRAME_35 =35;
 final int FRAME_36 =36;
 final int FRAME_37 =37;
 final int FRAME_38 =38;
 final int FRAME_39 =39;
 final int FRAME_40 =40;
 final int FRAME_41 =41;
 final int FRAME_42 =42;
 final int FRAME_43 =43;
 final int FRAME_44 =44;
 final int FRAME_45 =45;
 final int FRAME_46 =46;
 final int FRAME_47 =47;
 final int FRAME_48 =48;
 final int FRAME_49 =49;
 final int FRAME_50 =50;
 final int FRAME_51 =51;
 final int FRAME_52 =52;
 final int FRAME_53 =53;
 final int FRAME_54 =54;
 final int FRAME_55 =55;
 final int FRAME_56 =56;
 final int FRAME_57 =57;
 final int FRAME_58 =58;
 final int FRAME_59 =59;
 final int FRAME_60 =60;
 final int FRAME_61 =61;
 final int FRAME_62 =62;
 final int FRAME_63 =63;
 final int FRAME_64 =64;
 final int FRAME_65 =65;
 final int FRAME_66 =66;
 final int FRAME_67 =67;
 final int FRAME_68 =68;
 final int FRAME_69 =69;
 final int FRAME_70 =70;
 final int FRAME_71 =71;
 final int FRAME_72 =72;
 final int FRAME_73 =73;
 final int FRAME_74 =74;
 final int FRAME_75 =75;
 final int FRAME_76 =76;
 final int FRAME_77 =77;
 final int FRAME_78 =78;
 final int FRAME_79 =79;
 final int FRAME_80 =80;
 final int FRAME_81 =81;
 final int FRAME_82 =82;
 final int FRAME_83 =83;
 final int FRAME_84 =84;
 final int FRAME_85 =85;
 final int FRAME_86 =86;
 final int FRAME_87 =87;
 final int FRAME_88 =88;
 final int FRAME_89 =89;
 final int FRAME_90 =90;
 final int FRAME_91 =91;
 final int FRAME_92 =92;
 final int FRAME_93 =93;
 final int FRAME_94 =94;
 final int FRAME_95 =95;
 final int FRAME_96 =96;
 final int FRAME_97 =97;
 final int FRAME_98 =98;
 final int FRAME_99 =99;
 /**
  * The name-equals-value pattern holds past two digits as well, so FRAME_100 is 100.
  */
 final int FRAME_100 =100;
 final int FRAME_101 =101;
 final int FRAME_102 =102;
 final int FRAME_103 =103;
 final int FRAME_104 =104;
 final int FRAME_105 =105;
 final int FRAME_106 =106;
 final int FRAME_107 =107;
 final int FRAME_108 =108;
 final int FRAME_109 =109;
 final int FRAME_110 =110;
 final int FRAME_111 =111;
 final int FRAME_112 =112;
 final int FRAME_113 =113;
 final int FRAME_114 =114;
 final int FRAME_115 =115;
 final int FRAME_116 =116;
 final int FRAME_117 =117;
 final int FRAME_118 =118;
 final int FRAME_119 =119;
 final int FRAME_120 =120;
 final int FRAME_121 =121;
 final int FRAME_122 =122;
 final int FRAME_123 =123;
 final int FRAME_124 =124;
 final int FRAME_125 =125;
 final int FRAME_126 =126;
 final int FRAME_127 =127;
 final int FRAME_128 =128;
 final int FRAME_129 =129;
 final int FRAME_130 =130;
 final int FRAME_131 =131;
 final int FRAME_132 =132;
 final int FRAME_133 =133;
 final int FRAME_134 =134;
 final int FRAME_135 =135;
 final int FRAME_136 =136;
 final int FRAME_137 =137;
 final int FRAME_138 =138;
 final int FRAME_139 =139;
 final int FRAME_140 =140;
 final int FRAME_141 =141;
 final int FRAME_142 =142;
 final int FRAME_143 =143;
 final int FRAME_144 =144;
 final int FRAME_145 =145;
 final int FRAME_146 =146;
 final int FRAME_147 =147;
 final int FRAME_148 =148;
 final int FRAME_149 =149;
 final int FRAME_150 =150;
 final int FRAME_151 =151;
 final int FRAME_152 =152;
 final int FRAME_153 =153;
 /**
  * The same FRAME_n names appear in SPR_ACTION_02 and SPR_ACTION_10 with equal values. A class
  * implementing more than one of these interfaces still cannot use them unqualified, because Java
  * treats an inherited field name from two interfaces as ambiguous whatever the values.
  */
 final int FRAME_154 =154;
 final int FRAME_155 =155;
 final int FRAME_156 =156;
 final int FRAME_157 =157;
 final int FRAME_158 =158;
 final int FRAME_159 =159;
 final int FRAME_160 =160;
 final int FRAME_161 =161;
 final int FRAME_162 =162;
 final int FRAME_163 =163;
 final int FRAME_164 =164;
 final int FRAME_165 =165;
 final int FRAME_166 =166;
 final int FRAME_167 =167;
 final int FRAME_168 =168;
 final int FRAME_169 =169;
 final int FRAME_170 =170;
 final int FRAME_171 =171;
 final int FRAME_172 =172;
 final int FRAME_173 =173;
 final int FRAME_174 =174;
 final int FRAME_175 =175;
 final int FRAME_176 =176;
 final int FRAME_177 =177;
 final int FRAME_178 =178;
 final int FRAME_179 =179;
 final int FRAME_180 =180;
 final int FRAME_181 =181;
 final int FRAME_182 =182;
 final int FRAME_183 =183;
 final int FRAME_184 =184;
 final int FRAME_185 =185;
 final int FRAME_186 =186;
 final int FRAME_187 =187;
 final int FRAME_188 =188;
 final int FRAME_189 =189;
 final int FRAME_190 =190;
 final int FRAME_191 =191;
 final int FRAME_192 =192;
 final int FRAME_193 =193;
 final int FRAME_194 =194;
 final int FRAME_195 =195;
 final int FRAME_196 =196;
 final int FRAME_197 =197;
 final int FRAME_198 =198;
 final int FRAME_199 =199;
 final int FRAME_200 =200;
 final int FRAME_201 =201;
 final int FRAME_202 =202;
 final int FRAME_203 =203;
 final int FRAME_204 =204;
 final int FRAME_205 =205;
 final int FRAME_206 =206;
 /**
  * This is the highest frame code in this set. A loop from FRAME_0 to FRAME_207 inclusive visits
  * all 208 frames.
  */
 final int FRAME_207 =207;
}
