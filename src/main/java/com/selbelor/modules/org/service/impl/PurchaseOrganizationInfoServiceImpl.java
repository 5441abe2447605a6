/*
 * Maintains a tenant's purchase organization rows in the database and keeps several Redis caches
 * in step with them. Writes first run a per-tenant uniqueness check on category plus code, then
 * evict dictionary and list caches. Reads do one of three things: build trees from the
 * superBusinessId and superExecutiveId parent links, flatten rows into lookup maps, or serve lists
 * through read-through caches. Many paths take the tenant from TenantContext, so it must be set
 * before calling them. Other paths hand work to sub-account lookups over RPC, to configured
 * external interfaces and to a message queue.
 */
package com.selbelor.modules.org.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TenantParamUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.entity.TreeOrgNode;
import com.selbelor.modules.org.enumerate.PurchaseOrganizationStatus;
import com.selbelor.modules.org.mapper.PurchaseOrganizationInfoMapper;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.org.vo.OrgDataInfoVo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 采购组织信息
 */
@Service
public class PurchaseOrganizationInfoServiceImpl extends BaseOpenServiceImpl<PurchaseOrganizationInfoMapper, PurchaseOrganizationInfo, PurchaseOrganizationInfo> implements PurchaseOrganizationInfoService {
    /**
     * Mapper used for the uniqueness count and the cached single-row lookup; other queries go
     * through baseMapper or the inherited list helpers.
     */
    @Resource
    private PurchaseOrganizationInfoMapper purchaseOrganizationInfoMapper;

    /**
     * Cache client for the evictions and read-through lookups below.
     */
    @Autowired
    private RedisUtil redisUtil;

    //组织信息缓存Key
    private static final String REDIS_KEY1 = "srm:mainData:orgList:";

    /**
     * Start of the dictionary prefix built by deleteRedis and deleteRedisCache: this text, the
     * tenant, a colon, then the table name.
     */
    private static final String CATALOGUE = "sys:dict:";
    /**
     * Holds the same text as CATALOGUE4 and has no trailing colon, so a tenant appended to it
     * joins the text directly.
     */
    private static final String CATALOGUE2 = "sys:cache:dict";
    /**
     * Variant with a trailing colon; frozen clears keys under both this and CATALOGUE2 for the
     * same tenant and table.
     */
    private static final String CATALOGUE3 = "sys:cache:dict:";
    private static final String CATALOGUE4 = "sys:cache:dict";
    /**
     * Separator placed between tenant, table, category and code in the keys built here.
     */
    private static final String COLON = ":";

    /**
     * Inserts one row after the duplicate check and sets dataSource to "2" when it is null or
     * empty. It then evicts the tenant dictionary prefix and the single-row key that
     * selectByElsAccountAndCode reads, for example "srm:mainData:org:100:dept:D1" for account 100,
     * category dept and code D1. A row with an empty orgCode skips the check, so several such rows
     * may coexist.
     */
    @Override
    public void savePurchaseOrganizationInfo(PurchaseOrganizationInfo purchaseOrganizationInfo) {
        if (StrUtil.isNotEmpty(purchaseOrganizationInfo.getOrgCode())) {
            checkOrgData(purchaseOrganizationInfo);
        }
        purchaseOrganizationInfo.setDataSource(CharSequenceUtil.emptyToDefault(purchaseOrganizationInfo.getDataSource(), "2"));
        save(purchaseOrganizationInfo);
        this.deleteRedis("purchase_organization_info");
        redisUtil.del(getRedisKey(purchaseOrganizationInfo.getElsAccount(), purchaseOrganizationInfo.getOrgCategoryCode(), purchaseOrganizationInfo.getOrgCode()));
    }

