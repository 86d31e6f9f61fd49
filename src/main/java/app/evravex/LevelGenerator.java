/*
 * Holds a fixed, ordered list of pattern factories and walks it with patternIndex, wrapping to the
 * start after the last one. The first spawnNext call seeds a pattern just above the player and
 * sets the player and line colours. Later calls measure the top of the highest group and, once it
 * falls below player.y + 20, add the next pattern with a ColorCycler pickup above it. Colour pairs
 * come from nextColors, a four-pair cycle whose start is random. The groups and pickups lists
 * belong to the caller and are filled in place.
 */
package app.evravex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Adds one pattern at a time to the shared groups and pickups lists whenever the topmost group
 * ends near the player.
 */
public class LevelGenerator {
    /**
     * Replaced in the constructor by the caller's list.
     */
    ArrayList<ColorCycler> pickups = new ArrayList<>();
    // random obstacles
    Levels.HookSet hookSet;
    Levels.QuadSet quadSet;
    Levels.FlowerSet flowerSet;
    Levels.ZigzagSet zigzagSet;

    Levels.StarSet starSet;
    Levels.ArrowSet arrowSet;
    Levels.LoopSet loopSet;
    Levels.SwirlSet swirlSet;

    Levels.DiamondSet diamondSet;

    Levels.OrbitSet orbitSet;
    Levels.ChaseSet chaseSet;
    Levels.BallSet ballSet;

    Levels.EightSet eightSet;
    Levels.SpiralSet spiralSet;

    Levels.PairSet pairSet;
    Levels.TailSet tailSet;
    Levels.TripleSet tripleSet;
    Levels.TriSet triSet;
    Levels.TwinSet twinSet;
    Levels.DuoSet duoSet;
    Levels.TriangleSet triangleSet;

    Levels.FrameSet frameSet;
    Levels.FanSet fanSet;
    Levels.OscillatorSet oscillatorSet;
    Levels.ArcSet arcSet;
    Levels.GearSet gearSet;


    Levels.WingPair wingPair = new Levels.WingPair();

    Player player;
    ParticleSystem line;

    ArrayList<ShapeGroup> groups;
    ArrayList<PatternFactory> patterns = new ArrayList<>();
    boolean firstSpawn = true;
    int patternIndex = 0;

    int colorIndex = 0;

    public LevelGenerator(ArrayList<ShapeGroup> groups, ArrayList<ColorCycler> pickups, Player player, ParticleSystem line) {
        this.groups = groups;
        this.pickups = pickups;
        this.player = player;
        this.line = line;

        // Runs after player is assigned, because several factories take the player.
        buildPatterns();

        // A random start from 0 to 2, so the first pair is one of the first three in nextColors.
        colorIndex = new Random().nextInt(3);

        // With 27 entries, a secondScore of 4 shuffles indices 0 to 4, and one of 26 or more
        // shuffles them all; shuffling the subList reorders patterns itself.
        if (SaveData.secondScore != 0) {
            // Only the leading run of SaveData.secondScore + 1 patterns, or all of them, is
            // shuffled, and the rest keeps its order.
            Collections.shuffle(patterns.subList(0, Math.min(SaveData.secondScore + 1, patterns.size())));
        }
    }

