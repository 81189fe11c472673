package player;

import androidx.media3.common.FlagSet;

/** Stands for media3's FlagSet.Builder under the name the merged code uses. */
public final class FlagSetBuilder {
    private final FlagSet.Builder builder = new FlagSet.Builder();

    public FlagSetBuilder add(int flag) {
        builder.add(flag);
        return this;
    }

    public FlagSetBuilder addAll(FlagSet flags) {
        builder.addAll(flags);
        return this;
    }

    public FlagSet build() {
        return builder.build();
    }
}
