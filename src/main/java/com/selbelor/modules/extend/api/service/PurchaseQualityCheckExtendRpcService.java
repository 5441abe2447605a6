/*
 * Declares creating a quality check from one ERP transaction DTO, with the result returned as a
 * JSONObject.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.MiddleERPTransactionERPExtendDTO;

public interface PurchaseQualityCheckExtendRpcService {

    JSONObject createQualityFromERP(MiddleERPTransactionERPExtendDTO middleERPTransactionERPDTO);

}
