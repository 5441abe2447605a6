/*
 * Manages material category codes for the current tenant: creating and editing them with a check
 * that the category code is unique, switching their status, deleting them, building a parent–child
 * tree, and exchanging them with an ERP through named interface calls. A category points to its
 * parent by storing the parent's category code in upCateCode. For that reason, renaming a code in
 * updatePurchaseMaterialCode rewrites its children's upCateCode, and getMaterialCodeTree groups
 * rows by that field. Editing a category clears the tenant's cached dictionary keys in Redis, and
 * freezing one publishes a delete event carrying the row. batchSaveMain inserts or updates
 * imported records, matched on sourceId.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.enumerate.MaterialCateStatusEnum;
import com.selbelor.modules.material.mapper.PurchaseMaterialCodeMapper;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * @description: 物料分类编码
 */
@Service
public class PurchaseMaterialCodeServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialCodeMapper, PurchaseMaterialCode, PurchaseMaterialCode> implements PurchaseMaterialCodeService {

    /**
     * Mapper used by the freeze, thaw and cancel methods; the other methods go through the
     * inherited baseMapper.
     */
    @Autowired
    private PurchaseMaterialCodeMapper purchaseMaterialCodeMapper;

    /**
     * Used only by deleteRedis to drop cached dictionary entries after an edit.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Runs the tenant's named ERP interfaces, both for pulling category data in and for pushing
     * single records out.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Prefix of the cache keys that deleteRedis removes. It is followed by the tenant, COLON and a
     * table name, so tenant "T1" gives "sys:dict:T1:purchase_material_code".
     */
    private final static String CATALOGUE = "sys:dict:";
    private final static String COLON = ":";


