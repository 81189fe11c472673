/*
 * Turns a rich message's page blocks into a flat, ordered list of block cells, then handles their
 * layout, drawing, touch routing and HTML export. rebuild clears every per-message collection and
 * walks the message blocks through createBlock. createBlock recursively flattens lists, quotes and
 * details into `blocks`, building each text with buildText and appendRichText, and records quote
 * ranges, anchors and synthesized audio messages on the way. updateTextPositions stacks the
 * visible blocks vertically and joins their text into plainText, keeping parallel offset and
 * block-index lists that getSelectedHtml uses to map selection offsets back to blocks. drawBlocks
 * paints quote and pullquote backgrounds first, then each block, interpolating positions, heights
 * and visibility with the draw progress while a transition is pending. onTouchEvent sends a
 * gesture to the block under the first touch and keeps that block captured until the gesture ends.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.pelnerio.android.R;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.BlockUtils;
import org.telegram.ui.ClickableItem;
import org.telegram.ui.RichMessageListener;
import org.telegram.ui.ShadowDrawer;
import org.telegram.ui.StringHelper;
import org.telegram.ui.Cells.CellPart;
import org.telegram.ui.Cells.ChatCell;
import org.telegram.ui.Cells.DrawState;
import org.telegram.ui.Cells.MathSourceSpan;
import org.telegram.ui.Cells.MessageListener;
import org.telegram.ui.Components.AnimationCurves;
import org.telegram.ui.Components.BotCommandSpan;
import org.telegram.ui.Components.DateSpan;
import org.telegram.ui.Components.DiffSpan;
import org.telegram.ui.Components.EmbedBlock;
import org.telegram.ui.Components.EmojiGroup;
import org.telegram.ui.Components.EmojiSpan;
import org.telegram.ui.Components.MathSpan;
import org.telegram.ui.Components.MentionNameSpan;
import org.telegram.ui.Components.MentionSpan;
import org.telegram.ui.Components.PressAnimator;
import org.telegram.ui.Components.PulseDrawable;
import org.telegram.ui.Components.SpanStyle;
import org.telegram.ui.Components.StyleSpan;
import org.telegram.ui.Components.TableRenderer;
import org.telegram.ui.Components.TextBadge;
import org.telegram.ui.Components.TextSelectionHelper;
import org.telegram.ui.Components.ToggleAnimator;
import org.telegram.ui.Components.UrlSpan;
import org.telegram.utils.twidget.WidgetCache;
import org.telegram.utils.twidget.WidgetEntry;
import phone.PhoneFormatter;
import render.ManagedTextureController;
import richtext.HtmlExporter;
import richtext.MathImage;
import richtext.RichTextUtils;
import spans.AnchorSpan;
import strings.Concat;
import style.StyleFlags;
import util.Lists;

@SuppressWarnings({"unused", "deprecation"})
public final class RichMessageLayout {

    // Sum of the heights of visible blocks, written by updateTextPositions. draw caps the painted
    // part at 900dp when the message is multipart, and getTotalHeight adds room for the page
    // button below it.
    public int contentHeight;
    // Width of the widest block, as measured in updateTextPositions. Tables are fitted to it minus
    // their padding, and it bounds quote rectangles, alpha layers, clip rectangles and the page
    // button.
    public int contentWidth;
    // Chat cell this layout is drawn into. draw reads its visible window, hasScrollableCell and
    // hasActiveCell query it, and detachView clears it together with cellListener when the
    // detached view is this same cell.
    public ChatCell boundCell;
    // Receives the open-page request when the multipart button is tapped, and is asked whether
    // that button should pulse.
    public MessageListener cellListener;
    // Created lazily in draw for the page button and pointed at the current attachedView.
    // onTouchEvent switches its pressed state, and its scale shrinks the button while it is
    // pressed.
    public PressAnimator pressAnimator;
    // Fill paint for the page button, created on first multipart draw and recolored every frame
    // from the text color at 10% alpha.
    public Paint backgroundPaint;
    // Label of the page button, created once on first multipart draw and centered in clickBounds.
    public TextBadge textBadge;
    // Pulse drawn around the page button when the cell listener asks for a highlight. It is
    // created only on such a request and then reused.
    public PulseDrawable rippleEffect;
    // True from an ACTION_DOWN inside clickBounds until the pointer leaves the button or the
    // gesture ends; while set, multipart touches are consumed here.
    public boolean pressed;
    // When set, drawBlocks animates the highlight toggle toward 1 even if the highlight tracker
    // does not report this message.
    public boolean highlightChat;
    // Parent for cross-message lookups
    public RichMessageLayout parent;
    // View the blocks are attached to. rebuild detaches and re-attaches blocks against it, and it
    // is invalidated to keep running animations going.
    public View attachedView;
    // Released and cleared by detachView when the attached view goes away.
    public ManagedTextureController viewBinder;
    // Horizontal insets taken from draw's left/right arguments through setInsets. They widen the
    // touch area, the alpha layers and the details clip rectangles beyond contentWidth.
    public int leftInset;
    public int rightInset;
    // Drives the highlight fade over 350ms; created the first time a highlight is seen and kept
    // afterwards so that the fade-out can also run.
    public ToggleAnimator toggleAnimator;
    // Current highlight fade value in [0, 1], written once per drawBlocks call; it is 0 when no
    // animator exists and nothing is highlighted.
    public float toggleProgress;
    // Block that accepted the ACTION_DOWN. Later events of the same gesture go to it, translated
    // by touchedOffset, and it is cleared on UP or CANCEL.
    public BaseMessageCell touchedBlock;
    // Top of touchedBlock at the moment the gesture began, so move and up events are translated
    // the same way as the down event even if heights change meanwhile.
    public int touchedOffset;
    // RichText → [start, end] in SpannableStringBuilder
    public IdentityHashMap<TL_iv.RichText, int[]> textRanges;
    // Rich message currently laid out. rebuild sets it to null first, so it stays null when the
    // message object carries no rich content.
    public TL_iv.RichMessage message;
    // Copied from message.part. It turns on the 900dp truncation, the bottom fade, the page button
    // and the extra 50dp in getTotalHeight.
    public boolean multipart;
    public Drawable quoteIcon;
    public RichMessageListener listener;
    // While this or transitionPending is set and a DrawState is given, drawing and getBlockTop
    // interpolate between previous and current geometry. drawBlocks clears both once progress
    // reaches 1.
    public boolean transitioning;
    public boolean transitionPending;
    // Read through each MediaCell's layout when refreshTextLayouts rebuilds emoji groups.
    public boolean invalidateParentEmoji;

    // Unsupported blocks for audit tracking
    public final ArrayList<ImageBlockCell> unsupportedBlocks = new ArrayList<>();
    // Subset of unsupportedBlocks created at nesting depth 0.
    public final ArrayList<ImageBlockCell> unsupportedTopLevel = new ArrayList<>();
    // Flat list of every block in document order. QuoteRange start and end, anchorPositions values
    // and textBlockIndices entries all refer to indices in this list, so it must not be reordered
    // after creation.
    public final ArrayList<BaseMessageCell> blocks = new ArrayList<>();
    // One entry per blockquote, added in createBlock with inclusive first and last block indices
    // and the quote's nesting depth.
    public final ArrayList<QuoteRange> quoteRanges = new ArrayList<>();
    // Anchor lookup — block index by name
    public final HashMap<String, Integer> anchorPositions = new HashMap<>();
    // textAnchor lookup — RichText nodes with anchor names
    public final HashMap<String, TL_iv.textAnchor> anchorTexts = new HashMap<>();
    // Message objects synthesized for audio blocks; each one is also stored in audioMessages.
    public final ArrayList<MessageObject> mediaMessages = new ArrayList<>();
    // Audio message cache — keyed by pageBlockAudio
    public final HashMap<TL_iv.pageBlockAudio, MessageObject> audioMessages = new HashMap<>();
    // Text parts of visible blocks that have a layout, in stacking order; entry k belongs with
    // textOffsets k and textBlockIndices k.
    public final ArrayList<CellPart> textCells = new ArrayList<>();
    // Start of each text cell's text inside plainText. Consecutive cells are separated by a single
    // newline, so each offset is the previous offset plus the previous text length plus one.
    public final ArrayList<Integer> textOffsets = new ArrayList<>();
    // Block index for each entry in textCells (parallel array)
    public final ArrayList<Integer> textBlockIndices = new ArrayList<>();
    // Concatenated text of all textCells, replaced by a StringBuilder in updateTextPositions.
    // Selection offsets passed to getSelectedHtml are positions in this text.
    public Object plainText = "";
    // Progress value used in the last drawBlocks call, clamped to [0, 1]; it is 1 whenever no
    // transition is running.
    public float lastProgress = 1.0f;

    // Base paint for block text. Its size follows fontSize in dp, and draw sets its link color
    // from the in or out theme key on every frame.
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // Paint used for measuring list bullets and ordered labels; its size is reset to the page font
    // size before each list is measured.
    public final TextPaint measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    // Draws quote and pullquote backgrounds, quote lines and icon colors; bindAuthor binds it to
    // the message author and may override its color.
    public final TextSelectionHelper textHelper = new TextSelectionHelper(null);
    // Draws the fade over the bottom 32dp of a truncated multipart message inside the saved layer.
    public final ShadowDrawer highlightDrawer = new ShadowDrawer(4);
    // Page button rectangle, recomputed on each multipart draw. onTouchEvent hit-tests against the
    // last drawn value, so before the first draw the rectangle is empty and no press is
    // recognized.
    public final RectF clickBounds = new RectF();
    public final MessageObject messageObject;
    // Account used for controller lookups in bindAuthor and drawBlocks and for the synthesized
    // audio messages.
    public final int accountId;
    // Width every block is laid out against. needsRebuild reports a change when a new width
    // differs from it.
    public final int availableWidth;
    public ThemeDelegate theme;
    // Font size and display density captured at build time; needsRebuild compares them with the
    // current global values to decide whether the layout is stale.
    public int fontSize;
    public float density;

    // Builds the whole layout at once. The parent layout is only consulted while blocks are
    // created, where code blocks may reuse a matching block of the parent, and rebuild clears it
    // afterwards.
    public RichMessageLayout(MessageObject messageObject, int availableWidth, RichMessageLayout parent) {
        this.messageObject = messageObject;
        this.availableWidth = availableWidth;
        this.accountId = messageObject.currentAccount;
        rebuild(parent);
    }

    // Returns false for null. The collectible color type always counts, and a plain peer color
    // counts only when bit 1 of its flags is set.
    public static boolean isCollectibleColor(TLRPC.PeerColor peerColor) {
        if (peerColor == null) {
            return false;
        }
        if (peerColor instanceof TLRPC.TL_peerColorCollectible) {
            return true;
        }
        return peerColor instanceof TLRPC.TL_peerColor
                && (peerColor.flags & 1) != 0;
    }

    // Height of one collage row on a 1000-unit-wide grid where every item keeps its aspect ratio:
    // 1000 divided by the sum of ratios in [start, end). Example: ratios 1.0 and 1.5 give a sum of
    // 2.5 and a height of 400. The 0.0001 floor keeps an empty range from dividing by zero.
    public static float getRowHeight(int start, int end, float[] ratios) {
        float sum = 0.0F;
        for (; start < end; start++) {
            sum += ratios[start];
        }
        return 1000 / Math.max(0.0001F, sum);
    }

    // Chooses the label by priority: explicit num text, with "." added unless it already ends with
    // one; then item.value when item flag 8 is set; then list.start shifted by the index
    // (subtracted when reversed) when list flag 1 is set; otherwise index + 1. Example: start 5,
    // reversed, index 2 gives "3."; with no flags, index 0 gives "1.".
    public static String getOrderedListLabel(TL_iv.pageBlockOrderedList list, TL_iv.PageListOrderedItem item, int index) {
        if (!TextUtils.isEmpty(item.num)) {
            if (item.num.endsWith(".")) {
                return item.num;
            }
            return Concat.appendBoth(new StringBuilder(), item.num, ".");
        }
        if (TLObject.hasFlag(item.flags, 8)) {
            StringBuilder builder = new StringBuilder();
            return Concat.appendNumber(item.value, ".", builder);
        }
        if (TLObject.hasFlag(list.flags, 1)) {
            return new StringBuilder().append(list.start + (list.reversed ? -index : index)).append(".").toString();
        }
        return index + 1 + ".";
    }

    // Used to drop the top margin of a paragraph that directly follows another paragraph.
    public static boolean isPrecededByParagraph(int index, List<?> list) {
        return index > 0 && list.get(index - 1) instanceof TL_iv.pageBlockParagraph;
    }

    // Replaces the block style kept in the low four bits of the flags
    public static int applyBlockStyle(int flags, int blockStyle) {
        // A block style of 0 keeps the inherited low bits, so text inside a quote keeps style 9
        // unless the block sets its own. Example: flags 0x19 (the bold bit 0x10 plus style 9) with
        // block style 3 give 0x13.
        if (blockStyle == 0) {
            return flags;
        }
        return flags & ~0xf | blockStyle;
    }

    // Finds the longest common prefix of the open and wanted quote stacks, compared by identity.
    // It closes every open quote past that prefix, innermost first, then opens the remaining
    // wanted ones. Example: open [A, B] and wanted [A, C] emit "</blockquote><blockquote>" and
    // leave open as [A, C].
    public static void syncBlockquotes(StringBuilder builder, ArrayList<QuoteRange> open, ArrayList<QuoteRange> wanted) {
        int common;
        for (common = 0; common < open.size() && common < wanted.size() && open.get(common) == wanted.get(common); common++) {
        }
        while (open.size() > common) {
            builder.append("</blockquote>");
            open.remove(open.size() - 1);
        }
        while (open.size() < wanted.size()) {
            builder.append("<blockquote>");
            open.add(wanted.get(open.size()));
        }
    }

    // Wraps the exported HTML of sequence[start, end) in <cite> or <p>. An empty range, or a range
    // whose export is empty, writes nothing, so no empty paragraph tags are produced.
    public static void appendParagraph(StringBuilder builder, CharSequence sequence, int start, int end, boolean cite) {
        if (end > start) {
            SpannableStringBuilder spanned = convertFormatSpans(sequence.subSequence(start, end));
            StringBuilder html = new StringBuilder();
            HtmlExporter.appendSpanned(html, spanned);
            String content = html.toString();
            if (!content.isEmpty()) {
                builder.append(cite ? "<cite>" : "<p>");
                builder.append(content);
                builder.append(cite ? "</cite>" : "</p>");
            }
        }
    }

    // Turns layout format spans into entity style spans for export
    public static SpannableStringBuilder convertFormatSpans(CharSequence sequence) {
        // Works on a new builder built from the sequence. Each non-empty FormatSpan gets an added
        // StyleSpan whose font bits are remapped from the layout bits: 0x10→1, 0x20→2, 0x40→0x10,
        // 0x80→8, 0x100→4, 0x800→0x4000, 0x1000→0x8000, 0x2000→0x10000. The block-style nibble and
        // bit 0x200 are not carried over, and the FormatSpans themselves stay in place.
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        for (FormatSpan span : builder.getSpans(0, builder.length(), FormatSpan.class)) {
            int spanStart = builder.getSpanStart(span);
            int spanEnd = builder.getSpanEnd(span);
            if (spanEnd > spanStart) {
                int flags = span.flags;
                int styleFlags;
                if ((flags & 0x10) != 0) {
                    styleFlags = 1;
                } else {
                    styleFlags = 0;
                }
                if ((flags & 0x20) != 0) {
                    styleFlags |= 2;
                }
                if ((flags & 0x40) != 0) {
                    styleFlags |= 0x10;
                }
                if ((flags & 0x80) != 0) {
                    styleFlags |= 8;
                }
                if ((flags & 0x100) != 0) {
                    styleFlags |= 4;
                }
                if ((flags & 0x800) != 0) {
                    styleFlags |= 0x4000;
                }
                if ((flags & 0x1000) != 0) {
                    styleFlags |= 0x8000;
                }
                if ((flags & 0x2000) != 0) {
                    styleFlags |= 0x10000;
                }
                // A span whose bits all drop out of the mapping, such as a pure heading style,
                // adds no StyleSpan.
                if (styleFlags != 0) {
                    SpanStyle spanStyle = new SpanStyle(0);
                    spanStyle.fontBits = styleFlags;
                    builder.setSpan(new StyleSpan(spanStyle, 0), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    // Pops every open list from the innermost outward; a true entry was opened as <ol> and a false
    // entry as <ul>.
    public static void closeLists(StringBuilder builder, ArrayList<Boolean> openLists) {
        while (!openLists.isEmpty()) {
            builder.append(((Boolean) StringHelper.removeFromEnd(1, openLists)).booleanValue() ? "</ol>" : "</ul>");
        }
    }

    // Lays out a media collage on a virtual grid 1000 units wide, with heights stored as fractions
    // of 814. Each ratio is tagged w (wider than 1.2), n (narrower than 0.8) or q. One item and
    // sets of two to four items use fixed arrangements, unless some ratio exceeds 2. Every other
    // case scores all splits into 2–4 rows and keeps the best one.
    public static CollageCell[] layoutCollage(float[] ratios) {
        int count = ratios.length;
        CollageCell[] positions = new CollageCell[count];
        if (count != 0) {
            StringBuilder orientations = new StringBuilder();
            float ratioSum = 0.0F;
            boolean forceCalc = false;
            for (int k = 0; k < count; k++) {
                float ratio = ratios[k];
                // A missing or non-positive ratio is treated as square, so later divisions by the
                // ratio never divide by zero.
                if (ratio <= 0.0F) {
                    ratio = 1.0F;
                }
                (positions[k] = new CollageCell()).aspectRatio = ratio;
                if (ratio > 1.2F) {
                    orientations.append("w");
                } else if (ratio < 0.8F) {
                    orientations.append("n");
                } else {
                    orientations.append("q");
                }
                ratioSum += ratio;
                if (ratio > 2.0F) {
                    forceCalc = true;
                }
            }
            float averageRatio = ratioSum / count;
            int minWidthPx = AndroidUtilities.dp(120.0F);
            float minWidthDp = AndroidUtilities.dp(120.0F);
            Point displaySize = AndroidUtilities.displaySize;
            float minSide = Math.min(displaySize.x, displaySize.y);
            float maxSizeWidth = 1000;
            // 120dp converted into grid units by scaling with 1000 over the shorter screen side.
            // Example: density 3 and a 1080px short side give 360 / 1.08 ≈ 333 units.
            int minWidth = (int) (minWidthDp / (minSide / maxSizeWidth));
            // Padding allowance in grid units, derived from 40dp the same way as minWidth.
            int paddingsWidth = (int) (AndroidUtilities.dp(40.0F) / (Math.min(displaySize.x, displaySize.y) / maxSizeWidth));
            // Aspect ratio of the full 1000 × 814 grid, about 1.23; two wide items are stacked
            // only when their average ratio is well above this value.
            float maxAspectRatio = maxSizeWidth / 814.0F;
            float minHeight = AndroidUtilities.dp(100.0F) / 814.0F;
            if (count == 1) {
                CollageCell position = positions[0];
                // A single item gets the full width; its height is 1000/ratio capped at 407 (half
                // the grid), divided by 814. Flags 15 set all four edge bits that the row layout
                // below uses (1 first column, 2 last column, 4 top row, 8 bottom row). Example:
                // ratio 2 gives 500, capped to 407, height 0.5.
                position.set(Math.round(Math.min(maxSizeWidth / position.aspectRatio, 407.0F)) / 814.0F, 0, 0, 0, 0, 1000, 15);
                return positions;
            }
            if (!forceCalc && (count == 2 || count == 3 || count == 4)) {
                if (count == 2) {
                    CollageCell first = positions[0];
                    CollageCell second = positions[1];
                    String layout = orientations.toString();
                    // Two wide items of similar ratio are stacked vertically, each at full width
                    // and the same height.
                    if (layout.equals("ww") && averageRatio > maxAspectRatio * 1.4F) {
                        float firstRatio = first.aspectRatio;
                        float secondRatio = second.aspectRatio;
                        if (firstRatio - secondRatio < 0.2F) {
                            float height = Math.round(Math.min(maxSizeWidth / firstRatio, Math.min(maxSizeWidth / secondRatio, 407.0F))) / 814.0F;
                            first.set(height, 0, 0, 0, 0, 1000, 7);
                            second.set(height, 0, 0, 1, 1, 1000, 11);
                            return positions;
                        }
                    }
                    // Mixed orientations sit side by side. The second width is its share of 1000
                    // by inverse ratios, but at least 400. The first gets the rest, and the second
                    // gives up width when the first would fall below minWidth. From here on
                    // minWidth holds the first item's width.
                    if (!layout.equals("ww") && !layout.equals("qq")) {
                        float firstRatio = first.aspectRatio;
                        int secondWidth = (int) Math.max(0.4F * maxSizeWidth, Math.round(maxSizeWidth / firstRatio / (1.0F / second.aspectRatio + 1.0F / firstRatio)));
                        int firstWidth = 1000 - secondWidth;
                        if (firstWidth < minWidth) {
                            secondWidth -= minWidth - firstWidth;
                        } else {
                            minWidth = firstWidth;
                        }
                        float height = Math.min(814.0F, Math.round(Math.min(minWidth / first.aspectRatio, secondWidth / second.aspectRatio))) / 814.0F;
                        first.set(height, 0, 0, 0, 0, minWidth, 13);
                        second.set(height, 1, 1, 0, 0, secondWidth, 14);
                        return positions;
                    }
                    // Two squares, or two wide items that are not stacked, split the width evenly
                    // in 500-unit halves at a common height.
                    float halfWidth = 500;
                    float height = Math.round(Math.min(halfWidth / first.aspectRatio, Math.min(halfWidth / second.aspectRatio, 814.0F))) / 814.0F;
                    first.set(height, 0, 0, 0, 0, 500, 13);
                    second.set(height, 1, 1, 0, 0, 500, 14);
                    return positions;
                }
                if (count == 3) {
                    CollageCell first = positions[0];
                    CollageCell second = positions[1];
                    CollageCell third = positions[2];
                    // A portrait first item fills the left column at full height. The other two
                    // stack on the right, with the third limited to half the grid height and the
                    // column width clamped between minWidth and 500.
                    if (orientations.charAt(0) == 'n') {
                        float secondRatio = second.aspectRatio;
                        float thirdHeight = Math.min(407.0F, Math.round(secondRatio * maxSizeWidth / (third.aspectRatio + secondRatio)));
                        float secondHeight = 814.0F - thirdHeight;
                        int rightWidth = (int) Math.max(minWidth,
                                Math.min(maxSizeWidth * 0.5F, Math.round(Math.min(third.aspectRatio * thirdHeight, second.aspectRatio * secondHeight))));
                        first.set(1.0F, 0, 0, 0, 1, Math.round(Math.min(first.aspectRatio * 814.0F + paddingsWidth, 1000 - rightWidth)), 13);
                        second.set(secondHeight / 814.0F, 1, 1, 0, 0, rightWidth, 6);
                        third.set(thirdHeight / 814.0F, 1, 1, 1, 1, rightWidth, 10);
                        return positions;
                    }
                    // Otherwise the first item spans the top at up to 537.24 units (0.66 of 814),
                    // and the other two share a row below in two 500-unit halves.
                    float firstHeight = Math.round(Math.min(maxSizeWidth / first.aspectRatio, 537.24005F)) / 814.0F;
                    first.set(firstHeight, 0, 1, 0, 0, 1000, 7);
                    float halfWidth = 500;
                    float height = Math.min(814.0F - firstHeight, Math.round(Math.min(halfWidth / second.aspectRatio, halfWidth / third.aspectRatio))) / 814.0F;
                    // Keeps the larger of the computed height and minHeight, so the bottom row
                    // never drops below the minimum.
                    if (!(height < minHeight)) {
                        minHeight = height;
                    }
                    second.set(minHeight, 0, 0, 1, 1, 500, 9);
                    third.set(minHeight, 1, 1, 1, 1, 500, 10);
                    return positions;
                }
                CollageCell first = positions[0];
                CollageCell second = positions[1];
                CollageCell third = positions[2];
                CollageCell fourth = positions[3];
                // A wide first item spans the top and the other three share a row. The middle
                // width is forced up to at least 58dp, with the shortfall taken half from the left
                // item and half from the right.
                if (orientations.charAt(0) == 'w') {
                    float firstHeight = Math.round(Math.min(maxSizeWidth / first.aspectRatio, 537.24005F)) / 814.0F;
                    first.set(firstHeight, 0, 2, 0, 0, 1000, 7);
                    float rowHeight = Math.round(maxSizeWidth / (second.aspectRatio + third.aspectRatio + fourth.aspectRatio));
                    float minWidthF = minWidth;
                    int secondWidth = (int) Math.max(minWidthF, Math.min(maxSizeWidth * 0.4F, second.aspectRatio * rowHeight));
                    int fourthWidth = (int) Math.max(Math.max(minWidthF, maxSizeWidth * 0.33F), fourth.aspectRatio * rowHeight);
                    int thirdWidth = 1000 - secondWidth - fourthWidth;
                    if (thirdWidth < AndroidUtilities.dp(58.0F)) {
                        int diff = AndroidUtilities.dp(58.0F) - thirdWidth;
                        thirdWidth = AndroidUtilities.dp(58.0F);
                        int half = diff / 2;
                        secondWidth -= half;
                        fourthWidth -= diff - half;
                    }
                    float height = Math.min(814.0F - firstHeight, rowHeight) / 814.0F;
                    if (!(height < minHeight)) {
                        minHeight = height;
                    }
                    second.set(minHeight, 0, 0, 1, 1, secondWidth, 9);
                    third.set(minHeight, 1, 1, 1, 1, thirdWidth, 8);
                    fourth.set(minHeight, 2, 2, 1, 1, fourthWidth, 10);
                    return positions;
                }
                // Otherwise the first item fills the left column and the other three stack on the
                // right. Two of their heights are each capped at 0.33 of the grid, and the third
                // takes what remains of 1.0.
                float secondInverse = 1.0F / second.aspectRatio;
                float inverseSum = 1.0F / third.aspectRatio + secondInverse;
                int rightWidth = Math.max(minWidth, Math.round(814.0F / (1.0F / fourth.aspectRatio + inverseSum)));
                float minWidthF = minWidthPx;
                float rightWidthF = rightWidth;
                float secondHeight = Math.min(0.33F, Math.max(minWidthF, rightWidthF / second.aspectRatio) / 814.0F);
                float thirdHeight = Math.min(0.33F, Math.max(minWidthF, rightWidthF / third.aspectRatio) / 814.0F);
                float fourthHeight = 1.0F - secondHeight - thirdHeight;
                first.set(secondHeight + thirdHeight + fourthHeight, 0, 0, 0, 2,
                        Math.round(Math.min(first.aspectRatio * 814.0F + paddingsWidth, 1000 - rightWidth)), 13);
                second.set(secondHeight, 1, 1, 0, 0, rightWidth, 6);
                third.set(thirdHeight, 1, 1, 1, 1, rightWidth, 2);
                fourth.set(fourthHeight, 1, 1, 2, 2, rightWidth, 10);
                return positions;
            }
            // For the row search, ratios are pulled toward 1 on the side opposite the average (at
            // least 1 when the average exceeds 1.1, at most 1 otherwise) and then clamped to
            // [0.66667, 1.7], which keeps extreme images from dominating a row.
            float[] croppedRatios = new float[count];
            for (int k = 0; k < count; k++) {
                float ratio = positions[k].aspectRatio;
                if (averageRatio > 1.1F) {
                    croppedRatios[k] = Math.max(1.0F, ratio);
                } else {
                    croppedRatios[k] = Math.min(1.0F, ratio);
                }
                croppedRatios[k] = Math.max(0.66667F, Math.min(1.7F, croppedRatios[k]));
            }
            // Lists every split into two, three or four rows with at most three items per row; a
            // middle row of a three-row split may hold four when the average ratio is below 0.85.
            // heights[k] holds the row heights for attempts[k].
            ArrayList<int[]> attempts = new ArrayList<>();
            ArrayList<float[]> heights = new ArrayList<>();
            for (int firstLine = 1; firstLine < count; firstLine++) {
                int secondLine = count - firstLine;
                if (firstLine <= 3 && secondLine <= 3) {
                    attempts.add(new int[]{firstLine, secondLine});
                    heights.add(new float[]{getRowHeight(0, firstLine, croppedRatios), getRowHeight(firstLine, count, croppedRatios)});
                }
            }
            for (int firstLine = 1; firstLine < count - 1; firstLine++) {
                for (int secondLine = 1; secondLine < count - firstLine; secondLine++) {
                    int thirdLine = count - firstLine - secondLine;
                    if (firstLine <= 3 && secondLine <= (averageRatio < 0.85F ? 4 : 3) && thirdLine <= 3) {
                        attempts.add(new int[]{firstLine, secondLine, thirdLine});
                        float firstHeight = getRowHeight(0, firstLine, croppedRatios);
                        int secondEnd = firstLine + secondLine;
                        heights.add(new float[]{firstHeight, getRowHeight(firstLine, secondEnd, croppedRatios), getRowHeight(secondEnd, count, croppedRatios)});
                    }
                }
            }
            for (int firstLine = 1; firstLine < count - 2; firstLine++) {
                for (int secondLine = 1; secondLine < count - firstLine; secondLine++) {
                    for (int thirdLine = 1; thirdLine < count - firstLine - secondLine; thirdLine++) {
                        int fourthLine = count - firstLine - secondLine - thirdLine;
                        if (firstLine <= 3 && secondLine <= 3 && thirdLine <= 3 && fourthLine <= 3) {
                            attempts.add(new int[]{firstLine, secondLine, thirdLine, fourthLine});
                            float firstHeight = getRowHeight(0, firstLine, croppedRatios);
                            int secondEnd = firstLine + secondLine;
                            float secondHeight = getRowHeight(firstLine, secondEnd, croppedRatios);
                            int thirdEnd = secondEnd + thirdLine;
                            heights.add(new float[]{firstHeight, secondHeight, getRowHeight(secondEnd, thirdEnd, croppedRatios), getRowHeight(thirdEnd, count, croppedRatios)});
                        }
                    }
                }
            }
            // The target total height is 1000 × 4/3. Each split scores its distance from that
            // target, multiplied by 1.2 when a row has more items than the row after it and by 1.5
            // when any row is shorter than minWidth. The lowest score wins, and on ties the
            // earlier split is kept.
            float maxHeight = maxSizeWidth / 3.0F * 4.0F;
            int bestIndex = -1;
            float bestDiff = 0.0F;
            for (int k = 0; k < attempts.size(); k++) {
                float[] lineHeights = heights.get(k);
                int[] lineCounts = attempts.get(k);
                float minLineHeight = Float.MAX_VALUE;
                float totalHeight = 0.0F;
                for (float lineHeight : lineHeights) {
                    totalHeight += lineHeight;
                    if (lineHeight < minLineHeight) {
                        minLineHeight = lineHeight;
                    }
                }
                float diff = Math.abs(totalHeight - maxHeight);
                if (lineCounts.length > 1) {
                    int firstCount = lineCounts[0];
                    int secondCount = lineCounts[1];
                    if (firstCount > secondCount || (lineCounts.length > 2 && secondCount > lineCounts[2] || lineCounts.length > 3 && lineCounts[2] > lineCounts[3])) {
                        diff *= 1.2F;
                    }
                }
                if (minLineHeight < minWidth) {
                    diff *= 1.5F;
                }
                if (bestIndex == -1 || diff < bestDiff) {
                    bestIndex = k;
                    bestDiff = diff;
                }
            }
            // No split exists when every row limit is exceeded, for example with more than twelve
            // items. Each item then gets its own full-width row of fixed height 0.4.
            if (bestIndex == -1) {
                for (int k = 0; k < count; k++) {
                    positions[k].set(0.4F, 0, 0, k, k, 1000, 3);
                }
            } else {
                int[] lineCounts = attempts.get(bestIndex);
                float[] lineHeights = heights.get(bestIndex);
                int index = 0;
                for (int row = 0; row < lineCounts.length; row++) {
                    int itemsInRow = lineCounts[row];
                    float lineHeight = lineHeights[row];
                    CollageCell last = null;
                    int spanLeft = 1000;
                    for (int col = 0; col < itemsInRow; col++) {
                        // Widths are truncated to whole units, so the row may fall short of 1000.
                        // The shortfall is added to the last item's width and span so that each
                        // row sums to exactly 1000. Example: height 400 with cropped ratios 0.83
                        // and 1.0 gives 332 + 400, and 268 is added to the second item.
                        int width = (int) (croppedRatios[index] * lineHeight);
                        spanLeft -= width;
                        CollageCell position = positions[index];
                        int flags;
                        if (row == 0) {
                            flags = 4;
                        } else {
                            flags = 0;
                        }
                        if (row == lineCounts.length - 1) {
                            flags |= 8;
                        }
                        if (col == 0) {
                            flags |= 1;
                        }
                        if (col == itemsInRow - 1) {
                            flags |= 2;
                            last = position;
                        }
                        position.set(Math.max(minHeight, lineHeight / 814.0F), col, col, row, row, width, flags);
                        index++;
                    }
                    if (last != null) {
                        last.width += spanLeft;
                        last.spanSize += spanLeft;
                    }
                }
            }
        }
        return positions;
    }

    // Maps a block type to the style kept in the low four bits of text flags: headings 1–6, footer
    // 7, both blockquote kinds 9, pullquote 12, everything else 0. Captions use 10 and quote
    // captions 11 elsewhere in this class.
    public static int getBlockStyle(TL_iv.PageBlock block) {
        if (block instanceof TL_iv.pageBlockHeading1) {
            return 1;
        }
        if (block instanceof TL_iv.pageBlockHeading2) {
            return 2;
        }
        if (block instanceof TL_iv.pageBlockHeading3) {
            return 3;
        }
        if (block instanceof TL_iv.pageBlockHeading4) {
            return 4;
        }
        if (block instanceof TL_iv.pageBlockHeading5) {
            return 5;
        }
        if (block instanceof TL_iv.pageBlockHeading6) {
            return 6;
        }
        if (block instanceof TL_iv.pageBlockBlockquote) {
            return 9;
        }
        if (block instanceof TL_iv.pageBlockBlockquoteBlocks) {
            return 9;
        }
        if (block instanceof TL_iv.pageBlockPullquote) {
            return 12;
        }
        if (block instanceof TL_iv.pageBlockFooter) {
            return 7;
        }
        return 0;
    }

    // Flattens a rich text tree into its visible characters without any styling.
    public static String getPlainText(TL_iv.RichText text) {
        StringBuilder builder = new StringBuilder();
        appendPlainText(text, builder);
        return builder.toString();
    }

    // A diff contributes its new text, or the old text when the new one is empty. A concat
    // recurses into every child, and any other wrapper recurses into its single text child when it
    // has one.
    public static void appendPlainText(TL_iv.RichText text, StringBuilder builder) {
        if (text instanceof TL_iv.textPlain) {
            builder.append(((TL_iv.textPlain) text).text);
            return;
        }
        if (text instanceof TL_iv.textDiff) {
            TL_iv.textDiff diff = (TL_iv.textDiff) text;
            if (!RichTextUtils.isEmpty(diff.text)) {
                appendPlainText(diff.text, builder);
                return;
            }
            if (!RichTextUtils.isEmpty(diff.old_text)) {
                appendPlainText(diff.old_text, builder);
            }
        } else if (text instanceof TL_iv.textConcat) {
            for (int i = 0; i < text.texts.size(); i++) {
                appendPlainText(text.texts.get(i), builder);
            }
        } else {
            TL_iv.RichText inner = text.text;
            if (inner != null) {
                appendPlainText(inner, builder);
            }
        }
    }

    public static SpanStyle createSpanStyle(int flags) {
        SpanStyle spanStyle = new SpanStyle(0);
        spanStyle.fontBits = flags;
        return spanStyle;
    }

    // True only while a cell is bound and reports a positive scroll range.
    public final boolean hasScrollableCell() {
        return boundCell != null && boundCell.scrollRange > 0;
    }

    // Only checked while interactive: true as soon as any MediaCell among the text cells holds an
    // emoji group with entries.
    public final boolean hasSelection() {
        if (!isInteractive()) {
            return false;
        }
        for (int i = 0; i < textCells.size(); i++) {
            CellPart tc = textCells.get(i);
            if (tc instanceof MediaCell) {
                EmojiGroup group = ((MediaCell) tc).emojiGroup;
                if (group != null && !group.entries.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    // False for the standalone constructor, which has no message object.
    public final boolean isEditable() {
        return messageObject != null && messageObject.canEditMessage() && !messageObject.isOutOwner();
    }

    public final boolean isChannelPost() {
        return messageObject != null && messageObject.isOutOwner();
    }

    // With no listener the layout counts as interactive; with one, only while the listener is not
    // disabled.
    public final boolean isInteractive() {
        return listener == null || !listener.disabled;
    }

    public final boolean hasActiveCell() {
        return boundCell != null && boundCell.isActive();
    }

    // Looks only at the block captured by the current gesture and reports whether one of its
    // MediaCells has a pressed link or span.
    public final boolean hasAttachments() {
        if (touchedBlock != null) {
            CellPart[] tcs = touchedBlock.getTextCells();
            if (tcs != null) {
                for (CellPart tc : tcs) {
                    if (tc instanceof MediaCell) {
                        MediaCell uc = (MediaCell) tc;
                        if (uc.pressedLink != null || uc.pressedSpan != null) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final boolean isRtl() {
        return message != null && message.rtl;
    }

    // Everything is rebuilt from the current message object. Blocks still attached to attachedView
    // are detached first so they do not stay registered on the view after the list is cleared.
    // Paints are resized to the current font size, and without a rich message the method stops
    // with an empty layout. Otherwise it creates the blocks, adjusts margins, hands over the
    // listener and the view, positions everything and finishes pending transitions.
    public final void rebuild(RichMessageLayout par) {
        contentHeight = 0;
        contentWidth = 0;
        if (attachedView != null) {
            for (int i = 0; i < blocks.size(); i++) {
                BaseMessageCell b = blocks.get(i);
                if (b.attachedView != null && b.attachedView == attachedView) {
                    b.detach();
                    if (b.checkBox != null) {
                        b.checkBox.attachedToWindow = false;
                    }
                    b.attachedView = null;
                }
            }
        }
        unsupportedBlocks.clear();
        unsupportedTopLevel.clear();
        blocks.clear();
        quoteRanges.clear();
        anchorPositions.clear();
        anchorTexts.clear();
        mediaMessages.clear();
        audioMessages.clear();
        textCells.clear();
        textOffsets.clear();
        textBlockIndices.clear();
        plainText = "";
        // Captured so that needsRebuild can tell when the global font size or density changed.
        fontSize = PageConstants.fontSize;
        density = AndroidUtilities.density;
        float sz = AndroidUtilities.dp(fontSize);
        textPaint.setTextSize(sz);
        sz = AndroidUtilities.dp(fontSize);
        measurePaint.setTextSize(sz);
        multipart = false;
        message = null;
        if (messageObject == null || messageObject.messageOwner == null || messageObject.getRichMessage() == null) {
            return;
        }
        message = messageObject.getRichMessage();
        multipart = message.part;
        parent = par;
        // Top-level paragraphs and headings get no top margin when they open the message (top
        // margin only for a leading paragraph) and no bottom margin when they are the last block,
        // so the text sits flush with the bubble edges.
        for (int i = 0; i < message.blocks.size(); i++) {
            TL_iv.PageBlock pb = message.blocks.get(i);
            BaseMessageCell nb = createBlock(pb, 0, new Rect(), 0, isPrecededByParagraph(i, message.blocks));
            if (nb instanceof RichTextBlock && (pb instanceof TL_iv.pageBlockParagraph || BlockUtils.isHeading(pb))) {
                RichTextBlock tb = (RichTextBlock) nb;
                int top_margin = (i == 0 && pb instanceof TL_iv.pageBlockParagraph) ? 0 : tb.topMargin;
                int bottom_margin = (i == message.blocks.size() - 1) ? 0 : tb.bottomMargin;
                tb.setMargins(top_margin, bottom_margin);
            }
        }
        // List items are spaced 3dp from a neighbouring list item and 6dp from anything else.
        // Example: the first of three items gets 6dp above and 3dp below, and the middle one 3dp
        // on both sides. This pass runs after the first one and overrides its margins for list
        // text blocks.
        for (int i = 0; i < blocks.size(); ++i) {
            BaseMessageCell b = blocks.get(i);
            if (!(b instanceof RichTextBlock) || b.listDepth <= 0) {
                continue;
            }
            boolean prev = i > 0 && blocks.get(i - 1).listDepth > 0;
            boolean nxt = i + 1 < blocks.size() && blocks.get(i + 1).listDepth > 0;
            int topMargin = AndroidUtilities.dp(prev ? 3 : 6);
            int botMargin = AndroidUtilities.dp(nxt ? 3 : 6);
            RichTextBlock tb = (RichTextBlock) b;
            tb.setMargins(topMargin, botMargin);
        }
        // The parent layout is needed only while blocks are created, so the reference is dropped
        // here.
        parent = null;
        if (listener != null) {
            for (int i = 0; i < blocks.size(); i++) {
                blocks.get(i).listener = listener;
            }
            // Clickable handles are gathered only after every block exists, so the listener
            // receives the full set in block order.
            listener.setHandles(collectHandles());
        }
        if (attachedView != null) {
            for (int i = 0; i < blocks.size(); i++) {
                blocks.get(i).attach(attachedView);
            }
        }
        // Positions must be computed before refreshBlocks so that finished transitions settle on
        // the new tops and heights.
        updateTextPositions();
        refreshBlocks();
    }

    // A rebuild is needed when the message object changed by identity, when the font size or
    // available width changed, or when density moved by more than 0.1.
    public final boolean needsRebuild(TL_iv.RichMessage newMessage, int newWidth) {
        return message != newMessage || fontSize != PageConstants.fontSize
                || Math.abs(density - AndroidUtilities.density) > 0.1f
                || newWidth != availableWidth;
    }

    /**
     * Handles touch events for inner blocks (details expand etc).
     * Routes touch to the correct inner block based on y position.
     * Returns true if an inner block consumed the event.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        // A down event outside the horizontal bounds is refused. When the first block is an embed,
        // the left edge extends leftInset past zero; for non-editable messages it starts at
        // leftInset; otherwise it is zero. The right edge is contentWidth plus rightInset.
        int action = event.getActionMasked();
        boolean hasLeadingMedia = hasLeadingMedia();
        float repostClickLeft = 0;
        if (hasLeadingMedia && blocks.get(0) instanceof EmbedBlock) {
            repostClickLeft = -leftInset;
        } else if (!isEditable()) {
            repostClickLeft = leftInset;
        }
        if (action == MotionEvent.ACTION_DOWN && (event.getX() < repostClickLeft || event.getX() > contentWidth + rightInset)) {
            return false;
        }
        // In multipart mode the page button is checked first. A down event inside clickBounds
        // starts a press, a move outside cancels it, and only an UP inside still-valid bounds
        // opens the page, with haptic feedback when a view is attached.
        if (multipart) {
            float x = event.getX(), y = event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                if (clickBounds.contains(x, y)) {
                    pressed = true;
                    if (pressAnimator != null) {
                        pressAnimator.setPressed(true);
                    }
                    return true;
                }
            } else if (pressed) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!clickBounds.contains(x, y)) {
                        if (pressAnimator != null) {
                            pressAnimator.setPressed(false);
                        }
                        pressed = false;
                    }
                    return true;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (pressAnimator != null) {
                        pressAnimator.setPressed(false);
                    }
                    boolean click = action == MotionEvent.ACTION_UP && clickBounds.contains(x, y);
                    pressed = false;
                    if (click && cellListener != null && boundCell != null) {
                        if (attachedView != null) {
                            attachedView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }
                        cellListener.onOpenPage(boundCell);
                    }
                    return true;
                }
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            touchedBlock = null;
            // Find which block was touched
            float touchY = event.getY();
            int curY = 0;
            for (int i = 0; i < blocks.size(); i++) {
                BaseMessageCell bl = blocks.get(i);
                if (!bl.isVisible()) {
                    continue;
                }
                int bh = bl.getHeight();
                if (touchY >= curY && touchY < curY + bh) {
                    // Translate touch to block-local coordinates
                    event.offsetLocation(0, -curY);
                    boolean handled = bl.onTouchEvent(event);
                    event.offsetLocation(0, curY);
                    if (handled) {
                        touchedBlock = bl;
                        touchedOffset = curY;
                    }
                    return handled;
                }
                curY += bh;
            }
        } else if (touchedBlock != null) {
            // Forward move/up to the captured block
            event.offsetLocation(0, -touchedOffset);
            boolean handled = touchedBlock.onTouchEvent(event);
            event.offsetLocation(0, touchedOffset);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchedBlock = null;
            }
            return handled;
        }
        return false;
    }

    /**
     * Returns all quotes covering the given block index, sorted outermost-first (earliest block).
     */
    public final ArrayList<QuoteRange> getQuotesAt(int offset) {
        // A negative index, as produced for text cells with no block, matches no quote. Ranges are
        // inclusive at both ends.
        ArrayList<QuoteRange> result = new ArrayList<>();
        if (offset < 0) {
            return result;
        }
        for (QuoteRange q : quoteRanges) {
            if (offset >= q.startBlock && offset <= q.endBlock) {
                result.add(q);
            }
        }
        // Sort outermost first (smallest startBlock, then smallest depth)
        Collections.sort(result, (x, y) -> x.startBlock != y.startBlock ? x.startBlock - y.startBlock : x.depth - y.depth);
        return result;
    }

    // Widths are measured first because tables are fitted to the widest block. Then every block is
    // stacked from y = 0: hidden blocks keep top = y with height 0 and add nothing. Each visible
    // text part with a layout is appended to plainText with its offset and block index. Example:
    // parts "ab" and "cde" give offsets 0 and 3 and text "ab\ncde".
    public final void updateTextPositions() {
        contentHeight = 0;
        contentWidth = 0;
        textCells.clear();
        textOffsets.clear();
        textBlockIndices.clear();
        for (int i = 0; i < blocks.size(); i++) {
            contentWidth = Math.max(contentWidth, blocks.get(i).getWidth());
        }
        // Pre-measure all tables with consistent width
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell block = blocks.get(i);
            if (block instanceof TableBlock) {
                TableBlock blk2 = (TableBlock) block;
                Rect padding = blk2.padding;
                // A table's render width is contentWidth minus its horizontal padding, clamped
                // between the table's minimum and maximum width. If the minimum exceeds the
                // maximum the outer max wins, so it gets its minimum. The resulting height is read
                // back from the renderer for stacking.
                int maxW = blk2.renderWidth = Math.max(blk2.minWidth,
                        Math.min(blk2.maxWidth, Math.max(0, contentWidth - padding.left - padding.right)));
                TableRenderer renderer = blk2.renderer;
                renderer.setRenderWidth(maxW);
                blk2.renderHeight = renderer.getRenderHeight();
            }
        }
        int y = 0;
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell cell = blocks.get(i);
            boolean actual = cell.isVisible();
            cell.top = y;
            cell.height = 0;
            cell.visible = actual;
            // The block index is passed along so that each block knows its own position in the
            // list.
            cell.setPosition(cell.padding.left, cell.padding.top + y, i);
            if (actual) {
                CellPart[] tcs = cell.getTextCells();
                if (tcs != null) {
                    for (CellPart tc : tcs) {
                        if (tc != null && tc.getLayout() != null) {
                            if (all.length() > 0) {
                                all.append('\n');
                            }
                            textOffsets.add(all.length());
                            textBlockIndices.add(i);
                            textCells.add(tc);
                            CharSequence ctext = tc.getLayout().getText();
                            if (ctext != null) {
                                all.append(ctext);
                            }
                        }
                    }
                }
                cell.height = cell.getHeight();
                y += cell.height;
            }
        }
        contentHeight = y;
        plainText = all;
    }

    // Skipped when the insets did not change. Otherwise each details block's title offset is
    // recomputed from 53dp, its arrow offset, its layout's left inset and the title's base offset,
    // so the title stays aligned with the arrow when the insets move.
    public final void setInsets(int left, int right) {
        if (leftInset == left && rightInset == right) {
            return;
        }
        leftInset = left;
        rightInset = right;
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i) instanceof DetailsBlock) {
                DetailsBlock dets = (DetailsBlock) blocks.get(i);
                MediaCell title = dets.titleCell;
                title.offsetX = AndroidUtilities.dp(53) + (dets.arrowOffset - dets.pageLayout.leftInset) - title.baseOffsetX;
            }
        }
    }

    // Binds the hosting cell and its listener; both are needed before the page button can open
    // anything.
    public final void attachCell(ChatCell cell, MessageListener listener) {
        boundCell = cell;
        cellListener = listener;
    }

    public final void applySpan(CharacterStyle span, SpannableStringBuilder builder, int start, int end) {
        // A FormatSpan is laid only over the gaps between FormatSpans already in the range.
        // appendStyled applies spans after the children are appended, so the inner, more specific
        // formatting is already present and wins. Example: bold over [0, 10) with a bold-italic
        // span on [3, 5) adds bold only on [0, 3) and [5, 10). Any other span covers the whole
        // range.
        if (span instanceof FormatSpan) {
            int spanFlags = ((FormatSpan) span).flags;
            FormatSpan[] existing = builder.getSpans(start, end, FormatSpan.class);
            if (existing != null && existing.length > 0) {
                Arrays.sort(existing, Comparator.comparingInt(builder::getSpanStart));
                int pos = start;
                for (int i = 0; i < existing.length; i++) {
                    int beg = builder.getSpanStart(existing[i]);
                    int cut = builder.getSpanEnd(existing[i]);
                    if (beg > pos) {
                        applyStyleRange(builder, pos, beg, spanFlags);
                    }
                    pos = Math.max(pos, cut);
                }
                if (pos < end) applyStyleRange(builder, pos, end, spanFlags);
                return;
            }
            applyStyleRange(builder, start, end, spanFlags);
        } else {
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void applyStyleRange(SpannableStringBuilder builder, int start, int end, int flags) {
        // The range is cut at every URLSpan start or end, and each piece gets its own FormatSpan
        // marked with whether a URLSpan covers it. Example: [0, 10) with a link on [4, 6) yields
        // [0, 4), [4, 6) linked, and [6, 10).
        for (int i = start; i < end; ) {
            int e = builder.nextSpanTransition(i, end, URLSpan.class);
            boolean url = builder.getSpans(i, e, URLSpan.class).length > 0;
            builder.setSpan(new FormatSpan(this, flags, url), i, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = e;
        }
    }

    // Hands the listener to every existing block; blocks created by a later rebuild receive it
    // there.
    public final void setListener(RichMessageListener l) {
        listener = l;
        for (int i = 0; i < blocks.size(); i++) {
            blocks.get(i).listener = l;
        }
    }

    // Ends every block's transition. drawBlocks calls this when progress reaches 1, and rebuild
    // calls it after positioning.
    public final void refreshBlocks() {
        for (int i = 0; i < blocks.size(); i++) {
            blocks.get(i).finishTransition();
        }
    }

    // True when the first block is a photo, video, collage, slideshow or embed; onTouchEvent uses
    // the embed case to widen the touch area.
    public final boolean hasLeadingMedia() {
        if (blocks.isEmpty()) {
            return false;
        }
        BaseMessageCell first = blocks.get(0);
        return first instanceof PhotoBlock || first instanceof VideoBlock
                || first instanceof CollageBlock || first instanceof SlideshowBlock
                || first instanceof EmbedBlock;
    }

    // Re-attaching the same view does nothing. Otherwise the previous view is detached through
    // detachView before every block is attached to the new one.
    public final void attachView(View view) {
        if (view == attachedView) {
            return;
        }
        if (attachedView != null) {
            detachView(attachedView);
        }
        attachedView = view;
        for (int i = 0; i < blocks.size(); i++) {
            blocks.get(i).attach(view);
        }
    }

    // Only media text parts that have a view are refreshed. The old emoji group is released before
    // a new one is built for the text layout, using the given cache type. Emoji invalidate the
    // parent only when the layout asks for it and the cell is not clipped.
    public final void refreshTextLayouts(int cacheType) {
        for (int k = 0; k < textCells.size(); k++) {
            CellPart part = textCells.get(k);
            if (part instanceof MediaCell) {
                MediaCell uc = (MediaCell) part;
                if (uc.view != null) {
                    EmojiSpan.release(uc.view, uc.emojiGroup);
                    uc.emojiGroup = null;
                    uc.emojiGroup = EmojiSpan.update(cacheType, uc.view, uc.layout.invalidateParentEmoji && !uc.clipped, null,
                            new Layout[]{uc.textLayout});
                }
            }
        }
    }

    // After binding the author, incoming non-sponsored messages are checked for a collectible
    // sender color. An explicit color override, or a peer color other than -1, keeps the bound
    // color. Otherwise the forward origin, the user, the channel, or the channel's signer is
    // checked. When the color is not collectible, the quote color is replaced by the theme's quote
    // line color.
    public final void bindAuthor(TLRPC.Chat chat, TLRPC.User user) {
        textHelper.bind(messageObject, user, chat, theme, 1);
        if (messageObject != null && !messageObject.isOutOwner() && !messageObject.isSponsored()) {
            boolean isCollectible = true;
            if (messageObject.overrideColor >= 0 || messageObject.overrideColorSource != null) {
                // isCollectible stays true
            } else if (messageObject.usesPeerColor() && messageObject.peerColor != null
                    && messageObject.peerColor.color != -1) {
                // isCollectible stays true
            } else {
                TLRPC.Message msg = messageObject.messageOwner;
                if (msg != null && msg.fwd_from != null && msg.fwd_from.from_id != null) {
                    long fromId = PeerUtils.getPeerId(msg.fwd_from.from_id);
                    // A negative peer id names a chat, so it is negated for the chat lookup;
                    // non-negative ids are looked up as users.
                    if (fromId < 0) {
                        TLRPC.Chat chatFwd = MessagesController.getInstance(accountId).getChat(-fromId);
                        isCollectible = chatFwd != null && isCollectibleColor(chatFwd.color);
                    } else {
                        TLRPC.User userFwd = MessagesController.getInstance(accountId).getUser(fromId);
                        isCollectible = userFwd != null && isCollectibleColor(userFwd.color);
                    }
                } else if (PeerUtils.isUserDialog(MessageObject.getDialogId(msg)) || messageObject.isFromUser()) {
                    isCollectible = user != null && isCollectibleColor(user.color);
                } else if (messageObject.isFromChannel() && chat != null) {
                    if (!chat.signature_profiles) {
                        isCollectible = isCollectibleColor(chat.color);
                    } else {
                        // Signed message: use sender to check collectible
                        long signerId = messageObject.getSignerId();
                        // A signer id below zero refers to a chat, which is looked up by the
                        // negated id.
                        if (signerId >= 0) {
                            TLRPC.User signer = MessagesController.getInstance(accountId).getUser(signerId);
                            isCollectible = signer != null && isCollectibleColor(signer.color);
                        } else {
                            TLRPC.Chat signerChat = MessagesController.getInstance(accountId).getChat(-signerId);
                            isCollectible = signerChat != null && isCollectibleColor(signerChat.color);
                        }
                    }
                } else {
                    isCollectible = false;
                }
            }
            if (!isCollectible) {
                // The dark flag comes from this layout's theme when one is set, otherwise from the
                // global active theme.
                boolean nightInvalid = theme != null ? theme.isDark() : Theme.activeTheme.isDark();
                int c = Theme.getColor(Theme.key_quoteLine, theme);
                textHelper.setColor(c, nightInvalid);
            }
        }
    }

    // Only acts when the given view is the one attached. It releases the texture binder, detaches
    // and unflags every block bound to that view, and clears the cell binding when the view is the
    // bound cell itself.
    public final void detachView(View view) {
        if (attachedView == view && attachedView != null) {
            if (viewBinder != null) {
                viewBinder.detach(view);
                viewBinder = null;
            }
            attachedView = null;
            for (int i = 0; i < blocks.size(); i++) {
                BaseMessageCell bl = blocks.get(i);
                if (bl.attachedView != null && bl.attachedView == view) {
                    bl.detach();
                    if (bl.checkBox != null) {
                        bl.checkBox.attachedToWindow = false;
                    }
                    bl.attachedView = null;
                }
            }
            if (view == boundCell) {
                boundCell = null;
                cellListener = null;
            }
        }
    }

    // Insets are applied first because touch bounds, layers and details titles use them. In
    // multipart mode the blocks go into an alpha layer so the bottom fade can be applied
    // afterwards. The page button is then drawn below the visible part.
    public final void draw(Canvas c, int left, int right, DrawState dstate) {
        setInsets(left, right);
        int color = Theme.getColor(isChannelPost() ? Theme.key_linkOut : Theme.key_linkIn, theme);
        textPaint.linkColor = color;
        boolean multipart = this.multipart;
        // Multipart messages show at most 900dp of content; the layer and the fade are sized to
        // this visible height.
        int visibleHeight = Math.min(contentHeight, AndroidUtilities.dp(900.0F));
        if (multipart) {
            c.saveLayerAlpha(-left, 0.0F, contentWidth + right, visibleHeight, 255, Canvas.ALL_SAVE_FLAG);
        }
        ChatCell cell = boundCell;
        // Only a cell with a positive visible height makes drawBlocks skip blocks outside the
        // window. The window is the cell's visible top relative to its content top, extended by
        // the visible height.
        boolean clip = cell != null && cell.visibleHeight > 0;
        float clipTop;
        float clipBottom;
        if (clip) {
            clipTop = cell.visibleTop - cell.contentTop;
            clipBottom = cell.visibleHeight + clipTop;
        } else {
            clipTop = 0.0F;
            clipBottom = 0.0F;
        }
        drawBlocks(c, dstate, clip, clipTop, clipBottom);
        if (multipart) {
            // Fade the cut-off bottom and draw the "open page" button below it
            RectF bounds = AndroidUtilities.rectTmp;
            bounds.set(-left, visibleHeight - AndroidUtilities.dp(32), contentWidth + right, visibleHeight);
            // The fade is drawn inside the layer and the layer is restored right after, so only
            // the block content fades and the button is drawn fully opaque.
            highlightDrawer.draw(c, bounds, 3, 1.0F);
            c.restore();
            int textColor = Theme.getColor(isChannelPost() ? Theme.key_textOut : Theme.key_textIn, theme);
            if (textBadge == null) {
                textBadge = new TextBadge(LocaleController.getString(R.string.Iv_Page, null), 16.0f, AndroidUtilities.bold());
            }
            if (pressAnimator == null) {
                pressAnimator = new PressAnimator(attachedView, 1.5f, 2f);
            } else if (pressAnimator.view != attachedView) {
                pressAnimator.view = attachedView;
            }
            if (backgroundPaint == null) {
                backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            backgroundPaint.setColor(Theme.multAlpha(0.1f, textColor));
            // The button is 42dp high and as wide as the content plus insets minus 24dp, centered
            // on that span. It starts 4dp under the visible area, which fits inside the 50dp that
            // getTotalHeight adds.
            float buttonHeight = AndroidUtilities.dp(42);
            float textWidth = textBadge.getWidth();
            float buttonWidth = contentWidth + leftInset + rightInset - AndroidUtilities.dp(24);
            float buttonCenter = (contentWidth + leftInset + rightInset) / 2.0f - leftInset;
            float buttonTop = AndroidUtilities.dp(4) + visibleHeight;
            clickBounds.set(buttonCenter - buttonWidth / 2, buttonTop, buttonCenter + buttonWidth / 2, buttonTop + buttonHeight);
            // When the listener asks for a highlight, a pulse is created, or an existing pulse
            // that is running or finished has its start and end reset to -1. Without the request,
            // an existing pulse that is neither running nor finished is started.
            boolean forceRegular = boundCell != null && cellListener != null && cellListener.shouldHighlight(boundCell, 7);
            if (rippleEffect != null && !forceRegular && !rippleEffect.isFinished() && !rippleEffect.isRunning()) {
                rippleEffect.start();
            }
            if (rippleEffect == null && forceRegular) {
                rippleEffect = new PulseDrawable();
                float strokeW = AndroidUtilities.dp(1.25f);
                rippleEffect.strokePaint.setStrokeWidth(strokeW);
                rippleEffect.outline = true;
            } else if (rippleEffect != null && forceRegular && (rippleEffect.isFinished() || rippleEffect.isRunning())) {
                rippleEffect.pulseStart = -1;
                rippleEffect.pulseEnd = -1;
            }
            if (rippleEffect != null) {
                rippleEffect.setColors(Theme.multAlpha(0.1f, textColor), Theme.multAlpha(0.3f, textColor),
                        Theme.multAlpha(0.3f, textColor), Theme.multAlpha(1.2f, textColor));
            }
            // Press animation
            float scale = pressAnimator.getScale(0.075f);
            boolean scaled = scale != 1f;
            if (scaled) {
                c.save();
                c.scale(scale, scale, clickBounds.centerX(), clickBounds.centerY());
            }
            c.drawRoundRect(clickBounds, AndroidUtilities.dp(8), AndroidUtilities.dp(8), backgroundPaint);

            if (rippleEffect != null && !rippleEffect.isFinished()) {
                rippleEffect.setTarget(clickBounds);
                rippleEffect.setCornerRadius(8);
                rippleEffect.draw(c);
                View v = attachedView;
                // The view is invalidated while the pulse is unfinished, so the next frame keeps
                // animating it.
                if (v != null) v.invalidate();
            }
            // Center the text in the button
            textBadge.draw(clickBounds.centerX() - textWidth / 2,
                    clickBounds.centerY(),
                    1f, textColor, c);
            if (scaled) {
                c.restore();
            }
        }
    }

    // Painting order matters. Quote backgrounds go first and pullquote backgrounds next, so both
    // lie under the text. Then the highlight fade and progress are updated, details clip ranges
    // and collapsed quote heights are computed, every block is drawn, and transitions are finished
    // once progress reaches 1.
    public final void drawBlocks(Canvas c, DrawState d, boolean clip, float top, float bottom) {
        // Quote backgrounds — drawn behind all blocks
        if (!quoteRanges.isEmpty()) {
            for (QuoteRange qr : quoteRanges) {
                int startY = getBlockTop(qr.startBlock, d);
                int endY;
                // Without a usable transition, the quote bottom is found by summing visible
                // heights up to the end block, which is inclusive. The sum is adjusted by the end
                // block's bottom padding when that padding exceeds 4dp. An end index that never
                // matches runs the loop to the end and yields contentHeight.
                if (qr.endBlock < 0 || qr.endBlock >= blocks.size() || d == null || !transitioning && !transitionPending) {
                    endY = 0;
                    for (int i = 0; ; i++) {
                        if (i >= blocks.size()) {
                            endY = contentHeight;
                            break;
                        }
                        BaseMessageCell bl = blocks.get(i);
                        if (bl.isVisible()) {
                            endY = (d != null && (transitioning || transitionPending)
                                    ? AndroidUtilities.lerpInt(Math.max(0.0f, Math.min(1.0f, d.progress)), bl.prevHeight, bl.height)
                                    : bl.getHeight()) + endY;
                            if (i == qr.endBlock && bl.padding.bottom > AndroidUtilities.dp(4)) {
                                endY = NumUtils.subtractDpOffset(4.0f, bl.padding.bottom, endY);
                            }
                        }
                        if (i == qr.endBlock) {
                            break;
                        }
                    }
                } else {
                    // During a transition the quote bottom moves from the end block's old bottom,
                    // adjusted for padding when it was visible, to its new bottom, adjusted only
                    // while it is still visible.
                    float progress = Math.max(0.0f, Math.min(1.0f, d.progress));
                    BaseMessageCell deb = blocks.get(qr.endBlock);
                    int cutOffset = DorveNoViewUtils.maxSubtractDp(4.0f, deb.padding.bottom, 0);
                    float oldBottom = deb.prevTop + deb.prevHeight - (deb.wasVisible ? cutOffset : 0);
                    float newBottom = deb.top + deb.height;
                    if (!deb.visible) {
                        cutOffset = 0;
                    }
                    endY = Math.round(AndroidUtilities.lerp(oldBottom, newBottom - cutOffset, progress));
                }

                // The background takes the product of the scales of the visible blocks it covers,
                // so it shrinks or grows together with them.
                float scale = 1;
                for (int i = qr.startBlock; i < Math.min(qr.endBlock + 1, blocks.size()); ++i) {
                    if (blocks.get(i).isVisible()) {
                        scale *= blocks.get(i).getScale();
                    }
                }
                // Each nesting level insets the background by 3dp vertically, plus the quote's own
                // padding, and by 12dp on the right. The vertical inset is skipped when the quote
                // is too short to take it.
                int marginTop = AndroidUtilities.dp(3) * qr.depth + qr.topPadding, marginBot = AndroidUtilities.dp(3) * qr.depth + qr.bottomPadding;
                if (endY - startY > marginTop + marginBot) {
                    startY += marginTop;
                    endY -= marginBot;
                }
                RectF rrr = AndroidUtilities.rectTmp;
                rrr.set(qr.left, startY, contentWidth - AndroidUtilities.dp(12 * qr.depth), endY);
                c.save();
                c.scale(scale, scale, rrr.centerX(), rrr.centerY());
                float rr = (float) Math.floor(PageConstants.bubbleRadius / 3.0f);
                textHelper.drawBackground(c, rrr, rr, rr, rr, 1f, false, false);
                textHelper.drawLine(c, rrr, 1f);
                c.restore();
            }
        }

        // Pullquote backgrounds
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell bb = blocks.get(i);
            // A pullquote gets a background only while it is visible or was visible; its text
            // width, or the caption's when that is wider, sets the background width.
            if (!(bb instanceof PullQuoteBlock) || (!bb.visible && !bb.wasVisible)) {
                continue;
            }
            PullQuoteBlock pqb = (PullQuoteBlock) bb;
            int pyWidth = Math.max(pqb.textCell.getTextWidth(), pqb.captionCell == null ? 0 : pqb.captionCell.getTextWidth());
            if (pyWidth <= 0) {
                continue;
            }
            boolean fg = d != null && (transitioning || transitionPending);
            // Outside a transition the background is fully opaque when the pullquote is visible;
            // during one, its alpha moves between the old and new visibility.
            float progress = fg ? Math.max(0.0f, Math.min(1.0f, d.progress)) : 1;
            float startAlpha;
            if (!fg) {
                startAlpha = pqb.visible ? 1.0f : 0f;
            } else {
                startAlpha = AndroidUtilities.lerp(pqb.wasVisible ? 1.0f : 0f, pqb.visible ? 1.0f : 0f, progress);
            }
            if (startAlpha <= 0) {
                continue;
            }
            // The background is centered within the content plus insets and extends 30dp beyond
            // the text on each side. Vertically it stays 8dp inside the block's top and bottom.
            float pad = 30, centerX = (contentWidth + rightInset - leftInset) / 2.0f,
                    sl = centerX - pyWidth / 2.0f - AndroidUtilities.dp(pad),
                    sr = centerX + pyWidth / 2.0f + AndroidUtilities.dp(pad);
            float startTop, startHeight;
            if (fg) {
                startTop = AndroidUtilities.lerp(pqb.prevTop, pqb.top, progress);
                startHeight = AndroidUtilities.lerpInt(progress, pqb.prevHeight, pqb.height);
            } else {
                startTop = pqb.top;
                startHeight = pqb.getHeight();
            }
            float targetTop = startTop + AndroidUtilities.dp(8), targetBottom = startTop + startHeight - AndroidUtilities.dp(8);
            if (targetBottom <= targetTop) {
                continue;
            }
            RectF rr = AndroidUtilities.rectTmp;
            rr.set(sl, targetTop, sr, targetBottom);
            float rd = (float) Math.floor(PageConstants.bubbleRadius / 2.0f);
            textHelper.drawBackground(c, rr, rd, rd, rd, startAlpha, false, false);
            if (quoteIcon == null) {
                quoteIcon = ApplicationLoader.applicationContext.getDrawable(R.drawable.mini_quote).mutate();
            }
            quoteIcon.setColorFilter(textHelper.getIconColor(), PorterDuff.Mode.SRC_IN);
            quoteIcon.setAlpha((int) (startAlpha * 255));
            int iconW = quoteIcon.getIntrinsicWidth();
            int iconH = quoteIcon.getIntrinsicHeight();
            c.save();
            c.clipRect(sl, targetTop, sr, targetBottom);
            quoteIcon.setBounds((int) sl + AndroidUtilities.dp(8), (int) targetTop + AndroidUtilities.dp(7),
                    NumUtils.addDp(8, (int) sl, iconW), NumUtils.addDp(7, (int) targetTop, iconH));
            // The top-left icon is drawn turned 180° about its center, and the bottom-right one is
            // flipped vertically. Both are clipped to the background rectangle.
            c.scale(-1, -1, quoteIcon.getBounds().centerX(), quoteIcon.getBounds().centerY());
            quoteIcon.draw(c);
            c.restore();
            c.save();
            c.clipRect(sl, targetTop, sr, targetBottom);
            quoteIcon.setBounds(DorveNoViewUtils.subtractDp(8, (int) sr, iconW), DorveNoViewUtils.subtractDp(7, (int) targetBottom, iconH),
                    (int) sr - AndroidUtilities.dp(8), (int) targetBottom - AndroidUtilities.dp(7));
            c.scale(1, -1, quoteIcon.getBounds().centerX(), quoteIcon.getBounds().centerY());
            quoteIcon.draw(c);
            c.restore();
            // The drawable is shared between pullquotes and frames, so its alpha is put back to
            // opaque after use.
            quoteIcon.setAlpha(255);
        }

        // The message counts as highlighted when highlightChat is set or the controller's
        // highlight tracker reports it. The toggle fades toward 1 while highlighted and toward 0
        // afterwards, and invalidates the view while its value stays above zero.
        boolean chatViewed = highlightChat || messageObject != null && MessagesController.getInstance(accountId).highlightTracker.isHighlighted(messageObject);
        if (chatViewed || toggleAnimator != null) {
            if (toggleAnimator == null) {
                toggleAnimator = new ToggleAnimator(0, 350, AnimationCurves.DEFAULT);
            }
            toggleProgress = toggleAnimator.animateTo(false, chatViewed ? 1 : 0);
            if (toggleProgress > 0) {
                if (attachedView != null) {
                    attachedView.invalidate();
                }
            }
        } else {
            toggleProgress = 0;
        }
        // Progress is fixed at 1 when no DrawState is given or no transition is pending. Reaching
        // 1 clears both transition flags here, and the final refreshBlocks call ends the per-block
        // transitions.
        float progress = (d == null || (!transitioning && !transitionPending)) ? 1f
                : Math.max(0f, Math.min(1f, d.progress));
        lastProgress = progress;
        if (progress >= 1f) {
            transitioning = false;
            transitionPending = false;
        }
        // Window clipping is used only off-transition, because interpolated positions can move
        // blocks into view during an animation.
        boolean doClip = (!transitioning && !transitionPending) && clip;
        boolean activeTransition = transitioning && progress < 1f;
        if (activeTransition) {
            // Clip bounds of each details block: from its header to the next block outside it
            for (int i = 0; i < blocks.size(); i++) {
                BaseMessageCell bl = blocks.get(i);
                if (!(bl instanceof DetailsBlock)) {
                    continue;
                }
                DetailsBlock detailsBlock = (DetailsBlock) bl;
                detailsBlock.clipTop = AndroidUtilities.lerp(detailsBlock.prevTop, detailsBlock.top, progress) + detailsBlock.getHeight();
                float nextY = Float.MAX_VALUE;
                for (int j = i + 1; j < blocks.size(); j++) {
                    BaseMessageCell ob = blocks.get(j);
                    int nested = 0;
                    // Walks the ancestor chain of the candidate block. Finding this details block
                    // means the candidate is nested inside it, including its footer block, so the
                    // search goes on.
                    while ((ob = ob.parentDetails) != null) {
                        if (ob == detailsBlock) {
                            nested++;
                            break;
                        }
                    }
                    if (nested != 0) {
                        continue;
                    }
                    nextY = AndroidUtilities.lerp(blocks.get(j).prevTop, blocks.get(j).top, progress);
                    break;
                }
                detailsBlock.clipBottom = nextY;
            }
        }
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell bl = blocks.get(i);
            if (bl instanceof CollapsedQuoteBlock) {
                CollapsedQuoteBlock collapsedBlock = (CollapsedQuoteBlock) bl;
                // Collapsed quotes get their expand fraction and height interpolated here, before
                // drawing, so backgrounds and text use the same in-between value.
                collapsedBlock.expandProgress = AndroidUtilities.lerp(collapsedBlock.wasExpanded ? 1 : 0, collapsedBlock.expanded ? 1 : 0, progress);
                collapsedBlock.animatedHeight = AndroidUtilities.lerpInt(progress, collapsedBlock.prevHeight, collapsedBlock.height);
            }
        }
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell bl = blocks.get(i);
            if (!bl.visible && !bl.wasVisible) {
                continue;
            }
            // Each block is drawn at its interpolated top. Its alpha follows its old and new
            // visibility, except details footers, which stay opaque. Blocks fully outside the clip
            // window are skipped.
            float currentY = AndroidUtilities.lerp(bl.prevTop, bl.top, progress);
            boolean isFooter = bl instanceof DetailsFooterBlock;
            float alphaValue = isFooter ? 1f
                    : AndroidUtilities.lerp(bl.wasVisible ? 1 : 0, bl.visible ? 1 : 0, progress);
            if (alphaValue <= 0) {
                continue;
            }
            int bHeight = bl.getHeight();
            if (doClip && (currentY + bHeight <= top || currentY >= bottom)) {
                continue;
            }
            c.save();
            // A block inside a details block is clipped to the intersection of all its ancestors'
            // ranges; when that intersection is empty the block is not drawn at all.
            if (activeTransition && bl.parentDetails != null && !isFooter) {
                float parentTop = -Float.MAX_VALUE;
                float parentBottom = Float.MAX_VALUE;
                DetailsBlock details = bl.parentDetails;
                while (details != null) {
                    parentTop = Math.max(parentTop, details.clipTop);
                    parentBottom = Math.min(parentBottom, details.clipBottom);
                    details = details.parentDetails;
                }
                if (parentBottom <= parentTop) {
                    c.restore();
                    continue;
                }
                c.clipRect(-leftInset, parentTop, contentWidth + rightInset, parentBottom);
            }
            c.translate(0, currentY);
            // Partial alpha needs an offscreen layer spanning the block's height and the full
            // inset width; opaque blocks are drawn directly without the extra layer.
            if (alphaValue < 1f) {
                int pFlags = Canvas.ALL_SAVE_FLAG;
                int layerSave = c.saveLayerAlpha(-leftInset, 0, contentWidth + rightInset, bHeight, (int) (alphaValue * 255), pFlags);
                bl.draw(c);
                c.restoreToCount(layerSave);
            } else {
                bl.draw(c);
            }
            c.restore();
        }
        if (progress >= 1f) {
            refreshBlocks();
        }
    }

    // A non-interactive layout draws nothing here. The rest is drawn at the blocks' final tops
    // without interpolation, only for blocks that are visible now.
    public final void drawWithFilter(Canvas c, ColorFilter d) {
        if (!isInteractive()) {
            return;
        }
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell bl = blocks.get(i);
            if (!bl.visible) {
                continue;
            }
            c.save();
            c.translate(0, bl.top);
            bl.drawWithFilter(c, d);
            c.restore();
        }
    }

    // Appends one or more cells to `blocks` as a side effect. It returns the created cell, or null
    // for containers that add their children directly (lists, quote groups), for anchors, for
    // embeds that are skipped and for unknown types. Nothing is created when the horizontal
    // padding already uses up the available width.
    public final BaseMessageCell createBlock(TL_iv.PageBlock block, int depth, Rect rect, int style, boolean afterParagraph) {
        int horizontal = rect.left + rect.right;
        int width = availableWidth;
        if (horizontal >= width) {
            return null;
        }
        // Thinking blocks are laid out with a fresh empty rectangle and unstyled text, so the
        // given padding and inherited style do not apply to them.
        if (block instanceof TL_iv.pageBlockThinking) {
            Rect thinkingRect = new Rect();
            SpannableStringBuilder text = buildText(block.text, 0);
            ThinkingBlock thinkingBlock = new ThinkingBlock(this, thinkingRect, width, text);
            blocks.add(thinkingBlock);
            return thinkingBlock;
        }
        if (BlockUtils.isHeading(block) || block instanceof TL_iv.pageBlockFooter
                || block instanceof TL_iv.pageBlockParagraph) {
            boolean heading = BlockUtils.isHeading(block);
            // The block's own style replaces the inherited low bits, while the inherited format
            // bits stay.
            int blockStyle = applyBlockStyle(style, getBlockStyle(block));
            SpannableStringBuilder text = buildText(block.text, blockStyle);
            RichTextBlock textBlock = new RichTextBlock(this, rect, width, text);
            if (heading) {
                textBlock.setMargins(AndroidUtilities.dp(10.0F), AndroidUtilities.dp(6.0F));
            } else if (block instanceof TL_iv.pageBlockParagraph) {
                // A paragraph right after another paragraph gets no top margin, so the spacing
                // between them is only the 6dp bottom margin of the earlier one.
                textBlock.setMargins(afterParagraph ? 0 : AndroidUtilities.dp(6.0F), AndroidUtilities.dp(6.0F));
            }
            textBlock.accessibilityRes = block instanceof TL_iv.pageBlockHeading1 ? 2131754029
                    : block instanceof TL_iv.pageBlockHeading2 ? 2131754028
                    : block instanceof TL_iv.pageBlockHeading3 ? 2131754027
                    : block instanceof TL_iv.pageBlockHeading4 ? 2131754026
                    : block instanceof TL_iv.pageBlockHeading5 ? 2131754025
                    : block instanceof TL_iv.pageBlockHeading6 ? 2131754024
                    : block instanceof TL_iv.pageBlockFooter ? 2131754031 : 0;
            blocks.add(textBlock);
            return textBlock;
        }
        if (block instanceof TL_iv.pageBlockPreformatted) {
            TL_iv.pageBlockPreformatted preformatted = (TL_iv.pageBlockPreformatted) block;
            // Reuse the code block of the previous layout whose source this text continues
            CodeBlock previous = null;
            RichMessageLayout parentLayout = parent;
            if (parentLayout != null) {
                ArrayList<BaseMessageCell> parentBlocks = parentLayout.blocks;
                int size = parentBlocks.size();
                for (int k = 0; k < size; k++) {
                    BaseMessageCell candidate = parentBlocks.get(k);
                    if (!(candidate instanceof CodeBlock)) {
                        continue;
                    }
                    String source = ((CodeBlock) candidate).sourceText;
                    // A code block of the parent layout is reused when its source is a non-empty
                    // prefix of this block's text. Example: a parent source "let a" matches the
                    // new text "let a = 1". The first match in parent order wins.
                    String current = getPlainText(block.text);
                    if (source != null && current != null && source.length() <= current.length() && current.length() > 0
                            && current.startsWith(source)) {
                        previous = (CodeBlock) candidate;
                        break;
                    }
                }
            }
            BaseMessageCell codeBlock = new CodeBlock(this, rect, availableWidth, preformatted, previous);
            codeBlock.accessibilityRes = 2131754054;
            blocks.add(codeBlock);
            return codeBlock;
        }
        Paint measure = this.measurePaint;
        // All items share one bullet column: 16dp, or 26dp when any item has a checkbox. The text
        // rectangle is shifted by that width on the left, or on the right for right-to-left
        // messages.
        if (block instanceof TL_iv.pageBlockList) {
            TL_iv.pageBlockList list = (TL_iv.pageBlockList) block;
            int itemDepth = depth + 1;
            measure.setTextSize(AndroidUtilities.dp(PageConstants.fontSize));
            int bulletWidth = AndroidUtilities.dp(16.0F);
            for (int k = 0; k < list.items.size(); k++) {
                bulletWidth = Math.max(bulletWidth, list.items.get(k).checkbox ? AndroidUtilities.dp(26.0F) : AndroidUtilities.dp(16.0F));
            }
            Rect itemRect = new Rect(rect);
            if (isRtl()) {
                itemRect.right += bulletWidth;
            } else {
                itemRect.left += bulletWidth;
            }
            for (int k = 0; k < list.items.size(); k++) {
                TL_iv.PageListItem item = list.items.get(k);
                if (item instanceof TL_iv.TL_pageListItemText) {
                    TL_iv.TL_pageListItemText textItem = (TL_iv.TL_pageListItemText) item;
                    Rect textRect = new Rect(itemRect);
                    SpannableStringBuilder text = buildText(textItem.text, style);
                    BaseMessageCell textBlock = new RichTextBlock(this, textRect, width, text);
                    textBlock.bulletWidth = bulletWidth;
                    if (textItem.checkbox) {
                        textBlock.setCheckbox(textItem, textItem.checked);
                    } else {
                        // The bullet glyph cycles through three characters by nesting depth, so
                        // depth 3 looks like depth 0.
                        textBlock.setBullet("" + "\u2022\u25e6\u25aa".charAt(depth % 3));
                    }
                    textBlock.listDepth = itemDepth;
                    textBlock.ordered = false;
                    textBlock.hasCheckbox = textItem.checkbox;
                    textBlock.checked = textItem.checked;
                    blocks.add(textBlock);
                } else if (item instanceof TL_iv.TL_pageListItemBlocks) {
                    TL_iv.TL_pageListItemBlocks itemBlocks = (TL_iv.TL_pageListItemBlocks) item;
                    if (!itemBlocks.blocks.isEmpty()) {
                        // Only the first child that was actually created carries the item's bullet
                        // or checkbox. Later children get the list depth only when it is still 0,
                        // so that nested lists keep their own deeper depth.
                        int start = blocks.size();
                        boolean marked = false;
                        for (int n = 0; n < itemBlocks.blocks.size(); n++) {
                            BaseMessageCell child = createBlock(itemBlocks.blocks.get(n), itemDepth, new Rect(itemRect), style,
                                    isPrecededByParagraph(n, itemBlocks.blocks));
                            if (child != null && !marked) {
                                child.bulletWidth = bulletWidth;
                                if (itemBlocks.checkbox) {
                                    child.setCheckbox(itemBlocks, itemBlocks.checked);
                                } else {
                                    child.setBullet("" + "\u2022\u25e6\u25aa".charAt(depth % 3));
                                }
                                child.listDepth = itemDepth;
                                child.ordered = false;
                                child.hasCheckbox = itemBlocks.checkbox;
                                child.checked = itemBlocks.checked;
                                marked = true;
                            }
                        }
                        int end = blocks.size();
                        for (; start < end; start++) {
                            BaseMessageCell child = blocks.get(start);
                            if (child.listDepth == 0) {
                                child.listDepth = itemDepth;
                                child.ordered = false;
                            }
                        }
                    }
                }
            }
            return null;
        }
        if (block instanceof TL_iv.pageBlockOrderedList) {
            TL_iv.pageBlockOrderedList list = (TL_iv.pageBlockOrderedList) block;
            int itemDepth = depth + 1;
            measure.setTextSize(AndroidUtilities.dp(PageConstants.fontSize));
            // Labels are measured in bold on a copy of the measure paint. The column width is the
            // widest of 8dp plus the label width plus 26dp for a checkbox, and at least 16dp.
            // Example at density 3: a 30px label with a checkbox needs 24 + 30 + 78 = 132px.
            Paint labelPaint = new TextPaint(measure);
            labelPaint.setTypeface(AndroidUtilities.bold());
            int bulletWidth = AndroidUtilities.dp(16.0F);
            for (int k = 0; k < list.items.size(); k++) {
                TL_iv.PageListOrderedItem item = list.items.get(k);
                String label = getOrderedListLabel(list, item, k);
                int checkboxWidth = item.checkbox ? AndroidUtilities.dp(26.0F) : 0;
                int labelWidth = (int) Math.ceil(labelPaint.measureText(label));
                bulletWidth = Math.max(bulletWidth, AndroidUtilities.dp(8.0F) + labelWidth + checkboxWidth);
            }
            Rect itemRect = new Rect(rect);
            if (isRtl()) {
                itemRect.right += bulletWidth;
            } else {
                itemRect.left += bulletWidth;
            }
            for (int k = 0; k < list.items.size(); k++) {
                TL_iv.PageListOrderedItem item = list.items.get(k);
                if (item instanceof TL_iv.TL_pageListOrderedItemText) {
                    TL_iv.TL_pageListOrderedItemText textItem = (TL_iv.TL_pageListOrderedItemText) item;
                    Rect textRect = new Rect(itemRect);
                    SpannableStringBuilder text = buildText(textItem.text, style);
                    BaseMessageCell textBlock = new RichTextBlock(this, textRect, width, text);
                    textBlock.bulletWidth = bulletWidth;
                    textBlock.setBullet(getOrderedListLabel(list, textItem, k));
                    if (textItem.checkbox) {
                        textBlock.setCheckbox(textItem, textItem.checked);
                    }
                    textBlock.listDepth = itemDepth;
                    textBlock.ordered = true;
                    textBlock.hasCheckbox = textItem.checkbox;
                    textBlock.checked = textItem.checked;
                    blocks.add(textBlock);
                } else if (item instanceof TL_iv.TL_pageListOrderedItemBlocks) {
                    TL_iv.TL_pageListOrderedItemBlocks itemBlocks = (TL_iv.TL_pageListOrderedItemBlocks) item;
                    if (!itemBlocks.blocks.isEmpty()) {
                        int start = blocks.size();
                        boolean marked = false;
                        for (int n = 0; n < itemBlocks.blocks.size(); n++) {
                            BaseMessageCell child = createBlock(itemBlocks.blocks.get(n), itemDepth, new Rect(itemRect), style,
                                    isPrecededByParagraph(n, itemBlocks.blocks));
                            if (child != null && !marked) {
                                child.bulletWidth = bulletWidth;
                                if (itemBlocks.checkbox) {
                                    child.setCheckbox(itemBlocks, itemBlocks.checked);
                                }
                                child.setBullet(getOrderedListLabel(list, itemBlocks, k));
                                if (itemBlocks.checkbox) {
                                    child.setCheckbox(itemBlocks, itemBlocks.checked);
                                }
                                child.listDepth = itemDepth;
                                child.ordered = true;
                                child.hasCheckbox = itemBlocks.checkbox;
                                child.checked = itemBlocks.checked;
                                marked = true;
                            }
                        }
                        int end = blocks.size();
                        for (; start < end; start++) {
                            BaseMessageCell child = blocks.get(start);
                            if (child.listDepth == 0) {
                                child.listDepth = itemDepth;
                                child.ordered = true;
                            }
                        }
                    }
                }
            }
            return null;
        }
        // A simple blockquote becomes one cell, and its QuoteRange covers just that cell. The
        // caption is used only when its plain text is non-empty, and it takes the quote-caption
        // style 11.
        if (block instanceof TL_iv.pageBlockBlockquote) {
            int left = rect.left;
            int start = blocks.size();
            TL_iv.pageBlockBlockquote blockquote = (TL_iv.pageBlockBlockquote) block;
            SpannableStringBuilder text = buildText(block.text, applyBlockStyle(style, getBlockStyle(block)));
            TL_iv.RichText caption = blockquote.caption;
            SpannableStringBuilder captionText;
            if (caption != null && !TextUtils.isEmpty(getPlainText(caption))) {
                captionText = buildText(blockquote.caption, applyBlockStyle(style, 11));
            } else {
                captionText = null;
            }
            BaseMessageCell quoteBlock;
            // A collapsed quote holds text and caption in one string joined by a newline.
            // captionStart marks where the caption begins, or -1 without one, which
            // getSelectedHtml uses to export the caption separately.
            if (blockquote.collapsed) {
                SpannableStringBuilder fullText = new SpannableStringBuilder(text);
                int captionStart;
                if (captionText != null) {
                    fullText.append('\n');
                    captionStart = fullText.length();
                    fullText.append(captionText);
                } else {
                    captionStart = -1;
                }
                Rect quoteRect = new Rect(AndroidUtilities.dp(12.0F) + rect.left, AndroidUtilities.dp(4.0F) + rect.top,
                        AndroidUtilities.dp(20.0F) + rect.right, AndroidUtilities.dp(4.0F) + rect.bottom);
                CollapsedQuoteBlock collapsedBlock = new CollapsedQuoteBlock(this, quoteRect, availableWidth, blockquote, fullText);
                quoteBlock = collapsedBlock;
                collapsedBlock.captionStart = captionStart;
                collapsedBlock.setMargins(AndroidUtilities.dp(8.0F), AndroidUtilities.dp(8.0F));
            } else {
                Rect quoteRect = new Rect(AndroidUtilities.dp(12.0F) + rect.left, AndroidUtilities.dp(12.0F) + rect.top,
                        AndroidUtilities.dp(12.0F) + rect.right, AndroidUtilities.dp(14.0F) + rect.bottom);
                quoteBlock = new QuoteBlock(this, quoteRect, availableWidth, text, captionText, Layout.Alignment.ALIGN_NORMAL);
            }
            quoteBlock.accessibilityRes = 2131753995;
            blocks.add(quoteBlock);
            int end = blocks.size() - 1;
            int topPadding = AndroidUtilities.dp(8.0F);
            int bottomPadding = blockquote.collapsed ? AndroidUtilities.dp(8.0F) : 0;
            quoteRanges.add(new QuoteRange(start, end, left, depth, topPadding, bottomPadding));
            return quoteBlock;
        }
        // The quote's children are inset 12dp on each side and nested one level deeper with style
        // 9. Only the first child gets 4dp extra on top, and the last child 4dp extra at the
        // bottom unless a caption follows. The QuoteRange spans the children and the caption.
        if (block instanceof TL_iv.pageBlockBlockquoteBlocks) {
            int left = rect.left;
            int innerDepth = depth + 1;
            int start = blocks.size();
            TL_iv.pageBlockBlockquoteBlocks quoteBlocks = (TL_iv.pageBlockBlockquoteBlocks) block;
            TL_iv.RichText caption = quoteBlocks.caption;
            boolean hasCaption = caption != null && !TextUtils.isEmpty(getPlainText(caption));
            for (int k = 0; k < quoteBlocks.blocks.size(); k++) {
                boolean first = k == 0;
                boolean last = k == quoteBlocks.blocks.size() - 1;
                TL_iv.PageBlock inner = quoteBlocks.blocks.get(k);
                Rect innerRect = new Rect(AndroidUtilities.dp(12.0F) + rect.left,
                        rect.top + (first ? AndroidUtilities.dp(4.0F) : 0),
                        AndroidUtilities.dp(12.0F) + rect.right,
                        rect.bottom + (last && !hasCaption ? AndroidUtilities.dp(4.0F) : 0));
                createBlock(inner, innerDepth, innerRect, applyBlockStyle(style, 9), isPrecededByParagraph(k, quoteBlocks.blocks));
            }
            if (blocks.size() > start) {
                // Only the first child carries the group's accessibility label.
                blocks.get(start).groupAccessibilityRes = 2131753995;
            }
            if (hasCaption) {
                SpannableStringBuilder captionText = buildText(quoteBlocks.caption, applyBlockStyle(style, 11));
                Rect captionRect = new Rect(AndroidUtilities.dp(12.0F) + rect.left, rect.top,
                        AndroidUtilities.dp(12.0F) + rect.right, AndroidUtilities.dp(6.0F) + rect.bottom);
                SpannableStringBuilder captionCopy = new SpannableStringBuilder(captionText);
                RichTextBlock captionBlock = new RichTextBlock(this, captionRect, width, captionCopy);
                // captionStart 0 marks the whole text of this block as caption for export.
                captionBlock.captionStart = 0;
                captionBlock.setMargins(AndroidUtilities.dp(2.0F), 0);
                blocks.add(captionBlock);
            }
            int end = blocks.size() - 1;
            quoteRanges.add(new QuoteRange(start, end, left, depth, 0, 0));
            return null;
        }
        if (block instanceof TL_iv.pageBlockPullquote) {
            TL_iv.pageBlockPullquote pullquote = (TL_iv.pageBlockPullquote) block;
            SpannableStringBuilder text = buildText(block.text, applyBlockStyle(style, getBlockStyle(block)));
            TL_iv.RichText caption = pullquote.caption;
            SpannableStringBuilder captionText = caption != null && !TextUtils.isEmpty(getPlainText(caption))
                    ? buildText(pullquote.caption, applyBlockStyle(style, 11)) : null;
            // Pullquotes are inset 30dp horizontally and 16dp vertically and centered; drawBlocks
            // paints their background and corner icons separately.
            Rect quoteRect = new Rect(AndroidUtilities.dp(30.0F) + rect.left, AndroidUtilities.dp(16.0F) + rect.top,
                    AndroidUtilities.dp(30.0F) + rect.right, AndroidUtilities.dp(16.0F) + rect.bottom);
            BaseMessageCell pullQuoteBlock = new PullQuoteBlock(this, quoteRect, availableWidth, text, captionText, Layout.Alignment.ALIGN_CENTER);
            pullQuoteBlock.accessibilityRes = 2131753996;
            blocks.add(pullQuoteBlock);
            return pullQuoteBlock;
        }
        if (block instanceof TL_iv.pageBlockButtonRow) {
            TL_iv.pageBlockButtonRow row = (TL_iv.pageBlockButtonRow) block;
            BaseMessageCell rowBlock = new ButtonRowBlock(this, rect, width, row);
            rowBlock.accessibilityRes = 2131754872;
            blocks.add(rowBlock);
            return rowBlock;
        }
        if (block instanceof TL_iv.pageBlockTable) {
            BaseMessageCell tableBlock;
            // A table that cannot be built raises IllegalArgumentException and is skipped; no cell
            // is added for it.
            try {
                TL_iv.pageBlockTable table = (TL_iv.pageBlockTable) block;
                tableBlock = new TableBlock(this, rect, width, table);
            } catch (IllegalArgumentException e) {
                return null;
            }
            tableBlock.accessibilityRes = 2131754855;
            blocks.add(tableBlock);
            return tableBlock;
        }
        if (block instanceof TL_iv.pageBlockMath) {
            MathBlock mathBlock = new MathBlock(this, rect, width, (TL_iv.pageBlockMath) block);
            blocks.add(mathBlock);
            return mathBlock;
        }
        if (block instanceof TL_iv.pageBlockDivider) {
            DividerBlock dividerBlock = new DividerBlock(this, rect, width);
            blocks.add(dividerBlock);
            return dividerBlock;
        }
        if (block instanceof TL_iv.pageBlockPhoto) {
            TL_iv.pageBlockPhoto photo = (TL_iv.pageBlockPhoto) block;
            // Media blocks learn whether they open the message, and any caption follows as its own
            // caption block right after them.
            boolean empty = blocks.isEmpty();
            PhotoBlock photoBlock = new PhotoBlock(this, rect, availableWidth, photo, empty);
            blocks.add(photoBlock);
            addCaption(photo.caption, rect, style);
            return photoBlock;
        }
        if (block instanceof TL_iv.pageBlockVideo) {
            TL_iv.pageBlockVideo video = (TL_iv.pageBlockVideo) block;
            boolean empty = blocks.isEmpty();
            VideoBlock videoBlock = new VideoBlock(this, rect, availableWidth, video, empty);
            blocks.add(videoBlock);
            addCaption(video.caption, rect, style);
            return videoBlock;
        }
        if (block instanceof TL_iv.pageBlockCollage) {
            TL_iv.pageBlockCollage collage = (TL_iv.pageBlockCollage) block;
            boolean empty = blocks.isEmpty();
            CollageBlock collageBlock = new CollageBlock(this, rect, availableWidth, collage, empty);
            blocks.add(collageBlock);
            addCaption(collage.caption, rect, style);
            return collageBlock;
        }
        if (block instanceof TL_iv.pageBlockSlideshow) {
            TL_iv.pageBlockSlideshow slideshow = (TL_iv.pageBlockSlideshow) block;
            boolean empty = blocks.isEmpty();
            SlideshowBlock slideshowBlock = new SlideshowBlock(this, rect, availableWidth, slideshow, empty);
            blocks.add(slideshowBlock);
            addCaption(slideshow.caption, rect, style);
            return slideshowBlock;
        }
        if (block instanceof TL_iv.pageBlockMap) {
            TL_iv.pageBlockMap map = (TL_iv.pageBlockMap) block;
            MapBlock mapBlock = new MapBlock(this, rect, width, map);
            blocks.add(mapBlock);
            addCaption(map.caption, rect, style);
            return mapBlock;
        }
        if (block instanceof TL_iv.pageBlockAudio) {
            TL_iv.pageBlockAudio audio = (TL_iv.pageBlockAudio) block;
            // A playable message is synthesized once per audio block and cached; when the document
            // is not among the message's documents, only the cell is created. The local id is the
            // negated hash of the audio id and is also stored on the block. A missing peer falls
            // back to the current user, and the date is the current time in seconds.
            if (audioMessages.get(audio) == null) {
                TLRPC.Document document = findDocument(audio.audio_id);
                if (document != null) {
                    // Wrap the audio document into a local message so it can be played
                    TLRPC.Message msgObj = new TLRPC.TL_message();
                    msgObj.out = true;
                    msgObj.id = audio.mid = -Long.valueOf(audio.audio_id).hashCode();
                    msgObj.realId = messageObject.getRealId();
                    msgObj.dialog_id = MessageObject.getDialogId(messageObject.messageOwner);
                    TLRPC.Peer peer = msgObj.peer_id = messageObject.messageOwner.peer_id;
                    if (peer == null) {
                        (msgObj.peer_id = new TLRPC.TL_peerUser()).user_id = UserConfig.getInstance(accountId).getClientUserId();
                    }
                    (msgObj.from_id = new TLRPC.TL_peerUser()).user_id = UserConfig.getInstance(accountId).getClientUserId();
                    msgObj.date = (int) (System.currentTimeMillis() / 1000L);
                    msgObj.message = "";
                    TLRPC.MessageMedia media = new TLRPC.TL_messageMediaDocument();
                    msgObj.media = media;
                    media.flags |= 3;
                    media.document = document;
                    msgObj.flags |= 768;
                    MessageObject audioMessage = new MessageObject(accountId, msgObj, false, true);
                    mediaMessages.add(audioMessage);
                    audioMessages.put(audio, audioMessage);
                }
            }
            AudioBlockCell audioBlock = new AudioBlockCell(this, rect, width, audio);
            blocks.add(audioBlock);
            addCaption(audio.caption, rect, style);
            return audioBlock;
        }
        if (block instanceof TL_iv.pageBlockDocument) {
            TL_iv.pageBlockDocument document = (TL_iv.pageBlockDocument) block;
            PageBlockDocumentCell documentBlock = new PageBlockDocumentCell(this, rect, width, document);
            blocks.add(documentBlock);
            addCaption(document.caption, rect, style);
            return documentBlock;
        }
        if (block instanceof TL_iv.pageBlockCover) {
            // A cover only wraps another block, which is created in its place with no preceding
            // paragraph.
            return createBlock(((TL_iv.pageBlockCover) block).cover, depth, rect, style, false);
        }
        if (block instanceof TL_iv.pageBlockAnchor) {
            String name = ((TL_iv.pageBlockAnchor) block).name;
            if (name != null) {
                // Anchor names are lowercased, and each one points at the index of the next block
                // to be created; a later anchor with the same name replaces the earlier one.
                anchorPositions.put(name.toLowerCase(), blocks.size());
            }
            return null;
        }
        if (block instanceof TL_iv.pageBlockEmbed) {
            TL_iv.pageBlockEmbed embed = (TL_iv.pageBlockEmbed) block;
            AtomicInteger idCounter = EmbedBlock.idCounter;
            // Only embeds with HTML and a supported URL are shown. A cached entry with a known
            // maximum width caps the embed at that width, but not below 200dp. Any other embed
            // creates no cell and returns null.
            if (embed.html != null && WidgetCache.isSupported(embed.url)) {
                if (WidgetCache.isSupported(embed.url)) {
                    String url = embed.url;
                    int embedWidth = EmbedBlock.getHorizontalPadding() * 2 + width;
                    WidgetEntry entry;
                    if (WidgetCache.isSupported(url)) {
                        entry = (WidgetEntry) WidgetCache.entries.get(url);
                    } else {
                        entry = null;
                    }
                    if (entry != null && entry.maxWidth != 0) {
                        embedWidth = Math.min(embedWidth, AndroidUtilities.dp(Math.max(200, entry.maxWidth)));
                    }
                    width = embedWidth - EmbedBlock.getHorizontalPadding() * 2;
                }
                boolean empty = blocks.isEmpty();
                EmbedBlock embedBlock = new EmbedBlock(this, rect, width, embed, empty);
                blocks.add(embedBlock);
                addCaption(embed.caption, rect, style);
                return embedBlock;
            }
        }
        if (block instanceof TL_iv.pageBlockUnsupported) {
            int indent;
            // Placeholder indent is 6dp inside a quote style, 4dp when nested, and none at top
            // level; the box is then shifted 7dp left, with at least 14dp of vertical padding.
            if (StyleFlags.hasStyle(style, 9)) {
                indent = AndroidUtilities.dp(6.0F);
            } else if (depth > 0) {
                indent = AndroidUtilities.dp(4.0F);
            } else {
                indent = 0;
            }
            Rect unsupportedRect = new Rect(rect.left + indent - AndroidUtilities.dp(7.0F),
                    Math.max(AndroidUtilities.dp(14.0F), rect.top),
                    rect.right + indent - AndroidUtilities.dp(7.0F),
                    Math.max(AndroidUtilities.dp(14.0F), rect.bottom));
            ImageBlockCell unsupported = new ImageBlockCell(this, unsupportedRect, availableWidth, blocks.size(), depth);
            unsupportedBlocks.add(unsupported);
            if (depth == 0) {
                unsupportedTopLevel.add(unsupported);
            }
            blocks.add(unsupported);
            return unsupported;
        }
        if (block instanceof TL_iv.pageBlockDetails) {
            TL_iv.pageBlockDetails details = (TL_iv.pageBlockDetails) block;
            // The bit 0x10, the one textBold sets, is cleared for the title, so an inherited bold
            // style does not reach it.
            SpannableStringBuilder title = buildText(details.title, style & ~0x10);
            DetailsBlock detailsBlock = new DetailsBlock(this, rect, availableWidth, details, title);
            blocks.add(detailsBlock);
            // Children are created right after the header and followed by a footer cell. Every
            // cell in that range that has no details parent yet is assigned this one; cells inside
            // nested details keep their inner parent, which forms the chain that drawBlocks walks
            // for clipping.
            int start = blocks.size();
            for (int k = 0; k < details.blocks.size(); k++) {
                createBlock(details.blocks.get(k), depth + 1, rect, style, isPrecededByParagraph(k, details.blocks));
            }
            blocks.add(new DetailsFooterBlock(this, new Rect(rect.left, 0, rect.right, 0), width));
            for (; start < blocks.size(); start++) {
                BaseMessageCell child = blocks.get(start);
                if (child.parentDetails == null) {
                    child.parentDetails = detailsBlock;
                }
            }
            return detailsBlock;
        }
        boolean debug = BuildVars.debugMode;
        return null;
    }

    // Absent and textEmpty parts are ignored. If either the text or the credit is left, one
    // caption block is added with style 10 in the low bits.
    public final void addCaption(TL_iv.PageCaption caption, Rect rect, int style) {
        if (caption == null) {
            return;
        }
        TL_iv.RichText text = caption.text;
        boolean hasText = text != null && !(text instanceof TL_iv.textEmpty);
        TL_iv.RichText credit = caption.credit;
        boolean hasCredit = credit != null && !(credit instanceof TL_iv.textEmpty);
        if (hasText || hasCredit) {
            int captionStyle = applyBlockStyle(style, 10);
            SpannableStringBuilder textBuilder = hasText ? buildText(caption.text, captionStyle) : null;
            SpannableStringBuilder creditBuilder = hasCredit ? buildText(caption.credit, captionStyle) : null;
            blocks.add(new CaptionBlock(this, rect, availableWidth, textBuilder, creditBuilder));
        }
    }

    // With flags the whole text is wrapped in a FormatSpan of those flags. Since it is applied
    // after the children, it only fills gaps left by inner formatting. A non-empty result also
    // gets a RichTextSpan over everything that records the source node and flags.
    public final SpannableStringBuilder buildText(TL_iv.RichText text, int textStyleFlags) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (textStyleFlags == 0) {
            appendRichText(text, spannableStringBuilder, 0);
        } else {
            appendStyled(text, spannableStringBuilder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        }
        if (text != null && spannableStringBuilder.length() > 0) {
            spannableStringBuilder.setSpan(new RichTextSpan(text, textStyleFlags), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    // Appends the node's characters and spans according to its type, and, while a range map is
    // installed, records the [start, end) it produced. Nested nodes are recorded before their
    // parents because recursion happens first.
    public final void appendRichText(TL_iv.RichText text, SpannableStringBuilder builder, int flags) {
        int start = builder.length();
        if (text instanceof TL_iv.textEmpty) {
            // empty text appends nothing
        } else if (text instanceof TL_iv.textPlain) {
            builder.append(((TL_iv.textPlain) text).text);
        } else if (text instanceof TL_iv.textDiff) {
            TL_iv.textDiff d = (TL_iv.textDiff) text;
            boolean newEmpty = RichTextUtils.isEmpty(d.text);
            boolean oldEmpty = RichTextUtils.isEmpty(d.old_text);
            // A removal shows the old text with style 8192 and an insertion shows the new text
            // with style 4096. When both texts are present the new text gets a DiffSpan, and when
            // both are empty nothing is appended.
            if (newEmpty && !oldEmpty) {
                appendStyled(d.old_text, builder, flags, new StyleSpan(createSpanStyle(8192), 0));
            } else if (!newEmpty && oldEmpty) {
                appendStyled(d.text, builder, flags, new StyleSpan(createSpanStyle(4096), 0));
            } else if (!newEmpty) {
                appendStyled(d.text, builder, flags, new DiffSpan());
            }
        } else if (text instanceof TL_iv.textBold) {
            // Each format node adds its own bit to the inherited flags (bold 0x10, italic 0x20,
            // underline 0x40, strike 0x80, fixed 0x100), so the FormatSpan of nested formats
            // carries all bits collected so far.
            int textStyleFlags = flags | 0x10;
            appendStyled(((TL_iv.textBold) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textItalic) {
            int textStyleFlags = flags | 0x20;
            appendStyled(((TL_iv.textItalic) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textUnderline) {
            int textStyleFlags = flags | 0x40;
            appendStyled(((TL_iv.textUnderline) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textStrike) {
            int textStyleFlags = flags | 0x80;
            appendStyled(((TL_iv.textStrike) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textFixed) {
            int textStyleFlags = flags | 0x100;
            appendStyled(((TL_iv.textFixed) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textUrl) {
            TL_iv.textUrl u = (TL_iv.textUrl) text;
            // Links keep the inherited format flags for their text and add a URL span carrying
            // style 1024.
            appendStyled(u.text, builder, flags, new UrlSpan(u.url, createSpanStyle(1024)));
        } else if (text instanceof TL_iv.textEmail) {
            TL_iv.textEmail e = (TL_iv.textEmail) text;
            appendStyled(e.text, builder, flags, new UrlSpan("mailto:" + e.email, createSpanStyle(1024)));
        } else if (text instanceof TL_iv.textConcat) {
            for (int i = 0; i < text.texts.size(); i++) {
                appendRichText(text.texts.get(i), builder, flags);
            }
        } else if (text instanceof TL_iv.textSubscript) {
            int textStyleFlags = flags | 0x800;
            appendStyled(((TL_iv.textSubscript) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textSuperscript) {
            int textStyleFlags = flags | 0x1000;
            appendStyled(((TL_iv.textSuperscript) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textMarked) {
            int textStyleFlags = flags | 0x2000;
            appendStyled(((TL_iv.textMarked) text).text, builder, textStyleFlags, new FormatSpan(this, textStyleFlags, false));
        } else if (text instanceof TL_iv.textPhone) {
            TL_iv.textPhone p = (TL_iv.textPhone) text;
            String phone = PhoneFormatter.format(p.phone, false);
            // The formatter's output is used as the tel: target; a leading plus from the source
            // number is put back in front of it.
            if (p.phone.startsWith("+")) phone = StringHelper.concat("+", phone);
            appendStyled(p.text, builder, flags, new UrlSpan(StringHelper.concat("tel:", phone), createSpanStyle(1024)));
        } else if (text instanceof TL_iv.textAnchor) {
            TL_iv.textAnchor a = (TL_iv.textAnchor) text;
            if (a.name != null) {
                String key = a.name.toLowerCase();
                // An anchor with text is remembered for lookup by name. An empty one becomes a
                // jump target at the next block index, unless a block anchor already claimed that
                // name.
                if (!(a.text instanceof TL_iv.textEmpty)) {
                    anchorTexts.put(key, a);
                } else if (!anchorPositions.containsKey(key)) {
                    // Empty inner text → marker anchor (jump target only)
                    anchorPositions.put(key, blocks.size());
                }
            }
            if (a.name != null) {
                a.name.toLowerCase();
            }
            appendStyled(a.text, builder, flags, new AnchorSpan(3));
        } else if (text instanceof TL_iv.textMath) {
            TL_iv.textMath m = (TL_iv.textMath) text;
            // Math is rendered at most once per node, at the font size plus 4dp, and the result is
            // cached on the node. If rendering fails, no bitmap exists and nothing is appended.
            if (m.bitmap == null && !m.tried) {
                m.tried = true;
                MathImage result = MathImage.render(m.source, AndroidUtilities.dp(fontSize + 4), true);
                if (result != null) {
                    m.w = result.width;
                    m.h = result.height;
                    m.depth = result.depth;
                    m.bitmap = result.bitmap;
                }
            }
            if (m.bitmap != null) {
                // A single space stands in for the formula, carrying both the image span and, when
                // the source is non-empty, the formula source for copying.
                int chStart = builder.length();
                builder.append(" ");
                int chEnd = builder.length();
                builder.setSpan(new MathSpan(null, m.bitmap, m.w, m.h, Theme.getColor(Theme.key_mathText, theme), m.depth), chStart, chEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (m.source != null && !m.source.isEmpty()) {
                    builder.setSpan(new MathSourceSpan(m.source), chStart, chEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else if (text instanceof TL_iv.textCustomEmoji) {
            TL_iv.textCustomEmoji e = (TL_iv.textCustomEmoji) text;
            // The alt text is used as the underlying characters, with a fixed fallback character
            // when alt is empty.
            String content = TextUtils.isEmpty(e.alt) ? "\uD83D\uDE00" : e.alt;
            int cStart = builder.length();
            builder.append(content);
            int cEnd = builder.length();
            boolean single = StyleFlags.hasStyle(flags, 13);
            int headerLevel = flags & 0xf;
            EmojiSpan emojiSpan;
            // Inside headings (style 1–6) the emoji takes the heading's font metrics at 0.85
            // scale. Elsewhere it is sized at font size + 2dp with style 13 and + 8dp without.
            // Example: font size 16 gives 18dp and 24dp.
            if (headerLevel >= 1 && headerLevel <= 6) {
                TextPaint fp = new TextPaint(textPaint);
                new FormatSpan(this, flags, true).apply(fp);
                emojiSpan = new EmojiSpan(e.document_id, 0.85f, fp.getFontMetricsInt());
            } else {
                emojiSpan = new EmojiSpan(e.document_id, single ? 1f : 1.2f, null)
                        .setSize(AndroidUtilities.dp(fontSize + 4 + (single ? -2 : 4)));
            }
            builder.setSpan(emojiSpan, cStart, cEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (text instanceof TL_iv.textSpoiler) {
            TL_iv.textSpoiler s = (TL_iv.textSpoiler) text;
            // Spoiler text keeps its inherited format and adds a style span carrying 256.
            appendStyled(s.text, builder, flags, new StyleSpan(createSpanStyle(256), 0));
        } else if (text instanceof TL_iv.textMention) {
            TLRPC.TL_messageEntityMention mention = new TLRPC.TL_messageEntityMention();
            SpanStyle spanStyle = new SpanStyle(0);
            spanStyle.entity = mention;
            TL_iv.textMention mentionText = (TL_iv.textMention) text;
            // Mention, hashtag and cashtag spans use the node's plain text as their target, each
            // with an entity of the matching kind attached.
            appendStyled(mentionText.text, builder, flags, new MentionSpan(getPlainText(text), spanStyle));
        } else if (text instanceof TL_iv.textHashtag) {
            TLRPC.TL_messageEntityHashtag entity = new TLRPC.TL_messageEntityHashtag();
            SpanStyle spanStyle = new SpanStyle(0);
            spanStyle.entity = entity;
            TL_iv.textHashtag hashtagText = (TL_iv.textHashtag) text;
            appendStyled(hashtagText.text, builder, flags, new MentionSpan(getPlainText(text), spanStyle));
        } else if (text instanceof TL_iv.textBotCommand) {
            TL_iv.textBotCommand cmd = (TL_iv.textBotCommand) text;
            appendStyled(cmd.text, builder, flags, new BotCommandSpan(getPlainText(text), isChannelPost() ? 1 : 0, null));
        } else if (text instanceof TL_iv.textCashtag) {
            TLRPC.TL_messageEntityCashtag entity = new TLRPC.TL_messageEntityCashtag();
            SpanStyle spanStyle = new SpanStyle(0);
            spanStyle.entity = entity;
            TL_iv.textCashtag cashtagText = (TL_iv.textCashtag) text;
            appendStyled(cashtagText.text, builder, flags, new MentionSpan(getPlainText(text), spanStyle));
        } else if (text instanceof TL_iv.textAutoUrl) {
            TL_iv.textAutoUrl entity = (TL_iv.textAutoUrl) text;
            appendStyled(entity.text, builder, flags, new UrlSpan(getPlainText(text), createSpanStyle(1024)));
        } else if (text instanceof TL_iv.textAutoEmail) {
            TL_iv.textAutoEmail entity = (TL_iv.textAutoEmail) text;
            appendStyled(entity.text, builder, flags, new UrlSpan(StringHelper.concat("mailto:", getPlainText(text)), createSpanStyle(1024)));
        } else if (text instanceof TL_iv.textAutoPhone) {
            TL_iv.textAutoPhone e = (TL_iv.textAutoPhone) text;
            String phone = PhoneFormatter.format(getPlainText(text), false);
            String orig = getPlainText(text);
            if (orig.startsWith("+")) phone = StringHelper.concat("+", phone);
            appendStyled(e.text, builder, flags, new UrlSpan(StringHelper.concat("tel:", phone), createSpanStyle(1024)));
        } else if (text instanceof TL_iv.textTonAddress) {
            TL_iv.textTonAddress e = (TL_iv.textTonAddress) text;
            // Address and card spans use their plain text with a fixed scheme prefix as the
            // target.
            appendStyled(e.text, builder, flags, new MentionSpan(StringHelper.concat("tonaddress:", getPlainText(text)), null));
        } else if (text instanceof TL_iv.textBankCard) {
            TL_iv.textBankCard e = (TL_iv.textBankCard) text;
            appendStyled(e.text, builder, flags, new MentionSpan(StringHelper.concat("card:", getPlainText(text)), null));
        } else if (text instanceof TL_iv.textMentionName) {
            TL_iv.textMentionName e = (TL_iv.textMentionName) text;
            appendStyled(e.text, builder, flags, new MentionNameSpan("" + e.user_id, isChannelPost() ? 1 : 0, null));
        } else if (text instanceof TL_iv.textDate) {
            TL_iv.textDate date = (TL_iv.textDate) text;
            TLRPC.TL_messageEntityFormattedDate entity = new TLRPC.TL_messageEntityFormattedDate();
            entity.relative = date.relative;
            entity.short_time = date.short_time;
            entity.long_time = date.long_time;
            entity.short_date = date.short_date;
            entity.long_date = date.long_date;
            entity.day_of_week = date.day_of_week;
            entity.date = date.date;
            // Dates add bit 0x200 for their inner text. A FormatSpan is applied first and the date
            // span afterwards over the same range; both are skipped when the inner text is empty.
            int formatFlags = flags | 0x200;
            TL_iv.RichText innerText = date.text;
            CharacterStyle siteStyle = new FormatSpan(this, formatFlags, false);
            CharacterStyle metaSpan = new DateSpan(getPlainText(text), null, entity);
            int baseline = builder.length();
            appendRichText(innerText, builder, formatFlags);
            if (builder.length() > baseline) {
                applySpan(siteStyle, builder, baseline, builder.length());
                applySpan(metaSpan, builder, baseline, builder.length());
            }
        } else if (text instanceof TL_iv.textButton) {
            TL_iv.textButton button = (TL_iv.textButton) text;
            int textButtonStart = builder.length();
            // A one-character placeholder is replaced on screen by a button span scaled by 1.2.
            builder.append("*");
            ButtonSpan buttonSpan = new ButtonSpan(this, availableWidth, button, null);
            buttonSpan.scale = 1.2f;
            builder.setSpan(buttonSpan, textButtonStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textRanges != null && text != null) {
            // An identity map, so two equal-looking nodes keep separate ranges.
            textRanges.put(text, new int[]{start, builder.length()});
        }
    }

    // The span is applied only after the children are appended, and only when they produced text.
    // applySpan relies on this order so that inner format spans take precedence.
    public final void appendStyled(TL_iv.RichText text, SpannableStringBuilder builder, int flags, CharacterStyle span) {
        int start = builder.length();
        appendRichText(text, builder, flags);
        if (builder.length() > start) {
            applySpan(span, builder, start, builder.length());
        }
    }

    // Installs the caller's map for the duration of one build and restores the previous map in
    // finally, even when building throws. Unlike buildText, no outer format or RichTextSpan is
    // added.
    public final SpannableStringBuilder buildTextWithMap(TL_iv.RichText text, int flags, IdentityHashMap<TL_iv.RichText, int[]> map) {
        IdentityHashMap<TL_iv.RichText, int[]> prev = textRanges;
        textRanges = map;
        try {
            SpannableStringBuilder result = new SpannableStringBuilder();
            appendRichText(text, result, flags);
            return result;
        } finally {
            textRanges = prev;
        }
    }

    // Each block adds its clickable items in block order.
    public final ArrayList<ClickableItem> collectHandles() {
        ArrayList<ClickableItem> handles = new ArrayList<>(blocks.size());
        for (int i = 0; i < blocks.size(); i++) {
            blocks.get(i).collectHandles(handles);
        }
        return handles;
    }

    // During a transition an index in range returns its interpolated top directly. Otherwise tops
    // are summed from visible block heights, interpolated while a transition is pending. An index
    // outside the list returns contentHeight.
    public final int getBlockTop(int idx, DrawState d) {
        if (idx >= 0 && idx < blocks.size() && d != null && (transitioning || transitionPending)) {
            float progress = Math.max(0.0f, Math.min(1.0f, d.progress));
            BaseMessageCell block = blocks.get(idx);
            return Math.round(AndroidUtilities.lerp(block.prevTop, block.top, progress));
        }
        int targetY = 0;
        for (int i = 0; i < blocks.size(); i++) {
            BaseMessageCell bbl = blocks.get(i);
            boolean shown = bbl.isVisible();
            if (i == idx) {
                return targetY;
            }
            if (shown) {
                if (d != null && (transitioning || transitionPending)) {
                    float progress = Math.max(0.0f, Math.min(1.0f, d.progress));
                    targetY += AndroidUtilities.lerpInt(progress, bbl.prevHeight, bbl.height);
                } else {
                    targetY += bbl.getHeight();
                }
            }
        }
        return contentHeight;
    }

    // Linear search of the message's documents by id; null when no message is loaded or nothing
    // matches.
    public final TLRPC.Document findDocument(long id) {
        TL_iv.RichMessage message = this.message;
        if (message == null) {
            return null;
        }
        ArrayList<TLRPC.Document> documents = message.documents;
        for (int i = 0; i < documents.size(); i++) {
            TLRPC.Document document = documents.get(i);
            if (document.id == id) {
                return document;
            }
        }
        return null;
    }

    // Multipart messages reserve 50dp for the page button. Content taller than 900dp is reported
    // as 950dp because only 900dp is drawn. Example: 1200dp of content gives 950dp, and 600dp
    // gives 650dp.
    public final int getTotalHeight() {
        return multipart && contentHeight > AndroidUtilities.dp(900) ? AndroidUtilities.dp(900 + 50) : contentHeight + (multipart ? AndroidUtilities.dp(50) : 0);
    }

    public final int getAvailableWidth() {
        return availableWidth;
    }

    // Linear search of the message's photos by id; null when no message is loaded or nothing
    // matches.
    public final TLRPC.Photo findPhoto(long id) {
        TL_iv.RichMessage message = this.message;
        if (message == null) {
            return null;
        }
        ArrayList<TLRPC.Photo> photos = message.photos;
        for (int i = 0; i < photos.size(); i++) {
            TLRPC.Photo photo = photos.get(i);
            if (photo.id == id) {
                return photo;
            }
        }
        return null;
    }

    /**
     * Exports the text between two plain-text offsets as HTML.
     */
    public final String getSelectedHtml(int start, int end) {
        if (textCells.isEmpty()) {
            return null;
        }
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        if (to <= from) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        ArrayList<QuoteRange> openQuotes = new ArrayList<>();
        ArrayList<Boolean> openLists = new ArrayList<>();
        int lastTable = -1;
        for (int k = 0; k < textCells.size(); k++) {
            Layout layout = textCells.get(k).getLayout();
            if (layout == null || layout.getText() == null) {
                continue;
            }
            CharSequence text = layout.getText();
            // Missing entries in the parallel lists fall back to offset 0 and block index -1 (no
            // block, no quotes).
            int offset = k < textOffsets.size() ? textOffsets.get(k) : 0;
            int textEnd = text.length() + offset;
            int selStart = Math.max(from, offset);
            int selEnd = Math.min(to, textEnd);
            if (selEnd <= selStart) {
                continue;
            }
            int blockIndex = k < textBlockIndices.size() ? textBlockIndices.get(k) : -1;
            BaseMessageCell block = blockIndex >= 0 && blockIndex < blocks.size() ? blocks.get(blockIndex) : null;
            String html = "";
            // A table is exported whole, once per table block, even when only part of it is
            // selected; its other text parts are skipped.
            if (block instanceof TableBlock) {
                if (blockIndex != lastTable) {
                    closeLists(builder, openLists);
                    syncBlockquotes(builder, openQuotes, getQuotesAt(blockIndex));
                    TL_iv.pageBlockTable table = ((TableBlock) block).table;
                    if (table != null) {
                        StringBuilder tableBuilder = new StringBuilder();
                        HtmlExporter.appendTable(tableBuilder, table);
                        html = tableBuilder.toString();
                    }
                    builder.append(html);
                    lastTable = blockIndex;
                }
                continue;
            }
            ArrayList<QuoteRange> quotes = getQuotesAt(blockIndex);
            // When the quote stack changes, open lists are closed first, so list tags never cross
            // blockquote tags.
            boolean sameQuotes = openQuotes.size() == quotes.size();
            for (int q = 0; sameQuotes && q < openQuotes.size(); q++) {
                if (openQuotes.get(q) != quotes.get(q)) {
                    sameQuotes = false;
                }
            }
            if (!sameQuotes) {
                closeLists(builder, openLists);
                syncBlockquotes(builder, openQuotes, quotes);
            }
            int localStart = selStart - offset;
            int localEnd = selEnd - offset;
            int captionStart = block instanceof RichTextBlock ? ((RichTextBlock) block).captionStart : -1;
            boolean isCaption = block instanceof CaptionedTextBlock && ((CaptionedTextBlock) block).captionCell == textCells.get(k);
            int listDepth = block != null ? block.listDepth : 0;
            // Lists are matched to the item's depth by closing deeper lists and opening missing
            // ones. At the same depth, a list of the other kind is closed and reopened. Checkbox
            // state goes into data attributes on the <li>.
            if (listDepth > 0 && captionStart < 0) {
                boolean ordered = block.ordered;
                while (openLists.size() > listDepth) {
                    builder.append(((Boolean) StringHelper.removeFromEnd(1, openLists)).booleanValue() ? "</ol>" : "</ul>");
                }
                while (openLists.size() < listDepth) {
                    builder.append(ordered ? "<ol>" : "<ul>");
                    openLists.add(ordered);
                }
                if (!openLists.isEmpty() && ((Boolean) Lists.fromEnd(1, openLists)).booleanValue() != ordered) {
                    builder.append(((Boolean) StringHelper.removeFromEnd(1, openLists)).booleanValue() ? "</ol>" : "</ul>");
                    builder.append(ordered ? "<ol>" : "<ul>");
                    openLists.add(ordered);
                }
                builder.append("<li");
                if (block.hasCheckbox) {
                    builder.append(" data-checkbox=\"1\"");
                    if (block.checked) {
                        builder.append(" data-checked=\"1\"");
                    }
                }
                builder.append('>');
                SpannableStringBuilder itemText = convertFormatSpans(text.subSequence(localStart, localEnd));
                StringBuilder itemBuilder = new StringBuilder();
                HtmlExporter.appendSpanned(itemBuilder, itemText);
                builder.append(itemBuilder.toString());
                builder.append("</li>");
                continue;
            }
            closeLists(builder, openLists);
            // Code becomes a single <pre>, with the block's language escaped into an attribute
            // when set. Empty output writes nothing.
            if (block instanceof CodeBlock) {
                SpannableStringBuilder codeText = convertFormatSpans(text.subSequence(localStart, localEnd));
                String language = ((CodeBlock) block).language;
                StringBuilder codeBuilder = new StringBuilder();
                HtmlExporter.appendSpanned(codeBuilder, codeText);
                String code = codeBuilder.toString();
                if (!code.isEmpty()) {
                    StringBuilder pre = new StringBuilder();
                    if (!TextUtils.isEmpty(language)) {
                        pre.append("<pre language=\"");
                        pre.append(HtmlExporter.escapeHtml(language));
                        pre.append("\">");
                    } else {
                        pre.append("<pre>");
                    }
                    html = Concat.appendBoth(pre, code, "</pre>");
                }
                builder.append(html);
            } else if (isCaption) {
                appendParagraph(builder, text, localStart, localEnd, true);
            } else if (captionStart < 0) {
                appendParagraph(builder, text, localStart, localEnd, false);
            } else {
                // The text before the caption, without the newline that joins them, becomes a
                // paragraph, and the rest becomes a cite. Example: captionStart 6 and a selection
                // of 2..10 give <p> for 2..5 and <cite> for 6..10. captionStart 0 leaves the first
                // range empty.
                appendParagraph(builder, text, localStart, Math.min(localEnd, captionStart > 0 ? captionStart - 1 : 0), false);
                appendParagraph(builder, text, Math.max(localStart, captionStart), localEnd, true);
            }
        }
        // Closes lists and then every quote still open, so the output ends balanced.
        closeLists(builder, openLists);
        while (!openQuotes.isEmpty()) {
            builder.append("</blockquote>");
            openQuotes.remove(openQuotes.size() - 1);
        }
        if (builder.length() != 0) {
            return builder.toString();
        }
        return null;
    }

    // Builds no blocks and has no message object. It only sets up account, width, theme and paint
    // sizes, so this instance can be used to build texts and blocks with those settings.
    public RichMessageLayout(int accountId, int availableWidth, ThemeDelegate theme) {
        messageObject = null;
        this.accountId = accountId;
        this.availableWidth = availableWidth;
        this.theme = theme;
        fontSize = PageConstants.fontSize;
        density = AndroidUtilities.density;
        textPaint.setTextSize(AndroidUtilities.dp(fontSize));
        measurePaint.setTextSize(AndroidUtilities.dp(fontSize));
    }
}
