package com.selbelor.modules.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.notice.entity.PurchaseNoticeTemplate;

/** 
 * @Description: 采购公告模板配置
 */
public interface PurchaseNoticeTemplateMapper extends ElsBaseMapper<PurchaseNoticeTemplate> {

}
