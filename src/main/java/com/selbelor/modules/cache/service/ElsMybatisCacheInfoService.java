package com.selbelor.modules.cache.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.cache.entity.ElsMybatisCacheInfo;

import java.util.List;

/**
 * @Description: mybatis缓存信息：登记开启了二级缓存的 Mapper，可按登记清除其缓存
 */
public interface ElsMybatisCacheInfoService extends IService<ElsMybatisCacheInfo> {

    /**
     * 新增
     *
     * @param elsMybatisCacheInfo 缓存信息
     */
    void add(ElsMybatisCacheInfo elsMybatisCacheInfo);

    /**
     * 修改当前企业的缓存信息
     *
     * @param elsMybatisCacheInfo 缓存信息
     */
    void edit(ElsMybatisCacheInfo elsMybatisCacheInfo);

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
     * 清除登记的 Mapper 的二级缓存，登记本身不变
     *
     * @param id 缓存信息ID
     */
    void clearCache(String id);
}
