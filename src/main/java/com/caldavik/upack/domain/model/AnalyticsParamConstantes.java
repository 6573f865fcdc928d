/*
 * Collects analytics parameter keys as String constants, each implicitly public, static and final
 * because it is declared in an interface. Values are lowercase, underscore-separated names, and
 * each constant name is its value in upper case, with the one exception at the end.
 */
package com.caldavik.upack.domain.model;

public interface AnalyticsParamConstantes {

    String ACHIEVEMENT_ID = "achievement_id";
    String ACLID = "aclid";
    String AFFILIATION = "affiliation";
    String CAMPAIGN = "campaign";
    String CHARACTER = "character";
    String CHECKOUT_OPTION = "checkout_option";
    String CHECKOUT_STEP = "checkout_step";
    String CONTENT = "content";
    String CONTENT_TYPE = "content_type";
    String COUPON = "coupon";
    String CP1 = "cp1";
    String CREATIVE_NAME = "creative_name";
    String CREATIVE_SLOT = "creative_slot";
    String CURRENCY = "currency";
    String DESTINATION = "destination";
    String END_DATE = "end_date";
    String EXTEND_SESSION = "extend_session";
    String FLIGHT_NUMBER = "flight_number";
    String GROUP_ID = "group_id";
    String INDEX = "index";
    String ITEM_BRAND = "item_brand";
    String ITEM_CATEGORY = "item_category";
    String ITEM_ID = "item_id";
    String ITEM_LOCATION_ID = "item_location_id";
    String ITEM_NAME = "item_name";
    String ITEM_LIST = "item_list";
    String ITEM_VARIANT = "item_variant";
    String LEVEL = "level";
    String LEVEL_NAME = "level_name";
    String LOCATION = "location";
    String MEDIUM = "medium";
    String METHOD = "method";
    String NUMBER_OF_NIGHTS = "number_of_nights";
    String NUMBER_OF_PASSENGERS = "number_of_passengers";
    String NUMBER_OF_ROOMS = "number_of_rooms";
    String ORIGIN = "origin";
    String PRICE = "price";
    String QUANTITY = "quantity";
    String SCORE = "score";
    String SEARCH_TERM = "search_term";
    String SHIPPING = "shipping";
    String SOURCE = "source";
    String START_DATE = "start_date";
    String SUCCESS = "success";
    String TAX = "tax";
    String TERM = "term";
    String TRANSACTION_ID = "transaction_id";
    String TRAVEL_CLASS = "travel_class";
    String VALUE = "value";
    String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";


    /**
     * Here the constant name does not match its value: code using CATEGORY_SCREEN sends the key
     * screen, so searching for the name will not find the string, and changing the value changes
     * the reported key without touching any call site.
     */
    String CATEGORY_SCREEN = "screen";
}
