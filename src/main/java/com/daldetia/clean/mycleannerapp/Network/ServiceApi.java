/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, each method returning a Call that
 * the caller must execute or enqueue itself, and each Call object can run only once. Methods with
 * a fixed path resolve it against the base URL the Retrofit instance was built with, while @Url
 * methods take the address from the caller, who must build it including any ids. Form-encoded
 * POSTs send each @Field as a key=value pair in the body, and endpoints needing the user's session
 * take the Authorization header as an explicit argument on every call.
 */
package com.daldetia.clean.mycleannerapp.Network;

import com.daldetia.clean.mycleannerapp.Models.AddingAddressResponse;
import com.daldetia.clean.mycleannerapp.Models.AddressesResponse;
import com.daldetia.clean.mycleannerapp.Models.BaseResponse;
import com.daldetia.clean.mycleannerapp.Models.CategoryModel;
import com.daldetia.clean.mycleannerapp.Models.CategoryResponse;
import com.daldetia.clean.mycleannerapp.Models.EditeProfileResponse;
import com.daldetia.clean.mycleannerapp.Models.LoginResponseModel;
import com.daldetia.clean.mycleannerapp.Models.MyBank;
import com.daldetia.clean.mycleannerapp.Models.MyCities;
import com.daldetia.clean.mycleannerapp.Models.MyFavourites;
import com.daldetia.clean.mycleannerapp.Models.MyRate;
import com.daldetia.clean.mycleannerapp.Models.NewCarKindCategoryModel;
import com.daldetia.clean.mycleannerapp.Models.NewSUBsubModel;
import com.daldetia.clean.mycleannerapp.Models.NewSubCategoryModel;
import com.daldetia.clean.mycleannerapp.Models.NotificationModel;
import com.daldetia.clean.mycleannerapp.Models.NotificationOrderModel;
import com.daldetia.clean.mycleannerapp.Models.OrdersResponse;
import com.daldetia.clean.mycleannerapp.Models.PaymentResponse;
import com.daldetia.clean.mycleannerapp.Models.PostStoreCommentResponse;
import com.daldetia.clean.mycleannerapp.Models.ProductCommentResponse;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Models.ShopsModel;
import com.daldetia.clean.mycleannerapp.Models.Slider;
import com.daldetia.clean.mycleannerapp.Models.StatusPay;
import com.daldetia.clean.mycleannerapp.Models.StoreCommentResponse;
import com.daldetia.clean.mycleannerapp.Models.StoreModel;
import com.daldetia.clean.mycleannerapp.Models.SubcategoryModel;
import com.daldetia.clean.mycleannerapp.Models.TextShopCatigory;
import com.daldetia.clean.mycleannerapp.Models.UserSignUp;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;

