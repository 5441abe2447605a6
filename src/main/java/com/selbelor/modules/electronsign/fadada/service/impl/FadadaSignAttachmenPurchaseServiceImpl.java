/*
 * Keeps the purchase side's signing-task attachments and uploads their files to Fadada, recording
 * the returned file ids. By-task lookup and delete go straight to the mapper. The manual upload
 * picks which attachment list to send from the task's sealing state and marks the task's sign file
 * uploaded. The automatic upload also mirrors each purchase attachment as a sale attachment of the
 * linked sale task. Both flows call Fadada once per file through FadadaInterfaceService and throw
 * on the first non-success code, before any database write.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmAutoTaskByIdDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddFileUploadDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignAttachmenPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskSaleMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FadadaSignAttachmenPurchaseServiceImpl extends BaseServiceImpl<FadadaSignAttachmenPurchaseMapper, FadadaSignAttachmenPurchase> implements FadadaSignAttachmenPurchaseService {
    private static final Logger log = LoggerFactory.getLogger(FadadaSignAttachmenPurchaseServiceImpl.class);

    @Value("${els.path.upload}")
    private String uploadpath;

	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	@Autowired
	private FadadaSignTaskPurchaseMapper fadadaSignTaskPurchaseMapper;
	@Autowired
	private FadadaInterfaceService fadadaInterfaceService;
	@Resource
	private FadadaSignTaskSaleMapper taskSaleMapper;
	@Resource
	private FadadaSignTaskPurchaseMapper taskPurchaseMapper;
	@Autowired
	private FadadaSignAttachmenSaleService taskSaleAttachmentService;

	@Override
	public List<FadadaSignAttachmenPurchase> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<FadadaSignAttachmenPurchase> uploadFileFadada(FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
		// The task is reloaded by the page's id, so its sealing flags come from stored state
		// rather than the submitted page.
		FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseMapper.selectById(fadadaSignTaskPurchasePage.getId());
		List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = null;
		// When the supplier seals first and signing is not online, the supplier's returned copies
		// are sent, and they must already be marked uploaded; otherwise the page's own list is
		// sent. Example: firstSeal "sale", onlineSealed "0" and saleFileUploaded "1" select the
		// back list, while saleFileUploaded "0" stops with an error.
		if("sale".equals(fadadaSignTaskPurchase.getFirstSeal())&&!"1".equals(fadadaSignTaskPurchase.getOnlineSealed())){
			if("1".equals(fadadaSignTaskPurchase.getSaleFileUploaded())){
				fadadaSignAttachmenPurchaseList = fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList();
			}else{
				throw new ELSBootException("供方线下签署文档还未回传");
			}
		}else{
			fadadaSignAttachmenPurchaseList = fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList();
		}
		List<FadadaSignAttachmenPurchase> attachmenPurchases = new ArrayList<>();
		for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
			SypmFddFileUploadDTO dto = new SypmFddFileUploadDTO();
			dto.setFileName(entity.getFileName());
			dto.setFileUrl(entity.getAbsoluteFilePath());
			// One Fadada upload per attachment, referencing the file by its absolute path. A
			// failure throws at once, leaving earlier uploads sent but nothing saved below.
			SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaFileUpload(dto);
			if(!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())){
                log.debug("文件上传失败： {}",resultDTO);
                throw new ELSBootException(resultDTO.getMessage());
            }
			// The file id is read from the reply's data map, and the cast expects Fadada to return
			// it as a string.
			String fileId = (String) resultDTO.getData().get("fileId");
			// A fresh entity is built rather than reusing the submitted one, so only the id, file
			// id, uploaded flag and head id come from this step.
			FadadaSignAttachmenPurchase purchase = new FadadaSignAttachmenPurchase();
			purchase.setId(entity.getId());
			purchase.setFileId(fileId);
			purchase.setUploaded("1");
            purchase.setHeadId(fadadaSignTaskPurchase.getId());
			attachmenPurchases.add(purchase);
		}

		// Saving runs only after the whole loop, and then the task is flagged as having its sign
		// file uploaded. With an empty list nothing is uploaded, but the flag is still set.
		this.saveOrUpdateBatch(attachmenPurchases);
		fadadaSignTaskPurchase.setSignFileUploaded("1");
		fadadaSignTaskPurchaseMapper.updateById(fadadaSignTaskPurchase);
		return attachmenPurchases;
	}

	@Override
	public void deleteSaleFileByMainId(String mainId) {
		baseMapper.deleteSaleFileByMainId(mainId);
	}

	@Override
	public void autoUploadFileFdd(SypmAutoTaskByIdDTO dto) {
		// Both tasks must exist: the purchase task by the given id and the sale task by the
		// purchase task's relation id.
		FadadaSignTaskPurchase taskPurchase = taskPurchaseMapper.selectById(dto.getTaskId());
		if (taskPurchase == null) {
			throw new ELSBootException("当前采购签署任务不存在！");
		}
		FadadaSignTaskSale taskSale = taskSaleMapper.selectById(taskPurchase.getRelationId());
		if (taskSale == null) {
			throw new ELSBootException("当前采购签署任务对应的供应签署任务未创建！");
		}
		String taskPurchaseId = taskPurchase.getId();
		String taskSaleId = taskSale.getId();

		List<FadadaSignAttachmenPurchase> attachmentPurchases = this.selectByMainId(taskPurchaseId);
		// The two tasks are linked to each other. The sale task takes the purchase task's accounts
		// with sides swapped, so its own account is the purchase task's counterparty, and that
		// value is later stamped onto each sale attachment.
		taskPurchase.setRelationId(taskSaleId);
		taskPurchase.setSignFileUploaded("1");

		taskSale.setRelationId(taskPurchaseId);
		taskSale.setElsAccount(taskPurchase.getToElsAccount());
		taskSale.setToElsAccount(taskPurchase.getElsAccount());

		List<FadadaSignAttachmenSale> attachmentSales = new ArrayList<>();
		for (FadadaSignAttachmenPurchase attachmentPurchase : attachmentPurchases) {
			SypmFddFileUploadDTO uploadDTO = new SypmFddFileUploadDTO();
			uploadDTO.setFileName(attachmentPurchase.getFileName());
			uploadDTO.setFileUrl(attachmentPurchase.getAbsoluteFilePath());
			SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaFileUpload(uploadDTO);
			if(!SypmFddConstants.SUCCESS_CODE.equals(resultDTO.getCode())){
				log.debug(attachmentPurchase.getId() + "文件上传失败： {}",resultDTO);
				throw new ELSBootException("文件上传失败: " + resultDTO.getMessage());
			}
			// The sale copy's id is generated first so both records can point at each other;
			// string concatenation turns the generated long into its decimal text.
			String attachmentSaleId = "" + IdWorker.getId();

			String fileId = (String) resultDTO.getData().get("fileId");
			attachmentPurchase.setFileId(fileId);
			attachmentPurchase.setUploaded("1");
			attachmentPurchase.setHeadId(taskPurchaseId);

			// Marks the purchase attachment as sent and points it at the sale copy's id.
			attachmentPurchase.setSendStatus("1");
			attachmentPurchase.setRelationId(attachmentSaleId);

			// The sale copy starts as a property copy of the already updated purchase attachment,
			// so it inherits the new file id and file details. Its id, account, receive status,
			// relation and head are then overwritten for the sale side.
			FadadaSignAttachmenSale attachmentSale = SysUtil.copyProperties(attachmentPurchase, FadadaSignAttachmenSale.class);
			attachmentSale.setId(attachmentSaleId);
			attachmentSale.setElsAccount(taskSale.getElsAccount());
			attachmentSale.setReceiveStatus("1");
			attachmentSale.setRelationId(attachmentPurchase.getId());
			attachmentSale.setHeadId(taskSaleId);
			attachmentSales.add(attachmentSale);
		}
		// Purchase attachments are updated in place by id only after every file has uploaded.
		this.saveOrUpdateBatch(attachmentPurchases);

		// Existing sale attachments of the sale task are deleted before the new copies are saved,
		// so running the sync again replaces the sale side rather than adding duplicates.
		taskSaleAttachmentService.deleteByMainId(taskSaleId);
		taskSaleAttachmentService.saveOrUpdateBatch(attachmentSales);
	}
}
