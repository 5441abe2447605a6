/*
 * Declares save, update, single delete and batch delete for barcode attributes, alongside the
 * generic IService methods it inherits.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarcodeAttribute;

import java.util.List;

/**
 * @Description: els_barcode_attribute
 */
public interface ElsBarcodeAttributeService extends IService<ElsBarcodeAttribute> {

    void saveElsBarcodeAttribute(ElsBarcodeAttribute item);

    void updateElsBarcodeAttribute(ElsBarcodeAttribute entity);

    void delElsBarcodeAttribute(String id);

    void delBatchElsBarcodeAttribute(List<String> idList);
}
