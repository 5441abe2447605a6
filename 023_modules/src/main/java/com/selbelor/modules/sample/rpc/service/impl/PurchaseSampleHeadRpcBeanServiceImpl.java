/*
 * Finds the purchase sample head whose sample number equals the given value and returns it as a
 * new DTO filled by copying same-named properties, or null when no head matches.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleHeadRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购样品单据表头表rpc调用实现类
 */
@Service
public class PurchaseSampleHeadRpcBeanServiceImpl implements PurchaseSampleHeadRpcService {

    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;

    @Override
    public PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber) {
        QueryWrapper<PurchaseSampleHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseSampleHead::getSampleNumber, sampleNumber);
        // getOne with only a wrapper asks MyBatis-Plus to fail when more than one row matches, so
        // sample numbers are expected to be unique.
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadService.getOne(queryWrapper);
        if(purchaseSampleHead == null){
        	return  null;
        }
        PurchaseSampleHeadDTO sampleHeadDTO = new PurchaseSampleHeadDTO();
        // Only properties with matching names and compatible types are copied; the DTO holds
        // shallow copies of the entity's values.
        BeanUtils.copyProperties(purchaseSampleHead,sampleHeadDTO);
        return sampleHeadDTO;
    }
}