    public void buildPatterns() {

        zigzagSet = new Levels.ZigzagSet();
        flowerSet = new Levels.FlowerSet();
        quadSet = new Levels.QuadSet();
        ballSet = new Levels.BallSet(player);
        hookSet = new Levels.HookSet(player);
        arrowSet = new Levels.ArrowSet();
        loopSet = new Levels.LoopSet(player);
        triSet = new Levels.TriSet();
        starSet = new Levels.StarSet();
        chaseSet = new Levels.ChaseSet(player);
        tripleSet = new Levels.TripleSet(player);
        gearSet = new Levels.GearSet(player);
        fanSet = new Levels.FanSet(player);
        duoSet = new Levels.DuoSet();
        orbitSet = new Levels.OrbitSet(player);
        arcSet = new Levels.ArcSet();
        oscillatorSet = new Levels.OscillatorSet();
        twinSet = new Levels.TwinSet();
        spiralSet = new Levels.SpiralSet();
        eightSet = new Levels.EightSet();
        frameSet = new Levels.FrameSet();
        pairSet = new Levels.PairSet();
        swirlSet = new Levels.SwirlSet();
        tailSet = new Levels.TailSet(player);
        diamondSet = new Levels.DiamondSet();
        triangleSet = new Levels.TriangleSet();

        // The order here is the spawn order; frameSet is listed twice, so one pass generates it
        // twice from the same instance.
        patterns.add(diamondSet);
        patterns.add(tailSet);
        patterns.add(triangleSet);
        patterns.add(swirlSet);
        patterns.add(orbitSet);
        patterns.add(eightSet);
        patterns.add(zigzagSet);
        patterns.add(twinSet);
        patterns.add(gearSet);
        patterns.add(flowerSet);
        patterns.add(loopSet);
        patterns.add(hookSet);
        patterns.add(tripleSet);
        patterns.add(ballSet);
        patterns.add(frameSet);
        patterns.add(arrowSet);
        patterns.add(chaseSet);
        patterns.add(quadSet);
        patterns.add(triSet);
        patterns.add(starSet);
        patterns.add(frameSet);
        patterns.add(pairSet);
        patterns.add(fanSet);
        patterns.add(duoSet);
        patterns.add(arcSet);
        patterns.add(oscillatorSet);
        patterns.add(spiralSet);
    }

    public void reset() {
        this.spawnNext();
    }

    public void spawnNext() {
        // The first pattern starts 11 above the player with no pickup; the player takes the second
        // colour and the line the first.
        if (firstSpawn) {
            ColorPalette[] colors = nextColors();
            player.colour = colors[1];
            line.setTarget(colors[0]);
            ArrayList<ShapeGroup> pattern = patterns.get(patternIndex).generate(player.position.y + 11, colors[0], colors[1]);
            groups.addAll(pattern);
            patternIndex++;

            firstSpawn = false;
        } else {

            // maxY starts at 0, so a top below zero still counts as 0.
            float maxY = 0;
            // Assumes groups is non-empty, because get(0) throws on an empty list.
            ShapeGroup last = groups.get(0);


            // Picks the group with the highest position; on ties the earlier one stays.
            for (ShapeGroup sg : groups) {
                if (sg.getPosition().y > last.position.y) {
                    last = sg;
                }
            }

            for (Obstacle shape : last.shapes) {
                // A shape's top is group y + bounds y + bounds height: a group at 30 with a shape
                // at 2 of height 3 ends at 35.
                if ((shape.bounds.position.getY() + last.getPosition().getY() + shape.bounds.height) > maxY) {
                    maxY = shape.bounds.position.getY() + last.getPosition().getY() + shape.bounds.height;
                }

            }

            // With the player at 16, a top of 35 is below 36, so a pickup goes at 39 and the next
            // pattern is generated from that same height; at most one pattern is added per call.
            if (maxY < player.position.y + 20) {
                ColorPalette[] colors = nextColors();

                ColorCycler pickup = new ColorCycler(maxY + 4, colors[0], colors[1]);
                ArrayList<ShapeGroup> pattern = patterns.get(patternIndex).generate(pickup.y, colors[0], colors[1]);
                groups.addAll(pattern);
                pickups.add(pickup);
                patternIndex++;
            }

            // After the 27th pattern the index reaches 27 and wraps to 0.
            if (patternIndex == patterns.size()) {
                patternIndex = 0;
            }
        }
    }

    public ColorPalette[] nextColors() {
        // Steps 0 to 3 return four fixed pairs; index 4 falls to the default, which returns the
        // pair of step 0 and sets the index to 1, so the pairs repeat every four calls. Each call
        // returns a new array.
        switch (colorIndex) {
            case 0: {
                colorIndex++;
                return new ColorPalette[]{ColorPalette.RED, ColorPalette.BLUE};
            }
            case 1: {
                colorIndex++;
                return new ColorPalette[]{ColorPalette.YELLOW, ColorPalette.PURPLE};
            }
            case 2: {
                colorIndex++;
                return new ColorPalette[]{ColorPalette.ORANGE, ColorPalette.GREEN};
            }
            case 3: {
                colorIndex++;
                return new ColorPalette[]{ColorPalette.MENU_BLUE, ColorPalette.ORANGE};
            }
            default: {
                colorIndex = 1;
                return new ColorPalette[]{ColorPalette.RED, ColorPalette.BLUE};
            }
        }
    }
}
