/*
 * Gathers Android attribute resource ids into fixed int arrays and names positions within those
 * arrays through int index constants. Code elsewhere can then ask for a whole set of attributes in
 * one styled-attribute lookup and pull out single values by position. In such a lookup, entry i of
 * the result lines up with element i of the array passed in, so an index constant means something
 * only next to the array it was counted against. The arrays hold literal numbers, while the two
 * fields above them take their ids from the generated R class. There are no methods and no
 * instance members; every field is static and final, and the index constants get their values in
 * the static initializer at the end.
 */
package app.resources4;

import ru.ixmevia.birthdays.R;

// Styleable attribute id arrays and the index constants used to read entries from them.
public abstract class AttrIds
{
    /**
     * Material's theme-overlay attributes, read by app.theme.ThemeOverlays: the app theme overlay
     * beside android:theme, and the overlay style itself.
     */
    public static final int overlayStyle = R.attr.theme;
    /**
     * Holds the id of the materialThemeOverlay attribute, not a style resource, whatever the field
     * name says; overlayStyle likewise holds the id of the theme attribute. Both are attribute
     * ids, meant as keys to look up in a theme or attribute set. Mixing up the two fields reads
     * the other attribute with no error, because both are plain ints.
     */
    public static final int baseStyle = R.attr.materialThemeOverlay;
    /**
     * The non-empty arrays list their ids in ascending numeric order, and an id's position is what
     * the ATTR_ indices count. Inserting, removing or reordering an id therefore shifts the index
     * of every id after it. This array has 29 ids, so the valid indices are 0 through 28. The id
     * 2130969002 sits at index 12 here, behind twelve smaller ids, but at index 3 in STYLEABLE_k
     * and at index 0 in STYLEABLE_G1, so the same attribute needs a different index in each array.
     */
    public static final int[] STYLEABLE_a = { 2130968648, 2130968655, 2130968656, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968947, 2130968967, 2130968971, 2130969002, 2130969122, 2130969130, 2130969136, 2130969137, 2130969141, 2130969162, 2130969185, 2130969310, 2130969456, 2130969510, 2130969517, 2130969518, 2130969637, 2130969641, 2130969780, 2130969794 };
    /**
     * A one-element array accepts only index 0. Its lone id is also the first element of
     * STYLEABLE_x2, STYLEABLE_D1 and STYLEABLE_F4, so index 0 reaches the same attribute in all
     * four. Any higher index, such as 1 or 2 from the constants below, is out of range here.
     */
    public static final int[] STYLEABLE_b = { 16842931 };
    /**
     * Shows how sorted order decides an id's position: 16843071 is at index 0 here and in
     * STYLEABLE_t0, but at index 11 in STYLEABLE_y1, which first lists eleven smaller ids. An
     * index copied from one of these arrays would read a different attribute in the other.
     */
    public static final int[] STYLEABLE_c = { 16843071 };
    /**
     * An empty array asks a lookup for no attributes, so its result has no entries at all, and no
     * index constant, not even 0, addresses an element of it. STYLEABLE_n below is empty as well
     * and behaves the same way.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * Shares its first two ids with STYLEABLE_a at the same indices 0 and 1, so those two indices
     * agree between the arrays. The id 2130969122 sits at index 3 here but at index 13 in
     * STYLEABLE_a, because the larger array lists ten more ids before it.
     */
    public static final int[] STYLEABLE_e = { 2130968648, 2130968655, 2130968807, 2130969122, 2130969641, 2130969794 };
    public static final int[] STYLEABLE_f = { 2130969031, 2130969168 };
    public static final int[] STYLEABLE_g = { 16842994, 2130968722, 2130968725, 2130969299, 2130969300, 2130969449, 2130969581, 2130969589 };
    /**
     * STYLEABLE_L5 holds these same six ids in the same order, so an index counted for either
     * array reads the same attribute from the other. They are two separate array objects, since
     * each initializer creates its own array. Changing one array's contents does not change the
     * other.
     */
    public static final int[] STYLEABLE_h = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * The id 16843161 is at index 1 here but at index 0 in STYLEABLE_j and in STYLEABLE_M5. Index
     * 1 is valid in this array and in STYLEABLE_j, but it is past the end of STYLEABLE_M5.
     */
    public static final int[] STYLEABLE_i = { 16842960, 16843161 };
    public static final int[] STYLEABLE_j = { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] STYLEABLE_k = { 16842964, 16843919, 16844096, 2130969002, 2130969032, 2130969286, 2130969287, 2130969288, 2130969627 };
    public static final int[] STYLEABLE_l = { 2130969618, 2130969619, 2130969623, 2130969624 };
    public static final int[] STYLEABLE_m = { 2130969282, 2130969283, 2130969284 };
    public static final int[] STYLEABLE_n = new int[0];
    public static final int[] STYLEABLE_o = { 16843033, 2130969607, 2130969777, 2130969778 };
    public static final int[] STYLEABLE_p = { 16843074, 2130969771, 2130969772, 2130969773 };
    public static final int[] STYLEABLE_q = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * Holds 22 ids, so the valid indices are 0 through 21. The constants named with a bare letter
     * after ATTR_ run from ATTR_U = 0 through ATTR_Z = 5, then from ATTR_A = 6 through ATTR_P =
     * 21, covering 0 to 21 with no gap. They fit any array of at least 22 entries, such as this
     * one or STYLEABLE_t, which also has 22.
     */
    public static final int[] STYLEABLE_r = { 16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130969008, 2130969064, 2130969100, 2130969109, 2130969211, 2130969292, 2130969690, 2130969745 };
    /**
     * Runs to well over a hundred ids, enough for every index value assigned below, including the
     * largest, ATTR_b8 = 71. An id added or dropped near the front moves every later position by
     * one. A constant counted against this array then reads its neighbour without any error being
     * raised.
     */
    public static final int[] STYLEABLE_s = { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968616, 2130968617, 2130968618, 2130968619, 2130968640, 2130968695, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968727, 2130968728, 2130968754, 2130968765, 2130968821, 2130968824, 2130968829, 2130968831, 2130968832, 2130968833, 2130968834, 2130968862, 2130968864, 2130968886, 2130968918, 2130968964, 2130968965, 2130968966, 2130968973, 2130968978, 2130968995, 2130968996, 2130968999, 2130969000, 2130969001, 2130969136, 2130969154, 2130969295, 2130969296, 2130969297, 2130969298, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969482, 2130969483, 2130969484, 2130969509, 2130969511, 2130969525, 2130969527, 2130969528, 2130969529, 2130969554, 2130969555, 2130969556, 2130969557, 2130969599, 2130969600, 2130969648, 2130969713, 2130969715, 2130969716, 2130969717, 2130969719, 2130969720, 2130969721, 2130969722, 2130969733, 2130969734, 2130969797, 2130969798, 2130969800, 2130969801, 2130969837, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861 };
    public static final int[] STYLEABLE_t = { 2130968649, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130969138, 2130969139, 2130969366, 2130969462, 2130969464, 2130969835, 2130969836 };
    public static final int[] STYLEABLE_Q = { 16843065, 2130969127, 2130969163, 2130969378, 2130969574, 2130969576, 2130969809, 2130969812, 2130969817 };
    public static final int[] STYLEABLE_R = { 2130968615, 2130968657, 2130969002, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969131, 2130969374, 2130969455, 2130969475, 2130969477, 2130969478, 2130969539 };
    public static final int[] STYLEABLE_S = { 16843072, 2130968893, 2130969179 };
    /**
     * Holds 24 ids, so indices 0 through 23. The last three ids, at indices 21 to 23, are larger
     * than any id in STYLEABLE_p2. The ids at indices 21 and 22 are the two ids of STYLEABLE_Y3,
     * which holds them at 0 and 1.
     */
    public static final int[] STYLEABLE_T = { 16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968686, 2130968687, 2130968688, 2130968689, 2130969116, 2130969315, 2130969316, 2130969317, 2130969475, 2130969477, 2130969478, 2130969481, 2130969561, 2130969569, 2130969573 };
    public static final int[] STYLEABLE_r0 = { 2130968620 };
    public static final int[] STYLEABLE_s0 = { 2130969524, 2130969572 };
    /**
     * Holds 13 ids, indices 0 through 12. Its first id is the whole of STYLEABLE_c, and its second
     * is the first id of STYLEABLE_S. Index 0 therefore agrees with STYLEABLE_c, and index 1 here
     * matches index 0 there.
     */
    public static final int[] STYLEABLE_t0 = { 16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968909, 2130968910, 2130968912, 2130968913, 2130968915 };
    public static final int[] STYLEABLE_u0 = { 16843016, 2130968751, 2130968752, 2130968753 };
    /**
     * Holds 42 ids, so the valid indices are 0 through 41. The ids of STYLEABLE_Y3 sit here at
     * indices 37 and 38. Every value of 42 or more assigned below, starting with ATTR_A7 = 42,
     * lies past the end of this array and cannot address an entry in it.
     */
    public static final int[] STYLEABLE_v0 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968757, 2130968758, 2130968762, 2130968763, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130969020, 2130969128, 2130969142, 2130969146, 2130969541, 2130969561, 2130969569, 2130969578, 2130969735, 2130969750 };
    public static final int[] STYLEABLE_l1 = { 2130968756, 2130968777, 2130968778, 2130968779, 2130969558, 2130969590, 2130969591 };
    public static final int[] STYLEABLE_m1 = { 2130969164, 2130969166, 2130969167 };
    public static final int[] STYLEABLE_n1 = { 2130968796, 2130968799 };
    public static final int[] STYLEABLE_q1 = { 2130968797, 2130969346, 2130969559 };
    public static final int[] STYLEABLE_u1 = { 2130968811, 2130968812, 2130968813, 2130968916, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969049, 2130969111, 2130969369, 2130969548, 2130969550, 2130969628, 2130969780, 2130969782, 2130969783, 2130969790, 2130969793, 2130969796 };
    public static final int[] STYLEABLE_v1 = { 2130969220, 2130969221 };
    public static final int[] STYLEABLE_w1 = { 16843173, 16843551, 16844359, 2130968621, 2130969207 };
    public static final int[] STYLEABLE_x1 = { 16843015, 2130968719, 2130968729, 2130968730 };
    /**
     * STYLEABLE_B1 starts like this array but inserts two extra ids, 16843189 and 16843190, right
     * after 16843072, which is at index 12 in both. From there on, each id that both arrays
     * contain sits two places later in STYLEABLE_B1. For example, 16843551 is at index 13 here and
     * at index 15 there.
     */
    public static final int[] STYLEABLE_y1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968629, 2130968675, 2130968676, 2130968677, 2130968750, 2130968898, 2130968899, 2130968982, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969118, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969285, 2130969443, 2130969444, 2130969490, 2130969502, 2130969507, 2130969519, 2130969520, 2130969521, 2130969820, 2130969822, 2130969824, 2130969842 };
    public static final int[] STYLEABLE_z1 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968675, 2130968676, 2130968677, 2130968750, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968895, 2130968898, 2130968899, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969118, 2130969214, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969281, 2130969285 };
    public static final int[] STYLEABLE_A1 = { 2130968901, 2130969506 };
    public static final int[] STYLEABLE_B1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968629, 2130968675, 2130968676, 2130968677, 2130968750, 2130968894, 2130968898, 2130968899, 2130968963, 2130968982, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969118, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969285, 2130969443, 2130969444, 2130969490, 2130969502, 2130969507, 2130969521, 2130969822, 2130969824 };
    public static final int[] STYLEABLE_C1 = { 2130969206, 2130969626 };
    public static final int[] STYLEABLE_D1 = { 16842931, 2130969217, 2130969218, 2130969219, 2130969268, 2130969278, 2130969279 };
    public static final int[] STYLEABLE_E1 = { 2130968638, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130969376 };
    public static final int[] STYLEABLE_F1 = { 2130968634, 2130968635, 2130968674, 2130968820, 2130968987, 2130969115, 2130969598, 2130969756 };
    /**
     * A single id at index 0. The same id is at index 1 in STYLEABLE_H1 and at index 12 in
     * STYLEABLE_a, so only the position in this array is fixed at 0.
     */
    public static final int[] STYLEABLE_G1 = { 2130969002 };
    public static final int[] STYLEABLE_H1 = { 2130968810, 2130969002, 2130969042, 2130969043, 2130969128, 2130969578, 2130969582 };
    public static final int[] STYLEABLE_I1 = { 2130968678, 2130968679 };
    public static final int[] STYLEABLE_L1 = { 16842766, 2130968657, 2130968658, 2130968694, 2130969002, 2130969020, 2130969057, 2130969058, 2130969128, 2130969140, 2130969368, 2130969516, 2130969541, 2130969561, 2130969569, 2130969578, 2130969831 };
    /**
     * Forms the first element of STYLEABLE_I1, which adds one larger id after it. Index 0
     * therefore reads the same attribute from both arrays, and index 1 exists only in
     * STYLEABLE_I1.
     */
    public static final int[] STYLEABLE_b2 = { 2130968678 };
    public static final int[] STYLEABLE_d2 = { 2130969196, 2130969293 };
    public static final int[] STYLEABLE_e2 = { 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107 };
    public static final int[] STYLEABLE_f2 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108, 2130969109, 2130969110, 2130969829 };
    public static final int[] STYLEABLE_g2 = { 16843017, 16843264, 2130969113 };
    /**
     * STYLEABLE_l2 is this array without its middle id. The id at index 2 here therefore sits at
     * index 1 there, and only index 0 means the same thing in both. Reusing index 2 with
     * STYLEABLE_l2 runs past its two entries.
     */
    public static final int[] STYLEABLE_k2 = { 16842755, 16842960, 16842961 };
    public static final int[] STYLEABLE_l2 = { 16842755, 16842961 };
    public static final int[] STYLEABLE_m2 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] STYLEABLE_n2 = { 16843173, 16844052 };
    public static final int[] STYLEABLE_o2 = { 2130968625, 2130968690, 2130968713, 2130968917, 2130968938, 2130969155, 2130969156, 2130969157, 2130969159, 2130969473, 2130969543, 2130969544, 2130969545, 2130969844 };
    /**
     * These seven ids are the same ids, in the same order, as indices 14 to 20 of STYLEABLE_T.
     * Index i here therefore matches index i + 14 there: index 0 matches 14 and index 6 matches
     * 20. Nothing in this class holds that offset, so a reader moving between the two arrays must
     * add it.
     */
    public static final int[] STYLEABLE_p2 = { 2130969315, 2130969316, 2130969317, 2130969475, 2130969477, 2130969478, 2130969481 };
    public static final int[] STYLEABLE_q2 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968940, 2130969114, 2130969443, 2130969445, 2130969820, 2130969822, 2130969824 };
    /**
     * STYLEABLE_t2 agrees with this array at indices 0 through 15. It then inserts an id that this
     * array lacks and ends one id earlier. As a result, the id 2130969846 is at index 16 here but
     * at index 17 there, and this array's last id, at index 20, has no counterpart in
     * STYLEABLE_t2.
     */
    public static final int[] STYLEABLE_r2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968940, 2130969114, 2130969443, 2130969445, 2130969822, 2130969824, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850 };
    public static final int[] STYLEABLE_s2 = { 2130968940, 2130968982, 2130969114, 2130969204, 2130969445, 2130969490, 2130969492, 2130969493, 2130969494, 2130969495, 2130969592, 2130969822 };
    public static final int[] STYLEABLE_t2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968940, 2130969114, 2130969443, 2130969445, 2130969822, 2130969824, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849 };
    public static final int[] STYLEABLE_u2 = { 2130969114, 2130969445, 2130969446, 2130969447, 2130969465, 2130969467, 2130969468, 2130969826, 2130969827, 2130969828, 2130969839, 2130969840, 2130969841 };
    /**
     * Holds 76 ids, indices 0 through 75, so even ATTR_b8 = 71 fits. The run of consecutive ids
     * here skips one value after 2130969255: that id is at index 49 and 2130969257 follows at
     * index 50. Every id after the gap therefore sits one place earlier than a gapless run from
     * index 16 would put it.
     */
    public static final int[] STYLEABLE_v2 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968675, 2130968676, 2130968677, 2130968750, 2130968898, 2130968899, 2130969118, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969285, 2130969367, 2130969371, 2130969377, 2130969381 };
    public static final int[] STYLEABLE_w2 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968971, 2130968976, 2130969372, 2130969577 };
    public static final int[] STYLEABLE_x2 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] STYLEABLE_y2 = { 2130969161, 2130969165 };
    public static final int[] STYLEABLE_z2 = { 16843436, 16843437 };
    public static final int[] STYLEABLE_A2 = { 2130968650, 2130968651, 2130968652, 2130968653 };
    public static final int[] STYLEABLE_F2 = { 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323 };
    public static final int[] STYLEABLE_G2 = { 16843296, 16843916, 2130969585, 2130969586, 2130969587, 2130969588 };
    public static final int[] STYLEABLE_N2 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968926, 2130969002, 2130969141, 2130969143, 2130969144, 2130969145, 2130969147, 2130969148, 2130969541, 2130969561, 2130969569, 2130969629, 2130969630, 2130969795 };
    public static final int[] STYLEABLE_i3 = { 16842766, 2130968755, 2130969558, 2130969591 };
    public static final int[] STYLEABLE_n3 = { 16843277, 2130968951, 2130968952, 2130968953, 2130968954, 2130969461, 2130969526, 2130969862, 2130969863, 2130969864 };
    public static final int[] STYLEABLE_w3 = { 16843191, 16843192, 16843193, 16843194, 2130969177, 2130969189, 2130969190, 2130969197, 2130969198, 2130969202 };
    public static final int[] STYLEABLE_H3 = { 16843237, 2130968734, 2130968757, 2130968759, 2130968760, 2130968761, 2130968762, 2130969541, 2130969561, 2130969569, 2130969620, 2130969629, 2130969630 };
    public static final int[] STYLEABLE_I3 = { 16843015, 2130968719, 2130968721, 2130968723, 2130968724, 2130968729, 2130968749, 2130968764, 2130969021, 2130969028, 2130969833 };
    public static final int[] STYLEABLE_T3 = { 2130969621, 2130969622 };
    public static final int[] STYLEABLE_U3 = { 2130968972, 2130968974, 2130968975, 2130968977, 2130969212 };
    /**
     * Both ids also appear in STYLEABLE_I3, at indices 5 and 10. The first id is also at index 2
     * in STYLEABLE_x1, and the second is the only id of STYLEABLE_P5. Only the indices 0 and 1 of
     * this array itself are fixed.
     */
    public static final int[] STYLEABLE_V3 = { 2130968729, 2130969833 };
    public static final int[] STYLEABLE_Y3 = { 2130969561, 2130969569 };
    public static final int[] STYLEABLE_b4 = { 2130969759, 2130969760, 2130969761, 2130969813, 2130969814, 2130969815 };
    /**
     * Differs from STYLEABLE_g4 only in its first id, and both arrays keep the shared ids in the
     * same relative order. Indices 1 and 2 therefore read the same two attributes from either
     * array, while index 0 reads a different attribute in each.
     */
    public static final int[] STYLEABLE_c4 = { 16843958, 16844159, 2130969292 };
    public static final int[] STYLEABLE_g4 = { 16842804, 16844159, 2130969292 };
    public static final int[] STYLEABLE_k4 = { 2130968798, 2130969205 };
    public static final int[] STYLEABLE_n4 = { 2130969311, 2130969313, 2130969455, 2130969638, 2130969781 };
    public static final int[] STYLEABLE_t4 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] STYLEABLE_u4 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968624, 2130968902, 2130969147, 2130969148, 2130969463, 2130969575, 2130969803 };
    public static final int[] STYLEABLE_v4 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969515, 2130969631 };
    public static final int[] STYLEABLE_w4 = { 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387 };
    public static final int[] STYLEABLE_x4 = { 2130968626, 2130968629, 2130968982, 2130969442, 2130969444, 2130969490, 2130969519, 2130969520, 2130969521, 2130969822 };
    public static final int[] STYLEABLE_y4 = { 2130969466, 2130969469 };
    public static final int[] STYLEABLE_z4 = { 2130968632, 2130968939, 2130969214, 2130969403, 2130969443, 2130969579 };
    public static final int[] STYLEABLE_A4 = { 2130968955, 2130969215 };
    public static final int[] STYLEABLE_B4 = { 2130969687, 2130969688, 2130969689 };
    public static final int[] STYLEABLE_C4 = { 16843093, 16843097, 16843173, 2130969314, 2130969561 };
    public static final int[] STYLEABLE_D4 = { 2130968657, 2130969002, 2130969175, 2130969176, 2130969181, 2130969182, 2130969186, 2130969187, 2130969188, 2130969200, 2130969201, 2130969202, 2130969210, 2130969373 };
    public static final int[] STYLEABLE_E4 = { 2130969121, 2130969184, 2130969375, 2130969475, 2130969481 };
    public static final int[] STYLEABLE_F4 = { 16842931, 16842964, 16842973, 16843039, 2130968697, 2130968974, 2130968975, 2130968993, 2130969002, 2130969121, 2130969176, 2130969178, 2130969180, 2130969181, 2130969182, 2130969183, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969199, 2130969202, 2130969203, 2130969373, 2130969561, 2130969569, 2130969632, 2130969633, 2130969634, 2130969635, 2130969804 };
    public static final int[] STYLEABLE_G4 = { 2130968795, 2130969686 };
    public static final int[] STYLEABLE_H4 = { 2130968639, 2130968979, 2130968980, 2130968981, 2130969291, 2130969363, 2130969370, 2130969448, 2130969459, 2130969471, 2130969542, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969805, 2130969806, 2130969807 };
    public static final int[] STYLEABLE_I4 = { 16843126, 16843465, 2130969472 };
    public static final int[] STYLEABLE_J4 = { 2130969617 };
    public static final int[] STYLEABLE_K4 = { 16842972, 16843551, 2130969256, 2130969443, 2130969842 };
    public static final int[] STYLEABLE_L4 = { 2130969346 };
    public static final int[] STYLEABLE_N4 = { 2130969379, 2130969834 };
    public static final int[] STYLEABLE_O4 = { 2130969474, 2130969480 };
    public static final int[] STYLEABLE_P4 = { 16842948, 16842987, 16842993, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969216, 2130969540, 2130969597, 2130969608 };
    public static final int[] STYLEABLE_Q4 = { 2130969170 };
    public static final int[] STYLEABLE_R4 = { 2130968685 };
    public static final int[] STYLEABLE_T4 = { 16842804, 16843087, 16843088, 2130968956, 2130968958, 2130969002, 2130969112, 2130969129, 2130969455, 2130969629, 2130969630, 2130969779 };
    public static final int[] STYLEABLE_U4 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968627, 2130968628, 2130968641, 2130968800, 2130968892, 2130968957, 2130969117, 2130969121, 2130969129, 2130969149, 2130969213, 2130969522, 2130969523, 2130969551, 2130969552, 2130969553, 2130969636, 2130969645, 2130969832, 2130969843 };
    public static final int[] STYLEABLE_V4 = { 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931 };
    public static final int[] STYLEABLE_g5 = { 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969561, 2130969569, 2130969629, 2130969630 };
    public static final int[] STYLEABLE_q5 = { 16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968920, 2130969561, 2130969569 };
    public static final int[] STYLEABLE_w5 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969119, 2130969120, 2130969208, 2130969209, 2130969380, 2130969757, 2130969758, 2130969762, 2130969763, 2130969764, 2130969768, 2130969769, 2130969770, 2130969774, 2130969775, 2130969776, 2130969809, 2130969810, 2130969811, 2130969816 };
    public static final int[] STYLEABLE_x5 = { 2130969594, 2130969595, 2130969596 };
    public static final int[] STYLEABLE_y5 = { 16843039, 2130968612, 2130968630, 2130968654, 2130968657, 2130968658, 2130969002, 2130969364, 2130969561, 2130969569 };
    public static final int[] STYLEABLE_J5 = { 16842930, 16843126, 16843131, 16843362, 2130969510 };
    public static final int[] STYLEABLE_K5 = { 16842960, 2130968900 };
    public static final int[] STYLEABLE_L5 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] STYLEABLE_M5 = { 16843161 };
    public static final int[] STYLEABLE_N5 = { 2130968959 };
    public static final int[] STYLEABLE_O5 = { 16843044, 16843045, 16843074, 2130969580, 2130969601, 2130969646, 2130969647, 2130969649, 2130969765, 2130969766, 2130969767, 2130969808, 2130969818, 2130969819 };
    public static final int[] STYLEABLE_P5 = { 2130969833 };
    public static final int[] STYLEABLE_Q5 = { 16842754, 16842994, 16843087 };
    public static final int[] STYLEABLE_R5 = { 2130969650, 2130969652, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969679, 2130969680, 2130969682, 2130969684, 2130969685 };
    public static final int[] STYLEABLE_t6 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969100, 2130969109, 2130969690, 2130969745 };
    public static final int[] STYLEABLE_H6 = { 2130969740 };
    /**
     * Holds 72 ids, so its valid indices are 0 through 71. The largest value assigned below,
     * ATTR_b8 = 71, is exactly its last index, so one more constant in that run would need a
     * longer array than this.
     */
    public static final int[] STYLEABLE_J6 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969033, 2130969123, 2130969124, 2130969125, 2130969126, 2130969132, 2130969133, 2130969134, 2130969135, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969503, 2130969504, 2130969505, 2130969512, 2130969513, 2130969514, 2130969561, 2130969569, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969642, 2130969643, 2130969644 };
    public static final int[] STYLEABLE_c8 = { 16842804, 2130969018, 2130969019 };
    /**
     * Includes the six consecutive ids that STYLEABLE_a holds at indices 3 to 8. Here they sit at
     * indices 5 to 10, because this array lists two other ids before them. An index taken from
     * STYLEABLE_a for these attributes must therefore be raised by 2 before it is used here.
     */
    public static final int[] STYLEABLE_g8 = { 16842927, 16843072, 2130968720, 2130968808, 2130968809, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969310, 2130969312, 2130969365, 2130969373, 2130969453, 2130969454, 2130969510, 2130969637, 2130969639, 2130969640, 2130969780, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969791, 2130969792 };
    public static final int[] STYLEABLE_h8 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657 };
    public static final int[] STYLEABLE_i8 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969820 };
    public static final int[] STYLEABLE_j8 = { 16842960, 2130968647, 2130968896, 2130968897, 2130968997, 2130969215, 2130969440, 2130969490, 2130969609, 2130969821, 2130969823 };
    public static final int[] STYLEABLE_k8 = { 2130968900, 2130969535, 2130969536, 2130969537, 2130969538 };
    public static final int[] STYLEABLE_l8 = { 16842752, 16842970, 2130969476, 2130969479, 2130969755 };
    public static final int[] STYLEABLE_m8 = { 16842964, 2130968657, 2130968658 };
    public static final int[] STYLEABLE_n8 = { 16842948 };
    /**
     * The last array has three ids, so its indices run 0 through 2. Like every array here, it is
     * only meaningful together with index values counted against its own order.
     */
    public static final int[] STYLEABLE_o8 = { 16842960, 16842994, 16842995 };
    /**
     * These index fields are declared without initializers and assigned in the static block below.
     * Under Java's rules that means they are not compile-time constants. Other classes read their
     * values when this class is initialized instead of copying the numbers in at compile time, and
     * none of them can appear as a switch case label. Each one must be assigned exactly once, or
     * compilation fails.
     */
    public static final int ATTR_A;
    public static final int ATTR_A0;
    public static final int ATTR_A3;
    public static final int ATTR_A5;
    public static final int ATTR_A6;
    public static final int ATTR_A7;
    public static final int ATTR_B;
    public static final int ATTR_B0;
    public static final int ATTR_B2;
    public static final int ATTR_B3;
    public static final int ATTR_B5;
    public static final int ATTR_B6;
    public static final int ATTR_B7;
    public static final int ATTR_C;
    public static final int ATTR_C0;
    public static final int ATTR_C2;
    public static final int ATTR_C3;
    public static final int ATTR_C5;
    public static final int ATTR_C6;
    public static final int ATTR_C7;
    public static final int ATTR_D;
    public static final int ATTR_D0;
    public static final int ATTR_D2;
    public static final int ATTR_D3;
    public static final int ATTR_D5;
    public static final int ATTR_D6;
    public static final int ATTR_D7;
    public static final int ATTR_E;
    public static final int ATTR_E0;
    public static final int ATTR_E2;
    public static final int ATTR_E3;
    public static final int ATTR_E5;
    public static final int ATTR_E6;
    public static final int ATTR_E7;
    public static final int ATTR_F;
    public static final int ATTR_F0;
    public static final int ATTR_F3;
    public static final int ATTR_F5;
    public static final int ATTR_F6;
    public static final int ATTR_F7;
    public static final int ATTR_G;
    public static final int ATTR_G0;
    public static final int ATTR_G3;
    public static final int ATTR_G5;
    public static final int ATTR_G6;
    public static final int ATTR_G7;
    public static final int ATTR_H;
    public static final int ATTR_H0;
    public static final int ATTR_H2;
    public static final int ATTR_H5;
    public static final int ATTR_H7;
    public static final int ATTR_I;
    public static final int ATTR_I0;
    public static final int ATTR_I2;
    public static final int ATTR_I5;
    public static final int ATTR_I6;
    public static final int ATTR_I7;
    public static final int ATTR_J;
    public static final int ATTR_J0;
    public static final int ATTR_J1;
    public static final int ATTR_J2;
    public static final int ATTR_J3;
    public static final int ATTR_J7;
    public static final int ATTR_K;
    public static final int ATTR_K0;
    public static final int ATTR_K1;
    public static final int ATTR_K2;
    public static final int ATTR_K3;
    public static final int ATTR_K6;
    public static final int ATTR_K7;
    public static final int ATTR_L;
    public static final int ATTR_L0;
    public static final int ATTR_L2;
    public static final int ATTR_L3;
    public static final int ATTR_L6;
    public static final int ATTR_L7;
    public static final int ATTR_M;
    public static final int ATTR_M0;
    public static final int ATTR_M1;
    public static final int ATTR_M2;
    public static final int ATTR_M3;
    public static final int ATTR_M4;
    public static final int ATTR_M6;
    public static final int ATTR_M7;
    public static final int ATTR_N;
    public static final int ATTR_N0;
    public static final int ATTR_N1;
    public static final int ATTR_N3;
    public static final int ATTR_N6;
    public static final int ATTR_N7;
    public static final int ATTR_O;
    public static final int ATTR_O0;
    public static final int ATTR_O1;
    public static final int ATTR_O2;
    public static final int ATTR_O3;
    public static final int ATTR_O6;
    public static final int ATTR_O7;
    public static final int ATTR_P;
    public static final int ATTR_P0;
    public static final int ATTR_P1;
    public static final int ATTR_P2;
    public static final int ATTR_P3;
    public static final int ATTR_P6;
    public static final int ATTR_P7;
    public static final int ATTR_Q0;
    public static final int ATTR_Q1;
    public static final int ATTR_Q2;
    public static final int ATTR_Q3;
    public static final int ATTR_Q6;
    public static final int ATTR_Q7;
    public static final int ATTR_R0;
    public static final int ATTR_R1;
    public static final int ATTR_R2;
    public static final int ATTR_R3;
    public static final int ATTR_R6;
    public static final int ATTR_R7;
    public static final int ATTR_S0;
    public static final int ATTR_S1;
    public static final int ATTR_S2;
    public static final int ATTR_S3;
    public static final int ATTR_S4;
    public static final int ATTR_S5;
    public static final int ATTR_S6;
    public static final int ATTR_S7;
    public static final int ATTR_T0;
    public static final int ATTR_T1;
    public static final int ATTR_T2;
    public static final int ATTR_T5;
    public static final int ATTR_T6;
    public static final int ATTR_T7;
    public static final int ATTR_U;
    public static final int ATTR_U0;
    public static final int ATTR_U1;
    public static final int ATTR_U2;
    public static final int ATTR_U5;
    public static final int ATTR_U6;
    public static final int ATTR_U7;
    public static final int ATTR_V;
    public static final int ATTR_V0;
    public static final int ATTR_V1;
    public static final int ATTR_V2;
    public static final int ATTR_V5;
    public static final int ATTR_V6;
    public static final int ATTR_V7;
    public static final int ATTR_W;
    public static final int ATTR_W0;
    public static final int ATTR_W1;
    public static final int ATTR_W2;
    public static final int ATTR_W3;
    public static final int ATTR_W4;
    public static final int ATTR_W5;
    public static final int ATTR_W6;
    public static final int ATTR_W7;
    public static final int ATTR_X;
    public static final int ATTR_X0;
    public static final int ATTR_X1;
    public static final int ATTR_X2;
    public static final int ATTR_X3;
    public static final int ATTR_X4;
    public static final int ATTR_X5;
    public static final int ATTR_X6;
    public static final int ATTR_X7;
    public static final int ATTR_Y;
    public static final int ATTR_Y0;
    public static final int ATTR_Y1;
    public static final int ATTR_Y2;
    public static final int ATTR_Y4;
    public static final int ATTR_Y5;
    public static final int ATTR_Y6;
    public static final int ATTR_Y7;
    public static final int ATTR_Z;
    public static final int ATTR_Z0;
    public static final int ATTR_Z1;
    public static final int ATTR_Z2;
    public static final int ATTR_Z3;
    public static final int ATTR_Z4;
    public static final int ATTR_Z5;
    public static final int ATTR_Z6;
    public static final int ATTR_Z7;
    public static final int ATTR_a0;
    public static final int ATTR_a1;
    public static final int ATTR_a2;
    public static final int ATTR_a3;
    public static final int ATTR_a4;
    public static final int ATTR_a5;
    public static final int ATTR_a6;
    public static final int ATTR_a7;
    public static final int ATTR_a8;
    public static final int ATTR_b0;
    public static final int ATTR_b1;
    public static final int ATTR_b3;
    public static final int ATTR_b5;
    public static final int ATTR_b6;
    public static final int ATTR_b7;
    public static final int ATTR_b8;
    public static final int ATTR_c0;
    public static final int ATTR_c1;
    public static final int ATTR_c2;
    public static final int ATTR_c3;
    public static final int ATTR_c5;
    public static final int ATTR_c6;
    public static final int ATTR_c7;
    public static final int ATTR_d0;
    public static final int ATTR_d1;
    public static final int ATTR_d3;
    public static final int ATTR_d4;
    public static final int ATTR_d5;
    public static final int ATTR_d6;
    public static final int ATTR_d7;
    public static final int ATTR_d8;
    public static final int ATTR_e0;
    public static final int ATTR_e1;
    public static final int ATTR_e3;
    public static final int ATTR_e4;
    public static final int ATTR_e5;
    public static final int ATTR_e6;
    public static final int ATTR_e7;
    public static final int ATTR_e8;
    public static final int ATTR_f0;
    public static final int ATTR_f1;
    public static final int ATTR_f3;
    public static final int ATTR_f4;
    public static final int ATTR_f5;
    public static final int ATTR_f6;
    public static final int ATTR_f7;
    public static final int ATTR_f8;
    public static final int ATTR_g0;
    public static final int ATTR_g1;
    public static final int ATTR_g3;
    public static final int ATTR_g6;
    public static final int ATTR_g7;
    public static final int ATTR_h0;
    public static final int ATTR_h1;
    public static final int ATTR_h2;
    public static final int ATTR_h3;
    public static final int ATTR_h4;
    public static final int ATTR_h5;
    public static final int ATTR_h6;
    public static final int ATTR_h7;
    public static final int ATTR_i0;
    public static final int ATTR_i1;
    public static final int ATTR_i2;
    public static final int ATTR_i4;
    public static final int ATTR_i5;
    public static final int ATTR_i6;
    public static final int ATTR_i7;
    public static final int ATTR_j0;
    public static final int ATTR_j1;
    public static final int ATTR_j2;
    public static final int ATTR_j3;
    public static final int ATTR_j4;
    public static final int ATTR_j5;
    public static final int ATTR_j6;
    public static final int ATTR_j7;
    public static final int ATTR_k0;
    public static final int ATTR_k1;
    public static final int ATTR_k3;
    public static final int ATTR_k5;
    public static final int ATTR_k6;
    public static final int ATTR_k7;
    public static final int ATTR_l0;
    public static final int ATTR_l3;
    public static final int ATTR_l4;
    public static final int ATTR_l5;
    public static final int ATTR_l6;
    public static final int ATTR_l7;
    public static final int ATTR_m0;
    public static final int ATTR_m3;
    public static final int ATTR_m4;
    public static final int ATTR_m5;
    public static final int ATTR_m6;
    public static final int ATTR_m7;
    public static final int ATTR_n0;
    public static final int ATTR_n5;
    public static final int ATTR_n6;
    public static final int ATTR_n7;
    public static final int ATTR_o0;
    public static final int ATTR_o1;
    public static final int ATTR_o3;
    public static final int ATTR_o4;
    public static final int ATTR_o5;
    public static final int ATTR_o6;
    public static final int ATTR_o7;
    public static final int ATTR_p0;
    public static final int ATTR_p1;
    public static final int ATTR_p3;
    public static final int ATTR_p4;
    public static final int ATTR_p5;
    public static final int ATTR_p6;
    public static final int ATTR_p7;
    public static final int ATTR_q0;
    public static final int ATTR_q3;
    public static final int ATTR_q4;
    public static final int ATTR_q6;
    public static final int ATTR_q7;
    public static final int ATTR_r1;
    public static final int ATTR_r3;
    public static final int ATTR_r4;
    public static final int ATTR_r5;
    public static final int ATTR_r6;
    public static final int ATTR_r7;
    public static final int ATTR_s1;
    public static final int ATTR_s3;
    public static final int ATTR_s4;
    public static final int ATTR_s5;
    public static final int ATTR_s6;
    public static final int ATTR_s7;
    public static final int ATTR_t1;
    public static final int ATTR_t3;
    public static final int ATTR_t5;
    public static final int ATTR_t7;
    public static final int ATTR_u;
    public static final int ATTR_u3;
    public static final int ATTR_u5;
    public static final int ATTR_u6;
    public static final int ATTR_u7;
    public static final int ATTR_v;
    public static final int ATTR_v3;
    public static final int ATTR_v5;
    public static final int ATTR_v6;
    public static final int ATTR_v7;
    public static final int ATTR_w;
    public static final int ATTR_w0;
    public static final int ATTR_w6;
    public static final int ATTR_w7;
    public static final int ATTR_x;
    public static final int ATTR_x0;
    public static final int ATTR_x3;
    public static final int ATTR_x6;
    public static final int ATTR_x7;
    public static final int ATTR_y;
    public static final int ATTR_y0;
    public static final int ATTR_y3;
    public static final int ATTR_y6;
    public static final int ATTR_y7;
    public static final int ATTR_z;
    public static final int ATTR_z0;
    public static final int ATTR_z3;
    public static final int ATTR_z5;
    public static final int ATTR_z6;
    public static final int ATTR_z7;
    
    static {
        // The static initializer runs once, when the class is first initialized. No assignment in
        // it reads another field, so the order of the statements does not affect any value. The
        // only limit an index value has is that it be smaller than the length of the array it is
        // used with.
        ATTR_A = 6;
        ATTR_A0 = 4;
        ATTR_A3 = 3;
        ATTR_A5 = 1;
        ATTR_A6 = 6;
        // A value of 42 is one past the last index of STYLEABLE_v0, which has 42 entries. It fits
        // only arrays of at least 43 entries, such as STYLEABLE_s, STYLEABLE_y1 or STYLEABLE_J6.
        ATTR_A7 = 42;
        ATTR_B = 7;
        ATTR_B0 = 5;
        // Several constants share the value 0, including ATTR_B2, ATTR_H2, ATTR_J1, ATTR_U and
        // ATTR_I6. A value alone does not tell which array it was counted for, and two equal
        // constants may well name different attributes in different arrays.
        ATTR_B2 = 0;
        ATTR_B3 = 4;
        ATTR_B5 = 2;
        ATTR_B6 = 7;
        ATTR_B7 = 43;
        ATTR_C = 8;
        ATTR_C0 = 6;
        ATTR_C2 = 1;
        ATTR_C3 = 5;
        ATTR_C5 = 3;
        ATTR_C6 = 8;
        ATTR_C7 = 44;
        ATTR_D = 9;
        ATTR_D0 = 7;
        ATTR_D2 = 2;
        ATTR_D3 = 6;
        ATTR_D5 = 4;
        ATTR_D6 = 9;
        ATTR_D7 = 45;
        ATTR_E = 10;
        ATTR_E0 = 8;
        ATTR_E2 = 3;
        ATTR_E3 = 7;
        ATTR_E5 = 5;
        ATTR_E6 = 10;
        ATTR_E7 = 46;
        ATTR_F = 11;
        ATTR_F0 = 9;
        ATTR_F3 = 8;
        ATTR_F5 = 6;
        ATTR_F6 = 12;
        ATTR_F7 = 47;
        ATTR_G = 12;
        ATTR_G0 = 10;
        ATTR_G3 = 9;
        ATTR_G5 = 7;
        ATTR_G6 = 14;
        ATTR_G7 = 48;
        ATTR_H = 13;
        ATTR_H0 = 11;
        ATTR_H2 = 0;
        ATTR_H5 = 8;
        ATTR_H7 = 49;
        ATTR_I = 14;
        ATTR_I0 = 12;
        ATTR_I2 = 1;
        ATTR_I5 = 9;
        ATTR_I6 = 0;
        ATTR_I7 = 50;
        ATTR_J = 15;
        ATTR_J0 = 13;
        ATTR_J1 = 0;
        ATTR_J2 = 2;
        ATTR_J3 = 0;
        ATTR_J7 = 51;
        ATTR_K = 16;
        ATTR_K0 = 14;
        ATTR_K1 = 1;
        ATTR_K2 = 3;
        ATTR_K3 = 1;
        ATTR_K6 = 0;
        ATTR_K7 = 52;
        ATTR_L = 17;
        ATTR_L0 = 15;
        ATTR_L2 = 4;
        ATTR_L3 = 2;
        ATTR_L6 = 1;
        ATTR_L7 = 53;
        ATTR_M = 18;
        ATTR_M0 = 16;
        ATTR_M1 = 0;
        ATTR_M2 = 5;
        ATTR_M3 = 3;
        ATTR_M4 = 0;
        ATTR_M6 = 2;
        ATTR_M7 = 54;
        ATTR_N = 19;
        ATTR_N0 = 17;
        ATTR_N1 = 1;
        ATTR_N3 = 4;
        ATTR_N6 = 3;
        ATTR_N7 = 55;
        ATTR_O = 20;
        ATTR_O0 = 18;
        ATTR_O1 = 2;
        ATTR_O2 = 0;
        ATTR_O3 = 6;
        ATTR_O6 = 4;
        ATTR_O7 = 56;
        ATTR_P = 21;
        ATTR_P0 = 19;
        ATTR_P1 = 3;
        ATTR_P2 = 1;
        ATTR_P3 = 7;
        ATTR_P6 = 5;
        ATTR_P7 = 57;
        ATTR_Q0 = 20;
        ATTR_Q1 = 4;
        ATTR_Q2 = 2;
        ATTR_Q3 = 8;
        ATTR_Q6 = 6;
        ATTR_Q7 = 58;
        ATTR_R0 = 21;
        ATTR_R1 = 5;
        ATTR_R2 = 3;
        ATTR_R3 = 9;
        ATTR_R6 = 7;
        ATTR_R7 = 59;
        ATTR_S0 = 22;
        ATTR_S1 = 6;
        ATTR_S2 = 4;
        ATTR_S3 = 10;
        ATTR_S4 = 0;
        ATTR_S5 = 0;
        ATTR_S6 = 8;
        // No constant in this class carries the value 60 or 61. The entries at those two positions
        // of any array are never reached through a named index here, although ATTR_R7 = 59 and
        // ATTR_S7 = 62 sit on either side of them.
        ATTR_S7 = 62;
        ATTR_T0 = 23;
        ATTR_T1 = 7;
        ATTR_T2 = 5;
        ATTR_T5 = 1;
        ATTR_T6 = 9;
        ATTR_T7 = 63;
        // The bare-letter constants start counting here: ATTR_U through ATTR_Z take the values 0
        // to 5, and ATTR_A through ATTR_P continue from 6 to 21. That run covers positions 0
        // through 21 with no gap.
        ATTR_U = 0;
        ATTR_U0 = 24;
        ATTR_U1 = 8;
        ATTR_U2 = 6;
        ATTR_U5 = 2;
        ATTR_U6 = 10;
        ATTR_U7 = 64;
        ATTR_V = 1;
        ATTR_V0 = 25;
        ATTR_V1 = 9;
        ATTR_V2 = 7;
        ATTR_V5 = 3;
        ATTR_V6 = 11;
        ATTR_V7 = 65;
        ATTR_W = 2;
        ATTR_W0 = 26;
        ATTR_W1 = 10;
        ATTR_W2 = 8;
        ATTR_W3 = 0;
        ATTR_W4 = 0;
        ATTR_W5 = 4;
        ATTR_W6 = 12;
        ATTR_W7 = 66;
        ATTR_X = 3;
        ATTR_X0 = 27;
        ATTR_X1 = 11;
        ATTR_X2 = 9;
        ATTR_X3 = 1;
        ATTR_X4 = 1;
        ATTR_X5 = 5;
        ATTR_X6 = 13;
        ATTR_X7 = 67;
        ATTR_Y = 4;
        ATTR_Y0 = 28;
        ATTR_Y1 = 12;
        ATTR_Y2 = 10;
        ATTR_Y4 = 2;
        ATTR_Y5 = 6;
        ATTR_Y6 = 14;
        ATTR_Y7 = 68;
        ATTR_Z = 5;
        ATTR_Z0 = 29;
        ATTR_Z1 = 15;
        ATTR_Z2 = 11;
        ATTR_Z3 = 0;
        ATTR_Z4 = 3;
        ATTR_Z5 = 7;
        ATTR_Z6 = 15;
        ATTR_Z7 = 69;
        ATTR_a0 = 6;
        ATTR_a1 = 30;
        ATTR_a2 = 16;
        ATTR_a3 = 12;
        ATTR_a4 = 1;
        ATTR_a5 = 4;
        ATTR_a6 = 8;
        // From ATTR_a7 = 16, the constants ending in 7 climb by one per letter through ATTR_z7 =
        // 41 and then ATTR_A7 = 42 through ATTR_R7 = 59. They resume at ATTR_S7 = 62, reach
        // ATTR_Z7 = 69, and finish with ATTR_a8 = 70 and ATTR_b8 = 71.
        ATTR_a7 = 16;
        ATTR_a8 = 70;
        ATTR_b0 = 7;
        ATTR_b1 = 31;
        ATTR_b3 = 13;
        ATTR_b5 = 5;
        ATTR_b6 = 9;
        ATTR_b7 = 17;
        // 71 is the largest value in the class, so a read with it needs an array of at least 72
        // entries. STYLEABLE_J6, with exactly 72, is the shortest array shown that qualifies;
        // STYLEABLE_v0, with 42, is far too short.
        ATTR_b8 = 71;
        ATTR_c0 = 8;
        ATTR_c1 = 32;
        ATTR_c2 = 0;
        ATTR_c3 = 14;
        ATTR_c5 = 6;
        ATTR_c6 = 10;
        ATTR_c7 = 18;
        ATTR_d0 = 9;
        ATTR_d1 = 33;
        ATTR_d3 = 15;
        ATTR_d4 = 0;
        ATTR_d5 = 7;
        ATTR_d6 = 11;
        ATTR_d7 = 19;
        ATTR_d8 = 0;
        ATTR_e0 = 10;
        ATTR_e1 = 34;
        ATTR_e3 = 16;
        ATTR_e4 = 1;
        ATTR_e5 = 8;
        ATTR_e6 = 12;
        ATTR_e7 = 20;
        ATTR_e8 = 1;
        ATTR_f0 = 11;
        ATTR_f1 = 35;
        ATTR_f3 = 19;
        ATTR_f4 = 2;
        ATTR_f5 = 9;
        ATTR_f6 = 13;
        ATTR_f7 = 21;
        ATTR_f8 = 2;
        ATTR_g0 = 12;
        ATTR_g1 = 36;
        ATTR_g3 = 20;
        ATTR_g6 = 14;
        ATTR_g7 = 22;
        ATTR_h0 = 13;
        ATTR_h1 = 37;
        ATTR_h2 = 0;
        ATTR_h3 = 21;
        ATTR_h4 = 0;
        ATTR_h5 = 0;
        ATTR_h6 = 15;
        ATTR_h7 = 23;
        ATTR_i0 = 14;
        ATTR_i1 = 39;
        ATTR_i2 = 1;
        ATTR_i4 = 1;
        ATTR_i5 = 1;
        ATTR_i6 = 16;
        ATTR_i7 = 24;
        ATTR_j0 = 15;
        ATTR_j1 = 40;
        ATTR_j2 = 2;
        ATTR_j3 = 0;
        ATTR_j4 = 2;
        ATTR_j5 = 2;
        ATTR_j6 = 17;
        ATTR_j7 = 25;
        ATTR_k0 = 16;
        ATTR_k1 = 41;
        ATTR_k3 = 1;
        ATTR_k5 = 3;
        ATTR_k6 = 18;
        ATTR_k7 = 26;
        ATTR_l0 = 17;
        ATTR_l3 = 2;
        ATTR_l4 = 0;
        ATTR_l5 = 4;
        ATTR_l6 = 19;
        ATTR_l7 = 27;
        ATTR_m0 = 18;
        ATTR_m3 = 3;
        ATTR_m4 = 1;
        ATTR_m5 = 5;
        ATTR_m6 = 20;
        ATTR_m7 = 28;
        ATTR_n0 = 19;
        ATTR_n5 = 6;
        ATTR_n6 = 21;
        ATTR_n7 = 29;
        ATTR_o0 = 20;
        ATTR_o1 = 0;
        ATTR_o3 = 1;
        ATTR_o4 = 0;
        ATTR_o5 = 9;
        ATTR_o6 = 22;
        ATTR_o7 = 30;
        ATTR_p0 = 21;
        ATTR_p1 = 1;
        ATTR_p3 = 2;
        ATTR_p4 = 1;
        ATTR_p5 = 10;
        ATTR_p6 = 23;
        ATTR_p7 = 31;
        ATTR_q0 = 23;
        ATTR_q3 = 3;
        ATTR_q4 = 2;
        ATTR_q6 = 24;
        ATTR_q7 = 32;
        ATTR_r1 = 0;
        ATTR_r3 = 4;
        ATTR_r4 = 3;
        ATTR_r5 = 2;
        ATTR_r6 = 25;
        ATTR_r7 = 33;
        ATTR_s1 = 1;
        ATTR_s3 = 6;
        ATTR_s4 = 4;
        ATTR_s5 = 3;
        ATTR_s6 = 26;
        ATTR_s7 = 34;
        ATTR_t1 = 2;
        ATTR_t3 = 7;
        ATTR_t5 = 4;
        ATTR_t7 = 35;
        ATTR_u = 0;
        ATTR_u3 = 8;
        ATTR_u5 = 5;
        ATTR_u6 = 0;
        ATTR_u7 = 36;
        ATTR_v = 1;
        ATTR_v3 = 9;
        ATTR_v5 = 6;
        ATTR_v6 = 1;
        ATTR_v7 = 37;
        ATTR_w = 2;
        ATTR_w0 = 0;
        ATTR_w6 = 2;
        ATTR_w7 = 38;
        ATTR_x = 3;
        ATTR_x0 = 1;
        ATTR_x3 = 0;
        ATTR_x6 = 3;
        ATTR_x7 = 39;
        ATTR_y = 4;
        ATTR_y0 = 2;
        ATTR_y3 = 1;
        ATTR_y6 = 4;
        ATTR_y7 = 40;
        ATTR_z = 5;
        ATTR_z0 = 3;
        ATTR_z3 = 2;
        ATTR_z5 = 0;
        ATTR_z6 = 5;
        // 41 is the last valid index of STYLEABLE_v0's 42 entries and the first value in its run
        // that is still inside that array when counted from the top. ATTR_A7 = 42, assigned
        // earlier in this block, lies one step past it.
        ATTR_z7 = 41;
    }
}
