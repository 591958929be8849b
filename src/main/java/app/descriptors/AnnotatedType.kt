/*
 * Marks a type as annotated, inheriting Annotated's lookup by qualified name.
 */
package app.descriptors

interface AnnotatedType : Annotated
