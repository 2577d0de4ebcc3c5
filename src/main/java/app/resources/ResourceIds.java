/*
 * Supplies integer id arrays plus named positions into them, with no methods and no instance
 * state. Each STYLEABLE_NN_INDEX_K constant has the value K and pairs with the array STYLEABLE_NN,
 * so code that reads an array uses the matching constants as subscripts to pick out single
 * entries. The index constants are declared interleaved across all arrays, and their order in the
 * file carries no meaning. What must hold is that each constant's value equals the position of its
 * entry in the paired array, so any change to an array's layout must be matched by its constants.
 */
package app.resources;

/** Styleable attribute id arrays and the indices of their entries. */
public final class ResourceIds {
  /**
   * Like every index constant here, this is a compile-time constant (static final int with a
   * literal initializer), so Java copies the value 5 into each class that uses it when that class
   * is compiled. Changing the number here has no effect on already compiled callers until they are
   * rebuilt too. STYLEABLE_04[STYLEABLE_04_INDEX_5] reads 2130903128, the sixth entry of that
   * array.
   */
  public static final int STYLEABLE_04_INDEX_5=5;

  /**
   * Traced through STYLEABLE_05 row by row, position 40 holds 2130903885, and the next position,
   * 41, holds 2130903889, the last entry. Any index above 41 used on this array throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_05_INDEX_40=40;

  /**
   * Many constants in this class share the value 1 (this one, STYLEABLE_23_INDEX_1,
   * STYLEABLE_06_INDEX_1 and others). The compiler therefore cannot tell if a constant is used
   * with the wrong array. STYLEABLE_16_INDEX_1 used on STYLEABLE_23 still returns an entry, just
   * not the one its name points to.
   */
  public static final int STYLEABLE_16_INDEX_1=1;

  public static final int STYLEABLE_23_INDEX_0=0;

  /**
   * STYLEABLE_30 has 26 entries, so its valid indices run from 0 to 25. This constant selects
   * 2130903845.
   */
  public static final int STYLEABLE_30_INDEX_16=16;

  /**
   * Points at position 25 of STYLEABLE_33, which holds 2130903359.
   */
  public static final int STYLEABLE_33_INDEX_25=25;

  public static final int STYLEABLE_04_INDEX_6=6;

  public static final int STYLEABLE_05_INDEX_41=41;

  public static final int STYLEABLE_16_INDEX_2=2;

  public static final int STYLEABLE_23_INDEX_1=1;

  public static final int STYLEABLE_30_INDEX_17=17;

  public static final int STYLEABLE_33_INDEX_26=26;

  public static final int STYLEABLE_04_INDEX_7=7;

  public static final int STYLEABLE_16_INDEX_3=3;

  public static final int STYLEABLE_23_INDEX_2=2;

  public static final int STYLEABLE_30_INDEX_18=18;

  public static final int STYLEABLE_33_INDEX_27=27;

  public static final int STYLEABLE_04_INDEX_8=8;

  /**
   * STYLEABLE_06 has seven entries, and its constants run from INDEX_0 to INDEX_6, one for each
   * position.
   */
  public static final int STYLEABLE_06_INDEX_0=0;

  public static final int STYLEABLE_16_INDEX_4=4;

  public static final int STYLEABLE_30_INDEX_19=19;

  public static final int STYLEABLE_33_INDEX_28=28;

  public static final int STYLEABLE_04_INDEX_9=9;

  public static final int STYLEABLE_06_INDEX_1=1;

  public static final int STYLEABLE_16_INDEX_5=5;

  public static final int STYLEABLE_24_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_20=20;

  public static final int STYLEABLE_33_INDEX_29=29;

  public static final int STYLEABLE_04_INDEX_10=10;

  public static final int STYLEABLE_06_INDEX_2=2;

  public static final int STYLEABLE_16_INDEX_6=6;

  public static final int STYLEABLE_24_INDEX_1=1;

  public static final int STYLEABLE_30_INDEX_21=21;

  public static final int STYLEABLE_33_INDEX_30=30;

  public static final int STYLEABLE_04_INDEX_11=11;

  public static final int STYLEABLE_06_INDEX_3=3;

