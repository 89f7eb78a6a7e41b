/*
 * Lets the secondary view return to the primary one through App.setRoot.
 */
package app.calrilix.toolbox;

import java.io.IOException;

import javafx.fxml.FXML;

public class SecondaryController {

    @FXML
    private void switchToPrimary() throws IOException {
        App.setRoot("primary");
    }
}
