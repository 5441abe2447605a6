/*
 * Declares a lookup of purchase-organization base records by organization code; it returns a list,
 * so one code can yield several rows.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseOrgBaseInfoDTO;

import java.util.List;

public interface GetPurchaseOrganizationInfoRpcService {


	 /**
	  * 根据采购组织编码查询采购组织基础表数据
	  *
	  * @param orgCode
	  * @return
	  */
    List<PurchaseOrgBaseInfoDTO> selectByOrgCode(String orgCode);



}
