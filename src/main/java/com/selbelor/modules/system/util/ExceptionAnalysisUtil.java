/*
 * Converts an exception's full stack trace into a String by printing it into an in-memory byte
 * buffer, so callers can keep or log the trace as text.
 */
package com.selbelor.modules.system.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class ExceptionAnalysisUtil {


    public static String doInvokerException(Exception ex) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(bo);
        try {
            ex.printStackTrace(stream);
            // Bytes are decoded with the platform default charset; if printing fails, an empty
            // string is returned instead.
            return bo.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                stream.close();
                bo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    

}
