/*
 * Fixes the number parser's rules. Percent and per-mille suffixes are divided out and results are
 * rounded. Text that is not a whole plain number yields null. The helpers that classify characters
 * and strings, or count decimal places, agree on which forms count as numbers.
 */
package com.gitee.welletra.util.number;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NumberFormatUtilTest {

    @Test
    void numberFromString() {
        // 12.5% is 0.125, and the expected 0.13 shows a default of two decimal places with the 5
        // rounded up; the next line passes 3 places, which keeps 25‰ at 0.025.
        assertEquals(0.13, NumberFormatUtil.stringToDouble("12.5%"));
        assertEquals(0.025, NumberFormatUtil.stringToDouble("25‰", 3));
        // 3.999 rounds up to 4 rather than truncating to 3.
        assertEquals(4, NumberFormatUtil.stringToInteger("3.999"));
    }

    @Test
    void nonNumberGivesNull() {
        assertNull(NumberFormatUtil.stringToDouble("abc"));
        assertNull(NumberFormatUtil.stringToDouble(""));
        // A comma, a dangling exponent, a percent sign in the middle or a trailing sign expression
        // makes the whole string invalid, so none of these is read as a partial number.
        assertNull(NumberFormatUtil.stringToDouble("1,000"));
        assertNull(NumberFormatUtil.stringToDouble("5E"));
        assertNull(NumberFormatUtil.stringToDouble("5%3"));
        assertNull(NumberFormatUtil.stringToDouble("1.2+3"));
    }

    @Test
    void firstNumberString() {
        assertEquals("45.678", NumberFormatUtil.getFirstNumberStringByStr("price: 45.678 yuan"));
        assertEquals("12.5", NumberFormatUtil.getFirstNumberStringByStr("ab12.5cd3"));
        // With no digit in the text, the result is an empty string, not null.
        assertEquals("", NumberFormatUtil.getFirstNumberStringByStr("  "));
    }

    @Test
    void recognisesNumbers() {
        assertTrue(NumberFormatUtil.isNumberChar('%'));
        assertFalse(NumberFormatUtil.isNumberChar('E'));
        assertTrue(NumberFormatUtil.isIntegerChar('-'));
        assertFalse(NumberFormatUtil.isIntegerChar('.'));
        assertTrue(NumberFormatUtil.isNumber("1.5E3"));
        // A leading dot with no digit before it is rejected, while an exponent is accepted.
        assertFalse(NumberFormatUtil.isNumber(".5"));
        assertTrue(NumberFormatUtil.isNumberInt("-42"));
        assertFalse(NumberFormatUtil.isNumberInt("4.2"));
        assertFalse(NumberFormatUtil.isNumber("1,5"));
    }

    @Test
    void recognisesPercents() {
        assertTrue(NumberFormatUtil.isNumberPercent("5%"));
        assertTrue(NumberFormatUtil.isNumberPercent("12%"));
        assertTrue(NumberFormatUtil.isNumberPercent("0.5‰"));
        assertTrue(NumberFormatUtil.isNumberPercent("1.5E3%"));
        assertFalse(NumberFormatUtil.isNumberPercent("12"));
        assertFalse(NumberFormatUtil.isNumberPercent("12,"));
        assertFalse(NumberFormatUtil.isNumberPercent(null));
    }

    @Test
    void decimalDigits() {
        assertEquals(2, NumberFormatUtil.getDecimalDigits("3.14"));
        assertEquals(3, NumberFormatUtil.getDecimalDigits("-0.125"));
        assertEquals(0, NumberFormatUtil.getDecimalDigits("42"));
        assertEquals(0, NumberFormatUtil.getDecimalDigits(" "));
    }

    @Test
    void scientificNotation() {
        // The count is fraction digits minus the exponent: 1.2E-3 gives 1 - (-3) = 4 (0.0012),
        // 1.2e5 gives 1 - 5 = -4, and plain 3.14 gives 2.
        assertEquals(4, NumberFormatUtil.getScientificNotation("1.2E-3"));
        assertEquals(-4, NumberFormatUtil.getScientificNotation("1.2e5"));
        assertEquals(2, NumberFormatUtil.getScientificNotation("3.14"));
        assertEquals(0, NumberFormatUtil.getScientificNotation("42"));
    }

    @Test
    void chineseNumeralsAreUnsupported() {
        assertThrows(IllegalArgumentException.class, () -> NumberFormatUtil.numberToChina(12));
        assertThrows(IllegalArgumentException.class, () -> NumberFormatUtil.chinaToNumber("十二"));
    }
}
