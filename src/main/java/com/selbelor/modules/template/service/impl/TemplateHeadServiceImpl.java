/*
 * Keeps configurable templates in the database and in Redis, and reads them back: a head row owns
 * groups, config heads and config items, all linked by headId. Saving and updating go through
 * insertData, which gives each child a new id, links it to the head and fills in missing i18n keys
 * before batch inserts. Updates replace all child rows, and every path that changes a template
 * clears its Redis entries so later reads reload it. Versioning copies the current head and
 * children into the history tables through templateHeadHisService and raises the version of the
 * live row. JSON import splits incoming templates by template number: new numbers are inserted,
 * and known numbers get a version upgrade, each on srmPoolTaskExecutor with the caller's tenant
 * and user set on the worker thread.
 */
package com.selbelor.modules.template.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.util.I18nKeyUtil;
import com.selbelor.modules.system.service.CodeGeneratorService;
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
import com.selbelor.modules.template.mapper.TemplateConfigItemMapper;
import com.selbelor.modules.template.mapper.TemplateGroupMapper;
import com.selbelor.modules.template.mapper.TemplateHeadMapper;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadHisService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.util.CreateJsonFileUtil;
import com.selbelor.modules.template.vo.TemplateHeadHisVO;
import com.selbelor.modules.template.vo.TemplateHeadImportVO;
import com.selbelor.modules.template.vo.TemplateHeadVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Apart from the injected beans the service holds no instance state; the shared state is Redis, in
 * three key families: "srm:template:{account}:{number}:{version}" for getAllConfig,
 * "srm:base:template:vo:" plus an id or plus "{account}:{businessType}" for whole templates, and
 * "srm:base:template:dictMap:{id}:..." for field-to-dictionary maps.
 */
@Slf4j
@Service
public class TemplateHeadServiceImpl extends ServiceImpl<TemplateHeadMapper, TemplateHead> implements TemplateHeadService {

	private static final String TEMPLATE_VO_REDIS_KEY = "srm:base:template:vo:";

	private static final String TEMPLATE_DICT_MAP_REDIS_KEY = "srm:base:template:dictMap:";

	/**
	 * Mappers do the per-head selectByMainId and deleteByMainId calls, while the injected services
	 * are used for the batch saves and updates.
	 */
	@Resource
	private TemplateHeadMapper templateHeadMapper;
	@Resource
	private TemplateGroupMapper templateGroupMapper;
	@Resource
	private TemplateConfigHeadMapper templateConfigHeadMapper;
	@Resource
	private TemplateConfigItemMapper templateConfigItemMapper;

	@Autowired
	private CodeGeneratorService codeGeneratorService;
	@Autowired
	private TemplateHeadHisService templateHeadHisService;
	@Autowired
	private TemplateConfigItemService templateConfigItemService;
	@Autowired
	private I18nService i18nService;
	@Autowired
	private TemplateConfigHeadService templateConfigHeadService;
	@Autowired
	private TemplateGroupService templateGroupService;
	@Autowired
	private RedisUtil redisUtil;
	/**
	 * Pool that runs the import tasks, so importJson returns before the rows are written.
	 */
	@Resource(name = "srmPoolTaskExecutor")
	private ExecutorService srmPoolTaskExecutor;

	/**
	 * Prefix of the version-specific cache key; getRedisKey and getAllConfig must build it in the
	 * same format, or updateMain will clear a key that getAllConfig never reads.
	 */
	public static final String ADDRESS = "srm:template:";

	/**
	 * Creates a new template at version 1 and then its children, all in one transaction, so a
	 * failure while saving children also rolls back the head insert.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		// The number comes from the "srmTemplateNumber" code rule and is computed from the
		// incoming head, before the row exists.
		String templateNumber = codeGeneratorService.getNextCode("srmTemplateNumber", templateHead);
		templateHead.setTemplateNumber(templateNumber);
		templateHead.setTemplateVersion(1);
		// A status the caller already set is kept; only an empty one becomes NEW.
		if (StrUtil.isEmpty(templateHead.getTemplateStatus())) {
			templateHead.setTemplateStatus(TemplateStatusEnum.NEW.getValue());
		}
		// The head is inserted first so that it carries its id when insertData copies that id into
		// each child's headId.
		templateHeadMapper.insert(templateHead);
		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);
	}

	/**
	 * Builds the getAllConfig cache key; for example account "A1", number "T001" and version 2
	 * give "srm:template:A1:T001:2".
	 */
	private String getRedisKey(String elsAccount, String templateNumber, String templateVersion) {
		StringBuilder builder = new StringBuilder(ADDRESS);
		builder.append(elsAccount).append(":").append(templateNumber).append(":").append(templateVersion);
		return builder.toString();
	}

