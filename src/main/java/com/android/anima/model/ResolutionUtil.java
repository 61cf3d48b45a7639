/*
 * Maps a resolution code and an aspect code to a canvas width and height. getCurrentMakeCanvasSize
 * builds fifteen candidate sizes on every call, chooses one with a nested switch and returns it as
 * a CGSizeMake. Each call returns new objects, so callers never share an instance.
 */
package com.android.anima.model;

public class ResolutionUtil {
    /*分辨率类型*/
    public final static int AVScreenResolution480 = 0;
    public final static int AVScreenResolution720 = 1;
    public final static int AVScreenResolution1080 = 2;

    /*画面比例*/
    public final static int AVScreenSizeHDRectangle = 1;
    public final static int AVScreenSizeHDSquare = 2;
    public final static int AVScreenSizeHDFourThree = 3;
    public final static int AVScreenSizeHDSIXSEVEN = 4;


    /**
     * Resolution selects the outer case and aspect type the inner one; sizes are width then
     * height. Example: (AVScreenResolution720, AVScreenSizeHDFourThree) returns 960x720, and
     * (AVScreenResolution480, 0) reaches the default 480x854, because the aspect codes start at 1.
     */
    public static CGSizeMake getCurrentMakeCanvasSize(int resolution, int hdScreenSizeType) {
        // Returned unchanged when resolution matches no case, e.g. resolution 5 gives 720x1280.
        CGSizeMake canvasSize = new CGSizeMake(720, 1280);
        CGSizeMake canvas480Default=new CGSizeMake(480,854);
        CGSizeMake canvas480_HDRectangle=new CGSizeMake(854,480);;
        CGSizeMake canvas480_HDSquare=new CGSizeMake(480,480);
        CGSizeMake canvas480_HDFourThree=new CGSizeMake(640,480);
        CGSizeMake canvas480_HDSIXSEVEN=new CGSizeMake(480,560);;
        CGSizeMake canvas720_HDRectangle=new CGSizeMake(1280,720);
        CGSizeMake canvas720_HDSquare=new CGSizeMake(720,720);
        CGSizeMake canvas720_HDFourThree=new CGSizeMake(960,720);
        CGSizeMake canvas720_HDSIXSEVEN=new CGSizeMake(720,840);
        // At 1080 the short side is 1088 in every branch, never 1080.
        CGSizeMake canvas1080_HDRectangle=new CGSizeMake(1920,1088);
        CGSizeMake canvas1080_HDSquare=new CGSizeMake(1088,1088);
        CGSizeMake canvas1080_HDFourThree=new CGSizeMake(1440,1088);
        CGSizeMake canvas1080_HDSIXSEVEN=new CGSizeMake(1088,1280);
        CGSizeMake canvas1080Default=new CGSizeMake(1088,1920);
        switch (resolution) {
            case AVScreenResolution480: {
                switch (hdScreenSizeType) {
                    case AVScreenSizeHDRectangle: {
                        canvasSize = canvas480_HDRectangle;
                    }break;
                    case AVScreenSizeHDSquare:{
                        canvasSize = canvas480_HDSquare;
                    }break;
                    case AVScreenSizeHDFourThree:{
                        canvasSize = canvas480_HDFourThree;
                    }break;
                    case AVScreenSizeHDSIXSEVEN:{
                        canvasSize = canvas480_HDSIXSEVEN;
                    }break;
                    default:{
                        canvasSize = canvas480Default;
                    }break;
                }
            }break;
            case AVScreenResolution720:{
                // This inner switch has no default, so an unlisted aspect code at 720 keeps the
                // initial 720x1280. At 480 and 1080 such a code falls to that tier's own default
                // instead.
                switch (hdScreenSizeType) {
                    case AVScreenSizeHDRectangle: {
                        canvasSize = canvas720_HDRectangle;
                    }break;
                    case AVScreenSizeHDSquare:{
                        canvasSize = canvas720_HDSquare;
                    }break;
                    case AVScreenSizeHDFourThree:{
                        canvasSize = canvas720_HDFourThree;
                    }break;
                    case AVScreenSizeHDSIXSEVEN:{
                        canvasSize = canvas720_HDSIXSEVEN;
                    }break;
                }
            }break;
            case AVScreenResolution1080:{
                switch (hdScreenSizeType) {
                    case AVScreenSizeHDRectangle: {
                        canvasSize = canvas1080_HDRectangle;
                    }break;
                    case AVScreenSizeHDSquare:{
                        canvasSize = canvas1080_HDSquare;
                    }break;
                    case AVScreenSizeHDFourThree:{
                        canvasSize = canvas1080_HDFourThree;
                    }break;
                    case AVScreenSizeHDSIXSEVEN:{
                        canvasSize = canvas1080_HDSIXSEVEN;
                    }break;
                    default:{
                        canvasSize = canvas1080Default;
                    }break;
                }
            }break;

        }

        return canvasSize;
    }

    /**
     * Width and height pair that is fixed in the constructor; only getters are exposed.
     */
    public static class CGSizeMake {
        private float mWidth;
        private float mHeight;

        public CGSizeMake(float width, float height) {
            mWidth = width;
            mHeight = height;
        }

        public float getWidth() {
            return mWidth;
        }

        public float getHeight() {
            return mHeight;
        }
    }
}
