package org.welsatro.apps.lowongankerjaindonesia;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

// Asks a server over HTTP and parses its reply; null when the request or the parse fails
class JsonFetcher {
	JSONObject fetchJson(String url, List params) {
		try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
