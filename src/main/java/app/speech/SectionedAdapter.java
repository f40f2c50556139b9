/*
 * Wraps another RecyclerView adapter and inserts section header rows among its items. Headers sit
 * in a SparseArray keyed by their final adapter position, and every count, id, view type and bind
 * first checks that map. Other positions are shifted down by the number of headers at or before
 * them before the call goes to the delegate. View type 0 is kept for headers and delegate types
 * are raised by one. The constructor forwards the delegate's change events and makes headers fill
 * a whole grid row, and headers only appear once setHeaders has run.
 */
package app.speech;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetia.abena.R;

import java.util.Arrays;
import java.util.Comparator;

/** Wraps a RecyclerView.Adapter to support sections */
public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private final Context context;
    private RecyclerView.Adapter delegate;
    private RecyclerView recyclerView;
	private int headerLayout;
    private int headerTextId;
    /**
     * Refreshed on every delegate change event; when the delegate reports no items, getItemCount
     * returns 0 and the headers are hidden too.
     */
    private boolean hasData = true;
    /**
     * Keyed by each header's final adapter position, and filled in ascending order by setHeaders,
     * which toDelegatePosition relies on to stop its scan early.
     */
    private SparseArray<Header> headers = new SparseArray<Header>();




    /**
     * A section header
     */
    public static class Header {
        /**
         * Must be a nonnegative number.
         * The list is sorted ascending by this number.
         * A header appears above any delegate list item at the same position.
         */
        int sortKey;

        /** The header's title */
        CharSequence title;

        /** The header's position in the adapter. Calculated automatically */
        int position;

        /**
         * position stays 0 until setHeaders computes it.
         */
        public Header(int sortKey, CharSequence title) {
            this.sortKey = sortKey;
            this.title = title;
        }
    }

  

    /**
     * Keeps the title TextView found by headerTextId inside the inflated header layout, so binding
     * only has to set text and icon.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View itemView, int headerTextId) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(headerTextId);
        }
    }


    public SectionedAdapter(Context context, int headerLayout, int headerTextId,
                            RecyclerView recyclerView, final RecyclerView.Adapter delegate) {
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.headerLayout = headerLayout;
        this.headerTextId = headerTextId;
        this.delegate = delegate;
        this.context = context;
        this.recyclerView = recyclerView;



        // Each callback recomputes hasData before passing the same notification on to this
        // adapter's observers.
        delegate.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hasData = delegate.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasData = delegate.getItemCount() > 0;
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hasData = delegate.getItemCount() > 0;
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                hasData = delegate.getItemCount() > 0;
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });

        // Header rows span the full width of the grid
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // If the position is a header, span it the full width of the RecyclerView
                // Else, make it span 1 column
                return isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * The first branch whose phrase occurs in the title wins; a title that matches none clears the
     * drawables, so a recycled header view does not keep an icon from its previous title.
     */
    private void setHeaderIcon(String title, TextView headerTextView) {

        if (title.contains("Voice & Video Dubbing")) {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.speech_icon_small, 0, 0, 0);
        }
        else if (title.contains("MOMO (All Networks)")) {
             headerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.credit_cedi, 0, 0, 0);
        }
        else if (title.contains("News & Weather")) {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weather_section, 0, 0, 0);
        }
        else if (title.contains("Books, Audio & Quizzes")) {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.audio_book_two, 0, 0, 0);
        }
        else if (title.contains("Productivity")) {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.productivity, 0, 0, 0);
        }
        else if (title.contains("Music, Games & Entertainment")) {
            headerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.apps_music, 0, 0, 0);
        } else {
           headerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

    /**
     * SparseArray.get does a binary search over the header positions.
     */
    public boolean isHeaderPosition(int sectionedPosition) {
        return headers.get(sectionedPosition) != null;
    }

    /**
     * Converts an adapter position to the position in the wrapped adapter.
     * @param sectionedPosition index of item in the adapter.
     * @return index of item in the original dataset, or -1 for a header.
     */
    public int toDelegatePosition(int sectionedPosition) {
        if (isHeaderPosition(sectionedPosition)) return -1;
        // Example: headers at positions 0 and 3, asked for position 4; both headers are at or
        // before 4, so the adjustment is -2 and delegate item 2 is returned.
        int delegateAdjust = 0;
        for (int i = 0; i < headers.size(); i++) {
            Header header = headers.valueAt(i);
            if (header.position > sectionedPosition) break;
            delegateAdjust--;
        }
        return sectionedPosition + delegateAdjust;
    }

    /**
     * Sets headers. Headers don't appear before items until you set them.
     * The adapter sorts the headers ascending by sort key.
     * A header appears above any delegate list item at the same position.
     * @param headers an array of headers
     */
    public void setHeaders(Header[] headers) {
        this.headers.clear();
        // Sorts the caller's array in place, in ascending order of sort key.
        Arrays.sort(headers, new Comparator<Header>() {
            @Override public int compare(Header lhs, Header rhs) {
                return lhs.sortKey == rhs.sortKey ? 0 : (lhs.sortKey < rhs.sortKey ? -1 : 1);
            }
        });
        int delegatePosition = 0;
        for (Header header : headers) {
            // Each earlier header pushes later ones down one row, so sort keys 0 and 2 give
            // positions 0 and 3; equal keys 2 and 2 give positions 2 and 3, both above delegate
            // item 2.
            header.position = header.sortKey + delegatePosition++;
            this.headers.append(header.position, header);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Headers are counted only while the delegate has items.
        return hasData ? delegate.getItemCount() + headers.size() : 0;
    }

    @Override
    public long getItemId(int sectionedPosition) {
        // A header's id counts down from Integer.MAX_VALUE by its index, so the first header gets
        // MAX_VALUE and the second MAX_VALUE - 1.
        return isHeaderPosition(sectionedPosition)
                ? Integer.MAX_VALUE - headers.indexOfKey(sectionedPosition)
                : delegate.getItemId(toDelegatePosition(sectionedPosition));
    }

    @Override
    public int getItemViewType(int sectionedPosition) {
        // The +1 keeps type 0 free for headers; onCreateViewHolder subtracts it again before
        // asking the delegate.
        return isHeaderPosition(sectionedPosition)
                ? 0
                : delegate.getItemViewType(toDelegatePosition(sectionedPosition)) + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int sectionedPosition) {
        if (isHeaderPosition(sectionedPosition)) {
            // Header positions report view type 0, which onCreateViewHolder always turns into a
            // HeaderViewHolder, so this cast holds.
            HeaderViewHolder sectionViewHolder = (HeaderViewHolder) holder;
            sectionViewHolder.titleView.setText(headers.get(sectionedPosition).title);
            // The header's title must be non-null here, since toString is called on it.
            setHeaderIcon(headers.get(sectionedPosition).title.toString(), sectionViewHolder.titleView);
        } else {
            delegate.onBindViewHolder(holder, toDelegatePosition(sectionedPosition));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {

            // attachToRoot is false because the RecyclerView adds the view to its parent itself.
            View view = LayoutInflater.from(context).inflate(this.headerLayout, parent, false);
            return new HeaderViewHolder(view, this.headerTextId);

        } else {
            return delegate.onCreateViewHolder(parent, viewType - 1);
        }
    }
}
