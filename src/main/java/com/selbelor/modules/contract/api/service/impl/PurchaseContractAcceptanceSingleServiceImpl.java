/*
 * Serves the purchase contract acceptance RPC interface by delegating to the local
 * PurchaseContractAcceptanceService and converting between entity and DTO objects. Listing builds
 * one query from the DTO's filters and converts the matching rows. Lookup by id and the batch
 * update move data between entities and DTOs with Spring's BeanUtils. The reconciliation check is
 * passed straight through.
 */
package com.selbelor.modules.contract.api.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceRpcService;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购合同验收服务
 **/
@Service
public class PurchaseContractAcceptanceSingleServiceImpl implements PurchaseContractAcceptanceRpcService {

    @Autowired
    private PurchaseContractAcceptanceService purchaseContractAcceptanceService;
    /**
     * Always filters on document status "2", account, target account, company and a happen_time
     * window, then adds tax code and currency only when they are not blank.
     */
    @Override
    public List<PurchaseContractAcceptanceDTO> listPurchaseContractAcceptanceDTO(PurchaseContractAcceptanceDTO purchaseOrderAcceptanceDTO) {
        QueryWrapper<PurchaseContractAcceptance> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseContractAcceptance::getDocumentStatus,"2");
        queryWrapper.eq("els_account",purchaseOrderAcceptanceDTO.getElsAccount());
        queryWrapper.eq("to_els_account",purchaseOrderAcceptanceDTO.getToElsAccount());
        queryWrapper.eq("company",purchaseOrderAcceptanceDTO.getCompany());
        // Widens both ends to whole days: a begin date at 10:15 becomes 00:00:00 of that day, and
        // the end date becomes 23:59:59.999 of its day, so rows on either boundary day are kept.
        queryWrapper.ge("happen_time",DateUtil.beginOfDay(purchaseOrderAcceptanceDTO.getBeginDate()));
        queryWrapper.le("happen_time",DateUtil.endOfDay(purchaseOrderAcceptanceDTO.getEndDate()));
        if(org.apache.commons.lang3.StringUtils.isNotBlank(purchaseOrderAcceptanceDTO.getTaxCode())){
            queryWrapper.eq("tax_code",purchaseOrderAcceptanceDTO.getTaxCode());
        }
        if(org.apache.commons.lang3.StringUtils.isNotBlank(purchaseOrderAcceptanceDTO.getCurrency())){
            queryWrapper.eq("currency",purchaseOrderAcceptanceDTO.getCurrency());
        }
        // The and() wrapper puts the three OR branches in parentheses, so the query keeps only
        // rows whose cost_status is null, empty or "0" and the earlier AND filters still apply to
        // every row.
        queryWrapper.and(q -> q.isNull("cost_status").or().eq("cost_status","").or().eq("cost_status","0"));
        List<PurchaseContractAcceptance> list = purchaseContractAcceptanceService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseContractAcceptanceDTO.class);
    }

    /**
     * Never returns null: if no entity has the id, the caller gets a new DTO with every property
     * unset.
     */
    @Override
    public PurchaseContractAcceptanceDTO getById(String id) {
        PurchaseContractAcceptanceDTO purchaseOrderAcceptanceDTO = new PurchaseContractAcceptanceDTO();
        PurchaseContractAcceptance purchaseContractAcceptance = purchaseContractAcceptanceService.getById(id);
        if(purchaseContractAcceptance != null){
            BeanUtils.copyProperties(purchaseContractAcceptance,purchaseOrderAcceptanceDTO);
        }
        return purchaseOrderAcceptanceDTO;
    }

    /**
     * Copies each DTO's same-named properties onto a fresh entity, then updates all of them in one
     * batch keyed on the entity id, so each DTO must carry the id of the row it changes.
     */
    @Override
    public void updatePurchaseContractAcceptanceItemListById(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList) {
        // A null or empty list does nothing and makes no database call.
        if(!CollectionUtils.isEmpty(purchaseContractAcceptanceList)){
            List<PurchaseContractAcceptance> list = new ArrayList<>();
            for (PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO : purchaseContractAcceptanceList) {
                PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
                BeanUtils.copyProperties(purchaseContractAcceptanceDTO, purchaseContractAcceptance);
                list.add(purchaseContractAcceptance);
            }
            purchaseContractAcceptanceService.updateBatchById(list);
        }
    }

    /**
     * Returns the service's result as it is, with no conversion here.
     */
    @Override
    public List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumber) {
        return purchaseContractAcceptanceService.checkHasReconciliation(reconciliationNumber);
    }
}
