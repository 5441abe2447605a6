/*
 * Bean-name constants; interface fields are implicitly public, static and final.
 */
package com.selbelor.modules.extend.api.constans;

public interface DataFerryPools {
	String common = "commonDataFerryImpl";
	String ORDER = "outDataFerryOrderImpl";
}
