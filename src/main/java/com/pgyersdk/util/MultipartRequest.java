/*
 * Collects a multipart/form-data body in memory and sends it all at once. setFields writes every
 * field, file and image part, followed by the closing boundary, into the byte buffer. open must
 * come after it, because open only copies what the buffer already holds onto a new connection.
 * Reading the response and disconnecting are left to the caller.
 */
package com.pgyersdk.util;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data request: text fields, an optional attachment and optional images.
 */
public class MultipartRequest {
    /**
     * Computed once when the class loads, so every request in the process shares this boundary.
     */
    private static final String BOUNDARY = "----PgyerBoundary" + System.currentTimeMillis();
    public final String url;
    public String method = "POST";
    /**
     * Writes only append, so the whole body has to be built by a single setFields call.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartRequest(String url) {
        this.url = url;
    }

    /** Builds the body: each field, then the attachment as "file" and the images as "image[]". */
    public void setFields(Map<String, String> fields, Context context, File attachment, List<Uri> images) throws IOException {
        // A field versionCode with value 12 becomes the boundary line, its Content-Disposition
        // line, a blank line, then 12 and CRLF.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            write("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n"
                    + field.getValue() + "\r\n");
        }
        if (attachment != null) {
            part("file", attachment.getName(), new FileInputStream(attachment));
        }
        if (images != null) {
            for (Uri image : images) {
                // For a content URI ending in /media/42, the part's filename is "42".
                part("image[]", image.getLastPathSegment(), context.getContentResolver().openInputStream(image));
            }
        }
        // The trailing "--" marks the end of the body.
        write("--" + BOUNDARY + "--\r\n");
    }

    /** Opens the connection and sends the body; the caller reads the response. */
    public HttpURLConnection open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // setDoOutput lets the request carry the buffered body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        return connection;
    }

    private void part(String name, String fileName, InputStream in) throws IOException {
        write("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        try (InputStream source = in) {
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream; the try closes the source even
            // when a read fails.
            for (int n; (n = source.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        write("\r\n");
    }

    private void write(String text) throws IOException {
        body.write(text.getBytes("UTF-8"));
    }
}
