package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.p3_2;

/** An item of the chat theme list: its theme ({@code a}) and which of its variants shows ({@code c}: 0 light, 1 dark). */
public class qo {
    public final p3_2 a;
    public int c;

    public qo(p3_2 theme) {
        this.a = theme;
    }
}
