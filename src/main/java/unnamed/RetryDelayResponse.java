/*
 * Reads a retry wait time from a JSON response. parse scans the top-level object, skips other
 * fields and returns the first nextRequestWaitMillis as a RetryDelay. It throws IOException if the
 * field is absent, and the JsonReader is closed on every path.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryDelayResponse {

  public static RetryDelayResponse parse(Reader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        if (fieldName.equals("nextRequestWaitMillis")) {
          // The value may be a quoted string such as "1500" or a plain number 1500; both yield
          // 1500.
          if (jsonReader.peek() == JsonToken.STRING) {
            return new RetryDelay(Long.parseLong(jsonReader.nextString()));
          } else {
            return new RetryDelay(jsonReader.nextLong());
          }
        }
        jsonReader.skipValue();
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }

  public abstract long getNextRequestWaitMillis();
}
