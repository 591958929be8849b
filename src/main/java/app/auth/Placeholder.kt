/*
 * Declares an empty open class with no members, which subclasses may extend.
 */
package app.auth

open class Placeholder
