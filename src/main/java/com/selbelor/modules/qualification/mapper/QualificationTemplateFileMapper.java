package com.selbelor.modules.qualification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.qualification.entity.QualificationTemplateFile;

/**
 * Template files; each row's templateNo holds its template's qualificationNo.
 */
public interface QualificationTemplateFileMapper extends BaseMapper<QualificationTemplateFile> {
}
