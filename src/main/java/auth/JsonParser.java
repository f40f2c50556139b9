/*
 * Turns a response string into an object of the requested type: String reads an ub_2 and returns
 * its d() value, Void yields null, and any other type is built through its no-argument constructor
 * and asked to parse itself.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.ub_2;

import java.lang.reflect.Type;

public class JsonParser {

  public static Object parseJson(String response, Type type) throws JsonException {
    if (type == String.class) {
      try {
        ub_2 fe = (ub_2) new ub_2().a(response);
        // When b() is false the exception thrown here is caught below and rewrapped, so its
        // message gains the conversion prefix.
        if (fe.b()) {
          return fe.d();
        } else {
          throw new JsonException("No error message: " + response);
        }
      } catch (Exception e) {
        throw new JsonException("Json conversion failed! " + e.getMessage(), e);
      }
    }

    if (type == Void.class) {
      return null;
    }

    JsonResponse json;

    try {
      // type must be a JsonResponse class with a public no-argument constructor, or the failure
      // becomes a JsonException.
      json = ((Class<? extends JsonResponse>)type).getConstructor().newInstance();
    } catch (Exception e) {
        throw new JsonException("Instantiation of JsonResponse failed! " + type,
        e);
      }
    try {
      return json.parse(response);
    } catch (Exception e) {
      throw new JsonException("Json conversion failed! " + e.getMessage(), e);
    }
  }
}
