/*
 * Adds the code-type key for numbering engineering questions to the inherited business module
 * constants.
 */
package com.selbelor.modules.extend.api;

import com.selbelor.common.constant.BusinessModuleConstant;

public interface ApiExtendCodeTypeConstant extends BusinessModuleConstant {

	//工程问题域码编号
	String ENGINEERING_QUESTION_NUMBER = "srmEngineeringQuestionNuber";
}
