// Stand-in for the event logger of the layout engine shipped inside the ads SDK (not served).
package app.logging;

public interface EventLogger {
}
