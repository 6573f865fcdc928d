/*
 * Declares a class with no fields or methods.
 */
package com.caldavik.upack.domain.action.packlist;

public class FinishPackingListAction {
}
