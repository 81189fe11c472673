package installations;

/** Stands for firebase-installations' FirebaseInstallations (not in the build): its store of the installation id. */
public final class InstallationsImpl {
    public final InstallationStore store;

    public InstallationsImpl(InstallationStore store) {
        this.store = store;
    }
}
