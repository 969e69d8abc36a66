/*
 * A marker interface with no members, implemented by FloatValue.
 */
package app.values

interface ValueTag
