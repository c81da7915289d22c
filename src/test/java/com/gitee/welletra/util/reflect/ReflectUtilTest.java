/*
 * Covers reflective lookup and invocation on Book: getters and setters found by field name, and
 * plain methods found by name. It also covers values read and written through a Field or a name,
 * one method applied across a list, and the listed bean properties. A missing method arrives as
 * MyInnerException wrapping NoSuchMethodException.
 */
package com.gitee.welletra.util.reflect;

import com.gitee.welletra.Book;
import com.gitee.welletra.exception.MyInnerException;
import org.junit.jupiter.api.Test;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ReflectUtilTest {

    @Test
    void findsGetterSetterAndMethod() {
        assertEquals("getTitle", ReflectUtil.getGetMethod(Book.class, "title").getName());
        assertEquals("setPages", ReflectUtil.getSetMethod(Book.class, "pages", Integer.class).getName());
        assertEquals("describe", ReflectUtil.getMethod(Book.class, "describe").getName());
    }

    @Test
    void missingMethodIsWrapped() {
        // The Lombok setter takes Integer, so asking for an int parameter finds nothing.
        MyInnerException e = assertThrows(MyInnerException.class, () -> ReflectUtil.getSetMethod(Book.class, "pages", int.class));
        assertInstanceOf(NoSuchMethodException.class, e.getCause());
        assertThrows(MyInnerException.class, () -> ReflectUtil.invokeGet((Object) new Book(), "isbn"));
    }

    @Test
    void invokesMethods() {
        Object book = new Book("Java", 300, null);
        assertEquals("Java (300 p)", ReflectUtil.invokeMethod(book, "describe"));
        // Parameter types and arguments go in parallel arrays; the describe call below sees the
        // new title.
        ReflectUtil.invokeMethod(book, "setTitle", new Class[]{String.class}, new Object[]{"Maven"});
        Method describe = ReflectUtil.getMethod(Book.class, "describe");
        assertEquals("Maven (300 p)", ReflectUtil.invokeMethod(book, describe));
    }

    @Test
    void readsAndWritesValues() throws Exception {
        Book book = new Book("Java", 300, null);
        Field title = Book.class.getDeclaredField("title");
        ReflectUtil.fieldAccess(true, title);
        assertTrue(title.isAccessible());
        ReflectUtil.invokeSet(book, title, "Maven");
        assertEquals("Maven", ReflectUtil.invokeGet((Object) book, title));
        ReflectUtil.invokeSet(book, "pages", 120);
        assertEquals(120, ReflectUtil.invokeGet((Object) book, "pages"));
        ReflectUtil.invokeSet(book, "title", "Ant", String.class);
        assertEquals("Ant", book.getTitle());
    }

    @Test
    void invokesMethodOnEachObject() {
        List<Book> books = Arrays.asList(new Book("Java", 300, null), new Book("Maven", 120, null));
        // The result list holds each element's describe() return value, in list order.
        List<Book> described = ReflectUtil.invokeMethodList(Book.class, books, "describe", null, null);
        assertEquals(Arrays.asList("Java (300 p)", "Maven (120 p)"), described);
        Method setPages = ReflectUtil.getSetMethod(Book.class, "pages", Integer.class);
        // The same argument array is applied to every element, so both books end at 50 pages.
        ReflectUtil.invokeMethodList(books, setPages, new Object[]{50});
        assertEquals(50, books.get(0).getPages());
        assertEquals(50, books.get(1).getPages());
    }

    @Test
    void listsBeanProperties() {
        PropertyDescriptor[] properties = ReflectUtil.getPropertyList(Book.class);
        // The expected names are alphabetical and include class, from Object.getClass();
        // describe() adds no property because it lacks a get or is prefix.
        assertArrayEquals(new String[]{"class", "pages", "published", "title"},
                Arrays.stream(properties).map(PropertyDescriptor::getName).toArray());
    }
}
