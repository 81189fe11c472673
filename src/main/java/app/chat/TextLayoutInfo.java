/*
 * Exposes a text source through the q9_2 methods with an added x and y offset, choosing behaviour
 * by kind. For kinds 0, 1 and 2 the source must be a Layout: a() returns it, getText returns its
 * text, x and y are returned as given, getPrefix is null, and only kind 2 reports row 1. Any other
 * kind treats the source as a q9_2 and delegates each call except c() to it, adding x and y to its
 * coordinates. A source of the wrong type for its kind throws ClassCastException on first use.
 */
package app.chat;

import android.graphics.Rect;
import android.text.Layout;

import org.telegram.ui.Cells.q9_2;

public final class TextLayoutInfo implements q9_2 {

    public final int kind;
    public final Object source;
    public final int x, y;

    public TextLayoutInfo(Object source, int x, int y, int kind) {
        this.kind = kind;
        this.source = source;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Layout a() {
        switch (kind) {
        case 0: {
            return ((Layout) this.source);
        }
        case 1: {
            return ((Layout) this.source);
        }
        case 2: {
            return ((Layout) this.source);
        }
        default: {
            return ((q9_2) this.source).a();
        }
        }
    }

    @Override
    public final Rect c() {
        // c() returns null for every kind, including the delegating ones.
        switch (kind) {
        case 0: {
            return (null);
        }
        case 1: {
            return (null);
        }
        case 2: {
            return (null);
        }
        default: {
            return (null);
        }
        }
    }

    @Override
    public final CharSequence getPrefix() {
        switch (kind) {
        case 0: {
            return (null);
        }
        case 1: {
            return (null);
        }
        case 2: {
            return (null);
        }
        default: {
            return ((q9_2) this.source).getPrefix();
        }
        }
    }

    @Override
    public final int getRow() {
        switch (kind) {
        case 0: {
            return 0;
        }
        case 1: {
            return 0;
        }
        case 2: {
            return 1;
        }
        default: {
            return ((q9_2) this.source).getRow();
        }
        }
    }

    @Override
    public final CharSequence getText() {
        switch (kind) {
        case 0: {
            return ((Layout) this.source).getText();
        }
        case 1: {
            return ((Layout) this.source).getText();
        }
        case 2: {
            return ((Layout) this.source).getText();
        }
        default: {
            return ((q9_2) this.source).getText();
        }
        }
    }

    @Override
    public final int getX() {
        switch (kind) {
        case 0: {
            return this.x;
        }
        case 1: {
            return this.x;
        }
        case 2: {
            return this.x;
        }
        default: {
            // Example: a source reporting x 20 with this.x of 5 gives 25; nested instances add up
            // their offsets.
            return ((q9_2) this.source).getX() + this.x;
        }
        }
    }

    @Override
    public final int getY() {
        switch (kind) {
        case 0: {
            return this.y;
        }
        case 1: {
            return this.y;
        }
        case 2: {
            return this.y;
        }
        default: {
            return ((q9_2) this.source).getY() + this.y;
        }
        }
    }
}
