/*
 * Drives the main screen. On load it fills the details area and a scan prompt, and its handlers
 * quit, show an about box, switch views, or scan a subnet off the JavaFX thread and post the text
 * back through Platform.runLater.
 */
package app.calrilix.toolbox;

import java.io.IOException;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;

public class PrimaryController {

    @FXML
    private TextArea detailsText;

    @FXML
    private TextArea logBox;

    @FXML
    private TextField subnetBox;

    @FXML
    protected void initialize() {
        try
        {
            // A failure here only prints a trace, so the log prompt below is still set.
            getDetails();
        } 
        catch(IOException e)
        {
            // if error show in console
            e.printStackTrace();
        }
        logBox.setText("Click 'scan' to start\n\nNOTE: scan can take up to 1 minute");
    }

    @FXML
    private void closeApp() throws IOException 
    {
        Platform.exit();
    }

    @FXML
    private void About() throws IOException 
    {
        Alert alert = new Alert(Alert.AlertType.NONE, "Sam's Toolbox Version 0.0.5", ButtonType.OK);
        alert.setTitle("About");
        alert.showAndWait();
    }

    @FXML
    private void switchToSecondary() throws IOException 
    {
        App.setRoot("secondary");
    }

    @FXML
    private void getDetails() throws IOException 
    {
        detailsText.setText(GetDetails.get()); 
    }

    @FXML
    private void IPScan() throws IOException 
    {
        logBox.setText(ipscan.load());
        // Read the field here on the JavaFX thread so the worker never touches the control; an
        // empty value makes the scan use this device's own third address part.
        String subnet = subnetBox.getText();
        // scan off the JavaFX thread, then show the result on it
        new Thread(() -> {
            String result = ipscan.scanSubnet(subnet);
            Platform.runLater(() -> logBox.setText(result));
        }).start();
    }
}
