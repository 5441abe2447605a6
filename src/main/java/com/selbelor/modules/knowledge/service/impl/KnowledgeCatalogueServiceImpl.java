/*
 * Maintains a per-tenant tree of knowledge catalogues, and almost every query is scoped by
 * TenantContext.getTenant() or the login user's account. Creating a catalogue inserts it as an
 * active leaf and marks its parent as non-leaf. Updating recomputes parent leaf flags, and
 * deleting is refused while children or documents still reference the catalogue. Reads either list
 * direct children filtered by the admin flag or by comma-separated department codes, or load a
 * tenant's whole catalogue set and walk it level by level in filterCatalogues and
 * checkVisitorPerm. loadKnowledgeCatalogueTree maps rows to KnowledgeCatalogueNode objects, and
 * buildTree and getChildren nest them under the root id "0".
 */
package com.selbelor.modules.knowledge.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;
import com.selbelor.modules.knowledge.entity.KnowledgeBaseCatalogue;
import com.selbelor.modules.knowledge.entity.KnowledgeCatalogue;
import com.selbelor.modules.knowledge.enumerate.KnowledgeClassificationStatus;
import com.selbelor.modules.knowledge.mapper.KnowledgeBaseCatalogueMapper;
import com.selbelor.modules.knowledge.mapper.KnowledgeBaseMapper;
import com.selbelor.modules.knowledge.mapper.KnowledgeCatalogueMapper;
import com.selbelor.modules.knowledge.service.KnowledgeCatalogueService;
import com.selbelor.modules.knowledge.vo.KnowledgeCatalogueNode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A stale or missing row is reported by throwing ELSBootException with a translated message. In
 * the transactional methods, that exception rolls back every write made earlier in the same call.
 */
@Service
public class KnowledgeCatalogueServiceImpl extends BaseServiceImpl<KnowledgeCatalogueMapper, KnowledgeCatalogue> implements KnowledgeCatalogueService {


    /**
     * Used only to check whether documents are still filed under a catalogue before it is deleted.
     */
    @Autowired
    private KnowledgeBaseMapper knowledgeBaseMapper;

    /**
     * Used only to count classified sale mappings that point at a catalogue before it is deleted.
     */
    @Autowired
    private KnowledgeBaseCatalogueMapper knowledgeBaseCatalogueMapper;


