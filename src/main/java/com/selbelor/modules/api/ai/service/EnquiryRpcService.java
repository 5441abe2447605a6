package com.selbelor.modules.api.ai.service;

/**
 * Mirrors the e-bidding contract method for method, keyed by the enquiry code. Every result is a
 * JSON string, and item lists and price comparison cover only matching line items under that code.
 */
public interface EnquiryRpcService {

    /**
     * 根据询价编号和行项目编号查询电子询价单明细
     *
     * @param code     询价编号
     * @param itemCode 询价单行号
     * @return JSON字符串 每个行项目的创建时间、创建人、明细字段等
     */
    String queryDetail(String code, String itemCode);

    /**
     * 分页查询电子询价单列表
     *
     * @param code     询价编号
     * @param pageNo   页码
     * @param pageSize 每页大小
     * @return JSON字符串
     */
    String queryPageList(String code, Integer pageNo, Integer pageSize);

    /**
     * 分页查询指定询价编号下所有满足条件行项目列表
     *
     * @param code     询价编号
     * @param pageNo   页码
     * @param pageSize 每页大小
     * @return JSON字符串
     */
    String queryPageItemList(String code, Integer pageNo, Integer pageSize);

    /**
     * 获取指定询价编号下所有满足条件行项目的比价结果
     *
     * @param code 询价编号
     * @return JSON字符串 商品的比价结果（包含一个或多个供应商报价）
     */
    String getPriceCompareResult(String code);
}
