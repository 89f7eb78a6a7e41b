package app.calrilix.toolbox;

import java.io.IOException;
import java.net.InetAddress;

public class GetDetails {

    // this computer's details, one per line
    public static String get() throws IOException
    {
        InetAddress local = InetAddress.getLocalHost();
        return "Host name: " + local.getHostName() + "\n"
            + "IP address: " + local.getHostAddress() + "\n"
            + "OS: " + System.getProperty("os.name") + " " + System.getProperty("os.version") + "\n"
            + "User: " + System.getProperty("user.name");
    }
}
