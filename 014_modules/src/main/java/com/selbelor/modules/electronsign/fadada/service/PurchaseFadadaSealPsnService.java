package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;

import java.util.List;

/**
 * @Description: 采购法大大人员印章关系
 */
public interface PurchaseFadadaSealPsnService extends IService<PurchaseFadadaSealPsn> {

    /**
     * 新增
     * @param purchaseFadadaSealPsn
     */
    void add(PurchaseFadadaSealPsn purchaseFadadaSealPsn);

    /**
     * 编辑
     * @param purchaseFadadaSealPsn
     */
    void edit(PurchaseFadadaSealPsn purchaseFadadaSealPsn);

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
     * 发起印章授权
     * @param purchaseFadadaSealPsn
     */
    void sealGrantUrl(PurchaseFadadaSealPsn purchaseFadadaSealPsn);
}
