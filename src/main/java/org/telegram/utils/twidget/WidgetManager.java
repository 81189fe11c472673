package org.telegram.utils.twidget;

/** {@link WidgetCache} under the name the loading code uses; its static members inherit. */
public class WidgetManager extends WidgetCache {
}
