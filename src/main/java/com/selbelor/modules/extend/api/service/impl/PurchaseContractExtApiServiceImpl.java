package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadDTOS;
import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseContractApiService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Purchase contracts read by the payment method source data: the heads, by creation
 * date when a range is given, and their lines with the supplier, name, payment condition and
 * expiry date of their head.
 */
@Service
public class PurchaseContractExtApiServiceImpl implements PurchaseContractApiService {

    @Lazy
    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Lazy
    @Resource
    private PurchaseContractItemService purchaseContractItemService;

    @Override
    public List<PurchaseContractHeadDTO> getPurchaseContractHeadDataList() {
        return SysUtil.copyProperties(purchaseContractHeadService.list(), PurchaseContractHeadDTO.class);
    }

    @Override
    public List<PurchaseContractHeadDTO> getPurchaseContractHeadDataList(LocalDate startDate, LocalDate endDate) {
        QueryWrapper<PurchaseContractHead> wrapper = new QueryWrapper<PurchaseContractHead>()
                .ge("create_time", startDate).lt("create_time", endDate.plusDays(1));
        return SysUtil.copyProperties(purchaseContractHeadService.list(wrapper), PurchaseContractHeadDTO.class);
    }

    @Override
    public List<PurchaseContractItemExtDTO> getPurchaseContractItemDataList(List<String> headIdList) {
        List<PurchaseContractItemExtDTO> result = new ArrayList<>();
        if (headIdList == null || headIdList.isEmpty()) {
            return result;
        }
        Map<String, PurchaseContractHead> heads = purchaseContractHeadService.listByIds(headIdList).stream()
                .collect(Collectors.toMap(PurchaseContractHead::getId, Function.identity()));
        for (PurchaseContractItem item : purchaseContractItemService.list(new QueryWrapper<PurchaseContractItem>().in("head_id", headIdList))) {
            PurchaseContractItemExtDTO dto = new PurchaseContractItemExtDTO();
            BeanUtils.copyProperties(item, dto);
            PurchaseContractHead head = heads.get(item.getHeadId());
            if (head != null) {
                dto.setContractNumber(head.getContractNumber());
                dto.setContractName(head.getContractName());
                dto.setToElsAccount(head.getToElsAccount());
                dto.setSupplierCode(head.getSupplierCode());
                dto.setSupplierName(head.getSupplierName());
                dto.setBusinessEntity(head.getCompany());
                dto.setPaymentCondition(head.getPaymentCondition());
                dto.setContractExpirationDate(head.getExpiryDate());
            }
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<PurchaseContractHeadDTOS> selectByContractStatus(String contractStatus, String contractNumber) {
        QueryWrapper<PurchaseContractHead> wrapper = new QueryWrapper<PurchaseContractHead>()
                .eq(StringUtils.isNotBlank(contractStatus), "contract_status", contractStatus)
                .eq(StringUtils.isNotBlank(contractNumber), "contract_number", contractNumber);
        return SysUtil.copyProperties(purchaseContractHeadService.list(wrapper), PurchaseContractHeadDTOS.class);
    }
}
