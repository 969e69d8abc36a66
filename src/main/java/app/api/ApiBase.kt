/*
 * Empty marker interface that ApiExtended and ApiSecondary both extend.
 */
package app.api

interface ApiBase