import java.sql.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ServiceApi {
//countries


    @GET("countries")
    Call<MyCities> getCities();

    /**
     * Credentials travel as form fields in the request body, not the query string, and this call
     * takes no Authorization header.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponseModel> onLogin(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("register")
    Call<UserSignUp> onRegester(@Field("email") String email, @Field("phone") String phone
            , @Field("name_ar") String name_ar, @Field("name_en") String name_en
            , @Field("password") String password, @Field("password_confirmation") String re_password);

    @GET("sliders")
    Call<List<Slider>> getSliders();

    /**
     * Unlike the listing calls around it, this one needs the Authorization header; Retrofit omits
     * a header whose value is null.
     */
    @GET("categories")
    Call<List<CategoryResponse>> getCategories(@Header("Authorization") String authorization);

    /**
     * These parameterless GETs send no header and no filter, so each returns whatever list the
     * server gives for its fixed path.
     */
    @GET("subcategories")
    Call<List<SubcategoryModel>> getSubCategories();

    @GET("proshops")
    Call<List<StoreModel>> onGetProductShop();

    @GET("shops")
    Call<List<StoreModel>> onGetShop();

    @GET("shopcategory")
    Call<List<CategoryModel>> onGetShopCategories();

    /**
     * Expects a single TextShopCatigory object rather than a list, and needs the Authorization
     * header.
     */
    @GET("shopcato")
    Call<TextShopCatigory> onGetStringToShopCatigory(@Header("Authorization") String authorization);

    @GET("subsubcategories")
    Call<List<CategoryModel>> onGetSubSubCategories();

    @GET("carkinds")
    Call<List<CategoryModel>> onGetCarkindCategories();

    @FormUrlEncoded
    @POST("profile/edit")
    Call<EditeProfileResponse> editProfile(@Field("name") String name, @Field("phone") String phone, @Field("email") String email,
                                           @Field("image") String image, @Field("date") String date, @Header("Authorization") String authorization);

    /**
     * The path is fixed, so which orders come back is decided by the Authorization header alone.
     */
    @GET("orders")
    Call<List<OrdersResponse>> getUserOrders(@Header("Authorization") String authorization);


    //store
    @GET
    Call<List<MyRate>> getStoresRate(@Url String url);

    /**
     * The whole address comes from the caller, so the store id must already be in url; a relative
     * url is resolved against the base URL, while an absolute one replaces it.
     */
    @GET
    Call<StoreCommentResponse> getStoresComments(@Url String url);

    /**
     * rate is a primitive int and is therefore always sent as its decimal text, for example 4
     * becomes rate=4, whereas a null comment is left out of the form.
     */
    @FormUrlEncoded
    @POST
    Call<PostStoreCommentResponse> postShopComment(@Url String url, @Field("comment") String comment,
                                                   @Field("rate") int rate, @Header("Authorization") String authorization);


    //products
    @GET
    Call<List<ProductCommentResponse>> getProductsComments(@Url String url);

    /**
     * Any selection of which shops to list has to be encoded into url by the caller, since the
     * method takes no other argument.
     */
    @GET
    Call<List<ShopsModel>> getShops(@Url String url);

    /**
     * Posts to the same profile/edit path as editProfile with a wider field set; it sends a single
     * address key and a password key, whereas addShop sends address_ar and address_en, and the int
     * keys country_id and shipping are always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("profile/edit")
    Call<EditeProfileResponse> editStore(@Field("name_ar") String name_ar, @Field("name_en") String name_en,
                                         @Field("about_ar") String about_ar, @Field("about_en") String about_en,
                                         @Field("all_week_ar") String all_week_ar, @Field("all_week_en") String all_week_en,
                                         @Field("friday_ar") String friday_ar, @Field("friday_en") String friday_en,
                                         @Field("country_id") int country_id, @Field("address") String address,
                                         @Field("lng") String lng, @Field("lat") String lat,
                                         @Field("image") String image, @Field("date") String date,
                                         @Field("website") String website, @Field("phone") String phone,
                                         @Field("shipping") int shipping, @Field("email") String email,
                                         @Field("password") String password,
                                         @Header("Authorization") String authorization);
    //newproduct

    @FormUrlEncoded
    @POST("newproduct")
    Call<BaseResponse> addNewProduct(@Field("name_ar") String name_ar,
                                     @Field("name_en") String name_en,
                                     @Field("body_ar") String body_ar,
                                     @Field("body_en") String body_en,
                                     @Field("price") String price,
                                     @Field("category_id") int category_id,
                                     @Field("subcategory_id") int subcategory_id,
                                     @Field("subsubcategory_id") int subsubcategory_id,
                                     @Field("carkind_id") int carkind_id,
                                     @Field("image") String image,
                                     @Field("datee") String datee,
                                     @Field("offer") int offer,
                                     @Field("coupon") String coupon,
                                     @Field("date") String date,
                                     @Header("Authorization") String authorization);

    //newshop

    @FormUrlEncoded
    @POST("newshop")
    Call<BaseResponse> addShop(@Field("name_ar") String name_ar,
                               @Field("name_en") String name_en,
                               @Field("about_ar") String about_ar,
                               @Field("about_en") String about_en,
                               @Field("all_week_ar") String all_week_ar,
                               @Field("all_week_en") String all_week_en,
                               @Field("friday_ar") String friday_ar,
                               @Field("friday_en") String friday_en,
                               @Field("country_id") int country_id,
                               @Field("address_ar") String address_ar,
                               @Field("address_en") String address_en,


                               @Field("lng") String lng,
                               @Field("lat") String lat,
                               @Field("image") String image,
                               @Field("date") String date,

                               @Field("website") String website,
                               @Field("shop_phone") String phone,
                               @Field("shopcategory_id") int shopcategory_id,
                               @Field("tlb") int tlb,
                               @Field("shipping") int shipping,
                               @Header("Authorization") String authorization);

    /**
     * With encoded = true, order_id is placed in the path exactly as given with no
     * percent-encoding, so order_id 15 yields review/15 and a slash in the value becomes an extra
     * path segment; shipping goes as text here although other calls send it as an int, and
     * Urls.STATES_REQUIST holds the same review/ prefix as an absolute address.
     */
    @FormUrlEncoded
    @POST("review/{order_id}")
    Call<StatusPay> NewSendStatus(@Path(value = "order_id", encoded = true) String order_id,
                                  @Field("shipping") String shipping,
                                  @Header("Authorization") String authorization);


    /**
     * The caller builds the full URL, so the DELETE hits whatever url holds.
     */
    @DELETE
    Call<BaseResponse> onDeletNotification(@Url String url, @Header("Authorization") String authorization);

    /**
     * Posts the id as a form field to kind and parses a JSON array; with carkindId 3 the body is
     * id=3.
     */
    @FormUrlEncoded
    @POST("kind")
    Call<List<NewCarKindCategoryModel>> sendId_toapiToGetCarkind(@Field("id") int carkindId);

    /**
     * Same shape as the kind lookup, posting id to sub and parsing a list of NewSubCategoryModel.
     */
    @FormUrlEncoded
    @POST("sub")
    Call<List<NewSubCategoryModel>> sendIdToApi(@Field("id") int id);

    /**
     * Unlike the kind and sub lookups, this GET carries the id in the path, so the caller converts
     * it to a String first, and encoded = true leaves that text unchanged.
     */
    @GET("subsub/{subId}")
    Call<List<NewSUBsubModel>> sendId_toapiToGetSubSub(@Path(value = "subId", encoded = true) String sub_id);


    //pay
    @FormUrlEncoded
    @POST("pays")
    Call<PaymentResponse> onPay(@Field("status") int status, @Field("name") String name,
                                @Field("bank_id") int bank_id, @Field("address_id") int address_id,
                                @Field("iban") String iban, @Field("products") String products,
                                @Field("image") String image, @Field("date") Date date, @Field("datee") String datee,
                                @Field("time") String time, @Field("total_price") String total_price,
                                @Header("Authorization") String authorization);

    /**
     * Loads a single object for order_id with the Authorization header; as in review/{order_id},
     * the path value is inserted unencoded.
     */
    @GET("view/{order_id}")
    Call<NotificationOrderModel> getDetails_notificationOpen(@Path(value = "order_id", encoded = true) String order_id,
                                                             @Header("Authorization") String authorization);

    /**
     * Address text is sent under separate _ar and _en keys; country_id is a primitive int, so it
     * is always sent, and 0 goes out as country_id=0.
     */
    @FormUrlEncoded
    @POST("addressSave")
    Call<AddingAddressResponse> onAddingAddress(@Field("street_ar") String street_ar,
                                                @Field("street_en") String street_en,
                                                @Field("address_ar") String address_ar,
                                                @Field("address_en") String address_en,

                                                @Field("home_num") String home_num,
                                                @Field("guide_place_ar") String guide_place_ar,
                                                @Field("guide_place_en") String guide_place_en,
                                                @Field("country_id") int country_id,

                                                @Header("Authorization") String authorization);

    /**
     * Takes no Authorization header, so anything that selects whose addresses are returned must
     * already be part of url.
     */
    @GET
    Call<AddressesResponse> getAddresses(@Url String url);

    /**
     * The address to remove is identified only by the caller-built url, and the reply is parsed as
     * the same BaseResponse used by onDeletNotification.
     */
    @DELETE
    Call<BaseResponse> onDeletAddress(@Url String url, @Header("Authorization") String authorization);


    /**
     * Sends the same keys as onAddingAddress, but to a caller-built url instead of addressSave, so
     * the url rather than any field selects which address is edited.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponse> OnEditAddress(@Url String url, @Field("street_ar") String street_ar,
                                     @Field("street_en") String street_en,
                                     @Field("address_ar") String address_ar,
                                     @Field("address_en") String address_en,

                                     @Field("home_num") String home_num,
                                     @Field("guide_place_ar") String guide_place_ar,
                                     @Field("guide_place_en") String guide_place_en,
                                     @Field("country_id") int country_id,
                                     @Header("Authorization") String authorization);


    /**
     * Needs the Authorization header, and the response body is parsed directly as a root JSON
     * array.
     */
    @GET("notifications")
    Call<List<NotificationModel>> onGetNotifications(@Header("Authorization") String authorization);

    @GET
    Call<List<ShopProducts>> getShopsProducts(@Url String url);

    /**
     * Its element type mShopServiceModel is the same one Mshop holds in its product list.
     */
    @GET
    Call<List<mShopServiceModel>> getShopsServices(@Url String url);

    @GET
    Call<StoreModel> getShopDetails(@Url String url);

    /**
     * Unauthenticated GET with no arguments, parsed as a list of MyBank.
     */
    @GET("banks")
    Call<List<MyBank>> getBanks();

    /**
     * Needs the Authorization header, and the result is parsed as a list of MyFavourites.
     */
    @GET("likes")
    Call<List<MyFavourites>> getLikes(@Header("Authorization") String authorization);


}
