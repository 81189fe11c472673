/*
 * Passes itemView to its superclass and adds nothing else.
 */
package app.qrscan;

import android.view.View;

public final class ViewHolderWrapper extends v4.d1_2 {
	public ViewHolderWrapper(View itemView) {
		super(itemView);
	}
}
