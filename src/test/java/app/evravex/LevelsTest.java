/*
 * Checks the level patterns without playing. Every pattern's groups must triangulate to their own
 * area and draw. The generator must add patterns in order as the ball climbs, with colour bars
 * between them. Colour pairs must cycle through four and wrap, and the flower's groups must mirror
 * one another across the middle of the 10-unit world.
 */
package app.evravex;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.poly2tri.triangulation.delaunay.DelaunayTriangle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Test
    public void everyPatternBuildsTriangulatesAndDraws() {
        Harness h = Harness.launch();
        GameWorld world = new GameWorld();
        WorldRenderer renderer = new WorldRenderer(h.game, world);
        for (PatternFactory pattern : world.levelGenerator.patterns) {
            // 10 is the world's width, which the flower's mirror test below also relies on.
            ArrayList<ShapeGroup> groups = pattern.generate(10, ColorPalette.RED, ColorPalette.BLUE);
            assertFalse(pattern.getClass().getSimpleName(), groups.isEmpty());
            for (ShapeGroup group : groups) {
                group.update(0);
                for (Obstacle o : group.shapes) {
                    // Filled within its own outline, not its hull: the triangles cover its area.
                    double area = 0;
                    for (DelaunayTriangle triangle : o.getPolygons()) {
                        area += triangle.area();
                    }
                    // The pattern's class name labels a failure; 1e-3 allows for float rounding in
                    // the triangle areas.
                    assertEquals(pattern.getClass().getSimpleName(), outlineArea(o.getPoints()), area, 1e-3);
                }
            }
            // The renderer draws whatever groups the world holds, so each pattern is drawn on its
            // own.
            world.groups.clear();
            world.groups.addAll(groups);
            renderer.draw();
        }
    }

    /**
     * Shoelace formula: twice the signed area is the sum of a.x*b.y - b.x*a.y over every edge, the
     * modulo closing the last point back to the first, and the absolute value makes either winding
     * positive. The unit square (0,0),(1,0),(1,1),(0,1) sums 0+1+1+0 = 2, giving area 1.
     */
    static double outlineArea(List<Vector2> points) {
        double twice = 0;
        for (int i = 0; i < points.size(); i++) {
            Vector2 a = points.get(i), b = points.get((i + 1) % points.size());
            twice += (double) a.x * b.y - (double) b.x * a.y;
        }
        return Math.abs(twice / 2);
    }

    @Test
    public void patternsComeInTheListsOrderAboveTheBall() {
        // secondScore is static and kept between tests, so it is set to 0 before the world is
        // built.
        SaveData.secondScore = 0;
        GameWorld world = new GameWorld();
        LevelGenerator generator = world.levelGenerator;
        // Index 0 gives the pair RED and BLUE: the ball takes BLUE and the line RED.
        generator.colorIndex = 0;
        generator.spawnNext();
        assertEquals(Arrays.asList(generator.diamondSet.first, generator.diamondSet.second), world.groups);
        assertEquals(ColorPalette.BLUE, world.player.colour);
        assertEquals(ColorPalette.RED, world.line.getTarget());
        assertEquals(11 + 6.8364553f, generator.diamondSet.first.position.y, 0.001);

        // Nothing more while the top of the last pattern is 20 or more above the ball.
        generator.spawnNext();
        assertEquals(2, world.groups.size());
        // With the ball at 20, the next call adds the three groups of the tail pattern and a
        // colour bar in the next pair, YELLOW and PURPLE.
        world.player.position.y = 20;
        generator.spawnNext();
        assertEquals(2 + 3, world.groups.size());
        assertTrue(world.groups.contains(generator.tailSet.first));
        ColorCycler bar = world.pickups.get(0);
        assertEquals(ColorPalette.YELLOW, bar.colorA);
        assertEquals(ColorPalette.PURPLE, bar.colorB);
        // The next pattern starts at its colour bar.
        assertEquals(bar.y + 4.5f, generator.tailSet.third.position.y, 0.001);

        world.player.position.y = 60;
        generator.spawnNext();
        assertTrue(world.groups.contains(generator.triangleSet.first));
    }

    @Test
    public void colourPairsCycleAndWrapPastTheFourth() {
        LevelGenerator generator = new GameWorld().levelGenerator;
        // Starting from index 2, the pairs run 2 and 3, then wrap to 0 and 1.
        generator.colorIndex = 2;
        ColorPalette[][] expected = {
                {ColorPalette.ORANGE, ColorPalette.GREEN},
                {ColorPalette.MENU_BLUE, ColorPalette.ORANGE},
                {ColorPalette.RED, ColorPalette.BLUE},
                {ColorPalette.YELLOW, ColorPalette.PURPLE}};
        for (ColorPalette[] pair : expected) {
            assertArrayEquals(pair, generator.nextColors());
        }
    }

    @Test
    public void theFlowerPlacesItsFourGroupsMirroredAcrossTheMiddle() {
        Levels.FlowerSet flower = new Levels.FlowerSet();
        ArrayList<ShapeGroup> groups = flower.generate(10, ColorPalette.RED, ColorPalette.BLUE);
        assertEquals(Arrays.asList(flower.first, flower.second, flower.third, flower.fourth), groups);
        ShapeGroup[][] mirrors = {{flower.first, flower.fourth}, {flower.second, flower.third}};
        for (ShapeGroup[] pair : mirrors) {
            pair[0].update(0);
            pair[1].update(0);
            for (int i = 0; i < pair[0].shapes.size(); i++) {
                Rect2 left = pair[0].shapes.get(i).bounds, right = pair[1].shapes.get(i).bounds;
                // x mirrors across 10: a left shape ending at world x 3 needs its partner to start
                // at 7, while y must match exactly.
                assertEquals(10 - pair[0].position.x - left.position.x - left.width, pair[1].position.x + right.position.x, 0.01);
                assertEquals(pair[0].position.y + left.position.y, pair[1].position.y + right.position.y, 0.01);
            }
        }
    }
}
