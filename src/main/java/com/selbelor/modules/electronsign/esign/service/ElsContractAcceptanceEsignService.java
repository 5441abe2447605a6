/*
 * Declares the e-signature workflow for contract acceptance records, on top of the generic CRUD
 * inherited from MyBatis-Plus IService. The head record is saved or updated together with two
 * lists that both hold ElsContractAcceptanceSigners, and an update can also carry uploaded
 * purchase attachments. Heads can be deleted one at a time or in a batch. The signing flow is
 * driven by id: uploading a file from the HTTP request, creating a flow in one step, adding a
 * signer task from JSON, starting, querying, revoking with a reason, archiving, and downloading
 * files. Calls that act on the flow report through Result<?>, while persistence calls return void.
 */
package com.selbelor.modules.electronsign.esign.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.vo.ElsContractAcceptanceEsignVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;

/**
 * @Description: 合同验收平台电子签章
 */
public interface ElsContractAcceptanceEsignService extends IService<ElsContractAcceptanceEsign> {

	/**
	 * 添加一对多
	 *
	 * @param elsContractAcceptanceEsign
	 * @param elsContractAcceptanceSignersList
	 * @param selectSymbolList
	 */
	void saveMain(ElsContractAcceptanceEsign elsContractAcceptanceEsign,List<ElsContractAcceptanceSigners> elsContractAcceptanceSignersList, List<ElsContractAcceptanceSigners> selectSymbolList) ;

	/**
	 * 修改一对多
	 *
	 * @param elsContractAcceptanceEsign
	 * @param elsContractAcceptanceSignersList
	 * @param selectSymbolList
	 */
	void updateMain(ElsContractAcceptanceEsign elsContractAcceptanceEsign, List<ElsContractAcceptanceSigners> elsContractAcceptanceSignersList, List<ElsContractAcceptanceSigners> selectSymbolList, List<PurchaseAttachmentDTO> uploadFileList);

	/**
	 * 删除主表
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除主表
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * Takes only the head record id, and the outcome comes back in the returned Result<?>.
	 */
	Result<?> sendBack(String id);

	/**
	 * 撤销签署任务
	 *
	 * @param id
	 */
	Result<?> backout(String id, String reason);
	/**
	 * 签署文件下载
	 *
	 * @param id
	 */
	Result<?> signFileDownload(String id);

	/**
	 * Keyed by the same head id as signFileDownload, whereas busSignFileDownload is keyed by
	 * business id plus business type.
	 */
	Result<?> viewEsignFile(String id);

	/**
	 * 业务附件下载
	 * @param busId
	 * @param busType
	 */
	Result<?> busSignFileDownload(String busId, String busType);

	/**
	 * 查询签署流程状态
	 */
	Result<?> flowQuery(String id);

	/**
	 * 传输文件流
	 */
	Result<?> uploadFile(ElsContractAcceptanceEsignVO purchaseEsignVO, HttpServletRequest request, HttpServletResponse response);

	/**
	 * 一步创建文件
	 */
	Result<?> createFlowOneStep(ElsContractAcceptanceEsignVO purchaseEsignVO);

	/**
	 * 添加任务
	 */
	void esignSigner(JSONObject jsonObject);
	/**
	 * 启动流程
	 */
	Result<?> startFlow(String id);

	/**
	 * 归档流程
	 */
	Result<?> archiveFlow(String id);
}
