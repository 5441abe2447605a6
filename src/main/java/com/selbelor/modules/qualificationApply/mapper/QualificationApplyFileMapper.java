package com.selbelor.modules.qualificationApply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;

/**
 * @Description: 供应商资质申请附件表
 */
public interface QualificationApplyFileMapper extends ElsBaseMapper<QualificationApplyFile> {

}
