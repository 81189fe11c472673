package androidx.activity.result;

/**
 * Stands for activity's ActivityResultCallback under the name the app's hubs use ({@code k} is
 * onActivityResult); the activity library's resources are more than the build's aapt reads.
 */
public interface b_2 {
    void k(Object result);
}
