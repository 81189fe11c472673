package escape;

import base.CharPredicate;

import com.google.common.base.CharMatcher;

/** Stands for Guava's MediaType token characters under the name the app's merged code uses. */
public final class TokenChars {
    private TokenChars() {
    }

    /** The characters of a media-type token: ASCII, no control character, no space, no separator. */
    private static final CharMatcher TOKEN = CharMatcher.ascii()
            .and(CharMatcher.javaIsoControl().negate())
            .and(CharMatcher.isNot(' '))
            .and(CharMatcher.noneOf("()<>@,;:\\\"/[]?="));

    public static final CharPredicate TOKEN_MATCHER = TOKEN::matches;
}
