package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.BankView;

import java.util.List;

/**
 * @Description: 银行信息表
 */
public interface BankViewService extends IService<BankView> {

    /**
     * 添加
     * @param bankView 银行信息
     */
    void add(BankView bankView);

    /**
     * 编辑
     * @param bankView 银行信息
     */
    void edit(BankView bankView);

    /**
     * 删除
     * @param id 主键id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList id集合
     */
    void deleteBatch(List<String> idList);
}
