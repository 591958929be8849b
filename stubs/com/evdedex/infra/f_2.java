// Stand-in for the chat SDK's result callback (obfuscated name com.evdedex.infra.f_2; the SDK is proprietary and
// not on the class path). Java, so implementers may take the values as nullable or not.
package com.evdedex.infra;

public interface f_2<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
