/*
 * Binds a list of shop services to RecyclerView rows, taking Arabic or English text from the
 * stored language, and wires each row's call, add-to-cart, read-more, read-less and order-now
 * controls. onCreateViewHolder inflates a row and builds a ViewHolder, whose constructor also sets
 * the adapter's globalReferences field. onBindViewHolder reads that field, so binding relies on a
 * holder having been created first. The add-to-cart click works on the static cart list in
 * CartServiceActivity together with the index field: contains() leaves index at the matching
 * entry, and the click uses it straight after.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.CartServiceActivity;
import com.daldetia.clean.mycleannerapp.Activities.PaymentActivity;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.bumptech.glide.Glide;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    Context context;
    List<mShopServiceModel> shopServiceModels;
    /**
     * Written only by contains(), as its loop counter. After a match it holds that entry's
     * position; after a miss it equals the list size.
     */
    int index;
    /**
     * Not set by the constructor. Each new ViewHolder assigns it, so it stays null until the first
     * holder exists.
     */
    GlobalReferences globalReferences;

    /**
     * Keeps the list by reference, and getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it must call a notify method afterwards.
     */
    public ServiceAdapter(Context context, List<mShopServiceModel> shopServiceModels) {
        this.context = context;
        this.shopServiceModels = shopServiceModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final mShopServiceModel shopServiceModel = shopServiceModels.get(position);
        // Cleared first, so a row without a car kind shows none from an earlier row.
        holder.tvTxt2.setText("");
        // Categories 1 and 6 both show the description and subsubcategory layouts, then hide the
        // description layout if the body text for the chosen language is null. Any other category
        // hides both layouts. All three branches set both visibilities, so a recycled holder never
        // keeps an old state.
        if (shopServiceModel.getShopcategoryId() == 1) {
            holder.linearLayoutBody.setVisibility(View.VISIBLE);
            holder.linearLayoutSubsubCatigory.setVisibility(View.VISIBLE);
            // Any language value other than "en" picks the Arabic fields. getLanguage() must not
            // return null, as equals is called on it.
            if (!globalReferences.getLanguage().equals("en")) {
                holder.tv_Description.setText(shopServiceModel.getBodyAr());
                if (shopServiceModel.getBodyAr() == null) {
                    holder.linearLayoutBody.setVisibility(View.GONE);
                }
            } else {
                holder.tv_Description.setText(shopServiceModel.getBodyEn());
                if (shopServiceModel.getBodyEn() == null) {
                    holder.linearLayoutBody.setVisibility(View.GONE);
                }
            }
            if (!globalReferences.getLanguage().equals("en")) {
                // getSubsubcategory() must be non-null for these categories and for every row's
                // title below, since its names are read without a check.
                holder.tvTxt1.setText(shopServiceModel.getSubsubcategory().getNameAr());
                // carkind is optional. When it is null, tvTxt2 stays empty.
                if (shopServiceModel.getCarkind() != null) {
                    holder.tvTxt2.setText(shopServiceModel.getCarkind().getNameAr());
                }
            } else {
                holder.tvTxt1.setText(shopServiceModel.getSubsubcategory().getNameEn());
                if (shopServiceModel.getCarkind() != null) {
                    holder.tvTxt2.setText(shopServiceModel.getCarkind().getNameEn());
                }
            }
        } else if (shopServiceModel.getShopcategoryId() == 6) {
            holder.linearLayoutBody.setVisibility(View.VISIBLE);
            holder.linearLayoutSubsubCatigory.setVisibility(View.VISIBLE);
            if (!globalReferences.getLanguage().equals("en")) {
                holder.tv_Description.setText(shopServiceModel.getBodyAr());
                if (shopServiceModel.getBodyAr() == null) {
                    holder.linearLayoutBody.setVisibility(View.GONE);

                }
                holder.tvTxt1.setText(shopServiceModel.getSubsubcategory().getNameAr());
                if (shopServiceModel.getCarkind() != null) {
                    holder.tvTxt2.setText(shopServiceModel.getCarkind().getNameAr());
                }
            } else {
                holder.tv_Description.setText(shopServiceModel.getBodyEn());
                if (shopServiceModel.getBodyEn() == null) {
                    holder.linearLayoutBody.setVisibility(View.GONE);
                }
                holder.tvTxt1.setText(shopServiceModel.getSubsubcategory().getNameEn());
                if (shopServiceModel.getCarkind() != null) {
                    holder.tvTxt2.setText(shopServiceModel.getCarkind().getNameEn());
                }
            }

        } else {
            holder.linearLayoutBody.setVisibility(View.GONE);
            holder.linearLayoutSubsubCatigory.setVisibility(View.GONE);
        }


        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. A
        // null phone gives the URI "tel:null".
        holder.imageButtonCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri number = Uri.parse("tel:" + shopServiceModel.getPhone());
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                context.startActivity(callIntent);

            }
        });

        // The title joins the subcategory and subsubcategory names with a slash, e.g. "A/B". The
        // English price gets "RS" with no space, so 50 shows "50RS"; the Arabic suffix has spaces
        // around it.
        if (!globalReferences.getLanguage().equals("en")) {
            holder.titleTv.setText(shopServiceModel.getSubcategory().getNameAr() + "/" + shopServiceModel.getSubsubcategory().getNameAr());
            holder.priceTv.setText(shopServiceModel.getPrice() + " ريال ");
        } else {
            holder.priceTv.setText(shopServiceModel.getPrice() + "RS");
            holder.titleTv.setText(shopServiceModel.getSubcategory().getNameEn() + "/" + shopServiceModel.getSubsubcategory().getNameEn());
        }
        // Each bind resets the model's count to 1. That is the value the add-to-cart click copies
        // onto a cart entry with the same id.
        shopServiceModel.setProductCount(1);

        // The URL is the base path in Urls plus the subcategory's image name, and Glide loads it
        // into productIv.
        Glide.with(context).load(Urls.SubCateegory_imagesPath + shopServiceModel.getSubcategory().getImage()).into(holder.productIv);

        holder.addToCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // contains() scans the static cart by id and, on a hit, leaves index at that
                // entry. The else branch reads index, so no other contains() call may come between
                // them. A new item is added as this same model object, so later changes to it,
                // such as the count reset on the next bind, also show in the cart.
                if (!contains(CartServiceActivity.mShopServiceModelsList, shopServiceModel.getId())) {
                    Log.e("YYY1", shopServiceModel.getNameEn() + "cx");
                    CartServiceActivity.mShopServiceModelsList.add(shopServiceModel);
                } else {
                    Log.e("xxxx", "add");
                    CartServiceActivity.mShopServiceModelsList.get(index).setProductCount(shopServiceModel.getProductCount());
                }
                // The snackbar appears on either branch, and its action opens CartServiceActivity
                // from the adapter's context.
                Snackbar.make(v, "تمت الاضافه بنجاح", Snackbar.LENGTH_LONG).setAction("الى سله الشراء", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CartServiceActivity.class);
                        context.startActivity(intent);
                    }
                }).show();


            }
        });

        holder.txtSale.setText(shopServiceModel.getCoupon() + "");
        holder.txtSaleTime.setText(shopServiceModel.getDate() + "");


        // A null coupon shows as "null", and that case hides both sale layouts; any other coupon
        // shows them, as a recycled holder may still carry GONE.
        if (holder.txtSale.getText().equals("null")) {
            holder.layoutsale.setVisibility(View.GONE);
            holder.layoutSaleTime.setVisibility(View.GONE);
        } else {
            holder.layoutsale.setVisibility(View.VISIBLE);
            holder.layoutSaleTime.setVisibility(View.VISIBLE);
        }
        // Each bind starts collapsed, as a recycled holder may still be expanded.
        holder.tv_readMore.setVisibility(View.VISIBLE);
        holder.tv_readless.setVisibility(View.GONE);
        holder.tv_Description.setMinLines(1);
        holder.tv_Description.setMaxLines(1);
        holder.tv_readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_Description.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.tv_readMore.setVisibility(View.GONE);
                holder.tv_readless.setVisibility(View.VISIBLE);
                // Expanded, the description shows between three and six lines. The read-less
                // handler returns it to one line and swaps the two links back.
                holder.tv_Description.setMinLines(3);
                holder.tv_Description.setMaxLines(6);
            }
        });
        holder.tv_readless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_Description.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.tv_readMore.setVisibility(View.VISIBLE);
                holder.tv_readless.setVisibility(View.GONE);
                holder.tv_Description.setMinLines(1);
                holder.tv_Description.setMaxLines(1);
            }
        });
        holder.ordernowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user reaches PaymentActivity, with the extra "type" set to
                // "serviceShop" and "model" set to this row's model. Anyone else gets a toast.
                if (globalReferences.getLoginStatus()) {
                    Intent intentPay = new Intent(context, PaymentActivity.class);
                    intentPay.putExtra("type", "serviceShop");
                    intentPay.putExtra("model", shopServiceModel);
                    context.startActivity(intentPay);
                } else {
                    Toast.makeText(context, "يجب عليك التسجيل اولا", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return shopServiceModels.size();
    }

    // When a match is found, index is left at its position in the list
    boolean contains(List<mShopServiceModel> mShopServiceModels, int id) {

        // Linear scan comparing ids only, so two models with the same id count as one. A miss
        // leaves index at the list size, e.g. 3 for a three-item cart. An empty cart returns false
        // at once with index 0.
        for (index = 0; index < mShopServiceModels.size(); index++) {
            if (mShopServiceModels.get(index).getId() == id) {
                Log.i("positionsssss", String.valueOf(index));

                Log.i("connnnnn", "yes");

                return true;
            }
        }


        return false;

    }

    /**
     * Non-static inner class, so its constructor can read the adapter's context and write the
     * adapter's globalReferences field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productIv)
        ImageView productIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.addToCartIv)
        ImageView addToCartIv;
        @BindView(R.id.ordernowTv)
        TextView ordernowTv;

        int lastSelectedPosition = -1;

        View view;

        TextView tv_Description, tvTxt1, tvTxt2;
        ImageButton imageButtonCall;
        TextView tv_readMore, tv_readless, txtSale, txtSaleTime;
        LinearLayout linearLayoutSubsubCatigory, linearLayoutBody;
        LinearLayout layoutsale, layoutSaleTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through ServiceAdapter$ViewHolder_ViewBinding; the
            // other views are found by id below.
            ButterKnife.bind(this, itemView);
            view = itemView;
            imageButtonCall = itemView.findViewById(R.id.img_btn_call_id);
            tv_readMore = itemView.findViewById(R.id.id_tv_readmore);
            tv_readless = itemView.findViewById(R.id.id_tv_readless);
            tv_Description = itemView.findViewById(R.id.id_tvDescription);
            // Overwrites the adapter-wide field each time a holder is built, so all rows use
            // whichever instance was made last.
            globalReferences = new GlobalReferences(context);
            tvTxt1 = itemView.findViewById(R.id.tv_txt1);
            tvTxt2 = itemView.findViewById(R.id.tv_txt2);
            linearLayoutSubsubCatigory = itemView.findViewById(R.id.id_layoutsubsub);
            linearLayoutBody = itemView.findViewById(R.id.id_layoutBody);
            txtSale = itemView.findViewById(R.id.txtSale);
            txtSaleTime = itemView.findViewById(R.id.txtSaleTime);
            layoutsale = itemView.findViewById(R.id.laySale);
            layoutSaleTime = itemView.findViewById(R.id.laySaleTime);

        }


    }
}
