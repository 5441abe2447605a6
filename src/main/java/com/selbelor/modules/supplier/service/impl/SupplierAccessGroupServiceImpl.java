/*
 * Maintains supplier access groups, each keyed by a group code and pointing to its parent through
 * upCateCode, where an empty parent code marks a root. Adding always attaches the tenant's default
 * supplier template, and editing does so only for rows with no stored template number; both then
 * check that the code is unique before writing. An edit that renames a code re-points the children
 * that referred to the old code. The tree query loads the account's groups in statuses 1 and 2 and
 * links them into parent and child lists by code.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessGroup;
import com.selbelor.modules.supplier.enumerate.SupplierAccessGroupStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessGroupMapper;
import com.selbelor.modules.supplier.service.SupplierAccessGroupService;
import com.selbelor.modules.supplier.vo.TreeSupplierAccessGroupNode;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SupplierAccessGroupServiceImpl extends BaseServiceImpl<SupplierAccessGroupMapper, SupplierAccessGroup> implements SupplierAccessGroupService {

    /**
     * Supplies the default templates of type supplier that setTemplate copies onto a group.
     */
    @Resource
    private TemplateRpcService templateRpcService;

    /**
     * Used for the mapper's own delete-by-id statement, while the other queries go through the
     * inherited baseMapper.
     */
    @Resource
    private SupplierAccessGroupMapper supplierAccessGroupMapper;

    @Override
    public void add(SupplierAccessGroup baseSupplierAccessGroup) {
        // Runs before the uniqueness check, so a missing default template aborts the add before
        // any query on the group table.
        setTemplate(baseSupplierAccessGroup);
        LambdaQueryWrapper<SupplierAccessGroup> queryWrapper = Wrappers.lambdaQuery();
        // Only ids are fetched, since the check needs to know only whether some row already has
        // this code.
        queryWrapper.select(SupplierAccessGroup::getId);
        queryWrapper.eq(SupplierAccessGroup::getCateCode, baseSupplierAccessGroup.getCateCode());
        List<SupplierAccessGroup> code = baseMapper.selectList(queryWrapper);
        // An empty result means the code is unused; any match falls to the else branch and rejects
        // the add.
        if (CollectionUtils.isEmpty(code) || (!CollectionUtils.isEmpty(code) && code.size() < 1)) {
            // A null parent becomes an empty string, which getCodeTree reads as a root.
            if (null == baseSupplierAccessGroup.getUpCateCode()) {
                baseSupplierAccessGroup.setUpCateCode("");
            }
            baseSupplierAccessGroup.setCateStatus(SupplierAccessGroupStatusEnum.NORMAL.getValue());

            // A fresh string id is generated here and replaces any id the caller sent.
            baseSupplierAccessGroup.setId(IdWorker.getIdStr());
            baseSupplierAccessGroup.setSourceSystem("SRM");


            baseMapper.insert(baseSupplierAccessGroup);
        } else {
            // The code is passed both into the fallback text and as the translation argument.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_SupplierAccessGroup", "存在相同的分组编码：" + baseSupplierAccessGroup.getCateCode(), baseSupplierAccessGroup.getCateCode()));
        }
    }

    /**
     * Copies the version and number of the first default supplier template and sets the template
     * account to the current tenant; it throws if no default template exists.
     */
    private void setTemplate(SupplierAccessGroup baseSupplierAccessGroup) {
        List<TemplateHeadDTO> defaultTemplateByType = templateRpcService.getDefaultTemplateByType("supplier");
        if (CollUtil.isEmpty(defaultTemplateByType)) {
            throw new ELSBootException("请配置供应商分组默认模板！");
        }
        TemplateHeadDTO templateHeadDTO = defaultTemplateByType.get(0);
        baseSupplierAccessGroup.setTemplateAccount(TenantContext.getTenant());
        baseSupplierAccessGroup.setTemplateVersion(templateHeadDTO.getTemplateVersion());
        baseSupplierAccessGroup.setTemplateNumber(templateHeadDTO.getTemplateNumber());
    }

    @Override
    public void edit(SupplierAccessGroup baseSupplierAccessGroup) {
        SupplierAccessGroup oldCode = baseMapper.selectById(baseSupplierAccessGroup.getId());
        // The current default template is attached only when the stored row has no template
        // number; otherwise the template fields stay as the caller sent them.
        if (StrUtil.isBlank(oldCode.getTemplateNumber())) {
            setTemplate(baseSupplierAccessGroup);
        }
        LambdaQueryWrapper<SupplierAccessGroup> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.select(SupplierAccessGroup::getId);
        // Excluding the group's own id lets it keep its current code while still rejecting a code
        // that another row uses.
        queryWrapper.eq(SupplierAccessGroup::getCateCode, baseSupplierAccessGroup.getCateCode()).ne(SupplierAccessGroup::getId, baseSupplierAccessGroup.getId());
        List<SupplierAccessGroup> code = baseMapper.selectList(queryWrapper);
        if (CollUtil.isNotEmpty(code)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MKdejSLzAAoWWWWWW_SupplierAccessGroup", "存在相同的分组编码：" + baseSupplierAccessGroup.getCateCode(), baseSupplierAccessGroup.getCateCode()));
        } else {
            // The parent code is normalised before the self-parent check so that equals is never
            // called on null.
            if (null == baseSupplierAccessGroup.getUpCateCode()) {
                baseSupplierAccessGroup.setUpCateCode("");
            }
            // Only direct self-reference is rejected here, so cateCode 01 with upCateCode 01
            // throws.
            if (baseSupplierAccessGroup.getUpCateCode().equals(baseSupplierAccessGroup.getCateCode())) {
                throw new ELSBootException(I18nUtil.translate("i18n_field_xOiFJtkLXtSLzA_supplierAccessGroup", "不能选择自己作为上级分组"));
            }
            // A zero count means the update matched no row, and the method throws before the
            // children are touched.
            int count = baseMapper.updateById(baseSupplierAccessGroup);
            if(count == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
            // 分组编码变更后同步更新子分组的上级编码
            if (!oldCode.getCateCode().equals(baseSupplierAccessGroup.getCateCode())) {
                // Children are matched by the old code, so renaming 01 to 02 changes every
                // upCateCode of 01 to 02; this step runs only after the group's own update
                // succeeded.
                LambdaUpdateWrapper<SupplierAccessGroup> updateWrapper = Wrappers.lambdaUpdate();
                updateWrapper.eq(SupplierAccessGroup::getUpCateCode, oldCode.getCateCode());
                updateWrapper.set(SupplierAccessGroup::getUpCateCode, baseSupplierAccessGroup.getCateCode());
                // An empty entity is passed so that the new values come from the wrapper's set
                // clause.
                baseMapper.update(new SupplierAccessGroup(), updateWrapper);

            }
        }
    }

    @Override
    public void delete(String id) {
        // Delegates straight to the mapper's delete by id, the same call that deleteGroupById
        // makes.
        supplierAccessGroupMapper.deleteGroupById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {

        // A null or empty list returns without touching the database.
        if (CollUtil.isEmpty(idList)) {
            return;
        }

        // Each id is deleted by its own statement, in list order.
        for (String id : idList) {
            supplierAccessGroupMapper.deleteGroupById(id);
        }

    }

    @Override
    public void deleteGroupById(String id) {
        supplierAccessGroupMapper.deleteGroupById(id);
    }

    @Override
    public List<SupplierAccessGroup> listByCodeList(List<String> parentCodeList, String elsAccount) {
        // A null or empty code list returns a new empty list instead of issuing an IN with no
        // values.
        if (CollUtil.isEmpty(parentCodeList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<SupplierAccessGroup> wrapper = Wrappers.lambdaQuery();
        // Only id, code and name are loaded, and the other fields of the returned groups stay
        // unset.
        wrapper.select(SupplierAccessGroup::getId, SupplierAccessGroup::getCateCode, SupplierAccessGroup::getCateName);
        wrapper.eq(SupplierAccessGroup::getElsAccount, elsAccount);
        wrapper.in(SupplierAccessGroup::getCateCode, parentCodeList);
        return baseMapper.selectList(wrapper);
    }

    @Override
    public List<TreeSupplierAccessGroupNode> getCodeTree(QueryWrapper<SupplierAccessGroup> queryWrapper) {
        // This changes the caller's wrapper, adding the current purchase account and the statuses
        // 1 and 2 to its conditions.
        queryWrapper.lambda().eq(SupplierAccessGroup::getElsAccount, SysUtil.getPurchaseAccount()).in(SupplierAccessGroup::getCateStatus, Lists.newArrayList("1", "2"));
        List<TreeSupplierAccessGroupNode> list = this.getBaseMapper().selectByElsAccount(queryWrapper);
        // Each node's key becomes its group code and its value its level code; forEach finds
        // children by key.
        list.forEach(o -> {
            o.setKey(o.getCateCode());
            o.setValue(o.getCateLevelCode());
        });
        // Roots are the groups whose parent code is blank.
        List<TreeSupplierAccessGroupNode> rootNodeList = list.stream().filter(o -> StringUtils.isBlank(o.getUpCateCode())).collect(Collectors.toList());
        // When there is no root, the nodes are returned flat and unlinked.
        if (rootNodeList.isEmpty()) {
            return list;
        }
        // Groups the non-root nodes by parent code, so B and C with parent A give A -> [B, C].
        Map<String, List<TreeSupplierAccessGroupNode>> collect = list.parallelStream().filter(o -> StringUtils.isNotBlank(o.getUpCateCode())).collect(Collectors.groupingBy(TreeSupplierAccessGroupNode::getUpCateCode));
        // Only nodes reachable from a root end up in the result, so a group whose parent code
        // matches no loaded group is dropped.
        for (TreeSupplierAccessGroupNode baseTreeAccessGroupNode : rootNodeList) {
            forEach(collect, baseTreeAccessGroupNode);
        }
        return rootNodeList;
    }

    // 按上级编码递归挂载子节点
    private void forEach(Map<String, List<TreeSupplierAccessGroupNode>> collect, TreeSupplierAccessGroupNode treeNode) {
        // Trace: for root A with the map {A: [B], B: [C]}, A gets children [B] and hasChildren
        // true, then B gets [C]; C has no entry and stays a leaf with its children unset.
        List<TreeSupplierAccessGroupNode> treeNodelist = collect.get(treeNode.getKey());
        if (collect.get(treeNode.getKey()) != null) {
            treeNode.setChildren(treeNodelist);
            treeNode.setHasChildren(true);
            treeNode.getChildren().forEach(t -> forEach(collect, t));
        }
    }

}
