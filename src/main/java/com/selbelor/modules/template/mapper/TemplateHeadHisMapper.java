package com.selbelor.modules.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.template.entity.TemplateHeadHis;

/**
 * @Description: 模板信息历史表
 */
public interface TemplateHeadHisMapper extends ElsBaseMapper<TemplateHeadHis> {

}
