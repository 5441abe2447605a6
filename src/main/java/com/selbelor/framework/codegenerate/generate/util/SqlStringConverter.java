/*
 * Static helpers that normalise strings for SQL text: yes/no words become Y or N, blank becomes
 * empty, and a value can be wrapped in single quotes.
 */
package com.selbelor.framework.codegenerate.generate.util;

import org.apache.commons.lang.StringUtils;

public class SqlStringConverter {
	
	public static String getYorN(String str) {
		if ("YES".equals(str) || "yes".equals(str) || "y".equals(str) || "Y".equals(str) ||"f".equals(str)) {
			return "Y";
		}
		
		if ("NO".equals(str) || "N".equals(str) || "no".equals(str) || "n".equals(str) ||"t".equals(str)) {
			return "N";
		}
		// Any other value, null included, gives null.
		return null;
	}

	public static String defaultEmpty(String str){
		if (StringUtils.isBlank(str)) {
			return "";
		}
		return str;
	}
	
	public static String appendQuotes (String str){
		str = "'" + str + "'";
		return str;
	}
}
