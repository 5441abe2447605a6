/*
 * Reads non-deleted purchase information records through the mapper and returns them as DTO
 * copies, filtered either by account plus material number or by goods id. Both methods follow the
 * same steps: build a query wrapper, select the entity rows, then copy each row into a new DTO.
 * When nothing matches, they return an empty list.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.extend.api.service.materialExtend.PurchaseInformationRecordsRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsMapper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购信息，价格记录RPC
 */
@Service
public class PurchaseInformationRecordsRpcServiceImpl implements PurchaseInformationRecordsRpcService {

    /**
     * Injected mapper for the records table; both query methods only read through it.
     */
    @Resource
    private PurchaseInformationRecordsMapper purchaseInformationRecordsMapper;

    @Override
    public List<PurchaseInformationRecordsDTO> selectByToElsAccountAndMaterial(List<String> toElsAccountList, List<String> materialNumberList) {

        List<PurchaseInformationRecordsDTO> newList = new ArrayList<>();

        // The conditions are ANDed, so a row must match one listed account and one listed material
        // number and also carry the not-deleted flag.
        QueryWrapper<PurchaseInformationRecords> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("to_els_account", toElsAccountList);
        queryWrapper.in("material_number", materialNumberList);
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseInformationRecords> purchaseInformationRecordsList = purchaseInformationRecordsMapper.selectList(queryWrapper);

        // Hutool's isNotEmpty is false for both null and empty lists, so a missing result still
        // yields the empty newList rather than null.
        if(CollectionUtil.isNotEmpty(purchaseInformationRecordsList)){
            purchaseInformationRecordsList.forEach(item -> {
                PurchaseInformationRecordsDTO dto = new PurchaseInformationRecordsDTO();
                // Spring copies properties by matching name and compatible type; entity fields the
                // DTO lacks are dropped.
                BeanUtils.copyProperties(item, dto);
                newList.add(dto);
            });

        }
        return newList;
    }

    @Override
    public List<PurchaseInformationRecordsDTO> selectByGoodsid(List<Integer> goodsids) {
        List<PurchaseInformationRecordsDTO> newList = new ArrayList<>();

        QueryWrapper<PurchaseInformationRecords> queryWrapper = new QueryWrapper<>();
        // Matches any listed goods id, again restricted to rows not flagged as deleted.
        queryWrapper.in("goods_id", goodsids);
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseInformationRecords> purchaseInformationRecordsList = purchaseInformationRecordsMapper.selectList(queryWrapper);

        if(CollectionUtil.isNotEmpty(purchaseInformationRecordsList)){
            purchaseInformationRecordsList.forEach(item -> {
                PurchaseInformationRecordsDTO dto = new PurchaseInformationRecordsDTO();
                BeanUtils.copyProperties(item, dto);
                newList.add(dto);
            });
        }
        return  newList;
    }
}
