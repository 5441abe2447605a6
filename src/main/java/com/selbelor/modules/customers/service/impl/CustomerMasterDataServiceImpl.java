/*
 * Manages a customer master record with its fourteen child tables (contacts, bank, address,
 * certificates and ten custom tables), and links each customer to an enterprise account. Creating
 * and importing a customer first match its name against local enterprise records. If nothing
 * matches, they ask iPaaS for the enterprise, which can add and register a new account. The
 * resolved account and enterprise name then replace what the user entered. Updates replace every
 * child table wholesale by deleting all rows under the master id and reinserting the supplied
 * lists. Import saves the rows at once and sends one message per row;
 * importSupplierMasterDataAsynsDo takes such an import VO, restores the user, tenant and token it
 * carries, and resolves the account for the saved row.
 */
package com.selbelor.modules.customers.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.customers.config.SourceCustomerImport;
import com.selbelor.modules.customers.entity.CustomeBankInfo;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;
import com.selbelor.modules.customers.entity.CustomerCertificatedInfo;
import com.selbelor.modules.customers.entity.CustomerContactsInfo;
import com.selbelor.modules.customers.entity.CustomerMasterCustom1;
import com.selbelor.modules.customers.entity.CustomerMasterCustom10;
import com.selbelor.modules.customers.entity.CustomerMasterCustom2;
import com.selbelor.modules.customers.entity.CustomerMasterCustom3;
import com.selbelor.modules.customers.entity.CustomerMasterCustom4;
import com.selbelor.modules.customers.entity.CustomerMasterCustom5;
import com.selbelor.modules.customers.entity.CustomerMasterCustom6;
import com.selbelor.modules.customers.entity.CustomerMasterCustom7;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;
import com.selbelor.modules.customers.entity.CustomerMasterCustom9;
import com.selbelor.modules.customers.entity.CustomerMasterData;
import com.selbelor.modules.customers.enumerate.CustomerSourceEnum;
import com.selbelor.modules.customers.enumerate.CustomerStatusEnum;
import com.selbelor.modules.customers.mapper.CustomerMasterDataMapper;
import com.selbelor.modules.customers.service.CustomeBankInfoService;
import com.selbelor.modules.customers.service.CustomerAddressInfoService;
import com.selbelor.modules.customers.service.CustomerCertificatedInfoService;
import com.selbelor.modules.customers.service.CustomerContactsInfoService;
import com.selbelor.modules.customers.service.CustomerMasterCustom10Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom1Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom2Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom3Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom4Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom5Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom6Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom7Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom8Service;
import com.selbelor.modules.customers.service.CustomerMasterCustom9Service;
import com.selbelor.modules.customers.service.CustomerMasterDataService;
import com.selbelor.modules.customers.vo.CustomerMasterDataImportVo;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * The inherited list, getById, updateById, saveBatch and baseMapper used below all act on the
 * customer master table through CustomerMasterDataMapper.
 */
@Service
public class CustomerMasterDataServiceImpl extends BaseServiceImpl<CustomerMasterDataMapper, CustomerMasterData> implements CustomerMasterDataService {

