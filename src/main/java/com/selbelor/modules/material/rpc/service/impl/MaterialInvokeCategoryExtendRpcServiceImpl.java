/*
 * Lets the material module look up a purchase category division by passing company, factory and
 * category name to the injected CategoryExtendRpcService and returning its DTO as is.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;
import com.selbelor.modules.extend.api.service.category.CategoryExtendRpcService;
import com.selbelor.modules.material.rpc.service.MaterialInvokeCategoryExtendRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 物料管理模块调用品类扩展接口实现类
 *
 */
@Service
public class MaterialInvokeCategoryExtendRpcServiceImpl implements MaterialInvokeCategoryExtendRpcService {

    @Resource
    private CategoryExtendRpcService categoryExtendRpcService;
    @Override
    public PurchaseCategoryDivisionDTO queryCategoryDivision(String company, String factory, String cateName) {
        // No checks or mapping happen here, so null arguments and a null result pass through
        // untouched.
        return categoryExtendRpcService.queryCategoryDivision(company, factory, cateName);
    }
}