  public static final int STYLEABLE_16_INDEX_7=7;

  public static final int STYLEABLE_24_INDEX_2=2;

  public static final int STYLEABLE_30_INDEX_22=22;

  public static final int STYLEABLE_33_INDEX_31=31;

  public static final int STYLEABLE_04_INDEX_12=12;

  public static final int STYLEABLE_06_INDEX_4=4;

  public static final int STYLEABLE_16_INDEX_8=8;

  public static final int STYLEABLE_30_INDEX_23=23;

  public static final int STYLEABLE_33_INDEX_32=32;

  public static final int STYLEABLE_04_INDEX_13=13;

  public static final int STYLEABLE_06_INDEX_5=5;

  public static final int STYLEABLE_16_INDEX_9=9;

  public static final int STYLEABLE_25_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_24=24;

  public static final int STYLEABLE_33_INDEX_33=33;

  public static final int STYLEABLE_04_INDEX_14=14;

  public static final int STYLEABLE_06_INDEX_6=6;

  public static final int STYLEABLE_16_INDEX_10=10;

  public static final int STYLEABLE_25_INDEX_1=1;

  public static final int STYLEABLE_30_INDEX_25=25;

  public static final int STYLEABLE_33_INDEX_34=34;

  public static final int STYLEABLE_04_INDEX_15=15;

  public static final int STYLEABLE_16_INDEX_11=11;

  public static final int STYLEABLE_25_INDEX_2=2;

  public static final int STYLEABLE_33_INDEX_35=35;

  /**
   * The same id can sit at different positions in different arrays, which is why each array gets
   * its own set of index constants. 2130903767 is at STYLEABLE_04[16] here, but at
   * STYLEABLE_05[37], STYLEABLE_11[13] and STYLEABLE_22[0].
   */
  public static final int STYLEABLE_04_INDEX_16=16;

  public static final int STYLEABLE_07_INDEX_0=0;

  public static final int STYLEABLE_16_INDEX_12=12;

  public static final int STYLEABLE_31_INDEX_0=0;

  public static final int STYLEABLE_33_INDEX_36=36;

  public static final int STYLEABLE_07_INDEX_1=1;

  public static final int STYLEABLE_16_INDEX_13=13;

  public static final int STYLEABLE_26_INDEX_0=0;

  public static final int STYLEABLE_31_INDEX_1=1;

  public static final int STYLEABLE_33_INDEX_37=37;

  public static final int STYLEABLE_05_INDEX_0=0;

  public static final int STYLEABLE_16_INDEX_14=14;

  public static final int STYLEABLE_31_INDEX_2=2;

  public static final int STYLEABLE_33_INDEX_38=38;

  public static final int STYLEABLE_05_INDEX_1=1;

  public static final int STYLEABLE_08_INDEX_0=0;

  public static final int STYLEABLE_16_INDEX_15=15;

  public static final int STYLEABLE_27_INDEX_0=0;

  public static final int STYLEABLE_31_INDEX_3=3;

  public static final int STYLEABLE_33_INDEX_39=39;

  public static final int STYLEABLE_05_INDEX_2=2;

  public static final int STYLEABLE_08_INDEX_1=1;

  public static final int STYLEABLE_16_INDEX_16=16;

  public static final int STYLEABLE_31_INDEX_4=4;

  public static final int STYLEABLE_33_INDEX_40=40;

  public static final int STYLEABLE_05_INDEX_3=3;

  public static final int STYLEABLE_08_INDEX_2=2;

  /**
   * The constant numbering follows positions in STYLEABLE_16, so it goes from INDEX_16 straight to
   * INDEX_19. Position 19 holds 2130903812 and position 20, the last, holds 2130903813.
   */
  public static final int STYLEABLE_16_INDEX_19=19;

  public static final int STYLEABLE_28_INDEX_0=0;

  public static final int STYLEABLE_31_INDEX_5=5;

  public static final int STYLEABLE_33_INDEX_41=41;

  public static final int STYLEABLE_05_INDEX_4=4;

  public static final int STYLEABLE_16_INDEX_20=20;

  public static final int STYLEABLE_28_INDEX_1=1;

