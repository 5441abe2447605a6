package com.selbelor.modules.third.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.ConnectorInterfaceDTO;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.entity.ConnectorInterface;
import com.selbelor.modules.third.vo.ConnectorInterfaceVO;

import java.util.List;

/**
 * @Description: 连接接口集成
 */
public interface ConnectorInterfaceService extends IService<ConnectorInterface> {

    /**
     * 添加
     *
     * @param connectorInterface
     * @param connectorFieldMappingList
     */
    void add(ConnectorInterface connectorInterface, List<ConnectorFieldMapping> connectorFieldMappingList);

    /**
     * 编辑
     *
     * @param connectorInterface
     * @param connectorFieldMappingList
     */
    void edit(ConnectorInterface connectorInterface, List<ConnectorFieldMapping> connectorFieldMappingList);

    /**
     * 删除
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 添加到企业库
     *
     * @param id
     */
    void addToEnterprise(String id);

    /**
     * 根据配置型id查询连接接口集成
     * @param mainId
     */
    List<ConnectorInterface> selectByMainId(String mainId);

    /**
     * json数据导入
     * @param data
     */
    List<ConnectorInterfaceVO> jsonImport(String data);

    /**
     * 根据租户编码，系统编码，系统版本，srm系统单据类型，系统接口代码查询对应映射关系
     * @param elsAccount
     * @param systemCode
     * @param systemVersion
     * @param srmInterfaceCode
     * @param interfaceCode
     * @return
     */
    ConnectorInterfaceDTO loadConnectorInterface(String elsAccount, String systemCode, String systemVersion, String srmInterfaceCode, String interfaceCode);
}
