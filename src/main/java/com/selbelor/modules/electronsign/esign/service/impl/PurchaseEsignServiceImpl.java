/*
 * Manages purchase-side e-signature records, each a header row with signer and attachment child
 * rows that are saved together, replaced by delete-then-insert and deleted children first.
 * Attachments are sent to an external e-sign service through iPaaS interface calls: the service
 * returns an upload URL and fileId, and the bytes are then streamed with their content MD5.
 * launchOneStepEsign builds one flow request from the saved rows and stores the returned flowId on
 * the header and signers. callback then matches later status pushes by that flowId, and on finish
 * it stores the signed files locally and may copy the record to the sale side. send,
 * confirmOrReject, flowQuery and signFileDownload act on an existing record by id, through the
 * same iPaaS service or the sale-side service.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;
import com.selbelor.modules.electronsign.esign.entity.SaleEsign;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;
import com.selbelor.modules.electronsign.esign.enumerate.EsignSignerStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignAttachmentMapper;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignSignersMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignService;
import com.selbelor.modules.electronsign.esign.service.SaleEsignService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.util.FileHelper;
import com.selbelor.modules.electronsign.esign.vo.CreateFlowOneStep;
import com.selbelor.modules.electronsign.esign.vo.EsignAttachmentVO;
import com.selbelor.modules.electronsign.esign.vo.EsignAttachmentsVO;
import com.selbelor.modules.electronsign.esign.vo.EsignCopiersVO;
import com.selbelor.modules.electronsign.esign.vo.EsignDocsVO;
import com.selbelor.modules.electronsign.esign.vo.EsignFlowInfoVO;
import com.selbelor.modules.electronsign.esign.vo.EsignSignerVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring service for the purchase side of e-signing; the sale-side copy of a record is created and
 * updated through SaleEsignService and linked both ways by relationId.
 */
