package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;

import java.util.List;

/**
 * @Description: 采购法大大企业自动化信息
 */
public interface PurchaseFadadaOrgService extends IService<PurchaseFadadaOrg> {

    /**
     * 新增
     * @param purchaseFadadaOrg
     */
    void add(PurchaseFadadaOrg purchaseFadadaOrg);

    /**
     * 编辑
     * @param purchaseFadadaOrg
     */
    void edit(PurchaseFadadaOrg purchaseFadadaOrg);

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
     * 电子签账号发起认证
     * @param purchaseFadadaOrg
     */
    void auth(PurchaseFadadaOrg purchaseFadadaOrg);

    /**
     * 刷新 - 更新认证状态
     * @param purchaseFadadaOrg
     */
    void updateAuthStatus(PurchaseFadadaOrg purchaseFadadaOrg);

    /**
     * 查看认证详情
     * @param purchaseFadadaOrg
     */
    void getAuthInfo(PurchaseFadadaOrg purchaseFadadaOrg);
}
