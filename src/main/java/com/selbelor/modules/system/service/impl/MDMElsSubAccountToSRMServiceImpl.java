/*
 * Applies an inbound master-data push to an existing sub-account. The push must carry a "dataHead"
 * object and a "dataItem" array. The head's elsAccount and subAccount locate a stored sub-account,
 * which gets new contact fields and a rebuilt WECHAT_ENTERPRISE third-party binding. Each item is
 * then inserted or updated against that sub-account's OA id rows. The sub-account must be found
 * first, because the binding and every item take its id and account fields. Each call either
 * returns null or throws a RuntimeException.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsSubAccountItem;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.ElsSubAccountItemService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ThirdAccountService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("elsSubAccountToSRMServiceImpl")
public class MDMElsSubAccountToSRMServiceImpl implements SimpleOpenApiRpcService{

	private ElsSubAccountItemService elsSubAccountItemService;
	private ElsSubAccountService elsSubAccountService;
	private ThirdAccountService thirdAccountService;

	@Override
	public JSONObject invoke(JSONObject json) {
		Date currentTime = new Date();
		// Both keys must be present, or the call fails with the exception in the else branch at
		// the bottom.
		if(json.containsKey("dataHead") && json.containsKey("dataItem")) {
			ElsSubAccount head = json.getObject("dataHead",ElsSubAccount.class);
			if(StringUtils.isBlank(head.getElsAccount())) {
				throw new RuntimeException("elsAccount不能为空");
			}
			if(StringUtils.isBlank(head.getSubAccount())) {
				throw new RuntimeException("SubAccount不能为空");
			}
			// The sub-account is matched on the elsAccount plus subAccount pair. It is never
			// created here, so an unknown pair stops the whole call before anything is written.
			ElsSubAccount sub = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
					.eq(BaseEntity::getElsAccount, head.getElsAccount())
					.eq(ElsSubAccount::getSubAccount, head.getSubAccount())
					);
			if(sub == null) {
				throw new RuntimeException("SubAccount为"+ head.getSubAccount() +"的账号不存在！");
			}else {
				// Only email, phone and erpAccount are taken from the head. Every other head field
				// is ignored for the update.
				sub.setEmail(head.getEmail());
				sub.setPhone(head.getPhone());
				sub.setErpAccount(head.getErpAccount());
				elsSubAccountService.updateById(sub);
			}
			//更新企业微信
			ThirdAccount thr = new ThirdAccount();
			thr.setElsAccount(sub.getElsAccount());
			// busAccount takes the same elsAccount value, and the third-party user id comes from
			// the head's hrAccount rather than the stored record.
			thr.setBusAccount(sub.getElsAccount());
			thr.setUserId(sub.getId());
			thr.setThirdType("WECHAT_ENTERPRISE");
			thr.setStatus(1);
			thr.setRealname(sub.getRealname());
			thr.setThirdUserUuid(head.getHrAccount());
			thr.setCreateTime(currentTime);
			thr.setCreateBy("interface");
			thr.setUpdateBy(head.getCreateBy());
			thr.setDeleted(CommonConstant.DEL_FLAG_0);
			thr.setId(IdWorker.getIdStr());
			// Existing WECHAT_ENTERPRISE rows for this user are deleted before the new row is
			// saved, so repeated pushes replace the binding instead of adding more rows.
			thirdAccountService.remove(new LambdaQueryWrapper<ThirdAccount>()
					.eq(ThirdAccount::getThirdType, "WECHAT_ENTERPRISE")
					.eq(ThirdAccount::getUserId, sub.getId())
					);
			thirdAccountService.save(thr);
			// The raw dataItem value is turned back into text so fastjson can parse it as a typed
			// list of items.
			String dataList = String.valueOf(json.get("dataItem"));
			// dataList转对象
			List<ElsSubAccountItem> itemList = JSONArray.parseArray(dataList,ElsSubAccountItem.class);
			ArrayList<ElsSubAccountItem> addList = new ArrayList<>();
			ArrayList<ElsSubAccountItem> uptList = new ArrayList<>();
			itemList.stream().forEach(item -> {
				// Each item is stamped with the stored sub-account's id and account fields,
				// overriding whatever the payload sent. Note that hrAccount here comes from the
				// stored record, not the head.
				item.setHeadId(sub.getId());
				item.setElsAccount(sub.getElsAccount());
				item.setSubAccount(sub.getSubAccount());
				item.setHrAccount(sub.getHrAccount());
				// Matching uses subAccount plus oaId, with one query per item. For example, if
				// oaId A exists and oaId B does not, A goes to uptList and B goes to addList with
				// a fresh id.
				ElsSubAccountItem subItem = elsSubAccountItemService.getOne(new LambdaQueryWrapper<ElsSubAccountItem>()
						.eq(ElsSubAccountItem::getSubAccount, sub.getSubAccount())
						.eq(ElsSubAccountItem::getOaId, item.getOaId())
						);
				if(subItem == null) {
					item.setCreateTime(currentTime);
					item.setCreateBy("interface");
					item.setUpdateBy(head.getCreateBy());
					item.setDeleted(CommonConstant.DEL_FLAG_0);
					item.setId(IdWorker.getIdStr());
					addList.add(item);
				}else {
					// Reusing the stored id is what lets updateBatchById overwrite the matched row
					// instead of missing it.
					item.setId(subItem.getId());
					item.setUpdateBy("interface");
					item.setUpdateTime(currentTime);
					uptList.add(item);
				}
			});
			// Each batch runs only when it has rows, so an empty dataItem array writes no items.
			if(CollectionUtil.isNotEmpty(addList)) elsSubAccountItemService.saveBatch(addList);
			if(CollectionUtil.isNotEmpty(uptList)) elsSubAccountItemService.updateBatchById(uptList);
		}else {
			throw new RuntimeException("入参不能为空");
		}
		return null;
	}
	
	public MDMElsSubAccountToSRMServiceImpl(final ElsSubAccountItemService elsSubAccountItemService, final ElsSubAccountService elsSubAccountService,
			final ThirdAccountService thirdAccountService) {
		this.elsSubAccountItemService = elsSubAccountItemService;
		this.elsSubAccountService = elsSubAccountService;
		this.thirdAccountService = thirdAccountService;
	}

}
