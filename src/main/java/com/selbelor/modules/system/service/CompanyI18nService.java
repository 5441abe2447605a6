package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CompanyI18n;

import java.util.List;

/**
 * @Description: 公司国际化
 */
public interface CompanyI18nService extends IService<CompanyI18n> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param companyI18n
	 */
	void saveCompanyI18n(CompanyI18n companyI18n);

	/**
	 * 修改一条记录
	 * 
	 * @param companyI18n
	 */
	void updateCompanyI18n(CompanyI18n companyI18n);

	/**
	 * 删除一条记录
	 * 
	 * @param id
	 */
	void delCompanyI18n(String id);

	/**
	 * 批量删除
	 * 
	 * @param idList
	 */
	void delBatchCompanyI18n(List<String> idList);

	/**
	 * 根据I18nId和语言类型删除
	 *
	 * @param i18nId
	 * @param lang
	 */
	void deleteByI18nId(String i18nId,String lang);
}
