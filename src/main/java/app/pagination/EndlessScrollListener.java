/*
 * Scroll listener that calls loadMoreCallback when a downward scroll brings the end of a
 * RecyclerView close to the screen. The loading flag gates requests: it is set as soon as a
 * request is scheduled and cleared only once the item count grows past previousTotal, so each
 * growth allows one request. reset restores the starting state for a fresh list.
 */
package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.PreferenceProperty;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleItemCount;
    public int totalItemCount;
    public int previousTotal;
    public boolean loading;
    public LinearLayoutManager layoutManager;
    // Cleared (set to null) by a screen whose view is gone, so a delayed load no longer reaches it.
    public Function0<Unit> loadMoreCallback;

    public EndlessScrollListener(
            LinearLayoutManager layoutManager,
            Function0<Unit> loadMoreCallback
    ) {
        this.layoutManager = layoutManager;
        this.loadMoreCallback = loadMoreCallback;
        this.loading = true;
    }

    // сбрасывает состояние листенера
    public void reset() {
        loading = true;
        previousTotal = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (layoutManager == null) {
            return;
        }
        if (dy <= 0) {
            // Скроллим вверх, пока не нужно обрабатывать
            return;
        }

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Example: with previousTotal 0 and 20 items loaded, loading becomes false and
        // previousTotal becomes 21, so the next page must raise the count above 21 before loading
        // is cleared again.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount + 1;
        }

        // Fires when the unseen tail is at most the first visible position plus 2; with 40 items,
        // 8 on screen and the first visible item at 30, 32 <= 32 triggers a request.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 2)) {
            // отложенный вызов через 250 мс
            PreferenceProperty.postDelayedOnAttach(recyclerView, 250L, () -> {
                if (loadMoreCallback != null) loadMoreCallback.invoke();
                return Unit.INSTANCE;
            });

            loading = true;
        }
    }
}
