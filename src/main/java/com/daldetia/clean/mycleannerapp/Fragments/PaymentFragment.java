/*
 * Collects checkout details for an order and submits them to the server through Retrofit, either
 * as payment on receipt or as a bank transfer with an uploaded receipt image. When the view is
 * built it localizes the labels, shows the address and time held in static fields of
 * LocationFragment and DatePickerFragment, and computes the total from whichever source
 * PaymentActivity.PaymentType names. onResume reloads the banks and the user's addresses into two
 * spinners, and their selection listeners record the chosen ids. The transfer image comes back
 * through the permission and gallery callbacks into bitmap. The continue button serializes the
 * order items to JSON, checks the inputs for the current method and posts them; on success it
 * empties the source and shows PaymentCompleteFragment.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.AddressAddingActivity;
import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.CartServiceActivity;
import com.daldetia.clean.mycleannerapp.Activities.PaymentActivity;
import com.daldetia.clean.mycleannerapp.Models.AddressesResponse;
import com.daldetia.clean.mycleannerapp.Models.MyAddress;
import com.daldetia.clean.mycleannerapp.Models.MyBank;
import com.daldetia.clean.mycleannerapp.Models.PaymentResponse;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The success callbacks cast getActivity() to PaymentActivity to swap in the completion screen, so
 * this fragment must be hosted there. Several values live in static fields of this class and of
 * other screens, so they outlast one instance.
 */
