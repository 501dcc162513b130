/*
 * Lists fitness tips with a title, an author line and a picture, and opens a tip's details only
 * while the device is online. The adapter binds each row from dataList by position, and the
 * holder's click handler reads the same list through getAdapterPosition. Nothing is passed to the
 * detail screen but the tip id; the detail screen loads the rest itself, which is why a connection
 * is checked first.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.R;

import java.util.ArrayList;

public class FitnessTipsListAdapter extends RecyclerView.Adapter<FitnessTipsListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * A null list is allowed and shows as empty, because getItemCount returns 0 in that case.
     */
    private ArrayList<ModelBlog> dataList;

    public FitnessTipsListAdapter(ArrayList<ModelBlog> dataList, Context mContext) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_tips_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(dataList.get(position).getTitle());

        // Tips without a doctor name are credited to the admin, so the subtitle always gets a
        // value.
        if (dataList.get(position).getDoctorName() != null) {
            holder.tvSubtitle.setText("Posted by: " + dataList.get(position).getDoctorName());
        } else {
            holder.tvSubtitle.setText("Posted by: Admin");
        }

        // fit() scales the image to the ImageView's measured size, and the placeholder shows while
        // the file named by getPicture is fetched.
        Picasso.with(mContext).load("https://uploads.example/meditor_appuploads/fitness_tips/"
                + dataList.get(position).getPicture())
                .placeholder(R.drawable.image_loading)
                .fit()
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImage;
        TextView tvTitle, tvSubtitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the whole row is clickable; the child views are looked up once here and reused
            // for every bind.
            itemView.setOnClickListener(this);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
            ivImage = itemView.findViewById(R.id.ivImage);
        }

        @Override
        public void onClick(View view) {

            // When offline, a short toast is shown instead of opening a screen that could not load
            // the tip.
            if(InternetCheck.isConnected(mContext)) {
                Intent intent = new Intent(mContext, BlogDetailsActivity.class);
                intent.putExtra("tipsId", dataList.get(getAdapterPosition()).getId());
                // BlogDetailsActivity fetches a tip by "blogId"; "tipsId" only selects tip mode.
                intent.putExtra("blogId", dataList.get(getAdapterPosition()).getId());
                mContext.startActivity(intent);
            }else {
                Toast.makeText(mContext, "Internet is required to view details!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
