/*
 * Serves a category tree per tenant and language from Redis, building it from flat mapper rows
 * when the cache is empty, and replaces all category rows in batches. queryCategoryList and
 * cleanCache build the same key from the current language and tenant. insertBatch does not touch
 * the cache, so a cached tree stays until cleanCache runs for that tenant and language.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.goods.entity.GoodsCategory;
import com.selbelor.modules.topman.mapper.GoodsCategoryMapper;
import com.selbelor.modules.goods.service.GoodsCategoryService;
import com.selbelor.modules.goods.vo.GoodsCategoryVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GoodsCategoryServiceImpl extends BaseServiceImpl<GoodsCategoryMapper, GoodsCategory> implements GoodsCategoryService {

    private static final Logger log = Logger.getLogger(GoodsCategoryServiceImpl.class);

    @Autowired
    private GoodsCategoryMapper categoryMapper;

    @Autowired
    private RedisUtil redisUtil;

    private static final String CATALOGUE = "good:category:cache";
    private static final String COLON = ":";


    @Override
    public List<GoodsCategoryVo> queryCategoryList() {
        String language = I18nUtil.getCurrentLanguage();
        if ( StrUtil.isBlank(language)){
            language = "zh";
        }
        // The key is the prefix, then the tenant, two colons and the language. For tenant t1 in
        // English it ends in t1::en. cleanCache must build it the same way.
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(TenantContext.getTenant()).append(COLON).append(COLON)
                .append(language);
        List<GoodsCategoryVo> goodsCategories = (List<GoodsCategoryVo>)redisUtil.get(redisKey.toString());
       if (goodsCategories == null) {
            log.info("无缓存goodsCategories的时候调用这里！");
            // Tree building needs each parent to come before its children in this list. A child
            // whose parent is not yet in the map stays unattached.
            goodsCategories = categoryMapper.selectList();
            if (goodsCategories.isEmpty()) {
                return goodsCategories;
            }
            //构造树结构
            Map<String, GoodsCategoryVo> map = new HashMap<>(goodsCategories.size());
            // The last row's level is taken as the leaf level; rows at that level are never
            // registered as parents. An empty result list has already returned above.
            GoodsCategoryVo goodsCategoryVo = goodsCategories.get(goodsCategories.size() - 1);
            String level = goodsCategoryVo.getLevel();
            //遍历所有的节点，将每个节点添加到其父节点的 children 里面
            for (int i = 0; i < goodsCategories.size(); i++) {
                GoodsCategoryVo gc = goodsCategories.get(i);
                String parentId = gc.getParentId();
                GoodsCategoryVo pgc = map.get(parentId);
                if (pgc != null) {
                    List<GoodsCategoryVo> children = pgc.getChildren();
                    if (children == null) {
                        children = new ArrayList<>();
                        pgc.setChildren(children);
                    }
                    children.add(gc);
                }
                if (!level.equals(gc.getLevel())) {
                    map.put(gc.getCategoryId(), gc);
                }
            }
            if (CollectionUtils.isNotEmpty(goodsCategories)) {
                // The whole flat list is cached with its elements already linked, so later hits
                // skip tree building.
                redisUtil.set(redisKey.toString(), goodsCategories, 7200);
            }
       }
        // Only the first element is returned as the root. In the example above that is [A], with
        // the rest reached through children.
        return goodsCategories.subList(0, 1);
    }

    @Override
    @Transactional
    public void insertBatch(List<List<GoodsCategory>> goodsCategorys) {
        // Everything runs in one transaction, so a runtime exception from any insert also rolls
        // back this delete. Empty sublists are skipped.
        delete();
        goodsCategorys.stream().filter(list -> list.size() > 0).forEach(baseMapper::insertBatch);
    }

    @Override
    public void delete() {
        baseMapper.delete();
    }

    @Override
    public void cleanCache() {
        String language = I18nUtil.getCurrentLanguage();
        if ( StrUtil.isBlank(language)){
            language = "zh";
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(TenantContext.getTenant()).append(COLON).append(COLON)
                .append(language);
        // This removes only the entry for the current tenant and language. Other languages stay
        // cached.
        redisUtil.del(redisKey.toString());
    }

    @Override
    public List<GoodsCategoryVo> ksCategory() {
        return null;
    }
}
