package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.util.List;

/**
 * Service for template heads and their three child lists: groups, config heads and config items.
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
	public void saveMain(TemplateHead templateHead,
			List<TemplateGroup> templateGroupList,
			List<TemplateConfigHead> templateConfigHeadList,
			List<TemplateConfigItem> templateConfigItemList);

	/**
	 * 修改一对多
	 *
	 * @param templateHead
	 * @param templateGroupList
	 * @param templateConfigHeadList
	 * @param templateConfigItemList
	 */
	public void updateMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList);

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
	public void delBatchMain(List<String> idList);

	/**
	 * 拷贝
	 *
	 * @param id
	 */
	public void copyById(String id);

	/**
	 * 升级模板版本
	 * @param id
	 */
	public void upgradeVersion(String id);

	/**
	 * 获取模板及其配置项
	 * @param tenantId
	 * @param templateNumber
	 * @param templateVersion
	 * @return TemplateHeadVO
	 */
	public TemplateHeadVO getAllConfig(String tenantId, String templateNumber, String templateVersion);

	/**
	 * 根据账号、模板类型获取模板
	 * @param elsAccount
	 * @param templateType
	 * @return List<TemplateHead>
	 */
	public List<TemplateHead> getAllByAccountAndType(String elsAccount, String templateType);

	/**
	 * 查询默认模板
	 *
	 * @param templateType
	 * @return
	 */
    List<TemplateHead> getDefaultTemplateByType(String templateType);

	/**
	 * 查询指定模板类型的默认模板
	 * @param templateType
	 * @return
	 */
	TemplateHead getDefaultOneTemplateByType(String templateType);
}
