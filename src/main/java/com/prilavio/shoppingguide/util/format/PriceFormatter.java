package com.prilavio.shoppingguide.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats prices and coupon values for display as a plain number: rounded half up to at most two
 * decimals (cents), without trailing zeros and without a currency sign or grouping.
 * For example 9.9 gives "9.9", 10.0 gives "10", 19.90 gives "19.9", 5.255 gives "5.26".
 */
public class PriceFormatter {

    /**
     * @param value a price or coupon value
     * @return the value as a plain number, e.g. "9.9" for 9.9 and "10" for 10.0
     */
    public static CharSequence format(double value) {
        // valueOf goes through the double's shortest decimal form, so 5.255 rounds to 5.26.
        // toPlainString keeps 10 as "10", not "1E+1".
        return BigDecimal.valueOf(value)
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }
}
