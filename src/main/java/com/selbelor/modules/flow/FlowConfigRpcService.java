package com.selbelor.modules.flow;

/**
 * Looks up flow codes for a business type within a flow application.
 */
public interface FlowConfigRpcService {

	/**
	 * 根据业务类型和流程模板编码获取流程编码
	 * @param businessType
	 * @param flowTemplateCode
	 * @param flowAppCode
	 */
	String getFlowCodeByTemplate(String businessType, String flowTemplateCode,String flowAppCode);
	
	/**
	 * 根据业务类型获取流程编码
	 * @param businessType
	 * @param flowAppCode
	 */
	String getFlowCode(String businessType,String flowAppCode);
	
}
