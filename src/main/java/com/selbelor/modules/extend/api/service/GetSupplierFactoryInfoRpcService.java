package com.selbelor.modules.extend.api.service;

public interface GetSupplierFactoryInfoRpcService {


    /**
     * 更新供应商信息SupplierFactoryInfo（供应商工厂登记表）数据
     * @param id 供应商工厂信息 主键ID
     * @param authenStatus  认证状态
     */
    void changeSupplierFactoryAuthenStatus(String id,String authenStatus);

}
