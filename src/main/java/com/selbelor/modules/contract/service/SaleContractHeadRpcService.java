/*
 * Sale contract head lifecycle: saving or updating a head together with its item, content-item and
 * attachment lists, confirming it or returning it with a reason, deleting it singly or in batches,
 * and reading or updating the bare head.
 */
package com.selbelor.modules.contract.service;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.SaleContractContentItemDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;

import java.util.List;

/**
 * @Description: 销售合同抬头
 */
public interface SaleContractHeadRpcService {

	/**
	 * 销售合同新增
	 * @param saleContractHead
	 * @param saleContractItemList
	 */
	void saveMain(SaleContractHeadDTO saleContractHead, List<SaleContractItemDTO> saleContractItemList ,List<SaleContractContentItemDTO> saleContractContentitemList, List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 修改销售合同
     * @param saleContractHead
     * @param saleContractItemList
     */
    void updateMain(SaleContractHeadDTO saleContractHead, List<SaleContractItemDTO> saleContractItemList, List<SaleContractContentItemDTO> saleContractContentitemList, List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 根据id删除销售合同
     * @param id
     */
    void delMain(String id);

    /**
     * 根据id确认销售合同
     * @param id
     */
    void confirmedMain(String id);

    /**
     * 根据id退回销售合同
     * @param id
     */
    void refundMain(String id, String reason);

    /**
     * 根据id批量删除销售合同
     * @param ids
     */
    void delBatchMain(List<String> ids);

	/**
	 * Takes only the head DTO, with no item, content-item or attachment lists, unlike updateMain.
	 */
	void updateEntityById(SaleContractHeadDTO saleContractHeadDTO);

	SaleContractHeadDTO getById(String id);

}
