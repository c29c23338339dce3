// Stand-in for the host mediation SDK's HTTP tracking client.
package com.unity3d.mediation.tracking;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTrackingClient implements TrackingSender {
    /**
     * POSTs body to endpoint; a 2xx answer is a success, any other answer or an I/O error a
     * failure.
     */
    public void send(byte[] body, String endpoint, TrackingCallback callback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 == 2) {
                callback.onSuccess();
            } else {
                callback.onFailure(new IOException("HTTP " + status + " from " + endpoint));
            }
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }
}
