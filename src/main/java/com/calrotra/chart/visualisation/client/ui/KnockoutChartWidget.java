package com.calrotra.chart.visualisation.client.ui;

import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * Draws a box for each place of each round, and pans the drawing with the mouse.
 */
public class KnockoutChartWidget extends SimplePanel implements KnockoutChartClientRpc {
  /**
   * Pixels between first-round boxes, which styles.css makes 24 high.
   */
  private static final int STEP = 34;
  private final AbsolutePanel drawing = new AbsolutePanel();
  private KnockoutChartState state;
  private int nameBoxWidth = 150;
  /**
   * Dragged: a drag moved the drawing, so the click that ends it selects nobody.
   */
  private boolean leftOnly, panEnabled, dragging, dragged;
  /**
   * The drawing's offset, and the mouse's position less it when a drag began.
   */
  private int panX, panY, startX, startY;

  public KnockoutChartWidget() {
    setWidget(drawing);
    getElement().getStyle().setOverflow(Style.Overflow.HIDDEN);
    addDomHandler(event -> {
      dragged = false;
      dragging = panEnabled;
      if (dragging) {
        event.preventDefault();
        startX = event.getClientX() - panX;
        startY = event.getClientY() - panY;
      }
    }, MouseDownEvent.getType());
    addDomHandler(event -> {
      if (dragging) {
        dragged = true;
        moveTo(event.getClientX() - startX, event.getClientY() - startY);
      }
    }, MouseMoveEvent.getType());
    addDomHandler(event -> dragging = false, MouseUpEvent.getType());
  }

  public void addSelectionEventHandler(SelectionEventHandler handler) {
    addHandler(handler, SelectionEvent.getType());
  }

  public void setState(KnockoutChartState state) {
    this.state = state;
    redraw();
  }

  @Override
  public void setNameBoxWidth(int width) {
    nameBoxWidth = width;
    redraw();
  }

  @Override
  public void setLeftOnly(boolean state) {
    leftOnly = state;
    redraw();
  }

  @Override
  public void setPanEnabled(boolean state) {
    panEnabled = state;
  }

  @Override
  public void resetPositions() {
    moveTo(0, 0);
  }

  private void moveTo(int x, int y) {
    panX = x;
    panY = y;
    drawing.getElement().getStyle().setLeft(x, Style.Unit.PX);
    drawing.getElement().getStyle().setTop(y, Style.Unit.PX);
  }

  /**
   * Round r has a box per block of 2^r first-round places. Unless left only, rounds up to last
   * run half from each side, the final's winner between.
   */
  private void redraw() {
    drawing.clear();
    int rounds = 0;
    while (1 << rounds < state.ids.size()) {
      rounds++;
    }
    int last = leftOnly || rounds == 0 ? rounds : rounds - 1;
    int column = nameBoxWidth + 30;
    drawing.setPixelSize((leftOnly ? rounds + 1 : 2 * rounds + 1) * column, STEP << last);
    for (int round = 0; round <= rounds; round++) {
      int boxes = 1 << rounds - round;
      for (int place = 0; place < boxes; place++) {
        boolean right = round < rounds && !leftOnly && place >= boxes / 2;
        int row = right ? place - boxes / 2 : place;
        drawing.add(box(round, place), (right ? 2 * rounds - round : round) * column,
            STEP * ((2 * row + 1 << Math.min(round, last)) - 1) / 2);
      }
    }
  }

  /**
   * Holds the block's competitor who has won that many rounds, if any.
   */
  private Label box(int round, int place) {
    Label box = new Label();
    box.setStyleName("knockout-name");
    box.setWidth(nameBoxWidth + "px");
    for (int i = place << round; i < state.ids.size() && i < place + 1 << round; i++) {
      if (state.wins.get(i) >= round) {
        long id = state.ids.get(i);
        box.setText(state.names.get(i));
        box.addClickHandler(event -> {
          if (!dragged) {
            fireEvent(new SelectionEvent(id));
          }
        });
      }
    }
    return box;
  }
}
