/*
 * Stores and looks up the attachment rows of a purchase custom form. saveAttachment scans the form
 * JSON for attachment arrays and inserts one row per element. Each row is stamped with the
 * header's id, elsAccount and businessType, which the caller must put into the JSON first.
 * selectByMainId and deleteByMainId pass straight to the mapper, and callers replace a form's
 * attachments by deleting them and then saving again.
 */
package com.selbelor.modules.custom.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.custom.entity.PurchaseCustomFormAttachment;
import com.selbelor.modules.custom.mapper.PurchaseCustomFormAttachmentMapper;
import com.selbelor.modules.custom.service.PurchaseCustomFormAttachmentService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseCustomFormAttachmentServiceImpl extends ServiceImpl<PurchaseCustomFormAttachmentMapper, PurchaseCustomFormAttachment> implements PurchaseCustomFormAttachmentService {

	@Override
	public void saveAttachment(JSONObject headObj) {
		String headId = headObj.getString("id");
		String elsAccount = headObj.getString("elsAccount");
		String businessType = headObj.getString("businessType");
		List<PurchaseCustomFormAttachment> insertList = new ArrayList<>();
		// Keys are matched by substring, so every key that contains attachmentList is read, such
		// as attachmentList_a and attachmentList_b, and all their elements go into one batch.
		for(String key : headObj.keySet()) {
			if(key.contains("attachmentList")) {
				JSONArray itemArray = headObj.getJSONArray(key);
				for(Object obj : itemArray) {
					// Each element must be a JSON object or the cast throws ClassCastException. A
					// missing attachmentId, fileType or fileName key leaves that field null.
					JSONObject object = (JSONObject)obj;
					String attachmentId = object.getString("attachmentId");
					String fileType = object.getString("fileType");
					String fileName = object.getString("fileName");
					PurchaseCustomFormAttachment attachment = new PurchaseCustomFormAttachment();
					attachment.setHeadId(headId);
					// Each row gets a fresh IdWorker id, so saving the same JSON twice inserts
					// duplicates instead of updating the existing rows.
					attachment.setId(IdWorker.getIdStr());
					attachment.setElsAccount(elsAccount);
					attachment.setBusinessType(businessType);
					attachment.setAttachmentId(attachmentId);
					attachment.setFileType(fileType);
					attachment.setFileName(fileName);
					insertList.add(attachment);
				}
			}
		}
		// When no key matches, or every matching array is empty, nothing is written.
		if(!insertList.isEmpty()) {
			this.saveBatch(insertList);
		}
	}

	@Override
	public List<PurchaseCustomFormAttachment> selectByMainId(String headId){
        return baseMapper.selectByMainId(headId);
    }

	@Override
	public void deleteByMainId(String headId, String businessType) {
		baseMapper.deleteByMainId(headId, businessType);
	}
}
