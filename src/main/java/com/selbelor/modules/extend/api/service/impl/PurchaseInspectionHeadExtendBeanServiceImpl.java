package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseInspectionHeadExtendDTO;
import com.selbelor.modules.extend.api.service.PurchaseInspectionHeadExtendRpcService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购检验（现场考察单）：按供应商账号查询
 */
@Service
public class PurchaseInspectionHeadExtendBeanServiceImpl implements PurchaseInspectionHeadExtendRpcService {

    @Resource
    private PurchaseInspectionHeadService purchaseInspectionHeadService;

    /**
     * The inspection heads sent to the supplier account, newest first.
     */
    @Override
    public List<PurchaseInspectionHeadExtendDTO> listByToElsAccount(String toElsAccount) {
        // A null account is bound as a parameter; equality with SQL NULL matches no row, so the
        // list comes back empty.
        List<PurchaseInspectionHead> list = purchaseInspectionHeadService.list(new LambdaQueryWrapper<PurchaseInspectionHead>()
                .eq(PurchaseInspectionHead::getToElsAccount, toElsAccount)
                .orderByDesc(PurchaseInspectionHead::getCreateTime));
        // Properties are copied by name into the extension DTO, keeping the newest-first order.
        return SysUtil.copyProperties(list, PurchaseInspectionHeadExtendDTO.class);
    }
}
