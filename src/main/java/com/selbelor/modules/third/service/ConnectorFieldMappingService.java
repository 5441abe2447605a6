package com.selbelor.modules.third.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;

import java.util.List;

/**
 * @Description: 连接器字段映射
 */
public interface ConnectorFieldMappingService extends IService<ConnectorFieldMapping> {

    /**
     * 添加字段映射
     * @param connectorFieldMapping
     */
    void add(ConnectorFieldMapping connectorFieldMapping);

    /**
     * 编辑字段映射
     * @param connectorFieldMapping
     */
    void edit(ConnectorFieldMapping connectorFieldMapping);

    /**
     * 删除字段映射
     * @param id
     */
    void delete(String id);

    /**
     * 多选批量删除字段映射
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 根据接口型id查询连接器字段映射关系
     *
     * @param mainId
     * @return
     */
    List<ConnectorFieldMapping> selectByMainId(String mainId);

    /**
     * 根据接口型id删除连接器字段映射关系
     *
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    /**
     * 根据多个接口型id查询连接器字段映射关系
     *
     * @param list
     * @return
     */
    List<ConnectorFieldMapping> selectByMainIds(List<String> list);

    /**
     * 根据租户编码和srm接口编码查询字段映射
     *
     * @param elsAccount
     * @param srmInterfaceCode
     * @param systemCode
     * @return
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String systemCode);

    /**
     * 根据租户编码和srm接口编码查询字段映射
     *
     * @param elsAccount
     * @param srmInterfaceCode
     * @param systemCode
     * @param systemVersion
     * @return
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCode(String elsAccount, String srmInterfaceCode, String systemCode, String systemVersion);

    /**
     * 根据租户编码和srm接口编码，表名查询字段映射
     * @param elsAccount
     * @param srmInterfaceCode
     * @param table
     * @return
     */
    List<ConnectorFieldMappingDTO> findByElsAccountAndSrmInterfaceCodeAndTable(String elsAccount, String srmInterfaceCode, String table);

    /**
     * 根据租户编码和接口型编码查询字段映射
     * @param elsAccount
     * @param headId
     * @return
     */
    List<ConnectorFieldMappingDTO> findConnectorFieldMappingByHeadId(String elsAccount, String headId);

    /**
     * 根据租户编码和接口编码查询字段映射
     *
     * @param elsAccount
     * @param interfaceCode
     * @return
     */
    ConnectorFieldMapping findByInterfaceCode(String elsAccount, String interfaceCode);
}
