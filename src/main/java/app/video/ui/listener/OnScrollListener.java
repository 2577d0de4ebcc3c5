package app.video.ui.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless-scroll helper. Page 1 is loaded by the screen itself; when the user scrolls within
 * visibleThreshold rows of the end, onLoadMore is called with the next page number (2, 3, ...),
 * once for each list size.
 */
public abstract class OnScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;
    public int visibleThreshold = 5;
    public int currentPage = 1;
    /**
     * Item count when the last page was asked for. No new page is asked for until the list grows
     * past it.
     */
    public int previousTotal = 0;

    public OnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        // The position is -1 when nothing is visible.
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // The size check allows one call per list size: until the asked-for page arrives, more
        // scrolling does nothing. With 20 items and a threshold of 5, reaching position 15 asks
        // for page 2.
        if (totalItemCount > previousTotal && lastVisibleItem >= totalItemCount - visibleThreshold) {
            previousTotal = totalItemCount;
            // Incremented before the call, so onLoadMore gets the page after the last one asked
            // for.
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);
}
