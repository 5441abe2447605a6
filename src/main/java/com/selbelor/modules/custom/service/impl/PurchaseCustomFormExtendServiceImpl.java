/*
 * Keeps the free-form header fields of a purchase custom form as name/value rows. save treats
 * every top-level JSON key as an extra field unless it is a PurchaseCustomFormHead field name or
 * an itemList_ group. The fixed columns therefore live in the header table and only the rest lands
 * here. select and delete work by header id and business type.
 */
package com.selbelor.modules.custom.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.custom.entity.PurchaseCustomFormExtend;
import com.selbelor.modules.custom.entity.PurchaseCustomFormHead;
import com.selbelor.modules.custom.mapper.PurchaseCustomFormExtendMapper;
import com.selbelor.modules.custom.service.PurchaseCustomFormExtendService;
import com.selbelor.modules.custom.utils.ReflectUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class PurchaseCustomFormExtendServiceImpl extends ServiceImpl<PurchaseCustomFormExtendMapper, PurchaseCustomFormExtend>implements PurchaseCustomFormExtendService {

	@Override
	public List<PurchaseCustomFormExtend> selectByMainId(String mainId, String businessType) {
		return baseMapper.selectByMainId(mainId, businessType);
	}

	@Override
	public void deleteByMainId(String mainId, String businessType) {
		baseMapper.deleteByMainId(mainId, businessType);
		
	}

	@Override
	public void save(JSONObject headObj){
		// The field names are read from the entity class on every call. A JSON key that matches
		// one of them is skipped because the header row already holds it.
		List<String> fieldNameList = ReflectUtil.getClassAllField(PurchaseCustomFormHead.class).stream().map(Field::getName).collect(Collectors.toList());
		String headId = headObj.getString("id");
		String elsAccount = headObj.getString("elsAccount");
		String businessType = headObj.getString("businessType");
		List<PurchaseCustomFormExtend> insertList = new ArrayList<>();
		for(String key : headObj.keySet()) {
			// Example: with the keys remark, itemList_a and a header field name, only remark is
			// stored. Keys that hold attachment arrays are not excluded unless they are header
			// fields, so they are stored too.
			if(!fieldNameList.contains(key) && !key.contains("itemList_")) {
				// Nested arrays and objects come back from getString as their JSON text, and that
				// text is stored as the field value.
				String value = headObj.getString(key);
				PurchaseCustomFormExtend extend = new PurchaseCustomFormExtend();
				extend.setId(IdWorker.getIdStr());
				extend.setHeadId(headId);
				extend.setElsAccount(elsAccount);
				extend.setBusinessType(businessType);
				extend.setFieldName(key);
				extend.setFieldValue(value);
				insertList.add(extend);
			}
		}
		if(!insertList.isEmpty()) {
			this.saveBatch(insertList);
		}
	}

}
