/*
 * Keeps contract collection records, and on delete resets the sales contract collection plan row
 * each record points to before removing the record. Imports are stored in batches first. Each
 * record is then sent as a JSON snapshot, with the login user's account, to a record-saving RPC
 * under a newly generated key. saveImportData is the entry point for imports: it gathers the
 * tenant, login user and request token from the current context and passes them to
 * importBpContractCollection.
 */
package com.selbelor.modules.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.mapper.BpContractCollectionMapper;
import com.selbelor.modules.contract.mapper.SalesContractCollectionPlanMapper;
import com.selbelor.modules.contract.service.BpContractCollectionService;
import com.selbelor.modules.contract.vo.BpContractCollectionVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class BpContractCollectionServiceImpl extends BaseServiceImpl<BpContractCollectionMapper, BpContractCollection> implements BpContractCollectionService {

	/**
	 * Used only by delete, to load and reset the linked collection plan row.
	 */
	@Resource
	private SalesContractCollectionPlanMapper salesContractCollectionPlanMapper;

	/**
	 * Used by the import to hand each saved record to the remote record store.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void add(BpContractCollection bpContractCollection) {
		baseMapper.insert(bpContractCollection);
	}

	@Override
	public void edit(BpContractCollection bpContractCollection) {
		// updateById returns the number of rows changed. Zero means no row matched the entity's
		// id, and the assert then throws IllegalArgumentException with a translated message asking
		// the user to refresh.
		int count = baseMapper.updateById(bpContractCollection);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		BpContractCollection bpContractCollection = baseMapper.selectById(id);
		// Before the record is removed, the collection plan row it points to through headId is
		// reset to the uncollected state; a record of no sales contract plan has none to reset.
		SalesContractCollectionPlan byId = bpContractCollection == null ? null : salesContractCollectionPlanMapper.selectById(bpContractCollection.getHeadId());
		if (byId != null) {
			byId.setId(bpContractCollection.getHeadId());
			byId.setCollectionAmount(new BigDecimal(0));
			byId.setCollectionDate(null);
			// The plan's outstanding amount is set to the amount this collection record held. For
			// example, a record of 500.00 leaves the plan with 500.00 uncollected and 0 collected.
			byId.setUncollectedAmount(bpContractCollection.getCollectionAmount());
			byId.setCollectionStatus("1");
			salesContractCollectionPlanMapper.updateById(byId);
		}
		// The record is deleted whether or not a plan row was found. An unknown id makes both
		// lookups null, and this delete then affects no row.
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// Deletes one id at a time through delete so that every linked plan row is reset. A null
		// list throws NullPointerException.
		for (String id : idList) {
			delete(id);
		}
	}

	@Override
	public void importBpContractCollection(List<BpContractCollection> bpContractCollectionList, String tenant, LoginUser loginUser, String token) {
		// All records are inserted in batches of 2000 before any RPC call, so a failing insert
		// stops the import before anything is sent.
		saveBatch(bpContractCollectionList, 2000);
		BpContractCollectionVO importVO = null;
		for (BpContractCollection bpContractCollection : bpContractCollectionList) {
			importVO = new BpContractCollectionVO(bpContractCollection, loginUser.getElsAccount(),loginUser,null);
			String infoJson = JSON.toJSONString(importVO);
			// IdWorker gives a fresh id for each record, used as the key of the RPC record. The
			// last argument names the consumer the record is addressed to.
			String key = IdWorker.getIdStr();
			invokeBaseRpcService.saveRecord(loginUser.getElsAccount(), key, infoJson, "BpContraCollectionDateMessageConsumer");
		}
	}

	@Override
	public void saveImportData(List<BpContractCollection> datas) {
		// A null or empty list does nothing.
		if (datas!=null && datas.size()>0) {
			String tenant = TenantContext.getTenant();
			LoginUser loginUser = SysUtil.getLoginUser();
			String token = null;
			try {
				// Any exception while reading the header, such as no request being bound to the
				// thread, is swallowed and leaves token null.
				token= SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
			}catch (Exception e){
				//ignore
			}
			importBpContractCollection(datas,tenant,loginUser,token);
		}
	}
}
