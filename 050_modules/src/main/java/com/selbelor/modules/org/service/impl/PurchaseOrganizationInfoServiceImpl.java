/*
 * Keeps a tenant's purchase organization rows and serves them as trees and lookup maps. It
 * creates, updates, deletes, freezes and bulk-syncs these rows. Single saves and updates that
 * carry an org code first go through checkOrgData, which rejects a second row with the same
 * category and code in the current tenant. Most single-row writes then delete Redis keys by a
 * tenant-scoped prefix so cached lookups are reloaded. Tree views load flat TreeOrgNode rows and
 * copy each id into key and value. They pick the roots and attach children grouped by superior id,
 * and forEach walks down stamping each node's depth. Most methods read the tenant from
 * TenantContext, so it must be set before they are called.
 */
package com.selbelor.modules.org.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.entity.TreeOrgNode;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.enumerate.PurchaseOrganizationStatus;
import com.selbelor.modules.org.mapper.PurchaseOrganizationInfoMapper;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.third.base.util.ClassCompareUtil;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
 * Uses the inherited list, saveBatch, updateBatchById and listByIds helpers next to direct calls
 * on baseMapper.
 */
@Service
public class PurchaseOrganizationInfoServiceImpl extends BaseOpenServiceImpl<PurchaseOrganizationInfoMapper, PurchaseOrganizationInfo, PurchaseOrganizationInfo> implements PurchaseOrganizationInfoService {

	/**
	 * Read only by getOrgBySubAccount, to fetch a sub-account whose org field lists the
	 * organizations it belongs to.
	 */
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;
	/**
	 * Used only by checkOrgData for the duplicate count; every other query goes through the
	 * inherited baseMapper.
	 */
	@Resource
	private PurchaseOrganizationInfoMapper purchaseOrganizationInfoMapper;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * deleteRedis builds its key from this prefix plus tenant, colon and table name, e.g. tenant
	 * 100 gives "sys:dict:100:purchase_organization_info".
	 */
	private static final String CATALOGUE = "sys:dict:";
	/**
	 * Has no trailing colon, so the tenant is appended directly, e.g.
	 * "sys:cache:dict100:purchase_organization_info".
	 */
	private static final String CATALOGUE2 = "sys:cache:dict";
	/**
	 * The colon-ended form, used by frozen, gives "sys:cache:dict:100:purchase_organization_info"
	 * for tenant 100.
	 */
	private static final String CATALOGUE3 = "sys:cache:dict:";
	/**
	 * Same text as CATALOGUE2; deleteRedisCache uses it both with a tenant suffix and on its own
	 * as a bare prefix.
	 */
	private static final String CATALOGUE4 = "sys:cache:dict";
	private static final String COLON = ":";

	@Override
	public void savePurchaseOrganizationInfo(PurchaseOrganizationInfo purchaseOrganizationInfo) {
		if(StrUtil.isNotEmpty(purchaseOrganizationInfo.getOrgCode())){
			checkOrgData(purchaseOrganizationInfo);
		}
		// emptyToDefault keeps the caller's data source unless it is null or empty, in which case
		// "2" is stored.
		purchaseOrganizationInfo.setDataSource(CharSequenceUtil.emptyToDefault(purchaseOrganizationInfo.getDataSource(), "2"));
		baseMapper.insert(purchaseOrganizationInfo);
		// Runs after the insert, so a failed insert leaves the cache in place.
		deleteRedis("purchase_organization_info");
	}

