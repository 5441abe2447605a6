package com.selbelor.modules.enquiry.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @Description: 销售询价单头表服务类
 */
public interface SaleEnquiryHeadService extends IService<SaleEnquiryHead> {
    
    /**
     * Returns every supplier-side head linked to one purchase head. Each supplier has its own
     * SaleEnquiryHead, so the list size follows the number of suppliers.
     */
    List<SaleEnquiryHead> selectByMainId(String mainId);

    /**
     * 根据关联id和elsAccount确定数据
     *
     * @param relationId 关联id
     * @param elsAccount elsAccount
     * @return SaleEnquiryHead
     */
    SaleEnquiryHead selectByElsAccount(String relationId, String elsAccount);

    /**
     * 新增
     *
     * @param head       询价单
     * @param itemList   询价单物料信息集合
     * @param supplierList   询价单供应商集合
     * @return
     */
    Map<String, SaleEnquiryHead> add(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, String elsAccount, LoginUserDTO loginUserDto);
    /**
     * 保存
     *
     * @param head       询价单
     * @param itemList   询价单物料信息
     * @param attachment 询价单头表关联附件
     */
    void save(SaleEnquiryHead head, List<SaleEnquiryItem> itemList, List<SaleAttachmentDTO> attachment);

    /**
     * 报价
     *
     * @param head       询价单信息
     * @param itemList   询价物料单价信息
     * @param attachment 询价单附件信息
     */
    void quote(SaleEnquiryHead head, List<SaleEnquiryItem> itemList, List<SaleAttachmentDTO> attachment);

    /**
     * 更新报价截止时间
     * @param relationId 关联id
     * @param endTime 截止时间
     * @param packItems 询价物料
     * @return
     */
    List<SaleEnquiryHead> updateQuoteEntTime(String relationId, Date endTime, List<PurchaseEnquiryItem> packItems);

    /**
     * 开标
     * @param relationId
     * @param packItems
     */
    void openBid(String relationId,  List<PurchaseEnquiryItem> packItems);

    /**
     * 重新报价
     * @param head 采购方询价单头
     * @param itemList 采购方询价物料
     */
    Map<String, SaleEnquiryHead> reQuote(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList);

    /**
     * 询价单定价
     * @param head 询价单
     */
    void priced(PurchaseEnquiryHead head , List<PurchaseEnquiryItem> itemList);

    /**
     * 询价单取消
     * @param relationId 询价单id
     */
    void cancel(String relationId);

    /**
     * 逃标
     * @param head 询价单
     * @param itemList 询价单物料
     */
    void regret(PurchaseEnquiryHead head , List<PurchaseEnquiryItem> itemList);

    /**
     * 根据关联id查询相关供应商
     * @param relationId 关联id
     * @return Map->key(供应商id)
     */
    Map<String, JSONObject> selectWithoutElsAccountByRelationId(String relationId);
}
