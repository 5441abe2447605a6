package com.selbelor.modules.materialSourceApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialSourceApply.entity.PurchaseMaterialSourceApply;

import java.util.List;

/**
 * @Description: 货源清单冻结解冻申请表
 */
public interface PurchaseMaterialSourceApplyService extends IService<PurchaseMaterialSourceApply> {
    /**
     * 添加
     * @param purchaseMaterialSourceApply
     */
    void add(PurchaseMaterialSourceApply purchaseMaterialSourceApply);
    /**
     * 编辑
     * @param purchaseMaterialSourceApply
     */
    void edit(PurchaseMaterialSourceApply purchaseMaterialSourceApply);
    /**
     * 通过id删除
     * @param id
     *
     */
    void delete(String id);
    /**
     *批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);
}
