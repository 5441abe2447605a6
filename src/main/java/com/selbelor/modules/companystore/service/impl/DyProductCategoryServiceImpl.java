/*
 * Provides insert, update and delete for product categories, and builds the category tree for the
 * current tenant. dyCategory first asks the mapper for the tenant's first-level category ids and
 * then loads categories. A first-level category is kept only if its id is in that set, while
 * deeper levels are all loaded. Each row is mapped to a view object and assembled into nested tree
 * nodes rooted at parent id 0.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.lang.tree.TreeNodeConfig;
import cn.hutool.core.lang.tree.TreeUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.entity.DyProductCategory;
import com.selbelor.modules.companystore.mapper.DyProductCategoryMapper;
import com.selbelor.modules.companystore.service.DyProductCategoryService;
import com.selbelor.modules.companystore.vo.GoodsCategoryVo;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class DyProductCategoryServiceImpl extends BaseServiceImpl<DyProductCategoryMapper, DyProductCategory> implements DyProductCategoryService {

    @Override
    public void add(DyProductCategory dyProductCategory) {
        baseMapper.insert(dyProductCategory);
    }

    @Override
    public void edit(DyProductCategory dyProductCategory) {
        int count = baseMapper.updateById(dyProductCategory);
        // updateById returns the number of rows changed. A result of zero, meaning no row matched
        // the entity, fails the assertion and throws IllegalArgumentException with the translated
        // message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<Tree<Integer>> dyCategory() {
        // The tenant comes from TenantContext, so this must run where that context is already set.
        List<String> ids = baseMapper.getElsFirstCategory(TenantContext.getTenant());
        if (CollUtil.isEmpty(ids)) {
            // If the tenant has no linked first-level categories, an empty list is returned and no
            // category query is run.
            return Lists.newArrayList();
        }
        // 一级类目只保留租户已关联的类目，其余层级全部保留
        List<DyProductCategory> dbs = this.list(Wrappers.<DyProductCategory>lambdaQuery()
                .isNotNull(DyProductCategory::getCategoryId)
                .last("and if(level = 1,category_id in (" + ids.stream().collect(Collectors.joining(",")) + "),1=1)"));

        // Id and parent id are narrowed to int with intValue, and a null categoryPid would throw
        // here. Rows with a null categoryId are already excluded by the query.
        List<GoodsCategoryVo> goodsCategoryVos = dbs.stream().map(x -> {
            GoodsCategoryVo vo = new GoodsCategoryVo();
            vo.setCategoryId(x.getCategoryId().intValue());
            vo.setParentId(x.getCategoryPid().intValue());
            vo.setTitle(x.getCategoryName());
            return vo;
        }).collect(Collectors.toList());
        TreeNodeConfig treeNodeConfig = new TreeNodeConfig();
        // 自定义属性名
        treeNodeConfig.setIdKey("categoryId");
        treeNodeConfig.setNameKey("title");
        treeNodeConfig.setParentIdKey("parentId");
        treeNodeConfig.setChildrenKey("children");
        // Weight uses the category id, so siblings are ordered by their id.
        treeNodeConfig.setWeightKey("categoryId");
        // Nodes whose parentId is 0 become the returned roots. Children of first-level categories
        // that were filtered out have no parent in the list, so they never reach the result: if
        // category 5 is unlinked, its child with pid 5 is left out.
        List<Tree<Integer>> treeNodes = TreeUtil.build(goodsCategoryVos, 0, treeNodeConfig,
                (treeNode, tree) -> {
                    tree.setId(treeNode.getCategoryId());
                    tree.setParentId(treeNode.getParentId());
                    tree.setName(treeNode.getTitle());
                    // 扩展属性
                    tree.putExtra("id", treeNode.getCategoryId());
                    tree.putExtra("description", "cascader");
                    tree.putExtra("value", treeNode.getCategoryId());

                });
        return treeNodes;
    }
}
