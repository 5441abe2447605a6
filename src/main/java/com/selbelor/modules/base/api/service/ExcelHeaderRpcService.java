/*
 * Contract for reading ExcelDetailDTO entries for a header and sub-account; no implementation is
 * shown here.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.ExcelDetailDTO;

import java.util.List;

public interface ExcelHeaderRpcService {
	/**
	 * 根据业务功能获取有序的导入字段
	 */
	public List<ExcelDetailDTO> listExcelDetail(String header, String elsSubAccount);


}
