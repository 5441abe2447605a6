/*
 * Excel configuration header that carries its detail rows. Lombok provides accessors, a toString
 * that includes ExcelHeader's output, a no-arg constructor and a one-argument constructor that
 * takes only the detail list, because inherited fields are left out.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Excel配置头及其明细
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ExcelHeaderVO extends ExcelHeader {

	private static final long serialVersionUID = 1L;
	/**
     * Excel配置明细
     */
	@ExcelCollection(name="Excel配置明细")
    private List<ExcelDetail> excelDetailList;

}
