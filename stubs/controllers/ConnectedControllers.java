/*
 * Keeps controller records in a list and finds one by binder identity.
 */
package controllers;

import java.util.ArrayList;

import session.ControllerRecord;

/** Stands for media3-session's ConnectedControllersManager: the controllers, found by their binder. */
public final class ConnectedControllers {
    public final ArrayList<ControllerRecord> controllers = new ArrayList<>();

    public ControllerRecord getController(Object binder) {
        for (ControllerRecord record : controllers) {
            if (record.controllerKey == binder) {
                return record;
            }
        }
        return null;
    }

    public void addController(ControllerRecord record) {
        if (!controllers.contains(record)) {
            controllers.add(record);
        }
    }

    public void removeController(ControllerRecord record) {
        controllers.remove(record);
    }
}
