/*
 * Fetches one messaging contact by id and converts the JSON result into a Contact model. execute
 * hands the call to the base class's process; on success the JSON is converted with
 * ContactConverter, and the caller gets either the Contact or a RequestError.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonContact;
import com.ixlerex.apps.pwm.wealth.converters.messaging.ContactConverter;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class GetContact extends ApiRequest<GetContact.Service> {

    public interface Service {
        @GET("v1/contacts/{contactId}")
        Call<JsonContact> call(@Path("contactId") String contactId);
    }

    public GetContact(Service service) {
        super(service);
    }

    public void execute(String contactId, final ClientCallback<Contact, RequestError> callback) {
        process(service.call(contactId), new ApiCallback<JsonContact>() {
            @Override
            public void onSuccess(JsonContact apiResult, Response<JsonContact> response) {
                // Any exception thrown while converting is caught here and sent to the callback as
                // a RequestError wrapping it, so a malformed contact reaches the caller as an
                // error and doesn't escape onSuccess.
                try {
                    ContactConverter contactConverter = new ContactConverter();
                    Contact contact = contactConverter.convert(apiResult);
                    callback.success(contact);
                } catch (Exception e) {
                    callback.error(new RequestError(e));
                }
            }

            @Override
            public void onError(RequestError apiError) {
                // Errors from the request itself are passed on unchanged.
                callback.error(apiError);
            }
        });
    }
}
