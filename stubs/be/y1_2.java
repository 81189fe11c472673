package be;

import kotlinx.coroutines.JobImpl;

/**
 * kotlinx.coroutines' SupervisorJob (its class is private) under its renamed name: a job whose
 * children fail without cancelling it or each other.
 */
public final class y1_2 extends JobImpl {
    public y1_2() {
        super(null);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
