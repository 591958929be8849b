/*
 * Empty marker interface flagged by the apiguardian @API annotation as internal.
 */
package app.internal;

import org.apiguardian.api.API;

@API(since = "5.4", status = API.Status.INTERNAL)
public interface InternalApi {
}
