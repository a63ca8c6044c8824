package com.calrotra.chart.visualisation.client.ui;

import java.util.ArrayList;
import java.util.List;

import com.vaadin.shared.AbstractComponentState;

public class KnockoutChartState extends AbstractComponentState {
  /**
   * The competitors in first-round order: ids, names and rounds won.
   */
  public List<Long> ids = new ArrayList<>();
  public List<String> names = new ArrayList<>();
  public List<Integer> wins = new ArrayList<>();
}
