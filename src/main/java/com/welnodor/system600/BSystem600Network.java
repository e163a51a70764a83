/*
 * Holds the bus connection settings and the default address range for device learning. sendSync is
 * the one path the learning jobs and the point proxies use to reach the bus.
 */
package com.welnodor.system600;

import com.welnodor.system600.job.BApogeeLearnDevicesConfig;
import com.welnodor.system600.job.BApogeeLearnDevicesJob;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Scanner;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.job.BJob;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

/**
 * The System 600 field bus: one request line and one reply line over TCP to host:port.
 */
public class BSystem600Network extends BDeviceNetwork
{
  public static final Property host = newProperty(0, "localhost", null);

  public static final Property port = newProperty(0, 4600, null);
  public int getPort() { return getInt(port); }
  public void setPort(int v) { set(port, v); }

  /**
   * This is the range used when the struct is passed to submitDiscoveryDevicesJob, and by default
   * it covers addresses 1 to 10.
   */
  public static final Property defaultDeviceConfig = newProperty(0, new BApogeeLearnDevicesConfig(), null);
  public BApogeeLearnDevicesConfig getDefaultDeviceConfig() { return (BApogeeLearnDevicesConfig) get(defaultDeviceConfig); }
  public void setDefaultDeviceConfig(BApogeeLearnDevicesConfig v) { set(defaultDeviceConfig, v); }

  public Type getDeviceType() { return BSystem600Device.TYPE; }

  /**
   * The job keeps this config object and reads its range only when it runs, so later edits to the
   * struct still count.
   */
  public BJob submitDiscoveryDevicesJob(BApogeeLearnDevicesConfig cfg)
  {
    return new BApogeeLearnDevicesJob(this, cfg).submit(null);
  }

  /**
   * Each call opens a new connection, so nothing carries over between requests. An empty string
   * means the peer closed without sending a line. A refused or broken connection reaches the
   * caller as an IOException.
   */
  public String sendSync(String request) throws IOException
  {
    try (Socket socket = new Socket(getString(host), getPort()))
    {
      new PrintWriter(socket.getOutputStream(), true).println(request);
      Scanner reply = new Scanner(socket.getInputStream());
      return reply.hasNextLine() ? reply.nextLine() : "";
    }
  }
}
