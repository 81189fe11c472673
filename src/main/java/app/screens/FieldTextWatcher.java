/*
 * One text watcher class serves two search fields, and kind picks which one. Only afterTextChanged
 * does any work. Kind 0 stores the chat query and starts a chat search for the fragment's dialog.
 * Every other kind stores the main query and refreshes the main results adapter.
 */
package app.screens;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {
   public final int kind;
   public final CommunityMembersFragment fragment;

   public FieldTextWatcher(CommunityMembersFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   private void recordBefore(int start, int before, int count, CharSequence text) {
   }

   private void recordCount(int start, int before, int count, CharSequence text) {
   }

   private void recordChanged(int start, int before, int count, CharSequence text) {
   }

   private void recordAfter(int start, int before, int count, CharSequence text) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      switch(this.kind) {
      case 0:
         // Kind 0 filters the chat page, any other kind filters the main page
         String query = editable.toString();
         // Read before chatQuery is overwritten, so it tells whether the previous query was empty;
         // read afterwards it would describe the new text.
         boolean wasEmpty = TextUtils.isEmpty(this.fragment.chatQuery);
         this.fragment.chatQuery = query;
         // Only the fragment's dialogId is passed; the other ids are zero and the filter argument
         // is null.
         this.fragment.chatResultsView.search(0L, this.fragment.dialogId, 0L, 0L, null, false, query, wasEmpty);
         break;
      default:
         // Stored before the update, so anything the refresh reads from mainQuery sees the new
         // text.
         this.fragment.mainQuery = editable.toString();
         this.fragment.mainResultsView.adapter.update(true);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      switch(this.kind) {
      case 1:
      default:
      }
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      switch(this.kind) {
      case 1:
      default:
      }
   }
}
