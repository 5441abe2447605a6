package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;

import java.util.List;

/**
 * @Description: 采购法大大企业人员信息
 */
public interface PurchaseFadadaOrgPsnService extends IService<PurchaseFadadaOrgPsn> {

    /**
     * 新增
     * @param purchaseFadadaOrgPsn
     */
    void add(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn);

    /**
     * 编辑
     * @param purchaseFadadaOrgPsn
     */
    void edit(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn);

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
     * 禁用/启用
     * @param id
     * @param disabledFlag Enabled启用 Disabled禁用
     */
    void disabled(String id, String disabledFlag);

    /**
     * 刷新用户人员列表
     * @param organizationId
     */
    void refreshOrgPsnList(String organizationId);
}
