/*
 * Checks that the first number in the text comes back rounded to two places (45.678 to 45.68), or
 * null when there is none.
 */
package com.gitee.welletra.util.number;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NumberUtilTest {

    @Test
    void firstNumberInText() {
        assertEquals(45.68, NumberUtil.getFirstNumber("price: 45.678 yuan"));
        assertNull(NumberUtil.getFirstNumber("no price"));
    }
}
