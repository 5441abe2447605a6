package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;

import org.springframework.web.multipart.MultipartFile;

/**
 * Publishing and approval submission for logistics enquiries, each with a synchronous and an
 * asynchronous form.
 */
public interface PurchaseEnquiryLpOperationService {

    /**
     * 发布询价
     *
     * @param param        发布询价参数
     * @param multipartFile 导入时上传的文件
     */
    void publish(PurchaseEnquiryHeadLpVO param, MultipartFile multipartFile);

    /**
     * 异步发布询价
     *
     * @param param     发布询价参数
     * @param loginUser 当前登陆用户
     */
    void asynPublish(PurchaseEnquiryHeadLpVO param, LoginUserDTO loginUser);

    /**
     * 提交审核
     *
     * @param vo
     */
    void apply(PublicInquiryVO vo);

    /**
     * 异步提交审核
     *
     * @param dbHead
     */
    void asynApply(PurchaseEnquiryHeadLp dbHead);
}
