/*
 * Has no fields, so only its type means anything to a receiver.
 */
package com.caldavik.upack.domain.events.usercategoryitemevent;

public class DeleteUserCategoryItemEvent {

    public DeleteUserCategoryItemEvent() {
    }

}
