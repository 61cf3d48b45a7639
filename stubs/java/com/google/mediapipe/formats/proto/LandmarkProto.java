package com.google.mediapipe.formats.proto;

/** Stand-in for MediaPipe's LandmarkProto (see FaceMesh): a list of normalized landmarks, counted only. */
public final class LandmarkProto {
    private LandmarkProto() {
    }

    public static final class NormalizedLandmarkList {
        private final int landmarkCount;

        public NormalizedLandmarkList(int landmarkCount) {
            this.landmarkCount = landmarkCount;
        }

        public int getLandmarkCount() {
            return landmarkCount;
        }

        /** No model runs here, so no list ever holds points (FaceMesh answers with an error). */
        public NormalizedLandmark getLandmark(int index) {
            throw new IndexOutOfBoundsException("no landmark " + index);
        }
    }

    public static final class NormalizedLandmark {
        private final float x;
        private final float y;

        public NormalizedLandmark(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
