/*
 * Resolves a Uri, given directly or taken from an Intent's data, into a File through AssetHelper
 * on the first call to file(), then keeps returning that cached File. Local Uris are resolved from
 * the Uri alone; other Uris also pass fileName.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.content.Intent;
import android.net.Uri;

import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;

import java.io.File;
import java.io.IOException;

public class UriFile
{
    private final Uri uri;
    private final String fileName;
    private final Boolean isLocal;

    private File file;

    public UriFile(Intent intent, String fileName, Boolean isLocal)
    {
        // A null intent leaves uri null.
        this.uri = uri(intent);
        this.fileName = fileName;
        this.isLocal = isLocal;
    }

    public UriFile(Uri uri, String fileName, Boolean isLocal)
    {
        this.uri = uri;
        this.fileName = fileName;
        this.isLocal = isLocal;
    }

    public File file() throws IOException
    {
        if (file == null)
        {
            AssetHelper helper = new AssetHelper(Wealth.context());

            if (isLocal) {
                file = helper.fileFromUri(uri);
            }
            else {
                file = helper.fileFromUri(uri, fileName);
            }
        }

        return file;
    }

    private Uri uri(Intent intent)
    {
        if (intent != null)
        {
            return intent.getData();
        }

        return null;
    }
}
