package com.calrotra.chart.visualisation.client.ui;

import com.vaadin.shared.communication.ServerRpc;

/**
 * RPC interface for communication from client to server.
 */
public interface KnockoutChartServerRpc extends ServerRpc {
    /**
     * Sends the clicked competitor's id from the browser to the server.
     */
    public void clickedOnCompetitor(long id);
}
