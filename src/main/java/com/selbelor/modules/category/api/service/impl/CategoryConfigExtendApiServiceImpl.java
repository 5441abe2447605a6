/*
 * Exposes purchase category leader lookups to remote callers by delegating to
 * PurchaseCategoryPersonConfigService and converting its results into the API's DTO types. The
 * single lookup takes a company and a factory. The batch lookup first copies each incoming
 * parameter object into the internal VO type, then hands the whole list to the service. Both
 * return null when nothing is found, and the batch also returns null when the input list is empty.
 */
package com.selbelor.modules.category.api.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.ObjectUtil;

import com.selbelor.modules.category.entity.PurchaseCategoryPersonConfig;
import com.selbelor.modules.category.service.PurchaseCategoryPersonConfigService;
import com.selbelor.modules.category.vo.CategoryDivisionParameterVO;
import com.selbelor.modules.category.vo.CategoryDivisionResultVO;
import com.selbelor.modules.extend.api.dto.category.PurchaseCategoryPersonConfigDTO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionParameterDTOVO;
import com.selbelor.modules.extend.api.dto.category.vo.CategoryDivisionResultDTOVO;
import com.selbelor.modules.extend.api.service.category.CategoryConfigExtendRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @desc 采购品类负责人接口实现
 */
@Service
public class CategoryConfigExtendApiServiceImpl implements CategoryConfigExtendRpcService {

    @Resource
    private PurchaseCategoryPersonConfigService purchaseCategoryPersonConfigService;

    /**
     * 根据采购主体和工厂查询品类负责人
     *
     * @param company
     * @param factory
     * @return
     */
    @Override
    public PurchaseCategoryPersonConfigDTO queryLeaderPerson(String company, String factory) {
        //查询品类负责人
        PurchaseCategoryPersonConfig personConfig = purchaseCategoryPersonConfigService.getLeaders(company,factory);
        // ObjectUtil.isNotEmpty is false for null, so a missing config yields null rather than an
        // empty DTO.
        if (ObjectUtil.isNotEmpty(personConfig)){
            return Convert.convert(PurchaseCategoryPersonConfigDTO.class, personConfig);
        }
        return null;
    }

    @Override
    public CategoryDivisionResultDTOVO queryLeaderPersons(List<CategoryDivisionParameterDTOVO> categoryDivisionParameterVOList) {
        //实体转换
        List<CategoryDivisionParameterVO>  categoryDivisionParameterVOS=new ArrayList<>();
        // The list must not be null, because the loop reads it before any emptiness check.
        // Spring's BeanUtils copies only properties whose names and types match, so fields absent
        // on the VO are dropped.
        for (CategoryDivisionParameterDTOVO categoryDivisionParameterDTOVO:categoryDivisionParameterVOList){
            CategoryDivisionParameterVO categoryDivisionParameterVO = new CategoryDivisionParameterVO();
            BeanUtils.copyProperties(categoryDivisionParameterDTOVO,categoryDivisionParameterVO);
            categoryDivisionParameterVOS.add(categoryDivisionParameterVO);
        }
        // An empty input list leaves this list empty, so the service is not called and null comes
        // back instead of an empty result object.
        if(!CollectionUtils.isEmpty(categoryDivisionParameterVOS)){
            //查询品类负责人
            CategoryDivisionResultVO categoryDivisionResultVO = purchaseCategoryPersonConfigService.queryLeaders(categoryDivisionParameterVOS);
            //不是空就转换返回
            if (ObjectUtil.isNotEmpty(categoryDivisionResultVO)){
                return Convert.convert(CategoryDivisionResultDTOVO.class, categoryDivisionResultVO);
            }
            return null;
        }else {
            return null;
        }

    }
}
