/*
 * Builds the game's obstacle layouts as static nested PatternFactory classes. Each generate(yInit,
 * a, b) turns flat integer outlines into ShapeGroups through MathUtils.pointsFromArray, sometimes
 * mirroring them first with MathUtils.flipYPoints about 2188, and places the groups at heights
 * measured from yInit. The palettes a and b are mixed with ColorPalette.WHITE in an array that has
 * one entry per outline, in outline order. Most layouts are static. Some override update so that
 * groups slide in once the Player comes near, bounce between x limits or react to overlap with
 * another group. Several set a start angle from the Player's bounceSpeed, and some moving groups
 * read factory fields such as player, active or another group while they update.
 */
package app.evravex;

import java.util.ArrayList;

/**
 * Holds no state of its own; every layout is a static nested class, so a factory needs no Levels
 * instance, and the layouts that react to the Player take it in their constructor.
 */
public class Levels {

    /**
     * Places two groups built from one three-part outline set and a third built from a different
     * set; second and third are both turned 180 degrees.
     */
    public static class SwirlSet implements PatternFactory {
        /**
         * These fields are overwritten on every generate call, so they refer to the groups of the
         * latest call, while lists returned by earlier calls keep their own groups.
         */
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        /**
         * Flat integer coordinate lists that MathUtils.pointsFromArray reads in order. A, B and C
         * make one three-part shape and D, E and F another; TwinSet repeats the first three
         * numbers and DuoSet the last three.
         */
        int[] pointsA = {430, 896, 118, 896, 371, 388, 430, 508};
        int[] pointsB = {430, 896, 430, 508, 473, 595, 473, 896};
        int[] pointsC = {473, 595, 623, 896, 473, 896};
        int[] pointsD = {437, 875, 681, 875, 556, 1073};
        int[] pointsE = {556, 1073, 581, 1115, 733, 875, 681, 875};
        int[] pointsF = {733, 875, 963, 875, 700, 1313, 581, 1115};

        public SwirlSet() {
        }

        /**
         * yInit is the base height added to every y below; a and b are the two palettes that are
         * combined with WHITE.
         */
        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            float size = 3.2f;
            // Palettes a, WHITE and b line up with outlines A, B and C, so the middle part takes
            // WHITE.
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
            };

