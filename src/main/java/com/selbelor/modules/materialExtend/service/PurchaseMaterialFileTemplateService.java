package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialFileTemplate;

import java.util.List;

/**
 * 采方资料附件模板表
 */
public interface PurchaseMaterialFileTemplateService extends IService<PurchaseMaterialFileTemplate> {

    /**
     * 保存
     *
     * @param purchaseMaterialFileTemplate 采方资料附件模板表
     */
    void savePurchaseMaterialFileTemplate(PurchaseMaterialFileTemplate purchaseMaterialFileTemplate);

    /**
     * 编辑
     *
     * @param purchaseMaterialFileTemplate 采方资料附件模板表
     */
    void updatePurchaseMaterialFileTemplate(PurchaseMaterialFileTemplate purchaseMaterialFileTemplate);

    /**
     * 删除
     *
     * @param id id
     */
    void delPurchaseMaterialFileTemplate(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchPurchaseMaterialFileTemplate(List<String> ids);
}
