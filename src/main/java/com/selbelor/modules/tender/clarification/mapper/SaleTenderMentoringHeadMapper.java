package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;

/**
 * @Description: 供应商回复采购商答疑记录
 */
public interface SaleTenderMentoringHeadMapper extends ElsBaseMapper<SaleTenderMentoringHead> {

}