            second = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC));

            third = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF));

            // Heights are offsets from yInit, so the whole layout shifts with the band it is
            // generated for: in increasing y the order is second at 3.6, first at 8 and third at
            // 14.
            first.position = new Vector2(2.4f, 8 + yInit);
            second.position = new Vector2(7.6f, 3.6f + yInit);
            // Second reuses first's outline but is turned 180 degrees and sits at x 7.6 against
            // first's 2.4; the two x values sum to 10, so second mirrors first across the middle.
            second.angle = 180;
            // Third's x of 5.468 puts it near the middle, above the other two.
            third.position = new Vector2(5.468f, yInit + 14);
            third.angle = 180;
            ArrayList<ShapeGroup> s = new ArrayList<>();
            s.add(first);
            s.add(second);
            s.add(third);
            return s;
        }
    }

    /**
     * Builds four groups from two outline sets, each set used once flipped with flipYPoints and
     * once as is; the flipped copies go on the left and the unflipped ones, turned 180, on the
     * right.
     */
    public static class FlowerSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;

        /**
         * Long runs of closely spaced coordinates trace curved edges; A, B and C form one shape
         * and D, E and F another.
         */
        int[] pointsA = {0, 438, 360, 583, 359, 585, 358, 587, 356, 593, 355, 596, 354, 599, 352, 604, 351, 607, 348, 616, 345, 625, 342, 634, 339, 644, 336, 655, 335, 660, 334, 664, 332, 672, 331, 676, 330, 682, 329, 687, 327, 699, 325, 711, 323, 721, 322, 728, 321, 737, 320, 748, 319, 761, 319, 776, 0, 904};
        int[] pointsB = {401, 598, 360, 582, 358, 588, 356, 593, 354, 599, 352, 604, 350, 609, 348, 615, 345, 624, 343, 631, 341, 638, 340, 641, 338, 648, 335, 659, 333, 668, 330, 681, 328, 690, 326, 701, 324, 713, 322, 728, 321, 737, 320, 748, 319, 777, 364, 758, 365, 746, 366, 736, 367, 729, 368, 721, 369, 715, 370, 709, 371, 702, 373, 692, 375, 683, 378, 671, 380, 663, 382, 656, 385, 645, 387, 638, 389, 631, 392, 624, 394, 617, 397, 609, 399, 604};
        int[] pointsC = {401, 598, 582, 671, 364, 758, 365, 747, 366, 737, 368, 722, 372, 697, 374, 687, 377, 675, 384, 649, 386, 641, 389, 632, 393, 621, 395, 614 };
        int[] pointsD = {397, 509, 1, 350, 583, 117, 583, 319, 577, 322, 571, 326, 562, 332, 555, 337, 548, 342, 538, 350, 530, 356, 521, 364, 511, 373, 499, 384, 489, 393, 478, 404, 467, 415, 456, 427, 446, 439, 437, 450, 430, 460, 422, 472, 415, 481, 406, 495};
        int[] pointsE = {397, 509, 438, 525, 442, 520, 449, 509, 457, 497, 466, 485, 474, 474, 485, 460, 496, 448, 506, 437, 521, 423, 530, 414, 544, 401, 558, 390, 570, 381, 583, 372, 583, 319, 577, 322, 563, 331, 544, 345, 528, 358, 511, 372, 493, 388, 469, 412, 448, 437, 434, 454, 421, 472, 411, 487};
        int[] pointsF = {438, 525, 583, 583, 583, 372, 555, 392, 539, 405, 524, 420, 506, 437, 488, 457, 476, 471, 470, 479, 463, 489, 454, 501, 446, 513};

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            // Every outline of a flipped group is flipped with the same 2188, as in every other
            // flipped group in this file.
            first = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsA), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsB), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsC), 2188)) {
            };

            second = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsD), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsE), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsF), 2188)) {
            };
            third = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF)) {
            };
            fourth = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
            };

            // First and second take the left side, at 3.8 and 5.2 above yInit; the right-hand pair
            // below uses the same heights.
            first.position = new Vector2(1.91f, 3.8f + yInit);
            second.position = new Vector2(2.686f, yInit + 5.2f);
            // third and fourth keep the unflipped outlines; turned 180 degrees at 10 - x they
            // mirror second and first across the middle.
            third.position = new Vector2(7.314f, yInit + 5.2f);
            third.setAngle(180f);
            fourth.position = new Vector2(8.09f, 3.8f + yInit);
            fourth.setAngle(180f);
            group.add(first);
            group.add(second);
            group.add(third);
            group.add(fourth);
            return group;
        }
    }

    /**
     * Places two copies of one five-part outline, turned 162.9 and 342.6 degrees, which are 179.7
     * apart, at x 6.5 and 3.5 and 4.5 apart in height.
     */
    public static class ArcSet implements PatternFactory {
        public ArcSet() {

        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> s = new ArrayList<>();

            // The outlines are local array literals, so new arrays are made on each call.
            int[] pointsA = {603, 1655, 346, 1574, 501, 1080, 673, 986, 517, 1485};
            int[] pointsB = {517, 1485, 576, 1503, 661, 1673, 603, 1655};
            int[] pointsC = {661, 1673, 805, 1718, 845, 1588, 576, 1503};
            int[] pointsD = {501, 1080, 519, 1021, 654, 947, 683, 956, 673, 986};
            int[] pointsE = {519, 1021, 552, 915, 654, 947};

            // Palettes b, WHITE, a, WHITE and a line up with outlines A to E: A takes b, B and D
            // take WHITE, and C and E take a.
            ShapeGroup first = new ShapeGroup(5, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {
            };

            ShapeGroup second = new ShapeGroup(5, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {
            };

            ShapeGroup third = new ShapeGroup(5, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {
            };

            // First goes right of centre at 6.5 and 5.6 above yInit; second goes left at 3.5 and
            // 10.1 above.
            first.setPosition(6.5f, yInit + 5.6f);
            first.setAngle(162.9f);
            second.setPosition(3.5f, yInit + 10.1f);
            second.setAngle(342.6f);
            s.add(first);
            s.add(second);
            return s;
        }
    }

    /**
     * Six copies of one three-part bar start far outside the 0 to 10 x range used elsewhere, three
     * to the right and three to the left. Each slides horizontally to a fixed stop once the Player
     * comes within 12 below it; placing and aiming a bar happens on its first update, not in
     * generate.
     */
    public static class OrbitSet implements PatternFactory {
        /**
         * Read by every bar on every update to decide when that bar may start moving.
         */
        Player player;

        public OrbitSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            // The same three outlines serve all six bars; yInit is captured by the anonymous
            // classes, which use it both in their field set-up and in their first-frame placement.
            int[] pointsA = {266, 677, 32, 622, 8, 723, 242, 779};
            int[] pointsB = {242, 779, 284, 789, 308, 687, 266, 677};
            int[] pointsC = {308, 687, 1441, 957, 1417, 1058, 284, 789};

            // Bar one starts 10 to the right of its stop at (5.5, yInit + 3.5) and moves left at 7
            // per unit of delta; it is the only bar with a finished flag.
            ShapeGroup one = new ShapeGroup(8f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                // Set on any frame where the bar does not move, including frames before ready
                // latches, and never set back to false in this code.
                public boolean finished = false;
                // Delays placement and aiming to the first update, so the start position and angle
                // are applied then, not when generate returns.
                boolean firstFrame = true;
                // Velocity per unit of delta, filled on the first frame as a unit vector toward
                // origin scaled to length 7.
                Vector2 heading = new Vector2();
                // The stop point; its y equals the start y set on the first frame, so the path is
                // horizontal.
                Vector2 origin = new Vector2(5.5f, yInit + 3.5f);
                // Latches true once the Player comes near and is never cleared, so the bar keeps
                // moving even if the Player falls back.
                boolean ready = false;

                @Override
                public void update(float delta) {
                    // The base update runs before the first-frame block, so on that frame it comes
                    // before the placement below.
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(-13.42f);
                        // Start (15.5, yInit + 3.5) against the stop (5.5, yInit + 3.5) gives
                        // origin minus position of (-10, 0), pointing along -x. After scaling,
                        // heading is about (-7, 0), so the bar needs about 10 / 7 ≈ 1.43 units of
                        // accumulated delta to arrive.
                        setPosition(15.5f, yInit + 3.5f);
                        // the origin is restored from this copy after the heading is computed
                        Vector2 tmp = new Vector2(origin);
                        // degrees to radians
                        float angle = origin.subtract(position).getAngle() * 0.017453294f;
                        // cos and sin of the angle give a unit vector in the same direction, which
                        // scale then stretches to length 7.
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(7f);
                        firstFrame = false;
                        origin = tmp;
                    }
                    // Compares with the bar's own y, so the trigger fires once the Player is less
                    // than 12 below it; with the bar at yInit + 3.5 that means a Player y above
                    // yInit - 8.5.
                    if (player.position.y + 12 > position.y) {
                        ready = true;
                    }
                    // The bar stops once within 0.2 of origin. Each step is 7 * delta, about 0.117
                    // at a delta of 1/60, which is shorter than the 0.4-wide window, so the bar
                    // lands inside it rather than stepping over it.
                    if (position.distanceTo(origin) > 0.2 && ready) {
                        // heading is fixed after the first frame, so the bar moves at a constant
                        // speed of 7 until the distance test stops it.
                        position.translate(heading.x * delta, heading.y * delta);
                    } else {
                        finished = true;
                    }
                }
            };

            // Same pattern as one without the finished flag. It starts at (20.5, yInit + 6.5), 13
            // right of its stop at (7.5, yInit + 6.5), a run of about 13 / 7 ≈ 1.86 units of
            // delta.
            ShapeGroup two = new ShapeGroup(8f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 origin = new Vector2(7.5f, yInit + 6.5f);
                boolean ready = false;

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(-13.42f);
                        setPosition(20.5f, yInit + 6.5f);
                        Vector2 tmp = new Vector2(origin);
                        float angle = origin.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(7f);
                        firstFrame = false;
                        origin = tmp;
                    }
                    if (player.position.y + 12 > position.y) {
                        ready = true;
                    }
                    if (position.distanceTo(origin) > 0.2 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }

                }
            };

            // Starts at (25.5, yInit + 9.5) and stops at (9.5, yInit + 9.5), a 16-unit run of
            // about 2.29 units of delta at speed 7.
            ShapeGroup three = new ShapeGroup(8f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 origin = new Vector2(9.5f, yInit + 9.5f);
                boolean ready = false;

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(-13.42f);
                        setPosition(25.5f, yInit + 9.5f);
                        Vector2 tmp = new Vector2(origin);
                        float angle = origin.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(7f);
                        firstFrame = false;
                        origin = tmp;
                    }
                    if (player.position.y + 12 > position.y) {
                        ready = true;
                    }
                    if (position.distanceTo(origin) > 0.2 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }

                }
            };
            // First of the left-hand bars. It starts at (-9.5, yInit + 12.5), so origin minus
            // position is (9.7, 0) and heading is about (7, 0), moving right.
            ShapeGroup four = new ShapeGroup(8f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 origin = new Vector2(0.2f, yInit + 12.5f);
                boolean ready = false;


                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        // -193 is 179.58 degrees from the right-hand bars' -13.42, turning the
                        // same outline about half a turn the other way.
                        setAngle(-193f);
                        setPosition(-9.5f, yInit + 12.5f);
                        Vector2 tmp = new Vector2(origin);
                        float angle = origin.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(7f);
                        firstFrame = false;
                        origin = tmp;
                    }
                    if (player.position.y + 12 > position.y) {
                        ready = true;
                    }
                    // This bar uses a 0.1 stop window instead of 0.2. At speed 7 each step must
                    // stay under the 0.2 window width, so delta must be under about 0.0286, for
                    // the bar to land inside it.
                    if (position.distanceTo(origin) > 0.1f && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }

                }
            };

            // Starts at (-10.5, yInit + 15.5) and stops at (2.5, yInit + 15.5), 13 to the right,
            // the same run length as two.
            ShapeGroup five = new ShapeGroup(8f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 origin = new Vector2(2.5f, yInit + 15.5f);
                boolean ready = false;


                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(-193f);
                        setPosition(-10.5f, yInit + 15.5f);
                        Vector2 tmp = new Vector2(origin);
                        float angle = origin.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(7f);
                        firstFrame = false;
                        origin = tmp;
                    }
                    if (player.position.y + 12 > position.y) {
                        ready = true;
                    }
                    if (position.distanceTo(origin) > 0.2 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }

                }
            };

            // Starts at (-11.5, yInit + 18.5) and stops at (4.5, yInit + 18.5), 16 to the right,
            // the same run length as three.
            ShapeGroup six = new ShapeGroup(8f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 origin = new Vector2(4.5f, yInit + 18.5f);
                boolean ready = false;


                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(-193f);
                        setPosition(-11.5f, yInit + 18.5f);
                        Vector2 tmp = new Vector2(origin);
                        float angle = origin.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(7f);
                        firstFrame = false;
                        origin = tmp;
                    }
                    if (player.position.y + 12 > position.y) {
                        ready = true;
                    }
                    if (position.distanceTo(origin) > 0.2 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }

                }
            };

            // Bars are listed in increasing y, from 3.5 up to 18.5 above yInit in steps of 3.
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(one);
            group.add(two);
            group.add(three);
            group.add(four);
            group.add(five);
            group.add(six);
            return group;
        }
    }

    /**
     * Stacks one three-part shape above a copy of itself flipped with flipYPoints; both sit at x
     * 4.62, with the flipped one 1.8 lower in y.
     */
    public static class DuoSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;

        int[] pointsA = {437, 875, 681, 875, 556, 1073};
        int[] pointsB = {556, 1073, 581, 1115, 733, 875, 681, 875};
        int[] pointsC = {733, 875, 963, 875, 700, 1313, 581, 1115};

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {

            // 3.1 here, against 3.2 for the same outline numbers in SwirlSet.
            float size = 3.1f;
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };

            second = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsA), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsB), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsC), 2188)) {

            };

            first.setPosition(4.62f, 6.8f + yInit);
            second.setPosition(4.62f, yInit + 5);
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Four copies of one three-part shape, each given a spin, a start angle from the Player's
     * timing and a scale. Three keep their place, and the fourth also moves right once the Player
     * nears it.
     */
    public static class FanSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;

        int[] pointsB = {810, 1047, 951, 1069, 937, 1160, 796, 1139};
        int[] pointsC = {810, 1047, 767, 1041, 753, 1132, 796, 1139};
        int[] pointsD = {796, 856, 704, 842, 675, 1027, 492, 999, 478, 1090, 661, 1118, 633, 1302, 725, 1316};

        float size = 3f;
        /**
         * Used in generate for the start angles and by fourth on every update.
         */
        Player player;

        public FanSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {

            first = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {
            };
            second = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {
            };
            third = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {
            };
            // Fourth adds sideways motion on top of the spin that the other three groups also get.
            fourth = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {
                // Latches: once set, fourth keeps moving right whatever the Player does later.
                boolean active = false;
                @Override
                public void update(float delta) {
                    super.update(delta);
                    if(player.position.y > position.y - 4){
                        active = true;
                    }
                    if(active){
                        // Moves right at 2 per unit of delta and changes only x.
                        position.x +=delta*2;
                    }
                }
            };

            first.setPosition(2.473f,4+yInit);
            first.angularVelocity = -30;
            // dt is the vertical gap from the Player to the group divided by bounceSpeed, and the
            // start angle is chosen so that start + angularVelocity * dt equals the target -20.
            // For a gap of 6 and a bounceSpeed of 3, dt is 2 and the start is -20 - (-30 * 2) =
            // 40. It uses the Player's position when generate runs, and bounceSpeed must be
            // non-zero.
            float dt = (first.position.y - player.position.y) / player.bounceSpeed;
            first.setAngle(-20f-first.angularVelocity*dt);
            second.setPosition(7.5f,yInit+7.5f);
            second.angularVelocity = 30f;
            dt = (second.position.y - player.position.y) / player.bounceSpeed;
            // Second spins the other way at +30 toward 206; the gap is measured again because each
            // group sits at a different height.
            second.setAngle(206f-second.angularVelocity*dt);
            third.setPosition(2.5f,11f+yInit);
            third.angularVelocity = -30;
            dt = (third.position.y - player.position.y) / player.bounceSpeed;
            // Third and fourth repeat first's -30 spin and -20 target, each from its own gap.
            third.setAngle(-20f-third.angularVelocity*dt);
            fourth.setPosition(1.5f,yInit+15.5f);
            fourth.angularVelocity = -30;
            dt = (fourth.position.y - player.position.y) / player.bounceSpeed;
            fourth.setAngle(-20f-fourth.angularVelocity*dt);
            // Scaling comes after positions and angles are set and uses the same 0.139 and 0 for
            // all four groups.
            MathUtils.scaleShapes(first,0.139f,0);
            MathUtils.scaleShapes(second,0.139f,0);
            MathUtils.scaleShapes(third,0.139f,0);
            MathUtils.scaleShapes(fourth,0.139f,0);

            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            group.add(third);
            group.add(fourth);
            return group;
        }
    }

    /**
     * Four groups slide diagonally in from the sides to fixed stops at speed 3 once the Player is
     * within 11 below them. First and third use outlines A to C from the right, second and fourth
     * use D to F from the left, and each pair mirrors about x = 5 to within 0.001.
     */
    public static class GearSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;
        Player player;


        int[] pointsA = {591, 1029, 0, 438, 88, 350, 591, 854};
        int[] pointsB = {591, 854, 634, 897, 634, 1072, 591, 1029};
        int[] pointsC = {634, 897, 787, 1051, 699, 1138, 634, 1072};

        int[] pointsD = {680, 1400, 833, 1248, 833, 1423, 768, 1488};
        int[] pointsE = {833, 1248, 877, 1203, 877, 1379, 833, 1423};
        int[] pointsF = {877, 1379, 1468, 787, 1380, 700, 877, 1203};

        /**
         * Trigger distance shared by all four groups: a group starts once the Player's y exceeds
         * the group's own y minus 11.
         */
        float gap = 11;


        float size = 5f;

        public GearSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {

            // Starts at (11.26, yInit + 9.056) on the first frame and heads for (7.7, yInit + 6).
            // The difference is (-3.56, -3.056), about 4.69 long, so at speed 3 the trip takes
            // about 1.56 units of delta.
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                // Used only to aim heading; the stop test below builds the same point afresh
                // instead of reading dest.
                Vector2 dest = new Vector2(7.7f, yInit + 6);
                boolean ready = false;

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        // All four groups turn to 180 on the first frame; as in OrbitSet, placing
                        // and aiming wait for the first update.
                        setAngle(180f);
                        setPosition(11.26f, yInit + 9.056f);
                        // degrees to radians
                        float angle = dest.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(3f);
                        firstFrame = false;
                    }
                    // position.y changes as the group moves down, but ready latches, so the group
                    // does not stop when the Player falls behind the moving line.
                    if (player.position.y > position.y - gap) {
                        ready = true;
                    }
                    // A group moves only while all three tests hold: x not exactly 0, more than
                    // 0.1 from the stop, and ready. Steps are 3 * delta, about 0.05 at a delta of
                    // 1/60, well under the 0.2 window width.
                    if (position.getX() != 0 && position.distanceTo(new Vector2(7.7f, yInit + 6)) > 0.1 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }
                }
            };


            // Mirror of first from the left. It starts at (-1.261, yInit + 13.056) and stops at
            // (2.3, yInit + 10), a difference of (3.561, -3.056), and takes palettes in b, WHITE,
            // a order.
            second = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 dest = new Vector2(2.3f, yInit + 10f);
                boolean ready = false;


                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(180f);
                        setPosition(-1.261f, yInit + 13.056f);
                        float angle = dest.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(3f);
                        firstFrame = false;
                    }
                    if (player.position.y > position.y - gap) {
                        ready = true;
                    }
                    // Uses the two-float distanceTo with the same point as dest.
                    if (position.getX() != 0 && position.distanceTo(2.3f, yInit + 10) > 0.1 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }
                }
            };

            // Same as first, 8 higher: start (11.26, yInit + 17.056), stop (7.7, yInit + 14).
            third = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 dest = new Vector2(7.7f, yInit + 14);
                boolean ready = false;


                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(180f);
                        setPosition(11.26f, yInit + 17.056f);
                        float angle = dest.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(3f);
                        firstFrame = false;
                    }
                    if (player.position.y > position.y - gap) {
                        ready = true;
                    }
                    if (position.getX() != 0 && position.distanceTo(new Vector2(7.7f, yInit + 14)) > 0.1 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }
                }
            };

            // Same as second, 8 higher: start (-1.261, yInit + 21.056), stop (2.3, yInit + 18).
            fourth = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF)) {
                boolean firstFrame = true;
                Vector2 heading = new Vector2();
                Vector2 dest = new Vector2(2.3f, yInit + 18f);
                boolean ready = false;


                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        setAngle(180f);
                        setPosition(-1.261f, yInit + 21.056f);
                        float angle = dest.subtract(position).getAngle() * 0.017453294f;
                        heading = new Vector2((float) Math.cos(angle), (float) Math.sin(angle));
                        heading.scale(3f);
                        firstFrame = false;
                    }
                    if (player.position.y > position.y - gap) {
                        ready = true;
                    }
                    if (position.getX() != 0 && position.distanceTo(2.3f, yInit + 18) > 0.1 && ready) {
                        position.translate(heading.x * delta, heading.y * delta);
                    }
                }
            };

            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            group.add(third);
            group.add(fourth);
            return group;
        }

    }

    /**
     * Two small blocks slide along tilted bars while the Player is near and fall when they leave
     * the bar. Second checks against first and moves right at 5; fourth checks against fifth and
     * moves left at 5; the other groups stay where they are placed.
     */
    public static class ChaseSet implements PatternFactory {
        /**
         * The blocks read first and fifth through these fields at update time, so if generate runs
         * again, blocks from the earlier call test against the newer groups.
         */
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;
        ShapeGroup fifth;
        ShapeGroup sixth;
        /**
         * Read by the blocks through the factory on every update; generate sets it true just
         * before returning, and no code here sets it back.
         */
        boolean active = false;


        int[] pointsB = {57, 1838, 368, 1255, 984, 1590, 672, 2173};
        int[] pointsC = {70, 815, 226, 130, 638, 225, 482, 909};
        int[] pointsD = {782, 1459, 1399, 1138, 878, 132, 260, 453};
        int[] pointsE = {59, 1007, 218, 934, 291, 1095, 132, 1168};

        float reach = 2;
        Player player;

        public ChaseSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();

            // Groups first, third, fifth and sixth share outline C and differ only in size: 9.501,
            // 9.501, 15 and 6.
            first = new ShapeGroup(9.501f, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsC)) {

            };

            // A one-part block in palette b that rides first.
            second = new ShapeGroup(1.9f, new ColorPalette[]{b}, MathUtils.pointsFromArray(pointsE)) {
                // Per-block velocity starting at (5, 0). Its y part only ever decreases, by 15 per
                // unit of delta on each frame the block is off the bar, and is never restored, so
                // a block that has left the bar falls ever faster.
                Vector2 velocity = new Vector2(5, 0);

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (active && player.position.y > position.y - 9) {
                        boolean flag = true;
                        // flag stays true only if every part of the block overlaps the bounds of
                        // first's first part; a single miss makes the block fall.
                        for (Obstacle o : shapes) {
                            // Both rectangles add the group's position to each part's bounds
                            // position, treating bounds as relative to the group; the bar side
                            // uses shapes.get(0) only, so the bar needs at least one part.
                            if (!Collision.intersects(new Rect2(o.bounds.position.x+position.x,o.bounds.position.y+position.y, o.bounds.width, o.bounds.height), new Rect2(first.shapes.get(0).bounds.position.x + first.position.x, first.shapes.get(0).bounds.position.y + first.position.y, first.shapes.get(0).bounds.width, first.shapes.get(0).bounds.height))) {
                                flag = false;
                            }
                        }
                        // velocity.y drops by 15 * delta before the move, so a block that has just
                        // left the bar starts sinking on that same frame.
                        if(!flag) {
                            velocity.translate(0, -15*delta);
                        }
                        // The move happens whether or not the block overlaps; while on the bar,
                        // velocity.y keeps its current value, which is 0 until the block has left
                        // the bar once.
                        position.translate(velocity.x * delta, velocity.y * delta);
                    }
                }
            };


            third = new ShapeGroup(9.501f, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsC)) {

            };
            // Counterpart of second on the right, starting at (12.22, yInit + 13.88) and moving
            // left at 5; it tests against fifth, not third.
            fourth = new ShapeGroup(1.9f, new ColorPalette[]{b}, MathUtils.pointsFromArray(pointsE)) {

                Vector2 velocity = new Vector2(-5, 0);

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (active && player.position.y > position.y - 9) {
                        boolean flag = true;
                        for (Obstacle o : shapes) {
                            if (!Collision.intersects(new Rect2(o.bounds.position.x+position.x,o.bounds.position.y+position.y, o.bounds.width, o.bounds.height), new Rect2(fifth.shapes.get(0).bounds.position.x + fifth.position.x, fifth.shapes.get(0).bounds.position.y + fifth.position.y, fifth.shapes.get(0).bounds.width, fifth.shapes.get(0).bounds.height))) {
                                flag = false;
                            }
                        }
                        // Both branches end in the same move; they differ only in the velocity
                        // change and the console line.
                        if(flag) {
                            position.translate(velocity.x * delta, velocity.y * delta);
                            // Prints on every frame that the whole block overlaps fifth, which can
                            // mean many lines per second.
                            System.out.println("collision");
                        } else {
                            velocity.translate(0, -15*delta);
                            position.translate(velocity.x * delta, velocity.y * delta);
                        }
                    }
                }
            };


            // Fifth is the largest bar, at size 15, on the right at 6.482 above yInit.
            fifth = new ShapeGroup(15, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsC)) {

            };

            sixth = new ShapeGroup(6, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsC)) {

            };


            // All bars sit at -13 degrees and both blocks at 24. The left bars first and third are
            // near x -1.8; the right bars fifth and sixth are at 13.311 and 10.899.
            first.setPosition(-1.824f, 4.296f + yInit);
            first.setAngle(-13);
            second.setPosition(-2.2f, 9.22f + yInit);
            second.setAngle(24);
            third.setPosition(-1.817f, 14.861f + yInit);
            third.setAngle(-13);
            fourth.setAngle(24);
            fourth.setPosition(12.22f, 13.88f + yInit);
            fifth.setPosition(13.311f, 6.482f + yInit);
            fifth.setAngle(-13);
            sixth.setPosition(10.899f, yInit + 17.988f);
            sixth.setAngle(-13);

            // Set before the list is returned so the blocks can move from their first update; as a
            // field, it also stays true for every later call.
            active = true;
            // The list order is second, first, fourth, third, fifth, sixth, not the order of
            // creation.
            group.add(second);
            group.add(first);
            group.add(fourth);
            group.add(third);
            group.add(fifth);
            group.add(sixth);

            return group;
        }
    }

    /**
     * Three copies of one three-part outline alternate left, right and left as y grows. The left
     * ones are turned -27.6 degrees and the right one 202.7, 230.3 degrees apart.
     */
    public static class ZigzagSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;

        int[] pointsA = {93, 420, 254, 501, 254, 839, 93, 920};
        int[] pointsB = {254, 501, 323, 535, 323, 805, 254, 839};
        int[] pointsC = {323, 535, 591, 670, 323, 805};

        float width = 3.4f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(width, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            second = new ShapeGroup(width, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            third = new ShapeGroup(width, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };


            first.setPosition(2.217f, yInit + 4.747f);
            first.setAngle(-27.6f);
            second.setPosition(7.816f, yInit + 9.584f);
            second.setAngle(202.7f);
            third.setPosition(2.288f, yInit + 14.966f);
            third.setAngle(-27.6f);
            group.add(first);
            group.add(second);
            group.add(third);
            return group;
        }
    }

    /**
     * Returns three copies of one three-part outline placed at exactly ZigzagSet's three points,
     * but turned 180, 0 and 180 degrees.
     */
    public static class TriSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;

        int[] pointsA = {358, 363, 329, 311, 240, 482, 70, 575, 238, 665, 329, 834, 358, 781};
        int[] pointsB = {358, 363, 419, 479, 427, 484, 427, 661, 419, 666, 358, 781};
        int[] pointsC = {427, 484, 588, 574, 427, 661};

        float width = 3.65f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            // Palettes b, WHITE and a here, the reverse of ZigzagSet's outer colours.
            first = new ShapeGroup(width, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            second = new ShapeGroup(width, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            third = new ShapeGroup(width, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            fourth = new ShapeGroup(width, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };

            first.setPosition(2.217f, yInit + 4.747f);
            first.setAngle(180f);
            second.setPosition(7.816f, yInit + 9.584f);
            second.setAngle(0);
            third.setPosition(2.288f, yInit + 14.966f);
            third.setAngle(180f);
            group.add(first);
            group.add(second);
            group.add(third);
            return group;
        }

    }

    /**
     * Three copies of one three-part outline climb a zigzag. Back is fixed at 315 degrees; mid and
     * front spin at 20 with start angles set so that they reach 90 and 0 after their dt.
     */
    public static class TripleSet implements PatternFactory {
        Player player;

        public TripleSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            int[] pointsA = {292, 962, 292, 789, 424, 657, 597, 657, 597, 759, 393, 759, 393, 962};
            int[] pointsB = {292, 789, 292, 759, 260, 759, 393, 626, 393, 657, 424, 657};
            int[] pointsC = {260, 759, 88, 759, 88, 657, 292, 657, 292, 452, 393, 452, 393, 626};
            ShapeGroup back = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            ShapeGroup mid = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            ShapeGroup front = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };


            back.setPosition(5, yInit + 4);
            back.setAngle(315);
            mid.setPosition(2.54f, yInit + 9.72f);
            mid.angularVelocity = 20f;
            // Same timing rule as FanSet: start + 20 * dt = 90, where dt is mid's height above the
            // Player over bounceSpeed. A gap of 9.72 with a bounceSpeed of 4.86 gives dt 2 and a
            // start of 50.
            float dt = (mid.position.y - player.position.y) / player.bounceSpeed;
            mid.setAngle(90f-mid.angularVelocity*dt);
            front.setPosition(7.504f, yInit + 14.72f);
            front.angularVelocity = 20f;
            dt = (front.position.y - player.position.y) / player.bounceSpeed;
            // Front aims at 0, so its start is -20 * dt; front sits 5 higher than mid, so its dt
            // and start differ from mid's.
            front.setAngle(0f-front.angularVelocity*dt);

            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(back);
            group.add(mid);
            group.add(front);
            return group;
        }

    }

    /**
     * Six one-part triangles in palette b, set in rows of three, two and one as y grows; no angles
     * are set.
     */
    public static class StarSet implements PatternFactory{
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;
        ShapeGroup fifth;
        ShapeGroup sixth;

        /**
         * One triangle outline, 120 wide and 120 tall in outline units.
         */
        int[] pointsG = {480, 780, 540, 900, 420, 900};

        float width = 1.8f;
        public StarSet() {

        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            first = new ShapeGroup(width,new ColorPalette[]{b},MathUtils.pointsFromArray(pointsG)){

            };
            second = new ShapeGroup(width,new ColorPalette[]{b},MathUtils.pointsFromArray(pointsG)){

            };
            third = new ShapeGroup(width,new ColorPalette[]{b},MathUtils.pointsFromArray(pointsG)){

            };
            fourth = new ShapeGroup(width,new ColorPalette[]{b},MathUtils.pointsFromArray(pointsG)){

            };
            fifth = new ShapeGroup(width,new ColorPalette[]{b},MathUtils.pointsFromArray(pointsG)){

            };
            sixth = new ShapeGroup(width,new ColorPalette[]{b},MathUtils.pointsFromArray(pointsG)){

            };
            ArrayList<ShapeGroup> group = new ArrayList<>();
            // Rows sit at 6.89, 9.477 and 11.233 above yInit. The second row's x values 2.507 and
            // 6.989 fall between the first row's, and the last at 4.742 falls between those two.
            first.setPosition(1.721f,6.89f+yInit);
            second.setPosition(4.5892f,6.89f+yInit);
            third.setPosition(7.53f,6.89f+yInit);
            fourth.setPosition(2.507f,9.477f+yInit);
            fifth.setPosition(6.989f,9.477f+yInit);
            sixth.setPosition(4.742f,yInit+11.233f);


            group.add(first);
            group.add(second);
            group.add(third);
            group.add(fourth);
            group.add(fifth);
            group.add(sixth);
            return group;
        }
    }

    /**
     * Two copies of one four-part outline, placed with moveTo rather than setPosition and turned
     * -47.9 and 134.39 degrees.
     */
    public static class PairSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        int[] pointsA = {1061, 942, 1061, 971, 949, 1078, 949, 1046, 921, 1045, 1031, 940};
        int[] pointsB = {1061, 971, 1067, 1495, 542, 1469, 644, 1371, 953, 1388, 949, 1078};
        int[] pointsC = {542, 1469, 513, 1467, 513, 1437, 612, 1342, 612, 1370, 644, 1371};
        int[] pointsD = {1031, 940, 921, 1045, 608, 1029, 612, 1342, 513, 1437, 508, 914};

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            // Outlines A and C take WHITE, B takes a and D takes b.
            first = new ShapeGroup(3.2f, new ColorPalette[]{ColorPalette.WHITE, a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {

            };
            first.moveTo(new Vector2(5f, yInit + 5f));
            first.setAngle(-47.9f);
            // Second overrides update only to call super, so it behaves like the empty anonymous
            // subclasses elsewhere.
            second = new ShapeGroup(3.2f, new ColorPalette[]{ColorPalette.WHITE, a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {
                @Override
                public void update(float delta) {
                    super.update(delta);
                }
            };
            second.moveTo(new Vector2(2.22f, yInit + 12.94f));
            second.setAngle(134.39f);
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Two copies of a four-part outline, both at x 4.789 and 10.5 apart in height, both spinning
     * at 15 with start angles aimed at 112 and -68.22.
     */
    public static class LoopSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        int[] pointsA = {364, 99, 809, 287, 657, 352, 428, 255, 331, 484, 176, 541};
        int[] pointsB = {331, 484, 312, 531, 356, 550, 204, 605, 157, 585, 176, 541};
        int[] pointsC = {356, 550, 588, 648, 686, 416, 830, 354, 644, 792, 204, 605};
        int[] pointsD = {851, 305, 809, 287, 657, 352, 704, 372, 686, 416, 830, 354};
        float size = 5.5f;
        Player player;

        public LoopSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {

            };
            first.setPosition(4.789f, 7.499f + yInit);
            first.setAngle(-68.22f);
            first.angularVelocity = 15f;
            float dt = (first.position.y - player.position.y) / player.bounceSpeed;
            // This call sets the angle that remains, start = 112 - 15 * dt; for a dt of 2 the
            // start is 82.
            first.setAngle(112f - first.angularVelocity * dt);
            second.setPosition(4.789f, yInit + 18f);
            second.setAngle(-68.22f);
            second.angularVelocity = 15f;
            dt = (second.position.y - player.position.y) / player.bounceSpeed;
            // Second aims at -68.22; the two targets, 112 and -68.22, are 180.22 degrees apart.
            second.setAngle(-68.22f - second.angularVelocity * dt);
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Places three copies of one three-part outline in increasing y at 2.734, 10 and 17 above
     * yInit, turned -17.7, -58.85 and 206.7 degrees.
     */
    public static class FrameSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;
        int[] pointsA = {606, 300, 713, 334, 621, 620, 515, 585};
        int[] pointsB = {713, 334, 780, 356, 688, 641, 621, 620};
        int[] pointsC = {780, 356, 892, 392, 800, 677, 688, 641};
        float size = 3.2f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            third = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            fourth = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            first.setPosition(4.92f, 2.734f + yInit);
            first.setAngle(-17.7f);
            second.setPosition(2.46f, 10f + yInit);
            second.setAngle(-58.85f);
            third.setPosition(4.97f, yInit + 17f);
            third.setAngle(206.7f);
            group.add(first);
            group.add(second);
            group.add(third);
            return group;
        }
    }

    /**
     * Two copies of the outline that SwirlSet uses for its first and second groups, turned 221 and
     * 40 degrees (181 apart), at (7.1, yInit + 5.39) and (3, yInit + 13).
     */
    public static class TwinSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        int[] pointsA = {430, 896, 118, 896, 371, 388, 430, 508};
        int[] pointsB = {430, 896, 430, 508, 473, 595, 473, 896};
        int[] pointsC = {473, 595, 623, 896, 473, 896};
        float size = 3.2f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            first.setPosition(7.1f, 5.39f + yInit);
            first.setAngle(221f);
            second.setPosition(3f, yInit + 13f);
            second.setAngle(40f);
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * A five-part column outline placed once as is at x 1.816 and once flipped with flipYPoints
     * and turned 180 at x 8.2.
     */
    public static class DiamondSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        /**
         * The outline spans y from 0 to 2159 in outline units, with A at the high end and E
         * reaching 0.
         */
        int[] pointsA = {146, 2159, 146, 1583, 358, 1795, 358, 2159};
        int[] pointsB = {146, 1583, 146, 1510, 358, 1722, 358, 1795};
        int[] pointsC = {358, 1722, 146, 1510, 146, 415, 358, 203};
        int[] pointsD = {146, 415, 146, 343, 358, 131, 358, 203};
        int[] pointsE = {146, 343, 146, 0, 358, 0, 358, 131};
        float size = 10f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            // Palettes a, WHITE, b, WHITE and a make the colours symmetric around the middle part
            // C.
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b, ColorPalette.WHITE, a}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsA), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsB), 2188),
                    MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsC), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsD), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsE), 2188)) {

            };
            // First gets no setAngle call, so it keeps the angle ShapeGroup starts with.
            first.setPosition(1.8159087f, 6.8364553f + yInit);
            second.setPosition(8.2f, yInit + 20f);
            second.setAngle(180f);
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Three three-part bars alternate left, right and left as y grows, each paired with a one-part
     * spike on the opposite side at about its height, plus two spikes on the bottom row.
     */
    public static class EightSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup spikeOne;
        ShapeGroup spikeTwo;
        ShapeGroup spikeThree;
        ShapeGroup spikeFour;
        ShapeGroup spikeFive;
        int[] pointsA = {549, 1052, 317, 860, 175, 1304, 475, 1283};
        int[] pointsB = {549, 1052, 584, 1081, 521, 1279, 475, 1283};
        int[] pointsC = {584, 1081, 800, 1259, 521, 1279};
        /**
         * The spike outline is a triangle with two points at x 13 and one at x 594.
         */
        int[] pointsD = {13, 409, 594, 642, 13, 875};
        float spikeSize = 2.971718f;
        float size = 3.2f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            third = new ShapeGroup(size, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            spikeOne = new ShapeGroup(spikeSize, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsD)) {

            };
            spikeTwo = new ShapeGroup(spikeSize, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsD)) {

            };
            spikeThree = new ShapeGroup(spikeSize, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsD)) {

            };
            spikeFour = new ShapeGroup(spikeSize, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsD)) {

            };
            spikeFive = new ShapeGroup(spikeSize, new ColorPalette[]{a}, MathUtils.pointsFromArray(pointsD)) {

            };
            first.setPosition(2.064f, 5.3f + yInit);
            first.setAngle(-17.23f);
            // middleRow is shared by second and spikeFour so the two stay level if it changes.
            float middleRow = 9.5f + yInit;
            second.setPosition(7.908f, middleRow);
            second.setAngle(162.77f);
            third.setPosition(2.064f, 13.731f + yInit);
            third.setAngle(-17.23f);
            // bottomRow holds spikeOne and spikeTwo at 1.83 above yInit, the lowest items in the
            // set.
            float bottomRow = 1.83f + yInit;
            spikeOne.setPosition(1.7f, bottomRow);
            // Left spikes use angle 0 at x 1.7 and right spikes 180 at x 8.3 or 8.307, so the same
            // outline is turned to face each side.
            spikeOne.setAngle(0f);
            spikeTwo.setPosition(8.3f, bottomRow);
            spikeTwo.setAngle(180f);
            spikeThree.setAngle(180f);
            // spikeThree at 5.3468 above yInit matches first's 5.3, as spikeFive's 13.766824
            // matches third's 13.731.
            spikeThree.setPosition(8.307f, 5.3468003f + yInit);
            spikeFour.setPosition(1.7f, middleRow);
            spikeFour.setAngle(0f);
            spikeFive.setPosition(8.3f, yInit + 13.766824f);
            spikeFive.setAngle(180f);
            group.add(first);
            group.add(second);
            group.add(third);
            group.add(spikeOne);
            group.add(spikeTwo);
            group.add(spikeThree);
            group.add(spikeFour);
            group.add(spikeFive);
            return group;
        }
    }

    /**
     * Six groups of one four-part outline, with unflipped and flipped copies alternating: four at
     * full size near the sides and two scaled copies at x 5 higher up.
     */
    public static class ArrowSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;
        ShapeGroup fifth;
        ShapeGroup sixth;
        int[] pointsA = {261, 1063, 215, 1220, 180, 1265, 174, 1203, 219, 1051, 222, 1120};
        int[] pointsB = {174, 1203, 125, 627, 427, 715, 408, 779, 205, 720, 219, 1051};
        int[] pointsC = {469, 727, 570, 757, 215, 1220, 261, 1063, 450, 792};
        int[] pointsD = {427, 715, 469, 727, 450, 792, 408, 779};
        float size = 3.5f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            // Outlines A and D take WHITE, B takes a and C takes b.
            first = new ShapeGroup(size, new ColorPalette[]{ColorPalette.WHITE, a, b, ColorPalette.WHITE}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{ColorPalette.WHITE, a, b, ColorPalette.WHITE}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsA), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsB), 2188),
                    MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsC), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsD), 2188)) {

            };
            third = new ShapeGroup(size, new ColorPalette[]{ColorPalette.WHITE, a, b, ColorPalette.WHITE}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {

            };
            fourth = new ShapeGroup(size, new ColorPalette[]{ColorPalette.WHITE, a, b, ColorPalette.WHITE}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsA), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsB), 2188),
                    MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsC), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsD), 2188)) {

            };
            fifth = new ShapeGroup(3.5f, new ColorPalette[]{ColorPalette.WHITE, a, b, ColorPalette.WHITE}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD)) {

            };
            sixth = new ShapeGroup(size, new ColorPalette[]{ColorPalette.WHITE, a, b, ColorPalette.WHITE}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsA), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsB), 2188),
                    MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsC), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsD), 2188)) {

            };
            // First and second share x 2.6093392 with angles -16.23 and 16, the flipped second
            // 3.89 higher; third and fourth repeat this on the right near x 7.4.
            first.setPosition(2.6093392f, 5.8241916f + yInit);
            first.setAngle(-16.23f);
            second.setPosition(2.6093392f, 9.714955f + yInit);
            second.setAngle(16f);
            third.setPosition(7.4f, 16f + yInit);
            third.setAngle(-196.04f);
            fourth.setPosition(7.390639f, 18.645493f + yInit);
            fourth.setAngle(196.4629f);
            // Fifth and sixth are scaled before their angle and position are set, the reverse of
            // FanSet's order, and both use 0.17752852 and -0.036279805.
            MathUtils.scaleShapes(fifth, 0.17752852f, -0.036279805f);
            MathUtils.scaleShapes(sixth, 0.17752852f, -0.036279805f);
            sixth.setAngle(16.536f);
            // Sixth at 28.56 above yInit is the highest group in this set, 3.78 above fifth.
            sixth.setPosition(5f, 28.56f + yInit);
            fifth.setPosition(5f, yInit + 24.78f);
            fifth.setAngle(-16.849f);
            group.add(first);
            group.add(second);
            group.add(third);
            group.add(fourth);
            group.add(fifth);
            group.add(sixth);
            return group;
        }
    }

    /**
     * Two groups: a three-part shape at size 3.5 turned 73.44 degrees, and a flipped copy of
     * PairSet's four-part outline at the field size 3.2, turned 43.95.
     */
    public static class WingPair implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        int[] pointsA = {551, 764, 1056, 488, 941, 879};
        int[] pointsB = {551, 764, 522, 756, 531, 725, 1035, 450, 1065, 458, 1056, 488};
        int[] pointsC = {531, 725, 646, 335, 1035, 450};
        /**
         * D to G repeat PairSet's A to D numbers exactly.
         */
        int[] pointsD = {1061, 942, 1061, 971, 949, 1078, 949, 1046, 921, 1045, 1031, 940};
        int[] pointsE = {1061, 971, 1067, 1495, 542, 1469, 644, 1371, 953, 1388, 949, 1078};
        int[] pointsF = {542, 1469, 513, 1467, 513, 1437, 612, 1342, 612, 1370, 644, 1371};
        int[] pointsG = {1031, 940, 921, 1045, 608, 1029, 612, 1342, 513, 1437, 508, 914};
        float size = 3.2f;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(3.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            second = new ShapeGroup(size, new ColorPalette[]{ColorPalette.WHITE, a, ColorPalette.WHITE, b}, MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsD), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsE), 2188),
                    MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsF), 2188), MathUtils.flipYPoints(MathUtils.pointsFromArray(pointsG), 2188)) {

            };
            first.setPosition(5f, 6.188f + yInit);
            first.setAngle(73.43753f);
            second.setPosition(7.764f, yInit + 12.91f);
            second.setAngle(43.95f);
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Two bars sweep sideways on their own between x limits 3 apart, at 1 unit of x per unit of
     * delta, in opposite phase: first starts at its right limit heading left, second at its left
     * limit heading right, giving a 6-unit round trip each.
     */
    public static class OscillatorSet implements PatternFactory {
        /**
         * Read by both bars on every update; generate sets it true before returning, and as a
         * field it is shared by every group this factory has returned.
         */
        boolean active = false;

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            int[] pointsA = {549, 1052, 317, 860, 175, 1304, 475, 1283};
            int[] pointsB = {549, 1052, 584, 1081, 521, 1279, 475, 1283};
            int[] pointsC = {584, 1081, 800, 1259, 521, 1279};
            ShapeGroup first = new ShapeGroup(3.69f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                // Always -1 or 1; multiplying by -1 at a limit reverses the sweep.
                float direction = -1f;

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (OscillatorSet.this.active) {
                        // First moves before testing its limits, so it can pass a limit by up to
                        // one step before turning; its limits are 5.398571 and 8.398571.
                        position.x = position.x + direction * delta;
                        if (position.x > 8.398571) {
                            direction *= -1f;
                        }
                        if (position.x < 5.398571f) {
                            direction *= -1f;
                        }
                    }
                }
            };
            ShapeGroup second = new ShapeGroup(3.69f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {
                float direction = 1f;

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (OscillatorSet.this.active) {
                        // Second tests its limits before moving, the reverse of first's order; its
                        // range from 1.6044954 to 4.6044955 is 3 wide. Starting exactly at
                        // 1.6044954, the < test is false, so it does not flip and moves right.
                        if (position.x > 4.6044955f) {
                            direction *= -1f;
                        }
                        if (position.x < 1.6044954f) {
                            direction *= -1f;
                        }
                        position.x = position.x + direction * delta;
                    }
                }
            };
            // The angles -197.752 and -17.751999 are 180 degrees apart, and each bar starts
            // exactly on one of its limits.
            first.setAngle(-197.752f);
            first.setPosition(8.398571f, 5.5f + yInit);
            second.setAngle(-17.751999f);
            second.setPosition(1.6044954f, yInit + 11f);
            active = true;
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Three copies of one three-part outline stacked near the middle, turned 360, 315 and 270
     * degrees, 45 apart step by step.
     */
    public static class TriangleSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        /**
         * SpiralSet uses the same numbers as local arrays.
         */
        int[] pointsD = {278, 1554, 94, 1554, 94, 1123, 525, 1123, 525, 1307};
        int[] pointsE = {340, 1554, 525, 1369, 525, 1307, 278, 1554};
        int[] pointsF = {525, 1554, 525, 1369, 340, 1554};

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            first = new ShapeGroup(2.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF)) {

            };
            second = new ShapeGroup(2.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF)) {

            };
            third = new ShapeGroup(2.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE), MathUtils.pointsFromArray(pointsF)) {

            };
            first.setPosition(5.44f, 5.293f + yInit);
            first.setAngle(360f);
            second.setPosition(4.36f, 7.872f + yInit);
            second.setAngle(315f);
            third.setPosition(5.43f, yInit + 10.471f);
            third.setAngle(270f);
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            group.add(third);
            return group;
        }
    }

    /**
     * Two copies of a five-part outline at (3, yInit + 5) and (7, yInit + 9.5), turned -36.45 and
     * 143.75 degrees, 180.2 apart.
     */
    public static class BallSet implements PatternFactory {
        Player player;

        public BallSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            int[] pointsA = {503, 931, 374, 841, 433, 760, 563, 854};
            int[] pointsB = {433, 760, 398, 734, 338, 815, 374, 841};
            int[] pointsC = {338, 815, 255, 756, 554, 348, 635, 405};
            int[] pointsD = {612, 512, 577, 486, 635, 405, 671, 431};
            int[] pointsE = {671, 431, 802, 523, 742, 606, 612, 512};
            // Palettes b, WHITE, a, WHITE and b, so the two end parts share b and the middle part
            // takes a.
            ShapeGroup first = new ShapeGroup(3.3f, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC),
                    MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            ShapeGroup second = new ShapeGroup(3.3f, new ColorPalette[]{b, ColorPalette.WHITE, a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC),
                    MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            first.setPosition(3f, yInit + 5f);
            first.setAngle(-36.45f);
            second.setPosition(7f, yInit + 9.5f);
            second.setAngle(143.75f);
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            return group;
        }
    }

    /**
     * Same outline and size as TriangleSet, placed as a rising diagonal from x 1.696 to 8.344 with
     * angles 270, 270 and 180.
     */
    public static class SpiralSet implements PatternFactory {
        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            int[] pointsA = {278, 1554, 94, 1554, 94, 1123, 525, 1123, 525, 1307};
            int[] pointsB = {340, 1554, 525, 1369, 525, 1307, 278, 1554};
            int[] pointsC = {525, 1554, 525, 1369, 340, 1554};
            ShapeGroup first = new ShapeGroup(2.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            ShapeGroup second = new ShapeGroup(2.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            ShapeGroup third = new ShapeGroup(2.5f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC)) {

            };
            first.setPosition(1.696f, yInit + 3.716f);
            first.setAngle(270f);
            second.setPosition(5.301f, yInit + 7.952f);
            second.setAngle(270f);
            third.setPosition(8.344f, yInit + 12.5f);
            third.setAngle(180f);
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            group.add(third);
            return group;
        }
    }

    /**
     * Three groups, each from its own three-part outline: third low and fixed, first in the middle
     * with a spin and a scale, second high and fixed.
     */
    public static class TailSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        int[] pointsC = {295, 526, 320, 593, 353, 683, 352, 914, 296, 876, 131, 989, 194, 815, 30, 701, 234, 699};
        int[] pointsD = {352, 685, 360, 700, 397, 700, 396, 945, 351, 916};
        int[] pointsE = {397, 700, 562, 701, 561, 703, 399, 814, 461, 989, 395, 944};
        int[] pointsG = {1066, 1400, 1128, 1444, 1127, 1446, 1024, 1516};
        int[] pointsH = {1080, 1357, 1168, 1418, 1166, 1419, 1128, 1445, 1065, 1400};
        int[] pointsI = {1190, 1052, 1209, 1101, 1254, 1225, 1407, 1226, 1458, 1229, 1295, 1342, 1358, 1516, 1192, 1401, 1168,
                1417, 1082, 1358, 1087, 1340, 1047, 1314, 921, 1227, 921, 1226, 1076, 1225, 1128, 1222};
        int[] pointsK = {787, 524, 678, 350, 481, 391, 607, 255, 498, 80, 689, 160, 815, 24, 805, 214, 828, 224, 827, 230,
                826, 238, 825, 245, 824, 253, 823, 262, 823, 269, 823, 286, 823, 309, 823, 313, 823, 320, 824, 330, 796,
                336};
        int[] pointsL = {828, 224, 827, 231, 826, 237, 825, 244, 824, 251, 823, 257, 823, 264, 823, 301, 823, 310, 823, 316,
                823, 321, 824, 326, 824, 330, 867, 321, 869, 241};
        int[] pointsM = {870, 241, 993, 294, 867, 321, 866, 315, 866, 311, 866, 306, 866, 297, 866, 286, 866, 279, 867, 272,
                867, 265, 868, 257, 869, 249};
        Player player;

        public TailSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            first = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            // Second takes palettes in b, WHITE, a order, reversing the other two.
            second = new ShapeGroup(3.2f, new ColorPalette[]{b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsG), MathUtils.pointsFromArray(pointsH), MathUtils.pointsFromArray(pointsI)) {

            };
            third = new ShapeGroup(3.2f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(pointsK), MathUtils.pointsFromArray(pointsL), MathUtils.pointsFromArray(pointsM)) {

            };
            // Offsets are written as sums: second sits at 14.5 + 1.9 = 16.4 above yInit and first
            // at 9.5 + 1 = 10.5.
            second.setPosition(4.795f, 14.5f + yInit + 1.9f);
            second.setAngle(34.37f);
            first.setPosition(4.93f, 9.5f + yInit + 1f);
            first.angularVelocity = 15f;
            float dt = (first.position.y - player.position.y) / player.bounceSpeed;
            // start = 50 - 15 * dt, from first's height of 10.5 above yInit; dt is computed before
            // scaleShapes is applied.
            first.setAngle(50f - first.angularVelocity * dt);
            third.setPosition(5.3f, yInit + 4.5f);
            third.setAngle(11.97f);
            MathUtils.scaleShapes(first, 0.23f, -0.0495f);
            ArrayList<ShapeGroup> group = new ArrayList<>();
            group.add(first);
            group.add(second);
            group.add(third);
            return group;
        }
    }

    /**
     * A fixed bar and a gate that, on frames when the Player is near, slides along the bar while
     * touching it and drops when not.
     */
    public static class HookSet implements PatternFactory {
        Player player;

        public HookSet(Player player) {
            this.player = player;
        }

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            // Each gate tests against the bar returned alongside it.
            ShapeGroup bar = new ShapeGroup(8f, new ColorPalette[]{a}, MathUtils.pointsFromArray(new int[]{116, 936, 141, 996, 1280, 541, 1256, 480})) {

            };
            // bar is effectively final and captured by gate's update, which reads its position and
            // the bounds of its first part every frame.
            bar.setPosition(0.632f, yInit + 11.52f);
            bar.setAngle(21.72f);
            // Gate is a three-part outline at size 2.15; its position and angle are not set here
            // but on its first update.
            ShapeGroup gate = new ShapeGroup(2.15f, new ColorPalette[]{a, ColorPalette.WHITE, b}, MathUtils.pointsFromArray(new int[]{68, 498, 232, 432, 350, 725, 184, 791}),
                    MathUtils.pointsFromArray(new int[]{232, 432, 287, 411, 405, 703, 350, 725}),
                    MathUtils.pointsFromArray(new int[]{287, 411, 360, 382, 476, 674, 405, 703})) {
                boolean firstFrame = true;

                @Override
                public void update(float delta) {
                    super.update(delta);
                    if (firstFrame) {
                        // Places gate 0.812 to the right of and 1 above bar's (0.632, yInit +
                        // 11.52).
                        position.set(1.444f, yInit + 12.52f);
                        // 382.04 is 22.04 + 360, which is 0.32 degrees more than bar's 21.72.
                        setAngle(382.04f);
                        firstFrame = false;
                    }
                    // The gate moves only on frames where the player is above a line 12 below the
                    // bar. This is checked every frame and does not latch.
                    if (player.position.y > bar.getPosition().y - 12) {
                        // touching becomes true if any gate part overlaps bar's first part, unlike
                        // ChaseSet, which needs every part to overlap.
                        boolean touching = false;
                        for (Obstacle o : shapes) {
                            if (Collision.intersects(new Rect2(o.bounds.position.x + position.x, o.bounds.position.y + position.y, o.bounds.width, o.bounds.height),
                                    new Rect2(bar.shapes.get(0).bounds.position.x + bar.position.x, bar.shapes.get(0).bounds.position.y + bar.position.y, bar.shapes.get(0).bounds.width,
                                    bar.shapes.get(0).bounds.height))) {
                                touching = true;
                            }
                        }
                        // slides sideways while touching the bar, otherwise drops
                        if (touching) {
                            // Moves right at 2 per unit of delta, holding y while touching.
                            position.x = position.x + delta * 2f;
                        } else {
                            // Drops at a constant 14 per unit of delta with no acceleration; on
                            // any frame it touches the bar again, it slides instead.
                            position.y = position.y + delta * -14f;
                        }
                    }
                }
            };
            ArrayList<ShapeGroup> group = new ArrayList<>();
            // Gate is listed before bar.
            group.add(gate);
            group.add(bar);
            return group;
        }
    }

    /**
     * Four copies of a large five-part outline at size 16, all turned 49.05 degrees, alternating
     * left and right as y grows.
     */
    public static class QuadSet implements PatternFactory {
        ShapeGroup first;
        ShapeGroup second;
        ShapeGroup third;
        ShapeGroup fourth;
        int[] pointsA = {140, 3276, 1034, 2247, 1097, 2302, 203, 3330};
        int[] pointsB = {1034, 2247, 1071, 2204, 1134, 2260, 1097, 2302};
        int[] pointsC = {1071, 2204, 1328, 1909, 1391, 1963, 1134, 2260};
        int[] pointsD = {1328, 1909, 1365, 1866, 1428, 1921, 1391, 1963};
        int[] pointsE = {1365, 1866, 2687, 344, 2750, 400, 1428, 1921};

        @Override
        public ArrayList<ShapeGroup> generate(float yInit, ColorPalette a, ColorPalette b) {
            ArrayList<ShapeGroup> group = new ArrayList<>();
            first = new ShapeGroup(16f, new ColorPalette[]{a, ColorPalette.WHITE, b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            second = new ShapeGroup(16f, new ColorPalette[]{a, ColorPalette.WHITE, b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            third = new ShapeGroup(16f, new ColorPalette[]{a, ColorPalette.WHITE, b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            fourth = new ShapeGroup(16f, new ColorPalette[]{a, ColorPalette.WHITE, b, ColorPalette.WHITE, a}, MathUtils.pointsFromArray(pointsA), MathUtils.pointsFromArray(pointsB), MathUtils.pointsFromArray(pointsC), MathUtils.pointsFromArray(pointsD), MathUtils.pointsFromArray(pointsE)) {

            };
            first.setAngle(49.05f);
            // Each height adds 3 to its base, giving rows at 3.995, 7.802, 11.737 and 15.809 above
            // yInit, with gaps of about 3.8 to 4.1.
            first.setPosition(2.469f, 0.995f + yInit + 3f);
            second.setAngle(49.05f);
            second.setPosition(8.28f, 4.802f + yInit + 3f);
            third.setAngle(49.05f);
            third.setPosition(2.4726f, 8.737f + yInit + 3f);
            fourth.setAngle(49.05f);
            fourth.setPosition(7.349f, yInit + 12.809f + 3f);
            group.add(first);
            group.add(second);
            group.add(third);
            group.add(fourth);
            return group;
        }
    }
}
