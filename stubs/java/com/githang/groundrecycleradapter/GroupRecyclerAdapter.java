/* Stand-in for GroupRecyclerAdapter (com.githang.groundrecycleradapter, not served): only what this app calls. */
package com.githang.groundrecycleradapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over groups: each group is shown as its group row followed by its child
 * rows (getChildCount(group) of them).
 *
 * @param <G>   group type
 * @param <GVH> holder of a group row
 * @param <CVH> holder of a child row
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private final List<G> groups;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    protected abstract int getChildCount(G group);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (groups != null) {
            for (G group : groups) {
                count += 1 + getChildCount(group);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, at[0]);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1]);
        }
    }

    /** {group index, child index (-1 for the group row)} of an adapter position. */
    private int[] locate(int position) {
        int rest = position;
        for (int g = 0; g < groups.size(); g++) {
            if (rest == 0) {
                return new int[]{g, -1};
            }
            rest--;
            int children = getChildCount(groups.get(g));
            if (rest < children) {
                return new int[]{g, rest};
            }
            rest -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
