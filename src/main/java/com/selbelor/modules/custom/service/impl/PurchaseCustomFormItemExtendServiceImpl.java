/*
 * Stores the rows of a purchase custom form's item tables, one database row per item field. save
 * walks every itemList_ array in the form JSON and gives each array element an item id that all of
 * its fields share. Every row is tagged with the group key plus the header's id, elsAccount and
 * businessType. select and delete work by header id and business type, and callers delete before
 * saving to replace the items.
 */
package com.selbelor.modules.custom.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.custom.entity.PurchaseCustomFormItemExtend;
import com.selbelor.modules.custom.mapper.PurchaseCustomFormItemExtendMapper;
import com.selbelor.modules.custom.service.PurchaseCustomFormItemExtendService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseCustomFormItemExtendServiceImpl extends ServiceImpl<PurchaseCustomFormItemExtendMapper, PurchaseCustomFormItemExtend>implements PurchaseCustomFormItemExtendService {

	@Override
	public List<PurchaseCustomFormItemExtend> selectByMainId(String mainId, String businessType) {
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
		List<PurchaseCustomFormItemExtend> insertList = new ArrayList<>();
		for(String key : headObj.keySet()) {
			// Keys are matched by substring, so every key that contains itemList_ is treated as a
			// separate item group.
			if(key.contains("itemList_")) {
				JSONArray itemArray = headObj.getJSONArray(key);
				for(int i=0;i<itemArray.size();i++) {
					// Example: itemList_a holding [{x:1,y:2},{x:3}] yields three rows, all with
					// itemGroup itemList_a. The first two share one itemId and the third has
					// another.
					String itemId = IdWorker.getIdStr();
					JSONObject object = itemArray.getJSONObject(i);
					// An empty object in the array produces no rows, and the itemId drawn for it
					// goes unused.
					for(String fieldName : object.keySet()) {
						String fieldValue = object.getString(fieldName);
						PurchaseCustomFormItemExtend itemExtend = new PurchaseCustomFormItemExtend();
						itemExtend.setHeadId(headId);
						// Every field row also gets its own fresh id, separate from the itemId
						// that groups the fields of one element.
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
		// When there are no itemList_ keys, or all their arrays are empty, no insert runs.
		if(!insertList.isEmpty()) {
			this.saveBatch(insertList);
		}
	}

}
