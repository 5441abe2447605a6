package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClSeals;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.SaleClSealsVo;

import java.util.List;

/**
 * 契约锁印章管理（供应方）
 */
public interface SaleClSealsService extends IService<SaleClSeals> {

    /**
     * 新增
     */
    void add(SaleClSeals saleClSeals);

    /**
     * 编辑
     */
    void edit(SaleClSeals saleClSeals);

    /**
     * 根据id删除
     */
    void delete(String id);

    /**
     * 根据id批量删除
     */
    void deleteBatch(List<String> idList);

    /**
     * 推送印章到契约锁
     */
    void push(SaleClSeals saleClSeals);

    /**
     * 从契约锁刷新印章状态
     */
    void refresh();

    /**
     * 处理契约锁印章回调
     */
    void handleCallBack(ClCallback.Seals seals);

    /**
     * 查询印章详情（含印章图片与使用人）
     */
    SaleClSealsVo getByIdShow(String id);
}
