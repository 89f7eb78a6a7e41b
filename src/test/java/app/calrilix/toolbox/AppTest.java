package app.calrilix.toolbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

@ExtendWith(ApplicationExtension.class)
class AppTest {

    @Start
    void start(Stage stage) throws Exception {
        new App().start(stage);
    }

    private String text(FxRobot robot, String id) {
        return robot.lookup(id).queryAs(TextArea.class).getText();
    }

    @Test
    void opensOnThePrimaryViewWithTheScanHint(FxRobot robot) {
        assertTrue(text(robot, "#logBox").startsWith("Click 'scan' to start"));
    }

    @Test
    void detailsShowThisComputerAndRefillOnTheButton(FxRobot robot) throws Exception {
        InetAddress local = InetAddress.getLocalHost();
        String details = text(robot, "#detailsText");
        assertTrue(details.contains(local.getHostName()) && details.contains(local.getHostAddress()), details);
        robot.interact(() -> robot.lookup("#detailsText").queryAs(TextArea.class).clear());
        robot.clickOn("Get Details");
        assertEquals(details, text(robot, "#detailsText"));
    }

    @Test
    void switchesToTheSecondaryViewAndBack(FxRobot robot) {
        robot.clickOn("File").clickOn("Secondary View");
        assertTrue(robot.lookup("#logBox").tryQuery().isEmpty());
        robot.clickOn("Switch to Primary View");
        assertTrue(text(robot, "#logBox").startsWith("Click 'scan' to start"));
    }

    @Test
    void aboutShowsTheVersionAndClosesOnOk(FxRobot robot) {
        robot.clickOn("Help").clickOn("About");
        robot.lookup("Sam's Toolbox Version 0.0.5").query();
        robot.clickOn("OK");
        assertEquals(1, Window.getWindows().size());
    }

    @Test
    void scanListsTheChosenSubnetThenFallsBackToThisComputersSubnet(FxRobot robot) throws Exception {
        robot.clickOn("#subnetBox").write("7").clickOn("Scan");
        assertEquals(ipscan.load(), text(robot, "#logBox"));
        WaitForAsyncUtils.waitFor(180, TimeUnit.SECONDS, () -> text(robot, "#logBox").startsWith("IPs"));
        String result = text(robot, "#logBox");
        assertTrue(result.startsWith("IPs in range 127.0.7.1 to 127.0.7.254:\n") && result.contains("\n127.0.7.1 - "), result);

        robot.interact(() -> robot.lookup("#subnetBox").queryTextInputControl().clear());
        robot.clickOn("Scan");
        WaitForAsyncUtils.waitFor(180, TimeUnit.SECONDS, () -> text(robot, "#logBox").startsWith("IPs"));
        assertTrue(text(robot, "#logBox").startsWith("IPs in range 127.0.0.1 to 127.0.0.254:\n"));
    }
}
