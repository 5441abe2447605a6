/*
 * Creates a quality check from delivery voucher items and returns it as a DTO. The head service
 * builds the record as a view object, and SysUtil.copyProperties maps that onto
 * PurchaseQualityCheckHeadDTO for RPC callers.
 */
package com.selbelor.modules.quality.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.quality.api.dto.PurchaseQualityCheckHeadDTO;
import com.selbelor.modules.quality.api.service.PurchaseQualityCheckHeadRpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseQualityCheckHeadRpcServiceImpl implements PurchaseQualityCheckHeadRpcService {
    @Autowired
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;


    @Override
    public PurchaseQualityCheckHeadDTO createQuality(List<PurchaseVoucherItemDTO> collect) {
        PurchaseQualityCheckHeadVO quality = null;
        // A null or empty item list skips creation. The variable quality then stays null and is
        // still passed to the copy step, so nothing is created for such input.
        if (CollectionUtil.isNotEmpty(collect)) {
            quality = purchaseQualityCheckHeadService.createQuality(collect);
        }
        return SysUtil.copyProperties(quality, PurchaseQualityCheckHeadDTO.class);
    }

}
