package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The adapter of a list in sections: each section is a header row followed by its items. A list
 * position maps to its section and its row within it (-1 for the header).
 */
public abstract class SectionedEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ArrayList<Object>> sections = new ArrayList<>();

    /** The section of list position {@code position}, or -1 past the end. */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).size();
            if (position < start + size) {
                return i;
            }
            start += size;
        }
        return -1;
    }

    /** The row of list position {@code position} within its section: -1 for its header or past the end. */
    public int getPositionInSection(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).size();
            if (position < start + size) {
                return position - start - 1;
            }
            start += size;
        }
        return -1;
    }

    public Object getItem(int section, int row) {
        return sections.get(section).get(row);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ArrayList<Object> section : sections) {
            count += 1 + section.size();
        }
        return count;
    }
}