	/**
	 * Because of rollbackFor Exception, a duplicate rejected by checkOrgData on any item undoes
	 * the rows already inserted in the same call.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void batchSavePurchaseOrganizationInfo(List<PurchaseOrganizationInfo> purchaseOrganizationInfoList) {
		for(PurchaseOrganizationInfo purchaseOrganizationInfo : purchaseOrganizationInfoList){
			savePurchaseOrganizationInfo(purchaseOrganizationInfo);
		}
	}

	/**
	 * Syncs rows from an external source system. Stored rows of the first element's tenant and the
	 * given source are matched to incoming rows by org code. Changed rows are updated, unchanged
	 * ones skipped and unknown ones inserted. Parent links arrive as source ids and are rewritten
	 * to row ids.
	 */
	@Override
	public void batchSaveMain(List<PurchaseOrganizationInfo> purchaseOrganizationInfos,
			List<String> saveColumn,
			String sourceType) {

		// The list must be non-empty, or get(0) throws; every element is assumed to share this
		// account.
		String elsAccount = purchaseOrganizationInfos.get(0).getElsAccount();

		List<PurchaseOrganizationInfo> insertInfo = new ArrayList<PurchaseOrganizationInfo>();
		List<PurchaseOrganizationInfo> updateInfo = new ArrayList<PurchaseOrganizationInfo>();

		// Only these fields are compared; with an empty list a matched row is neither updated nor
		// inserted.
		String[] fieldMapping = saveColumn.toArray(new String[saveColumn.size()]);

		LambdaQueryWrapper<PurchaseOrganizationInfo> wrapper = new LambdaQueryWrapper<>();
		List<PurchaseOrganizationInfo> list = this.list(
				wrapper.eq(BaseEntity::getElsAccount, elsAccount)
						.eq(PurchaseOrganizationInfo::getSourceSystem, sourceType));

		// Collectors.toMap has no merge function here, so two stored rows sharing an org code
		// throw IllegalStateException.
		Map<String, PurchaseOrganizationInfo> collect = list.stream()
				.collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, Function.identity()));

		// Keyed by sourceId so parent references can be resolved; a duplicate sourceId in the
		// input throws IllegalStateException.
		Map<String, PurchaseOrganizationInfo> resultDataMap = purchaseOrganizationInfos.stream()
				.collect(Collectors.toMap(PurchaseOrganizationInfo::getSourceId, Function.identity()));

		for (PurchaseOrganizationInfo organizationInfo : purchaseOrganizationInfos) {
			// The parent must be in the same batch. The id copied is whatever the parent object
			// holds at this moment, and a matched existing row gets its id only further down in
			// this loop.
			if (StringUtils.isNotBlank(organizationInfo.getSuperExecutiveId())) {
				PurchaseOrganizationInfo info = resultDataMap.get(organizationInfo.getSuperExecutiveId());
				organizationInfo.setSuperExecutiveId(info.getId());
			}
			// Example: stored codes {A, B}, incoming A (one compared field differs), B (all
			// equal), C. A takes A's stored id and is queued for update, B is skipped, and C is
			// inserted.
			if (collect.containsKey(organizationInfo.getOrgCode())) {
				PurchaseOrganizationInfo dbInfo = collect.get(organizationInfo.getOrgCode());
				//比较字段不一样则更新否则忽略
				if (0 < fieldMapping.length && !ClassCompareUtil.appointCompareObject(dbInfo, organizationInfo, fieldMapping)) {
					//更新赋值id
					organizationInfo.setId(dbInfo.getId());
					ClassCompareUtil.merger(organizationInfo, dbInfo);
					updateInfo.add(organizationInfo);
				}

			} else {
				insertInfo.add(organizationInfo);
			}

		}

		if (CollUtil.isNotEmpty(insertInfo)) {
			// Both writes send rows in batches of 2000.
			this.saveBatch(insertInfo, 2000);
		}

		if (CollUtil.isNotEmpty(updateInfo)) {
			this.updateBatchById(updateInfo, 2000);
		}
		deleteRedis("purchase_organization_info");
	}

	/**
	 * Runs the same duplicate check as save, but checkOrgData excludes this row's own id so the
	 * row does not clash with itself.
	 */
	@Override
	public void updatePurchaseOrganizationInfo(PurchaseOrganizationInfo purchaseOrganizationInfo) {
		if(StrUtil.isNotEmpty(purchaseOrganizationInfo.getOrgCode())){
			checkOrgData(purchaseOrganizationInfo);
		}
		int count = baseMapper.updateById(purchaseOrganizationInfo);
		// Zero rows updated means no row matched, which is reported as stale data with a request
		// to refresh; the cache is then left untouched.
		if(count==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		deleteRedis("purchase_organization_info");
	}


	@Override
	public void checkOrgData(PurchaseOrganizationInfo purchaseOrganizationInfo) {
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = Wrappers.lambdaQuery();
		queryWrapper.eq(BaseEntity::getElsAccount,TenantContext.getTenant())
				.eq(PurchaseOrganizationInfo::getOrgCategoryCode,purchaseOrganizationInfo.getOrgCategoryCode())
				.eq(PurchaseOrganizationInfo::getOrgCode,purchaseOrganizationInfo.getOrgCode())
				.ne(null!=purchaseOrganizationInfo.getId(), BaseEntity::getId, purchaseOrganizationInfo.getId());
		Integer count = purchaseOrganizationInfoMapper.selectCount(queryWrapper);
		if(count>0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APjVRAonVRAcIOMKWVImW_14a4b4dd","当前的组织编码和组织类型已经存在,请检查!"));
		}
	}

	@Override
	public void delPurchaseOrganizationInfo(String id) {
		baseMapper.deleteById(id);
		deleteRedis("purchase_organization_info");
	}

	@Override
	public void delBatchPurchaseOrganizationInfo(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public Map<String, Object> getSuperiorOrganization() {
		List<TreeOrgNode> list = baseMapper.selectByElsAccount(TenantContext.getTenant());
		List<TreeOrgNode> copyList = new ArrayList<>();
		for(TreeOrgNode node : list){
			// Set before copying so the copies carry key and value too, since forEach finds
			// children by value.
			node.setKey(node.getId());
			node.setValue(node.getId());

			TreeOrgNode newNode = new TreeOrgNode();
			SysUtil.copyProperties(node, newNode);
			copyList.add(newNode);
		}

		// Business roots have no business superior and an org nature other than "1"; executive
		// roots have no executive superior and a nature other than "0".
		List<TreeOrgNode> superBusinessList = list.stream().filter(o2 -> StringUtils.isBlank(o2.getSuperBusinessId()) && !"1".equals(o2.getOrgNature())).collect(Collectors.toList());
		List<TreeOrgNode> superExecutiveList = copyList.stream().filter(o2 -> StringUtils.isBlank(o2.getSuperExecutiveId()) && !"0".equals(o2.getOrgNature())).collect(Collectors.toList());


		// The null filter is needed because groupingBy throws on a null key; an empty-string
		// parent id still forms a group that no node's id matches.
		Map<String, List<TreeOrgNode>> businessCollect = list.parallelStream().filter(vo -> vo.getSuperBusinessId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperBusinessId));
		Map<String, List<TreeOrgNode>> executiveCollect = copyList.parallelStream().filter(vo -> vo.getSuperExecutiveId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperExecutiveId));

		// Roots start at level 1, so their children get 2 and grandchildren 3.
		for(TreeOrgNode node : superBusinessList){
			forEach(businessCollect, node, 1);
		}
		for(TreeOrgNode node : superExecutiveList){
			forEach(executiveCollect, node, 1);
		}
		Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("business", superBusinessList);
		resultMap.put("executive", superExecutiveList);
		return resultMap;
	}

	@Override
	public List<TreeOrgNode> getExecutiveOrganization() {
		List<TreeOrgNode> list = baseMapper.selectExecutiveTree(TenantContext.getTenant());
		for (TreeOrgNode node : list) {
			node.setKey(node.getId());
			node.setValue(node.getId());
		}

		List<TreeOrgNode> superExecutiveList = list.stream().filter(o -> StringUtils.isBlank(o.getSuperExecutiveId())).collect(Collectors.toList());
		Map<String, List<TreeOrgNode>> executiveCollect = list.parallelStream().filter(vo -> vo.getSuperExecutiveId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperExecutiveId));
		for (TreeOrgNode node : superExecutiveList) {
			forEach(executiveCollect, node, 1);
		}
		return superExecutiveList;
	}

	@Override
	public List<TreeOrgNode> getNatureExecutiveOrganization() {
		List<TreeOrgNode> list = baseMapper.selectNatureExecutiveTree(TenantContext.getTenant());
		for (TreeOrgNode node : list) {
			node.setKey(node.getId());
			node.setValue(node.getId());
		}

		List<TreeOrgNode> superExecutiveList = list.stream().filter(o -> StringUtils.isBlank(o.getSuperExecutiveId())).collect(Collectors.toList());
		Map<String, List<TreeOrgNode>> executiveCollect = list.parallelStream().filter(vo -> vo.getSuperExecutiveId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperExecutiveId));
		for (TreeOrgNode node : superExecutiveList) {
			forEach(executiveCollect, node, 1);
		}
		return superExecutiveList;
	}

	@Override
	public List<TreeOrgNode> getNatureExecutiveOrganizationNew() {
		List<TreeOrgNode> list = baseMapper.selectNatureExecutiveTree(TenantContext.getTenant());
		for (TreeOrgNode node : list) {
			node.setKey(node.getId());
			node.setValue(node.getId());
		}

		List<TreeOrgNode> superExecutiveList = list.stream().filter(o -> StringUtils.isBlank(o.getSuperExecutiveId())).collect(Collectors.toList());
		// Unlike getNatureExecutiveOrganization, buildTree also makes a node a root when its
		// superior is missing from the list.
		list =  buildTree(list,"");
		return list;
	}

	/**
	 * Every node gets its full subtree from getChildren, then is kept as a root when its superior
	 * is empty or not among the loaded ids, unless it names itself. Example: A (no parent), B
	 * (parent A), C (parent X, not loaded) gives roots A and C, with B under A. Values must be
	 * non-null, which holds because callers copy ids into them.
	 */
	private List<TreeOrgNode> buildTree(List<TreeOrgNode>  all, String rootId) {
		List<TreeOrgNode> parent = Lists.newArrayList();
		List<String> ids = all.stream().map(TreeOrgNode::getValue).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
		for (TreeOrgNode commentNode : all) {
			commentNode.setChildren(getChildren(commentNode, all));

			// roots: no known superior, and not pointing to itself
			if ((CharSequenceUtil.isEmpty(commentNode.getSuperExecutiveId()) || !ids.contains(commentNode.getSuperExecutiveId())) && !commentNode.getValue().equals(commentNode.getSuperExecutiveId())) {
				parent.add(commentNode);
			}
		}
		return parent;
	}

	/**
	 * Collects the nodes whose superior equals this node's value, recursing into each. A node that
	 * is its own superior gets no children at all. A cycle through two or more nodes recurses
	 * until the stack overflows.
	 */
	private List<TreeOrgNode> getChildren(TreeOrgNode commentNode, List<TreeOrgNode>  all) {
		List<TreeOrgNode> childList = new ArrayList<>(8);
		for (TreeOrgNode child : all) {
			if (commentNode.getValue().equals(child.getSuperExecutiveId()) && !commentNode.getId().equals(commentNode.getSuperExecutiveId())) {
				child.setChildren(getChildren(child, all));
				childList.add(child);
			}
		}
		return childList;
	}

	@Override
	public List<TreeOrgNode> getFactoryOrganization() {
		List<TreeOrgNode> list = baseMapper.selectOrganization(TenantContext.getTenant(),"factory");
		list.forEach(node -> {
			node.setKey(node.getId());
			node.setValue(node.getId());
		});
		return list;
	}

	@Override
	public void frozen(String id, String status) {

		// Read before the update, so the event payload below carries the row as it was before the
		// status change.
		PurchaseOrganizationInfo purchaseOrganizationInfo = baseMapper.selectById(id);
		PurchaseOrganizationInfo org1 = new PurchaseOrganizationInfo();
		org1.setId(id);
		org1.setStatus(status);
		// NORMAL stamps the enable time and FROZEN the freeze time; any other status changes only
		// the status.
		if(PurchaseOrganizationStatus.NORMAL.getValue().equals(status)){
			org1.setEnableTime(new Date());
		}else if(PurchaseOrganizationStatus.FROZEN.getValue().equals(status)){
			org1.setFreezeTime(new Date());
		}
		int count = baseMapper.updateById(org1);
		if(count==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		// Deletes the two cache key families built from CATALOGUE2 and CATALOGUE3, not the
		// "sys:dict:" keys that deleteRedis clears.
		StringBuffer redisKey = new StringBuffer(CATALOGUE2);
		redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");
		StringBuffer redisKeys = new StringBuffer(CATALOGUE3);
		redisKeys.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");
		redisUtil.deleteByPrex(redisKey.toString());
		redisUtil.deleteByPrex(redisKeys.toString());
		// For any existing row, whatever the new status, sends a "delete"/"deleteOrgDataToMall"
		// operate event with a one-element DTO list.
		if(!ObjectUtils.isEmpty(purchaseOrganizationInfo)){
			List<PurchaseOrganizationInfo> list = new ArrayList<>();
			list.add(purchaseOrganizationInfo);
			List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
			MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "PurchaseOrganizationInfo", "delete", "deleteOrgDataToMall", purchaseOrganizationInfoDTOS);

		}


	}

	/**
	 * Attaches the list grouped under this node's value (the map's own list object) and recurses
	 * with level plus one. Nodes without children keep their default hasChildren.
	 */
	private void forEach(Map<String, List<TreeOrgNode>> collect, TreeOrgNode treeOrgNode, Integer level) {
		List<TreeOrgNode> treeOrgNodelist = collect.get(treeOrgNode.getValue());
		treeOrgNode.setLevel(level);
		if (collect.get(treeOrgNode.getValue()) != null) {
			treeOrgNode.setChildren(treeOrgNodelist);
			treeOrgNode.setHasChildren(true);
			level++;
			// A separate effectively final copy is needed because the lambda cannot capture the
			// incremented variable.
			Integer finalLevel = level;
			treeOrgNode.getChildren().forEach(t -> forEach(collect, t, finalLevel));
		}
	}

	@Override
	public List<PurchaseOrganizationInfo> getOrgBySubAccount(String subAccount) {
		String elsAccount = TenantContext.getTenant();
		ElsSubAccountDTO subUser = invokeAccountRpcService.getAccount(elsAccount, subAccount);
		List<PurchaseOrganizationInfo> orgList = new ArrayList<>();
		if (subUser != null && StringUtils.isNotBlank(subUser.getOrgCode())) {
			// The sub-account's org field is split on commas and matched against row ids, not org
			// codes, e.g. "id1,id2".
			List<String> userOrgCodeId = Arrays.asList(subUser.getOrgCode().split(","));
			LambdaQueryWrapper<PurchaseOrganizationInfo> orgWrapper = new LambdaQueryWrapper<>();
			orgWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
					.in(PurchaseOrganizationInfo::getId, userOrgCodeId)
					.eq(PurchaseOrganizationInfo::getStatus, PurchaseOrganizationStatus.NORMAL.getValue());
			orgList = baseMapper.selectList(orgWrapper);
		}
		return orgList;
	}

	@Override
	public Map<String, String> getOrganizationByCode(String elsAccount,String orgCode) {
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
		queryWrapper.eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCode);
		List<PurchaseOrganizationInfo> deptOrg = list(queryWrapper);
		if (CollectionUtil.isNotEmpty(deptOrg)) {
			return deptOrg.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, purchaseOrganizationInfo -> purchaseOrganizationInfo.getOrgDesc() == null ? "" : purchaseOrganizationInfo.getOrgDesc()));
		}
		return new HashMap<>();
	}

	@Override
	public List<PurchaseOrganizationInfo> getOrgForCalendar(String elsAccount, String orgCategoryCode) {
		return baseMapper.selectOrgCalendar(elsAccount, orgCategoryCode);
	}

	@Override
	public List<TreeOrgNode> getOrgCascader() {
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
				.eq(PurchaseOrganizationInfo::getStatus, PurchaseOrganizationStatus.NORMAL.getValue());
		List<PurchaseOrganizationInfo> orgList = list(queryWrapper);
		List<TreeOrgNode> orgTreeList = new ArrayList<>();
		for (PurchaseOrganizationInfo org : orgList) {
			TreeOrgNode tree = new TreeOrgNode();
			tree.setKey(org.getId());
			tree.setTitle(org.getOrgName());
			tree.setValue(org.getOrgCode());
			tree.setOrgType(org.getOrgCategoryCode());
			orgTreeList.add(tree);
		}
		// 按组织类型分组
		Map<String, List<TreeOrgNode>> orgMap = orgTreeList.stream().filter(vo -> StringUtils.isNotBlank(vo.getValue()) && StringUtils.isNotBlank(vo.getOrgType())).collect(Collectors.groupingBy(TreeOrgNode::getOrgType));
		List<TreeOrgNode> categoryList = new ArrayList<>();
		for (PurchaseOrgCategoryStatus orgCategoryStatus : PurchaseOrgCategoryStatus.values()) {
			if (orgMap.containsKey(orgCategoryStatus.getValue())) {
				TreeOrgNode categoryTree = new TreeOrgNode();
				categoryTree.setValue(orgCategoryStatus.getValue());
				categoryTree.setTitle(orgCategoryStatus.getDesc());
				categoryTree.setChildren(orgMap.get(orgCategoryStatus.getValue()));
				categoryList.add(categoryTree);
			}
		}

		return categoryList;
	}

	@Override
	public Map<String, String> listDeptOrganization(List<String> ids){
		if(CollUtil.isEmpty(ids)){
			return Maps.newHashMap();
		}
		//查询组织编码
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.select(PurchaseOrganizationInfo::getId, PurchaseOrganizationInfo::getOrgCode, PurchaseOrganizationInfo::getOrgName);
		queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount,TenantContext.getTenant())
				.in(PurchaseOrganizationInfo::getId, ids);

		List<PurchaseOrganizationInfo> organizationInfoList = baseMapper.selectList(queryWrapper);
		return organizationInfoList.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getId, x -> x.getOrgCode()+"_"+x.getOrgName(),(v1,v2) -> v2));
	}


	/**
	 * Deletes every key starting with "sys:dict:" plus tenant, colon and table name.
	 */
	private void deleteRedis(String table) {
		StringBuffer redisKey = new StringBuffer(CATALOGUE);
		redisKey.append(TenantContext.getTenant()).append(COLON).append(table);
		redisUtil.deleteByPrex(redisKey.toString());
	}

	@Override
	public void deleteRedisCache() {
		StringBuffer redisKey = new StringBuffer(CATALOGUE);
		redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");

		redisUtil.deleteByPrex(redisKey.toString());

		redisKey = new StringBuffer(CATALOGUE2);
		redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");

		redisUtil.deleteByPrex(redisKey.toString());

		redisKey = new StringBuffer(CATALOGUE4);
		redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");

		redisUtil.deleteByPrex(redisKey.toString());

		redisKey = new StringBuffer(CATALOGUE4);
		redisUtil.deleteByPrex(redisKey.toString());

	}

	@Override
	public Map<String, String> getDeptOrganization(String elsAccount) {
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount);
		queryWrapper.eq(PurchaseOrganizationInfo::getOrgCategoryCode, "dept");
		List<PurchaseOrganizationInfo> deptOrg = list(queryWrapper);
		return deptOrg.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, PurchaseOrganizationInfo::getId,(v1,v2) -> v2));
	}

	@Override
	public Map<String, String> mapIdsByOrgCodeAndOrgCategoryCode(List<String> all) {
		if(CollUtil.isEmpty(all)){
			return Maps.newHashMap();
		}
		List<PurchaseOrganizationInfoDTO> list = baseMapper.listOrganizationInfoByTypeAndCode(all, TenantContext.getTenant());
		return list.stream().collect(Collectors.toMap(x -> x.getOrgCategoryCode() + ","+ x.getOrgCode(), PurchaseOrganizationInfoDTO::getId,(v1, v2) -> v2));
	}
	@Override
	public Map<String, String> mapIdsByOrgCode(List<String> orgCodeList) {
		if (CollUtil.isEmpty(orgCodeList)) {
			return Maps.newHashMap();
		}
		//查询组织编码
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.select(PurchaseOrganizationInfo::getId, PurchaseOrganizationInfo::getOrgCode,
				PurchaseOrganizationInfo::getOrgName, PurchaseOrganizationInfo::getOrgCategoryCode);
		queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
				.in(PurchaseOrganizationInfo::getOrgCode, orgCodeList);

		List<PurchaseOrganizationInfo> organizationInfoList = baseMapper.selectList(queryWrapper);
		return organizationInfoList.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, PurchaseOrganizationInfo::getId, (v1, v2) -> v2));
	}

	@Override
	public int countOrgCode(List<String> codes, String elsAccount) {
		if (CollUtil.isEmpty(codes)) {
			return 0;
		}
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.in(PurchaseOrganizationInfo::getOrgCode, codes).eq(BaseEntity::getElsAccount, elsAccount);
		return baseMapper.selectCount(queryWrapper);
	}

	@Override
	public boolean checkOrgCode(String orgCode) {
		List<String> orgCodeList = Arrays.asList(orgCode.split(","));
		LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(BaseEntity::getElsAccount,TenantContext.getTenant())
				.in(BaseEntity::getId, orgCodeList);
		List<PurchaseOrganizationInfo> organizationInfoList = baseMapper.selectList(queryWrapper);
		return organizationInfoList.stream().anyMatch(a -> "companyCode".equals(a.getOrgCategoryCode()));
	}

	@Override
	public void getDataByErp() {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
		interfaceUtil.callInterface(elsAccount,"getDeptData",new JSONObject());
	}

	@Override
	public void pushDataToErp(String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		List<PurchaseOrganizationInfo> purchaseOrganizationInfoList = listByIds(idList).stream().filter(head->!"1".equals(head.getReturnState())).collect(Collectors.toList());
		for (PurchaseOrganizationInfo organizationInfo: purchaseOrganizationInfoList) {
			pushDataToErp(organizationInfo);
		}
	}
	/**
	 * Sends one row through the "pushOrgData" interface, looking up the InterfaceUtil bean on each
	 * call.
	 */
	private void pushDataToErp(PurchaseOrganizationInfo organizationInfo) {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
		interfaceUtil.callInterface(elsAccount, "pushOrgData", organizationInfo);
	}
}
