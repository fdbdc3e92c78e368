/*
 * Binds a list of Chapters to RecyclerView rows: each row is inflated from chapter_layout once,
 * and on every bind only its title TextView gets the title of the item at that position. The list
 * is held by reference, so changes the caller makes later show only after the RecyclerView is
 * notified of them.
 */
package com.brilador.crenotes.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilador.crenotes.Models.Chapters;
import com.brilador.crenotes.R;

import java.util.ArrayList;

/**
 * Shows each topic's title in a row of its own.
 */
public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {

    Context context;
    ArrayList<Chapters> chaptersArrayList;
    String form;

    public ChaptersAdapter(Context context, ArrayList<Chapters> chaptersArrayList, String form) {
        this.context = context;
        this.chaptersArrayList = chaptersArrayList;
        this.form = form;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which adds the row itself; the parent is
        // given only so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.chapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(chaptersArrayList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return chaptersArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
