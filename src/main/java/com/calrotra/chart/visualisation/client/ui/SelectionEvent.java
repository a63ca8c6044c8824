/*
 * GWT event carrying one long value that is fixed at construction; handlers registered under the
 * shared type receive it when dispatch calls their onSelectionEvent.
 */
package com.calrotra.chart.visualisation.client.ui;

import com.google.gwt.event.shared.GwtEvent;

public class SelectionEvent extends GwtEvent<SelectionEventHandler> {
  private static Type<SelectionEventHandler> TYPE;
  private final long value;

  public SelectionEvent(long clickedValue) {
    this.value = clickedValue;
  }

  @Override
  public Type<SelectionEventHandler> getAssociatedType() {
    return getType();
  }

  public static Type<SelectionEventHandler> getType() {
    // The type is created on first use and then reused, so every event reports the type its
    // handlers were registered under.
    if (TYPE == null) {
      TYPE = new Type<SelectionEventHandler>();
    }
    return TYPE;
  }

  @Override
  protected void dispatch(SelectionEventHandler handler) {
    handler.onSelectionEvent(this);
  }

  public long getValue() {
    return value;
  }
}
