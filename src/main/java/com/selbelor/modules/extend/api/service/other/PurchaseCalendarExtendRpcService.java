/*
 * Declares a single no-argument query returning purchase calendar head records.
 */
package com.selbelor.modules.extend.api.service.other;

import com.selbelor.modules.extend.api.dto.other.PurchaseCalendarHeadDTO;

import java.util.List;

public interface PurchaseCalendarExtendRpcService {
	// 查询生效的工作日历（头）
	List<PurchaseCalendarHeadDTO> getCalendarHead();
}
