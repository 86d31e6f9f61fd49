/*
 * Exercises one round's rules on a fresh GameWorld. Each test places obstacle groups or colour
 * pickups around the ball and the line. It then runs one of the world's checks by hand: collision
 * checks, the passed-group check, group updates or pickup collection. Finally it asserts on the
 * pieces, particles, ball, line and game state. setUp fixes the ball blue and the line red at y
 * 8.5, and every expected outcome below depends on those two colours and that height.
 */
package app.evravex;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of a round, on a GameWorld with the ball held at (5, 10).
 */
public class RoundTest {
    GameWorld world;
    Player player;

    @Before
    public void setUp() {
        // SaveData.secondScore and GameWorld.particles are static and outlive each GameWorld, so
        // they are cleared here; otherwise particles left by one test would satisfy another's
        // non-empty check.
        SaveData.secondScore = 0;
        GameWorld.particles.clear();
        world = new GameWorld();
        player = world.player;
        // The player's position and its body's position are moved together so the two agree at (5,
        // 10).
        player.position.set(5, 10);
        player.body.position.set(5, 10);
        // Blue ball, red line: obstacles of blue or white may be cut and passed, while purple
        // breaks the ball or bursts the line.
        player.colour = ColorPalette.BLUE;
        world.line.setTarget(ColorPalette.RED);
        world.line.setPosition(new Vector2(5, 8.5f));
    }

    /**
     * A group of one obstacle whose longer side measures size units, centred at (x, y).
     */
    ShapeGroup place(float size, float x, float y, ColorPalette colour, int... outline) {
        // Outline points are in outline units; with BAR and size 4 the longer side of 400 becomes
        // 4 units, so the bar is 4 by 1. update(0) places the shapes before any check reads them.
        ShapeGroup group = new ShapeGroup(size, new ColorPalette[]{colour}, MathUtils.pointsFromArray(outline));
        group.setPosition(x, y);
        group.update(0);
        world.groups.add(group);
        return group;
    }

    static final int[] BAR = {0, 0, 400, 0, 400, 100, 0, 100};

    @Test
    public void aBarAcrossTheBallIsCutInTwo() {
        ShapeGroup bar = place(4, 5, 10, ColorPalette.BLUE, BAR);
        world.collisionResolver.checkCollisions();
        assertEquals(2, bar.shapes.size());
        // The cut gives no promised order of the two pieces, so they are sorted by their left
        // edge.
        Obstacle left = bar.shapes.get(0), right = bar.shapes.get(1);
        assertTrue(right instanceof Polygon);
        if (left.bounds.position.x > right.bounds.position.x) {
            Obstacle swap = left;
            left = right;
            right = swap;
        }
        // The bar spans -2..2 about its centre and -0.5..0.5 across; the ball's radius of 1.2
        // meets its edges at x = ±sqrt(1.44 - 0.25).
        float chord = (float) Math.sqrt(1.19);
        // Bounds are relative to the group's centre: the left piece runs from -2 to -sqrt(1.19),
        // about -1.09, and the right one from 1.09 to 2.
        assertEquals(-2, left.bounds.position.x, 0.001);
        assertEquals(-chord, left.bounds.position.x + left.bounds.width, 0.01);
        assertEquals(chord, right.bounds.position.x, 0.01);
        assertEquals(2, right.bounds.position.x + right.bounds.width, 0.001);
        assertFalse(right.getPolygons().isEmpty());
        assertFalse(GameWorld.particles.isEmpty());
        assertEquals(GameWorld.GAME_RUNNING, GameWorld.gameState);
    }

    @Test
    public void aBarAtTheBallsEdgeLosesABite() {
        // Its lower edge at 10.9, 0.3 inside the ball's top.
        ShapeGroup bar = place(4, 5, 11.4f, ColorPalette.WHITE, BAR);
        world.collisionResolver.checkCollisions();
        assertEquals(1, bar.shapes.size());
        Obstacle cut = bar.shapes.get(0);
        assertTrue(cut.getPoints().size() > 4);
        assertEquals(4, cut.bounds.width, 0.001);
        assertEquals(1, cut.bounds.height, 0.001);
        assertFalse(GameWorld.particles.isEmpty());
        assertEquals(GameWorld.GAME_RUNNING, GameWorld.gameState);
        // A white piece can be cut without breaking the ball.
        assertFalse(player.spinning);
    }

