package com.selbelor.common.excel.poi.excel.view;

/**
 * 实体列表导出为 Excel 文件：模型中 fileName 为文件名，entity 为实体类，params 为导出参数，data 为数据
 */
public class ELSEntityExcelView extends com.selbelor.framework.poi.excel.view.ELSEntityExcelView {
}
