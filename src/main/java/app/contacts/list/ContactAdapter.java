/*
 * Turns a list of DataBirthdays records into RecyclerView rows, and inserts each expanded record's
 * linked DateDetails entries right after it. getItems2 builds that flattened list afresh from the
 * inherited items on every call. getItemCount, getItemViewType and the bind methods all index into
 * it, so positions move when a record is expanded or collapsed. onCreateViewHolder and
 * onBindViewHolder switch on the same numeric view type codes to pick a layout and a binder;
 * contact and self binders fill the shared BaseViewHolder fields before their own extras. The
 * binders read display fields that hold Java defaults until initialize runs, and the filter swaps
 * items for a filtered copy of a stored snapshot.
 */
package app.contacts.list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.ixmevia.birthdays.R;
import ru.ixmevia.birthdays.data.BirthdayItem;
import ru.ixmevia.birthdays.data.DataBirthdays;

import app.birthdays.model.DateDetails;
import app.birthdays.sql.NamesRepository;
import app.avatar.AppHelpers;
import app.resources2.LocaleHelper;
import app.resources2.ShareHelper;
import app.util2.AppUtils;
import app.util2.BitmapUtil;
import app.util2.ColorUtils;
import app.util2.IntentFactory;
import app.util2.IntentLauncher;
import messenger.MessengerSender;

/**
 * Reads state it does not declare (items, snapshot, prefs, context, textSize, tf, useCardView,
 * cardAlpha), which ThemedListAdapter provides; the fields below only add row-specific display
 * settings and listeners.
 */
public class ContactAdapter extends ThemedListAdapter {

    // Коллекции

    private final Object lock2 = new Object();

    // Параметры отображения

    private boolean showContacts;
    /**
     * showContacts is set from the WhatsApp check and gates the horoscope row's whatsappButton;
     * showWhatsApp is set from the Viber check and gates its viberButton, so each button matches
     * the messenger it sends to.
     */
    private boolean showWhatsApp;
    /**
     * When true, contact rows show the account icon with the contact's greeting icon and title;
     * when false that icon is INVISIBLE but still takes its space.
     */
    private boolean showPhotos;

    /**
     * Text size for month header rows, applied as is, while other rows derive their sizes from the
     * inherited textSize minus per-field offsets.
     */
    private float textSize2;

    /**
     * Passed to getScaledPhoto with photoSize, so every contact photo in the list uses the same
     * style and size.
     */
    private BitmapUtil.IconStyle photoMode;
    private int photoSize;
    /**
     * Three placeholder pairs, plain and "_prev"; loadPhoto picks the pair from isUpcoming and the
     * member from getDeathVariant when a contact has no photo.
     */
    private int placeholder;
    private int placeholder0;
    private int placeholder1;
    private int placeholderPrev;
    private int placeholderPrev0;
    private int placeholderPrev1;

    /**
     * Set from LocaleHelper.isRussian; bindBaseViewHolder shows the bottom name line when this is
     * true or the contact has linked contacts.
     */
    private boolean showDates;

    // Обработчики событий

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Listeners stay null until their setters run; the click handlers check for null, except the
     * self-row actions, whose null check is made when the row is bound.
     */
    private OnItemActionListener actionListener;

    private OnItemEditListener editListener;

    // Фильтрация

    private ContactFilter filter;

    // Обработчики событий

    public interface OnItemClickListener {
        /**
         * Fired by onAddClick, which is wired only for special records whose extended view is off.
         */
        void onItemClick(DataBirthdays item);
    }

    public interface OnItemLongClickListener {
        /**
         * Fired on a long press of any contact or self row; the handler consumes the press only
         * when this listener is set.
         */
        void onItemLongClick(DataBirthdays item);
    }

    public interface OnItemActionListener {
        /**
         * Receives both the edit and the delete icon taps of self rows; the tapped view is the
         * only thing that tells the two apart.
         */
        void onAction(View view, DataBirthdays item);
    }

    public interface OnItemEditListener {
        /**
         * Fired when the photo of a contact or self row is tapped.
         */
        void onItemEdit(DataBirthdays item);
    }

