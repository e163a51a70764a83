// Stand-in for the System 600 field bus: answers IDENT, POINTS and READ from the lines of a file
// (KINDS: the line each request reads and its field count).
package panel;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.StringJoiner;

public class System600Panel
{
  static final Map<String, String> KINDS = Map.of("IDENT", "device 5", "POINTS", "point 8", "READ", "value 4");

  public static void main(String[] args) throws Exception
  {
    start(Integer.parseInt(args[0]), Path.of(args[1]));
    Thread.currentThread().join();
  }

  public static ServerSocket start(int port, Path file) throws IOException
  {
    List<String> lines = Files.readAllLines(file);
    ServerSocket server = new ServerSocket(port);
    Thread thread = new Thread(() -> {
      while (!server.isClosed())
        try (Socket s = server.accept())
        {
          String[] request = new Scanner(s.getInputStream()).nextLine().split(" ");
          s.getOutputStream().write((answer(lines, request) + "\n").getBytes());
        }
        catch (Exception e) {}
    });
    thread.setDaemon(true);
    thread.start();
    return server;
  }

  static String answer(List<String> lines, String[] q)
  {
    String[] kind = KINDS.getOrDefault(q[0], "- 1").split(" ");
    StringJoiner reply = new StringJoiner(";");
    for (String line : lines)
    {
      String[] f = line.replaceAll("#.*", "").trim().split("\\s+", Integer.parseInt(kind[1]));
      if (f[0].equals(kind[0]) && f.length > q.length && Arrays.equals(f, 1, q.length, q, 1, q.length))
        reply.add(String.join(",", Arrays.copyOfRange(f, q.length, f.length)));
    }
    return reply.toString();
  }
}
