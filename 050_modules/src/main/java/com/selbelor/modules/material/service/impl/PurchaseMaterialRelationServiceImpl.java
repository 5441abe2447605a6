/*
 * Keeps purchase-side material relation records and exchanges them with an external system. Single
 * and batch create, update and delete go straight to the mapper. Both lookups return only rows
 * whose is_blocked is "0", matched on material number and target account. Pull and push pass the
 * current tenant from TenantContext to InterfaceUtil with a named interface; a push sends one call
 * per record.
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采销物料关系
 */
@Service
public class PurchaseMaterialRelationServiceImpl extends BaseOpenServiceImpl<PurchaseMaterialRelationMapper, PurchaseMaterialRelation, PurchaseMaterialRelation> implements PurchaseMaterialRelationService {

	@Autowired
	private InterfaceUtil interfaceUtil;

    @Override
    public void savePurchaseMaterialRelation(PurchaseMaterialRelation purchaseMaterialRelation) {
        baseMapper.insert(purchaseMaterialRelation);
    }

    @Override
    public void updatePurchaseMaterialRelation(PurchaseMaterialRelation purchaseMaterialRelation) {
        // updateById returns the number of rows changed, so zero means no row matched and the
        // caller is told the data is stale and must be refreshed.
        int count = baseMapper.updateById(purchaseMaterialRelation);
        if(count == 0) {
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
        // No ordering is applied, so when several unblocked rows match, which one comes first in
        // the list is up to the database.
        List<PurchaseMaterialRelation> purchaseMaterialRelations = baseMapper.selectList(new QueryWrapper<PurchaseMaterialRelation>()
                .eq("material_number",materialNumber)
                .eq("to_els_account",toElsAccount)
                .eq("is_blocked","0"));
        if (CollectionUtil.isNotEmpty(purchaseMaterialRelations)){
            return purchaseMaterialRelations.get(0);
        }
        // Callers must handle null when no unblocked relation exists.
        return null;
    }

    @Override
    public Map<String, PurchaseMaterialRelation> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        Map<String, PurchaseMaterialRelation> relationMap = new HashMap<>();
        // If either list is null or empty, no query runs and an empty map is returned.
        if (CollectionUtil.isNotEmpty(materialNumberList) && CollectionUtil.isNotEmpty(toElsAccountList)) {
            List<PurchaseMaterialRelation> materialRelationList = this.baseMapper.selectList(
                    new QueryWrapper<PurchaseMaterialRelation>()
                            .in("to_els_account",toElsAccountList)
                            .in("material_number",materialNumberList)
                            .eq("is_blocked","0")
            );
            for (PurchaseMaterialRelation relation : materialRelationList) {
                // The key is material number followed directly by account with no separator, e.g.
                // "M100" and "A7" give "M100A7", so callers must build lookup keys the same way; a
                // later row with the same key replaces an earlier one.
                relationMap.put(relation.getMaterialNumber() + relation.getToElsAccount(),relation);
            }
        }
        return relationMap;
    }

    @Override
	public void getDataByErp() {
		// The pull sends an empty JSON body; only the tenant and interface name select what is
		// fetched.
		String elsAccount = TenantContext.getTenant();
		interfaceUtil.callInterface(elsAccount,"getPurchaseMaterialRelation",new JSONObject());
	}

	@Override
	public void pushDataToErp(String ids) {
		// Ids arrive comma-separated, e.g. "11,12" gives ["11","12"]; a null string throws
		// NullPointerException here.
		List<String> idList = Arrays.asList(ids.split(","));
		// Rows whose return state is "1" count as already linked and are not pushed again.
		List<PurchaseMaterialRelation> materialRelationList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());//推送时跳过已经关联成功的
		for (PurchaseMaterialRelation head : materialRelationList) {
			pushDataToErp(head);
		}
	}

	/**
	 * Each record is passed whole as the request body under the current tenant.
	 */
	private void pushDataToErp(PurchaseMaterialRelation head) {
		String elsAccount = TenantContext.getTenant();
		interfaceUtil.callInterface(elsAccount,"pushPurchaseMaterialRelation",head);
	}

    @Override
    public int insertBatchSomeColumn(List<PurchaseMaterialRelation> entityList) {
        return baseMapper.insertBatchSomeColumn(entityList);
    }
}
