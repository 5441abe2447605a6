package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.util.List;

/**
 * @Description: 模板信息表
 */
public interface TemplateHeadService extends IService<TemplateHead> {

	/**
	 * 添加一对多
	 * 
	 * @param templateHead
	 * @param templateGroupList
	 * @param templateConfigHeadList
	 * @param templateConfigItemList
	 */
	public void saveMain(TemplateHead templateHead,List<TemplateGroup> templateGroupList,List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList) ;
	
	/**
	 * 修改一对多
	 * 
   * @param templateHead
   * @param templateGroupList
   * @param templateConfigHeadList
   * @param templateConfigItemList
	 */
	public void updateMain(TemplateHead templateHead,List<TemplateGroup> templateGroupList,List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain(String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

	/**
	 * 复制为另一个模板
	 * @param id
	 */
    void copyById(String id);

	/**
	 * 升级版本生成一个新模板
	 * @param id
	 */
	void upgradeVersion(String id);

	/**
	 * 获取所有数据
	 * @param templateNumber
	 * @param templateVersion
	 * @param elsAccount
	 * @return
	 */
	TemplateHeadVO getAllConfig(String templateNumber, String templateVersion, String elsAccount);

    /**
     * Lists template heads of one account filtered by template type.
     */
    List<TemplateHead> getAllByAccountAndType(String elsAccount, String templateType);

	/**
	 * 根据模板类型获取默认模板集合
	 * @param templateType
	 * @return
	 */
	List<TemplateHead> getDefaultTemplateByType(String templateType);

	/**
	 * 根据模板类型获取默认模板第一个
	 * @param templateType
	 * @return
	 */
	TemplateHead getDefaultOneTemplateByType(String templateType);

	/**
	 * 根据主键查询模板详情
	 */
	TemplateHeadVO selectVoById(String id);

	/**
	 * 添加模板的i18n key
	 */
	void addTempleI18nKey();
}
