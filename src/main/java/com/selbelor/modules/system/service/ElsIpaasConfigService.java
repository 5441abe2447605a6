package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsIpaasConfig;

import java.util.List;

/**
 * @Description: iPaaS 接口编码配置：SRM 接口编码对应的 iPaaS 接口编码
 */
public interface ElsIpaasConfigService extends IService<ElsIpaasConfig> {

    /**
     * 新增
     *
     * @param elsIpaasConfig 配置
     */
    void saveElsIpaasConfig(ElsIpaasConfig elsIpaasConfig);

    /**
     * 修改
     *
     * @param elsIpaasConfig 配置
     */
    void updateElsIpaasConfig(ElsIpaasConfig elsIpaasConfig);

    /**
     * 删除
     *
     * @param id ID
     */
    void delElsIpaasConfig(String id);

    /**
     * 批量删除
     *
     * @param idList ID
     */
    void delBatchElsIpaasConfig(List<String> idList);

    /**
     * SRM 接口编码对应的 iPaaS 接口编码：先取当前租户的配置，没有时取采购方账号的，再没有时取平台账号（100000）的
     *
     * @param srmInterfaceCode SRM 接口编码
     * @return iPaaS 接口编码
     */
    String getIpaasInterfaceCode(String srmInterfaceCode);
}
