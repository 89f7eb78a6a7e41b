package app.calrilix.toolbox;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;

public class ipscan {
    @FXML
    private static TextField subnetBox;

    public static String load()
    {
        return "loading... please wait";
    }
    
    // try ping the host & return true if reachable
    private static boolean isReachable(String ip) 
    {
        try {
            InetAddress address = InetAddress.getByName(ip);
            // Any failure counts as unreachable; each probe waits up to 1000 ms.
            return address.isReachable(1000); // 1 sec timeout 
        } catch (Exception e) {
            return false;
        }
    }

    // get host name of device
    public static String getName(String ip)
    {
        try {
            InetAddress address = InetAddress.getByName(ip);
            // Reverse lookup; returns the address text itself when no name is found.
            return address.getHostName();
        } catch (Exception e) {
           return "Unknown";
        }
    }

    // scan given IP range
    private static String scanNetwork(String baseIP, int startRange, int endRange)
     {
        // create varible to store stuff for return
        StringBuilder result = new StringBuilder();
        // create threat pool
        ExecutorService executor = Executors.newFixedThreadPool(20); // 20 threads 
        // latches (new sync tool?)
        CountDownLatch latch = new CountDownLatch(endRange - startRange + 1);

        // header line of the result
        result.append("IPs in range " + baseIP + startRange + " to " + baseIP + endRange + ":\n");

        // loop through each ip
        for (int i = startRange; i <= endRange; i++) 
        {
            // The latch count must equal the tasks submitted: 1 to 254 gives 254.
            final String ip = baseIP + i;
            // assign to thread pool
            executor.submit(() -> 
            {
                // countDown sits in finally so await still returns if a task throws.
                try 
                {
                    if (isReachable(ip)) 
                    {
                        System.out.println(ip + " - " + getName(ip));
                        
                        // StringBuilder is not thread-safe; lines appear in finish order, not
                        // address order.
                        synchronized (result) 
                        {
                            result.append(ip).append(" - ").append(getName(ip)).append("\n");
                        }
                    }
                } 
                finally 
                {
                    // Decrease count for each task
                    latch.countDown(); 
                }
            });
        }

        try 
        {
            // wait untill all are finished
            latch.await(); 
        } 
        catch (InterruptedException e) 
        {
            // Keeps the interrupt flag; the returned result can then be partial.
            Thread.currentThread().interrupt();
        }
            // stop threads
            executor.shutdown();

            return result.toString();
    }

    public static String scanSubnet(String subnet) 
    {
        // Used only when the local address lookup throws, and then the subnet argument is ignored.
        String baseIP = "192.168.0."; // fallback if the local ip can't be found

        // get ip
        try (DatagramSocket socket = new DatagramSocket()) 
        {
            try 
            {
                // Connecting UDP sends nothing; it only picks the local address used for that
                // route. TOOLBOX_ROUTE, when set, replaces the default route address.
                socket.connect(InetAddress.getByName(System.getenv().getOrDefault("TOOLBOX_ROUTE", "8.8.8.8")), 10002);

            } 
            catch (UnknownHostException e) 
            {
                e.printStackTrace();
            }
            // split LAN ip into its parts
            String[] localIP = socket.getLocalAddress().getHostAddress().split("\\.");

            // if no subnet inserted default to device subnet
            if(subnet.equals(""))
            {
                // get third value in ip
                subnet = localIP[2];
            }
             // build the base ip of the subnet
            baseIP = localIP[0] + "." + localIP[1] + "." + subnet + ".";
                
        } 
        catch (SocketException e) 
        {
            e.printStackTrace();
        }
        
        System.out.println(baseIP);

        // host range to scan
        final int startRange = 1;
        // .0 and .255 are skipped as the network and broadcast addresses of a /24.
        final int endRange = 254;

        // scan range
        System.out.println("Scanning IP range " + baseIP + startRange + " to " + baseIP + endRange);
        return scanNetwork(baseIP, startRange, endRange);
    }
}