	/**
	 * Replaces a template in place: it updates the head, deletes every child row, inserts the
	 * given lists as new rows, and then clears the caches.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		// Uses isBlank, unlike saveMain's isEmpty, so a status of only whitespace is also reset to
		// NEW.
		if (StrUtil.isBlank(templateHead.getTemplateStatus())) {
			templateHead.setTemplateStatus(TemplateStatusEnum.NEW.getValue());
		}
		templateHeadMapper.updateById(templateHead);

		// Children are deleted by head id, not matched one by one; insertData then nulls each id,
		// so every child row comes back with a new id.
		templateGroupMapper.deleteByMainId(templateHead.getId());
		templateConfigHeadMapper.deleteByMainId(templateHead.getId());
		templateConfigItemMapper.deleteByMainId(templateHead.getId());

		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);

		// Clears the id-keyed VO, the tenant and business-type VO and all dict maps of this id;
		// the account part of the key comes from the current tenant, not from the head.
		clearRedisCache(TenantContext.getTenant(), templateHead.getId(), templateHead.getBusinessType());

		// Clears the getAllConfig entry for the version stored on the head object, so the version
		// must be the one being edited.
		redisUtil.del(getRedisKey(templateHead.getElsAccount(), templateHead.getTemplateNumber(), templateHead.getTemplateVersion() + ""));
	}

	/**
	 * Looks up existing i18n keys for all texts in one query, reuses them by exact text, creates
	 * keys for the rest, saves the three child lists, and finally registers the newly created
	 * keys.
	 */
	private void insertData(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {

		// Only children whose key is blank contribute texts; each list adds the text that will
		// need a key, and alert messages are added for config heads and items.
		List<String> textList = templateGroupList.parallelStream().filter(item -> StrUtil.isBlank(item.getGroupNameI18nKey())).map(item -> item.getGroupName()).collect(Collectors.toList());
		List<String> headFieldLabelList = templateConfigHeadList.parallelStream().filter(item -> StrUtil.isBlank(item.getFieldLabelI18nKey())).distinct().map(item -> item.getFieldLabel()).collect(Collectors.toList());
		List<String> itemFieldLabelList = templateConfigItemList.parallelStream().filter(item -> StrUtil.isBlank(item.getFieldLabelI18nKey())).distinct().map(item -> item.getFieldLabel()).collect(Collectors.toList());
		List<String> headAlertMsgList = templateConfigHeadList.parallelStream().filter(item -> StrUtil.isBlank(item.getAlertMsgI18nKey())).distinct().map(item -> item.getAlertMsg()).collect(Collectors.toList());
		List<String > itemAlertMsgList = templateConfigItemList.parallelStream().filter(item -> StrUtil.isBlank(item.getAlertMsgI18nKey())).distinct().map(item -> item.getAlertMsg()).collect(Collectors.toList());


		textList.addAll(headFieldLabelList);
		textList.addAll(itemFieldLabelList);
		textList.addAll(itemAlertMsgList);
		textList.addAll(headAlertMsgList);

		// Drops null texts and duplicates, so a label used by both a config head and an item is
		// looked up once.
		textList = textList.stream().filter(i -> i != null).distinct().collect(Collectors.toList());
		Map<String, String> stringMap = new HashMap<>();
		// When no text needs a key the I18n query is skipped, which also avoids an IN with an
		// empty list.
		if (!CollectionUtils.isEmpty(textList)){
			List<I18n> i18nList = i18nService.lambdaQuery().in(I18n::getI18nDesc,textList).list();
			// Maps description to key; when two I18n rows share a description the merge function
			// keeps the later one instead of throwing IllegalStateException.
			stringMap = i18nList.stream().collect(Collectors.toMap(I18n::getI18nDesc,I18n::getI18nKey,(key1, key2) -> key2));
		}
		// Collects text to new key for texts with no stored key; stringMap is not updated in the
		// loops, so each occurrence of an unmatched text calls createI18nKey again, and the map
		// keeps the last key put for that text.
		Map<String,String> noKeyHashMap = new HashMap<>();
		// 保存模板组
		for (TemplateGroup entity : templateGroupList) {
			// A null id makes saveOrUpdateBatch insert new rows; headId attaches each group to the
			// head just saved.
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			SysUtil.setSysParam(entity, templateHead);
			if (StrUtil.isBlank(entity.getGroupNameI18nKey())){
				if (stringMap.containsKey(entity.getGroupName())){
					entity.setGroupNameI18nKey(stringMap.get(entity.getGroupName()));
				}else {
						String field = I18nKeyUtil.createI18nKey(entity.getGroupName());
						noKeyHashMap.put(entity.getGroupName(),field);
						entity.setGroupNameI18nKey(field);
				}
			}
		}
		// The batch call is skipped for an empty list.
		if (!templateGroupList.isEmpty()) {
			templateGroupService.saveOrUpdateBatch(templateGroupList);
		}
		// 保存模板项头
		for (TemplateConfigHead entity : templateConfigHeadList) {
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			// A missing flag defaults to "0", except audited, which defaults to "1"; values the
			// caller gave are kept as they are.
			entity.setPurchaseEdit(entity.getPurchaseEdit() == null ? "0" : entity.getPurchaseEdit());
			entity.setPurchaseShow(entity.getPurchaseShow() == null ? "0" : entity.getPurchaseShow());
			entity.setSaleEdit(entity.getSaleEdit() == null ? "0" : entity.getSaleEdit());
			entity.setSaleShow(entity.getSaleShow() == null ? "0" : entity.getSaleShow());
			entity.setRequired(entity.getRequired() == null ? "0" : entity.getRequired());
			entity.setAudited(entity.getAudited() == null ? "1" : entity.getAudited());
			entity.setSys(entity.getSys() == null ? "0" : entity.getSys());
			SysUtil.setSysParam(entity, templateHead);
			// A label key is made whenever the key is blank, even if the label itself is blank.
			if (StrUtil.isBlank(entity.getFieldLabelI18nKey())){
				if (stringMap.containsKey(entity.getFieldLabel())){
					entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
				}else {
						String field = I18nKeyUtil.createI18nKey(entity.getFieldLabel());
						noKeyHashMap.put(entity.getFieldLabel(),field);
						entity.setFieldLabelI18nKey(field);
				}
			}
			// An alert-message key is made only when there is a message to translate.
			if (StrUtil.isBlank(entity.getAlertMsgI18nKey()) && !StrUtil.isBlank(entity.getAlertMsg())){
				if (stringMap.containsKey(entity.getAlertMsg())){
					entity.setAlertMsgI18nKey(stringMap.get(entity.getAlertMsg()));
				}else {
						String field = I18nKeyUtil.createI18nKey(entity.getAlertMsg());
						noKeyHashMap.put(entity.getAlertMsg(),field);
						entity.setAlertMsgI18nKey(field);
				}
			}
		}
		// The config-head service is taken from the Spring context at call time for this batch
		// insert.
		if (!templateConfigHeadList.isEmpty()) {
			((TemplateConfigHeadService) SpringContextUtils.getBean(TemplateConfigHeadService.class)).saveBatch(templateConfigHeadList);
		}
		// 保存模板项行
		for (TemplateConfigItem entity : templateConfigItemList) {
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			entity.setPurchaseEdit(entity.getPurchaseEdit() == null ? "0" : entity.getPurchaseEdit());
			entity.setPurchaseShow(entity.getPurchaseShow() == null ? "0" : entity.getPurchaseShow());
			entity.setSaleEdit(entity.getSaleEdit() == null ? "0" : entity.getSaleEdit());
			entity.setSaleShow(entity.getSaleShow() == null ? "0" : entity.getSaleShow());
			entity.setRequired(entity.getRequired() == null ? "0" : entity.getRequired());
			entity.setAudited(entity.getAudited() == null ? "1" : entity.getAudited());
			entity.setSys(entity.getSys() == null ? "0" : entity.getSys());
			SysUtil.setSysParam(entity, templateHead);
			if (StrUtil.isBlank(entity.getFieldLabelI18nKey())){
				if (stringMap.containsKey(entity.getFieldLabel())){
					entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
				}else {
						String field = I18nKeyUtil.createI18nKey(entity.getFieldLabel());
						noKeyHashMap.put(entity.getFieldLabel(),field);
						entity.setFieldLabelI18nKey(field);
				}
			}
			if (StrUtil.isBlank(entity.getAlertMsgI18nKey()) && !StrUtil.isBlank(entity.getAlertMsg())){
				if (stringMap.containsKey(entity.getAlertMsg())){
					entity.setAlertMsgI18nKey(stringMap.get(entity.getAlertMsg()));
				}else {
						String field = I18nKeyUtil.createI18nKey(entity.getAlertMsg());
						noKeyHashMap.put(entity.getAlertMsg(),field);
						entity.setAlertMsgI18nKey(field);
				}
			}
		}
		// Empty item lists are not passed to saveBatch.
		if (!templateConfigItemList.isEmpty()) {
			((TemplateConfigItemService) SpringContextUtils.getBean(TemplateConfigItemService.class)).saveBatch(templateConfigItemList);
		}
		// Runs after all three child lists are saved, so the new keys are only registered once the
		// rows that use them exist; it is called even when the map is empty.
		i18nService.addOtherKey(noKeyHashMap);
	}

	/**
	 * Deletes the children before the head, in one transaction, so either the whole template goes
	 * or nothing does.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		templateGroupMapper.deleteByMainId(id);
		templateConfigHeadMapper.deleteByMainId(id);
		templateConfigItemMapper.deleteByMainId(id);
		templateHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is deleted as in delMain; its toString value is what deleteByMainId receives.
		for (Serializable id : idList) {
			templateGroupMapper.deleteByMainId(id.toString());
			templateConfigHeadMapper.deleteByMainId(id.toString());
			templateConfigItemMapper.deleteByMainId(id.toString());
			templateHeadMapper.deleteById(id);
		}
	}

	/**
	 * Takes the key parts as arguments because updateMain and importJsonUpdateMain take the
	 * account from different places.
	 */
	private void clearRedisCache(String elsAccount, String templateId, String businessType) {
		// 清除模板缓存 id
		redisUtil.del(getTemplateRedisKey(templateId));
		// 清除模板缓存 businessType
		redisUtil.del(getTemplateRedisKey(elsAccount, businessType));
		// 清除字典缓存
		String redisKey = getTemplateDictMapRedisKey(templateId, "");
		// With an empty group code the key ends in "{id}:", which begins every key that
		// getHeadDictMap and getItemDictMap build for that id, for example
		// "srm:base:template:dictMap:abc:" before "srm:base:template:dictMap:abc:item:g1";
		// deleteByPrex is given it as a prefix.
		redisUtil.deleteByPrex(redisKey);
	}

	/**
	 * Copies a template under a new number into the current tenant, at version 1 with status "0"
	 * and not default; children are copied as stored, without insertData, so their i18n keys and
	 * flags are carried over unchanged.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void copyById(String id) {
		// The source head must exist; its fields are changed in place and then inserted as the
		// copy.
		TemplateHead templateHead = templateHeadMapper.selectById(id);

		// The number is computed from the source head before its fields are reset.
		String templateNumber = codeGeneratorService.getNextCode("srmTemplateNumber", templateHead);

		templateHead.setId(null);
		templateHead.setElsAccount(TenantContext.getTenant());
		templateHead.setTemplateNumber(templateNumber);
		templateHead.setTemplateVersion(1);
		templateHead.setTemplateStatus("0");
		//复制模板不可设置为默认模板
		templateHead.setDefaultType("0");
		// The audit fields are cleared so the copy does not carry the source's creator or times.
		templateHead.setCreateBy(null);
		templateHead.setCreateTime(null);
		templateHead.setUpdateBy(null);
		templateHead.setUpdateTime(null);
		templateHead.setCreateById(null);
		templateHead.setUpdateById(null);
		templateHeadMapper.insert(templateHead);

		// The children are still read by the source id; only the in-memory head object was
		// changed, and after the insert it holds the new id used for headId.
		List<TemplateGroup> templateGroupList = templateGroupMapper.selectByMainId(id);
		for (TemplateGroup group : templateGroupList) {
			group.setId(null);
			group.setElsAccount(TenantContext.getTenant());
			group.setHeadId(templateHead.getId());
		}
		if (!templateGroupList.isEmpty()) {
			templateGroupService.saveOrUpdateBatch(templateGroupList);
		}

		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(id);
		for (TemplateConfigHead configHead : templateConfigHeadList) {
			configHead.setId(null);
			configHead.setElsAccount(TenantContext.getTenant());
			configHead.setHeadId(templateHead.getId());
		}
		if (!templateConfigHeadList.isEmpty()) {
			templateConfigHeadService.saveOrUpdateBatch(templateConfigHeadList);
		}

		List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(id);
		for (TemplateConfigItem configItem : templateConfigItemList) {
			configItem.setId(null);
			configItem.setElsAccount(TenantContext.getTenant());
			configItem.setHeadId(templateHead.getId());
		}

		if (!templateConfigItemList.isEmpty()) {
			templateConfigItemService.saveOrUpdateBatch(templateConfigItemList);
		}
	}

	/**
	 * Saves the current head and children to the history tables, then raises the version of the
	 * live row and sets it to NEW; the live child rows are left in place as the start of the new
	 * version.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void upgradeVersion(String id) {
		TemplateHead templateHead = templateHeadMapper.selectById(id);
		//插入历史数据
		TemplateHeadHis headHis = new TemplateHeadHis();
		// The copy is made before the update, so the history row keeps the old version number, for
		// example 2 while the live row becomes 3.
		BeanUtils.copyProperties(templateHead, headHis);
		headHis.setId(null);
		//生成新版本数据
		TemplateHead updateHead = new TemplateHead();
		updateHead.setId(templateHead.getId());
		updateHead.setTemplateVersion(templateHead.getTemplateVersion() + 1);
		updateHead.setTemplateStatus(TemplateStatusEnum.NEW.getValue());
		//执行修改
		templateHeadMapper.updateById(updateHead);

		List<TemplateGroupHis> templateGroupHisList = new ArrayList<>();
		List<TemplateConfigHeadHis> templateConfigHeadHisList = new ArrayList<>();
		List<TemplateConfigItemHis> templateConfigItemHisList = new ArrayList<>();

		// The children are read after the head update, but that update did not touch them, so they
		// are still the content of the old version.
		List<TemplateGroup> templateGroupList = templateGroupMapper.selectByMainId(id);
		for (TemplateGroup group : templateGroupList) {
			TemplateGroupHis groupHis = new TemplateGroupHis();
			BeanUtils.copyProperties(group, groupHis);
			groupHis.setId(null);
			templateGroupHisList.add(groupHis);
		}
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(id);
		for (TemplateConfigHead configHead : templateConfigHeadList) {
			TemplateConfigHeadHis configHeadHis = new TemplateConfigHeadHis();
			BeanUtils.copyProperties(configHead, configHeadHis);
			configHeadHis.setId(null);
			templateConfigHeadHisList.add(configHeadHis);
		}
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(id);
		for (TemplateConfigItem configItem : templateConfigItemList) {
			TemplateConfigItemHis configItemHis = new TemplateConfigItemHis();
			BeanUtils.copyProperties(configItem, configItemHis);
			configItemHis.setId(null);
			templateConfigItemHisList.add(configItemHis);
		}
		templateHeadHisService.saveMain(headHis, templateGroupHisList, templateConfigHeadHisList, templateConfigItemHisList);
	}

	/**
	 * Returns one template version from the cache, or builds it from the live tables, falling back
	 * to the history service when no live row matches; the result is cached under the same key
	 * either way.
	 */
	@Override
	public TemplateHeadVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
		StringBuilder redisKey = new StringBuilder(ADDRESS).append(busAccount).append(":").append(templateNumber).append(":").append(templateVersion);
		TemplateHeadVO headVO = (TemplateHeadVO) redisUtil.get(redisKey.toString());
		if (headVO == null) {
			headVO = new TemplateHeadVO();
			//获取当前版本模板,没有则查询历史版本
			List<TemplateHead> headList = list(new LambdaQueryWrapper<TemplateHead>()
					.eq(ParentEntity::getElsAccount, busAccount)
					.eq(TemplateHead::getTemplateNumber, templateNumber)
					.eq(TemplateHead::getTemplateVersion, StrUtil.isNotBlank(templateVersion) && !"null".equals(templateVersion) ? Integer.valueOf(templateVersion) : 1));
			// When several rows match, the first one returned is used.
			TemplateHead head = headList.size() > 0 ? headList.get(0) : null;
			if (head == null) {
				//查询历史版本信息
				TemplateHeadHisVO headHisVO = templateHeadHisService.getAllConfig(busAccount, templateNumber, templateVersion);
				BeanUtils.copyProperties(headHisVO, headVO);

				List<TemplateConfigHead> templateConfigHeadList = new ArrayList<>();
				for (TemplateConfigHeadHis headHis : headHisVO.getTemplateConfigHeadHisList()) {
					TemplateConfigHead configHead = new TemplateConfigHead();
					BeanUtils.copyProperties(headHis, configHead);
					templateConfigHeadList.add(configHead);
				}
				headVO.setTemplateConfigHeadList(templateConfigHeadList);

				List<TemplateConfigItem> templateConfigItemList = new ArrayList<>();
				for (TemplateConfigItemHis itemHis : headHisVO.getTemplateConfigItemHisList()) {
					TemplateConfigItem configItem = new TemplateConfigItem();
					BeanUtils.copyProperties(itemHis, configItem);
					templateConfigItemList.add(configItem);
				}
				headVO.setTemplateConfigItemList(templateConfigItemList);

			} else {
				// Only the config head and config item lists are loaded here; the group list is
				// not set on this path.
				BeanUtils.copyProperties(head, headVO);

				List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(head.getId());
				headVO.setTemplateConfigHeadList(templateConfigHeadList);
				List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(head.getId());
				headVO.setTemplateConfigItemList(templateConfigItemList);
			}
			// Cached with no expiry argument; the entry stays until updateMain clears the key for
			// that account, number and version.
			redisUtil.set(redisKey.toString(), headVO);
		}
		return headVO;
	}



