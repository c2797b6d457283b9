// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a list of one row layout.
package com.bulletgames.plugin.Views.RecycleListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A vertical RecyclerView whose rows use the layout of the XML attribute app:layoutId. inject()
 * binds the caller's own list, so the caller changes that list and then tells the view which rows
 * changed.
 */
public class RecyclerListView extends RecyclerView {
    private final int layoutId;
    // The item count the adapter was last told about.
    private int count;

    public RecyclerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("layoutId", "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        layoutId = array.getResourceId(0, 0);
        array.recycle();
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context));
    }

    public interface Binder<T> {
        void bind(Holder holder, T item, int position);
    }

    public static class Holder extends ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }

        public void textSet(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }
    }

    public <T> void inject(List<T> list, Binder<T> binder) {
        count = list.size();
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                binder.bind(holder, list.get(position), position);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    public void refreshData() {
        if (getAdapter() == null) return;
        getAdapter().notifyDataSetChanged();
        count = getAdapter().getItemCount();
    }

    // The item at position was added (the list grew by one) or changed in place.
    public void refreshAt(int position) {
        int size = getAdapter().getItemCount();
        if (size == count + 1) getAdapter().notifyItemInserted(position);
        else if (size == count) getAdapter().notifyItemChanged(position);
        else getAdapter().notifyDataSetChanged();
        count = size;
    }

    // The item at position was removed from the list: the rows below rebind with their new positions.
    public void remove(int position) {
        count = getAdapter().getItemCount();
        getAdapter().notifyItemRemoved(position);
        getAdapter().notifyItemRangeChanged(position, count - position);
    }
}
