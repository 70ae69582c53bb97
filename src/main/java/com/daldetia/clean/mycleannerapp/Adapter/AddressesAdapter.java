/*
 * Lists saved addresses in a RecyclerView, one addresses_row per MyAddress, showing the user name,
 * the address text and edit and delete icons. The bind code reads the user name, the language and
 * the API token through globalPrefrencies, and only the (Context, List) constructor creates it.
 * Tapping delete sends a server request and drops the row when the reply's status is a success.
 * Tapping edit opens EditAddressActivity with the address fields as extras, started from context2.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.EditAddressActivity;
import com.daldetia.clean.mycleannerapp.Models.BaseResponse;
import com.daldetia.clean.mycleannerapp.Models.MyAddress;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {
    /**
     * Set only by the AppCompatActivity constructor. Binding and the edit intent use context2
     * instead.
     */
    AppCompatActivity context;
    /**
     * The (Context, List) constructor keeps the caller's list object itself, so a delete also
     * removes the item from the caller's list.
     */
    List<MyAddress> addressModels=new ArrayList<>();
    Context context2;

    GlobalReferences globalPrefrencies;

    /**
     * This constructor sets context2 and globalPrefrencies, which onBindViewHolder and both click
     * listeners rely on.
     */
    public AddressesAdapter(Context context, List<MyAddress> addressModels) {
        this.context2 = context;
        this.addressModels = addressModels;

        globalPrefrencies=new GlobalReferences(context2);
    }

    /**
     * Starts from an empty list of its own and keeps only the activity.
     */
    public AddressesAdapter(AppCompatActivity context) {
        this.context = context;
        addressModels = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public AddressesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.addresses_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressesAdapter.ViewHolder holder, final int position) {
        MyAddress addressModel=addressModels.get(position);
        holder.nameTv.setText(globalPrefrencies.getUserName());

        // Only the exact value "en" selects English. Any other language value shows the Arabic
        // address.
        if (!globalPrefrencies.getLanguage().equals("en")){


        holder.addressTv.setText(addressModel.getAddressAr());

        }else {
            holder.addressTv.setText(addressModel.getAddressEn());
        }
        holder.delteIv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is Urls.ENDPOINT + "addressDelete/" + the id, so id 7 ends in
                // "addressDelete/7". The token goes in as "Bearer " + token. enqueue runs the call
                // in the background, and on Android Retrofit delivers the callback on the main
                // thread, where the list is changed.
                RetroWeb.getClient().create(ServiceApi.class).onDeletAddress(Urls.ENDPOINT+"addressDelete/"+addressModel.getId(),"Bearer "+globalPrefrencies.getUserApiToken()).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                          // String.matches tests the whole status against a regex, so only a
                          // non-null body whose status is exactly "success" removes the item;
                          // "Success" keeps it. The list is redrawn in every response case.
                          if (response.body() != null && response.body().getStatus().matches("success")){
                              // Removes the model captured at bind time rather than an index, so
                              // rows that shifted since binding do not cause the wrong item to go.
                              addressModels.remove(addressModel);
                          }
                          notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                    }
                });


            }
        });
        holder.editIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry both the Arabic and the English fields: "address", "street" and
                // "guide_place" hold the Arabic text, and the keys ending in "_en" hold the
                // English text.
                Intent intent = new Intent(context2, EditAddressActivity.class);
                intent.putExtra("addressId", addressModel.getId());
                if (!globalPrefrencies.getLanguage().equals("en")){

                    intent.putExtra("address", addressModel.getAddressAr());
                    intent.putExtra("street", addressModel.getStreetAr());
                    intent.putExtra("guide_place", addressModel.getGuidePlaceAr());
                    intent.putExtra("address_en", addressModel.getAddressEn());
                    intent.putExtra("street_en", addressModel.getStreetEn());
                    intent.putExtra("guide_place_en", addressModel.getGuidePlaceEn());

                }else {
                    intent.putExtra("address", addressModel.getAddressAr());
                    intent.putExtra("street", addressModel.getStreetAr());
                    intent.putExtra("guide_place", addressModel.getGuidePlaceAr());
                    intent.putExtra("address_en", addressModel.getAddressEn());
                    intent.putExtra("street_en", addressModel.getStreetEn());
                    intent.putExtra("guide_place_en", addressModel.getGuidePlaceEn());

                }
                // home_num and country_id go in after the language branch, next to addressId, so
                // the editing screen receives the whole record.
                intent.putExtra("home_num", addressModel.getHomeNum());
                intent.putExtra("country_id", addressModel.getCountryId());
                context2.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.nameTv)TextView nameTv;
    @BindView(R.id.addressTv)TextView addressTv;
        @BindView(R.id.editIv)ImageView editIv;
        @BindView(R.id.delteIv)ImageView delteIv;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.view=itemView;
        }
    }
}
