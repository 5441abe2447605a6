package com.selbelor.modules.system.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Excel template download, export and import driven by a configuration code, with each call scoped
 * to elsAccount.
 */
public interface ExcelItemExcelService {
	
	/**
	 * 根据配置code获取excel下载模板
	 * @param response
	 * @param code
	 * @param elsAccount
	 * @param fileName
	 * @param sheetName
	 */
	void download(HttpServletResponse response, String code, String elsAccount, String fileName, String sheetName); 
	
	/**
	 * 根据配置code获取excel导出文件
	 * @param response
	 * @param code
	 * @param elsAccount
	 * @param fileName
	 * @param sheetName
	 */
	void exportExcel(HttpServletResponse response, String code, String elsAccount, String fileName, String sheetName);
	
	/**
	 * 导入excel
	 * @param code
	 * @param elsAccount
	 * @param fileName
	 * @param multipartFile
	 * @param sheetName
	 */
	List<Map<String, Object>> importExcel(String code, String elsAccount, String fileName, MultipartFile multipartFile, String sheetName);
	
}