public class PaymentFragment extends Fragment {
    View view;
    JSONArray jsonArray;
    /**
     * JSON text of the order items, rebuilt by allProductJsonArray at the start of each submit and
     * sent as one request field.
     */
    String jsonArrayOfCart;
    /**
     * Used both as the permission request code and as the gallery activity request code, so
     * onRequestPermissionsResult and onActivityResult each test for this one value.
     */
    int IPAN_IMAGE_REQUEST = 1;
    Button continueBtn;
    /**
     * These are static, so they are shared by every instance and outlive a single fragment.
     * paymentMethod is set to payWhenReceive with each new view, so with no radio choice the cash
     * branch runs.
     */
    public static int paymentMethod;
    /**
     * Codes sent to the server as the first onPay argument: wallet payment is 1 and payment on
     * receipt is 0.
     */
    public static int paybyWallet = 1;
    public static int payWhenReceive = 0;
    GlobalReferences globalReferences;
    /**
     * price holds the order total as text, set by fetchCartInfo. address holds the text of an
     * address, set from the address list response and from the spinner listener.
     */
    public static String price = "", address;
    /**
     * Receipt image picked from the gallery. It stays null until onActivityResult loads one, and
     * while it is null a wallet submission is refused.
     */
    Bitmap bitmap = null;
    /**
     * These hold the getId() values of the selected bank and address, read from the model lists at
     * the chosen position. Both stay 0 until a selection happens and are sent as they are.
     */
    int bank_id_frm_position = 0, address_id_frm_position = 0;;
    /**
     * Display strings for the spinners, kept index-aligned with addressClasslist and bankClasslist
     * so one spinner position picks both the label and the model.
     */
    List<String> addresslist,banklist;
    ArrayList<MyAddress> addressClasslist;
    ArrayList<MyBank> bankClasslist;
    ArrayAdapter addressAdapter,bankAdapter;
    TextView textViewDate;
    TextView textViewFinish;
    TextView textViewPayes;
    TextView textViewLocation;
    TextView textViewTimeArrive;
    RadioButton PayWhenRecieveRb;
    RadioButton walletPaymentRb;
    @BindView(R.id.uploadIv) ImageView uploadIv;
    /**
     * Section holding the transfer inputs. It is hidden by default and shown only while the wallet
     * radio button is checked.
     */
    @BindView(R.id.transferLo) LinearLayout transferLo;
    @BindView(R.id.ipanEt) EditText ipanEt;
    @BindView(R.id.nameEt)EditText nameEt;
    TextView uploadImageTv;

    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.timeTv)
    TextView timeTv;

    @BindView(R.id.bankSpinner)
    Spinner bankSpinner;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.addressSpinner)
    Spinner addressSpinner;

    /**
     * Progress dialog shown while an order request runs; each response and failure callback
     * dismisses it.
     */
    private ProgressDialog dialog;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which clears the bound views;
     * this is why the network callbacks test the spinners for null.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        view = inflater.inflate(R.layout.payment_fragment, container, false);

        // Binding must come before any use of the @BindView fields such as nameEt below, since
        // they are null until then.
        unbinder = ButterKnife.bind(this, view);
        globalReferences = new GlobalReferences(getContext());
        textViewLocation = (TextView) view.findViewById(R.id.id_location);

        PayWhenRecieveRb = (RadioButton) view.findViewById(R.id.PayWhenRecieveRb);
        walletPaymentRb = (RadioButton) view.findViewById(R.id.walletPaymentRb);
        uploadImageTv = (TextView) view.findViewById(R.id.uploadImageTv);
        textViewTimeArrive = (TextView) view.findViewById(R.id.textView30);
        continueBtn = (Button) view.findViewById(R.id.continueBtn);

        textViewDate = (TextView) view.findViewById(R.id.id_date);
        textViewFinish = (TextView) view.findViewById(R.id.id_finish);
        textViewPayes = (TextView) view.findViewById(R.id.id_pay);

        // Any language value other than "en" gets the non-English label set; only "en" gets the
        // English one.
        if (!globalReferences.getLanguage().equals("en")) {
            textViewFinish.setText("اكتمال");
            textViewPayes.setText("الدفع");
            textViewDate.setText("التاريخ");

            textViewLocation.setText("الموقع");
            nameEt.setHint("الاسم");
            PayWhenRecieveRb.setText("الدفع عند الاستلام");
            walletPaymentRb.setText("دفع بنكي");
            uploadImageTv.setText("من فضلك قم برفع صوره التحويل");
            textViewTimeArrive.setText("وقت التوصيل");
            continueBtn.setText("اكمال الطلب");
        } else {
            textViewFinish.setText("Finish");
            textViewPayes.setText("payes");
            textViewDate.setText("Date");

            textViewLocation.setText("Location");
            nameEt.setHint("Name");

            PayWhenRecieveRb.setText("Pay When Recieve");
            walletPaymentRb.setText("wallet Payment");
            uploadImageTv.setText("upload Image");
            textViewTimeArrive.setText("Arrive Time");

            continueBtn.setText("Continue");
        }

        // Read once from static fields filled by the earlier screens, so later changes to them do
        // not update these views.
        addressTv.setText(LocationFragment.address);
        timeTv.setText(DatePickerFragment.orderTime + " " + DatePickerFragment.orderDate);
        paymentMethod = payWhenReceive;
        addListenerOnButton();
        dialog = new ProgressDialog(getContext());
        // The total is computed once here, from the order source as it stands when the view is
        // created.
        fetchCartInfo();
        // Hidden to match the default cash method set above; the radio listener shows it again.
        transferLo.setVisibility(View.GONE);
        nameEt.setText(globalReferences.getUserName());
        // Keeps this fragment instance across configuration changes, so fields such as bitmap
        // survive a rotation.
        setRetainInstance(true);
        return view;

    }

    /**
     * Opens the address form. When the user returns, onResume refetches the addresses so a newly
     * added one appears in the spinner.
     */
    @OnClick(R.id.toAddAddressTv)
    public void tpAddAddress(){
        startActivity(new Intent(getContext(), AddressAddingActivity.class));
    }

    /**
     * Keeps paymentMethod and the visibility of the transfer section in step with the checked
     * radio button; any other checked id changes nothing.
     */
    public void addListenerOnButton() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.walletPaymentRb) {
                    paymentMethod = paybyWallet;
                    transferLo.setVisibility(View.VISIBLE);
                    Log.i("transferLo", "VISIBLE");
                } else if (checkedId == R.id.PayWhenRecieveRb) {
                    transferLo.setVisibility(View.GONE);
                    Log.i("transferLo", "unVisible");
                    paymentMethod = payWhenReceive;

                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping the context with Calligraphy lets that library apply custom fonts to views
        // inflated through it.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request code that returns data loads an image. A
        // cancelled pick leaves the previous bitmap in place.
        if (requestCode == IPAN_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();

            try {
                // Decodes the full image from the content URI. On IOException the stack trace is
                // printed and bitmap keeps its old value.
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), imageUri);
                uploadIv.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == IPAN_IMAGE_REQUEST) {
            // grantResults is empty when the request is interrupted, so the length is checked
            // before indexing; a denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getIpanImage();
            }
        }
    }

    public void getIpanImage() {
        // ACTION_PICK on the external images URI lets the user choose a gallery image, which comes
        // back to onActivityResult under IPAN_IMAGE_REQUEST.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), IPAN_IMAGE_REQUEST);
    }

    @OnClick(R.id.uploadImageTv)
    public void uploadIpanImage() {
        // Runtime permission checks exist only from API 23 (M). Older versions grant storage
        // access at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult, which opens the picker if
                // access was granted.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, IPAN_IMAGE_REQUEST);
            } else
                getIpanImage();
        } else
            getIpanImage();
    }
    /**
     * Chooses the total by PaymentActivity.PaymentType. matches needs the whole string to match,
     * and these literals hold no regex characters, so each test is an exact comparison. Any other
     * value falls through to the product cart.
     */
    public void fetchCartInfo() {
        if(PaymentActivity.PaymentType.matches("service")){
            // The single-item modes copy the item's price string as it is, without parsing.
            price = PaymentActivity.shopProducts.getPrice();
            Log.i("priceeS", String.valueOf(price));
        }else if(PaymentActivity.PaymentType.matches("serviceShop")){
            price = PaymentActivity.shopService.getPrice();
        }else if(PaymentActivity.PaymentType.matches("serviceCart")){
            int total = 0;
            for (int i = 0; i < CartServiceActivity.mShopServiceModelsList.size(); i++) {
                // Each price string is parsed as an int and multiplied by its count. For items
                // priced "10" ×2 and "5" ×3 the total is 20 + 15 = 35, and price becomes "35". A
                // price that is not an integer string throws NumberFormatException, and an empty
                // list gives "0".
                total = total + Integer.parseInt(CartServiceActivity.mShopServiceModelsList.get(i).getPrice()) * CartServiceActivity.mShopServiceModelsList.get(i).getProductCount();
            }
            price = String.valueOf(total);
        }else {
            // In cart mode price is the sum of price × count over the items.
            int total = 0;
            for (int i = 0; i < CartActivity.shopProductsList.size(); i++) {
                total = total + Integer.parseInt(CartActivity.shopProductsList.get(i).getPrice()) * CartActivity.shopProductsList.get(i).getProductCount();

            }
            price = String.valueOf(total);
            Log.i("priceeC", String.valueOf(price));
        }
    }

    @OnClick(R.id.continueBtn)
    public void onMakeOrder(View view) {
        // Captured at the moment of the tap; only the wallet branch sends it, as Date.toString
        // text.
        Date date= new Date();
        // Serializes the items first, so jsonArrayOfCart is current for either branch.
        allProductJsonArray();
        if (paymentMethod == paybyWallet) {
            // The wallet checks run in the order name, image, address. The first one that fails
            // shows its message, and nothing is sent.
            if (Utils.isValid(nameEt.getText().toString())) {
                if (bitmap != null) {
                    // onGetMyAddress replaces addressClasslist with the server list, and the list
                    // is empty until that response arrives, so an early tap gets the add-address
                    // message.
                    if(!addressClasslist.isEmpty()) {
                        dialog.setTitle("جارى تنفيذ طلبك ");
                        dialog.setMessage("يرجى الانتظار قد يستغرق هذا وقتا");
                        dialog.show();
                        // Sends the method code, name, bank and address ids, the ipanEt text, the
                        // items JSON, the image converted by Utils.imageToString64, the order
                        // date, the current time, the order time, the total and a bearer token.
                        // java.sql.Date.valueOf needs orderDate in yyyy-[m]m-[d]d form and throws
                        // IllegalArgumentException otherwise.
                        Call<PaymentResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                                .onPay(paymentMethod, nameEt.getText().toString(), bank_id_frm_position, address_id_frm_position, ipanEt.getText().toString(), jsonArrayOfCart ,Utils.imageToString64(bitmap), java.sql.Date.valueOf(DatePickerFragment.orderDate),String.valueOf(date), DatePickerFragment.orderTime,String.valueOf(price), "Bearer " + globalReferences.getUserApiToken());

                        call.enqueue(new Callback<PaymentResponse>() {
                            @Override
                            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                                // Dismissed first, so the dialog closes whatever the body holds.
                                dialog.dismiss();
                                if(response.body() !=null) {
                                    Log.i("payment", response.body().getStatus());
                                    // Only a status of exactly "success" completes the order. A
                                    // null body or any other status just closes the dialog and
                                    // leaves the screen as it is.
                                    if (response.body().getStatus().matches("success")) {
                                        Toast.makeText(getContext(), "تمت العملية بنجاح", Toast.LENGTH_LONG).show();
                                        // Empties the source matching PaymentType, using the same
                                        // branches as fetchCartInfo and allProductJsonArray, so
                                        // the submitted items are not offered again.
                                        if(PaymentActivity.PaymentType.matches("service")){
                                            PaymentActivity.shopProducts=null;
                                        }else if (PaymentActivity.PaymentType.matches("serviceShop")){
                                            PaymentActivity.shopService = null;
                                        }else if (PaymentActivity.PaymentType.matches("serviceCart")){
                                            CartServiceActivity.mShopServiceModelsList.clear();
                                        }else {
                                            CartActivity.shopProductsList.clear();
                                        }
                                        Toast.makeText(getContext(), "تمت الاضافة بنجاح", Toast.LENGTH_LONG).show();
                                        // loadFragment on the host PaymentActivity replaces this
                                        // screen with the completion screen.
                                        PaymentCompleteFragment completeFragment = new PaymentCompleteFragment();
                                        ((PaymentActivity) getActivity()).loadFragment(completeFragment);

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                                // A transport failure shows a retry message and keeps the order
                                // source, so the same order can be submitted again.
                                Toast.makeText(getContext(), "حدث خطا ما يرجى اعاده المحاولة", Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                            }
                        });

                    }else {
                        Toast.makeText(getContext(),"من فضلك اضف عنوان",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),"من فضلك اختر صوره التحويل",Toast.LENGTH_SHORT).show();

                }
            } else {
                nameEt.setError("من فضلك ادخل الاسم");
            }

        } else if (paymentMethod == payWhenReceive) {
            // The cash branch checks the name, then the address, and needs no image.
            if (Utils.isValid(nameEt.getText().toString())) {
                if(!addressClasslist.isEmpty()) {
                    dialog.setTitle("جارى تنفيذ طلبك ");
                    dialog.setMessage("يرجى الانتظار قد يستغرق هذا وقتا");
                    dialog.show();
                    // Same request as the wallet branch, but with empty strings for the transfer
                    // text, the image and the current time. The bank id is still sent and is 0 if
                    // no bank was selected.
                    Call<PaymentResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                            .onPay(paymentMethod, nameEt.getText().toString(), bank_id_frm_position, address_id_frm_position, "", jsonArrayOfCart ,"", java.sql.Date.valueOf(DatePickerFragment.orderDate),"", DatePickerFragment.orderTime,String.valueOf(price), "Bearer " + globalReferences.getUserApiToken());

                    call.enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                            dialog.dismiss();
                            if (response.body() != null) {
                                if (response.body().getStatus().matches("success")) {
                                    Toast.makeText(getContext(), "تمت العملية بنجاح", Toast.LENGTH_SHORT).show();
                                    if(PaymentActivity.PaymentType.matches("service")){
                                        PaymentActivity.shopProducts=null;
                                    }else if (PaymentActivity.PaymentType.matches("serviceShop")){
                                        PaymentActivity.shopService = null;
                                    }else if (PaymentActivity.PaymentType.matches("serviceCart")){
                                        CartServiceActivity.mShopServiceModelsList.clear();
                                    }else {
                                        CartActivity.shopProductsList.clear();
                                    }
                                    PaymentCompleteFragment completeFragment = new PaymentCompleteFragment();
                                    ((PaymentActivity) getActivity()).loadFragment(completeFragment);
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<PaymentResponse> call, Throwable t) {
                            // Here a transport failure is only logged, so the user sees the dialog
                            // close with no message.
                            dialog.dismiss();
                            Log.i("paymentError", t.toString());
                        }
                    });
                }else {
                    Toast.makeText(getContext(),"من فضلك اضف عنوان",Toast.LENGTH_SHORT).show();
                }
            } else {
                nameEt.setError("من فضلك ادخل الاسم");
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are refetched on every resume, including the return from
        // AddressAddingActivity, and each call replaces the previous lists.
        onGetBanks();
        onGetMyAddress();
    }

    public void onGetBanks() {
        // New lists are made before the call, so the spinner keeps its old adapter until the
        // response builds a new one.
        banklist = new ArrayList<>();

        bankClasslist = new ArrayList<>();
        bankClasslist.clear();
        banklist.clear();
        Call<List<MyBank>> call = RetroWeb.getClient().create(ServiceApi.class)
                .getBanks();
        call.enqueue(new Callback<List<MyBank>>() {
            @Override
            public void onResponse(Call<List<MyBank>> call, Response<List<MyBank>> response) {
                // bankSpinner is null after onDestroyView unbinds, so a response that arrives
                // later is ignored, as is a null body.
                if (response.body() == null || bankSpinner == null) {
                    return;
                }
                Log.i("getAddress", response.body().toString());
                // Labels are added in server order, so position i in banklist matches
                // bankClasslist.get(i).
                bankClasslist = (ArrayList<MyBank>) response.body();
                for (int i = 0; i < bankClasslist.size(); i++) {
                    if (!globalReferences.getLanguage().equals("en")) {
                        banklist.add(bankClasslist.get(i).getBankNameAr());
                        Log.i("banklistName", bankClasslist.get(i).getBankNameAr());
                    } else {
                        banklist.add(bankClasslist.get(i).getBankNameEn());
                        Log.i("banklistName", bankClasslist.get(i).getBankNameEn());
                    }
                }
                // The adapter subclass sets the cairo font on both the closed spinner view and
                // each dropdown row. It casts the item views to TextView, which relies on
                // spinner_item being a TextView.
                bankAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, banklist) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }
                };
                bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // Maps the chosen position back to the bank model to store its id; with
                        // banks of id 7 and 9, picking the second stores 9.
                        bank_id_frm_position = bankClasslist.get(position).getId();
                        Log.i("bank_id_frm_position", String.valueOf(bank_id_frm_position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                bankSpinner.setAdapter(bankAdapter);
            }


            // On failure banklist stays unfilled, the spinner keeps any earlier adapter, and the
            // bank id is unchanged.
            @Override
            public void onFailure(Call<List<MyBank>> call, Throwable t) {
            }
        });
    }

    public void onGetMyAddress() {
        // Fresh lists are made on each call, and addressClasslist is empty until the response
        // fills it, so a submit in that gap is refused.
        addresslist = new ArrayList<>();
        addressClasslist = new ArrayList<>();

        // The URL passed whole to getAddresses is Urls.ENDPOINT, then "address/", then the user
        // id.
        Call<AddressesResponse> call = RetroWeb.getClient().create(ServiceApi.class)
                .getAddresses(Urls.ENDPOINT+"address/"+globalReferences.getUSerId());
        call.enqueue(new Callback<AddressesResponse>() {
            @Override
            public void onResponse(Call<AddressesResponse> call, Response<AddressesResponse> response) {
                // Ignores a null body and any response that arrives after onDestroyView has
                // cleared addressSpinner.
                if(response.body() !=null && addressSpinner != null) {
                    // address is left holding the text of the last address in the list. That
                    // matches the spinner's preselected entry below; a later choice replaces it.
                    addressClasslist = (ArrayList<MyAddress>) response.body().getAddresses();
                    for (int i = 0; i < addressClasslist.size(); i++) {
                        if (!globalReferences.getLanguage().equals("en")) {
                            addresslist.add(addressClasslist.get(i).getAddressAr());
                            address=addressClasslist.get(i).getAddressAr();
                            Log.i("addresslistName", addressClasslist.get(i).getAddressAr());
                        } else {
                            addresslist.add(addressClasslist.get(i).getAddressEn());
                            address=addressClasslist.get(i).getAddressEn();
                            Log.i("addresslistName", addressClasslist.get(i).getAddressEn());
                        }
                    }
                    addressAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, addresslist) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                            ((TextView) v).setTypeface(externalFont);
                            return v;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View v = super.getDropDownView(position, convertView, parent);
                            Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                            ((TextView) v).setTypeface(externalFont);
                            return v;
                        }
                    };
                    addressSpinner.setAdapter(addressAdapter);
                    // Preselects the last entry, so with three addresses this is position 2. An
                    // empty list would pass -1.
                    addressSpinner.setSelection(addresslist.size() - 1);
                    addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            // Stores the id of the model at the same position and replaces the
                            // static address with that entry's label.
                            address_id_frm_position = addressClasslist.get(position).getId();
                            address = addresslist.get(position);
                            Log.i("address_id_frm_position", String.valueOf(address_id_frm_position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AddressesResponse> call, Throwable t) {
                Log.i("getAddressError",t.toString());
            }
        });

    }

    /**
     * Builds a JSON array of the items for the current PaymentType with Gson. The single-item
     * modes wrap the one object in a list, so the server always receives an array such as [ {...}
     * ]. The TypeToken subclasses give Gson the generic element type of each list.
     */
    public void allProductJsonArray(){
        Gson gson = new Gson();
        JsonElement jsonElement ;
        if(PaymentActivity.PaymentType.matches("service")){
            List<ShopProducts> shopList = new ArrayList<>();
            shopList.add(PaymentActivity.shopProducts);
             jsonElement = gson.toJsonTree(shopList, new TypeToken<List<ShopProducts>>() {
            }.getType());
        }else if(PaymentActivity.PaymentType.matches("serviceShop")){
            List<mShopServiceModel> shopServiceList = new ArrayList<>();
            shopServiceList.add(PaymentActivity.shopService);
             jsonElement = gson.toJsonTree(shopServiceList, new TypeToken<List<mShopServiceModel>>() {
            }.getType());

        }else if(PaymentActivity.PaymentType.matches("serviceCart")){
             jsonElement = gson.toJsonTree(CartServiceActivity.mShopServiceModelsList, new TypeToken<List<mShopServiceModel>>() {
            }.getType());
        }else {
             jsonElement = gson.toJsonTree(CartActivity.shopProductsList, new TypeToken<List<ShopProducts>>() {
            }.getType());
        }

        jsonElement.isJsonArray();
        // getAsJsonArray needs toJsonTree to have produced an array, which holds because each
        // branch serializes a List; String.valueOf gives its compact JSON text.
        jsonArrayOfCart = String.valueOf(jsonElement.getAsJsonArray());
        Log.i("jsonArrayOfCart",jsonArrayOfCart);

    }


}
