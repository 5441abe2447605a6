/*
 * Exposes sale contract acceptances over RPC. Updates write the sale acceptance first and then
 * copy its three sign-status fields onto the linked purchase acceptance, found through the
 * relation id. Listing builds its own query: acceptances with document status "2" for one account
 * pair and company, with a happen time inside a whole-day date range and a cost status that is
 * unset, empty or "0". Batch updates map each DTO to an entity by property copy.
 */
package com.selbelor.modules.contract.api.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceRpcService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService
public class SaleContractAcceptanceSingleServiceImpl implements SaleContractAcceptanceRpcService {

    @Autowired
    private SaleContractAcceptanceService saleContractAcceptanceService;
    @Autowired
    private PurchaseContractAcceptanceService purchaseContractAcceptanceService;

    @Override
    public SaleContractAcceptanceDTO getById(String id) {
        SaleContractAcceptance saleContractAcceptance = saleContractAcceptanceService.getById(id);
        SaleContractAcceptanceDTO saleContractAcceptanceDTO = new SaleContractAcceptanceDTO();
        // There is no null check here; the DTO is built and filled by hutool BeanUtil whatever
        // getById returns.
        BeanUtil.copyProperties(saleContractAcceptance, saleContractAcceptanceDTO);
        return saleContractAcceptanceDTO;
    }

    @Override
    public void updateEntityById(SaleContractAcceptanceDTO saleContractAcceptanceDTO) {
        SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
        BeanUtil.copyProperties(saleContractAcceptanceDTO, saleContractAcceptance);
        // The sale record is saved before the purchase side is read, and the relation id comes
        // from the entity copied from the DTO, so the DTO must carry relationId.
        saleContractAcceptanceService.updateById(saleContractAcceptance);

        // 修改采购方电子签收状态
        PurchaseContractAcceptance purchaseContractAcceptance = purchaseContractAcceptanceService.getById(saleContractAcceptance.getRelationId());
        // Only sign status, sign initiator and electronic sign status are mirrored onto the
        // purchase acceptance; its other fields stay as loaded.
        purchaseContractAcceptance.setSignStatus(saleContractAcceptanceDTO.getSignStatus());
        purchaseContractAcceptance.setSignInitiate(saleContractAcceptanceDTO.getSignInitiate());
        purchaseContractAcceptance.setElectronicSignStatus(saleContractAcceptanceDTO.getElectronicSignStatus());
        purchaseContractAcceptanceService.updateById(purchaseContractAcceptance);
    }

    @Override
    public List<SaleContractAcceptanceDTO> listSaleContractAcceptanceDTO(SaleContractAcceptanceDTO param) {
        QueryWrapper<SaleContractAcceptance> queryWrapper = new QueryWrapper<>();
        // Only acceptances in document status "2" are listed.
        queryWrapper.lambda().eq(SaleContractAcceptance::getDocumentStatus, "2");
        queryWrapper.eq("els_account", param.getElsAccount());
        queryWrapper.eq("to_els_account", param.getToElsAccount());
        queryWrapper.eq("company", param.getCompany());
        // 按发生时间范围查询
        queryWrapper.ge("happen_time", DateUtil.beginOfDay(param.getBeginDate()));
        // beginOfDay and endOfDay widen the range to whole days, so a begin date and end date on
        // the same day cover that whole day.
        queryWrapper.le("happen_time", DateUtil.endOfDay(param.getEndDate()));
        // 税码
        if(StrUtil.isNotBlank(param.getTaxCode())) {
            queryWrapper.eq("tax_code", param.getTaxCode());
        }
        if(StrUtil.isNotBlank(param.getCurrency())) {
            queryWrapper.eq("currency", param.getCurrency());
        }
        // 成本消除状态为未消除
        queryWrapper.and((qw) -> {
            // Wrapping the three OR branches in and(...) puts them in parentheses, so they cannot
            // widen the other conditions; a row passes when cost_status is NULL, '' or '0'.
            qw.isNull("cost_status").or().eq("cost_status", "").or().eq("cost_status", "0");
        });
        List<SaleContractAcceptance> list = saleContractAcceptanceService.list(queryWrapper);

        return SysUtil.copyProperties(list, SaleContractAcceptanceDTO.class);
    }

    @Override
    public void updateSaleContractAcceptanceItemListById(List<SaleContractAcceptanceDTO> saleContractAcceptanceList) {
        if (CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            return;
        }
        List<SaleContractAcceptance> list = new ArrayList<>();
        for (SaleContractAcceptanceDTO saleContractAcceptanceDTO : saleContractAcceptanceList) {
            SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
            // All properties are copied with no field cleared, unlike the promise services, which
            // null out amount before their batch update.
            BeanUtils.copyProperties(saleContractAcceptanceDTO, saleContractAcceptance);
            list.add(saleContractAcceptance);
        }
        saleContractAcceptanceService.updateBatchById(list);
    }

    @Override
    public List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        // The reconciliation check is delegated to the service as is.
        return saleContractAcceptanceService.checkHasReconciliation(reconciliationNumbers);
    }
}
