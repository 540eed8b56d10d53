/*
 * Declares a table of named int constants and nothing else: thirty-three ANIM_ values running 0 to
 * 32 without gaps, then one hundred sixty-four FRAME_ values running 0 to 163, each equal to the
 * number in its own name. Classes in this package reach the names by implementing the interface or
 * by qualifying them with its name. No type or method here reads them, so any meaning an index
 * carries lies in the code that passes it on. Both ranges start at 0, so an int alone does not say
 * whether it came from the ANIM_ or the FRAME_ set.
 */
package com.solsatra.android.WT09;

/**
 * The interface has no access modifier, so only code in the same package can implement it or name
 * it. Its fields are implicitly public, static and final even without the keywords. Being constant
 * expressions, they are copied into each using class when that class is compiled, so changing a
 * value here means rebuilding every class that uses it.
 */
interface SPR_ACTION_W01 {
    /**
     * ANIM_ values form a dense 0-based run from 0 to 32, which lets a caller use one directly as
     * an array index or a switch label. Inserting a name in the middle would shift every later
     * value and change the meaning of each stored or compiled index after it.
     */
    public static final int ANIM_TOS = 0;
    public static final int ANIM_SERVE = 1;
    public static final int ANIM_READ = 2;
    public static final int ANIM_3 = 3;
    public static final int ANIM_FOREHAN = 4;
    public static final int ANIM_BACKHAN = 5;
    public static final int ANIM_6 = 6;
    public static final int ANIM_7 = 7;
    public static final int ANIM_8 = 8;
    public static final int ANIM_9 = 9;
    public static final int ANIM_10 = 10;
    public static final int ANIM_11 = 11;
    public static final int ANIM_12 = 12;
    public static final int ANIM_13 = 13;
    public static final int ANIM_14 = 14;
    public static final int ANIM_15 = 15;
    public static final int ANIM_16 = 16;
    public static final int ANIM_17 = 17;
    public static final int ANIM_18 = 18;
    /**
     * ANIM_SMASH holds 19 and sits between ANIM_18 and ANIM_20, so named and numbered entries
     * share one sequence; a named entry does not start a separate range.
     */
    public static final int ANIM_SMASH = 19;
    public static final int ANIM_20 = 20;
    public static final int ANIM_21 = 21;
    public static final int ANIM_22 = 22;
    public static final int ANIM_23 = 23;
    public static final int ANIM_24 = 24;
    public static final int ANIM_25 = 25;
    public static final int ANIM_26 = 26;
    public static final int ANIM_27 = 27;
    public static final int ANIM_28 = 28;
    public static final int ANIM_SERVE2 = 29;
    /**
     * ANIM_SHO is 30 here, while SPR_ACTION_W02 in the same package declares ANIM_SHO as 2;
     * likewise ANIM_READ is 2 here but 9 there. A class that implements both interfaces and uses
     * either name without qualifying it will not compile, because Java treats the inherited field
     * as ambiguous.
     */
    public static final int ANIM_SHO = 30;
    public static final int ANIM_JUMPE = 31;
    /**
     * ANIM_BENDIN is the last ANIM_ entry, so 32 is the largest ANIM_ value here and an array
     * indexed by every one of them needs length 33.
     */
    public static final int ANIM_BENDIN = 32;
    /**
     * FRAME_ numbering restarts at 0 independently of ANIM_, so FRAME_2 and ANIM_READ are both 2
     * and the compiler accepts either where the other was meant. Each FRAME_n is simply n; for
     * example, FRAME_57 is 57.
     */
    public static final int FRAME_0 = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;
    public static final int FRAME_9 = 9;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;
    public static final int FRAME_15 = 15;
    public static final int FRAME_16 = 16;
    public static final int FRAME_17 = 17;
    public static final int FRAME_18 = 18;
    public static final int FRAME_19 = 19;
    public static final int FRAME_20 = 20;
    public static final int FRAME_21 = 21;
    public static final int FRAME_22 = 22;
    public static final int FRAME_23 = 23;
    public static final int FRAME_24 = 24;
    public static final int FRAME_25 = 25;
    public static final int FRAME_26 = 26;
    public static final int FRAME_27 = 27;
    public static final int FRAME_28 = 28;
    public static final int FRAME_29 = 29;
    public static final int FRAME_30 = 30;
    public static final int FRAME_31 = 31;
    public static final int FRAME_32 = 32;
    public static final int FRAME_33 = 33;
    public static final int FRAME_34 = 34;
    public static final int FRAME_35 = 35;
    public static final int FRAME_36 = 36;
    public static final int FRAME_37 = 37;
    public static final int FRAME_38 = 38;
    public static final int FRAME_39 = 39;
    public static final int FRAME_40 = 40;
    public static final int FRAME_41 = 41;
    public static final int FRAME_42 = 42;
    public static final int FRAME_43 = 43;
    public static final int FRAME_44 = 44;
    public static final int FRAME_45 = 45;
    public static final int FRAME_46 = 46;
    public static final int FRAME_47 = 47;
    public static final int FRAME_48 = 48;
    public static final int FRAME_49 = 49;
    public static final int FRAME_50 = 50;
    public static final int FRAME_51 = 51;
    public static final int FRAME_52 = 52;
    public static final int FRAME_53 = 53;
    public static final int FRAME_54 = 54;
    public static final int FRAME_55 = 55;
    public static final int FRAME_56 = 56;
    public static final int FRAME_57 = 57;
    public static final int FRAME_58 = 58;
    public static final int FRAME_59 = 59;
    public static final int FRAME_60 = 60;
    public static final int FRAME_61 = 61;
    public static final int FRAME_62 = 62;
    public static final int FRAME_63 = 63;
    public static final int FRAME_64 = 64;
    public static final int FRAME_65 = 65;
    public static final int FRAME_66 = 66;
    public static final int FRAME_67 = 67;
    public static final int FRAME_68 = 68;
    public static final int FRAME_69 = 69;
    public static final int FRAME_70 = 70;
    public static final int FRAME_71 = 71;
    public static final int FRAME_72 = 72;
    public static final int FRAME_73 = 73;
    public static final int FRAME_74 = 74;
    public static final int FRAME_75 = 75;
    public static final int FRAME_76 = 76;
    public static final int FRAME_77 = 77;
    public static final int FRAME_78 = 78;
    public static final int FRAME_79 = 79;
    public static final int FRAME_80 = 80;
    public static final int FRAME_81 = 81;
    public static final int FRAME_82 = 82;
    public static final int FRAME_83 = 83;
    public static final int FRAME_84 = 84;
    public static final int FRAME_85 = 85;
    public static final int FRAME_86 = 86;
    public static final int FRAME_87 = 87;
    public static final int FRAME_88 = 88;
    public static final int FRAME_89 = 89;
    public static final int FRAME_90 = 90;
    public static final int FRAME_91 = 91;
    public static final int FRAME_92 = 92;
    public static final int FRAME_93 = 93;
    public static final int FRAME_94 = 94;
    public static final int FRAME_95 = 95;
    public static final int FRAME_96 = 96;
    public static final int FRAME_97 = 97;
    public static final int FRAME_98 = 98;
    public static final int FRAME_99 = 99;
    public static final int FRAME_100 = 100;
    public static final int FRAME_101 = 101;
    public static final int FRAME_102 = 102;
    public static final int FRAME_103 = 103;
    public static final int FRAME_104 = 104;
    public static final int FRAME_105 = 105;
    public static final int FRAME_106 = 106;
    public static final int FRAME_107 = 107;
    public static final int FRAME_108 = 108;
    public static final int FRAME_109 = 109;
    public static final int FRAME_110 = 110;
    public static final int FRAME_111 = 111;
    public static final int FRAME_112 = 112;
    public static final int FRAME_113 = 113;
    public static final int FRAME_114 = 114;
    public static final int FRAME_115 = 115;
    public static final int FRAME_116 = 116;
    public static final int FRAME_117 = 117;
    public static final int FRAME_118 = 118;
    public static final int FRAME_119 = 119;
    public static final int FRAME_120 = 120;
    public static final int FRAME_121 = 121;
    public static final int FRAME_122 = 122;
    public static final int FRAME_123 = 123;
    public static final int FRAME_124 = 124;
    public static final int FRAME_125 = 125;
    public static final int FRAME_126 = 126;
    public static final int FRAME_127 = 127;
    public static final int FRAME_128 = 128;
    public static final int FRAME_129 = 129;
    public static final int FRAME_130 = 130;
    public static final int FRAME_131 = 131;
    public static final int FRAME_132 = 132;
    public static final int FRAME_133 = 133;
    public static final int FRAME_134 = 134;
    public static final int FRAME_135 = 135;
    public static final int FRAME_136 = 136;
    public static final int FRAME_137 = 137;
    public static final int FRAME_138 = 138;
    public static final int FRAME_139 = 139;
    public static final int FRAME_140 = 140;
    public static final int FRAME_141 = 141;
    public static final int FRAME_142 = 142;
    public static final int FRAME_143 = 143;
    public static final int FRAME_144 = 144;
    public static final int FRAME_145 = 145;
    public static final int FRAME_146 = 146;
    public static final int FRAME_147 = 147;
    public static final int FRAME_148 = 148;
    public static final int FRAME_149 = 149;
    public static final int FRAME_150 = 150;
    public static final int FRAME_151 = 151;
    public static final int FRAME_152 = 152;
    public static final int FRAME_153 = 153;
    public static final int FRAME_154 = 154;
    public static final int FRAME_155 = 155;
    public static final int FRAME_156 = 156;
    public static final int FRAME_157 = 157;
    public static final int FRAME_158 = 158;
    public static final int FRAME_159 = 159;
    public static final int FRAME_160 = 160;
    public static final int FRAME_161 = 161;
    public static final int FRAME_162 = 162;
    /**
     * FRAME_163 closes the run, giving 164 frame indices, two more than the otherwise matching
     * list in SPR_ACTION_W11, which stops at FRAME_161. Code written against these names that uses
     * FRAME_162 or FRAME_163 will not compile if it is switched to that interface's names.
     */
    public static final int FRAME_163 = 163;
}
