package com.selbelor.modules.suppliercooperation.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 供应商达人合作管理
 */
public interface SupplierTalentManageHeadService extends IService<SupplierTalentManageHead> {

    /**
     * 分页查询本账号的合作单
     */
    Page<SupplierTalentManageHead> queryPageList(SupplierTalentManageHead supplierTalentManageHead, Page<SupplierTalentManageHead> page, HttpServletRequest req);

    /**
     * 通过id查询合作单及其产能、样品、档期、作品行
     */
    SupplierTalentManageHead queryById(String id);
}
