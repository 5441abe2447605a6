package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.OpenInterfaceInfo;

import java.util.List;

/**
 * @Description: 开放接口信息
 */
public interface OpenInterfaceInfoService extends IService<OpenInterfaceInfo> {

    /**
     * 新增
     *
     * @param openInterfaceInfo 接口
     */
    void add(OpenInterfaceInfo openInterfaceInfo);

    /**
     * 修改
     *
     * @param openInterfaceInfo 接口
     */
    void edit(OpenInterfaceInfo openInterfaceInfo);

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
     * 系统登记接口
     *
     * @param openInterface 接口
     */
    void addBySys(OpenInterfaceInfo openInterface);
}
