/*
 * Stores per-company interface settings as items under a head `CompanyInterfaceConfig` and serves
 * them through a Redis cache. The cache key is a prefix plus account plus interface code. `edit`
 * either saves a new head or deletes the head's old items, then inserts the submitted items with
 * values taken from the head, and finally drops the cache entry. Reads go through `getConfigList`,
 * which tries the cache, falls back to the database and caches what it found. `getConfig` falls
 * back to the head itself when no items exist, and `getOneConfig` picks the item for one company.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.mapper.CompanyInterfaceConfigItemMapper;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;
import com.selbelor.modules.system.vo.CompanyInterfaceConfigVO;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CompanyInterfaceConfigItemServiceImpl
        extends BaseServiceImpl<CompanyInterfaceConfigItemMapper, CompanyInterfaceConfigItem>
        implements CompanyInterfaceConfigItemService {

    private static final String REDIS_KEY = "sys:company:interface:item:";

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private CompanyInterfaceConfigService companyInterfaceConfigService;

    /**
     * Parts are joined with no separator, e.g. account "A1" and code "X" give
     * "sys:company:interface:item:A1X".
     */
    private String getRedisKey(String elsAccount, String interfaceCode) {
        StringBuilder redisKey = new StringBuilder(REDIS_KEY);
        redisKey.append(elsAccount);
        redisKey.append(interfaceCode);
        return redisKey.toString();
    }

    @Override
    public boolean deleteByMainId(String mainId) {
        return baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<CompanyInterfaceConfigItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    @Transactional
    public void edit(CompanyInterfaceConfigVO configVO) {
        // With no id the head record is saved first; its children then take configVO.getId(), so
        // the id generated for the head is copied back into the VO.
        if(StrUtil.isBlank(configVO.getId())){
            //第一次没id，先保存主表
            CompanyInterfaceConfig companyInterfaceConfig = new CompanyInterfaceConfig();
            // Properties with matching names are copied from the VO to the head before it is
            // saved.
            BeanUtils.copyProperties(configVO, companyInterfaceConfig);
            companyInterfaceConfigService.save(companyInterfaceConfig);
            configVO.setId(companyInterfaceConfig.getId());
        } else {
            // 删除旧数据
            baseMapper.deleteByMainId(configVO.getId());
        }

        // The submitted items replace the old set, so a null or empty list leaves an existing head
        // with no items.
        List<CompanyInterfaceConfigItem> itemList = configVO.getCompanyInterfaceConfigItemList();
        if (itemList != null && !itemList.isEmpty()) {
            for (CompanyInterfaceConfigItem item : itemList) {
                // Every item is tied to the head id, which is either the one passed in or the one
                // just generated.
                item.setHeadId(configVO.getId());
                item.setSrmInterfaceCode(configVO.getSrmInterfaceCode());
                //子节点配置不同的话，就要用子节点的配置
                if(StrUtil.isBlank(item.getCustomBean())){
                    item.setCustomBean(configVO.getCustomBean());
                }
                if(StrUtil.isBlank(item.getCustomParam())){
                    item.setCustomParam(configVO.getCustomParam());
                }
                item.setElsAccount(configVO.getElsAccount());
                SysUtil.setSysParam(item, configVO);
            }
            // Items are always inserted as new rows, because the old ones were deleted above.
            this.saveBatch(itemList);
        }

        // 清除缓存
        redisUtil.del(getRedisKey(TenantContext.getTenant(), configVO.getSrmInterfaceCode()));
    }


    @Override
    public CompanyInterfaceConfigItem getOneConfig(String elsAccount, String srmInterfaceCode, String companyCode) {
        List<CompanyInterfaceConfigItem> configList = getConfigList(elsAccount, srmInterfaceCode);
        // Returns the first item whose company equals `companyCode`, or null if none matches.
        for (CompanyInterfaceConfigItem configItem : configList) {
            if (configItem.getCompany().equals(companyCode)) {
                return configItem;
            }
        }
        return null;
    }

    private List<CompanyInterfaceConfigItem> getConfigList(String elsAccount, String srmInterfaceCode) {
        // A null result is a cache miss.
        List<CompanyInterfaceConfigItem> configList = (List<CompanyInterfaceConfigItem>) redisUtil.get(getRedisKey(elsAccount, srmInterfaceCode));
        if (configList == null) {
            QueryWrapper<CompanyInterfaceConfigItem> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", elsAccount)
                    .eq("srm_interface_code", srmInterfaceCode);
            // An empty database result is cached too, so later calls get the empty list from the
            // cache until the entry expires.
            configList = list(queryWrapper);
            // The entry is stored with an expiry argument of 4; `edit` deletes it so the next read
            // reloads the list.
            redisUtil.set(getRedisKey(elsAccount, srmInterfaceCode), configList, 4L);
        }
        return configList;
    }


    @Override
    public List<CompanyInterfaceConfigItem> getConfig(String elsAccount, String srmInterfaceCode) {
        List<CompanyInterfaceConfigItem> configList = getConfigList(elsAccount, srmInterfaceCode);
        // When items exist, they are returned as they are.
        if (!configList.isEmpty()) {
            return configList;
        }
        // With no items, the head configuration for the same account and code is used instead, if
        // it has an interface code.
        CompanyInterfaceConfig interfaceConfig = companyInterfaceConfigService.getOneConfig(elsAccount, srmInterfaceCode);
        if (interfaceConfig == null || StrUtil.isBlank(interfaceConfig.getInterfaceCode())) {
            return configList;
        }
        CompanyInterfaceConfigItem configItem = new CompanyInterfaceConfigItem();
        // The head's matching fields are copied into a fresh item, so callers always get a list of
        // items, here with one element.
        BeanUtils.copyProperties(interfaceConfig, configItem);
        configList.add(configItem);
        return configList;
    }
}