  public static final int STYLEABLE_31_INDEX_6=6;

  public static final int STYLEABLE_33_INDEX_42=42;

  public static final int STYLEABLE_05_INDEX_5=5;

  public static final int STYLEABLE_09_INDEX_0=0;

  public static final int STYLEABLE_28_INDEX_2=2;

  public static final int STYLEABLE_31_INDEX_7=7;

  public static final int STYLEABLE_33_INDEX_43=43;

  public static final int STYLEABLE_05_INDEX_6=6;

  public static final int STYLEABLE_09_INDEX_1=1;

  public static final int STYLEABLE_17_INDEX_0=0;

  public static final int STYLEABLE_28_INDEX_3=3;

  public static final int STYLEABLE_31_INDEX_8=8;

  public static final int STYLEABLE_33_INDEX_44=44;

  public static final int STYLEABLE_05_INDEX_7=7;

  public static final int STYLEABLE_17_INDEX_1=1;

  public static final int STYLEABLE_28_INDEX_4=4;

  public static final int STYLEABLE_31_INDEX_9=9;

  public static final int STYLEABLE_33_INDEX_45=45;

  public static final int STYLEABLE_05_INDEX_8=8;

  public static final int STYLEABLE_10_INDEX_0=0;

  public static final int STYLEABLE_17_INDEX_2=2;

  public static final int STYLEABLE_28_INDEX_5=5;

  public static final int STYLEABLE_31_INDEX_10=10;

  public static final int STYLEABLE_33_INDEX_46=46;

  public static final int STYLEABLE_05_INDEX_9=9;

  public static final int STYLEABLE_10_INDEX_1=1;

  public static final int STYLEABLE_28_INDEX_6=6;

  public static final int STYLEABLE_31_INDEX_12=12;

  public static final int STYLEABLE_33_INDEX_47=47;

  public static final int STYLEABLE_05_INDEX_10=10;

  public static final int STYLEABLE_18_INDEX_1=1;

  public static final int STYLEABLE_28_INDEX_7=7;

  public static final int STYLEABLE_31_INDEX_14=14;

  public static final int STYLEABLE_33_INDEX_48=48;

  public static final int STYLEABLE_05_INDEX_11=11;

  public static final int STYLEABLE_11_INDEX_0=0;

  public static final int STYLEABLE_18_INDEX_2=2;

  public static final int STYLEABLE_28_INDEX_8=8;

  public static final int STYLEABLE_33_INDEX_49=49;

  public static final int STYLEABLE_05_INDEX_12=12;

  public static final int STYLEABLE_11_INDEX_1=1;

  public static final int STYLEABLE_18_INDEX_3=3;

  public static final int STYLEABLE_28_INDEX_9=9;

  public static final int STYLEABLE_32_INDEX_0=0;

  public static final int STYLEABLE_33_INDEX_50=50;

  public static final int STYLEABLE_05_INDEX_13=13;

  public static final int STYLEABLE_11_INDEX_2=2;

  public static final int STYLEABLE_18_INDEX_4=4;

  public static final int STYLEABLE_33_INDEX_51=51;

  /**
   * STYLEABLE_01 has eight entries, and its constants INDEX_0 through INDEX_7 cover all of them.
   */
  public static final int STYLEABLE_01_INDEX_0=0;

  public static final int STYLEABLE_05_INDEX_14=14;

  public static final int STYLEABLE_11_INDEX_3=3;

  public static final int STYLEABLE_18_INDEX_6=6;

  public static final int STYLEABLE_29_INDEX_0=0;

  /**
   * Although declared after STYLEABLE_33_INDEX_51, this is the first position of STYLEABLE_33. It
   * selects 16842766, because only the value, not the place of declaration, decides which entry is
   * read.
   */
  public static final int STYLEABLE_33_INDEX_0=0;

  public static final int STYLEABLE_33_INDEX_52=52;

  public static final int STYLEABLE_01_INDEX_1=1;

  public static final int STYLEABLE_05_INDEX_15=15;

  public static final int STYLEABLE_11_INDEX_4=4;

  public static final int STYLEABLE_18_INDEX_7=7;

  public static final int STYLEABLE_29_INDEX_1=1;

