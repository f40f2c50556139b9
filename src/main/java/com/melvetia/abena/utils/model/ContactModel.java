package com.melvetia.abena.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone contact: its name and number. Passed to SendMessageActivity in the "contact" extra.
 */
public class ContactModel implements Parcelable {
    private String name;
    private String number;

    public ContactModel() {
    }

    protected ContactModel(Parcel in) {
        name = in.readString();
        number = in.readString();
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
    }
}
