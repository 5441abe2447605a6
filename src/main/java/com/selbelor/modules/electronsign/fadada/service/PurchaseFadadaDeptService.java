package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaDept;

import java.util.List;

/**
 * @Description: 采购法大大部门信息表
 */
public interface PurchaseFadadaDeptService extends IService<PurchaseFadadaDept> {

    /**
     * 新增
     * @param purchaseFadadaDept
     */
    void add(PurchaseFadadaDept purchaseFadadaDept);

    /**
     * 编辑
     * @param purchaseFadadaDept
     */
    void edit(PurchaseFadadaDept purchaseFadadaDept);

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
}
