package menucompat;

import androidx.core.internal.view.SupportMenuItem;

/** Stands for androidx.core's SupportMenuItem under the name the code uses. */
public interface CompatMenuItem extends SupportMenuItem {
}
