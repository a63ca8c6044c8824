package com.calrotra.chart.visualisation.client.ui;

import com.vaadin.shared.communication.ClientRpc;

/**
 * RPC interface for communication from server to client.
 */
public interface KnockoutChartClientRpc extends ClientRpc {
    /**
     * Vaadin client RPC methods return void, because the server gets no reply.
     */
    public void resetPositions();
    public void setPanEnabled(boolean state);
    public void setNameBoxWidth(int width);
    public void setLeftOnly(boolean state);
}
