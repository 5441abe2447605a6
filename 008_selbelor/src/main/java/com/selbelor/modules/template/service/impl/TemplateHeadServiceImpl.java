/*
 * Stores and serves templates, each made of a head row and three child sets (groups, config heads,
 * config items) linked by the head id, plus history copies of earlier versions. Saves, updates and
 * imports all route their children through insertData, which fills missing i18n keys by looking up
 * Chinese i18n rows before batch inserting. Reads look in the live tables first, then the history
 * tables, and the tenant lookups fall back to the fixed account "100000". Assembled configs are
 * cached in Redis under ADDRESS-based keys, and updateMain evicts them. JSON import splits the
 * incoming templates by template number into inserts and version upgrades, and each one runs as a
 * task on srmPoolExecutor.
 */
package com.selbelor.modules.template.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.I18nService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigHeadHis;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.mapper.TemplateConfigHeadMapper;
import com.selbelor.modules.template.mapper.TemplateConfigItemHisMapper;
import com.selbelor.modules.template.mapper.TemplateConfigItemMapper;
import com.selbelor.modules.template.mapper.TemplateGroupMapper;
import com.selbelor.modules.template.mapper.TemplateHeadHisMapper;
import com.selbelor.modules.template.mapper.TemplateHeadMapper;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupHisService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadHisService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.util.CreateJsonFileUtil;
import com.selbelor.modules.template.vo.TemplateHeadHisVO;
import com.selbelor.modules.template.vo.TemplateHeadImportVO;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service for template heads built on MyBatis-Plus ServiceImpl, so this.list, getOne and
 * lambdaQuery work on the TemplateHead table. The other services are reached through Spring beans
 * so that the transactional proxies apply.
 */
@Service
public class TemplateHeadServiceImpl extends ServiceImpl<TemplateHeadMapper, TemplateHead> implements TemplateHeadService {

	/**
	 * Mapper for the head table, used directly for inserts, partial updates and deletes.
	 */
	@Resource
	private TemplateHeadMapper templateHeadMapper;
	/**
	 * Group mapper; selectByMainId and deleteByMainId take the head id.
	 */
	@Resource
	private TemplateGroupMapper templateGroupMapper;
	@Resource
	private TemplateConfigHeadMapper templateConfigHeadMapper;
	@Resource
	private TemplateConfigItemMapper templateConfigItemMapper;
	/**
	 * Supplies new template numbers under the rule name "srmTemplateNumber" in saveMain and
	 * copyById.
	 */
	@Autowired
	private CodeGeneratorService codeGeneratorService;
	/**
	 * Receives head-plus-children snapshots when a version is upgraded and serves old versions
	 * that are missing from the live tables.
	 */
	@Autowired
	private TemplateHeadHisService templateHeadHisService;
	@Autowired
	private TemplateHeadHisMapper templateHeadHisMapper;
	@Autowired
	private TemplateConfigItemHisMapper templateConfigItemHisMapper;
	/**
	 * Queried in insertData to map Chinese display texts to existing i18n keys.
	 */
	@Autowired
	private I18nService i18nService;
	/**
	 * Holds assembled TemplateHeadVO objects keyed by ADDRESS plus account, number and version.
	 */
	@Autowired
	private RedisUtil redisUtil;
	@Autowired
	private TemplateGroupService templateGroupService;
	@Autowired
	private TemplateGroupHisService templateGroupHisService;
	/**
	 * Pool that runs the asynchronous JSON import tasks, so importJson returns before those tasks
	 * finish.
	 */
	@Resource(
			name = "srmPoolExecutor"
	)
	public ThreadPoolExecutor srmPoolExecutor;
	/**
	 * Redis key prefix; the full key is prefix + elsAccount + ":" + templateNumber + ":" +
	 * templateVersion, e.g. account A1, number T01, version 2 gives "srm:template:A1:T01:2".
	 */
	public static final String ADDRESS = "srm:template:";

