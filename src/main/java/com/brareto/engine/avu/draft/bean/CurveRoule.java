/*
 * Builds a natural cubic spline through the given points and samples it into a 256-entry table.
 * The constructor solves once for the second derivative at every knot. Interpolate reuses those
 * values for any x, and splineInterpolate samples the curve at x from 0 to 1.
 */
package com.brareto.engine.avu.draft.bean;

import android.graphics.PointF;

import java.util.List;

public class CurveRoule {
    float[] xValues;
    float[] yValues;
    float[] secondDerivs;
    float[] tempU;

    /**
     * Points must have strictly increasing x; equal neighbouring x values divide by zero.
     */
    public CurveRoule(List<PointF> pointFS) {
        int numPoints = pointFS.size();
        int numPoints_1 = numPoints - 1;
        xValues = new float[numPoints];
        yValues = new float[numPoints];
        tempU = new float[numPoints];
        secondDerivs = new float[numPoints];
        for (int i = 0; i < numPoints; i++) {
            xValues[i] = pointFS.get(i).x;
            yValues[i] = pointFS.get(i).y;
        }
        tempU[0] = 0.0f;
        secondDerivs[0] = 0.0f;
        // Forward sweep of the tridiagonal solve; secondDerivs holds elimination factors until the
        // back substitution below replaces them.
        for (int i = 1; i < numPoints_1; i++) {
            float sig = (xValues[i] - xValues[i - 1]) / (xValues[i + 1] - xValues[i - 1]);
            float p = sig * secondDerivs[i - 1] + 2.0f;
            secondDerivs[i] = (sig - 1.0f) / p;
            tempU[i] = (yValues[i + 1] - yValues[i]) / (xValues[i + 1] - xValues[i]) - (yValues[i] - yValues[i - 1]) / (xValues[i] - xValues[i - 1]);
            tempU[i] = (6.0f * tempU[i] / (xValues[i + 1] - xValues[i - 1]) - sig * tempU[i - 1]) / p;
        }
        secondDerivs[numPoints_1] = 0.0f;
        // Back substitution; zero second derivatives at both ends give the natural spline.
        for (int i = numPoints_1 - 1; i >= 0; i--)
            secondDerivs[i] = secondDerivs[i] * secondDerivs[i + 1] + tempU[i];
    }

    public float interpolate(float x) {
        int klo = 0;
        int khi = yValues.length - 1;

        // Binary search for klo and khi bracketing x; for xValues {0, 0.5, 1} and x = 0.7 it ends
        // at klo 1, khi 2, so h is 0.5, a is 0.6 and b is 0.4.
        while (khi - klo > 1) {
            int k = (khi + klo) >> 1;
            if (xValues[k] > x) {
                khi = k;
            } else {
                klo = k;
            }
        }

        float h = xValues[khi] - xValues[klo];
        float a = (xValues[khi] - x) / h;
        float b = (x - xValues[klo]) / h;

        return a * yValues[klo] + b * yValues[khi] + ((a * a * a - a) * secondDerivs[klo] + (b * b * b - b) * secondDerivs[khi]) * h * h / 6.0f;
    }

    public static float[] splineInterpolate(List<PointF> points) {
        CurveRoule s = new CurveRoule(points);
        float[] newDatas = new float[256];
        int curIndex = 0;
        for (int i = 0; i < 256; ++i) {
            float currentX = i * 1f / 255.0f;
            // A spline value of 0.5 gives 128, while 1.0 gives 256, which is clamped to 255.
            float currentY = (float) Math.floor(256.0f * s.interpolate(currentX));
            currentY = clamp(0.0f, currentY, 255.0f);
            newDatas[curIndex++] = currentY;
        }
        return newDatas;
    }

    private static float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
