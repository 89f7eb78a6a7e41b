package app.calrilix.toolbox;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javafx.application.Platform;
import javafx.scene.control.MenuBar;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

// In a JVM of its own (surefire reuseForks=false): Close ends JavaFX for the whole JVM.
class LauncherTest {

    @Test
    void launcherOpensTheWindowAndCloseEndsTheProgram() throws Exception {
        Thread program = new Thread(() -> Launcher.main(new String[0]));
        program.start();
        while (Window.getWindows().isEmpty()) {
            Thread.sleep(100);
        }
        Platform.runLater(() -> {
            MenuBar bar = (MenuBar) Window.getWindows().get(0).getScene().lookup(".menu-bar");
            bar.getMenus().get(0).getItems().stream()
                    .filter(item -> item.getText().equals("Close")).findFirst().get().fire();
        });
        program.join(30000);
        assertFalse(program.isAlive());
    }
}
