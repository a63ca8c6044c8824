/*
 * SelectionEvent.dispatch calls this receiver with the event, whose long value it can read.
 */
package com.calrotra.chart.visualisation.client.ui;

import com.google.gwt.event.shared.EventHandler;

public interface SelectionEventHandler extends EventHandler {
  void onSelectionEvent(SelectionEvent event);
}
