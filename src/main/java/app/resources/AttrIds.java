/*
 * Holds fixed tables of attribute ids as int arrays, each listed in ascending numeric order,
 * together with int constants that give the index of one id inside one array. A position
 * constant's name is its array's name followed by the id it points to, written in hex, and its
 * value is the zero-based index of that id, so each position is only meaningful with that array.
 * The only run-time work is building the arrays when the class initializes. Arrays and positions
 * must stay in step: inserting or removing an id shifts every later index, and the matching
 * constants must change with it.
 */
package app.resources;

/**
 * Attribute id arrays, and for each array the positions of its attributes.
 * An array is named after its first two attribute ids, a position after its array and the attribute it points to.
 */
public final class AttrIds {
    /**
     * Worked example of the naming rule: 0x7F0400AF is 2130968576 + 175 = 2130968751, and counting
     * from 0 that value is entry 24 of the array ATTRS_01010034_01010095 declared below, hence 24.
     * Positions of different arrays are interleaved rather than grouped, but each is an
     * independent compile-time constant, so declaration order has no effect.
     */
    public static final int ATTRS_01010034_01010095_7F0400AF = 24;
    /**
     * Indexes ATTRS_7F0400C3_7F0400C4, whose 23 entries allow positions 0 through 22; 0x7F040413
     * is 2130969619, its entry 19. As a compile-time int constant this value is copied into any
     * class that reads it, so a change here reaches that class only when it is recompiled.
     */
    public static final int ATTRS_7F0400C3_7F0400C4_7F040413 = 19;
    public static final int ATTRS_010100D4_010101B7_7F0401F1 = 12;
    /**
     * A position whose last id repeats its array's second id is 1, since the array's name is built
     * from its entries 0 and 1; every such constant here is 1.
     */
    public static final int ATTRS_0101011F_7F040024_7F040024 = 1;
    public static final int ATTRS_0101000E_0101009A_7F040173 = 28;
    /**
     * Likewise a position named after its array's first id is 0. ATTRS_01010140_7F04020B has two
     * entries, so 0 and 1 are its only valid positions.
     */
    public static final int ATTRS_01010140_7F04020B_01010140 = 0;
    public static final int ATTRS_01010034_01010095_7F0400B8 = 25;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040414 = 20;
    public static final int ATTRS_010100D4_010101B7_7F0401F2 = 13;
    /**
     * ATTRS_010104B6_0101057F and ATTRS_01010034_0101057F differ only in entry 0, so 0x0101057F
     * and 0x7F04027D sit at 1 and 2 in both. Each array still has its own position constants, and
     * a position must be used with the array its name gives.
     */
    public static final int ATTRS_010104B6_0101057F_010104B6 = 0;
    public static final int ATTRS_0101011F_7F040024_7F040033 = 2;
    public static final int ATTRS_0101000E_0101009A_7F040174 = 29;
    public static final int ATTRS_01010140_7F04020B_7F04020B = 1;
    public static final int ATTRS_01010034_01010095_7F0400B9 = 26;
    public static final int ATTRS_7F0400C3_7F0400C4_7F04041B = 21;
    public static final int ATTRS_010100D4_010101B7_7F0401F4 = 14;
    public static final int ATTRS_010104B6_0101057F_0101057F = 1;
    public static final int ATTRS_0101011F_7F040024_7F040048 = 3;
    public static final int ATTRS_0101000E_0101009A_7F040179 = 30;
    public static final int ATTRS_01010034_01010095_7F0400BA = 27;
    public static final int ATTRS_7F0400C3_7F0400C4_7F04041F = 22;
    public static final int ATTRS_010100D4_010101B7_7F0401F5 = 15;
    public static final int ATTRS_010104B6_0101057F_7F04027D = 2;
    public static final int ATTRS_0101011F_7F040024_7F04004B = 4;
    public static final int ATTRS_0101000E_0101009A_7F04017A = 31;
    /**
     * 0x0101011F (16843039) sits at different indexes in different arrays: 0 here, 0 in
     * ATTRS_0101011F_7F040024, 2 in ATTRS_0101000E_0101009A and 4 in ATTRS_01010034_01010095. A
     * position therefore cannot be reused with another array even when that array holds the same
     * id.
     */
    public static final int ATTRS_0101011F_01010120_0101011F = 0;
    public static final int ATTRS_01010034_01010095_7F0400BB = 28;
    public static final int ATTRS_010100D4_010101B7_7F04034B = 16;
    public static final int ATTRS_0101011F_7F040024_7F04004C = 5;
    public static final int ATTRS_0101000E_0101009A_7F04017B = 32;
    public static final int ATTRS_0101011F_01010120_01010120 = 1;
    public static final int ATTRS_01010034_01010095_7F0400BC = 29;
    /**
     * ATTRS_7F04023F_7F040240 has two entries, 2130969151 and 2130969152, so this pair covers it
     * fully.
     */
    public static final int ATTRS_7F04023F_7F040240_7F04023F = 0;
    public static final int ATTRS_010100D4_010101B7_7F040391 = 19;
    /**
     * Three arrays share the first id 0x01010034 (16842804): this one, ATTRS_01010034_01010095 and
     * ATTRS_01010034_7F040175. Only the second id in the name keeps the arrays and their positions
     * apart.
     */
    public static final int ATTRS_01010034_0101057F_01010034 = 0;
    public static final int ATTRS_0101011F_7F040024_7F04016A = 6;
    public static final int ATTRS_0101000E_0101009A_7F04017C = 33;
    public static final int ATTRS_0101011F_01010120_01010440 = 2;
    public static final int ATTRS_01010034_01010095_7F0400BD = 30;
    public static final int ATTRS_7F04023F_7F040240_7F040240 = 1;
    public static final int ATTRS_010100D4_010101B7_7F040392 = 20;
    public static final int ATTRS_01010034_0101057F_0101057F = 1;
    public static final int ATTRS_0101011F_7F040024_7F0402BD = 7;
    public static final int ATTRS_0101000E_0101009A_7F04017D = 34;
    /**
     * 0x7F04004B (2130968651) is at 3 in this array but at 1 in ATTRS_0101000E_7F04004B, 0 in
     * ATTRS_7F04004B_7F04016A, 4 in ATTRS_0101011F_7F040024 and 6 in ATTRS_010100D4_010101B7.
     */
    public static final int ATTRS_0101011F_01010120_7F04004B = 3;
    public static final int ATTRS_01010034_01010095_7F0400BE = 31;
    public static final int ATTRS_01010034_0101057F_7F04027D = 2;
    public static final int ATTRS_0101000E_0101009A_7F04017E = 35;
    public static final int ATTRS_0101011F_01010120_7F040059 = 4;
    public static final int ATTRS_01010034_01010095_7F040177 = 32;
    /**
     * The two-entry ATTRS_7F040057_7F040058 and the one-entry ATTRS_7F040057 start with the same
     * id, but the name forms ATTRS_7F040057_7F040058_7F040057 and ATTRS_7F040057_7F040057 keep
     * their positions from clashing.
     */
    public static final int ATTRS_7F040057_7F040058_7F040057 = 0;
    public static final int ATTRS_7F040092_7F040359_7F040092 = 0;
    public static final int ATTRS_01010095_01010096_01010095 = 0;
    public static final int ATTRS_0101000E_0101009A_7F04017F = 36;
    public static final int ATTRS_0101011F_01010120_7F04005A = 5;
    public static final int ATTRS_01010034_01010095_7F0401E2 = 33;
    public static final int ATTRS_7F040057_7F040058_7F040058 = 1;
    public static final int ATTRS_7F040092_7F040359_7F040359 = 1;
    /**
     * ATTRS_7F040290_7F040292 has five entries, and positions 0 through 4 each have a constant.
     */
    public static final int ATTRS_7F040290_7F040292_7F040290 = 0;
    public static final int ATTRS_01010095_01010096_01010096 = 1;
    public static final int ATTRS_0101000E_0101009A_7F040183 = 37;
    public static final int ATTRS_0101011F_01010120_7F04005B = 6;
    public static final int ATTRS_01010034_01010095_7F0401EF = 34;
    public static final int ATTRS_7F040092_7F040359_7F040373 = 2;
    public static final int ATTRS_7F040290_7F040292_7F040292 = 1;
    public static final int ATTRS_01010095_01010096_01010097 = 2;
    public static final int ATTRS_0101000E_0101009A_7F0401DD = 38;
    public static final int ATTRS_0101011F_01010120_7F04005C = 7;
    public static final int ATTRS_01010034_01010095_7F0401F3 = 35;
    /**
     * ATTRS_0101000E_7F04004B has 17 entries. Constants cover 0 through 12 and then 15 and 16;
     * entries 13 and 14 (2130969440 and 2130969443) have none.
     */
    public static final int ATTRS_0101000E_7F04004B_0101000E = 0;
    public static final int ATTRS_7F040290_7F040292_7F0402F9 = 2;
    public static final int ATTRS_01010095_01010096_01010098 = 3;
    public static final int ATTRS_0101000E_0101009A_7F0401DE = 39;
    public static final int ATTRS_0101011F_01010120_7F04005D = 8;
    public static final int ATTRS_01010034_01010095_7F04034B = 36;
    public static final int ATTRS_0101000E_7F04004B_7F04004B = 1;
    /**
     * Position lists may skip entries. ATTRS_0101020D_7F04012D has ten entries, yet entry 0
     * (0x0101020D = 16843277) and entry 5 (2130969343) have no constant, so the first position
     * declared for this array is 1.
     */
    public static final int ATTRS_0101020D_7F04012D_7F04012D = 1;
    public static final int ATTRS_7F040290_7F040292_7F04039A = 3;
    public static final int ATTRS_01010095_01010096_0101009A = 4;
    public static final int ATTRS_0101000E_0101009A_7F0401DF = 40;
    public static final int ATTRS_0101011F_01010120_7F04005F = 9;
    public static final int ATTRS_01010034_01010095_7F040360 = 37;
    public static final int ATTRS_0101000E_7F04004B_7F04004C = 2;
    public static final int ATTRS_0101020D_7F04012D_7F04012E = 2;
    public static final int ATTRS_7F040290_7F040292_7F040412 = 4;
    public static final int ATTRS_01010095_01010096_0101009B = 5;
    public static final int ATTRS_0101000E_0101009A_7F0401E0 = 41;
    public static final int ATTRS_0101011F_01010120_7F040060 = 10;
    /**
     * The value jumps from 37 to 39: entry 38 of ATTRS_01010034_01010095, 2130969443, has no
     * position constant, and entry 39 is 0x7F04036A = 2130968576 + 874 = 2130969450.
     */
    public static final int ATTRS_01010034_01010095_7F04036A = 39;
    public static final int ATTRS_0101000E_7F04004B_7F040066 = 3;
    public static final int ATTRS_0101020D_7F04012D_7F04012F = 3;
    public static final int ATTRS_01010095_01010096_01010161 = 6;
    public static final int ATTRS_0101000E_0101009A_7F0401E5 = 42;
    public static final int ATTRS_0101011F_01010120_7F040061 = 11;
    public static final int ATTRS_01010034_01010095_7F0403EF = 40;
    public static final int ATTRS_0101000E_7F04004B_7F04016A = 4;
    public static final int ATTRS_0101020D_7F04012D_7F040130 = 4;
    /**
     * ATTRS_01010155_01010159 has five entries, all with positions 0 through 4; entry 4 is
     * 0x7F040360 (2130969440).
     */
    public static final int ATTRS_01010155_01010159_01010155 = 0;
    public static final int ATTRS_01010095_01010096_01010162 = 7;
    public static final int ATTRS_0101000E_0101009A_7F0401E6 = 43;
    public static final int ATTRS_0101011F_01010120_7F0401D6 = 12;
    public static final int ATTRS_01010034_01010095_7F0403F9 = 41;
    public static final int ATTRS_0101000E_7F04004B_7F040177 = 5;
    public static final int ATTRS_0101020D_7F04012D_7F040341 = 6;
    public static final int ATTRS_01010155_01010159_01010159 = 1;
    public static final int ATTRS_01010095_01010096_01010163 = 8;
    public static final int ATTRS_0101000E_0101009A_7F0401E7 = 44;
    public static final int ATTRS_0101011F_01010120_7F040294 = 13;
    public static final int ATTRS_0101000E_7F04004B_7F040198 = 6;
    public static final int ATTRS_0101020D_7F04012D_7F040466 = 7;
    public static final int ATTRS_01010155_01010159_010101A5 = 2;
    public static final int ATTRS_01010095_01010096_01010164 = 9;
    public static final int ATTRS_0101000E_0101009A_7F0401E8 = 45;
    public static final int ATTRS_0101011F_01010120_7F040295 = 14;
    /**
     * ATTRS_7F040093_7F0400A7 has seven entries with positions 0 through 6. Its ids 0x7F040359 and
     * 0x7F040373 sit at 4 and 6 here but at 1 and 2 in ATTRS_7F040092_7F040359.
     */
    public static final int ATTRS_7F040093_7F0400A7_7F040093 = 0;
    public static final int ATTRS_0101000E_7F04004B_7F040199 = 7;
    public static final int ATTRS_0101020D_7F04012D_7F040467 = 8;
    public static final int ATTRS_01010155_01010159_7F040293 = 3;
    public static final int ATTRS_01010095_01010096_010103AC = 10;
    public static final int ATTRS_0101000E_0101009A_7F04031C = 46;
    public static final int ATTRS_0101011F_01010120_7F040296 = 15;
    public static final int ATTRS_7F040093_7F0400A7_7F0400A7 = 1;
    public static final int ATTRS_0101000E_7F04004B_7F0401E2 = 8;
    public static final int ATTRS_0101020D_7F04012D_7F040468 = 9;
    public static final int ATTRS_01010155_01010159_7F040360 = 4;
    /**
     * ATTRS_01010095_01010096 has 16 entries; positions exist for 0 through 10, 12 and 14, while
     * entries 11, 13 and 15 have none. Entry 12 is 0x7F0401C7 = 2130968576 + 455 = 2130969031.
     */
    public static final int ATTRS_01010095_01010096_7F0401C7 = 12;
    public static final int ATTRS_0101000E_0101009A_7F04031D = 47;
    public static final int ATTRS_0101011F_01010120_7F040311 = 16;
    public static final int ATTRS_7F040093_7F0400A7_7F0400A8 = 2;
    public static final int ATTRS_0101000E_7F04004B_7F0401ED = 9;
    public static final int ATTRS_01010095_01010096_7F0403C7 = 14;
    public static final int ATTRS_0101000E_0101009A_7F04031E = 48;
    public static final int ATTRS_0101011F_01010120_7F040313 = 17;
    public static final int ATTRS_7F040093_7F0400A7_7F0400A9 = 3;
    public static final int ATTRS_0101000E_7F04004B_7F0402C1 = 10;
    /**
     * ATTRS_010101B7_010101B8 has ten entries, each with a position from 0 to 9.
     */
    public static final int ATTRS_010101B7_010101B8_010101B7 = 0;
    /**
     * ATTRS_7F04004B_7F04016A has 14 entries with positions 0 through 13. Its id 0x7F040222
     * (2130969122) is at 11 here but at 9 in ATTRS_010101B7_010101B8.
     */
    public static final int ATTRS_7F04004B_7F04016A_7F04004B = 0;
    public static final int ATTRS_0101000E_0101009A_7F04031F = 49;
    public static final int ATTRS_0101011F_01010120_7F040314 = 18;
    public static final int ATTRS_7F040093_7F0400A7_7F040359 = 4;
    public static final int ATTRS_0101000E_7F04004B_7F04033A = 11;
    public static final int ATTRS_010101B7_010101B8_010101B8 = 1;
    public static final int ATTRS_7F04004B_7F04016A_7F04016A = 1;
    /**
     * For a one-entry array the array's name carries a single id and the position's name repeats
     * it, so the only valid position is 0.
     */
    public static final int ATTRS_7F0403F3_7F0403F3 = 0;
    public static final int ATTRS_0101000E_0101009A_7F040320 = 50;
    public static final int ATTRS_0101011F_01010120_7F040317 = 19;
    public static final int ATTRS_7F040093_7F0400A7_7F040372 = 5;
    public static final int ATTRS_0101000E_7F04004B_7F04034B = 12;
    public static final int ATTRS_010101B7_010101B8_010101B9 = 2;
    public static final int ATTRS_7F04004B_7F04016A_7F040207 = 2;
    public static final int ATTRS_0101000E_0101009A_7F040329 = 51;
    public static final int ATTRS_0101011F_01010120_7F040360 = 20;
    public static final int ATTRS_7F040093_7F0400A7_7F040373 = 6;
    public static final int ATTRS_0101000E_7F04004B_7F04036A = 15;
    public static final int ATTRS_010101B7_010101B8_010101BA = 3;
    public static final int ATTRS_7F04004B_7F04016A_7F040208 = 3;
    /**
     * ATTRS_0101000E_0101009A has 67 entries, so valid positions run from 0 to 66. Its seven ids
     * starting 0101 fill 0 through 6, and the first id starting 7F04 is at 7.
     */
    public static final int ATTRS_0101000E_0101009A_0101000E = 0;
    public static final int ATTRS_0101000E_0101009A_7F04032A = 52;
    public static final int ATTRS_0101000E_7F04004B_7F04044E = 16;
    public static final int ATTRS_010101B7_010101B8_7F040209 = 4;
    public static final int ATTRS_7F04004B_7F04016A_7F04020D = 4;
    public static final int ATTRS_0101000E_0101009A_0101009A = 1;
    public static final int ATTRS_0101000E_0101009A_7F04032B = 53;
    /**
     * The only position declared for ATTRS_0101013F_01010140: 0x7F040088 is 2130968576 + 136 =
     * 2130968712, entry 3 of that 13-entry array.
     */
    public static final int ATTRS_0101013F_01010140_7F040088 = 3;
    public static final int ATTRS_7F0400B4_7F0400B7_7F0400B4 = 0;
    public static final int ATTRS_010101B7_010101B8_7F040215 = 5;
    public static final int ATTRS_7F04004B_7F04016A_7F04020E = 5;
    public static final int ATTRS_0101000E_0101009A_0101011F = 2;
    public static final int ATTRS_0101000E_0101009A_7F040336 = 54;
    /**
     * ATTRS_010100D4_0101048F has eight entries, all with positions 0 through 7; entry 2 is
     * 0x01010540 = 16842752 + 1344 = 16844096.
     */
    public static final int ATTRS_010100D4_0101048F_010100D4 = 0;
    public static final int ATTRS_7F0400B4_7F0400B7_7F0400B7 = 1;
    /**
     * The one-entry ATTRS_7F040057 holds the same id as entry 0 of ATTRS_7F040057_7F040058, so
     * this constant and ATTRS_7F040057_7F040058_7F040057 are both 0 but belong to different
     * arrays.
     */
    public static final int ATTRS_7F040057_7F040057 = 0;
    public static final int ATTRS_010101B7_010101B8_7F040216 = 6;
    public static final int ATTRS_7F04004B_7F04016A_7F040212 = 6;
    public static final int ATTRS_0101000E_0101009A_0101013F = 3;
    public static final int ATTRS_0101000E_0101009A_7F040337 = 55;
    public static final int ATTRS_010100D4_0101048F_0101048F = 1;
    public static final int ATTRS_01010034_01010095_01010034 = 0;
    public static final int ATTRS_010101B7_010101B8_7F04021D = 7;
    public static final int ATTRS_7F04004B_7F04016A_7F040213 = 7;
    public static final int ATTRS_0101000E_0101009A_01010150 = 4;
    public static final int ATTRS_0101000E_0101009A_7F040338 = 56;
    public static final int ATTRS_010100D4_0101048F_01010540 = 2;
    public static final int ATTRS_01010034_01010095_01010095 = 1;
    public static final int ATTRS_7F0400B5_7F0402B3_7F0400B5 = 0;
    public static final int ATTRS_7F04021C_7F04027E_7F04021C = 0;
    public static final int ATTRS_010101B7_010101B8_7F04021E = 8;
    public static final int ATTRS_7F04004B_7F04016A_7F040214 = 8;
    public static final int ATTRS_0101000E_0101009A_01010157 = 5;
    /**
     * The value jumps from 56 to 59 because entries 57 and 58 of ATTRS_0101000E_0101009A
     * (2130969440 and 2130969443) have no constants; entry 59 is 0x7F040383 = 2130969475.
     */
    public static final int ATTRS_0101000E_0101009A_7F040383 = 59;
    public static final int ATTRS_010100D4_0101048F_7F04016A = 3;
    public static final int ATTRS_01010034_01010095_01010098 = 2;
    public static final int ATTRS_7F0400B5_7F0402B3_7F0402B3 = 1;
    public static final int ATTRS_7F04021C_7F04027E_7F04027E = 1;
    public static final int ATTRS_010101B7_010101B8_7F040222 = 9;
    public static final int ATTRS_7F04004B_7F04016A_7F040220 = 9;
    public static final int ATTRS_0101000E_0101009A_0101015A = 6;
    public static final int ATTRS_0101000E_0101009A_7F040384 = 60;
    public static final int ATTRS_010100D4_0101048F_7F040182 = 4;
    public static final int ATTRS_01010034_01010095_010100AB = 3;
    public static final int ATTRS_7F0400B5_7F0402B3_7F04035B = 2;
    public static final int ATTRS_7F04004B_7F04016A_7F040221 = 10;
    public static final int ATTRS_0101000E_0101009A_7F04006D = 7;
    public static final int ATTRS_0101000E_0101009A_7F040385 = 61;
    public static final int ATTRS_010100D4_0101048F_7F04027A = 5;
    public static final int ATTRS_01010034_01010095_0101011F = 4;
    /**
     * ATTRS_01010109_01010200 has three entries with positions 0 through 2; entry 2 is 0x7F0401D3
     * = 2130969043.
     */
    public static final int ATTRS_01010109_01010200_01010109 = 0;
    public static final int ATTRS_010101E5_7F04008A_010101E5 = 0;
    public static final int ATTRS_7F04004B_7F04016A_7F040222 = 11;
    public static final int ATTRS_0101000E_0101009A_7F04006E = 8;
    public static final int ATTRS_0101000E_0101009A_7F040386 = 62;
    public static final int ATTRS_010100D4_0101048F_7F04027B = 6;
    public static final int ATTRS_01010034_01010095_0101014F = 5;
    public static final int ATTRS_7F0400C3_7F0400C4_7F0400C3 = 0;
    public static final int ATTRS_01010109_01010200_01010200 = 1;
    public static final int ATTRS_010101E5_7F04008A_7F04008A = 1;
    public static final int ATTRS_7F04004B_7F04016A_7F040229 = 12;
    public static final int ATTRS_0101000E_0101009A_7F04006F = 9;
    public static final int ATTRS_0101000E_0101009A_7F040387 = 63;
    public static final int ATTRS_010100D4_0101048F_7F04038F = 7;
    public static final int ATTRS_01010034_01010095_010101E5 = 6;
    public static final int ATTRS_7F0400C3_7F0400C4_7F0400C4 = 1;
    public static final int ATTRS_01010109_01010200_7F0401D3 = 2;
    public static final int ATTRS_010101E5_7F04008A_7F040094 = 2;
    public static final int ATTRS_7F04004B_7F04016A_7F0402C6 = 13;
    public static final int ATTRS_0101000E_0101009A_7F040070 = 10;
    public static final int ATTRS_0101000E_0101009A_7F04039E = 64;
    public static final int ATTRS_01010034_01010095_7F040094 = 7;
    public static final int ATTRS_7F0400C3_7F0400C4_7F0400C5 = 2;
    public static final int ATTRS_010101E5_7F04008A_7F040096 = 3;
    public static final int ATTRS_0101000E_0101009A_7F040071 = 11;
    public static final int ATTRS_0101000E_0101009A_7F04039F = 65;
    /**
     * ATTRS_7F040277_7F040278 holds three consecutive ids, 2130969207 to 2130969209, with
     * positions 0 through 2.
     */
    public static final int ATTRS_7F040277_7F040278_7F040277 = 0;
    public static final int ATTRS_01010034_01010095_7F040095 = 8;
    public static final int ATTRS_7F0400C3_7F0400C4_7F04010A = 3;
    public static final int ATTRS_01010220_7F04036F_01010220 = 0;
    public static final int ATTRS_010101E5_7F04008A_7F040097 = 4;
    /**
     * The id of this one-entry array, 0x7F0402B3 (2130969267), is also entry 1 of
     * ATTRS_7F0400B5_7F0402B3, where its position is 1 rather than 0.
     */
    public static final int ATTRS_7F0402B3_7F0402B3 = 0;
    public static final int ATTRS_0101000E_0101009A_7F040072 = 12;
    /**
     * 66 is the highest valid position of ATTRS_0101000E_0101009A, the last of its 67 entries:
     * 0x7F0403A0 = 2130968576 + 928 = 2130969504.
     */
    public static final int ATTRS_0101000E_0101009A_7F0403A0 = 66;
    public static final int ATTRS_7F040277_7F040278_7F040278 = 1;
    public static final int ATTRS_01010034_01010095_7F040099 = 9;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040184 = 4;
    public static final int ATTRS_01010220_7F04036F_7F04036F = 1;
    public static final int ATTRS_010101E5_7F04008A_7F040098 = 5;
    public static final int ATTRS_0101000E_0101009A_7F040073 = 13;
    public static final int ATTRS_7F040277_7F040278_7F040279 = 2;
    public static final int ATTRS_01010034_01010095_7F04009A = 10;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040185 = 5;
    public static final int ATTRS_01010220_7F04036F_7F040370 = 2;
    public static final int ATTRS_010101E5_7F04008A_7F040099 = 6;
    public static final int ATTRS_7F04005E_7F04005E = 0;
    public static final int ATTRS_0101000E_0101009A_7F040074 = 14;
    public static final int ATTRS_01010034_7F040175_01010034 = 0;
    public static final int ATTRS_01010034_01010095_7F04009C = 11;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040186 = 6;
    public static final int ATTRS_010101E5_7F04008A_7F04034B = 7;
    public static final int ATTRS_0101000E_0101009A_7F040075 = 15;
    public static final int ATTRS_01010034_7F040175_7F040175 = 1;
    /**
     * ATTRS_7F040043_7F04004D has twelve entries with positions 0 through 11.
     */
    public static final int ATTRS_7F040043_7F04004D_7F040043 = 0;
    public static final int ATTRS_01010034_01010095_7F04009D = 12;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040187 = 7;
    /**
     * ATTRS_010100D4_010101B7 has 21 entries; constants cover 0 through 16, 19 and 20, while
     * entries 17 and 18 (2130969440 and 2130969443) have none.
     */
    public static final int ATTRS_010100D4_010101B7_010100D4 = 0;
    public static final int ATTRS_010101E5_7F04008A_7F040391 = 11;
    /**
     * ATTRS_7F04010E_7F04010F has ten entries with positions 0 through 9; 0x7F040113 is absent
     * from the array, so its ids skip from 0x112 to 0x114.
     */
    public static final int ATTRS_7F04010E_7F04010F_7F04010E = 0;
    public static final int ATTRS_0101000E_0101009A_7F040076 = 16;
    public static final int ATTRS_01010034_7F040175_7F040176 = 2;
    public static final int ATTRS_7F040043_7F04004D_7F04004D = 1;
    public static final int ATTRS_01010034_01010095_7F04009E = 13;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040188 = 8;
    public static final int ATTRS_010100D4_010101B7_010101B7 = 1;
    public static final int ATTRS_010101E5_7F04008A_7F040392 = 12;
    public static final int ATTRS_7F04010E_7F04010F_7F04010F = 1;
    public static final int ATTRS_0101000E_0101009A_7F040077 = 17;
    public static final int ATTRS_7F040043_7F04004D_7F04004E = 2;
    public static final int ATTRS_01010034_01010095_7F0400A0 = 14;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040189 = 9;
    public static final int ATTRS_010100D4_010101B7_010101B8 = 2;
    public static final int ATTRS_7F04010E_7F04010F_7F040110 = 2;
    public static final int ATTRS_0101000E_0101009A_7F040119 = 18;
    public static final int ATTRS_7F040043_7F04004D_7F040050 = 3;
    public static final int ATTRS_01010034_01010095_7F0400A1 = 15;
    public static final int ATTRS_7F0400C3_7F0400C4_7F04018A = 10;
    public static final int ATTRS_010100D4_010101B7_010101B9 = 3;
    /**
     * ATTRS_7F040085_7F04008F and ATTRS_7F040085_7F04044F share 0x7F040085 at 0, but 0x7F04044F
     * (2130969679) is at 2 in the first and 1 in the second.
     */
    public static final int ATTRS_7F040085_7F04008F_7F040085 = 0;
    public static final int ATTRS_7F04010E_7F04010F_7F040111 = 3;
    public static final int ATTRS_0101000E_0101009A_7F04011A = 19;
    public static final int ATTRS_7F040043_7F04004D_7F040051 = 4;
    public static final int ATTRS_01010034_01010095_7F0400A2 = 16;
    public static final int ATTRS_7F0400C3_7F0400C4_7F04018B = 11;
    public static final int ATTRS_010100D4_010101B7_010101BA = 4;
    public static final int ATTRS_7F040085_7F04008F_7F04008F = 1;
    public static final int ATTRS_7F04010E_7F04010F_7F040112 = 4;
    public static final int ATTRS_0101000E_0101009A_7F04011B = 20;
    public static final int ATTRS_7F040043_7F04004D_7F040052 = 5;
    public static final int ATTRS_01010034_01010095_7F0400A3 = 17;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040192 = 12;
    public static final int ATTRS_010100D4_010101B7_010101E5 = 5;
    public static final int ATTRS_7F040085_7F04008F_7F04044F = 2;
    public static final int ATTRS_7F04010E_7F04010F_7F040114 = 5;
    public static final int ATTRS_0101000E_0101009A_7F04011C = 21;
    public static final int ATTRS_7F040043_7F04004D_7F0401EB = 6;
    public static final int ATTRS_01010034_01010095_7F0400A4 = 18;
    public static final int ATTRS_7F0400C3_7F0400C4_7F0401D2 = 13;
    public static final int ATTRS_010100D4_010101B7_7F04004B = 6;
    public static final int ATTRS_7F04010E_7F04010F_7F040115 = 6;
    public static final int ATTRS_0101000E_0101009A_7F04011D = 22;
    public static final int ATTRS_7F040043_7F04004D_7F0401EC = 7;
    public static final int ATTRS_01010034_01010095_7F0400A5 = 19;
    public static final int ATTRS_7F0400C3_7F0400C4_7F0402C2 = 14;
    public static final int ATTRS_010100D4_010101B7_7F04004C = 7;
    public static final int ATTRS_7F040085_7F04044F_7F040085 = 0;
    public static final int ATTRS_7F04010E_7F04010F_7F040116 = 7;
    public static final int ATTRS_0101000E_0101009A_7F04011E = 23;
    public static final int ATTRS_7F040043_7F04004D_7F0402BF = 8;
    public static final int ATTRS_01010034_01010095_7F0400A6 = 20;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040350 = 15;
    public static final int ATTRS_010100D4_010101B7_7F040113 = 8;
    public static final int ATTRS_7F040085_7F04044F_7F04044F = 1;
    public static final int ATTRS_7F04010E_7F04010F_7F040117 = 8;
    public static final int ATTRS_0101000E_0101009A_7F04016F = 24;
    public static final int ATTRS_7F040043_7F04004D_7F040301 = 9;
    public static final int ATTRS_01010034_01010095_7F0400AB = 21;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040352 = 16;
    public static final int ATTRS_010100D4_010101B7_7F04016A = 9;
    public static final int ATTRS_7F04010E_7F04010F_7F040118 = 9;
    public static final int ATTRS_0101000E_0101009A_7F040170 = 25;
    public static final int ATTRS_7F040043_7F04004D_7F040451 = 10;
    public static final int ATTRS_01010034_01010095_7F0400AC = 22;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040390 = 17;
    public static final int ATTRS_010100D4_010101B7_7F0401EE = 10;
    /**
     * ATTRS_7F040360_7F040363 holds just the two ids 2130969440 and 2130969443, which also occur
     * in many of the larger arrays, where several position lists skip them.
     */
    public static final int ATTRS_7F040360_7F040363_7F040360 = 0;
    public static final int ATTRS_0101000E_0101009A_7F040171 = 26;
    public static final int ATTRS_7F040043_7F04004D_7F040452 = 11;
    public static final int ATTRS_01010034_01010095_7F0400AD = 23;
    public static final int ATTRS_7F0400C3_7F0400C4_7F040411 = 18;
    public static final int ATTRS_010100D4_010101B7_7F0401F0 = 11;
    public static final int ATTRS_7F040360_7F040363_7F040363 = 1;
    /**
     * ATTRS_0101011F_7F040024 has eight entries, each with a position from 0 to 7.
     */
    public static final int ATTRS_0101011F_7F040024_0101011F = 0;
    public static final int ATTRS_0101000E_0101009A_7F040172 = 27;
    /**
     * Entries are the decimal forms of the hex ids used in names: 0x010100D4 = 16842752 + 212 =
     * 16842964 and 0x0101048F = 16843919 are the first two. Because each array is ascending, the
     * ids starting 0101, being smaller, always come before those starting 7F04.
     */
    public static final int[] ATTRS_010100D4_0101048F = {16842964, 16843919, 16844096, 2130968938, 2130968962, 2130969210, 2130969211, 2130969487};
    public static final int[] ATTRS_7F040277_7F040278 = {2130969207, 2130969208, 2130969209};
    /**
     * Twelve entries, indexed by the ATTRS_7F040043_7F04004D_* positions 0 through 11.
     */
    public static final int[] ATTRS_7F040043_7F04004D = {2130968643, 2130968653, 2130968654, 2130968656, 2130968657, 2130968658, 2130969067, 2130969068, 2130969279, 2130969345, 2130969681, 2130969682};
    public static final int[] ATTRS_01010140_7F04020B = {16843072, 2130969099};
    /**
     * 22 entries; positions exist for 0 through 20, and the last entry, 2130969443, has none.
     */
    public static final int[] ATTRS_0101011F_01010120 = {16843039, 16843040, 16843840, 2130968651, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969046, 2130969236, 2130969237, 2130969238, 2130969361, 2130969363, 2130969364, 2130969367, 2130969440, 2130969443};
    public static final int[] ATTRS_0101013F_01010140 = {16843071, 16843072, 2130968711, 2130968712, 2130968713, 2130968715, 2130968716, 2130968717, 2130968835, 2130968836, 2130968838, 2130968839, 2130968841};
    /**
     * 42 entries; positions cover every index except 38, whose entry is 2130969443.
     */
    public static final int[] ATTRS_01010034_01010095 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968724, 2130968725, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968747, 2130968748, 2130968749, 2130968751, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968951, 2130969058, 2130969071, 2130969075, 2130969419, 2130969440, 2130969443, 2130969450, 2130969583, 2130969593};
    public static final int[] ATTRS_7F040093_7F0400A7 = {2130968723, 2130968743, 2130968744, 2130968745, 2130969433, 2130969458, 2130969459};
    public static final int[] ATTRS_7F0400B4_7F0400B7 = {2130968756, 2130968759};
    public static final int[] ATTRS_7F0400B5_7F0402B3 = {2130968757, 2130969267, 2130969435};
    /**
     * 23 entries, positions 0 through 22.
     */
    public static final int[] ATTRS_7F0400C3_7F0400C4 = {2130968771, 2130968772, 2130968773, 2130968842, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968978, 2130969042, 2130969282, 2130969424, 2130969426, 2130969488, 2130969617, 2130969619, 2130969620, 2130969627, 2130969631};
    public static final int[] ATTRS_7F04023F_7F040240 = {2130969151, 2130969152};
    public static final int[] ATTRS_7F040057_7F040058 = {2130968663, 2130968664};
    /**
     * 17 entries, with no positions for indexes 13 and 14.
     */
    public static final int[] ATTRS_0101000E_7F04004B = {16842766, 2130968651, 2130968652, 2130968678, 2130968938, 2130968951, 2130968984, 2130968985, 2130969058, 2130969069, 2130969281, 2130969402, 2130969419, 2130969440, 2130969443, 2130969450, 2130969678};
    /**
     * One entry, so its only position, ATTRS_7F040057_7F040057, is 0.
     */
    public static final int[] ATTRS_7F040057 = {2130968663};
    public static final int[] ATTRS_7F04021C_7F04027E = {2130969116, 2130969214};
    public static final int[] ATTRS_01010109_01010200 = {16843017, 16843264, 2130969043};
    public static final int[] ATTRS_01010220_7F04036F = {16843296, 2130969455, 2130969456};
    /**
     * 21 entries, with no positions for indexes 17 and 18.
     */
    public static final int[] ATTRS_010100D4_010101B7 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968651, 2130968652, 2130968851, 2130968938, 2130969070, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969419, 2130969440, 2130969443, 2130969489, 2130969490};
    public static final int[] ATTRS_7F040092_7F040359 = {2130968722, 2130969433, 2130969459};
    /**
     * Ten entries; positions exist for 1 through 4 and 6 through 9.
     */
    public static final int[] ATTRS_0101020D_7F04012D = {16843277, 2130968877, 2130968878, 2130968879, 2130968880, 2130969343, 2130969409, 2130969702, 2130969703, 2130969704};
    public static final int[] ATTRS_010101B7_010101B8 = {16843191, 16843192, 16843193, 16843194, 2130969097, 2130969109, 2130969110, 2130969117, 2130969118, 2130969122};
    public static final int[] ATTRS_010101E5_7F04008A = {16843237, 2130968714, 2130968724, 2130968726, 2130968727, 2130968728, 2130968729, 2130969419, 2130969440, 2130969443, 2130969483, 2130969489, 2130969490};
    /**
     * Three entries; the two-entry array below drops the middle one, 2130968719, which moves
     * 2130969679 from index 2 to index 1.
     */
    public static final int[] ATTRS_7F040085_7F04008F = {2130968709, 2130968719, 2130969679};
    public static final int[] ATTRS_7F040085_7F04044F = {2130968709, 2130969679};
    /**
     * Both entries are ids that appear in most of the larger arrays, at a different index in each.
     */
    public static final int[] ATTRS_7F040360_7F040363 = {2130969440, 2130969443};
    /**
     * Three entries sharing their last two with ATTRS_01010034_0101057F.
     */
    public static final int[] ATTRS_010104B6_0101057F = {16843958, 16844159, 2130969213};
    public static final int[] ATTRS_01010034_0101057F = {16842804, 16844159, 2130969213};
    public static final int[] ATTRS_7F040290_7F040292 = {2130969232, 2130969234, 2130969337, 2130969498, 2130969618};
    public static final int[] ATTRS_01010155_01010159 = {16843093, 16843097, 16843173, 2130969235, 2130969440};
    /**
     * 14 entries, positions 0 through 13.
     */
    public static final int[] ATTRS_7F04004B_7F04016A = {2130968651, 2130968938, 2130969095, 2130969096, 2130969101, 2130969102, 2130969106, 2130969107, 2130969108, 2130969120, 2130969121, 2130969122, 2130969129, 2130969286};
    public static final int[] ATTRS_7F0402B3 = {2130969267};
    public static final int[] ATTRS_7F04005E = {2130968670};
    public static final int[] ATTRS_7F04010E_7F04010F = {2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856};
    public static final int[] ATTRS_0101011F_7F040024 = {16843039, 2130968612, 2130968627, 2130968648, 2130968651, 2130968652, 2130968938, 2130969277};
    /**
     * 16 entries; the positions skip indexes 11, 13 and 15.
     */
    public static final int[] ATTRS_01010095_01010096 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969031, 2130969040, 2130969543, 2130969592};
    public static final int[] ATTRS_7F0403F3 = {2130969587};
    /**
     * The largest array, 67 entries; positions exist for all indexes except 57 and 58.
     */
    public static final int[] ATTRS_0101000E_0101009A = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968963, 2130969053, 2130969054, 2130969055, 2130969056, 2130969061, 2130969062, 2130969063, 2130969064, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969385, 2130969386, 2130969387, 2130969398, 2130969399, 2130969400, 2130969440, 2130969443, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969502, 2130969503, 2130969504};
    /**
     * Three entries, indexed by ATTRS_01010034_7F040175_* positions 0 through 2; 0x7F040176 =
     * 2130968576 + 374 = 2130968950 is the last.
     */
    public static final int[] ATTRS_01010034_7F040175 = {16842804, 2130968949, 2130968950};
}
