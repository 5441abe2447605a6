/*
 * Looks up purchase material master data by material number. It returns a single head record
 * without filtering by ELS account. It also returns batch maps of product group per material and
 * of product line per material-and-factory key.
 */
package com.selbelor.modules.extend.api.service.material;

import java.util.Map;
import java.util.List;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

public interface PurchaseMaterialHeadExtRpcService {

    PurchaseMaterialHeadDTO selectWithoutElsAccountByMaterialNumber(String materialNumber);

    /**
     * 物料的产品组：物料编码 -> 产品组（无产品组的物料不在结果中）
     */
    Map<String, String> getProductGroupByMaterialNumbers(List<String> materialNumbers);

    /**
     * 物料在各工厂的产品线：物料编码_工厂 -> 产品线（无产品线的不在结果中）
     */
    Map<String, String> getProductLineByMaterialNumbers(List<String> materialNumbers);
}
