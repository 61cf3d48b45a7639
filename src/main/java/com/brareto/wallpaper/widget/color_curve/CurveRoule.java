/*
 * Builds a natural cubic spline through a list of control points and samples it into a 256-entry
 * lookup table. The constructor solves for the second derivative at every point once, interpolate
 * reuses them for any x, and splineInterpolate chains the two. The setup divides by x differences,
 * so it needs at least two points with strictly increasing x.
 */
package com.brareto.wallpaper.widget.color_curve;

import com.brareto.effectui.normalview.bean.PointF;
import java.util.List;

public class CurveRoule {
    float[] xCoords;
    float[] yCoords;
    float[] secondDerivs;
    float[] secondDerivTemp;

    public CurveRoule(List<PointF> pointsF) {
        int count = pointsF.size();
        xCoords = new float[count];
        yCoords = new float[count];
        secondDerivTemp = new float[count];
        secondDerivs = new float[count];
        for (int i = 0; i < count; i++) {
            xCoords[i] = pointsF.get(i).x;
            yCoords[i] = pointsF.get(i).y;
        }
        // Both ends are fixed at zero curvature (a natural spline), so only interior points are
        // solved in the forward sweep.
        secondDerivTemp[0] = 0;
        secondDerivs[0] = 0;
        for (int i = 1; i < count - 1; i++) {
            float d = xCoords[i + 1] - xCoords[i - 1];
            float u = (xCoords[i] - xCoords[i - 1]) / d;
            secondDerivs[i] = (u - 1) / (u * secondDerivs[i - 1] + 2);
            secondDerivTemp[i] = (6 * ((yCoords[i + 1] - yCoords[i]) / (xCoords[i + 1] - xCoords[i])
                    - (yCoords[i] - yCoords[i - 1]) / (xCoords[i] - xCoords[i - 1]))
                    / d - u * secondDerivTemp[i - 1])
                    / (u * secondDerivs[i - 1] + 2);
        }
        secondDerivs[count - 1] = 0;
        // Back substitution turns the forward-sweep factors into the final second derivatives,
        // from the last point down; for two points such as (0,0),(1,1) every value stays 0 and the
        // curve is a straight line.
        for (int i = count - 2; i >= 0; i--) {
            secondDerivs[i] = secondDerivs[i] * secondDerivs[i + 1] + secondDerivTemp[i];
        }
    }

    public float interpolate(float x) {
        int start = 0, end = yCoords.length - 1;
        // Binary search for the segment with xCoords[start] <= x < xCoords[end]; an x beyond the
        // first or last point extends that end segment's cubic.
        while (end - start > 1) {
            int interpolatePos = (end + start) >> 1;
            if (xCoords[interpolatePos] > x) {
                end = interpolatePos;
            } else {
                start = interpolatePos;
            }
        }

        float xrange = xCoords[end] - xCoords[start];
        float yrange = xCoords[end] - x;
        float progress = x - xCoords[start];

        // The two weights sum to 1; for the line (0,0),(1,1) at x = 0.25 they are 0.75 and 0.25,
        // giving 0.25 because the curvature terms are zero.
        float leftweight = yrange / xrange;
        float rightweight = progress / xrange;

        float result = yCoords[start] * leftweight + yCoords[end] * rightweight
                + ((leftweight * leftweight * leftweight - leftweight) * secondDerivs[start] +
                (rightweight * rightweight * rightweight - rightweight) * secondDerivs[end]) * xrange * xrange / 6;
        return result;
    }

    public static float[] splineInterpolate(List<PointF> pointsF) {
        CurveRoule curveRoule = new CurveRoule(pointsF);
        float[] values = new float[256];
        for (int i = 0; i < 256; i++) {
            // Samples x = i/255, scales by 256 and floors; on the identity line i = 128 gives
            // floor(128.5) = 128 and i = 255 gives 256, clamped to 255.
            values[i] = clamp(0.0f, (float) Math.floor(curveRoule.interpolate((float) i / 255) * 256), 255f);
        }
        return values;
    }

    private static float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }

}
