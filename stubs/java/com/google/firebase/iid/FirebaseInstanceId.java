// Stand-in for Firebase's FirebaseInstanceId (firebase-iid), which would get the push token from a server.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * No push server can be had here, so the device's push token is made once per process, at random, and handed to the
 * app the way the library hands it over.
 */
public class FirebaseInstanceId
{
    private static FirebaseInstanceId instance = null;

    private final InstanceIdResult result = new InstanceIdResult(UUID.randomUUID().toString().replace("-", ""));

    public static synchronized FirebaseInstanceId getInstance()
    {
        if (instance == null)
        {
            instance = new FirebaseInstanceId();
        }

        return instance;
    }

    /**
     * The token is known already, so each listener is called at once
     */
    public Task getInstanceId()
    {
        return new Task(result);
    }

    public interface OnSuccessListener
    {
        void onSuccess(InstanceIdResult result);
    }

    /**
     * The library's Task of an InstanceIdResult, reduced to the success listener the app adds
     */
    public static class Task
    {
        private final InstanceIdResult result;

        Task(InstanceIdResult result)
        {
            this.result = result;
        }

        public Task addOnSuccessListener(OnSuccessListener listener)
        {
            listener.onSuccess(result);
            return this;
        }
    }

    public static class InstanceIdResult
    {
        private final String token;

        InstanceIdResult(String token)
        {
            this.token = token;
        }

        public String getToken()
        {
            return token;
        }
    }
}
