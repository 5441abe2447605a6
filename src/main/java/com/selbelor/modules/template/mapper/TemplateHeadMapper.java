package com.selbelor.modules.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.template.entity.TemplateHead;

/**
 * @Description: 模板信息表
 */
public interface TemplateHeadMapper extends ElsBaseMapper<TemplateHead> {

}
