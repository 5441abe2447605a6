/*
 * String keys for the SAP-to-SRM and OA-to-SRM flows and the engineering question document type,
 * added to the inherited business module constants.
 */
package com.selbelor.modules.extend.api;

import com.selbelor.common.constant.BusinessModuleConstant;

public interface ApiExtendConstant extends BusinessModuleConstant {
	
	String SAP_TO_SRM = "SapToSrm";
	
	String OA_TO_SRM = "OaToSrm";
	
	/**
	 * 工程问题单类型
	 */
	String ENGINEERING_QUESTION = "EngineeringQuestion";

}
