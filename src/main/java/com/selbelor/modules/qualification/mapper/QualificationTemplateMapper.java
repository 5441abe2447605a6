package com.selbelor.modules.qualification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qualification.entity.QualificationTemplate;

/**
 * Template heads; their files are found by qualificationNo, not by id.
 */
public interface QualificationTemplateMapper extends ElsBaseMapper<QualificationTemplate> {
}