    /**
     * 目录新增
     *
     * @param catalogue
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void savePurchaseKnowledgeCatalogue(KnowledgeCatalogue catalogue) {
        // Every new catalogue starts as an active leaf, with status "1" as the read queries below
        // expect. The insert runs first, so if resetParent then throws, rollbackFor undoes the
        // insert.
        catalogue.setLeaf(true);
        catalogue.setStatus("1");
        baseMapper.insert(catalogue);
        // 重算父节点: 父节点设置为非叶子节点
        resetParent(catalogue.getParentId());
    }

    /**
     * Only the leaf field is set on the update entity, and the match is on both id and the current
     * tenant. If no row matches, the parent id is unknown for this tenant and the call fails,
     * which is how an invalid parentId is rejected.
     */
    private void resetParent(String parentId) {
        KnowledgeCatalogue updateEntity = new KnowledgeCatalogue();
        updateEntity.setLeaf(false);
        LambdaQueryWrapper<KnowledgeCatalogue> updateWrapper = Wrappers.lambdaQuery();
        updateWrapper.eq(KnowledgeCatalogue::getId, parentId)
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        int count = baseMapper.update(updateEntity, updateWrapper);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * Recomputes leaf from the live child count. For example, 3 children give leaf false and 0
     * children give leaf true. The count variable is then reused to hold the number of rows
     * updateById touched; 0 means the parent row is gone.
     */
    private void resetOldParent(String parentId) {
        LambdaQueryWrapper<KnowledgeCatalogue> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(KnowledgeCatalogue::getParentId, parentId);
        long count = baseMapper.selectCount(queryWrapper);
        KnowledgeCatalogue updateEntity = new KnowledgeCatalogue();
        updateEntity.setId(parentId);
        updateEntity.setLeaf(count <= 0 ? true : false);
        count = baseMapper.updateById(updateEntity);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }


    /**
     * 目录更新
     *
     * @param catalogue
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updatePurchaseKnowledgeCatalogue(KnowledgeCatalogue catalogue) {
        // 判断父节点是否变化,变化的话重算父节点
        KnowledgeCatalogue old = baseMapper.selectById(catalogue.getId());
        // A row that belongs to another tenant is treated the same as a missing row.
        if (old == null || !CharSequenceUtil.equals(old.getElsAccount(), TenantContext.getTenant())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // The stored tenant is copied onto the incoming entity, so the caller's elsAccount value
        // is never written.
        catalogue.setElsAccount(old.getElsAccount());
        // If the parent changed, the new parent is flagged non-leaf. If it did not, the existing
        // parent's leaf flag is recomputed from its child count.
        if (!CharSequenceUtil.equals(old.getParentId(), catalogue.getParentId())) {
            resetParent(catalogue.getParentId());
        } else {
            // 重算旧父节点数据
            resetOldParent(old.getParentId());
        }

        // 如果父级id为空，则保持旧数据
        if (CharSequenceUtil.isEmpty(catalogue.getAllParentId())) {
            // An empty allParentId from the caller keeps the stored path instead of clearing it.
            catalogue.setAllParentId(old.getAllParentId());
        }

        // If updateById matches zero rows, the row vanished or was changed after the select above,
        // and the call fails so the whole transaction rolls back.
        int count = baseMapper.updateById(catalogue);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * 目录删除
     *
     * @param id
     */
    @Override
    public void delPurchaseKnowledgeCatalogue(String id) {
        //判断是否存在子节点
        LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
        // There are three guards in order: child catalogues, knowledge base entries filed here,
        // then classified sale mappings. The first one with a non-zero count throws, and the
        // delete only runs when all three are zero.
        wrapper.eq(KnowledgeCatalogue::getParentId, id);
        long count = baseMapper.selectCount(wrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIHMKJIHWxiTQG_738e14e2", "当前目录存在子目录，不允许删除"));
        }

        LambdaQueryWrapper<KnowledgeBase> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(KnowledgeBase::getKnowledgeCatalogue, id);
        count = knowledgeBaseMapper.selectCount(queryWrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIHMKJLQIWxiTQG_9a704651", "当前目录存在资料文件，不允许删除"));
        }

        // Only mappings of the current tenant with BEEN_CLASSIFIED status block deletion; mappings
        // in other statuses do not.
        LambdaQueryWrapper<KnowledgeBaseCatalogue> saleQueryWrapper = Wrappers.lambdaQuery();
        saleQueryWrapper.eq(KnowledgeBaseCatalogue::getSaleKnowledgeCatalogue, id)
                .eq(KnowledgeBaseCatalogue::getSaleKnowledgeStatus, KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue())
                .eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant());
        count = knowledgeBaseCatalogueMapper.selectCount(saleQueryWrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIHMKJLQIWxiTQG_9a704651", "当前目录存在资料文件，不允许删除"));
        }

        // The delete is tenant-scoped, and no error is raised if it removes nothing.
        LambdaQueryWrapper<KnowledgeCatalogue> deleteWrapper = Wrappers.lambdaQuery();
        deleteWrapper.eq(KnowledgeCatalogue::getId, id)
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        baseMapper.delete(deleteWrapper);
    }

