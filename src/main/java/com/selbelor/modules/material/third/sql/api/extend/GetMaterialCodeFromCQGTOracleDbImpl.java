/*
 * Pulls the item category table from an Oracle source and mirrors it into the current tenant's
 * PurchaseMaterialCode records. before() puts a full-table query into the request body, and
 * after() parses the returned rows. It matches each row against the tenant's existing records by
 * category name and splits the rows into updates and inserts. Parent names are filled in only
 * after all rows are seen, using the same name-keyed map, so a matching record added later in the
 * same batch still counts. Both lists are then written in batches of 2000.
 */
package com.selbelor.modules.material.third.sql.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.third.sql.util.OracleSqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料品类获取方法
 */
@Service
public class GetMaterialCodeFromCQGTOracleDbImpl implements InterfaceCustomExtendRpcService {
	
	private static final Logger log = LoggerFactory.getLogger(GetMaterialCodeFromCQGTOracleDbImpl.class);

	@Autowired
	private PurchaseMaterialCodeService purchaseMaterialCodeService;

	@Override
	public JSONObject before(JSONObject obj, Object custom) {
		// Every run asks for the whole table with no time filter; business_message carries the
		// table name alongside the query.
		String tableName = "SRM_MTL_ITEM_CATEGORIES";
		obj.put("body", OracleSqlUtil.getAllDataSql(tableName));
		obj.put("business_message", tableName);
		return obj;
	}

	@Override
	public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
		log.info("GetMaterialCodeFromCQGTOracleDbImpl --> after result Data:{}", interfaceResult.toJSONString());
		JSONArray ItemList = OracleSqlUtil.handlerResultListInfo(interfaceResult);
		String elsAccount = TenantContext.getTenant();
		List<PurchaseMaterialCode> insertAccount = new ArrayList<>();
		List<PurchaseMaterialCode> updateAccount = new ArrayList<>();
		// Matching is by cateName (CATEGORY2), so a source row whose name equals an existing
		// record updates that record even when its CATEGORY_ID differs.
		Map<String, PurchaseMaterialCode> orgInfoMap = getPurchaseMaterialCode(elsAccount);
		for (Object object : ItemList) {
			JSONObject item = (JSONObject) object;
			String cateCode = item.getString("CATEGORY_ID");
			String cateName = item.getString("CATEGORY2");
			String upCateCode = item.getString("CATEGORY1");
			String updateTime = item.getString("UPDATE_TIME");
			if (orgInfoMap.containsKey(cateName)){
				PurchaseMaterialCode materialCode = orgInfoMap.get(cateName);
				materialCode.setCateCode(cateCode);
				materialCode.setCateName(cateName);
				materialCode.setUpCateCode(upCateCode);
				materialCode.setUpdateTime(OracleSqlUtil.getUpdateTime(updateTime));
				updateAccount.add(materialCode);
				continue;
			}
			PurchaseMaterialCode materialCode = new PurchaseMaterialCode();
			materialCode.setId(IdWorker.getIdStr());
			materialCode.setElsAccount(elsAccount);
			materialCode.setCateStatus("1");
			materialCode.setSourceType("1");
			materialCode.setSourceSystem("oracle");
			materialCode.setDeleted(CommonConstant.DEL_FLAG_0);
			materialCode.setUpdateTime(OracleSqlUtil.getUpdateTime(updateTime));
			materialCode.setCateCode(cateCode);
			materialCode.setCateName(cateName);
			materialCode.setUpCateCode(upCateCode);
			insertAccount.add(materialCode);
			// Putting the new record into the map makes a later row with the same CATEGORY2 take
			// the update branch. That branch edits this same pending object and adds it to
			// updateAccount, so the object ends up in both lists.
			orgInfoMap.put(cateName, materialCode);
		}
		if (CollectionUtil.isNotEmpty(insertAccount)){
			for (PurchaseMaterialCode materialCode : insertAccount) {
				// The parent is looked up with upCateCode as the key, in a map keyed by category
				// name. upCateName is set only when some category's name equals that value;
				// otherwise it stays as it was.
				if (StringUtils.isNotBlank(materialCode.getUpCateCode())){
					PurchaseMaterialCode info = orgInfoMap.get(materialCode.getUpCateCode());
					if (info == null)continue;
					materialCode.setUpCateName(info.getCateName());
				}
			}
			// Inserts run before updates, so an object that sits in both lists already exists when
			// updateBatchById reaches it.
			purchaseMaterialCodeService.saveBatch(insertAccount, 2000);
		}
		if (CollectionUtil.isNotEmpty(updateAccount)){
			for (PurchaseMaterialCode materialCode : updateAccount) {
				if (StringUtils.isNotBlank(materialCode.getUpCateCode())){
					PurchaseMaterialCode info = orgInfoMap.get(materialCode.getUpCateCode());
					if (info == null)continue;
					materialCode.setUpCateName(info.getCateName());
				}
			}
			purchaseMaterialCodeService.updateBatchById(updateAccount, 2000);
		}



		return interfaceResult;
	}

	private Map<String, PurchaseMaterialCode> getPurchaseMaterialCode(String elsAccount) {
		LambdaQueryWrapper<PurchaseMaterialCode> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(PurchaseMaterialCode::getElsAccount, elsAccount);
		List<PurchaseMaterialCode> list = purchaseMaterialCodeService.list(wrapper);
		// after() adds new entries to the returned map, so the empty case returns a mutable
		// HashMap.
		if (CollectionUtil.isEmpty(list)){
			return new HashMap<>();
		}
		// Records with the same cateName collapse to one entry. The merge function returns its
		// second argument, so the later record in list order wins.
		return list.stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateName, Function.identity(), (newVal, oldVal) -> oldVal));
	}

}
