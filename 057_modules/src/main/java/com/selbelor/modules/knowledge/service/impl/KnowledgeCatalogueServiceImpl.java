/*
 * Manages each tenant's tree of knowledge catalogue records. Each record points to its parent
 * through parentId and carries a leaf flag that the save and update paths keep in step with the
 * parent row, inside the same transaction. Deletion of a single record is refused while it still
 * has child records, knowledge base rows or classified link rows. Reads filter by tenant and
 * status "1" and, for users without the admin flag, by department codes, either in memory or
 * through mapper queries. The tree loader builds nested nodes from a flat list, starting under the
 * parent id "0".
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
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class KnowledgeCatalogueServiceImpl extends BaseServiceImpl<KnowledgeCatalogueMapper, KnowledgeCatalogue> implements KnowledgeCatalogueService {
    /**
     * Used only by the single delete, to count knowledge base rows filed under a catalogue.
     */
    @Autowired
    private KnowledgeBaseMapper knowledgeBaseMapper;
    /**
     * Used only by the single delete, to count classified link rows of the current tenant.
     */
    @Autowired
    private KnowledgeBaseCatalogueMapper knowledgeBaseCatalogueMapper;

    /**
     *
     * 知识目录新增
     * @param catalogue
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void savePurchaseKnowledgeCatalogue(KnowledgeCatalogue catalogue) {
        // A new record has no children yet, so it starts as a leaf with status "1", the value
        // every read here filters on.
        catalogue.setLeaf(true);
        catalogue.setStatus("1");
        baseMapper.insert(catalogue);
        // Runs after the insert; if the parent id matches no row, the exception thrown there rolls
        // the insert back, since rollbackFor covers every Exception.
        resetParent(catalogue.getParentId());
    }

    /**
     *
     * 任意一个目录变更，需要同步其父目录child状态
     *
     * @param parentId
     */
    private void resetParent(String parentId){
        // Only id and leaf are set, so the update targets the parent row's leaf flag by id.
        KnowledgeCatalogue catalogue=new KnowledgeCatalogue();
        catalogue.setId(parentId);
        catalogue.setLeaf(false);
        int count = baseMapper.updateById(catalogue);
        // An update count of 0 means no row has this id, so the caller is told to refresh and
        // resubmit.
        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     *
     * 按子目录数量重新设置该父目录的leaf状态
     *
     * @param parentId
     */
    private void resetOldParent(String parentId){
        // The leaf flag is derived from the live child count: with 0 children the parent becomes a
        // leaf, with 3 it does not.
        LambdaQueryWrapper<KnowledgeCatalogue> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(KnowledgeCatalogue::getParentId,parentId);
        Integer count=baseMapper.selectCount(queryWrapper);
        KnowledgeCatalogue catalogue=new KnowledgeCatalogue();
        catalogue.setId(parentId);
        catalogue.setLeaf(count<=0);
        count=baseMapper.updateById(catalogue);
        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     *
     * 修改
     * @param catalogue
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updatePurchaseKnowledgeCatalogue(KnowledgeCatalogue catalogue) {
        // The stored row supplies the previous parentId and allParentId; the id is expected to
        // exist, because a missing row leaves old null.
        KnowledgeCatalogue old = baseMapper.selectById(catalogue.getId());
        // When the parent changes, only the new parent is marked non-leaf; otherwise the unchanged
        // parent's leaf flag is recomputed from its child count.
        if(!CharSequenceUtil.equals(old.getParentId(),catalogue.getParentId())){//改变目录结构
           resetParent(catalogue.getParentId());
        }else{
            resetOldParent(old.getParentId());
        }
        // An empty ancestor path from the caller is replaced with the stored one, so the written
        // entity carries the previous path.
        if(CharSequenceUtil.isEmpty(catalogue.getAllParentId())){
            catalogue.setAllParentId(old.getAllParentId());
        }
        // The record itself is written last, after the parent bookkeeping, and a zero count aborts
        // the whole transaction.
        int count = baseMapper.updateById(catalogue);
        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     *
     * 删除
     * @param id
     */
    @Override
    public void delPurchaseKnowledgeCatalogue(String id) {
        // Three checks run in order, each throwing before anything is deleted: child catalogues,
        // knowledge base rows filed here, then classified link rows.
        LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeCatalogue::getParentId,id);
        Integer count=baseMapper.selectCount(wrapper);
        if(count>0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIHMKJIHWxiTQG_738e14e2", "当前目录存在子目录，不允许删除"));
        }
        LambdaQueryWrapper<KnowledgeBase> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(KnowledgeBase::getKnowledgeCatalogue,id);
        count=knowledgeBaseMapper.selectCount(queryWrapper);
        if(count>0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIHMKJLQIWxiTQG_9a704651", "当前目录存在资料文件，不允许删除"));
        }
        // Only link rows with the BEEN_CLASSIFIED status that belong to the current tenant block
        // the delete; link rows in any other status do not.
        LambdaQueryWrapper<KnowledgeBaseCatalogue> saleQueryWrapper = Wrappers.lambdaQuery();
        saleQueryWrapper.eq(KnowledgeBaseCatalogue::getSaleKnowledgeCatalogue,id)
                .eq(KnowledgeBaseCatalogue::getSaleKnowledgeStatus, KnowledgeClassificationStatus.BEEN_CLASSIFIED.getValue())
                .eq(KnowledgeBaseCatalogue::getElsAccount, TenantContext.getTenant());

        count=knowledgeBaseCatalogueMapper.selectCount(saleQueryWrapper);
        if(count>0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APIHMKJLQIWxiTQG_9a704651", "当前目录存在资料文件，不允许删除"));
        }
        baseMapper.deleteById(id);
    }

    /**
     *
     * 批量删除
     * @param idList
     */
    @Override
    public void delBatchPurchaseKnowledgeCatalogue(List<String> idList) {
        // Removes all given ids in one statement, without the child and file checks that the
        // single delete performs.
        baseMapper.deleteBatchIds(idList);
    }


    /**
     *
     * 根据父目录id获取子目录
     * @param id
     * @param deptCode
     * @return
     */
    @Override
    public List<KnowledgeCatalogue> queryChildList(String id , String deptCode) {
        // With admin flag "1" every active direct child of id for the tenant is returned in
        // sortOrder; other users get the same query, then a department filter.
        if ("1".equals(AdminFlagUtil.getAdminFlag())) {
            LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                    .eq(KnowledgeCatalogue::getStatus,"1")
                    .eq(KnowledgeCatalogue::getParentId,id);
            wrapper.orderByAsc(KnowledgeCatalogue::getSortOrder);
            return baseMapper.selectList(wrapper);
        } else {
            LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                    .eq(KnowledgeCatalogue::getStatus,"1")
                    .eq(KnowledgeCatalogue::getParentId,id);
            wrapper.orderByAsc(KnowledgeCatalogue::getSortOrder);
            List<KnowledgeCatalogue> list = baseMapper.selectList(wrapper);
            // deptCode is read as a comma-separated list of department codes and must not be null,
            // since split is called on it.
            List<String> codeList = Lists.newArrayList(deptCode.split(",")).stream().collect(Collectors.toList());

            return list.stream()
                    .filter(x->{
                        // An empty visitorPerm makes a record visible to everyone; otherwise it is
                        // kept when at least one of its comma-separated codes appears in codeList.
                        // Example: visitorPerm "A,B,C" with deptCode "B,D" leaves [A,C] after
                        // removeAll, so the size drops from 3 to 2 and the record is kept; with
                        // deptCode "D" the size stays 3 and it is dropped.
                        String visitorPerm = x.getVisitorPerm();
                        if (CharSequenceUtil.isEmpty(visitorPerm)) {
                            return true;
                        }

                        if(codeList.isEmpty()){
                            return false;
                        }

                        List<String> temList = Lists.newArrayList(visitorPerm.split(",")).stream().collect(Collectors.toList());
                        int size=temList.size();

                        temList.removeAll(codeList);
                        return size!=temList.size();
                    })
                   .collect(Collectors.toList());
        }
    }

    /**
     * 生成初始化目录
     * @return
     */
    @Override
    public KnowledgeCatalogue catalogueInit()
    {
        // Finds any record of the tenant whose parent is "0"; limit 1 lets selectOne succeed even
        // when several such rows exist.
        LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(KnowledgeCatalogue::getParentId,"0")
                .last(" limit 1");
        KnowledgeCatalogue catalogue = baseMapper.selectOne(wrapper);

        if (null == catalogue) {
            // With no root yet, a "/" root is created with a fresh id and the logged-in user as
            // adminUser; later calls return the stored root.
            catalogue=new KnowledgeCatalogue();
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
            catalogue.setId(IdWorker.getIdStr());
            baseMapper.insert(catalogue);
        }

        return catalogue;
    }

    /**
     * 根据父目录id全局一级子目录
     * @param parentId
     * @return
     */
    @Override
    public List<KnowledgeCatalogue> querySaleChildList(String parentId)
    {
        // The tenant comes from the logged-in user's elsAccount rather than from TenantContext.
        return baseMapper.querySaleChildList(SysUtil.getLoginUser().getElsAccount(),parentId);
    }

    /**
     * 根据父目录ID获取子目录集合,并校验是否有创建参数
     * @param parentId 父目录ID
     * @return
     */
    @Override
    public List<KnowledgeCatalogue> queryChildListWithPerms(String parentId,String deptCode){
        // Admins use the admin query, which takes no department codes; other users pass deptCode
        // on to the mapper.
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if ("1".equals(adminFlag)) { // 管理员账号
            return baseMapper.queryChildListWithAdmin(parentId, SysUtil.getLoginUser().getElsAccount());
        } else {
            return baseMapper.queryChildListWithPerms(parentId, deptCode, SysUtil.getLoginUser().getElsAccount());
        }
    }

    /**
     * 递归获取所有的子目录ID,父目录ID
     * @param elsAccount
     * @param pid 目录ID
     * @param visitorPermIds 有操作权限的部门
     * @return
     */
    @Override
    public List<String> loadAllChild(String elsAccount,String pid,String visitorPermIds){
        String adminFlag = AdminFlagUtil.getAdminFlag();
        List<KnowledgeCatalogue> catalogueList;
        if ("1".equals(adminFlag)) { // 管理员账号
            catalogueList = baseMapper.loadAllChildWithAdmin(elsAccount, pid);
        } else {
            catalogueList=baseMapper.loadAllChild(elsAccount, pid,visitorPermIds);
        }
        // Both the id and the parentId of every returned row are collected, with empties dropped
        // and duplicates removed before pid is appended. Example: rows (5, parent 2) and (7,
        // parent 5) with pid 2 give [5, 2, 7], and then [5, 2, 7, 2].
        List<String> ids = catalogueList.stream()
                .map(x -> Lists.newArrayList(x.getId(), x.getParentId())).flatMap(Collection::stream)
                .filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        ids.add(pid);
        return ids;
    }

    /**
     * Sets children on every node and returns the nodes whose parent is rootId, skipping any node
     * that names itself as its parent; top-level order follows the input list.
     */
    private List<KnowledgeCatalogueNode> buildTree(List<KnowledgeCatalogueNode> all,String rootId){
        List<KnowledgeCatalogueNode> parent = Lists.newArrayList();
        for (KnowledgeCatalogueNode catalogue : all) {
            catalogue.setChildren(getChildren(catalogue, all));
            if(rootId.equals(catalogue.getParentId())&&!catalogue.getId().equals(catalogue.getParentId())){
                parent.add(catalogue);
            }
        }
        return parent;
    }

    /**
     * Scans the whole list for nodes naming this node as their parent and recurses into each one;
     * a self-parented node gets no children, which stops it recursing into itself.
     */
    private List<KnowledgeCatalogueNode> getChildren(KnowledgeCatalogueNode catalogueNode,List<KnowledgeCatalogueNode> all){
        List<KnowledgeCatalogueNode> childList = new ArrayList<KnowledgeCatalogueNode>(8);
        for (KnowledgeCatalogueNode child : all) {
            if (catalogueNode.getId().equals(child.getParentId())
                    &&!catalogueNode.getId().equals(catalogueNode.getParentId())) {
                child.setChildren(getChildren(child, all));
                childList.add(child);
            }
        }
        return childList;
    }

    @Override
    public List<KnowledgeCatalogueNode> loadKnowledgeCatalogueTree(QueryWrapper<KnowledgeCatalogue> queryWrapper) {
        CharSequenceUtil.emptyToDefault(SysUtil.getLoginUser().getOrgCode(), "");
        // Adds tenant and status filters to the caller's wrapper and orders by sortOrder, then
        // createTime; buildTree keeps this order among siblings.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeCatalogue::getStatus,"1")
                .orderByAsc(KnowledgeCatalogue::getSortOrder)
                .orderByAsc(BaseEntity::getCreateTime);
        List<KnowledgeCatalogue> list = baseMapper.selectList(queryWrapper);
        List<KnowledgeCatalogueNode> nodes = list.stream().map(x -> {
            KnowledgeCatalogueNode node=new KnowledgeCatalogueNode();
            node.setId(x.getId());
            node.setKey(x.getId());
            node.setName(x.getCatalogueName());
            node.setVisitorPerm(x.getVisitorPerm());
            node.setOrder(x.getSortOrder());
            node.setParentId(x.getParentId());
            // Create permission is granted when adminUser contains the current user id as a
            // substring (e.g. "12,34" contains "12") or when the admin flag is "1"; disabled is
            // the inverse.
            node.setHasCreatePerm(CharSequenceUtil.isNotEmpty(x.getAdminUser())&&x.getAdminUser().contains(SysUtil.getLoginUser().getId())
                    || "1".equals(AdminFlagUtil.getAdminFlag()));
            node.setAdminUser(x.getAdminUser());
            node.setTitle(x.getCatalogueName());
            node.setDisabled(!node.isHasCreatePerm());
            return node;
        }).collect(Collectors.toList());

        return buildTree(nodes,"0");
    }

    @Override
    public List<KnowledgeCatalogueNode> loadKnowledgeCatalogueList(QueryWrapper<KnowledgeCatalogue> queryWrapper) {
        // Same filters as the tree loader, but the result is a flat list with no ordering and no
        // permission fields.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .in(KnowledgeCatalogue::getStatus,"1");
        List<KnowledgeCatalogue> list = baseMapper.selectList(queryWrapper);
        return list.stream().map(x -> {
            KnowledgeCatalogueNode node=new KnowledgeCatalogueNode();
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
     * 根据父目录ID获取采购商子目录集合
     * @param parentId 父目录ID
     * @param purchaseList 有操作权限的采购商
     * @return
     */
    public List<KnowledgeCatalogue> querySaleChildList(String parentId,List<String> purchaseList){
        // A null or empty purchaseList returns an empty list without querying, so no empty IN
        // clause is ever built.
        if(CollectionUtil.isEmpty(purchaseList))
        {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<KnowledgeCatalogue> wrapper = Wrappers.lambdaQuery();
        // Only these five columns are read, so every other field of the returned entities stays
        // unset.
        wrapper.select(BaseEntity::getId, KnowledgeCatalogue::getParentId,
                KnowledgeCatalogue::getCatalogueName,KnowledgeCatalogue::getSortOrder,
                KnowledgeCatalogue::getVisitorPerm);
        wrapper.eq(KnowledgeCatalogue::getStatus,"1")
                .eq(KnowledgeCatalogue::getParentId,parentId)
                .in(BaseEntity::getElsAccount, purchaseList);
        wrapper.orderByAsc(KnowledgeCatalogue::getSortOrder);
        return  baseMapper.selectList(wrapper);
    }

}
