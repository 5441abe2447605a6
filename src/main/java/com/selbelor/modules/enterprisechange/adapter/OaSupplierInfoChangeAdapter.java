/*
 * Sends supplier enterprise-info change orders to an OA approval workflow and applies the OA
 * decision when it comes back. start builds an XML document from the order and its child lists,
 * posts it under one interface code, and on a reply containing the success text marks the order as
 * under approval. pass and reject both run through updateStatus, which acts only on an order still
 * in the audit-doing state. On approval it also updates supplier master data, pushes an update
 * record onward and disables the supplier's sub accounts when the new supplier status is "4". The
 * config map and address are read when the instance is constructed, so the StaticConfig bean must
 * already be reachable through SpringContextUtils at that point.
 */
package com.selbelor.modules.enterprisechange.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierMaterialGroupInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;
import com.selbelor.modules.enterprisechange.mapper.EnterpriseInfoChangeMapper;
import com.selbelor.modules.enterprisechange.service.PurchaseEnterpriseInfoChangeService;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.SupplierAddressInfoChangeVo;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.uflo.utils.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.w3c.dom.Element;

@Component
public class OaSupplierInfoChangeAdapter implements OaCallbackService {

	@Resource
	private EnterpriseInfoChangeMapper enterpriseInfoChangeMapper;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Autowired
	private PurchaseEnterpriseInfoChangeService purchaseEnterpriseInfoChangeService;
	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
	private CallInterfaceService callInterfaceService;

	@Resource
	private DictService dictService;

	@Value("${interface.elsAccount}")
	private String elsAccount;

	/**
	 * This initializer runs while the object is constructed, before the annotated fields are
	 * injected, so it cannot depend on any of them.
	 */
	Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

	/**
	 * Field initializers run in textual order, so this line must stay below config or it would
	 * read a null map. The value is the base of every attachment download URL built in push2OA.
	 */
	private String address = config.get("service.address");

	@Override
	public void start(String id) {
		// start takes the order's id, while pass and reject take its change number.
		push2OA(id);
	}

	@Override
	public void pass(String number) {
		// "2" is written as the audit status, and updateStatus turns it into change status "3"
		// plus the master-data follow-ups.
		updateStatus(number, "2");
	}

	@Override
	public void reject(String number) {
		// "4" is written as the audit status and also copied as change status "4"; no follow-up
		// runs for a rejection.
		updateStatus(number, "4");
	}

	/**
	 * Loads the order by change number, and Assert.notNull throws if none matches. An order whose
	 * audit status is not AUDIT_DOING throws instead, so a repeated callback fails rather than
	 * applying twice. A status other than "2" or "4" would be stored as the audit status while the
	 * change status stays as it was.
	 */
	public void updateStatus(String number, String changeStatus) {
		final LambdaQueryWrapper<ElsEnterpriseInfoChange> wrapperElsEnterpriseInfoChange = Wrappers.lambdaQuery();
		wrapperElsEnterpriseInfoChange.eq(ElsEnterpriseInfoChange::getChangeNumber, number);
		final ElsEnterpriseInfoChange infoChange = purchaseEnterpriseInfoChangeService
				.getOne(wrapperElsEnterpriseInfoChange);
		Assert.notNull(infoChange, "企业基本信息变更单号不存在：" + number);
		// The constant is compared first, so a null audit status falls into the else branch and
		// throws rather than causing a NullPointerException.
		if (AuditStatusEnum.AUDIT_DOING.getValue().equals(infoChange.getAuditStatus())) {
			infoChange.setAuditStatus(changeStatus);
			if ("2".equals(changeStatus))
				infoChange.setChangeStatus("3");
			if ("4".equals(changeStatus))
				infoChange.setChangeStatus("4");
			// The status change is written before the approval follow-ups, so it is already saved
			// if one of them throws.
			enterpriseInfoChangeMapper.updateById(infoChange);
		} else {
			// Reached for any order already approved, rejected or never submitted.
			throw new ELSBootException("该单据非待审批状态，请问重复操作！单号：" + number);
		}
		// 通过 数据无误 传输sap
		if ("2".equals(changeStatus)) {
			// 审批通过 更新供应商主数据
			purchaseEnterpriseInfoChangeService.updateSupplier(infoChange.getId());

			// Runs after updateSupplier. The record carries the change order's id, operation type
			// "U" and both account fields.
			SupplierMasterDataVO vo = new SupplierMasterDataVO();
			vo.setId(infoChange.getId());
			vo.setOperationType("U");
			vo.setElsAccount(infoChange.getElsAccount());
			vo.setToElsAccount(infoChange.getToElsAccount());
			supplierMasterDataService.addorUpdateSupplierSap(vo);

			// 停用子账号
			if("4".equals(infoChange.getNewSupplierStatus())) {
				// Matches sub accounts whose els_account equals the order's toElsAccount, that is,
				// the account the change targets.
				QueryWrapper<ElsSubAccount> wrapper = new QueryWrapper<>();
				wrapper.eq("els_account",infoChange.getToElsAccount());
				List<ElsSubAccount> subAccounts = elsSubAccountService.list(wrapper);
				// Every sub account returned by the query is updated. When the account has none,
				// nothing is changed.
				if(!CollectionUtils.isEmpty(subAccounts)){
					for (ElsSubAccount ElsSubAccountA : subAccounts) {
						// Each account is saved separately with its own updateById call.
						ElsSubAccountA.setStatus(4);
						elsSubAccountService.updateById(ElsSubAccountA);
					}
				}
			}
		}
	}

