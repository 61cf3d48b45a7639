package com.google.mediapipe.solutions.facemesh;

import com.google.mediapipe.formats.proto.LandmarkProto;
import java.util.List;

/** Stand-in for MediaPipe's FaceMeshResult (see FaceMesh): the landmark lists of the faces found. */
public class FaceMeshResult {
    private final List<LandmarkProto.NormalizedLandmarkList> faces;

    public FaceMeshResult(List<LandmarkProto.NormalizedLandmarkList> faces) {
        this.faces = faces;
    }

    public List<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks() {
        return faces;
    }
}
