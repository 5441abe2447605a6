/*
 * Exposes a purchase sample header lookup by sample number over RPC, querying through the injected
 * header service and copying the matching entity into a DTO.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleHeadRpcService;
import com.selbelor.modules.sample.service.impl.PurchaseSampleHeadServiceImpl;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

@RpcService
public class PurchaseSampleHeadRpcDubboServiceImpl implements PurchaseSampleHeadRpcService {

    @Resource
    private PurchaseSampleHeadServiceImpl purchaseSampleHeadService;

    @Override
    public PurchaseSampleHeadDTO getBySampleNumber(String sampleNumber) {
        QueryWrapper<PurchaseSampleHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseSampleHead::getSampleNumber, sampleNumber);
        // The query filters only on sample number, so it relies on each sample number belonging to
        // at most one header.
        PurchaseSampleHead purchaseSampleHead = purchaseSampleHeadService.getOne(queryWrapper);
        // Callers get null, not an empty DTO, when no header matches the number.
        if (purchaseSampleHead == null) {
            return null;
        }
        PurchaseSampleHeadDTO sampleHeadDTO = new PurchaseSampleHeadDTO();
        // Only properties with matching names and compatible types are copied, so entity fields
        // without a DTO counterpart are dropped.
        BeanUtils.copyProperties(purchaseSampleHead, sampleHeadDTO);
        return sampleHeadDTO;
    }

}
