package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;

import java.util.List;

/**
 * @Description: 采购法大大印章信息
 */
public interface PurchaseFadadaSealService extends IService<PurchaseFadadaSeal> {

    /**
     * 新增
     * @param purchaseFadadaSeal
     */
    void add(PurchaseFadadaSeal purchaseFadadaSeal);

    /**
     * 编辑
     * @param purchaseFadadaSeal
     */
    void edit(PurchaseFadadaSeal purchaseFadadaSeal);

    /**
     * 根据id删除
     * @param id
     */
    void delete(String id);

    /**
     * 根据id批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 通过自动生成创建印章
     * @param purchaseFadadaSeal
     * @return
     */
    String create(PurchaseFadadaSeal purchaseFadadaSeal);

    /**
     * 印章更改状态
     * @param id
     * @param status Enabled启用Disabled禁用
     */
    void status(String id, String status);

    /**
     * 设为免签章
     * @param purchaseFadadaSeal
     * @return
     */
    PurchaseFadadaSeal freeSign(PurchaseFadadaSeal purchaseFadadaSeal);

    /**
     * 查询已作废的印章id
     * @param accountNumber
     * @return
     */
    List<String> getDisableSealIds(String accountNumber);

    /**
     * 刷新印章列表
     * @param organizationId
     */
    void refreshSealList(String organizationId);
}
