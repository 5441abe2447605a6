package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseChangeAccountPeriod;

import java.util.List;

/**
 * @Description: 采购方变更账期
 */
public interface PurchaseChangeAccountPeriodService extends IService<PurchaseChangeAccountPeriod> {

    /**
     * 添加
     * @param purchaseChangeAccountPeriod 采购方变更账期
     * @param attachmentList 附件
     */
	public void savePurchaseChangeAccountPeriod(PurchaseChangeAccountPeriod purchaseChangeAccountPeriod,List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 修改
     * @param purchaseChangeAccountPeriod 采购方变更账期
     * @param attachmentList 附件
     */
	public void updatePurchaseChangeAccountPeriod(PurchaseChangeAccountPeriod purchaseChangeAccountPeriod,List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 删除
     * @param id ID
     */
	public void delPurchaseChangeAccountPeriod(String id);

    /**
     * 批量删除
     * @param idList ID
     */
	public void delBatchPurchaseChangeAccountPeriod(List<String> idList);

    /**
     * 提交
     * @param idList ID
     */
	public void submitAudit(List<String> idList);

    /**
     * oa回调并推送SAP
     * @param jsonObject oa回调参数
     * @param processStatus 流程状态
     */
	void completeCallBackOA(JSONObject jsonObject, String processStatus);

    /**
     * 通过支付条款判断传递给SAP的账期
     *
     * @param paymentTerm        账期
     * @param elsAccount         账号
     * @return 账期
     */
    String handlePaymentClause(String paymentTerm, String elsAccount);
}
