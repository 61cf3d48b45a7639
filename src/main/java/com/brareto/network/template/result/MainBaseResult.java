package com.brareto.network.template.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主接口响应的公共字段: the envelope every answer of the main backend carries. status "OK" means
 * the request succeeded (MainStatus); the paging fields are set on lists.
 */
public class MainBaseResult implements Parcelable {

    public String code;
    public String message;
    public String status;
    public int version;
    public int page_index;
    public int page_size;
    public String size;
    public int total_page;

    public MainBaseResult() {
    }

    protected MainBaseResult(Parcel in) {
        code = in.readString();
        message = in.readString();
        status = in.readString();
        version = in.readInt();
        page_index = in.readInt();
        page_size = in.readInt();
        size = in.readString();
        total_page = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeInt(version);
        dest.writeInt(page_index);
        dest.writeInt(page_size);
        dest.writeString(size);
        dest.writeInt(total_page);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
