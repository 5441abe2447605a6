/*
 * Routes the quality module's lookups to two injected remote services. Material-head queries go to
 * the material RPC service, and category-division queries go to the category extension RPC
 * service. Each method passes its arguments through unchanged and returns the reply as received,
 * with no caching, validation or state beyond the two references.
 */
package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;
import com.selbelor.modules.extend.api.service.category.CategoryExtendRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeMaterialRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Lets the quality module look up material heads through the material service.
 */
@Service
public class QualityInvokeMaterialRpcServiceImpl implements QualityInvokeMaterialRpcService {
    /**
     * Spring injects this, and it serves both material-head lookups.
     */
    @Autowired
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;
    /**
     * Spring injects this, and it serves both category-division queries.
     */
    @Autowired
    private CategoryExtendRpcService categoryExtendRpcService;

    /**
     * Returns the material head for the number as given by the material service.
     */
    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        return purchaseMaterialHeadRpcService.getMaterialHeadByNumber(materialNumber);
    }

    /**
     * Batch form of the single-number lookup; the list is forwarded as is, so the material service
     * decides how empty or null input is handled.
     */
    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        return purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
    }

    /**
     * Sends all division parameters in one call and returns the combined result.
     */
    @Override
    public CategoryDivisionResultDTOVO queryPersons(List<CategoryDivisionParameterDTOVO> categoryDivisionParameters) {
        return categoryExtendRpcService.queryPersons(categoryDivisionParameters);
    }

    /**
     * Company, factory and category name are forwarded in this same order.
     */
    @Override
    public PurchaseCategoryDivisionDTO queryCategoryDivision(String company, String factory, String cateName) {
        return categoryExtendRpcService.queryCategoryDivision(company, factory, cateName);
    }
}
