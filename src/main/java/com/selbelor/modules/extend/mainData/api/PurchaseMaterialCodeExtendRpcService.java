/*
 * Declares a single lookup that returns one material code record for a category code.
 */
package com.selbelor.modules.extend.mainData.api;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;

public interface PurchaseMaterialCodeExtendRpcService {

    /**
     * 根据物料品类编码查询一条记录
     * @param itemNo
     * @return
     */
    PurchaseMaterialCodeDTO selectByCateCode(String itemNo);

}
