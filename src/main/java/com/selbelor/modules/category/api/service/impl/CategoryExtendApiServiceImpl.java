/*
 * Serves category division lookups for remote callers by delegating to
 * PurchaseCategoryDivisionService. One method looks up by company, factory and category name, and
 * another takes a parameter list. Both convert the service result into the API DTO and fall back
 * to null. The keyed batch lookup passes a list of concatenated keys straight through, and it
 * returns an empty map rather than null when given none.
 */
package com.selbelor.modules.category.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.ObjectUtil;

import com.selbelor.modules.category.entity.PurchaseCategoryDivision;
import com.selbelor.modules.category.service.PurchaseCategoryDivisionService;
import com.selbelor.modules.category.vo.CategoryDivisionParameterVO;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;
import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryDivisionDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;
import com.selbelor.modules.extend.api.service.category.CategoryExtendRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @desc 采购品类接口实现
 */
@Service
public class CategoryExtendApiServiceImpl implements CategoryExtendRpcService {

    @Autowired
    private PurchaseCategoryDivisionService purchaseCategoryDivisionService;

    /**
     * 根据采购主体、工厂和品类名称查询品类负责人
     *
     * @param company
     * @param factory
     * @param cateName
     * @return
     */
    @Override
    public PurchaseCategoryDivisionDTO queryCategoryDivision(String company, String factory,String cateName) {
        //查询品类负责人
        PurchaseCategoryDivision categoryDivision = purchaseCategoryDivisionService.getPersons(company,factory,cateName);
        // A null from the service gives null here, since hutool treats any non-null bean as not
        // empty.
        if (ObjectUtil.isNotEmpty(categoryDivision)){
            return Convert.convert(PurchaseCategoryDivisionDTO.class, categoryDivision);
        }
        return null;
    }

    @Override
    public CategoryDivisionResultDTOVO queryPersons(List<CategoryDivisionParameterDTOVO> categoryDivisionParameterVOList) {
        //实体转换
        List<CategoryDivisionParameterVO>  categoryDivisionParameterVOS=new ArrayList<>();
        // The conversion matches the leader lookup. The input list must be non-null, and each DTO
        // is copied by matching property names into a fresh VO, so the service receives only
        // internal types.
        for (CategoryDivisionParameterDTOVO categoryDivisionParameterDTOVO:categoryDivisionParameterVOList){
            CategoryDivisionParameterVO categoryDivisionParameterVO = new CategoryDivisionParameterVO();
            BeanUtils.copyProperties(categoryDivisionParameterDTOVO,categoryDivisionParameterVO);
            categoryDivisionParameterVOS.add(categoryDivisionParameterVO);
        }
        // With an empty input the service is skipped and null is returned, not an empty result
        // object.
        if(!CollectionUtils.isEmpty(categoryDivisionParameterVOS)){
            //查询品类负责人
            CategoryDivisionResultVO categoryDivisionResultVO = purchaseCategoryDivisionService.queryPersons(categoryDivisionParameterVOS);
            //不是空就转换返回
            if (ObjectUtil.isNotEmpty(categoryDivisionResultVO)){
                return Convert.convert(CategoryDivisionResultDTOVO.class, categoryDivisionResultVO);
            }
            return null;
        }else {
            return null;
        }
    }

    @Override
    public Map<String, CategoryDivisionResultDTOVO> queryCateDivisionBatch(List<String> concatList) {
        // Null and empty lists both short-circuit to an immutable empty map, so callers must not
        // add to it. Otherwise the service's map is returned directly.
        if (CollectionUtil.isNotEmpty(concatList)) {
            return purchaseCategoryDivisionService.queryCateDivisionBatch(concatList);
        }
        return Collections.emptyMap();
    }
}
