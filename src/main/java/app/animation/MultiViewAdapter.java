/*
 * Runs several lists, numbered 0 to 11 plus a default branch, from one adapter class. viewType
 * picks the branch in every overridden method, and data is the owner object that the branch casts
 * and reads rows, row boundaries and reusable views from. b() gives the row count, d() maps a
 * position to a row type, x() builds a view for a row type and wraps it in a holder, and t() fills
 * that view for one position. c() supplies explicit ids only for list 8, and y() re-applies the
 * selected reaction for list 4. Row blocks are half-open start/end indices kept on the owner, so
 * positions are always read against the owner's current fields.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.pelnerio.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.iv;
import org.telegram.messenger.ld_2;
import org.telegram.messenger.lv;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.RadioButton;
import org.telegram.ui.Components.a01;
import org.telegram.ui.Components.al0;
import org.telegram.ui.Components.bl0;
import org.telegram.ui.Components.c01;
import org.telegram.ui.Components.cj0;
import org.telegram.ui.Components.cl0;
import org.telegram.ui.Components.e01;
import org.telegram.ui.Components.li0;
import org.telegram.ui.Components.n70;
import org.telegram.ui.Components.nk0;
import org.telegram.ui.Components.ok0;
import org.telegram.ui.Components.pk0;
import org.telegram.ui.Components.qk0;
import org.telegram.ui.Components.qm;
import org.telegram.ui.Components.RoundCheckBox;
import org.telegram.ui.Components.tp;
import org.telegram.ui.Components.vz0;
import org.telegram.ui.Components.xp;
import org.telegram.ui.Components.z90;
import org.telegram.ui.Components.zk0;
import org.telegram.ui.WallpapersListActivity;
import org.telegram.ui.dd1;
import org.telegram.ui.es0;
import org.telegram.ui.hf0;
import org.telegram.ui.if0;
import org.telegram.ui.ks0;
import org.telegram.ui.m61;
import org.telegram.ui.rs0;
import org.telegram.ui.sh0;
import org.telegram.ui.sz;
import org.telegram.ui.th0;
import org.telegram.ui.uh0;
import org.telegram.ui.yt;
import org.telegram.ui.yy0;
import org.telegram.ui.zc1;
import org.telegram.ui.zy0;

/**
 * Holds no mutable state of its own beyond its two final fields; every count, boundary and cached
 * view it uses lives on data, so changes to the owner show up on the next call.
 */
public final class MultiViewAdapter extends cj0 {
    // Selects which of the merged list adapters this instance acts as.
    public final int viewType;
    /**
     * Owner of the list. Each branch casts it to a different class, so pairing a viewType with an
     * owner of the wrong class fails with ClassCastException on the first call that reads it.
     */
    public final Object data;

    public MultiViewAdapter(Object data, int viewType) {
        this.viewType = viewType;
        this.data = data;
    }

    private final void bindFixedView(v4.d1_2 holder, int position) {}

    private final void bindStaticView(v4.d1_2 holder, int position) {}

