/*
 * Pairs an Excel import header with its detail rows, and the constructor stores the given list by
 * reference.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class ExcelHeaderVO extends ExcelHeader {

	private static final long serialVersionUID = 1L;

    /**Excel导入明细*/
	private List<ExcelDetail> excelDetailList;

	public ExcelHeaderVO(){}

	public ExcelHeaderVO(
			List<ExcelDetail> excelDetailList) {
		this.excelDetailList = excelDetailList;
	}
}