    @Test
    public void aPieceWhollyInsideTheBallIsRemoved() {
        // A triangle 1 wide and 0.8 tall centred on the ball: its corners lie about 0.64 from the
        // centre, well inside the radius of 1.2.
        ShapeGroup inside = place(1, 5, 10, ColorPalette.BLUE, 0, 0, 100, 0, 50, 80);
        world.collisionResolver.checkCollisions();
        assertTrue(inside.shapes.isEmpty());
        // The cut only empties the group; updateGroups is what drops the emptied group from the
        // world.
        world.updateGroups(0);
        assertFalse(world.groups.contains(inside));
    }

    @Test
    public void cuttingAnotherColourBreaksTheBall() {
        // Purple is neither white nor the ball's blue, so cutting it spins the ball and ends the
        // round.
        place(4, 5, 10, ColorPalette.PURPLE, BAR);
        world.collisionResolver.checkCollisions();
        assertTrue(player.spinning);
        assertEquals(GameWorld.GAME_OVER, GameWorld.gameState);
    }

    @Test
    public void aForeignColourReachingTheLineBurstsIt() {
        // White and the line's own colour pass the line.
        place(4, 5, 8.5f, ColorPalette.WHITE, BAR);
        // Red matches the line's target, so it passes like white.
        place(4, 5, 8.5f, ColorPalette.RED, BAR);
        world.checkPassedGroups();
        assertFalse(world.line.started);
        assertEquals(GameWorld.GAME_RUNNING, GameWorld.gameState);

        place(4, 5, 8.5f, ColorPalette.PURPLE, BAR);
        world.checkPassedGroups();
        assertTrue(world.line.started);
        assertEquals(GameWorld.GAME_OVER, GameWorld.gameState);
    }

    /**
     * A white column with a piece of the ball's colour on its top, the group turned 180°: the
     * piece is drawn below the group's position, 0.25 to 1.25 under it.
     */
    ShapeGroup turnedColumn(float y) {
        // The column is white, and the piece is blue: it matches the ball but not the red line, so
        // it bursts the line when it reaches it.
        ShapeGroup group = new ShapeGroup(4, new ColorPalette[]{ColorPalette.WHITE, ColorPalette.BLUE},
                MathUtils.pointsFromArray(new int[]{0, 0, 100, 0, 100, 300, 0, 300}),
                MathUtils.pointsFromArray(new int[]{0, 300, 100, 300, 100, 400, 0, 400}));
        group.setPosition(5, y);
        group.setAngle(180);
        group.update(0);
        world.groups.add(group);
        return group;
    }

    @Test
    public void aTurnedGroupMeetsTheLineWhereItIsDrawn() {
        // Unturned, the piece would stand at 7.75 to 8.75, across the line at 8.4 to 8.6.
        turnedColumn(7.5f);
        world.checkPassedGroups();
        assertFalse(world.line.started);

        // The first column is removed so only the second one is checked.
        world.groups.clear();
        turnedColumn(9.5f);
        world.checkPassedGroups();
        assertTrue(world.line.started);
        assertEquals(GameWorld.GAME_OVER, GameWorld.gameState);
    }

    @Test
    public void aGroupLeftBelowTheLineScoresOnce() {
        // At y 12 the bar is still above the line at 8.5 and is not counted.
        place(4, 5, 12, ColorPalette.PURPLE, BAR);
        world.checkPassedGroups();
        assertEquals(0, world.passedGroups);
        // At y 6 the bar lies wholly below the line; the second check shows a group is counted
        // only once.
        place(4, 5, 6, ColorPalette.PURPLE, BAR);
        world.checkPassedGroups();
        world.checkPassedGroups();
        assertEquals(1, world.passedGroups);
    }

    @Test
    public void aColourBarRecoloursTheBallAndTheLine() {
        // The first cycler at 10.5 is within the ball's reach (10 ± 1.2), and the one at 14 is
        // not. The ball takes the cycler's second colour and the line its first.
        world.pickups.add(new ColorCycler(10.5f, ColorPalette.ORANGE, ColorPalette.GREEN));
        world.pickups.add(new ColorCycler(14, ColorPalette.YELLOW, ColorPalette.PURPLE));
        world.collectPickups();
        assertEquals(ColorPalette.GREEN, player.colour);
        assertEquals(ColorPalette.ORANGE, world.line.getTarget());
        assertEquals(1, world.collectedCount);
        assertEquals(1, world.pickups.size());
    }
}
