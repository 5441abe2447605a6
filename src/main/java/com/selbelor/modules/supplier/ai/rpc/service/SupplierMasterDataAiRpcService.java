package com.selbelor.modules.supplier.ai.rpc.service;

/**
 * Supplier master data queries keyed by supplier code; only the detail lookup takes no paging
 * arguments.
 */
public interface SupplierMasterDataAiRpcService {

    /**
     * 查询供应商资质认证信息
     * @param supplierCode 供应商号
     * @param certification 资质信息
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String supplierCertificationQuery(String supplierCode, String certification, Integer pageNo, Integer pageSize);

    /**
     * 查询供应商物料种类
     * @param supplierCode 供应商号
     * @param materialCategory 种类信息
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String materialCategoryQuery(String supplierCode, String materialCategory, Integer pageNo, Integer pageSize);

    /**
     * 查询供应商详情
     * @param supplierCode 供应商号
     * @return 结果集
     */
    String queryDetail(String supplierCode);


}
