/*
 * Uploads a signing task's attachments to the Fadada e-sign service and stores the file ids it
 * returns. uploadFileFadada loads the task and chooses which attachment list to send. For each
 * file it requests an upload URL, then PUTs the file bytes to that URL. It then sends all uploaded
 * file URLs in a single handle call and matches the returned ids back to the attachments by
 * position. Finally it saves the attachments and flags the task; the remaining methods pass
 * straight through to the mapper.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignAttachmenPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.electronsign.fadada.util.HttpURLConnHelper;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: fadada_sign_attachmen_purchase
 */
@Service
@Slf4j
public class FadadaSignAttachmenPurchaseServiceImpl extends BaseServiceImpl<FadadaSignAttachmenPurchaseMapper, FadadaSignAttachmenPurchase> implements FadadaSignAttachmenPurchaseService {
	/**
	 * Root upload directory; uploadFileFadada joins it with each entity's file path.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;
	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	@Autowired
	private  FadadaSignTaskPurchaseMapper fadadaSignTaskPurchaseMapper;

	@Override
	public List<FadadaSignAttachmenPurchase> selectByMainId(String mainId) {
		return super.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<FadadaSignAttachmenPurchase> uploadFileFadada(FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
		FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseMapper.selectById(fadadaSignTaskPurchasePage.getId());

		List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = null;
		// When the supplier seals first and sealing is offline, the supplier's returned signed
		// files are required (saleFileUploaded "1"), and that back list is uploaded instead of the
		// regular attachment list.
		if ("sale".equals(fadadaSignTaskPurchase.getFirstSeal())
				&&!"1".equals(fadadaSignTaskPurchase.getOnlineSealed())){
			if (!"1".equals(fadadaSignTaskPurchase.getSaleFileUploaded())) {
				throw new ELSBootException("供方线下签署文档还未回传");
			}
			fadadaSignAttachmenPurchaseList = fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList();
		}else {
			fadadaSignAttachmenPurchaseList = fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList();
		}

		JSONArray fileArray=new JSONArray();
		// Keys are positions in fileArray, so the i-th id from the handle call belongs to the
		// entity sent at position i; for example, entities A and B get keys 0 and 1.
		Map<Integer, FadadaSignAttachmenPurchase> attachmenPurchaseMap=new HashMap<>();
		Integer order= 0;

		for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {


			JSONObject fileUrlObject = new JSONObject();
			fileUrlObject.put("fileType",entity.getSignType());
			// Fadada returns a one-time uploadUrl for the bytes and an fddFileUrl that identifies
			// the file in the later handle request.
			JSONObject response = fadadaCallUtil.call(fileUrlObject.toJSONString(),
					"fadada_file_upload_url");
			entity.setFddFileUrl(response.getString("fddFileUrl"));
			String uploadUrl = response.getString("uploadUrl");
			String tempPath = uploadpath + entity.getFilePath();
			try {
				// Bytes are read from the absolute file URL and sent as the raw PUT body; any
				// failure aborts the whole method before anything is saved.
				byte[] fileBytes = HttpURLConnHelper.loadByteFromURL(entity.getAbsoluteFilePath());
				HttpResponse uploadResponse = HttpRequest.put(uploadUrl).body(fileBytes).execute();
				log.debug("（法大大）签署文件上传结果："+uploadResponse.getStatus());
			} catch (Exception e) {
				throw new ELSBootException("文件上传法大大失败：",e);
			}
			JSONObject fileObject = new JSONObject();
			fileObject.put("fileType",entity.getSignType());
			fileObject.put("fileName",entity.getFileName());
			fileObject.put("fddFileUrl",entity.getFddFileUrl());
			fileArray.add(fileObject);
			attachmenPurchaseMap.put(order,entity);
			order++;
		}
		JSONObject requestObject = new JSONObject();
		requestObject.put("fddFileUrlList",fileArray);
		// A single call covers every uploaded file; fileIdList is read in the same order as
		// fddFileUrlList.
		JSONObject handleResult = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_file_handle");
		JSONArray fileIds = handleResult.getJSONArray("fileIdList");


		List<FadadaSignAttachmenPurchase> attachmenPurchases=new ArrayList<>();
		// Loops over the returned ids rather than the sent list, so only entities at returned
		// positions are updated and saved.
		for (int i = 0; i < fileIds.size(); i++) {
			FadadaSignAttachmenPurchase attachmenPurchase =attachmenPurchaseMap.get(i);
			JSONObject fileObject = JSONObject.parseObject(fileIds.get(i).toString());
			attachmenPurchase.setFileId(fileObject.getString("fileId"));
			attachmenPurchase.setUploaded("1");
			// The head id ties each attachment to the task loaded above.
			attachmenPurchase.setHeadId(fadadaSignTaskPurchase.getId());
			attachmenPurchases.add(attachmenPurchase);
		}

		// The batch save runs before the task update, so the task is flagged only after the
		// attachments are stored.
		super.saveOrUpdateBatch(attachmenPurchases);

		// signFileUploaded "1" records that the task's signing files now exist on Fadada.
		fadadaSignTaskPurchase.setSignFileUploaded("1");
		fadadaSignTaskPurchaseMapper.updateById(fadadaSignTaskPurchase);
		return attachmenPurchases;
	}

	@Override
	public void deleteSaleFileByMainId(String mainId) {
		baseMapper.deleteSaleFileByMainId(mainId);
	}
}
