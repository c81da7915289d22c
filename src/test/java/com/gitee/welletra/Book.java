/*
 * Test entity with Lombok accessors, value equality and a (title, pages, published) constructor;
 * describe() is a plain method, not a bean property.
 */
package com.gitee.welletra;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 测试用实体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Book implements Serializable {
    private String title;
    private Integer pages;
    private Date published;

    public String describe() {
        return title + " (" + pages + " p)";
    }
}
