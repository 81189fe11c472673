/*
 * Contract for an image labeling backend that is loaded, run on images and released.
 */
package app.labeling;

import java.util.ArrayList;

public interface LabelerEngine {

    ArrayList detect(vision.ImageInput image);

    void load() throws failure.TaskException;

    void release();
}
