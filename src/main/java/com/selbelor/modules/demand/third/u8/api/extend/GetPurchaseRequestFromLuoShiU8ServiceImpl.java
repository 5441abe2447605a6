/*
 * Imports purchase requests from an external system's query interface into local purchase-request
 * tables, acting as a before/after extension around that interface call. before writes the query
 * body (a five-day date window plus fixed filters) into the request. after unwraps the response
 * and loads sub-accounts, material master data and recent local request numbers. It then builds a
 * head and items from each returned record, skips request numbers already stored, and persists
 * each new request through saveRequest. saveRequest writes the head, two integration link records
 * and the items, in that order.
 */
package com.selbelor.modules.demand.third.u8.api.extend;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class GetPurchaseRequestFromLuoShiU8ServiceImpl implements InterfaceCustomExtendRpcService {

	private static final Logger log = LoggerFactory.getLogger(GetPurchaseRequestFromLuoShiU8ServiceImpl.class);

	@Resource
	private TemplateRpcService templateRpcService;
	@Resource
	private PurchaseRequestHeadService purchaseRequestHeadService;
	@Resource
	private PurchaseRequestItemService PurchaseRequestItemService;
	@Resource
	private PurchaseInformationRecordsRpcService purchaseInformationRecordsRpcService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;

	@Resource
	private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
	@Resource
	private PurchaseRequestItemMapper purchaseRequestItemMapper;
    @Resource
    private AccountRpcService accountRpcService;
	
	@Override
	public JSONObject before(JSONObject obj, Object custom) {
		JSONObject puordervo = new JSONObject();
		Calendar calendar = Calendar.getInstance();//日历对象
		calendar.add(Calendar.DAY_OF_YEAR, -5);
		Date date = calendar.getTime();
		puordervo.put("date_begin",DateUtils.formatDate(date, "yyyy-MM-dd"));
		puordervo.put("date_end", DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
		puordervo.put("corp", "02");
		puordervo.put("forderstatus", "3");
		obj.put("body", puordervo);
		log.info("获取U8请购单请求参数：{}",obj.toJSONString());
		return obj;
	}

	/**
	 * Returns null whatever happens; a failed response, a missing default template or a
	 * duplicate-material conflict is signalled by an exception instead.
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
		log.info("GetPurchaseRequestFromLuoShiU8DbImpl --> after result Data:{}",interfaceResult.toJSONString());
		// Read once here and passed to getAccountMap; initHead reads the tenant again itself.
		String elsAccount = TenantContext.getTenant();
		String result = handlerResultListInfo(interfaceResult);
		JSONObject data = JSON.parseObject(result);
		// getIntValue yields 0 when "allcount" is absent, so a response without a count imports
		// nothing.
		int allcount = data.getIntValue("allcount");
		if (allcount > 0) {
			JSONArray dataArray = data.getJSONArray("datas");
			List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("purchaseRequest");
			Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
			// Only the first default template is used; its account, name, number and version are
			// copied onto every head.
			TemplateHeadDTO template = templateList.get(0);

            // 获取下单人信息
            Map<String, ElsSubAccountDTO> subAccountMap = getAccountMap(elsAccount, dataArray);

			Calendar calendar = Calendar.getInstance();//日历对象
			calendar.add(Calendar.DAY_OF_YEAR, -5);
			Date date = calendar.getTime();
			// Loads local heads applied on or after today minus five days; their request numbers
			// form the skip set, so re-running the import over the same window does not insert
			// those requests again.
			QueryWrapper<PurchaseRequestHead> queryWrapper = new QueryWrapper<>();
			queryWrapper.ge("apply_date", DateUtils.formatDate(date, "yyyy-MM-dd"));
			List<PurchaseRequestHead> oldList = purchaseRequestHeadService.list(queryWrapper);
			Set<String> requestNumbers = new HashSet<>();
			if (!CollectionUtils.isEmpty(oldList)){
				// The set is only replaced when rows exist, so with no recent heads it stays an
				// empty HashSet and contains never sees null.
				requestNumbers = oldList.stream().map(i -> i.getRequestNumber()).collect(Collectors.toSet());
			}
			// Each element carries parentvo (head fields) and childrenvo (item rows) as JSON
			// strings, parsed separately below.
			for (Object object : dataArray) {
				JSONObject item = (JSONObject) object;
				String parentvo = item.getString("parentvo");
				String childrenvo = item.getString("childrenvo");
				JSONObject jsonObject = JSONObject.parseObject(parentvo);
				JSONArray array = JSONObject.parseArray(childrenvo);
				// Material lookup runs before the duplicate check, so a record that is then
				// skipped still costs one material RPC.
				Map<String, PurchaseMaterialHeadDTO> materialCodeMap = getMaterialCode(array);
				PurchaseRequestHeadVO head = initHead(jsonObject, template, subAccountMap);
				// Matching is by request number alone; head is already built, and its generated id
				// is simply discarded when skipped.
				if (requestNumbers.contains(head.getRequestNumber())){
					continue;
				}
				List<PurchaseRequestItem> items = new ArrayList<>();
				if (array.size() > 0){
					items = initItems(head, array,materialCodeMap);

					// items.get(0) is reached only when array is non-empty, and initItems adds one
					// item per element, so the first item exists; its project number and name
					// become the head's fbk1 and fbk2.
					head.setFbk1(items.get(0).getProjectNumber());
					head.setFbk2(items.get(0).getProjectName());
				}
				// Runs once per imported record, so one after call can insert several heads.
				saveRequest(head,items,null);
			}
		}
		return null;
	}

	public void saveRequest(PurchaseRequestHeadVO purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Forces the finished audit status regardless of what initHead set, so imported requests
		// skip approval.
		purchaseRequestHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());

        if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
            // Groups items that have a material number and keeps only material numbers occurring
            // more than once; items with empty material numbers are never checked.
            Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestItemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber())).collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber)).entrySet().stream().filter(m -> m.getValue().size() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            if (itemMap.size() > 0) {
                Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
                for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
                    List<PurchaseRequestItem> items = entry.getValue();
                    int size = items.size();
                    //统计有几个不同的工厂/交期
                    long factoryCount = items.stream().map(x -> x.getMaterialNumber() + "_" + x.getFactory() + "_" + parseDateStr(x.getDeliveryDate())).distinct().count();
                    if (size != factoryCount) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5","相同物料${0}，工厂或交期必须不同",new String[] {entry.getKey()}));
                    }
                }
            }
        }

        // The document id is generated separately from the head id that initHead assigned; the
        // integrated document takes this id while linking back to the head id.
        String idStr = IdWorker.getIdStr();
        purchaseRequestHead.setDocumentId(idStr);
		// The head is inserted before the link records and items, because both links and every
		// item reference the head id.
		purchaseRequestHeadMapper.insert(purchaseRequestHead);
		IntegratedDocumentDTO integratedDocument = new IntegratedDocumentDTO();
		integratedDocument.setId(idStr);
		integratedDocument.setRequestHeadId(purchaseRequestHead.getId());
		invokeBaseRpcService.saveIntegratedDocument(integratedDocument);

		IntegratedBusinessDataDTO integratedBusinessDataDTO = new IntegratedBusinessDataDTO();
		integratedBusinessDataDTO.setBusinessId(purchaseRequestHead.getId());
		integratedBusinessDataDTO.setBusinessType("purchaseRequest");
		integratedBusinessDataDTO.setIntegratedId(idStr);
		invokeBaseRpcService.saveIntegratedData(integratedBusinessDataDTO);

		// Items are written last, in one batch; their headId was already set from the head in
		// initItems.
		purchaseRequestItemMapper.insertBatchSomeColumn(purchaseRequestItemList);
	}

	/**
	 * Turns a null date into an empty string so items without a delivery date still form a
	 * comparable key; two such items of the same material collide.
	 */
	private String parseDateStr(Date date)
	{
		if(null == date)
		{
			return "";
		}
		return DateUtils.formatDate(date);
	}

	/**
	 * Looks up the master data for every distinct inv_code in one RPC and keys the result by
	 * uppercased material number; blank numbers are dropped, and on a key collision the later
	 * entry wins.
	 */
	private Map<String, PurchaseMaterialHeadDTO> getMaterialCode(JSONArray u8ItemList) {
        List<String> materialNumberList = u8ItemList.stream().map(object -> {
            JSONObject json = (JSONObject) object;
            return json.getString("inv_code");
        }).distinct().collect(Collectors.toList());
		List<PurchaseMaterialHeadDTO> materialNumbers = purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
		return materialNumbers.stream().filter(master -> StringUtils.isNotBlank(master.getMaterialNumber())).collect(Collectors.toMap(master -> master.getMaterialNumber().toUpperCase(), Function.identity(), (newVal, oldVal) -> oldVal));
	}

	/**
	 * Maps each item row onto a PurchaseRequestItem, copying request number, type, purchase type,
	 * org, factory, company, audit fields and applicant from the head so item and head stay
	 * consistent.
	 */
	private List<PurchaseRequestItem> initItems(PurchaseRequestHeadVO head,JSONArray array, Map<String, PurchaseMaterialHeadDTO> materialCodeMap) {
		List<PurchaseRequestItem> requestItemList = new ArrayList<>();
		for (Object object : array) {
			JSONObject item = (JSONObject) object;
			PurchaseRequestItem requestItem = new PurchaseRequestItem();
			requestItem.setHeadId(head.getId());
			requestItem.setElsAccount(head.getElsAccount());
			requestItem.setRequestNumber(head.getRequestNumber());
			requestItem.setRequestType(head.getRequestType());
			requestItem.setPurchaseType(head.getPurchaseType());
			requestItem.setPurchaseOrg(head.getPurchaseOrg());
			requestItem.setFactory(head.getFactory());
			requestItem.setCompany(head.getCompany());
			requestItem.setMaterialNumber(item.getString("inv_code"));
			requestItem.setItemNumber(item.getString("crowno"));
			requestItem.setMaterialName(item.getString("inv_name"));

			requestItem.setMaterialDesc(item.getString("inv_name"));

			requestItem.setMaterialModel(item.getString("invtype"));
			requestItem.setMaterialSpec(item.getString("invspec"));
			// The requested quantity fills both quantity and repertoryQuantity.
			requestItem.setQuantity(item.getBigDecimal("npraynum"));
			requestItem.setRepertoryQuantity(item.getBigDecimal("npraynum"));
			// Tax code and 13 rate are fixed for every imported item rather than read from the
			// row.
			requestItem.setTaxCode("商业（13 % )");
			requestItem.setTaxRate("13");
			requestItem.setRemark(item.getString("vmemo"));
			requestItem.setDeliveryDate(item.getDate("ddemanddate"));
			//设置一下小计
			requestItem.setSubtotalAmount(item.getBigDecimal("nmoney"));
			requestItem.setProjectNumber(item.getString("project_code"));
			requestItem.setProjectName(item.getString("project_name"));
			requestItem.setStorageLocation(item.getString("warehouse_code"));
			requestItem.setPrice(item.getBigDecimal("nsuggestprice"));
			requestItem.setDeleted(CommonConstant.NO_0);
			requestItem.setCreateBy(head.getCreateBy());
            requestItem.setApplicant(head.getApplicant());
			requestItem.setCreateTime(head.getCreateTime());
			requestItem.setUpdateTime(head.getUpdateTime());
			requestItem.setUpdateBy(head.getUpdateBy());
			// One RPC per item; only the material number is passed. Any effective record moves the
			// item to waiting-for-order, none leaves it in the demand pool.
			List<PurchaseInformationRecordsDTO> effectiveRecordList = purchaseInformationRecordsRpcService.getEffectiveRecordList(requestItem.getMaterialNumber(), null, null, null, null);
			if (CollectionUtils.isEmpty(effectiveRecordList)) {
				requestItem.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
			} else {
				requestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
			}
			// The lookup uses the material number exactly as received; when no master entry
			// matches, category and purchase unit stay unset.
			PurchaseMaterialHeadDTO purchaseMaterialHeadDTO = materialCodeMap.get(requestItem.getMaterialNumber());
			if (null != purchaseMaterialHeadDTO){
				requestItem.setCateCode(purchaseMaterialHeadDTO.getCateCode());
				requestItem.setCateName(purchaseMaterialHeadDTO.getCateName());
				requestItem.setPurchaseUnit(purchaseMaterialHeadDTO.getPurchaseUnit());
			}
			requestItemList.add(requestItem);
		}
		return requestItemList;
	}

	/**
	 * Builds the head from the parentvo fields; purchase org, factory, purchase type, request
	 * status and mustMaterialNumber are fixed values, not taken from the record.
	 */
	private PurchaseRequestHeadVO initHead(JSONObject jsonObject, TemplateHeadDTO template, Map<String, ElsSubAccountDTO> subAccountMap) {
		PurchaseRequestHeadVO head = new PurchaseRequestHeadVO();
		// The id is assigned here, before insert, because initItems copies it into each item's
		// headId.
		head.setId(IdWorker.getIdStr());
		head.setElsAccount(TenantContext.getTenant());
		head.setTemplateAccount(template.getElsAccount());
		head.setTemplateName(template.getTemplateName());
		head.setTemplateNumber(template.getTemplateNumber());
		head.setTemplateVersion(String.valueOf(template.getTemplateVersion()));
		head.setRequestNumber(jsonObject.getString("vpraycode"));
		head.setApplyDate(jsonObject.getDate("dpraydate"));
		head.setRequestType(jsonObject.getString("ipraytype"));
		head.setCompany(jsonObject.getString("unit_code"));
		head.setPurchaseOrg("LS002");
		head.setFactory("0201");
		head.setApplyDeptName(jsonObject.getString("cdeptid_name"));
		head.setPurchasePrincipal(jsonObject.getString("praypsn_code"));
		head.setSourceType("interface");
		head.setAudit(AuditStatusEnum.AUDIT_FINISH.getValue());
		head.setMustMaterialNumber("1");
		head.setRemark(jsonObject.getString("vmemo"));
		head.setRequestStatus(String.valueOf(3));
        head.setApplyDept(jsonObject.getString("cdeptid_code"));
        head.setApplicant(jsonObject.getString("praypsn_name"));
        head.setPurchaseType("BZ");

        // createBy starts as the raw operator_code; when a sub-account matches, e.g. code A maps
        // to sub-account S, createBy becomes S and the ids are filled. Without a match createBy
        // stays A and updateBy and the ids stay unset.
        head.setCreateBy(jsonObject.getString("operator_code"));
        ElsSubAccountDTO elsSubAccountDTO = subAccountMap.get(jsonObject.getString("operator_code"));
        if (!ObjectUtils.isEmpty(elsSubAccountDTO)) {
            head.setCreateById(elsSubAccountDTO.getId());
            head.setCreateBy(elsSubAccountDTO.getSubAccount());
            head.setUpdateBy(elsSubAccountDTO.getSubAccount());
            head.setUpdateById(elsSubAccountDTO.getId());
        }
        head.setCreateTime(jsonObject.getDate("tmaketime"));
		head.setUpdateTime(jsonObject.getDate("taudittime"));
		head.setFbk3(jsonObject.getString("vdef4"));
		head.setFbk4(jsonObject.getString("vdef5"));
		head.setDeleted(CommonConstant.NO_0);
		return head;
	}

	/**
	 * Unwraps the two-level response and returns the data string, which after parses again. A code
	 * other than 200 or a status other than success throws IllegalArgumentException carrying the
	 * response's message. A missing result or status causes a NullPointerException instead.
	 */
	private String handlerResultListInfo(JSONObject obj) {
		// code 200为调用成功
		Assert.isTrue(obj.getIntValue("code") == 200, obj.getString("message"));
		JSONObject result = obj.getJSONObject("result");

		// status 为 success 表示执行成功
		Assert.isTrue(result.getString("status").equals("success"), result.getString("message"));
		return result.getString("data");
	}

    /**
     * Collects the distinct non-blank operator_code values from all parentvo blocks, parsing each
     * parentvo once to filter and once to map. With no codes the RPC is skipped and an empty map
     * is returned; otherwise results are keyed by sub-account, keeping the first on duplicates.
     */
    private Map<String, ElsSubAccountDTO> getAccountMap(String elsAccount, JSONArray u8ItemList) {
        List<String> subAccountList = u8ItemList.stream().filter(object -> {
            JSONObject json = (JSONObject) object;
            JSONObject jsonObject = JSONObject.parseObject(json.getString("parentvo"));
            return StringUtils.isNotBlank(jsonObject.getString("operator_code"));
        }).map(object -> {
            JSONObject json = (JSONObject) object;
            JSONObject jsonObject = JSONObject.parseObject(json.getString("parentvo"));
            return jsonObject.getString("operator_code");
        }).distinct().collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(subAccountList)) {
            List<ElsSubAccountDTO> accountList = accountRpcService.getAccountList(elsAccount, subAccountList);
            Map<String, ElsSubAccountDTO> elsSubAccountDTOMap = accountList.stream().collect(Collectors.toMap(ElsSubAccountDTO::getSubAccount, Function.identity(), (o1, o2) -> o1));
            return elsSubAccountDTOMap;
        }
        return new HashMap<>();
    }
}
