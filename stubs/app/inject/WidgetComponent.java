// Stand-in for the widget subcomponent of an SDK's dependency graph (not served); AppComponent hands out its builder.
package app.inject;

public interface WidgetComponent {
    interface WidgetBuilder {
    }
}
