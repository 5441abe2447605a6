/*
 * Gives remote callers read access to material master data: headers by material number, units by
 * material number or header id, and category names for materials within one company and factory.
 * Each method queries through a MyBatis-Plus service, either with a lambda query wrapper built
 * here or with a ready-made service method. It then copies the entities into DTOs with
 * SysUtil.copyProperties. The methods share no state and need no particular call order.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialUnitDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 物料关联品类API实现类
 */
@Service
public class PurchaseMaterialHeadExtendRpcServiceImpl implements PurchaseMaterialHeadExtendRpcService {

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Resource
    private PurchaseMaterialUnitService purchaseMaterialUnitService;
    @Resource
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        LambdaQueryWrapper<PurchaseMaterialHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The caller's list becomes one IN condition with no emptiness check here, so its size
        // sets the length of the generated SQL.
        lambdaQueryWrapper.in(PurchaseMaterialHead::getMaterialNumber, materialNumberList);
        List<PurchaseMaterialHead> purchaseMaterialHeadList = purchaseMaterialHeadService.list(lambdaQueryWrapper);

        return SysUtil.copyProperties(purchaseMaterialHeadList, PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number){
        return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMaterialNumber(number),PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectUnitByMaterialIds(List<String> materialIds) {
        LambdaQueryWrapper<PurchaseMaterialUnit> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The condition is built before the guard below, but the query runs only for a non-empty
        // id list. Units match on their head id, which links them to a material header.
        lambdaQueryWrapper.in(PurchaseMaterialUnit::getHeadId, materialIds);
        // The list starts empty, so a null or empty id list skips the database and still goes
        // through the same DTO copy.
        List<PurchaseMaterialUnit> purchaseMaterialUnits = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(materialIds)) {
            purchaseMaterialUnits = purchaseMaterialUnitService.list(lambdaQueryWrapper);
            return SysUtil.copyProperties(purchaseMaterialUnits, PurchaseMaterialUnitDTO.class);
        }
        return SysUtil.copyProperties(purchaseMaterialUnits, PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialItemExtendDTO> getMaterialCateName(String company, String factory, List<String> materialNumberList) {
        // 查询物料品类配置
        LambdaQueryWrapper<PurchaseMaterialItem> materialItemLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Only these four columns are read, so the loaded items' other fields are not filled from
        // the row. Company and factory must both match exactly, together with the material number
        // IN condition. For example, company A, factory F and numbers [M1, M2] return one row for
        // each configured item of M1 or M2 in that company and factory.
        materialItemLambdaQueryWrapper.select(
                        PurchaseMaterialItem::getCompany,
                        PurchaseMaterialItem::getFactory,
                        PurchaseMaterialItem::getMaterialNumber,
                        PurchaseMaterialItem::getCateName)
                .eq(PurchaseMaterialItem::getCompany, company)
                .eq(PurchaseMaterialItem::getFactory, factory)
                .in(PurchaseMaterialItem::getMaterialNumber, materialNumberList);
        List<PurchaseMaterialItem> materialItemList = purchaseMaterialItemService.list(materialItemLambdaQueryWrapper);

        if (CollectionUtil.isNotEmpty(materialItemList)){
            return SysUtil.copyProperties(materialItemList, PurchaseMaterialItemExtendDTO.class);
        }else {
            // An empty query result returns an immutable empty list without running the copy.
            return Collections.emptyList();
        }

    }

    @Override
    public List<PurchaseMaterialItemExtendDTO> selectWithoutElsAccountByAccount(List<String> materialNumberList) {
        // The item service does the filtering. This method only maps a non-empty result to DTOs
        // and otherwise returns an immutable empty list.
        List<PurchaseMaterialItem> materialItemList = purchaseMaterialItemService.selectWithoutElsAccountByAccount(materialNumberList);
        if( CollectionUtil.isNotEmpty(materialItemList)){
            return SysUtil.copyProperties(materialItemList,PurchaseMaterialItemExtendDTO.class);
        }else {
            return Collections.emptyList();
        }


    }

}
