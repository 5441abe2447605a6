/*
 * MyBatis mapper for project attachment history rows; it declares no methods of its own and relies
 * on ElsBaseMapper.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHistory;

public interface PurchaseTenderProjectAttachmentHistoryMapper extends ElsBaseMapper<PurchaseTenderProjectAttachmentHistory> {

}
