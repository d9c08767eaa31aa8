/*
 * Sends one message to a recipient through the v1/messages endpoint, either as a JSON body with
 * text or as a two-part multipart upload of JSON metadata plus a file. Both paths build Parameters
 * and hand the Retrofit call to the inherited process method. On success they run MessageConverter
 * over the JsonMessage reply and pass its first Message to the caller; conversion failures and
 * request errors both reach the caller through callback.error.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.calvetro.javautils.Json;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonMessage;
import com.ixlerex.apps.pwm.wealth.converters.messaging.MessageConverter;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class SendMessage extends ApiRequest<SendMessage.Service>
{
    public interface Service
    {
        /**
         * Written fully qualified because okhttp3.Headers is imported for building the part
         * headers below.
         */
        @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
        @POST("v1/messages")
        Call<JsonMessage> call(@Body Parameters body);

        /**
         * Each argument is a prebuilt MultipartBody.Part that carries its own headers, which is
         * why the Part annotations take no name.
         */
        @Multipart
        @POST("v1/messages")
        Call<JsonMessage> call(@Part MultipartBody.Part body, @Part MultipartBody.Part file);
    }

    @SuppressWarnings("WeakerAccess")
    public static class Parameters
    {
        public final String recipientId;
        public final String content;
        /**
         * Read from the device's default zone when Parameters is constructed, giving an ID such as
         * Europe/Zurich, not the zone at send time.
         */
        public final String timeZone;

        public Parameters(String recipientId, String content)
        {
            this.recipientId = recipientId;
            this.content = content;
            this.timeZone = TimeZone.getDefault().getID();
        }
    }

    public SendMessage(Service service)
    {
        super(service);
    }

    public void execute(String recipientId, String content, final ClientCallback<Message, RequestError> callback)
    {
        Parameters parameters = new Parameters(recipientId, content);
        Call<JsonMessage> call = service.call(parameters);

        process(call, new ApiCallback<JsonMessage>()
        {
            @Override
            public void onSuccess(JsonMessage response, Response<JsonMessage> raw)
            {
                try
                {
                    List<Message> result = new MessageConverter().convert(response, null);
                    // An empty converted list makes get(0) throw, which lands in the catch below,
                    // so the caller gets an error instead of a missing message.
                    callback.success(result.get(0));
                }
                catch (Exception e)
                {
                    callback.error(new RequestError(e));
                }
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }

    public void execute(String recipientId, File attachedFile, final ClientCallback<Message, RequestError> callback)
    {
        // Content is null because the file travels as its own part beside this metadata.
        Parameters parameters = new Parameters(recipientId, null);
        String body = Json.json(parameters);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body);
        Headers.Builder metadataBuilder = new Headers.Builder();
        metadataBuilder.add("Content-Disposition", "form-data; name=\"metadata\"");
        // The metadata part is named metadata and carries the Parameters JSON as application/json.
        MultipartBody.Part metadataPart = MultipartBody.Part.create(metadataBuilder.build(), requestBody);

        String mimeType = getMimeType(attachedFile.getAbsolutePath());
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), attachedFile);
        Headers.Builder fileBuilder = new Headers.Builder();
        // The part is named asset1 with the fixed file name asset1.jpg, while its media type comes
        // from getMimeType above.
        fileBuilder.add("Content-Disposition", "form-data; name=\"asset1\"; filename=\"asset1.jpg\"");
        MultipartBody.Part filePart = MultipartBody.Part.create(fileBuilder.build(), fileBody);

        // Metadata goes first and the file second, matching the parameter order of the multipart
        // call in Service.
        Call<JsonMessage> call = service.call(metadataPart, filePart);

        process(call, new ApiCallback<JsonMessage>()
        {
            @Override
            public void onSuccess(JsonMessage response, Response<JsonMessage> raw)
            {
                try
                {
                    List<Message> result = new MessageConverter().convert(response, null);
                    callback.success(result.get(0));
                }
                catch (Exception e)
                {
                    callback.error(new RequestError(e));
                }
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }

    private String getMimeType(String path)
    {
        // Takes the text after the last dot as the extension and lowercases it for the lookup, so
        // /sdcard/Photo.PNG is looked up as png; with no dot, lastIndexOf gives -1 and the whole
        // path is used as the key.
        int extPosition = path.lastIndexOf(".");
        String extension = path.substring(extPosition + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

        // MimeTypeMap returns null for an extension it does not know, so an unknown or missing
        // extension falls back to image/jpeg.
        if (TextUtils.isEmpty(mime))
        {
            mime = "image/jpeg";
        }

        return mime;
    }
}
