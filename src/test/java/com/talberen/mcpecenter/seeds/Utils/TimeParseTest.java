/*
 * Tests TimeParse. parse must return the date a string gives under a pattern, and null when the
 * string does not fit. getTimeAgo must turn a time in the server pattern into the largest whole
 * unit, with singular or plural wording, and throw on text that is not in the pattern.
 */
package com.talberen.mcpecenter.seeds.Utils;

import com.talberen.mcpecenter.seeds.AppTestBase;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class TimeParseTest extends AppTestBase {
    @Test
    public void parseReadsThePatternOrGivesNull() {
        // GregorianCalendar counts months from zero, so 2 is March and 11 is December.
        assertEquals(new GregorianCalendar(2024, 2, 18, 9, 15, 0).getTime(),
                TimeParse.parse("2024-03-18 09:15:00", TimeParse.SERVER_PATTERN));
        assertEquals(new GregorianCalendar(2023, 11, 31).getTime(), TimeParse.parse("December 31, 2023", "MMMM dd, yyyy"));
        assertNull(TimeParse.parse("18/03/2024", TimeParse.SERVER_PATTERN));
    }

    @Test
    public void getTimeAgoNamesTheLargestWholeUnit() throws Exception {
        long s = 1000;
        // Each offset is cut down to one whole unit: 61 s gives 1 minute, 45 days 1 month and 400
        // days 1 year.
        long[] ago = {1 * s, 30 * s, 61 * s, 2 * 3600 * s, 86400 * s, 45 * 86400 * s, 400 * 86400 * s};
        String[] expected = {"1 second ago", "30 seconds ago", "1 minute ago", "2 hours ago", "1 day ago", "1 month ago",
                "1 year ago"};
        for (int i = 0; i < ago.length; i++) {
            // Each time is built from the current clock and formatted in the server pattern, so
            // the expected text holds whenever the test runs.
            String time = new SimpleDateFormat(TimeParse.SERVER_PATTERN).format(new Date(System.currentTimeMillis() - ago[i]));
            assertEquals(expected[i], TimeParse.getTimeAgo(time));
        }
        // Unlike parse, getTimeAgo must throw ParseException for text that does not match the
        // pattern, instead of returning null.
        try {
            TimeParse.getTimeAgo("yesterday");
            fail();
        } catch (ParseException expectedFailure) {
        }
    }
}
