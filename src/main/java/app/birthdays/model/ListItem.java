package app.birthdays.model;

import ru.ixmevia.birthdays.data.DataBirthdays;
import app.sort.SortableItem;

/**
 * A sortable row whose payload type decides what the getters return. Each getter returns null for
 * any other payload type.
 */
public class ListItem extends SortableItem {

	public ListItem(int index, String name, int sortIndex, Object object) {
		super(index, name, sortIndex, object);
	}

	// Returns the related birthday details.
	public DataBirthdays getBirthday() {
		return getPayload() instanceof DataBirthdays ? (DataBirthdays) getPayload(): null;
	}

	// Returns the person's name and details.
	public PersonName getPersonName() {
		return getPayload() instanceof PersonName ? (PersonName) getPayload(): null;
	}

	// Returns the payload as a Birthday, or null.
	public Birthday getOtherItem() {
		return getPayload() instanceof Birthday ? (Birthday) getPayload(): null;
	}
}
