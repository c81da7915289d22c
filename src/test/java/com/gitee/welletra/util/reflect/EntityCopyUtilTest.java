/*
 * Exercises the reflective copier on Book. It covers whole-object copies that skip null source
 * values, copies limited to given or filtered fields, and copies into new instances and lists. It
 * also covers single-field copies that convert between Date and date text, and a clone that shares
 * no mutable values.
 */
package com.gitee.welletra.util.reflect;

import com.gitee.welletra.Book;
import com.gitee.welletra.exception.MyInnerException;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EntityCopyUtilTest {

    /**
     * Has no accessors, so copies into or out of it must reach the fields directly.
     */
    static class BookRow {
        private String title;
        private String published;
    }

    /**
     * Builds the expected dates at midnight in the default time zone.
     */
    private static Date date(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    @Test
    void copyDataCopiesEveryFieldAndSkipsNulls() throws Exception {
        Book target = new Book("old", 120, null);
        // The source's null pages leaves the target's 120 in place, while title and published are
        // overwritten.
        EntityCopyUtil.copyData(new Book("Java", null, date("2024-03-05")), target);
        assertEquals(new Book("Java", 120, date("2024-03-05")), target);
    }

    @Test
    void copyDataRejectsNull() {
        MyInnerException e = assertThrows(MyInnerException.class, () -> EntityCopyUtil.copyData(null, new Book()));
        assertEquals("对象不能为null", e.getMessage());
        // The Object cast steers the call away from the overload that takes a target Class.
        assertThrows(MyInnerException.class, () -> EntityCopyUtil.copyData(new Book(), (Object) null));
    }

    @Test
    void copyDataCopiesOnlyTheGivenFields() throws Exception {
        Field title = Book.class.getDeclaredField("title");
        ReflectUtil.fieldAccess(true, title);
        Book target = new Book();
        EntityCopyUtil.copyData(new Book("Java", 300, null), target, new Field[]{title}, null, null);
        // Only title arrives; pages stays null despite the source's 300.
        assertEquals(new Book("Java", null, null), target);
    }

    @Test
    void copyDataFiltersFieldsByName() throws Exception {
        Field[] pages = {Book.class.getDeclaredField("pages")};
        Book target = new Book();
        // With pages in the fourth array, it is not copied; listing it in the fifth array as well
        // lets 300 through on the second call.
        EntityCopyUtil.copyData(new Book("Java", 300, date("2024-03-05")), target, null, pages, null);
        assertEquals(new Book("Java", null, date("2024-03-05")), target);
        EntityCopyUtil.copyData(new Book("Java", 300, null), target, null, pages, pages);
        assertEquals(300, target.getPages());
    }

    @Test
    void copyIntoNewInstancesKeepsOrder() {
        Book first = new Book("Java", 300, null);
        Book second = new Book("Maven", 120, null);
        // The Class overload builds a new Book that is equal to the source but is not the same
        // instance.
        Book copy = EntityCopyUtil.copyData(first, Book.class);
        assertEquals(first, copy);
        assertNotSame(first, copy);
        List<Book> copies = EntityCopyUtil.copyListData(Arrays.asList(first, second), Book.class, null, null, null);
        assertEquals(Arrays.asList(first, second), copies);
    }

    @Test
    void copyFieldValueBetweenTypes() throws Exception {
        Field bookTitle = Book.class.getDeclaredField("title");
        Field bookPublished = Book.class.getDeclaredField("published");
        Field rowTitle = BookRow.class.getDeclaredField("title");
        Field rowPublished = BookRow.class.getDeclaredField("published");
        BookRow row = new BookRow();
        row.published = "2024-03-05";
        Book book = new Book("Java", 300, null);

        EntityCopyUtil.copyFieldValue(book, row, bookTitle, rowTitle);
        assertEquals("Java", row.title);
        // The String 2024-03-05 is parsed into a Date, and the reverse copy below formats it back
        // to the same text.
        EntityCopyUtil.copyFieldValue(row, book, rowPublished, bookPublished);
        assertEquals(date("2024-03-05"), book.getPublished());
        row.published = null;
        EntityCopyUtil.copyFieldValue(book, row, bookPublished, rowPublished);
        assertEquals("2024-03-05", row.published);
        // Copying the Date field into the String title field leaves title at Java.
        EntityCopyUtil.copyFieldValue(book, row, bookPublished, rowTitle);
        assertEquals("Java", row.title);
    }

    @Test
    void copyFieldValueRejectsUnparseableDate() throws Exception {
        BookRow row = new BookRow();
        row.published = "March";
        // Text the date parse cannot read surfaces as MyInnerException, with the ParseException as
        // its cause.
        MyInnerException e = assertThrows(MyInnerException.class, () -> EntityCopyUtil.copyFieldValue(row, new Book(),
                BookRow.class.getDeclaredField("published"), Book.class.getDeclaredField("published")));
        assertInstanceOf(ParseException.class, e.getCause());
    }

    @Test
    void cloneSharesNothing() throws Exception {
        Book book = new Book("Java", 300, date("2024-03-05"));
        Book copy = (Book) EntityCopyUtil.clone(book);
        assertEquals(book, copy);
        assertNotSame(book, copy);
        // A distinct Date instance shows that the clone copies nested values rather than sharing
        // references.
        assertNotSame(book.getPublished(), copy.getPublished());
    }
}
