/* Stand-in for PictureSelector's PictureBean (com.wildma.pictureselector, not served): the chosen picture, handed back under the extra "picture_result". */
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private final String path;
    private final Uri uri;
    private final boolean cut;

    public PictureBean(String path, Uri uri, boolean cut) {
        this.path = path;
        this.uri = uri;
        this.cut = cut;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        cut = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isCut() {
        return cut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (cut ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
