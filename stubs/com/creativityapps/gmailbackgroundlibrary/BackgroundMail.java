// Stand-in for the GmailBackground library's
// com.creativityapps.gmailbackgroundlibrary.BackgroundMail, written for this project: the library
// can't be had here and mail can't leave this machine. send() writes each message as a text file
// (From, To, Type and Subject lines, an Attachments line naming the attached files' paths when there
// are any, a blank line, then the body; the password is not written) to
// the outbox folder new File(context.getFilesDir(), "outbox"), then calls the callback's onSuccess()
// on the main thread, or onFail(e) when the file can't be written.
package com.creativityapps.gmailbackgroundlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class BackgroundMail {

    public static final String OUTBOX = "outbox";

    public interface OnSendingCallback {
        void onSuccess();

        void onFail(Exception e);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String username;
        private String password;
        private String mailTo;
        private String type;
        private String subject;
        private String body;
        private String[] attachments = {};
        private OnSendingCallback callback;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder withUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder withMailTo(String mailTo) {
            this.mailTo = mailTo;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        public Builder withAttachments(String... attachments) {
            this.attachments = attachments;
            return this;
        }

        public Builder withOnSuccessCallback(OnSendingCallback callback) {
            this.callback = callback;
            return this;
        }

        public void send() {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            try {
                File outbox = new File(context.getFilesDir(), OUTBOX);
                if (!outbox.isDirectory() && !outbox.mkdirs()) {
                    throw new IOException("Cannot make " + outbox);
                }
                File message = File.createTempFile("mail_", ".txt", outbox);
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(message), "UTF-8")) {
                    writer.write("From: " + username + "\n");
                    writer.write("To: " + mailTo + "\n");
                    writer.write("Type: " + type + "\n");
                    writer.write("Subject: " + subject + "\n");
                    if (attachments.length > 0) {
                        writer.write("Attachments: " + String.join(", ", attachments) + "\n");
                    }
                    writer.write("\n");
                    writer.write(body);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            } catch (final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(e);
                    }
                });
            }
        }
    }
}
