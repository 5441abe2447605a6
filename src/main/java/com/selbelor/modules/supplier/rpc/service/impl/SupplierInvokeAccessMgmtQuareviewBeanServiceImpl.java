/*
 * Answers other modules' requests for supplier access qualification reviews by querying the local
 * review heads directly. It keeps only heads whose target supplier account is in the given list
 * and whose review status is PASS, then copies them into DTOs for the caller.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.api.dto.SupplierAccessMgmtQuareviewHeadDTO;
import com.selbelor.modules.supplier.api.service.SupplierAccessMgmtQuareviewExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtQuareviewStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SupplierInvokeAccessMgmtQuareviewBeanServiceImpl implements SupplierAccessMgmtQuareviewExtendRpcService {


    @Resource
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;

    @Override
    public List<SupplierAccessMgmtQuareviewHeadDTO> getSupplierAccessMgmtQuareviewByElsAccount(List<String> toElsAccount) {

        // Conditions added to this wrapper are combined with AND in the single list query below.
        LambdaQueryWrapper<SupplierAccessMgmtQuareviewHead> headLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Matches heads whose target account equals any account in the caller's list.
        headLambdaQueryWrapper.in(SupplierAccessMgmtQuareviewHead::getToElsAccount,toElsAccount);
        // Only reviews in the PASS state are returned, so pending or rejected reviews for the same
        // suppliers are left out.
        headLambdaQueryWrapper.eq(SupplierAccessMgmtQuareviewHead::getQuareviewStatus, SupplierAccessMgmtQuareviewStatusEnum.PASS.getValue());
        List<SupplierAccessMgmtQuareviewHead> list = supplierAccessMgmtQuareviewHeadService.list(headLambdaQueryWrapper);
        // Entities are mapped to DTOs by property copying, so only fields that both classes share
        // carry over.
        List<SupplierAccessMgmtQuareviewHeadDTO> supplierAccessMgmtQuareviewHeadDTOS = SysUtil.copyProperties(list, SupplierAccessMgmtQuareviewHeadDTO.class);
        return supplierAccessMgmtQuareviewHeadDTOS;
    }
}
