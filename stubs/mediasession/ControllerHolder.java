package mediasession;

import controllers.ConnectedControllers;

/** Stands for media3-session's session stub: the controllers connected to it. */
public final class ControllerHolder {
    public final ConnectedControllers connectedControllers = new ConnectedControllers();
}
