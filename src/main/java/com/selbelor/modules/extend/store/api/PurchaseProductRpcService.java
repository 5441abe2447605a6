package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.enquiry.dto.PurchaseEnquiryHeadVODTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.extend.api.dto.PurchaseProductDTO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * PurchaseProductRpcService RPC
 *
 */

@Service
public interface PurchaseProductRpcService {

    /**
     * 物料转产品（供应池商城）
     */
    void materialRelationToProduct(List<PurchaseMaterialRelationDTO> materialRelations);

    /**
     * 询价单 转 产品（供应池商城）
     */
    void enquiryToProduct(PurchaseEnquiryHeadVODTO enquiryHeadVODTO);

    /**
     * 根据物料编号获取信息
     */
    PurchaseProductDTO getByMaterialNumber(String materialNumber);

    /**
     * 根据商品编码获取信息
     */
    PurchaseProductDTO getByProductCode(String productCode);

    /**
     * 根据id获取信息
     */
    PurchaseProductDTO getById(String id);


    /**
     * 同步商品
     */
    void syncProduct(List<String> productCodes);

}
