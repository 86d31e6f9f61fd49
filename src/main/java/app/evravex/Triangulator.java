package app.evravex;

public class Triangulator {
	private static final Algorithm defaultMethod = Algorithm.DTSweep;

	public static Triangulation<?> create(Algorithm algorithm) {
		Triangulation<?> tcx;
		// Every algorithm falls through to the sweep.
		switch (algorithm) {
		case DTSweep:
		default:
			tcx = new SweepTriangulation();
			break;
		}
		return tcx;
	}

	public static void triangulate(PointSet ps) {
		triangulate(defaultMethod, ps);
	}

	public static void triangulate(Algorithm alogrithm, TriangulationPoint point) {
		Triangulation tcx = create(alogrithm);
		tcx.addPoint(point);
		execute(tcx);
	}

	public static void execute(Triangulation<?> tcx) {
	
		switch (tcx.getAlgorithm()) {
		case DTSweep:
		default:
			// Any tcx that isn't a SweepTriangulation throws ClassCastException here.
			Sweep.triangulate((SweepTriangulation) tcx);
			break;
		}
	}
}
