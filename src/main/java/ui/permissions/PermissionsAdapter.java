/*
 * Supplies a RecyclerView with permission rows built from a generated view binding.
 * onCreateViewHolder inflates a row without attaching it to the parent and wraps its binding in a
 * PermissionViewHolder. onBindViewHolder casts the holder and hands it to bindItem, which looks up
 * the item at that position and fills in the row's icon, title, text and required marker. The list
 * starts empty and is only replaced as a whole through setItems, which then refreshes every row.
 */
package ui.permissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.prefs.PermissionsItemBinding;

import kotlin.collections.CollectionsKt;

import com.velraria.temperature.monitor.cpu.helper.PermissionModels;

public final class PermissionsAdapter extends RecyclerView.Adapter {
    private final String tag;

    /**
     * Each element is cast to PermissionModels.PermissionItem when bound, so any other type fails
     * with a ClassCastException only when its row is shown.
     */
    private List items;

    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final PermissionsItemBinding binding;
        public PermissionViewHolder(PermissionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public final void bind(PermissionModels.PermissionItem item) {

            PermissionsItemBinding itemBinding = this.binding;

            itemBinding.icon.setImageResource(item.getIcon());
            itemBinding.title.setText(item.getTitle());
            itemBinding.text.setText(item.getText());

            View required = itemBinding.required;
            // GONE, not INVISIBLE, so a hidden marker takes no space in the row's layout.
            required.setVisibility(item.isRequiredShown() ? View.VISIBLE : View.GONE);
        }
    }

    public PermissionsAdapter() {
        this.tag = PermissionsAdapter.class.getSimpleName();
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(PermissionViewHolder holder, int position) {
        holder.bind(((PermissionModels.PermissionItem) items.get(position)));
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PermissionsItemBinding binding = PermissionsItemBinding.inflate(inflater, parent, false);
        return new PermissionViewHolder(binding);
    }

    public final void setItems(List list) {
        this.items = list;
        // No per-item difference is computed, so the RecyclerView is told that the whole data set
        // changed and rebinds all visible rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((PermissionViewHolder) viewHolder, position);
    }
}
