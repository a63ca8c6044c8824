package com.calrotra.chart.visualisation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.calrotra.chart.visualisation.client.ui.KnockoutChartClientRpc;
import com.calrotra.chart.visualisation.client.ui.KnockoutChartServerRpc;
import com.calrotra.chart.visualisation.client.ui.KnockoutChartState;
import com.vaadin.ui.AbstractComponent;

/**
 * A knockout chart: competitors and winners so far, drawn in the browser.
 */
public class KnockoutChart extends AbstractComponent {
  public interface SelectionListener extends Serializable {
    /**
     * Called with the id of the competitor clicked in the browser.
     */
    void selected(long id);
  }

  private final List<SelectionListener> listeners = new ArrayList<>();

  public KnockoutChart() {
    registerRpc(id -> listeners.forEach(listener -> listener.selected(id)),
        KnockoutChartServerRpc.class);
  }

  /**
   * Takes the first round's next place: 1 meets 2, 3 meets 4...
   */
  public void addCompetitor(long id, String name) {
    getState().ids.add(id);
    getState().names.add(name);
    getState().wins.add(0);
  }

  /**
   * Moves the competitor on one round, unless its current match is decided.
   */
  public void setWinner(long id) {
    List<Integer> wins = getState().wins;
    int place = getState().ids.indexOf(id), won = wins.get(place);
    int first = place >> won + 1 << won + 1;
    for (int other = first; other < first + (2 << won) && other < wins.size(); other++) {
      if (wins.get(other) > won) {
        return;
      }
    }
    wins.set(place, won + 1);
  }

  public void resetPositions() {
    getRpcProxy(KnockoutChartClientRpc.class).resetPositions();
  }

  public void setPanEnabled(boolean state) {
    getRpcProxy(KnockoutChartClientRpc.class).setPanEnabled(state);
  }

  public void setNameBoxWidth(int width) {
    getRpcProxy(KnockoutChartClientRpc.class).setNameBoxWidth(width);
  }

  public void setLeftOnly(boolean state) {
    getRpcProxy(KnockoutChartClientRpc.class).setLeftOnly(state);
  }

  public void addSelectionListener(SelectionListener listener) {
    listeners.add(listener);
  }

  @Override
  protected KnockoutChartState getState() {
    return (KnockoutChartState) super.getState();
  }
}
