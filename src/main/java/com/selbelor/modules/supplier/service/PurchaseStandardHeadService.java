package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import java.util.List;

/**
 * This service extends the MyBatis-Plus IService directly, not BaseService as the visit and
 * certificate services do.
 */
public interface PurchaseStandardHeadService extends IService<PurchaseStandardHead> {

    void saveMain(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList,List<PurchaseAttachmentDTO> attachmentList);

    void copyById(String id);

    void updateMain(PurchaseStandardHead purchaseStandardHead,List<PurchaseStandardItem> purchaseStandardItemList,List<PurchaseAttachmentDTO> attachmentList);

    /**
	 * This method works like updateMain, but it uses the checkEdit operation so that the
	 * purchaser's own answer state on the items is kept. It carries no transaction annotation of
	 * its own.
	 */
    void updateMainByCheck(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void publish(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList);

    void submit(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Grading takes the head and items only. Unlike publish and submit, no attachment list is
     * passed.
     */
    void grade(PurchaseStandardHead purchaseStandardHead, List<PurchaseStandardItem> purchaseStandardItemList);

    /**
     * This is the only method here that returns a Result. The target template is named by number,
     * version, name and account, all as strings.
     */
    Result<?> shiftTo(String id,String templateNumber,String templateVersion,String templateName,String templateAccount);

}
