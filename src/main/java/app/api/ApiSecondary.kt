/*
 * Marker interface extending ApiBase, alongside ApiExtended; it declares no members.
 */
package app.api

interface ApiSecondary : ApiBase
