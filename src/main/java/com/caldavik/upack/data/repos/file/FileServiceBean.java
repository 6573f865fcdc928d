/*
 * Runs a SQL script stored as a raw resource on a given database, reading it as UTF-8 line by
 * line, gathering lines until a trimmed one ends with ";" and passing each finished statement to
 * execSQL in file order.
 */
package com.caldavik.upack.data.repos.file;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A script holds one statement per ";" at the end of a line; a statement may span lines. Lines
 * starting with "--" are comments.
 */
public class FileServiceBean implements FileService, Service {

    private static final String COMMENT = "--";
    private static final String END = ";";

    private final Context context;

    public FileServiceBean(Context context) {
        this.context = context;
    }

    @Override
    public void insertFromFile(SQLiteDatabase db, int rawResId) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(rawResId), StandardCharsets.UTF_8));
        try {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                // Only whole lines are skipped, so a "--" that follows SQL on the same line stays
                // in the statement.
                if (trimmed.isEmpty() || trimmed.startsWith(COMMENT)) {
                    continue;
                }
                // The untrimmed line plus a newline is kept, so a statement over three lines
                // reaches execSQL as three lines.
                statement.append(line).append('\n');
                if (trimmed.endsWith(END)) {
                    // If execSQL throws, the later statements are not run and the exception leaves
                    // the method once finally has closed the reader.
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } finally {
            reader.close();
        }
    }

    @Override
    public ServiceType getType() {
        return ServiceType.SINGLE;
    }
}
