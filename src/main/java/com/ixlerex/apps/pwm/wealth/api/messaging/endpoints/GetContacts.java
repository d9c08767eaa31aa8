/*
 * Fetches the full list of messaging contacts and converts it into Contact models with
 * ContactConverter. The isSilent flag controls only failure reporting: when it is set, a failed
 * request never reaches the caller's callback.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonContact;
import com.ixlerex.apps.pwm.wealth.converters.messaging.ContactConverter;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetContacts extends ApiRequest<GetContacts.Service> {

    public interface Service {
        @GET("v1/contacts")
        Call<List<JsonContact>> call();
    }

    public GetContacts(Service service) {
        super(service);
    }

    public void execute(boolean isSilent, final ClientCallback<List<Contact>, RequestError> callback) {
        process(service.call(), new ApiCallback<List<JsonContact>>() {
            @Override
            public void onSuccess(List<JsonContact> apiResult, Response<List<JsonContact>> response) {
                ContactConverter converter = new ContactConverter();
                callback.success(converter.fromJsonList(apiResult));
            }

            @Override
            public void onError(RequestError apiError) {
                // With isSilent true, neither success nor error is called on failure, so the
                // caller must not wait on this callback to finish.
                if (!isSilent) callback.error(apiError);
            }
        });
    }
}
