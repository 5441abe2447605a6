/*
 * Stores a template header together with three child tables: groups, config heads and config
 * items. It finds or creates an i18n key for each child's display text, archives versions into
 * history tables, and serves a cached, assembled view of one template version. saveMain and
 * updateMain both write children through insertData, which clears ids, links rows to the header
 * id, fills flag defaults and resolves keys before batch inserts. updateMain evicts the Redis
 * entry that getAllConfig fills under the same account/number/version key. upgradeVersion copies
 * the live rows to history through TemplateHeadHisService and raises the live version by one.
 */
package com.selbelor.modules.template.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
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
import com.selbelor.modules.template.vo.TemplateHeadHisVO;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 模板配置模板
 */
@Service
public class TemplateHeadServiceImpl extends ServiceImpl<TemplateHeadMapper, TemplateHead> implements TemplateHeadService {

	/**
	 * The mappers are used directly for deleteByMainId, selectByMainId and insertBatchSomeColumn
	 * on rows keyed by the header id; the service beans below serve lambda queries and
	 * updateBatchById.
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
	 * Redis key prefix; a full key is prefix + account + ":" + template number + ":" + version,
	 * built the same way in updateMain and getAllConfig, so the two must stay in step.
	 */
	public static final String ADDRESS = "srm:template:";

