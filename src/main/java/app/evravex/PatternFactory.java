/*
 * Builds one level pattern's shape groups at a given height from two colours.
 */
package app.evravex;

import java.util.ArrayList;

public interface PatternFactory {
    ArrayList<ShapeGroup> generate(float height, ColorPalette secondaryColor, ColorPalette keyObjectColor);
}
