package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET of a reply as text, and of a picture as a Bitmap; a POST of a form or of files.
 */
public final class HttpClient
{
	public static String request(Context context, String url, int retries,
			boolean session, boolean secure) throws Exception
	{
		return new String(read(url), "UTF-8");
	}

	/**
	 * A POST of the form (name=value pairs, URL-encoded) to url; the reply is returned as text.
	 */
	public static String post(Context context, String url, String form) throws Exception
	{
		byte[] data = form.getBytes("UTF-8");
		HttpURLConnection conn = open(url);
		conn.setDoOutput(true);
		conn.setFixedLengthStreamingMode(data.length);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		java.io.OutputStream out = conn.getOutputStream();
		out.write(data);
		out.close();
		return new String(read(conn), "UTF-8");
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception
	{
		byte[] data = read(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * A multipart POST of the files to url?params. The item's progress follows the bytes sent, set
	 * through the handler on its thread; the reply is returned as text.
	 */
	public static String upload(Context context, String url, String params, UploadFile[] files,
			android.os.Handler handler, final android.widget.BaseAdapter adapter, final PicItem item) throws Exception
	{
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (UploadFile file : files)
		{
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.fieldName + "\"; filename=\""
					+ file.fileName + "\"\r\nContent-Type: " + file.mimeType + "\r\n\r\n").getBytes("UTF-8"));
			body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		HttpURLConnection conn = open(url + "?" + params);
		conn.setDoOutput(true);
		conn.setFixedLengthStreamingMode(data.length);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		java.io.OutputStream out = conn.getOutputStream();
		for (int sent = 0; sent < data.length;)
		{
			int n = Math.min(4096, data.length - sent);
			out.write(data, sent, n);
			sent += n;
			// 100 is left for the finished upload.
			final int progress = (int) (sent * 99L / data.length);
			handler.post(new Runnable()
			{
				public void run()
				{
					item.progress = progress;
					adapter.notifyDataSetChanged();
				}
			});
		}
		out.close();
		return new String(read(conn), "UTF-8");
	}

	private static byte[] read(String url) throws Exception
	{
		return read(open(url));
	}

	private static HttpURLConnection open(String url) throws Exception
	{
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		return conn;
	}

	/** The reply of the connection, which is closed after it. */
	private static byte[] read(HttpURLConnection conn) throws Exception
	{
		try
		{
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new Exception("HTTP " + conn.getResponseCode() + " " + conn.getURL());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
			{
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			conn.disconnect();
		}
	}
}
