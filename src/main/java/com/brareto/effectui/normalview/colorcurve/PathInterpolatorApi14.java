package com.brareto.effectui.normalview.colorcurve;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Interpolator that follows an arbitrary path, sampled with {@link PathMeasure}.
 *
 * @see PathMeasure
 *
 */
public class PathInterpolatorApi14 implements Interpolator {
    private final float[] mX; // x coordinates in the line
    private final float[] mY; // y coordinates in the line

    private static final float PRECISION = 0.002f;
    private float preTime = -1f;
    private float preValue = 0f;

    /**
     * Create an interpolator for an arbitrary <code>Path</code>. The path
     * must begin at (0,&nbsp;0) and be monotonically increasing in x.
     *
     * @param path The path used to define the interpolation curve.
     */
    public PathInterpolatorApi14(Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false /* forceClosed */);
        final float pathLength = pathMeasure.getLength();
        // One sample every 0.002 of arc length, plus one so both ends are included. For example,
        // length 1.5 gives 751 samples.
        final int numPoints = (int) (pathLength / PRECISION) + 1;

        mX = new float[numPoints];
        mY = new float[numPoints];

        float position;
        final float[] position2 = new float[2];

        for (int i = 0; i < numPoints; ++i) {
            // Samples are evenly spaced along the arc, not along x.
            position = i * pathLength / (numPoints - 1);

            pathMeasure.getPosTan(position, position2, null /* tangent */);

            mX[i] = position2[0];
            mY[i] = position2[1];

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public float getInterpolation(float t) {
        // Out-of-range t returns exactly 0 or 1 whatever the path's end y is.
        if (t <= 0) {
            return 0;
        } else if (t >= 1) {
            return 1;
        }
        // Repeating the previous t skips the search.
        if (t == preTime)return preValue;

        // Do a binary search for the correct x to interpolate between.
        int startIndex = 0;
        int endIndex = mX.length - 1;

        // Assumes mX is non-decreasing, i.e. the path never moves backwards in x.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (t < mX[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        final float xRange = mX[endIndex] - mX[startIndex];
        // Equal x on both sides means a vertical step; returning the start y avoids dividing by
        // zero.
        if (xRange == 0) {
            return mY[startIndex];
        }

        final float tInRange = t - mX[startIndex];
        final float fraction = tInRange / xRange;
        final float startY = mY[startIndex];
        final float endY = mY[endIndex];

        preValue = startY + (fraction * (endY - startY));
        preTime = t;
        return preValue;
    }

}
