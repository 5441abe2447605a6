package com.selbelor.modules.cache.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.cache.entity.ElsMybatisCacheInfo;
import com.selbelor.modules.cache.mapper.ElsMybatisCacheInfoMapper;
import com.selbelor.modules.cache.service.ElsMybatisCacheInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: mybatis缓存信息；mapperClassName 为 Mapper 的全类名，即二级缓存的命名空间
 */
@Service
public class ElsMybatisCacheInfoServiceImpl extends ServiceImpl<ElsMybatisCacheInfoMapper, ElsMybatisCacheInfo>
        implements ElsMybatisCacheInfoService {

    @Override
    public void add(ElsMybatisCacheInfo elsMybatisCacheInfo) {
        // The tenant always comes from TenantContext and overwrites any elsAccount the caller set.
        elsMybatisCacheInfo.setElsAccount(TenantContext.getTenant());
        this.save(elsMybatisCacheInfo);
    }

    @Override
    public void edit(ElsMybatisCacheInfo elsMybatisCacheInfo) {
        // Matches on both id and the current tenant, so a record belonging to another tenant is
        // not updated. If nothing matches, nothing changes.
        this.update(elsMybatisCacheInfo, new LambdaQueryWrapper<ElsMybatisCacheInfo>()
                .eq(ElsMybatisCacheInfo::getId, elsMybatisCacheInfo.getId())
                .eq(ElsMybatisCacheInfo::getElsAccount, TenantContext.getTenant()));
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.removeByIds(idList);
    }

    @Override
    public void clearCache(String id) {
        ElsMybatisCacheInfo info = this.getById(id);
        // An unknown id is reported as an error instead of being ignored.
        if (info == null) {
            throw new ELSBootException("缓存信息不存在");
        }
        // The mapper class name is the cache namespace. Only that mapper's second-level cache is
        // cleared, and the registration row stays.
        new MybatisRedisCache(info.getMapperClassName()).clear();
    }
}
