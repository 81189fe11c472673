package app.qrscan;

import android.content.Context;

public final class DefaultItemAdapter extends v4.b0_2 {
	public DefaultItemAdapter(Context context) {
		super(context);
	}

	@Override
	public final int p() {
		return -1;
	}
}
