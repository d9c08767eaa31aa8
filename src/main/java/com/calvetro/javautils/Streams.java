/*
 * Copies every byte from an input stream to an output stream in 1024-byte chunks and then closes
 * both, so copy takes ownership of both streams and the caller must not reuse them afterwards.
 */
package com.calvetro.javautils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Streams
{
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException
    {
        try
        {
            byte[] buffer = new byte[1024];
            int length;

            while ((length = inputStream.read(buffer)) != -1)
            {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
        }
        finally
        {
            // Runs even when a read or write throws, so both streams are closed before the
            // IOException propagates; close swallows its own failures, so neither close can hide
            // the original error.
            close(inputStream);
            close(outputStream);
        }
    }

    public static void close(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (Exception exception)
            {
                // nothing to do at this point
            }
        }
    }
}