    /**
     * Runs each single save inside one transaction. A duplicate found on any row throws and rolls
     * back the rows already inserted from earlier in the list, but the Redis evictions already
     * done for them are not undone.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSavePurchaseOrganizationInfo(List<PurchaseOrganizationInfo> purchaseOrganizationInfoList) {
        for (PurchaseOrganizationInfo purchaseOrganizationInfo : purchaseOrganizationInfoList) {
            savePurchaseOrganizationInfo(purchaseOrganizationInfo);
        }
    }

    /**
     * Upserts rows imported from one source system, matching them by orgCode against stored rows
     * of the same account and sourceSystem. The account comes from the first element, so the list
     * must not be empty. A row whose code already exists takes the stored id and is updated only
     * when saveColumn is non-empty; with an empty saveColumn it is skipped. New codes are
     * inserted. Both writes run in chunks of 2000.
     */
    @Override
    public void batchSaveMain(List<PurchaseOrganizationInfo> purchaseOrganizationInfos, List<String> saveColumn, String sourceType) {
        String elsAccount = purchaseOrganizationInfos.get(0).getElsAccount();
        List<PurchaseOrganizationInfo> insertInfo = new ArrayList<>();
        List<PurchaseOrganizationInfo> updateInfo = new ArrayList<>();
        String[] fieldMapping = saveColumn.toArray(new String[saveColumn.size()]);
        LambdaQueryWrapper<PurchaseOrganizationInfo> wrapper = new LambdaQueryWrapper<>();
        List<PurchaseOrganizationInfo> list = list(wrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount).eq(PurchaseOrganizationInfo::getSourceSystem, sourceType));
        // Collectors.toMap without a merge function throws IllegalStateException if two stored
        // rows of this source share an orgCode.
        Map<String, PurchaseOrganizationInfo> collect = list.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, Function.identity()));
        // 上级组织id对应的数据
        Map<String, PurchaseOrganizationInfo> resultDataMap = purchaseOrganizationInfos.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getSourceId, Function.identity()));
        for (PurchaseOrganizationInfo organizationInfo : purchaseOrganizationInfos) {
            // The incoming superExecutiveId holds the parent's sourceId and is replaced by that
            // parent's id, so the parent must be in the same batch. Example: a row with
            // superExecutiveId "S9" takes the id of the batch row whose sourceId is "S9".
            // Duplicate sourceIds in the batch make the toMap above throw.
            if (StrUtil.isNotBlank(organizationInfo.getSuperExecutiveId())) {
                PurchaseOrganizationInfo info = resultDataMap.get(organizationInfo.getSuperExecutiveId());
                organizationInfo.setSuperExecutiveId(info.getId());
            }
            if (collect.containsKey(organizationInfo.getOrgCode())) {
                PurchaseOrganizationInfo dbInfo = collect.get(organizationInfo.getOrgCode());
                if (0 < fieldMapping.length) {
                    organizationInfo.setId(dbInfo.getId());
                    updateInfo.add(organizationInfo);
                }
            } else {
                insertInfo.add(organizationInfo);
            }
        }
        if (CollUtil.isNotEmpty(insertInfo)) {
            saveBatch(insertInfo, 2000);
        }
        if (CollUtil.isNotEmpty(updateInfo)) {
            updateBatchById(updateInfo, 2000);
        }
        this.deleteRedis("purchase_organization_info");
    }

    /**
     * Updates by id after the same duplicate check, which excludes the row itself through its id.
     * Zero affected rows, for instance when the id no longer exists, raises the translated
     * stale-data error before any cache is touched. On success it evicts the dictionary prefix,
     * the category list key read by listByCategoryCode, and the list cache cleared through
     * RedisKeyUtil.
     */
    @Override
    public void updatePurchaseOrganizationInfo(PurchaseOrganizationInfo purchaseOrganizationInfo) {
        if (StrUtil.isNotEmpty(purchaseOrganizationInfo.getOrgCode())) {
            checkOrgData(purchaseOrganizationInfo);
        }
        int count = this.baseMapper.updateById(purchaseOrganizationInfo);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
        this.deleteRedis("purchase_organization_info");
        redisUtil.del(getRedisKey1(REDIS_KEY1, TenantContext.getTenant(), purchaseOrganizationInfo.getOrgCategoryCode()));
        RedisKeyUtil.clearOrgInfoListRedisCache(TenantContext.getTenant());
    }

    /**
     * Counts rows in the current tenant with the same category and code, excluding the entity's
     * own row when it has an id. An update that keeps its own code therefore passes, while an
     * insert repeating a code fails: saving dept/D1 while a dept/D1 row exists gives a count of 1
     * and throws. The tenant comes from TenantContext, not from the entity's elsAccount.
     */
    public void checkOrgData(PurchaseOrganizationInfo purchaseOrganizationInfo) {
        LambdaQueryWrapper<PurchaseOrganizationInfo> query = Wrappers.lambdaQuery();
        query.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, purchaseOrganizationInfo.getOrgCategoryCode())
                .eq(PurchaseOrganizationInfo::getOrgCode, purchaseOrganizationInfo.getOrgCode())
                .ne(null != purchaseOrganizationInfo.getId(), PurchaseOrganizationInfo::getId, purchaseOrganizationInfo.getId());
        long count = purchaseOrganizationInfoMapper.selectCount(query);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APjVRAonVRAcIOMKWVImW_14a4b4dd","当前的组织编码和组织类型已经存在,请检查!"));
        }
    }

    /**
     * Removes one row and evicts the tenant dictionary prefix.
     */
    @Override
    public void delPurchaseOrganizationInfo(String id) {
        this.baseMapper.deleteById(id);
        this.deleteRedis("purchase_organization_info");
    }

    /**
     * Deletes the given ids in one statement; unlike the single delete, this path evicts no cache.
     */
    @Override
    public void delBatchPurchaseOrganizationInfo(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Returns two forests for the tenant, under the keys "business" and "executive". Business
     * roots have a blank superBusinessId and an orgNature other than "1". Executive roots have a
     * blank superExecutiveId and an orgNature other than "0". forEach attaches children from
     * parent-id groupings and gives each node a level starting at 1.
     */
    @Override
    public Map<String, Object> getSuperiorOrganization() {
        List<TreeOrgNode> list = this.baseMapper.selectByElsAccount(TenantContext.getTenant());

        // Each node is copied after key and value are set, so the business tree works on the
        // originals and the executive tree on the copies, and neither overwrites the other's
        // children or levels. copyProperties is shallow, so nested references stay shared.
        List<TreeOrgNode> copyList = new ArrayList<>();
        for (TreeOrgNode node : list) {
            node.setKey(node.getId());
            node.setValue(node.getId());
            TreeOrgNode newNode = new TreeOrgNode();
            BeanUtils.copyProperties(node, newNode);
            copyList.add(newNode);
        }
        List<TreeOrgNode> superBusinessList = list.stream().filter(o -> StrUtil.isBlank(o.getSuperBusinessId()) && !"1".equals(o.getOrgNature())).collect(Collectors.toList());
        List<TreeOrgNode> superExecutiveList = copyList.stream().filter(o -> StrUtil.isBlank(o.getSuperExecutiveId()) && !"0".equals(o.getOrgNature())).collect(Collectors.toList());
        Map<String, List<TreeOrgNode>> businessCollect = list.parallelStream().filter(vo -> vo.getSuperBusinessId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperBusinessId));
        Map<String, List<TreeOrgNode>> executiveCollect = copyList.parallelStream().filter(vo -> vo.getSuperExecutiveId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperExecutiveId));

        for (TreeOrgNode node : superBusinessList) {
            this.forEach(businessCollect, node, 1);
        }
        for (TreeOrgNode node : superExecutiveList) {
            this.forEach(executiveCollect, node, 1);
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("business", superBusinessList);
        resultMap.put("executive", superExecutiveList);
        return resultMap;
    }

    /**
     * Builds the executive forest from the mapper's executive query. Nodes with a blank
     * superExecutiveId are roots, and forEach hangs the rest under them by parent id, with levels
     * starting at 1.
     */
    @Override
    public List<TreeOrgNode> getExecutiveOrganization() {
        List<TreeOrgNode> list = this.baseMapper.selectExecutiveTree(TenantContext.getTenant());

        for (TreeOrgNode node : list) {
            node.setKey(node.getId());
            node.setValue(node.getId());
        }
        List<TreeOrgNode> superExecutiveList = list.stream().filter(o -> StrUtil.isBlank(o.getSuperExecutiveId())).collect(Collectors.toList());
        Map<String, List<TreeOrgNode>> executiveCollect = list.parallelStream().filter(vo -> vo.getSuperExecutiveId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperExecutiveId));
        for (TreeOrgNode node : superExecutiveList) {
            this.forEach(executiveCollect, node, 1);
        }
        return superExecutiveList;
    }

    /**
     * Same construction as getExecutiveOrganization, over the mapper's nature-filtered executive
     * query.
     */
    @Override
    public List<TreeOrgNode> getNatureExecutiveOrganization() {
        List<TreeOrgNode> list = this.baseMapper.selectNatureExecutiveTree(TenantContext.getTenant());

        for (TreeOrgNode node : list) {
            node.setKey(node.getId());
            node.setValue(node.getId());
        }
        List<TreeOrgNode> superExecutiveList = list.stream().filter(o -> StrUtil.isBlank(o.getSuperExecutiveId())).collect(Collectors.toList());
        Map<String, List<TreeOrgNode>> executiveCollect = list.parallelStream().filter(vo -> vo.getSuperExecutiveId() != null).collect(Collectors.groupingBy(TreeOrgNode::getSuperExecutiveId));
        for (TreeOrgNode node : superExecutiveList) {
            this.forEach(executiveCollect, node, 1);
        }
        return superExecutiveList;
    }

    /**
     * Uses the same query as getNatureExecutiveOrganization but links nodes with buildTree instead
     * of forEach. No level or hasChildren flag is set, and roots are chosen by whether the parent
     * exists in the list rather than by a blank parent id.
     */
    @Override
    public List<TreeOrgNode> getNatureExecutiveOrganizationNew() {
        List<TreeOrgNode> list = this.baseMapper.selectNatureExecutiveTree(TenantContext.getTenant());

        for (TreeOrgNode node : list) {
            node.setKey(node.getId());
            node.setValue(node.getId());
        }
        List<TreeOrgNode> superExecutiveList = list.stream().filter(o -> StrUtil.isBlank(o.getSuperExecutiveId())).collect(Collectors.toList());
        list = buildTree(list, "");
        return list;
    }

    /**
     * Attaches children to each node, then returns as roots those whose superExecutiveId is empty
     * or names no value in the list. Example: A has no parent, B is under A and C is under a
     * missing X; the roots are A and C, and A carries B. Children lists are reassigned as the
     * outer loop reaches each node, so the last assignment stands.
     */
    private List<TreeOrgNode> buildTree(List<TreeOrgNode> all, String rootId) {
        List<TreeOrgNode> parent = Lists.newArrayList();
        List<String> ids = all.stream().map(TreeOrgNode::getValue).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        for (TreeOrgNode commentNode : all) {
            commentNode.setChildren(getChildren(commentNode, all));
            // && binds before ||, so a node is left out of the roots when its parent is a listed
            // value, or when it names itself as parent.
            if (!CharSequenceUtil.isEmpty(commentNode.getSuperExecutiveId()) && ids.contains(commentNode.getSuperExecutiveId()) || commentNode.getValue().equals(commentNode.getSuperExecutiveId())) {
                continue;
            }
            parent.add(commentNode);
        }
        return parent;
    }

    /**
     * Recursively collects the nodes whose superExecutiveId equals this node's value, which the
     * caller set to its id. A node whose superExecutiveId equals its own id gets an empty list.
     */
    private List<TreeOrgNode> getChildren(TreeOrgNode commentNode, List<TreeOrgNode> all) {
        List<TreeOrgNode> childList = new ArrayList<>(8);
        for (TreeOrgNode child : all) {
            if (commentNode.getValue().equals(child.getSuperExecutiveId()) && !commentNode.getId().equals(commentNode.getSuperExecutiveId())) {
                child.setChildren(getChildren(child, all));
                childList.add(child);
            }
        }
        return childList;
    }

    /**
     * 查询工厂组织
     *
     * @return
     */
    @Override
    public List<TreeOrgNode> getFactoryOrganization() {
        // Returns the tenant's factory organizations as a flat list with key and value set to each
        // id; no parent links are followed.
        List<TreeOrgNode> list = this.baseMapper.selectOrganization(TenantContext.getTenant(), "factory");
        list.forEach(node -> {
            node.setKey(node.getId());
            node.setValue(node.getId());
        });
        return list;
    }

    /**
     * Sets the status, stamping enableTime for NORMAL or freezeTime for FROZEN; any other status
     * is written without a timestamp. The row is read before the update, so the message carries
     * its earlier state. Zero affected rows raises the stale-data error; otherwise two cache
     * prefixes are cleared. The message is sent for every status value, but only when the earlier
     * read found a row.
     */
    @Override
    public void frozen(String id, String status) {
        PurchaseOrganizationInfo purchaseOrganizationInfo = this.baseMapper.selectById(id);
        // The entity written holds only the id, the status and at most one timestamp, so the
        // update carries just those fields.
        PurchaseOrganizationInfo org = new PurchaseOrganizationInfo();
        org.setId(id);
        org.setStatus(status);
        if (PurchaseOrganizationStatus.NORMAL.getValue().equals(status)) {
            org.setEnableTime(new Date());
        } else if (PurchaseOrganizationStatus.FROZEN.getValue().equals(status)) {
            org.setFreezeTime(new Date());
        }
        int count = this.baseMapper.updateById(org);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
        //主数据缓存
        StringBuffer redisKey = new StringBuffer(CATALOGUE2);
        // For tenant 100 the two prefixes are "sys:cache:dict100:purchase_organization_info" and
        // "sys:cache:dict:100:purchase_organization_info".
        redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");
        //系统字典
        StringBuffer redisKeys = new StringBuffer(CATALOGUE3);
        redisKeys.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");
        redisUtil.deleteByPrex(redisKey.toString());
        redisUtil.deleteByPrex(redisKeys.toString());
        //发送mq
        if(!ObjectUtils.isEmpty(purchaseOrganizationInfo)){
            List<PurchaseOrganizationInfo> list = new ArrayList<>();
            list.add(purchaseOrganizationInfo);
            // The single row is converted to the DTO list that the messaging helper takes,
            // together with the tenant and fixed event names.
            List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = SysUtil.copyProperties(list, PurchaseOrganizationInfoDTO.class);
            MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "PurchaseOrganizationInfo", "delete", "deleteOrgDataToMall", purchaseOrganizationInfoDTOS);
        }
    }

    /**
     * Sets the node's level. When the grouping holds a list under the node's value, it attaches
     * that list as children, sets hasChildren and recurses with level plus one. Leaves keep
     * whatever children and hasChildren they had. Example: root 1, children 2, grandchildren 3.
     * Child lists are the grouping's own lists, shared by reference.
     */
    private void forEach(Map<String, List<TreeOrgNode>> collect, TreeOrgNode treeOrgNode, Integer level) {
        List<TreeOrgNode> treeOrgNodelist = collect.get(treeOrgNode.getValue());
        //判断是否是最后一层
        treeOrgNode.setLevel(level);
        if (collect.get(treeOrgNode.getValue()) != null) {
            treeOrgNode.setChildren(treeOrgNodelist);
            treeOrgNode.setHasChildren(true);
            Integer finalLevel = level + 1;
            treeOrgNode.getChildren().forEach(t -> {
                forEach(collect, t, finalLevel);
            });
        }
    }

    /**
     * Fetches the sub-account over RPC and splits its orgCode on commas into organization ids, for
     * example "11,12" to ids 11 and 12. It returns the current tenant's NORMAL rows with those
     * ids. A missing account or a blank orgCode returns an empty list without querying.
     */
    @Override
    public List<PurchaseOrganizationInfo> getOrgBySubAccount(String subAccount) {
        String elsAccount = TenantContext.getTenant();
        //获取子账号信息
        ElsSubAccountDTO subUser = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(elsAccount, subAccount);
        List<PurchaseOrganizationInfo> orgList = new ArrayList<>();
        //获取子账号下的组织进行，并查询对应组织返回
        if (subUser != null && StrUtil.isNotBlank(subUser.getOrgCode())) {
            List<String> userOrgCodeId = Arrays.asList(subUser.getOrgCode().split(","));
            LambdaQueryWrapper<PurchaseOrganizationInfo> orgWrapper = new LambdaQueryWrapper<>();
            orgWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount).in(PurchaseOrganizationInfo::getId, userOrgCodeId).eq(PurchaseOrganizationInfo::getStatus, PurchaseOrganizationStatus.NORMAL.getValue());
            orgList = this.baseMapper.selectList(orgWrapper);
        }

        return orgList;
    }

    /**
     * Maps orgCode to orgDesc, with a null description becoming an empty string. It covers rows of
     * the given account whose orgCategoryCode equals the orgCode argument. A repeated orgCode in
     * that category makes toMap throw IllegalStateException; no match returns an empty map.
     */
    @Override
    public Map<String, String> getOrganizationByCode(String elsAccount, String orgCode) {
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCode);
        List<PurchaseOrganizationInfo> deptOrg = this.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(deptOrg)) {
            return deptOrg.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, x -> x.getOrgDesc() == null ? "" : x.getOrgDesc()));
        }
        return new HashMap<>();
    }

    @Override
    public List<PurchaseOrganizationInfo> getOrgForCalendar(String elsAccount, String orgCategoryCode) {
        return this.baseMapper.selectOrgCalendar(elsAccount, orgCategoryCode);
    }

    /**
     * Builds a two-level cascade over the current tenant's NORMAL rows. There is one node per
     * category listed in PurchaseOrgCategoryStatus, in enum order, holding that category's
     * organizations as children. Rows with a blank code or category are dropped, categories
     * without rows are omitted, and categories missing from the enum never appear. Children carry
     * the id as key and the orgCode as value.
     */
    @Override
    public List<TreeOrgNode> getOrgCascader() {
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseOrganizationInfo::getStatus, PurchaseOrganizationStatus.NORMAL.getValue());
        List<PurchaseOrganizationInfo> orgList = this.list(queryWrapper);
        List<TreeOrgNode> orgTreeList = new ArrayList<>();
        for (PurchaseOrganizationInfo org : orgList) {
            TreeOrgNode tree = new TreeOrgNode();
            tree.setKey(org.getId());
            tree.setTitle(org.getOrgName());
            tree.setValue(org.getOrgCode());
            tree.setOrgType(org.getOrgCategoryCode());
            orgTreeList.add(tree);
        }
        Map<String, List<TreeOrgNode>> orgMap = orgTreeList.stream()
                .filter(vo -> (StrUtil.isNotBlank(vo.getValue()) && StrUtil.isNotBlank(vo.getOrgType())))
                .collect(Collectors.groupingBy(TreeOrgNode::getOrgType));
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

    /**
     * 查询部门信息
     *
     * @param ids
     * @return
     */
    @Override
    public Map<String, String> listDeptOrganization(List<String> ids) {
        // An empty or null id list returns early, so no query with an empty IN list is built.
        if (CollUtil.isEmpty(ids)) {
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.select(
                PurchaseOrganizationInfo::getId,
                PurchaseOrganizationInfo::getOrgCode,
                PurchaseOrganizationInfo::getOrgName
        );
        queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .in(PurchaseOrganizationInfo::getId, ids);
        List<PurchaseOrganizationInfo> organizationInfoList = this.baseMapper.selectList(queryWrapper);
        // Maps id to code and name joined by an underscore, so D01 and Finance give "D01_Finance";
        // only the three columns this mapping reads are selected. On a repeated key the later row
        // wins.
        return organizationInfoList.stream().collect(Collectors.toMap(
                PurchaseOrganizationInfo::getId,
                x -> x.getOrgCode() + "_" + x.getOrgName(),
                (v1, v2) -> v2
        ));
    }

    /**
     * Clears keys by the prefix "sys:dict:" + tenant + ":" + table, for example
     * "sys:dict:100:purchase_organization_info" for tenant 100.
     */
    private void deleteRedis(String table){
        //先获取key，清理缓存
        StringBuffer redisKey = new StringBuffer(CATALOGUE);
        redisKey.append(TenantContext.getTenant()).append(COLON).append(table);
        redisUtil.deleteByPrex(redisKey.toString());
    }

    /**
     * Clears the tenant dictionary prefix, the tenant cache-dictionary prefix, the same table
     * prefix built from CATALOGUE4, and last the bare CATALOGUE4 prefix with no tenant or table
     * appended.
     */
    @Override
    public void deleteRedisCache() {
        //先获取key，清理缓存
        StringBuffer redisKey = new StringBuffer(CATALOGUE);
        redisKey.append(TenantContext.getTenant())
                .append(COLON).append("purchase_organization_info");
        redisUtil.deleteByPrex(redisKey.toString());
        //主数据缓存
        redisKey = new StringBuffer(CATALOGUE2);
        redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");
        redisUtil.deleteByPrex(redisKey.toString());
        //系统字典
        redisKey = new StringBuffer(CATALOGUE4);
        redisKey.append(TenantContext.getTenant()).append(COLON).append("purchase_organization_info");
        redisUtil.deleteByPrex(redisKey.toString());
        //系统字典
        redisKey = new StringBuffer(CATALOGUE4);
        redisUtil.deleteByPrex(redisKey.toString());
    }

    /**
     * Maps each dept orgCode to its id for the given account; when a code repeats, the later row
     * wins, and an account with no dept rows yields an empty map.
     */
    @Override
    public Map<String, String> getDeptOrganization(String elsAccount){
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, "dept");
        List<PurchaseOrganizationInfo> deptOrg = this.list(queryWrapper);
        return deptOrg.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getOrgCode, ParentEntity::getId, (v1,v2) -> v2));
    }

    /**
     * Queries the mapper with the given values and the current tenant. Each result is keyed by
     * category and code joined with a comma, such as "dept,D01", and mapped to its id; a repeated
     * key keeps the later row.
     */
    @Override
    public Map<String, String> mapIdsByOrgCodeAndOrgCategoryCode(List<String> all) {
        if (CollUtil.isEmpty(all)) {
            return Maps.newHashMap();
        }
        List<PurchaseOrganizationInfoDTO> list = this.baseMapper.listOrganizationInfoByTypeAndCode(all, TenantContext.getTenant());

        return list.stream()
                .collect(Collectors.toMap(x -> x.getOrgCategoryCode() + "," + x.getOrgCode(), ParentEntityDTO::getId, (v1, v2) -> v2));
    }

    /**
     * Maps orgCode to id across all categories of the current tenant; when the same code appears
     * in two categories, the later row wins.
     */
    @Override
    public Map<String, String> mapIdsByOrgCode(List<String> orgCodeList) {
        if (CollUtil.isEmpty(orgCodeList)) {
            return Maps.newHashMap();
        }
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.select(
                PurchaseOrganizationInfo::getId,
                PurchaseOrganizationInfo::getOrgCode,
                PurchaseOrganizationInfo::getOrgName,
                PurchaseOrganizationInfo::getOrgCategoryCode
        );
        queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .in(PurchaseOrganizationInfo::getOrgCode, orgCodeList);
        List<PurchaseOrganizationInfo> organizationInfoList = this.baseMapper.selectList(queryWrapper);
        return organizationInfoList.stream().collect(Collectors.toMap(
                PurchaseOrganizationInfo::getOrgCode,
                ParentEntity::getId,
                (v1, v2) -> v2
        ));
    }

    /**
     * Counts rows of the given account whose orgCode is in the list; an empty or null list returns
     * 0 without a query.
     */
    @Override
    public long countOrgCode(List<String> codes,String elsAccount) {
        if (CollUtil.isEmpty(codes)) {
            return 0;
        }
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseOrganizationInfo::getOrgCode, codes)
                .eq(PurchaseOrganizationInfo::getElsAccount,elsAccount);
        return this.baseMapper.selectCount(queryWrapper);
    }

    /*
     * @Description 判断orgCode是否含有公司
     * @param orgCode
     * @return boolean
     */
    @Override
    public boolean checkOrgCode(String orgCode) {
        // The comma-separated values are matched against row ids. The result is true when any
        // matching row of the current tenant has the category "companyCode".
        List<String> orgCodeList = Arrays.asList(orgCode.split(","));
        LambdaQueryWrapper<PurchaseOrganizationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .in(PurchaseOrganizationInfo::getId, orgCodeList);
        List<PurchaseOrganizationInfo> organizationInfoList = this.baseMapper.selectList(queryWrapper);
        return organizationInfoList.stream().anyMatch(a -> "companyCode".equals(a.getOrgCategoryCode()));
    }

    /**
     * Asks the interface helper to run the "getDeptData" interface for the current tenant with an
     * empty JSON body; nothing is returned or stored here. The two triggers below work the same
     * way with their own interface names.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getDeptData", new JSONObject());
    }

    @Override
    public void getCompanyAndDomainByIFS() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getCompanyAndDomainByIFS", new JSONObject());
    }

    @Override
    public void srmSynPurchaseOrgJob() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "srmSynPurchaseOrg", new JSONObject());
    }

    /**
     * @param ids 头数据id
     */
    @Override
    public void pushDataToErp(String ids) {
        // Rows whose returnState is "1" are skipped, and each remaining row is pushed by its own
        // call, so a failure part way through leaves earlier pushes sent. Example: for ids "1,2,3"
        // where row 2 has returnState "1", rows 1 and 3 are pushed.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseOrganizationInfo> purchaseOrganizationInfoList = (List<PurchaseOrganizationInfo>) this.listByIds(idList)
                .stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseOrganizationInfo organizationInfo : purchaseOrganizationInfoList) {
            pushDataToErp(organizationInfo);
        }
    }

    /**
     * Sends the entity itself as the body of the "pushOrgData" interface for the current tenant.
     */
    private void pushDataToErp(PurchaseOrganizationInfo organizationInfo) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushOrgData", organizationInfo);
    }

    /**
     * Key for one organization: "srm:mainData:org:" followed by account, category and code joined
     * by colons. savePurchaseOrganizationInfo evicts the same key that selectByElsAccountAndCode
     * fills.
     */
    private String getRedisKey(String elsAccount, String orgCategoryCode, String orgCode) {
        StringBuilder builder = new StringBuilder("srm:mainData:org:");
        builder.append(elsAccount)
                .append(COLON).append(orgCategoryCode)
                .append(COLON).append(orgCode);
        return builder.toString();
    }

    /**
     * Read-through cache: a hit returns the cached entity. A miss queries the mapper, stores the
     * result under the same key and then returns it.
     */
    @Override
    public PurchaseOrganizationInfo selectByElsAccountAndCode(String elsAccount, String orgCategoryCode, String orgCode) {
        String key = getRedisKey(elsAccount, orgCategoryCode, orgCode);
        PurchaseOrganizationInfo info = (PurchaseOrganizationInfo) redisUtil.get(key);
        if (info != null) {
            return info;
        }else {
            info = purchaseOrganizationInfoMapper.selectByElsAccountAndCode(elsAccount, orgCategoryCode, orgCode);
            redisUtil.set(key, info);
        }
        return info;
    }

    /**
     * Read-through list cache keyed through RedisKeyUtil; a cached empty list counts as a miss and
     * is reloaded. Three conditions must all hold for filtering: the tenant has organization data
     * permission on, a user is logged in, and the admin flag is "0". The rows are then cut down to
     * the codes that user's sub-account holds within this category.
     */
    @Override
    public List<PurchaseOrganizationInfo> getCurrentAccountOrgList(String elsAccount, String orgCategoryCode) {
        String redisKey = RedisKeyUtil.getOrgInfoListRedisKey(elsAccount, orgCategoryCode);
        List<PurchaseOrganizationInfo> infoList = (List<PurchaseOrganizationInfo>) redisUtil.get(redisKey);
        if (infoList != null && CollectionUtil.isNotEmpty(infoList)) {
            return infoList;
        }else {
            infoList = this.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount)
                    .eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode));
            if (TenantParamUtil.isOrgOpenDatePermission(elsAccount) && SysUtil.getLoginUser() != null && "0".equals(AdminFlagUtil.getAdminFlag())){
                List<SubAccountOrgDTO> accountOrgList = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class).getSubAccountOrgList(SysUtil.getCurrentId());
                // Example: assignments dept/D1, dept/D2 and factory/F1 with category dept leave
                // the codes D1 and D2, so only rows with those codes remain.
                List<String> orgCodeList = accountOrgList.stream().filter(org -> orgCategoryCode.equals(org.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).toList();
                infoList = infoList.stream().filter(org -> orgCodeList.contains(org.getOrgCode())).toList();
            }
            redisUtil.set(redisKey, infoList);
        }
        return infoList;
    }

    /**
     * Joins keyType, account, a colon and category. With REDIS_KEY1, account 100 and category dept
     * it gives "srm:mainData:orgList:100:dept", the key updatePurchaseOrganizationInfo evicts.
     */
    private String getRedisKey1(String keyType, String elsAccount, String orgCategoryCode) {
        StringBuilder builder = new StringBuilder(keyType);
        builder.append(elsAccount)
                .append(COLON).append(orgCategoryCode);
        return builder.toString();
    }

    /**
     * Unlike getCurrentAccountOrgList, any non-null cached value, including an empty list, is
     * returned as a hit, and no permission filter is applied.
     */
    @Override
    public List<PurchaseOrganizationInfo> listByCategoryCode(String elsAccount, String orgCategoryCode) {
        String redisKey = getRedisKey1(REDIS_KEY1, elsAccount, orgCategoryCode);
        List<PurchaseOrganizationInfo> infoList = (List<PurchaseOrganizationInfo>) redisUtil.get(redisKey);
        if (infoList != null) {
            return infoList;
        }else {
            List<PurchaseOrganizationInfo> list =
                    this.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>().eq(PurchaseOrganizationInfo::getElsAccount, elsAccount).eq(PurchaseOrganizationInfo::getOrgCategoryCode, orgCategoryCode));
            redisUtil.set(redisKey, list);
            return list;
        }
    }

    /**
     * Finds a sub-account's organization and returns it with its chain of executive ancestors and
     * all its executive descendants. The code comes from the account's orgCode. When that is blank
     * and the sub-account is the logged-in user's own, the user's companyCode is used instead. No
     * code, or no row with that code, returns an empty VO; otherwise rows are loaded once for the
     * account and walked in memory.
     */
    @Override
    public OrgDataInfoVo getOrgInfoList(String elsAccount, String subAccount) {
        OrgDataInfoVo orgDataInfoVo = new OrgDataInfoVo();
        ElsSubAccountDTO account = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(elsAccount, subAccount);
        String orgCode = account == null ? null : account.getOrgCode();
        if (StrUtil.isBlank(orgCode) && SysUtil.getLoginUser() != null && subAccount != null
                && subAccount.equals(SysUtil.getLoginUser().getSubAccount())) {
            orgCode = SysUtil.getLoginUser().getCompanyCode();
        }
        if (StrUtil.isBlank(orgCode)) {
            return orgDataInfoVo;
        }
        List<PurchaseOrganizationInfo> orgList = this.list(new LambdaQueryWrapper<PurchaseOrganizationInfo>()
                .eq(PurchaseOrganizationInfo::getElsAccount, elsAccount));
        String code = orgCode;
        // The current row is found by orgCode, with the first match winning, while the parent
        // links below compare ids.
        PurchaseOrganizationInfo current = orgList.stream().filter(org -> code.equals(org.getOrgCode())).findFirst().orElse(null);
        if (current == null) {
            return orgDataInfoVo;
        }
        orgDataInfoVo.setCurrentInfos(current);
        // Keyed by id, keeping the first row on a repeat, so each superExecutiveId lookup is a
        // single map read.
        Map<String, PurchaseOrganizationInfo> byId = orgList.stream().collect(Collectors.toMap(PurchaseOrganizationInfo::getId, Function.identity(), (a, b) -> a));
        // 上级：沿上级行政组织逐级向上，遇到环即止
        List<String> seen = new ArrayList<>();
        seen.add(current.getId());
        // Walks upward, nearest first: with C under B under A and C current, the result is [B, A].
        // The seen list stops the walk when a parent repeats, so with A under B, B under A and A
        // current, it ends after B.
        PurchaseOrganizationInfo parent = byId.get(current.getSuperExecutiveId());
        while (parent != null && !seen.contains(parent.getId())) {
            orgDataInfoVo.getParentInfoList().add(parent);
            seen.add(parent.getId());
            parent = byId.get(parent.getSuperExecutiveId());
        }
        // 下级：以所属组织为根逐层向下
        List<String> level = new ArrayList<>();
        level.add(current.getId());
        List<String> visited = new ArrayList<>(level);
        // Breadth-first walk: each round scans all rows for unvisited ones whose parent is in the
        // current level, so children come out level by level. Example: with A current, B and C
        // under A and D under B, the order is B, C, then D.
        while (!level.isEmpty()) {
            List<String> next = new ArrayList<>();
            for (PurchaseOrganizationInfo org : orgList) {
                if (org.getSuperExecutiveId() != null && level.contains(org.getSuperExecutiveId()) && !visited.contains(org.getId())) {
                    orgDataInfoVo.getChildInfoList().add(org);
                    visited.add(org.getId());
                    next.add(org.getId());
                }
            }
            level = next;
        }
        return orgDataInfoVo;
    }
}
