package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CodeGenerator;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 单据配置
 */
public interface CodeGeneratorService extends IService<CodeGenerator> {

	/**
	 * 添加一对多
	 * 
	 * @param codeGenerator
	 * @param codeGeneratorDetailList
	 */
	public void saveMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList);

	/**
	 * 修改一对多
	 * 
	 * @param codeGenerator
	 * @param codeGeneratorDetailList
	 */
	public void updateMain(CodeGenerator codeGenerator, List<CodeGeneratorDetail> codeGeneratorDetailList);

	/**
	 * 删除一对多
	 * 
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除一对多
	 * 
	 * @param idList
	 */
	void delBatchMain(Collection<? extends Serializable> idList);

	/**
	 * 获取业务编码配置中的编码（有序号的情况）
	 * @param code 获取编码生成器CODE
	 * @param formData  需要使用到的变量
	 * @param ruleCode  序号依赖的值
	 * @return
	 */
	String getNextCode(String code, Object formData, String ruleCode);
	
	/**
	 * 获取业务编码配置中的编码
	 * @param code 获取编码生成器CODE
	 * @param formData  需要使用到的变量
	 * @return
	 */
	String getNextCode(String code, Object formData);
	
	/**
	 * 批量获取业务编码配置中的编码
	 * @param code
	 * @param formData
	 * @param size
	 * @return
	 */
	List<String> getNextCodes(String code, Object formData, int size);

	/**
	 * 下发至企业
	 * @param elsAccount
	 */
	void addToEnterprise(String elsAccount);

	/**
	 * 账号 elsAccount 的编码规则 generatorCode 的下一个编码
	 */
	String getNextCode(String elsAccount, String generatorCode, Object businessObj);

	/**
	 * 账号 elsAccount 的编码规则 generatorCode 的接下来 count 个编码（同一业务对象）
	 */
	List<String> getNextCodeList(String elsAccount, String generatorCode, Object businessObj, int count);

	/**
	 * 账号 elsAccount 的编码规则 generatorCode 的编码，每个业务对象一个
	 */
	List<String> getNextCodeList(String elsAccount, String generatorCode, List<Object> businessObjList);
}
