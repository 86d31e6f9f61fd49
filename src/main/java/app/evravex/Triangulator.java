/*
 * Wraps poly2tri's Delaunay sweep: triangulate builds a sweep context, prepares it with the
 * polygon and runs the sweep, which fills the polygon's triangles. DTSweep is the only algorithm
 * handled, so create returns a DTSweepContext whatever it is asked for.
 */
package app.evravex;

import org.poly2tri.geometry.polygon.Polygon;
import org.poly2tri.triangulation.Triangulatable;
import org.poly2tri.triangulation.TriangulationAlgorithm;
import org.poly2tri.triangulation.TriangulationContext;
import org.poly2tri.triangulation.delaunay.sweep.DTSweep;
import org.poly2tri.triangulation.delaunay.sweep.DTSweepContext;

public class Triangulator {
	private static final TriangulationAlgorithm defaultMethod = TriangulationAlgorithm.DTSweep;

	public static TriangulationContext<?> create(TriangulationAlgorithm algorithm) {
		TriangulationContext<?> tcx;
		switch (algorithm) {
		case DTSweep:
		default:
			tcx = new DTSweepContext();
			break;
		}
		return tcx;
	}

	public static void triangulate(Polygon ps) {
		triangulate(defaultMethod, ps);
	}

	public static void triangulate(TriangulationAlgorithm algorithm, Triangulatable polygon) {
		TriangulationContext tcx = create(algorithm);
		// Preparation has to come before execute, which runs the sweep on the prepared points.
		tcx.prepareTriangulation(polygon);
		execute(tcx);
	}

	public static void execute(TriangulationContext<?> tcx) {
	
		switch (tcx.algorithm()) {
		case DTSweep:
		default:
			// Any tcx that isn't a DTSweepContext throws ClassCastException here.
			DTSweep.triangulate((DTSweepContext) tcx);
			break;
		}
	}
}
