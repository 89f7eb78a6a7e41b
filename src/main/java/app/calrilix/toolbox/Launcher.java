/*
 * Starts the program by passing the command-line arguments straight to App.main.
 */
package app.calrilix.toolbox;

public class Launcher {
    public static void main(String[] args) {
        App.main(args);
    }
}
