package blur;

import glass.GlassDrawable;

/** The plain glass of a screen: {@code c} makes flat plates that blur nothing behind them. */
public class SimpleGlass {
    public final GlassFactory c = (owner, source, frosted) -> new GlassDrawable();
}
