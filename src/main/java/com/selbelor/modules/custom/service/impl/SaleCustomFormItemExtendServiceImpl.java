/*
 * Stores each item-list row of a form as one record per field, keyed to the head id, account and
 * business type taken from the same JSON object as the head. The head service deletes these
 * records by head id and business type before saving them again.
 */
package com.selbelor.modules.custom.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.custom.entity.SaleCustomFormItemExtend;
import com.selbelor.modules.custom.mapper.SaleCustomFormItemExtendMapper;
import com.selbelor.modules.custom.service.SaleCustomFormItemExtendService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销方子表扩展字段
 */
@Service
public class SaleCustomFormItemExtendServiceImpl extends ServiceImpl<SaleCustomFormItemExtendMapper, SaleCustomFormItemExtend> implements SaleCustomFormItemExtendService {

	@Override
	public List<SaleCustomFormItemExtend> selectByMainId(String mainId, String businessType) {
		return baseMapper.selectByMainId(mainId, businessType);
	}

	@Override
	public void deleteByMainId(String mainId, String businessType) {
		baseMapper.deleteByMainId(mainId, businessType);
	}

	@Override
	public void save(JSONObject headObj) {
		String headId = headObj.getString("id");
		String elsAccount = headObj.getString("elsAccount");
		String businessType = headObj.getString("businessType");

		List<SaleCustomFormItemExtend> insertList = new ArrayList<>();
		// Any key that contains itemList_ is read as an array of row objects. For example, key
		// itemList_a with 2 rows of 3 fields gives 6 records in group itemList_a, sharing 2
		// itemIds.
		for(String key : headObj.keySet()) {
			if (key.contains("itemList_")) {
				JSONArray itemArray = headObj.getJSONArray(key);
				for (int i = 0; i < itemArray.size(); i++) {
					// One itemId per row ties that row's field records together, and each record
					// also gets its own id.
					String itemId = IdWorker.getIdStr();
					JSONObject object = itemArray.getJSONObject(i);
					for (String fieldName : object.keySet()) {
						// Values are stored as strings, whatever their JSON type.
						String fieldValue = object.getString(fieldName);

						SaleCustomFormItemExtend itemExtend = new SaleCustomFormItemExtend();
						itemExtend.setHeadId(headId);
						itemExtend.setId(IdWorker.getIdStr());
						itemExtend.setElsAccount(elsAccount);
						itemExtend.setBusinessType(businessType);
						itemExtend.setItemGroup(key);
						itemExtend.setItemId(itemId);
						itemExtend.setFieldName(fieldName);
						itemExtend.setFieldValue(fieldValue);
						insertList.add(itemExtend);
					}
				}
			}
		}
		// The batch insert is skipped when no item fields were found.
		if(!insertList.isEmpty()) {
			saveBatch(insertList);
		}
	}

}
