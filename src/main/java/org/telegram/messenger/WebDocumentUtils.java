package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Helpers for documents on the web. */
public class WebDocumentUtils {

    /** The address the document's file is read from. */
    public static String toWebFile(TLRPC.WebDocument document) {
        return document == null ? null : document.url;
    }
}
