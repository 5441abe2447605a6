/*
 * Keeps the extra header fields of a sale custom form as name/value rows. save stores each
 * top-level JSON key that is not a SaleCustomFormHead field name and does not contain itemList_.
 * Fixed columns are left to the header table and item groups to the item service. select and
 * delete work by header id and business type.
 */
package com.selbelor.modules.custom.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.custom.entity.SaleCustomFormExtend;
import com.selbelor.modules.custom.entity.SaleCustomFormHead;
import com.selbelor.modules.custom.mapper.SaleCustomFormExtendMapper;
import com.selbelor.modules.custom.service.SaleCustomFormExtendService;
import com.selbelor.modules.custom.utils.ReflectUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class SaleCustomFormExtendServiceImpl extends ServiceImpl<SaleCustomFormExtendMapper, SaleCustomFormExtend>implements SaleCustomFormExtendService {

	
	@Override
	public List<SaleCustomFormExtend> selectByMainId(String mainId, String businessType) {
		return baseMapper.selectByMainId(mainId, businessType);
	}

	
	@Override
	public void deleteByMainId(String mainId, String businessType) {
		baseMapper.deleteByMainId(mainId, businessType);
		
	}

	@Override
	public void save(JSONObject headObj) {
		// The field list is built from the entity class on each call, and it decides which keys
		// count as extras.
		List<String> fieldNameList = ReflectUtil.getClassAllField(SaleCustomFormHead.class).stream().map(Field::getName).collect(Collectors.toList());
		String headId = headObj.getString("id");
		String elsAccount = headObj.getString("elsAccount");
		String businessType = headObj.getString("businessType");
		List<SaleCustomFormExtend> insertList = new ArrayList<>();
		for(String key : headObj.keySet()) {
			// Example: with the keys remark, itemList_a and a header field name, only remark is
			// stored. Attachment array keys are kept unless they are header fields, and getString
			// stores arrays and objects as JSON text.
			if(!fieldNameList.contains(key) && !key.contains("itemList_")) {
				String value = headObj.getString(key);
				SaleCustomFormExtend extend = new SaleCustomFormExtend();
				// Each row gets a new id, so a second save of the same JSON adds duplicates unless
				// deleteByMainId ran first.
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
