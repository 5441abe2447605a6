/*
 * Manages purchase file categories: it creates and edits categories together with their
 * attachments, deletes by hierarchy level, pages and exports through the mapper, and builds a tree
 * of active categories. Attachments are stored through the RPC service and keyed by the category
 * id, so add and edit write the category row first and then attach rows to its id. Child checks
 * rely on the mapper's getChildrenList by code. The tree is assembled in memory from a flat query
 * by following parentCode links.
 */
package com.selbelor.modules.files.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;
import com.selbelor.modules.files.mapper.PurchaseCategoryFilesHeadMapper;
import com.selbelor.modules.files.service.PurchaseCategoryFilesHeadService;
import com.selbelor.modules.files.vo.PurchaseCategoryFilesHeadView;
import com.selbelor.modules.files.vo.TreePurchaseCategoryFilesHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseCategoryFilesHeadServiceImpl extends BaseServiceImpl<PurchaseCategoryFilesHeadMapper, PurchaseCategoryFilesHead> implements PurchaseCategoryFilesHeadService {

    /**
     * Remote service that inserts and deletes attachment rows; attachments are never written
     * through this class's mapper.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * The duplicate check only looks at rows whose deleted flag is "0", so a soft-deleted row with
     * the same code does not block the insert. Attachments are saved only when the insert reports
     * exactly one row.
     */
    @Override
    public void add(PurchaseCategoryFilesHead purchaseCategoryFilesHead, List<PurchaseAttachmentDTO> attachmentList) {
        //1、分类编码不能重复
        QueryWrapper<PurchaseCategoryFilesHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseCategoryFilesHead::getCode,purchaseCategoryFilesHead.getCode())
                .eq(BaseEntity::getDeleted,"0");
        List<PurchaseCategoryFilesHead> purchaseCategoryFilesHeads = baseMapper.selectList(queryWrapper);

        if (!CollectionUtils.isEmpty(purchaseCategoryFilesHeads)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rzAAo[0]IMKVVVWN_b21ebcbf", "该分类编码[${0}]已存在，请重新输入", purchaseCategoryFilesHead.getCode() ));
        }
        int insert = baseMapper.insert(purchaseCategoryFilesHead);
        if(insert == 1){
            if(CollectionUtil.isNotEmpty(attachmentList)){
                for (PurchaseAttachmentDTO entity : attachmentList) {
                    // Clearing the id makes each attachment a new row. HeadId takes the id that
                    // the insert above filled in on the entity, and the audit fields are copied
                    // from the category so both records carry the same creator and times.
                    entity.setId(null);
                    entity.setHeadId(purchaseCategoryFilesHead.getId());
                    entity.setElsAccount(purchaseCategoryFilesHead.getElsAccount());
                    entity.setCreateBy(purchaseCategoryFilesHead.getCreateBy());
                    entity.setCreateTime(purchaseCategoryFilesHead.getCreateTime());
                    entity.setUpdateBy(purchaseCategoryFilesHead.getUpdateBy());
                    entity.setUpdateTime(purchaseCategoryFilesHead.getUpdateTime());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                }
            }

            // A null or empty list skips the remote call entirely.
            if(CollectionUtil.isNotEmpty(attachmentList)){
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
            }
        }
    }

    /**
     * A category's code cannot change after creation: if a non-deleted row with this id has a
     * different code, the edit is aborted. When no such row exists, the checks are skipped and
     * updateById returns 0, which makes the Assert below throw an IllegalArgumentException.
     */
    @Override
    public void edit(PurchaseCategoryFilesHead purchaseCategoryFilesHead, List<PurchaseAttachmentDTO> attachmentList) {
        //1.判断分类编码不变 不变可以继续更改，执行3
        QueryWrapper<PurchaseCategoryFilesHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BaseEntity::getId,purchaseCategoryFilesHead.getId())
        .eq(BaseEntity::getDeleted,"0");
        List<PurchaseCategoryFilesHead> purchaseCategoryFilesHeads = baseMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(purchaseCategoryFilesHeads) && !purchaseCategoryFilesHeads.get(0).getCode().equals(purchaseCategoryFilesHead.getCode())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rzAAo[0]UjAoxIRVXVKDJ_694f9556", "该分类编码[${0}]与原编码不一致，请刷新在提交", purchaseCategoryFilesHead.getCode() ));
        }

