/*
 * Declares no members; it is the API-access type that DataHelper extends.
 */
package app.data.api

interface ApiHelper
