/*
 * Synchronises material master data from an Oracle item table into PurchaseMaterialHead and
 * PurchaseMaterialItem records for the current tenant. invokeCheck consults a Redis entry.
 * before() builds either a query for the last day's changes or a full-table query. after() hands
 * the parsed rows to saveInfo and clears a Redis entry in a finally block. saveInfo groups rows by
 * ITEM_CODE: the first row of each group creates or refreshes a head, and every row in the group
 * becomes an item line under that head. New heads start from the default material template's
 * values, and heads are inserted, then updated, then items inserted, each in batches of 2000.
 */
package com.selbelor.modules.material.third.sql.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.third.sql.dto.MaterialFromOracleDto;
import com.selbelor.modules.third.sql.util.OracleSqlUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.selbelor.rpc.service.ManualTransactionManagementService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料获取方法
 */
@Service
public class GetMaterialFromCQGTOracleDbImpl implements InterfaceCustomExtendRpcService {
	
	private static final Logger log = LoggerFactory.getLogger(GetMaterialFromCQGTOracleDbImpl.class);

	@Autowired
	private PurchaseMaterialHeadService materialHeadService;
	
	@Autowired
	private PurchaseMaterialItemService materialItemService;
	
	@Autowired
	private TemplateRpcService templateRpcService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private PurchaseMaterialCodeService purchaseMaterialCodeService;


	@Resource
	private ManualTransactionManagementService manualTransactionManagementService;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Prefix of the Redis entry that after() deletes; the tenant account is appended to it.
	 */
	String key = "GetMaterialFromCQGTOracleDbImpl:";

	@Override
	public boolean invokeCheck(JSONObject obj, Object custom) {
		String elsAccount = TenantContext.getTenant();
		// The value built here is tenant + "_PurchaseRequest" + tenant; for tenant A1 that is
		// "A1_PurchaseRequestA1". This local variable hides the key field.
		String key = (String) String.format("%s_%s", elsAccount, "PurchaseRequest");
		key += elsAccount;// 不同用户共用接口，加锁
		// When Redis holds nothing under this key the call is allowed. Otherwise the key is
		// written with itself as the value and the call is refused.
		if (null == redisUtil.get(key) ){
			return true;
		}
		redisUtil.set(key, key);
		return false;
	}

	@Override
	public JSONObject before(JSONObject obj, Object custom) {
		String tableName = "SRM_MTL_SYSTEM_ITEMS";
		// custom is cast to JSONObject. A missing custom_param, or a missing isIncrement inside
		// it, leaves isIncrement true, so only an explicit false selects the full load.
		JSONObject customObject = (JSONObject) custom;
		JSONObject customParam = customObject.getJSONObject("custom_param");
		boolean isIncrement = true;
		if (customParam != null && customParam.getBoolean("isIncrement") != null) {
			isIncrement = customParam.getBoolean("isIncrement");
		}
		if (isIncrement) {
			// The cut-off passed to getIncrementDataSql is now minus one day; a run at 08:00
			// passes 08:00 of the previous day.
			Calendar calendar = Calendar.getInstance();// 获取当前日期
			calendar.add(Calendar.MONTH, 0);// 月份不变
			calendar.add(Calendar.DAY_OF_MONTH, -1);// 前一天
			obj.put("body", OracleSqlUtil.getIncrementDataSql(tableName,calendar.getTime()));
		} else {
			obj.put("body", OracleSqlUtil.getAllDataSql(tableName));
		}
		obj.put("business_message", tableName);
		return obj;
	}

	@Override
	public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
		log.info("GetMaterialFromCQGTOracleDbImpl --> after result Data:{}", interfaceResult.toJSONString());
		JSONArray itemList = OracleSqlUtil.handlerResultListInfo(interfaceResult);
		// 获取当前租户
		String elsAccount = TenantContext.getTenant();
		LoginUser loginUser  = SysUtil.getLoginUser();

