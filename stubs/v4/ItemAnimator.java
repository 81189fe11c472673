package v4;

import android.animation.TimeInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for androidx.recyclerview's DefaultItemAnimator under the name the lists use, with the
 * settings and hooks they call. {@code setDurations} sets all four durations,
 * {@code setInterpolator} the curve of every item animation, {@code supportsChangeAnimations}
 * whether a changed row cross-fades from a new view (else {@code canReuseSameItem} decides);
 * {@code delayAnimations} is whether moves and additions wait for removals, which the served
 * animator always does. The no-argument hooks run as the served animator's hooks of the same name.
 */
public class ItemAnimator extends DefaultItemAnimator {
    public boolean delayAnimations = true;
    public boolean supportsChangeAnimations = true;
    private TimeInterpolator interpolator;

    public void setDurations(long duration) {
        setAddDuration(duration);
        setRemoveDuration(duration);
        setMoveDuration(duration);
        setChangeDuration(duration);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void onAddStarting() {
    }

    public void onChangeFinished() {
    }

    public void onMoveStarting(ViewHolderBase holder) {
    }

    public void onRemoveFinished() {
    }

    public boolean canReuseSameItem(ViewHolderBase holder) {
        setSupportsChangeAnimations(supportsChangeAnimations);
        return super.canReuseUpdatedViewHolder(holder);
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        onAddStarting();
    }

    @Override
    public void onChangeFinished(RecyclerView.ViewHolder item, boolean oldItem) {
        onChangeFinished();
    }

    @Override
    public void onMoveStarting(RecyclerView.ViewHolder item) {
        onMoveStarting((ViewHolderBase) item);
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        onRemoveFinished();
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
        return canReuseSameItem((ViewHolderBase) holder);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateAdd(holder);
        useInterpolator(holder);
        return pending;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateRemove(holder);
        useInterpolator(holder);
        return pending;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        boolean pending = super.animateMove(holder, fromX, fromY, toX, toY);
        useInterpolator(holder);
        return pending;
    }

    /** The served animator resets each row's curve as it queues the row; the set one replaces it. */
    private void useInterpolator(RecyclerView.ViewHolder holder) {
        if (interpolator != null) {
            holder.itemView.animate().setInterpolator(interpolator);
        }
    }
}
