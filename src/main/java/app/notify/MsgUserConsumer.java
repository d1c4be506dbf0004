package app.notify;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import ru.ixmevia.lib.msguser.MsgUserData;

/**
 * Appends each MsgUserData it receives to the shared StringBuilder through BirthdayNotifier.
 */
public final class MsgUserConsumer implements Consumer {
    public final StringBuilder builder;

    public MsgUserConsumer(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        // An element that is not MsgUserData throws ClassCastException here.
        BirthdayNotifier.appendMessage(this.builder, (MsgUserData) object);
    }

    /**
     * Delegates to the backported default andThen from Consumer$_CC.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
