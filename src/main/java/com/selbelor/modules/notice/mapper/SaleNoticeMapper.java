package com.selbelor.modules.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.notice.entity.SaleNotice;

/** 
 * @Description: 销售公告信息主表
 */
public interface SaleNoticeMapper extends ElsBaseMapper<SaleNotice> {

}
