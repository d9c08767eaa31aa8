/*
 * Loads one page of documents, either as a filtered first request or from a follow-up URL. Both
 * paths share one callback that converts the JSON body with DocumentConverter and reads the
 * next-page link from the response headers through getHeaderLinks. The Result pairs the documents
 * with that link so a caller can request the following page. Errors are forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.endpoints;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.HeaderLinks;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocuments;
import com.ixlerex.apps.pwm.wealth.converters.documents.DocumentConverter;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetDocuments extends ApiRequest<GetDocuments.Service> {

    public GetDocuments(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v1/documents")
        Call<JsonDocuments> call(@QueryMap Map<String, String> parameters);

        @GET
        Call<JsonDocuments> call(@Url String nextUrl);
    }

    public static class Result {
        public final List<Document> documents;
        public final String nextLink;

        public Result(List<Document> documents, String nextLink) {
            this.documents = documents;
            this.nextLink = nextLink;
        }
    }

    /**
     * Joins the type codes with commas into a single "type" query value; two types with codes a
     * and b give type=a,b, and an empty list gives type with an empty value.
     */
    public void execute(List<DocumentType> types, ClientCallback<Result, RequestError> callback) {
        List<String> strings = new ArrayList<>();
        for (DocumentType type : types) {
            strings.add(type.getType().code());
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", TextUtils.join(",", strings));

        process(service.call(map), getCallback(callback));
    }

    public void execute(String nextUrl, ClientCallback<Result, RequestError> callback) {
        process(service.call(nextUrl), getCallback(callback));
    }

    private ApiCallback<JsonDocuments> getCallback(ClientCallback<Result, RequestError> callback) {
        return new ApiCallback<JsonDocuments>() {
            @Override
            public void onSuccess(JsonDocuments response, Response<JsonDocuments> raw) {
                processSuccessResponse(response, raw, callback);
            }

            @Override
            public void onError(RequestError reason) {
                callback.error(reason);
            }
        };
    }

    /**
     * The next link is read from the raw response's headers rather than from the JSON body, and it
     * is stored as Result.nextLink.
     */
    private void processSuccessResponse(JsonDocuments response, Response<JsonDocuments> raw,
                                        ClientCallback<Result, RequestError> callback) {
        HeaderLinks links = getHeaderLinks(raw);
        DocumentConverter converter = new DocumentConverter();
        callback.success(new Result(converter.fromJsonList(response), links.next()));
    }

}
