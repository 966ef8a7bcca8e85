/*
 * Immutable group of four corner treatments given in top-left, top-right, bottom-left,
 * bottom-right order. It also offers a shared zero-size FixedCorner constant.
 */
package app.ui.shape;

import materialshape.Corner;
import materialshape.FixedCorner;

public final class ShapeCorners {
    public static final FixedCorner ZERO = new FixedCorner(0.0f);
    public final Corner bottomLeft;
    public final Corner bottomRight;
    public final Corner topLeft;
    public final Corner topRight;

    public ShapeCorners(Corner topLeft, Corner topRight, Corner bottomLeft, Corner bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