  public static final int STYLEABLE_33_INDEX_1=1;

  public static final int STYLEABLE_33_INDEX_53=53;

  public static final int STYLEABLE_01_INDEX_2=2;

  public static final int STYLEABLE_05_INDEX_16=16;

  public static final int STYLEABLE_11_INDEX_5=5;

  public static final int STYLEABLE_18_INDEX_8=8;

  public static final int STYLEABLE_29_INDEX_2=2;

  public static final int STYLEABLE_33_INDEX_2=2;

  public static final int STYLEABLE_33_INDEX_54=54;

  public static final int STYLEABLE_01_INDEX_3=3;

  public static final int STYLEABLE_05_INDEX_17=17;

  public static final int STYLEABLE_11_INDEX_6=6;

  public static final int STYLEABLE_18_INDEX_9=9;

  public static final int STYLEABLE_29_INDEX_3=3;

  public static final int STYLEABLE_33_INDEX_3=3;

  /**
   * The numbering for STYLEABLE_33 goes from INDEX_54 to INDEX_57 because it tracks positions in
   * the array. Position 57 holds 2130903798. Positions 55 and 56 hold 2130903767 and 2130903770.
   */
  public static final int STYLEABLE_33_INDEX_57=57;

  public static final int STYLEABLE_01_INDEX_4=4;

  public static final int STYLEABLE_05_INDEX_18=18;

  public static final int STYLEABLE_11_INDEX_7=7;

  public static final int STYLEABLE_29_INDEX_4=4;

  public static final int STYLEABLE_33_INDEX_4=4;

  public static final int STYLEABLE_33_INDEX_58=58;

  public static final int STYLEABLE_01_INDEX_5=5;

  public static final int STYLEABLE_05_INDEX_19=19;

  public static final int STYLEABLE_11_INDEX_8=8;

  public static final int STYLEABLE_19_INDEX_0=0;

  public static final int STYLEABLE_29_INDEX_5=5;

  public static final int STYLEABLE_33_INDEX_5=5;

  public static final int STYLEABLE_33_INDEX_59=59;

  public static final int STYLEABLE_01_INDEX_6=6;

  public static final int STYLEABLE_05_INDEX_20=20;

  public static final int STYLEABLE_11_INDEX_9=9;

  public static final int STYLEABLE_19_INDEX_1=1;

  public static final int STYLEABLE_29_INDEX_6=6;

  public static final int STYLEABLE_33_INDEX_6=6;

  public static final int STYLEABLE_33_INDEX_60=60;

  public static final int STYLEABLE_01_INDEX_7=7;

  public static final int STYLEABLE_05_INDEX_21=21;

  public static final int STYLEABLE_11_INDEX_10=10;

  public static final int STYLEABLE_19_INDEX_2=2;

  public static final int STYLEABLE_29_INDEX_7=7;

  public static final int STYLEABLE_33_INDEX_7=7;

  public static final int STYLEABLE_33_INDEX_61=61;

  public static final int STYLEABLE_05_INDEX_22=22;

  public static final int STYLEABLE_11_INDEX_11=11;

  public static final int STYLEABLE_19_INDEX_3=3;

  public static final int STYLEABLE_33_INDEX_8=8;

  public static final int STYLEABLE_33_INDEX_62=62;

  public static final int STYLEABLE_02_INDEX_0=0;

  public static final int STYLEABLE_05_INDEX_23=23;

  public static final int STYLEABLE_11_INDEX_12=12;

  public static final int STYLEABLE_19_INDEX_4=4;

  /**
   * Positions in STYLEABLE_30 are zero-based like all Java arrays, so INDEX_0 selects the first
   * entry, 2130903829.
   */
  public static final int STYLEABLE_30_INDEX_0=0;

  public static final int STYLEABLE_33_INDEX_9=9;

  public static final int STYLEABLE_33_INDEX_63=63;

  public static final int STYLEABLE_02_INDEX_1=1;

  public static final int STYLEABLE_05_INDEX_24=24;

  public static final int STYLEABLE_11_INDEX_15=15;

  public static final int STYLEABLE_19_INDEX_5=5;

  public static final int STYLEABLE_30_INDEX_1=1;

