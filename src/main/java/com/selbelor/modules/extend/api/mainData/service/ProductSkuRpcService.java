package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.ProductSkuDTO;
import com.selbelor.modules.extend.api.mainData.dto.StockDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 商品服务接口类
 */
public interface ProductSkuRpcService {

    /**
     * 通过编码查找
     *
     * @param code
     * @return
     */
    List<ProductSkuDTO> getByCodes(List<String> code);

    /**
     * 通过id查找
     *
     * @param headIds
     * @return
     */
    List<ProductSkuDTO> getByHeadIds(List<String> headIds);

    /**
     * 小宿异地仓校验
     *
     * @param skuCodes
     * @return 返回不可售的编码
     */
    Map<String, List<String>> xsArea(List<String> skuCodes);

    /**
     * 通过商品sku查询库存
     *
     * @param proCodes
     * @return
     */
    List<StockDTO> getByProCodes(List<String> proCodes);


    /**
     * 刷新库存数
     * @param updateList
     */
    void updateBatch(List<StockDTO> updateList);
}
