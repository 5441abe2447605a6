/*
 * Lists sourcing entries for a set of material numbers, a status and an effective/expiry date
 * pair. It delegates to the remote PurchaseMaterialSourceRpcService obtained through SrmRpcUtil,
 * and arguments and results pass through unchanged.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseMaterialSourceLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 寻源清单信息-价格更新接口类
 */
@Service
public class PurchaseMaterialSourceRpcDubboService implements PurchaseMaterialSourceLocalRpcService {

    @Override
    public List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumbers, String status, Date effectiveDate, Date expiryDate) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialSourceRpcService.class).selectList(materialNumbers, status, effectiveDate, expiryDate);
    }
}