    /**
     * Rejects the insert when any row already carries this category code, whatever its status. A
     * missing parent is stored as an empty string, the status is forced to NORMAL, and the
     * caller's entity is then inserted.
     */
    @Override
    public void savePurchaseMaterialCode(PurchaseMaterialCode purchaseMaterialCode) {
        //查询现阶段是否存在该物料分类编码
        LambdaQueryWrapper<PurchaseMaterialCode> queryWrapper = Wrappers.lambdaQuery();
        // Only ids are selected, since the query only needs to know whether a matching row exists.
        queryWrapper.select(BaseEntity::getId);
        queryWrapper.eq(PurchaseMaterialCode::getCateCode, purchaseMaterialCode.getCateCode());
        List<PurchaseMaterialCode> code = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(code) && code.size() >= 1) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba","存在相同的物料分类编码："+purchaseMaterialCode.getCateCode(), new String[]{purchaseMaterialCode.getCateCode()}));
        }
        // An empty parent code is what getMaterialCodeTree treats as a root, through isBlank.
        if (null == purchaseMaterialCode.getUpCateCode()) {
            purchaseMaterialCode.setUpCateCode("");
        }
        purchaseMaterialCode.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
        baseMapper.insert(purchaseMaterialCode);
    }

    /**
     * The stored row is loaded before anything is written because its old category code is needed
     * after the update to re-point the children.
     */
    @Override
    public void updatePurchaseMaterialCode(PurchaseMaterialCode purchaseMaterialCode) {
        //旧编码
        PurchaseMaterialCode oldCode = baseMapper.selectById(purchaseMaterialCode.getId());
        //查询现阶段是否存在相同的编码且不为当前数据
        LambdaQueryWrapper<PurchaseMaterialCode> queryWrapper = Wrappers.lambdaQuery();
        // Excluding the record's own id lets a category be saved again with its unchanged code
        // without counting as a duplicate.
        queryWrapper.select(BaseEntity::getId);
        queryWrapper.eq(PurchaseMaterialCode::getCateCode, purchaseMaterialCode.getCateCode())
                .ne(BaseEntity::getId, purchaseMaterialCode.getId());
        List<PurchaseMaterialCode> code = baseMapper.selectList(queryWrapper);
        if (CollUtil.isNotEmpty(code)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba","存在相同的物料分类编码："+purchaseMaterialCode.getCateCode(), new String[]{purchaseMaterialCode.getCateCode()}));
        }
        if (null == purchaseMaterialCode.getUpCateCode()) {
            purchaseMaterialCode.setUpCateCode("");
        }
        //上级分类编码不可以是当前分类编码
        if (purchaseMaterialCode.getUpCateCode().equals(purchaseMaterialCode.getCateCode())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_xOiFJtkLXtSLzA_94841197","不能选择自己作为上级物料分类"));
        }
        // A count of 0 means no row was updated for this id. This is reported as stale data that
        // the user should refresh, and the child re-pointing below is skipped.
        int count = baseMapper.updateById(purchaseMaterialCode);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }

        //旧数据，旧分类编码，修改其下所有上级编码为新分类编码
        if (!oldCode.getCateCode().equals(purchaseMaterialCode.getCateCode())) {
            // Only direct children are rewritten: renaming "A01" to "A02" moves rows whose parent
            // is "A01" over to "A02". Grandchildren still point at their own parents' codes, which
            // have not changed.
            LambdaUpdateWrapper<PurchaseMaterialCode> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.eq(PurchaseMaterialCode::getUpCateCode, oldCode.getCateCode());
            updateWrapper.set(PurchaseMaterialCode::getUpCateCode, purchaseMaterialCode.getCateCode());
            baseMapper.update(new PurchaseMaterialCode(), updateWrapper);
        }
        //清除物料分类redis
        deleteRedis("purchase_material_code");
    }

    /**
     * Builds the tenant-scoped key prefix from CATALOGUE, the current tenant, COLON and the table
     * name, then deletes every cached key under that prefix.
     */
    private void deleteRedis(String table) {
        StringBuffer redisKey = new StringBuffer(CATALOGUE);
        redisKey.append(TenantContext.getTenant()).append(COLON).append(table);
        redisUtil.deleteByPrex(redisKey.toString());
    }

    /**
     * 冻结分类编码
     */
    @Override
    public void frozenPurchaseMaterialCode(String id) {
        // The entity carries only an id and a status, so the update is aimed at the status column
        // of that one row.
        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setId(id);
        materialCode.setCateStatus(MaterialCateStatusEnum.FROZEN.getValue());
        // Read before the status change, so the event payload below shows the row as it was before
        // freezing.
        PurchaseMaterialCode purchaseMaterialCode = purchaseMaterialCodeMapper.selectById(id);
        int count = purchaseMaterialCodeMapper.updateById(materialCode);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
        // Copies the row into a one-element DTO list and publishes it as a "delete" operation for
        // the tenant, so freezing removes the category downstream. Thawing and cancelling send no
        // event.
        if (!ObjectUtils.isEmpty(purchaseMaterialCode)) {
            List<PurchaseMaterialCode> list = new ArrayList<>();
            list.add(purchaseMaterialCode);
            List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOS = SysUtil.copyProperties(list,PurchaseMaterialCodeDTO.class);
            MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "MaterialCode", "delete", "deleteMaterialCodeDataToMall", purchaseMaterialCodeDTOS);
        }
    }

    /**
     * Returns a category to NORMAL status. It fails with the stale-data message when no row has
     * this id.
     */
    @Override
    public void thawPurchaseMaterialCode(String id) {
        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setId(id);
        materialCode.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
        int count = purchaseMaterialCodeMapper.updateById(materialCode);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Sets the category to CANCEL status. It fails with the stale-data message when no row has
     * this id.
     */
    @Override
    public void cancelPurchaseMaterialCode(String id) {
        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setId(id);
        materialCode.setCateStatus(MaterialCateStatusEnum.CANCEL.getValue());
        int count = purchaseMaterialCodeMapper.updateById(materialCode);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Removes only this row; rows whose upCateCode names its code are left as they are.
     */
    @Override
    public void delPurchaseMaterialCode(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialCode(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Adds a tenant filter and a filter on status "1" or "2" to the caller's wrapper, which is
     * changed in place, then loads the nodes and links them by parent code. For example, rows A
     * (parent ""), B (parent A) and C (parent B) give the root list [A] and the groups {A:[B],
     * B:[C]}, so A holds B and B holds C. Nodes whose parent is not reachable from a root do not
     * appear in the result.
     */
    @Override
    public List<TreeMaterialCodeNode> getMaterialCodeTree(QueryWrapper<PurchaseMaterialCode> queryWrapper) {
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant()).in(PurchaseMaterialCode::getCateStatus, Lists.newArrayList("1", "2"));
        List<TreeMaterialCodeNode> list = getBaseMapper().selectByElsAccount(queryWrapper);
        for (TreeMaterialCodeNode node : list) {
            // key must hold the category code because forEach looks up a node's children by its
            // key.
            node.setKey(node.getCateCode());
            node.setValue(node.getCateLevelCode());
        }
        List<TreeMaterialCodeNode> rootNodeList = list.stream().filter(item -> StringUtils.isBlank(item.getUpCateCode())).collect(Collectors.toList());
        // With no blank-parent row there is nothing to root a tree at, so the flat list is
        // returned unlinked.
        if (rootNodeList.isEmpty()) {
            return list;
        }
        Map<String, List<TreeMaterialCodeNode>> groupMap = list.parallelStream().filter(node -> StringUtils.isNotBlank(node.getUpCateCode()))
                .collect(Collectors.groupingBy(TreeMaterialCodeNode::getUpCateCode));
        for (TreeMaterialCodeNode node : rootNodeList) {
            forEach(groupMap, node);
        }
        return rootNodeList;
    }

    /**
     * Returns an empty list without querying when no codes are given; otherwise it loads that
     * account's rows whose category code is in the list.
     */
    @Override
    public List<PurchaseMaterialCode> listByCodeList(List<String> parentCodeList, String elsAccount) {
        if (CollUtil.isEmpty(parentCodeList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchaseMaterialCode> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount).in(PurchaseMaterialCode::getCateCode, parentCodeList);
        return baseMapper.selectList(wrapper);
    }

    /**
     * Attaches each node's child group and recurses into the children, so a tree three levels deep
     * takes three nested calls. A node with no group keeps its children and hasChildren as loaded.
     * The child lists are the same list objects held in the group map.
     */
    private void forEach(Map<String, List<TreeMaterialCodeNode>> collect, TreeMaterialCodeNode treeNode) {
        List<TreeMaterialCodeNode> treeNodelist = collect.get(treeNode.getKey());
        if (collect.get(treeNode.getKey()) != null) {
            treeNode.setChildren(treeNodelist);
            treeNode.setHasChildren(true);
            treeNode.getChildren().forEach(t -> forEach(collect, t));
        }
    }

    /**
     * Runs the tenant's "getMaterialClass" interface with an empty JSON body; its return value is
     * not used here.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount,"getMaterialClass",new JSONObject());
    }

    /**
     * Splits the comma-separated ids, so "a,b" gives two ids. Ids that match no row are dropped by
     * listByIds, and rows whose returnState is "1" are skipped. The remaining rows are pushed one
     * call at a time.
     */
    @Override
    public void pushDataToErp(String ids) {
        List<String> idList =  Arrays.asList(ids.split(","));
        List<PurchaseMaterialCode> materialCodeList = this.listByIds(idList).stream().filter(item->!"1".equals(item.getReturnState())).collect(Collectors.toList());
        for (PurchaseMaterialCode head: materialCodeList){
            this.pushDataToErp(head);
        }
    }

    /**
     * Sends one whole entity as the payload of the tenant's "pushMaterialCodeToERP" interface.
     */
    private void pushDataToErp(PurchaseMaterialCode head) {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount,"pushMaterialCodeToERP",head);
    }

    /**
     * Returns only rows with status "1" for the given account.
     */
    @Override
    public List<PurchaseMaterialCode> listByElsAccount(String elsAccount) {
        LambdaQueryWrapper<PurchaseMaterialCode> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount).eq(PurchaseMaterialCode::getCateStatus, "1");
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<PurchaseMaterialCode> listMaterialCodeBySale(List<String> codes, String elsAccount) {
        return baseMapper.listMaterialCodeBySale(codes, elsAccount);
    }

    /**
     * Inserts or updates the incoming records, matched on sourceId against the tenant's rows that
     * are not deleted. A record whose sourceId already exists takes that row's id and goes to the
     * update list, and every repeat of it is updated in turn. A new sourceId is inserted only
     * once. For example, the batch [X, X, Y] with only Y stored inserts X once and updates Y. Both
     * writes go in chunks of 200.
     */
    @Override
    public void batchSaveMain(List<PurchaseMaterialCode> purchaseMaterialHeadVOList, List<String> saveColumn, Integer saveLeven, String sourceType) {
        String elsAccount = TenantContext.getTenant();
        Map<String, PurchaseMaterialCode> dbMap = getPurchaseMaterialCode(elsAccount, purchaseMaterialHeadVOList);
        Map<String, PurchaseMaterialCode> allMap = new HashMap<>(dbMap);
        List<PurchaseMaterialCode> insertList = new ArrayList<>();
        List<PurchaseMaterialCode> updateList = new ArrayList<>();
        for (PurchaseMaterialCode materialCode : purchaseMaterialHeadVOList) {
            // allMap records each source id seen so far, so a new source id repeated in the batch is inserted once.
            if (!dbMap.containsKey(materialCode.getSourceId()) && allMap.containsKey(materialCode.getSourceId())) {
                continue;
            }
            allMap.put(materialCode.getSourceId(), materialCode);
            if (dbMap.containsKey(materialCode.getSourceId())) {
                PurchaseMaterialCode purchaseMaterialCode = dbMap.get(materialCode.getSourceId());
                // Copying the stored id is what makes updateBatchById overwrite the existing row
                // instead of adding a new one.
                materialCode.setId(purchaseMaterialCode.getId());
                updateList.add(materialCode);
                continue;
            }
            insertList.add(materialCode);
        }
        if (!CollUtil.isEmpty(insertList)) {
            this.saveBatch(insertList, 200);
        }
        if (!CollUtil.isEmpty(updateList)) {
            this.updateBatchById(updateList, 200);
        }
    }

    /**
     * Maps sourceId to the stored row for the tenant's rows that are not deleted. If two stored
     * rows share a sourceId, toMap throws IllegalStateException because no merge function is
     * given.
     */
    private Map<String, PurchaseMaterialCode> getPurchaseMaterialCode(String elsAccount, List<PurchaseMaterialCode> resultData) {
        List<String> sourceIds = resultData.stream().map(PurchaseMaterialCode::getSourceId).collect(Collectors.toList());
        List<PurchaseMaterialCode> dbList = this.list(new LambdaQueryWrapper<PurchaseMaterialCode>().in(PurchaseMaterialCode::getSourceId, sourceIds)
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(BaseEntity::getDeleted, 0));
        if (CollectionUtil.isEmpty(dbList)) {
            return new HashMap<>();
        }
        return dbList.stream().collect(Collectors.toMap(PurchaseMaterialCode::getSourceId, Function.identity()));
    }

    @Override
    public int insertBatchSomeColumn(List<PurchaseMaterialCode> entityList) {
        return baseMapper.insertBatchSomeColumn(entityList);
    }
}
