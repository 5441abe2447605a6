package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;

/**
 * @Description: 合同流程表
 */
public interface ElsEsignV3FlowMapper extends ElsBaseMapper<ElsEsignV3Flow> {

}
