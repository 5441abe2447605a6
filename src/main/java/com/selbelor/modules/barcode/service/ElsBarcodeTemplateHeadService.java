/*
 * Declares head-and-items operations for barcode templates: a template head is saved or updated
 * together with its item list, and one template or a batch is deleted by id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateItem;

import java.util.List;

/**
 * @Description: els_barcode_template_head
 */
public interface ElsBarcodeTemplateHeadService extends IService<ElsBarcodeTemplateHead> {

    void saveMain(ElsBarcodeTemplateHead elsBarcodeTemplateHead, List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList);

    void updateMain(ElsBarcodeTemplateHead elsBarcodeTemplateHead, List<ElsBarcodeTemplateItem> elsBarcodeTemplateItemList);

    void delMain(String id);

    /**
     * Batch delete takes a list of head ids.
     */
    void delBatchMain(List<String> idList);
}
