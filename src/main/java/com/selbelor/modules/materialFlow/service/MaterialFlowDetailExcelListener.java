/*
 * EasyExcel read listener that logs each parsed row, buffers rows in a per-instance list and logs
 * the sheet name once the sheet is finished. Because the buffer is instance state, each read needs
 * its own listener.
 */
package com.selbelor.modules.materialFlow.service;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模板的读取类
 */
public class MaterialFlowDetailExcelListener<T> extends AnalysisEventListener<T> {

	 private static final Logger log = LoggerFactory.getLogger(MaterialFlowDetailExcelListener.class);
	 /**
	  * Size limit for the row buffer; it also sets the list's initial capacity.
	  */
	 private static final int BATCH_COUNT = 100;
	 private List<T> cachedDataList = new ArrayList<>(BATCH_COUNT);

	 //解析excel数据回调
	 @Override
	 public void invoke(T object, AnalysisContext analysisContext) {
	 	log.info("解析到一条数据:{}", object);
	 	// Adding the row before the size check lets the list reach exactly 100 entries before it
	 	// is emptied.
	 	cachedDataList.add(object);


	 	//达到BATCH_COUNT时清空缓存，防止数据过多占用内存
	 	if (cachedDataList.size() >= BATCH_COUNT) {
	 		// After this the buffer starts again from zero, so it never holds more than 100 rows.
	 		cachedDataList.clear();
	 	}
	 }

	 // 所有数据解析完成
	 @Override
	 public void doAfterAllAnalysed(AnalysisContext analysisContext) {
	 	log.info("sheet={} 所有数据解析完成！", analysisContext.readSheetHolder().getSheetName());
	 }

}
