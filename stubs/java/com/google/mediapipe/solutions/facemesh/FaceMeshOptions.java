/*
 * The builder fills and returns one shared options object, so setters called after build() still
 * change it.
 */
package com.google.mediapipe.solutions.facemesh;

/** Stand-in for MediaPipe's FaceMeshOptions (see FaceMesh): the builder keeps the flags it is given. */
public class FaceMeshOptions {
    public boolean staticImageMode;
    public boolean refineLandmarks;
    public boolean runOnGpu;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FaceMeshOptions options = new FaceMeshOptions();

        public Builder setStaticImageMode(boolean value) {
            options.staticImageMode = value;
            return this;
        }

        public Builder setRefineLandmarks(boolean value) {
            options.refineLandmarks = value;
            return this;
        }

        public Builder setRunOnGpu(boolean value) {
            options.runOnGpu = value;
            return this;
        }

        public FaceMeshOptions build() {
            return options;
        }
    }
}