		String token = getToken();
		// Any failure in saveInfo is rethrown unchecked. The finally block removes the Redis entry
		// named by the key field plus the tenant, whether saving succeeded or not.
		try {
			saveInfo(itemList,elsAccount);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			redisUtil.del(key + elsAccount);
		}
		return interfaceResult;
	}

	private void saveInfo(JSONArray itemList, String elsAccount) {
		// 主数据
		List<PurchaseMaterialHead> insertmaterials = new ArrayList<>();
		// 更新数据
		List<PurchaseMaterialHead> updateMaterials = new ArrayList<>();
		// item数据
		List<PurchaseMaterialItem> insertMaterialItems = new ArrayList<>();
		// 获取默认模板
		List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
		// New heads need the template's defaults, so the sync stops here with this message when no
		// default material template exists. Only the first template returned is used.
		Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
		TemplateHeadDTO template = templateList.get(0);
		// 获取默认值
		Map<String, String> headDefaultValue = templateRpcService.getDefaultValueMap(template.getElsAccount(), template.getTemplateNumber(), String.valueOf(template.getTemplateVersion()));
		// 获取当前租户所有的 物料主数据
		Map<String, PurchaseMaterialHead> materialMap = getPurchaseMaterial(elsAccount);
		LoginUser loginUser = SysUtil.getLoginUser();
		// Maps each DictDTO value to its text for organizations matching the filter (factory
		// category, status 1), for filling factoryName. toMap without a merge function throws
		// IllegalStateException if two entries share a value.
		Map<String,String>factoryMap = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(), "purchase_organization_info", "org_name", "org_code", "org_category_code='factory' and status='1'").stream().collect(Collectors.toMap(DictDTO::getValue,DictDTO::getText));

		// Category code to name, used to set cateName on heads. On a duplicate code the merge
		// returns its second argument, so the later record wins.
		Map<String,String>codeMap = purchaseMaterialCodeService.list().stream().collect(Collectors.toMap(PurchaseMaterialCode::getCateCode,PurchaseMaterialCode::getCateName,
				(newVal,oldVal)->{return oldVal;}
		));
		// Rows are grouped by ITEM_CODE, each parsed from its string form. A row without ITEM_CODE
		// gives a null key, which groupingBy rejects with a NullPointerException.
		Map<String, List<Object>> groupItem = itemList.stream().collect(Collectors.groupingBy(itemObj -> (String) JSON.parseObject(itemObj.toString()).getString("ITEM_CODE")));
		for (Map.Entry<String, List<Object>> entry : groupItem.entrySet()) {
			PurchaseMaterialHead head = null;
			List<Object> value = entry.getValue();
			for (int i = 0; i < value.size(); i++) {
				JSONObject materialDtoJson = (JSONObject) value.get(i);
				MaterialFromOracleDto materialDto = JSON.parseObject(materialDtoJson.toJSONString(), MaterialFromOracleDto.class);
				// 品类编码
				String cateCode = materialDto.getCateCode();
				// Only the first row of a group decides whether the material is new or existing.
				// It also decides which head every item in the group attaches to; later rows reuse
				// head.
				if (i == 0) {
					if (materialMap.containsKey(materialDto.getMaterialNumber())) {
						// 已经存在  更新item和head
						head = setPurchaseMaterialHead(false, template, materialMap, headDefaultValue, materialDto,cateCode,codeMap.get(cateCode));
						PurchaseMaterialHead materialHead = materialMap.get(materialDto.getMaterialNumber());
						// 需要更新的值的时间
						long time = OracleSqlUtil.getUpdateTime(materialDto.getUpdateTime()).getTime();
						// es主数据数据库里面的时间
						long dbUpdateTime = OracleSqlUtil.getUpdateTime(materialHead.getFbk20()).getTime();
						if (time > dbUpdateTime){
							// 需要更新ITEM，先进行删除
							materialItemService.deleteByMainId(head.getId());
						}else {
							// 无更新，跳过该物料的全部行
							break;
						}
						updateMaterials.add(head);
					}else {
						// 未保存过 
						head = setPurchaseMaterialHead(true, template, materialMap, headDefaultValue, materialDto,cateCode,codeMap.get(cateCode));
						insertmaterials.add(head);
					}
				}
				// One item line per source row, under the group's head, carrying the row's factory
				// and its sourceId in fbk10. factoryName stays null when the factory code is not
				// in factoryMap.
				PurchaseMaterialItem item = new PurchaseMaterialItem();
				item.setHeadId(head.getId());
				item.setMaterialNumber(materialDto.getMaterialNumber());
				item.setFactory(materialDto.getFactoryCode());
				item.setFactoryName(factoryMap.get(materialDto.getFactoryCode()));
				item.setItemCount(0);
				item.setFbk10(materialDto.getSourceId());
				item.setElsAccount(elsAccount);
				item.setCreateBy(loginUser.getSubAccount());
				item.setCreateById(loginUser.getId());
				item.setCreateTime(new Date());
				item.setUpdateBy(loginUser.getSubAccount());
				item.setUpdateById(loginUser.getId());
				insertMaterialItems.add(item);
			}
		}
		// Heads are saved before items so that each item's headId refers to a head written earlier
		// in this call.
		if (CollectionUtil.isNotEmpty(insertmaterials)) {
			// 批量保存
			materialHeadService.saveBatch(insertmaterials, 2000);
		}
		if (CollectionUtil.isNotEmpty(updateMaterials)) {
			materialHeadService.updateBatchById(updateMaterials, 2000);
		}
		if (CollectionUtil.isNotEmpty(insertMaterialItems)) {
			materialItemService.saveBatch(insertMaterialItems, 2000);
		}
	}

	/**
	 * Loads the tenant's erp-sourced heads keyed by material number, and an empty result gives an
	 * empty HashMap. Duplicates keep the later record, since the merge returns its second
	 * argument.
	 */
	private Map<String, PurchaseMaterialHead> getPurchaseMaterial(String elsAccount) {
		LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(PurchaseMaterialHead::getElsAccount, elsAccount);
		wrapper.eq(PurchaseMaterialHead::getSourceType, "erp");
		List<PurchaseMaterialHead> list = materialHeadService.list(wrapper);
		if (CollectionUtil.isEmpty(list)){
			return new HashMap<>();
		}
		return list.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (newVal, oldVal) -> oldVal));
	}

	private PurchaseMaterialHead setPurchaseMaterialHead(boolean isSave, TemplateHeadDTO template, Map<String, PurchaseMaterialHead> materialMap, Map<String, String> headDefaultValue, MaterialFromOracleDto materialDto,String cateCode,String cateName) {
		LoginUser loginUser  = SysUtil.getLoginUser();
		if (isSave) {
			// The template default map is serialised to JSON and read back as a
			// PurchaseMaterialHead, so defaults land on fields whose names match its keys. The
			// setters below then override them.
			PurchaseMaterialHead materialHead = JSON.parseObject(JSON.toJSONString(headDefaultValue), PurchaseMaterialHead.class);
			materialHead.setId(IdWorker.getIdStr());
			materialHead.setElsAccount(TenantContext.getTenant());
			materialHead.setTemplateNumber(template.getTemplateNumber());
			materialHead.setTemplateName(template.getTemplateName());
			materialHead.setTemplateAccount(template.getElsAccount());
			materialHead.setTemplateVersion(template.getTemplateVersion());
			materialHead.setMaterialNumber(materialDto.getMaterialNumber());
			materialHead.setMaterialName(materialDto.getMaterialName());
			materialHead.setMaterialDesc(materialDto.getMaterialName());
			materialHead.setBaseUnit(materialDto.getBaseUnit());
			materialHead.setPurchaseUnit(materialDto.getBaseUnit());
			materialHead.setRepertoryUnit(materialDto.getBaseUnit());
			// fbk20 keeps the raw source timestamp string, which saveInfo parses for its
			// update-time comparison.
			materialHead.setFbk20(materialDto.getUpdateTime());
			materialHead.setUpdateTime(OracleSqlUtil.getUpdateTime(materialDto.getUpdateTime()));
			materialHead.setCateCode(cateCode);
			materialHead.setCateName(cateName);
			// New heads are fixed at category level 1, with no audit needed and not submitted.
			// Their source is erp, the value getPurchaseMaterial filters on.
			materialHead.setCateLevelCode("1");
			materialHead.setNeedAudit("0");
			materialHead.setSubmitStatus("0");
			materialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
			materialHead.setSourceType("erp");
			materialHead.setSourceId(materialDto.getSourceId());
			materialHead.setCreateBy(loginUser.getSubAccount());
			materialHead.setCreateById(loginUser.getId());
			materialHead.setCreateTime(new Date());
			materialHead.setUpdateBy(loginUser.getSubAccount());
			materialHead.setUpdateById(loginUser.getId());
			return materialHead;
		}
		// In the existing case the head object from materialMap is changed in place, so the
		// caller's map entry carries the new values too. Template and creation fields are left
		// untouched.
		PurchaseMaterialHead materialHead = materialMap.get(materialDto.getMaterialNumber());
		materialHead.setMaterialName(materialDto.getMaterialName());
		materialHead.setMaterialDesc(materialDto.getMaterialName());
		materialHead.setCateCode(cateCode);
		materialHead.setCateName(cateName);
		materialHead.setBaseUnit(materialDto.getBaseUnit());
		materialHead.setPurchaseUnit(materialDto.getBaseUnit());
		materialHead.setRepertoryUnit(materialDto.getBaseUnit());
		materialHead.setFbk20(materialDto.getUpdateTime());
		materialHead.setUpdateTime(OracleSqlUtil.getUpdateTime(materialDto.getUpdateTime()));
		materialHead.setUpdateBy(loginUser.getSubAccount());
		materialHead.setUpdateById(loginUser.getId());
		return materialHead;
	}

	/**
	 * Reads X-Access-Token from the current HTTP request and falls back to the token header when
	 * it is blank. The result is null when that header is absent as well.
	 */
	private String getToken() {
		// 获取请求头中的Token
		String token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");

		if (StringUtils.isBlank(token)) {
			// 如果没有X-Access-Token，则取请求头中的token
			token = SpringContextUtils.getHttpServletRequest().getHeader("token");
		}
		return token;
	}
}
