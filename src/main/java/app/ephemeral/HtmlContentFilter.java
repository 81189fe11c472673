/*
 * Lets an HtmlSpanner intercept SAX element events while Html parses markup. The first handleTag
 * call installs this object as the XMLReader's content handler and keeps the previous handler as
 * delegate. From then on, each element start goes to the spanner first and is forwarded only if
 * the spanner declines it, while characters and all other events go straight to the delegate.
 * openTags pairs each end tag with the decision made at its start.
 */
package app.ephemeral;

import android.text.Editable;
import android.text.Html;

import app.text.HtmlSpanner;

import java.util.ArrayDeque;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Takes over the parser's content handler on the first tag so that the spanner can
 * handle elements itself; elements it does not handle are passed on to the original handler.
 */
public final class HtmlContentFilter implements Html.TagHandler, ContentHandler {
    public final HtmlSpanner spanner;

    /**
     * The Editable is captured on the first handleTag call and passed to every later applySpan
     * call.
     */
    public Editable text;
    public ContentHandler delegate;
    // one entry per open element: true if the spanner handled it
    public final ArrayDeque<Boolean> openTags = new ArrayDeque<>();

    public HtmlContentFilter(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    @Override
    public final void handleTag(boolean opening, String tag, Editable ctx, XMLReader xmlReader) {
        // After the swap, only the delegate can trigger handleTag again, for elements forwarded to
        // it, and this null check turns those calls into no-ops.
        if (this.delegate == null) {
            text = ctx;
            delegate = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            // The original handler already handled the start of the tag that triggered the swap,
            // so false is pushed for it; its end tag then pops false and is forwarded to the
            // delegate.
            openTags.addLast(false);
        }
    }

    /**
     * Returns the value of the first attribute whose local name equals name, or null if none
     * matches.
     */
    public static String findAttribute(String name, Attributes attributes) {
        for (int i = 0, count = attributes.getLength(); i < count; ++i) {
            if (name.equals(attributes.getLocalName(i))) {
                return attributes.getValue(i);
            }
        }
        return null;
    }

    // ContentHandler

    @Override
    public final void setDocumentLocator(Locator locator) {
        // Each callback here assumes delegate is set, which holds because the reader calls them
        // only after handleTag has installed this filter.
        delegate.setDocumentLocator(locator);
    }

    @Override
    public final void startDocument() throws SAXException {
        delegate.startDocument();
    }

    @Override
    public final void endDocument() throws SAXException {
        delegate.endDocument();
    }

    @Override
    public final void startPrefixMapping(String prefix, String uri) throws SAXException {
        delegate.startPrefixMapping(prefix, uri);
    }

    @Override
    public final void endPrefixMapping(String prefix) throws SAXException {
        delegate.endPrefixMapping(prefix);
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        boolean processed = spanner.applySpan(true, localName, text, atts);
        openTags.addLast(processed);
        if (!processed) {
            delegate.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        // removeLast pops the flag pushed by the matching start, so start and end calls must stay
        // balanced.
        if (!openTags.removeLast()) {
            delegate.endElement(uri, localName, qName);
        }
        // The spanner gets the closing call for every element, including ones it declined at the
        // start, and the call comes after any delegate call.
        spanner.applySpan(false, localName, text, null);
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        delegate.characters(ch, start, length);
    }

    @Override
    public final void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        delegate.ignorableWhitespace(ch, start, length);
    }

    @Override
    public final void processingInstruction(String target, String data) throws SAXException {
        delegate.processingInstruction(target, data);
    }

    @Override
    public final void skippedEntity(String name) throws SAXException {
        delegate.skippedEntity(name);
    }
}
