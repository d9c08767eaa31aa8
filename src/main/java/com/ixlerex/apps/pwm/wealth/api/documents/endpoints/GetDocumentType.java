/*
 * Requests the list of document types from a fixed GET endpoint with no query. On success the JSON
 * items are converted to model DocumentType objects with DocumentTypeConverter and wrapped in a
 * Result for the client callback; errors pass straight through.
 */
package com.ixlerex.apps.pwm.wealth.api.documents.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocumentType;
import com.ixlerex.apps.pwm.wealth.converters.documents.DocumentTypeConverter;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetDocumentType extends ApiRequest<GetDocumentType.Service> {

    public GetDocumentType(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v1/documents/types")
        Call<List<JsonDocumentType>> call();
    }

    /**
     * query returns a map with a "types" key only when type is non-null, otherwise an empty map;
     * for example type "tax" gives {types=tax}.
     */
    public static class Parameters {
        public String type = null;

        public Map<String, String> query() {
            Map<String, String> map = new HashMap<>();

            if (type != null) {
                map.put("types", type);
            }

            return map;
        }
    }

    /**
     * Holds the reference to the converted list; the list itself is whatever the converter
     * returned.
     */
    public static class Result {
        public final List<DocumentType> documentTypes;

        public Result(List<DocumentType> documentTypes) {
            this.documentTypes = documentTypes;
        }
    }

    /**
     * Sends one request per call; the callback from getCallback adapts the JSON list into a
     * Result.
     */
    public void execute(ApiRequest.ClientCallback<Result, RequestError> callback) {
        process(service.call(), getCallback(callback));
    }

    private ApiCallback<List<JsonDocumentType>> getCallback(ClientCallback<Result, RequestError> callback) {
        return new ApiRequest.ApiCallback<List<JsonDocumentType>>() {

            @Override
            public void onSuccess(List<JsonDocumentType> response, Response<List<JsonDocumentType>> raw) {
                // A new converter is created for each response, so none is shared between calls.
                DocumentTypeConverter converter = new DocumentTypeConverter();

                List<DocumentType> data = converter.fromJsonList(response);

                callback.success(new Result(data));
            }

            @Override
            public void onError(RequestError reason) {
                callback.error(reason);
            }
        };
    }

}
