/*
 * Lists health-kit products as rows of image and name, and opens HealthKitDetailsActivity with the
 * tapped product. The click first checks that the details can be shown from a stored copy or over
 * a connection. On Lollipop and later it starts the screen with a shared-element transition that
 * animates the row's image and name into the detail layout; older versions simply start the
 * screen.
 */
package com.jalsarix.health.meditor.Adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.HealthKitDetailsActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.HealthKitModel;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

public class HealthKitAdapter extends RecyclerView.Adapter<HealthKitAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HealthKitModel> dataList;

    public HealthKitAdapter(ArrayList<HealthKitModel> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated without attaching to the parent; the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_health_kit, parent, false);
        return new HealthKitAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The image value is a file name appended to the product image folder.
        Glide.with(context).load("https://uploads.example/meditor_appuploads/product_images/" + dataList.get(position).getImage())
                .placeholder(R.drawable.image_loading)
                .into(holder.productImage);
        holder.tvProductName.setText(dataList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView productImage;
        TextView tvProductName;

        /**
         * Views are found once here and kept, so binding only sets their contents.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
            tvProductName = itemView.findViewById(R.id.productName);
            productImage = itemView.findViewById(R.id.productImage);

        }

        @Override
        public void onClick(View view) {

            // The tap goes on if Utils.isContainFile accepts the name made of the healthKits
            // prefix and the kit id, for example id 3 gives healthKits3, or if a connection
            // exists. Only when both fail is the snackbar shown.
            if (!Utils.isContainFile(context, "healthKits" + dataList.get(getAdapterPosition()).getKitId())
                    && !InternetCheck.isConnected(context)) {
                SnackbarHelper.showNoInternet(tvProductName.getRootView(), context);
                return;
            }

            /**
             * to pass this model, it must implement Serializable
             * to do so all of its nested classes also need to implement serializable
             * */
            Intent intent = new Intent(context, HealthKitDetailsActivity.class);
            intent.putExtra("obj", dataList.get(getAdapterPosition()));
            // The detail screen's views must carry these same transition names for the animation
            // to pair them with the row's image and name.
            Pair<View, String> p1 = new Pair<View, String>(productImage, "productImage");
            Pair<View, String> p2 = new Pair<View, String>(tvProductName, "productName");

            // Scene transition animations exist only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The cast requires the adapter to have been built with an Activity as its
                // context.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, p1, p2);
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }


        }
    }

}
