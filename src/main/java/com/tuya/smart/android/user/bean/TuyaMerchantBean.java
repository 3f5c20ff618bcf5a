/*
 * Carries a merchant code, a merchant name and a match flag that can pass between Android
 * components through a Parcel. CREATOR rebuilds instances from a Parcel through the protected
 * constructor.
 */
package com.tuya.smart.android.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TuyaMerchantBean implements Parcelable,Cloneable {
    private String merchantCode;
    private String merchantName;
    private boolean match;
    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public TuyaMerchantBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code, then the name, then the flag. The Parcel constructor reads them back in
     * exactly this order, so any new field must go in the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.merchantCode);
        dest.writeString(this.merchantName);
        // The boolean goes out as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.match ? (byte) 1 : (byte) 0);
    }

    protected TuyaMerchantBean(Parcel in) {
        this.merchantCode = in.readString();
        this.merchantName = in.readString();
        this.match = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TuyaMerchantBean> CREATOR = new Parcelable.Creator<TuyaMerchantBean>() {
        @Override
        public TuyaMerchantBean createFromParcel(Parcel source) {
            return new TuyaMerchantBean(source);
        }

        @Override
        public TuyaMerchantBean[] newArray(int size) {
            return new TuyaMerchantBean[size];
        }
    };
}
