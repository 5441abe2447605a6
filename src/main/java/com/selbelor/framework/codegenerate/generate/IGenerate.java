package com.selbelor.framework.codegenerate.generate;

import java.util.Map;

/**
 * 功能描述:代码生成类
 */
public interface IGenerate {
	
	/**
	 * 功能描述:检查配置参数，若有值返回
	 * @return
	 * @throws Exception
	 */
	
	public Map<String, Object> configMap() throws Exception;
	
	
	/**
	 * 功能描述: 生成p_project相关的文件
	 */
	public void generateCodeFile() throws Exception;
	
	/**
	 * 生成供应商相关的文件
	 * 功能描述: 生成sup_supplier相关的文件
	 * @param fileNamesuffix	生成文件的统一后缀
	 * @param elsAccount	供应商账号
	 */
	public void generateCodeFile (String fileNamesuffix, String elsAccount) throws Exception;
	
	
}