	/**
	 * Fourteen child-table services follow. updateMain, deleteMain and deleteBatchMain call
	 * deleteByMainId on every one of them, and insertData calls saveBatch on each. A new child
	 * table therefore needs a field here and a line in all four places.
	 */
	@Autowired
	private CustomerContactsInfoService customerContactsInfoService;
	@Autowired
	private CustomeBankInfoService customeBankInfoService;
	@Autowired
	private CustomerAddressInfoService customerAddressInfoService;
	@Autowired
	private CustomerCertificatedInfoService customerCertificatedInfoService;
	@Autowired
	private CustomerMasterCustom1Service customerMasterCustom1Service;
	@Autowired
	private CustomerMasterCustom2Service customerMasterCustom2Service;
	@Autowired
	private CustomerMasterCustom3Service customerMasterCustom3Service;
	@Autowired
	private CustomerMasterCustom4Service customerMasterCustom4Service;
	@Autowired
	private CustomerMasterCustom5Service customerMasterCustom5Service;
	@Autowired
	private CustomerMasterCustom6Service customerMasterCustom6Service;
	@Autowired
	private CustomerMasterCustom7Service customerMasterCustom7Service;
	@Autowired
	private CustomerMasterCustom8Service customerMasterCustom8Service;
	@Autowired
	private CustomerMasterCustom9Service customerMasterCustom9Service;
	@Autowired
	private CustomerMasterCustom10Service customerMasterCustom10Service;
	/**
	 * Local enterprise registry, looked up by name, by name and phone, or by account. It is
	 * written to when iPaaS returns an enterprise that is not yet stored.
	 */
	@Resource
	private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
	/**
	 * Gateway to iPaaS; callers read the success flag, message and data fields of the JSON object
	 * that callIPaasInterface returns.
	 */
	@Resource
	private SrmToIPaasRpcService srmToIPaasRpcService;
	/**
	 * Supplies the iPaaS interface code for the enterprise lookup, and stores a record of each
	 * import message before it is sent.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Creates a customer under the current user's account and links it to an enterprise account,
	 * throwing ELSBootException on a duplicate or a failed lookup. The returned object is the
	 * argument itself, with the linked account, names and statuses filled in.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public CustomerMasterData saveMain(CustomerMasterData customerMasterData) {
		LoginUser loginUser = SysUtil.getLoginUser();
		// First duplicate check: same name under the current user's account. For an individual
		// (isPerson "1") the phone must match too, so two individuals may share a name when their
		// phones differ.
		QueryWrapper<CustomerMasterData> wrapper = new QueryWrapper<>();
		wrapper.eq("customer_name", customerMasterData.getCustomerName());
		wrapper.eq("els_account", loginUser.getElsAccount());
        if("1".equals(customerMasterData.getIsPerson())) {
			// Phone is required for individuals because both this check and the local lookup below
			// match on it.
			if(StringUtils.isBlank(customerMasterData.getPhone())){
				throw new ELSBootException("客户为散户时，电话不能为空！");
			}
			wrapper.eq("phone", customerMasterData.getPhone());
		}
		List<CustomerMasterData> sourceCustomerMasterData = this.list(wrapper);
		if (!sourceCustomerMasterData.isEmpty()) {
			throw new ELSBootException("【" + customerMasterData.getCustomerName() + "】客户已添加！");
		}
		// Local enterprise lookup: an individual by exact name and phone (at most one hit), a
		// company by name with an empty second argument to selectList.
		List<ElsEnterpriseInfoDTO> localCompanys = new ArrayList<>();
		if ("1".equals(customerMasterData.getIsPerson())){
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = elsEnterpriseInfoRpcService.getByNameAndPhone(customerMasterData.getCustomerName(), customerMasterData.getPhone());
			if (elsEnterpriseInfoDTO != null){
				localCompanys.add(elsEnterpriseInfoDTO);
			}
		}else {
			localCompanys = elsEnterpriseInfoRpcService.selectList(customerMasterData.getCustomerName(), "");
		}
        // With local matches, the customer is rejected if any matched account is already a
        // customer of this user. For example, matches A and B with an existing row pointing at B
        // fail even though the typed name differed. Otherwise the first match supplies the account
        // and both names.
        if (localCompanys != null && localCompanys.size() > 0) {
			// clear() drops the name and phone conditions from the first check. Without it the
			// account filter would be ANDed with them and would miss rows saved under another
			// name.
			wrapper.clear();
			List<String> toElsAccounts = localCompanys.stream().map(BaseDTO::getElsAccount).distinct().collect(Collectors.toList());
			wrapper.in("to_els_account", toElsAccounts);
			wrapper.eq("els_account", loginUser.getElsAccount());
			List<CustomerMasterData> sourceCustomerMasterData2 = this.list(wrapper);
			if (!sourceCustomerMasterData2.isEmpty()) {
				throw new ELSBootException("【" + customerMasterData.getCustomerName() + "】客户已添加！");
			}
			customerMasterData.setToElsAccount(localCompanys.get(0).getElsAccount());
			customerMasterData.setName(localCompanys.get(0).getName());
			customerMasterData.setCustomerName(localCompanys.get(0).getName());
		} else {
			// No local match: iPaaS looks the name up with update flag "0", so the body carries
			// auth and failIsCreateAccount set to "1" and no account.
			JSONObject result = srmToIPaasRpcService.callIPaasInterface(getIpaaSData(customerMasterData.getCustomerName(), null, loginUser.getElsAccount(), "0", null, customerMasterData.getIsPerson(), customerMasterData.getPhone()), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
			// A result without success aborts the whole save with the message iPaaS returned.
			if (!result.getBoolean("success")) {
				throw new ELSBootException("客户添加失败：" + result.getString("message"));
			}
			ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
			// The returned account may already be stored locally. In that case it goes through the
			// same by-account duplicate check before being linked.
			ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(ElsEnterpriseInfoDTO.getElsAccount());
			if (enterpriseInfo != null) {
				wrapper.clear();
				wrapper.eq("to_els_account", enterpriseInfo.getElsAccount());
				wrapper.eq("els_account", loginUser.getElsAccount());
				List<CustomerMasterData> sourceCustomerMasterData2 = this.list(wrapper);
				if (!sourceCustomerMasterData2.isEmpty()) {
					throw new ELSBootException("【" + customerMasterData.getCustomerName() + "】客户已添加！");
				}
				customerMasterData.setToElsAccount(enterpriseInfo.getElsAccount());
				customerMasterData.setCustomerName(enterpriseInfo.getName());
				customerMasterData.setName(enterpriseInfo.getName());
			} else {
				// Unknown account: iPaaS records a relationship with the current tenant as
				// purchaser and the new account as provider. The enterprise is then stored locally
				// with deleted 0 and the customer's phone, and linked.
				ElsEnterpriseInfoDTO.setDeleted(0);
				srmToIPaasRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), ElsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
				ElsEnterpriseInfoDTO.setPhone(customerMasterData.getPhone());
				elsEnterpriseInfoRpcService.insert(ElsEnterpriseInfoDTO);
				customerMasterData.setToElsAccount(ElsEnterpriseInfoDTO.getElsAccount());
				customerMasterData.setCustomerName(ElsEnterpriseInfoDTO.getName());
				customerMasterData.setName(ElsEnterpriseInfoDTO.getName());
			}
		}

        //0. 是否需要审核不需要审核，设置审核状态和客户状态和数据来源
        customerMasterData.setNeedAudit("0");
        customerMasterData.setSourceType(CustomerSourceEnum.NEW.getValue());
        customerMasterData.setCustomerStatus(CustomerStatusEnum.COOPERATION.getValue());
        customerMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		// The insert runs only after every check has passed, so a rejected customer leaves no
		// master row. The statuses set just above overwrite any values the client sent. No child
		// rows are written here.
		this.baseMapper.insert(customerMasterData);
		return customerMasterData;
	}

	/**
	 * Builds the relationship payload {purchaserElsAccount, providerElsAccount} from the two
	 * accounts as given.
	 */
	private JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount) {
		JSONObject data = new JSONObject();
		data.put("purchaserElsAccount", purchaserElsAccount);
		data.put("providerElsAccount", providerElsAccount);
		return data;
	}

	/**
	 * Builds {base:{keyword}, body, currentAccount}. With update "1" the body names the account to
	 * refresh: for example (name, null, A, "1", B, "0", p) gives body {is_person:"0", phone:p,
	 * is_update:"1", account:B}. Any other update value gives channel from sourceType, auth "1"
	 * and failIsCreateAccount "1", and account is ignored.
	 */
	private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String update, String account, String isPerson, String phone) {
		JSONObject data = new JSONObject();
		JSONObject base = new JSONObject();
		base.put("keyword", companyName);
		JSONObject body = new JSONObject();
		body.put("is_person", isPerson);
		body.put("phone", phone);
		if ("1".equals(update)) {
			body.put("is_update", update);
			body.put("account", account);
		} else {
			body.put("channel", sourceType);
			body.put("auth", "1");
			body.put("failIsCreateAccount", "1");
		}
		data.put("base", base);
		data.put("body", body);
		data.put("currentAccount", elsAccount);
		return data;
	}

	/**
	 * Overwrites the master row and replaces all fourteen child tables with the supplied lists. A
	 * null or empty list leaves that child table empty after the call.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(CustomerMasterData customerMasterData, List<CustomerContactsInfo> customerContactsInfoList, List<CustomeBankInfo> customeBankInfoList, List<CustomerAddressInfo> customerAddressInfoList, List<CustomerCertificatedInfo> customerCertificatedInfoList, List<CustomerMasterCustom1> customerMasterCustom1List, List<CustomerMasterCustom2> customerMasterCustom2List, List<CustomerMasterCustom3> customerMasterCustom3List, List<CustomerMasterCustom4> customerMasterCustom4List, List<CustomerMasterCustom5> customerMasterCustom5List, List<CustomerMasterCustom6> customerMasterCustom6List, List<CustomerMasterCustom7> customerMasterCustom7List, List<CustomerMasterCustom8> customerMasterCustom8List, List<CustomerMasterCustom9> customerMasterCustom9List, List<CustomerMasterCustom10> customerMasterCustom10List) {
		int count = this.baseMapper.updateById(customerMasterData);
		// updateById returns 0 when no row matched the entity, for example a deleted record.
		// Assert then throws IllegalArgumentException, a RuntimeException, so the transaction
		// rolls back. Updating first stops a stale edit before any child rows are deleted.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据,再插入
		customerContactsInfoService.deleteByMainId(customerMasterData.getId());
		// Every child table is cleared, not only those whose lists carry data, so the caller must
		// pass the full current content of each one.
		customeBankInfoService.deleteByMainId(customerMasterData.getId());
		customerAddressInfoService.deleteByMainId(customerMasterData.getId());
		customerCertificatedInfoService.deleteByMainId(customerMasterData.getId());
		customerMasterCustom1Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom2Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom3Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom4Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom5Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom6Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom7Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom8Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom9Service.deleteByMainId(customerMasterData.getId());
		customerMasterCustom10Service.deleteByMainId(customerMasterData.getId());

		//2. 子表数据重新插入
		insertData(customerMasterData, customerContactsInfoList, customeBankInfoList, customerAddressInfoList, customerCertificatedInfoList, customerMasterCustom1List, customerMasterCustom2List, customerMasterCustom3List, customerMasterCustom4List, customerMasterCustom5List, customerMasterCustom6List, customerMasterCustom7List, customerMasterCustom8List, customerMasterCustom9List, customerMasterCustom10List);

	}

	/**
	 * Stamps each child with the master id as headId and copies system fields from the master
	 * through SysUtil.setSysParam. For every table except addresses it also copies els_account and
	 * to_els_account. Entities are changed in place; null and empty lists are skipped.
	 */
	private void insertData(CustomerMasterData customerMasterData, List<CustomerContactsInfo> customerContactsInfoList, List<CustomeBankInfo> customeBankInfoList, List<CustomerAddressInfo> customerAddressInfoList, List<CustomerCertificatedInfo> customerCertificatedInfoList, List<CustomerMasterCustom1> customerMasterCustom1List, List<CustomerMasterCustom2> customerMasterCustom2List, List<CustomerMasterCustom3> customerMasterCustom3List, List<CustomerMasterCustom4> customerMasterCustom4List, List<CustomerMasterCustom5> customerMasterCustom5List, List<CustomerMasterCustom6> customerMasterCustom6List, List<CustomerMasterCustom7> customerMasterCustom7List, List<CustomerMasterCustom8> customerMasterCustom8List, List<CustomerMasterCustom9> customerMasterCustom9List, List<CustomerMasterCustom10> customerMasterCustom10List) {
		if (!CollectionUtils.isEmpty(customerContactsInfoList)) {
			for (CustomerContactsInfo entity : customerContactsInfoList) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			// A batch size of 2000 splits large lists, for example 4500 contacts are written as
			// 2000, 2000 and 500.
			customerContactsInfoService.saveBatch(customerContactsInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(customeBankInfoList)) {
			for (CustomeBankInfo entity : customeBankInfoList) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customeBankInfoService.saveBatch(customeBankInfoList, 2000);
		}
		// Address rows get only headId and the system fields. els_account and to_els_account keep
		// whatever the caller or setSysParam set.
		if (!CollectionUtils.isEmpty(customerAddressInfoList)) {
			for (CustomerAddressInfo entity : customerAddressInfoList) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
			}
			customerAddressInfoService.saveBatch(customerAddressInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(customerCertificatedInfoList)) {
			for (CustomerCertificatedInfo entity : customerCertificatedInfoList) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerCertificatedInfoService.saveBatch(customerCertificatedInfoList, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom1List)) {
			for (CustomerMasterCustom1 entity : customerMasterCustom1List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom1Service.saveBatch(customerMasterCustom1List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom2List)) {
			for (CustomerMasterCustom2 entity : customerMasterCustom2List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom2Service.saveBatch(customerMasterCustom2List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom3List)) {
			for (CustomerMasterCustom3 entity : customerMasterCustom3List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom3Service.saveBatch(customerMasterCustom3List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom4List)) {
			for (CustomerMasterCustom4 entity : customerMasterCustom4List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom4Service.saveBatch(customerMasterCustom4List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom5List)) {
			for (CustomerMasterCustom5 entity : customerMasterCustom5List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom5Service.saveBatch(customerMasterCustom5List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom6List)) {
			for (CustomerMasterCustom6 entity : customerMasterCustom6List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom6Service.saveBatch(customerMasterCustom6List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom7List)) {
			for (CustomerMasterCustom7 entity : customerMasterCustom7List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom7Service.saveBatch(customerMasterCustom7List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom8List)) {
			for (CustomerMasterCustom8 entity : customerMasterCustom8List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom8Service.saveBatch(customerMasterCustom8List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom9List)) {
			for (CustomerMasterCustom9 entity : customerMasterCustom9List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom9Service.saveBatch(customerMasterCustom9List, 2000);
		}
		if (!CollectionUtils.isEmpty(customerMasterCustom10List)) {
			for (CustomerMasterCustom10 entity : customerMasterCustom10List) {
				//外键设置
				entity.setHeadId(customerMasterData.getId());
				//设置父表的系统信息
				SysUtil.setSysParam(entity, customerMasterData);
				entity.setElsAccount(customerMasterData.getElsAccount());
				entity.setToElsAccount(customerMasterData.getToElsAccount());
			}
			customerMasterCustom10Service.saveBatch(customerMasterCustom10List, 2000);
		}
	}

	/**
	 * Children are deleted before the master so no child row keeps pointing at a removed head. All
	 * fifteen deletes share one transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		customerContactsInfoService.deleteByMainId(id);
		customeBankInfoService.deleteByMainId(id);
		customerAddressInfoService.deleteByMainId(id);
		customerCertificatedInfoService.deleteByMainId(id);
		customerMasterCustom1Service.deleteByMainId(id);
		customerMasterCustom2Service.deleteByMainId(id);
		customerMasterCustom3Service.deleteByMainId(id);
		customerMasterCustom4Service.deleteByMainId(id);
		customerMasterCustom5Service.deleteByMainId(id);
		customerMasterCustom6Service.deleteByMainId(id);
		customerMasterCustom7Service.deleteByMainId(id);
		customerMasterCustom8Service.deleteByMainId(id);
		customerMasterCustom9Service.deleteByMainId(id);
		customerMasterCustom10Service.deleteByMainId(id);

		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id runs the same cascade as deleteMain, one id at a time. A RuntimeException on any
		// id also rolls back the deletions already done for earlier ids.
		for (Serializable id : idList) {
			customerContactsInfoService.deleteByMainId(id.toString());
			customeBankInfoService.deleteByMainId(id.toString());
			customerAddressInfoService.deleteByMainId(id.toString());
			customerCertificatedInfoService.deleteByMainId(id.toString());
			customerMasterCustom1Service.deleteByMainId(id.toString());
			customerMasterCustom2Service.deleteByMainId(id.toString());
			customerMasterCustom3Service.deleteByMainId(id.toString());
			customerMasterCustom4Service.deleteByMainId(id.toString());
			customerMasterCustom5Service.deleteByMainId(id.toString());
			customerMasterCustom6Service.deleteByMainId(id.toString());
			customerMasterCustom7Service.deleteByMainId(id.toString());
			customerMasterCustom8Service.deleteByMainId(id.toString());
			customerMasterCustom9Service.deleteByMainId(id.toString());
			customerMasterCustom10Service.deleteByMainId(id.toString());

			this.baseMapper.deleteById(id);
		}
	}

	/**
	 * Has no transaction annotation. All rows are saved first in batches of 2000, then each row's
	 * message is recorded and sent, so a failure midway keeps the saved rows and the messages
	 * already sent.
	 */
	@Override
	public void importCustomersData(List<CustomerMasterData> customerMasterDataList, LoginUser loginUser) {
		saveBatch(customerMasterDataList, 2000);
		CustomerMasterDataImportVo importVo = null;
		for (CustomerMasterData entity : customerMasterDataList) {
			// 发送客户添加消息
			importVo = new CustomerMasterDataImportVo(entity, loginUser.getElsAccount(), loginUser, null);
			String infoJson = JSON.toJSONString(importVo);
			// The same generated key is stored with the record and set as the KEYS header, which
			// ties the stored record to the sent message.
			String key = IdWorker.getIdStr();
			invokeBaseRpcService.saveRecord(loginUser.getElsAccount(), key, infoJson, "customerMasterDataImportMessage");
			// The SourceCustomerImport bean is fetched from the Spring context on every iteration;
			// its outputCustomerImport channel carries the JSON payload.
			SourceCustomerImport bean = SpringContextUtils.getBean(SourceCustomerImport.class);
			bean.outputCustomerImport().send(MessageBuilder.withPayload(infoJson).setHeader("KEYS", key).build());
		}
	}

	/**
	 * Returns the distinct customer names stored under one account, in query order. An account
	 * without customers gives an empty list.
	 */
	@Override
	public List<String> getAllCustomerNames(String elsAccount) {
		QueryWrapper<CustomerMasterData> wrapper = new QueryWrapper<>();
		wrapper.eq("els_account", elsAccount);
		List<CustomerMasterData> customers = this.list(wrapper);
		if (!customers.isEmpty()) {
			return customers.stream().map(CustomerMasterData::getCustomerName).distinct().collect(Collectors.toList());
		}
		return new ArrayList<>();
	}

	/**
	 * Finishes an imported row that already exists, since it ends with updateById. The account is
	 * resolved like the company branch of saveMain: lookup by name only, with no individual case.
	 * A duplicate by account removes the row and its children through deleteMain, then throws.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void importSupplierMasterDataAsynsDo(CustomerMasterDataImportVo importVo) {
		CustomerMasterData customerMasterData = importVo.getCustomerMasterData();
		LoginUser loginUser = importVo.getLoginUser();
		String tenant = importVo.getTenant();
		String token = importVo.getToken();
		// 设置上下文
		LoginUserContext.setUser(loginUser);
		// The tenant must be set before the relationship call below, which reads it back through
		// TenantContext.getTenant().
		TenantContext.setTenant(tenant);
		TokenContext.setToken(token);

		List<ElsEnterpriseInfoDTO> localCompanys = elsEnterpriseInfoRpcService.selectList(customerMasterData.getCustomerName(), "");
		QueryWrapper<CustomerMasterData> wrapper = new QueryWrapper<>();
        if (localCompanys != null && localCompanys.size() > 0) {
			wrapper.clear();
			List<String> toElsAccounts = localCompanys.stream().map(BaseDTO::getElsAccount).distinct().collect(Collectors.toList());
			wrapper.in("to_els_account", toElsAccounts);
			wrapper.eq("els_account", loginUser.getElsAccount());
			List<CustomerMasterData> sourceCustomerMasterData2 = this.list(wrapper);
			if (!sourceCustomerMasterData2.isEmpty()) {
				deleteMain(customerMasterData.getId());
				throw new ELSBootException("【" + customerMasterData.getCustomerName() + "】客户已添加！");
			}
			customerMasterData.setToElsAccount(localCompanys.get(0).getElsAccount());
			customerMasterData.setName(localCompanys.get(0).getName());
			customerMasterData.setCustomerName(localCompanys.get(0).getName());
		} else {
			JSONObject result = srmToIPaasRpcService.callIPaasInterface(getIpaaSData(customerMasterData.getCustomerName(), null, loginUser.getElsAccount(), "0", null, customerMasterData.getIsPerson(), customerMasterData.getPhone()), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
			// A failed iPaaS lookup does not throw here. The row keeps its own name with no linked
			// account and still gets the statuses below.
			if (result.getBoolean("success")) {
				ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
				ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(ElsEnterpriseInfoDTO.getElsAccount());
				if (enterpriseInfo != null) {
					wrapper.clear();
					wrapper.eq("to_els_account", enterpriseInfo.getElsAccount());
					wrapper.eq("els_account", loginUser.getElsAccount());
					List<CustomerMasterData> sourceCustomerMasterData2 = this.list(wrapper);
					if (!sourceCustomerMasterData2.isEmpty()) {
						deleteMain(customerMasterData.getId());
						throw new ELSBootException("【" + customerMasterData.getCustomerName() + "】客户已添加！");
					}
					customerMasterData.setToElsAccount(enterpriseInfo.getElsAccount());
					customerMasterData.setCustomerName(enterpriseInfo.getName());
					customerMasterData.setName(enterpriseInfo.getName());
				} else {
					ElsEnterpriseInfoDTO.setDeleted(0);
					// Same registration as in saveMain, except that the customer's phone is not
					// copied onto the new enterprise.
					srmToIPaasRpcService.callIPaasInterface(getIpaaSRelationData(TenantContext.getTenant(), ElsEnterpriseInfoDTO.getElsAccount()), "enterpriseRelationship", null);
					elsEnterpriseInfoRpcService.insert(ElsEnterpriseInfoDTO);
					customerMasterData.setToElsAccount(ElsEnterpriseInfoDTO.getElsAccount());
					customerMasterData.setCustomerName(ElsEnterpriseInfoDTO.getName());
					customerMasterData.setName(ElsEnterpriseInfoDTO.getName());
				}
			}
		}

		//0. 是否需要审核不需要审核，设置审核状态和客户状态和数据来源
		customerMasterData.setNeedAudit("0");
		customerMasterData.setSourceType(CustomerSourceEnum.NEW.getValue());
		customerMasterData.setCustomerStatus(CustomerStatusEnum.COOPERATION.getValue());
		customerMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		// Writes the resolved account, the names and the statuses onto the existing row.
		this.updateById(customerMasterData);
	}

	/**
	 * Refreshes the linked enterprise from iPaaS and renames the customer to the name iPaaS
	 * returns. A failed call throws with the iPaaS message.
	 */
	@Override
	public void updateBaseInfo(String id) {
		CustomerMasterData customerMasterData = this.getById(id);
		// Update flag "1" sends the customer's to_els_account as the account to refresh. The
		// current account is taken from the stored row rather than from the login user.
		JSONObject result = srmToIPaasRpcService.callIPaasInterface(getIpaaSData(customerMasterData.getCustomerName(), null, customerMasterData.getElsAccount(), "1", customerMasterData.getToElsAccount(), customerMasterData.getIsPerson(), customerMasterData.getPhone()), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
		if (result.getBoolean("success")) {
			ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
			ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(customerMasterData.getToElsAccount());
			// Copying the local id onto the parsed DTO makes updateById overwrite that existing
			// enterprise row with the data iPaaS returned.
			elsEnterpriseInfoDTO.setId(enterpriseInfo.getId());
			elsEnterpriseInfoRpcService.updateById(elsEnterpriseInfoDTO);
			customerMasterData.setCustomerName(elsEnterpriseInfoDTO.getName());
			this.updateById(customerMasterData);
		}else {
			throw new ELSBootException("更新失败：" + result.getString("message"));
		}

	}
}
