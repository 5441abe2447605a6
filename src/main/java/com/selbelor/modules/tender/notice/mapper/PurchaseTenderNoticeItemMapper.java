package com.selbelor.modules.tender.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;

/**
 * Mapper of the subpackage lines of a tender notice.
 */
public interface PurchaseTenderNoticeItemMapper extends ElsBaseMapper<PurchaseTenderNoticeItem> {
}
