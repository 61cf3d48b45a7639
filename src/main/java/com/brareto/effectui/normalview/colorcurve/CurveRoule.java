/*
 * Fits a natural cubic spline through a list of points and samples it. The constructor copies the
 * coordinates, then solves the tridiagonal system for each knot's second derivative into x2u2,
 * using u as scratch, with zero second derivative at both ends. interpolate locates the interval
 * by binary search and evaluates the cubic there; splineInterpolate samples 256 evenly spaced
 * inputs over [0, 1] and scales the results to the 0..255 range. Knot x values must be strictly
 * increasing, since every step divides by differences of neighbouring x values.
 */
package com.brareto.effectui.normalview.colorcurve;

import com.brareto.effectui.normalview.bean.PointF;

import java.util.List;

/**
 * 三阶样条插值
 */
public class CurveRoule {

    float[] xValues;
    float[] yValues;
    float[] u;
    float[] x2u2;

    public CurveRoule(List<PointF> points) {

        int size = points.size();

        xValues = new float[size];
        yValues = new float[size];

        u = new float[size];
        x2u2 = new float[size];

        for (int i = 0; i < size; i++) {

            xValues[i] = points.get(i).x;
            yValues[i] = points.get(i).y;

        }

        /**
         *  求解x2,u2
         */
        u[0] = 0f;
        x2u2[0] = 0f;
        // Forward sweep of the tridiagonal solve; for knots (0,0), (0.5,0.5), (1,1) it gives sig =
        // 0.5, p = 2, x2u2[1] = -0.25 and u[1] = 0, so every second derivative ends up zero and
        // the curve is a straight line.
        for (int i = 1; i < size - 1; ++i) {

            float sig = (xValues[i] - xValues[i - 1]) / (xValues[i + 1] - xValues[i - 1]);
            float p = sig * x2u2[i - 1] + 2.0f;
            x2u2[i] = (sig - 1.0f) / p;
            u[i] = (yValues[i + 1] - yValues[i]) / (xValues[i + 1] - xValues[i])
                    - (yValues[i] - yValues[i - 1]) / (xValues[i] - xValues[i - 1]);
            u[i] = (6.0f * u[i] / (xValues[i + 1] - xValues[i - 1]) - sig * u[i - 1]) / p;

        }

        // Zero second derivative at the last knot is the natural-spline end condition, matching
        // x2u2[0] = 0.
        x2u2[size - 1] = 0f;
        // Back substitution turns x2u2 from elimination factors into the actual second
        // derivatives.
        for (int i = size - 2; i >= 0; i--) {
            x2u2[i] = x2u2[i] * x2u2[i + 1] + u[i];
        }

    }

    /**
     * Needs at least two knots, otherwise h below is zero; inputs outside the knot range are
     * extrapolated from the first or last interval.
     */
    public float interpolate(float x) {
        int klo = 0;
        int khi = yValues.length - 1;
        // 折半削法求解
        while (khi - klo > 1) {
            int k = (khi + klo) >> 1;
            if (xValues[k] > x)
                khi = k;
            else
                klo = k;
        }
        //差
        float h = xValues[khi] - xValues[klo];
        float a = (xValues[khi] - x) / h;
        float b = (x - xValues[klo]) / h;
        // 下式据样条费公式
        float y = a * yValues[klo] + b * yValues[khi]
                + ((a * a * a - a) * x2u2[klo] + (b * b * b - b) * x2u2[khi]) * h * h / 6.0f;

        return y;
    }

    public static float[] splineInterpolate(List<PointF> points) {
        CurveRoule curveRoule = new CurveRoule(points);
        float[] retOut = new float[256];
        for (int i = 0; i < retOut.length; i++) {
            float index = (float) i;
            // Scales by 256, not 255, then floors and clamps: on the identity curve i = 128 gives
            // 0.50196 * 256 = 128.5, floored to 128, and i = 255 gives 256, clamped to 255.
            retOut[i] = clamp(0f, (float) Math.floor(curveRoule.interpolate(index / 255f) * 256), 255f);
        }
        return retOut;
    }

    private static float clamp(float min, float x, float max) {
        return Math.max(min, Math.min(x, max));
    }
}
