// Stand-in for mockk's Ref (R8-renamed io.mockk.impl.c_2; the served mockk has it only under its own name): a
// wrapper compared by the identity of the value it holds.
package io.mockk.impl

interface c_2 {
    val value: Any
}
