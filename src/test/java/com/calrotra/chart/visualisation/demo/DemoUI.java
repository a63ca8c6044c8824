/*
 * Builds a demo page with sixteen competitors, each given a random first name and surname. A
 * selection listener shows the clicked name and advances that competitor one round. A toolbar's
 * controls each map onto one of the chart's client settings.
 */
package com.calrotra.chart.visualisation.demo;

import java.util.Random;

import javax.servlet.annotation.WebServlet;

import com.calrotra.chart.visualisation.KnockoutChart;
import com.calrotra.chart.visualisation.Names;
import com.vaadin.annotations.*;
import com.vaadin.server.*;
import com.vaadin.ui.*;

/**
 * The example that README starts.
 */
@Theme("valo")
@Widgetset("com.calrotra.chart.visualisation.KnockoutChartWidgetset")
public class DemoUI extends UI {
  /**
   * Serves DemoUI at every path, which DemoUITest relies on when it starts the servlet in Jetty.
   */
  @WebServlet("/*")
  @VaadinServletConfiguration(ui = DemoUI.class, productionMode = false)
  public static class Servlet extends VaadinServlet {
  }

  @Override
  protected void init(VaadinRequest request) {
    KnockoutChart chart = new KnockoutChart();
    // Sized 17 so ids 1 to 16 index it directly; slot 0 stays null.
    String[] names = new String[17];
    Random random = new Random();
    for (int id = 1; id <= 16; id++) {
      names[id] = Names.firstNames[random.nextInt(Names.firstNames.length)] + " "
          + Names.surNames[random.nextInt(Names.surNames.length)];
      chart.addCompetitor(id, names[id]);
    }
    chart.addSelectionListener(id -> {
      Notification.show(names[(int) id]);
      // Clicking a name in a later round advances it again; setWinner ignores the click when that
      // competitor's current match is already decided.
      chart.setWinner(id);
    });
    chart.setWidth("100%");
    CheckBox pan = new CheckBox("Pan");
    pan.addValueChangeListener(event -> chart.setPanEnabled(event.getValue()));
    CheckBox leftOnly = new CheckBox("Left only");
    leftOnly.addValueChangeListener(event -> chart.setLeftOnly(event.getValue()));
    Slider width = new Slider("Name box width", 60, 300);
    // 150 matches the widget's starting box width, so the slider starts in step with the drawing.
    width.setValue(150.0);
    width.addValueChangeListener(event -> chart.setNameBoxWidth(event.getValue().intValue()));
    Button reset = new Button("Reset positions", event -> chart.resetPositions());
    setContent(new VerticalLayout(new HorizontalLayout(pan, leftOnly, width, reset), chart));
  }
}
