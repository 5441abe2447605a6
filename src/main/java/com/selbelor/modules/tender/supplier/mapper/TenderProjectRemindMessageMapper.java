package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.TenderProjectRemindMessage;

/**
 * Reminder messages of the tender projects to suppliers.
 */
public interface TenderProjectRemindMessageMapper extends ElsBaseMapper<TenderProjectRemindMessage> {
}
