/*
 * Holds absolute addresses for the backend: folder prefixes that image file names are appended to,
 * the API root in ENDPOINT, and the review/ prefix that NewSendStatus also uses as a relative
 * path. Every field except STATES_REQUIST is non-final, so any code can reassign it at runtime.
 */
package com.daldetia.clean.mycleannerapp.Network;

public class Urls {
    public static String SubCateegory_imagesPath = "https://shop-backend.example/pictures/subcategories/";
    public static String categoriesImagePath = "https://shop-backend.example/pictures/shop_category/";
    public static String product_imagesPath = "https://shop-backend.example/pictures/products/";
    public static String user_imagedPath = "https://shop-backend.example/pictures/avatars/";
    public static String sellerImagePath = "https://shop-backend.example/pictures/sellers/";
    public static String shopsImagePath = "https://shop-backend.example/pictures/shops/";
    public static String SLIDERS_IMAGE_PATH = "https://shop-backend.example/pictures/slider/";

    public static final String STATES_REQUIST = "https://shop-backend.example/api/review/";
    public static String ENDPOINT = "https://shop-backend.example/api/";
}
