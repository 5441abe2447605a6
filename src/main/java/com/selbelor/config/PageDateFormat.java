package com.selbelor.config;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates of the JSON requests and answers (spring.jackson.date-format) as the pages send them:
 * "yyyy-MM-dd HH:mm:ss", or only the day "yyyy-MM-dd", in the zone of the program.
 */
public class PageDateFormat extends SimpleDateFormat {

    private static final long serialVersionUID = 1L;

    public PageDateFormat() {
        super("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        int start = pos.getIndex();
        // On failure the parser leaves an error index set. Both indexes are reset so the day-only
        // attempt starts cleanly.
        Date date = super.parse(source, pos);
        if (date == null) {
            pos.setIndex(start);
            pos.setErrorIndex(-1);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            // Using the same zone makes a day-only date midnight in the configured zone, not in
            // the JVM default.
            day.setTimeZone(getTimeZone());
            date = day.parse(source, pos);
        }
        return date;
    }
}
