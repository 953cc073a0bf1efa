/*
 * Wraps an ApiService and exposes it publicly so use-case classes call it directly.
 */
package app.data.repository

import app.network.ApiService

class ArRepository(val api: ApiService)
