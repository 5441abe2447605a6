package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardItem;
import java.util.List;

/**
 * This extends IService directly, like the purchase standard head service.
 */
public interface SaleStandardHeadService extends IService<SaleStandardHead> {

    /**
     * saveMain takes no attachment list. Only updateMain and submit pass attachments.
     */
    void saveMain(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList);

    void updateMain(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList, List<SaleAttachmentDTO> attachments);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void submit(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList, List<SaleAttachmentDTO> attachmentList);

}
