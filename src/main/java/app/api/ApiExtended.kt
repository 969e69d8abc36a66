/*
 * Marker interface extending ApiBase; it declares no members of its own.
 */
package app.api

interface ApiExtended : ApiBase
