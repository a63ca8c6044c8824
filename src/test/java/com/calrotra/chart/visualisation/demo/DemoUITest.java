/*
 * Checks the demo end to end in headless Chromium: an embedded Jetty server on a free port serves
 * DemoUI, and the test waits for the first chart box, clicks it and expects a notification with
 * the same text.
 */
package com.calrotra.chart.visualisation.demo;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.eclipse.jetty.server.*;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;
import org.openqa.selenium.*;
import org.openqa.selenium.chrome.*;
import org.openqa.selenium.support.ui.*;

public class DemoUITest {
  @Test
  public void clickOnFirstRoundBoxShowsThatName() throws Exception {
    // Port 0 lets the system pick a free port; the real one is read from the connector after
    // start.
    Server server = new Server(0);
    new ServletContextHandler(server, "/", ServletContextHandler.SESSIONS)
        .addServlet(DemoUI.Servlet.class, "/*");
    server.start();
    System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
    WebDriver driver = new ChromeDriver(new ChromeOptions().setBinary("/usr/bin/chromium")
        .addArguments("--headless", "--no-sandbox", "--disable-background-networking"));
    try {
      driver.get("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort());
      WebDriverWait wait = new WebDriverWait(driver, Duration.ofSeconds(60));
      // The wait covers loading the widgetset and the first render, retrying while no box is found
      // yet.
      WebElement box = wait.until(d -> d.findElement(By.className("knockout-name")));
      String name = box.getText();
      // Panning is off at start, so no drag has happened and the click fires a selection.
      box.click();
      assertEquals(name, wait.until(d -> d.findElement(By.className("v-Notification"))).getText());
    } finally {
      // Runs even when the assertion fails, so neither the browser nor the server outlives the
      // test.
      driver.quit();
      server.stop();
    }
  }
}
