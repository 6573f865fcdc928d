/*
 * Carries no data; a receiver can act only on its type.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

public class DeleteUserCategoryItemFromSearchEvent {
    public DeleteUserCategoryItemFromSearchEvent() {
    }
}
