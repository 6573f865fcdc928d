/*
 * A class with no fields or methods, so instances carry no state.
 */
package com.caldavik.upack.domain.action;

public class ResetFABAction {
}
