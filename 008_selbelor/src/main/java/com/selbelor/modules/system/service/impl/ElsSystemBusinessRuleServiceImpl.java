/*
 * Stores, updates, deletes, exports and imports business rules, each identified by its pair of
 * business type and item code. Save and update look up rows with the same pair and throw an
 * ELSBootException with a translated message when the pair is already taken. Export picks rows by
 * a comma-separated "selections" id list, or by a query built from the request, then streams them
 * as a JSON download through createJsonFile. Import splits incoming rules into new and existing
 * ones for the current tenant account, then inserts and updates them in batches.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSystemBusinessRule;
import com.selbelor.modules.system.mapper.ElsSystemBusinessRuleMapper;
import com.selbelor.modules.system.service.ElsSystemBusinessRuleService;
import com.selbelor.common.util.I18nUtil;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 业务规则
 */
@Service
public class ElsSystemBusinessRuleServiceImpl extends ServiceImpl<ElsSystemBusinessRuleMapper, ElsSystemBusinessRule> implements ElsSystemBusinessRuleService {

	@Override
	public void saveElsSystemBusinessRule(ElsSystemBusinessRule elsSystemBusinessRule) {
		//先根据条件查询出list
		Map<String, Object> queryMap = new HashMap<>();
		// The keys are column names. Both conditions must match, so only rows sharing both values
		// count as duplicates.
		queryMap.put("business_type",elsSystemBusinessRule.getBusinessType());
		queryMap.put("item_code",elsSystemBusinessRule.getItemCode());
		List<ElsSystemBusinessRule> businessRules = baseMapper.selectByMap(queryMap);
		// Any match, even more than one, rejects the insert.
		if(businessRules.isEmpty()){
			baseMapper.insert(elsSystemBusinessRule);
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_same_elsSystemBusinessRule","已经存在该业务规则编码！"));
		}

	}

	@Override
	public void updateElsSystemBusinessRule(ElsSystemBusinessRule elsSystemBusinessRule) {
		//先根据条件查询出list
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("business_type",elsSystemBusinessRule.getBusinessType());
		queryMap.put("item_code",elsSystemBusinessRule.getItemCode());
		List<ElsSystemBusinessRule> businessRules = baseMapper.selectByMap(queryMap);
		// The stored row supplies the pair it currently holds, so a pair that did not change can
		// be told apart from a clash with another row.
		ElsSystemBusinessRule businessRule = baseMapper.selectById(elsSystemBusinessRule.getId());
		// Keeps only rows whose pair equals the stored row's pair. Example: stored A/1 resubmitted
		// as A/1 finds itself once and passes; stored A/1 changed to B/2, which another row holds,
		// leaves rules empty but businessRules not.
		List<ElsSystemBusinessRule> rules = businessRules.stream().filter(o2 -> o2.getBusinessType().equals(businessRule.getBusinessType()) && o2.getItemCode().equals(businessRule.getItemCode())).collect(Collectors.toList());
		//单表单个修改通过，避免页面没有id时修改
		if(!rules.isEmpty() && rules.size()==1){
			baseMapper.updateById(elsSystemBusinessRule);
		}else if(rules.isEmpty() && businessRules.isEmpty()){
			baseMapper.updateById(elsSystemBusinessRule);
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_same_elsSystemBusinessRule","已经存在该业务规则编码！"));
		}

	}

