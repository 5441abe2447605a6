package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.lang.tree.TreeNodeConfig;
import cn.hutool.core.lang.tree.TreeUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.KsItemsCategory;
import com.selbelor.modules.companystore.mapper.KsItemsCategoryMapper;
import com.selbelor.modules.companystore.service.KsItemsCategoryService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 快手商品类目
 */
@Service
public class KsItemsCategoryServiceImpl extends BaseServiceImpl<KsItemsCategoryMapper, KsItemsCategory> implements KsItemsCategoryService {

    @Override
    public void add(KsItemsCategory ksItemsCategory) {
        baseMapper.insert(ksItemsCategory);
    }

    @Override
    public void edit(KsItemsCategory ksItemsCategory) {
        // A count of 0 means no row matched the id, and the caller gets the expired-data message.
        int count = baseMapper.updateById(ksItemsCategory);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    /**
     * The categories as a cascader tree under root 0, siblings ordered by category id, in the same
     * shape as the DouDian category tree.
     */
    @Override
    public List<Tree<Integer>> ksCategory() {
        // Rows with a null id or parent id are left out, because the converter below calls
        // intValue on both.
        List<KsItemsCategory> dbs = this.list(Wrappers.<KsItemsCategory>lambdaQuery()
                .isNotNull(KsItemsCategory::getCategoryId)
                .isNotNull(KsItemsCategory::getCategoryPid));
        TreeNodeConfig treeNodeConfig = new TreeNodeConfig();
        treeNodeConfig.setIdKey("categoryId");
        treeNodeConfig.setNameKey("title");
        treeNodeConfig.setParentIdKey("parentId");
        treeNodeConfig.setChildrenKey("children");
        treeNodeConfig.setWeightKey("categoryId");
        // Rows whose parent id is 0 become the top level. Ids and parent ids are narrowed to int
        // for the tree.
        return TreeUtil.build(dbs, 0, treeNodeConfig, (node, tree) -> {
            tree.setId(node.getCategoryId().intValue());
            tree.setParentId(node.getCategoryPid().intValue());
            tree.setName(node.getCategoryName());
            // The id and the value repeat the category id, alongside the fixed "cascader"
            // description.
            tree.putExtra("id", node.getCategoryId().intValue());
            tree.putExtra("description", "cascader");
            tree.putExtra("value", node.getCategoryId().intValue());
        });
    }
}
