/*
 * Tests the server-side chart without a browser, firing its server RPC through Vaadin's proxy,
 * reading the client calls it queued and inspecting the shared state directly.
 */
package com.calrotra.chart.visualisation;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;

import com.calrotra.chart.visualisation.client.ui.KnockoutChartServerRpc;
import com.vaadin.server.*;

public class KnockoutChartTest {
  private final KnockoutChart chart = new KnockoutChart();

  @Test
  public void clickReachesListener() {
    long[] selected = {0};
    chart.addSelectionListener(id -> selected[0] = id);
    ServerRpcManager.getRpcProxy(chart, KnockoutChartServerRpc.class).clickedOnCompetitor(7);
    assertEquals(7, selected[0]);
  }

  @Test
  public void settingsAreQueuedAsClientRpcCalls() {
    chart.resetPositions();
    chart.setPanEnabled(true);
    chart.setNameBoxWidth(200);
    chart.setLeftOnly(true);
    String calls = "";
    for (ClientMethodInvocation call : chart.retrievePendingRpcCalls()) {
      calls += call.getMethodName() + asList(call.getParameters());
    }
    assertEquals("resetPositions[]setPanEnabled[true]setNameBoxWidth[200]setLeftOnly[true]", calls);
  }

  @Test
  public void winnerMovesOnAloneFromAnUndecidedMatch() {
    for (long id = 1; id <= 4; id++) {
      chart.addCompetitor(id, "C" + id);
    }
    // 3 wins its first-round pair against 4, so the next call finds 3 ahead in that pair and
    // leaves 4 at zero wins.
    chart.setWinner(3);
    chart.setWinner(4);
    assertEquals(asList(0, 0, 1, 0), chart.getState().wins);
    // 2 wins pair (1,2); then 3, at one win, scans places 0 to 3, finds none with more than one
    // win, and moves to two.
    chart.setWinner(2);
    chart.setWinner(3);
    assertEquals(asList(0, 1, 2, 0), chart.getState().wins);
  }

  @Test
  public void namesAreReadAsUtf8() {
    // Fails if the accented characters in the name list come out as other characters.
    assertTrue(asList(Names.firstNames).contains("V\u00e4in\u00f6"));
  }
}
