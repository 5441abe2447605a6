/*
 * Maintains material category codes, where each row has a category code, an optional parent code
 * (upCateCode) and a status. The class creates, edits, freezes, thaws, cancels and deletes these
 * rows, builds them into a tree, and syncs them with ERP interfaces. Saving and editing both
 * reject a code that another row already holds. Editing also repoints children that referred to
 * the old code and clears the tenant's dictionary cache prefix. Freezing publishes a delete event
 * on the message queue carrying the row as read before the update. Batch imports match rows by
 * source id within the current tenant, while ERP pushes match by category code.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/****
 *  物料分类编码
 */
@Service
public class PurchaseMaterialCodeServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialCodeMapper, PurchaseMaterialCode, PurchaseMaterialCode> implements PurchaseMaterialCodeService {

    @Autowired
    private PurchaseMaterialCodeMapper purchaseMaterialCodeMapper;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix of the cache keys built in deleteRedis; together with COLON the key reads
     * sys:dict:<tenant>:<table>.
     */
    private static final String CATALOGUE = "sys:dict:";
    private static final String COLON = ":";

    /**
     * Inserts a new category only when no row already holds its cateCode. A null parent code is
     * stored as an empty string, which makes the row a root in getMaterialCodeTree. Otherwise the
     * parent's name is copied into upCateName; a parent code that matches no row is kept as given,
     * with upCateName left as sent. New rows always start with the NORMAL status.
     */
    @Override
    public void savePurchaseMaterialCode(PurchaseMaterialCode purchaseMaterialCode){
        LambdaQueryWrapper<PurchaseMaterialCode> queryWrapper = Wrappers.lambdaQuery();
        // Only the id is selected because only the existence of a row with this code matters.
        queryWrapper.select(PurchaseMaterialCode::getId);
        queryWrapper.eq(PurchaseMaterialCode::getCateCode, purchaseMaterialCode.getCateCode());
        List<PurchaseMaterialCode> code = baseMapper.selectList(queryWrapper);
        if (CollectionUtils.isEmpty(code) || code.size() < 1) {
            if (null == purchaseMaterialCode.getUpCateCode()){
                purchaseMaterialCode.setUpCateCode("");
            }else {
                // getOne with false returns the first match instead of throwing when several rows
                // share the parent code.
                PurchaseMaterialCode upCode = this.getOne(Wrappers.<PurchaseMaterialCode>lambdaQuery().eq(PurchaseMaterialCode::getCateCode, purchaseMaterialCode.getUpCateCode()),false);
                if(ObjectUtil.isNotEmpty(upCode)){
                    purchaseMaterialCode.setUpCateName(upCode.getCateName());
                }
            }
            purchaseMaterialCode.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
            baseMapper.insert(purchaseMaterialCode);
        }else {
            // 存在相同的物料分类编码
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的物料分类编码：" + purchaseMaterialCode.getCateCode(), new String[]{purchaseMaterialCode.getCateCode()}));
        }

    }

