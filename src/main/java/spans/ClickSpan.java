package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;

/** A link inside a text: drawn in the colour of a theme key, without underline; a tap runs onClick. */
public final class ClickSpan extends ClickableSpan {
    public final int colorKey;
    public final ResourcesProvider resourcesProvider;
    public final Runnable onClick;

    public ClickSpan(int colorKey, ResourcesProvider resourcesProvider, Runnable onClick) {
        this.colorKey = colorKey;
        this.resourcesProvider = resourcesProvider;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        onClick.run();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Theme.getColor(colorKey, resourcesProvider));
        paint.setUnderlineText(false);
    }
}
