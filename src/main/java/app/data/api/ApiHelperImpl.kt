/*
 * Concrete ApiHelper with no members of its own, so nothing to override.
 */
package app.data.api

class ApiHelperImpl : ApiHelper
