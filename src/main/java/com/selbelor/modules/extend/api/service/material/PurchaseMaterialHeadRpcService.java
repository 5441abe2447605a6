/*
 * Declares batch material queries, each keyed by a list of goods ids: unit lookup, an existence
 * check with no return value, and material type lookup.
 */
package com.selbelor.modules.extend.api.service.material;

import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialHeadExtendsDTO;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialUnitDTO;

import java.util.List;

public interface PurchaseMaterialHeadRpcService {

    /**
     * 通过物料id集合查询物料单位
     * @param goodsIds
     */
    List<PurchaseMaterialUnitDTO> queryByGoodsId(List<String> goodsIds);

    /**
     * 通过物料id集合校验是否存在
     * @param goodsIds
     */
    void checkGoodsid(List<String> goodsIds);

    /**
     * 通过物料id查询物料类型
     * @param goodsIds
     * @return
     */
    List<PurchaseMaterialHeadExtendsDTO> getStandardType(List<String> goodsIds);
}
