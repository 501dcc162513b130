/*
 * Lists health guidelines with an image, a title and a topic line, and opens BlogDetailsActivity
 * with the tapped guideline. onCreateViewHolder inflates a data-bound row, onBindViewHolder
 * fetches that row's binding back from its root view and fills it, and the holder's click handler
 * reads dataList at the adapter position. The list and the positions the RecyclerView reports must
 * therefore stay in step.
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
import com.jalsarix.health.meditor.Model.HealthGuideline;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.databinding.ListGuidelineBinding;

import java.util.ArrayList;

public class HealthGuidelineAdapter extends RecyclerView.Adapter<HealthGuidelineAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HealthGuideline> dataList;
    ListGuidelineBinding listBinding;

    public HealthGuidelineAdapter(ArrayList<HealthGuideline> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // DataBindingUtil.inflate ties the binding to the root view, which is what getBinding in
        // onBindViewHolder relies on.
        listBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_guideline, viewGroup, false);
        return new ViewHolder(listBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // bind to the views of the holder being bound, not the last inflated one
        ListGuidelineBinding itemBinding = DataBindingUtil.getBinding(viewHolder.itemView);

        // The picture value is a file name under the guideline image folder, cropped to fill the
        // view.
        Glide.with(context).load("https://uploads.example/meditor_appuploads/health_guideline_images/" + dataList.get(i).getPicture())
                .centerCrop()
                .placeholder(R.drawable.image_loading)
                .into(itemBinding.image);

        itemBinding.tvTitle.setText(dataList.get(i).getTitle());
        // Two lines are set on every bind, so a recycled row keeps the same limit.
        itemBinding.tvTopic.setMaxLines(2);
        // fromHtml decodes the type name's markup, and joining it to the prefix keeps only its
        // plain text.
        itemBinding.tvTopic.setText("Topic: " + Html.fromHtml(dataList.get(i).getTypeName()));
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

            /**
             * to pass this model, it must implement Serializable
             * to do so all of its nested classes also need to implement serializable
             * */
            Intent intent = new Intent(context, BlogDetailsActivity.class);
            intent.putExtra("obj", dataList.get(getAdapterPosition()));
            // This flag tells the shared detail screen that the object is a guideline rather than
            // a blog or family-care item.
            intent.putExtra("guideline", true);
            context.startActivity(intent);
        }
    }

}
