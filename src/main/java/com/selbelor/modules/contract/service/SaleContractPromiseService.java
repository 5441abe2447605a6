package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;

import java.util.List;

/**
 * @Description: 售后服务承诺函
 */
public interface SaleContractPromiseService extends IService<SaleContractPromise> {

    /**
     * 查询明细数据
     * @param mainId
     * @return
     */
    public List<SaleContractPromise> selectByMainId(String mainId);

    /***
     * 业务创建一条服务承诺函的数据
     * @param saleContractPromise
     * @return
     */
    SaleContractPromise createPromise(SaleContractPromise saleContractPromise);

    /**
     * 新增-售后服务承诺函
     *
     * @param newSaleContractPromise
     */
    void saveSaleContractPromise(SaleContractPromise newSaleContractPromise);

    /**
     * 编辑-售后服务承诺函
     *
     * @param newSaleContractPromise
     */
    void updateSaleContractPromise(SaleContractPromise newSaleContractPromise);

    /**
     * 删除-售后服务承诺函
     *
     * @param id
     */
    void delSaleContractPromise(String id);

    /**
     * 批量删除-售后服务承诺函
     *
     * @param ids
     */
    void delBatchSaleContractPromise(List<String> ids);

    /***
     * 销售服务承诺函发布
     * @param salesPromise
     */
    void publish(SaleContractPromise salesPromise);

    /***
     * 销售服务承诺函确认
     * @param newSalesPromise
     */
    void confirmed(SaleContractPromise newSalesPromise);

    /***
     * 退回修改
     * @param id
     * @param reason
     */
    void refundMain(String id, String reason);
    /***
     * 添加销售服务承诺函
     * @param saleContractPromise
	 * @param salePromiseItemList
     */
    public void saveMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList);

    /**
     * 修改销售服务承诺函主表和明细主档
     *
     * @param saleContractPromise
     * @param salePromiseItemList
     */
    public void updateMain(SaleContractPromise saleContractPromise, List<SalePromiseItem> salePromiseItemList);

    /**
     * 删除销售服务承诺函主表和明细主档
     *
     * @param promiseId
     */
    public void delMain(String promiseId);

    /**
     * 批量删除销售服务承诺函主表和明细主档
     *
     * @param ids
     */
    public void delBatchMain(List<String> ids);
}
