// Stand-in for mockk's Ref (R8-renamed io.mockk.impl.c_2; mockk is not on the class path): a wrapper compared by
// the identity of the value it holds.
package io.mockk.impl

interface c_2 {
    val value: Any
}