@Service
public class PurchaseEsignServiceImpl extends BaseServiceImpl<PurchaseEsignMapper, PurchaseEsign> implements PurchaseEsignService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEsignServiceImpl.class);

	/**
	 * Values of the callback's signResult field that map to signer statuses; any other value
	 * leaves the status as it was, though the signer row is still written back.
	 */
	private static final Integer A_SIGNED = 2;

	private static final Integer LOSE = 3;

    private static final Integer REFUSAL = 4;

	/**
	 * Action names in the callback payload; callback ignores any other action.
	 */
	private static final String SIGN_FLOW_UPDATE = "SIGN_FLOW_UPDATE";

	private static final String SIGN_FLOW_FINISH = "SIGN_FLOW_FINISH";

	/**
	 * Root directory for local files; attachment file paths are appended to it directly, and
	 * downloadFile writes under it.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;
	/**
	 * Resolved through SpringContextUtils while the bean is being constructed, so IpaasConfig and
	 * StaticConfig must already be available; the "service" entry names the iPaaS service passed
	 * to every callIPaasInterface call here.
	 */
	private Map<String, String> configMap = ((IpaasConfig) SpringContextUtils.getBean(IpaasConfig.class)).getConfig();
	private String service = this.configMap.get("service");
	/**
	 * Base address used to build the notify URL that the e-sign service calls back.
	 */
	private String address = (String) ((StaticConfig) SpringContextUtils.getBean(StaticConfig.class)).getConfig().get("service.address");

	@Autowired
	private PurchaseEsignMapper purchaseEsignMapper;
	@Autowired
	private PurchaseEsignSignersMapper purchaseEsignSignersMapper;
	@Autowired
	private PurchaseEsignAttachmentMapper purchaseEsignAttachmentMapper;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SaleEsignService saleEsignService;

	@Autowired
	private FileRpcService fileRpcService;
	/**
	 * Passed to fileRpcService.getRealPath to locate an attachment that is not on local disk.
	 */
	@Value("${els.storage.type}")
	private String storeType;

	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseEsign purchaseEsign,List<PurchaseEsignSigners> purchaseEsignSignersList,List<PurchaseEsignAttachment> purchaseEsignAttachmentList) {
		// The number comes from the "srmEsignNumber" code rule, evaluated against this header.
		purchaseEsign.setEsignNumber(invokeBaseRpcService.getNextCode("srmEsignNumber",purchaseEsign));
		LoginUser loginUser = SysUtil.getLoginUser();
		purchaseEsign.setElsAccount(loginUser.getElsAccount());
		purchaseEsign.setBusAccount("100000");
		purchaseEsign.setPurchaseName(loginUser.getEnterpriseName());
		// The header is inserted before insertData because each child row takes its headId from
		// the id that is set here.
		purchaseEsignMapper.insert(purchaseEsign);
		insertData(purchaseEsign,purchaseEsignSignersList,purchaseEsignAttachmentList);
	}

	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseEsign purchaseEsign,List<PurchaseEsignSigners> purchaseEsignSignersList,List<PurchaseEsignAttachment> purchaseEsignAttachmentList) {
		// Only a non-empty signer list sets maintenanceSignatory to "1"; a null or empty list
		// still clears the existing signers below and inserts none.
		if(purchaseEsignSignersList != null && purchaseEsignSignersList.size()>0){
			purchaseEsign.setMaintenanceSignatory("1");
		}
		purchaseEsignMapper.updateById(purchaseEsign);
		//先删后插
		purchaseEsignSignersMapper.deleteByMainId(purchaseEsign.getId());
		purchaseEsignAttachmentMapper.deleteByMainId(purchaseEsign.getId());
		insertData(purchaseEsign,purchaseEsignSignersList,purchaseEsignAttachmentList);
	}

	/**
	 * Links every child row to the header and copies system fields from it with
	 * SysUtil.setSysParam; a null list is skipped, and a batch insert is issued only for a
	 * non-empty list.
	 */
	private void insertData(PurchaseEsign purchaseEsign,List<PurchaseEsignSigners> purchaseEsignSignersList,List<PurchaseEsignAttachment> purchaseEsignAttachmentList) {
		if(purchaseEsignSignersList!=null) {
			for(PurchaseEsignSigners entity:purchaseEsignSignersList) {
				//外键设置
				entity.setHeadId(purchaseEsign.getId());
				SysUtil.setSysParam(entity,purchaseEsign);
			}
			if(!purchaseEsignSignersList.isEmpty()){
				purchaseEsignSignersMapper.insertBatchSomeColumn(purchaseEsignSignersList);
			}
		}
		if(purchaseEsignAttachmentList!=null) {
			for(PurchaseEsignAttachment entity:purchaseEsignAttachmentList) {
				//外键设置
				entity.setHeadId(purchaseEsign.getId());
				SysUtil.setSysParam(entity,purchaseEsign);
			}
			if(!purchaseEsignAttachmentList.isEmpty()){
				purchaseEsignAttachmentMapper.insertBatchSomeColumn(purchaseEsignAttachmentList);
			}
		}
	}

	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted before the header, so no signer or attachment row is left pointing
		// at a removed header.
		purchaseEsignSignersMapper.deleteByMainId(id);
		purchaseEsignAttachmentMapper.deleteByMainId(id);
		purchaseEsignMapper.deleteById(id);
	}

	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id gets the same child-first delete as delMain, all inside one transaction.
		for(Serializable id:idList) {
			purchaseEsignSignersMapper.deleteByMainId(id.toString());
			purchaseEsignAttachmentMapper.deleteByMainId(id.toString());
			purchaseEsignMapper.deleteById(id);
		}
	}

	/**
	 * For each attachment the bytes are read from local disk or, if missing there, fetched from
	 * storage. The content MD5 is computed, an upload URL and fileId are requested from the
	 * "upload-file" interface, and the bytes are streamed to that URL. The header's uploaded flag
	 * is saved after the loop.
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void uploadToEsign(PurchaseEsign purchaseEsign, List<PurchaseEsignAttachment> purchaseEsignAttachmentList) {
		String path = null;
		InputStream inputStream = null;
		byte[] bs = null;
		try {
			for (PurchaseEsignAttachment purchaseEsignAttachment : purchaseEsignAttachmentList) {
				path = this.uploadpath + purchaseEsignAttachment.getFilePath();
				File file = new File(path);
				boolean flag = false;
				// 本地无文件时转byte流上传
				if (!file.exists()) {
					String filePath = this.fileRpcService.getRealPath(purchaseEsignAttachment.getFilePath(), this.storeType, false);
					log.info("filePath is [{}]", filePath);

					bs = EsignFileEncryptUtil.getFileByUrl(filePath);
					flag = true;
				}
				if (!file.exists() && !flag) {
					continue;
				}
				log.info("flag is [{}]", Boolean.valueOf(flag));
				if (flag) {
					inputStream = new ByteArrayInputStream(bs);
				} else {
					inputStream = new BufferedInputStream(new FileInputStream(file));
				}
				// The MD5 is computed from the stream, and the same source is then read again by
				// FileHelper for the upload, from bs or from the path.
				byte[] fileMD5Bytes1282 = EsignFileEncryptUtil.getFileMD5Bytes1282(inputStream);
				String contentMD5 = EsignFileEncryptUtil.getStringContentMD5(fileMD5Bytes1282);
				// Size is taken from the in-memory bytes or from the disk file, so it matches the
				// bytes that are actually sent.
				int fileSize = flag ? bs.length : (int) file.length();
				EsignAttachmentVO attachmentVO = null;
				// The service gets the name after the last "/". For example, ".../contract.pdf" is
				// sent as "contract.pdf" with no content type, while ".../sheet.xlsx" is sent as
				// "application/octet-stream".
				int lastIndexOf = path.lastIndexOf("/");
				if (path.endsWith(".pdf")) {
					attachmentVO = new EsignAttachmentVO(contentMD5, path.substring(lastIndexOf + 1), fileSize, null);
				} else {
					attachmentVO = new EsignAttachmentVO(contentMD5, path.substring(lastIndexOf + 1), fileSize, "application/octet-stream");
				}
				JSONObject jsonObj = JSONObject.parseObject(JSONObject.toJSONString(attachmentVO));
				JSONObject object = this.invokeBaseRpcService.callIPaasInterface(jsonObj, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("upload-file"));
				Result<?> responseResult = EsignResultAnalysisUtil.analysisResult(object);
				// If the service does not answer with success, this attachment keeps its current
				// uploaded flag and the loop moves on without an error.
				if (responseResult.isSuccess()) {
					JSONObject jsonObject = (JSONObject) responseResult.getResult();
					String uploadUrl = jsonObject.getString("uploadUrl");
					String fileId = jsonObject.getString("fileId");
					purchaseEsignAttachment.setFileId(fileId);
					// The stored upload name keeps the text before the first dot and adds ".pdf";
					// for example, "offer.v2.docx" becomes "offer.pdf".
					purchaseEsignAttachment.setUploadFileName(purchaseEsignAttachment.getFileName().substring(0,
							purchaseEsignAttachment.getFileName().indexOf(".")) + ".pdf");
					try {
						if (flag) {
							FileHelper.streamUploadFile(bs, path, uploadUrl, attachmentVO.getContentMd5());
						} else {
							FileHelper.streamUpload(path, uploadUrl, attachmentVO.getContentMd5());
						}
						purchaseEsignAttachment.setUploaded("1");
						this.purchaseEsignAttachmentMapper.updateById(purchaseEsignAttachment);
						// esignType "1" marks a document to be signed, and uploading any such
						// document marks the whole header as uploaded.
						if ("1".equals(purchaseEsignAttachment.getEsignType())) {
							purchaseEsign.setUploaded("1");
						}
					} catch (Exception e) {
						log.error("上传文件异常1", e);
						// Stream failures are logged and rethrown with the translated upload-error
						// prefix; the outer catch wraps them once more the same way.
						throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
					}
				}

			}
		} catch (Exception e) {
			log.error("上传文件异常2", e);
			throw new ELSBootException(I18nUtil.translate("i18n_title_uploadError", "文件上传失败：") + e.getMessage());
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
		}
		// Persists the header's uploaded flag, which the loop may have set.
		updateById(purchaseEsign);
	}

	/**
	 * Marks the record as launched and saves it with its children through updateMain. It then
	 * builds the one-step flow request, with copiers, signing docs, extra attachments, flow info
	 * with the callback URL and one signer. The flowId returned by the service is stored on the
	 * header and on each signer row.
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void launchOneStepEsign(PurchaseEsign purchaseEsign, List<PurchaseEsignSigners> purchaseEsignSignersList, List<PurchaseEsignAttachment> purchaseEsignAttachmentList) {
		purchaseEsign.setLaunch("1");
		if ("1".equals(purchaseEsign.getAutoInitiate())) {
			purchaseEsign.setInitiate("1");
		}
		updateMain(purchaseEsign, purchaseEsignSignersList, purchaseEsignAttachmentList);
		//区分主签约人与抄送人
		PurchaseEsignSigners mainSinger = null;
		CreateFlowOneStep oneStep = new CreateFlowOneStep();
		List<EsignCopiersVO> copiersVOs = new ArrayList<>();
		// personType "1" marks a copier; any other signer is taken as the main signer, and if
		// there are several, the last one in the list is used.
		for (PurchaseEsignSigners esignSigners : purchaseEsignSignersList) {
			if ("1".equals(esignSigners.getPersonType())) {
				copiersVOs.add(new EsignCopiersVO(esignSigners));
			} else {
				mainSinger = esignSigners;
			}
		}
		oneStep.setCopiers(copiersVOs);
		List<EsignDocsVO> docs = new ArrayList<>();
		List<EsignAttachmentsVO> attachments = new ArrayList<>();
		// Only attachments already marked uploaded by uploadToEsign are sent, because the request
		// refers to them by the fileId stored during upload. esignType "1" documents are signed,
		// and the rest are sent as plain attachments.
		for (PurchaseEsignAttachment attachment : purchaseEsignAttachmentList) {
			if ("1".equals(attachment.getUploaded())) {
				if ("1".equals(attachment.getEsignType())) {
					docs.add(new EsignDocsVO(attachment));
				} else {
					attachments.add(new EsignAttachmentsVO(attachment));
				}
			}
		}
		oneStep.setAttachments(attachments);
		oneStep.setDocs(docs);
		String notifyUrl = "";
		// The callback path is joined with exactly one "/" whether or not the configured address
		// ends with one.
		if (this.address.endsWith("/")) {
			notifyUrl = this.address + "els/esign/purchaseEsign/noToken/callback";
		} else {
			notifyUrl = this.address + "/els/esign/purchaseEsign/noToken/callback";
		}
		EsignFlowInfoVO flowInfo = new EsignFlowInfoVO(purchaseEsign, mainSinger, notifyUrl);
		oneStep.setFlowInfo(flowInfo);
		List<EsignSignerVO> signers = new ArrayList<>();
		// The single signer is given every signing doc, with order value 1.
		signers.add(new EsignSignerVO(mainSinger, docs, Long.valueOf(1L)));
		oneStep.setSigners(signers);
		JSONObject object = this.invokeBaseRpcService.callIPaasInterface(JSONObject.parseObject(JSONObject.toJSONString(oneStep)), this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("one-step-flow-start"));

		Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
		// When the start call fails, an exception with the service's message is thrown before any
		// flowId or status is written.
		if (!response.isSuccess()) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_IxPWhAKmW_f40249c7", "一步签署发起失败:") + response.getMessage());
		}
		JSONObject jsonObject = (JSONObject) response.getResult();
		purchaseEsign.setFlowId(jsonObject.getString("flowId"));
		purchaseEsign.setLaunch("1");
		// The status becomes UNFINISHED until a SIGN_FLOW_FINISH callback or flowQuery reports
		// otherwise.
		purchaseEsign.setEsignStatus(EsignStatusEmun.UNFINISHED.getValue());
		if ("1".equals(purchaseEsign.getAutoInitiate())) {
			purchaseEsign.setInitiate("1");
		}
		updateById(purchaseEsign);
		// Each signer gets the flowId because callback finds signers by flow_id together with
		// account_id.
		for (PurchaseEsignSigners esignSigners : purchaseEsignSignersList) {
			esignSigners.setFlowId(purchaseEsign.getFlowId());
			this.purchaseEsignSignersMapper.updateById(esignSigners);
		}
	}

	/**
	 * Handles status pushes from the e-sign service, which reach this method through the notify
	 * URL set at launch.
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void callback(JSONObject object) {
		if (SIGN_FLOW_UPDATE.equals(object.getString("action"))) {
			// Looks up the main signer only (person_type "0") of this flow with the pushed account
			// id; limit 1 keeps selectOne from failing when several rows match.
			QueryWrapper<PurchaseEsignSigners> wrapper = new QueryWrapper<>();
			wrapper.eq("flow_id", object.getString("flowId"));
			wrapper.eq("account_id", object.getString("accountId"));
			wrapper.eq("person_type","0");
			wrapper.last(" limit 1");
			PurchaseEsignSigners esignSigners = this.purchaseEsignSignersMapper.selectOne(wrapper);
			if (esignSigners != null) {
				// signResult 2 sets signed, 3 sets lost and 4 sets refused; the last two also
				// store the service's resultDescription as the reason.
				if (A_SIGNED.equals(object.getInteger("signResult"))) {
					esignSigners.setEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
				} else if (LOSE.equals(object.getInteger("signResult"))) {
					esignSigners.setEsignStatus(EsignSignerStatusEmun.LOSE.getValue());
					esignSigners.setReason(object.getString("resultDescription"));
				} else if (REFUSAL.equals(object.getInteger("signResult"))) {
                    esignSigners.setEsignStatus(EsignSignerStatusEmun.REFUSAL.getValue());
                    esignSigners.setReason(object.getString("resultDescription"));
                }
				this.purchaseEsignSignersMapper.updateById(esignSigners);
			}
		} else if (SIGN_FLOW_FINISH.equals(object.getString("action"))) {
			QueryWrapper<PurchaseEsign> wrapper = new QueryWrapper<>();
			wrapper.eq("flow_id", object.getString("flowId"));
			wrapper.last(" limit 1");
			PurchaseEsign esign = this.purchaseEsignMapper.selectOne(wrapper);
			if (esign != null) {
				// The pushed flowStatus is stored as it is, and an UNDONE flow also gets its
				// launch flag set back to "0".
				esign.setEsignStatus(object.getString("flowStatus"));
                if (EsignStatusEmun.UNDONE.getValue().equals(object.getString("flowStatus"))) {
                    esign.setLaunch("0");
                }
				esign.setReason(object.getString("statusDescription"));
				// On a finished flow, the signed files are downloaded through "flow-file-download"
				// and stored locally. With autoSend set, the record is also copied to the sale
				// side.
				if (EsignStatusEmun.FINISHED.getValue().equals(esign.getEsignStatus())) {
					if ("1".equals(esign.getAutoArchiving())) {
						esign.setArchiving("1");
					}
					List<PurchaseEsignAttachment> attachments = this.purchaseEsignAttachmentMapper.selectByMainId(esign.getId());
					JSONObject requestJSON = new JSONObject();
					JSONObject bascis = new JSONObject();
					bascis.put("flowId", esign.getFlowId());
					requestJSON.put("base", bascis);
					requestJSON.put("currentAccount", esign.getElsAccount());
					JSONObject resultObject = this.invokeBaseRpcService.callIPaasInterface(requestJSON, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("flow-file-download"));
					Result<?> response = EsignResultAnalysisUtil.analysisResult(resultObject);
					if (response.isSuccess()) {
						JSONObject jsonObject = (JSONObject) response.getResult();
						JSONArray array = jsonObject.getJSONArray("docs");
						// Each returned doc is saved locally, and its relative path is stored on
						// the signing attachment with the same fileId.
						for (Object item : array) {
							JSONObject doc = JSONObject.parseObject(item.toString());
							String filePath = doc.getString("fileUrl");
							String fileName = doc.getString("fileName");
							String fileId = doc.getString("fileId");
							String savePath = downloadFile(filePath, fileName, esign.getElsAccount());
							// Backslashes from a Windows File.separator are turned into "/" so the
							// stored path uses one separator style.
							if (savePath.contains("\\")) {
								savePath = savePath.replace("\\", "/");
							}
							for (PurchaseEsignAttachment attachment : attachments) {
								if (fileId.equals(attachment.getFileId()) && "1".equals(attachment.getEsignType())) {
									attachment.setEsignFilePath(savePath);
									this.purchaseEsignAttachmentMapper.updateById(attachment);
								}
							}
						}
					}
					if ("1".equals(esign.getAutoSend())) {
						SaleEsign saleEsign = new SaleEsign();
						// The sale copy swaps elsAccount and toElsAccount so it belongs to the
						// counterparty, and it points back to this header through relationId.
						BeanUtils.copyProperties(esign, saleEsign);
						saleEsign.setElsAccount(esign.getToElsAccount());
						saleEsign.setToElsAccount(esign.getElsAccount());
						saleEsign.setRelationId(esign.getId());
						List<SaleEsignAttachment> saleEsignAttachments = new ArrayList<>();
						for (PurchaseEsignAttachment purchaseEsignAttachment : attachments) {
							SaleEsignAttachment attachment = new SaleEsignAttachment();
							BeanUtils.copyProperties(purchaseEsignAttachment, attachment);
							attachment.setElsAccount(saleEsign.getElsAccount());
							// The id and headId of each copied attachment are cleared so
							// saleEsignService.saveMain stores new rows under the new sale header.
							attachment.setId(null);
							attachment.setHeadId(null);
							saleEsignAttachments.add(attachment);
						}
						this.saleEsignService.saveMain(saleEsign, saleEsignAttachments);
						// relationId is written back after saveMain, which is what gives saleEsign
						// its id.
						esign.setRelationId(saleEsign.getId());
						esign.setSendStatus("1");
						List<String> receiveAccount = new ArrayList<>();
						receiveAccount.add(esign.getToElsAccount());
						super.sendMessage(esign.getElsAccount(), "esign", "publish", esign.getId(), "purchaseEsignBusDataServiceImpl", receiveAccount);
					}
				}
				// Saves the status, reason and any flags set above, whether or not the flow
				// finished.
				updateById(esign);
			}
		}
	}

	/**
	 * Downloads a URL into uploadpath/esign/<elsAccount>/<yyyyMMdd> under a name prefixed with the
	 * current epoch millis, and returns that path without the upload root. With a "/" separator,
	 * for example, fileName "x/contract.pdf" is stored as
	 * "/esign/<account>/<day>/<millis>_contract.pdf".
	 */
	public String downloadFile(String filePath, String fileName, String elsAccount) {
		InputStream inputStream = null;
		OutputStream os = null;
		LocalDateTime time = LocalDateTime.now();
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
		String nowDay = dtf.format(time);
		try {
			URL url = new URL(filePath);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Read timeout is 3000 ms.
			connection.setReadTimeout(3000);
			connection.setRequestProperty("User-Agent", "Mozilla/4.e ( compatible;MSIE 5.0; windows NT; DigExt)");
			inputStream = connection.getInputStream();
			File file = new File(this.uploadpath + File.separator + "esign" + File.separator + elsAccount + File.separator + nowDay);
			if (!file.exists()) {
				file.mkdirs();
			}
			byte[] bs = new byte[1024];
			if (fileName != null) {
				// Any directory part of the remote name is dropped so the file is written inside
				// the day folder.
				fileName = new File(fileName).getName();
			}
			fileName = File.separator + System.currentTimeMillis() + "_" + fileName;
			os = new FileOutputStream(file.getPath() + fileName);
			int len;
			while ((len = inputStream.read(bs)) != -1) {
				os.write(bs, 0, len);
			}

		} catch (IOException ex) {
			log.error("下载签署文件异常", ex);
			// IO failures become an ELSBootException; the streams are still closed in finally, and
			// errors while closing are ignored.
			throw new ELSBootException("下载签署文件失败：" + ex.getMessage());
		} finally {
			try {
				if (os != null)
					os.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException ex) {
			}
		}
		return File.separator + "esign" + File.separator + elsAccount + File.separator + nowDay + fileName;
	}

	/**
	 * Does by hand the same sale-side copy that callback does when autoSend is set: it creates the
	 * counterparty record with copied attachments, links the two by relationId and notifies the
	 * counterparty. A missing id raises "document not found".
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void send(String id) {
		PurchaseEsign esign = getById(id);
		if (esign != null) {
			SaleEsign saleEsign = new SaleEsign();
			BeanUtils.copyProperties(esign, saleEsign);
			saleEsign.setElsAccount(esign.getToElsAccount());
			saleEsign.setToElsAccount(esign.getElsAccount());
			saleEsign.setRelationId(esign.getId());
			List<PurchaseEsignAttachment> attachments = this.purchaseEsignAttachmentMapper.selectByMainId(esign.getId());
			List<SaleEsignAttachment> saleEsignAttachments = new ArrayList<>();
			for (PurchaseEsignAttachment purchaseEsignAttachment : attachments) {
				SaleEsignAttachment attachment = new SaleEsignAttachment();
				BeanUtils.copyProperties(purchaseEsignAttachment, attachment);
				attachment.setElsAccount(saleEsign.getElsAccount());
				attachment.setId(null);
				attachment.setHeadId(null);
				saleEsignAttachments.add(attachment);
			}
			this.saleEsignService.saveMain(saleEsign, saleEsignAttachments);
			esign.setRelationId(saleEsign.getId());
			esign.setSendStatus("1");
			updateById(esign);
			List<String> receiveAccount = new ArrayList<>();
			receiveAccount.add(esign.getToElsAccount());
			// The message is sent only after the header update, so the send status is already set
			// at that point.
			super.sendMessage(esign.getElsAccount(), "esign", "publish", esign.getId(), "purchaseEsignBusDataServiceImpl", receiveAccount);
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMK_c4afc444", "单据不存在"));
		}
	}

	/**
	 * Sets the confirm or reject flag on the purchase record and copies both flags and the reject
	 * reason onto the linked sale record before both are saved. The related SaleEsign is read
	 * through relationId. The message type is "confirm" only for operate "confirm", and any other
	 * operate sends "refund".
	 */
	@Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
	public void confirmOrReject(PurchaseEsign esign, String operate) {
		if ("confirm".equals(operate)) {
			esign.setReturnFileConfirm("1");
		}
		if ("reject".equals(operate)) {
			esign.setReject("1");
		}
		SaleEsign saleEsign = (SaleEsign) this.saleEsignService.getById(esign.getRelationId());
		saleEsign.setReturnFileConfirm(esign.getReturnFileConfirm());
		saleEsign.setReject(esign.getReject());
		saleEsign.setRejectReason(esign.getRejectReason());
		this.saleEsignService.updateById(saleEsign);
		updateById(esign);
		List<String> receiveAccount = new ArrayList<>();
		receiveAccount.add(esign.getToElsAccount());
		if ("confirm".equals(operate)) {
			super.sendMessage(esign.getElsAccount(), "esign", "confirm", esign.getId(), "purchaseEsignBusDataServiceImpl", receiveAccount);
		} else {
			super.sendMessage(esign.getElsAccount(), "esign", "refund", esign.getId(), "purchaseEsignBusDataServiceImpl", receiveAccount);
		}
	}

	/**
	 * Asks the service for the flow's current state and returns its result unchanged. Only a
	 * FINISHED status is written back, along with the archiving flag when autoArchiving is "1";
	 * other statuses leave the row as it is.
	 */
	@Override
	public Result<?> flowQuery(String id) {
		PurchaseEsign esign = getById(id);
		if (esign != null) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject jsonObject = this.invokeBaseRpcService.callIPaasInterface(requestJSON, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("query-esign-flow"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if (!response.isSuccess()) {
				return Result.error(I18nUtil.translate("i18n_alert_PWQLmhKmW_8344aceb", "签署流程查询失败:") + response.getMessage());
			}
			JSONObject data = (JSONObject) response.getResult();
			String status = data.getString("flowStatus");
			if (EsignStatusEmun.FINISHED.getValue().equals(status)) {
				esign.setEsignStatus(EsignStatusEmun.FINISHED.getValue());
				if ("1".equals(esign.getAutoArchiving())) {
					esign.setArchiving("1");
				}
				((PurchaseEsignMapper) this.baseMapper).updateById(esign);
			}
			return Result.ok((Object) response.getResult());
		}
		return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
	}

	/**
	 * Returns the service's download links for the flow's documents without saving anything
	 * locally, unlike callback.
	 */
	@Override
	public Result<?> signFileDownload(String id) {
		PurchaseEsign esign = this.getById(id);
		if (esign != null) {
			JSONObject requestJSON = new JSONObject();
			JSONObject bascis = new JSONObject();
			bascis.put("flowId", esign.getFlowId());
			requestJSON.put("base", bascis);
			JSONObject jsonObject = this.invokeBaseRpcService.callIPaasInterface(requestJSON, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("flow-file-download"));
			Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
			if (!response.isSuccess()) {
				return Result.error(I18nUtil.translate("i18n_alert_QLQAIKKySMKmW_255987a8", "流程文档下载链接获取失败:") + response.getMessage());
			}
			JSONObject object = (JSONObject) response.getResult();
			return Result.ok(object.getJSONArray("docs"));
		}
		return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
	}

	/**
	 * Wraps the record in a Result so DictAspect.parseDictText can add dictionary text fields, and
	 * the cast to JSONObject relies on that call having replaced the result with one.
	 */
	@Override
	public JSONObject getDataById(String id) {
		PurchaseEsign purchaseEsign = getById(id);
		Result<?> result = Result.ok(purchaseEsign);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);
		return (JSONObject) result.getResult();
	}
}