	@Override
	public void delElsSystemBusinessRule(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchElsSystemBusinessRule(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void exportJson(ElsSystemBusinessRule elsSystemBusinessRule, HttpServletRequest req, HttpServletResponse res) throws Exception{
		// When ids are given, the request's other filters are ignored.
		String selections = req.getParameter("selections");
		List<ElsSystemBusinessRule> businessRuleList = null;
		if(StringUtils.isNotEmpty(selections)){
			QueryWrapper<ElsSystemBusinessRule> queryWrapper = new QueryWrapper<>();
			queryWrapper.in("id",selections.split(","));
			businessRuleList = list(queryWrapper);
		}else{
			QueryWrapper<ElsSystemBusinessRule> queryWrapper = QueryGenerator.initQueryWrapper(elsSystemBusinessRule, req.getParameterMap());
			businessRuleList = list(queryWrapper);
		}
		// An empty result throws instead of sending an empty file.
		if (businessRuleList.isEmpty()){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_importData_empty","导出的数据为空！"));
		}
		// An empty file name is passed, so the download is named ".json".
		JSONArray jsonObject = JSONArray.parseArray(JSON.toJSONString(businessRuleList));
		createJsonFile(jsonObject.toString(),"",res);
	}
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void importJson(List<ElsSystemBusinessRule> businessRuleList) {
		// Existing rows are looked up only within this tenant account.
		String elsAccount = TenantContext.getTenant();
		LoginUser loginUser = SysUtil.getLoginUser();
		List<String> businessTypeList = businessRuleList.parallelStream().map(ElsSystemBusinessRule::getBusinessType).distinct().collect(Collectors.toList());
		List<String> itemCodeList = businessRuleList.parallelStream().map(ElsSystemBusinessRule::getItemCode).distinct().collect(Collectors.toList());
		QueryWrapper<ElsSystemBusinessRule> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account",elsAccount);
		// The two separate in-lists match any combination of the values. Importing A/1 and B/2 can
		// also fetch stored A/2 or B/1. The key comparison below keeps only exact pairs.
		queryWrapper.in("business_type",businessTypeList);
		queryWrapper.in("item_code",itemCodeList);
		List<ElsSystemBusinessRule> myRuleList = this.list(queryWrapper);
		//不存在的数据
		List<ElsSystemBusinessRule> notExistRuleList = businessRuleList.parallelStream().filter(vo -> !myRuleList.parallelStream().map(my -> my.getBusinessType() + "_" + my.getItemCode()).collect(Collectors.toList()).contains(vo.getBusinessType() + "_" + vo.getItemCode())).collect(Collectors.toList());
		//存在的数据
		List<ElsSystemBusinessRule> existRuleList = businessRuleList.parallelStream().filter(vo ->  myRuleList.parallelStream().map(my -> my.getBusinessType() + "_" + my.getItemCode()).collect(Collectors.toList()).contains(vo.getBusinessType() + "_" + vo.getItemCode())).collect(Collectors.toList());
		// Each rule's key was found in myRuleList by the filter above, so the lookup has a match.
		// Copying the stored id and creation fields lets updateBatchById overwrite that row while
		// keeping its creator. The update fields record the current sub-account and time.
		for (ElsSystemBusinessRule rule : existRuleList) {
			String str = rule.getBusinessType() + "_" + rule.getItemCode();
			Optional<ElsSystemBusinessRule> optional = myRuleList.parallelStream().filter(o3 ->  (o3.getBusinessType() + "_" + o3.getItemCode()) .equals(str)).findFirst();
			rule.setId(optional.get().getId());
			rule.setElsAccount(elsAccount);
			rule.setCreateBy(optional.get().getCreateBy());
			rule.setCreateTime(optional.get().getCreateTime());
			rule.setUpdateBy(loginUser.getSubAccount());
			rule.setUpdateTime(new Date());
		}
		if(!notExistRuleList.isEmpty()){
			// If either batch throws a RuntimeException, the transaction rolls back both the
			// inserts and the updates.
			this.saveBatch(notExistRuleList,2000);
		}
		if(!existRuleList.isEmpty()){
			this.updateBatchById(existRuleList,20000);
		}
	}
	private static void createJsonFile(String jsonString, String fileName, HttpServletResponse response)throws Exception {
		fileName = fileName + ".json";
		OutputStream os = null;
		Writer write = null;
		try {
			response.setContentType("application/octet-stream");
			// The UTF-8 bytes are re-read as ISO-8859-1, so the header carries them unchanged.
			response.setHeader("content-disposition", "attachement;filename="
					+ new String(fileName.getBytes("utf-8"), "ISO-8859-1"));
			response.addHeader("Pargam", "no-cache");
			response.addHeader("Cache-Control", "no-cache");
			os = response.getOutputStream();
			// The JSON is written as UTF-8 to match the header encoding.
			write = new OutputStreamWriter(os, "UTF-8");
			write.write(jsonString);
		} catch (Exception e) {
			// Errors while writing are printed and not passed on to the caller.
			e.printStackTrace();
		} finally {
			// The writer is flushed before closing so its buffered characters reach the response
			// stream.
			write.flush();
			write.close();
			os.flush();
			os.close();
		}
	}

}
