/*
 * Wraps a Context for file access: reading bundled assets, writing files to the cache or the
 * public Downloads folder, exposing cache files through a FileProvider URI, choosing a logs
 * folder, and loading X.509 certificates and public keys from an asset folder. Write failures in
 * the Downloads savers are logged and swallowed, while the cache and asset readers propagate
 * IOException to the caller.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.calvetro.javautils.Streams;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

public class AssetHelper
{
    /**
     * Must match the authority of the FileProvider declared in the manifest; getUriForFile rejects
     * files outside that provider's configured paths.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.ixlerex.apps.pwm.wealth.fileprovider";
    private final Context context;

    public AssetHelper(Context context)
    {
        this.context = context;
    }

    public Uri uriFromFile(File file)
    {
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    public String[] getFiles(String path) throws IOException
    {
        return context.getAssets().list(path);
    }

    public File getCacheDir()
    {
        return context.getCacheDir();
    }

    /**
     * Each line gets a trailing "\n", so "a\r\nb" becomes "a\nb\n": line endings are normalised
     * and non-empty content always ends with a newline. Close errors are ignored.
     */
    public String getFileContent(String filePath) throws IOException
    {
        StringBuilder sb = new StringBuilder();

        BufferedReader reader = null;

        try
        {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filePath), "UTF-8"));

            String mLine;

            while ((mLine = reader.readLine()) != null)
            {
                sb.append(mLine).append("\n");
            }
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                // do nothing
            }
        }

        return sb.toString();
    }

    public InputStream getInputStream(String filePath) throws IOException
    {
        return context.getAssets().open(filePath);
    }

    /**
     * Overwrites any existing file with the same sanitised name under cache/assets. Returns a
     * content URI, or null when the folder or file cannot be created.
     */
    public Uri saveFileInCache(String filename, byte[] content) throws IOException
    {
        File cacheDir = new File(context.getCacheDir(), "assets");
        File fileCached = new File(cacheDir, removeInvalidCharacter(filename));

        if ((cacheDir.exists() || cacheDir.mkdirs()) && (fileCached.exists() || fileCached.createNewFile()))
        {
            FileOutputStream outputStream = new FileOutputStream(fileCached);
            outputStream.write(content);
            outputStream.close();

            fileCached.setReadable(true, false);

            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, fileCached);
        }

        return null;
    }

    /**
     * Writes a JPEG at quality 100 to the public Downloads folder. Errors are logged, not thrown,
     * so the caller gets no failure signal.
     */
    public void saveImageInDisk(String fileName, Bitmap bitmap)
    {
        FileOutputStream fos = null;

        try
        {
            File path = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DOWNLOADS);

            fos = new FileOutputStream(new File(path, removeInvalidCharacter(fileName)));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    Logger.error(e);
                }
            }
        }
    }

    public void savePdfInDisk(String fileName, byte[] pdfBytes)
    {
        FileOutputStream fos = null;

        try
        {
            File path = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DOWNLOADS);

            fos = new FileOutputStream(new File(path, removeInvalidCharacter(fileName)));
            fos.write(pdfBytes);
            fos.flush();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Every character other than ASCII letters, digits, dot and hyphen becomes an underscore, so
     * "My Report (1).pdf" becomes "My_Report__1_.pdf".
     */
    private String removeInvalidCharacter(String filename)
    {
        return filename.replaceAll("[^a-zA-Z0-9.-]", "_");
    }

    /**
     * Prefers the app's external "logs" directory. When that is unavailable, it falls back to
     * cache/logs, creating it if needed, and returns null only when both attempts throw.
     */
    public File logsFolder()
    {
        try
        {
            File externalCache = context.getExternalFilesDir("logs");

            if (externalCache != null)
            {
                return externalCache;
            }
        }
        catch (Exception exp)
        {
            // do nothing
        }

        try
        {
            File cacheDir = new File(context.getCacheDir(), "logs");

            if (!cacheDir.exists())
            {
                //noinspection ResultOfMethodCallIgnored
                cacheDir.mkdirs();
            }

            return cacheDir;
        }
        catch (Exception exp)
        {

            // do nothing
        }

        return null;
    }

    /**
     * An existing file with this name is returned as is, not truncated.
     */
    public File tempFile(String filename) throws IOException
    {
        File cacheDir = context.getCacheDir();

        File outputFile = new File(cacheDir, filename);
        //noinspection ResultOfMethodCallIgnored
        outputFile.createNewFile();

        return outputFile;
    }

    public File fileFromUri(Uri uri)
    {
        // Resolves the URI path relative to the app data directory, not through a ContentResolver.
        return new File(context.getCacheDir().getParentFile(), uri.getPath());
    }

    /**
     * Copies the content behind the URI via the ContentResolver into a cache file named filename.
     */
    public File fileFromUri(Uri uri, String filename) throws IOException
    {
        File outputFile = tempFile(filename);

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        FileOutputStream outputStream = new FileOutputStream(outputFile);

        Streams.copy(inputStream, outputStream);

        return outputFile;
    }

    /**
     * Parses every asset in the folder whose name ends in "cer" as X.509. An exception stops the
     * loop, and the certificates parsed so far are still returned.
     */
    public X509Certificate[] certificates(String folder)
    {
        List<X509Certificate> certificates = new ArrayList<>();

        try
        {
            AssetHelper assetHelper = new AssetHelper(Wealth.context());

            for (String certificateFile : assetHelper.getFiles(folder))
            {
                if (certificateFile.endsWith("cer"))
                {
                    InputStream inputStream = assetHelper.getInputStream(String.format("%s/%s", folder, certificateFile));
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    certificates.add((X509Certificate) cf.generateCertificate(inputStream));
                }
            }
        }
        catch (Exception exp)
        {
            Logger.error(exp);
        }

        return certificates.toArray(new X509Certificate[certificates.size()]);
    }

    public X509EncodedKeySpec[] publicKeys(String folder)
    {
        List<X509EncodedKeySpec> keySpecs = new ArrayList<>();

        try
        {
            AssetHelper assetHelper = new AssetHelper(Wealth.context());

            for (String certificateFile : assetHelper.getFiles(folder))
            {
                if (certificateFile.endsWith("pub"))
                {
                    InputStream inputStream = assetHelper.getInputStream(String.format("%s/%s", folder, certificateFile));
                    // The buffer is sized from available() and filled by one read. The key is
                    // added only when that read returns at least one byte.
                    byte[] byteArray = new byte[inputStream.available()];

                    if (inputStream.read(byteArray) > 0)
                    {
                        keySpecs.add(new X509EncodedKeySpec(byteArray));
                    }
                }
            }
        }
        catch (Exception exp)
        {
            Logger.error(exp);
        }

        return keySpecs.toArray(new X509EncodedKeySpec[keySpecs.size()]);
    }
}
