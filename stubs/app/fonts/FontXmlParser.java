package app.fonts;

import android.content.res.Resources;

import androidx.core.content.res.FontResourcesParserCompat;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Twin of androidx.core's FontResourcesParserCompat under the name the code uses. */
public final class FontXmlParser {
    private FontXmlParser() {
    }

    /** The font family of a font XML resource; null without a font-family tag. */
    public static FontResourcesParserCompat.FamilyResourceEntry parse(XmlPullParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        return FontResourcesParserCompat.parse(parser, resources);
    }
}
