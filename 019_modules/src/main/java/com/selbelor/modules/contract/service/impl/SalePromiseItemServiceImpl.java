/*
 * Reads sale promise item rows through the mapper and checks which reference codes match stored
 * items. checkHasReconciliation parses each code into a promise number and an item number, queries
 * items by promise number, and returns one DTO per item whose number pair was requested.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.mapper.SalePromiseItemMapper;
import com.selbelor.modules.contract.service.SalePromiseItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SalePromiseItemServiceImpl extends BaseServiceImpl<SalePromiseItemMapper, SalePromiseItem> implements SalePromiseItemService {

    @Resource
    private SalePromiseItemMapper salePromiseItemMapper;

    @Override
    public List<SalePromiseItem> selectByMainId(String mainId) {
        return salePromiseItemMapper.selectByMainId(mainId);
    }

    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromise) {
        return salePromiseItemMapper.listSaleContractPromiseDTO(saleContractPromise);
    }

    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromise) {
        return salePromiseItemMapper.listSaleContractPromiseItemDTO(saleContractPromise);
    }

    @Override
    public List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> referCodeList) {
        // Null or empty input returns early, so no IN query with an empty value set is built.
        if(CollectionUtils.isEmpty(referCodeList)){
            return new ArrayList<>();
        }
        Set<String> contractNumbers = new HashSet<>();
        Map<String,String> map = new HashMap<>();
        for (String referCode : referCodeList) {
            String[] split = referCode.split("-");
            contractNumbers.add(split[0]);
            map.put(split[0] + "-" + split[1],referCode);
        }
        LambdaQueryWrapper<SalePromiseItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SalePromiseItem::getPromiseNumber,contractNumbers);
        List<SalePromiseItem> salePromiseItemList = this.list(queryWrapper);
        if(CollectionUtils.isEmpty(salePromiseItemList)){
            return new ArrayList<>();
        }
        List<SaleContractPromiseDTO> rtnList = new ArrayList<>();
        for (SalePromiseItem salePromiseItem : salePromiseItemList) {
            String hasExist = map.get(salePromiseItem.getPromiseNumber() + "-" + salePromiseItem.getItemNumber());
            // Items of a queried promise whose item number was not requested get null from the map
            // and are skipped.
            if(StringUtils.isEmpty(hasExist)){
                continue;
            }
            SaleContractPromiseDTO saleContractPromise = new SaleContractPromiseDTO();
            BeanUtils.copyProperties(salePromiseItem,saleContractPromise);
            // The item number is also copied into promiseNumberItem on the returned DTO.
            saleContractPromise.setPromiseNumberItem(salePromiseItem.getItemNumber());
            rtnList.add(saleContractPromise);
        }
        return rtnList;
    }
}
