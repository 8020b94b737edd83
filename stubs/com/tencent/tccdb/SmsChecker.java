package com.tencent.tccdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Stand-in for the SMS content checker of the outside native engine (cannot be had): it keeps the
 * header of the checker's rule file "rule_store.sys" in the app's files dir (the file's MD5 and
 * its time in seconds), and reloadCheckerRule() reads it again after an update.
 */
public class SmsChecker {
    private static SmsChecker instance;

    private final Context context;
    private RuleFileHeader header = new RuleFileHeader();

    public static class RuleFileHeader {
        public String md5str = "";
        public int time;
    }

    private SmsChecker(Context context) {
        this.context = context;
        reloadCheckerRule();
    }

    public static synchronized SmsChecker getInstance(Context context) {
        if (instance == null) {
            instance = new SmsChecker(context);
        }
        return instance;
    }

    public RuleFileHeader getRuleFileHeader() {
        return header;
    }

    public synchronized void reloadCheckerRule() {
        RuleFileHeader h = new RuleFileHeader();
        File file = context.getFileStreamPath("rule_store.sys");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    md.update(buf, 0, n);
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : md.digest()) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                h.md5str = sb.toString();
                h.time = (int) (file.lastModified() / 1000L);
            } catch (Exception e) {
                h = new RuleFileHeader();
            }
        }
        header = h;
    }
}
