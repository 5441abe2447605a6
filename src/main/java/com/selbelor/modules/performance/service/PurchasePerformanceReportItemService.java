/*
 * Declares access to the indicator items of a purchase performance report. A report's items can be
 * read either as entities or as DTOs, and the items of several reports can be handed over to
 * another evaluator's user number.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;

import java.util.List;

/**
 * @Description: 绩效考评-指标项
 */
public interface PurchasePerformanceReportItemService extends IService<PurchasePerformanceReportItem> {

	public List<PurchasePerformanceReportItem> selectByMainId(String mainId);
	public List<PurchasePerformanceReportItemDto> selectItemByMainId(String mainId);

    void evaTransfer(List<String> reportIds,String userNumber);
}
