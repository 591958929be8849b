/*
 * An empty class with no properties, so instances carry no data.
 */
package uk.co.alviro.bff_rest.dataclasses

class QuoteResponse
