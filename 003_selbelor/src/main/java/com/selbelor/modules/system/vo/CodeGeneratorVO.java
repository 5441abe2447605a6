/*
 * Carries a code generator record together with its detail rows and serial rows in one object,
 * inheriting the header fields from CodeGenerator. Lombok generates the accessors, and toString
 * prints the inherited fields before the two lists.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class CodeGeneratorVO extends CodeGenerator {

	private static final long serialVersionUID = 1L;

    /**生成规则结构定义表明细*/
	private List<CodeGeneratorDetail> codeGeneratorDetailList;

    /**生成规则流水表*/
	private List<CodeGeneratorSerial> codeGeneratorSerialList;

	public CodeGeneratorVO(){}

	/**
	 * Stores both lists by reference without copying them; the inherited header fields are left as
	 * the implicit superclass constructor sets them.
	 */
	public CodeGeneratorVO(
			List<CodeGeneratorDetail> codeGeneratorDetailList,
			List<CodeGeneratorSerial> codeGeneratorSerialList) {
		this.codeGeneratorDetailList = codeGeneratorDetailList;
		this.codeGeneratorSerialList = codeGeneratorSerialList;
	}
}
