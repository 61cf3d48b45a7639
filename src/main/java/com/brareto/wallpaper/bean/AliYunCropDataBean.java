/*
 * Maps a JSON response into a Data object and a RequestId string. Data carries result URLs, a job
 * id, a status and a list of elements. Each element gives a position, a size and an image URL.
 * Every class here implements Serializable, so a whole parsed response, list included, can go
 * through Java serialization. Keys absent from the JSON leave strings and lists null and ints 0.
 */
package com.brareto.wallpaper.bean;

import com.google.gson.annotations.SerializedName;
import com.brareto.network.template.result.MainBaseResult;

import java.io.Serializable;
import java.util.List;

public class AliYunCropDataBean extends MainBaseResult implements Serializable {
    /**
     * The annotations map the capitalized keys onto the lowercase public fields.
     */
    @SerializedName("Data")
    public DataBean data;
    @SerializedName("RequestId")
    public String requestId;

    public static class DataBean implements Serializable {
        /**
         * These fields carry no annotations, so a mapper that uses field names, like Gson by
         * default, matches them only because they are spelled exactly like the JSON keys. Renaming
         * a field stops it from being filled.
         */
        private List<ElementsBean> Elements;
        private String ImageURL;
        private String Url;
        private String VideoUrl;
        private String Result;
        private String JobId;
        private String Status;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getImageURL() {
            return ImageURL;
        }

        public void setImageURL(String imageURL) {
            ImageURL = imageURL;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getJobId() {
            return JobId;
        }

        public void setJobId(String jobId) {
            JobId = jobId;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        /**
         * Elements is printed through the list's own toString, and ElementsBean defines none, so
         * each element appears only as its class name and hash.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ImageURL='" + ImageURL + '\'' +
                    ", Url='" + Url + '\'' +
                    ", VideoUrl='" + VideoUrl + '\'' +
                    ", Result='" + Result + '\'' +
                    ", JobId='" + JobId + '\'' +
                    ", Status='" + Status + '\'' +
                    ", Elements=" + Elements +
                    '}';
        }

        public List<ElementsBean> getElements() {
            return Elements;
        }

        public void setElements(List<ElementsBean> Elements) {
            this.Elements = Elements;
        }

        /**
         * The int fields hold whole numbers; a missing key leaves each at 0, which cannot be told
         * apart from a real 0.
         */
        public static class ElementsBean implements Serializable {
            private int Height;
            private String ImageURL;
            private int Width;
            private int X;
            private int Y;

            public int getX() {
                return X;
            }

            public void setX(int X) {
                this.X = X;
            }

            public String getImageURL() {
                return ImageURL;
            }

            public void setImageURL(String ImageURL) {
                this.ImageURL = ImageURL;
            }

            public int getY() {
                return Y;
            }

            public void setY(int Y) {
                this.Y = Y;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }
    }
}
