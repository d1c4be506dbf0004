/*
 * Carries a flattened snapshot of a DataBirthdays entry to widgets through a Parcel: ids, kind,
 * label, plain-text name, death variant and the photo as bytes. The DataBirthdays constructor
 * computes each value once. writeToParcel and the Parcel constructor move the values in one fixed
 * order, and getPhoto decodes the bytes again on each call.
 */
package ru.ixmevia.birthdays.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.util2.AppUtils;
import app.util2.BitmapUtil;

public class DataContacts4Widget implements Parcelable {

	private final int recordId, dataId, eventType, gender;
	private final String eventTypeLabel, contactsName;
	private final byte[] photoBytes;

	public DataContacts4Widget(DataBirthdays birthday) {
		recordId = birthday.getEntryId();
		dataId = birthday.getCategory();
		eventType = birthday.getKind();
		eventTypeLabel = birthday.getLabel(BirthdayItem.LabelStyle.DEFAULT);
		// Formatting in NONE mode and passing the result through toSpanned and toString gives the
		// widget plain text.
		contactsName = AppUtils.toSpanned(birthday.formatForMode(BirthdayItem.ViewMode.NONE)).toString();
		gender = birthday.getDeathVariant();
		photoBytes = birthday.getPhotoBytes();
	}

	public int getEventType() {
		return eventType;
	}
	public String getEventTypeLabel() {
		return eventTypeLabel;
	}
	public int getGender() {
		return gender;
	}
	public int getRecordId() {
		return recordId;
	}
	public int getDataId() {
		return dataId;
	}
	public String getContactsName() {
		return contactsName;
	}
	public Bitmap getPhoto() {
		// The bytes are decoded on every call, and no bitmap is kept.
		return BitmapUtil.decodeBitmap(photoBytes);
	}

	@Override
	public String toString() {
		return String.format("id = %s, idData = %s, EventType = %s, EventTypeLabel = %s, name_contacts = %s, gender = %s",
				recordId, dataId, eventType, eventTypeLabel, contactsName, gender);
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(recordId);
		dest.writeInt(dataId);
		dest.writeInt(eventType);
		dest.writeString(eventTypeLabel);
		dest.writeString(contactsName);
		dest.writeInt(gender);
		byte[] buffer = new byte[0];
		int bufferSize = 0;
		// A missing photo is written as length 0 with an empty array, so the reader always finds a
		// length followed by an array.
		if (photoBytes != null) {
			buffer = photoBytes;
			bufferSize = buffer.length;
		}
		dest.writeInt(bufferSize);
		dest.writeByteArray(buffer);
	}
	public static final Creator<DataContacts4Widget> CREATOR = new Creator<DataContacts4Widget>() {
		@Override
		public DataContacts4Widget createFromParcel(Parcel in) {
			return new DataContacts4Widget(in);
		}
		@Override
		public DataContacts4Widget[] newArray(int size) {
			return new DataContacts4Widget[size];
		}
	};
	protected DataContacts4Widget(Parcel in) {
		recordId = in.readInt();
		dataId = in.readInt();
		eventType = in.readInt();
		eventTypeLabel = in.readString();
		contactsName = in.readString();
		gender = in.readInt();
		int photoSize = in.readInt();
		// The array is sized from the stored length before readByteArray fills it, so a photo
		// written as missing comes back as an empty array, not null.
		photoBytes = new byte[photoSize];
		in.readByteArray(photoBytes);
	}

}