	/**
	 * 发起审批
	 */
	private void push2OA(String id) {
		// Builds one XML tree in a fixed order: scalar fields, then the single expand block, then
		// one wrapper per child list with a data element per row, then attachment links. It
		// serializes the tree into the in0 entry of a JSON body and posts it. Only a successful
		// call whose out text contains the success marker updates the order; every other outcome
		// throws and leaves the order as it was.
		JSONObject body = new JSONObject();
		EnterpriseInfoChangeVo vo = purchaseEnterpriseInfoChangeService.getDataById(id);
		// Local to this call. It formats both the change date and each material group's audit plan
		// date as year-month-day with hyphens.
		SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");
		// The lookup has already run, so a missing id stops here before any XML is built.
		Assert.notNull(vo, "供应商变更单据不存在,id：" + id);
		Element root = XmlUtils.createRootElement("root");
		XmlUtils.appendElement((Element) root, "changeNumber", vo.getChangeNumber());
		// The createBy element is filled from the order's updateBy value.
		XmlUtils.appendElement((Element) root, "createBy", vo.getUpdateBy());
		// The business type is sent three times, under BusinessType, businessType and lsywlx.
		XmlUtils.appendElement((Element) root, "BusinessType", vo.getBusinessType());
		XmlUtils.appendElement((Element) root, "title", vo.getTitle());
		// A null change date is sent as an empty element instead of being formatted.
		XmlUtils.appendElement((Element) root, "changeDate",
				null == vo.getChangeDate() ? "" : dateStr.format(vo.getChangeDate()));
		XmlUtils.appendElement((Element) root, "changeType", vo.getChangeType());
		XmlUtils.appendElement((Element) root, "initiator", vo.getInitiator());
		XmlUtils.appendElement((Element) root, "supplierName", vo.getSupplierName());
		XmlUtils.appendElement((Element) root, "supplierCode", vo.getSupplierCode());
		XmlUtils.appendElement((Element) root, "toElsAccount", vo.getToElsAccount());
		XmlUtils.appendElement((Element) root, "principal", vo.getPrincipal());
		XmlUtils.appendElement((Element) root, "businessType", vo.getBusinessType());
		XmlUtils.appendElement((Element) root, "changeStatus", vo.getChangeStatus());
		XmlUtils.appendElement((Element) root, "rejectReason", vo.getRejectReason());
		XmlUtils.appendElement((Element) root, "opinion", vo.getOpinion());
		XmlUtils.appendElement((Element) root, "fbk9", vo.getFbk9());
		XmlUtils.appendElement((Element) root, "changeOptions", vo.getChangeOptions());
		XmlUtils.appendElement((Element) root, "legalPersonName", vo.getLegalPersonName());
		XmlUtils.appendElement((Element) root, "name", vo.getName());
		XmlUtils.appendElement((Element) root, "newSupplierName", vo.getNewSupplierName());
		XmlUtils.appendElement((Element) root, "newLegalPerson", vo.getNewLegalPerson());
		XmlUtils.appendElement((Element) root, "fbk3", vo.getFbk3());
		XmlUtils.appendElement((Element) root, "telphone", vo.getTelphone());
		XmlUtils.appendElement((Element) root, "email", vo.getEmail());
		XmlUtils.appendElement((Element) root, "address", vo.getAddress());
		XmlUtils.appendElement((Element) root, "fbk4", vo.getFbk4());
		XmlUtils.appendElement((Element) root, "fbk5", vo.getFbk5());
		XmlUtils.appendElement((Element) root, "newAddress", vo.getNewAddress());
		XmlUtils.appendElement((Element) root, "fax", vo.getFax());
		XmlUtils.appendElement((Element) root, "newFax", vo.getNewFax());
		XmlUtils.appendElement((Element) root, "taxNumber", vo.getTaxNumber());
		XmlUtils.appendElement((Element) root, "newTaxNumber", vo.getNewTaxNumber());
		XmlUtils.appendElement((Element) root, "lsywlx", vo.getBusinessType());

		// Unlike the later lists, this wrapper always holds exactly one data element, filled from
		// top-level fields of the order.
		Element expandInformationList = XmlUtils.createRootElement("expandInformationList");
		Element expandInformationListData = XmlUtils.createRootElement("data");
		XmlUtils.appendElement(expandInformationListData, "accountGroup", vo.getAccountGroup());
		XmlUtils.appendElement(expandInformationListData, "legalEntity", vo.getLegalEntity());
		XmlUtils.appendElement(expandInformationListData, "taxCategory", vo.getTaxCategory());
		XmlUtils.appendElement(expandInformationListData, "newAccountGroup", vo.getNewAccountGroup());
		XmlUtils.appendElement(expandInformationListData, "fbk1", vo.getFbk1());
		XmlUtils.appendElement(expandInformationListData, "fbk2", vo.getFbk2());
		XmlUtils.appendElement(expandInformationListData, "searchKey", vo.getSearchKey());
		XmlUtils.appendElement(expandInformationListData, "language", vo.getLanguage());
		XmlUtils.appendElement(expandInformationListData, "archiveTag", vo.getArchiveTag());
		XmlUtils.appendElement(expandInformationListData, "newSearchKey", vo.getNewSearchKey());
		XmlUtils.appendElement(expandInformationListData, "newLanguage", vo.getNewLanguage());
		XmlUtils.appendElement(expandInformationListData, "fbk6", vo.getFbk6());
		XmlUtils.appendElement(expandInformationListData, "freeze", vo.getFreeze());
		XmlUtils.appendElement(expandInformationListData, "unpublished", vo.getUnpublished());
		XmlUtils.appendElement(expandInformationListData, "fbk7", vo.getFbk7());
		XmlUtils.appendElement(expandInformationListData, "fbk8", vo.getFbk8());
		XmlUtils.appendElement(expandInformationListData, "supplierStatus", vo.getSupplierStatus());
		XmlUtils.appendElement(expandInformationListData, "newSupplierStatus", vo.getNewSupplierStatus());

		XmlUtils.appendElement(expandInformationList, expandInformationListData);
		// Children appear in the XML in the order they are appended, so this block follows all the
		// scalar fields.
		XmlUtils.appendElement(root, expandInformationList);

		Element supplierContactsInfoChangeList = XmlUtils.createRootElement("supplierContactsInfoChangeList");
		List<SupplierContactsInfoChange> voSupplierContactsInfoChangeList = vo.getSupplierContactsInfoChangeList();
		// getDataById must return a non-null list here. An empty list still yields an empty
		// supplierContactsInfoChangeList element.
		for (SupplierContactsInfoChange supplierContactsInfoChange : voSupplierContactsInfoChangeList) {
			Element supplierContactsInfoChangeListData = XmlUtils.createRootElement("data");
			XmlUtils.appendElement(supplierContactsInfoChangeListData, "elsAccount",
					supplierContactsInfoChange.getElsAccount());
			XmlUtils.appendElement(supplierContactsInfoChangeListData, "name", supplierContactsInfoChange.getName());
			XmlUtils.appendElement(supplierContactsInfoChangeListData, "telphone",
					supplierContactsInfoChange.getTelphone());
			XmlUtils.appendElement(supplierContactsInfoChangeListData, "email", supplierContactsInfoChange.getEmail());
			XmlUtils.appendElement(supplierContactsInfoChangeList, supplierContactsInfoChangeListData);
		}
		XmlUtils.appendElement(root, supplierContactsInfoChangeList);

		Element supplierAddressInfoChangeList = XmlUtils.createRootElement("supplierAddressInfoChangeList");
		List<SupplierAddressInfoChangeVo> supplierAddressInfoChangeVoList = vo.getSupplierAddressInfoChangeList();
		// Each address row becomes one data element. The same non-null list requirement applies to
		// this loop and to the bank, org, company, material and attachment loops below.
		for (SupplierAddressInfoChangeVo supplierAddressInfoChangeVo : supplierAddressInfoChangeVoList) {
			Element supplierAddressInfoChangeListData = XmlUtils.createRootElement("data");
			XmlUtils.appendElement(supplierAddressInfoChangeListData, "elsAccount",
					supplierAddressInfoChangeVo.getElsAccount());
			XmlUtils.appendElement(supplierAddressInfoChangeListData, "country",
					supplierAddressInfoChangeVo.getCountry());
			// The PCD code array is joined with commas, so codes p, c and d become "p,c,d". A null
			// or empty array is sent as an empty pcdcode element, so the element is present in
			// every row.
			if (null != supplierAddressInfoChangeVo.getPCDCode() && supplierAddressInfoChangeVo.getPCDCode().length > 0){
				XmlUtils.appendElement(supplierAddressInfoChangeListData, "pcdcode",
						String.join(",", supplierAddressInfoChangeVo.getPCDCode()));
			}else{
				XmlUtils.appendElement(supplierAddressInfoChangeListData, "pcdcode",
						"");
			}

			XmlUtils.appendElement(supplierAddressInfoChangeListData, "city", supplierAddressInfoChangeVo.getCity());
			XmlUtils.appendElement(supplierAddressInfoChangeListData, "fbk1", supplierAddressInfoChangeVo.getFbk1());
			XmlUtils.appendElement(supplierAddressInfoChangeListData, "address",
					supplierAddressInfoChangeVo.getAddress());
			XmlUtils.appendElement(supplierAddressInfoChangeListData, "fax", supplierAddressInfoChangeVo.getFax());
			XmlUtils.appendElement(supplierAddressInfoChangeList, supplierAddressInfoChangeListData);
		}
		XmlUtils.appendElement(root, supplierAddressInfoChangeList);

		Element bankInformationList = XmlUtils.createRootElement("bankInformationList");
		List<SupplierBankInfoChange> supplierBankInfoChangeList = vo.getSupplierBankInfoChangeList();
		// Bank rows carry isCopy, location and account fields plus three fbk fields, one data
		// element per row.
		for (SupplierBankInfoChange supplierBankInfoChange : supplierBankInfoChangeList) {
			Element bankInformationListData = XmlUtils.createRootElement("data");
			XmlUtils.appendElement(bankInformationListData, "isCopy", supplierBankInfoChange.getIsCopy());
			XmlUtils.appendElement(bankInformationListData, "cooperationBankType",
					supplierBankInfoChange.getCooperationBankType());
			XmlUtils.appendElement(bankInformationListData, "bankCountry", supplierBankInfoChange.getBankCountry());
			XmlUtils.appendElement(bankInformationListData, "bankAccount", supplierBankInfoChange.getBankAccount());
			XmlUtils.appendElement(bankInformationListData, "bankCode", supplierBankInfoChange.getBankCode());
			XmlUtils.appendElement(bankInformationListData, "fbk8", supplierBankInfoChange.getFbk8());
			XmlUtils.appendElement(bankInformationListData, "fbk11", supplierBankInfoChange.getFbk11());
			XmlUtils.appendElement(bankInformationListData, "fbk12", supplierBankInfoChange.getFbk12());
			XmlUtils.appendElement(bankInformationListData, "bankCity", supplierBankInfoChange.getBankCity());
			XmlUtils.appendElement(bankInformationListData, "bankProvince", supplierBankInfoChange.getBankProvince());
			XmlUtils.appendElement(bankInformationList, bankInformationListData);
		}
		XmlUtils.appendElement(root, bankInformationList);

		Element purchasingOrganizationViewList = XmlUtils.createRootElement("purchasingOrganizationViewList");
		List<SupplierOrgInfoChange> supplierOrgInfoChangeList = vo.getSupplierOrgInfoChangeList();
		for (SupplierOrgInfoChange supplierOrgInfoChange : supplierOrgInfoChangeList) {
			Element purchasingOrganizationViewListData = XmlUtils.createRootElement("data");
			XmlUtils.appendElement(purchasingOrganizationViewListData, "isCopy", supplierOrgInfoChange.getIsCopy());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "orgCode", supplierOrgInfoChange.getOrgCode());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "currency", supplierOrgInfoChange.getCurrency());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "payConditionCode",
					supplierOrgInfoChange.getPayConditionCode());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "fbk3", supplierOrgInfoChange.getFbk3());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "incoterm", supplierOrgInfoChange.getIncoterm());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "fbk4", supplierOrgInfoChange.getFbk4());
			XmlUtils.appendElement(purchasingOrganizationViewListData, "fbk10", supplierOrgInfoChange.getFbk10());
			// bglx is always sent empty in purchasing organization rows.
			XmlUtils.appendElement(purchasingOrganizationViewListData, "bglx", "");
			XmlUtils.appendElement(purchasingOrganizationViewList, purchasingOrganizationViewListData);
		}
		XmlUtils.appendElement(root, purchasingOrganizationViewList);

		Element companyCodeViewList = XmlUtils.createRootElement("companyCodeViewList");
		List<SupplierCompanyInfoChange> supplierCompanyInfoChangeList = vo.getSupplierCompanyInfoChangeList();
		for (SupplierCompanyInfoChange supplierCompanyInfoChange : supplierCompanyInfoChangeList) {
			Element companyCodeViewListData = XmlUtils.createRootElement("data");
			XmlUtils.appendElement(companyCodeViewListData, "isCopy", supplierCompanyInfoChange.getIsCopy());
			XmlUtils.appendElement(companyCodeViewListData, "company", supplierCompanyInfoChange.getCompany());
			XmlUtils.appendElement(companyCodeViewListData, "fbk6", supplierCompanyInfoChange.getFbk6());
			XmlUtils.appendElement(companyCodeViewListData, "ledgerSubject",
					supplierCompanyInfoChange.getLedgerSubject());
			XmlUtils.appendElement(companyCodeViewListData, "paymentMethod",
					supplierCompanyInfoChange.getPaymentMethod());
			XmlUtils.appendElement(companyCodeViewListData, "fbk8", supplierCompanyInfoChange.getFbk8());
			XmlUtils.appendElement(companyCodeViewListData, "fbk5", supplierCompanyInfoChange.getFbk5());
			XmlUtils.appendElement(companyCodeViewListData, "fbk7", supplierCompanyInfoChange.getFbk7());
			XmlUtils.appendElement(companyCodeViewListData, "bankBarnchName",
					supplierCompanyInfoChange.getBankBarnchName());
			XmlUtils.appendElement(companyCodeViewListData, "fbk11", supplierCompanyInfoChange.getFbk11());
			// bglx is always sent empty in company code rows as well.
			XmlUtils.appendElement(companyCodeViewListData, "bglx", "");
			XmlUtils.appendElement(companyCodeViewList, companyCodeViewListData);
		}
		XmlUtils.appendElement(root, companyCodeViewList);

		Element materialClassificationList = XmlUtils.createRootElement("materialClassificationList");
		List<SupplierMaterialGroupInfoChange> supplierMaterialGroupInfoChangeList = vo
				.getSupplierMaterialGroupInfoChangeList();
		for (SupplierMaterialGroupInfoChange supplierMaterialGroupInfoChange : supplierMaterialGroupInfoChangeList) {
			Element materialClassificationListData = XmlUtils.createRootElement("data");
			XmlUtils.appendElement(materialClassificationListData, "isCopy",
					supplierMaterialGroupInfoChange.getIsCopy());
			XmlUtils.appendElement(materialClassificationListData, "fbk2", supplierMaterialGroupInfoChange.getFbk2());
			XmlUtils.appendElement(materialClassificationListData, "fbk1", supplierMaterialGroupInfoChange.getFbk1());
			// A null audit plan date becomes an empty string; otherwise it uses the same
			// year-month-day format as the change date.
			XmlUtils.appendElement(materialClassificationListData, "auditPlanDate",
					null == supplierMaterialGroupInfoChange.getAuditPlanDate() ? ""
							: dateStr.format(supplierMaterialGroupInfoChange.getAuditPlanDate()));
			XmlUtils.appendElement(materialClassificationListData, "fbk12", supplierMaterialGroupInfoChange.getFbk12());
			XmlUtils.appendElement(materialClassificationListData, "fbk17", supplierMaterialGroupInfoChange.getFbk17());
			XmlUtils.appendElement(materialClassificationList, materialClassificationListData);
		}
		XmlUtils.appendElement(root, materialClassificationList);
		// 附件下载链接
		List<PurchaseAttachmentDTO> purchaseAttachmentList = vo.getPurchaseAttachmentList();
		Element fjList = XmlUtils.createRootElement("fjList");
		// Only attachment ids are sent. OA receives one download URL per attachment, not file
		// content.
		for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
			Element fjData = XmlUtils.createRootElement("data");
			// The URL is the configured address, then the fixed download path, then the attachment
			// id as the id query parameter.
			String fileUrl = address + "/els/attachment/purchaseAttachment/downloadNoToken?id=" + attachmentDTO.getId();

			XmlUtils.appendElement(fjData, "fjlj", fileUrl);
			XmlUtils.appendElement(fjList, fjData);
		}
		XmlUtils.appendElement(root, fjList);
		// The whole tree is serialized once, after every child has been appended, and sent as the
		// single in0 entry.
		String xmlStr = XmlUtils.nodeToString(root);
		body.put("in0", xmlStr);
		// The interface code selects the target endpoint. A transport or call failure shows up as
		// an unsuccessful Result instead of an exception here.
		Result<?> response = callInterfaceService
				.callInterfacePostResult(InterfaceCodeEnum.OA_SRM_UPDATE_SUPPLIER.getValue(), body);
		if (response.isSuccess()) {
			// The reply message is parsed as JSON, and its out string decides the outcome. Success
			// requires that text to contain the success marker, not to equal it.
			JSONObject jsonObject = JSONObject.parseObject(response.getMessage());
			String returnType = jsonObject.getString("out");
			if (returnType.contains("成功")) {

				// Change status "2" with audit status AUDIT_DOING is exactly the state
				// updateStatus requires, so pass and reject only take effect after a successful
				// start.
				vo.setChangeStatus("2");
				vo.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
				enterpriseInfoChangeMapper.updateById(vo);
			} else {
				// The order is not updated on this path, so submission can be retried. The OA text
				// is included in the message.
				throw new ELSBootException("提交审批失败，OA返回信息：" + returnType);
			}
		} else {
			// Raised when the call itself reports failure; the Result message is passed on, and
			// the order is again left untouched.
			throw new ELSBootException("提交审批失败：" + response.getMessage());
		}
	}
}
