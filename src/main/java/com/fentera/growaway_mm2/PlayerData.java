/*
 * Holds the fixed game tables for thirteen player kinds, numbered 0 to 12 by the byte constants.
 * The static initializer fills every table once, when the class is first used, and other code
 * reads a table by using a kind number as its row index. The eleven tables with one row per kind
 * each have exactly thirteen rows, in the same order as the constants, so adding or reordering a
 * kind means editing every such table and both switch methods together. The animation tables hold
 * small frame numbers arranged in groups of steps. The two conversion methods translate between
 * kind numbers and a separate numbering from 1 to 8.
 */
package com.fentera.growaway_mm2;

public class PlayerData {
    /**
     * Kind numbers run from 0 to 12 without gaps and double as row indexes, so each constant's
     * value must equal the position of that kind's row in every per-kind table.
     */
    static final byte Tomatoes = 0;
    static final byte Potatoes = 1;
    static final byte Onions = 2;
    static final byte Pumpkins = 3;
    static final byte Garlic = 4;
    static final byte Nut = 5;
    static final byte Peas = 6;
    /**
     * Bullet kinds 7, 9, 10 and 11 sit among the plant kinds, so every per-kind table keeps a row
     * for them; kinds 7, 9 and 11 mostly get one-element placeholder rows, while NutBullet at 10
     * carries full animation groups.
     */
    static final byte PeasBullet = 7;
    static final byte ChiLi = 8;
    static final byte ChiLiBullet = 9;
    static final byte NutBullet = 10;
    static final byte ChiLiHyperBullet = 11;
    static final byte Bamboo = 12;
    /**
     * One count per kind; checked row by row, every frame number in the Wait, Ready, AttackReady
     * and Attack tables stays below the same kind's count, for example tomatoes attack with 7 to
     * 10 against 11 and ChiLiHyperBullet with 0 to 2 against 3, so raising a frame number means
     * checking this value too.
     */
    static final byte[] PicLength;
    /**
     * Resource path per kind, looked up with the kind number; entries follow the constant order.
     */
    static final String[] playerString;
    /**
     * Three entries rather than thirteen, so this is not a per-kind table and any index must stay
     * within 0 to 2.
     */
    static final byte[] hypertime;
    /**
     * Indexed [kind][group][step]; group counts differ by kind (three for most plants, two for
     * Bamboo, one for kinds 7, 9 and 11), so a group index valid for one kind can overrun another.
     */
    static final byte[][][] WaitInSort;
    /**
     * One value per kind; Potatoes and Onions hold 0 while the others hold 1000, 1500 or 2000.
     */
    static final short[] GetPowe;
    /**
     * Indexed [kind][0 or 1]; every row holds exactly two values.
     */
    static final short[][] damage;
    /**
     * Row lengths differ: Tomatoes and Potatoes hold one value, ChiLiHyperBullet holds none and
     * the rest hold two, so reading index 1 for kind 0 or 1, or any index for kind 11, throws
     * ArrayIndexOutOfBoundsException.
     */
    static final byte[][] Reload;
    /**
     * Same [kind][group][step] shape as WaitInSort but with other counts: Potatoes has four
     * groups, most plants three, Peas and Bamboo two, and kinds 7, 8, 9 and 11 one.
     */
    static final byte[][][] ReadyForAttack;
    /**
     * One frame number per kind except ChiLi, which has two, {5, 6}, equal to its Attack row.
     */
    static final byte[][] AttackReady;
    /**
     * Each row is a run of consecutive frame numbers: four for most kinds, two for Peas and ChiLi,
     * and three for ChiLiHyperBullet.
     */
    static final byte[][] Attack;
    /**
     * One float per kind; Tomatoes and bullet kinds 7, 9, 10 and 11 hold 0, and Bamboo holds the
     * only fractional value, 0.5.
     */
    static final float[] Reloadtime;
    /**
     * Ten values, not per kind: index i holds i for 0 to 4, and index 4 + i holds -i for 1 to 5,
     * e.g. index 7 gives -3.
     */
    static final float[] HyperData;
    /**
     * Four values, each equal to its own index.
     */
    static final float[] HyperFireData;
    /**
     * Public; one single-element row per kind, where Peas and ChiLi hold 5 and every other row
     * holds 0.
     */
    public static final int[][] Disappear;

