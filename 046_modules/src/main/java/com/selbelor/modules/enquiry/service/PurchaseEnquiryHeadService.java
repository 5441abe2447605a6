package com.selbelor.modules.enquiry.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryPrintVO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

import java.util.Date;
import java.util.List;

/**
 * @Description: 采购询价单头表服务类
 */
public interface PurchaseEnquiryHeadService extends BaseService<PurchaseEnquiryHead> {
    
    /**
     * 保存
     * @param purchaseEnquiryHeadVo
     */
    void saveMain(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 编辑
     * @param purchaseEnquiryHeadVo
     */
    void updateMain(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 复制
     * @param enquiryHead
     * @param itemList
     * @param supplierList
     * @param attachmentDemands
     */
    void copy(PurchaseEnquiryHead enquiryHead, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemands);

    /**
     * 导入创建
     * @param enquiryHead
     * @param itemList
     * @param supplierList
     * @param attachmentDemands
     * @param attachments
     */
    void insertData(PurchaseEnquiryHead enquiryHead, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemands, List<PurchaseAttachmentDTO> attachments);

    /**
     * 采购需求打回至草稿
     *
     * @param itemList
     */
    void goBackDemand(List<PurchaseEnquiryItem> itemList, String userFullName);

    /**
     * 根据ID删除数据（逻辑删除）
     *
     * @param id
     */
    void delMain(String id);

    /**
     * 根据ID批量删除数据（逻辑删除）
     *
     * @param idList
     */
    void delBatchMain(List<String> idList);

    /**
     * 发布,并生成合同
     * @param purchaseEnquiryHeadVo
     */
    void publish(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 发布前生成合同
     * @param purchaseEnquiryHeadVo
     * @return
     */
    List<PurchaseContractHeadDTO> generateContract(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 发布询价
     * @param head 询价单头
     * @param itemList 询价单物料
     * @param supplierList 询价单供应商
     * @param attachmentDemands 附件需求
     * @param elsAccount elsAccount
     * @param loginUserDTO 当前登录用户
     * @param flag 发布标识
     * @return 附件发送信息
     */
    AttachmentSendDTO publishEnquiry(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemands, String elsAccount, LoginUserDTO loginUserDTO, boolean flag);

    /**
     * 发布询价 (需求物料报价后新增的供应商)
     * @param head 询价单头
     * @param supplierList 新增供应商列表
     */
    void publishNewSupplier(PurchaseEnquiryHead head, List<EnquirySupplierList> supplierList);

    /**
     * 更新报价供应商列表
     * @param enquiryId 询价单id
     */
    void updateQuotedSupplier(String enquiryId);

    /**
     * 更新报价供应商截止时间
     * @param head 询价单头
     * @param endTime 截止时间
     */
    void updateQuoteEntTime(PurchaseEnquiryHead head, Date endTime);

    /**
     * 开标
     * @param head 询价单头
     * @param isForecast true:预开标，false:开标
     */
    void openBid(PurchaseEnquiryHead head,boolean isForecast);

    /**
     * 一键定标
     * @param head 询价单头
     * @param supplierList 定标供应商
     */
    void oneAward(PurchaseEnquiryHead head, String supplierList);

    /**
     * 接受询价
     * @param purchaseEnquiryHeadVo 询价单头VO（新增修改的供应商）
     */
    void accept(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 拒绝
     * @param purchaseEnquiryHeadVo
     */
    void reject(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 撤销提交
     * @param purchaseEnquiryHeadVo
     */
    void revoke(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 提交定价
     * @param purchaseAwardOpinionVO
     */
    void submitPriced(PurchaseAwardOpinionVO purchaseAwardOpinionVO);

    /**
     * 定价
     * @param head 询价单头
     * @param itemList 定价明细
     */
    void priced(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList);

    /**
     * 重新报价(未提交采购时所用)
     *  @param purchaseEnquiryHeadVo
     */
    void reQuote(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 询价撤销
     *
     * @param head 询价单头
     */
    void cancel(PurchaseEnquiryHead head);

    /**
     * 逃标
     * @param purchaseEnquiryHeadVo
     */
    String regret(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 将采购询价单定价 添加到比价历史中
     * @param purchaseEnquiryHead
     * @param purchaseEnquiryItems
     */
    void generatePriceRecord(PurchaseEnquiryHead purchaseEnquiryHead, List<PurchaseEnquiryItem> purchaseEnquiryItems);

    /**
     * 询价定价通知
     *
     * @param enquiryId  询价单id
     * @param noticeType 通知类型
     */
    void pricingNotice(String enquiryId, String noticeType);

    /**
     * 获取询价单详情
     * @param enquiryId 询价单id
     */
    JSONObject getEnquiryDataById(String enquiryId);

    /**
     * 获取询价单详情
     * @param enquiryIds 询价单id
     */
    JSONArray getEnquiryDataById(List<String> enquiryIds);

    /**
     * 审核询价单
     * @param head 询价单
     * @param auditList 准入供应商列表
     */
    void executeReview(PurchaseEnquiryHead head, PurchaseQualificationReview auditList, String orgCode, LoginUserDTO loginUserDTO);

    /**
     * Submits the evaluated price for an enquiry. Nothing in this interface documents which
     * enquiry status allows this call or how it relates to submitPriced and priced, so check the
     * implementation before reordering these steps. The VO carries the head together with whatever
     * item and supplier data the implementation reads.
     */
    void submitEvaluationPrice(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 询价单打印
     *
     * @param enquiryId 询价单id
     */
    PurchaseEnquiryPrintVO print(String enquiryId);

    /**
     * 检验是否有同一个物料号
     *
     * @param itemList
     */
    void checkEnquirySameMaterial(List<PurchaseEnquiryItem> itemList);

    /**
     * 上游全部接受
     * @param purchaseEnquiryHeadVo
     */
    void allAccept(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 上游全部拒绝
     * @param purchaseEnquiryHeadVo
     */
    void allReject(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 上游部分拒绝
     * @param purchaseEnquiryHeadVo
     */
    void partReject(PurchaseEnquiryHeadVO purchaseEnquiryHeadVo);

    /**
     * 根据id查询询价单信息
     * @param id
     * @return
     */
    PurchaseEnquiryHeadVO queryDetailById(String id);

}
