package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseCompanyFactoryRelationsExtendDTO;

import java.util.List;

/**
* @Description: 采购公司与工厂隶属关系
 */
public interface PurchaseCompanyFactoryRelationsExtendRpcService {

    /**
     * 查询全部采购公司与工厂隶属关系
     * @return List<PurchaseCompanyFactoryRelationsExtendDTO>
     */
    public List<PurchaseCompanyFactoryRelationsExtendDTO> queryAllRelations();

    /**
     * 根据采购组编码查询失采购公司与工厂隶属关系
     * @param companyCode 采购组编码
     * @return List<PurchaseCompanyFactoryRelationsExtendDTO>
     */
    public List<PurchaseCompanyFactoryRelationsExtendDTO> queryRelationsByCompamy(String companyCode);

    /**
     * 根据采购组编码和工厂编码查询采购公司与工厂隶属关系
     * @param companyCode 采购组编码
     * @param factoryCode 工厂编码
     * @return List<PurchaseCompanyFactoryRelationsExtendDTO>
     */
    public List<PurchaseCompanyFactoryRelationsExtendDTO> queryRelationsByCompamyAndFactory(String companyCode, String factoryCode);

    /**
     * 根据工厂编码查询采购公司与工厂隶属关系
     * @param factoryCode 工厂编码
     * @return List<PurchaseCompanyFactoryRelationsExtendDTO>
     */
    public List<PurchaseCompanyFactoryRelationsExtendDTO> queryRelationsByFactory(String factoryCode);

}
