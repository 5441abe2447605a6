/*
 * Declares the sale-side acceptance service: save and update with sale attachments, publish, read
 * by id as a VO, delete singly or in batch, invalidate, look up by relation id and check
 * reconciliation for customers. It mirrors the purchase acceptance interface, with publish and
 * invalidById where that one has confirmMain and cancellation.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.vo.SaleContractAcceptanceVO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售合同验收单
 */
public interface SaleContractAcceptanceService extends IService<SaleContractAcceptance> {

    /**
     * 添加一对多
     */
    public void saveMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachments) ;

    /**
     * 修改一对多
     */
    public void updateMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachments);

    /**
     * Receives the full acceptance entity and its attachment list, as saveMain and updateMain do,
     * rather than only an id.
     */
    void publish(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachments);

    SaleContractAcceptanceVO getDataById(String id);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void invalidById(String id);

    /**
     * Returns a single acceptance for the relation id, not a list.
     */
    SaleContractAcceptance getByRelationId(String relationId);

    /**
     * Keyed by customer ids, where the purchase acceptance check takes supplier ids.
     */
    List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> customerIds);
}
