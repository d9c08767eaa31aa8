/*
 * Keeps a folder of daily log files. The constructor makes sure the folder exists; file derives
 * the current name from the date pattern at the moment of the call; write opens that file in
 * append mode for each entry and closes it again. Entries around midnight therefore go to the file
 * of the day they are written, and writes on one instance run one at a time.
 */
package com.calvetro.androidutils.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log entries to one text file a day in a folder. The file is named by the date pattern,
 * e.g. "yyyy-MM-dd" gives "2024-03-01.log".
 */
public class FileLogger
{
    private final File folder;
    private final SimpleDateFormat fileNameFormat;

    /**
     * @param folder          the folder that holds the log files; it is created when missing
     * @param fileNamePattern SimpleDateFormat pattern of the file names
     * @throws IOException if the folder does not exist and cannot be created
     */
    public FileLogger(File folder, String fileNamePattern) throws IOException
    {
        // An existing folder passes without mkdirs; otherwise mkdirs must create it and any
        // missing parents.
        if (!folder.isDirectory() && !folder.mkdirs())
        {
            throw new IOException("Cannot create " + folder);
        }

        this.folder = folder;
        // English keeps month and day names in file names the same whatever the device locale.
        this.fileNameFormat = new SimpleDateFormat(fileNamePattern, Locale.ENGLISH);
    }

    /**
     * The file that entries written now go to
     *
     * @return File
     */
    public File file()
    {
        // The date is formatted in the default time zone at each call.
        return new File(folder, fileNameFormat.format(new Date()) + ".log");
    }

    /**
     * Appends an entry and a line break to today's file
     *
     * @param entry the text of the entry
     * @throws IOException if the file cannot be written
     */
    public synchronized void write(String entry) throws IOException
    {
        // true opens in append mode and creates the file when missing; try-with-resources closes
        // it even when a write fails.
        try (Writer writer = new FileWriter(file(), true))
        {
            writer.write(entry);
            writer.write('\n');
        }
    }
}
