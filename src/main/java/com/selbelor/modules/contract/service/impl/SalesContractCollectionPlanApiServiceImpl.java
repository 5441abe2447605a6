/*
 * Serves sales contract collection plans as SalesContractPlanDto copies for an API service. One
 * lookup takes a stage label, turns it into its stored value through the "stage" dictionary and
 * its items, and then matches plans by head id, stage and tax-included amount; the others return
 * every plan of a head or a single plan by id.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.contract.dto.SalesContractPlanDto;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractPlanApiService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售合同收款计划Service API实现
 */
@Service
public class SalesContractCollectionPlanApiServiceImpl implements SalesContractPlanApiService {

    @Resource
    private SalesContractCollectionPlanService salesContractCollectionPlanService;

    @Resource
    private DictService dictService;

    @Resource
    private DictItemService dictItemService;

    /**
     * The stage arrives as display text, so the dictionary item with that text under the "stage"
     * dictionary gives the stored value; when no item matches, the result is an empty list.
     */
    public List<SalesContractPlanDto> getPlansByHeadId(BigDecimal planReceivablesAmount, String stage, String parentContractBaseinfoId) {
        List<SalesContractPlanDto> salesContractPlanDtos = new ArrayList<>();
        QueryWrapper<Dict> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dict_code","stage");
        Dict dict = dictService.getOne(queryWrapper);
        QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
        dictItemQueryWrapper.eq("dict_id",dict.getId()).eq("item_text",stage);
        DictItem one = dictItemService.getOne(dictItemQueryWrapper);
        if (one != null){
            QueryWrapper<SalesContractCollectionPlan> planQueryWrapper = new QueryWrapper<>();
            // The three conditions are combined with AND, so a plan must match the amount, the
            // stage value and the head id all at once.
            planQueryWrapper.eq("tax_included_amount",planReceivablesAmount).eq("stage",one.getItemValue()).eq("head_id",parentContractBaseinfoId);
            List<SalesContractCollectionPlan> list = salesContractCollectionPlanService.list(planQueryWrapper);
            for (SalesContractCollectionPlan collectionPlan : list){
                SalesContractPlanDto salesContractPlanDto = new SalesContractPlanDto();
                // Spring BeanUtils copies only properties whose names match and whose types are
                // compatible; other DTO fields stay at their defaults.
                BeanUtils.copyProperties(collectionPlan,salesContractPlanDto);
                salesContractPlanDtos.add(salesContractPlanDto);
            }
        }
        return salesContractPlanDtos;
    }

    /**
     * 销售合同的全部收款计划
     */
    public List<SalesContractPlanDto> getPlansByHeadId(String headId) {
        List<SalesContractPlanDto> salesContractPlanDtos = new ArrayList<>();
        // Plans come from the collection plan service's selectByMainId and are copied one by one
        // in the order it returns them.
        for (SalesContractCollectionPlan collectionPlan : salesContractCollectionPlanService.selectByMainId(headId)) {
            SalesContractPlanDto salesContractPlanDto = new SalesContractPlanDto();
            BeanUtils.copyProperties(collectionPlan, salesContractPlanDto);
            salesContractPlanDtos.add(salesContractPlanDto);
        }
        return salesContractPlanDtos;
    }

    /**
     * 按id取收款计划
     */
    public SalesContractPlanDto getPlansById(String id) {
        SalesContractCollectionPlan collectionPlan = salesContractCollectionPlanService.getById(id);
        // An unknown id gives null rather than an empty DTO, so callers must check for null.
        if (collectionPlan == null) {
            return null;
        }
        SalesContractPlanDto salesContractPlanDto = new SalesContractPlanDto();
        BeanUtils.copyProperties(collectionPlan, salesContractPlanDto);
        return salesContractPlanDto;
    }
}