//        2.判断修改分类状态未失效,id存在数据
        if(!CollectionUtils.isEmpty(purchaseCategoryFilesHeads)){
            String state = purchaseCategoryFilesHeads.get(0).getState();
            // Only the switch from state "1" to "0" is guarded. For example, if the stored state
            // is "1", the incoming state is "0" and getChildrenList returns two rows, the Assert
            // throws before any update. Every other transition goes straight to the update.
            if(state.equals("1")  &&  purchaseCategoryFilesHead.getState().equals("0")){
//                  修改为失效，判断当前分类 是否存在子级分类
                    List<PurchaseCategoryFilesHead> childrenList = baseMapper.getChildrenList(purchaseCategoryFilesHead.getCode());
                    Assert.isTrue(CollectionUtils.isEmpty(childrenList),I18nUtil.translate("i18n_alert_rzAMKAvJtzAxqRLKXVVVDJHr_e281197f", "该分类存在其他子级分类，不可置为失效，请重新提交更改！"));

            }
        }
        //3.更新数据，未更新到数据则说明当前数据已失效
        int count = baseMapper.updateById(purchaseCategoryFilesHead);
        Assert.isTrue(count!=0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        //4.修改附件操作
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseCategoryFilesHead.getId());

        // The old attachments were all removed just above, so this list fully replaces them, and a
        // null or empty list leaves the category with no attachments. Ids are cleared so that each
        // row is inserted as new.
        if(CollectionUtil.isNotEmpty(attachmentList)){
            for (PurchaseAttachmentDTO entity : attachmentList) {
                entity.setId(null);
                entity.setHeadId(purchaseCategoryFilesHead.getId());
                entity.setElsAccount(purchaseCategoryFilesHead.getElsAccount());
                entity.setCreateBy(purchaseCategoryFilesHead.getCreateBy());
                entity.setCreateTime(purchaseCategoryFilesHead.getCreateTime());
                entity.setUpdateBy(purchaseCategoryFilesHead.getUpdateBy());
                entity.setUpdateTime(purchaseCategoryFilesHead.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        if(CollectionUtil.isNotEmpty(attachmentList)){
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
        }

    }

    /**
     * Deletes the deepest level present in the view row. A third-level id is deleted without a
     * child check, while second- and first-level ids are deleted only if getChildrenList finds no
     * children for the matching code. For example, with an empty thirdId and a secondId of "s1",
     * the code checks secondCode and then deletes "s1"; if both are empty, the first-level branch
     * runs.
     */
    @Override
    public void delete(PurchaseCategoryFilesHeadView categoryListVO){
        //判断分类 判断是否存在下级子类
        if(StringUtils.isNotEmpty(categoryListVO.getThirdId())){
            //存在第三级别 直接删除，无前提条件
            baseMapper.deleteById(categoryListVO.getThirdId());
        }else if(StringUtils.isNotEmpty(categoryListVO.getSecondId())){
            //存在第二级别
            List<PurchaseCategoryFilesHead> childrenList = baseMapper.getChildrenList(categoryListVO.getSecondCode());
            Assert.isTrue(CollectionUtils.isEmpty(childrenList),I18nUtil.translate("i18n_alert_rzAMKAvJtzAxqQG_df54e07c", "该分类存在其他子级分类，不可删除"));
            baseMapper.deleteById(categoryListVO.getSecondId());
        }else {
            //第一级别
            List<PurchaseCategoryFilesHead> childrenList = baseMapper.getChildrenList(categoryListVO.getFirstCode());
            Assert.isTrue(CollectionUtils.isEmpty(childrenList),I18nUtil.translate("i18n_alert_rzAMKAvJtzAxqQG_df54e07c", "该分类存在其他子级分类，不可删除"));
            baseMapper.deleteById(categoryListVO.getFirstId());
        }
    }

    /**
     * Removes every given id in one call and, unlike delete, does no child check.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public IPage<PurchaseCategoryFilesHeadView> pageCategoryList(Page<PurchaseCategoryFilesHeadView> page, QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper) {
        // Passes the page and the wrapper straight to the mapper's paged view query.
        return baseMapper.pageCategoryList(page,queryWrapper);
    }

    /**
     * Adds a filter of state "1" to the caller's wrapper, so the wrapper passed in is modified.
     * Rows with a blank parentCode become roots and the rest are grouped by parentCode. A row
     * whose parent is not among the returned rows, such as a child of an inactive category, is
     * left out of the tree. For example, rows A (no parent), B (parent A) and C (parent B) give
     * the map {A:[B], B:[C]}, which nests A, then B, then C.
     */
    @Override
    public List<TreePurchaseCategoryFilesHeadVO> getTreeList(QueryWrapper<PurchaseCategoryFilesHead> queryWrapper) {
        //        状态为有效 才可以查询出来
        queryWrapper.lambda().in(PurchaseCategoryFilesHead::getState, Lists.newArrayList("1"));
        List<TreePurchaseCategoryFilesHeadVO> list = baseMapper.selectByElsAccountTree(queryWrapper);

        //第一级树存放
        List<TreePurchaseCategoryFilesHeadVO> rootNodeList =  list.stream().filter(o-> StringUtils.isBlank(o.getParentCode())).collect(Collectors.toList());

        //子孙树分组
        Map<String, List<TreePurchaseCategoryFilesHeadVO>> groupMap = list.parallelStream().filter(node -> StringUtils.isNotBlank(node.getParentCode())).collect(Collectors.groupingBy(PurchaseCategoryFilesHead::getParentCode));

        //递归组装每一级树的子孙
        for(TreePurchaseCategoryFilesHeadVO node : rootNodeList){
            treeForEach(groupMap,node);
        }

        return rootNodeList;
    }

    /**
     * Returns the mapper's export rows for the wrapper, without paging.
     */
    @Override
    public List<PurchaseCategoryFilesHeadView> exportCategoryList(QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper) {
        return baseMapper.exportCategoryList(queryWrapper);
    }

    /**
     * Returns the mapper's count for the same kind of wrapper that exportCategoryList takes.
     */
    @Override
    public int exportCategoryCount(QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper) {
        return baseMapper.exportCategoryCount(queryWrapper);
    }

    /**
     * Attaches the list grouped under treeNode's code as its children and recurses into each
     * child, depth first. A node with no entry in the map is a leaf, and its children and
     * hasChildren are left as they were; they are never set to an empty list or to false.
     */
    private void treeForEach(Map<String, List<TreePurchaseCategoryFilesHeadVO>> collect, TreePurchaseCategoryFilesHeadVO treeNode){
        List<TreePurchaseCategoryFilesHeadVO> treeNodelist = collect.get(treeNode.getCode());
        if(collect.get(treeNode.getCode()) != null){
            treeNode.setChildren(treeNodelist);
            treeNode.setHasChildren(Boolean.TRUE);
            treeNode.getChildren().forEach(t->{
                treeForEach(collect,t);
            });
        }
    }

}