    /**
    *  编辑
    */
    @Override
    public void updatePurchaseMaterialCode(PurchaseMaterialCode purchaseMaterialCode) {
        // The row is read before the update so that its old cateCode is still known when children
        // are repointed further down.
        PurchaseMaterialCode oldCode =  baseMapper.selectById(purchaseMaterialCode.getId());
        LambdaQueryWrapper<PurchaseMaterialCode> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.select(PurchaseMaterialCode::getId);
        // Excluding the row's own id lets it keep its current code; any other row with the same
        // code counts as a duplicate.
        queryWrapper.eq(PurchaseMaterialCode::getCateCode, purchaseMaterialCode.getCateCode())
                    .ne(PurchaseMaterialCode::getId,purchaseMaterialCode.getId());
        List<PurchaseMaterialCode> code = baseMapper.selectList(queryWrapper);
        if (CollUtil.isNotEmpty(code)) {
            // 存在相同的物料分类编码
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_cb8a8ba", "存在相同的物料分类编码：" + purchaseMaterialCode.getCateCode(), new String[]{purchaseMaterialCode.getCateCode()}));
        }

        // The parent's name is copied only when a row with the given parent code exists; otherwise
        // upCateName stays as sent.
        PurchaseMaterialCode upCode = this.getOne(Wrappers.<PurchaseMaterialCode>lambdaQuery().eq(PurchaseMaterialCode::getCateCode, purchaseMaterialCode.getUpCateCode()),false);
        if(ObjectUtil.isNotEmpty(upCode)){
            purchaseMaterialCode.setUpCateName(upCode.getCateName());
        }
        // A null parent becomes an empty string, which also keeps the equals call below from
        // failing on null.
        if (null == purchaseMaterialCode.getUpCateCode()){
            purchaseMaterialCode.setUpCateCode("");
        }
        // A row naming its own code as parent is rejected, since it would point to itself in the
        // tree.
        if (purchaseMaterialCode.getUpCateCode().equals(purchaseMaterialCode.getCateCode())){
            throw new ELSBootException(I18nUtil.translate("i18n_field_xOiFJtkLXtSLzA_94841197", "不能选择自己作为上级物料分类"));
        }

        // Fields left null on the incoming object are skipped by updateById, so they keep their
        // stored values; zero affected rows is reported as stale data.
        int count = baseMapper.updateById(purchaseMaterialCode);
        if(count == 0){
            //当前数据已失效，请重新刷新后提交更改！
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        // Renaming a code cascades one level: rows whose upCateCode equals the old code get the
        // new one. For example, renaming A01 to A02 moves every direct child of A01 under A02.
        // Only upCateCode is set there; the children's upCateName is not touched.
        if(!oldCode.getCateCode().equals(purchaseMaterialCode.getCateCode())){
            LambdaUpdateWrapper<PurchaseMaterialCode> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.eq(PurchaseMaterialCode::getUpCateCode, oldCode.getCateCode());
            updateWrapper.set(PurchaseMaterialCode::getUpCateCode, purchaseMaterialCode.getCateCode());
            baseMapper.update(new PurchaseMaterialCode(), updateWrapper);
        }

        // The tenant's cached dictionary entries for this table are cleared only after a
        // successful edit.
        deleteRedis("purchase_material_code");

    }

    /**
     * Builds the prefix sys:dict:<tenant>:purchase_material_code (for this table) from the current
     * tenant and hands it to redisUtil.deleteByPrex.
     */
    private void deleteRedis(String table) {
        StringBuffer redisKey = new StringBuffer(CATALOGUE);
        redisKey.append(TenantContext.getTenant()).append(COLON).append(table);
        redisUtil.deleteByPrex(redisKey.toString());
    }

    /**
     * 冻结物料分类编码
     *
     * @param id
     */
    @Override
    public void frozenPurchaseMaterialCode(String id) {
        // Only id and status are set, so the update writes just the status column.
        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setId(id);
        materialCode.setCateStatus(MaterialCateStatusEnum.FROZEN.getValue());

        // Read before the update, so the event below carries the row's previous status; when no
        // row is found, no event is sent.
        PurchaseMaterialCode purchaseMaterialCode =  purchaseMaterialCodeMapper.selectById(id);

        int count = purchaseMaterialCodeMapper.updateById(materialCode);
        if(count == 0){
            //当前数据已失效，请重新刷新后提交更改！
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }else {
            // The event goes out only after the update changed a row and the earlier read found
            // one.
            if (!ObjectUtils.isEmpty(purchaseMaterialCode)) {
                List<PurchaseMaterialCode> list = new ArrayList<>();
                list.add(purchaseMaterialCode);
                List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOS = SysUtil.copyProperties(list, PurchaseMaterialCodeDTO.class);
                // Announces the frozen category to other services as a delete of MaterialCode,
                // with the row converted to PurchaseMaterialCodeDTO.
                MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "MaterialCode", "delete", "deleteMaterialCodeDataToMall",purchaseMaterialCodeDTOS);
            }
        }
    }

