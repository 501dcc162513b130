/*
 * Shows family-care articles as a list of rows, each with a picture, a title and an HTML summary,
 * and opens BlogDetailsActivity with the tapped item. onCreateViewHolder inflates a data-bound row
 * and onBindViewHolder fills it from dataList. The holder's click handler reads the same dataList
 * through the adapter position, so the list must not change without the adapter being notified.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Model.FamilyCareModel;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.databinding.ListFamilyCareBigBinding;

import java.util.ArrayList;

public class FamilyCareSubItemAdapter extends RecyclerView.Adapter<FamilyCareSubItemAdapter.ViewHolder> {

    /**
     * Used for Glide and for starting the detail screen, so it must be a context that can start
     * activities.
     */
    private Context context;
    private ArrayList<FamilyCareModel> dataList;
    ListFamilyCareBigBinding listBinding;

    public FamilyCareSubItemAdapter(ArrayList<FamilyCareModel> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating through DataBindingUtil attaches the binding to the row's root view, which is
        // what lets onBindViewHolder look it up again.
        listBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.list_family_care_big, viewGroup, false);
        return new ViewHolder(listBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // bind to the views of the holder being bound, not the last inflated one
        ListFamilyCareBigBinding itemBinding = DataBindingUtil.getBinding(viewHolder.itemView);

        // The stored picture value is a file name appended to the upload folder; the placeholder
        // shows until loading finishes.
        Glide.with(context).load("https://uploads.example/meditor_appuploads/family_care_images/" +
                dataList.get(i).getPicture())
                .centerCrop()
                .placeholder(R.drawable.image_loading)
                .into(itemBinding.image);

        itemBinding.title.setText(dataList.get(i).getTitle());
        // fromHtml turns the stored markup into styled text, so tags in the details appear as
        // formatting rather than raw text.
        itemBinding.shortDetails.setText(Html.fromHtml(dataList.get(i).getDetails()));

    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, BlogDetailsActivity.class);
            // The whole model goes along as an extra, and the familyCare flag tells the detail
            // screen what kind of item it received.
            intent.putExtra("obj", dataList.get(getAdapterPosition()));
            intent.putExtra("familyCare", true);
            context.startActivity(intent);
        }
    }

}