	/**
	 * Creates a brand-new template: numbering, version and flags are set here and override
	 * whatever the caller sent. Only RuntimeException triggers rollback, so a checked exception
	 * would leave earlier writes committed.
	 */
	@Override
	@Transactional(
			rollbackFor = {RuntimeException.class}
	)
	public void saveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		//模板编码
		String templateNumber = this.codeGeneratorService.getNextCode("srmTemplateNumber", templateHead);
		// The number is generated before the insert because the generator is given the head
		// itself.
		templateHead.setTemplateNumber(templateNumber);
		//版本从1开始
		templateHead.setTemplateVersion(1);
		//模板状态：0-新建，1-已生成
		templateHead.setTemplateStatus("0");
		//默认模板：0-否，1-是。
		templateHead.setDefaultType("0");
		// The head is inserted before its children because insertData copies templateHead.getId()
		// into every child's headId.
		this.templateHeadMapper.insert(templateHead);
		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);
	}

	/**
	 * Rewrites a template in place. The head row is updated, every child row is deleted and the
	 * incoming children are reinserted. An incoming child keeps its i18n key only when a stored
	 * child with the same code or field name has the same text. Example: stored group "G1" is
	 * named "Base" and incoming "G1" is named "Basic", so the key is blanked and insertData then
	 * searches for "Basic". Incoming entries with no stored match keep the key they were sent
	 * with.
	 */
	@Override
	@Transactional(
			rollbackFor = {RuntimeException.class}
	)
	public void updateMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		/**
		 * 校验分组编码，国际化key
		 * 编码一样、国际化文本不变保留原文、不一样清空重新调用接口，之后重新导入进国际化模块
		 * */
		this.templateHeadMapper.updateById(templateHead);
		// Stored groups are read before the deletes further down, because the comparison needs the
		// old names.
		List<TemplateGroup> templateGroupList1 = this.templateGroupMapper.selectByMainId(templateHead.getId());
		// Incoming groupCode and groupName must be non-null, since equals is called on them.
		for(TemplateGroup t1 : templateGroupList) {
			for(TemplateGroup t2 : templateGroupList1) {
				if(t1.getGroupCode().equals(t2.getGroupCode())){
					if(!t1.getGroupName().equals(t2.getGroupName())) {
						t1.setGroupNameI18nKey("");
					}
					// Stops at the first stored row with the same code; any later duplicates are
					// not compared.
					break;
				}
			}
		}
		// Same check for config heads, matched by fieldName and compared by fieldLabel.
		List<TemplateConfigHead> templateConfigHeadList1 = this.templateConfigHeadMapper.selectByMainId(templateHead.getId());
		for(TemplateConfigHead t1 : templateConfigHeadList) {
			for(TemplateConfigHead t2 : templateConfigHeadList1) {
				if(t1.getFieldName().equals(t2.getFieldName())){
					if(!t1.getFieldLabel().equals(t2.getFieldLabel())) {
						t1.setFieldLabelI18nKey("");
					}
					break;
				}
			}
		}
		// Same check for config items, matched by fieldName and compared by fieldLabel.
		List<TemplateConfigItem> templateConfigItemList1 = this.templateConfigItemMapper.selectByMainId(templateHead.getId());
		for(TemplateConfigItem t1 : templateConfigItemList) {
			for(TemplateConfigItem t2 : templateConfigItemList1) {
				if(t1.getFieldName().equals(t2.getFieldName())) {
					if(!t1.getFieldLabel().equals(t2.getFieldLabel())) {
						t1.setFieldLabelI18nKey("");
					}
					break;
				}
			}
		}
		// All old children are removed and the full incoming lists are reinserted, so children
		// missing from the request are dropped.
		this.templateGroupMapper.deleteByMainId(templateHead.getId());
		this.templateConfigHeadMapper.deleteByMainId(templateHead.getId());
		this.templateConfigItemMapper.deleteByMainId(templateHead.getId());
		// insertData clears each child's id, so reinserted rows get new ids under the same head
		// id.
		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);
		// The cache entry is evicted after the writes, so the next getAllConfig for this account,
		// number and version rebuilds it from the tables.
		redisUtil.del(ADDRESS + templateHead.getElsAccount() + ":" + templateHead.getTemplateNumber() + ":" + templateHead.getTemplateVersion());
	}

	/**
	 * Fills missing i18n keys and saves all children of templateHead. Every text whose key is
	 * blank (group names, head and item labels, head and item alert messages) goes into one query
	 * against language "zh". A child's blank key is then filled when its text matches a stored
	 * i18n value exactly. Texts with no match keep a blank key, and keys that were already set are
	 * never overwritten. Each child also gets a null id, the head's id as headId, and system
	 * fields from SysUtil.setSysParam taken from the head.
	 */
	private void insertData(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		//I18nKey校验
		List<String> i18nTexts = templateGroupList.parallelStream()
				.filter(item -> StringUtils.isBlank(item.getGroupNameI18nKey()))
				.map(item -> item.getGroupName())
				.collect(Collectors.toList());
		// Only labels of entries that still lack a key are collected; alert messages are collected
		// separately below by their own key field.
		List<String> headLabels = templateConfigHeadList.parallelStream()
				.filter(item -> StringUtils.isBlank(item.getFieldLabelI18nKey()))
				.distinct()
				.map(item -> item.getFieldLabel())
				.collect(Collectors.toList());
		List<String> itemLabels = templateConfigItemList.parallelStream()
				.filter(item -> StringUtils.isBlank(item.getFieldLabelI18nKey()))
				.distinct()
				.map(item -> item.getFieldLabel())
				.collect(Collectors.toList());
		// Can include null or blank alert messages; those entries are skipped when keys are
		// assigned.
		List<String> alertheadlist	 = templateConfigHeadList.parallelStream()
				.filter(item -> StringUtils.isBlank(item.getAlertMsgI18nKey()))
				.distinct()
				.map(item -> item.getAlertMsg())
				.collect(Collectors.toList());
		List<String> alertitemlist	 = templateConfigItemList.parallelStream()
				.filter(item -> StringUtils.isBlank(item.getAlertMsgI18nKey()))
				.distinct()
				.map(item -> item.getAlertMsg())
				.collect(Collectors.toList());
		// Duplicate texts across the lists only repeat values inside the IN filter and do not
		// change the query result.
		i18nTexts.addAll(headLabels);
		i18nTexts.addAll(itemLabels);
		i18nTexts.addAll(alertitemlist);
		i18nTexts.addAll(alertheadlist);
		Map<String,String> stringMap = new HashMap<>();
		// The query is skipped when every entry already has a key; stringMap then stays empty and
		// no key is filled.
		if(!CollectionUtils.isEmpty(i18nTexts)) {
			List<I18n> zh = this.i18nService.lambdaQuery()
					.eq(I18n::getLanguage, "zh")
					.in(I18n::getI18nValue, i18nTexts)
					.list();
			// When two i18n rows share the same Chinese value, the merge keeps the later one.
			// Example: ("Name","k1") then ("Name","k2") maps "Name" to "k2", so which key wins
			// depends on the order the rows come back in.
			stringMap = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
		}
		for(TemplateGroup entity : templateGroupList) {
			//外键设置
			entity.setId(null);
			// The id is cleared and the headId is reset because callers such as updateMain and the
			// import pass rows that may still carry old ids and old head ids.
			entity.setHeadId(templateHead.getId());
			//设置租户
			SysUtil.setSysParam(entity, templateHead);
			//国际化key
			if(StringUtils.isBlank(entity.getGroupNameI18nKey()) && stringMap.containsKey(entity.getGroupName())) {
				entity.setGroupNameI18nKey(stringMap.get(entity.getGroupName()));
			}
		}
		// The batch insert is only called with a non-empty list.
		if(!templateGroupList.isEmpty()) {
			this.templateGroupMapper.insertBatchSomeColumn(templateGroupList);
		}
		for(TemplateConfigHead entity : templateConfigHeadList) {
			//外键设置
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			// Null permission and flag fields default to "0", and non-null values are kept, e.g.
			// purchaseEdit null becomes "0" while "1" stays "1".
			entity.setPurchaseEdit(entity.getPurchaseEdit() == null ? "0" : entity.getPurchaseEdit());
			entity.setPurchaseShow(entity.getPurchaseShow() == null ? "0" : entity.getPurchaseShow());
			entity.setSaleEdit(entity.getSaleEdit() == null ? "0" : entity.getSaleEdit());
			entity.setSaleShow(entity.getSaleShow() == null ? "0" : entity.getSaleShow());
			entity.setRequired(entity.getRequired() == null ? "0" : entity.getRequired());
			entity.setSys(entity.getSys() == null ? "0" : entity.getSys());
			//设置租户
			SysUtil.setSysParam(entity, templateHead);
			//国际化key
			if(StringUtils.isBlank(entity.getFieldLabelI18nKey()) && stringMap.containsKey(entity.getFieldLabel())) {
				entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
			}
			// The alert message key is looked up only when the message itself is non-blank.
			if(StringUtils.isBlank(entity.getAlertMsgI18nKey()) && !StringUtils.isBlank(entity.getAlertMsg())&& stringMap.containsKey(entity.getAlertMsg())) {
				entity.setAlertMsgI18nKey(stringMap.get(entity.getAlertMsg()));
			}
		}
		if(!templateConfigHeadList.isEmpty()) {
			// Config heads are saved through the TemplateConfigHeadService bean's saveBatch,
			// unlike groups, which use the mapper's batch insert.
			SpringContextUtils.getBean(TemplateConfigHeadService.class).saveBatch(templateConfigHeadList);
		}
		for(TemplateConfigItem entity : templateConfigItemList) {
			//外键设置
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			entity.setPurchaseEdit(entity.getPurchaseEdit() == null ? "0" : entity.getPurchaseEdit());
			entity.setPurchaseShow(entity.getPurchaseShow() == null ? "0" : entity.getPurchaseShow());
			entity.setSaleEdit(entity.getSaleEdit() == null ? "0" : entity.getSaleEdit());
			entity.setSaleShow(entity.getSaleShow() == null ? "0" : entity.getSaleShow());
			entity.setRequired(entity.getRequired() == null ? "0" : entity.getRequired());
			entity.setSys(entity.getSys() == null ? "0" : entity.getSys());
			//设置租户
			SysUtil.setSysParam(entity, templateHead);
			//国际化key
			if(StringUtils.isBlank(entity.getFieldLabelI18nKey()) && stringMap.containsKey(entity.getFieldLabel())) {
				entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
			}
			if(StringUtils.isBlank(entity.getAlertMsgI18nKey()) && !StringUtils.isBlank(entity.getAlertMsg())	&& stringMap.containsKey(entity.getAlertMsg())) {
				entity.setAlertMsgI18nKey(stringMap.get(entity.getAlertMsg()));
			}
		}
		if(!templateConfigItemList.isEmpty()) {
			SpringContextUtils.getBean(TemplateConfigItemService.class).saveBatch(templateConfigItemList);
		}
	}

	/**
	 * Deletes one template's children and then the head, in one transaction. History rows and
	 * cached Redis entries are left untouched.
	 */
	@Override
	@Transactional(
			rollbackFor = {RuntimeException.class}
	)
	public void delMain(String id) {
		this.templateGroupMapper.deleteByMainId(id);
		this.templateConfigHeadMapper.deleteByMainId(id);
		this.templateConfigItemMapper.deleteByMainId(id);
		this.templateHeadMapper.deleteById(id);
	}

	/**
	 * Same as delMain for each id in the list; a failure on any id rolls back every deletion in
	 * the call.
	 */
	@Override
	@Transactional(
			rollbackFor = {RuntimeException.class}
	)
	public void delBatchMain(List<String> idList) {
		// Each id is read as Serializable; toString gives the String that deleteByMainId expects,
		// while deleteById takes the id directly.
		for(Serializable id : idList) {
			this.templateGroupMapper.deleteByMainId(id.toString());
			this.templateConfigHeadMapper.deleteByMainId(id.toString());
			this.templateConfigItemMapper.deleteByMainId(id.toString());
			this.templateHeadMapper.deleteById(id);
		}

	}

	/**
	 * Duplicates a template under a new number at version 1, owned by the current tenant, with all
	 * children copied. The id must exist, because the loaded head is used without a null check.
	 * The children are inserted as read, so unlike saveMain they skip the i18n lookup and the "0"
	 * flag defaults in insertData.
	 */
	@Override
	@Transactional(
			rollbackFor = {RuntimeException.class}
	)
	public void copyById(String id) {
		TemplateHead templateHead = (TemplateHead)this.templateHeadMapper.selectById(id);
		//模板编码
		String templateNumber = this.codeGeneratorService.getNextCode("srmTemplateNumber", templateHead);
		templateHead.setId(null);
		// The copy goes to the caller's tenant, even when the source belongs to another account.
		templateHead.setElsAccount(TenantContext.getTenant());
		templateHead.setTemplateNumber(templateNumber);
		//版本从1开始
		templateHead.setTemplateVersion(1);
		//模板状态：0-新建，1-已生成
		templateHead.setTemplateStatus("0");
		//默认模板：0-否，1-是。
		templateHead.setDefaultType("0");
		// The audit fields are cleared so the copied values are not kept on the new row.
		templateHead.setCreateBy(null);
		templateHead.setCreateTime(null);
		templateHead.setUpdateBy(null);
		templateHead.setUpdateTime(null);
		// The head is inserted first so its new id can be used as the headId of the copied
		// children.
		this.templateHeadMapper.insert(templateHead);
		// Children are read by the source id; clearing each id makes the batch insert create new
		// rows instead of reusing the source's keys.
		List<TemplateGroup> templateGroupList = this.templateGroupMapper.selectByMainId(id);
		for(TemplateGroup entity : templateGroupList) {
			entity.setId(null);
			entity.setElsAccount(TenantContext.getTenant());
			entity.setHeadId(templateHead.getId());
		}

		if (!templateGroupList.isEmpty()) {
			this.templateGroupMapper.insertBatchSomeColumn(templateGroupList);
		}
		List<TemplateConfigHead> templateConfigHeadList = this.templateConfigHeadMapper.selectByMainId(id);
		for(TemplateConfigHead entity : templateConfigHeadList) {
			entity.setId(null);
			entity.setElsAccount(TenantContext.getTenant());
			entity.setHeadId(templateHead.getId());
		}

		if (!templateConfigHeadList.isEmpty()) {
			this.templateConfigHeadMapper.insertBatchSomeColumn(templateConfigHeadList);
		}

		List<TemplateConfigItem> templateConfigItemList = this.templateConfigItemMapper.selectByMainId(id);
		for(TemplateConfigItem entity : templateConfigItemList) {
			entity.setId(null);
			entity.setElsAccount(TenantContext.getTenant());
			entity.setHeadId(templateHead.getId());
		}

		if (!templateConfigItemList.isEmpty()) {
			this.templateConfigItemMapper.insertBatchSomeColumn(templateConfigItemList);
		}
	}

	/**
	 * Saves the current head and its children as history and raises the live version by one. The
	 * live children are not changed and still point to the same head id. Example: version 3 is
	 * saved to history as version 3 and the live head becomes 4.
	 */
	@Override
	@Transactional(
			rollbackFor = {RuntimeException.class}
	)
	public void upgradeVersion(String id) {
		TemplateHead templateHead = (TemplateHead)this.templateHeadMapper.selectById(id);
		//模板头主档
		TemplateHeadHis headHis = new TemplateHeadHis();
		// The snapshot is copied before the update, so the history head keeps the old version
		// number; its id is cleared so history gets its own key.
		BeanUtils.copyProperties(templateHead, headHis);
		headHis.setId(null);
		// Sparse entity holding only the id and the new version, so updateById writes just the
		// version under MyBatis-Plus's default non-null update strategy.
		TemplateHead updateHead = new TemplateHead();
		updateHead.setId(templateHead.getId());
		// templateVersion is unboxed here, so the stored head must have a non-null version.
		updateHead.setTemplateVersion(templateHead.getTemplateVersion() + 1);
		this.templateHeadMapper.updateById(updateHead);
		List<TemplateGroupHis> templateGroupHisList = new ArrayList<>();
		List<TemplateConfigHeadHis> templateConfigHeadHisList = new ArrayList<>();
		List<TemplateConfigItemHis> templateConfigItemHisList = new ArrayList<>();
		List<TemplateGroup> templateGroupList = this.templateGroupMapper.selectByMainId(id);
		for(TemplateGroup entity : templateGroupList) {
			TemplateGroupHis groupHis = new TemplateGroupHis();
			BeanUtils.copyProperties(entity, groupHis);
			groupHis.setId(null);
			templateGroupHisList.add(groupHis);
		}
		List<TemplateConfigHead> templateConfigHeadList = this.templateConfigHeadMapper.selectByMainId(id);
		for(TemplateConfigHead entity : templateConfigHeadList) {
			TemplateConfigHeadHis configHeadHis = new TemplateConfigHeadHis();
			BeanUtils.copyProperties(entity, configHeadHis);
			configHeadHis.setId(null);
			templateConfigHeadHisList.add(configHeadHis);
		}
		List<TemplateConfigItem> templateConfigItemList = this.templateConfigItemMapper.selectByMainId(id);
		for(TemplateConfigItem entity : templateConfigItemList) {
			TemplateConfigItemHis configItemHis = new TemplateConfigItemHis();
			BeanUtils.copyProperties(entity, configItemHis);
			configItemHis.setId(null);
			templateConfigItemHisList.add(configItemHis);
		}
		// Head and children go to the history service in one call, inside this method's
		// transaction.
		this.templateHeadHisService.saveMain(headHis, templateGroupHisList, templateConfigHeadHisList, templateConfigItemHisList);
	}

	/**
	 * Cache-aside read of one template version: a Redis hit is returned as is. On a miss the live
	 * head is matched on account, number and version; if it is absent, the history service's
	 * result is converted into live-entity lists. Only config heads and config items are filled
	 * here, and getConfig loads groups separately. The built VO is written back to Redis under the
	 * same key.
	 */
	@Override
	public TemplateHeadVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
		//模板缓存查询
		StringBuilder redisKey = new StringBuilder(ADDRESS).append(busAccount).append(":").append(templateNumber).append(":").append(templateVersion);
		// The cached value is cast straight to TemplateHeadVO, so the entry must have been stored
		// by this method.
		TemplateHeadVO headVO = (TemplateHeadVO) redisUtil.get(redisKey.toString());
		if(headVO == null) {
			headVO = new TemplateHeadVO();
			//缓存为空，查用主系统配置
			TemplateHead head = this.getOne(new LambdaQueryWrapper<TemplateHead>()
					.eq(TemplateHead::getElsAccount, busAccount)
					.eq(TemplateHead::getTemplateNumber, templateNumber)
					.eq(TemplateHead::getTemplateVersion, templateVersion));
			if(head == null) {
				//主系统查询不到，查询历史
				TemplateHeadHisVO headHisVO = this.templateHeadHisService.getAllConfig(busAccount, templateNumber, templateVersion);
				// History children are copied field by field into live types so callers get the
				// same shape whichever table held the template.
				BeanUtils.copyProperties(headHisVO, headVO);
				List<TemplateConfigHead> templateConfigHeadList = new ArrayList<>();
				for(TemplateConfigHeadHis headHis : headHisVO.getTemplateConfigHeadHisList()) {
					TemplateConfigHead configHead = new TemplateConfigHead();
					BeanUtils.copyProperties(headHis, configHead);
					templateConfigHeadList.add(configHead);
				}
				headVO.setTemplateConfigHeadList(templateConfigHeadList);
				List<TemplateConfigItem> templateConfigItemList = new ArrayList<>();
				for(TemplateConfigItemHis itemHis : headHisVO.getTemplateConfigItemHisList()) {
					TemplateConfigItem configItem = new TemplateConfigItem();
					BeanUtils.copyProperties(itemHis, configItem);
					templateConfigItemList.add(configItem);
				}
				headVO.setTemplateConfigItemList(templateConfigItemList);
			} else {
				//主系统查询能查到，查询明细数据
				BeanUtils.copyProperties(head, headVO);
				// Children are loaded by the live head's id after its fields have been copied into
				// the VO.
				List<TemplateConfigHead> templateConfigHeadList = this.templateConfigHeadMapper.selectByMainId(head.getId());
				headVO.setTemplateConfigHeadList(templateConfigHeadList);
				List<TemplateConfigItem> templateConfigItemList = this.templateConfigItemMapper.selectByMainId(head.getId());
				headVO.setTemplateConfigItemList(templateConfigItemList);
			}
			//放进Redis
			redisUtil.set(redisKey.toString(),headVO);
		}
		return headVO;
	}

	/**
	 * Lists the account's templates of one business type with is_deleted equal to DEL_FLAG_0 and
	 * is_default_type equal to 1, newest first. Rows whose defaultType is "1" are returned when
	 * there are any; otherwise the whole query result is returned.
	 */
	@Override
	public List<TemplateHead> getAllByAccountAndType(String elsAccount, String businessType) {
		QueryWrapper<TemplateHead> wrapper = new QueryWrapper<>();
		wrapper.eq("els_account",elsAccount);
		wrapper.eq("business_type",businessType);
		wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		wrapper.eq("is_default_type", 1);
		wrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
		List<TemplateHead> list = this.templateHeadMapper.selectList(wrapper);
		List<TemplateHead> result = list.stream().filter(template -> "1".equals(template.getDefaultType())).collect(Collectors.toList());
		if(result.isEmpty()){
			return list;
		}
		return result;
	}

	/**
	 * Returns the current tenant's generated default templates of the type; if there are none, it
	 * returns those of account "100000". It throws ELSBootException instead of returning an empty
	 * list, so callers can index the result.
	 */
	@Override
	public List<TemplateHead> getDefaultTemplateByType(String businessType) {
		//当前租户默认模板
		List<TemplateHead> list = this.lambdaQuery()
				.eq(TemplateHead::getBusinessType, businessType)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
				.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
				.eq(TemplateHead::getDefaultType, "1")
				.list();
		if(list.isEmpty()) {
			//平台级默认模板
			list = this.lambdaQuery()
					.eq(TemplateHead::getBusinessType, businessType)
					.eq(BaseEntity::getElsAccount, "100000")
					.eq(TemplateHead::getDefaultType, "1")
					.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
					.list();
		}
		if(list.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWWWWUEtCLIr_5e2e80d8", "请配置${0}平台级默认模板", businessType));
		}
		return list;
	}

	/**
	 * Takes the first default; the query sets no order, so with several defaults the one chosen
	 * depends on database order.
	 */
	@Override
	public TemplateHead getDefaultOneTemplateByType(String businessType) {
		return this.getDefaultTemplateByType(businessType).get(0);
	}

	/**
	 * Like getDefaultTemplateByType but without the default flag, returning a single generated
	 * template for the tenant or, failing that, for account "100000"; it throws when neither has
	 * one.
	 */
	@Override
	public TemplateHead getTemplateByType(String businessType) {
		//当前租户模板
		List<TemplateHead> list = this.lambdaQuery()
				.eq(TemplateHead::getBusinessType, businessType)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
				.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
				.list();
		if(list.isEmpty()) {
			//平台级模板
			list = this.lambdaQuery()
					.eq(TemplateHead::getBusinessType, businessType)
					.eq(BaseEntity::getElsAccount, "100000")
					.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
					.list();
		}
		if(list.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWWWWUEtCLIr_5e2e80d8", "请配置${0}平台级默认模板", businessType));
		}
		return list.get(0);
	}

	/**
	 * Writes templates with all their children as a JSON file to the response. When the
	 * "selections" parameter is present, its comma-separated ids are the only filter, e.g. "a,b"
	 * gives id IN (a, b). Otherwise the query is built from templateHead and the request
	 * parameters, limited to the entity's account or, when that is blank, the current tenant. An
	 * empty result throws ELSBootException.
	 */
	@Override
	public void exportJson(TemplateHead templateHead,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String selections = request.getParameter("selections");
		List<TemplateHeadVO> dataList = new ArrayList<>();
		List<TemplateHead> templateHeadList = null;
		if(StringUtils.isNotEmpty(selections)) {
			QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
			queryWrapper.in("id", selections.split(","));
			templateHeadList = this.list(queryWrapper);
		} else {
			QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, request.getParameterMap());
			if(StrUtil.isNotBlank(templateHead.getElsAccount())) {
				queryWrapper.eq("els_account",templateHead.getElsAccount());
			} else {
				queryWrapper.eq("els_account", TenantContext.getTenant());
			}
			templateHeadList = this.list(queryWrapper);
		}
		if(templateHeadList.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_importData_empty", "导出的数据为空！"));
		}
		// Ids are collected once so assembleTemplateHeadVOInfo can load the children of all heads
		// with three queries.
		List<String> templateIds = templateHeadList.parallelStream().map(BaseEntity::getId).collect(Collectors.toList());
		dataList = assembleTemplateHeadVOInfo(templateHeadList, templateIds);
		// fastjson serializes the VO list and parses it back into a JSONArray, whose text is
		// handed to CreateJsonFileUtil.
		JSONArray jsonObject = JSONArray.parseArray(JSON.toJSONString(dataList));
		CreateJsonFileUtil.createFile(jsonObject.toString(), "", response);
	}

	/**
	 * Splits imported templates by whether the current tenant already has their template number.
	 * New numbers are inserted at version 1; existing ones get the imported content as the next
	 * version, with the old content moved to history. The tenant and login user are captured here
	 * on the request thread and passed into each pool task. Example: the import holds T01 and T02
	 * and the tenant has T01, so T02 is inserted and T01 is upgraded.
	 */
	@Override
	public void importJson(List<TemplateHeadVO> headVOList) {
		String elsAccount = TenantContext.getTenant();
		LoginUser loginUser = SysUtil.getLoginUser();
		List<String> templateNumberList = headVOList.parallelStream().map(TemplateHead::getTemplateNumber).collect(Collectors.toList());
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.in("template_number", templateNumberList);
		// Stored heads of this tenant whose number appears in the import.
		List<TemplateHead> myHeadList = this.list(queryWrapper);
		TemplateHead templateHead = null;
		//查询结果,json中不存在,做插入操作
		List<TemplateHeadVO> notExistHeadList = headVOList.parallelStream().filter(headVO -> !myHeadList.parallelStream().map(item -> item.getTemplateNumber()).collect(Collectors.toList()).contains(headVO.getTemplateNumber())).collect(Collectors.toList());
		// Each new template is submitted as its own pool task, so one failing insert does not roll
		// back the others.
		for(TemplateHeadVO headVO :notExistHeadList){
			templateHead = new TemplateHead();
			BeanUtils.copyProperties(headVO, templateHead);
			importJsonDataToInsertAsync(headVO, templateHead, elsAccount,loginUser);
		}
		// Nothing to upgrade when none of the imported numbers already exist.
		if(myHeadList.isEmpty()) {
			return;
		}
		//查询结果,json中存在,做升级版本操作
		List<TemplateHeadVO> existHeadList = headVOList.parallelStream().filter(headVO -> myHeadList.parallelStream().map(item -> item.getTemplateNumber()).collect(Collectors.toList()).contains(headVO.getTemplateNumber())).collect(Collectors.toList());
		List<String> myHeadIds = myHeadList.parallelStream().map(BaseEntity::getId).collect(Collectors.toList());
		// Stored heads are loaded with their children so each upgrade can write the old content to
		// history.
		List<TemplateHeadVO> myHeadVoList = assembleTemplateHeadVOInfo(myHeadList, myHeadIds);
		List<TemplateHeadImportVO> existTemplateHeadVoList = new ArrayList<>();
		TemplateHeadImportVO importVO = null;
		TemplateHead myHead = null;
		for(TemplateHeadVO headVO :existHeadList) {
			importVO = new TemplateHeadImportVO();
			myHead = new TemplateHead();
			BeanUtils.copyProperties(headVO, importVO);
			// Matches each import to the first stored VO with the same number; the Optional is
			// present because existHeadList keeps only numbers found in myHeadList.
			Optional<TemplateHeadVO> optional = myHeadVoList.parallelStream().filter(item -> item.getTemplateNumber().equals(headVO.getTemplateNumber())).findFirst();
			TemplateHeadVO vo = optional.get();
			BeanUtils.copyProperties(vo, myHead);
			// Each TemplateHeadImportVO pairs the imported content (copied in above) with the
			// stored head and its three child lists.
			importVO.setMyTemplateHead(myHead);
			importVO.setMyTemplateGroupList(vo.getTemplateGroupList());
			importVO.setMyTemplateConfigHeadList(vo.getTemplateConfigHeadList());
			importVO.setMyTemplateConfigItemList(vo.getTemplateConfigItemList());
			existTemplateHeadVoList.add(importVO);
		}
		importJsonDataToUpgradeVersionAsync(existTemplateHeadVoList,elsAccount,loginUser);
	}

	/**
	 * Generated templates of one business type for the given account, or the current tenant when
	 * it is blank, most recently updated first. If there are none, the wrapper is cleared and
	 * rebuilt for account "100000". Templates whose defaultType is "1" are returned when there are
	 * any; otherwise the whole list is.
	 */
	@Override
	public List<TemplateHead> getListByAccountAndType(String elsAccount, String businessType) {
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(elsAccount)) {
			queryWrapper.eq("els_account",elsAccount);
		} else {
			queryWrapper.eq("els_account", TenantContext.getTenant());
		}
		queryWrapper.eq("business_type", businessType);
		queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
		queryWrapper.orderByDesc("update_time");
		List<TemplateHead> list = this.list(queryWrapper);
		if(list.isEmpty()) {
			queryWrapper.clear();
			queryWrapper.eq("els_account","100000");
			queryWrapper.eq("business_type", businessType);
			queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
			queryWrapper.orderByDesc("update_time");
			list = this.list(queryWrapper);
		}
		List<TemplateHead> result = list.stream().filter(item -> "1".equals(item.getDefaultType())).collect(Collectors.toList());
		return result.isEmpty() ? list : result;
	}

	/**
	 * Builds the DTO from getAllConfig and adds the groups, which getAllConfig leaves out. Groups
	 * are read from the live table by the VO's id and, when none are found, from the group history
	 * by the same id. Since a VO built from history carries the history head's id, that fallback
	 * finds the groups of an old version.
	 */
	@Override
	public TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion) {
		TemplateHeadVO headVO = this.getAllConfig(elsAccount, templateNumber, templateVersion);
		TemplateHeadDTO headDTO = Convert.convert(TemplateHeadDTO.class, headVO);
		List<TemplateGroup> list = this.templateGroupService.selectByMainId(headVO.getId());
		if(list.isEmpty()) {
			List<TemplateGroup> groupList = new ArrayList<>();
			List<TemplateGroupHis> hisList = this.templateGroupHisService.selectByMainId(headVO.getId());
			for(TemplateGroupHis his : hisList) {
				TemplateGroup group = new TemplateGroup();
				BeanUtils.copyProperties(his, group);
				groupList.add(group);
			}
			headDTO.setTemplateGroupList(Convert.toList(TemplateGroupDTO.class, groupList));
		} else {
			headDTO.setTemplateGroupList(Convert.toList(TemplateGroupDTO.class, list));
		}
		return headDTO;
	}

	/**
	 * Looks up the config items of one group for a template given as number and version joined by
	 * "_". Example: "T01_2" gives number T01 and version 2, while "T_01_2" splits into three parts
	 * and returns an empty list. The live head is tried first, then the history head, each limited
	 * to one row. Items are filtered by head id, account and group code.
	 */
	@Override
	public List<ExcelTemplateConfigItemVO> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount) {
		String[] number = numberVersion.split("_");
		if (number.length != 2) {
			return Collections.emptyList();
		}
		LambdaQueryWrapper<TemplateHead>  head = Wrappers.lambdaQuery();
		head.select(BaseEntity::getId);
		head.eq(TemplateHead::getTemplateNumber, number[0]).eq(TemplateHead::getTemplateVersion, number[1])
				.eq(BaseEntity::getElsAccount, elsAccount).last(" limit 1");
		TemplateHead one = this.templateHeadMapper.selectOne(head);
		if (null != one) {
			LambdaQueryWrapper<TemplateConfigItem> wrapper = Wrappers.lambdaQuery();
			wrapper.eq(TemplateConfigItem::getHeadId, one.getId()).eq(BaseEntity::getElsAccount, elsAccount)
					.eq(TemplateConfigItem::getGroupCode, itemGroupCode);
			List<TemplateConfigItem> itemList = templateConfigItemMapper.selectList(wrapper);
			return Convert.toList(ExcelTemplateConfigItemVO.class, itemList);
		}
		LambdaQueryWrapper<TemplateHeadHis>  headHis = Wrappers.lambdaQuery();
		head.select(BaseEntity::getId);
		headHis.eq(TemplateHeadHis::getTemplateNumber, number[0]).eq(TemplateHeadHis::getTemplateVersion, number[1])
				.eq(BaseEntity::getElsAccount, elsAccount).last(" limit 1");
		TemplateHeadHis oneHis = templateHeadHisMapper.selectOne(headHis);
		if (null != oneHis) {
			LambdaQueryWrapper<TemplateConfigItemHis> wrapper = Wrappers.lambdaQuery();
			wrapper.eq(TemplateConfigItemHis::getHeadId, oneHis.getId()).eq(BaseEntity::getElsAccount, elsAccount)
					.eq(TemplateConfigItemHis::getGroupCode, itemGroupCode);
			List<TemplateConfigItemHis> templateConfigItemHis = templateConfigItemHisMapper.selectList(wrapper);
			return Convert.toList(ExcelTemplateConfigItemVO.class, templateConfigItemHis);
		}
		return Collections.emptyList();
	}

	/**
	 * Loads a live template with all three child lists and converts it to the Excel VO with hutool
	 * Convert. The template is not looked up in history and is not cached.
	 */
	@Override
	public ExcelTemplateHeadVO selectVoById(String templateId) {
		TemplateHead templateHead = baseMapper.selectById(templateId);
		TemplateHeadVO vo = Convert.convert(TemplateHeadVO.class, templateHead);
		List<TemplateGroup> templateGroups = templateGroupMapper.selectByMainId(templateId);
		List<TemplateConfigHead> templateConfigHeads = templateConfigHeadMapper.selectByMainId(templateId);
		List<TemplateConfigItem> templateConfigItems = templateConfigItemMapper.selectByMainId(templateId);
		vo.setTemplateGroupList(templateGroups);
		vo.setTemplateConfigHeadList(templateConfigHeads);
		vo.setTemplateConfigItemList(templateConfigItems);
		return Convert.convert(ExcelTemplateHeadVO.class, vo);
	}

	/**
	 * Loads the children of all the given heads with three IN queries and distributes them in
	 * memory by headId. Each head is matched against every child, so the work grows with heads
	 * times children. Callers pass a non-empty list of ids because both return or throw earlier
	 * when there are no heads.
	 */
	private List<TemplateHeadVO> assembleTemplateHeadVOInfo(List<TemplateHead> templateHeadList, List<String> templateIds) {
		List<TemplateHeadVO> dataList = new ArrayList<>();
		QueryWrapper<TemplateGroup> groupQueryWrapper = new QueryWrapper<>();
		groupQueryWrapper.in("head_id", templateIds);
		List<TemplateGroup> groupList = this.templateGroupMapper.selectList(groupQueryWrapper);
		QueryWrapper<TemplateConfigHead> configHeadQueryWrapper = new QueryWrapper<>();
		configHeadQueryWrapper.in("head_id", templateIds);
		List<TemplateConfigHead> headList = this.templateConfigHeadMapper.selectList(configHeadQueryWrapper);
		QueryWrapper<TemplateConfigItem> configItemQueryWrapper = new QueryWrapper<>();
		configItemQueryWrapper.in("head_id", templateIds);
		List<TemplateConfigItem> itemList = this.templateConfigItemMapper.selectList(configItemQueryWrapper);
		TemplateHeadVO templateHeadVO = null;
		List<TemplateGroup> groups = null;
		List<TemplateConfigHead> heads = null;
		List<TemplateConfigItem> items = null;
		for(TemplateHead head : templateHeadList) {
			templateHeadVO = new TemplateHeadVO();
			BeanUtils.copyProperties(head,templateHeadVO);
			groups = groupList.parallelStream().filter(group -> head.getId().equals(group.getHeadId())).collect(Collectors.toList());
			heads = headList.parallelStream().filter(configHead -> head.getId().equals(configHead.getHeadId())).collect(Collectors.toList());
			items = itemList.parallelStream().filter(configItem -> head.getId().equals(configItem.getHeadId())).collect(Collectors.toList());
			templateHeadVO.setTemplateGroupList(groups);
			templateHeadVO.setTemplateConfigHeadList(heads);
			templateHeadVO.setTemplateConfigItemList(items);
			dataList.add(templateHeadVO);
		}
		return dataList;
	}

	public void importJsonDataToInsertAsync(TemplateHeadVO headVO,TemplateHead templateHead, String elsAccount, LoginUser user) {
		templateHead.setId(null);
		templateHead.setElsAccount(elsAccount);
		//版本从1开始
		templateHead.setTemplateVersion(1);
		//模板状态：0-新建，1-已生成
		templateHead.setTemplateStatus("0");
		//默认模板：0-否，1-是。
		templateHead.setDefaultType("0");
		templateHead.setCreateBy(user != null ? user.getSubAccount() : "els");
		templateHead.setUpdateBy(user != null ? user.getSubAccount() : "els");
		templateHead.setCreateTime(new Date());
		templateHead.setUpdateTime(new Date());
		srmPoolExecutor.execute(() -> {
			try {
				// The pool thread gets the user and tenant from the request thread, and the
				// finally block clears them so a reused thread does not keep them.
				LoginUserContext.setUser(user);
				TenantContext.setTenant(elsAccount);
				SpringContextUtils.getBean(TemplateHeadServiceImpl.class).importJsonSaveMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(), headVO.getTemplateConfigItemList());
			} finally {
				TenantContext.clear();
				LoginUserContext.clear();
			}
		});
	}

	/**
	 * Submits one pool task per existing template, each calling importJsonUpdateMain through the
	 * Spring bean in its own transaction. The imported head is copied here before submission, so
	 * the task works on values fixed at this point.
	 */
	private void importJsonDataToUpgradeVersionAsync(List<TemplateHeadImportVO> importVOList,String elsAccount,LoginUser user) {
		for(TemplateHeadImportVO importVO : importVOList) {
			TemplateHead myTemplateHead = importVO.getMyTemplateHead();
			List<TemplateGroup> myTemplateGroupList = importVO.getMyTemplateGroupList();
			List<TemplateConfigHead> myTemplateConfigHeadList = importVO.getMyTemplateConfigHeadList();
			List<TemplateConfigItem> myTemplateConfigItemList = importVO.getMyTemplateConfigItemList();
			TemplateHead importTemplateHead = new TemplateHead();
			BeanUtils.copyProperties(importVO,importTemplateHead);
			List<TemplateGroup> importTemplateGroupList = importVO.getTemplateGroupList();
			List<TemplateConfigHead> importTemplateConfigHeadList = importVO.getTemplateConfigHeadList();
			List<TemplateConfigItem> importTemplateConfigItemList = importVO.getTemplateConfigItemList();
			srmPoolExecutor.execute(() -> {
				try {
					LoginUserContext.setUser(user);
					TenantContext.setTenant(elsAccount);
					SpringContextUtils.getBean(TemplateHeadServiceImpl.class).importJsonUpdateMain(myTemplateHead,myTemplateGroupList,myTemplateConfigHeadList,myTemplateConfigItemList,importTemplateHead,importTemplateGroupList,importTemplateConfigHeadList,importTemplateConfigItemList);
				} finally {
					TenantContext.clear();
					LoginUserContext.clear();
				}
			});
		}
	}

	/**
	 * Replaces a stored template with imported content as the next version and moves the stored
	 * content into history. The stored head's id, account and creation time are kept, the version
	 * becomes the stored version plus one and the status becomes NEW. Example: stored version 2
	 * becomes live version 3, and the history gets version 2. SysUtil.getLoginUser must return a
	 * user here, since getSubAccount is called without a null check.
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	public void importJsonUpdateMain(TemplateHead myTemplateHead,List<TemplateGroup> myTemplateGroupList,List<TemplateConfigHead> myTemplateConfigHeadList,List<TemplateConfigItem> myTemplateConfigItemList, TemplateHead importTemplateHead, List<TemplateGroup> importTemplateGroupList, List<TemplateConfigHead> importTemplateConfigHeadList, List<TemplateConfigItem> importTemplateConfigItemList) {
		LoginUser user = SysUtil.getLoginUser();
		//设置模板基础信息
		importTemplateHead.setId(myTemplateHead.getId());
		importTemplateHead.setTemplateVersion(myTemplateHead.getTemplateVersion() + 1);
		importTemplateHead.setTemplateStatus(TemplateStatusEnum.NEW.getValue());
		importTemplateHead.setElsAccount(myTemplateHead.getElsAccount());
		importTemplateHead.setCreateBy(user.getSubAccount());
		importTemplateHead.setUpdateBy(user.getSubAccount());
		importTemplateHead.setCreateTime(myTemplateHead.getCreateTime());
		importTemplateHead.setUpdateTime(new Date());

		// The head row is overwritten before its children are deleted and reinserted by insertData
		// under the same head id.
		this.templateHeadMapper.updateById(importTemplateHead);
		//删除表头表体和专有配置明细
		this.templateGroupMapper.deleteByMainId(myTemplateHead.getId());
		this.templateConfigHeadMapper.deleteByMainId(myTemplateHead.getId());
		this.templateConfigItemMapper.deleteByMainId(myTemplateHead.getId());
		this.insertData(importTemplateHead, importTemplateGroupList, importTemplateConfigHeadList, importTemplateConfigItemList);
		//模板头主档，保存模板之前版本历史数据
		TemplateHeadHis headHis = new TemplateHeadHis();
		// The history snapshot comes from the stored head and children passed in, not from the
		// rows just written.
		BeanUtils.copyProperties(myTemplateHead, headHis);
		headHis.setId(null);
		List<TemplateGroupHis> templateGroupHisList = new ArrayList<>();
		List<TemplateConfigHeadHis> templateConfigHeadHisList = new ArrayList<>();
		List<TemplateConfigItemHis> templateConfigItemHisList = new ArrayList<>();
		for(TemplateGroup entity : myTemplateGroupList) {
			TemplateGroupHis groupHis = new TemplateGroupHis();
			BeanUtils.copyProperties(entity, groupHis);
			groupHis.setId(null);
			templateGroupHisList.add(groupHis);
		}

		for(TemplateConfigHead entity : myTemplateConfigHeadList) {
			TemplateConfigHeadHis configHeadHis = new TemplateConfigHeadHis();
			BeanUtils.copyProperties(entity, configHeadHis);
			configHeadHis.setId(null);
			templateConfigHeadHisList.add(configHeadHis);
		}

		for(TemplateConfigItem entity : myTemplateConfigItemList) {
			TemplateConfigItemHis configItemHis = new TemplateConfigItemHis();
			BeanUtils.copyProperties(entity, configItemHis);
			configItemHis.setId(null);
			templateConfigItemHisList.add(configItemHis);
		}

		// Saving history in the same transaction means a failure there also rolls back the head
		// update and the replaced children.
		this.templateHeadHisService.saveMain(headHis, templateGroupHisList, templateConfigHeadHisList, templateConfigItemHisList);
	}

	/**
	 * Inserts an imported head prepared by importJsonDataToInsertAsync and its children in one
	 * transaction. The head insert comes first so insertData can link the children to its id.
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	public void importJsonSaveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		this.templateHeadMapper.insert(templateHead);
		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);
	}
}
