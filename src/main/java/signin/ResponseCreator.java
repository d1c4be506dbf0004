package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * Builds a zag from a parcel of id-tagged fields.
 */
public final class ResponseCreator implements Parcelable.Creator {


    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ArrayList list = null;
        String text = null;
        // Field 1 is the list and field 2 the string. Other ids are skipped, and absent fields
        // stay null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    list = ParcelReader.readList(parcel, header);
                    continue;
                }
                case 2: {
                    text = ParcelReader.readString(parcel, header);
                    continue;
                }
            }

            ParcelReader.skipField(parcel, header);
        }

        // Checks that reading stopped exactly at the end the header declared.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zag(list, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
