package com.caldavik.upack.domain.events.categoryitemevent;

/**
 * Carries no data; its type alone is the signal to receivers.
 */
public class DeleteCategoryItemEvent {
}
