/*
 * Extends the Material shape EdgeTreatment to draw an edge with a circular notch whose two corners
 * are rounded by small arcs. The constructor stores five sizes and validates the vertical offset.
 * getEdgePath rebuilds the geometry from those sizes, the edge length and the interpolation
 * factor, and appends lines and arcs to the given ShapePath from left to right.
 */
package app.shape;

import app.util.StringHelper;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields other than the five constructor arguments hold intermediate values that each call to
 * getEdgePath() overwrites, so reading them only reflects the last call.
 */
public final class CutoutEdgeTreatment extends EdgeTreatment {
    public float angle;
    public float centerX;
    public float complementAngle;
    public float cutoutCornerRadius;
    public float cutoutOffsetY;
    public float cutoutRadius;
    public float cutoutVerticalOffset;
    public float cutoutWidth;
    public float edgeOffset;
    public float halfChord;
    public float horizontalOffset;
    public float leftX;
    public float ratio;
    public float rightX;
    public float scaledCornerRadius;
    public float sumRadius;
    public float sumRadiusSquared;
    public float totalWidth;
    public float yDistance;

    public CutoutEdgeTreatment(float cutoutWidth, float cutoutCornerRadius, float cutoutVerticalOffset, float edgeOffset, float horizontalOffset, int defaultsMask) {
        super();
        // Each set bit in defaultsMask replaces the matching argument with 0.
        cutoutWidth = (defaultsMask & 1) != 0 ? 0.0F : cutoutWidth;
        cutoutCornerRadius = (defaultsMask & 2) != 0 ? 0.0F : cutoutCornerRadius;
        cutoutVerticalOffset = (defaultsMask & 4) != 0 ? 0.0F : cutoutVerticalOffset;
        edgeOffset = (defaultsMask & 8) != 0 ? 0.0F : edgeOffset;
        horizontalOffset = (defaultsMask & 16) != 0 ? 0.0F : horizontalOffset;
        this.cutoutWidth = cutoutWidth;
        this.cutoutCornerRadius = cutoutCornerRadius;
        this.cutoutVerticalOffset = cutoutVerticalOffset;
        this.edgeOffset = edgeOffset;
        this.horizontalOffset = horizontalOffset;
        // Written as a negated >= so NaN also throws, while zero passes; the masked value is
        // checked, so setting bit 4 of defaultsMask always passes.
        if (!(cutoutVerticalOffset >= 0)) {
            String msg = StringHelper.builderOf("cutoutVerticalOffset must be positive but was ").append(this.cutoutVerticalOffset).toString();
            throw new IllegalArgumentException(msg);
        }
    }

    // Draws the edge as a straight line with a rounded circular notch around centerX.
    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");
        if (this.edgeOffset == 0.0F) {
            shapePath.lineTo(length, 0.0F);
        } else {
            // For edgeOffset 40 and cutoutWidth 10 the notch circle spans 60, giving cutoutRadius
            // 30.
            this.totalWidth = this.edgeOffset + 2.0F * this.cutoutWidth;
            this.cutoutRadius = this.totalWidth / 2.0F;
            this.scaledCornerRadius = this.cutoutCornerRadius * interpolation;
            this.centerX = length / 2.0F + this.horizontalOffset;
            // Equals (1 − interpolation) × cutoutRadius + cutoutVerticalOffset × interpolation: at
            // interpolation 0 the offset equals the radius, so ratio is 1 and only a straight line
            // is drawn; at 1 it is the full vertical offset.
            this.cutoutOffsetY = StringHelper.lerp(1, interpolation, this.cutoutRadius, this.cutoutVerticalOffset * interpolation);
            this.ratio = this.cutoutOffsetY / this.cutoutRadius;
            // The notch circle is centred at y = −cutoutOffsetY, so its far point is at
            // cutoutRadius − cutoutOffsetY; once that is not positive the circle never crosses the
            // edge line and no notch is drawn.
            if (this.ratio >= 1.0F) {
                shapePath.lineTo(length, 0.0F);
            } else {
                this.sumRadius = this.cutoutRadius + this.scaledCornerRadius;
                this.sumRadiusSquared = this.sumRadius * this.sumRadius;
                this.yDistance = this.cutoutOffsetY + this.scaledCornerRadius;
                // Each corner circle is centred at y = scaledCornerRadius and must touch the notch
                // circle, so their centres lie sumRadius apart with vertical gap yDistance, and
                // halfChord is the horizontal gap. With radius 30, corner 10 and offset 10:
                // sqrt(40² − 20²) ≈ 34.64, angle 60°, complementAngle 30°.
                this.halfChord = (float)Math.sqrt(this.sumRadiusSquared - this.yDistance * this.yDistance);
                this.leftX = this.centerX - this.halfChord;
                this.rightX = this.centerX + this.halfChord;
                this.angle = (float) Math.toDegrees(Math.atan(this.halfChord / this.yDistance));
                this.complementAngle = 90.0F - this.angle;
                shapePath.lineTo(this.leftX - this.scaledCornerRadius, 0.0F);
                shapePath.addArc(this.leftX - this.scaledCornerRadius, 0.0F, this.leftX + this.scaledCornerRadius, this.scaledCornerRadius * 2.0F, 270.0F, this.angle);
                // In that example the notch arc starts at 150° and sweeps −120°, running between
                // the two corner arcs, which start at 270° and 210° and sweep 60° each.
                shapePath.addArc(this.centerX - this.cutoutRadius, -this.cutoutRadius - this.cutoutOffsetY, this.centerX + this.cutoutRadius, this.cutoutRadius - this.cutoutOffsetY, 180.0F - this.complementAngle, this.complementAngle * 2.0F - 180.0F);
                shapePath.addArc(this.rightX - this.scaledCornerRadius, 0.0F, this.rightX + this.scaledCornerRadius, this.scaledCornerRadius * 2.0F, 270.0F - this.angle, this.angle);
                shapePath.lineTo(length, 0.0F);
            }
        }
    }
}
