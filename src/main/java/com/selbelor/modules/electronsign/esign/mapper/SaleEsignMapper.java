package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.SaleEsign;

/**
 * 供应方签署单据（sale_esign）
 */
public interface SaleEsignMapper extends ElsBaseMapper<SaleEsign> {
}
