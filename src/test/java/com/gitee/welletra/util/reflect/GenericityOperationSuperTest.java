/*
 * Checks that getEntityClass returns the type argument at the requested index of the runtime
 * class's direct generic superclass; BookPagesDao with index 1 resolves Integer from PairDao<Book,
 * Integer>.
 */
package com.gitee.welletra.util.reflect;

import com.gitee.welletra.Book;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GenericityOperationSuperTest {

    static class BookDao extends GenericityOperationSuper<Book> {
    }

    static class PairDao<A, B> extends GenericityOperationSuper<A> {
        PairDao(int index) {
            super(index);
        }
    }

    static class BookPagesDao extends PairDao<Book, Integer> {
        BookPagesDao(int index) {
            super(index);
        }
    }

    @Test
    void entityClassIsTheTypeArgumentAtIndex() {
        assertEquals(Book.class, new BookDao().getEntityClass());
        assertEquals(Book.class, new BookPagesDao(0).getEntityClass());
        assertEquals(Integer.class, new BookPagesDao(1).getEntityClass());
    }

    @Test
    void unparameterizedSuperclassFails() {
        // When the class is instantiated directly, its superclass is Object, which has no type
        // arguments, and a ClassCastException is expected.
        assertThrows(ClassCastException.class, GenericityOperationSuper<Book>::new);
    }
}
