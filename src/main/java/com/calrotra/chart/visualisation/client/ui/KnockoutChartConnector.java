/*
 * Relays calls between the server-side chart and the browser widget. Server-to-client calls are
 * dispatched straight to the widget, and widget selection events become server calls carrying the
 * clicked id. Every shared-state change is handed to the widget, which redraws.
 */
package com.calrotra.chart.visualisation.client.ui;

import com.calrotra.chart.visualisation.KnockoutChart;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.ui.AbstractComponentConnector;
import com.vaadin.shared.ui.Connect;

/**
 * Joins KnockoutChart to its widget.
 */
@Connect(KnockoutChart.class)
public class KnockoutChartConnector extends AbstractComponentConnector {
  public KnockoutChartConnector() {
    registerRpc(KnockoutChartClientRpc.class, getWidget());
    getWidget().addSelectionEventHandler(
        event -> getRpcProxy(KnockoutChartServerRpc.class).clickedOnCompetitor(event.getValue()));
  }

  @Override
  public void onStateChanged(StateChangeEvent event) {
    super.onStateChanged(event);
    // Called after super, so the state passed on is already updated.
    getWidget().setState(getState());
  }

  @Override
  public KnockoutChartWidget getWidget() {
    return (KnockoutChartWidget) super.getWidget();
  }

  @Override
  public KnockoutChartState getState() {
    return (KnockoutChartState) super.getState();
  }
}
