package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;

/**
 * @Description: 签署方表
 */
public interface ElsEsignV3SignersMapper extends ElsBaseMapper<ElsEsignV3Signers> {

}
