package org.telegram.utils.twidget;

/** {@link WidgetStorage} under the name the controller uses for its executor; its static members inherit. */
public class SandboxExecutor extends WidgetStorage {
}
