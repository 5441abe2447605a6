package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;

/**
 * e签宝签署单据（els_esign）
 */
public interface ElsEsignMapper extends ElsBaseMapper<ElsEsign> {
}
