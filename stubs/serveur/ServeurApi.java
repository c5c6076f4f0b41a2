/*
 * Stand-in for the app's web API (ApiConfig.API_BASE_URL), which can't be had here. It listens on
 * loopback, keeps accounts in memory and answers the two routes that LoginApiManager posts to:
 * <base>login and <base>sign-in, with <base> http://localhost:PORT/api/.
 * Run it alone with: java stubs/serveur/ServeurApi.java [port, 8080 by default]
 */
package serveur;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ServeurApi {

	private final Map<String, Map<String, String>> comptesParEmail = new HashMap<>();
	private final HttpServer serveur;

	/**
	 * Every form received, in order.
	 */
	public final List<Map<String, String>> formulairesRecus = Collections.synchronizedList(new ArrayList<>());

	public ServeurApi(int port) throws IOException {
		serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		route("/api/login", this::login);
		route("/api/sign-in", this::inscrire);
		serveur.start();
	}

	public int getPort() {
		return serveur.getAddress().getPort();
	}

	public void stop() {
		serveur.stop(0);
	}

	/**
	 * USER_EMAIL must name an account, with its non-empty password or Facebook id.
	 */
	private synchronized String login(Map<String, String> formulaire) {
		Map<String, String> compte = comptesParEmail.get(formulaire.getOrDefault("USER_EMAIL", ""));
		if (compte != null && (correspond(compte.get("USER_PASSWORD"), formulaire.get("USER_PASSWORD"))
				|| correspond(compte.get("USER_FB_ID"), formulaire.get("FB_ID")))) {
			return "{\"error\": false, \"USER_ID\": " + compte.get("USER_ID") + "}";
		}
		return "{\"error\": true}";
	}

	private static boolean correspond(String attendu, String donne) {
		return attendu != null && !attendu.isEmpty() && attendu.equals(donne);
	}

	/**
	 * Creates an account from the form; an empty email or one that has an account already is refused.
	 */
	private synchronized String inscrire(Map<String, String> formulaire) {
		String email = formulaire.getOrDefault("USER_EMAIL", "");
		if (email.isEmpty() || comptesParEmail.containsKey(email)) {
			return "{\"error\": true}";
		}
		Map<String, String> compte = new HashMap<>(formulaire);
		compte.put("USER_ID", String.valueOf(comptesParEmail.size() + 1));
		comptesParEmail.put(email, compte);
		return "{\"error\": false, \"USER_ID\": " + compte.get("USER_ID") + "}";
	}

	private void route(String chemin, Function<Map<String, String>, String> traitement) {
		serveur.createContext(chemin, echange -> {
			Map<String, String> formulaire = new HashMap<>();
			String corps = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String champ : corps.split("&")) {
				String[] cleValeur = champ.split("=", 2);
				if (cleValeur.length == 2) {
					formulaire.put(URLDecoder.decode(cleValeur[0], StandardCharsets.UTF_8),
							URLDecoder.decode(cleValeur[1], StandardCharsets.UTF_8));
				}
			}
			formulairesRecus.add(formulaire);
			repondre(echange, traitement.apply(formulaire));
		});
	}

	private static void repondre(HttpExchange echange, String json) throws IOException {
		byte[] octets = json.getBytes(StandardCharsets.UTF_8);
		echange.getResponseHeaders().set("Content-Type", "application/json");
		echange.sendResponseHeaders(200, octets.length);
		try (OutputStream sortie = echange.getResponseBody()) {
			sortie.write(octets);
		}
	}

	public static void main(String[] args) throws IOException {
		ServeurApi serveurApi = new ServeurApi(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("API stand-in listening on http://localhost:" + serveurApi.getPort() + "/api/");
	}
}
