/*
 * Holds analytics event names as String constants; as interface fields they are implicitly public,
 * static and final, so callers refer to them without an instance. The first group is snake_case,
 * while the custom entries below use their own spellings.
 */
package com.caldavik.upack.domain.model;

public interface AnalyticsEventConstantes {

    String ADD_PAYMENT_INFO = "add_payment_info";
    String ADD_TO_CART = "add_to_cart";
    String ADD_TO_WISHLIST = "add_to_wishlist";
    String APP_OPEN = "app_open";
    String BEGIN_CHECKOUT = "begin_checkout";
    String CAMPAIGN_DETAILS = "campaign_details";
    String CHECKOUT_PROGRESS = "checkout_progress";
    String EARN_VIRTUAL_CURRENCY = "earn_virtual_currency";
    String ECOMMERCE_PURCHASE = "ecommerce_purchase";
    String GENERATE_LEAD = "generate_lead";
    String JOIN_GROUP = "join_group";
    String LEVEL_END = "level_end";
    String LEVEL_START = "level_start";
    String LEVEL_UP = "level_up";
    String LOGIN = "login";
    String POST_SCORE = "post_score";
    String PRESENT_OFFER = "present_offer";
    String PURCHASE_REFUND = "purchase_refund";
    String REMOVE_FROM_CART = "remove_from_cart";
    String SEARCH = "search";
    String SELECT_CONTENT = "select_content";
    String SET_CHECKOUT_OPTION = "set_checkout_option";
    String SHARE = "share";
    String SIGN_UP = "sign_up";
    String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
    String TUTORIAL_BEGIN = "tutorial_begin";
    String TUTORIAL_COMPLETE = "tutorial_complete";
    String UNLOCK_ACHIEVEMENT = "unlock_achievement";
    String VIEW_ITEM = "view_item";
    String VIEW_ITEM_LIST = "view_item_list";
    String VIEW_SEARCH_RESULTS = "view_search_results";

    // Custom Events
    String SEARCH_CITY = "SearchCity";
    /**
     * The constant name and its value differ in form: the string sent is pack_list_activity,
     * lowercase and underscore-separated, unlike the camelCase value of SEARCH_CITY above.
     */
    String SHOW_PACKLISTACTIVITY = "pack_list_activity";
}
