/*
 * Declares a lookup of a material category's common code record by its common code name.
 */
package com.selbelor.modules.extend.mainData;

import com.selbelor.modules.extend.mainData.dto.PurchaseMaterialCommonCodeDTO;

public interface PurchaseMaterialCodeCommonRpcService {

	/**
	 * 物料分类公共编码-根据公共编码名称查询
	 * @param cateName 公共编码名称
	 */
	PurchaseMaterialCommonCodeDTO selectByCateName(String cateName);
}
