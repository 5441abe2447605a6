package com.selbelor.modules.supplier.service.impl;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

	@Resource
	private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	@Lazy
	@Resource
	private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
	@Lazy
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 参数组装，发送消息
	 */
	private MsgParamsVO parameterAssemble(String elsAccount, String subAccount, SupplierMasterDataVO infoRecord, SupplierMasterDataVO infoVo) {
		// The receiver is chosen by who is acting. If the current tenant is elsAccount, the
		// message goes to the counterpart's "1001" sub-account. Otherwise it goes to the given
		// elsAccount/subAccount. When the lookup finds nothing, getSubAccount is used as a
		// fallback.
		ElsSubAccountDTO subAccountInfo = null;
		String currentAccount = TenantContext.getTenant();
		if (currentAccount.equals(elsAccount)) {
			subAccountInfo = supplierInvokeAccountRpcService.getAccount(infoRecord.getToElsAccount(), "1001");
			if (subAccountInfo == null) {
				subAccountInfo = this.getSubAccount(infoRecord.getToElsAccount());
			}
		} else {
			subAccountInfo = supplierInvokeAccountRpcService.getAccount(elsAccount, subAccount);
			if (subAccountInfo == null) {
				subAccountInfo = this.getSubAccount(elsAccount);
			}
		}

		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();
		accountList.add(subAccountInfo);
		// subAccountInfo must be non-null at this point. If both lookups return null, this line
		// throws a NullPointerException.
		receiverMap.put(subAccountInfo.getElsAccount(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);

		//1老数据 2新数据
		com.selbelor.common.api.vo.Result<?> result = Result.ok(infoRecord);
		// The dictAspect bean fills in the "_dictText" companion fields. The casts to JSONObject
		// depend on parseDictText replacing the result with a JSONObject.
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);
		JSONObject oldObject = (JSONObject) result.getResult();

		result = Result.ok(infoVo);
		dictAspect.parseDictText(result);
		JSONObject newObject = (JSONObject) result.getResult();

		// Only keys present in the new record are compared. A field that exists only in the old
		// record is never reported.
		Set<String> properties = newObject.keySet();

		// Only the first default enterprise template is used to map field names to labels and
		// types.
		List<TemplateHeadDTO> headList = invokeBaseRpcService.getDefaultTemplateByType("enterprise");
		Map<String, Map<String, String>> enterpriseColumn = new HashMap<>();
		if (!headList.isEmpty()) {
			String id = headList.get(0).getId();
			List<TemplateConfigHeadDTO> enterpriseList = supplierinvokeBaseRpcService.selectByMainId(id);
			//转化成Map，key为fieldname
			if (enterpriseList != null && enterpriseList.size() > 0) {
				for (TemplateConfigHeadDTO templateConfigHead : enterpriseList) {
					Map<String, String> map = new HashMap<>();
					map.put("label", templateConfigHead.getFieldLabel());
					map.put("type", templateConfigHead.getFieldType());
					enterpriseColumn.put(templateConfigHead.getFieldName(), map);
				}
			}
		}

		// Every known list key is pre-filled with an empty array, so the message template always
		// finds those keys even when the record has no such list.
		JSONObject data = new JSONObject();
		data = this.initializeJson(data);
		JSONArray array = new JSONArray();
		// The pattern uses "hh", which is 12-hour time with no AM/PM marker. For example, 13:05 is
		// formatted as 01:05.
		SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		// Each top-level field of the new record is handled in one of two ways. If its raw value
		// parses as a JSON array, it is treated as a sub-table list. If parsing throws, control
		// falls into the catch block, which compares the value as a single scalar field.
		for (String string : properties) {
			// The dictionary display text from the "_dictText" key wins over the raw value when it
			// is not blank, so changes are shown as readable labels. Blank new values are skipped
			// entirely, so a field that was cleared produces no change row.
			String newValue = StringUtils.isNotBlank(newObject.getString(string + "_dictText")) ? newObject.getString(string + "_dictText") : newObject.getString(string);
			if (StringUtils.isNotBlank(newValue)) {
				try {
					// For a plain string such as "abc" this throws, and the catch treats it as a
					// scalar field. A null field yields null here and is stored as a null list.
					JSONArray tabArray = JSONObject.parseArray(newObject.getString(string));
					if (tabArray != null) {
						for (Object object1 : tabArray) {
							// Each row is parsed into a fresh JSONObject, and the dictText
							// substitution is applied to that copy. tabArray itself keeps its
							// original elements, so the substitution is not visible in what is put
							// into data.
							JSONObject jsonObject = JSONObject.parseObject(object1.toString());
							Set<String> keys = jsonObject.keySet();
							for (String key : keys) {
								if (StringUtils.isNotBlank(jsonObject.getString(key + "_dictText"))) {
									jsonObject.put(key, jsonObject.getString(key + "_dictText"));
								}
							}
						}
					}
					// The old value is parsed the same way. If the old field holds a non-array
					// string, this also throws and the field is compared as a scalar.
					JSONArray oldArray = JSONObject.parseArray(oldObject.getString(string));
					if (oldArray != null) {
						for (Object object1 : oldArray) {
							JSONObject jsonObject = JSONObject.parseObject(object1.toString());
							Set<String> keys = jsonObject.keySet();
							for (String key : keys) {
								if (StringUtils.isNotBlank(jsonObject.getString(key + "_dictText"))) {
									jsonObject.put(key, jsonObject.getString(key + "_dictText"));
								}
							}
						}
					}
					if ("supplierAddressInfoList".equals(string)) {
						data.put("supplierAddressInfoList", tabArray);
						data.put("supplierAddressInfoListOld", oldArray);
					} else if ("supplierBankInfoList".equals(string)) {
						data.put("supplierBankInfoList", tabArray);
						data.put("supplierBankInfoListOld", oldArray);
					} else if ("supplierCertificatedInfoList".equals(string)) {
						data.put("supplierCertificatedInfoList", tabArray);
						data.put("supplierCertificatedInfoListOld", oldArray);
					} else if ("supplierContactsInfoList".equals(string)) {
						data.put("supplierContactsInfoList", tabArray);
						data.put("supplierContactsInfoListOld", oldArray);
					} else if ("supplierOrgInfoList".equals(string)) {
						data.put("supplierOrgInfoList", tabArray);
						data.put("supplierOrgInfoListOld", oldArray);
					} else {
						// This RPC runs once per non-fixed list field. Group and column names are
						// attached only when a template group code equals the field name.
						TemplateHeadDTO list = invokeBaseRpcService.getTemplateConfig(infoVo.getElsAccount(),
								infoVo.getTemplateNumber(), infoVo.getTemplateVersion());
						if (list != null) {
							List<TemplateGroupDTO> groupList = list.getTemplateGroupList();
							for (TemplateGroupDTO group : groupList) {
								if (string.equals(group.getGroupCode())){
									data.put(string + "_name", group.getGroupName());
									List<TemplateConfigItemDTO> itemList = list.getTemplateConfigItemList();
									JSONObject jsonObject = new JSONObject();
									// Every template item is added, not only those in this group,
									// so the column map is the same for every matched group.
									for (TemplateConfigItemDTO item : itemList) {
										jsonObject.put(item.getFieldName(), item.getFieldLabel());
									}
									data.put(string + "_column_name", jsonObject);
								}
							}
						}
						data.put(string, tabArray);
						data.put(string + "Old", oldArray);

					}
				} catch (Exception e) {
					// The old value uses the same dictText-first rule as newValue, so both sides
					// compare in the same form.
					String oldValue = StringUtils.isNotBlank(oldObject.getString(string + "_dictText")) ? oldObject.getString(string + "_dictText") : oldObject.getString(string);
					// Audit timestamps are excluded so that a save alone does not report a change.
					if (!newValue.equals(oldValue) && !"updateTime".equals(string) && !"createTime".equals(string)) {
						// Only fields configured in the default "enterprise" template get a change
						// row. Fields missing from it are silently ignored.
						Map<String, String> map = enterpriseColumn.get(string);
						if (map != null) {
							JSONObject object = new JSONObject();
							if ("date".equals(map.get("type"))) {
								//带日期的，将字符串转成long类型，再转成时间
								Long newTime = Long.parseLong(newValue);
								if (StringUtils.isNotBlank(oldValue)) {
									Long oldTime = Long.parseLong(oldValue);
									if (oldTime.longValue() != newTime.longValue()) {
										object.put("column", map.get("label"));
										object.put("old", dateStr.format(new Date(oldTime)));
										object.put("new", dateStr.format(new Date(newTime)));
										array.add(object);									}
								} else {
									object.put("column", map.get("label"));
									object.put("old", "");
									// Date.format accepts the Long here because it is a Number. It
									// gives the same result as formatting new Date(newTime).
									object.put("new", dateStr.format(newTime));
									array.add(object);
								}
							} else {
								object.put("column", map.get("label"));
								object.put("old", oldValue);
								object.put("new", newValue);
								array.add(object);
							}
						}
					}
				}
			}
		}
		data.put("enterpriseInfoList", array);
		// The data is round-tripped through a string so the parameters become a plain Map, which
		// the extra keys below are added to.
		Map<String, Object> paramMap = (Map) JSON.parse(data.toString());
		paramMap.put("userName", subAccountInfo.getRealname());
		// The sender is described from the purchaser's side when the current tenant owns the
		// record, and from the supplier's side otherwise.
		if (currentAccount.equals(elsAccount)) {
			paramMap.put("modifyPerson", "purchase");
			paramMap.put("elsAccount", TenantContext.getTenant());
			ElsEnterpriseInfoDTO info = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);
			if (info != null) {
				paramMap.put("name", info.getName());
			}
		} else {
			paramMap.put("elsAccount", infoVo.getToElsAccount());
			paramMap.put("name", infoVo.getName());
			paramMap.put("modifyPerson", "sale");
		}
		msgParamsVO.setParams(paramMap);
		return msgParamsVO;
	}

	/**
	 * 初始化各子表列表及其旧数据列表为空数组
	 */
	public JSONObject initializeJson(JSONObject data) {
		data.put("supplierAddressInfoList", new JSONArray());
		data.put("supplierBankInfoList", new JSONArray());
		data.put("supplierCertificatedInfoList", new JSONArray());
		data.put("supplierContactsInfoList", new JSONArray());
		data.put("supplierAddressInfoListOld", new JSONArray());
		data.put("supplierBankInfoListOld", new JSONArray());
		data.put("supplierCertificatedInfoListOld", new JSONArray());
		data.put("supplierContactsInfoListOld", new JSONArray());
		data.put("supplierOrgInfoList", new JSONArray());
		data.put("supplierOrgInfoListOld", new JSONArray());
		data.put("supplierMasterCustom1List", new JSONArray());
		data.put("supplierMasterCustom1ListOld", new JSONArray());
		data.put("supplierMasterCustom2List", new JSONArray());
		data.put("supplierMasterCustom2ListOld", new JSONArray());
		data.put("supplierMasterCustom3List", new JSONArray());
		data.put("supplierMasterCustom3ListOld", new JSONArray());
		data.put("supplierMasterCustom4List", new JSONArray());
		data.put("supplierMasterCustom4ListOld", new JSONArray());
		data.put("supplierMasterCustom5List", new JSONArray());
		data.put("supplierMasterCustom5ListOld", new JSONArray());
		data.put("supplierMasterCustom6List", new JSONArray());
		data.put("supplierMasterCustom6ListOld", new JSONArray());
		data.put("supplierMasterCustom7List", new JSONArray());
		data.put("supplierMasterCustom7ListOld", new JSONArray());
		data.put("supplierMasterCustom8List", new JSONArray());
		data.put("supplierMasterCustom8ListOld", new JSONArray());
		data.put("supplierMasterCustom9List", new JSONArray());
		data.put("supplierMasterCustom9ListOld", new JSONArray());
		data.put("supplierMasterCustom10List", new JSONArray());
		data.put("supplierMasterCustom10ListOld", new JSONArray());
		return data;
	}

	/**
	 * This stores a snapshot of the master data as an info record owned by the supplier
	 * (toElsAccount), with the purchaser set as the counterpart.
	 */
	public SupplierMasterDataVO insertInfoRecord(String id) {
		SupplierMasterDataVO dataVO = this.getDataById(id);
		// The same account is passed for both arguments, so the version is looked up under the
		// supplier account alone.
		int version = supplierinvokeEnterpriseRpcService.getMaxVersion(dataVO.getToElsAccount(), dataVO.getToElsAccount());
		ElsEnterpriseInfoRecordDTO infoRecord = new ElsEnterpriseInfoRecordDTO();
		infoRecord.setElsAccount(dataVO.getToElsAccount());
		infoRecord.setToElsAccount(dataVO.getElsAccount());
		infoRecord.setVersion(version);
		infoRecord.setInfo(JSONObject.toJSONString(dataVO));
		supplierinvokeEnterpriseRpcService.insert(infoRecord);
		return dataVO;
	}
}
