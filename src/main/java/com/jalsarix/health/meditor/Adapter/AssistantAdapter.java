/*
 * Renders a chat conversation between the user and an assistant, one Conversation per row. Each
 * row layout holds both a user bubble and an assistant bubble. Binding shows one bubble and hides
 * the other depending on whether the sender is "user", then fills the visible bubble with the
 * message parsed as HTML. A NullPointerException during that step produces a short toast instead
 * of breaking the list.
 */
package com.jalsarix.health.meditor.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Model.Conversation;
import com.jalsarix.health.meditor.R;

import java.util.ArrayList;

public class AssistantAdapter extends RecyclerView.Adapter<AssistantAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Conversation> dataList;
    private String mType;

    public AssistantAdapter(ArrayList<Conversation> dataList, Context mContext) {
        this.mContext = mContext;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_layout, viewGroup, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        // Any sender other than exactly "user" is shown as the assistant; a null sender throws
        // here, outside the try blocks.
        if (dataList.get(i).getSender().equals("user")) {
            // Both visibilities are set on every bind because rows are recycled, and a row last
            // used for the other sender would otherwise show both bubbles.
            holder.userLayout.setVisibility(View.VISIBLE);
            holder.aiLayout.setVisibility(View.GONE);
            holder.messageAI.setGravity(Gravity.END);
            try {
                // Html.fromHtml turns markup such as <b>hi</b> into styled text, and the catch
                // turns a NullPointerException from this step into a toast.
                holder.messageUser.setText(Html.fromHtml(dataList.get(i).getMessage()));
            } catch (NullPointerException e) {
                Toast.makeText(mContext, "Unable to get data", Toast.LENGTH_SHORT).show();
            }

        } else {
            holder.aiLayout.setVisibility(View.VISIBLE);
            holder.userLayout.setVisibility(View.GONE);
            try {
                holder.messageAI.setText(Html.fromHtml(dataList.get(i).getMessage()));
            } catch (NullPointerException e) {
                Toast.makeText(mContext, "Unable to get data", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView messageAI, messageUser;
        LinearLayout aiLayout, userLayout;
        ImageView pfUser, pfAndroid;

        ViewHolder(final View itemView) {
            super(itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this::onClick);

            messageAI = itemView.findViewById(R.id.messageAi);
            messageUser = itemView.findViewById(R.id.messageUser);
            pfUser = itemView.findViewById(R.id.pfUser);
            aiLayout = itemView.findViewById(R.id.aiLayout);
            userLayout = itemView.findViewById(R.id.userLayout);

        }

        @Override
        public void onClick(View v) {

        }
    }

}