    @Override
    public final boolean D(v4.d1_2 holder) {
        switch (this.viewType) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3: {
                int type = holder.f;
                return type == 1 || type == 2;
            }
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return false;
            case 7:
                return true;
            case 8: {
                int type = holder.f;
                return type == 0 || type == 2;
            }
            case 9:
                return false;
            case 10:
                return true;
            case 11:
                return false;
            default:
                // Any viewType above 11 answers true only for holders whose row type is 1.
                return holder.f == 1;
        }
    }

    /**
     * Looks up the message for a list-3 position in two blocks kept on qk0. Positions w..x-1 index
     * into e and positions E..F-1 into f, each offset by its block start, and any other position,
     * such as a title row, yields null. Example: with w = 2 and x = 5, position 3 returns
     * e.get(1).
     */
    public MessageObject getItemAt(int position) {
        qk0 source = (qk0) this.data;
        int start = source.w;
        if (position >= start && position < source.x) {
            return (MessageObject) source.e.get(position - start);
        }
        int otherStart = source.E;
        if (position >= otherStart && position < source.F) {
            return (MessageObject) source.f.get(position - otherStart);
        }
        return null;
    }

    public void setSize(int first, int second) {
        // Writes the pair into the first two slots of the owner's L2 array, which list 0 shows as
        // rows. f() runs only when either value actually changed, so repeating the same pair does
        // nothing.
        int[] values = ((SpacerRowsOwner) this.data).L2;
        if (values[0] == first && values[1] == second) {
            return;
        }
        values[0] = first;
        values[1] = second;
        f();
    }

    @Override
    public final int b() {
        switch (this.viewType) {
            case 0:
                return ((SpacerRowsOwner) this.data).L2.length;
            case 1:
                return ((lg.n0_2) this.data).f3.size();
            case 2:
                return 1;
            case 3:
                return ((qk0) this.data).r;
            case 4:
                return ((cl0) this.data).r.size();
            case 5:
                return ((e01) this.data).S.size();
            case 6:
                // With one row only type 0 exists, because d() returns the position itself as the
                // row type for this list; with three rows types 0, 1 and 2 all appear.
                return ((yt) this.data).Z1.h() ? 1 : 3;
            case 7:
                return ((if0) this.data).c.size();
            case 8:
                return ((uh0) this.data).h;
            case 9:
                return lv.f(((zy0) this.data).a).H.size() + 3;
            case 10:
                return 12;
            case 11:
                return ((wg.i_2) this.data).d.size();
            default:
                return ((wg.i1_2) this.data).Y1;
        }
    }

    @Override
    public long c(int position) {
        switch (this.viewType) {
            case 8: {
                // Items in the b block (E..F-1) or the a block (n..r-1) use their own c value as
                // id, and the fixed rows get ids 1 to 5 for position 0, y, s, w and x in that
                // order. A position matching none of these throws RuntimeException, so the owner's
                // indices must cover every row below b().
                uh0 source = (uh0) this.data;
                int start = source.E;
                sh0 item;
                if (position >= start && position < source.F) {
                    item = (sh0) source.b.get(position - start);
                } else {
                    int otherStart = source.n;
                    if (position >= otherStart && position < source.r) {
                        item = (sh0) source.a.get(position - otherStart);
                    } else {
                        item = null;
                    }
                }
                long id;
                if (item != null) {
                    id = item.c;
                } else if (position == 0) {
                    id = 1L;
                } else if (position == source.y) {
                    id = 2L;
                } else if (position == source.s) {
                    id = 3L;
                } else if (position == source.w) {
                    id = 4L;
                } else {
                    if (position != source.x) {
                        throw new RuntimeException();
                    }
                    id = 5L;
                }
                return id;
            }
            default:
                return super.c(position);
        }
    }

    @Override
    public int d(int position) {
        switch (this.viewType) {
            case 2:
                return position;
            case 3: {
                qk0 source = (qk0) this.data;
                // Positions s and y are the two title rows (type 0). Other rows become type 2 when
                // the message's J3() is true and type 1 otherwise; a position outside both message
                // blocks also gets type 1, since getItemAt returns null there.
                if (position == source.s || position == source.y) {
                    return 0;
                }
                MessageObject message = getItemAt(position);
                return (message != null && message.J3()) ? 2 : 1;
            }
            case 6:
                return position;
            case 8: {
                // The b block (E..F-1) is checked first, so it wins over the fixed rows. Position
                // 0 and y map to type 1, s to type 2, and w and x to type 3. Anything else,
                // including the a block, falls to type 0.
                uh0 source = (uh0) this.data;
                if (position >= source.E && position < source.F) {
                    return 0;
                }
                if (position == 0 || position == source.y) {
                    return 1;
                }
                if (position == source.s) {
                    return 2;
                }
                if (position == source.w || position == source.x) {
                    return 3;
                }
                return 0;
            }
            case 9:
                // Example with five entries: b() is 8, so position 0 is type 0, position 1 is type
                // 1, positions 2 to 6 are type 2 and position 7 is type 3.
                return position == 0 ? 0 : position == 1 ? 1 : position == b() - 1 ? 3 : 2;
            case 11:
                // Each g_2 item carries its own row type in a, so the item list alone decides
                // which view x() builds and whether t() binds it.
                return ((wg.g_2) ((wg.i_2) this.data).d.get(position)).a;
            case 12: {
                // Z1 is checked before everything else. Then come the a2..b2 block (type from
                // f1()), the c2..d2 block (type 1), e2, f2, position 0 and g2. A position matching
                // nothing also returns 0, the same type as Z1.
                wg.i1_2 fragment = (wg.i1_2) this.data;
                if (position != fragment.Z1) {
                    if (position >= fragment.a2 && position < fragment.b2) {
                        return fragment.f1();
                    }
                    if (position >= fragment.c2 && position < fragment.d2) {
                        return 1;
                    }
                    if (position == fragment.e2) {
                        return 2;
                    }
                    if (position == fragment.f2) {
                        return 3;
                    }
                    if (position == 0) {
                        return 4;
                    }
                    if (position == fragment.g2) {
                        return 5;
                    }
                }
                return 0;
            }
            default:
                return super.d(position);
        }
    }

    @Override
    public final void t(v4.d1_2 holder, int position) {
        switch (this.viewType) {
            case 0: {
                // List 0 is shown in reverse order: with L2 of length 3, position 0 shows L2[2]
                // and position 2 shows L2[0]. The view is re-laid out only when its stored value
                // differs.
                int[] values = ((SpacerRowsOwner) this.data).L2;
                int index = values.length - 1 - position;
                org.telegram.ui.Components.z9_2 view = (org.telegram.ui.Components.z9_2) holder.a;
                int value = values[index];
                if (view.a != value) {
                    view.a = value;
                    view.requestLayout();
                }
                return;
            }
            case 1: {
                // The row at each position is the l0_2 item at the same index of f3, handed whole
                // to the holder's cell v.
                lg.l0_2 item = (lg.l0_2) ((lg.n0_2) this.data).f3.get(position);
                ((lg.m0) holder).v.setData(item);
                return;
            }
            case 2:
                return;
            case 3: {
                qk0 source = (qk0) this.data;
                // The single sz object held by the owner is overwritten with each bound message's
                // key before J.m(selection) is asked. Its contents are therefore only meaningful
                // during the bind in progress.
                sz selection = source.K;
                int type = holder.f;
                View itemView = holder.a;
                if (type == 0) {
                    org.telegram.ui.Cells.w3_2 header = (org.telegram.ui.Cells.w3_2) itemView;
                    // For the s row, when the title already shows this text only its action view
                    // is updated in place. Otherwise the title, the action text and a new pk0
                    // listener are set from scratch. In both paths the action text follows
                    // source.I.
                    if (position == source.s) {
                        String text = LocaleController.M0(2131751344, null);
                        if (header.getText().equals(text)) {
                            String actionText = source.I ? LocaleController.M0(2131747429, null) : LocaleController.M0(2131745923, null);
                            boolean expanded = source.I;
                            org.telegram.ui.Cells.v3_2 actionView = header.b;
                            actionView.c(actionText, true, expanded);
                            actionView.setVisibility(0);
                            return;
                        }
                        header.b(text, source.I ? LocaleController.M0(2131747429, null) : LocaleController.M0(2131745923, null), new pk0(this));
                        return;
                    }
                    if (position == source.y) {
                        header.b(LocaleController.M0(2131746230, null), LocaleController.M0(2131745365, null), new z90(this, 7));
                    }
                    return;
                }
                MessageObject message = getItemAt(position);
                if (message == null) {
                    return;
                }
                // selected is true only while J.x() holds and the row lies in the w..x-1 block;
                // rows from the E..F-1 block never get it.
                boolean selected = source.J.x() && position >= source.w && position < source.x;
                if (type == 1) {
                    nk0 cell = (nk0) itemView;
                    org.telegram.ui.ActionBar.q6_2.i(org.telegram.ui.ActionBar.j6_2.d6, cell, null);
                    org.telegram.ui.Cells.e7_2 messageCell = cell.a;
                    // The id of the previously shown message tells a rebind of the same message
                    // apart from reuse of the cell for another one. previousId is 0 when the cell
                    // showed nothing.
                    int previousId = messageCell.getMessage() == null ? 0 : messageCell.getMessage().f1();
                    messageCell.c(message, true);
                    int messageId = messageCell.getMessage().f1();
                    selection.a = MessageObject.B0(messageCell.getMessage().messageOwner);
                    selection.b = messageId;
                    messageCell.b(source.J.m(selection), previousId == message.f1());
                    boolean sameMessage = previousId == message.f1();
                    // When P already matches selected, nothing more is done. Otherwise P is
                    // updated, and Q is set straight to 1 or 0 only when the cell is taking a
                    // different message, leaving Q untouched for the same message.
                    if (messageCell.P == selected) {
                        return;
                    }
                    messageCell.P = selected;
                    if (!sameMessage) {
                        messageCell.Q = selected ? 1.0F : 0.0F;
                    }
                    messageCell.invalidate();
                } else if (type == 2) {
                    // Mirrors the type-1 branch using the d7_2 cell's own methods and its e0 and
                    // f0 fields in place of P and Q.
                    org.telegram.ui.Cells.d7_2 messageCell = (org.telegram.ui.Cells.d7_2) itemView;
                    int previousId = messageCell.getMessage() == null ? 0 : messageCell.getMessage().f1();
                    messageCell.f(message, true);
                    int messageId = messageCell.getMessage().f1();
                    selection.a = MessageObject.B0(messageCell.getMessage().messageOwner);
                    selection.b = messageId;
                    messageCell.e(source.J.m(selection), previousId == message.f1());
                    boolean sameMessage = previousId == message.f1();
                    if (messageCell.e0 == selected) {
                        return;
                    }
                    messageCell.e0 = selected;
                    if (!sameMessage) {
                        messageCell.f0 = selected ? 1.0F : 0.0F;
                    }
                    messageCell.invalidate();
                }
                return;
            }
            case 4: {
                View itemView = holder.a;
                cl0 source = (cl0) this.data;
                ArrayList reactions = source.r;
                // Positions outside the reaction list are ignored rather than raising an index
                // error.
                if (position < 0 || position >= reactions.size()) {
                    return;
                }
                zk0 item = (zk0) reactions.get(position);
                bl0 cell = (bl0) itemView;
                eh.n0_2 current = cell.d;
                // changed is true when the cell has no reaction yet or shows a different one. In
                // that case a new al0 button is built from a fresh TL_reactionCount and its
                // counter is given the two width bounds; an unchanged cell only gets its count v
                // updated.
                boolean changed = current == null || !current.equals(item.a);
                if (changed) {
                    TLRPC.TL_reactionCount reactionCount = new TLRPC.TL_reactionCount();
                    reactionCount.reaction = item.a.g();
                    reactionCount.count = item.b;
                    cl0 owner = cell.s;
                    al0 button = cell.a = new al0(cell, owner.a, cell, reactionCount, owner.c);
                    int minWidth = AndroidUtilities.L(29.0F);
                    int maxWidth = AndroidUtilities.L(100.0F);
                    button.E.d(minWidth, maxWidth);
                    eh.l0_2 newButton = cell.a;
                    newButton.p = true;
                    newButton.R = true;
                } else {
                    cell.a.v = item.b;
                }
                cell.d = item.a;
                // For an unchanged cell, e takes the old z before z is recomputed below. For a
                // changed cell, e is set only after the recompute, so e and z end equal.
                if (!changed) {
                    eh.l0_2 oldButton = cell.a;
                    oldButton.e = oldButton.z;
                }
                cell.a.z = AndroidUtilities.L(44.33F);
                cell.a.t = !TextUtils.isEmpty(item.c);
                eh.l0_2 button = cell.a;
                boolean hasText = button.t;
                org.telegram.ui.Components.AnimatedTextDrawable textDrawable = button.F;
                // A non-empty item.c becomes the text of F; otherwise F is cleared when present.
                // Both calls pass !changed, as does the counter update below.
                if (hasText) {
                    textDrawable.t(org.telegram.messenger.d6_2.m(item.c, textDrawable.a.getFontMetricsInt(), false, null, 0), !changed, true);
                } else if (textDrawable != null) {
                    textDrawable.t("", !changed, true);
                }
                Integer.toString(item.b);
                cell.a.E.c(item.b, !changed);
                eh.l0_2 sizedButton = cell.a;
                xp counter = sizedButton.E;
                // The extra width is added only when a counter exists and there is a positive
                // count or text. It is L(4.0F) when text is shown (L(0.0F) otherwise), plus the
                // counter width m rounded up, plus F.d, plus the z set just above. For example, a
                // counter width of 10.2 contributes 11.
                if (counter != null && (sizedButton.v > 0 || sizedButton.t)) {
                    float width = sizedButton.z;
                    int counterWidth = (int) Math.ceil(counter.m);
                    sizedButton.z = (int) (AndroidUtilities.L(cell.a.t ? 4.0F : 0.0F) + counterWidth + cell.a.F.d + width);
                }
                if (changed) {
                    eh.l0_2 newButton = cell.a;
                    newButton.e = newButton.z;
                }
                cell.a.A = AndroidUtilities.L(28.0F);
                eh.l0_2 finalButton = cell.a;
                finalButton.o = cell.e;
                if (cell.r) {
                    finalButton.a();
                }
                // Only an unchanged cell requests layout here. Afterwards the cell is marked
                // selected when its reaction's h equals the owner's h, the same check y() repeats
                // on reuse.
                if (!changed) {
                    cell.requestLayout();
                }
                ((bl0) itemView).a(item.a.h == source.h, false);
                return;
            }
            case 5: {
                c01 cell = (c01) holder.a;
                a01 item = (a01) ((e01) this.data).S.get(position);
                throw null;
            }
            case 6:
                return;
            case 7: {
                hf0 cell = (hf0) holder.a;
                if0 source = (if0) this.data;
                // Each row pairs the TLObject at this position in c with the Integer at the same
                // position in b. b() counts only c, so b must be at least as long as c.
                cell.a((TLObject) source.c.get(position), (Integer) source.b.get(position), false);
                return;
            }
            case 8: {
                uh0 source = (uh0) this.data;
                org.telegram.ui.ActionBar.d6_2 resourcesProvider = source.f;
                int type = holder.f;
                View itemView = holder.a;
                if (type == 0) {
                    // The item comes from the b block, and is then replaced when the position also
                    // falls in n..r-1. A position in neither block leaves the cell untouched.
                    th0 cell = (th0) itemView;
                    int start = source.E;
                    sh0 item;
                    if (position >= start && position < source.F) {
                        item = (sh0) source.b.get(position - start);
                    } else {
                        item = null;
                    }
                    int otherStart = source.n;
                    if (position >= otherStart && position < source.r) {
                        item = (sh0) source.a.get(position - otherStart);
                    }
                    if (item == null) {
                        return;
                    }
                    // checked marks the one item identical to H, and selected marks any item whose
                    // c is a key present in J. cell.d is false only for the row at F - 1, the last
                    // row of the b block.
                    boolean sameItem = cell.e == item;
                    boolean checked = item == source.H;
                    boolean selected = source.J.get(item.c) != null;
                    cell.e = item;
                    cell.a.setText(item.f);
                    cell.d = position != source.F - 1;
                    cell.b.a(checked, sameItem);
                    cell.c.a(selected, sameItem);
                    return;
                } else if (type == 1) {
                    org.telegram.ui.Cells.m4_2 header = (org.telegram.ui.Cells.m4_2) itemView;
                    if (position == 0) {
                        header.setText(LocaleController.M0(2131744014, null));
                    } else if (position == source.y) {
                        header.setText(LocaleController.M0(2131744092, null));
                    }
                    return;
                } else if (type == 2) {
                    org.telegram.ui.Cells.h2_2 addCell = (org.telegram.ui.Cells.h2_2) itemView;
                    // The circle and plus drawables are each tinted with MULTIPLY from their own
                    // theme key, then layered in a tp that becomes the cell's image.
                    Drawable circle = addCell.getContext().getResources().getDrawable(R.drawable.poll_add_circle);
                    Drawable plus = addCell.getContext().getResources().getDrawable(R.drawable.poll_add_plus);
                    PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                    org.telegram.ui.ActionBar.q6_2.x(addCell, circle, org.telegram.ui.ActionBar.j6_2.N6, resourcesProvider, mode);
                    org.telegram.ui.ActionBar.q6_2.x(addCell, plus, org.telegram.ui.ActionBar.j6_2.k7, resourcesProvider, mode);
                    tp icon = new tp(circle, plus);
                    String text = LocaleController.M0(2131743606, null);
                    addCell.a.l(text, false);
                    addCell.b.setImageDrawable(icon);
                    addCell.c = false;
                }
                return;
            }
            case 9: {
                // Rows 0 and 1 and the trailing row carry no entry, so the entry index is position
                // - 2. The size check turns the trailing row, and any stale position, into a
                // no-op.
                int index = position - 2;
                ArrayList entries = lv.f(((zy0) this.data).a).H;
                if (index < 0 || entries == null || index >= entries.size()) {
                    return;
                }
                yy0 cell = (yy0) holder.a;
                iv entry = (iv) entries.get(index);
                // last is true only for the final entry row: with four entries, position 5 gives 5
                // - 1 == 4.
                boolean last = position - 1 == entries.size();
                TextView countryView = cell.c;
                TextView codeView = cell.e;
                TextView statusView = cell.d;
                TextView descriptionView = cell.f;
                if (entry == null) {
                    return;
                }
                // entry.e is multiplied by 1000 because Date takes milliseconds, so e holds
                // seconds. The row shows two formatted forms of that moment joined by a comma.
                cell.b.setText(LocaleController.E0().s0().format(new Date(entry.e * 1000L)) + ", "
                        + LocaleController.E0().p0().format(new Date(entry.e * 1000L)));
                if (!TextUtils.isEmpty(entry.c)) {
                    // The country line is ld_2.b(code) followed by the display name of the country
                    // code c, passed through d6_2.m with the view's font metrics. An empty code
                    // clears the line.
                    countryView.setText(org.telegram.messenger.d6_2.m(ld_2.b(entry.c) + " "
                            + new Locale("", entry.c).getDisplayCountry(), countryView.getPaint().getFontMetricsInt(),
                            false, null, 0));
                } else {
                    countryView.setText("");
                }
                // Three states: d equal to 1, an empty code b, or a non-empty code. Each has its
                // own colour and text, and only the last shows the code view and may show a
                // description.
                if (entry.d == 1) {
                    statusView.setTextColor(org.telegram.ui.ActionBar.j6_2.x0(null, org.telegram.ui.ActionBar.j6_2.j8, false));
                    statusView.setText(LocaleController.M0(2131745151, null));
                    codeView.setVisibility(8);
                    descriptionView.setVisibility(8);
                } else if (TextUtils.isEmpty(entry.b)) {
                    statusView.setTextColor(org.telegram.ui.ActionBar.j6_2.x0(null, org.telegram.ui.ActionBar.j6_2.l8, false));
                    statusView.setText(LocaleController.M0(2131745150, null));
                    codeView.setVisibility(8);
                    descriptionView.setVisibility(8);
                } else {
                    statusView.setTextColor(org.telegram.ui.ActionBar.j6_2.x0(null, org.telegram.ui.ActionBar.j6_2.q7, false));
                    statusView.setText(LocaleController.M0(2131745152, null));
                    codeView.setVisibility(0);
                    codeView.setText(entry.b);
                    // A lookup result counts as missing when it is null or starts with "LOC_ERR".
                    String description = LocaleController.N0("SmsDescr" + entry.b);
                    if (description != null && !description.startsWith("LOC_ERR")) {
                        descriptionView.setText(description);
                        descriptionView.setVisibility(0);
                    } else {
                        // Fall back to the description of the code prefix before the last underscore.
                        int lastIndexOf = entry.b.lastIndexOf("_");
                        // For a code A_B_C the first key was SmsDescrA_B_C and this one is
                        // SmsDescrA_B. A code without an underscore keeps the missing first
                        // result, so the description is hidden.
                        if (lastIndexOf >= 0) {
                            description = LocaleController.N0("SmsDescr" + entry.b.substring(0, lastIndexOf));
                        }
                        if (description != null && !description.startsWith("LOC_ERR")) {
                            descriptionView.setText(description);
                            descriptionView.setVisibility(0);
                        } else {
                            descriptionView.setVisibility(8);
                        }
                    }
                }
                cell.h = last;
                cell.invalidate();
                return;
            }
            // Binding reads WallpapersListActivity.j0 by position, so that array needs an entry
            // for each of the twelve rows b() reports, or this index fails.
            case 10:
                ((zc1) holder.a).a = WallpapersListActivity.j0[position];
                return;
            case 11: {
                wg.i_2 owner = (wg.i_2) this.data;
                ArrayList items = owner.d;
                // Only type-1 items are bound; other row types keep what x() built.
                if (((wg.g_2) items.get(position)).a != 1) {
                    return;
                }
                wg.h cell = (wg.h) holder.a;
                // The icon tint is read at column position, row 0, of owner.e, so that source
                // needs at least as many columns as the list has rows.
                cell.c.setColorFilter(new PorterDuffColorFilter(owner.e.getPixel(position, 0), PorterDuff.Mode.MULTIPLY));
                cell.c.setImageDrawable(owner.getContext().getDrawable(((wg.g_2) items.get(position)).b));
                cell.a.setText(((wg.g_2) items.get(position)).c);
                cell.b.setText(((wg.g_2) items.get(position)).d);
                return;
            }
            default: {
                View itemView = holder.a;
                wg.i1_2 fragment = (wg.i1_2) this.data;
                int start = fragment.c2;
                // Rows in c2..d2 bind the rs0 at position - c2 in Q1, with the second argument
                // false only for the row at d2 - 1. Rows in a2..b2 are handed to the fragment's g1
                // instead.
                if (position >= start && position < fragment.d2) {
                    ((es0) itemView).a((rs0) fragment.Q1.get(position - start), position != fragment.d2 - 1);
                } else if (position >= fragment.a2 && position < fragment.b2) {
                    fragment.g1(itemView);
                }
                return;
            }
        }
    }

    @Override
    public final v4.d1_2 x(ViewGroup group, int type) {
        switch (this.viewType) {
            case 0: {
                // Each list-0 row starts as a new z9_2 with a set to 0; t() then writes the real
                // value and relays out only if it differs.
                Context context = ((SpacerRowsOwner) this.data).getContext();
                org.telegram.ui.Components.z9_2 view = new org.telegram.ui.Components.z9_2(context);
                view.a = 0;
                return new li0(view);
            }
            case 1: {
                Context context = group.getContext();
                org.telegram.ui.ActionBar.d6_2 resourcesProvider = ((lg.n0_2) this.data).o2;
                lg.k0_2 cell = new lg.k0_2(context, resourcesProvider);
                lg.m0 holder = new lg.m0(cell);
                holder.v = cell;
                int height = AndroidUtilities.L(30.0F);
                // Width wraps content (-2), and height is fixed at L(30.0F).
                cell.setLayoutParams(new RecyclerView.LayoutParams(-2, height));
                return holder;
            }
            case 2: {
                // Always returns the same Q1 layout held by the owner, which fits the single row
                // b() reports for this list.
                LinearLayout layout = ((org.telegram.ui.Components.aa_2) this.data).Q1;
                return new li0(layout);
            }
            case 3: {
                FrameLayout layout;
                // Type 0 is the title cell. Type 1 wraps an e7_2 message cell in nk0 with its r
                // child hidden (8 is GONE). Anything else becomes an ok0. All rows fill the width
                // and wrap their height.
                if (type == 0) {
                    Context context = group.getContext();
                    layout = new org.telegram.ui.Cells.w3_2(context, null);
                } else if (type == 1) {
                    Context context = group.getContext();
                    nk0 cell = new nk0(context);
                    layout = cell;
                    org.telegram.ui.Cells.e7_2 messageCell = new org.telegram.ui.Cells.e7_2(2, context, null);
                    cell.a = messageCell;
                    messageCell.r.setVisibility(8);
                    layout.addView(messageCell);
                } else {
                    Context context = group.getContext();
                    layout = new ok0(context);
                }
                layout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new li0(layout);
            }
            case 4: {
                cl0 source = (cl0) this.data;
                Context context = source.getContext();
                bl0 cell = new bl0(source, context);
                return new li0(cell);
            }
            case 5: {
                e01 owner = (e01) this.data;
                Context context = group.getContext();
                View view = new c01(owner, context);
                view.setLayoutParams(new RecyclerView.LayoutParams(-2, -1));
                return new li0(view);
            }
            case 6: {
                yt owner = (yt) this.data;
                ViewGroup view;
                // Types 0 and 2 reuse views owned by yt, and type 2's view gets u0 margins on both
                // sides. Any other type builds a shadow cell of fixed size 12 whose background
                // layers a theme colour and a divider drawable in a tp.
                if (type == 0) {
                    view = owner.W1;
                } else if (type == 2) {
                    view = owner.X1;
                    ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                    params.rightMargin = params.leftMargin = owner.u0;
                    view.setLayoutParams(params);
                } else {
                    Context context = group.getContext();
                    org.telegram.ui.Cells.w8_2 shadow = new org.telegram.ui.Cells.w8_2(context);
                    view = shadow;
                    shadow.setFixedSize(12);
                    int backgroundKey = org.telegram.ui.ActionBar.j6_2.a7;
                    int backgroundColor = org.telegram.ui.ActionBar.j6_2.x0(null, backgroundKey, false);
                    ColorDrawable background = new ColorDrawable(backgroundColor);
                    org.telegram.ui.ActionBar.q6_2.x(view, background, backgroundKey, null, PorterDuff.Mode.SRC_IN);
                    Drawable divider = org.telegram.ui.ActionBar.j6_2.Y0(group.getContext(),
                            R.drawable.greydivider_bottom, org.telegram.ui.ActionBar.j6_2.b7);
                    tp combined = new tp(background, divider);
                    combined.x = true;
                    view.setBackgroundDrawable(combined);
                }
                return new li0(view);
            }
            case 7: {
                Context context = group.getContext();
                View view = new hf0(context);
                int height = AndroidUtilities.L(50.0F);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, height));
                return new li0(view);
            }
            case 8: {
                org.telegram.ui.ActionBar.d6_2 resourcesProvider = ((uh0) this.data).f;
                Context context = group.getContext();
                View view;
                if (type == 0) {
                    th0 cell = new th0(context);
                    view = cell;
                    RadioButton radioButton = new RadioButton(context);
                    cell.b = radioButton;
                    radioButton.setSize(AndroidUtilities.L(20.0F));
                    org.telegram.ui.ActionBar.q6_2.O(radioButton, org.telegram.ui.ActionBar.j6_2.g7,
                            org.telegram.ui.ActionBar.j6_2.h7, resourcesProvider);
                    // Gravity 5 is RIGHT and 3 is LEFT, each OR'd with 0x10 (CENTER_VERTICAL). The
                    // side margins swap under right-to-left layout, so the radio button stays on
                    // the leading edge.
                    boolean rtl = LocaleController.a0;
                    cell.addView(radioButton, b8.s7_2.d(22, 22.0F, (rtl ? 5 : 3) | 0x10, rtl ? 0 : 20, 0.0F, rtl ? 20 : 0, 0.0F));
                    RoundCheckBox checkBox = new RoundCheckBox(24, context, resourcesProvider);
                    cell.c = checkBox;
                    int backgroundKey = org.telegram.ui.ActionBar.j6_2.d6;
                    checkBox.b(-1, backgroundKey, org.telegram.ui.ActionBar.j6_2.k7);
                    checkBox.setDrawUnchecked(false);
                    checkBox.setDrawBackgroundAsArc(3);
                    boolean checkRtl = LocaleController.a0;
                    cell.addView(checkBox, b8.s7_2.d(26, 26.0F, (checkRtl ? 5 : 3) | 0x10, checkRtl ? 0 : 18, 0.0F, checkRtl ? 18 : 0, 0.0F));
                    checkBox.a(true, false);
                    TextView textView = new TextView(context);
                    cell.a = textView;
                    org.telegram.ui.ActionBar.q6_2.U(textView, org.telegram.ui.ActionBar.j6_2.G6, resourcesProvider);
                    org.telegram.ui.ActionBar.f6_2.r(textView, 1, 16.0F, 1, 1);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setGravity((LocaleController.a0 ? 5 : 3) | 0x10);
                    boolean textRtl = LocaleController.a0;
                    // The text keeps 61 from the leading side and 23 from the trailing side, past
                    // the 22-wide radio button and the 26-wide check box placed at that edge
                    // before it.
                    cell.addView(textView, b8.s7_2.d(-2, -2.0F, (textRtl ? 5 : 3) | 0x10, textRtl ? 23 : 61, 0.0F, textRtl ? 61 : 23, 0.0F));
                    org.telegram.ui.ActionBar.q6_2.i(backgroundKey, view, resourcesProvider);
                } else if (type == 2) {
                    org.telegram.ui.Cells.h2_2 addCell = new org.telegram.ui.Cells.h2_2(70, context, resourcesProvider);
                    view = addCell;
                    addCell.d = 61;
                    org.telegram.ui.ActionBar.q6_2.i(org.telegram.ui.ActionBar.j6_2.d6, view, resourcesProvider);
                } else if (type == 3) {
                    view = new org.telegram.ui.Cells.v6_2(context, null);
                } else {
                    view = new org.telegram.ui.Cells.m4_2(context, resourcesProvider);
                    org.telegram.ui.ActionBar.q6_2.i(org.telegram.ui.ActionBar.j6_2.d6, view, resourcesProvider);
                }
                return h2.h.p(view, view, -1, -2);
            }
            case 9: {
                zy0 owner = (zy0) this.data;
                View view;
                // Type 0 is built inline as a vertical layout holding an 80-square image on a
                // round background, a title and a subtitle. Type 1 is a bi.z_2 and type 3 a qm.
                // Every other type, which d() gives as 2 for entry rows, is a yy0 that t() fills.
                if (type == 0) {
                    Context context = owner.getContext();
                    ModeLinearLayout header = new ModeLinearLayout(context, 9);
                    view = header;
                    header.setOrientation(1);
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setImageResource(R.drawable.large_sms_code);
                    imageView.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                    imageView.setBackground(org.telegram.ui.ActionBar.j6_2.L(AndroidUtilities.L(80.0F),
                            org.telegram.ui.ActionBar.j6_2.x0(null, org.telegram.ui.ActionBar.j6_2.Ci, false)));
                    header.addView(imageView, b8.s7_2.t(80, 80, 1, 0, 24, 0, 12));
                    TextView titleView = new TextView(context);
                    titleView.setTextSize(1, 20.0F);
                    titleView.setGravity(17);
                    titleView.setTextAlignment(4);
                    int textKey = org.telegram.ui.ActionBar.j6_2.j5;
                    titleView.setTextColor(org.telegram.ui.ActionBar.j6_2.x0(null, textKey, false));
                    titleView.setTypeface(AndroidUtilities.o());
                    titleView.setText(LocaleController.M0(2131745148, null));
                    header.addView(titleView, b8.s7_2.t(-1, -2, 1, 50, 0, 50, 6));
                    TextView subtitleView = new TextView(context);
                    subtitleView.setTextSize(1, 14.0F);
                    subtitleView.setGravity(17);
                    subtitleView.setTextAlignment(4);
                    subtitleView.setTextColor(org.telegram.ui.ActionBar.j6_2.x0(null, textKey, false));
                    subtitleView.setText(AndroidUtilities.X2(LocaleController.M0(2131745149, null)));
                    subtitleView.setLineSpacing(AndroidUtilities.L(2.0F), 1.0F);
                    header.addView(subtitleView, b8.s7_2.t(-1, -2, 1, 50, 0, 50, 20));
                } else if (type == 1) {
                    Context context = owner.getContext();
                    view = new bi.z_2(owner, context);
                } else if (type == 3) {
                    Context context = owner.getContext();
                    view = new qm(context, 24);
                } else {
                    Context context = owner.getContext();
                    view = new yy0(owner, context);
                }
                return new li0(view);
            }
            case 10: {
                dd1 owner = (dd1) this.data;
                // The cell is made from the activity and context stored on dd1 rather than from
                // the parent group's context.
                WallpapersListActivity activity = owner.F;
                Context context = owner.c;
                zc1 cell = new zc1(activity, context);
                return new li0(cell);
            }
            case 11: {
                wg.i_2 owner = (wg.i_2) this.data;
                org.telegram.ui.ActionBar.d6_2 resourcesProvider = owner.a;
                View view;
                // Type 0 is an f_2 and type 2 a u3_2. Any other type builds the icon, title and
                // subtitle row that t() fills for type 1; the icon sits at 25 from the left and
                // both texts at 68.
                if (type == 0) {
                    Context context = owner.getContext();
                    view = new wg.f_2(owner, context);
                } else if (type == 2) {
                    Context context = owner.getContext();
                    view = new org.telegram.ui.Cells.u3_2(context, 16);
                } else {
                    Context context = owner.getContext();
                    wg.h cell = new wg.h(context);
                    view = cell;
                    ImageView imageView = new ImageView(context);
                    cell.c = imageView;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    cell.addView(imageView, b8.s7_2.d(28, 28.0F, 0, 25.0F, 12.0F, 16.0F, 0.0F));
                    TextView titleView = new TextView(context);
                    cell.a = titleView;
                    titleView.setTypeface(AndroidUtilities.o());
                    org.telegram.ui.ActionBar.q6_2.U(titleView, org.telegram.ui.ActionBar.j6_2.G6, resourcesProvider);
                    titleView.setTextSize(1, 14.0F);
                    cell.addView(titleView, b8.s7_2.d(-1, -2.0F, 0, 68.0F, 8.0F, 16.0F, 0.0F));
                    TextView subtitleView = new TextView(context);
                    cell.b = subtitleView;
                    org.telegram.ui.ActionBar.q6_2.U(subtitleView, org.telegram.ui.ActionBar.j6_2.y6, resourcesProvider);
                    subtitleView.setTextSize(1, 14.0F);
                    cell.addView(subtitleView, b8.s7_2.d(-1, -2.0F, 0, 68.0F, 28.0F, 16.0F, 8.0F));
                }
                return h2.h.p(view, view, -1, -2);
            }
            default: {
                Context context = group.getContext();
                wg.i1_2 fragment = (wg.i1_2) this.data;
                // The fragment's h1 is asked first for every type. Only when it returns null are
                // the views below built, and only those get full-width layout params and a d1
                // callback.
                View customView = fragment.h1(context, type);
                li0 holder;
                if (customView != null) {
                    holder = h2.h.p(customView, customView, -1, -2);
                } else {
                    View view;
                    if (type == 0) {
                        m61 header = new m61(25, context, this);
                        fragment.l2 = header;
                        header.setOrientation(1);
                        View iconView = fragment.u2;
                        // Without a u2, a new ah.s_2 is made and given a 50x50 bitmap filled with
                        // an even 50% blend of two theme colours. Its renderer receives two colour
                        // keys before b() runs, and the view is added at 160 square and centred.
                        if (iconView == null) {
                            fragment.k2 = new ah.s_2(context, 1, 0, 5);
                            Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            int gradientKey = org.telegram.ui.ActionBar.j6_2.Ak;
                            canvas.drawColor(ColorUtils.blendARGB(org.telegram.ui.ActionBar.j6_2.w0(gradientKey, fragment.J0),
                                    org.telegram.ui.ActionBar.j6_2.w0(org.telegram.ui.ActionBar.j6_2.h5, fragment.J0), 0.5F));
                            fragment.k2.setBackgroundBitmap(bitmap);
                            xg.f_2 renderer = fragment.k2.b;
                            renderer.z = gradientKey;
                            renderer.A = org.telegram.ui.ActionBar.j6_2.zk;
                            renderer.b();
                            header.addView(fragment.k2, b8.s7_2.r(160, 160, 1));
                        } else {
                            // A View can have only one parent, so u2, G2 and I2 are detached from
                            // any earlier parent before being added again. Without this, addView
                            // throws IllegalStateException whenever the header is rebuilt.
                            if (iconView.getParent() != null) {
                                ((ViewGroup) fragment.u2.getParent()).removeView(fragment.u2);
                            }
                            fragment.e1(header);
                        }
                        // G2 and its two n70 titles are created once and kept on the fragment.
                        // Only the first title starts visible (0), while the second starts gone
                        // (8).
                        if (fragment.G2 == null) {
                            (fragment.G2 = new FrameLayout(context)).setClipChildren(false);
                            Integer customColor = fragment.n2;
                            int titleColor = customColor == null
                                    ? org.telegram.ui.ActionBar.j6_2.w0(org.telegram.ui.ActionBar.j6_2.v6, fragment.J0)
                                    : customColor.intValue();
                            new PorterDuffColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
                            fragment.H2 = new n70[2];
                            for (int index = 0; index < 2; index++) {
                                n70[] titles = fragment.H2;
                                org.telegram.ui.ActionBar.d6_2 resourcesProvider = fragment.J0;
                                titles[index] = new bi.a2_2(7, context, resourcesProvider);
                                fragment.H2[index].setVisibility(index == 0 ? 0 : 8);
                                fragment.H2[index].setTextSize(1, 16.0F);
                                fragment.H2[index].setTypeface(AndroidUtilities.o());
                                fragment.H2[index].setGravity(1);
                                org.telegram.ui.ActionBar.q6_2.U(fragment.H2[index], org.telegram.ui.ActionBar.j6_2.G6,
                                        fragment.J0);
                                org.telegram.ui.ActionBar.q6_2.G(fragment.H2[index], org.telegram.ui.ActionBar.j6_2.J6,
                                        fragment.J0);
                                fragment.G2.addView(fragment.H2[index], b8.s7_2.c(-2.0F, -1));
                            }
                        }
                        if (fragment.G2.getParent() != null) {
                            ((ViewGroup) fragment.G2.getParent()).removeView(fragment.G2);
                        }
                        header.addView(fragment.G2, b8.s7_2.q(-2, -2, 0.0F, 1, 40, 0, 40, 0));
                        if (fragment.I2 == null) {
                            Context fragmentContext = fragment.getContext();
                            org.telegram.ui.ActionBar.d6_2 resourcesProvider = fragment.J0;
                            (fragment.I2 = new n70(fragmentContext, resourcesProvider)).setTextSize(1, 14.0F);
                            fragment.I2.setGravity(1);
                            org.telegram.ui.ActionBar.q6_2.U(fragment.I2, org.telegram.ui.ActionBar.j6_2.G6, fragment.J0);
                            org.telegram.ui.ActionBar.q6_2.G(fragment.I2, org.telegram.ui.ActionBar.j6_2.J6, fragment.J0);
                        }
                        if (fragment.I2.getParent() != null) {
                            ((ViewGroup) fragment.I2.getParent()).removeView(fragment.I2);
                        }
                        header.addView(fragment.I2, b8.s7_2.q(-1, -2, 0.0F, 0, 24, 9, 24, 20));
                        fragment.j1(false);
                        // A new j2 is created every time this header is built and added to the vz0
                        // container before the header. When k2 exists it is linked to that new j2,
                        // so the link always points at the latest one.
                        fragment.j2 = new ji.e_2(context, 5);
                        vz0 container = new vz0(12, context, this);
                        view = container;
                        container.setClipChildren(false);
                        container.addView(fragment.j2);
                        container.addView(header);
                        xg.m_2 iconRenderer = fragment.k2;
                        if (iconRenderer != null) {
                            iconRenderer.setStarParticlesView(fragment.j2);
                        }
                    } else if (type == 2) {
                        int backgroundKey = org.telegram.ui.ActionBar.j6_2.a7;
                        int backgroundColor = org.telegram.ui.ActionBar.j6_2.w0(backgroundKey, fragment.J0);
                        view = new org.telegram.ui.Cells.v6_2(context, backgroundColor, 0);
                        org.telegram.ui.ActionBar.q6_2.i(backgroundKey, view, fragment.J0);
                    } else if (type == 3) {
                        view = new wg.d0_2(context, 1);
                    } else if (type == 4) {
                        view = new ModeLinearLayout(context);
                    } else if (type == 5) {
                        org.telegram.ui.ActionBar.d6_2 resourcesProvider = fragment.J0;
                        ah.k0_2 termsView = new ah.k0_2(context, resourcesProvider);
                        view = termsView;
                        termsView.setBackground(true);
                        // Both strings go through S2 with link key Uc and h1_2 handlers 0 and 1,
                        // and K2 joins them by putting the second where the first has %1$s.
                        String termsText = LocaleController.M0(2131749660, "GiftPremiumPrivacyPolicyAndTerms");
                        int linkKey = org.telegram.ui.ActionBar.j6_2.Uc;
                        termsView.setText(AndroidUtilities.K2(AndroidUtilities.S2(termsText,
                                linkKey, 0, new wg.h1_2(this, 0), null),
                                AndroidUtilities.S2(LocaleController.M0(2131749661,
                                "GiftPremiumPrivacyPolicy"), linkKey, 0, new wg.h1_2(this, 1), null),
                                "%1$s"));
                    } else {
                        org.telegram.ui.ActionBar.d6_2 resourcesProvider = fragment.J0;
                        view = new ks0(this, context, resourcesProvider);
                    }
                    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    fragment.d1(type, view);
                    holder = new li0(view);
                }
                return holder;
            }
        }
    }

    @Override
    public void y(v4.d1_2 holder) {
        switch (this.viewType) {
            case 4: {
                cl0 source = (cl0) this.data;
                ArrayList reactions = source.r;
                int position = holder.b();
                if (position < 0 || position >= reactions.size()) {
                    return;
                }
                zk0 item = (zk0) reactions.get(position);
                ((bl0) holder.a).a(item.a.h == source.h, false);
                return;
            }
            default:
                return;
        }
    }
}
