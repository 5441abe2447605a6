/*
 * Defines the service operations for purchase file categories. Add and edit take the category
 * together with its attachment list, and delete works on a view row that names up to three levels.
 * DeleteBatch removes rows by an id list, and the remaining methods page, build the tree, export
 * and count through wrappers built by the caller.
 */
package com.selbelor.modules.files.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;
import com.selbelor.modules.files.vo.PurchaseCategoryFilesHeadView;
import com.selbelor.modules.files.vo.TreePurchaseCategoryFilesHeadVO;

import java.util.List;

/**
 * Extends the MyBatis-Plus IService, so its generic save, query and remove methods are available
 * alongside these. GetTreeList takes an entity wrapper, while paging and export take view
 * wrappers.
 */
public interface PurchaseCategoryFilesHeadService extends IService<PurchaseCategoryFilesHead> {

    /**
     * 新增分类
     * @param purchaseCategoryFilesHead
     * @param attachmentList
     */
    void add(PurchaseCategoryFilesHead purchaseCategoryFilesHead, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 编辑分类
     * @param purchaseCategoryFilesHead
     * @param attachmentList
     */
    void edit(PurchaseCategoryFilesHead purchaseCategoryFilesHead, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 删除分类
     * @param categoryListVO
     */
    void delete(PurchaseCategoryFilesHeadView categoryListVO);

    /**
     * 批量删除分类
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 分类管理列表
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<PurchaseCategoryFilesHeadView> pageCategoryList(Page<PurchaseCategoryFilesHeadView> page, QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper);

    /**
     * 获取树形结构
     * @param queryWrapper
     * @return
     */
    List<TreePurchaseCategoryFilesHeadVO> getTreeList(QueryWrapper<PurchaseCategoryFilesHead> queryWrapper);

    /**
     * 导出
     * @param queryWrapper
     */
    List<PurchaseCategoryFilesHeadView> exportCategoryList(QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper);

    /**
     * 获取分类总数
     * @param queryWrapper
     * @return
     */
    int exportCategoryCount(QueryWrapper<PurchaseCategoryFilesHeadView> queryWrapper);

}
