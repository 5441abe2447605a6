package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;
import java.util.List;

/**
 * Material category codes of a tenant, kept as a tree linked by parent code.
 */
public interface PurchaseMaterialCodeService extends BaseOpenService<PurchaseMaterialCode> {

    void savePurchaseMaterialCode(PurchaseMaterialCode purchaseMaterialCode);

    void updatePurchaseMaterialCode(PurchaseMaterialCode purchaseMaterialCode);

    void frozenPurchaseMaterialCode(String id);

    void thawPurchaseMaterialCode(String id);

    void cancelPurchaseMaterialCode(String id);

    void delPurchaseMaterialCode(String id);

    void delBatchPurchaseMaterialCode(List<String> idList);

    List<TreeMaterialCodeNode> getMaterialCodeTree(QueryWrapper<PurchaseMaterialCode> queryWrapper);

    /**
     * Takes elsAccount explicitly instead of reading the current tenant.
     */
    List<PurchaseMaterialCode> listByCodeList(List<String> parentCodeList, String elsAccount);

    void getDataByErp();

    /**
     * The ids come as one String, not a list.
     */
    void pushDataToErp(String ids);

    List<PurchaseMaterialCode> listByElsAccount(String elsAccount);

    /**
     * Takes the account explicitly, so it can read categories of a tenant other than the current
     * one.
     */
    List<PurchaseMaterialCode> listMaterialCodeBySale(List<String> codes,String elsAccount);

    void batchSaveMain(List<PurchaseMaterialCode> purchaseMaterialHeadVOList, List<String> saveColumn, Integer saveLeven, String sourceType);

    /** the category of the tenant with this code, or null */
    default PurchaseMaterialCode getMaterialCodeInfoByCode(String cateCode) {
        // getOne with false returns the first match instead of throwing when several rows share
        // the code. The tenant filter keeps other tenants' codes out.
        return getOne(new com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper<PurchaseMaterialCode>()
                .eq(PurchaseMaterialCode::getElsAccount, com.selbelor.config.mybatis.TenantContext.getTenant())
                .eq(PurchaseMaterialCode::getCateCode, cateCode), false);
    }

    /** the top category (head) stored under this id, or null */
    PurchaseMaterialCode selectByHeadId(String headId);

    /** fills the parent category name of each category from its parent code (same tenant) */
    void handleCateName(List<PurchaseMaterialCode> list);

    /**
     * 物料分类接收（ERP推送）：参数的 data 列表（没有时参数本身为一条分类），按分类编码新增或更新
     *
     * @return added/updated 条数
     */
    com.alibaba.fastjson.JSONObject addMaterialCateByERP(com.alibaba.fastjson.JSONObject param);
}
