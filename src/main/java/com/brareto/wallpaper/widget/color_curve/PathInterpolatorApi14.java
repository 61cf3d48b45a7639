/*
 * Turns a path into an Interpolator by sampling points along its length once, then answering each
 * query by binary search on x and linear interpolation between the two samples around t. The
 * search compares t against the sampled x values, so x is expected to rise along the path.
 */
package com.brareto.wallpaper.widget.color_curve;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorApi14 implements Interpolator {
    private static final float PRECISION = 0.002f;

    private final float[] mX;
    private final float[] mY;

    public PathInterpolatorApi14(Path path) {
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        final float pathLength = pathMeasure.getLength();
        // About one sample per 0.002 of path length; a length of 2.0 gives 1001 samples spaced
        // 0.002 apart, and a zero-length path gives a single sample.
        final int numPoints = (int) (pathLength / PRECISION) + 1;

        mX = new float[numPoints];
        mY = new float[numPoints];

        final float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            final float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            mX[i] = position[0];
            mY[i] = position[1];
        }
    }

    /**
     * Single-entry cache holding the last query and its result.
     */
    private float preTime = -1f;
    private float preValue = 0;

    @Override
    public float getInterpolation(float t) {
        // Inputs at or beyond the ends return 0 or 1 directly, without reading the samples.
        if (t <= 0) {
            return 0;
        } else if (t >= 1) {
            return 1;
        }
        if (t == preTime) {
            return preValue;
        }
        // Do a binary search for the correct x to interpolate between.
        int startIndex = 0;
        int endIndex = mX.length - 1;

        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (t < mX[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        final float xRange = mX[endIndex] - mX[startIndex];
        // Reached when both samples share an x or only one sample exists; the start sample's y is
        // returned and the cache is left as it was.
        if (xRange == 0) {
            return mY[startIndex];
        }

        final float tInRange = t - mX[startIndex];
        final float fraction = tInRange / xRange;

        final float startY = mY[startIndex];
        final float endY = mY[endIndex];
        preTime = t;
        preValue = startY + (fraction * (endY - startY));
        return preValue;
    }
}
