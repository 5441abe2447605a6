/*
 * Fetches material codes for a list of codes by handing the list to
 * PurchaseMaterialCodeRpcService.selectMaterialCateListByCodeList and returning its result
 * unchanged. An empty list or null is passed along without a check.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.PurchaseMaterialCateRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description: 物料配置表头
 *
 */
@Service
public class PurchaseMaterialCateRpcSingleService implements PurchaseMaterialCateRpcService {

    @Resource
    private PurchaseMaterialCodeRpcService purchaseMaterialCodeRpcService;

    @Override
    public List<PurchaseMaterialCodeDTO> selectMaterialCateListByCodeList(List<String> codeList) {
        return purchaseMaterialCodeRpcService.selectMaterialCateListByCodeList(codeList);
    }
}
