/*
 * Lists checkup points with a name, a cover image, an address and a contact number, using one
 * data-binding layout per row. Inflation stores each new binding in a shared field, which the
 * ViewHolder constructor reads right away to attach its click listeners. Data binding instead
 * looks up each holder's own binding from its item view. Tapping the number opens the dialer, and
 * tapping the map area asks the maps app for directions to the point's latitude and longitude.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalsarix.health.meditor.Model.CheckupPoint;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.databinding.ListAgent2Binding;

import java.util.ArrayList;

public class CheckupPointAdapter extends RecyclerView.Adapter<CheckupPointAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CheckupPoint> dataList;
    /**
     * This field holds only the most recent inflation, so it refers to a given holder's views only
     * while that holder is being constructed.
     */
    ListAgent2Binding binding;
    boolean isHome;

    public CheckupPointAdapter(ArrayList<CheckupPoint> dataList, Context context, boolean isHome) {
        this.context = context;
        this.dataList = dataList;
        this.isHome = isHome;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_agent2, viewGroup, false);
        // The ViewHolder must be built immediately after the field is set, because its constructor
        // attaches listeners through that field.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // bind into this holder's own views, not the most recently inflated ones
        ListAgent2Binding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.tvName.setText(dataList.get(i).getCheckupPointName());
        // The server supplies only a file name, which is appended to a fixed image folder address,
        // and the placeholder is shown while Glide loads the image.
        String imageUrl = "https://cdn.example/appuploads/checkup_point/" + dataList.get(i).getImage();
        Glide.with(context).load(imageUrl).placeholder(R.drawable.image_loading).into(binding.coverImage);
        // Addresses arrive as HTML and are rendered as styled text.
        binding.tvAddress.setText(Html.fromHtml(dataList.get(i).getAddress()));
        binding.tvMobile.setText(dataList.get(i).getContactNumber());

    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(final View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this::onClick);
            // The listeners read the current adapter position when tapped, so a recycled row dials
            // the number of the point it now shows.
            binding.tvMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel: " + dataList.get(getAdapterPosition()).getContactNumber()));
                    context.startActivity(intent);
                }
            });

            binding.mapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strUri = String.format("http://maps.google.com/maps?daddr= %s,%s (Where the party is at)",
                            dataList.get(getAdapterPosition()).getLatitude(), dataList.get(getAdapterPosition()).getLongitude());
                    Intent intentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(strUri));
                    intentUri.setPackage("com.google.android.apps.maps");

                    context.startActivity(intentUri);

                }
            });

        }

        @Override
        public void onClick(View v) {


        }
    }

}
