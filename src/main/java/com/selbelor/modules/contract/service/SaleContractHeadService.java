package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.vo.SaleContractHeadVO;
import com.selbelor.modules.contract.vo.SaleContractPromiseVO;

import java.util.List;

/**
 * @Description: 销售订单
 */
public interface SaleContractHeadService extends IService<SaleContractHead> {

    /**
     * 添加销售订单
     *
     * @param saleContractHead
     * @param saleContractItemList
     * @param saleContractContentItemList
     * @param attachmentDTOS
     */
    public void saveMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> attachmentDTOS);

    /**
     * 修改销售订单
     *
     * @param saleContractHead
     * @param saleContractItemList
     * @param saleContractContentItemList
     * @param attachmentDTOS
     */
    public void updateMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> attachmentDTOS);

    /**
     * 删除销售订单
     *
     * @param id
     */
    public void delMain(String id);

    /***
     * 销售订单确认
     * @param id
     * @param purchaseAccount
     */
    void confirmedMain(String id, String purchaseAccount);

    /***
     * 销售订单退回
     * @param headId
     * @param refundReason
     * @param elsAccount
     */
    void refundMain(String headId, String refundReason, String elsAccount);

    /**
     * 批量删除销售订单
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

    /***
     * 创建服务承诺函
     * @param saleContractHead：销售订单
     * @return
     */
    List<SaleContractPromiseVO> createPromiseByItems(SaleContractHeadVO saleContractHead);

    /***
     *根据合同编号查询
     * @param saleCode
     * @return
     */
    SaleContractHead queryByContractNumber(String saleCode);

    /**
     * Creates a sale contract with its lines, terms, attachments and promises (promises copied
     * from the purchase side: their id becomes the relation).
     */
    void createContract(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> attachmentDTOS, List<SaleContractPromise> salePromiseList);
}
