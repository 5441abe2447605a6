/*
 * Returns a fixed expiry date, parsing a constant yyyy-MM-dd string into a new Date on each call.
 */
package com.selbelor.modules.system.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultUtils {
    
    public static Date getExpiryDate() throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31");
    }
    
}
