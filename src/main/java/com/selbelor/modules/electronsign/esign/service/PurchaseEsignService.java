package com.selbelor.modules.electronsign.esign.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;

import java.util.List;

/**
 * @Description: 采购门户电子签章
 */
public interface PurchaseEsignService extends IService<PurchaseEsign> {

	/**
	 * 添加一对多
	 *
	 * @param purchaseEsign
	 * @param purchaseEsignSignersList
	 * @param purchaseEsignAttachmentList
	 */
	public void saveMain(PurchaseEsign purchaseEsign,List<PurchaseEsignSigners> purchaseEsignSignersList,List<PurchaseEsignAttachment> purchaseEsignAttachmentList) ;

	/**
	 * 修改一对多
	 *
	 * @param purchaseEsign
	 * @param purchaseEsignSignersList
	 * @param purchaseEsignAttachmentList
	 */
	public void updateMain(PurchaseEsign purchaseEsign,List<PurchaseEsignSigners> purchaseEsignSignersList,List<PurchaseEsignAttachment> purchaseEsignAttachmentList);

	/**
	 * 删除主表
	 *
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除主表
	 *
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

	/**
	 * 上传文件到esign
	 * @param purchaseEsign
	 */
	void uploadToEsign(PurchaseEsign purchaseEsign, List<PurchaseEsignAttachment> purchaseEsignAttachmentList);

	/**
	 * 一步发起签署流程
	 * @param purchaseEsign
	 * @param selectedCompSignersList
	 * @param receiverSignersList
	 */
	void launchOneStepEsign(PurchaseEsign purchaseEsign, List<PurchaseEsignSigners> selectedCompSignersList, List<PurchaseEsignAttachment> receiverSignersList);

	/**
	 * 回调
	 * @param jsonObject
	 */
	void callback(JSONObject jsonObject);

	/**
	 * 发送数据
	 * @param id
	 */
	void send(String id);

	/**
	 * 确认 或者 退回
	 * @param purchaseEsign
	 */
	void confirmOrReject(PurchaseEsign purchaseEsign, String reason);

	/**
	 * 查询签署状态
	 * @param orderId
	 */
	Result<?> flowQuery(String orderId);

	/**
	 * @param:  id
	 * @return: com.selbelor.common.api.vo.Result<?>
	 */
	Result<?> signFileDownload(String id);

	/**
	 * @param:  id
	 * @return: JSONObject
	 */
	JSONObject getDataById(String id);
}
