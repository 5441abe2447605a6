package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.EsignV3SealsAuth;

/**
 * @Description: esign印章授权
 */
public interface EsignV3SealsAuthMapper extends ElsBaseMapper<EsignV3SealsAuth> {

}
