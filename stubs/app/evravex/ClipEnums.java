/*
 * Stand-in written for this game: replaces the polygon clipper's ClipEnums class.
 * Only the values the game uses; the geometry is handed to JTS (see Clipper).
 */
package app.evravex;

public class ClipEnums {

    public enum PathRole {
        SUBJECT,
        CLIP
    }

    public enum Operation {
        DIFFERENCE
    }
}
