/*
 * Declares the service contract for custom page templates. A TemplateHead and its groups, config
 * heads and config items are saved, updated, deleted, copied or versioned as one unit. Lookups
 * find templates by id or by business type plus template number. Extending MyBatis-Plus IService
 * adds generic single-table CRUD for TemplateHead. Some methods also move templates in and out as
 * JSON, with exports written straight to the HTTP response.
 */
package com.selbelor.modules.template.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Map;

/**
 * @Description: 自定义页面头表
 */
public interface TemplateHeadService extends IService<TemplateHead> {

	/**
	 * Takes the head and its three child lists together, so the whole template is persisted in one
	 * call. The child lists are passed separately rather than read from the head.
	 */
	void saveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList,
				  List<TemplateConfigHead> templateConfigHeadList,
				  List<TemplateConfigItem> templateConfigItemList);

	/**
	 * Has the same shape as saveMain: the head plus its groups, config heads and config items are
	 * handed over as one unit.
	 */
	void updateMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList,
				    List<TemplateConfigHead> templateConfigHeadList,
				    List<TemplateConfigItem> templateConfigItemList);

	/**
	 * Deletion is keyed by the head id alone, and delBatchMain takes the same kind of ids as a
	 * list.
	 */
	void delMain(String id);

	void delBatchMain(List<String> idList);

	void copyById(String id);

    void upgradeVersion(String id);

    /**
     * Accepts an id as well as a business type and template number, all as plain strings.
     */
    TemplateHeadVO getAllConfig(String id, String businessType, String templateNumber);

    List<TemplateHead> getAllByAccountAndType(String businessType,String templateNumber);

    /**
     * Returns a list, whereas getDefaultOneTemplateByType below returns a single head for the same
     * business type.
     */
    List<TemplateHead> getDefaultTemplateByType(String businessType);

    TemplateHead getDefaultOneTemplateByType(String businessType);

    /**
     * 根据Id查询模板信息
     * @param id
     */
    TemplateHeadVO selectVoById(String id);

    /**
     * 添加模板国际化key值
     */
    void addTempleI18nKey();

    /**
     * 根据单据、模板编号获取模板json
     * @param templateHead
     * @param req
     * @param response
     * @throws Exception
     */
    void exportJson(TemplateHead templateHead, HttpServletRequest req, HttpServletResponse response) throws Exception;

    /**
     * 根据单据、模板编号导入模板json
     * @param templateHeads
     */
    void importJson(List<TemplateHeadVO> templateHeads);

    /**
     * 根据业务单据类型 获取所有模板
     * @param businessType
     */
    List<TemplateHead> getTemplateByType(String businessType);

    /**
     * 根据业务单据类型 获取所有配置项
     * @param businessType
     * @param templateNumber
     */
    Map<String, String> getHeadDictMap(String businessType, String templateNumber);

    /**
     * 根据业务单据类型 获取所有明细项
     * @param businessType
     * @param templateNumber
     */
    Map<String, String> getItemDictMap(String businessType, String templateNumber);

    /**
     * 根据业务单据类型 获取 启用的模板
     * @param businessType
     * @param templateNumber
     */
    TemplateHeadVO getTemplateByBusinessType(String businessType, String templateNumber);

    /**
     * 根据业务单据类型查询所有方案
     *
     * @param businessType
     */
    List<TemplateHeadVO> getTemplateByBusinessType(String businessType);

    /**
     * 根据ID获取模板信息
     *
     * @param id
     */
    TemplateHeadVO getTemplateById(String id);
}
