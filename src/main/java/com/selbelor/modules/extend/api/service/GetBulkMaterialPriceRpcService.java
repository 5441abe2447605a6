/*
 * Declares one remote lookup returning the bulk-material price formula main record for a material
 * number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.BulkMaterialPriceDTO;

public interface GetBulkMaterialPriceRpcService {


    /**
     * 根据物料编码查询大宗材料价格计算公式主表数据
     *
     * @param materialNumber
     * @return
     */
    BulkMaterialPriceDTO getMaterialNumber(String materialNumber);

}
