/*
 * Holds fixed tables of int values together with int positions into them; the class has no methods
 * and no state other than static fields. Each int array is one set. Each constant named
 * STYLEABLE_N_INDEX_K holds the number K, and read against array STYLEABLE_N it picks one entry:
 * STYLEABLE_26_INDEX_17 is 17, and STYLEABLE_26[17] is 2130968736. Every index constant declared
 * here is below the length of the array its name points to. One value can sit in several arrays at
 * different positions, so a position means something only together with its own array.
 */
package app.res;

/**
 * Attribute sets for reading styled attributes, together with the index of each attribute within its set.
 */
public final class ResourceIds {
	/**
	 * Index constants for different sets are declared mixed together rather than grouped by set,
	 * so the positions for one set have to be found by name. Each one is a constant variable, so a
	 * class that reads it keeps the value it was built with until that class is rebuilt, and
	 * editing a number here does not move readers that have already been built.
	 */
	public static final int STYLEABLE_26_INDEX_17 = 17;
	/**
	 * Read against STYLEABLE_68, position 19 holds 2130969432. Position 20, named by
	 * STYLEABLE_68_INDEX_20, holds 2130969433, the last of that set's 21 entries.
	 */
	public static final int STYLEABLE_68_INDEX_19 = 19;
	/**
	 * STYLEABLE_77 has three entries, so 2 is its last position and reads 2130969172. STYLEABLE_76
	 * holds the same value at the same position, because the two sets differ only at position 0.
	 */
	public static final int STYLEABLE_77_INDEX_2 = 2;
	/**
	 * STYLEABLE_102 has a single entry, so 0 is its only valid position and reads 2130968662. Any
	 * larger index used against that array would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int STYLEABLE_102_INDEX_0 = 0;
	/**
	 * Position 18 of STYLEABLE_117 holds 2130969468. That set rises by one from 2130969450 up to
	 * position 22 and then skips 2130969473, so from position 23 on an entry equals 2130969451
	 * plus its position; position 23 holds 2130969474.
	 */
	public static final int STYLEABLE_117_INDEX_18 = 18;
	/**
	 * Position 27 of STYLEABLE_120 holds 2130968946, the end of the run 2130968941 to 2130968946
	 * that fills positions 22 to 27. The next entry jumps to 2130968950.
	 */
	public static final int STYLEABLE_120_INDEX_27 = 27;
	public static final int STYLEABLE_26_INDEX_18 = 18;
	public static final int STYLEABLE_68_INDEX_20 = 20;
	public static final int STYLEABLE_117_INDEX_19 = 19;
	public static final int STYLEABLE_120_INDEX_28 = 28;
	public static final int STYLEABLE_26_INDEX_19 = 19;
	/**
	 * Position 0 of STYLEABLE_44 holds 2130968655, which is also the single entry of STYLEABLE_46.
	 * This constant and STYLEABLE_46_INDEX_0 therefore pick the same value, each from its own
	 * array.
	 */
	public static final int STYLEABLE_44_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_20 = 20;
	public static final int STYLEABLE_120_INDEX_29 = 29;
	/**
	 * Constants 0 to 6 are declared for STYLEABLE_19 and cover all seven of its entries; position
	 * 0 holds 2130968638 and position 6 holds 2130969584.
	 */
	public static final int STYLEABLE_19_INDEX_0 = 0;
	public static final int STYLEABLE_26_INDEX_20 = 20;
	public static final int STYLEABLE_44_INDEX_1 = 1;
	/**
	 * STYLEABLE_69 holds 2130968720, 2130969385 and 2130969404. The last two are also at positions
	 * 4 and 6 of STYLEABLE_27, so STYLEABLE_69_INDEX_1 (value 1) and STYLEABLE_27_INDEX_4 (value
	 * 4) pick the same value from different arrays.
	 */
	public static final int STYLEABLE_69_INDEX_0 = 0;
	/**
	 * Positions 0 to 2 cover every entry of STYLEABLE_79, whose values are 2130969290, 2130969437
	 * and 2130969532.
	 */
	public static final int STYLEABLE_79_INDEX_0 = 0;
	/**
	 * STYLEABLE_104 rises from 2130968819 but skips 2130968824. Positions 0 to 4 therefore hold
	 * 2130968819 plus the position, and positions 5 to 9 hold 2130968820 plus it, so position 5 is
	 * 2130968825. The skipped value sits at position 8 of STYLEABLE_68.
	 */
	public static final int STYLEABLE_104_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_21 = 21;
	public static final int STYLEABLE_120_INDEX_30 = 30;
	public static final int STYLEABLE_19_INDEX_1 = 1;
	public static final int STYLEABLE_26_INDEX_21 = 21;
	public static final int STYLEABLE_69_INDEX_1 = 1;
	public static final int STYLEABLE_79_INDEX_1 = 1;
	public static final int STYLEABLE_104_INDEX_1 = 1;
	public static final int STYLEABLE_117_INDEX_22 = 22;
	public static final int STYLEABLE_120_INDEX_31 = 31;
	public static final int STYLEABLE_19_INDEX_2 = 2;
	public static final int STYLEABLE_26_INDEX_22 = 22;
	public static final int STYLEABLE_69_INDEX_2 = 2;
	public static final int STYLEABLE_79_INDEX_2 = 2;
	public static final int STYLEABLE_104_INDEX_2 = 2;
	public static final int STYLEABLE_117_INDEX_23 = 23;
	public static final int STYLEABLE_120_INDEX_32 = 32;
	public static final int STYLEABLE_19_INDEX_3 = 3;
	public static final int STYLEABLE_26_INDEX_23 = 23;
	public static final int STYLEABLE_46_INDEX_0 = 0;
	public static final int STYLEABLE_104_INDEX_3 = 3;
	public static final int STYLEABLE_117_INDEX_24 = 24;
	public static final int STYLEABLE_120_INDEX_33 = 33;
	public static final int STYLEABLE_19_INDEX_4 = 4;
	public static final int STYLEABLE_26_INDEX_24 = 24;
	/**
	 * Position 1 of STYLEABLE_70 holds 2130968898. Position 9, the last of that set's ten entries,
	 * holds 2130969606.
	 */
	public static final int STYLEABLE_70_INDEX_1 = 1;
	public static final int STYLEABLE_104_INDEX_4 = 4;
	public static final int STYLEABLE_117_INDEX_25 = 25;
	public static final int STYLEABLE_120_INDEX_34 = 34;
	public static final int STYLEABLE_19_INDEX_5 = 5;
	public static final int STYLEABLE_26_INDEX_25 = 25;
	/**
	 * STYLEABLE_47 has two entries, 2130969085 and 2130969173, so 0 and 1 are its only valid
	 * positions.
	 */
	public static final int STYLEABLE_47_INDEX_0 = 0;
	public static final int STYLEABLE_70_INDEX_2 = 2;
	public static final int STYLEABLE_104_INDEX_5 = 5;
	public static final int STYLEABLE_120_INDEX_35 = 35;
	public static final int STYLEABLE_19_INDEX_6 = 6;
	public static final int STYLEABLE_26_INDEX_26 = 26;
	public static final int STYLEABLE_47_INDEX_1 = 1;
	public static final int STYLEABLE_70_INDEX_3 = 3;
	public static final int STYLEABLE_104_INDEX_6 = 6;
	/**
	 * Position 0 of STYLEABLE_118 holds 16842901. The set's first twelve entries are all below
	 * 16844200, and position 12 holds 2130969004, the first entry above two billion.
	 */
	public static final int STYLEABLE_118_INDEX_0 = 0;
	public static final int STYLEABLE_120_INDEX_36 = 36;
	public static final int STYLEABLE_26_INDEX_27 = 27;
	public static final int STYLEABLE_70_INDEX_4 = 4;
	public static final int STYLEABLE_104_INDEX_7 = 7;
	public static final int STYLEABLE_118_INDEX_1 = 1;
	public static final int STYLEABLE_120_INDEX_37 = 37;
	public static final int STYLEABLE_26_INDEX_28 = 28;
	public static final int STYLEABLE_70_INDEX_6 = 6;
	public static final int STYLEABLE_104_INDEX_8 = 8;
	public static final int STYLEABLE_118_INDEX_2 = 2;
	public static final int STYLEABLE_120_INDEX_38 = 38;
	public static final int STYLEABLE_26_INDEX_29 = 29;
	public static final int STYLEABLE_70_INDEX_7 = 7;
	public static final int STYLEABLE_104_INDEX_9 = 9;
	public static final int STYLEABLE_118_INDEX_3 = 3;
	public static final int STYLEABLE_120_INDEX_39 = 39;
	public static final int STYLEABLE_26_INDEX_30 = 30;
	/**
	 * STYLEABLE_50 is 16843017, 16843264 and 2130969016, so positions 0 to 2 cover all three.
	 */
	public static final int STYLEABLE_50_INDEX_0 = 0;
	public static final int STYLEABLE_70_INDEX_8 = 8;
	public static final int STYLEABLE_118_INDEX_4 = 4;
	public static final int STYLEABLE_120_INDEX_40 = 40;
	/**
	 * STYLEABLE_23 has 18 entries, and its constants run from 0 to 16. Position 0 holds 16843039,
	 * which is also position 4 of STYLEABLE_26, position 2 of STYLEABLE_91 and position 0 of
	 * STYLEABLE_108.
	 */
	public static final int STYLEABLE_23_INDEX_0 = 0;
	public static final int STYLEABLE_26_INDEX_31 = 31;
	public static final int STYLEABLE_50_INDEX_1 = 1;
	public static final int STYLEABLE_70_INDEX_9 = 9;
	public static final int STYLEABLE_118_INDEX_5 = 5;
	public static final int STYLEABLE_120_INDEX_41 = 41;
	public static final int STYLEABLE_23_INDEX_1 = 1;
	public static final int STYLEABLE_26_INDEX_32 = 32;
	public static final int STYLEABLE_50_INDEX_2 = 2;
	public static final int STYLEABLE_118_INDEX_6 = 6;
	public static final int STYLEABLE_120_INDEX_42 = 42;
	public static final int STYLEABLE_23_INDEX_2 = 2;
	public static final int STYLEABLE_26_INDEX_33 = 33;
	/**
	 * STYLEABLE_71 opens with 16843191 to 16843194, the same four values that STYLEABLE_68 holds
	 * at positions 1 to 4. For k from 0 to 3, a value at index k here is therefore at index k+1 in
	 * STYLEABLE_68.
	 */
	public static final int STYLEABLE_71_INDEX_0 = 0;
	public static final int STYLEABLE_118_INDEX_7 = 7;
	public static final int STYLEABLE_120_INDEX_43 = 43;
	public static final int STYLEABLE_23_INDEX_3 = 3;
	public static final int STYLEABLE_26_INDEX_34 = 34;
	public static final int STYLEABLE_71_INDEX_1 = 1;
	/**
	 * STYLEABLE_108 has eight entries, covered by constants 0 to 7; position 0 holds 16843039 and
	 * position 7 holds 2130969244.
	 */
	public static final int STYLEABLE_108_INDEX_0 = 0;
	public static final int STYLEABLE_118_INDEX_8 = 8;
	public static final int STYLEABLE_120_INDEX_44 = 44;
	public static final int STYLEABLE_23_INDEX_4 = 4;
	public static final int STYLEABLE_26_INDEX_35 = 35;
	public static final int STYLEABLE_71_INDEX_2 = 2;
	/**
	 * STYLEABLE_91 has 23 entries. Its constants reach 20, where 2130969253 sits; 2130969387 and
	 * 2130969390 follow at positions 21 and 22.
	 */
	public static final int STYLEABLE_91_INDEX_0 = 0;
	public static final int STYLEABLE_108_INDEX_1 = 1;
	public static final int STYLEABLE_118_INDEX_9 = 9;
	public static final int STYLEABLE_120_INDEX_45 = 45;
	public static final int STYLEABLE_23_INDEX_5 = 5;
	public static final int STYLEABLE_26_INDEX_36 = 36;
	public static final int STYLEABLE_71_INDEX_3 = 3;
	public static final int STYLEABLE_91_INDEX_1 = 1;
	public static final int STYLEABLE_108_INDEX_2 = 2;
	public static final int STYLEABLE_118_INDEX_10 = 10;
	public static final int STYLEABLE_120_INDEX_46 = 46;
	public static final int STYLEABLE_23_INDEX_6 = 6;
	public static final int STYLEABLE_26_INDEX_37 = 37;
	public static final int STYLEABLE_71_INDEX_4 = 4;
	public static final int STYLEABLE_91_INDEX_2 = 2;
	public static final int STYLEABLE_108_INDEX_3 = 3;
	public static final int STYLEABLE_118_INDEX_12 = 12;
	public static final int STYLEABLE_120_INDEX_47 = 47;
	public static final int STYLEABLE_23_INDEX_7 = 7;
	public static final int STYLEABLE_26_INDEX_39 = 39;
	public static final int STYLEABLE_71_INDEX_5 = 5;
	public static final int STYLEABLE_91_INDEX_3 = 3;
	public static final int STYLEABLE_108_INDEX_4 = 4;
	public static final int STYLEABLE_118_INDEX_14 = 14;
	public static final int STYLEABLE_120_INDEX_48 = 48;
	public static final int STYLEABLE_23_INDEX_8 = 8;
	public static final int STYLEABLE_26_INDEX_40 = 40;
	public static final int STYLEABLE_71_INDEX_6 = 6;
	public static final int STYLEABLE_91_INDEX_4 = 4;
	public static final int STYLEABLE_108_INDEX_5 = 5;
	public static final int STYLEABLE_120_INDEX_49 = 49;
	public static final int STYLEABLE_23_INDEX_9 = 9;
	public static final int STYLEABLE_26_INDEX_41 = 41;
	public static final int STYLEABLE_71_INDEX_7 = 7;
	public static final int STYLEABLE_91_INDEX_5 = 5;
	public static final int STYLEABLE_108_INDEX_6 = 6;
	/**
	 * STYLEABLE_119 has the single entry 2130969507, so 0 is its only valid position.
	 */
	public static final int STYLEABLE_119_INDEX_0 = 0;
	public static final int STYLEABLE_120_INDEX_50 = 50;
	public static final int STYLEABLE_23_INDEX_10 = 10;
	public static final int STYLEABLE_71_INDEX_8 = 8;
	public static final int STYLEABLE_91_INDEX_6 = 6;
	public static final int STYLEABLE_108_INDEX_7 = 7;
	public static final int STYLEABLE_120_INDEX_51 = 51;
	public static final int STYLEABLE_23_INDEX_11 = 11;
	/**
	 * STYLEABLE_27 has seven entries, and constants 0 to 6 cover them; position 0 holds
	 * 2130968721.
	 */
	public static final int STYLEABLE_27_INDEX_0 = 0;
	public static final int STYLEABLE_71_INDEX_9 = 9;
	public static final int STYLEABLE_91_INDEX_7 = 7;
	/**
	 * STYLEABLE_120 has 65 entries, so its positions run from 0, which holds 16842766, to 64,
	 * which holds 2130969443. The same 16842766 is at position 0 of STYLEABLE_45, STYLEABLE_80 and
	 * STYLEABLE_106, and at position 1 of STYLEABLE_81.
	 */
	public static final int STYLEABLE_120_INDEX_0 = 0;
	public static final int STYLEABLE_120_INDEX_52 = 52;
	public static final int STYLEABLE_23_INDEX_12 = 12;
	public static final int STYLEABLE_27_INDEX_1 = 1;
	public static final int STYLEABLE_91_INDEX_8 = 8;
	public static final int STYLEABLE_120_INDEX_1 = 1;
	public static final int STYLEABLE_120_INDEX_53 = 53;
	public static final int STYLEABLE_23_INDEX_13 = 13;
	public static final int STYLEABLE_27_INDEX_2 = 2;
	/**
	 * STYLEABLE_72 has 12 entries. Position 0 holds 16843237, and position 11 holds 2130969433,
	 * the value STYLEABLE_68 holds at its last position, 20.
	 */
	public static final int STYLEABLE_72_INDEX_0 = 0;
	public static final int STYLEABLE_91_INDEX_9 = 9;
	public static final int STYLEABLE_120_INDEX_2 = 2;
	public static final int STYLEABLE_120_INDEX_54 = 54;
	public static final int STYLEABLE_23_INDEX_14 = 14;
	public static final int STYLEABLE_27_INDEX_3 = 3;
	public static final int STYLEABLE_72_INDEX_1 = 1;
	public static final int STYLEABLE_91_INDEX_10 = 10;
	public static final int STYLEABLE_120_INDEX_3 = 3;
	public static final int STYLEABLE_120_INDEX_57 = 57;
	public static final int STYLEABLE_23_INDEX_15 = 15;
	public static final int STYLEABLE_27_INDEX_4 = 4;
	public static final int STYLEABLE_72_INDEX_2 = 2;
	public static final int STYLEABLE_91_INDEX_11 = 11;
	public static final int STYLEABLE_120_INDEX_4 = 4;
	public static final int STYLEABLE_120_INDEX_58 = 58;
	public static final int STYLEABLE_23_INDEX_16 = 16;
	public static final int STYLEABLE_27_INDEX_5 = 5;
	public static final int STYLEABLE_72_INDEX_3 = 3;
	public static final int STYLEABLE_91_INDEX_12 = 12;
	public static final int STYLEABLE_120_INDEX_5 = 5;
	public static final int STYLEABLE_120_INDEX_59 = 59;
	public static final int STYLEABLE_27_INDEX_6 = 6;
	public static final int STYLEABLE_72_INDEX_4 = 4;
	public static final int STYLEABLE_91_INDEX_13 = 13;
	public static final int STYLEABLE_120_INDEX_6 = 6;
	public static final int STYLEABLE_120_INDEX_60 = 60;
	public static final int STYLEABLE_72_INDEX_5 = 5;
	public static final int STYLEABLE_91_INDEX_14 = 14;
	public static final int STYLEABLE_120_INDEX_7 = 7;
	public static final int STYLEABLE_120_INDEX_61 = 61;
	/**
	 * Position 3 of STYLEABLE_25 holds 2130968708. STYLEABLE_25 has 13 entries, and this is the
	 * only index constant declared for it.
	 */
	public static final int STYLEABLE_25_INDEX_3 = 3;
	/**
	 * STYLEABLE_67 holds the single value 16843296, which is also position 2 of STYLEABLE_103.
	 */
	public static final int STYLEABLE_67_INDEX_0 = 0;
	public static final int STYLEABLE_72_INDEX_6 = 6;
	public static final int STYLEABLE_91_INDEX_15 = 15;
	public static final int STYLEABLE_120_INDEX_8 = 8;
	public static final int STYLEABLE_120_INDEX_62 = 62;
	/**
	 * STYLEABLE_29 holds 2130968753 and 2130968756, so constants 0 and 1 cover it.
	 */
	public static final int STYLEABLE_29_INDEX_0 = 0;
	public static final int STYLEABLE_72_INDEX_10 = 10;
	public static final int STYLEABLE_91_INDEX_16 = 16;
	public static final int STYLEABLE_117_INDEX_0 = 0;
	public static final int STYLEABLE_120_INDEX_9 = 9;
	public static final int STYLEABLE_120_INDEX_63 = 63;
	/**
	 * Position 0 of STYLEABLE_26 holds 16842804, and so does position 0 of STYLEABLE_16,
	 * STYLEABLE_17, STYLEABLE_77, STYLEABLE_121 and STYLEABLE_123. Reading position 0 from the
	 * wrong one of these sets would still give the expected value, while any later position would
	 * not.
	 */
	public static final int STYLEABLE_26_INDEX_0 = 0;
	public static final int STYLEABLE_29_INDEX_1 = 1;
	/**
	 * Position 0 of STYLEABLE_68 holds 16842964, the same value found at position 0 of
	 * STYLEABLE_11, STYLEABLE_91 and STYLEABLE_128.
	 */
	public static final int STYLEABLE_68_INDEX_0 = 0;
	public static final int STYLEABLE_72_INDEX_11 = 11;
	public static final int STYLEABLE_91_INDEX_17 = 17;
	public static final int STYLEABLE_117_INDEX_1 = 1;
	public static final int STYLEABLE_120_INDEX_10 = 10;
	public static final int STYLEABLE_120_INDEX_64 = 64;
	public static final int STYLEABLE_26_INDEX_1 = 1;
	public static final int STYLEABLE_68_INDEX_1 = 1;
	public static final int STYLEABLE_91_INDEX_18 = 18;
	public static final int STYLEABLE_117_INDEX_2 = 2;
	public static final int STYLEABLE_120_INDEX_11 = 11;
	/**
	 * Constants 0 to 7 cover all eight entries of STYLEABLE_11. Position 3 holds 2130968936, which
	 * is at position 12 in STYLEABLE_1, 9 in STYLEABLE_68, 3 in STYLEABLE_91 and 6 in
	 * STYLEABLE_108.
	 */
	public static final int STYLEABLE_11_INDEX_0 = 0;
	public static final int STYLEABLE_26_INDEX_2 = 2;
	/**
	 * Positions 0 to 2 of STYLEABLE_30 hold 2130968754, 2130969238 and 2130969386. The middle
	 * value is the single entry of STYLEABLE_97, so for that one value STYLEABLE_30_INDEX_1 is 1
	 * while STYLEABLE_97_INDEX_0 is 0.
	 */
	public static final int STYLEABLE_30_INDEX_0 = 0;
	public static final int STYLEABLE_68_INDEX_2 = 2;
	public static final int STYLEABLE_73_INDEX_0 = 0;
	public static final int STYLEABLE_91_INDEX_19 = 19;
	public static final int STYLEABLE_117_INDEX_3 = 3;
	public static final int STYLEABLE_120_INDEX_12 = 12;
	/**
	 * STYLEABLE_121 is 16842804, 2130968947 and 2130968948, and constants 0 to 2 cover it.
	 */
	public static final int STYLEABLE_121_INDEX_0 = 0;
	public static final int STYLEABLE_11_INDEX_1 = 1;
	public static final int STYLEABLE_26_INDEX_3 = 3;
	public static final int STYLEABLE_30_INDEX_1 = 1;
	public static final int STYLEABLE_68_INDEX_3 = 3;
	public static final int STYLEABLE_73_INDEX_1 = 1;
	public static final int STYLEABLE_91_INDEX_20 = 20;
	public static final int STYLEABLE_117_INDEX_4 = 4;
	public static final int STYLEABLE_120_INDEX_13 = 13;
	public static final int STYLEABLE_121_INDEX_1 = 1;
	public static final int STYLEABLE_11_INDEX_2 = 2;
	public static final int STYLEABLE_26_INDEX_4 = 4;
	public static final int STYLEABLE_30_INDEX_2 = 2;
	public static final int STYLEABLE_68_INDEX_4 = 4;
	public static final int STYLEABLE_117_INDEX_5 = 5;
	public static final int STYLEABLE_120_INDEX_14 = 14;
	public static final int STYLEABLE_121_INDEX_2 = 2;
	public static final int STYLEABLE_11_INDEX_3 = 3;
	public static final int STYLEABLE_26_INDEX_5 = 5;
	public static final int STYLEABLE_68_INDEX_5 = 5;
	/**
	 * STYLEABLE_73 and STYLEABLE_74 hold identical entries. For k equal to 0 or 1,
	 * STYLEABLE_73_INDEX_k and STYLEABLE_74_INDEX_k pick the same value: 2130968698, then
	 * 2130969581.
	 */
	public static final int STYLEABLE_74_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_6 = 6;
	public static final int STYLEABLE_120_INDEX_15 = 15;
	public static final int STYLEABLE_11_INDEX_4 = 4;
	public static final int STYLEABLE_26_INDEX_6 = 6;
	public static final int STYLEABLE_68_INDEX_6 = 6;
	public static final int STYLEABLE_74_INDEX_1 = 1;
	public static final int STYLEABLE_117_INDEX_7 = 7;
	public static final int STYLEABLE_120_INDEX_16 = 16;
	public static final int STYLEABLE_11_INDEX_5 = 5;
	public static final int STYLEABLE_26_INDEX_7 = 7;
	public static final int STYLEABLE_68_INDEX_7 = 7;
	public static final int STYLEABLE_117_INDEX_8 = 8;
	public static final int STYLEABLE_120_INDEX_17 = 17;
	public static final int STYLEABLE_11_INDEX_6 = 6;
	public static final int STYLEABLE_26_INDEX_8 = 8;
	public static final int STYLEABLE_68_INDEX_8 = 8;
	/**
	 * STYLEABLE_75 is 2130969387 followed by 2130969390. Those values sit at 37 and 38 in
	 * STYLEABLE_26 and at 55 and 56 in STYLEABLE_120, so an index must be paired with the array it
	 * was declared for.
	 */
	public static final int STYLEABLE_75_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_9 = 9;
	public static final int STYLEABLE_120_INDEX_18 = 18;
	public static final int STYLEABLE_11_INDEX_7 = 7;
	public static final int STYLEABLE_26_INDEX_9 = 9;
	public static final int STYLEABLE_68_INDEX_9 = 9;
	public static final int STYLEABLE_75_INDEX_1 = 1;
	public static final int STYLEABLE_117_INDEX_10 = 10;
	public static final int STYLEABLE_120_INDEX_19 = 19;
	public static final int STYLEABLE_26_INDEX_10 = 10;
	public static final int STYLEABLE_68_INDEX_10 = 10;
	/**
	 * STYLEABLE_97 has the one entry 2130969238, so position 0 is its only valid position.
	 */
	public static final int STYLEABLE_97_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_11 = 11;
	public static final int STYLEABLE_120_INDEX_20 = 20;
	public static final int STYLEABLE_26_INDEX_11 = 11;
	public static final int STYLEABLE_68_INDEX_11 = 11;
	/**
	 * Position 0 of STYLEABLE_76 holds 16843958; STYLEABLE_77 holds 16842804 there, and that is
	 * the only place the two sets differ.
	 */
	public static final int STYLEABLE_76_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_12 = 12;
	public static final int STYLEABLE_120_INDEX_21 = 21;
	/**
	 * STYLEABLE_13 holds 2130969167 and 2130969168, which are consecutive, so position k holds
	 * 2130969167 plus k.
	 */
	public static final int STYLEABLE_13_INDEX_0 = 0;
	public static final int STYLEABLE_26_INDEX_12 = 12;
	public static final int STYLEABLE_68_INDEX_12 = 12;
	public static final int STYLEABLE_76_INDEX_1 = 1;
	public static final int STYLEABLE_117_INDEX_13 = 13;
	public static final int STYLEABLE_120_INDEX_22 = 22;
	public static final int STYLEABLE_13_INDEX_1 = 1;
	public static final int STYLEABLE_26_INDEX_13 = 13;
	public static final int STYLEABLE_68_INDEX_13 = 13;
	public static final int STYLEABLE_76_INDEX_2 = 2;
	public static final int STYLEABLE_117_INDEX_14 = 14;
	public static final int STYLEABLE_120_INDEX_23 = 23;
	public static final int STYLEABLE_26_INDEX_14 = 14;
	public static final int STYLEABLE_68_INDEX_14 = 14;
	public static final int STYLEABLE_117_INDEX_15 = 15;
	public static final int STYLEABLE_120_INDEX_24 = 24;
	public static final int STYLEABLE_26_INDEX_15 = 15;
	public static final int STYLEABLE_68_INDEX_15 = 15;
	public static final int STYLEABLE_77_INDEX_0 = 0;
	/**
	 * STYLEABLE_101 holds the single value 2130969065, so 0 is its only valid position.
	 */
	public static final int STYLEABLE_101_INDEX_0 = 0;
	public static final int STYLEABLE_117_INDEX_16 = 16;
	public static final int STYLEABLE_120_INDEX_25 = 25;
	public static final int STYLEABLE_26_INDEX_16 = 16;
	public static final int STYLEABLE_68_INDEX_16 = 16;
	public static final int STYLEABLE_77_INDEX_1 = 1;
	public static final int STYLEABLE_117_INDEX_17 = 17;
	/**
	 * Position 26 of STYLEABLE_120 holds 2130968945. Inserting or removing an entry before
	 * position 26 of that array would change what this number picks, and every constant for a
	 * later position in the same array would have to move with it.
	 */
	public static final int STYLEABLE_120_INDEX_26 = 26;
	/**
	 * Declaring an array final fixes only the reference; its elements can still be written, and
	 * any write would be seen by every reader of the field. STYLEABLE_1 holds 29 ascending
	 * entries. Its positions 3 to 8 hold the run 2130968802 to 2130968807, which STYLEABLE_122
	 * holds at positions 5 to 10.
	 */
	public static final int[] STYLEABLE_1 = {
2130968637,
2130968644,
2130968645,
2130968802,
2130968803,
2130968804,
2130968805,
2130968806,
2130968807,
2130968895,
2130968911,
2130968912,
2130968936,
2130969024,
2130969031,
2130969037,
2130969038,
2130969041,
2130969058,
2130969076,
2130969191,
2130969291,
2130969337,
2130969344,
2130969345,
2130969436,
2130969440,
2130969531,
2130969543
};
	/**
	 * The single entry 16842931 also opens STYLEABLE_40 and STYLEABLE_62, so position 0 reads the
	 * same value in all three.
	 */
	public static final int[] STYLEABLE_2 = {
16842931
};
	/**
	 * The single entry 16843071 is the same value that opens STYLEABLE_25.
	 */
	public static final int[] STYLEABLE_3 = {
16843071
};
	/**
	 * STYLEABLE_4 has length 0, so reading any position from it throws, and no index constant in
	 * this class refers to it.
	 */
	public static final int[] STYLEABLE_4 = {};
	/**
	 * Five of these six entries also occur in STYLEABLE_1, but at different positions: 2130969024
	 * is position 3 here and position 13 there. The remaining entry, 2130968764, does not occur in
	 * STYLEABLE_1.
	 */
	public static final int[] STYLEABLE_5 = {
2130968637,
2130968644,
2130968764,
2130969024,
2130969440,
2130969543
};
	/**
	 * STYLEABLE_6 holds two values, 2130968957 and 2130969064.
	 */
	public static final int[] STYLEABLE_6 = {
2130968957,
2130969064
};
	/**
	 * The 16842994 at position 0 is at position 1 in both STYLEABLE_116 and STYLEABLE_130.
	 */
	public static final int[] STYLEABLE_7 = {
16842994,
2130968693,
2130968694,
2130969179,
2130969180,
2130969287,
2130969400,
2130969402
};
	/**
	 * This array matches STYLEABLE_111 entry for entry. The two are separate array objects, so a
	 * write to an element of one would not appear in the other.
	 */
	public static final int[] STYLEABLE_8 = {
16843036,
16843156,
16843157,
16843158,
16843532,
16843533
};
	/**
	 * The 16843161 at position 1 here is at position 0 in STYLEABLE_10 and is the single entry of
	 * STYLEABLE_112.
	 */
	public static final int[] STYLEABLE_9 = {
16842960,
16843161
};
	public static final int[] STYLEABLE_10 = {
16843161,
16843849,
16843850,
16843851
};
	public static final int[] STYLEABLE_11 = {
16842964,
16843919,
16844096,
2130968936,
2130968958,
2130969169,
2130969170,
2130969430
};
	/**
	 * STYLEABLE_12 rises from 2130969424 but skips 2130969426, so position 2 holds 2130969427 and
	 * position 3 holds 2130969428.
	 */
	public static final int[] STYLEABLE_12 = {
2130969424,
2130969425,
2130969427,
2130969428
};
	public static final int[] STYLEABLE_13 = {
2130969167,
2130969168
};
	public static final int[] STYLEABLE_14 = {
16843033,
2130969415,
2130969529,
2130969530
};
	public static final int[] STYLEABLE_15 = {
16843074,
2130969525,
2130969526,
2130969527
};
	/**
	 * All seven entries are below 16843700, and 16843117 to 16843120 fill positions 1 to 4.
	 */
	public static final int[] STYLEABLE_16 = {
16842804,
16843117,
16843118,
16843119,
16843120,
16843666,
16843667
};
	/**
	 * Of these 22 entries, the ones at positions 16, 17, 20 and 21 (2130969004, 2130969013,
	 * 2130969481 and 2130969509) also end STYLEABLE_118, at positions 12 to 15 there.
	 */
	public static final int[] STYLEABLE_17 = {
16842804,
2130968631,
2130968632,
2130968633,
2130968634,
2130968635,
2130968920,
2130968921,
2130968922,
2130968923,
2130968925,
2130968926,
2130968927,
2130968928,
2130968939,
2130968982,
2130969004,
2130969013,
2130969099,
2130969172,
2130969481,
2130969509
};
	/**
	 * STYLEABLE_18 is the largest set here, with 127 entries, so its valid positions run from 0 to
	 * 126. The run starting at 2130968576 begins at position 2 and skips 2130968589, so 2130968590
	 * is at position 15.
	 */
	public static final int[] STYLEABLE_18 = {
16842839,
16842926,
2130968576,
2130968577,
2130968578,
2130968579,
2130968580,
2130968581,
2130968582,
2130968583,
2130968584,
2130968585,
2130968586,
2130968587,
2130968588,
2130968590,
2130968591,
2130968592,
2130968593,
2130968594,
2130968595,
2130968596,
2130968597,
2130968598,
2130968599,
2130968600,
2130968601,
2130968602,
2130968603,
2130968604,
2130968605,
2130968606,
2130968607,
2130968608,
2130968612,
2130968613,
2130968614,
2130968615,
2130968616,
2130968630,
2130968667,
2130968686,
2130968687,
2130968688,
2130968689,
2130968690,
2130968696,
2130968697,
2130968719,
2130968728,
2130968772,
2130968773,
2130968774,
2130968775,
2130968776,
2130968777,
2130968778,
2130968785,
2130968786,
2130968793,
2130968817,
2130968908,
2130968909,
2130968910,
2130968913,
2130968915,
2130968930,
2130968931,
2130968933,
2130968934,
2130968935,
2130969037,
2130969052,
2130969175,
2130969176,
2130969177,
2130969178,
2130969181,
2130969182,
2130969183,
2130969184,
2130969185,
2130969186,
2130969187,
2130969188,
2130969189,
2130969315,
2130969316,
2130969317,
2130969336,
2130969338,
2130969349,
2130969351,
2130969352,
2130969353,
2130969381,
2130969382,
2130969383,
2130969384,
2130969412,
2130969413,
2130969448,
2130969492,
2130969494,
2130969495,
2130969496,
2130969498,
2130969499,
2130969500,
2130969501,
2130969504,
2130969505,
2130969545,
2130969546,
2130969547,
2130969548,
2130969585,
2130969594,
2130969595,
2130969596,
2130969597,
2130969598,
2130969599,
2130969600,
2130969601,
2130969602,
2130969603
};
	public static final int[] STYLEABLE_19 = {
2130968638,
2130968648,
2130968650,
2130969039,
2130969246,
2130969297,
2130969584
};
	/**
	 * STYLEABLE_20 has nine entries: 16843065, then eight ascending values from 2130969029 to
	 * 2130969560.
	 */
	public static final int[] STYLEABLE_20 = {
16843065,
2130969029,
2130969059,
2130969256,
2130969393,
2130969395,
2130969555,
2130969558,
2130969560
};
	/**
	 * These 11 entries end with 2130969308, 2130969310 and 2130969311, which STYLEABLE_54 holds at
	 * positions 0 to 2 and STYLEABLE_23 holds at positions 12 to 14.
	 */
	public static final int[] STYLEABLE_21 = {
2130968646,
2130968936,
2130968970,
2130968971,
2130968972,
2130968973,
2130968974,
2130969032,
2130969308,
2130969310,
2130969311
};
	/**
	 * STYLEABLE_22 has the single entry 2130969071.
	 */
	public static final int[] STYLEABLE_22 = {
2130969071
};
	/**
	 * Of these 18 entries, positions 16 and 17 hold 2130969387 and 2130969390.
	 */
	public static final int[] STYLEABLE_23 = {
16843039,
16843840,
2130968646,
2130968657,
2130968658,
2130968659,
2130968660,
2130968661,
2130968663,
2130968664,
2130968665,
2130969019,
2130969308,
2130969310,
2130969311,
2130969314,
2130969387,
2130969390
};
	/**
	 * STYLEABLE_24 has the single entry 2130968617.
	 */
	public static final int[] STYLEABLE_24 = {
2130968617
};
	/**
	 * The 13 entries include five values from the run 2130968808 to 2130968814, at positions 8 to
	 * 12; 2130968810 and 2130968813 do not appear.
	 */
	public static final int[] STYLEABLE_25 = {
16843071,
16843072,
2130968707,
2130968708,
2130968709,
2130968711,
2130968712,
2130968713,
2130968808,
2130968809,
2130968811,
2130968812,
2130968814
};
	/**
	 * STYLEABLE_26 holds 42 ascending entries, so its valid positions are 0 to 41. Position 41
	 * holds 2130969510.
	 */
	public static final int[] STYLEABLE_26 = {
16842804,
16842901,
16842904,
16842923,
16843039,
16843087,
16843237,
2130968722,
2130968723,
2130968726,
2130968727,
2130968729,
2130968730,
2130968731,
2130968733,
2130968734,
2130968735,
2130968736,
2130968737,
2130968738,
2130968739,
2130968744,
2130968745,
2130968746,
2130968748,
2130968757,
2130968758,
2130968759,
2130968760,
2130968761,
2130968762,
2130968763,
2130968949,
2130969030,
2130969042,
2130969046,
2130969371,
2130969387,
2130969390,
2130969397,
2130969506,
2130969510
};
	/**
	 * STYLEABLE_27 holds seven entries, with 2130969385 and 2130969404 at positions 4 and 6.
	 */
	public static final int[] STYLEABLE_27 = {
2130968721,
2130968740,
2130968741,
2130968742,
2130969385,
2130969403,
2130969404
};
	/**
	 * STYLEABLE_28 holds three entries, 2130969060, 2130969062 and 2130969063.
	 */
	public static final int[] STYLEABLE_28 = {
2130969060,
2130969062,
2130969063
};
	public static final int[] STYLEABLE_29 = {
2130968753,
2130968756
};
	public static final int[] STYLEABLE_30 = {
2130968754,
2130969238,
2130969386
};
	/**
	 * STYLEABLE_31 holds 20 ascending entries, starting with 2130968768 and ending with
	 * 2130969544.
	 */
	public static final int[] STYLEABLE_31 = {
2130968768,
2130968769,
2130968815,
2130968960,
2130968961,
2130968962,
2130968963,
2130968964,
2130968965,
2130968966,
2130968969,
2130969015,
2130969249,
2130969376,
2130969378,
2130969431,
2130969531,
2130969533,
2130969534,
2130969544
};
	public static final int[] STYLEABLE_32 = {
2130969111,
2130969112
};
	/**
	 * The 16843173 at position 0 is also position 0 of STYLEABLE_52.
	 */
	public static final int[] STYLEABLE_33 = {
16843173,
16843551,
16844359,
2130968618,
2130969095
};
	public static final int[] STYLEABLE_34 = {
16843015,
2130968691,
2130968698,
2130968699
};
	/**
	 * STYLEABLE_35 holds 109 entries. Its first 27 entries are the values below 16843900, so
	 * 2130968622 is at position 27.
	 */
	public static final int[] STYLEABLE_35 = {
16842948,
16842960,
16842972,
16842996,
16842997,
16842999,
16843000,
16843001,
16843002,
16843039,
16843040,
16843071,
16843072,
16843551,
16843552,
16843553,
16843554,
16843555,
16843556,
16843557,
16843558,
16843559,
16843560,
16843701,
16843702,
16843770,
16843840,
2130968622,
2130968652,
2130968653,
2130968654,
2130968715,
2130968798,
2130968919,
2130968984,
2130968985,
2130968986,
2130968987,
2130968988,
2130968989,
2130968990,
2130968991,
2130968992,
2130968993,
2130968994,
2130968995,
2130968996,
2130968998,
2130968999,
2130969000,
2130969001,
2130969002,
2130969113,
2130969114,
2130969115,
2130969116,
2130969117,
2130969118,
2130969119,
2130969120,
2130969121,
2130969122,
2130969123,
2130969124,
2130969125,
2130969126,
2130969127,
2130969128,
2130969129,
2130969130,
2130969131,
2130969132,
2130969133,
2130969134,
2130969135,
2130969136,
2130969137,
2130969138,
2130969139,
2130969140,
2130969141,
2130969142,
2130969143,
2130969144,
2130969145,
2130969146,
2130969147,
2130969148,
2130969149,
2130969150,
2130969151,
2130969152,
2130969153,
2130969154,
2130969156,
2130969157,
2130969158,
2130969159,
2130969160,
2130969161,
2130969162,
2130969163,
2130969281,
2130969282,
2130969323,
2130969330,
2130969564,
2130969566,
2130969586
};
	/**
	 * STYLEABLE_36 holds 90 entries. The run from 2130969113 to 2130969163 here, and in
	 * STYLEABLE_35 and STYLEABLE_38 as well, skips 2130969155, which is at position 4 of
	 * STYLEABLE_40.
	 */
	public static final int[] STYLEABLE_36 = {
16842948,
16842965,
16842966,
16842967,
16842968,
16842969,
16842972,
16843039,
16843040,
16843071,
16843072,
16843699,
16843700,
16843840,
2130968652,
2130968653,
2130968654,
2130968715,
2130968795,
2130968798,
2130968984,
2130968985,
2130968986,
2130968987,
2130968988,
2130968989,
2130968990,
2130968991,
2130968992,
2130968993,
2130968994,
2130968995,
2130968996,
2130968998,
2130968999,
2130969000,
2130969001,
2130969002,
2130969105,
2130969113,
2130969114,
2130969115,
2130969116,
2130969117,
2130969118,
2130969119,
2130969120,
2130969121,
2130969122,
2130969123,
2130969124,
2130969125,
2130969126,
2130969127,
2130969128,
2130969129,
2130969130,
2130969131,
2130969132,
2130969133,
2130969134,
2130969135,
2130969136,
2130969137,
2130969138,
2130969139,
2130969140,
2130969141,
2130969142,
2130969143,
2130969144,
2130969145,
2130969146,
2130969147,
2130969148,
2130969149,
2130969150,
2130969151,
2130969152,
2130969153,
2130969154,
2130969156,
2130969157,
2130969158,
2130969159,
2130969160,
2130969161,
2130969162,
2130969163,
2130969166
};
	/**
	 * STYLEABLE_37 holds 2130968800 and 2130969334.
	 */
	public static final int[] STYLEABLE_37 = {
2130968800,
2130969334
};
	/**
	 * This set equals STYLEABLE_35 except that it adds 16843189, 16843190 and 2130968907 and drops
	 * the final 2130969586, giving 111 entries. A value shared by both therefore sits two or three
	 * positions later here: 16843551 is position 13 in STYLEABLE_35 and position 15 here.
	 */
	public static final int[] STYLEABLE_38 = {
16842948,
16842960,
16842972,
16842996,
16842997,
16842999,
16843000,
16843001,
16843002,
16843039,
16843040,
16843071,
16843072,
16843189,
16843190,
16843551,
16843552,
16843553,
16843554,
16843555,
16843556,
16843557,
16843558,
16843559,
16843560,
16843701,
16843702,
16843770,
16843840,
2130968622,
2130968652,
2130968653,
2130968654,
2130968715,
2130968798,
2130968907,
2130968919,
2130968984,
2130968985,
2130968986,
2130968987,
2130968988,
2130968989,
2130968990,
2130968991,
2130968992,
2130968993,
2130968994,
2130968995,
2130968996,
2130968998,
2130968999,
2130969000,
2130969001,
2130969002,
2130969113,
2130969114,
2130969115,
2130969116,
2130969117,
2130969118,
2130969119,
2130969120,
2130969121,
2130969122,
2130969123,
2130969124,
2130969125,
2130969126,
2130969127,
2130969128,
2130969129,
2130969130,
2130969131,
2130969132,
2130969133,
2130969134,
2130969135,
2130969136,
2130969137,
2130969138,
2130969139,
2130969140,
2130969141,
2130969142,
2130969143,
2130969144,
2130969145,
2130969146,
2130969147,
2130969148,
2130969149,
2130969150,
2130969151,
2130969152,
2130969153,
2130969154,
2130969156,
2130969157,
2130969158,
2130969159,
2130969160,
2130969161,
2130969162,
2130969163,
2130969281,
2130969282,
2130969323,
2130969330,
2130969564,
2130969566
};
	/**
	 * STYLEABLE_39 holds 2130969094 and 2130969429.
	 */
	public static final int[] STYLEABLE_39 = {
2130969094,
2130969429
};
	/**
	 * Position 0 holds 16842931, and positions 1 to 3 hold the consecutive values 2130969108 to
	 * 2130969110.
	 */
	public static final int[] STYLEABLE_40 = {
16842931,
2130969108,
2130969109,
2130969110,
2130969155,
2130969164,
2130969165
};
	/**
	 * After 2130968629, positions 1 to 6 hold 2130968889 to 2130968894. The set then skips
	 * 2130968895, so position 7 holds 2130968896.
	 */
	public static final int[] STYLEABLE_41 = {
2130968629,
2130968889,
2130968890,
2130968891,
2130968892,
2130968893,
2130968894,
2130968896,
2130968897
};
	/**
	 * STYLEABLE_42 holds eight ascending entries, from 2130968627 to 2130969513.
	 */
	public static final int[] STYLEABLE_42 = {
2130968627,
2130968628,
2130968651,
2130968771,
2130968924,
2130969018,
2130969411,
2130969513
};
	/**
	 * STYLEABLE_43 holds six entries, with 2130968936 at position 1.
	 */
	public static final int[] STYLEABLE_43 = {
2130968767,
2130968936,
2130968967,
2130969030,
2130969397,
2130969401
};
	/**
	 * The 2130968656 at position 1 does not appear in STYLEABLE_46, which holds only the value at
	 * position 0.
	 */
	public static final int[] STYLEABLE_44 = {
2130968655,
2130968656
};
	/**
	 * STYLEABLE_45 holds 17 entries, with 2130969387 and 2130969390 at positions 13 and 14.
	 */
	public static final int[] STYLEABLE_45 = {
16842766,
2130968646,
2130968647,
2130968666,
2130968936,
2130968949,
2130968975,
2130968976,
2130969030,
2130969040,
2130969248,
2130969343,
2130969371,
2130969387,
2130969390,
2130969397,
2130969580
};
	public static final int[] STYLEABLE_46 = {
2130968655
};
	public static final int[] STYLEABLE_47 = {
2130969085,
2130969173
};
	/**
	 * The seven entries are consecutive, so position k holds 2130969005 plus k; position 6 holds
	 * 2130969011.
	 */
	public static final int[] STYLEABLE_48 = {
2130969005,
2130969006,
2130969007,
2130969008,
2130969009,
2130969010,
2130969011
};
	/**
	 * STYLEABLE_49 holds ten entries; five below 16844200 come first, then five above two billion.
	 */
	public static final int[] STYLEABLE_49 = {
16844082,
16844083,
16844095,
16844143,
16844144,
2130969003,
2130969012,
2130969013,
2130969014,
2130969571
};
	/**
	 * STYLEABLE_50 holds three entries, with 2130969016 last.
	 */
	public static final int[] STYLEABLE_50 = {
16843017,
16843264,
2130969016
};
	/**
	 * STYLEABLE_51 holds twelve entries, all below 16844052, the value that closes STYLEABLE_52.
	 */
	public static final int[] STYLEABLE_51 = {
16843165,
16843166,
16843169,
16843170,
16843171,
16843172,
16843265,
16843275,
16844048,
16844049,
16844050,
16844051
};
	public static final int[] STYLEABLE_52 = {
16843173,
16844052
};
	/**
	 * STYLEABLE_53 holds nine entries, with 2130969372 to 2130969374 at positions 5 to 7.
	 */
	public static final int[] STYLEABLE_53 = {
2130968620,
2130968685,
2130968816,
2130968886,
2130969306,
2130969372,
2130969373,
2130969374,
2130969588
};
	/**
	 * STYLEABLE_54 holds four entries: 2130969308, 2130969310, 2130969311 and 2130969314.
	 */
	public static final int[] STYLEABLE_54 = {
2130969308,
2130969310,
2130969311,
2130969314
};
	/**
	 * Positions 1 to 11 of these 18 entries equal positions 0 to 10 of STYLEABLE_124, so one
	 * value's index here is one more than its index there.
	 */
	public static final int[] STYLEABLE_55 = {
16843551,
16843552,
16843553,
16843554,
16843555,
16843556,
16843557,
16843558,
16843559,
16843560,
16843770,
16843840,
2130968888,
2130969017,
2130969281,
2130969283,
2130969564,
2130969566
};
	/**
	 * This set differs from STYLEABLE_58 only at the end. Here positions 16 to 19 are 2130969590
	 * to 2130969593; in STYLEABLE_58 they are 2130969589 to 2130969592.
	 */
	public static final int[] STYLEABLE_56 = {
16843551,
16843554,
16843555,
16843556,
16843557,
16843558,
16843559,
16843560,
16843770,
16843840,
2130968888,
2130969017,
2130969281,
2130969283,
2130969564,
2130969566,
2130969590,
2130969591,
2130969592,
2130969593
};
	/**
	 * STYLEABLE_57 holds twelve entries, with 2130969325 to 2130969328 at positions 6 to 9.
	 */
	public static final int[] STYLEABLE_57 = {
2130968888,
2130968919,
2130969017,
2130969092,
2130969283,
2130969323,
2130969325,
2130969326,
2130969327,
2130969328,
2130969405,
2130969564
};
	public static final int[] STYLEABLE_58 = {
16843551,
16843554,
16843555,
16843556,
16843557,
16843558,
16843559,
16843560,
16843770,
16843840,
2130968888,
2130969017,
2130969281,
2130969283,
2130969564,
2130969566,
2130969589,
2130969590,
2130969591,
2130969592
};
	/**
	 * STYLEABLE_59 holds ten entries, ending with the consecutive values 2130969568 to 2130969570.
	 */
	public static final int[] STYLEABLE_59 = {
2130969017,
2130969283,
2130969284,
2130969285,
2130969299,
2130969301,
2130969302,
2130969568,
2130969569,
2130969570
};
	/**
	 * STYLEABLE_60 holds 67 entries. Its run from 2130969113 to 2130969163 skips both 2130969144
	 * and 2130969155.
	 */
	public static final int[] STYLEABLE_60 = {
16842948,
16842996,
16842997,
16842999,
16843000,
16843001,
16843002,
16843701,
16843702,
2130968652,
2130968653,
2130968654,
2130968715,
2130968798,
2130969113,
2130969114,
2130969115,
2130969116,
2130969117,
2130969118,
2130969119,
2130969120,
2130969121,
2130969122,
2130969123,
2130969124,
2130969125,
2130969126,
2130969127,
2130969128,
2130969129,
2130969130,
2130969131,
2130969132,
2130969133,
2130969134,
2130969135,
2130969136,
2130969137,
2130969138,
2130969139,
2130969140,
2130969141,
2130969142,
2130969143,
2130969145,
2130969146,
2130969147,
2130969148,
2130969149,
2130969150,
2130969151,
2130969152,
2130969153,
2130969154,
2130969156,
2130969157,
2130969158,
2130969159,
2130969160,
2130969161,
2130969162,
2130969163,
2130969247,
2130969251,
2130969255,
2130969259
};
	/**
	 * STYLEABLE_61 holds nine entries, with 16843046 to 16843048 at positions 2 to 4.
	 */
	public static final int[] STYLEABLE_61 = {
16842927,
16842948,
16843046,
16843047,
16843048,
2130968912,
2130968914,
2130969252,
2130969396
};
	/**
	 * STYLEABLE_62 holds four entries, from 16842931 to 16843137.
	 */
	public static final int[] STYLEABLE_62 = {
16842931,
16842996,
16842997,
16843137
};
	public static final int[] STYLEABLE_63 = {
2130969057,
2130969061
};
	public static final int[] STYLEABLE_64 = {
16843436,
16843437
};
	/**
	 * The four entries are consecutive, so position k holds 2130968639 plus k.
	 */
	public static final int[] STYLEABLE_65 = {
2130968639,
2130968640,
2130968641,
2130968642
};
	/**
	 * The five entries are consecutive, from 2130969215 at position 0 to 2130969219 at position 4.
	 */
	public static final int[] STYLEABLE_66 = {
2130969215,
2130969216,
2130969217,
2130969218,
2130969219
};
	public static final int[] STYLEABLE_67 = {
16843296
};
	public static final int[] STYLEABLE_68 = {
16842964,
16843191,
16843192,
16843193,
16843194,
16843237,
2130968646,
2130968647,
2130968824,
2130968936,
2130969041,
2130969043,
2130969044,
2130969045,
2130969047,
2130969048,
2130969371,
2130969387,
2130969390,
2130969432,
2130969433
};
	/**
	 * STYLEABLE_69 holds three entries, with 2130968720 first.
	 */
	public static final int[] STYLEABLE_69 = {
2130968720,
2130969385,
2130969404
};
	public static final int[] STYLEABLE_70 = {
16843277,
2130968898,
2130968899,
2130968900,
2130968901,
2130969296,
2130969350,
2130969604,
2130969605,
2130969606
};
	/**
	 * STYLEABLE_71 holds ten entries, with 2130969091 last.
	 */
	public static final int[] STYLEABLE_71 = {
16843191,
16843192,
16843193,
16843194,
2130969069,
2130969078,
2130969079,
2130969086,
2130969087,
2130969091
};
	public static final int[] STYLEABLE_72 = {
16843237,
2130968710,
2130968722,
2130968724,
2130968725,
2130968726,
2130969371,
2130969387,
2130969390,
2130969426,
2130969432,
2130969433
};
	public static final int[] STYLEABLE_73 = {
2130968698,
2130969581
};
	public static final int[] STYLEABLE_74 = {
2130968698,
2130969581
};
	public static final int[] STYLEABLE_75 = {
2130969387,
2130969390
};
	/**
	 * STYLEABLE_76 holds three entries, with 16844159 and 2130969172 at positions 1 and 2.
	 */
	public static final int[] STYLEABLE_76 = {
16843958,
16844159,
2130969172
};
	public static final int[] STYLEABLE_77 = {
16842804,
16844159,
2130969172
};
	/**
	 * STYLEABLE_78 holds 2130968755 and 2130969093.
	 */
	public static final int[] STYLEABLE_78 = {
2130968755,
2130969093
};
	public static final int[] STYLEABLE_79 = {
2130969290,
2130969437,
2130969532
};
	public static final int[] STYLEABLE_80 = {
16842766,
16842960,
16843156,
16843230,
16843231,
16843232
};
	/**
	 * STYLEABLE_81 holds 23 entries, with 16843230 and 16843231 at positions 5 and 6, the same
	 * values STYLEABLE_80 holds at positions 3 and 4.
	 */
	public static final int[] STYLEABLE_81 = {
16842754,
16842766,
16842960,
16843014,
16843156,
16843230,
16843231,
16843233,
16843234,
16843235,
16843236,
16843237,
16843375,
2130968589,
2130968609,
2130968611,
2130968619,
2130968801,
2130969047,
2130969048,
2130969298,
2130969394,
2130969550
};
	/**
	 * STYLEABLE_82 holds nine entries, with 16843052 to 16843057 at positions 1 to 6.
	 */
	public static final int[] STYLEABLE_82 = {
16842926,
16843052,
16843053,
16843054,
16843055,
16843056,
16843057,
2130969342,
2130969434
};
	/**
	 * The six entries are consecutive, from 2130969260 to 2130969265.
	 */
	public static final int[] STYLEABLE_83 = {
2130969260,
2130969261,
2130969262,
2130969263,
2130969264,
2130969265
};
	public static final int[] STYLEABLE_84 = {
2130968622,
2130968919,
2130969280,
2130969282,
2130969323,
2130969564
};
	public static final int[] STYLEABLE_85 = {
2130969300,
2130969303
};
	public static final int[] STYLEABLE_86 = {
2130968625,
2130968887,
2130969105,
2130969266,
2130969281,
2130969398
};
	public static final int[] STYLEABLE_87 = {
2130968902,
2130969106
};
	/**
	 * The three entries are consecutive, from 2130969478 to 2130969480.
	 */
	public static final int[] STYLEABLE_88 = {
2130969478,
2130969479,
2130969480
};
	public static final int[] STYLEABLE_89 = {
2130968646,
2130968936,
2130969068,
2130969073,
2130969074,
2130969077,
2130969089,
2130969090,
2130969091,
2130969098,
2130969253
};
	/**
	 * The 2130969023 at position 0 is position 4 of STYLEABLE_91.
	 */
	public static final int[] STYLEABLE_90 = {
2130969023,
2130969254
};
	public static final int[] STYLEABLE_91 = {
16842964,
16842973,
16843039,
2130968936,
2130969023,
2130969068,
2130969070,
2130969072,
2130969073,
2130969074,
2130969075,
2130969078,
2130969079,
2130969080,
2130969081,
2130969082,
2130969083,
2130969084,
2130969088,
2130969091,
2130969253,
2130969387,
2130969390
};
	public static final int[] STYLEABLE_92 = {
2130968752,
2130969477
};
	/**
	 * STYLEABLE_93 holds twelve entries, ending with the consecutive values 2130969551 to
	 * 2130969553.
	 */
	public static final int[] STYLEABLE_93 = {
2130968916,
2130968917,
2130968918,
2130969171,
2130969243,
2130969250,
2130969286,
2130969294,
2130969304,
2130969551,
2130969552,
2130969553
};
	public static final int[] STYLEABLE_94 = {
16843126,
16843465,
2130969305
};
	public static final int[] STYLEABLE_95 = {
2130969423
};
	public static final int[] STYLEABLE_96 = {
16842972,
16843551,
2130969144,
2130969281,
2130969586
};
	public static final int[] STYLEABLE_97 = {
2130969238
};
	public static final int[] STYLEABLE_98 = {
2130969257,
2130969583
};
	public static final int[] STYLEABLE_99 = {
2130969307,
2130969313
};
	/**
	 * STYLEABLE_100 holds twelve entries, with 2130968977 to 2130968981 at positions 3 to 7.
	 */
	public static final int[] STYLEABLE_100 = {
16842948,
16842987,
16842993,
2130968977,
2130968978,
2130968979,
2130968980,
2130968981,
2130969107,
2130969370,
2130969410,
2130969416
};
	public static final int[] STYLEABLE_101 = {
2130969065
};
	public static final int[] STYLEABLE_102 = {
2130968662
};
	public static final int[] STYLEABLE_103 = {
16842970,
16843039,
16843296,
16843364,
2130968757,
2130968794,
2130968903,
2130969020,
2130969049,
2130969104,
2130969346,
2130969347,
2130969379,
2130969380,
2130969435,
2130969444,
2130969587
};
	/**
	 * STYLEABLE_104 holds ten ascending entries, starting at 2130968819 and ending at 2130968829.
	 */
	public static final int[] STYLEABLE_104 = {
2130968819,
2130968820,
2130968821,
2130968822,
2130968823,
2130968825,
2130968826,
2130968827,
2130968828,
2130968829
};
	/**
	 * Positions 0 to 6 hold the full run 2130968808 to 2130968814, so position k holds 2130968808
	 * plus k up to position 6.
	 */
	public static final int[] STYLEABLE_105 = {
2130968808,
2130968809,
2130968810,
2130968811,
2130968812,
2130968813,
2130968814,
2130969387,
2130969390,
2130969432,
2130969433
};
	/**
	 * STYLEABLE_106 holds 22 entries, with 2130969514 to 2130969518 at positions 9 to 13.
	 */
	public static final int[] STYLEABLE_106 = {
16842766,
16842788,
16843078,
16843486,
16843487,
2130969021,
2130969022,
2130969096,
2130969097,
2130969514,
2130969515,
2130969516,
2130969517,
2130969518,
2130969522,
2130969523,
2130969524,
2130969528,
2130969555,
2130969556,
2130969557,
2130969559
};
	public static final int[] STYLEABLE_107 = {
2130969407,
2130969408,
2130969409
};
	public static final int[] STYLEABLE_108 = {
16843039,
2130968610,
2130968623,
2130968643,
2130968646,
2130968647,
2130968936,
2130969244
};
	public static final int[] STYLEABLE_109 = {
16842930,
16843126,
16843131,
16843362,
2130969337
};
	/**
	 * The 2130968799 at position 1 is also position 0 of STYLEABLE_126.
	 */
	public static final int[] STYLEABLE_110 = {
16842960,
2130968799
};
	public static final int[] STYLEABLE_111 = {
16843036,
16843156,
16843157,
16843158,
16843532,
16843533
};
	public static final int[] STYLEABLE_112 = {
16843161
};
	public static final int[] STYLEABLE_113 = {
2130968904
};
	public static final int[] STYLEABLE_114 = {
16843044,
16843045,
16843074,
2130969399,
2130969414,
2130969446,
2130969447,
2130969449,
2130969519,
2130969520,
2130969521,
2130969554,
2130969561,
2130969562
};
	/**
	 * The single entry 2130969581 is the value at position 1 of STYLEABLE_73 and STYLEABLE_74.
	 */
	public static final int[] STYLEABLE_115 = {
2130969581
};
	public static final int[] STYLEABLE_116 = {
16842754,
16842994,
16843087
};
	public static final int[] STYLEABLE_117 = {
2130969450,
2130969451,
2130969452,
2130969453,
2130969454,
2130969455,
2130969456,
2130969457,
2130969458,
2130969459,
2130969460,
2130969461,
2130969462,
2130969463,
2130969464,
2130969465,
2130969466,
2130969467,
2130969468,
2130969469,
2130969470,
2130969471,
2130969472,
2130969474,
2130969475,
2130969476
};
	public static final int[] STYLEABLE_118 = {
16842901,
16842902,
16842903,
16842904,
16842906,
16842907,
16843105,
16843106,
16843107,
16843108,
16843692,
16844165,
2130969004,
2130969013,
2130969481,
2130969509
};
	public static final int[] STYLEABLE_119 = {
2130969507
};
	/**
	 * STYLEABLE_120 holds 65 entries; 2130969387 and 2130969390 sit at positions 55 and 56.
	 */
	public static final int[] STYLEABLE_120 = {
16842766,
16842906,
16843039,
16843071,
16843088,
2130968672,
2130968673,
2130968674,
2130968675,
2130968676,
2130968677,
2130968678,
2130968679,
2130968680,
2130968681,
2130968682,
2130968830,
2130968831,
2130968832,
2130968833,
2130968834,
2130968835,
2130968941,
2130968942,
2130968943,
2130968944,
2130968945,
2130968946,
2130968950,
2130968951,
2130968952,
2130968953,
2130968954,
2130968955,
2130968956,
2130968959,
2130969025,
2130969026,
2130969027,
2130969028,
2130969033,
2130969034,
2130969035,
2130969036,
2130969318,
2130969319,
2130969320,
2130969321,
2130969322,
2130969331,
2130969332,
2130969333,
2130969339,
2130969340,
2130969341,
2130969387,
2130969390,
2130969418,
2130969419,
2130969420,
2130969421,
2130969422,
2130969441,
2130969442,
2130969443
};
	public static final int[] STYLEABLE_121 = {
16842804,
2130968947,
2130968948
};
	/**
	 * STYLEABLE_122 holds 30 entries, with 2130969535 to 2130969542 filling positions 22 to 29.
	 */
	public static final int[] STYLEABLE_122 = {
16842927,
16843072,
2130968692,
2130968765,
2130968766,
2130968802,
2130968803,
2130968804,
2130968805,
2130968806,
2130968807,
2130969191,
2130969192,
2130969245,
2130969253,
2130969288,
2130969289,
2130969337,
2130969436,
2130969438,
2130969439,
2130969531,
2130969535,
2130969536,
2130969537,
2130969538,
2130969539,
2130969540,
2130969541,
2130969542
};
	public static final int[] STYLEABLE_123 = {
16842804,
16842965,
16842998,
16843071,
16843072,
16843087,
2130968646
};
	/**
	 * Each position k from 0 to 10 here holds the value at position k+1 of STYLEABLE_55.
	 */
	public static final int[] STYLEABLE_124 = {
16843552,
16843553,
16843554,
16843555,
16843556,
16843557,
16843558,
16843559,
16843560,
16843770,
16843840
};
	public static final int[] STYLEABLE_125 = {
16842960,
2130968636,
2130968796,
2130968797,
2130968932,
2130969106,
2130969278,
2130969323,
2130969417,
2130969563,
2130969565
};
	public static final int[] STYLEABLE_126 = {
2130968799,
2130969366,
2130969367,
2130969368,
2130969369
};
	public static final int[] STYLEABLE_127 = {
16842752,
16842970,
2130969309,
2130969312,
2130969511
};
	/**
	 * The three entries are the values STYLEABLE_68 holds at positions 0, 6 and 7.
	 */
	public static final int[] STYLEABLE_128 = {
16842964,
2130968646,
2130968647
};
	public static final int[] STYLEABLE_129 = {
16842948
};
	/**
	 * STYLEABLE_130 holds three entries, with 16842994 and 16842995 at positions 1 and 2.
	 */
	public static final int[] STYLEABLE_130 = {
16842960,
16842994,
16842995
};
}
