/*
 * Describes a file for an attachment preview, from either a path or a Uri, and draws a type icon
 * with the extension label centered on it. Both constructors derive the name, extension, icon and
 * label the same way, but only the path form reads a size. The static buildPreview builds a
 * separate FileNameDrawable with a title, a subtitle and a RadialProgress2 for a document. It ties
 * that progress to the content view's window attach state through AttachStateForwarder.
 */
package ui.attach;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.t0_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgress2;

public final class FileMediaDrawable extends preview.MediaPreview {
	// Content
	public final String path;
	public final Uri uri;
	public final String fileName;
	public final long size;
	
	public final String extension;
	public final Drawable icon;
	public final StaticLayout extensionLayout;
	
	@Override public final void draw(Canvas canvas, int viewWidth, int viewHeight) {
		// When the name maps to no icon resource, nothing is drawn, not even the label.
		if (icon != null) {
			icon.setBounds(0, 0, viewWidth, viewHeight);
			icon.draw(canvas);
			
			canvas.save();
			// Centers the L(34)-wide label horizontally, L(15) below the top; with L(34) at 34, a
			// 100-wide view gives x = 33.
			canvas.translate((viewWidth - AndroidUtilities.L(34)) / 2f, AndroidUtilities.L(15));
			extensionLayout.draw(canvas);
			canvas.restore();
		}
	}
	
	public FileMediaDrawable(String path) {
		this.path = path;
		this.uri = null;
		
		File file = new File(path);
		
		long fileSize = 0;
		// File.length() returns 0 for a missing file, and any exception also leaves size at 0.
		try {
			fileSize = file.length();
		} catch (Throwable ignored) {}
		size = fileSize;
		
		fileName = file.getName();
		
		String[] parts = fileName.split("\\.");
		// split drops trailing empty strings, so "a.tar.gz" gives "gz", while "notes" and "notes."
		// both give "?".
		this.extension = parts.length > 1 ? parts[parts.length - 1] : "?";
		
		int bg = AndroidUtilities.m1(fileName, false);
		// When m1 returns 0 there is no icon, and draw then does nothing.
		icon = bg != 0 ? t0_2.b.getResources().getDrawable(bg) : null;
		
		if (!TextUtils.isEmpty(extension)) {
			TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(AndroidUtilities.L(13));
			paint.setTypeface(AndroidUtilities.o());
			paint.setColor(Theme.x0(null, Theme.pj, false));
			// Long extensions are cut with an ellipsis to the same L(34) width the layout uses, so
			// the label fits the area above the icon.
			CharSequence ellipsized = TextUtils.ellipsize(extension, paint, AndroidUtilities.L(34), TextUtils.TruncateAt.END);
			extensionLayout = new StaticLayout(ellipsized, paint, AndroidUtilities.L(34), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
		} else {
			extensionLayout = null;
		}
	}
	
	public FileMediaDrawable(Uri uri) {
		this.path = null;
		this.uri = uri;
		
		// A Uri whose name cannot be resolved gets "?" as its name, and therefore "?" as its
		// extension.
		String fileName = MediaController.A(uri);
		if(fileName == null) {
			fileName = "?";
		}
		this.fileName = fileName;
		
		String[] parts = this.fileName.split("\\.");
		extension = parts.length > 1 ? parts[parts.length - 1] : "?";
		
		// No length is read from the Uri, so size is always 0 in this form.
		long fileSize = 0;
		size = fileSize;
		
		int bg = AndroidUtilities.m1(this.fileName, false);
		icon = bg != 0 ? t0_2.b.getResources().getDrawable(bg) : null;
		
		if (!TextUtils.isEmpty(extension)) {
			TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(AndroidUtilities.L(13));
			paint.setTypeface(AndroidUtilities.o());
			paint.setColor(Theme.x0(null, Theme.pj, false));
			CharSequence ellipsized = TextUtils.ellipsize(extension, paint, AndroidUtilities.L(34), TextUtils.TruncateAt.END);
			extensionLayout = new StaticLayout(ellipsized, paint, AndroidUtilities.L(34), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
		} else {
			extensionLayout = null;
		}
	}
	
	/**
	 * Returns a FileNameDrawable whose progress is bound to content. K3 decides between a document
	 * icon with setIcon(0) and a bare setIcon(5), and a null title or subtitle becomes an empty
	 * string.
	 */
	public static FileNameDrawable buildPreview(View content, String title, String subtitle,
		TLRPC.Document document, MessageObject message) {
		FileNameDrawable drawable = new FileNameDrawable();
		drawable.titlePaint.setColor(Theme.x0(null, Theme.G6, false));
		drawable.subtitlePaint.setColor(Theme.x0(null, Theme.y6, false));
		drawable.outgoing = true;
		
		drawable.progress = new RadialProgress2(content, null);
		drawable.progress.setCircleRadius(AndroidUtilities.L(21));
		drawable.progress.g(Theme.We, Theme.Xe, Theme.id, Theme.jd);
		
		if (MessageObject.K3(document)) {
			if (MessageObject.X2(document)) {
				// 44 / 2 is integer division, so this is the same L(22) size used in
				// DocumentProgressDrawable.
				TLRPC.PhotoSize prev = FileLoader.w(document.thumbs, AndroidUtilities.L(44 / 2), true, null, false);
				TLRPC.PhotoSize img = FileLoader.w(document.thumbs, AndroidUtilities.L(44), true, prev, true);
				drawable.progress.j(img, prev, document, message);
			} else {
				String ext = MessageObject.t0(document, true);
				if (!TextUtils.isEmpty(ext)) {
					drawable.progress.h(ext);
				} else {
					drawable.progress.i(null, null, null);
				}
			}
			drawable.progress.setIcon(0, false, false);
		} else {
			drawable.progress.setIcon(5, false, false);
		}
		
		drawable.title = title != null ? title : "";
		drawable.subtitle = subtitle != null ? subtitle : "";
		// Resetting lastWidth and clearing both layouts makes the next draw rebuild them with the
		// new texts.
		drawable.lastWidth = -1;
		drawable.titleLayout = drawable.subtitleLayout = null;
		drawable.invalidateSelf();
		
		// Keeps the progress in step with content being attached to or detached from its window.
		content.addOnAttachStateChangeListener(new AttachStateForwarder(drawable));
		
		return drawable;
	}
}
