package com.selbelor.modules.notice.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;

import java.util.List;

/**
 * Write methods in the implementation run under SrmTransaction and roll back on RuntimeException.
 * The read methods carry no transaction.
 */
public interface PurchaseNoticeService extends IService<PurchaseNotice> {

    /**
     * @Description: 新增主子表数据
     * @param purchaseNotice
     * @param purchaseNoticeSupplierList
     * @param purchaseAttachmentList
     */
    public void saveMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * @Description: 主子表编辑功能
     * @param purchaseNotice
     * @param purchaseNoticeSupplierList
     * @param purchaseAttachmentList
     */
    public void updateMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * @Description: 删除主子表
     * @param id
     */
    public void delMain(String id);


    /**
     * @Description: 批量删除主子表
     * @param idList
     */
    void delBatchMain(List<String> idList);

    /**
     * @Description: 公告发布
     * @param purchaseNotice
     * @param purchaseNoticeSupplierList
     * @param purchaseAttachmentList
     */
    void publish(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * @Description: 公告取消
     * @param id
     */
    void cancel(String id);

    /**
     * @Description: 设置/取消置顶
     * @param id
     */
    void setTopOpt(String id);

    /**
     * @Description: 首页公共公告列表
     * @return
     */
    List<PurchaseNotice> getPublicNoticeList();

    /**
     * @Description: 首页公开询价公告列表
     * @return
     */
    List<PurchaseNotice> getPublicInquiryNoticeList();

    /**
     * @Description: 获取首页公告列表
     * @param page
     * @param queryWrapper
     * @param keyWord
     * @return
     */
    IPage<PurchaseNotice> getHomePageNoticeList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper, String keyWord);

    /**
     * Returns whatever selectByHeadId yields for the head id, unchanged.
     */
    List<String> getPurchaseNoticeIdList(String headId);

    /**
     * @Description: 分页查询
     * @return
     */
    IPage<PurchaseNotice> selectPageList(Page<PurchaseNotice> page, QueryWrapper<PurchaseNotice> queryWrapper);
}
