package com.selbelor.modules.system.service;

import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Excel template download, export and import of a document's rows, driven by an Excel configuration
 * (ExcelByConfigDTO: document head, template, item group, handler bean, Excel code).
 */
public interface ExcelItemExcelService {
	
	/**
	 * 根据配置获取excel下载模板
	 * @param response
	 * @param excelByConfigDTO
	 */
	void download(HttpServletResponse response, ExcelByConfigDTO excelByConfigDTO);
	
	/**
	 * 根据配置获取excel导出文件
	 * @param response
	 * @param excelByConfigDTO
	 */
	void exportExcel(HttpServletResponse response, ExcelByConfigDTO excelByConfigDTO);
	
	/**
	 * 导入excel
	 * @param excelByConfigDTO
	 * @param file
	 * @return 导入结果
	 */
	Map<String, Object> importExcel(ExcelByConfigDTO excelByConfigDTO, MultipartFile file);
	
}
