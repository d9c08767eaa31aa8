package com.calvetro.javautils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class Resource
{
    private Resource()
    {
    }

    /**
     * Reads a resource file as a string
     *
     * @param inputStream : resource file input stream
     * @return String
     */
    public static String string(InputStream inputStream)
    {
        // "\A" matches only at the start of input, so the single token is the whole stream decoded
        // as UTF-8. An empty stream has no token, so next() throws NoSuchElementException.
        return new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
    }

    /**
     * Reads a resource file as an array of bytes
     *
     * @param inputStream : resource file input stream
     * @return byte[]
     * @throws IOException
     */
    public static byte[] bytes(InputStream inputStream) throws IOException
    {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        int length;

        // Reads until read() returns -1. The stream stays open, so the caller must close it.
        while ((length = inputStream.read(buffer, 0, buffer.length)) != -1)
        {
            output.write(buffer, 0, length);
        }

        return output.toByteArray();
    }

    public static String string(String path, Object... arguments)
    {
        // path is a format pattern, so a literal % must be written %%. For example
        // ("licenses/%s.txt", "a") reads "licenses/a.txt".
        String filePath = String.format(path, arguments);
        return string(inputStream(filePath));
    }

    public static byte[] bytes(String path, Object... arguments) throws IOException
    {
        String filePath = String.format(path, arguments);
        return bytes(inputStream(filePath));
    }

    public static InputStream inputStream(String filePath)
    {
        // The class loader resolves the path from the classpath root, so it takes no leading
        // slash. A missing resource yields null.
        return Resource.class.getClassLoader().getResourceAsStream(filePath);
    }

    /**
     * Save a string to a file
     *
     * @param file    : the file to use
     * @param content : the content of the file
     * @throws IOException
     */
    public static void save(File file, String content) throws IOException
    {
        File directory = file.getParentFile();
        boolean directoryExists = (directory == null) || directory.exists();

        if (!directoryExists)
        {
            directoryExists = directory.mkdirs();
        }

        // If the directories or the file cannot be created, nothing is written and no exception
        // reports it.
        if (directoryExists)
        {
            boolean fileExists = file.exists();

            if (!fileExists)
            {
                fileExists = file.createNewFile();
            }

            if (fileExists)
            {
                // FileWriter truncates an existing file, so the content replaces it rather than
                // appending.
                try (FileWriter writer = new FileWriter(file.getAbsoluteFile()))
                {
                    try (BufferedWriter bufferedWriter = new BufferedWriter(writer))
                    {
                        bufferedWriter.write(content);
                    }
                }
            }
        }
    }

    /**
     * Closes a closeable object
     *
     * @param closeable : the object to close
     * @return boolean
     */
    public static boolean close(Closeable closeable)
    {
        // True only when close() completes. A null argument or any exception gives false.
        boolean result = false;

        if (closeable != null)
        {
            try
            {
                closeable.close();
                result = true;
            }
            catch (Exception exception)
            {
                // nothing to do at this point
            }
        }

        return result;
    }

    /**
     * Closes a auto-closeable object
     *
     * @param closeable : the object to close
     * @return boolean
     */
    public static boolean close(AutoCloseable closeable)
    {
        boolean result = false;

        if (closeable != null)
        {
            try
            {
                closeable.close();
                result = true;
            }
            catch (Exception exception)
            {
                // nothing to do at this point
            }
        }

        return result;
    }
}
