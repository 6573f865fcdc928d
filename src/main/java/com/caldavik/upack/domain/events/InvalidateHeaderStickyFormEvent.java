/*
 * No fields at all; subscribers act on the event type only.
 */
package com.caldavik.upack.domain.events;

public class InvalidateHeaderStickyFormEvent {
  public InvalidateHeaderStickyFormEvent() {
  }
}
