/*
 * Lists a user's babies in a RecyclerView whose last entry serves as an "add baby" button, and
 * turns taps into navigation or presenter calls. onBindViewHolder shows each baby's name and photo
 * and dims babies other than the default one with a shadow overlay. The click handler reads the
 * cached user to choose a menu. The default baby's row offers open or delete, while other rows
 * also offer "set as default", which goes to the presenter as an UpdateRequest. The context is
 * cast to HomeActivity on clicks, so it must be one.
 */
package com.talbetor.babyacademy.android.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbetor.babyacademy.R;
import com.talbetor.babyacademy.android.babyProfile.BabyProfileActivity;
import com.talbetor.babyacademy.android.base.CacheHelper;
import com.talbetor.babyacademy.android.base.Constants;
import com.talbetor.babyacademy.android.base.MyApplication;
import com.talbetor.babyacademy.android.home.HomeActivity;
import com.talbetor.babyacademy.android.home.profileFragment.ProfileFragmentPresenter;
import com.talbetor.babyacademy.android.models.reponses.AddBabyResponse;
import com.talbetor.babyacademy.android.models.reponses.RegisterResponse;
import com.talbetor.babyacademy.android.models.requests.DeleteBabyRequest;
import com.talbetor.babyacademy.android.models.requests.UpdateRequest;
import com.talbetor.babyacademy.android.profile.ProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    private ArrayList<AddBabyResponse.Baby> data = new ArrayList<>();
    private Context context;
    /**
     * The cache is built from the context in the constructor. Binding and clicks read the stored
     * user and the premium flag from it.
     */
    CacheHelper cacheHelper;
    /**
     * This starts as an empty response and is replaced from the cache only when "set as default"
     * is chosen.
     */
    RegisterResponse user;
    UpdateRequest updateRequest;
    ProfileFragmentPresenter presenter;
    DeleteBabyRequest deleteBabyRequest;

    public ProfileAdapter(ArrayList<AddBabyResponse.Baby> data, Context context, ProfileFragmentPresenter presenter) {

        this.data = data;
        this.context = context;
        this.cacheHelper = new CacheHelper(context);
        user = new RegisterResponse();
        this.presenter = presenter;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.babies_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The shadow shows only for a row that is neither the default baby nor the last entry. For
        // example, with three entries and default id 7, row 0 (id 5) gets the shadow, row 1 (id 7)
        // does not, and row 2 never does. The cached user is read again on every bind.
        if (data.get(position).getId() != (cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBabyId()) && (data.size() - 1) != position)
            holder.shadowView.setVisibility(View.VISIBLE);
        else
            holder.shadowView.setVisibility(View.GONE);

        holder.babyName.setText(data.get(position).getFirstName());

        // TextUtils.isEmpty treats null and "" alike. Without a URL, an ordinary row shows
        // placeholder_main_photo and the last row shows plus_icon; with size 3, position 2 gives 2
        // + 1 == 3, so it shows the plus icon.
        if (!TextUtils.isEmpty(data.get(position).getImageUrl())) {
            Picasso.get().load(data.get(position).getImageUrl()).into(holder.babyImage);
        } else {
            if ((position + 1) != data.size())
                holder.babyImage.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.placeholder_main_photo));
            else holder.babyImage.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.plus_icon));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is an inner class so the click handler can use the adapter's data, context, cache and
     * presenter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.baby_image)
        ImageView babyImage;
        @BindView(R.id.baby_name_text)
        TextView babyName;
        @BindView(R.id.shadow_view)
        View shadowView;


        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // pos is captured once here, and the dialog callbacks use it later, after the user
            // picks an option.
            int pos = getAdapterPosition();

            // The last item is the "add baby" entry
            if (pos == (data.size() - 1)) {
                // Adding a baby is gated on the cached premium flag. Other users get
                // HomeActivity's premium dialog, tagged with "profilePage".
                if(cacheHelper.getBool(Constants.IS_PREMIUM)) {
                    Intent intent = new Intent(context, BabyProfileActivity.class);
                    intent.putExtra("fromProfile", "yes");
                    ((HomeActivity) context).startActivity(intent);
                } else {
                    ((HomeActivity) context).getPremiumDialog("profilePage");
                }
            } else {

                // This is the same default-baby test as in binding: the row's id is compared with
                // the cached user's defaultBabyId.
                if (data.get(pos).getId() == cacheHelper.getObject(Constants.USER, RegisterResponse.class).getUser().getDefaultBabyId()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(MyApplication.getInstance().getResources().getString(R.string.choose_option));

                    String[] items = {context.getString(R.string.open_baby_profile), context.getString(R.string.delete_baby)};

                    // which is the index into items, so 0 opens the profile and 1 deletes.
                    builder.setItems(items, (di, which) -> {

                        switch (which)
                        {
                            case 0:
                                Intent intent = new Intent( context, ProfileActivity.class);
                                intent.putExtra("baby", data.get(pos));
                                ((HomeActivity) context).startActivity(intent);
                                break;

                            case 1:
                                // A size below 3 means one baby plus the add entry, for example
                                // size 2. In that case the presenter handles it as deleting the
                                // last baby instead of receiving a DeleteBabyRequest.
                                if (data.size() < 3) {
                                    // Only one baby left besides the "add baby" entry
                                    presenter.handleDeletingLastBaby();
                                } else {
                                    // The request is kept in a field, and each delete overwrites
                                    // the previous one.
                                    deleteBabyRequest = new DeleteBabyRequest(data.get(pos).getId());
                                    presenter.deleteBaby(deleteBabyRequest);
                                }
                                break;
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(MyApplication.getInstance().getResources().getString(R.string.choose_option));

                    // These three options map to cases 0, 1 and 2 below, in this order.
                    String[] items = {context.getString(R.string.open_baby_profile), context.getString(R.string.set_default), context.getString(R.string.delete_baby)};

                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            switch (which) {
                                case 0:
                                    Intent intent = new Intent( context, ProfileActivity.class);
                                    intent.putExtra("baby", data.get(pos));
                                    ((HomeActivity) context).startActivity(intent);
                                    break;

                                case 1:
                                    // The user is read again from the cache when the option is
                                    // chosen, so the request uses the stored user's current id.
                                    user = cacheHelper.getObject(Constants.USER, RegisterResponse.class);

                                    int userId = user.getUser().getId();

                                    // The user id and the chosen baby's id are both sent as
                                    // strings.
                                    updateRequest = new UpdateRequest(String.valueOf(userId), String.valueOf(data.get(pos).getId()));

                                    presenter.updateDefaultBaby(updateRequest);
                                    break;

                                case 2:

                                    // This follows the same last-baby rule as the default row:
                                    // with fewer than 3 entries, no delete request is built.
                                    if (data.size() < 3) {
                                        // Only one baby left besides the "add baby" entry
                                        presenter.handleDeletingLastBaby();
                                    } else {
                                        deleteBabyRequest = new DeleteBabyRequest(data.get(pos).getId());
                                        presenter.deleteBaby(deleteBabyRequest);
                                    }
                                    break;
                            }
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                }

            }
        }
    }

}
