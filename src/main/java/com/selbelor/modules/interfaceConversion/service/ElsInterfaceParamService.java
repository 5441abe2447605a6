package com.selbelor.modules.interfaceConversion.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceParam;

import java.util.List;

/**
 * @Description: 接口配置表：接口调用前后的数据转换配置
 */
public interface ElsInterfaceParamService extends IService<ElsInterfaceParam> {

    /**
     * 新增
     *
     * @param elsInterfaceParam 配置
     */
    void add(ElsInterfaceParam elsInterfaceParam);

    /**
     * 修改
     *
     * @param elsInterfaceParam 配置
     */
    void edit(ElsInterfaceParam elsInterfaceParam);

    /**
     * 删除
     *
     * @param id ID
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList ID
     */
    void deleteBatch(List<String> idList);

    /**
     * 企业某接口的配置
     *
     * @param elsAccount 企业账号
     * @param interfaceCode 接口编码
     * @return 配置，无则 null
     */
    ElsInterfaceParam getInterfaceParam(String elsAccount, String interfaceCode);
}