	/**
	 * Returns the account's templates with status "1" that are not deleted, newest first; if any
	 * are marked default ("1"), only those are returned, otherwise all are. For example, three
	 * rows with one default give a list of one.
	 */
	@Override
	public List<TemplateHead> getAllByAccountAndType(String elsAccount, String businessType) {
		QueryWrapper<TemplateHead> wrapper = new QueryWrapper<>();
		wrapper.eq("els_account", elsAccount);
		wrapper.eq("business_type", businessType);
		wrapper.eq("template_status", "1");
		wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		wrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
		List<TemplateHead> list = templateHeadMapper.selectList(wrapper);
		List<TemplateHead> result = list.stream().filter(item -> "1".equals(item.getDefaultType())).collect(Collectors.toList());
		if(result.isEmpty()){
			return list;
		} else {
			return result;
		}
	}

	/**
	 * Picks templates in order of preference: the tenant's GENERATED defaults, then all the
	 * tenant's GENERATED ones, then account "100000"'s GENERATED defaults; each list is sorted by
	 * update time, newest first, and if all three are empty it throws.
	 */
	@Override
	public List<TemplateHead> getDefaultTemplateByType(String businessType) {
		LambdaQueryWrapper<TemplateHead> chainWrapper = Wrappers.lambdaQuery();
		chainWrapper.eq(TemplateHead::getBusinessType, businessType)
				.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
				.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());