  public static final int STYLEABLE_33_INDEX_10=10;

  /**
   * Position 64 is the last slot of STYLEABLE_33, which has 65 entries, and holds 2130903823.
   */
  public static final int STYLEABLE_33_INDEX_64=64;

  public static final int STYLEABLE_05_INDEX_25=25;

  public static final int STYLEABLE_11_INDEX_16=16;

  public static final int STYLEABLE_19_INDEX_6=6;

  public static final int STYLEABLE_30_INDEX_2=2;

  public static final int STYLEABLE_33_INDEX_11=11;

  public static final int STYLEABLE_03_INDEX_0=0;

  public static final int STYLEABLE_05_INDEX_26=26;

  public static final int STYLEABLE_19_INDEX_7=7;

  public static final int STYLEABLE_30_INDEX_3=3;

  public static final int STYLEABLE_33_INDEX_12=12;

  /**
   * STYLEABLE_34 has three entries, and its constants INDEX_0 to INDEX_2 cover each of them.
   */
  public static final int STYLEABLE_34_INDEX_0=0;

  public static final int STYLEABLE_03_INDEX_1=1;

  public static final int STYLEABLE_05_INDEX_27=27;

  public static final int STYLEABLE_12_INDEX_0=0;

  public static final int STYLEABLE_19_INDEX_8=8;

  public static final int STYLEABLE_30_INDEX_4=4;

  public static final int STYLEABLE_33_INDEX_13=13;

  public static final int STYLEABLE_34_INDEX_1=1;

  public static final int STYLEABLE_03_INDEX_2=2;

  public static final int STYLEABLE_05_INDEX_28=28;

  public static final int STYLEABLE_19_INDEX_9=9;

  public static final int STYLEABLE_30_INDEX_5=5;

  public static final int STYLEABLE_33_INDEX_14=14;

  public static final int STYLEABLE_34_INDEX_2=2;

  public static final int STYLEABLE_03_INDEX_3=3;

  public static final int STYLEABLE_05_INDEX_29=29;

  public static final int STYLEABLE_13_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_6=6;

  public static final int STYLEABLE_33_INDEX_15=15;

  public static final int STYLEABLE_03_INDEX_4=4;

  public static final int STYLEABLE_05_INDEX_30=30;

  public static final int STYLEABLE_13_INDEX_1=1;

  public static final int STYLEABLE_20_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_7=7;

  public static final int STYLEABLE_33_INDEX_16=16;

  public static final int STYLEABLE_03_INDEX_5=5;

  public static final int STYLEABLE_05_INDEX_31=31;

  public static final int STYLEABLE_20_INDEX_1=1;

  public static final int STYLEABLE_30_INDEX_8=8;

  public static final int STYLEABLE_33_INDEX_17=17;

  public static final int STYLEABLE_03_INDEX_6=6;

  public static final int STYLEABLE_05_INDEX_32=32;

  public static final int STYLEABLE_14_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_9=9;

  public static final int STYLEABLE_33_INDEX_18=18;

  public static final int STYLEABLE_05_INDEX_33=33;

  public static final int STYLEABLE_14_INDEX_1=1;

  public static final int STYLEABLE_21_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_10=10;

  public static final int STYLEABLE_33_INDEX_19=19;

  public static final int STYLEABLE_04_INDEX_0=0;

  public static final int STYLEABLE_05_INDEX_34=34;

  public static final int STYLEABLE_14_INDEX_2=2;

  public static final int STYLEABLE_21_INDEX_1=1;

  public static final int STYLEABLE_30_INDEX_11=11;

  public static final int STYLEABLE_33_INDEX_20=20;

  public static final int STYLEABLE_04_INDEX_1=1;

  public static final int STYLEABLE_05_INDEX_35=35;

  public static final int STYLEABLE_30_INDEX_12=12;

  public static final int STYLEABLE_33_INDEX_21=21;

  public static final int STYLEABLE_04_INDEX_2=2;

  public static final int STYLEABLE_05_INDEX_36=36;

  public static final int STYLEABLE_15_INDEX_0=0;

  public static final int STYLEABLE_22_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_13=13;