	/**
	 * 新增主表和子表 同时需要添加国际化
	 * @param templateHead
	 * @param templateGroupList
	 * @param templateConfigHeadList
	 * @param templateConfigItemList
	 */
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList,List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList) {
		// The number comes from the "srmTemplateNumber" code rule with the header passed in; a new
		// template always starts at version 1.
		String templateNumber = codeGeneratorService.getNextCode("srmTemplateNumber",templateHead);
		templateHead.setTemplateNumber(templateNumber);
		templateHead.setTemplateVersion(1);
		// The header is inserted before insertData because every child row copies
		// templateHead.getId(), which this insert is relied on to fill.
		templateHeadMapper.insert(templateHead);
		this.insertData(templateHead, templateGroupList,templateConfigHeadList, templateConfigItemList);
	}

    /**
     * 更新 主表信息  获取所有组件的label和msg，查新国际化表中是否存在，不存在则生成i18nKey
     * 编辑 -> 保存,判断国际化是否存在，更新 主表信息
     * @param templateHead
     * @param templateGroupList
     * @param templateConfigHeadList
     * @param templateConfigItemList
     */
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(TemplateHead templateHead, List<TemplateGroup> templateGroupList,List<TemplateConfigHead> templateConfigHeadList,List<TemplateConfigItem> templateConfigItemList) {
		// Header fields are written first; the children are then rebuilt from scratch rather than
		// merged.
		templateHeadMapper.updateById(templateHead);

		//1.先删除子表数据
		templateGroupMapper.deleteByMainId(templateHead.getId());
		// All existing children of this header are deleted, so any row absent from the incoming
		// lists is gone after the update; insertData reinserts the rest under new ids.
		templateConfigHeadMapper.deleteByMainId(templateHead.getId());
		templateConfigItemMapper.deleteByMainId(templateHead.getId());

		//2.子表数据重新插入
		this.insertData(templateHead, templateGroupList, templateConfigHeadList, templateConfigItemList);
		// Evicts the entry getAllConfig may have cached; the key is built from the values on the
		// passed-in header, so they must equal the stored account, number and version or the old
		// entry stays.
		redisUtil.del(ADDRESS + templateHead.getElsAccount() + ":" + templateHead.getTemplateNumber() + ":" + templateHead.getTemplateVersion());
	}

	/**
	 * 1、判断国际化是否存在
	 */
	private void insertData(TemplateHead templateHead,List<TemplateGroup> templateGroupList, List<TemplateConfigHead> templateConfigHeadList, List<TemplateConfigItem> templateConfigItemList) {
		//1、再校验有没有重复的i18nKey或者i18nValue，存在则重新覆盖，不存在则新增一个备用，用于保存子表赋值

		List<String> collect = templateGroupList.parallelStream().filter(item -> StringUtils.isBlank(item.getGroupNameI18nKey())).map(item -> item.getGroupName()).collect(Collectors.toList());
		// Each list gathers the texts of rows whose key is blank; distinct() runs on the entities
		// before mapping, so a text can appear more than once, which the IN query below tolerates.
		List<String> collect1 = templateConfigHeadList.parallelStream().filter(item -> StringUtils.isBlank(item.getFieldLabelI18nKey())).distinct().map(item -> item.getFieldLabel()).collect(Collectors.toList());
		List<String> collect2 = templateConfigItemList.parallelStream().filter(item -> StringUtils.isBlank(item.getFieldLabelI18nKey())).distinct().map(item -> item.getFieldLabel()).collect(Collectors.toList());
		List<String> alertheadlist = templateConfigHeadList.parallelStream().filter(item -> StringUtils.isBlank(item.getAlertMsgI18nKey())).distinct().map(item -> item.getAlertMsg()).collect(Collectors.toList());
		List<String> alertitemlist = templateConfigItemList.parallelStream().filter(item -> StringUtils.isBlank(item.getAlertMsgI18nKey())).distinct().map(item -> item.getAlertMsg()).collect(Collectors.toList());
		// Merged into one list so a single i18n query covers groups, labels and alert messages
		// alike.
		collect.addAll(collect1);
		collect.addAll(collect2);
		collect.addAll(alertitemlist);
		collect.addAll(alertheadlist);

		Map<String, String> stringMap = new HashMap<>();
		// The lookup is skipped when no row needs a key, leaving stringMap empty so every
		// unresolved text takes the create branch.
		if (!CollectionUtils.isEmpty(collect)) {
			// Matches existing Chinese ("zh") entries by their value, so identical texts reuse one
			// existing key.
			List<I18n> zh = i18nService.lambdaQuery().eq(I18n::getLanguage, "zh").in(I18n::getI18nValue, collect).list();
			// Maps value to key; when several rows share a value, the merge keeps the later one,
			// so the key chosen depends on the order the query returns.
			Map<String, String> collect3 = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (key1, key2) -> key2));
			stringMap = collect3;
		}

		// Collects text → newly created key for texts with no existing entry; it is handed to
		// addOtherKey after all inserts, keeping only the last key created for a given text.
		Map<String, String> noKeyHashMap = new HashMap<>();
		//保存子表数据 主表模板ID
		for (TemplateGroup entity : templateGroupList) {
			// Clearing the id makes the batch insert assign a fresh one; this is what lets
			// updateMain reinsert rows that arrived carrying their old ids.
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			SysUtil.setSysParam(entity,templateHead);

			// Only blank keys are resolved; a key already supplied by the caller is kept even if
			// its text has changed.
			if (StringUtils.isBlank(entity.getGroupNameI18nKey())) {
				if (stringMap.containsKey(entity.getGroupName())) {
					//匹配 给与i18nkey赋值
					entity.setGroupNameI18nKey(stringMap.get(entity.getGroupName()));
				} else {
					//未搜查到 自动创建i18nKey
					String field = i18nService.createI18nKey(entity.getGroupName(), "field");
					// The new key is recorded against the group name so the matching i18n entry is
					// saved at the end.
					noKeyHashMap.put(entity.getGroupName(), field);
					entity.setGroupNameI18nKey(field);
				}
			}
		}
		// Batch insert runs only when there are rows to write.
		if (!templateGroupList.isEmpty()){
			templateGroupMapper.insertBatchSomeColumn(templateGroupList);
		}

		for (TemplateConfigHead entity : templateConfigHeadList){
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			// Null flags default to "0"; any non-null value, including an empty string, is kept as
			// given.
			entity.setPurchaseEdit(entity.getPurchaseEdit()==null?"0":entity.getPurchaseEdit());
			entity.setPurchaseShow(entity.getPurchaseShow()==null?"0":entity.getPurchaseShow());
			entity.setSaleEdit(entity.getSaleEdit()==null?"0":entity.getSaleEdit());
			entity.setSaleShow(entity.getSaleShow()==null?"0":entity.getSaleShow());
			entity.setRequired(entity.getRequired()==null?"0":entity.getRequired());
			entity.setSys(entity.getSys()==null?"0":entity.getSys());
			SysUtil.setSysParam(entity,templateHead);

			//处理国际化
            if (StringUtils.isBlank(entity.getFieldLabelI18nKey())) {
                // Field labels are resolved even when blank, unlike alert messages below.
                if (stringMap.containsKey(entity.getFieldLabel())) {
                    //匹配 给与i18nkey赋值
                    entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
                } else {
                    //未搜查到 自动创建i18nKey
                    String field = i18nService.createI18nKey(entity.getFieldLabel(), "field");
                    noKeyHashMap.put(entity.getFieldLabel(), field);
                    entity.setFieldLabelI18nKey(field);
                }
            }
			// Alert messages get a key only when the text is non-blank; an empty alert leaves the
			// key blank.
			if (StringUtils.isBlank(entity.getAlertMsgI18nKey()) && !StringUtils.isBlank(entity.getAlertMsg())) {
				if (stringMap.containsKey(entity.getAlertMsg())) {
					//匹配 给与i18nkey赋值
					entity.setAlertMsgI18nKey(stringMap.get(entity.getAlertMsg()));
				} else {
					//未搜查到 自动创建i18nKey
					String field = i18nService.createI18nKey(entity.getAlertMsg(), "field");
					noKeyHashMap.put(entity.getAlertMsg(), field);
					entity.setAlertMsgI18nKey(field);
				}
			}
		}
		// Config heads are inserted after their keys are set, since the keys are columns of the
		// same row.
		if (!templateConfigHeadList.isEmpty()){
			templateConfigHeadMapper.insertBatchSomeColumn(templateConfigHeadList);
		}

		// Same handling as config heads: new id, header link, "0" defaults, then label and alert
		// key resolution.
		for (TemplateConfigItem entity : templateConfigItemList){
			entity.setId(null);
			entity.setHeadId(templateHead.getId());
			entity.setPurchaseEdit(entity.getPurchaseEdit()==null?"0":entity.getPurchaseEdit());
			entity.setPurchaseShow(entity.getPurchaseShow()==null?"0":entity.getPurchaseShow());
			entity.setSaleEdit(entity.getSaleEdit()==null?"0":entity.getSaleEdit());
			entity.setSaleShow(entity.getSaleShow()==null?"0":entity.getSaleShow());
			entity.setRequired(entity.getRequired()==null?"0":entity.getRequired());
			entity.setSys(entity.getSys()==null?"0":entity.getSys());
			SysUtil.setSysParam(entity,templateHead);
			//处理国际化
            if (StringUtils.isBlank(entity.getFieldLabelI18nKey())) {
                if (stringMap.containsKey(entity.getFieldLabel())) {
                    //匹配 给与i18nkey赋值
                    entity.setFieldLabelI18nKey(stringMap.get(entity.getFieldLabel()));
                } else {
                    //未搜查到 自动创建i18nKey
                    String field = i18nService.createI18nKey(entity.getFieldLabel(), "field");
                    noKeyHashMap.put(entity.getFieldLabel(), field);
                    entity.setFieldLabelI18nKey(field);
                }
            }
			if (StringUtils.isBlank(entity.getAlertMsgI18nKey()) && !StringUtils.isBlank(entity.getAlertMsg())){
					if (stringMap.containsKey(entity.getAlertMsg())){
						//匹配 给与i18nkey赋值
						entity.setAlertMsgI18nKey(stringMap.get(entity.getAlertMsg()));
					}else {
						//未搜查到 自动创建i18nKey
						String field = i18nService.createI18nKey(entity.getAlertMsg(), "field");
						noKeyHashMap.put(entity.getAlertMsg(),field);
						entity.setAlertMsgI18nKey(field);
					}
			}
		}
		// After the item insert, addOtherKey saves every key recorded in noKeyHashMap; it is
		// called even when the map is empty.
		if (!templateConfigItemList.isEmpty()){
			templateConfigItemMapper.insertBatchSomeColumn(templateConfigItemList);
		}
		//对无key值的进行保存
		i18nService.addOtherKey(noKeyHashMap);
	}

	/**
	 * 删除子表和主表信息
	 * @param id
	 */
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted by header id before the header itself; all four deletes share one
		// transaction and roll back together on a RuntimeException.
		templateGroupMapper.deleteByMainId(id);
		templateConfigHeadMapper.deleteByMainId(id);
		templateConfigItemMapper.deleteByMainId(id);
		templateHeadMapper.deleteById(id);
	}

	/**
	 * 1、批量删除主表和子表信息
	 * @param idList
	 */
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id gets the same four deletes as delMain; an empty list does nothing, and a failure
		// on any id rolls back the whole batch.
		for(Serializable id:idList) {
			templateGroupMapper.deleteByMainId(id.toString());
			templateConfigHeadMapper.deleteByMainId(id.toString());
			templateConfigItemMapper.deleteByMainId(id.toString());
			templateHeadMapper.deleteById(id);
		}
	}
	
	/**
	 * 复制模板：以新编号、版本1插入主表副本，并复制各子表数据
	 */
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void copyById(String id) {
		// The source header is loaded and its object reused as the copy; the new number comes from
		// the same code rule as saveMain.
		TemplateHead templateHead = templateHeadMapper.selectById(id);
		String templateNumber = codeGeneratorService.getNextCode("srmTemplateNumber",templateHead);
		// Clearing the id and audit fields makes the insert create a new row rather than overwrite
		// the source.
		templateHead.setId(null);
		// The copy belongs to the current tenant from TenantContext, whatever account the source
		// was under.
		templateHead.setElsAccount(TenantContext.getTenant());
		templateHead.setTemplateNumber(templateNumber);
		templateHead.setTemplateVersion(1);
		// The copy starts at status "0" and is not the default template, whatever the source had.
		templateHead.setTemplateStatus("0");
		templateHead.setDefaultType("0");
		templateHead.setCreateBy(null);
		templateHead.setCreateTime(null);
		templateHead.setUpdateBy(null);
		templateHead.setUpdateTime(null);
		templateHeadMapper.insert(templateHead);

		//插入各个子表数据
		List<TemplateGroup> templateGroupList = templateGroupMapper.selectByMainId(id);
		for (TemplateGroup group : templateGroupList){
			group.setId(null);
			group.setElsAccount(TenantContext.getTenant());
			group.setHeadId(templateHead.getId());
		}
		if (!templateGroupList.isEmpty()){
			templateGroupMapper.insertBatchSomeColumn(templateGroupList);
		}
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(id);
		for (TemplateConfigHead configHead : templateConfigHeadList){
			configHead.setId(null);
			configHead.setElsAccount(TenantContext.getTenant());
			configHead.setHeadId(templateHead.getId());
		}
		if (!templateConfigHeadList.isEmpty()){
			templateConfigHeadMapper.insertBatchSomeColumn(templateConfigHeadList);
		}
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(id);
		for (TemplateConfigItem configItem : templateConfigItemList){
			configItem.setId(null);
			configItem.setElsAccount(TenantContext.getTenant());
			configItem.setHeadId(templateHead.getId());
		}
		if (!templateConfigItemList.isEmpty()){
			templateConfigItemMapper.insertBatchSomeColumn(templateConfigItemList);
		}
	}

    /**
     * 1、升到当前模板主表 版本+1
     * 2、然后历史版本添加当前主表表头等信息
     * @param id
     */
	@Override
    @Transactional(rollbackFor = RuntimeException.class)
	public void upgradeVersion(String id) {
		//1.主表新增当前模板版本信息 同时主表版本+1
		TemplateHead templateHead = templateHeadMapper.selectById(id);
		// The history copy is taken before the version bump, so it keeps the old version number.
		TemplateHeadHis headHis = new TemplateHeadHis();
		BeanUtils.copyProperties(templateHead, headHis);
		headHis.setId(null);

		// A fresh entity holding only id, version and status is used for the update, e.g. version
		// 3 becomes 4 with status NEW.
		TemplateHead updateHead = new TemplateHead();
		updateHead.setId(templateHead.getId());
		updateHead.setTemplateVersion(templateHead.getTemplateVersion()+1);
		updateHead.setTemplateStatus(TemplateStatusEnum.NEW.getValue());
		templateHeadMapper.updateById(updateHead);

		List<TemplateGroupHis> templateGroupHisList = new ArrayList<>();
		List<TemplateConfigHeadHis> templateConfigHeadHisList = new ArrayList<>();
		List<TemplateConfigItemHis> templateConfigItemHisList = new ArrayList<>();

		// The child rows stay linked to the live header, so after the bump they serve the new
		// version while their copies go to history.
		List<TemplateGroup> templateGroupList = templateGroupMapper.selectByMainId(id);
		for (TemplateGroup group : templateGroupList){
			TemplateGroupHis groupHis = new TemplateGroupHis();
			BeanUtils.copyProperties(group, groupHis);
			// History copies get null ids so they insert as new rows; their headId still points at
			// the live header, and any relinking is left to templateHeadHisService.saveMain.
			groupHis.setId(null);
			templateGroupHisList.add(groupHis);
		}
		List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(id);
		for (TemplateConfigHead configHead : templateConfigHeadList){
			TemplateConfigHeadHis configHeadHis = new TemplateConfigHeadHis();
			BeanUtils.copyProperties(configHead, configHeadHis);
			configHeadHis.setId(null);
			templateConfigHeadHisList.add(configHeadHis);
		}
		List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(id);
		for (TemplateConfigItem configItem : templateConfigItemList){
			TemplateConfigItemHis configItemHis = new TemplateConfigItemHis();
			BeanUtils.copyProperties(configItem, configItemHis);
			configItemHis.setId(null);
			templateConfigItemHisList.add(configItemHis);
		}
		// Header and child history rows are saved in this same transaction, so a failure also
		// undoes the version bump.
		templateHeadHisService.saveMain(headHis, templateGroupHisList, templateConfigHeadHisList, templateConfigItemHisList);
	}

	/**
	 * 获取所有配置
	 * @param busAccount
	 * @param templateNumber
	 * @return
	 */
	@Override
	public TemplateHeadVO getAllConfig(String busAccount, String templateNumber, String templateVersion) {
		// Cache-first: the key matches the one updateMain evicts.
		StringBuilder redisKey = new StringBuilder(ADDRESS);
		redisKey.append(busAccount).append(":").append(templateNumber).append(":").append(templateVersion);
		TemplateHeadVO headVO = (TemplateHeadVO)redisUtil.get(redisKey.toString());
		if (headVO == null) {
			headVO = new TemplateHeadVO();
			// Looks up the live header holding exactly this version; after upgradeVersion only the
			// newest version stays in the live table.
			TemplateHead head = getOne(new LambdaQueryWrapper<TemplateHead>()
					.eq(TemplateHead::getElsAccount, busAccount)
					.eq(TemplateHead::getTemplateNumber, templateNumber)
					.eq(TemplateHead::getTemplateVersion, templateVersion));

			// No live row means the version was archived, e.g. after upgrading 1 to 2, a request
			// for version 1 lands here and is served from history.
			if (head == null) {
				TemplateHeadHisVO headHisVO = templateHeadHisService.getAllConfig(busAccount, templateNumber, templateVersion);
				// History header fields are copied onto the VO; config heads and items are
				// converted to live entity types below, and groups are not loaded in either
				// branch.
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
				// Live version: header fields plus config heads and items read by the header id.
				BeanUtils.copyProperties(head, headVO);

				List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadMapper.selectByMainId(head.getId());
				headVO.setTemplateConfigHeadList(templateConfigHeadList);

				List<TemplateConfigItem> templateConfigItemList = templateConfigItemMapper.selectByMainId(head.getId());
				headVO.setTemplateConfigItemList(templateConfigItemList);
			}
			// Stored with no expiry argument; updateMain deletes this key.
			redisUtil.set(redisKey.toString(), headVO);
		}
		// Returns the cached or freshly built VO; a cached object is returned as stored.
		return headVO;
	}


	@Override
	public List<TemplateHead> getAllByAccountAndType(String elsAccount, String businessType) {
		// Rows are filtered by the is_default_type column in SQL and again by defaultType "1" in
		// memory, newest first.
		QueryWrapper<TemplateHead> wrapper = new QueryWrapper<TemplateHead>();
		wrapper.eq("els_account", elsAccount);
		wrapper.eq("business_type",businessType);
		wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
		wrapper.eq("is_default_type",1);
		wrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
		List<TemplateHead> list = templateHeadMapper.selectList(wrapper);
		List<TemplateHead> result = list.stream().filter(templateHead -> "1".equals(templateHead.getDefaultType())).collect(Collectors.toList());
		// If the in-memory filter leaves nothing, the whole query result is returned instead of an
		// empty list.
		if (result.isEmpty()) {
			return list;
		}
		return result;
	}

	@Override
	public List<TemplateHead> getDefaultTemplateByType(String businessType) {
		// Looks first for the current tenant's generated default templates of this business type,
		// then falls back to account "100000".
		List<TemplateHead> list = this.lambdaQuery().eq(TemplateHead::getBusinessType,businessType)
				.eq(TemplateHead::getElsAccount, TenantContext.getTenant())
				.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
				.eq(TemplateHead::getDefaultType, "1").list();
		if(list.isEmpty()){
			list = this.lambdaQuery().eq(TemplateHead::getBusinessType,businessType)
					.eq(TemplateHead::getElsAccount, "100000")
					.eq(TemplateHead::getDefaultType, "1")
					.eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
					.list();
		}
		// Throws with a translated message naming the business type when neither tenant nor
		// fallback account has a default.
		if(list.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("","请配置"+ businessType +"平台级默认模板"));
		}
		return list;
	}

	@Override
	public TemplateHead getDefaultOneTemplateByType(String businessType) {
		// Takes the first default found; the query sets no order, so with several defaults the
		// pick is not fixed, and an empty result has already thrown.
		return this.getDefaultTemplateByType(businessType).get(0);
	}

	/**
	 * 根据Id获取到模块的所有配置,包括子模块和字段
	 * @param templateId 模板Id
	 * @return
	 */
	@Override
	public TemplateHeadVO selectVoById(String templateId) {
		// Unlike getAllConfig, this reads by id, skips the cache and also loads the groups.
		TemplateHead templateHead = baseMapper.selectById(templateId);
		TemplateHeadVO vo = Convert.convert(TemplateHeadVO.class, templateHead);

		List<TemplateGroup> templateGroups = templateGroupMapper.selectByMainId(templateId);
		List<TemplateConfigHead> templateConfigHeads = templateConfigHeadMapper.selectByMainId(templateId);
		List<TemplateConfigItem> templateConfigItems = templateConfigItemMapper.selectByMainId(templateId);

		vo.setTemplateGroupList(templateGroups);
		vo.setTemplateConfigHeadList(templateConfigHeads);
		vo.setTemplateConfigItemList(templateConfigItems);

		return vo;
	}

	@Override
	public void addTempleI18nKey() {
		// Backfill for rows of account "100000" whose key column is null; rows holding an empty
		// string are not selected.
		List<TemplateGroup> list = templateGroupService.lambdaQuery().isNull(TemplateGroup::getGroupNameI18nKey).eq(TemplateGroup::getElsAccount, "100000").list();

		List<TemplateConfigHead> listHead = templateConfigHeadService.lambdaQuery().isNull(TemplateConfigHead::getFieldLabelI18nKey).eq(TemplateConfigHead::getElsAccount, "100000").list();

		List<TemplateConfigItem> listItem = templateConfigItemService.lambdaQuery().isNull(TemplateConfigItem::getFieldLabelI18nKey).eq(TemplateConfigItem::getElsAccount, "100000").list();

		List<String> collect = new ArrayList<>();
		if(!CollectionUtils.isEmpty(list)){
			// The group names start the text list; labels of heads and items are appended after,
			// each list distinct within itself only.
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
			// checkAndAdd's result is used as text → key, and each selected row is given the key
			// for its text.
			Map<String, String> stringStringMap = i18nService.checkAndAdd(collect);

			list.forEach(item->{
				// A text missing from the returned map sets the key to null, leaving the row
				// selectable by the next run.
				item.setGroupNameI18nKey(stringStringMap.get(item.getGroupName()));
			});
			listHead.forEach(item->{
				item.setFieldLabelI18nKey(stringStringMap.get(item.getFieldLabel()));
			});
			listItem.forEach(item->{
				item.setFieldLabelI18nKey(stringStringMap.get(item.getFieldLabel()));
			});

			// The three lists are written back by id, each with its own updateBatchById call.
			templateGroupService.updateBatchById(list);
			templateConfigHeadService.updateBatchById(listHead);
			templateConfigItemService.updateBatchById(listItem);
		}
	}

}
