package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarcodeAttribute;

/**
 * @Description: els_barcode_attribute
 */
public interface ElsBarcodeAttributeMapper extends ElsBaseMapper<ElsBarcodeAttribute> {
}
