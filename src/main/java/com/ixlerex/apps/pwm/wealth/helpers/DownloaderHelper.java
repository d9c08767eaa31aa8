/*
 * Downloads files over HTTP on a background AsyncTask and hands the bytes back through listener
 * callbacks once the task finishes. The single-file download builds its request through the app's
 * session manager, runs it on the shared HTTP client, and reports a null result as a failure. The
 * dialog overload wraps that download in a loading dialog and closes the dialog before it calls
 * the caller's listener. The list overload fetches files strictly one after another by recursion.
 * It reports each file as it arrives, then one success after the last file, or one failure that
 * stops the chain.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.os.AsyncTask;

import com.ixlerex.apps.pwm.wealth.api.base.HttpClientFactory;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class DownloaderHelper
{
    private DownloaderHelper()
    {
    }

    /**
     * Returns at once, and the listener is called from onPostExecute, which AsyncTask runs on the
     * main thread.
     */
    public static void downloadFile(String fileName, String url, FileDownloadListener listener)
    {
        AsyncTask<Void, Void, byte[]> asyncTask = new AsyncTask<Void, Void, byte[]>()
        {
            protected byte[] doInBackground(Void... params)
            {
                // Stays null when the request throws or the server answers with an error status.
                byte[] data = null;

                try
                {
                    SessionManager sessionManager = Wealth.sessionManager();
                    Request request = sessionManager.getRequest(url);

                    // Blocks until the server answers, which is allowed here because
                    // doInBackground runs off the main thread.
                    Response response = HttpClientFactory.get().newCall(request).execute();
                    if (response.isSuccessful())
                    {
                        // Reads the whole body into memory in one piece, so a large file is held
                        // entirely in RAM.
                        data = response.body().bytes();
                    }
                    else
                    {
                        // Closes the unread error response so its connection is released.
                        response.close();
                    }
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }

                return data;
            }

            protected void onPostExecute(byte[] data)
            {
                // An empty body yields a zero-length array, not null, so it is reported as a
                // successful download.
                if (data == null)
                {
                    listener.onDownloadFail();
                }
                else
                {
                    listener.onFileDownloaded(data, fileName);
                }
            }
        };

        asyncTask.execute();
    }

    /**
     * Shows the dialog before the request starts; both outcomes close it before the caller's
     * listener runs.
     */
    public static void downloadFile(String fileName, String url, DialogDisplayer dialogDisplayer, FileDownloadListener listener)
    {
        final LoadingDialog loadingDialog = LoadingDialog.newDownloadingDialog();
        loadingDialog.display(dialogDisplayer);

        downloadFile(fileName, url, new FileDownloadListener()
        {
            public void onFileDownloaded(byte[] data, String fileName)
            {
                loadingDialog.close();
                listener.onFileDownloaded(data, fileName);
            }

            public void onDownloadFail()
            {
                loadingDialog.close();
                listener.onDownloadFail();
            }
        });
    }

    /**
     * The list must hold at least one entry, because the chain starts at index 0 with files.get.
     * The dialog stays open across all files and closes only on the final success or on the first
     * failure.
     */
    public static void downloadFile(List<FileDownload> files, DialogDisplayer dialogDisplayer, MultiFileDownloadListener listener)
    {
        final LoadingDialog loadingDialog = LoadingDialog.newDownloadingDialog();
        loadingDialog.display(dialogDisplayer);

        downloadMultiFile(files, 0, new MultiFileDownloadListener()
        {
            public void onFileDownloaded(byte[] data, String fileName)
            {
                listener.onFileDownloaded(data, fileName);
            }

            public void onDownloadFail()
            {
                loadingDialog.close();
                listener.onDownloadFail();
            }

            public void onDownloadSuccess()
            {
                loadingDialog.close();
                listener.onDownloadSuccess();
            }
        });
    }

    /**
     * Starts the next file only after the current one succeeds. With three files, positions 0, 1
     * and 2 run in turn, and after position 2 (size - 1) onDownloadSuccess fires. If position 1
     * fails, onDownloadFail fires, position 2 never starts, and file 0 has already been delivered.
     */
    private static void downloadMultiFile(final List<FileDownload> files, final int position, final MultiFileDownloadListener listener)
    {
        FileDownload file = files.get(position);

        downloadFile(file.fileName, file.url, new FileDownloadListener()
        {
            public void onFileDownloaded(byte[] data, String fileName)
            {
                listener.onFileDownloaded(data, fileName);

                if (position < files.size() - 1)
                {
                    downloadMultiFile(files, position + 1, listener);
                }
                else
                {
                    listener.onDownloadSuccess();
                }
            }

            public void onDownloadFail()
            {
                listener.onDownloadFail();
            }
        });
    }

    public interface FileDownloadListener
    {
        void onFileDownloaded(byte[] data, String fileName);

        void onDownloadFail();
    }

    /**
     * For a non-empty list: onFileDownloaded once per file in list order, then either
     * onDownloadSuccess or onDownloadFail.
     */
    public interface MultiFileDownloadListener
    {
        void onFileDownloaded(byte[] data, String fileName);

        void onDownloadFail();

        void onDownloadSuccess();
    }

    /**
     * The file name is not used for the request; it is only handed back unchanged in
     * onFileDownloaded.
     */
    public static class FileDownload
    {
        public final String fileName;
        public final String url;

        public FileDownload(String fileName, String url)
        {
            this.fileName = fileName;
            this.url = url;
        }
    }
}
