/*
 * Makes subList return a view rather than a copy: SubList keeps the source list, a start offset
 * and an end bound.
 */
package immutable

public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    public override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = SubList(this, fromIndex, toIndex)

    private class SubList<out E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        private val end: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            java.util.Objects.checkFromToIndex(offset, end, source.size)
        }

        private var _size = end - offset

        override val size: Int
            get() = _size

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            java.util.Objects.checkFromToIndex(fromIndex, toIndex, size)
            // Nested views rebase onto the original source. With a source of size 10, subList(2,
            // 8) gives offset 2; then subList(1, 3) gives SubList(source, 3, 5), whose get(0)
            // reads source[3].
            return SubList(source, fromIndex + offset, offset + toIndex)
        }

        override operator fun get(index: Int): E {
            java.util.Objects.checkIndex(index, size)
            return source[offset + index]
        }

    }
}
