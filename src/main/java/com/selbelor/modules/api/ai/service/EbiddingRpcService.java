package com.selbelor.modules.api.ai.service;

/**
 * Every method returns a JSON string. Lookups are keyed by the e-bidding code, and line-item
 * queries and the price comparison cover only the line items under that code that meet the query
 * conditions.
 */
public interface EbiddingRpcService {

    /**
     * 根据电子竞价编号和行项目编号查询电子竞价单明细
     *
     * @param code     电子竞价编号
     * @param itemCode 电子竞价单行号
     * @return JSON字符串 每个行项目的创建时间、创建人、明细字段等
     */
    String queryDetail(String code, String itemCode);

    /**
     * 分页查询电子竞价单列表
     *
     * @param code     电子竞价编号
     * @param pageNo   页码
     * @param pageSize 每页大小
     * @return JSON字符串
     */
    String queryPageList(String code, Integer pageNo, Integer pageSize);

    /**
     * 分页查询指定电子竞价编号下所有满足条件行项目列表
     *
     * @param code     电子竞价编号
     * @param pageNo   页码
     * @param pageSize 每页大小
     * @return JSON字符串
     */
    String queryPageItemList(String code, Integer pageNo, Integer pageSize);

    /**
     * 获取指定电子竞价编号下所有满足条件行项目的比价结果
     *
     * @param code 电子竞价编号
     * @return JSON字符串 商品的比价结果（包含一个或多个供应商报价）
     */
    String getPriceCompareResult(String code);
}
