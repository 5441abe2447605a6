package com.selbelor.modules.license.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.license.entity.PurchaseMaterialLicense;
import com.selbelor.modules.license.vo.PurchaseMaterialLicenseVo;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 采购--商品证照表
 */
public interface PurchaseMaterialLicenseService extends IService<PurchaseMaterialLicense> {

    /**
     * 保存采购--商品证照
     * @param purchaseMaterialLicense
     */
    void savePurchaseMaterialLicense(PurchaseMaterialLicense purchaseMaterialLicense);

    /**
     * 修改采购--商品证照
     * @param purchaseMaterialLicenseVo
     */
    void updatePurchaseMaterialLicense(PurchaseMaterialLicenseVo purchaseMaterialLicenseVo);

    /**
     * 单个删除
     * @param id id
     */
    void delPurchaseMaterialLicense(String id);
    /**
     * 批量删除
     * @param idList ids
     */
    void delBatchPurchaseMaterialLicense(List<String> idList);

    /**
     * 根据id查询详情
     * @param id
     * @return
     */
    PurchaseMaterialLicenseVo getCustomById(String id);

    /**
     * 采方确认
     * @param purchaseMaterialLicense
     */
    void confirm(PurchaseMaterialLicense purchaseMaterialLicense);

    /**
     * 采方退回
     * @param purchaseMaterialLicense
     */
    void returnOne(PurchaseMaterialLicense purchaseMaterialLicense);
    /**
     * 采方批量退回
     * @param purchaseMaterialLicenses
     */
    void returnBatch(List<PurchaseMaterialLicense> purchaseMaterialLicenses);

    /**
     * 上传文件并处理关联附件. 根据文件名称, 关联附件及关联到指定的商品证照数据
     * @param request
     * @param files
     * @return
     */
    List<PurchaseAttachmentDTO> uploadAndMatch(HttpServletRequest request, List<MultipartFile> files);

    /**
     * 刷新采方商品证照有效状态
     */
    void flushValidStatus();

    /**
     * 根据 wrapper 刷新过期旧数据失效
     * @param purchaseMaterialLicenses
     */
    void updateOldDataInvalidByWrapper(List<PurchaseMaterialLicense> purchaseMaterialLicenses);

    /**
     * 计算数据有效状态
     * @param startDate 证照起始日期
     * @param endDate 证照终止日期
     * @return
     */
    String getValidStatus(Date startDate,Date endDate);

    /**
     * 根据onlinePurchase传来的toElsAccount&materialNumber获取本地的对应数据
     *
     * @param toElsAccountMaterialNumberMap
     * @return
     */
    List<PurchaseMaterialLicense> getValidByToElsAndMaterialNumber(Map<String, Set<String>> toElsAccountMaterialNumberMap);

    /**
     * 根据onlinePurchase传来的物料号获取本地的对应数据
     * @param materialNumbers
     * @return
     */
    List<PurchaseMaterialLicense> getValidByMaterialNumbers(Collection<String> materialNumbers);


    /**
     * 根据onlinePurchase传来的toElsAccount&materialNumber获取本地的【失效】对应数据
     *
     * @param toElsAccountMaterialNumberMap
     * @return
     */
    List<PurchaseMaterialLicense> getInvalidByToElsAndMaterialNumber(Map<String, Set<String>> toElsAccountMaterialNumberMap);

    /**
     * 根据onlinePurchase传来的物料号获取本地的【失效】对应数据
     * @param materialNumbers
     * @return
     */
    List<PurchaseMaterialLicense> getInvalidByMaterialNumbers(Collection<String> materialNumbers);
}
