package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;

import java.util.List;

/**
 * @Description: 资质文件信息主表
 */
public interface PurchaseCertificatedInfoService extends IService<PurchaseCertificatedInfo> {

    /**
     * 添加
     *
     * @param purchaseCertificatedInfo
     * @param purchaseAttachmentList
     */
    void saveMain(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 修改
     *
     * @param purchaseCertificatedInfo
     * @param purchaseAttachmentList
     */
    void updateMain(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 删除
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void delBatchMain(List<String> ids);

    /**
     * 获取资质文件信息
     * @param id
     * @return
     */
    Result<?> certificatedInfo(String id);

    /**
     * 发布/立即发布
     * @param purchaseCertificatedInfo
     * @param purchaseAttachmentList
     */
    void send(PurchaseCertificatedInfo purchaseCertificatedInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 失效
     * @param id
     */
    void loseEfficacy(String id);

    /**
     * @Description:    根据账号查找不同租户发布的资质文件
     * @return java.util.List<com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo>
     */
    List<PurchaseCertificatedInfo> getPurchaseCertificatedListByToElsAccount(String toElsAccount, String elsAccount);

    /**
     * 领取
     *
     * @param purchaseCertificatedInfo
     */
    void getCertificated(PurchaseCertificatedInfo purchaseCertificatedInfo);

    /**
     * 新增从供应商潜在变合格处生成的新单据
     *
     * @param supplierPurchaseQuaHeadId
     */
    void saveBySupplierPurchaseQuaHeadId(String supplierPurchaseQuaHeadId);

    /**
     * 判断是否在认证日期内
     * @param purchaseCertificatedInfo
     */
    void checkCertificationDate(PurchaseCertificatedInfo purchaseCertificatedInfo);

    /**
     * 拒收
     * @param id
     */
    void refuse(String id);
}
