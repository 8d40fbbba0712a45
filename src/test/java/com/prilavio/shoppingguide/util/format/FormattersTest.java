/*
 * Checks PriceFormatter and BrowseTimeFormatter only through their results. Prices become plain
 * decimal text. Browse times are parsed to epoch seconds and formatted back to minutes, and these
 * time results depend on the default zone.
 */
package com.prilavio.shoppingguide.util.format;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/**
 * Prices and coupon values show as plain numbers without trailing zeros; browse times show as
 * "yyyy-MM-dd HH:mm" and backend times turn into epoch seconds, both in the default time zone.
 */
public class FormattersTest {

    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // Pinning the default zone to UTC+8 keeps the expected epoch seconds the same on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        // Restoring the saved zone stops this pin from leaking into other tests in the same JVM.
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void priceHasNoTrailingZeros() {
        assertEquals("9.9", PriceFormatter.format(9.9).toString());
        assertEquals("10", PriceFormatter.format(10.0).toString());
        assertEquals("19.9", PriceFormatter.format(19.90).toString());
        // As a double, 0.1 + 0.2 is slightly above 0.3, so this checks that the noise is rounded
        // away.
        assertEquals("0.3", PriceFormatter.format(0.1 + 0.2).toString());
        assertEquals("5.26", PriceFormatter.format(5.255).toString());
        assertEquals("0", PriceFormatter.format(0.0).toString());
    }

    @Test
    public void toTimestampGivesEpochSeconds() {
        // 2024-05-01 10:00:00 at UTC+8 is 2024-05-01 02:00:00 UTC.
        assertEquals(1714528800L, BrowseTimeFormatter.toTimestamp("2024-05-01 10:00:00"));
    }

    @Test
    public void formatShowsMinutesOfTheSameInstant() {
        long seconds = BrowseTimeFormatter.toTimestamp("2024-05-01 10:05:59");
        // format takes milliseconds, hence the times 1000. The expected 10:05 shows seconds are
        // dropped, not rounded up.
        assertEquals("2024-05-01 10:05", BrowseTimeFormatter.format(seconds * 1000L).toString());
    }

    @Test
    public void toTimestampIsZeroForUnparsableTimes() {
        assertEquals(0L, BrowseTimeFormatter.toTimestamp("not a time"));
        // Month 13 must also give 0, so out-of-range fields count as unparsable rather than
        // rolling over.
        assertEquals(0L, BrowseTimeFormatter.toTimestamp("2024-13-45 10:00:00"));
        assertEquals(0L, BrowseTimeFormatter.toTimestamp(null));
    }
}