    // Представления

    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * bindBaseViewHolder dereferences every one of these views without a null check, so each
         * layout inflated for a subclass must contain all these ids.
         */
        RelativeLayout parentView;
        TextView date;
        TextView comment;
        TextView comment2;
        TextView dateDiff;
        TextView bottom;
        ImageView photo;
        TextView age;
        ImageView flagExcludeNotify;
        ImageView flagExcludeWidget;
        ImageView imageData;
        public BaseViewHolder(View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parentView);
            date = itemView.findViewById(R.id.txtDate);
            comment = itemView.findViewById(R.id.txtComment);
            comment2 = itemView.findViewById(R.id.txtComment2);
            dateDiff = itemView.findViewById(R.id.txtDateDiff);
            bottom = itemView.findViewById(R.id.txtBottom);
            photo = itemView.findViewById(R.id.ivPhoto);
            age = itemView.findViewById(R.id.txtAge);
            flagExcludeNotify = itemView.findViewById(R.id.ivFlagExcludeNotify);
            flagExcludeWidget = itemView.findViewById(R.id.ivFlagExcludeWidget);
            imageData = itemView.findViewById(R.id.ivImageData);
        }
    }

    /**
     * Holder for plain contact rows (types 20, 30 and unknown types); adds the account-type icon
     * and the no-phone-number icon.
     */
    static class ContactViewHolder extends BaseViewHolder {
        ImageView accountIcon;
        ImageView notPhoneIcon;

        public ContactViewHolder(View itemView) {
            super(itemView);
            accountIcon = itemView.findViewById(R.id.ivAccountType);
            notPhoneIcon = itemView.findViewById(R.id.ivNotPhoneNumber);
        }
    }

    /**
     * Card variant used for types 21 and 31; applyCardColor tints its cardView from the record's
     * card background and cardAlpha.
     */
    static class ContactCardViewHolder extends ContactViewHolder {
        CardView cardView;

        public ContactCardViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    /**
     * Holder for month header rows (type -1), built from DataBirthdays records whose category is
     * invalid.
     */
    static class AllMonthViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ShapeableImageView background;

        public AllMonthViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtAllMonth);
            background = itemView.findViewById(R.id.bgAllMonth);
        }
    }

    /**
     * Holder for the DateDetails row inserted below an expanded record (type 201), with zodiac,
     * east sign and element texts, their icons, and action buttons.
     */
    static class HoroscopeViewHolder extends RecyclerView.ViewHolder {
        TextView horoscope;
        TextView east;
        TextView eastStihiya;
        TextView zodiac;
        ImageView eastIcon;
        ImageView eastStihiyaIcon;
        ImageView zodiacIcon;
        TextView eastTitle;
        TextView eastStihiyaTitle;
        TextView zodiacTitle;
        TextView horoscopeTitle;

        /**
         * These buttons are shown or hidden per record in bindHoroscopeViewHolder; a hidden button
         * has its listener cleared.
         */
        ImageView nameButton;
        ImageView shareButton;
        ImageView contactButton;
        ImageView whatsappButton;
        ImageView viberButton;

        public HoroscopeViewHolder(View itemView) {
            super(itemView);
            horoscope = itemView.findViewById(R.id.txtHoroscope);
            east = itemView.findViewById(R.id.txtEast);
            eastStihiya = itemView.findViewById(R.id.txtEastStihiya);
            zodiac = itemView.findViewById(R.id.txtZodiac);
            eastIcon = itemView.findViewById(R.id.ivEast);
            eastStihiyaIcon = itemView.findViewById(R.id.ivEastStihiya);
            zodiacIcon = itemView.findViewById(R.id.ivZodiac);
            eastTitle = itemView.findViewById(R.id.tvEastTitul);
            eastStihiyaTitle = itemView.findViewById(R.id.tvEastStihiyaTitul);
            zodiacTitle = itemView.findViewById(R.id.tvZodiacTitul);
            horoscopeTitle = itemView.findViewById(R.id.tvHoroscopeTitul);

            nameButton = itemView.findViewById(R.id.btn_horoscope_name);
            shareButton = itemView.findViewById(R.id.btn_horoscope_share);
            contactButton = itemView.findViewById(R.id.btn_horoscope_contact);
            whatsappButton = itemView.findViewById(R.id.btn_horoscope_whatsapp);
            viberButton = itemView.findViewById(R.id.btn_horoscope_viber);
        }
    }

    /**
     * Holder for event-category records (type 10), with edit and delete icons routed to
     * actionListener.
     */
    static class SelfViewHolder extends BaseViewHolder {
        ImageView editIcon;
        ImageView deleteIcon;

        public SelfViewHolder(View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.ivSelfEdit);
            deleteIcon = itemView.findViewById(R.id.ivSelfDel);
        }
    }

    /**
     * Card variant of the self row (type 11), tinted the same way as contact cards.
     */
    static class SelfCardViewHolder extends SelfViewHolder {
        CardView cardView;

        public SelfCardViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    // Конструктор

    public ContactAdapter(Context context) {
        // Only passes the context up; the display fields are filled later, in initialize.
        super(context);
    }

    // Методы адаптера

    @Override
    public void initialize() {
        // The parent initialize runs first, before any of the prefs reads below.
        super.initialize();
        // The stored index is used directly as an ordinal, so an index outside IconStyle.values()
        // throws ArrayIndexOutOfBoundsException here.
        photoMode = BitmapUtil.IconStyle.values()[prefs.getIconStyleIndex()];
        placeholder0 = R.drawable.no_photo0;
        placeholder1 = R.drawable.no_photo1;
        placeholder = R.drawable.no_photo;
        placeholderPrev0 = R.drawable.no_photo0_prev;
        placeholderPrev1 = R.drawable.no_photo1_prev;
        placeholderPrev = R.drawable.no_photo_prev;
        photoSize = AppHelpers.getPhotoSize(context);
        // Installation is checked once here; a messenger installed or removed later is not seen
        // until initialize runs again.
        showContacts = MessengerSender.isWhatsAppInstalled(context);
        showWhatsApp = MessengerSender.isViberInstalled(context);
        showPhotos = prefs.isShowAccountIcon();
        showDates = LocaleHelper.isRussian();
        textSize2 = prefs.getMonthTitleTextSize();
    }

    /**
     * Maps view type codes to layouts: -1 month header, 10 and 11 self rows, 21 and 31 contact
     * cards, 201 horoscope details; 20, 30 and 0 fall through to the plain contact layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case -1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_month, parent, false);
                viewHolder = new AllMonthViewHolder(view);
                break;

            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self, parent, false);
                viewHolder = new SelfViewHolder(view);
                break;

            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_self_cardview, parent, false);
                viewHolder = new SelfCardViewHolder(view);
                break;

            case 21:
            case 31:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_contact_cardview, parent, false);
                viewHolder = new ContactCardViewHolder(view);
                break;

            case 201:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_datacontact, parent, false);
                viewHolder = new HoroscopeViewHolder(view);
                break;

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_contact, parent, false);
                viewHolder = new ContactViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Each case checks that the recycled holder has the class its type expects before the cast;
     * when it does not, the holder is passed to bindViewHolder instead of being cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean called;
        switch (holder.getItemViewType()) {
            case -1:
                called = holder instanceof AllMonthViewHolder;
                if (called) {
                    bindAllMonthViewHolder((AllMonthViewHolder) holder, position);
                }
                break;

            case 10:
                called = holder instanceof SelfViewHolder;
                if (called) {
                    bindSelfViewHolder((SelfViewHolder) holder, position);
                }
                break;

            case 11:
                called = holder instanceof SelfCardViewHolder;
                if (called) {
                    bindSelfCardViewHolder((SelfCardViewHolder) holder, position);
                }
                break;

            case 21:
            case 31:
                called = holder instanceof ContactCardViewHolder;
                if (called) {
                    bindContactCardViewHolder((ContactCardViewHolder) holder, position);
                }
                break;

            case 201:
                called = holder instanceof HoroscopeViewHolder;
                if (called) {
                    bindHoroscopeViewHolder((HoroscopeViewHolder) holder, position);
                }
                break;

            default:
                // ContactCardViewHolder is also a ContactViewHolder, but types 21 and 31 are
                // caught above, so this branch binds only plain contact holders.
                called = holder instanceof ContactViewHolder;
                if (called) {
                    bindContactViewHolder((ContactViewHolder) holder, position);
                }
                break;
        }
        if (!called) {
            bindViewHolder(holder, position);
        }
    }

    /**
     * Fills everything contact and self rows share. When the position is out of range or holds a
     * non-DataBirthdays item, it returns without binding, and the recycled view keeps its previous
     * content.
     */
    private void bindBaseViewHolder(final BaseViewHolder holder, int position) {
        final DataBirthdays contact = getContact(position);
        if (contact == null) {
            return;
        }

        // Обработчики событий

        holder.parentView.setOnLongClickListener(v -> ContactAdapter.this.onLongClick(contact, v));

        // Различные данные

        holder.date.setText(contact.getSummaryHtml());
        // The getters return ready-made text (HTML-derived or spanned) that is set without further
        // formatting.
        holder.comment.setText(contact.getCelebrationHtml());
        holder.comment2.setText(contact.getListSpanned());
        holder.dateDiff.setText(contact.getListHtml());

        holder.bottom.setText(contact.getDisplayName());
        holder.age.setText(contact.getSubTextHtml());

        // Интерфейс

        try {
            // Sizes come from textSize minus a dimension that getDimension returns in pixels, and
            // setTextSize(float) reads the result as sp. For example, textSize 18 and a 3 px date
            // offset give a 15 sp date. Any exception stops the remaining size updates.
            holder.date.setTextSize(textSize - context.getResources().getDimension(R.dimen.date));
            holder.comment.setTextSize(textSize);
            holder.comment2.setTextSize(textSize - context.getResources().getDimension(R.dimen.comment2));
            holder.dateDiff.setTextSize(textSize - context.getResources().getDimension(R.dimen.datediff));
            holder.bottom.setTextSize(textSize - context.getResources().getDimension(R.dimen.names));
            holder.age.setTextSize(textSize - context.getResources().getDimension(R.dimen.age));
        } catch (Exception e) {
            // ignore
        }
        // A failure while setting the typeface is swallowed; the TextViews after the failing one
        // keep their previous typeface.
        try {
            holder.date.setTypeface(tf);
            holder.comment.setTypeface(tf);
            holder.comment2.setTypeface(tf);
            holder.dateDiff.setTypeface(tf);
            holder.bottom.setTypeface(tf);
            holder.age.setTypeface(tf);
        } catch (Exception e) {
            // ignore
        }
        // The ints returned by the contact's getters are passed straight to setTextColor, so they
        // must be color values, not resource ids.
        holder.date.setTextColor(contact.getDateStringId());
        holder.comment.setTextColor(contact.getCommentStringId());
        holder.comment2.setTextColor(contact.getDescriptionStringId());
        holder.dateDiff.setTextColor(contact.getDateDiffStringId());
        holder.bottom.setTextColor(contact.getLabelResId());
        holder.age.setTextColor(contact.getAgeStringId());

        // Picks the date-difference badge: today and dead gives the death badge, today gives the
        // today badge, month start gives the tomorrow badge, and anything else the plain badge.
        // useCardView selects the card or flat variant of each.
        int dateDiffBackground;
        if (useCardView) {
            if (contact.isDateToday()) {
                if (contact.isDead()) {
                    dateDiffBackground = R.drawable.bg_datedeath_today_cardview;
                } else {
                    dateDiffBackground = R.drawable.bg_datediff_today_cardview;
                }
            } else if (contact.isMonthStart()) {
                dateDiffBackground = R.drawable.bg_datediff_tomorrow_cardview;
            } else {
                dateDiffBackground = R.drawable.bg_datediff_cardview;
            }
        } else {
            if (contact.isDateToday()) {
                if (contact.isDead()) {
                    dateDiffBackground = R.drawable.bg_datedeath_today;
                } else {
                    dateDiffBackground = R.drawable.bg_datediff_today;
                }
            } else if (contact.isMonthStart()) {
                dateDiffBackground = R.drawable.bg_datediff_tomorrow;
            } else {
                dateDiffBackground = R.drawable.bg_datediff;
            }
        }
        if (contact.isDateToday()) {
            if (contact.isDead()) {
                holder.dateDiff.setBackgroundResource(R.drawable.bg_datedeath_today);
            } else {
                holder.dateDiff.setBackgroundResource(R.drawable.bg_datediff_today);
            }
        } else if (contact.isMonthStart()) {
            holder.dateDiff.setBackgroundResource(R.drawable.bg_datediff_tomorrow);
        }
        holder.dateDiff.setBackgroundResource(dateDiffBackground);
        // Highlighted badges (today or month start, contact alive) get at least 9 ems. Otherwise
        // min and max width are reset, so a recycled row does not keep the wider size.
        if ((contact.isDateToday() || contact.isMonthStart()) && !contact.isDead()) {
            holder.dateDiff.setMinEms(9);
        } else {
            holder.dateDiff.setMinWidth(0);
            holder.dateDiff.setMaxWidth(Integer.MAX_VALUE);
        }

        int ageIcon;
        // The age badge uses the today or tomorrow background only for living contacts; dead
        // contacts always get the plain one.
        holder.age.setMinEms(2);
        if (!contact.isDead()) {
            if (contact.isDateToday()) {
                ageIcon = R.drawable.bg_age_today;
            } else if (contact.isMonthStart()) {
                ageIcon = R.drawable.bg_age_tomorrow;
            } else {
                ageIcon = R.drawable.bg_age;
            }
        } else {
            ageIcon = R.drawable.bg_age;
        }
        holder.age.setBackgroundResource(ageIcon);
        int ageVisibility;
        // Age shows only when the preference is on and the contact's age is not hidden. INVISIBLE
        // keeps the badge's space, and a hidden age also has its background cleared so no empty
        // badge is drawn.
        if (prefs.isShowAge()) {
            if (!contact.isAgeHidden()) {
                ageVisibility = View.VISIBLE;
            } else {
                holder.age.setBackgroundResource(0);
                ageVisibility = View.INVISIBLE;
            }
        } else {
            ageVisibility = View.INVISIBLE;
        }
        holder.age.setVisibility(ageVisibility);

        // The date's spoken description copies its displayed text; a NullPointerException while
        // setting descriptions is ignored, leaving earlier values.
        try {
            holder.date.setContentDescription(holder.date.getText().toString());
            if (holder.bottom.getVisibility() == View.VISIBLE) {
                holder.bottom.setContentDescription(contact.getContentDescription());
            }
        } catch (NullPointerException e) {
            // ignore
        }

        // Имена и фотографии

        holder.bottom.setVisibility((showDates || contact.isLinkedContacts()) ? View.VISIBLE : View.GONE);

        // Draws the row background from the record's state; toggleExpand calls it again after a
        // tap changes that state.
        contact.applyBackground(holder.parentView);

        // Tapping the photo goes to onEditClick, which does nothing while no edit listener is set.
        holder.photo.setOnClickListener(v -> ContactAdapter.this.onEditClick(contact, v));

        // Row tap: records with the extended view toggle their details rows, special records go to
        // clickListener, and all others get a null listener so a recycled row drops a stale
        // handler.
        if (contact.isExtendedVisible()) {
            holder.parentView.setOnClickListener(v -> ContactAdapter.this.onCardClick(contact, holder, v));
        } else if (contact.isSpecial()) {
            holder.parentView.setOnClickListener(v -> ContactAdapter.this.onAddClick(contact, v));
        } else {
            holder.parentView.setOnClickListener(null);
        }

        // Each flag icon's image and description come from the record and are set on every bind;
        // only visibility depends on the exclude state, and GONE frees the space.
        holder.flagExcludeNotify.setContentDescription(contact.getExcludeNotifyDescription());
        holder.flagExcludeNotify.setImageResource(contact.getExcludeNotifyIcon());
        holder.flagExcludeNotify.setVisibility(contact.isExcludeNotify() ? View.VISIBLE : View.GONE);

        holder.flagExcludeWidget.setContentDescription(contact.getExcludeWidgetDescription());
        holder.flagExcludeWidget.setImageResource(contact.getExcludeWidgetIcon());
        holder.flagExcludeWidget.setVisibility(contact.isExcludeWidget() ? View.VISIBLE : View.GONE);

        holder.imageData.setImageResource(contact.getBadgeIcon());
    }

    /**
     * Runs the shared bind first, then looks the contact up again, because the base method returns
     * nothing and may have skipped a null contact.
     */
    private void bindContactViewHolder(ContactViewHolder holder, int position) {
        bindBaseViewHolder(holder, position);

        final DataBirthdays contact = getContact(position);
        if (contact == null) {
            return;
        }

        loadPhoto(contact, holder.photo);

        if (showPhotos) {
            holder.accountIcon.setVisibility(View.VISIBLE);
            holder.accountIcon.setContentDescription(contact.getGreetingTitle());
            holder.accountIcon.setImageResource(contact.getGreetingId());
        } else {
            holder.accountIcon.setVisibility(View.INVISIBLE);
        }

        // The no-phone-number marker appears when hasNoNickname is true, except for
        // special-category records.
        if (contact.hasNoNickname() && !contact.isSpecialCategory()) {
            holder.notPhoneIcon.setVisibility(View.VISIBLE);
            holder.notPhoneIcon.setContentDescription(context.getResources().getString(R.string.NotPhoneNumberContentDescription));
        } else {
            holder.notPhoneIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Binds as a plain contact row, then tints the card from the same position.
     */
    private void bindContactCardViewHolder(ContactCardViewHolder holder, int position) {
        bindContactViewHolder(holder, position);

        applyCardColor(holder.cardView, position);
    }

    /**
     * Month header rows read the record as a BirthdayItem: its comment becomes the title text and
     * the source of its content description via encodeText.
     */
    private void bindAllMonthViewHolder(final AllMonthViewHolder holder, int position) {
        final BirthdayItem contact = getContact(position);
        if (contact == null) {
            return;
        }

        holder.title.setText(AppUtils.toSpanned(contact.getComment()));
        holder.title.setContentDescription(AppHelpers.encodeText(contact.getComment()));

        // Uses textSize2 unchanged, unlike contact rows, which subtract offsets from textSize.
        holder.title.setTextSize(textSize2);
        try {
            holder.title.setTypeface(tf);
        } catch (Exception e) {
            // ignore
        }

        holder.title.setTextColor(contact.getColor());
        holder.background.setBackgroundColor(contact.getRecordCount());
    }

    /**
     * Self rows reuse the shared bind and then add the edit and delete icons, with images supplied
     * per record.
     */
    private void bindSelfViewHolder(final SelfViewHolder holder, int position) {
        bindBaseViewHolder(holder, position);

        final DataBirthdays contact = getContact(position);
        if (contact == null) {
            return;
        }

        // Обработчики событий

        if (actionListener != null) {
            // onSelfEditClick and onSelfDeleteClick call actionListener without a null check, so
            // listeners are attached only when it is set at bind time; a listener set later
            // applies to rows bound afterwards.
            holder.editIcon.setOnClickListener(v -> ContactAdapter.this.onSelfEditClick(contact, v));
            holder.deleteIcon.setOnClickListener(v -> ContactAdapter.this.onSelfDeleteClick(contact, v));
        }

        holder.editIcon.setImageResource(contact.getEditIcon());
        holder.deleteIcon.setImageResource(contact.getDeleteIcon());

        loadPhoto(contact, holder.photo);
    }

    private void bindSelfCardViewHolder(SelfCardViewHolder holder, int position) {
        bindSelfViewHolder(holder, position);

        applyCardColor(holder.cardView, position);
    }

    /**
     * Returns without binding when the position holds no DateDetails, for example after the list
     * shrank between layout and bind.
     */
    private void bindHoroscopeViewHolder(final HoroscopeViewHolder holder, int position) {
        final DateDetails datacontact = getHoroscope(position);
        if (datacontact == null) {
            return;
        }

        holder.horoscope.setText(datacontact.getStihiya());
        // Names are lowercased with Locale.ROOT, so the result does not vary with the device
        // locale.
        holder.east.setText(datacontact.getEastName().toLowerCase(Locale.ROOT));
        holder.eastStihiya.setText(datacontact.getStihiyaName().toLowerCase(Locale.ROOT));
        holder.zodiac.setText(datacontact.getZodiacName().toLowerCase(Locale.ROOT));
        holder.eastIcon.setImageResource(datacontact.getEastIcon());
        holder.eastStihiyaIcon.setImageResource(datacontact.getStihiyaIcon());
        holder.zodiacIcon.setImageResource(datacontact.getZodiacIcon());

        // Кнопки

        if (datacontact.getStihiyaValue() > 0) {
            // The name button appears only for a positive getStihiyaValue, the same value
            // onSmsClick later passes along.
            holder.nameButton.setVisibility(View.VISIBLE);
            holder.nameButton.setOnClickListener(v -> ContactAdapter.this.onSmsClick(datacontact, v));
        } else {
            holder.nameButton.setVisibility(View.GONE);
            holder.nameButton.setOnClickListener(null);
        }

        // The share button depends on getBirthday being non-null and shares that record through
        // ShareHelper.
        if (datacontact.getBirthday() != null) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.shareButton.setOnClickListener(v -> ContactAdapter.this.onShareClick(datacontact, v));
        } else {
            holder.shareButton.setVisibility(View.GONE);
            holder.shareButton.setOnClickListener(null);
        }

        // Event-category records hide the contact button; other records get one that opens the
        // contact through a view intent.
        if (datacontact.getBirthday().isEventCategory()) {
            holder.contactButton.setVisibility(View.GONE);
            holder.contactButton.setOnClickListener(null);
        } else {
            holder.contactButton.setVisibility(View.VISIBLE);
            holder.contactButton.setOnClickListener(v -> ContactAdapter.this.onWhatsAppChatClick(datacontact, v));
        }

        // The WhatsApp button requires a non-event record and an installed WhatsApp. Its click
        // listener is attached only when READ_CONTACTS is granted at bind time.
        if (!datacontact.getBirthday().isEventCategory() && showContacts) {
            holder.whatsappButton.setVisibility(View.VISIBLE);
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                holder.whatsappButton.setOnClickListener(v -> ContactAdapter.this.onWhatsAppClick(datacontact, v));
            }
        } else {
            holder.whatsappButton.setVisibility(View.GONE);
            holder.whatsappButton.setOnClickListener(null);
        }

        if (!datacontact.getBirthday().isEventCategory() && showWhatsApp) {
            holder.viberButton.setVisibility(View.VISIBLE);
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                holder.viberButton.setOnClickListener(v -> ContactAdapter.this.onViberClick(datacontact, v));
            }
        } else {
            holder.viberButton.setVisibility(View.GONE);
            holder.viberButton.setOnClickListener(null);
        }

        // Интерфейс

        float adaptedTextSize = textSize - context.getResources().getDimension(R.dimen.horoscope);
        // One size, textSize minus the horoscope dimension in pixels, applies to all eight text
        // views, titles included.
        holder.horoscope.setTextSize(adaptedTextSize);
        holder.east.setTextSize(adaptedTextSize);
        holder.eastStihiya.setTextSize(adaptedTextSize);
        holder.zodiac.setTextSize(adaptedTextSize);
        holder.horoscopeTitle.setTextSize(adaptedTextSize);
        holder.eastTitle.setTextSize(adaptedTextSize);
        holder.eastStihiyaTitle.setTextSize(adaptedTextSize);
        holder.zodiacTitle.setTextSize(adaptedTextSize);
        try {
            holder.horoscope.setTypeface(tf);
            holder.east.setTypeface(tf);
            holder.eastStihiya.setTypeface(tf);
            holder.zodiac.setTypeface(tf);
            holder.horoscopeTitle.setTypeface(tf);
            holder.eastTitle.setTypeface(tf);
            holder.eastStihiyaTitle.setTypeface(tf);
            holder.zodiacTitle.setTypeface(tf);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Rebuilds the flattened list on each call, so the count includes the details rows of expanded
     * records.
     */
    @Override
    public int getItemCount() {
        return getItems2().size();
    }

    /**
     * Order matters: the event check runs before the special and invalid checks, so an event
     * record never becomes a header. For example, an ordinary valid record gives 21 with cards and
     * 20 without; an unknown item type gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        // -1 — заголовок месяца, 201 — гороскоп; нечётный тип — вариант с карточкой
        Object item = getItems2().get(position);
        if (item instanceof DataBirthdays) {
            BirthdayItem contact = (DataBirthdays) item;
            if (contact.isEventCategory()) {
                return useCardView ? 11 : 10;
            }
            if (contact.isSpecialCategory()) {
                return useCardView ? 31 : 30;
            }
            if (contact.isInvalidCategory()) {
                return -1;
            }
            return useCardView ? 21 : 20;
        }
        if (item instanceof DateDetails) {
            return 201;
        }
        return 0;
    }

    // Фильтрация

    class ContactFilter extends Filter {

        /**
         * Matches when the lowercased "comment titleLine" text contains the query, which must
         * already be lowercase. For example, comment "Anna" and title line "Smith" give "anna
         * smith", which matches the query "na s" across the joining space.
         */
        public static boolean matches(String query, DataBirthdays contact) {
            return matchesName(query, contact);
        }

        private static boolean matchesName(String query, DataBirthdays contact) {
            return String.format("%s %s", contact.getComment(), contact.getTitleLine())
                    .toLowerCase().contains(query);
        }

        /**
         * Runs on the Filter's worker thread. The first call saves a copy of items as snapshot,
         * and every later call filters a fresh copy of that same snapshot, so the records in the
         * first one stay the base.
         */
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            FilterResults results = new FilterResults();
            if (snapshot == null) {
                synchronized (getLock(ContactAdapter.this)) {
                    snapshot = new ArrayList<>(items);
                }
            }

            List<DataBirthdays> copy;
            synchronized (getLock(ContactAdapter.this)) {
                copy = new ArrayList<>(snapshot);
            }
            // An empty or null query returns the whole snapshot copy unfiltered.
            if (TextUtils.isEmpty(query)) {
                results.values = copy;
                results.count = copy.size();
            } else {
                // The query is lowercased once here, so the predicate compares against a lowercase
                // expression.
                final String expression = query.toString().toLowerCase();
                List<DataBirthdays> list = (List<DataBirthdays>) copy.stream()
                        .filter(new ContactQueryPredicate(expression))
                        .collect(Collectors.toList());
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        /**
         * Runs on the UI thread. The filtered list replaces items, is sorted with sortBirthdays,
         * and a full refresh follows, because the flattened positions can change completely.
         */
        @Override
        protected void publishResults(CharSequence query, FilterResults results) {
            items = (List<DataBirthdays>) results.values;
            DataBirthdays.sortBirthdays(items);
            notifyDataSetChanged();
        }

        /**
         * Private, so instances come only from getFilter, which creates one lazily and reuses it.
         */
        private ContactFilter() {
        }
    }

    /**
     * Returns the same ContactFilter every time; the first call creates it.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ContactFilter();
        }
        return filter;
    }

    // Методы установки обработчиков событий

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The setters only store the listener; rows already bound pick up the new one when their
        // lambdas fire, except self rows, which check actionListener only at bind time.
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnItemEditListener(OnItemEditListener listener) {
        this.editListener = listener;
    }

    // Обработчики событий

    private boolean onLongClick(DataBirthdays item, View view) {
        // Returns true only when a listener handled the press, so without one the long press is
        // not consumed.
        if (longClickListener != null) {
            longClickListener.onItemLongClick(item);
            return true;
        }
        return false;
    }

    private void onEditClick(DataBirthdays item, View view) {
        if (editListener != null) {
            editListener.onItemEdit(item);
        }
    }

    /**
     * The tapped holder is passed along so toggleExpand can redraw its background right after the
     * state changes.
     */
    private void onCardClick(DataBirthdays item, BaseViewHolder holder, View view) {
        toggleExpand(item, holder);
    }

    private void onAddClick(DataBirthdays item, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    }

    /**
     * Sends a Viber message for the record's event id with a null text argument.
     */
    private void onViberClick(DateDetails datacontact, View view) {
        MessengerSender.sendMessage(context, datacontact.getEventId(), null, MessengerSender.MessengerType.VIBER);
    }

    /**
     * Passes the record's stihiya value and east day to NamesRepository.openNameDetails.
     */
    private void onSmsClick(DateDetails datacontact, View view) {
        NamesRepository.openNameDetails(context, datacontact.getStihiyaValue(), datacontact.getEastDay());
    }

    private void onShareClick(DateDetails datacontact, View view) {
        ShareHelper.shareItem(context, datacontact.getBirthday());
    }

    /**
     * Despite its name, this opens the contact through IntentFactory's view-contact intent and
     * starts it with startActivitySafely.
     */
    private void onWhatsAppChatClick(DateDetails datacontact, View view) {
        Intent intent = IntentFactory.createViewContactIntent(datacontact.getEventId());
        IntentLauncher.startActivitySafely(context, intent);
    }

    /**
     * Sends a WhatsApp message for the event id with a null text argument, in the same way as the
     * Viber handler.
     */
    private void onWhatsAppClick(DateDetails datacontact, View view) {
        MessengerSender.sendMessage(context, datacontact.getEventId(), null, MessengerSender.MessengerType.WHATSAPP);
    }

    /**
     * Edit and delete share one callback; the view passed in (editIcon or deleteIcon) tells the
     * listener which icon was tapped.
     */
    private void onSelfEditClick(DataBirthdays contact, View view) {
        actionListener.onAction(view, contact);
    }

    private void onSelfDeleteClick(DataBirthdays contact, View view) {
        actionListener.onAction(view, contact);
    }

    /**
     * Expands or collapses a record's details rows in place. It does nothing for a null record,
     * for one whose needsAttention is false, or for one no longer in the flattened list.
     */
    private void toggleExpand(DataBirthdays contact, BaseViewHolder holder) {
        if (contact == null) {
            return;
        }

        if (!contact.needsAttention()) {
            return;
        }
        int position = getItems2().indexOf(contact);
        if (position == -1) {
            return;
        }

        // Collapsing removes getLinkedContactsCount rows right after the record. For example, a
        // record at position 4 with two linked entries removes positions 5 and 6.
        if (contact.isExpanded()) {
            contact.hideReminder();
            notifyItemRangeRemoved(position + 1, contact.getLinkedContactsCount());
        } else {
            expandItems(contact);
        }

        // The background is redrawn on the tapped holder directly, because the collapse and insert
        // notifications do not rebind the record's own row.
        contact.applyBackground(holder.parentView);
    }

    /**
     * The card color is the record's card background with the inherited cardAlpha percentage
     * applied through ColorUtils.withAlphaPercent.
     */
    private void applyCardColor(CardView cardView, int position) {
        if (cardView == null) {
            return;
        }

        DataBirthdays item = getContact(position);
        if (item == null) {
            return;
        }

        cardView.setCardBackgroundColor(
                ColorUtils.withAlphaPercent(item.getCardBackground(), cardAlpha));
    }

    /**
     * Shows the scaled photo when getScaledPhoto returns one; otherwise it sets a placeholder
     * resource, so a recycled ImageView never keeps another contact's bitmap.
     */
    private void loadPhoto(DataBirthdays contact, ImageView photo) {
        boolean isPrevYear = contact.isUpcoming();

        Bitmap bitmap = contact.getScaledPhoto(photoSize, photoMode);
        if (bitmap != null) {
            photo.setImageBitmap(bitmap);
        } else {
            // isUpcoming chooses the family: true gives the plain placeholders, false the "_prev"
            // ones. Death variant 0 or 1 then picks a numbered member, and any other value keeps
            // the unnumbered one. For example, not upcoming with variant 1 gives no_photo1_prev.
            int defaultPhotoResId = isPrevYear ? placeholder : placeholderPrev;

            if (contact.getDeathVariant() == 0) {
                defaultPhotoResId = isPrevYear ? placeholder0 : placeholderPrev0;
            } else if (contact.getDeathVariant() == 1) {
                defaultPhotoResId = isPrevYear ? placeholder1 : placeholderPrev1;
            }

            photo.setImageResource(defaultPhotoResId);
        }
    }

    // Управление коллекциями

    private Object getItemAt(int position) {
        // Positions outside the flattened list give null instead of throwing, so a stale position
        // or -1 leads the binders to skip the row.
        Object item;
        try {
            item = getItems2().get(position);
        } catch (IndexOutOfBoundsException e) {
            item = null;
        }
        return item;
    }

    /**
     * Null both for a missing position and for a position that holds a DateDetails row.
     */
    private DataBirthdays getContact(int position) {
        Object item = getItemAt(position);
        return item instanceof DataBirthdays ? (DataBirthdays) item : null;
    }

    private DateDetails getHoroscope(int position) {
        Object item = getItemAt(position);
        return item instanceof DateDetails ? (DateDetails) item : null;
    }

    /**
     * Copies items under lock2, then builds the flattened list. For example, [A, B] with A
     * expanded and one linked entry D becomes [A, D, B], which puts B at position 2.
     */
    private List getItems2() {
        List local;
        synchronized (lock2) {
            local = new ArrayList<>(items);
        }
        List resultList = new ArrayList();

        // A null record is still added, so it keeps its slot and binds as nothing; only expansion
        // is skipped for it.
        for (DataBirthdays contact : (List<DataBirthdays>) local) {
            resultList.add(contact);

            if (contact == null) {
                continue;
            }

            // Linked entries are added only while the record is expanded and its list is non-null;
            // toggleExpand's notifications must match this rule.
            if (contact.isExpanded()) {
                List datacontacts = contact.getLinkedContacts();
                if (datacontacts != null) {
                    resultList.addAll(datacontacts);
                }
            }
        }

        return resultList;
    }

    /**
     * Gives the parent class the same flattened list the adapter binds from, details rows
     * included.
     */
    @Override
    protected List getVisibleItems() {
        return getItems2();
    }

    /**
     * Static access to lock2 so the inner ContactFilter locks on the same monitor as getItems2.
     */
    static Object getLock(ContactAdapter adapter) {
        return adapter.lock2;
    }

    /**
     * Public entry point for expanding a record. It returns without change when the record is not
     * in the current flattened list.
     */
    public void expandItems(DataBirthdays contact) {
        int position = getItems2().indexOf(contact);
        if (position == -1) {
            return;
        }

        // showReminder runs before the count is read and notifications are sent, so a record
        // expanded for the first time has its details row attached first.
        contact.showReminder();

        // A record with no linked entries gets exactly one DateDetails built from it through
        // DateDetails.create; existing entries are reused on later expansions.
        if (contact.getLinkedContactsCount() == 0) {
            List<DateDetails> datacontacts = new ArrayList<>();
            DateDetails datacontact = DateDetails.create(context, contact);
            datacontacts.add(datacontact);
            contact.setLinkedContacts(datacontacts);
        }

        // Inserts the details rows right after the record. For example, a record at position 3
        // with one entry inserts position 4.
        notifyItemRangeInserted(position + 1, contact.getLinkedContactsCount());
    }
}
