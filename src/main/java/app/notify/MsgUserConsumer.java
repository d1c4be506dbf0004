/*
 * Consumer that appends each MsgUserData it receives to one shared StringBuilder by passing both
 * to BirthdayNotifier.appendMessage.
 */
package app.notify;

import java.util.function.Consumer;

import ru.ixmevia.lib.msguser.MsgUserData;

public final class MsgUserConsumer implements Consumer {
    public final StringBuilder builder;

    public MsgUserConsumer(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        // Consumer is used raw here, so this cast throws ClassCastException for any other element
        // type, and every accepted item goes into the same builder.
        BirthdayNotifier.appendMessage(this.builder, (MsgUserData) object);
    }

    /**
     * Delegates to the default andThen of Consumer.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