  public static final int STYLEABLE_33_INDEX_22=22;

  public static final int STYLEABLE_04_INDEX_3=3;

  public static final int STYLEABLE_05_INDEX_37=37;

  public static final int STYLEABLE_22_INDEX_1=1;

  public static final int STYLEABLE_30_INDEX_14=14;

  public static final int STYLEABLE_33_INDEX_23=23;

  public static final int STYLEABLE_04_INDEX_4=4;

  public static final int STYLEABLE_05_INDEX_39=39;

  public static final int STYLEABLE_16_INDEX_0=0;

  public static final int STYLEABLE_30_INDEX_15=15;

  public static final int STYLEABLE_33_INDEX_24=24;

  /**
   * The final modifier fixes only the array reference. Any code can still overwrite elements, and
   * every reader shares this single instance, so a write would be seen everywhere. Like each array
   * in this class, the entries are in ascending numeric order.
   */
  public static final int[] STYLEABLE_01={
      16842964, 16843919, 16844096, 2130903351, 2130903373, 2130903577, 2130903578, 2130903810
  };

  public static final int[] STYLEABLE_02={
      2130903575, 2130903576
  };

  public static final int[] STYLEABLE_03={
      2130903106, 2130903116, 2130903118, 2130903454, 2130903631, 2130903686, 2130903955
  };

  /**
   * STYLEABLE_04 has 18 entries. Inserting or removing an entry shifts the position of every later
   * one, so each affected STYLEABLE_04_INDEX constant must change with it. Otherwise reads
   * silently return a neighbouring entry or run past the end.
   */
  public static final int[] STYLEABLE_04={
      16843039, 16843840, 2130903114, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130,
      2130903132, 2130903133, 2130903134, 2130903434, 2130903697, 2130903699, 2130903700, 2130903703,
      2130903767, 2130903770
  };

  /**
   * With 42 entries, this array takes indices 0 to 41. The STYLEABLE_05 constants above reach up
   * to INDEX_41.
   */
  public static final int[] STYLEABLE_05={
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903183, 2130903184,
      2130903187, 2130903188, 2130903190, 2130903191, 2130903192, 2130903194, 2130903195, 2130903196,
      2130903197, 2130903198, 2130903199, 2130903200, 2130903205, 2130903206, 2130903207, 2130903209,
      2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903364,
      2130903445, 2130903457, 2130903461, 2130903751, 2130903767, 2130903770, 2130903777, 2130903885,
      2130903889
  };

  public static final int[] STYLEABLE_06={
      2130903182, 2130903201, 2130903202, 2130903203, 2130903765, 2130903783, 2130903784
  };

  public static final int[] STYLEABLE_07={
      2130903214, 2130903217
  };

  public static final int[] STYLEABLE_08={
      2130903215, 2130903623, 2130903766
  };

  public static final int[] STYLEABLE_09={
      2130903519, 2130903520
  };

  public static final int[] STYLEABLE_10={
      2130903124, 2130903125
  };

  public static final int[] STYLEABLE_11={
      16842766, 2130903114, 2130903115, 2130903135, 2130903351, 2130903364, 2130903390, 2130903391,
      2130903445, 2130903455, 2130903633, 2130903732, 2130903751, 2130903767, 2130903770, 2130903777,
      2130903952
  };

  /**
   * The only entry, 2130903124, is the same value as the first entry of STYLEABLE_10, so
   * STYLEABLE_12[STYLEABLE_12_INDEX_0] and STYLEABLE_10[STYLEABLE_10_INDEX_0] read equal ints.
   */
  public static final int[] STYLEABLE_12={
      2130903124
  };

  public static final int[] STYLEABLE_13={
      2130903497, 2130903581
  };

  public static final int[] STYLEABLE_14={
      16843017, 16843264, 2130903431
  };

  public static final int[] STYLEABLE_15={
      16843296
  };

  /**
   * The 21 entries give indices 0 to 20. Positions 1 to 4 hold the consecutive values 16843191 to
   * 16843194, which also open STYLEABLE_19 at positions 0 to 3.
   */
  public static final int[] STYLEABLE_16={
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903114, 2130903115, 2130903285,
      2130903351, 2130903456, 2130903458, 2130903459, 2130903460, 2130903462, 2130903463, 2130903751,
      2130903767, 2130903770, 2130903812, 2130903813
  };

