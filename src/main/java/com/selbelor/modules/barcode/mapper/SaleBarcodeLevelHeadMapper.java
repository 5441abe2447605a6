package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelHead;

/**
 * @Description: sale_barcode_level_head
 */
public interface SaleBarcodeLevelHeadMapper extends ElsBaseMapper<SaleBarcodeLevelHead> {

	
}
