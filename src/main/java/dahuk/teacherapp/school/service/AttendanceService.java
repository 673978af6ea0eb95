/* Sends attendance to the school server in the foreground; request() calls the server. */
package dahuk.teacherapp.school.service;

import android.app.*;
import android.content.*;
import android.os.*;

import dahuk.teacherapp.goldenfutureacademy.R;

import java.io.IOException;
import java.net.*;
import java.util.Scanner;

import unnamed.ErrorMessages;

/**
 * onStartCommand promotes the service to the foreground, posts the intent's attendance_data JSON
 * from a worker thread, then stops itself; request is the HTTP helper MainActivity also uses.
 */
public final class AttendanceService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel must exist before startForeground posts to it; creating an existing channel
        // again does not duplicate it.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("attendance", getString(R.string.attendance), NotificationManager.IMPORTANCE_LOW));
        startForeground(1, new Notification.Builder(this, "attendance").setSmallIcon(android.R.drawable.stat_sys_upload).build());
        String data = intent.getStringExtra("attendance_data");
        new Thread(() -> {
            try {
                request(this, "attendance", data);
            } catch (Exception e) {
                new Handler(getMainLooper()).post(() -> ErrorMessages.show(this, e.getMessage()));
            }
            // stopSelf(startId) stops only if no later start has arrived, so overlapping submits
            // each finish their upload.
            stopSelf(startId);
        }).start();
        // If the process dies, an unfinished upload is not redelivered.
        return START_NOT_STICKY;
    }

    /**
     * Appends path to the server_url string, sends body as JSON when given, and returns the whole
     * response text; any status but 200 throws with the server's message.
     */
    public static String request(Context context, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // getBytes() with no argument uses the platform default charset, UTF-8 on Android.
            connection.getOutputStream().write(body.getBytes());
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException(connection.getResponseMessage());
        }
        // The \A delimiter matches only at the input's start, so next() returns the whole body as
        // one token.
        return new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
    }
}
