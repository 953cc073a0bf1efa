/*
 * Appends request parameters as key=value strings to a caller-owned list, URL-encoding only the
 * value as UTF-8, so q with "a b" gives q=a+b.
 */
package app.graph

import com.facebook.GraphRequest
import java.net.URLEncoder
import java.util.Locale

class QueryParamSerializer(private val pairs: ArrayList<String>) : GraphRequest.KeyValueSerializer {
    override fun writeString(key: String, value: String) {
        pairs.add(
            String.format(
                Locale.US,
                "%s=%s",
                key,
                URLEncoder.encode(value, "UTF-8")
            )
        )
    }

}
