package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;

import java.util.List;

/**
 * 契约锁个人认证（供应方）
 */
public interface SaleClPersonalInfoService extends IService<SaleClPersonalInfo> {

    /**
     * 新增
     */
    void add(SaleClPersonalInfo saleClPersonalInfo);

    /**
     * 编辑
     */
    void edit(SaleClPersonalInfo saleClPersonalInfo);

    /**
     * 校验认证信息
     */
    void check(SaleClPersonalInfo saleClPersonalInfo);

    /**
     * 根据id删除
     */
    void delete(String id);

    /**
     * 根据id批量删除
     */
    void deleteBatch(List<String> idList);

    /**
     * 提交个人认证
     */
    void submitCertification(SaleClPersonalInfo req);

    /**
     * 从契约锁获取认证结果
     */
    void getCertificationInfo(String id);

    /**
     * 处理契约锁个人认证回调
     */
    void handleCallBackAuth(String contents);
}