		chainWrapper.orderByDesc(TemplateHead::getUpdateTime);

		List<TemplateHead> list = this.baseMapper.selectList(chainWrapper);
		List<TemplateHead> defaultList = list.stream().filter(item -> "1".equals(item.getDefaultType())).toList();
		if (!defaultList.isEmpty()) {
			return defaultList;
		}
		if(!list.isEmpty()){
			return list;
		}

		// clear() removes both the conditions and the ordering, which is why orderByDesc is added
		// again for the second query.
		chainWrapper.clear();
		chainWrapper.eq(TemplateHead::getBusinessType, businessType)
				.eq(ParentEntity::getElsAccount, "100000")
				.eq(TemplateHead::getDefaultType, "1")
				.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());

		chainWrapper.orderByDesc(TemplateHead::getUpdateTime);

		list = this.baseMapper.selectList(chainWrapper);
		if (list.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWWWWWWUEtCLIr_5d28d2fe","请配置[${0}]平台级默认模板",businessType));
		}
		return list;
	}

	/**
	 * get(0) always has an element because getDefaultTemplateByType throws instead of returning an
	 * empty list; it is the most recently updated template of the first level that matched.
	 */
	@Override
	public TemplateHead getDefaultOneTemplateByType(String businessType) {
		return getDefaultTemplateByType(businessType).get(0);
	}

	/**
	 * Reads straight from the database with no cache, and includes all three child lists.
	 */
	@Override
	public TemplateHeadVO selectVoById(String templateId) {
		TemplateHead templateHead = this.baseMapper.selectById(templateId);
		TemplateHeadVO vo = Convert.convert(TemplateHeadVO.class,templateHead);

		List<TemplateGroup> templateGroups = templateGroupMapper.selectByMainId(templateId);
		List<TemplateConfigHead> templateConfigHeads = templateConfigHeadMapper.selectByMainId(templateId);
		List<TemplateConfigItem> templateConfigItems = templateConfigItemMapper.selectByMainId(templateId);
		vo.setTemplateGroupList(templateGroups);
		vo.setTemplateConfigHeadList(templateConfigHeads);
		vo.setTemplateConfigItemList(templateConfigItems);
		return vo;
	}

	/**
	 * 导出JSON文件
	 * 
	 * @param templateHead
	 * @param req
	 * @param res
	 * @throws Exception
	 */
    @Override
    public void exportJson(TemplateHead templateHead, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // "selections" is a comma-separated list of ids; when present it replaces every other
        // filter, including the account filter.
        String selections = req.getParameter("selections");
        List<TemplateHeadVO> dataList = new ArrayList<TemplateHeadVO>();
        List<TemplateHead> templateHeadList = null;
        if (StrUtil.isNotBlank(selections)) {
            QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<TemplateHead>();
            queryWrapper.in("id", selections.split(","));
            templateHeadList = this.list(queryWrapper);
        } else {
            // Otherwise the filter is built from the request parameters and limited to the given
            // account, or to the current tenant when none is given.
            QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
            if (StrUtil.isNotBlank(templateHead.getElsAccount())) {
                queryWrapper.eq("els_account", templateHead.getElsAccount());
            } else {
                queryWrapper.eq("els_account", TenantContext.getTenant());
            }
            templateHeadList = this.list(queryWrapper);
        }

        // Throws before any child query, so assembleTemplateHeadVOInfo is never called with an
        // empty id list.
        if (templateHeadList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_importData_empty", "导出的数据为空！"));
        }

        List<String> templateIds = templateHeadList.parallelStream().map(TemplateHead::getId).collect(Collectors.toList());
        dataList = this.assembleTemplateHeadVOInfo(templateHeadList, templateIds);
        JSONArray jsonObject = JSONArray.parseArray(JSON.toJSONString(dataList));

        // CreateJsonFileUtil writes the JSON text of all selected templates, with their children,
        // into the response.
        CreateJsonFileUtil.createFile(jsonObject.toString(), "", res);
    }

	@Override
	public void importJson(List<TemplateHeadVO> headVOList) {
		// Tenant and user are read here, on the request thread, and handed to the tasks, because
		// the pool threads do not have them.
		String elsAccount = TenantContext.getTenant();
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// 查询数据库中已存在的模板编码
		List<String> templateNumberList = headVOList.parallelStream().map(TemplateHead::getTemplateNumber).collect(Collectors.toList());
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		queryWrapper.in("template_number", templateNumberList);
		List<TemplateHead> myHeadList = this.list(queryWrapper);
		// 过滤出数据库中不存在的模板（直接插入）
		TemplateHead templateHead = null;
		// Membership is by template number only, inside the current tenant.
		List<TemplateHeadVO> notExistHeadList = headVOList.parallelStream().filter(head -> !myHeadList.parallelStream().map(myHead -> myHead.getTemplateNumber()).collect(Collectors.toList())
				.contains(head.getTemplateNumber())).collect(Collectors.toList());
		for (TemplateHeadVO headVO : notExistHeadList) {
			templateHead = new TemplateHead();
			// The VO's head fields are copied into a separate entity, which the insert task then
			// changes.
			BeanUtils.copyProperties(headVO, templateHead);
			// 直接插入
			this.importJsonDataToInsertAsync(headVO, templateHead, elsAccount, loginUser);
		}
		// 处理重复的采购模板（升级版本）
		if (myHeadList.isEmpty()) {
			return;
		}
		List<TemplateHeadVO> existHeadList = headVOList.parallelStream().filter(head -> myHeadList.parallelStream().map(myHead -> myHead.getTemplateNumber()).collect(Collectors.toList())
				.contains(head.getTemplateNumber())).collect(Collectors.toList());

		// All children of the existing templates are loaded at once so each import can be paired
		// with its stored content.
		List<String> myHeadIds = myHeadList.parallelStream().map(TemplateHead::getId).collect(Collectors.toList());
		List<TemplateHeadVO> myHeadVoList = this.assembleTemplateHeadVOInfo(myHeadList, myHeadIds);
		List<TemplateHeadImportVO> existTemplateHeadVoList = new ArrayList<>();
		TemplateHeadImportVO importVO = null;
		TemplateHead myHead = null;
		for (TemplateHeadVO headVO : existHeadList) {
			importVO = new TemplateHeadImportVO();
			myHead = new TemplateHead();
			BeanUtils.copyProperties(headVO, importVO);
			// The optional is always present here, because existHeadList holds only numbers that
			// were found in myHeadList.
			Optional<TemplateHeadVO> optional = myHeadVoList.parallelStream().filter(myVO -> myVO.getTemplateNumber().equals(headVO.getTemplateNumber())).findFirst();
			if (optional.isPresent()) {
				TemplateHeadVO vo = optional.get();
				BeanUtils.copyProperties(vo, myHead);
				importVO.setMyTemplateConfigHeadList(vo.getTemplateConfigHeadList());
				importVO.setMyTemplateConfigItemList(vo.getTemplateConfigItemList());
				importVO.setMyTemplateGroupList(vo.getTemplateGroupList());
			}
			// Pairs the imported content with the stored template, whose data is what goes to
			// history.
			importVO.setMyTemplateHead(myHead);
			existTemplateHeadVoList.add(importVO);
		}
		this.importJsonDataToUpgradeVersionAsync(existTemplateHeadVoList, elsAccount, loginUser);
	}

	/**
	 * 获取模板
	 * @param businessType	单据类型（businessType)
	 * @return	
	 */
	@Override
	public List<TemplateHead> getTemplateByType( String businessType) {
		// The tenant's GENERATED templates come first; only if there are none are account
		// "100000"'s default templates returned, with any status; it throws when both are empty,
		// and no ordering is applied.
		List<TemplateHead> list = lambdaQuery()
				.eq(TemplateHead::getBusinessType,businessType)
				.eq(TemplateHead::getElsAccount,TenantContext.getTenant())
				.eq(TemplateHead::getTemplateStatus,TemplateStatusEnum.GENERATED.getValue())
				.list();
		if (list.isEmpty()) {
			list = lambdaQuery()
					.eq(TemplateHead::getBusinessType,businessType)
					.eq(TemplateHead::getElsAccount,"100000")
					.eq(TemplateHead::getDefaultType,"1")
					.list();
		}
		if (list.isEmpty()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWWWWWWUEtCLIr_5d28d2fe","请配置[${0}]平台级模板",businessType));
		}
		return list;
	}

	/**
	 * 组装模板VO信息
	 *
	 * @param templateHeadList
	 * @param templateIds
	 * @return
	 */
	private List<TemplateHeadVO> assembleTemplateHeadVOInfo(List<TemplateHead> templateHeadList, List<String> templateIds) {
		// 模板VO集合
		List<TemplateHeadVO> dataList = new ArrayList<TemplateHeadVO>();

		// Uses three IN queries over all ids, whatever the number of heads, then sorts the rows to
		// their heads in memory by headId; the callers always pass a non-empty id list.
		QueryWrapper<TemplateGroup> groupQueryWrapper = new QueryWrapper<TemplateGroup>();
		groupQueryWrapper.in("head_id", templateIds);
		List<TemplateGroup> groupList = templateGroupMapper.selectList(groupQueryWrapper);

		QueryWrapper<TemplateConfigHead> configHeadQueryWrapper = new QueryWrapper<TemplateConfigHead>();
		configHeadQueryWrapper.in("head_id", templateIds);
		List<TemplateConfigHead> headList = templateConfigHeadMapper.selectList(configHeadQueryWrapper);

		QueryWrapper<TemplateConfigItem> configItemQueryWrapper = new QueryWrapper<TemplateConfigItem>();
		configItemQueryWrapper.in("head_id", templateIds);
		List<TemplateConfigItem> itemList = templateConfigItemMapper.selectList(configItemQueryWrapper);

		TemplateHeadVO templateHeadVO = null;
		List<TemplateGroup> groups = null;
		List<TemplateConfigHead> heads = null;
		List<TemplateConfigItem> items = null;
		// 组装数据
		for (TemplateHead head : templateHeadList) {
			templateHeadVO = new TemplateHeadVO();
			BeanUtils.copyProperties(head, templateHeadVO);

			// Each head scans the full child lists, so the work grows with heads times rows.
			groups = groupList.parallelStream().filter(g -> head.getId().equals(g.getHeadId())).collect(Collectors.toList());
			heads = headList.parallelStream().filter(g -> head.getId().equals(g.getHeadId())).collect(Collectors.toList());
			items = itemList.parallelStream().filter(g -> head.getId().equals(g.getHeadId())).collect(Collectors.toList());

			templateHeadVO.setTemplateGroupList(groups);
			templateHeadVO.setTemplateConfigHeadList(heads);
			templateHeadVO.setTemplateConfigItemList(items);

			dataList.add(templateHeadVO);
		}

		return dataList;
	}

	/**
	 * 异步导入模板JSON数据
	 * 	直接插入
	 *
	 * @param headVO
	 * @param templateHead
	 * @param elsAccount
	 * @param loginUser
	 */
	public void importJsonDataToInsertAsync(TemplateHeadVO headVO, TemplateHead templateHead, String elsAccount, LoginUserDTO loginUser) {
		// 初始化新模板头信息
		templateHead.setId(null);
		// Resets the head to a new version 1 template with status "0", not default, owned by the
		// given account; "els" is the creator when there is no login user.
		templateHead.setElsAccount(elsAccount);
		templateHead.setTemplateVersion(1);
		templateHead.setTemplateStatus("0");
		templateHead.setDefaultType("0");
		templateHead.setCreateBy(loginUser != null ? loginUser.getSubAccount() : "els");
		templateHead.setUpdateBy(loginUser != null ? loginUser.getSubAccount() : "els");
		templateHead.setCreateTime(new Date());
		templateHead.setUpdateTime(new Date());
		// The save runs on the pool; tenant and user are set on the worker thread and cleared in
		// finally so a pooled thread does not keep them for the next task. The service is fetched
		// from the Spring context so the call goes through the proxy and @Transactional on
		// importJsonSaveMain applies, and a failure is not reported back to importJson's caller.
		srmPoolTaskExecutor.execute(() -> {
			try {
				LoginUserContext.setUser(loginUser);
				TenantContext.setTenant(elsAccount);
				((TemplateHeadServiceImpl) SpringContextUtils.getBean(TemplateHeadServiceImpl.class)).importJsonSaveMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(),
						headVO.getTemplateConfigItemList());
			} finally {
				TenantContext.clear();
				LoginUserContext.clear();
			}
		});
	}

	/**
	 * 异步导入模板JSON数据
	 * 	版本升级
	 *
	 * @param importVOList
	 * @param elsAccount
	 * @param loginUser
	 */
	private void importJsonDataToUpgradeVersionAsync(List<TemplateHeadImportVO> importVOList, String elsAccount, LoginUserDTO loginUser) {
		// One task, and so one transaction, per template; a failure in one does not roll back the
		// others.
		for (TemplateHeadImportVO importVO : importVOList) {
			TemplateHead myTemplateHead = importVO.getMyTemplateHead();
			List<TemplateGroup> myTemplateGroupList = importVO.getMyTemplateGroupList();
			List<TemplateConfigHead> myTemplateConfigHeadList = importVO.getMyTemplateConfigHeadList();
			List<TemplateConfigItem> myTemplateConfigItemList = importVO.getMyTemplateConfigItemList();

			TemplateHead importTemplateHead = new TemplateHead();
			// Values are read into locals before the lambda, so each task captures its own
			// template's data.
			BeanUtils.copyProperties(importVO, importTemplateHead);
			List<TemplateGroup> importTemplateGroupList = importVO.getTemplateGroupList();
			List<TemplateConfigHead> importTemplateConfigHeadList = importVO.getTemplateConfigHeadList();
			List<TemplateConfigItem> importTemplateConfigItemList = importVO.getTemplateConfigItemList();

			srmPoolTaskExecutor.execute(() -> {
				try {
					LoginUserContext.setUser(loginUser);
					TenantContext.setTenant(elsAccount);
					((TemplateHeadServiceImpl) SpringContextUtils.getBean(TemplateHeadServiceImpl.class)).importJsonUpdateMain(myTemplateHead, myTemplateGroupList, myTemplateConfigHeadList,
							myTemplateConfigItemList, importTemplateHead, importTemplateGroupList, importTemplateConfigHeadList, importTemplateConfigItemList);
				} finally {
					TenantContext.clear();
					LoginUserContext.clear();
				}
			});
		}
	}

	/**
	 * 导入模板时,针对已存在采购模板 进行更新操作
	 *
	 * @param myTemplateHead
	 * @param myTemplateGroupList
	 * @param myTemplateConfigHeadList
	 * @param myTemplateConfigItemList
	 * @param importTemplateHead
	 * @param importTemplateGroupList
	 * @param importTemplateConfigHeadList
	 * @param importTemplateConfigItemList
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	public void importJsonUpdateMain(TemplateHead myTemplateHead, List<TemplateGroup> myTemplateGroupList, List<TemplateConfigHead> myTemplateConfigHeadList,
			List<TemplateConfigItem> myTemplateConfigItemList, TemplateHead importTemplateHead, List<TemplateGroup> importTemplateGroupList, List<TemplateConfigHead> importTemplateConfigHeadList,
			List<TemplateConfigItem> importTemplateConfigItemList) {
		// The user is the one the task set on this thread; a null would fail at the setCreateBy
		// calls below.
		LoginUserDTO user = SysUtil.getLoginUser();
		// 版本升级
		importTemplateHead.setId(myTemplateHead.getId());
		importTemplateHead.setTemplateVersion(myTemplateHead.getTemplateVersion() + 1);
		importTemplateHead.setTemplateStatus(TemplateStatusEnum.NEW.getValue());
		importTemplateHead.setElsAccount(myTemplateHead.getElsAccount());
		importTemplateHead.setCreateBy(user.getSubAccount());
		importTemplateHead.setUpdateBy(user.getSubAccount());
		importTemplateHead.setCreateTime(myTemplateHead.getCreateTime());
		importTemplateHead.setUpdateTime(new Date());
		// updateById writes the imported head's non-null fields over the existing row.
		templateHeadMapper.updateById(importTemplateHead);

		// The old children are removed by head id before insertData inserts the imported ones as
		// new rows.
		templateGroupMapper.deleteByMainId(myTemplateHead.getId());
		templateConfigHeadMapper.deleteByMainId(myTemplateHead.getId());
		templateConfigItemMapper.deleteByMainId(myTemplateHead.getId());

		// 添加新模板信息
		this.insertData(importTemplateHead, importTemplateGroupList, importTemplateConfigHeadList, importTemplateConfigItemList);

		// Unlike updateMain, the cache key uses the head's own account.
		clearRedisCache(importTemplateHead.getElsAccount(), importTemplateHead.getId(), importTemplateHead.getBusinessType());

		// 原采购模板信息存入历史表
		TemplateHeadHis headHis = new TemplateHeadHis();
		BeanUtils.copyProperties(myTemplateHead, headHis);
		headHis.setId(null);

		List<TemplateGroupHis> templateGroupHisList = new ArrayList<>();
		List<TemplateConfigHeadHis> templateConfigHeadHisList = new ArrayList<>();
		List<TemplateConfigItemHis> templateConfigItemHisList = new ArrayList<>();
		for (TemplateGroup group : myTemplateGroupList) {
			TemplateGroupHis groupHis = new TemplateGroupHis();
			BeanUtils.copyProperties(group, groupHis);
			groupHis.setId(null);
			templateGroupHisList.add(groupHis);
		}
		for (TemplateConfigHead configHead : myTemplateConfigHeadList) {
			TemplateConfigHeadHis configHeadHis = new TemplateConfigHeadHis();
			BeanUtils.copyProperties(configHead, configHeadHis);
			configHeadHis.setId(null);
			templateConfigHeadHisList.add(configHeadHis);
		}
		for (TemplateConfigItem configItem : myTemplateConfigItemList) {
			TemplateConfigItemHis configItemHis = new TemplateConfigItemHis();
			BeanUtils.copyProperties(configItem, configItemHis);
			configItemHis.setId(null);
			templateConfigItemHisList.add(configItemHis);
		}
		templateHeadHisService.saveMain(headHis, templateGroupHisList, templateConfigHeadHisList, templateConfigItemHisList);
	}

	/**
	 * 导入模板时 不存在的重新插入
	 *
	 * @param templateHead
	 * @param templateGroupList
	 * @param templateConfigHeadList
	 * @param templateConfigItemList
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	public void importJsonSaveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		// Expects a head already prepared by importJsonDataToInsertAsync; unlike saveMain it keeps
		// the imported template number and generates none.
		templateHeadMapper.insert(templateHead);

		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);
	}

	/**
	 * For example, id "abc" and group "g1" give "srm:base:template:dictMap:abc:g1".
	 */
	private String getTemplateDictMapRedisKey(String templateId, String groupCode) {
		return TEMPLATE_DICT_MAP_REDIS_KEY + templateId + ":" + groupCode;
	}

	/**
	 * Maps field name to dictionary code for the config heads that have a code; groupCode only
	 * selects the cache key and does not filter the fields. Two config heads with the same field
	 * name make toMap throw IllegalStateException.
	 */
	@Override
	public Map<String, String> getHeadDictMap(String templateId, String groupCode) {
		String redisKey = getTemplateDictMapRedisKey(templateId, groupCode);
		Map<String, String> dictMap = (Map<String, String>) redisUtil.get(redisKey);
		if (dictMap != null) {
			return dictMap;
		}
		TemplateHeadVO headVO = getTemplateById(templateId);
		List<TemplateConfigHead> templateConfigHeadList = headVO.getTemplateConfigHeadList();
		dictMap = templateConfigHeadList.stream().filter(head -> StrUtil.isNotBlank(head.getDictCode())).collect(Collectors.toMap(TemplateConfigHead::getFieldName, TemplateConfigHead::getDictCode));

		redisUtil.set(redisKey, dictMap);
		return dictMap;
	}

	/**
	 * Maps field name to dictionary code for items in the given group; items with a blank group
	 * count for every group. For group "g1", items in "" and "g1" are kept and items in "g2" are
	 * left out, and a duplicate field name throws.
	 */
	@Override
	public Map<String, String> getItemDictMap(String templateId, String groupCode) {
		String redisKey = getTemplateDictMapRedisKey(templateId, "item:" + groupCode);
		Map<String, String> dictMap = (Map<String, String>) redisUtil.get(redisKey);
		if (dictMap != null) {
			return dictMap;
		}
		TemplateHeadVO headVO = getTemplateById(templateId);
		List<TemplateConfigItem> templateConfigItemList = headVO.getTemplateConfigItemList();
		dictMap = templateConfigItemList.stream().filter(item -> StrUtil.isNotBlank(item.getDictCode()))
				.filter(item -> StrUtil.isBlank(item.getGroupCode()) || item.getGroupCode().equals(groupCode))
				.collect(Collectors.toMap(TemplateConfigItem::getFieldName, TemplateConfigItem::getDictCode));

		redisUtil.set(redisKey, dictMap);
		return dictMap;
	}

	/**
	 * Looks in three accounts in turn: the given one, then the purchase account, then "100000",
	 * which is skipped when it is the purchase account. Rows are sorted by defaultType descending
	 * so "1" comes before "0", the first row wins, and there is no status filter.
	 */
	@Override
	public TemplateHeadVO getTemplateByBusinessType(String elsAccount, String businessType) {
		String redisKey = getTemplateRedisKey(elsAccount, businessType);
		TemplateHeadVO headVO = (TemplateHeadVO) redisUtil.get(redisKey);
		if (headVO != null) {
			return headVO;
		}

		List<TemplateHead> headList = list(new LambdaQueryWrapper<TemplateHead>()
				.eq(ParentEntity::getElsAccount, elsAccount)
				.eq(TemplateHead::getBusinessType, businessType)
				.orderByDesc(TemplateHead::getDefaultType));
		if (headList.isEmpty()) {
			headList = list(new LambdaQueryWrapper<TemplateHead>()
					.eq(ParentEntity::getElsAccount, ConfigUtil.getPurchaseAccount())
					.eq(TemplateHead::getBusinessType, businessType)
					.orderByDesc(TemplateHead::getDefaultType));
			if (headList.isEmpty() && !"100000".equals(ConfigUtil.getPurchaseAccount())) {
				headList = list(new LambdaQueryWrapper<TemplateHead>()
						.eq(ParentEntity::getElsAccount, "100000")
						.eq(TemplateHead::getBusinessType, businessType)
						.orderByDesc(TemplateHead::getDefaultType));
			}
		}
		// A null result is not cached, so a missing template is queried again on each call.
		if (headList.isEmpty()) {
			return null;
		}
		headVO = new TemplateHeadVO();
		BeanUtils.copyProperties(headList.get(0), headVO);
		headVO.setTemplateGroupList(templateGroupService.selectByMainId(headVO.getId()));
		headVO.setTemplateConfigHeadList(templateConfigHeadService.selectByMainId(headVO.getId()));
		headVO.setTemplateConfigItemList(templateConfigItemService.selectByMainId(headVO.getId()));

		redisUtil.set(redisKey, headVO);
		return headVO;
	}

	/**
	 * Collects templates of this type from the tenant, "100000" and the purchase account, with
	 * GENERATED or CANCEL status, and loads their children in three batch queries.
	 */
	@Override
	public List<TemplateHeadVO> getTemplateByBusinessType(String templateBusinessType) {
		List<TemplateHead> headList = list(new LambdaQueryWrapper<TemplateHead>()
				.eq(TemplateHead::getBusinessType, templateBusinessType)
				.in(ParentEntity::getElsAccount, TenantContext.getTenant(), "100000", ConfigUtil.getPurchaseAccount())
				.in(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue(), TemplateStatusEnum.CANCEL.getValue()));
		// The early return keeps the child queries from running with an empty IN list.
		if (headList.isEmpty()) {
			return Lists.newArrayList();
		}
		List<TemplateHeadVO> headVOList = new ArrayList<>();
		List<String> dbHeadIdList = headList.stream().map(ParentEntity::getId).toList();
		List<TemplateGroup> dbGroupList = templateGroupService.list(new LambdaQueryWrapper<TemplateGroup>().in(TemplateGroup::getHeadId, dbHeadIdList));
		Map<String, List<TemplateGroup>> groupMap = dbGroupList.stream().collect(Collectors.groupingBy(TemplateGroup::getHeadId));

		List<TemplateConfigHead> dbConfigHeadList = templateConfigHeadService.list(new LambdaQueryWrapper<TemplateConfigHead>().in(TemplateConfigHead::getHeadId, dbHeadIdList));
		Map<String, List<TemplateConfigHead>> configHeadMap = dbConfigHeadList.stream().collect(Collectors.groupingBy(TemplateConfigHead::getHeadId));

		List<TemplateConfigItem> dbConfigItemList = templateConfigItemService.list(new LambdaQueryWrapper<TemplateConfigItem>().in(TemplateConfigItem::getHeadId, dbHeadIdList));
		Map<String, List<TemplateConfigItem>> configItemMap = dbConfigItemList.stream().collect(Collectors.groupingBy(TemplateConfigItem::getHeadId));
		for (TemplateHead dbHead : headList) {
			TemplateHeadVO headVO = new TemplateHeadVO();
			BeanUtils.copyProperties(dbHead, headVO);
			// A head with no children of a kind gets an empty list, not null.
			headVO.setTemplateGroupList(ObjectUtil.defaultIfNull(groupMap.get(dbHead.getId()), Lists.newArrayList()));
			headVO.setTemplateConfigHeadList(ObjectUtil.defaultIfNull(configHeadMap.get(dbHead.getId()), Lists.newArrayList()));
			headVO.setTemplateConfigItemList(ObjectUtil.defaultIfNull(configItemMap.get(dbHead.getId()), Lists.newArrayList()));

			headVOList.add(headVO);
		}
		return headVOList;
	}

	/**
	 * Shares its prefix with the account and business-type key; clearRedisCache removes both.
	 */
	private String getTemplateRedisKey(String templateId) {
		return TEMPLATE_VO_REDIS_KEY + templateId;
	}

	private String getTemplateRedisKey(String elsAccount, String businessType) {
		return TEMPLATE_VO_REDIS_KEY + elsAccount + ":" + businessType;
	}

	/**
	 * Reads without the cache; the id must exist, since dbHead's fields are used right away.
	 */
	private TemplateHeadVO queryTemplate(String templateId) {
		TemplateHeadVO headVO = new TemplateHeadVO();
		TemplateHead dbHead = this.getById(templateId);
		BeanUtils.copyProperties(dbHead, headVO);
		headVO.setTemplateGroupList(templateGroupService.selectByMainId(dbHead.getId()));
		headVO.setTemplateConfigHeadList(templateConfigHeadService.selectByMainId(dbHead.getId()));
		headVO.setTemplateConfigItemList(templateConfigItemService.selectByMainId(dbHead.getId()));
		return headVO;
	}

	/**
	 * Cache-aside read; the entry stays until clearRedisCache runs for this id.
	 */
	@Override
	public TemplateHeadVO getTemplateById(String templateId) {
		String redisKey = getTemplateRedisKey(templateId);

		TemplateHeadVO headVO = (TemplateHeadVO) redisUtil.get(redisKey);
		if (headVO != null) {
			return headVO;
		}
		headVO = queryTemplate(templateId);
		redisUtil.set(redisKey, headVO);
		return headVO;
	}

	/**
	 * Finds group names and field labels with no key in the three tables, gets or creates keys for
	 * those texts, and writes each key back to the record with the same text.
	 */
	@Override
	public void addTempleI18nKey() {
		// Back-fills missing label keys, only for records of account 100000.
		List<TemplateGroup> list = templateGroupService.lambdaQuery().isNull(TemplateGroup::getGroupNameI18nKey).eq(TemplateGroup::getElsAccount, "100000").list();

		// Only field-label keys are handled here; alert-message keys are not.
		List<TemplateConfigHead> listHead = templateConfigHeadService.lambdaQuery().isNull(TemplateConfigHead::getFieldLabelI18nKey).eq(TemplateConfigHead::getElsAccount, "100000").list();

		List<TemplateConfigItem> listItem = templateConfigItemService.lambdaQuery().isNull(TemplateConfigItem::getFieldLabelI18nKey).eq(TemplateConfigItem::getElsAccount, "100000").list();

		// Each source is deduplicated only within itself, so a text can appear in collect more
		// than once.
		List<String> collect = new ArrayList<>();
		if(!CollectionUtils.isEmpty(list)){
			collect = list.parallelStream().map(item -> item.getGroupName()).distinct().collect(Collectors.toList());
		}
		if(!CollectionUtils.isEmpty(listHead)){
			List<String> collect1 = listHead.parallelStream().map(item -> item.getFieldLabel()).distinct().collect(Collectors.toList());
			collect.addAll(collect1);
		}
		if(!CollectionUtils.isEmpty(listItem)){
			List<String> collect1 = listItem.parallelStream().map(item -> item.getFieldLabel()).distinct().collect(Collectors.toList());
			collect.addAll(collect1);
		}
		//查询或新增国际化key，按文本回填到各条记录
		if(!CollectionUtils.isEmpty(collect)){
			// Returns a key for every text, creating the ones that are missing. Records are then
			// matched back by their text.
			Map<String, String> stringStringMap = i18nService.checkAndAdd(collect);

			list.forEach(item->{
				item.setGroupNameI18nKey(stringStringMap.get(item.getGroupName()));
			});
			listHead.forEach(item->{
				item.setFieldLabelI18nKey(stringStringMap.get(item.getFieldLabel()));
			});
			listItem.forEach(item->{
				item.setFieldLabelI18nKey(stringStringMap.get(item.getFieldLabel()));
			});

			// All three lists are written back, including ones that were empty.
			templateGroupService.updateBatchById(list);
			templateConfigHeadService.updateBatchById(listHead);
			templateConfigItemService.updateBatchById(listItem);
		}
	}
}
