package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The data transport runtime's critical section ({@link SynchronizationGuard.CriticalSection})
 * under the merged code's name: {@code execute} runs while the guard is held.
 */
public interface GuardedSection extends SynchronizationGuard.CriticalSection<Object> {
}