    /**
     * 解冻物料分类编码
     *
     * @param id
     */
    @Override
    public void thawPurchaseMaterialCode(String id) {
        // Same partial update as freezing, back to NORMAL, but no event is sent.
        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setId(id);
        materialCode.setCateStatus(MaterialCateStatusEnum.NORMAL.getValue());
        int count = purchaseMaterialCodeMapper.updateById(materialCode);
        if(count == 0){
            //当前数据已失效，请重新刷新后提交更改！
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 作废物料分类编码
     * @param id
     */
    @Override
    public void cancelPurchaseMaterialCode(String id) {
        // Sets status CANCEL by the same id-and-status partial update; zero affected rows raises
        // the stale-data error.
        PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
        materialCode.setId(id);
        materialCode.setCateStatus(MaterialCateStatusEnum.CANCEL.getValue());
        int count = purchaseMaterialCodeMapper.updateById(materialCode);
        if(count == 0){
            //当前数据已失效，请重新刷新后提交更改！
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * 删除物料分类编码
     * @param id
     */
    @Override
    public void delPurchaseMaterialCode(String id) {
        // Deletes by id alone; rows that point to this code through upCateCode are left as they
        // are.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除物料分类编码
     * @param idList
     */
    @Override
    public void delBatchPurchaseMaterialCode(List<String> idList) {
        // Deletes all given ids in one call, with no check on children either.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 获取物料分类编码树
     * @param queryWrapper
     * @return java.util.List<com.selbelor.modules.material.vo.TreeMaterialCodeNode>
     */
    @Override
    public List<TreeMaterialCodeNode> getMaterialCodeTree(QueryWrapper<PurchaseMaterialCode> queryWrapper) {
        // Both conditions are added to the caller's wrapper, which is changed in place, limiting
        // the result to the current tenant and statuses 1 and 2.
        queryWrapper.lambda().eq(PurchaseMaterialCode::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().in(PurchaseMaterialCode::getCateStatus, Lists.newArrayList("1", "2"));

        // The custom mapper query returns the rows already shaped as tree nodes, still flat.
        List<TreeMaterialCodeNode> list = getBaseMapper().selectByElsAccount(queryWrapper);

        // title becomes code_codeName, key becomes cateCode (the value children are grouped
        // under), and value becomes cateLevelCode.
        for (TreeMaterialCodeNode  node : list){
            node.setTitle(node.getCode()+"_"+node.getCodeName());
            node.setKey(node.getCateCode());
            node.setValue(node.getCateLevelCode());
        }

        // Roots are nodes with a blank parent code, which covers the empty string stored by save
        // and update.
        List<TreeMaterialCodeNode> rootNodeList = list.stream().filter(o1 ->
                StrUtil.isBlank(o1.getUpCateCode()))
                .collect(Collectors.toList());
        // With no root at all, the nodes are returned flat, without children attached.
        if (rootNodeList.isEmpty()) {
            return list;
        }
        // Non-root nodes are grouped by parent code so each node's children can be looked up by
        // its key.
        Map<String, List<TreeMaterialCodeNode>> groupMap = list.parallelStream().filter(node -> StrUtil.isNotBlank(node.getUpCateCode())).collect(Collectors.groupingBy(TreeMaterialCodeNode::getUpCateCode));
        for (TreeMaterialCodeNode treeNode : rootNodeList) {
            forEach(groupMap, treeNode);
        }
        // Only roots are returned, so a node whose parent code matches no loaded node is left out.
        // Example: R (no parent), C1 (parent R) and C2 (parent C1) give [R], with R holding C1 and
        // C1 holding C2.
        return rootNodeList;
    }

    /**
     * 根据分类编码列表获取物料分类
     * @param parentCodeList
     * @param elsAccount
     * @return java.util.List<com.selbelor.modules.material.entity.PurchaseMaterialCode>
     */
    @Override
    public List<PurchaseMaterialCode> listByCodeList(List<String> parentCodeList, String elsAccount) {
        // An empty or null code list returns a new empty list without querying.
        if(CollUtil.isEmpty(parentCodeList)){
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchaseMaterialCode> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseMaterialCode::getElsAccount, elsAccount);
        wrapper.in(PurchaseMaterialCode::getCateCode,parentCodeList);
        return baseMapper.selectList(wrapper);
    }

    /**
     * Attaches to treeNode the group stored under its key and recurses into each child,
     * depth-first. A node with no group is a leaf and keeps hasChildren as it was.
     */
    private void forEach(Map<String, List<TreeMaterialCodeNode>> collect, TreeMaterialCodeNode treeNode) {

        List<TreeMaterialCodeNode> treeNodelist = collect.get(treeNode.getKey());
        if (collect.get(treeNode.getKey()) == null) {
            return;
        } else {
            treeNode.setChildren(treeNodelist);
            treeNode.setHasChildren(true);
            treeNode.getChildren().forEach(t -> forEach(collect, t));
        }
    }


    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount,"getMaterialClass",new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is comma-separated, so "a,b" gives [a, b]. Rows whose returnState is "1" are
        // skipped, while null or any other value is pushed, with one interface call per row.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseMaterialCode> materialCodeList = this.listByIds(idList).stream().
                filter(head -> !"1".equals(head.getReturnState())).
                collect(Collectors.toList());
        for (PurchaseMaterialCode head : materialCodeList) {
            this.pushDataToErp(head);
        }

    }

    private void pushDataToErp(PurchaseMaterialCode head) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount,"pushMaterialCodeToERP",head);
    }

    @Override
    public List<PurchaseMaterialCode> listByElsAccount(String elsAccount) {
        // Only status "1" rows of the given account are returned.
        LambdaQueryWrapper<PurchaseMaterialCode> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PurchaseMaterialCode::getElsAccount, elsAccount)
                .eq(PurchaseMaterialCode::getCateStatus, "1");
        return baseMapper.selectList(wrapper);
    }

    /**
     * 根据接收到的物料分类编码信息列表，查询出所有关联的物料分类信息
     * @param codes
     * @param elsAccount
     * @return
     */
    @Override
    public List<PurchaseMaterialCode> listMaterialCodeBySale(List<String> codes,String elsAccount) {
        return baseMapper.listMaterialCodeBySale(codes,elsAccount);
    }

    /**
     * Upserts by sourceId: a row whose sourceId is already stored (not deleted, current tenant)
     * takes that row's id and is updated, and other rows are inserted. Both lists are written in
     * batches of 200.
     */
    @Override
    public void batchSaveMain(List<PurchaseMaterialCode> purchaseMaterialHeadVOList, List<String> saveColumn, Integer saveLeven, String sourceType) {
        String elsAccount = TenantContext.getTenant();

        Map<String, PurchaseMaterialCode> dbMap = this.getPurchaseMaterialCode(elsAccount, purchaseMaterialHeadVOList);
        // allMap holds the stored rows plus each new sourceId seen so far, so a repeated new
        // sourceId is recognised and skipped.
        Map<String, PurchaseMaterialCode> allMap = new HashMap<>(dbMap);

        List<PurchaseMaterialCode> insertList = new ArrayList<>();
        List<PurchaseMaterialCode> updateList = new ArrayList<>();
        for (PurchaseMaterialCode materialCode : purchaseMaterialHeadVOList) {
            // A new source id repeated in the batch is inserted once.
            if (!dbMap.containsKey(materialCode.getSourceId()) && allMap.containsKey(materialCode.getSourceId())) {
                continue;
            }
            allMap.put(materialCode.getSourceId(), materialCode);
            // A sourceId that is already stored and repeated in the batch goes into updateList
            // each time with the same id, so the last one is written last. Example: batch [X, X,
            // Y] with only Y stored inserts X once and updates Y.
            if (dbMap.containsKey(materialCode.getSourceId())) {
                PurchaseMaterialCode purchaseMaterialCode = dbMap.get(materialCode.getSourceId());
                materialCode.setId(purchaseMaterialCode.getId());
                updateList.add(materialCode);
            } else {
                insertList.add(materialCode);
            }
        }
        // 批量保存头
        if (!CollUtil.isEmpty(insertList)) {
            this.saveBatch(insertList, 200);
        }
        if (!CollUtil.isEmpty(updateList)) {
            this.updateBatchById(updateList, 200);
        }
    }

    /**
     * Loads the tenant's non-deleted rows whose sourceId appears in the batch, keyed by sourceId.
     * If two stored rows share a sourceId, Collectors.toMap throws IllegalStateException.
     */
    private Map<String, PurchaseMaterialCode> getPurchaseMaterialCode(String elsAccount, List<PurchaseMaterialCode> resultData) {
        List<String> sourceIds = resultData.stream().map(PurchaseMaterialCode::getSourceId).collect(Collectors.toList());
        List<PurchaseMaterialCode> dbList = this.list(new LambdaQueryWrapper<PurchaseMaterialCode>()
                .in(PurchaseMaterialCode::getSourceId, sourceIds)
                .eq(PurchaseMaterialCode::getElsAccount, elsAccount)
                .eq(PurchaseMaterialCode::getDeleted, 0));
        if (CollectionUtil.isEmpty(dbList)) {
            return new HashMap<>();
        }
        return dbList.stream().collect(Collectors.toMap(PurchaseMaterialCode::getSourceId, Function.identity()));
    }

    @Override
    public PurchaseMaterialCode selectByHeadId(String headId) {
        // A blank id returns null without querying.
        if (StrUtil.isBlank(headId)) {
            return null;
        }
        return baseMapper.selectById(headId);
    }

    /**
     * Rows that have a parent code but no parent name get the name of the category with that code
     * in their own tenant; the list is changed in place.
     */
    @Override
    public void handleCateName(List<PurchaseMaterialCode> list) {
        if (CollUtil.isEmpty(list)) {
            return;
        }
        List<String> parentCodes = list.stream().filter(code -> StrUtil.isNotBlank(code.getUpCateCode()) && StrUtil.isBlank(code.getUpCateName()))
                .map(PurchaseMaterialCode::getUpCateCode).distinct().collect(Collectors.toList());
        if (parentCodes.isEmpty()) {
            return;
        }
        Map<String, String> names = new HashMap<>();
        // The parent query has no tenant condition; keying by tenant_code keeps each row to
        // parents of its own tenant, and putIfAbsent keeps the first parent found per key.
        for (PurchaseMaterialCode parent : list(Wrappers.<PurchaseMaterialCode>lambdaQuery().in(PurchaseMaterialCode::getCateCode, parentCodes))) {
            names.putIfAbsent(parent.getElsAccount() + "_" + parent.getCateCode(), parent.getCateName());
        }
        for (PurchaseMaterialCode code : list) {
            if (StrUtil.isNotBlank(code.getUpCateCode()) && StrUtil.isBlank(code.getUpCateName())) {
                // Example: a row of tenant T with parent P reads key T_P; if no parent was found,
                // upCateName is set to null.
                code.setUpCateName(names.get(code.getElsAccount() + "_" + code.getUpCateCode()));
            }
        }
    }

    /**
     * Each category is matched by its code in the current tenant: a match is updated with the
     * fields sent, otherwise the category is added (status 1 when none is sent). Both carry source
     * system ERP.
     */
    @Override
    public JSONObject addMaterialCateByERP(JSONObject param) {
        // A payload with a data key is read as an array of categories; any other payload is
        // treated as a single category.
        JSONArray data = param.containsKey("data") ? param.getJSONArray("data") : new JSONArray().fluentAdd(param);
        int added = 0;
        int updated = 0;
        for (int i = 0; i < data.size(); i++) {
            PurchaseMaterialCode cate = data.getJSONObject(i).toJavaObject(PurchaseMaterialCode.class);
            // A blank cateCode stops the loop with an exception.
            if (StrUtil.isBlank(cate.getCateCode())) {
                throw new ELSBootException("cateCode is required");
            }
            // Matched by cateCode through getOne with false, so several matches take the first
            // instead of failing.
            PurchaseMaterialCode db = getOne(Wrappers.<PurchaseMaterialCode>lambdaQuery().eq(PurchaseMaterialCode::getCateCode, cate.getCateCode()), false);
            cate.setSourceSystem("ERP");
            if (db == null) {
                // Any id sent is dropped so the insert gets a fresh one, and a blank status
                // defaults to 1.
                cate.setId(null);
                cate.setCateStatus(StrUtil.blankToDefault(cate.getCateStatus(), "1"));
                this.save(cate);
                added++;
            } else {
                // The stored id is used, and fields the payload leaves null keep their stored
                // values.
                cate.setId(db.getId());
                this.updateById(cate);
                updated++;
            }
        }
        // Returns the counts; for example, three categories of which one already existed give
        // added 2 and updated 1.
        JSONObject result = new JSONObject();
        result.put("added", added);
        result.put("updated", updated);
        return result;
    }
}
