/*
 * Declares the purchase contract line-item service on top of MyBatis-Plus IService. It adds a
 * lookup of lines by head id and a paged query filtered by a caller-built wrapper.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseContractItem;

import java.util.List;

/**
 * @Description: 采购合同行表体
 */
public interface PurchaseContractItemService extends IService<PurchaseContractItem> {

    /**
     * 通过主表id查询子表数据
     */
    public List<PurchaseContractItem> selectByMainId(String mainId);

    /**
     * Paged item query whose conditions come entirely from the caller's QueryWrapper. The result
     * is an IPage of items for the given Page.
     */
    IPage<PurchaseContractItem> selectContractItemLeftHead(Page<PurchaseContractItem> page, QueryWrapper<PurchaseContractItem> queryWrapper);
}