  public static final int[] STYLEABLE_17={
      2130903181, 2130903765, 2130903784
  };

  public static final int[] STYLEABLE_18={
      16843277, 2130903312, 2130903313, 2130903314, 2130903315, 2130903685, 2130903740, 2130903988,
      2130903989, 2130903990
  };

  public static final int[] STYLEABLE_19={
      16843191, 16843192, 16843193, 16843194, 2130903481, 2130903490, 2130903491, 2130903498,
      2130903499, 2130903503
  };

  public static final int[] STYLEABLE_20={
      2130903165, 2130903953
  };

  /**
   * The contents match STYLEABLE_20 entry for entry, but the two fields are separate array
   * objects. STYLEABLE_20 == STYLEABLE_21 is false while java.util.Arrays.equals on them is true,
   * and writing into one does not change the other.
   */
  public static final int[] STYLEABLE_21={
      2130903165, 2130903953
  };

  public static final int[] STYLEABLE_22={
      2130903767, 2130903770
  };

  /**
   * STYLEABLE_23 and STYLEABLE_24 differ only at position 0. Both hold 16844159 at index 1 and
   * 2130903580 at index 2, so the INDEX_1 and INDEX_2 constants of either array read the same
   * values from both.
   */
  public static final int[] STYLEABLE_23={
      16843958, 16844159, 2130903580
  };

  public static final int[] STYLEABLE_24={
      16842804, 16844159, 2130903580
  };

  public static final int[] STYLEABLE_25={
      2130903679, 2130903817, 2130903911
  };

  public static final int[] STYLEABLE_26={
      2130903623
  };

  public static final int[] STYLEABLE_27={
      2130903131
  };

  public static final int[] STYLEABLE_28={
      2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903286, 2130903287, 2130903288,
      2130903289, 2130903290
  };

  public static final int[] STYLEABLE_29={
      16843039, 2130903074, 2130903091, 2130903111, 2130903114, 2130903115, 2130903351, 2130903629
  };

  /**
   * STYLEABLE_30 has 26 entries. Its constants INDEX_0 through INDEX_25 each match their position,
   * and the last entry is 2130903855.
   */
  public static final int[] STYLEABLE_30={
      2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836,
      2130903837, 2130903838, 2130903839, 2130903840, 2130903841, 2130903842, 2130903843, 2130903844,
      2130903845, 2130903846, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851, 2130903853,
      2130903854, 2130903855
  };

  /**
   * STYLEABLE_31 has 16 entries, so indices 0 to 15 are in range. The highest STYLEABLE_31
   * constant declared here is INDEX_14, which selects 2130903428.
   */
  public static final int[] STYLEABLE_31={
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130903419, 2130903428, 2130903860, 2130903888
  };

  public static final int[] STYLEABLE_32={
      2130903886
  };

  /**
   * This is the largest array, with 65 entries, so its indices run from 0 to 64. Its constants are
   * spread throughout the file, and the trace for any one of them has to count across the eight
   * rows: nine entries in the first row and eight in each after it.
   */
  public static final int[] STYLEABLE_33={
      16842766, 16842906, 16843039, 16843071, 16843088, 2130903141, 2130903142, 2130903143, 2130903144,
      2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903291,
      2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903356, 2130903357, 2130903358,
      2130903359, 2130903360, 2130903361, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369,
      2130903370, 2130903371, 2130903374, 2130903440, 2130903441, 2130903442, 2130903443, 2130903448,
      2130903449, 2130903450, 2130903451, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711,
      2130903720, 2130903721, 2130903722, 2130903728, 2130903729, 2130903730, 2130903767, 2130903770,
      2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903821, 2130903822, 2130903823
  };

  /**
   * STYLEABLE_34 shares its first entry, 16842804, with position 0 of STYLEABLE_05 and
   * STYLEABLE_24, so the same INDEX_0 read gives an equal value from all three.
   */
  public static final int[] STYLEABLE_34={
      16842804, 2130903362, 2130903363
  };

}
