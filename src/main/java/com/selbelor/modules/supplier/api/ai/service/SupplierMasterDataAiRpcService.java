package com.selbelor.modules.supplier.api.ai.service;

/**
 * 供应商主数据AI查询 RPC 接口
 */
public interface SupplierMasterDataAiRpcService {

    /**
     * 物料类别与供应商匹配查询
     *
     * @param materialInfo   物料名称/描述/品类
     * @param supplierName   供应商名称
     * @param pageNo         页码
     * @param pageSize       每页条数
     * @return               查询结果
     */
    String materialCategoryQuery(String materialInfo, String supplierName, Integer pageNo, Integer pageSize);

    /**
     * 供应商资质与认证查询
     *
     * @param supplierName    供应商名称
     * @param certificateType 证书类型
     * @param pageNo          页码
     * @param pageSize        每页条数
     * @return                查询结果
     */
    String supplierCertificationQuery(String supplierName, String certificateType, Integer pageNo, Integer pageSize);
}
