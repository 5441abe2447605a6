package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;

import java.util.List;

/**
 * @Description: 采购法大大个人信息
 */
public interface PurchaseFadadaPersonalService extends IService<PurchaseFadadaPersonal> {

    /**
     * 新增
     * @param purchaseFadadaPersonal
     */
    void add(PurchaseFadadaPersonal purchaseFadadaPersonal);

    /**
     * 编辑
     * @param purchaseFadadaPersonal
     */
    void edit(PurchaseFadadaPersonal purchaseFadadaPersonal);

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
     * @param purchaseFadadaPersonal
     */
    void auth(PurchaseFadadaPersonal purchaseFadadaPersonal);

    /**
     * 刷新 - 更新认证状态
     * @param purchaseFadadaPersonal
     */
    void updateAuthStatus(PurchaseFadadaPersonal purchaseFadadaPersonal);

    /**
     * 查看认证详情
     * @param purchaseFadadaPersonal
     */
    void getAuthInfo(PurchaseFadadaPersonal purchaseFadadaPersonal);
}
