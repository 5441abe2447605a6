package com.selbelor.modules.api.ai.service;

/**
 * Every method returns its result as a JSON string rather than typed objects, so callers must
 * parse it. The single-source and multi-source variants are separate calls, and only the
 * multi-source page query filters by creator account and time range.
 */
public interface BiddingRpcService {

    /**
     * 根据招标编号和行项目编号查询招标单明细-单一数据源
     *
     * @param bidCode  招标编号
     * @param itemCode 招标单行号
     * @return JSON字符串 每个行项目的创建时间、创建人、明细字段等
     */
    String querySingleDetail(String bidCode, String itemCode);

    /**
     * 分页查询招标单列表-单一数据源方式
     *
     * @param bidCode  招标编号
     * @param pageNo   页码
     * @param pageSize 每页大小
     * @return JSON字符串
     */
    String querySinglePageList(String bidCode, Integer pageNo, Integer pageSize);

    /**
     * 根据招标编号和行项目编号查询招标单明细-多源合并数据源模式
     *
     * @param bidCode  招标编号
     * @param itemCode 招标单行号
     * @return JSON字符串 每个行项目的创建时间、创建人、明细字段等
     */
    String queryMultiDetail(String bidCode, String itemCode);

    /**
     * 分页查询招标单列表-多源合并数据源模式
     *
     * @param bidCode      招标编号
     * @param operatorUser 创建人账号
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param pageNo       页码
     * @param pageSize     每页大小
     * @return JSON字符串
     */
    String queryMultiPageList(String bidCode, String operatorUser, String startTime, String endTime, Integer pageNo, Integer pageSize);

    /**
     * 获取指定招标编号下所有满足条件行项目的比价结果
     *
     * @param bidCode 招标编号
     * @return JSON字符串 商品的比价结果（包含一个或多个供应商报价）
     */
    String getPriceCompareResult(String bidCode);
}
