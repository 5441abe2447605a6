/*
 * RPC entry point that builds a quality check from delivery voucher items. A non-empty item list
 * is handed to PurchaseQualityCheckHeadService.createQuality, and the resulting VO is copied into
 * a PurchaseQualityCheckHeadDTO for the remote caller.
 */
package com.selbelor.modules.quality.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckHeadDTO;
import com.selbelor.modules.quality.api.service.PurchaseQualityCheckHeadRpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;

import javax.annotation.Resource;

import java.util.List;

@RpcService
public class PurchaseQualityCheckHeadRpcServiceImpl implements PurchaseQualityCheckHeadRpcService {
    @Resource
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    @Override
    public PurchaseQualityCheckHeadDTO createQuality(List<PurchaseVoucherItemDTO> collect) {
        PurchaseQualityCheckHeadVO purchaseQualityCheckHeadVO=null;
        // An empty or null list skips creation, so the VO stays null and that null is what reaches
        // the property copy below.
        if(CollectionUtil.isNotEmpty(collect)){
             purchaseQualityCheckHeadVO=purchaseQualityCheckHeadService.createQuality(collect);
        }
        System.out.println("");
        return SysUtil.copyProperties(purchaseQualityCheckHeadVO,PurchaseQualityCheckHeadDTO.class);
    }
}
