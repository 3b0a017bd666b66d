package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.json.JSONObject;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.main;
import unnamed.ApiClient;
import unnamed.NewsCheckThread;

/**
 * The "socket" push transport: holds one connection to the push server (push_server,
 * "host:port"). It says "HELLO <AppID> <last id>"; the server answers "TOKEN <token>", which
 * becomes main.token, and then sends each news item as one JSON line, handed on as the push
 * broadcast.
 */
public class TuisongService extends Service implements Runnable {
	private Socket socket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(this).start();
	}

	public void run() {
		try {
			String[] address = getString(R.string.push_server).split(":");
			socket = new Socket(address[0], Integer.parseInt(address[1]));
			OutputStream out = socket.getOutputStream();
			out.write(("HELLO " + getPackageName() + " " + NewsCheckThread.getLastId(this) + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				if (line.startsWith("TOKEN ")) {
					main.token = line.substring(6);
				} else {
					NewsCheckThread.post(this, new JSONObject(line));
				}
			}
		} catch (Exception e) {
			ApiClient.log("TuisongService", "push connection closed", e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
