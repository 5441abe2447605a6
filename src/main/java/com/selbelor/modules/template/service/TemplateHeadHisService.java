/*
 * Service for the history copy of templates, declaring the same one-to-many operations as the
 * template head service. A history head and its group, config-head and config-item history lists
 * are handled as one unit when saving and updating, deletion works by head id singly or in
 * batches, and the full configuration of one template can be read back as a view object.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.vo.TemplateHeadHisVO;

import java.util.List;

/**
 * @Description: 模板信息历史表
 */
public interface TemplateHeadHisService extends IService<TemplateHeadHis> {

	/**
	 * 添加一对多
	 * 
	 * @param templateHeadHis
	 * @param templateGroupHisList
	 * @param templateConfigHeadHisList
	 * @param templateConfigItemHisList
	 */
	public void saveMain(TemplateHeadHis templateHeadHis,List<TemplateGroupHis> templateGroupHisList,List<TemplateConfigHeadHis> templateConfigHeadHisList,List<TemplateConfigItemHis> templateConfigItemHisList) ;
	
	/**
	 * 修改一对多
	 * 
   * @param templateHeadHis
   * @param templateGroupHisList
   * @param templateConfigHeadHisList
   * @param templateConfigItemHisList
	 */
	public void updateMain(TemplateHeadHis templateHeadHis,List<TemplateGroupHis> templateGroupHisList,List<TemplateConfigHeadHis> templateConfigHeadHisList,List<TemplateConfigItemHis> templateConfigItemHisList);
	
	/**
	 * 删除一对多
	 * @param id
	 */
	public void delMain(String id);
	
	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchMain(List<String> idList) ;


	/**
	 * Looks up by template number, version and account, with the version passed as a String, and
	 * returns the history view object.
	 */
	TemplateHeadHisVO getAllConfig(String templateNumber, String templateVersion, String elsAccount);
}
