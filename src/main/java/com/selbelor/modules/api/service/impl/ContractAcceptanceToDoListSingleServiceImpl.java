/*
 * Counts sale contract acceptance documents that belong to one account, are not flagged deleted
 * and have a document status in the given list, giving a to-do count. The three filters go into
 * one query handed to the acceptance service's count.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.api.service.ContractAcceptanceToDoListRpcService;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 合同验收：查询待办信息（单据数）
 */
@Service
public class ContractAcceptanceToDoListSingleServiceImpl implements ContractAcceptanceToDoListRpcService {
    /**
     * Lazy injection resolves the acceptance service on first use rather than at startup.
     */
    @Lazy
    @Resource
    private SaleContractAcceptanceService saleContractAcceptanceService;

    @Override
    public Integer countSaleContractAcceptanceList(String elsAccount, List<String> statusList) {
        QueryWrapper<SaleContractAcceptance> queryWrapper = new QueryWrapper<>();
        // Each lambda() call adds to the same condition set, so the three filters are joined with
        // AND.
        queryWrapper.lambda().eq(SaleContractAcceptance::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(SaleContractAcceptance::getDeleted, CommonConstant.DEL_FLAG_0);
        queryWrapper.lambda().in(SaleContractAcceptance::getDocumentStatus, statusList);
        return saleContractAcceptanceService.count(queryWrapper);
    }

}
