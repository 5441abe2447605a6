package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsSeals;

/**
 * 印章（els_seals）
 */
public interface ElsSealsMapper extends ElsBaseMapper<ElsSeals> {

}
