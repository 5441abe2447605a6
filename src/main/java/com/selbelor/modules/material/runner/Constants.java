/*
 * Holds process-wide static maps and template fields that any class can read or replace. This file
 * only creates the empty maps.
 */
package com.selbelor.modules.material.runner;

import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import java.util.HashMap;
import java.util.Map;

public class Constants {
	public static Map<String, PurchaseMaterialHead> materialHeadMap = new HashMap<>(16);
	public static Map<String, String> materialHeadMapRequest = new HashMap<>(16);
	public static Map<String, String> materialCategoryRelationalMapRequest = new HashMap<>(16);

	public static Map<String, PurchaseInformationRecords> priceVOMapRequest = new HashMap<>(16);

	/**
	 * The four template fields stay null until some other code assigns them.
	 */
	public static String templateNumber;

	public static String templateName;

	public static Integer templateVersion;

	public static String templateAccount;
}
