/*
 * Stand-in written for this game: replaces the polygon clipper's Path class.
 * It only holds the vertices of one polygon; the geometry is handed to JTS (see Clipper).
 */
package app.evravex;

import java.util.ArrayList;

public class Path extends ArrayList<ClipperPoints.Point> {
}
