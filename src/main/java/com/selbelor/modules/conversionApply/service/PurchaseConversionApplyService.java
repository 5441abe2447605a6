/*
 * Service contract for conversion applications. It saves, updates and deletes an application
 * together with its attachment rows, which are keyed to the application's id, and it sends
 * notification emails for an application. Generic single-table operations such as list and count
 * come from MyBatis-Plus IService, and the export loader relies on them.
 */
package com.selbelor.modules.conversionApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;

import java.util.Date;
import java.util.List;

public interface PurchaseConversionApplyService extends IService<PurchaseConversionApply> {

    /**
     * 添加一对多
     * 
     * @param purchaseConversionApply
     * @param purchaseAttachmentList
     */
	void saveMain(PurchaseConversionApply purchaseConversionApply,List<PurchaseAttachment> purchaseAttachmentList);


    /**
     * 修改一对多
     * @param purchaseConversionApply
     * @param purchaseAttachmentList
     */
	void updateMain(PurchaseConversionApply purchaseConversionApply, List<PurchaseAttachment> purchaseAttachmentList);

    /**
     * 删除一对多
     * 
     * @param id
     */
	void deleteMain(String id);

    /**
     * 批量删除一对多
     * 
     * @param idList
     */
	void deleteBatchMain(List<String> idList);

    /**
     * 发送邮件
     */
	void conversionApplyEmail(String conversionApplyType, String staffName, String leaderName, Date conversionApplyTime);

}
