/*
 * Builds a new list of the elements the predicate rejects, keeping iteration order and leaving the
 * input untouched; filtering 1, 2, 3, 4 with an is-even test gives 1, 3.
 */
package app.util;

import java.util.Collection;
import java.util.LinkedList;

public class CollectionFilter {

    public interface Predicate2<T> {
        boolean test(T t);
    }

    public static <T> LinkedList<T> filterOut(
        Collection<T> collection,
        Predicate2<T> predicate
    ) {
        LinkedList<T> result = new LinkedList<T>();
        for(T i : collection) {
            if(!predicate.test(i)) {
                result.add(i);
            }
        }

        return result;
    }
}
