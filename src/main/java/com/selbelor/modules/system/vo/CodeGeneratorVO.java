/*
 * Adds to an inherited CodeGenerator its list of rule details and its list of serials. Both lists
 * carry @ExcelCollection, so the project's Excel framework handles them as nested tables under the
 * names given. The setters and the two-list constructor store the list references they are given,
 * and toString prints the parent followed by both lists.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;

import java.util.List;

/**
 * @description: 编码生成规则
 */
public class CodeGeneratorVO extends CodeGenerator {

	private static final long serialVersionUID = 1L;

	/**编码规则明细*/
	@ExcelCollection(name="编码规则明细")
	private List<CodeGeneratorDetail> codeGeneratorDetailList;

	/**编码序列*/
	@ExcelCollection(name="编码序列")
	private List<CodeGeneratorSerial> codeGeneratorSerialList;

	public void setCodeGeneratorDetailList(final List<CodeGeneratorDetail> codeGeneratorDetailList) {
		this.codeGeneratorDetailList = codeGeneratorDetailList;
	}

	public void setCodeGeneratorSerialList(final List<CodeGeneratorSerial> codeGeneratorSerialList) {
		this.codeGeneratorSerialList = codeGeneratorSerialList;
	}

	/**
	 * Returns the stored reference, which is null until a setter or the two-list constructor
	 * supplies it.
	 */
	public List<CodeGeneratorDetail> getCodeGeneratorDetailList() {
		return codeGeneratorDetailList;
	}

	public List<CodeGeneratorSerial> getCodeGeneratorSerialList() {
		return codeGeneratorSerialList;
	}

	public CodeGeneratorVO() {
	}

	/**
	 * Fills only the two lists; the inherited CodeGenerator fields keep their default values.
	 */
	public CodeGeneratorVO(final List<CodeGeneratorDetail> codeGeneratorDetailList, final List<CodeGeneratorSerial> codeGeneratorSerialList) {
		this.codeGeneratorDetailList = codeGeneratorDetailList;
		this.codeGeneratorSerialList = codeGeneratorSerialList;
	}

	@Override
	public String toString() {
		return "CodeGeneratorVO(super=" + super.toString() + ", codeGeneratorDetailList=" + this.getCodeGeneratorDetailList() + ", codeGeneratorSerialList=" + this.getCodeGeneratorSerialList() + ")";
	}
}
