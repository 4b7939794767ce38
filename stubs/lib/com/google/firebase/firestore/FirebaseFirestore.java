package com.google.firebase.firestore;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, served by no registry here), written from
 * the app's calls in persistence/impl/CompanySettingsDaoImpl: getInstance(), collection(), Query.whereEqualTo(),
 * Query.get(), QuerySnapshot iteration and QueryDocumentSnapshot.toObject(). The documents live on the stub
 * server (stubs/server) and are read over HTTP from System.getProperty("osm.firebase_url"):
 * GET {osm.firebase_url}firestore/{collection}?{field}={value}... answers the JSON array of matching documents.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "firestore");
        thread.setDaemon(true);
        return thread;
    });

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of the collection whose fields equal every filter value. */
    List<JsonNode> documents(String collection, Map<String, Object> filters) throws IOException {
        String base = System.getProperty("osm.firebase_url");
        if (base == null) {
            throw new IOException("osm.firebase_url is not set");
        }
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base : base + "/")
                .append("firestore/").append(encode(collection));
        char separator = '?';
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            url.append(separator).append(encode(filter.getKey())).append('=').append(encode(String.valueOf(filter.getValue())));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("Firestore query " + collection + " failed: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                List<JsonNode> documents = new ArrayList<>();
                mapper.readTree(in).forEach(documents::add);
                return documents;
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