    /**
     * 目录批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchPurchaseKnowledgeCatalogue(List<String> idList) {
        // Deletes the listed ids within the current tenant. It runs none of the child or document
        // checks of delPurchaseKnowledgeCatalogue and does not recompute parent leaf flags.
        LambdaQueryWrapper<KnowledgeCatalogue> deleteWrapper = Wrappers.lambdaQuery();
        deleteWrapper.in(KnowledgeCatalogue::getId, idList)
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        baseMapper.delete(deleteWrapper);
    }

    /**
     * 查询目录下的直接子目录
     *
     * @param id
     * @return
     */
    @Override
    public List<KnowledgeCatalogue> queryChildList(String id, String deptCode) {
        // An admin flag of "1" returns every active direct child of id, ordered by sortOrder,
        // without any department filtering.
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                    .eq(KnowledgeCatalogue::getStatus, "1")
                    .eq(KnowledgeCatalogue::getParentId, id);
            wrapper.orderByAsc(KnowledgeCatalogue::getSortOrder);
            return baseMapper.selectList(wrapper);
        } else {
            LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                    .eq(KnowledgeCatalogue::getStatus, "1")
                    .eq(KnowledgeCatalogue::getParentId, id);
            wrapper.orderByAsc(KnowledgeCatalogue::getSortOrder);
            List<KnowledgeCatalogue> list = baseMapper.selectList(wrapper);
            // 通过部门权限过滤目录
            List<String> codeList = Lists.newArrayList(deptCode.split(","));
            return list.stream().filter(x -> {
                // 如果权限为空,则是所有部门都可以访问
                String visitorPerm = x.getVisitorPerm();
                if (CharSequenceUtil.isEmpty(visitorPerm)) {
                    return true;
                }
                // 如果当前权限为空,则不显示
                if (codeList.isEmpty()) {
                    return false;
                }
                // removeAll shrinks the copy only when visitorPerm shares a code with the user.
                // For example, visitorPerm "A,B,C" with codes [B] goes from size 3 to 2, so the
                // catalogue is kept.
                List<String> temList = Lists.newArrayList(visitorPerm.split(","));
                int size = temList.size();
                temList.removeAll(codeList);
                return size != temList.size();
            }).collect(Collectors.toList());
        }
    }

    /**
     * 目录初始化
     *
     * @return KnowledgeCatalogue
     */
    @Override
    public KnowledgeCatalogue catalogueInit() {
        // The tenant's root is the row whose parentId is "0". On first use it is created as the
        // "/" leaf, administered by the current login user. Either the existing row or the new one
        // is returned.
        LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeCatalogue::getParentId, "0");
        KnowledgeCatalogue catalogue = baseMapper.selectOne(wrapper);
        if (null == catalogue) {
            catalogue = new KnowledgeCatalogue();
            catalogue.setSortOrder(0);
            catalogue.setCatalogueName("/");
            catalogue.setParentId("0");
            catalogue.setAllParentId("0");
            catalogue.setVisitorPerm("");
            catalogue.setAdminUser(SysUtil.getLoginUser().getId());
            catalogue.setLeaf(true);
            catalogue.setElsAccount(TenantContext.getTenant());
            catalogue.setDeleted(0);
            catalogue.setDataVersion(0);
            catalogue.setStatus("1");
            // The id is generated here rather than left to the insert, so the returned entity
            // carries it immediately.
            catalogue.setId(IdWorker.getIdStr());
            baseMapper.insert(catalogue);
        }
        return catalogue;
    }

    @Override
    public List<KnowledgeCatalogue> querySaleChildList(String parentId) {
        // The scope comes from the login user's account, not from TenantContext.
        return baseMapper.querySaleChildList(SysUtil.getLoginUser().getElsAccount(), parentId);
    }

    /**
     * 获取当前目录的所有子目录
     *
     * @param parentId
     * @return
     */
    @Override
    public List<KnowledgeCatalogue> queryChildListWithPerms(String parentId, String deptCode) {
        String adminFlag = AdminFlagUtil.getAdminFlag();
        List<KnowledgeCatalogue> baseCatalogueList;

        // Both branches delegate the subtree query to the mapper. Only the non-admin branch passes
        // deptCode for filtering.
        if ("1".equals(adminFlag)) {
            //管理员权限：返回所有子目录
            baseCatalogueList = baseMapper.queryChildListWithAdmin(parentId, SysUtil.getLoginUser().getElsAccount());
        } else {
            // 普通用户权限：根据部门权限过滤子目录
            baseCatalogueList = baseMapper.queryChildListWithPerms(parentId, deptCode, SysUtil.getLoginUser().getElsAccount());
        }
        return baseCatalogueList;
    }

    @Override
    public List<String> loadAllChild(String elsAccount, String pid, String visitorPermIds) {
        String adminFlag = AdminFlagUtil.getAdminFlag();
        boolean isAdmin = false;
        if ("1".equals(adminFlag)) {
            isAdmin = true;
        }
        // 加载全部目录,在java中按层级和权限过滤
        List<KnowledgeCatalogue> allCatalogues = baseMapper.loadAllChildForJavaLogic(elsAccount);

        List<KnowledgeCatalogue> catalogueList = filterCatalogues(allCatalogues, pid, visitorPermIds, isAdmin);

        // Collects the ids and parent ids of the kept catalogues, drops blanks and removes
        // duplicates, then appends pid. For example, with pid P and kept A(parent P) and B(parent
        // A), the result is [A, P, B, P]; if nothing is kept, the result is [P].
        List<String> ids = catalogueList.stream()
                .map(x -> Lists.newArrayList(x.getId(), x.getParentId()))
                .flatMap(Collection::stream)
                .filter(CharSequenceUtil::isNotEmpty)
                .distinct()
                .collect(Collectors.toList());
        ids.add(pid);

        return ids;
    }

    /**
     * 获取所有符合条件的子目录
     *
     * @param allCatalogues    所有目录
     * @param rootParentId    起始父目录ID
     * @param visitorPermIds  访问权限
     * @param isAdmin         是否管理员
     * @return                过滤后的目录列表
     */
    public List<KnowledgeCatalogue> filterCatalogues(List<KnowledgeCatalogue> allCatalogues,
                                                String rootParentId,
                                                String visitorPermIds,
                                                boolean isAdmin) {
        // 存储结果
        List<KnowledgeCatalogue> result = new ArrayList<>();
        // 存储待处理的父目录ID
        Set<String> processingParentIds = new HashSet<>();

        // 初始化：添加起始父目录ID
        processingParentIds.add(rootParentId);

        // 构建父子关系映射，提高查询效率
        Map<String, List<KnowledgeCatalogue>> parentIdMap = allCatalogues.stream()
                .collect(Collectors.groupingBy(KnowledgeCatalogue::getParentId));

        // A breadth-first walk over levels. Each round expands only the ids that passed in the
        // previous round, so a catalogue that fails the permission check hides its whole subtree.
        // The order of result is level by level.
        while (!processingParentIds.isEmpty()) {
            // 存储下一轮待处理的父目录ID
            Set<String> nextParentIds = new HashSet<>();

            // 处理当前批次的父目录
            for (String parentId : processingParentIds) {
                // 获取所有子目录
                List<KnowledgeCatalogue> children = parentIdMap.getOrDefault(parentId, Collections.emptyList());

                for (KnowledgeCatalogue child : children) {
                    // 权限检查
                    if (checkVisitorPerm(child.getVisitorPerm(), visitorPermIds) || isAdmin) {
                        result.add(child);
                        nextParentIds.add(child.getId());
                    }
                }
            }

            // 更新待处理的父目录ID
            processingParentIds = nextParentIds;
        }

        return result;
    }

    /**
     * 检查两个权限字符串是否有交集
     *
     * @param perm1 第一个权限字符串
     * @param perm2 第二个权限字符串
     * @return 都为空返回false；只有一个为空返回true；都不为空时有交集返回true，否则返回false
     */
    private boolean checkVisitorPerm(String perm1, String perm2) {
        // 处理空值情况
        if (CharSequenceUtil.isEmpty(perm1) && CharSequenceUtil.isEmpty(perm2)) {
            // Both empty means no rule to match and no codes to match with, so access is denied.
            return false;
        }
        // If exactly one side is empty, access is granted. This covers an unrestricted catalogue
        // and, equally, a caller passing no codes.
        if (CharSequenceUtil.isEmpty(perm1) || CharSequenceUtil.isEmpty(perm2)) {
            return true;
        }

        // 将权限字符串转换为集合
        Set<String> set1 = new HashSet<>(Arrays.asList(perm1.split(",")));
        Set<String> set2 = new HashSet<>(Arrays.asList(perm2.split(",")));

        // 检查是否有任何元素在两个集合中都存在
        for (String s : set1) {
            if (set2.contains(s)) {
                return true; // 找到第一个共同元素，立即返回true
            }
        }

        return false; // 没有发现交集，返回false
    }


    /**
     * 构建树形结构
     */
    private List<KnowledgeCatalogueNode> buildTree(List<KnowledgeCatalogueNode> all, String rootId){
        // Top-level nodes keep the input order, which comes from the query's sortOrder and
        // createTime ordering.
        List<KnowledgeCatalogueNode> parent = Lists.newArrayList();
        for (KnowledgeCatalogueNode catalogue : all) {
            // getChildren assigns children recursively, so most nodes have their children list set
            // more than once. The lists from the last assignment are the ones kept.
            catalogue.setChildren(getChildren(catalogue, all));
            // 如果是当前父节点的子节点,则添加
            if (rootId.equals(catalogue.getParentId()) && !catalogue.getId().equals(catalogue.getParentId())) {
                parent.add(catalogue);
            }
        }
        return parent;
    }

    /**
     * 获取子节点
     */
    private List<KnowledgeCatalogueNode> getChildren(KnowledgeCatalogueNode catalogueNode, List<KnowledgeCatalogueNode> all){

        // The capacity of 8 is only an initial sizing; the list grows as needed.
        List<KnowledgeCatalogueNode> childList = new ArrayList<>(8);
        for (KnowledgeCatalogueNode child : all) {
            // 如果当前节点是递归父节点的子节点,则添加到递归父节点下
            if (catalogueNode.getId().equals(child.getParentId()) && !catalogueNode.getId().equals(catalogueNode.getParentId())) {
                child.setChildren(getChildren(child, all));
                childList.add(child);
            }
        }
        return childList;
    }


    /**
     * 查询知识库目录树形结构列表数据,树形列表数据
     */
    @Override
    public List<KnowledgeCatalogueNode> loadKnowledgeCatalogueTree(QueryWrapper<KnowledgeCatalogue> queryWrapper) {

        CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");

        // 根据传入的查询条件查询
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeCatalogue::getStatus, Lists.newArrayList("1"))
                .orderByAsc(KnowledgeCatalogue::getSortOrder)
                .orderByAsc(BaseEntity::getCreateTime);
        List<KnowledgeCatalogue> list = baseMapper.selectList(queryWrapper);
        List<KnowledgeCatalogueNode> nodes = list.stream().map(x -> {
            KnowledgeCatalogueNode node = new KnowledgeCatalogueNode();
            node.setId(x.getId());
            node.setKey(x.getId());
            node.setName(x.getCatalogueName());
            node.setVisitorPerm(x.getVisitorPerm());
            node.setOrder(x.getSortOrder());
            node.setParentId(x.getParentId());
            // 菜单权限：当前目录下有创建权限、或者是管理员
            node.setHasCreatePerm((CharSequenceUtil.isNotEmpty(x.getAdminUser()) && x.getAdminUser().contains(SysUtil.getLoginUser().getId())) || "1".equals(AdminFlagUtil.getAdminFlag()));
            node.setAdminUser(x.getAdminUser());
            node.setTitle(x.getCatalogueName());
            // 当前目录无创建权限，不让选中
            node.setDisabled(!node.isHasCreatePerm());
            return node;
        }).collect(Collectors.toList());

        // Root id "0" makes the tenant's "/" catalogue, whose parentId is "0", the top-level node.
        return buildTree(nodes,"0");
    }

    @Override
    public List<KnowledgeCatalogueNode> loadKnowledgeCatalogueList(QueryWrapper<KnowledgeCatalogue> queryWrapper) {
        // 根据传入的查询条件查询
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeCatalogue::getStatus, Lists.newArrayList("1"));
        List<KnowledgeCatalogue> list = baseMapper.selectList(queryWrapper);
        return list.stream().map(x -> {
            KnowledgeCatalogueNode node = new KnowledgeCatalogueNode();
            node.setId(x.getId());
            node.setKey(x.getId());
            node.setName(x.getCatalogueName());
            node.setOrder(x.getSortOrder());
            node.setParentId(x.getParentId());
            node.setTitle(x.getCatalogueName());
            return node;
        }).collect(Collectors.toList());
    }

    /**
     * An empty or null purchaseList returns an empty list without querying. Only five columns are
     * selected, so the other fields of each result stay null. The in-clause spans several accounts
     * at once.
     */
    public List<KnowledgeCatalogue> querySaleChildList(String parentId, List<String> purchaseList) {
        if (CollectionUtil.isEmpty(purchaseList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.select(KnowledgeCatalogue::getId, KnowledgeCatalogue::getParentId, KnowledgeCatalogue::getCatalogueName, KnowledgeCatalogue::getSortOrder, KnowledgeCatalogue::getVisitorPerm);
        wrapper.eq(KnowledgeCatalogue::getStatus, "1")
                .eq(KnowledgeCatalogue::getParentId, parentId)
                .in(ParentEntity::getElsAccount, purchaseList);
        wrapper.orderByAsc(KnowledgeCatalogue::getSortOrder);
        return baseMapper.selectList(wrapper);
    }
}
