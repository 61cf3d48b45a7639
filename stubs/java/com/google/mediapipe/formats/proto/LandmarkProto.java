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
    }
}
