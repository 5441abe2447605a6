package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Action;

/**
 * @Description: 流程发起动作表
 */
public interface ElsEsignV3ActionMapper extends ElsBaseMapper<ElsEsignV3Action> {

}
