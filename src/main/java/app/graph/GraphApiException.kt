/*
 * A Graph API error type: a FacebookException that carries only a message.
 */
package app.graph

import com.facebook.FacebookException

class GraphApiException(detailMessage: String) : FacebookException(detailMessage) {
    companion object {
        const val serialVersionUID = 1L
    }
}
