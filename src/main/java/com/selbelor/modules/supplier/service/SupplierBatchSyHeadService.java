package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.supplier.entity.SupplierBatchSyHead;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;
import com.selbelor.modules.supplier.vo.SupplierBatchSyVO;

import java.util.List;

/**
 * @Description: 供应商同步数据批次
 */
public interface SupplierBatchSyHeadService extends IService<SupplierBatchSyHead> {

    /**
     * 添加
     *
     * @param supplierBatchSyVO
     */
    void saveMain(SupplierBatchSyVO supplierBatchSyVO);

    /**
     * 修改
     *
     * @param supplierBatchSyVO
     */
    void updateMain(SupplierBatchSyVO supplierBatchSyVO);

    /**
     * 删除
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void delBatchMain(List<String> ids);

    /**
     * 下发至sap系统
     * @param oldItem
     * @return
     */
    SupplierBatchSyItem sendToSap(SupplierBatchSyItem oldItem);

    /**
     * 处理下发至sap的数据
     * @param idlist 批次id集
     */
    Result<?> sendToSapHandle(List<String> idlist);

    /**
     * 提交
     * @param supplierBatchSyHead
     */
    void submit(SupplierBatchSyHead supplierBatchSyHead);
}
