/*
 * Runnable walkthrough that prints one result for each utility: an MD5 of in-memory bytes, the
 * entity class read from a DAO's type argument, field copies into an object, a list and a clone, a
 * reflective set then get, and two number parses. The same nested Book instance flows from the
 * copy steps into the reflective ones.
 */
package com.gitee.welletra;

import com.gitee.welletra.util.file.FileUtil;
import com.gitee.welletra.util.number.NumberFormatUtil;
import com.gitee.welletra.util.number.NumberUtil;
import com.gitee.welletra.util.reflect.EntityCopyUtil;
import com.gitee.welletra.util.reflect.GenericityOperationSuper;
import com.gitee.welletra.util.reflect.ReflectUtil;
import lombok.Data;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * @description 使用示例，运行：mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 * @package com.gitee.welletra
 * @ClassName Example
 */
public final class Example {

    private Example() {
    }

    /**
     * 示例实体（复制按声明字段进行，所以不声明 serialVersionUID 这类静态常量）
     */
    @Data
    public static class Book implements Serializable {
        private String title;
        private Integer pages;
    }

    /**
     * getEntityClass() resolves the Book type argument named in this extends clause at runtime, so
     * the subclass needs no body.
     */
    public static class BookDao extends GenericityOperationSuper<Book> {
    }

    public static void main(String[] args) {
        String md5 = FileUtil.fileMd5(new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
        System.out.println("fileMd5(\"hello\"): " + md5);
        System.out.println("BookDao entity class: " + new BookDao().getEntityClass().getSimpleName());

        Book book = new Book();
        book.setTitle("Java");
        book.setPages(300);
        Book copy = new Book();
        EntityCopyUtil.copyData(book, copy);
        System.out.println("copyData: " + copy);
        // With the three trailing arguments null, each element comes back as a fresh Book equal to
        // it, in list order.
        List<Book> copies = EntityCopyUtil.copyListData(Arrays.asList(book, copy), Book.class, null, null, null);
        System.out.println("copyListData: " + copies);
        // clone returns Object, hence the cast; the printout should show equal contents but not
        // the same object.
        Book cloned = (Book) EntityCopyUtil.clone(book);
        System.out.println("clone: " + cloned + ", equal: " + cloned.equals(book) + ", same object: " + (cloned == book));

        // Sets title to Maven by field name, so the get below reads Maven back.
        ReflectUtil.invokeSet(book, "title", "Maven");
        Object title = ReflectUtil.invokeGet((Object) book, "title");
        System.out.println("invokeGet after invokeSet: " + title);

        System.out.println("stringToDouble(\"12.5%\"): " + NumberFormatUtil.stringToDouble("12.5%"));
        System.out.println("getFirstNumber(\"price: 45.678 yuan\"): " + NumberUtil.getFirstNumber("price: 45.678 yuan"));
    }
}
