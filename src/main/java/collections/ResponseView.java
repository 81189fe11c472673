package collections;

import org.telegram.tgnet.TLObject;

/** Shows a server reply. */
public interface ResponseView {
    void onResponse(TLObject response);
}
