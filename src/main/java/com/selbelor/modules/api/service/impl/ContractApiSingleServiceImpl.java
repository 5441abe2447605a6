/*
 * Bridges the contract API to PurchaseContractHeadService. DTO lists are copied into entity lists,
 * handed to the service, and the heads are copied back into DTOs for the caller. generateContract
 * returns copies of the head entities it passed in rather than a value from the service, so
 * whatever the service sets on those objects is what the caller sees. getSupplierContract is a
 * plain lookup by contract number.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.ContractApiService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * 合同相关服务接口
 */
@RpcService
public class ContractApiSingleServiceImpl implements ContractApiService {

    /**
     * Injected as a lazy proxy, so the head service bean is only resolved when one of these
     * methods first calls it.
     */
    @Autowired
    @Lazy
    private PurchaseContractHeadService purchaseContractHeadService;

    @Override
    public List<PurchaseContractHeadDTO> generateContract(List<PurchaseContractHeadDTO> purchaseContractHeadDTOList,
                                                          List<PurchaseContractItemDTO> purchaseContractItemDTOList,
                                                          List<PurchaseContractContentItemDTO> purchaseContractLibraryDTOList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // A null DTO list is passed on as null rather than an empty list; attachments go to the
        // service as DTOs without copying.
        List<PurchaseContractHead> purchaseContractHeads = purchaseContractHeadDTOList == null ? null : SysUtil.copyProperties(purchaseContractHeadDTOList, PurchaseContractHead.class);
        List<PurchaseContractItem> purchaseContractItems = purchaseContractItemDTOList == null ? null : SysUtil.copyProperties(purchaseContractItemDTOList, PurchaseContractItem.class);
        List<PurchaseContractContentItem> purchaseContractLibraries = purchaseContractLibraryDTOList == null ? null : SysUtil.copyProperties(purchaseContractLibraryDTOList, PurchaseContractContentItem.class);
        purchaseContractHeadService.generateContract(purchaseContractHeads, purchaseContractItems, purchaseContractLibraries, purchaseAttachmentDTOList);
        // the service saves the given heads and returns their numbers
        List<PurchaseContractHead> purchaseContractHeadsNew = purchaseContractHeads == null ? new ArrayList<>() : purchaseContractHeads;
        return SysUtil.copyProperties(purchaseContractHeadsNew, PurchaseContractHeadDTO.class);
    }

    @Override
    public List<PurchaseContractHeadDTO> getSupplierContract(String contractNumber) {
        // Matches the contract_number column exactly by its raw name and returns every matching
        // head, so the list may hold several entries or none.
        List<PurchaseContractHead> heads = purchaseContractHeadService.list(new QueryWrapper<PurchaseContractHead>().eq("contract_number", contractNumber));
        return SysUtil.copyProperties(heads, PurchaseContractHeadDTO.class);
    }

}
