/*
 * Stand-in for the push server of the "socket" transport (TuisongService), which can't be had: a
 * plain TCP line server on 127.0.0.1:PORT (the app's push_server setting). A client says
 * "HELLO <AppID> <last id>"; the server answers "TOKEN <token>", sends each news item of
 * push.json after that id as one JSON line, and holds the connection until it stops.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class PushServer implements Runnable {
	public static final int PORT = 18081;
	private final JSONArray news;
	private final List<Socket> clients = new ArrayList<>();
	private ServerSocket listener;

	public PushServer() throws Exception {
		news = StubServer.load("push.json").getJSONArray("News");
	}

	public PushServer start() throws Exception {
		listener = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
		new Thread(this).start();
		return this;
	}

	public void stop() throws Exception {
		listener.close();
		for (Socket client : clients) {
			client.close();
		}
	}

	public void run() {
		try {
			while (true) {
				Socket client = listener.accept();
				clients.add(client);
				String[] hello = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine().split(" ");
				StringBuilder lines = new StringBuilder("TOKEN " + UUID.randomUUID() + "\n");
				JSONArray newer = PushArea.after(news, Long.parseLong(hello[2]));
				for (int i = 0; i < newer.length(); i++) {
					lines.append(newer.get(i)).append('\n');
				}
				OutputStream out = client.getOutputStream();
				out.write(lines.toString().getBytes("UTF-8"));
				out.flush();
			}
		} catch (Exception e) {
			// the listener was closed
		}
	}
}
