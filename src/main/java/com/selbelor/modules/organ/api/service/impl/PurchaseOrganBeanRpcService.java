/*
 * Serves the purchaser-organisation RPC interface by delegating to PurchaserOrganHeadService. The
 * update method copies an incoming DTO onto a new entity and saves it by id. The name lookup
 * fetches one head by its authenticated enterprise name and copies it into a DTO. The platform
 * lookup passes straight through to the service.
 */
package com.selbelor.modules.organ.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.organ.api.service.PurchaseOrganRpcService;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 这个类主要实现RPC接口PurchaseOrganRpcService的服务
 */
@Service
public class PurchaseOrganBeanRpcService implements PurchaseOrganRpcService {

    // 注入PurchaserOrganHeadService
    @Autowired
    private PurchaserOrganHeadService purchaserOrganHeadService;
    @Override
    public Integer updateOrganHeadById(PurchaserOrganHeadDTO purchaserOrganHeadDTO) {
        // 需要将接收到的dto转换为head
        PurchaserOrganHead purchaserOrganHead = new PurchaserOrganHead();
        // Properties are copied by matching name, so the DTO's id must be set for updateById to
        // find the row.
        BeanUtils.copyProperties(purchaserOrganHeadDTO,purchaserOrganHead);
        Boolean count = purchaserOrganHeadService.updateById(purchaserOrganHead);
        // True becomes 1 and false 0, so callers get a success flag rather than an affected-row
        // count.
        return count?1:0;
    }

    @Override
    public PurchaserOrganHeadDTO selectPurchaseOrganHeadByName(String companyName) {
        LambdaQueryWrapper<PurchaserOrganHead> purchaseOrganHeadLambdaQueryWrapper = new LambdaQueryWrapper<>();
        purchaseOrganHeadLambdaQueryWrapper.eq(PurchaserOrganHead::getAuthenEnterprise,companyName);
        // MyBatis-Plus getOne returns null when no row matches and throws when several match this
        // name.
        PurchaserOrganHead purchaserOrganHead = purchaserOrganHeadService.getOne(purchaseOrganHeadLambdaQueryWrapper);
        // 将查到的purchaseOrganHead转成purchaseOrganHeadDTO
        return SysUtil.copyProperties(purchaserOrganHead, PurchaserOrganHeadDTO.class);
    }

    @Override
    public PurchaserOrganHeadDTO selectPurchaseOrganHeadById(String platform,String id) {
        // The service already returns a DTO, so no copying happens here.
        return purchaserOrganHeadService.getElsOrganByIdAndPlatform(platform,id);
    }
}
