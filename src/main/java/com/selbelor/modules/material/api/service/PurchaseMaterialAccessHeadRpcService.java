package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialAccessHeadDTO;

import java.util.List;

/**
 * 商品准入
 */
public interface PurchaseMaterialAccessHeadRpcService {

    /**
     * 按物料编码查准入商品
     *
     * @param materialNumber 物料编码
     */
    List<PurchaseMaterialAccessHeadDTO> selectByNumber(String materialNumber);
}
