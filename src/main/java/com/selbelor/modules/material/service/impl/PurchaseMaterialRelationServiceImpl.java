/*
 * Saves, updates, deletes and looks up purchase material relations through the inherited mapper,
 * and exchanges them with an ERP through InterfaceUtil under the current tenant's account. Both
 * lookups keep only rows whose is_blocked column is "0". Pushing takes a comma-separated id list,
 * drops rows whose return state is "1", and sends each remaining row through the private overload.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.mapper.PurchaseMaterialRelationMapper;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialRelationServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialRelationMapper, PurchaseMaterialRelation, PurchaseMaterialRelation> implements PurchaseMaterialRelationService {

    @Override
    public void savePurchaseMaterialRelation(PurchaseMaterialRelation purchaseMaterialRelation) {
        baseMapper.insert(purchaseMaterialRelation);
    }

    @Override
    public void updatePurchaseMaterialRelation(PurchaseMaterialRelation purchaseMaterialRelation) {
        int count = baseMapper.updateById(purchaseMaterialRelation);
        // A zero count means no row matched the entity's id, so the update is rejected with a
        // translated message rather than passing silently.
        if(count == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delPurchaseMaterialRelation(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseMaterialRelation(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public PurchaseMaterialRelation findByMaterialAndAccount(String materialNumber, String toElsAccount) {
        List<PurchaseMaterialRelation> purchaseMaterialRelations = baseMapper.selectList(new QueryWrapper<PurchaseMaterialRelation>().eq("material_number", materialNumber).eq("to_els_account", toElsAccount).eq("is_blocked", "0"));
        if (CollectionUtil.isNotEmpty(purchaseMaterialRelations)) {
            // When several unblocked rows match, only the first returned by the query is used;
            // null means none matched.
            return purchaseMaterialRelations.get(0);
        }
        return null;
    }

    @Override
    public Map<String, PurchaseMaterialRelation> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        Map<String, PurchaseMaterialRelation> relationMap = new HashMap<>();
        // A null or empty list on either side skips the query and yields an empty map.
        if (CollectionUtil.isNotEmpty(materialNumberList) && CollectionUtil.isNotEmpty(toElsAccountList)) {
            List<PurchaseMaterialRelation> materialRelationList = baseMapper.selectList(new QueryWrapper<PurchaseMaterialRelation>().in("to_els_account", toElsAccountList).in("material_number", materialNumberList).eq("is_blocked", "0"));
            for (PurchaseMaterialRelation relation : materialRelationList) {
                // The key is the material number joined directly to the account, e.g. "M1" and
                // "2000" give "M12000"; a later row with the same key replaces an earlier one.
                relationMap.put(relation.getMaterialNumber() + relation.getToElsAccount(), relation);
            }
        }
        return relationMap;
    }

    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        // The request body is an empty JSON object and the call's result is not used here.
        InterfaceUtil.callInterface(elsAccount, "getPurchaseMaterialRelation", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // Ids are split on commas without trimming, so "a, b" yields "a" and " b".
        List<String> idList = Arrays.asList(ids.split(","));
        // Ids with no stored row simply produce nothing to push.
        List<PurchaseMaterialRelation> materialRelationList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseMaterialRelation head: materialRelationList) {
            pushDataToErp(head);
        }
    }

    private void pushDataToErp(PurchaseMaterialRelation head) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushPurchaseMaterialRelation", head);
    }
}
