package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;

import java.util.List;

/**
 * @Description: 法大大-企业信息
 */
public interface PurchaseFadadaOrgService extends IService<PurchaseFadadaOrg> {

    /**
     * 新增
     * @param purchaseFadadaOrg
     */
    public void add(PurchaseFadadaOrg purchaseFadadaOrg);

    /**
     * 修改
     * @param purchaseFadadaOrg
     */
    public void edit(PurchaseFadadaOrg purchaseFadadaOrg);

    /**
     * 删除
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);



    /**
     * 实名认证-创建/认证
     * @param purchaseFadadaOrg
     */
    public SypmFddResultDTO auth(PurchaseFadadaOrg purchaseFadadaOrg);


    /**
     * 实名认证-更新认证状态
     * @param purchaseFadadaOrg
     */
     public void updateAuthStatus(PurchaseFadadaOrg purchaseFadadaOrg);


    /**
     * 实名认证-查询企业认证信息
     * @param purchaseFadadaOrg
     */
    public void getAuthInfo(PurchaseFadadaOrg purchaseFadadaOrg);



}