    static {
        // Runs once at class initialization and assigns each final table exactly once; final fixes
        // only the array reference, so elements can still be written by any code that reaches
        // them.
        playerString = new String[]{"Player/tomatoes", "Player/potatoes", "Player/onions", "Player/pumpkins", "Player/garlic", "Player/nut", "Player/peas", "Player/peasbullet", "Player/chili", "Player/chilibullet", "", "Player/chilihyperbullet", "Player/bamboo"};
        PicLength = new byte[]{11, 10, 12, 12, 12, 12, 6, 5, 7, 4, 12, 3, 10};
        hypertime = new byte[]{0, 50, 100};

        // Idle animation frame sequences, one group per player kind
        byte[] tomatoWait0 = new byte[4];
        // New byte arrays are zero-filled, so only non-zero steps are assigned; tomatoWait0 reads
        // {0, 1, 2, 1}.
        tomatoWait0[1] = 1;
        tomatoWait0[2] = 2;
        tomatoWait0[3] = 1;
        // tomatoWait1 reads {0, 1, 0, 1, 0, 1}, three passes between frames 0 and 1.
        byte[] tomatoWait1 = new byte[6];
        tomatoWait1[1] = 1;
        tomatoWait1[3] = 1;
        tomatoWait1[5] = 1;
        // tomatoWait2 reads {0, 1, 0, 1, 0, 1, 0, 1, 2, 1}: four 0/1 passes, then one step through
        // frame 2.
        byte[] tomatoWait2 = new byte[10];
        tomatoWait2[1] = 1;
        tomatoWait2[3] = 1;
        tomatoWait2[5] = 1;
        tomatoWait2[7] = 1;
        tomatoWait2[8] = 2;
        tomatoWait2[9] = 1;
        // Slot order fixes the group index: WaitInSort stores this array itself, so tomatoWait2 is
        // group 2 for Tomatoes.
        byte[][] tomatoWait = new byte[3][];
        tomatoWait[0] = tomatoWait0;
        tomatoWait[1] = tomatoWait1;
        tomatoWait[2] = tomatoWait2;
        // potatoWait0 reads {0, 0, 1, 1, 0, 0, 1, 1}, so each frame is held for two steps.
        byte[] potatoWait0 = new byte[8];
        potatoWait0[2] = 1;
        potatoWait0[3] = 1;
        potatoWait0[6] = 1;
        potatoWait0[7] = 1;
        // potatoWait1 reads {0, 0, 0, 0, 1, 1, 2, 2, 2, 2, 2}.
        byte[] potatoWait1 = new byte[11];
        potatoWait1[4] = 1;
        potatoWait1[5] = 1;
        potatoWait1[6] = 2;
        potatoWait1[7] = 2;
        potatoWait1[8] = 2;
        potatoWait1[9] = 2;
        potatoWait1[10] = 2;
        // potatoWait2 reads three 1s, six 2s and then four trailing 0s left by zero-fill at steps
        // 9 to 12.
        byte[] potatoWait2 = new byte[13];
        potatoWait2[0] = 1;
        potatoWait2[1] = 1;
        potatoWait2[2] = 1;
        potatoWait2[3] = 2;
        potatoWait2[4] = 2;
        potatoWait2[5] = 2;
        potatoWait2[6] = 2;
        potatoWait2[7] = 2;
        potatoWait2[8] = 2;
        byte[][] potatoWait = new byte[3][];
        potatoWait[0] = potatoWait0;
        potatoWait[1] = potatoWait1;
        potatoWait[2] = potatoWait2;
        // onionWait0 reads {0, 1, 2, 1, 0, 1, 2, 1}; group 0 for pumpkins, garlic, nuts, peas,
        // chili and nut bullets repeats these values.
        byte[] onionWait0 = new byte[8];
        onionWait0[1] = 1;
        onionWait0[2] = 2;
        onionWait0[3] = 1;
        onionWait0[5] = 1;
        onionWait0[6] = 2;
        onionWait0[7] = 1;
        // onionWait1 and onionWait2 match tomatoWait1 and tomatoWait2 step for step, as do groups
        // 1 and 2 of pumpkins, nuts, peas, chili and nut bullets.
        byte[] onionWait1 = new byte[6];
        onionWait1[1] = 1;
        onionWait1[3] = 1;
        onionWait1[5] = 1;
        byte[] onionWait2 = new byte[10];
        onionWait2[1] = 1;
        onionWait2[3] = 1;
        onionWait2[5] = 1;
        onionWait2[7] = 1;
        onionWait2[8] = 2;
        onionWait2[9] = 1;
        byte[][] onionWait = new byte[3][];
        onionWait[0] = onionWait0;
        onionWait[1] = onionWait1;
        onionWait[2] = onionWait2;
        // Pumpkin groups are separate arrays holding the onion values, so editing one kind's
        // sequence leaves the others unchanged.
        byte[] pumpkinWait0 = new byte[8];
        pumpkinWait0[1] = 1;
        pumpkinWait0[2] = 2;
        pumpkinWait0[3] = 1;
        pumpkinWait0[5] = 1;
        pumpkinWait0[6] = 2;
        pumpkinWait0[7] = 1;
        byte[] pumpkinWait1 = new byte[6];
        pumpkinWait1[1] = 1;
        pumpkinWait1[3] = 1;
        pumpkinWait1[5] = 1;
        byte[] pumpkinWait2 = new byte[10];
        pumpkinWait2[1] = 1;
        pumpkinWait2[3] = 1;
        pumpkinWait2[5] = 1;
        pumpkinWait2[7] = 1;
        pumpkinWait2[8] = 2;
        pumpkinWait2[9] = 1;
        byte[][] pumpkinWait = new byte[3][];
        pumpkinWait[0] = pumpkinWait0;
        pumpkinWait[1] = pumpkinWait1;
        pumpkinWait[2] = pumpkinWait2;
        byte[] garlicWait0 = new byte[8];
        garlicWait0[1] = 1;
        garlicWait0[2] = 2;
        garlicWait0[3] = 1;
        garlicWait0[5] = 1;
        garlicWait0[6] = 2;
        garlicWait0[7] = 1;
        // garlicWait1 reads five 0 steps and then 1, 2, 1, 0.
        byte[] garlicWait1 = new byte[9];
        garlicWait1[5] = 1;
        garlicWait1[6] = 2;
        garlicWait1[7] = 1;
        // garlicWait2 has eighteen steps: a 1 at step 7, then 1, 2, 1 at steps 14 to 16, and 0
        // everywhere else, including the final step 17.
        byte[] garlicWait2 = new byte[18];
        garlicWait2[7] = 1;
        garlicWait2[14] = 1;
        garlicWait2[15] = 2;
        garlicWait2[16] = 1;
        byte[][] garlicWait = new byte[3][];
        garlicWait[0] = garlicWait0;
        garlicWait[1] = garlicWait1;
        garlicWait[2] = garlicWait2;
        byte[] nutWait0 = new byte[8];
        nutWait0[1] = 1;
        nutWait0[2] = 2;
        nutWait0[3] = 1;
        nutWait0[5] = 1;
        nutWait0[6] = 2;
        nutWait0[7] = 1;
        byte[] nutWait1 = new byte[6];
        nutWait1[1] = 1;
        nutWait1[3] = 1;
        nutWait1[5] = 1;
        byte[] nutWait2 = new byte[10];
        nutWait2[1] = 1;
        nutWait2[3] = 1;
        nutWait2[5] = 1;
        nutWait2[7] = 1;
        nutWait2[8] = 2;
        nutWait2[9] = 1;
        byte[][] nutWait = new byte[3][];
        nutWait[0] = nutWait0;
        nutWait[1] = nutWait1;
        nutWait[2] = nutWait2;
        byte[] peasWait0 = new byte[8];
        peasWait0[1] = 1;
        peasWait0[2] = 2;
        peasWait0[3] = 1;
        peasWait0[5] = 1;
        peasWait0[6] = 2;
        peasWait0[7] = 1;
        byte[] peasWait1 = new byte[6];
        peasWait1[1] = 1;
        peasWait1[3] = 1;
        peasWait1[5] = 1;
        byte[] peasWait2 = new byte[10];
        peasWait2[1] = 1;
        peasWait2[3] = 1;
        peasWait2[5] = 1;
        peasWait2[7] = 1;
        peasWait2[8] = 2;
        peasWait2[9] = 1;
        byte[][] peasWait = new byte[3][];
        peasWait[0] = peasWait0;
        peasWait[1] = peasWait1;
        peasWait[2] = peasWait2;
        // ChiLi gets full three-group idle sequences here, although its ReadyForAttack entry is
        // the single step {5}.
        byte[] chiliWait0 = new byte[8];
        chiliWait0[1] = 1;
        chiliWait0[2] = 2;
        chiliWait0[3] = 1;
        chiliWait0[5] = 1;
        chiliWait0[6] = 2;
        chiliWait0[7] = 1;
        byte[] chiliWait1 = new byte[6];
        chiliWait1[1] = 1;
        chiliWait1[3] = 1;
        chiliWait1[5] = 1;
        byte[] chiliWait2 = new byte[10];
        chiliWait2[1] = 1;
        chiliWait2[3] = 1;
        chiliWait2[5] = 1;
        chiliWait2[7] = 1;
        chiliWait2[8] = 2;
        chiliWait2[9] = 1;
        byte[][] chiliWait = new byte[3][];
        chiliWait[0] = chiliWait0;
        chiliWait[1] = chiliWait1;
        chiliWait[2] = chiliWait2;
        // NutBullet (kind 10) is the only bullet kind with three full idle groups; kinds 7, 9 and
        // 11 get one {0} group in WaitInSort.
        byte[] nutBulletWait0 = new byte[8];
        nutBulletWait0[1] = 1;
        nutBulletWait0[2] = 2;
        nutBulletWait0[3] = 1;
        nutBulletWait0[5] = 1;
        nutBulletWait0[6] = 2;
        nutBulletWait0[7] = 1;
        byte[] nutBulletWait1 = new byte[6];
        nutBulletWait1[1] = 1;
        nutBulletWait1[3] = 1;
        nutBulletWait1[5] = 1;
        byte[] nutBulletWait2 = new byte[10];
        nutBulletWait2[1] = 1;
        nutBulletWait2[3] = 1;
        nutBulletWait2[5] = 1;
        nutBulletWait2[7] = 1;
        nutBulletWait2[8] = 2;
        nutBulletWait2[9] = 1;
        byte[][] nutBulletWait = new byte[3][];
        nutBulletWait[0] = nutBulletWait0;
        nutBulletWait[1] = nutBulletWait1;
        nutBulletWait[2] = nutBulletWait2;
        // bambooWait0 reads {0, 1, 0, 2, 0, 1, 0, 2}.
        byte[] bambooWait0 = new byte[8];
        bambooWait0[1] = 1;
        bambooWait0[3] = 2;
        bambooWait0[5] = 1;
        bambooWait0[7] = 2;
        // bambooWait1 reads {0, 1, 0, 2, 0, 0, 0, 0}: one pass, then four idle steps.
        byte[] bambooWait1 = new byte[8];
        bambooWait1[1] = 1;
        bambooWait1[3] = 2;
        // Rows follow the constant order; new byte[][]{new byte[1]} gives kinds 7, 9 and 11 one
        // group holding the single step 0, and Bamboo gets only two groups, so group 2 exists for
        // neither.
        WaitInSort = new byte[][][]{tomatoWait, potatoWait, onionWait, pumpkinWait, garlicWait, nutWait, peasWait, new byte[][]{new byte[1]}, chiliWait, new byte[][]{new byte[1]}, nutBulletWait, new byte[][]{new byte[1]}, new byte[][]{bambooWait0, bambooWait1}};
        GetPowe = new short[]{1000, 0, 0, 2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000, 1500};
        // new short[2] zero-fills the Onions row to {0, 0}; Tomatoes {10, 20}, Pumpkins {15, 30},
        // Nut {60, 90} and Bamboo {40, 60} are the rows whose two values differ.
        damage = new short[][]{{10, 20}, {70, 70}, new short[2], {15, 30}, {20, 20}, {60, 90}, {20, 20}, {20, 20}, {15, 15}, {13, 13}, {30, 30}, {20, 20}, {40, 60}};
        // The empty new byte[0] row for kind 11 holds no element at all, unlike the one-element
        // {0} rows used in the animation tables.
        Reload = new byte[][]{{3}, {4}, {5, 4}, {5, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 4}, {3, 4}, new byte[0], {3, 4}};

        // Pre-attack animation frame sequences, one group per player kind
        byte[] tomatoReady0 = new byte[]{3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
        // tomatoReady0 holds twenty steps of 3; tomatoReady1 holds 62 steps: five 0/1 passes
        // (steps 0 to 9), ten of 5, thirty-two of 4, then ten of 5.
        byte[] tomatoReady1 = new byte[62];
        tomatoReady1[1] = 1;
        tomatoReady1[3] = 1;
        tomatoReady1[5] = 1;
        tomatoReady1[7] = 1;
        tomatoReady1[9] = 1;
        tomatoReady1[10] = 5;
        tomatoReady1[11] = 5;
        tomatoReady1[12] = 5;
        tomatoReady1[13] = 5;
        tomatoReady1[14] = 5;
        tomatoReady1[15] = 5;
        tomatoReady1[16] = 5;
        tomatoReady1[17] = 5;
        tomatoReady1[18] = 5;
        tomatoReady1[19] = 5;
        tomatoReady1[20] = 4;
        tomatoReady1[21] = 4;
        tomatoReady1[22] = 4;
        tomatoReady1[23] = 4;
        tomatoReady1[24] = 4;
        tomatoReady1[25] = 4;
        tomatoReady1[26] = 4;
        tomatoReady1[27] = 4;
        tomatoReady1[28] = 4;
        tomatoReady1[29] = 4;
        tomatoReady1[30] = 4;
        tomatoReady1[31] = 4;
        tomatoReady1[32] = 4;
        tomatoReady1[33] = 4;
        tomatoReady1[34] = 4;
        tomatoReady1[35] = 4;
        tomatoReady1[36] = 4;
        tomatoReady1[37] = 4;
        tomatoReady1[38] = 4;
        tomatoReady1[39] = 4;
        tomatoReady1[40] = 4;
        tomatoReady1[41] = 4;
        tomatoReady1[42] = 4;
        tomatoReady1[43] = 4;
        tomatoReady1[44] = 4;
        tomatoReady1[45] = 4;
        tomatoReady1[46] = 4;
        tomatoReady1[47] = 4;
        tomatoReady1[48] = 4;
        tomatoReady1[49] = 4;
        tomatoReady1[50] = 4;
        tomatoReady1[51] = 4;
        tomatoReady1[52] = 5;
        tomatoReady1[53] = 5;
        tomatoReady1[54] = 5;
        tomatoReady1[55] = 5;
        tomatoReady1[56] = 5;
        tomatoReady1[57] = 5;
        tomatoReady1[58] = 5;
        tomatoReady1[59] = 5;
        tomatoReady1[60] = 5;
        tomatoReady1[61] = 5;
        // tomatoReady2 has 104 steps: the first 62 equal tomatoReady1, followed by one more run of
        // thirty-two 4s and ten 5s.
        byte[] tomatoReady2 = new byte[104];
        tomatoReady2[1] = 1;
        tomatoReady2[3] = 1;
        tomatoReady2[5] = 1;
        tomatoReady2[7] = 1;
        tomatoReady2[9] = 1;
        tomatoReady2[10] = 5;
        tomatoReady2[11] = 5;
        tomatoReady2[12] = 5;
        tomatoReady2[13] = 5;
        tomatoReady2[14] = 5;
        tomatoReady2[15] = 5;
        tomatoReady2[16] = 5;
        tomatoReady2[17] = 5;
        tomatoReady2[18] = 5;
        tomatoReady2[19] = 5;
        tomatoReady2[20] = 4;
        tomatoReady2[21] = 4;
        tomatoReady2[22] = 4;
        tomatoReady2[23] = 4;
        tomatoReady2[24] = 4;
        tomatoReady2[25] = 4;
        tomatoReady2[26] = 4;
        tomatoReady2[27] = 4;
        tomatoReady2[28] = 4;
        tomatoReady2[29] = 4;
        tomatoReady2[30] = 4;
        tomatoReady2[31] = 4;
        tomatoReady2[32] = 4;
        tomatoReady2[33] = 4;
        tomatoReady2[34] = 4;
        tomatoReady2[35] = 4;
        tomatoReady2[36] = 4;
        tomatoReady2[37] = 4;
        tomatoReady2[38] = 4;
        tomatoReady2[39] = 4;
        tomatoReady2[40] = 4;
        tomatoReady2[41] = 4;
        tomatoReady2[42] = 4;
        tomatoReady2[43] = 4;
        tomatoReady2[44] = 4;
        tomatoReady2[45] = 4;
        tomatoReady2[46] = 4;
        tomatoReady2[47] = 4;
        tomatoReady2[48] = 4;
        tomatoReady2[49] = 4;
        tomatoReady2[50] = 4;
        tomatoReady2[51] = 4;
        tomatoReady2[52] = 5;
        tomatoReady2[53] = 5;
        tomatoReady2[54] = 5;
        tomatoReady2[55] = 5;
        tomatoReady2[56] = 5;
        tomatoReady2[57] = 5;
        tomatoReady2[58] = 5;
        tomatoReady2[59] = 5;
        tomatoReady2[60] = 5;
        tomatoReady2[61] = 5;
        tomatoReady2[62] = 4;
        tomatoReady2[63] = 4;
        tomatoReady2[64] = 4;
        tomatoReady2[65] = 4;
        tomatoReady2[66] = 4;
        tomatoReady2[67] = 4;
        tomatoReady2[68] = 4;
        tomatoReady2[69] = 4;
        tomatoReady2[70] = 4;
        tomatoReady2[71] = 4;
        tomatoReady2[72] = 4;
        tomatoReady2[73] = 4;
        tomatoReady2[74] = 4;
        tomatoReady2[75] = 4;
        tomatoReady2[76] = 4;
        tomatoReady2[77] = 4;
        tomatoReady2[78] = 4;
        tomatoReady2[79] = 4;
        tomatoReady2[80] = 4;
        tomatoReady2[81] = 4;
        tomatoReady2[82] = 4;
        tomatoReady2[83] = 4;
        tomatoReady2[84] = 4;
        tomatoReady2[85] = 4;
        tomatoReady2[86] = 4;
        tomatoReady2[87] = 4;
        tomatoReady2[88] = 4;
        tomatoReady2[89] = 4;
        tomatoReady2[90] = 4;
        tomatoReady2[91] = 4;
        tomatoReady2[92] = 4;
        tomatoReady2[93] = 4;
        tomatoReady2[94] = 5;
        tomatoReady2[95] = 5;
        tomatoReady2[96] = 5;
        tomatoReady2[97] = 5;
        tomatoReady2[98] = 5;
        tomatoReady2[99] = 5;
        tomatoReady2[100] = 5;
        tomatoReady2[101] = 5;
        tomatoReady2[102] = 5;
        tomatoReady2[103] = 5;
        // Tomato ready groups grow from 20 to 62 to 104 steps.
        byte[][] tomatoReady = new byte[3][];
        tomatoReady[0] = tomatoReady0;
        tomatoReady[1] = tomatoReady1;
        tomatoReady[2] = tomatoReady2;

        // potatoReady0 holds twelve steps of 4.
        byte[] potatoReady0 = new byte[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};
        // potatoReady1 reads {0, 0, 3, 3, 2, 2, 2, 2, 4, 4, 4, 4, 4}.
        byte[] potatoReady1 = new byte[13];
        potatoReady1[2] = 3;
        potatoReady1[3] = 3;
        potatoReady1[4] = 2;
        potatoReady1[5] = 2;
        potatoReady1[6] = 2;
        potatoReady1[7] = 2;
        potatoReady1[8] = 4;
        potatoReady1[9] = 4;
        potatoReady1[10] = 4;
        potatoReady1[11] = 4;
        potatoReady1[12] = 4;
        // potatoReady2 has seventeen steps: a 3 at step 0, zeros at 1 to 5, six 2s at 6 to 11, and
        // zeros at 12 to 16.
        byte[] potatoReady2 = new byte[17];
        potatoReady2[0] = 3;
        potatoReady2[6] = 2;
        potatoReady2[7] = 2;
        potatoReady2[8] = 2;
        potatoReady2[9] = 2;
        potatoReady2[10] = 2;
        potatoReady2[11] = 2;
        // potatoReady3 has 51 steps: six 0s, eight 3s (6 to 13), thirty 1s (14 to 43), a single 3
        // at 44, and six 2s (45 to 50).
        byte[] potatoReady3 = new byte[51];
        potatoReady3[6] = 3;
        potatoReady3[7] = 3;
        potatoReady3[8] = 3;
        potatoReady3[9] = 3;
        potatoReady3[10] = 3;
        potatoReady3[11] = 3;
        potatoReady3[12] = 3;
        potatoReady3[13] = 3;
        potatoReady3[14] = 1;
        potatoReady3[15] = 1;
        potatoReady3[16] = 1;
        potatoReady3[17] = 1;
        potatoReady3[18] = 1;
        potatoReady3[19] = 1;
        potatoReady3[20] = 1;
        potatoReady3[21] = 1;
        potatoReady3[22] = 1;
        potatoReady3[23] = 1;
        potatoReady3[24] = 1;
        potatoReady3[25] = 1;
        potatoReady3[26] = 1;
        potatoReady3[27] = 1;
        potatoReady3[28] = 1;
        potatoReady3[29] = 1;
        potatoReady3[30] = 1;
        potatoReady3[31] = 1;
        potatoReady3[32] = 1;
        potatoReady3[33] = 1;
        potatoReady3[34] = 1;
        potatoReady3[35] = 1;
        potatoReady3[36] = 1;
        potatoReady3[37] = 1;
        potatoReady3[38] = 1;
        potatoReady3[39] = 1;
        potatoReady3[40] = 1;
        potatoReady3[41] = 1;
        potatoReady3[42] = 1;
        potatoReady3[43] = 1;
        potatoReady3[44] = 3;
        potatoReady3[45] = 2;
        potatoReady3[46] = 2;
        potatoReady3[47] = 2;
        potatoReady3[48] = 2;
        potatoReady3[49] = 2;
        potatoReady3[50] = 2;
        // Potatoes is the only kind with four ready groups, so group index 3 exists only for this
        // kind.
        byte[][] potatoReady = new byte[4][];
        potatoReady[0] = potatoReady0;
        potatoReady[1] = potatoReady1;
        potatoReady[2] = potatoReady2;
        potatoReady[3] = potatoReady3;

        // onionReady0 holds thirteen steps of 5.
        byte[] onionReady0 = new byte[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
        // onionReady1 has 63 steps: ten 0/1 passes (0 to 19), then 2, 1, 0, 1, 2 (20 to 24), four
        // 3s, thirty 6s (29 to 58), one 3, and three 5s.
        byte[] onionReady1 = new byte[63];
        onionReady1[1] = 1;
        onionReady1[3] = 1;
        onionReady1[5] = 1;
        onionReady1[7] = 1;
        onionReady1[9] = 1;
        onionReady1[11] = 1;
        onionReady1[13] = 1;
        onionReady1[15] = 1;
        onionReady1[17] = 1;
        onionReady1[19] = 1;
        onionReady1[20] = 2;
        onionReady1[21] = 1;
        onionReady1[23] = 1;
        onionReady1[24] = 2;
        onionReady1[25] = 3;
        onionReady1[26] = 3;
        onionReady1[27] = 3;
        onionReady1[28] = 3;
        onionReady1[29] = 6;
        onionReady1[30] = 6;
        onionReady1[31] = 6;
        onionReady1[32] = 6;
        onionReady1[33] = 6;
        onionReady1[34] = 6;
        onionReady1[35] = 6;
        onionReady1[36] = 6;
        onionReady1[37] = 6;
        onionReady1[38] = 6;
        onionReady1[39] = 6;
        onionReady1[40] = 6;
        onionReady1[41] = 6;
        onionReady1[42] = 6;
        onionReady1[43] = 6;
        onionReady1[44] = 6;
        onionReady1[45] = 6;
        onionReady1[46] = 6;
        onionReady1[47] = 6;
        onionReady1[48] = 6;
        onionReady1[49] = 6;
        onionReady1[50] = 6;
        onionReady1[51] = 6;
        onionReady1[52] = 6;
        onionReady1[53] = 6;
        onionReady1[54] = 6;
        onionReady1[55] = 6;
        onionReady1[56] = 6;
        onionReady1[57] = 6;
        onionReady1[58] = 6;
        onionReady1[59] = 3;
        onionReady1[60] = 5;
        onionReady1[61] = 5;
        onionReady1[62] = 5;
        // onionReady2 has seventeen steps: eight 5s, a 0 at step 8, then 1, 2, 1, 2, 1, 2, 1 at
        // steps 9 to 15, and a 0 at step 16.
        byte[] onionReady2 = new byte[17];
        onionReady2[0] = 5;
        onionReady2[1] = 5;
        onionReady2[2] = 5;
        onionReady2[3] = 5;
        onionReady2[4] = 5;
        onionReady2[5] = 5;
        onionReady2[6] = 5;
        onionReady2[7] = 5;
        onionReady2[9] = 1;
        onionReady2[10] = 2;
        onionReady2[11] = 1;
        onionReady2[12] = 2;
        onionReady2[13] = 1;
        onionReady2[14] = 2;
        onionReady2[15] = 1;
        byte[][] onionReady = new byte[3][];
        onionReady[0] = onionReady0;
        onionReady[1] = onionReady1;
        onionReady[2] = onionReady2;

        // The pumpkin and nut ready groups repeat the onion groups value for value, held in
        // separate arrays.
        byte[] pumpkinReady0 = new byte[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
        byte[] pumpkinReady1 = new byte[63];
        pumpkinReady1[1] = 1;
        pumpkinReady1[3] = 1;
        pumpkinReady1[5] = 1;
        pumpkinReady1[7] = 1;
        pumpkinReady1[9] = 1;
        pumpkinReady1[11] = 1;
        pumpkinReady1[13] = 1;
        pumpkinReady1[15] = 1;
        pumpkinReady1[17] = 1;
        pumpkinReady1[19] = 1;
        pumpkinReady1[20] = 2;
        pumpkinReady1[21] = 1;
        pumpkinReady1[23] = 1;
        pumpkinReady1[24] = 2;
        pumpkinReady1[25] = 3;
        pumpkinReady1[26] = 3;
        pumpkinReady1[27] = 3;
        pumpkinReady1[28] = 3;
        pumpkinReady1[29] = 6;
        pumpkinReady1[30] = 6;
        pumpkinReady1[31] = 6;
        pumpkinReady1[32] = 6;
        pumpkinReady1[33] = 6;
        pumpkinReady1[34] = 6;
        pumpkinReady1[35] = 6;
        pumpkinReady1[36] = 6;
        pumpkinReady1[37] = 6;
        pumpkinReady1[38] = 6;
        pumpkinReady1[39] = 6;
        pumpkinReady1[40] = 6;
        pumpkinReady1[41] = 6;
        pumpkinReady1[42] = 6;
        pumpkinReady1[43] = 6;
        pumpkinReady1[44] = 6;
        pumpkinReady1[45] = 6;
        pumpkinReady1[46] = 6;
        pumpkinReady1[47] = 6;
        pumpkinReady1[48] = 6;
        pumpkinReady1[49] = 6;
        pumpkinReady1[50] = 6;
        pumpkinReady1[51] = 6;
        pumpkinReady1[52] = 6;
        pumpkinReady1[53] = 6;
        pumpkinReady1[54] = 6;
        pumpkinReady1[55] = 6;
        pumpkinReady1[56] = 6;
        pumpkinReady1[57] = 6;
        pumpkinReady1[58] = 6;
        pumpkinReady1[59] = 3;
        pumpkinReady1[60] = 5;
        pumpkinReady1[61] = 5;
        pumpkinReady1[62] = 5;
        byte[] pumpkinReady2 = new byte[17];
        pumpkinReady2[0] = 5;
        pumpkinReady2[1] = 5;
        pumpkinReady2[2] = 5;
        pumpkinReady2[3] = 5;
        pumpkinReady2[4] = 5;
        pumpkinReady2[5] = 5;
        pumpkinReady2[6] = 5;
        pumpkinReady2[7] = 5;
        pumpkinReady2[9] = 1;
        pumpkinReady2[10] = 2;
        pumpkinReady2[11] = 1;
        pumpkinReady2[12] = 2;
        pumpkinReady2[13] = 1;
        pumpkinReady2[14] = 2;
        pumpkinReady2[15] = 1;
        byte[][] pumpkinReady = new byte[3][];
        pumpkinReady[0] = pumpkinReady0;
        pumpkinReady[1] = pumpkinReady1;
        pumpkinReady[2] = pumpkinReady2;

        byte[] garlicReady0 = new byte[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
        // garlicReady1 has 55 steps: eleven 0s, and from step 11 on it equals onionReady1 from
        // step 19 on, shifted eight steps earlier.
        byte[] garlicReady1 = new byte[55];
        garlicReady1[11] = 1;
        garlicReady1[12] = 2;
        garlicReady1[13] = 1;
        garlicReady1[15] = 1;
        garlicReady1[16] = 2;
        garlicReady1[17] = 3;
        garlicReady1[18] = 3;
        garlicReady1[19] = 3;
        garlicReady1[20] = 3;
        garlicReady1[21] = 6;
        garlicReady1[22] = 6;
        garlicReady1[23] = 6;
        garlicReady1[24] = 6;
        garlicReady1[25] = 6;
        garlicReady1[26] = 6;
        garlicReady1[27] = 6;
        garlicReady1[28] = 6;
        garlicReady1[29] = 6;
        garlicReady1[30] = 6;
        garlicReady1[31] = 6;
        garlicReady1[32] = 6;
        garlicReady1[33] = 6;
        garlicReady1[34] = 6;
        garlicReady1[35] = 6;
        garlicReady1[36] = 6;
        garlicReady1[37] = 6;
        garlicReady1[38] = 6;
        garlicReady1[39] = 6;
        garlicReady1[40] = 6;
        garlicReady1[41] = 6;
        garlicReady1[42] = 6;
        garlicReady1[43] = 6;
        garlicReady1[44] = 6;
        garlicReady1[45] = 6;
        garlicReady1[46] = 6;
        garlicReady1[47] = 6;
        garlicReady1[48] = 6;
        garlicReady1[49] = 6;
        garlicReady1[50] = 6;
        garlicReady1[51] = 3;
        garlicReady1[52] = 5;
        garlicReady1[53] = 5;
        garlicReady1[54] = 5;
        // garlicReady2 matches onionReady2 step for step.
        byte[] garlicReady2 = new byte[17];
        garlicReady2[0] = 5;
        garlicReady2[1] = 5;
        garlicReady2[2] = 5;
        garlicReady2[3] = 5;
        garlicReady2[4] = 5;
        garlicReady2[5] = 5;
        garlicReady2[6] = 5;
        garlicReady2[7] = 5;
        garlicReady2[9] = 1;
        garlicReady2[10] = 2;
        garlicReady2[11] = 1;
        garlicReady2[12] = 2;
        garlicReady2[13] = 1;
        garlicReady2[14] = 2;
        garlicReady2[15] = 1;
        byte[][] garlicReady = new byte[3][];
        garlicReady[0] = garlicReady0;
        garlicReady[1] = garlicReady1;
        garlicReady[2] = garlicReady2;

        byte[] nutReady0 = new byte[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
        byte[] nutReady1 = new byte[63];
        nutReady1[1] = 1;
        nutReady1[3] = 1;
        nutReady1[5] = 1;
        nutReady1[7] = 1;
        nutReady1[9] = 1;
        nutReady1[11] = 1;
        nutReady1[13] = 1;
        nutReady1[15] = 1;
        nutReady1[17] = 1;
        nutReady1[19] = 1;
        nutReady1[20] = 2;
        nutReady1[21] = 1;
        nutReady1[23] = 1;
        nutReady1[24] = 2;
        nutReady1[25] = 3;
        nutReady1[26] = 3;
        nutReady1[27] = 3;
        nutReady1[28] = 3;
        nutReady1[29] = 6;
        nutReady1[30] = 6;
        nutReady1[31] = 6;
        nutReady1[32] = 6;
        nutReady1[33] = 6;
        nutReady1[34] = 6;
        nutReady1[35] = 6;
        nutReady1[36] = 6;
        nutReady1[37] = 6;
        nutReady1[38] = 6;
        nutReady1[39] = 6;
        nutReady1[40] = 6;
        nutReady1[41] = 6;
        nutReady1[42] = 6;
        nutReady1[43] = 6;
        nutReady1[44] = 6;
        nutReady1[45] = 6;
        nutReady1[46] = 6;
        nutReady1[47] = 6;
        nutReady1[48] = 6;
        nutReady1[49] = 6;
        nutReady1[50] = 6;
        nutReady1[51] = 6;
        nutReady1[52] = 6;
        nutReady1[53] = 6;
        nutReady1[54] = 6;
        nutReady1[55] = 6;
        nutReady1[56] = 6;
        nutReady1[57] = 6;
        nutReady1[58] = 6;
        nutReady1[59] = 3;
        nutReady1[60] = 5;
        nutReady1[61] = 5;
        nutReady1[62] = 5;
        byte[] nutReady2 = new byte[17];
        nutReady2[0] = 5;
        nutReady2[1] = 5;
        nutReady2[2] = 5;
        nutReady2[3] = 5;
        nutReady2[4] = 5;
        nutReady2[5] = 5;
        nutReady2[6] = 5;
        nutReady2[7] = 5;
        nutReady2[9] = 1;
        nutReady2[10] = 2;
        nutReady2[11] = 1;
        nutReady2[12] = 2;
        nutReady2[13] = 1;
        nutReady2[14] = 2;
        nutReady2[15] = 1;
        byte[][] nutReady = new byte[3][];
        nutReady[0] = nutReady0;
        nutReady[1] = nutReady1;
        nutReady[2] = nutReady2;

        // peasReady0 holds thirteen steps of 4.
        byte[] peasReady0 = new byte[]{4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};
        // peasReady1 reads {0, 1, 0, 1, 2, 1, 0, 1, 0, 1, 2, 1, 2, 1, 2, 1, 0}.
        byte[] peasReady1 = new byte[17];
        peasReady1[1] = 1;
        peasReady1[3] = 1;
        peasReady1[4] = 2;
        peasReady1[5] = 1;
        peasReady1[7] = 1;
        peasReady1[9] = 1;
        peasReady1[10] = 2;
        peasReady1[11] = 1;
        peasReady1[12] = 2;
        peasReady1[13] = 1;
        peasReady1[14] = 2;
        peasReady1[15] = 1;
        // Peas has two ready groups, so group 2 is missing for this kind.
        byte[][] peasReady = new byte[2][];
        peasReady[0] = peasReady0;
        peasReady[1] = peasReady1;

        byte[] nutBulletReady0 = new byte[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
        // nutBulletReady1 equals onionReady1 except that steps 43 to 51 use 7 instead of 6; 7 is
        // the highest frame number in any ready table and stays below NutBullet's PicLength of 12.
        byte[] nutBulletReady1 = new byte[63];
        nutBulletReady1[1] = 1;
        nutBulletReady1[3] = 1;
        nutBulletReady1[5] = 1;
        nutBulletReady1[7] = 1;
        nutBulletReady1[9] = 1;
        nutBulletReady1[11] = 1;
        nutBulletReady1[13] = 1;
        nutBulletReady1[15] = 1;
        nutBulletReady1[17] = 1;
        nutBulletReady1[19] = 1;
        nutBulletReady1[20] = 2;
        nutBulletReady1[21] = 1;
        nutBulletReady1[23] = 1;
        nutBulletReady1[24] = 2;
        nutBulletReady1[25] = 3;
        nutBulletReady1[26] = 3;
        nutBulletReady1[27] = 3;
        nutBulletReady1[28] = 3;
        nutBulletReady1[29] = 6;
        nutBulletReady1[30] = 6;
        nutBulletReady1[31] = 6;
        nutBulletReady1[32] = 6;
        nutBulletReady1[33] = 6;
        nutBulletReady1[34] = 6;
        nutBulletReady1[35] = 6;
        nutBulletReady1[36] = 6;
        nutBulletReady1[37] = 6;
        nutBulletReady1[38] = 6;
        nutBulletReady1[39] = 6;
        nutBulletReady1[40] = 6;
        nutBulletReady1[41] = 6;
        nutBulletReady1[42] = 6;
        nutBulletReady1[43] = 7;
        nutBulletReady1[44] = 7;
        nutBulletReady1[45] = 7;
        nutBulletReady1[46] = 7;
        nutBulletReady1[47] = 7;
        nutBulletReady1[48] = 7;
        nutBulletReady1[49] = 7;
        nutBulletReady1[50] = 7;
        nutBulletReady1[51] = 7;
        nutBulletReady1[52] = 6;
        nutBulletReady1[53] = 6;
        nutBulletReady1[54] = 6;
        nutBulletReady1[55] = 6;
        nutBulletReady1[56] = 6;
        nutBulletReady1[57] = 6;
        nutBulletReady1[58] = 6;
        nutBulletReady1[59] = 3;
        nutBulletReady1[60] = 5;
        nutBulletReady1[61] = 5;
        nutBulletReady1[62] = 5;
        byte[] nutBulletReady2 = new byte[17];
        nutBulletReady2[0] = 5;
        nutBulletReady2[1] = 5;
        nutBulletReady2[2] = 5;
        nutBulletReady2[3] = 5;
        nutBulletReady2[4] = 5;
        nutBulletReady2[5] = 5;
        nutBulletReady2[6] = 5;
        nutBulletReady2[7] = 5;
        nutBulletReady2[9] = 1;
        nutBulletReady2[10] = 2;
        nutBulletReady2[11] = 1;
        nutBulletReady2[12] = 2;
        nutBulletReady2[13] = 1;
        nutBulletReady2[14] = 2;
        nutBulletReady2[15] = 1;
        byte[][] nutBulletReady = new byte[3][];
        nutBulletReady[0] = nutBulletReady0;
        nutBulletReady[1] = nutBulletReady1;
        nutBulletReady[2] = nutBulletReady2;

        // bambooReady0 holds the same values as bambooWait0, {0, 1, 0, 2, 0, 1, 0, 2}, in its own
        // array.
        byte[] bambooReady0 = new byte[8];
        bambooReady0[1] = 1;
        bambooReady0[3] = 2;
        bambooReady0[5] = 1;
        bambooReady0[7] = 2;
        // bambooReady1 has 43 steps: 1s and 2s separated by zero pauses through steps 0 to 21,
        // then twenty-one steps of 5.
        byte[] bambooReady1 = new byte[43];
        bambooReady1[1] = 1;
        bambooReady1[3] = 2;
        bambooReady1[8] = 1;
        bambooReady1[10] = 2;
        bambooReady1[12] = 1;
        bambooReady1[14] = 2;
        bambooReady1[19] = 1;
        bambooReady1[21] = 2;
        bambooReady1[22] = 5;
        bambooReady1[23] = 5;
        bambooReady1[24] = 5;
        bambooReady1[25] = 5;
        bambooReady1[26] = 5;
        bambooReady1[27] = 5;
        bambooReady1[28] = 5;
        bambooReady1[29] = 5;
        bambooReady1[30] = 5;
        bambooReady1[31] = 5;
        bambooReady1[32] = 5;
        bambooReady1[33] = 5;
        bambooReady1[34] = 5;
        bambooReady1[35] = 5;
        bambooReady1[36] = 5;
        bambooReady1[37] = 5;
        bambooReady1[38] = 5;
        bambooReady1[39] = 5;
        bambooReady1[40] = 5;
        bambooReady1[41] = 5;
        bambooReady1[42] = 5;
        byte[][] bambooReady = new byte[2][];
        bambooReady[0] = bambooReady0;
        bambooReady[1] = bambooReady1;

        // Kinds 7, 9 and 11 get one {0} group and ChiLi gets one {5} group, so only group 0 is
        // valid for these four kinds.
        ReadyForAttack = new byte[][][]{tomatoReady, potatoReady, onionReady, pumpkinReady, garlicReady, nutReady, peasReady, new byte[][]{new byte[1]}, new byte[][]{{5}}, new byte[][]{new byte[1]}, nutBulletReady, new byte[][]{new byte[1]}, bambooReady};
        // new byte[1] gives the bullet kinds 7, 9 and 11 the row {0}.
        AttackReady = new byte[][]{{3}, {4}, {5}, {5}, {5}, {5}, {3}, new byte[1], {5, 6}, new byte[1], {5}, new byte[1], {6}};
        // Peas {4, 5} and ChiLi {5, 6} are the two-frame rows, and ChiLiHyperBullet {0, 1, 2} is
        // the only row with three frames.
        Attack = new byte[][]{new byte[]{7, 8, 9, 10}, new byte[]{6, 7, 8, 9}, new byte[]{8, 9, 10, 11}, new byte[]{8, 9, 10, 11}, new byte[]{8, 9, 10, 11}, new byte[]{8, 9, 10, 11}, new byte[]{4, 5}, new byte[]{0, 1, 2, 3}, new byte[]{5, 6}, new byte[]{0, 1, 2, 3}, new byte[]{8, 9, 10, 11}, new byte[]{0, 1, 2}, new byte[]{6, 7, 8, 9}};

        Reloadtime = new float[]{0, 30, 20, 8, 12, 10, 5, 0, 15, 0, 0, 0, 0.5f};
        // HyperData and HyperFireData have lengths 10 and 4, so a kind number used as their index
        // would overrun them for several kinds.
        HyperData = new float[]{0, 1, 2, 3, 4, -1, -2, -3, -4, -5};
        HyperFireData = new float[]{0, 1, 2, 3};
        // new int[1] zero-fills, so every row except Peas and ChiLi holds 0.
        Disappear = new int[][]{new int[1], new int[1], new int[1], new int[1], new int[1], new int[1], new int[]{5}, new int[1], new int[]{5}, new int[1], new int[1], new int[1], new int[1]};
    }

    /**
     * All members are static; an instance holds no state, and the tables do not depend on whether
     * any instance exists.
     */
    public PlayerData() {
        super();
    }

    /**
     * Maps a kind number to the 1 to 8 numbering: Pumpkins 1, Onions 2, ChiLi 3, Garlic 4,
     * Potatoes 5, Peas 6, Nut 7, Bamboo 8; for example convertselect(3) returns 1.
     */
    public static int convertselect(int type) {
        // Left at 0 for Tomatoes, for kinds 7, 9, 10 and 11, and for any number outside 0 to 12,
        // so a result of 0 means the input was none of the eight listed kinds.
        int val = 0;
        switch(type) {
            case Pumpkins: {
                val = 1;
                break;
            }
            case Onions: {
                val = 2;
                break;
            }
            case Potatoes: {
                val = 5;
                break;
            }
            case Garlic: {
                val = 4;
                break;
            }
            case Nut: {
                val = 7;
                break;
            }
            case Peas: {
                val = 6;
                break;
            }
            case ChiLi: {
                val = 3;
                break;
            }
            case Bamboo: {
                val = 8;
                break;
            }
        }

        return val;
    }

    /**
     * Reverses convertselect for 1 to 8: convertPlayerData(convertselect(k)) gives back k for
     * those eight kinds, e.g. 8 maps back to Bamboo, 12.
     */
    public static int convertPlayerData(int type) {
        // A default of 0 equals Tomatoes, so an input outside 1 to 8 yields the same result as
        // Tomatoes; the round trip also turns every bullet kind into 0.
        int val = 0;
        switch(type) {
            case 1: {
                val = Pumpkins;
                break;
            }
            case 2: {
                val = Onions;
                break;
            }
            case 3: {
                val = ChiLi;
                break;
            }
            case 4: {
                val = Garlic;
                break;
            }
            case 5: {
                val = Potatoes;
                break;
            }
            case 6: {
                val = Peas;
                break;
            }
            case 7: {
                val = Nut;
                break;
            }
            case 8: {
                val = Bamboo;
                break;
            }
        }

        return val;
    }
}
