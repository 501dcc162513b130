/*
 * Shows search results with a name, a type name, an area with its district, and a picture. Picasso
 * loads the picture from URLs.urlImageDirectory joined with the item's image name, but only when
 * the item has an image and the device is online. A tap, also only when online, opens
 * SearchListDetailsActivity with the content id and the area text; offline taps show a toast.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Activity.SearchListDetailsActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Model.ModelItem;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.URLs;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored as given; a null list yields zero rows.
     */
    private ArrayList<ModelItem> dataList;

    public SearchListAdapter(ArrayList<ModelItem> dataList, Context context) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvName.setText(dataList.get(position).getContentName());
        holder.tvSpeciality.setText(dataList.get(position).getTypeName());
        // Area and district are joined with a comma and a space; a null part shows as the text
        // "null".
        holder.tvArea.setText(dataList.get(position).getAreaName() + ", " +
                dataList.get(position).getDistrictName());

        // The connection is checked on each bind, so rows bound offline keep the no-preview image
        // until they are bound again.
        if (dataList.get(position).getContentImage() != null && InternetCheck.isConnected(mContext)) {
            // The placeholder shows while loading, and fit() scales the download to the
            // ImageView's measured size.
            Picasso.with(mContext).load(URLs.urlImageDirectory + dataList.get(position).getContentImage())
                    .placeholder(R.drawable.image_loading).fit().into(holder.ivArrayListImage);
        } else {
            // A recycled row's pending load is cancelled and both branches set an image, so the
            // row never shows the previous item's picture.
            Picasso.with(mContext).cancelRequest(holder.ivArrayListImage);
            holder.ivArrayListImage.setImageResource(R.drawable.image_no_preview);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivArrayListImage;
        TextView tvName, tvSpeciality, tvArea;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);

            ivArrayListImage = itemView.findViewById(R.id.ivListImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvSpeciality = itemView.findViewById(R.id.tvSpeciality);
            tvArea = itemView.findViewById(R.id.tvArea);
        }

        @Override
        public void onClick(View v) {

            if(InternetCheck.isConnected(mContext)){
                Intent detailsActivity = new Intent(mContext, SearchListDetailsActivity.class);
                detailsActivity.putExtra("content_id", dataList.get(getAdapterPosition()).getContentId());
                // The address is built the same way as the row text, so the details screen gets
                // what the row showed.
                detailsActivity.putExtra("content_address",dataList.get(getAdapterPosition()).getAreaName() + ", " +  dataList.get(getAdapterPosition()).getDistrictName());
                // NEW_TASK lets startActivity work when mContext is not an Activity.
                detailsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.d("id007", "Id: " + dataList.get(getAdapterPosition()).getContentId());
                mContext.startActivity(detailsActivity);
            }else {
                // Offline taps only show a toast and start nothing.
                Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
