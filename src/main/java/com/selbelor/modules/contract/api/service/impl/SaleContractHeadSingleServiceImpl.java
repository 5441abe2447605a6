/*
 * Exposes sale contract head maintenance over RPC by handing each call to SaleContractHeadService.
 * Save and update convert the head, item and content-item DTOs to entities with
 * SysUtil.copyProperties, while attachment DTOs are passed on as they are.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.SaleContractContentItemDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.service.SaleContractHeadRpcService;
import com.selbelor.modules.contract.service.SaleContractHeadService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SaleContractHeadSingleServiceImpl implements SaleContractHeadRpcService {

    @Autowired
    private SaleContractHeadService saleContractHeadService;

    @Override
    public void saveMain(SaleContractHeadDTO saleContractHead,
                         List<SaleContractItemDTO> saleContractItemList,
                         List<SaleContractContentItemDTO> saleContractContentItemList,
                         List<SaleAttachmentDTO> saleAttachmentList) {
        // The head and both item lists are converted separately, and saleAttachmentList goes to
        // the service without conversion.
        saleContractHeadService.saveMain(SysUtil.copyProperties(saleContractHead, SaleContractHead.class),
                SysUtil.copyProperties(saleContractItemList, SaleContractItem.class),
                SysUtil.copyProperties(saleContractContentItemList, SaleContractContentItem.class),
                saleAttachmentList);
    }

    @Override
    public void updateMain(SaleContractHeadDTO saleContractHead,
                           List<SaleContractItemDTO> saleContractItemList,
                           List<SaleContractContentItemDTO> saleContractContentItemList,
                           List<SaleAttachmentDTO> saleAttachmentList) {
        saleContractHeadService.updateMain(SysUtil.copyProperties(saleContractHead, SaleContractHead.class),
                SysUtil.copyProperties(saleContractItemList, SaleContractItem.class),
                SysUtil.copyProperties(saleContractContentItemList, SaleContractContentItem.class),
                saleAttachmentList);
    }

    @Override
    public void delMain(String id) {
        saleContractHeadService.delMain(id);
    }

    @Override
    public void confirmedMain(String id) {

    }

    @Override
    public void refundMain(String id, String refundRemark) {

    }

    @Override
    public void delBatchMain(List<String> idList) {
        saleContractHeadService.delBatchMain(idList);
    }

    @Override
    public void updateEntityById(SaleContractHeadDTO saleContractHeadDTO) {
        // This is a plain update by primary key, so the DTO must carry the id of the head to
        // change.
        saleContractHeadService.updateById(SysUtil.copyProperties(saleContractHeadDTO,SaleContractHead.class));
    }

    @Override
    public SaleContractHeadDTO getById(String id) {
        // The entity loaded by id is converted to a DTO before it is returned to the RPC caller.
        return SysUtil.copyProperties(saleContractHeadService.getById(id), SaleContractHeadDTO.class);
    }
}
