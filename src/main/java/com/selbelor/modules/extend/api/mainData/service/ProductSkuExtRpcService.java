package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.ProductSkuDTO;
import com.selbelor.modules.extend.api.mainData.dto.StockDTO;
import com.selbelor.modules.extend.api.mainData.dto.StoreSkuVODTO;
import com.selbelor.modules.extend.api.store.dto.StoreDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description: 商品服务接口类
 */
public interface ProductSkuExtRpcService {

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

    /**
     * sku上架接口
     *
     * @param skuCodes
     */
    void onShelvesStoreSkuBySkuCode(List<String> skuCodes);

    /**
     * 下架sku
     * @param  skuCodes
     */
    void offShelvesStoreSkuBySkuCode(List<String> skuCodes);

    /**
     * Despite the "ByPage" name, no page or size arguments are taken.
     */
    List<StoreSkuVODTO> findStoreSkuByPage(String tenantId, List<String> skuCode);

    /**
     * 通过多租户查询的sku接口
     *
     * @param skuCode
     * @return
     */
    List<StoreSkuVODTO> findStoreSkuByPage2(List<String> strList, List<String> skuCode);

    /**
     * Overload for a single headId; the next method takes a list of headIds.
     */
    List<StoreSkuVODTO> getBySkuIds(String headId, List<String> skuCodes);

    /**
     * Overload taking a list of headIds, matched against the given skuCodes.
     */
    List<StoreSkuVODTO> getBySkuIds(List<String> headIds, List<String> skuCodes);

    /**
     * 获取店铺详情
     * @param tenantId
     * @return
     */
    StoreDTO getBySource(String tenantId);


    /**
     * 获取店铺信息列表（用于查看店铺编码对应的店铺名称）
     * @param storeCodes
     * @return
     */
    Map<String, String> getByStoreCode(List<String> storeCodes);
}
