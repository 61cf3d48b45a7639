/* Stand-in for Matisse's MatisseFragment (com.zhihu.matisse fork, not served): lists the device's media store
 * (pictures and/or videos, as SelectionSpec asks), lets the user pick up to maxSelectable items and hands the
 * picked content uris and paths back to the hosting activity as its result. */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.databinding.FragmentMatisseBinding;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.adapter.MatisseSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatisseFragment extends Fragment {
    private static final int SPAN = 4;

    private FragmentMatisseBinding binding;
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private MatisseSelectAdapter selectAdapter;
    private final GridAdapter gridAdapter = new GridAdapter();

    public void setAlbumTextView(TextView textView, boolean showArrow) {
        textView.setText("全部");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMatisseBinding.inflate(inflater, container, false);
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN));
        grid.setAdapter(gridAdapter);
        binding.container.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectAdapter = new MatisseSelectAdapter(inflater.getContext(), selected);
        selectAdapter.setOnChildClickListener((position, item) -> toggle(item));
        binding.rvSelectVideo.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvSelectVideo.setAdapter(selectAdapter);
        binding.buttonApply.setOnClickListener(v -> apply());
        load();
        return binding.getRoot();
    }

    private void load() {
        items.clear();
        SelectionSpec spec = SelectionSpec.getInstance();
        if (!spec.onlyShowVideos()) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, spec);
        if (!spec.onlyShowImages()) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, spec);
        gridAdapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        refresh();
    }

    private void query(Uri uri, boolean video, SelectionSpec spec) {
        try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Item item = Item.valueOf(cursor, video);
                for (MimeType type : spec.mimeTypeSet) {
                    if (type.mMimeTypeName.equals(item.mimeType)) {
                        items.add(item);
                        break;
                    }
                }
            }
        }
    }

    private void toggle(Item item) {
        int max = SelectionSpec.getInstance().maxSelectable;
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (max <= 1) {
            selected.clear();
            selected.add(item);
        } else if (selected.size() < max) {
            selected.add(item);
        }
        refresh();
    }

    private void refresh() {
        selectAdapter.replaceData(selected);
        gridAdapter.notifyDataSetChanged();
        binding.buttonApply.setEnabled(selected.size() >= Math.max(1, SelectionSpec.getInstance().minSelectable));
        binding.buttonApply.setText(selected.isEmpty() ? "使用" : "使用(" + selected.size() + ")");
    }

    private void apply() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.getContentUri());
            paths.add(item.path);
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN : 240;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            ImageView view = (ImageView) holder.itemView;
            // A fixed 240 is passed and thumbnailScale goes unread, unlike Matisse, whose grid
            // scales each thumbnail from the cell width by that factor.
            SelectionSpec.getInstance().imageEngine.loadThumbnail(view.getContext(), 240, view, item.getContentUri());
            view.setAlpha(selected.contains(item) ? 0.5f : 1f);
            view.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
