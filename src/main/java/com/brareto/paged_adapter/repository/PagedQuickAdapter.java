package com.brareto.paged_adapter.repository;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class PagedQuickAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T,VH> {

    /**
     * Listener for when the current PagedList is updated.
     */
    private final AsyncPagedListDiffer.PagedListListener<T> mListener = this::onCurrentListChanged;

    final AsyncPagedListDiffer<T> mDiffer;

    public PagedQuickAdapter(int layoutResId) {
        super(layoutResId);
        // The differ is built in the constructor, so an override of genAsyncPagedListDiffer runs
        // before subclass fields are set.
        mDiffer = genAsyncPagedListDiffer();
        mDiffer.addPagedListListener(mListener);
    }


    public PagedQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        mDiffer = genAsyncPagedListDiffer();
        mDiffer.addPagedListListener(mListener);
    }

    protected AsyncPagedListDiffer<T> genAsyncPagedListDiffer() {
        return new AsyncPagedListDiffer<>(this, new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Items never match, so every new list is treated as fully replaced.
                return false;
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                // Contents never match, so items that stay in place are still reported as changed.
                return false;
            }
        });

    }

    public void submitList(PagedList<T> pagedList) {
        mDiffer.submitList(pagedList);
    }

    @Override
    public T getItem(@IntRange(from = 0) int position) {
        // Reading through the differ lets the PagedList load pages around this position.
        return mDiffer.getItem(position);
    }

    @Override
    protected int getDefItemCount() {
        // Runs only when the sizes differ. The data list is cleared first and then refilled
        // from the snapshot.
        if (mDiffer.getItemCount() != getData().size()) {
            if (!getData().isEmpty()) {
                getData().clear();
            }
            PagedList<T> pagedList = mDiffer.getCurrentList();
            if (pagedList != null) {
                List<T> list = pagedList.snapshot();
                getData().addAll(list);
            }
        }
        // The item count always comes from the differ, not from getData().
        return mDiffer.getItemCount();
    }

    /**
     * Get the current {@link PagedList} currently being displayed by the adapter.
     * <p>
     * If no list is being displayed, returns {@code null}.
     */
    @Nullable
    public PagedList<T> getCurrentList() {
        return mDiffer.getCurrentList();
    }

    /**
     * Called when the current PagedList is updated.
     * <p>
     * This may be dispatched as part of {@link #submitList(PagedList)} if a background diff isn't
     * required, or in the background once diff is complete.
     *
     * @param previousList PagedList that was previously displayed, may be null.
     * @param currentList  new PagedList being displayed, may be null.
     * @see #getCurrentList()
     * @see #submitList(androidx.paging.PagedList)
     */
    public void onCurrentListChanged(@Nullable PagedList<T> previousList, @Nullable PagedList<T> currentList) {
    }
}
