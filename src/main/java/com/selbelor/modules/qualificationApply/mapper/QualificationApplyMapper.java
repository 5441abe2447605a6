package com.selbelor.modules.qualificationApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qualificationApply.entity.QualificationApply;

/**
 * @Description: 供应商资质申请表
 */
public interface QualificationApplyMapper extends ElsBaseMapper<QualificationApply> {

}
