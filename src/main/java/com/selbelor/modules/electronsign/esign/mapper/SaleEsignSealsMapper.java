package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;

/**
 * 供应方印章（sale_esign_seals）
 */
public interface SaleEsignSealsMapper extends ElsBaseMapper<SaleEsignSeals> {
}
