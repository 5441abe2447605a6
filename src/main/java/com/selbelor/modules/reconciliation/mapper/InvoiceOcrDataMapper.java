package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;

/**
 * @Description: 发票ocr识别
 */ 
public interface InvoiceOcrDataMapper extends ElsBaseMapper<InvoiceOcrData> {

}
