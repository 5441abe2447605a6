/*
 * Manages purchase contracts from creation to supplier hand-off. It creates and edits a contract
 * head together with its lines, terms, attachments, deliverables and five custom child tables,
 * derives totals and approval routing fields, publishes a supplier-side sale copy, snapshots
 * versions into history tables, and turns lines into purchase orders and promise documents.
 * saveMain and updateMain share one path: calculateAmount fills line and head amounts, the head
 * row is written, insertData writes every child row with the head's id, and sendLink posts link
 * records to the integration queue. updateMain first removes all child rows and then rebuilds them
 * from the lists passed in. Tenant values come from TenantContext and the acting user from
 * SysUtil, so these methods expect a request context; publish, upgradeVersion and the query
 * methods read back what the save methods stored.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.modules.extend.api.utils.ExtendMqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.enumerate.ContractItemSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractTypeEnum;
import com.selbelor.modules.contract.mapper.ContractItemCustom1Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom2Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom3Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom4Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom5Mapper;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractPromiseMapper;
import com.selbelor.modules.contract.mapper.SaleContractContentItemMapper;
import com.selbelor.modules.contract.mapper.SaleContractHeadMapper;
import com.selbelor.modules.contract.mapper.SaleContractItemMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeInquiryRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeOrderRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeSupplierRpcService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.utils.GetDepartemntLevelUtil;
import com.selbelor.modules.contract.vo.PurchaseContractHeadReportVO;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购合同主表
 */
@Service
public class PurchaseContractHeadServiceImpl extends BaseServiceImpl<PurchaseContractHeadMapper, PurchaseContractHead> implements PurchaseContractHeadService {

	/**
	 * Writes to the head table go through this mapper, while the query methods use the inherited
	 * baseMapper; both are typed to PurchaseContractHeadMapper.
	 */
	@Resource
	private PurchaseContractHeadMapper purchaseContractHeadMapper;
	@Resource
	private PurchaseContractItemMapper purchaseContractItemMapper;
	@Resource
	private PurchaseContractContentItemMapper purchaseContractContentItemMapper;
	/**
	 * The three history mappers are written only by upgradeVersion, which copies the live head,
	 * lines and terms into them.
	 */
	@Resource
	private PurchaseContractHeadHisMapper purchaseContractHeadHisMapper;
	@Resource
	private PurchaseContractItemHisMapper purchaseContractItemHisMapper;
	@Resource
	private PurchaseContractContentItemHisMapper purchaseContractContentItemHisMapper;
	/**
	 * The sale-side mappers are used only by publish, which builds the supplier's copy, and by
	 * updateStatus, which mirrors the status onto it.
	 */
	@Resource
	private SaleContractHeadMapper saleContractHeadMapper;
	@Resource
	private SaleContractItemMapper saleContractItemMapper;
	@Resource
	private SaleContractContentItemMapper saleContractContentItemMapper;
	/**
	 * Deliverable rows are deleted and reinserted by the save paths through this mapper, but they
	 * are read back through purchaseContractPromiseService instead.
	 */
	@Resource
	private PurchaseContractPromiseMapper purchaseContractPromiseMapper;

	/**
	 * The five custom tables are handled like the other children: deleted by head id and
	 * reinserted on each update. Only the first one takes part in calculations, through its
	 * amount, in calculateAmount, insertData and contractPromiseParam.
	 */
	@Resource
	private ContractItemCustom1Mapper contractItemCustom1Mapper;
	@Resource
	private ContractItemCustom2Mapper contractItemCustom2Mapper;
	@Resource
	private ContractItemCustom3Mapper contractItemCustom3Mapper;
	@Resource
	private ContractItemCustom4Mapper contractItemCustom4Mapper;
	@Resource
	private ContractItemCustom5Mapper contractItemCustom5Mapper;
	/**
	 * Reads order lines for the quantity check in updateMain and creates the order in
	 * createOrderByItems.
	 */
	@Autowired
	private ContractInvokeOrderRpcService contractInvokeOrderRpcService;
	@Autowired
	@Lazy
	private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
	@Autowired
	private ProjectBaseInfoService projectBaseInfoService;
	/**
	 * Also injected lazily; saveMain and updateMain use it to find the supplier's account from the
	 * supplier name.
	 */
	@Autowired
	@Lazy
	private SupplierMasterDataRpcService supplierMasterDataRpcService;
	@Autowired
	private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;
	/**
	 * Saves the generated promises in createPromiseByItems and supplies the deliverables to
	 * getMessageById.
	 */
	@Autowired
	private  PurchaseContractPromiseService purchaseContractPromiseService;
	@Autowired
	private ContractInvokeSupplierRpcService contractInvokeSupplierRpcService;
	/**
	 * Base RPC used for contract numbering, attachment storage on both the purchase and sale side,
	 * and the srmSimpleContract dictionary.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Reads the request, bidding, ebidding and enquiry source lines whose quantities cap the
	 * contract line quantities in updateMain.
	 */
	@Autowired
	private ContractInvokeInquiryRpcService contractInvokeInquiryRpcService;
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList,
						 List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList,
						 List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List,
						 List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List,
						 List<ContractItemCustom5> contractItemCustom5List) {

		// A contract number is only generated when none was supplied, so a number passed in by the
		// caller is kept unchanged.
		if (StringUtils.isBlank(purchaseContractHead.getContractNumber())) {
			// The head itself is passed along with the rule key, so the number is generated from
			// the head as it stands now, before busAccount, defaults and totals are applied.
			String nextCode = invokeBaseRpcService.getNextCode("srmContractNumber", purchaseContractHead);
			purchaseContractHead.setContractNumber(nextCode);
		}
		// Both dates must be present for the check to run. before is strict, so an expiry on the
		// same instant as the effective date is accepted, and a missing date skips the check
		// entirely.
		if (null != purchaseContractHead.getExpiryDate() && null != purchaseContractHead.getEffectiveDate()) {
			if (purchaseContractHead.getExpiryDate().before(purchaseContractHead.getEffectiveDate())) {
				throw new ELSBootException(I18nUtil.translate("i18n_field_neKXBAxOQUnejXAKBA_a225d91b", "合同失效日期不能早于合同有效起始日期"));
			}
		}
		// busAccount and, further on, elsAccount are always set from the current tenant, whatever
		// the caller supplied.
		purchaseContractHead.setBusAccount(TenantContext.getTenant());
		super.setHeadDefaultValue(purchaseContractHead);
		// Amounts are worked out before the insert so the head row stores the totals and target
		// quantity taken from its lines.
		calculateAmount(purchaseContractHead, purchaseContractItemList, contractItemCustom1List);
		// The defaults only fill blanks: a copied head keeps the status builderHead gave it, and a
		// head that already carries a version keeps it.
		if (StringUtils.isBlank(purchaseContractHead.getContractStatus())) {
			purchaseContractHead.setContractStatus(ContractStatusEnum.CONTRACT_NEW.getValue());
		}
		if (StringUtils.isBlank(purchaseContractHead.getContractVersion())) {
			purchaseContractHead.setContractVersion("1");
		}
		// The supplier is looked up by name inside the tenant, and the first match wins; if
		// nothing matches, toElsAccount keeps the value the caller gave.
		List<SupplierMasterDataDTO> supplierList = supplierMasterDataRpcService.findSupplierList(TenantContext.getTenant(), purchaseContractHead.getSupplierName());
		if (!CollectionUtils.isEmpty(supplierList)) {
			purchaseContractHead.setToElsAccount(supplierList.get(0).getToElsAccount());
		}

		purchaseContractHead.setElsAccount(TenantContext.getTenant());

		// The two link fields worked out below feed sendLink, which sends documentId as the head's
		// integratedId and documentParentId as its parent id.
		if (!CollectionUtils.isEmpty(purchaseContractItemList)) {

			// The head's documentId becomes the comma-joined set of distinct, non-blank item
			// documentIds in list order, for example items "A", "B", "A" give "A,B"; if no item
			// has one, the head keeps whatever documentId it already had.
			List<String> collect = purchaseContractItemList.stream().filter(i -> StringUtils.isNotBlank(i.getDocumentId())).map(PurchaseContractItem::getDocumentId).distinct().collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(collect)) {
				String join = String.join(",", collect);
				purchaseContractHead.setDocumentId(join);
			}
			// Items qualify by a non-blank sourceId, but the value collected is their headId. On a
			// new save that is whatever headId the caller put on the items, because insertData
			// only overwrites headId after this point; copy, for example, passes items that still
			// hold the source contract's id.
			List<String> collectHeadID = purchaseContractItemList.stream().filter(i -> StringUtils.isNotBlank(i.getSourceId())).map(PurchaseContractItem::getHeadId).distinct().collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(collectHeadID)) {
				purchaseContractHead.setDocumentParentId(String.join(",", collectHeadID));
			}

		}
		// The head must be inserted first so its generated id exists; insertData writes that id
		// into every child row as the headId.
		purchaseContractHeadMapper.insert(purchaseContractHead);
		//保存行及子表数据
		insertData(purchaseContractHead, purchaseContractItemList, purchaseContractContentItemList, purchaseAttachmentList, purchaseContractPromiseList, contractItemCustom1List, contractItemCustom2List, contractItemCustom3List, contractItemCustom4List, contractItemCustom5List);

		//发送协同mq信息
		sendLink(purchaseContractHead, purchaseContractItemList);
	}


	/**
	 * Works out the approval routing fields on the head and returns the same instance; updateMain
	 * calls it just before saving. It needs a logged-in user whose sub-account exists. On the
	 * division route it writes flag 1 and fbk18. Otherwise it needs a project in fbk3, writes
	 * identifier and computes fbk20 through p2PurchaseApproval. In both cases managerFlag tells
	 * whether the creator is someone other than the login user and the department's fbk1 value.
	 */
	public PurchaseContractHead purchaseApproval(PurchaseContractHead purchaseContractHead) {

		//获取当前登录人
		LoginUser loginUser = SysUtil.getLoginUser();
		//查出所在部门负责人及级别
		List<String> departmentHeadsAndLevel = findDepartmentHeads(loginUser.getId());
		// All four results start at 0 and are written as text at the end. On the division route
		// fbk20 is therefore "0", and identifier is left as the head already had it.
		int flag = 0;
		int identifier = 0;
		int managerFlag = 0;

		// managerFlag becomes 1 only when the creator is neither the login user nor the first
		// value from findDepartmentHeads. That value is read only when the creator differs from
		// the login user. If the organisation was not found, the list is empty and get(0) then
		// throws IndexOutOfBoundsException.
		int flag2 = 0;
		//判断创建人是否是当前登录人或部门负责人
		if (!loginUser.getId().equals(purchaseContractHead.getCreateById()) && !departmentHeadsAndLevel.get(0).equals(purchaseContractHead.getCreateById())) {
			managerFlag = 1;
		}

		// When the type is standard or frameworkAgreement, fbk3 or fbk4 is blank and fbk7 marks
		// comprehensive purchasing, the division route is used (flag = 1). Every other case needs
		// a project in fbk3.
		if (("standard".equals(purchaseContractHead.getContractType())
				|| "frameworkAgreement".equals(purchaseContractHead.getContractType()))
				&& (StringUtils.isBlank(purchaseContractHead.getFbk3()) ||
				StringUtils.isBlank(purchaseContractHead.getFbk4()))
				&& ("3".equals(purchaseContractHead.getFbk7()) || "综合采购".equals(purchaseContractHead.getFbk7()))) {
			// fbk18 takes the text form of whatever GetDepartemntLevelUtil.getNextDivision returns
			// for this head.
			flag = 1;
			purchaseContractHead.setFbk18(String.valueOf(GetDepartemntLevelUtil.getNextDivision(purchaseContractHead)));
		} else {
			// Worked example: type "standard" with fbk3 blank and fbk7 "3" takes the division
			// branch above. The same head with any other fbk7 value lands here and throws, because
			// fbk3 is blank.
			if (StringUtils.isBlank(purchaseContractHead.getFbk3())) {
				throw new ELSBootException("你的合同需选择项目,否则审批流无法找到项目审批人");
			}
			// fbk3 is already known to be non-blank at this point, so this condition always holds.
			if (StringUtils.isNotBlank(purchaseContractHead.getFbk3()) || StringUtils.isNotBlank(purchaseContractHead.getFbk4())) {
				HashSet<String> approvalSet = new HashSet<>();
				// fbk3 is used directly as the project id for this lookup.
				ProjectBaseInfo projectBaseInfo = projectBaseInfoService.getById(purchaseContractHead.getFbk3());
				// If the project is missing, the method returns before fbk20, flag and managerFlag
				// are written, so they keep their earlier values.
				if (projectBaseInfo == null) {
					return purchaseContractHead;
				}
				//项目不为空,把项目人员名字加入
				approvalSet.add(projectBaseInfo.getProjectManagerName());
				if (StringUtils.isNotBlank(projectBaseInfo.getProjectChiefInspectorName())) {
					approvalSet.add(projectBaseInfo.getProjectChiefInspectorName());
				}
				// The department is looked up when either its name or its id is set, but both
				// lookups below pass only the id, so a project with a name and no id searches with
				// a null id.
				if (StringUtils.isNotBlank(projectBaseInfo.getAffiliatedDepartmentName()) || StringUtils.isNotBlank(projectBaseInfo.getAffiliatedDepartmentId())) {
					//部门不为空
					PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = null;
					// The department is looked up first by code within the user's account, then by
					// id. identifier stays 0 when neither lookup finds it.
					purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(loginUser.getElsAccount(), "dept", projectBaseInfo.getAffiliatedDepartmentId());
					if (purchaseOrganizationInfoDTO == null) {
						// 按编码没找到时按id查询
						purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(projectBaseInfo.getAffiliatedDepartmentId());
					}
					if (purchaseOrganizationInfoDTO != null) {
						// parseInt is safe here because judgeApproverByBranch only ever returns
						// "0", "1" or "2".
						identifier = Integer.parseInt(judgeApproverByBranch(purchaseOrganizationInfoDTO.getOrgCode()));
					}
				}
				// identifier must be written before p2PurchaseApproval runs, because that method
				// reads it back from the head to choose between results 3 and 4.
				purchaseContractHead.setIdentifier(String.valueOf(identifier));
				flag2 = p2PurchaseApproval(purchaseContractHead, projectBaseInfo);
			}
		}
		// Worked example on the project route: when the creator is the project manager but not the
		// chief inspector, fbk20 becomes "2" and flag stays "0".
		purchaseContractHead.setFbk20(String.valueOf(flag2));
		purchaseContractHead.setFlag(String.valueOf(flag));
		purchaseContractHead.setManagerFlag(String.valueOf(managerFlag));
		return purchaseContractHead;
	}

	/**
	 * The branch is taken from the first three characters of the org code, or the whole code when
	 * it has three or fewer. It returns "1" or "2" for the listed prefixes and "0" for anything
	 * else. A null code throws.
	 */
	public String judgeApproverByBranch(String department) {
		if (department.length() <= 3) {
			if (department.equals("042") || department.equals("030")) {
				return "1";
			} else if (department.equals("041") || department.equals("031") || department.equals("045") || department.equals("046")) {
				return "2";
			}
		}else {
			// Worked examples: "0425" is cut to "042" and gives "1"; "046" gives "2"; "05" and
			// "0999" both give "0".
			String substring = department.substring(0, 3);
			if (substring.equals("042") || substring.equals("030")) {
				return "1";
			} else if (substring.equals("041") || substring.equals("031") || substring.equals("045") || substring.equals("046")) {
				return "2";
			}
		}
		return "0";
	}

	/**
	 * Returns [fbk1, executiveLevel] from the user's organisation, or an empty list when the
	 * organisation is not found. The sub-account's orgCode is passed to selectById.
	 */
	private List<String> findDepartmentHeads(String id) {
		//根据人的信息查询所在部门负责人
		//登陆人账号获取
		ElsSubAccountService subAccountService = (ElsSubAccountService) SpringContextUtils.getBean(ElsSubAccountService.class);
		// The sub-account service is fetched from the Spring context on each call. An unknown user
		// id gives a null sub-account, and getOrgCode then throws NullPointerException.
		ElsSubAccount elsSubAccount = subAccountService.getById(id);
		// The sub-account's orgCode is passed to selectById, so the lookup succeeds only when
		// orgCode holds the organisation's id.
		PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = purchaseOrganizationInfoRpcService.selectById(elsSubAccount.getOrgCode());
		List<String> list = new ArrayList<>();
		if (purchaseOrganizationInfoDTO != null) {
			list.add(purchaseOrganizationInfoDTO.getFbk1());
			list.add(purchaseOrganizationInfoDTO.getExecutiveLevel());
		}
		return list;
	}

	/**
	 * Result codes: 1 is the default; 2 means the creator is the project manager but not the chief
	 * inspector; 3 means the creator is the chief inspector only, with identifier "1" or "2"; 4
	 * means the creator is the chief inspector only, with identifier "0". When the creator is both
	 * manager and chief inspector, the result stays 1.
	 */
	private int p2PurchaseApproval(PurchaseContractHead purchaseContractHead, ProjectBaseInfo projectBaseInfo) {
		int flag = 1;
		// From purchaseApproval both outer conditions already hold, since fbk3 is required and a
		// missing project returns early. The creator id and the identifier must be non-null for
		// the equals calls below.
		if (CharSequenceUtil.isNotEmpty(purchaseContractHead.getFbk3()) && StringUtils.isNotBlank(purchaseContractHead.getFbk3()) && projectBaseInfo != null) {
			// The three conditions exclude each other. Result 2 needs the creator to be the
			// manager, while 3 and 4 need the opposite, and 3 and 4 differ only by identifier, so
			// at most one assignment runs.
			if (purchaseContractHead.getCreateById().equals(projectBaseInfo.getProjectManagerId()) && !purchaseContractHead.getCreateById().equals(projectBaseInfo.getProjectChiefInspectorId())) {
				flag = 2;
			}
			if (!purchaseContractHead.getCreateById().equals(projectBaseInfo.getProjectManagerId()) && purchaseContractHead.getCreateById().equals(projectBaseInfo.getProjectChiefInspectorId()) && (purchaseContractHead.getIdentifier().equals("1") || purchaseContractHead.getIdentifier().equals("2"))) {
				flag = 3;
			}
			if (!purchaseContractHead.getCreateById().equals(projectBaseInfo.getProjectManagerId()) && purchaseContractHead.getCreateById().equals(projectBaseInfo.getProjectChiefInspectorId()) && purchaseContractHead.getIdentifier().equals("0")) {
				flag = 4;
			}
		}
		return flag;
	}

	/**
	 * The head totals are rewritten only when items exist; otherwise the head keeps its incoming
	 * totals.
	 */
	private void calculateAmount(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<ContractItemCustom1> contractItemCustom1List) {

		// Worked example: two lines, 113 × 2 at rate 13 and 50 × 1 with no rate, give line tax
		// amounts 226.0000 and 50.0000 and net amounts 200.0000 and 50.0000. The head totals are
		// then 276.0000 tax and 250.0000 net.
		if (CollectionUtil.isNotEmpty(purchaseContractItemList)) {
			BigDecimal taxAmount = new BigDecimal(0);
			BigDecimal netAmount = new BigDecimal(0);
			BigDecimal targetQuantity = new BigDecimal(0);
			for (PurchaseContractItem item : purchaseContractItemList) {
				//计算行含税金额
				if (null != item.getPrice() && null != item.getQuantity()) {
					// Line tax amount is price times quantity, rounded half-up to 4 places. Lines
					// missing either value keep their existing taxAmount and are left out of both
					// head totals.
					BigDecimal temAmount = item.getPrice().multiply(item.getQuantity()).setScale(4, BigDecimal.ROUND_HALF_UP);
					item.setTaxAmount(temAmount);
					taxAmount = taxAmount.add(temAmount).setScale(4, BigDecimal.ROUND_HALF_UP);
				}
				//计算行不含税金额 行不含税金额=行含税金额/(1+税率%)

				if (null != item.getPrice() && null != item.getQuantity()) {
					// A blank or missing tax rate is written back to the item as "0", so the net
					// figures then equal the tax-inclusive ones.
					if (item.getTaxRate() == null || "".equals(item.getTaxRate())) {
						item.setTaxRate(String.valueOf(BigDecimal.valueOf(0)));
					}
					// The tax rate is read as a percentage through a double, so 13 becomes 1.13; a
					// rate that is not numeric throws NumberFormatException. Worked example: price
					// 113 and quantity 2 give a tax amount of 226.0000, and dividing by 1.13 gives
					// a net price of 100.0000 and a net amount of 200.0000.
					BigDecimal tax = BigDecimal.valueOf(1 + Double.valueOf(item.getTaxRate()) / 100);
					BigDecimal netPrice = item.getPrice().divide(tax, 4, BigDecimal.ROUND_HALF_UP);
					BigDecimal temAmount = item.getTaxAmount().divide(tax, 4, BigDecimal.ROUND_HALF_UP);
					item.setNetPrice(netPrice);
					item.setNetAmount(temAmount);
					netAmount = netAmount.add(temAmount).setScale(4, BigDecimal.ROUND_HALF_UP);
				}
				// 汇总各行目标数量
				targetQuantity = purchaseContractItemList.parallelStream().filter(i -> i.getTargetQuantity() != null).map(PurchaseContractItem::getTargetQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);

			}
			// If every item lacks price or quantity, the head totals are set to zero rather than
			// left as they were. The target quantity sums all items' non-null target quantities,
			// whether or not they have a price; for example 10, null and 5 give "15".
			purchaseContractHead.setTotalNetAmount(netAmount);
			purchaseContractHead.setTotalTaxAmount(taxAmount);
			purchaseContractHead.setTargetQuantity(targetQuantity.toString());
		}
		// The milestone rows (custom1) set the head's target quantity only when the contract has
		// no items; it is the sum of their non-null amounts.
		if (CollectionUtil.isEmpty(purchaseContractItemList)) {
			if (CollectionUtil.isNotEmpty(contractItemCustom1List)) {
				BigDecimal targetQuantity = new BigDecimal(0);
				targetQuantity = contractItemCustom1List.parallelStream().filter(i -> i.getAmount() != null).map(ContractItemCustom1::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
				purchaseContractHead.setTargetQuantity(targetQuantity.toString());
			}
		}


	}

	/**
	 * Saves changes to an existing contract. Unlike saveMain, it does not reset busAccount or
	 * elsAccount, does not default status or version, looks up the supplier only when toElsAccount
	 * is blank, and runs purchaseApproval before the head is written. After the update it checks
	 * the dates and every line's quantity, announces the old line ids, deletes all child rows and
	 * reinserts them through insertData, and sends link records. A RuntimeException anywhere rolls
	 * back the whole update.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList,
						   List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList, List<ContractItemCustom1> contractItemCustom1List,
						   List<ContractItemCustom2> contractItemCustom2List, List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List,
						   List<ContractItemCustom5> contractItemCustom5List) {
		if (StringUtils.isBlank(purchaseContractHead.getContractNumber())) {
			String nextCode = invokeBaseRpcService.getNextCode("srmContractNumber", purchaseContractHead);
			purchaseContractHead.setContractNumber(nextCode);
		}

		// Totals are recomputed from the incoming lists, so any head totals the client sent are
		// replaced whenever items are present.
		calculateAmount(purchaseContractHead, purchaseContractItemList, contractItemCustom1List);

		if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
			List<String> collect = purchaseContractItemList.stream().filter(i -> StringUtils.isNotBlank(i.getDocumentId())).map(PurchaseContractItem::getDocumentId).distinct().collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(collect)) {
				String join = String.join(",", collect);
				purchaseContractHead.setDocumentId(join);
			}
			List<String> collectHeadID = purchaseContractItemList.stream().filter(i -> StringUtils.isNotBlank(i.getSourceId())).map(PurchaseContractItem::getHeadId).distinct().collect(Collectors.toList());
			if (!CollectionUtils.isEmpty(collectHeadID)) {
				purchaseContractHead.setDocumentParentId(String.join(",", collectHeadID));
			}
		}


		if (StringUtils.isBlank(purchaseContractHead.getToElsAccount())) {
			List<SupplierMasterDataDTO> supplierList = supplierMasterDataRpcService.findSupplierList(TenantContext.getTenant(), purchaseContractHead.getSupplierName());
			if (!CollectionUtils.isEmpty(supplierList)) {
				purchaseContractHead.setToElsAccount(supplierList.get(0).getToElsAccount());
			}
		}

		// The approval routing mutates the head before it is saved, so the flag, identifier and
		// fbk fields set there go into the same update.
		purchaseApproval(purchaseContractHead);

		// Zero updated rows means the head no longer matches, for example it was deleted or a
		// concurrent change won, so the user is told to refresh.
		int count = purchaseContractHeadMapper.updateById(purchaseContractHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
		// The date check runs after the update. Because of the transaction, the exception still
		// rolls the update back.
		if (null != purchaseContractHead.getExpiryDate() && null != purchaseContractHead.getEffectiveDate()) {
			if (purchaseContractHead.getExpiryDate().before(purchaseContractHead.getEffectiveDate())) {
				throw new ELSBootException(I18nUtil.translate("i18n_field_neKXBAxOQUnejXAKBA_a225d91b", "合同失效日期不能早于合同有效起始日期"));
			}
		}

		// A null item list throws NullPointerException here, since this loop does not check for
		// null as the earlier blocks do.
		for (PurchaseContractItem item : purchaseContractItemList) {
			if (item.getQuantity() == null) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SLcWRxOLWWWW_ac2c8276", "物料行数量不能为null"));
			}
			// Quantity must be strictly positive: compareTo returns -1 only when 0 < quantity.
			if (BigDecimal.valueOf(0).compareTo(item.getQuantity()) != -1) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SLcWRxOXUSEUW_ef00365f", "物料行数量不能小于或等于0"));
			}

			//具体判断每种业务类型的数量
			String sourceType = item.getSourceType();
			// Each source type caps the line by a different field: request and order lines by
			// quantity, and bidding, ebidding and enquiry lines by requireQuantity. For example,
			// an enquiry line with requireQuantity 100 accepts a contract quantity of 100 and
			// rejects 101, because only a smaller source quantity fails.
			BigDecimal realQuantity = null;
			if (ContractItemSourceTypeEnum.PURCHAS_REQUEST.getValue().equals(sourceType)) {
				PurchaseRequestItemDTO purchaseInquiryDB = contractInvokeInquiryRpcService.getRequestItemById(item.getSourceItemId());
				if (null != purchaseInquiryDB) {
					realQuantity = purchaseInquiryDB.getQuantity();
				}
			} else if (ContractItemSourceTypeEnum.ORDER.getValue().equals(sourceType)) {
				PurchaseOrderItemDTO purchaseOrderItemDB = contractInvokeOrderRpcService.getItemById(item.getSourceItemId());
				if (null != purchaseOrderItemDB) {
					realQuantity = purchaseOrderItemDB.getQuantity();
				}
			} else if (ContractItemSourceTypeEnum.BIDDING.getValue().equals(sourceType)) {
				PurchaseBiddingItemDTO purchaseBiddingItemDB = contractInvokeInquiryRpcService.getBiddingItemById(item.getSourceItemId());
				if (null != purchaseBiddingItemDB) {
					realQuantity = purchaseBiddingItemDB.getRequireQuantity();
				}
			} else if (ContractItemSourceTypeEnum.EBIDDING.getValue().equals(sourceType)) {
				PurchaseEbiddingItemDTO purchaseEbiddingItemDB = contractInvokeInquiryRpcService.getEbiddingItemById(item.getSourceItemId());
				if (null != purchaseEbiddingItemDB) {
					realQuantity = purchaseEbiddingItemDB.getRequireQuantity();
				}
			} else if (ContractItemSourceTypeEnum.ENQUIRY.getValue().equals(sourceType)) {
				PurchaseEnquiryItemDTO purchaseEnquiryItemDB = contractInvokeInquiryRpcService.getEnquiryItemById(item.getSourceItemId());
				if (null != purchaseEnquiryItemDB) {
					realQuantity = purchaseEnquiryItemDB.getRequireQuantity();
				}
			}

			// The quantity may not exceed the quantity on the source document. Items whose source
			// type is unknown, or whose source row is not found, are not limited.
			if (realQuantity != null && realQuantity.compareTo(item.getQuantity()) == -1) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SLcWRBRefR_d1161058", "物料行数量超过最大值"));
			}
		}


		// The old item ids are announced through the integration queue before deletion, so linked
		// records can be rolled back.
		List<PurchaseContractItem> itemList = purchaseContractItemMapper.selectByMainId(purchaseContractHead.getId());
		if (!CollectionUtils.isEmpty(itemList)) {
			List<String> stringList = itemList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
			// 调用数据回滚方法
			ExtendMqUtil.sendIntegrateDataLinkMsg(null, stringList, null);
		}

		// Updating replaces all child rows: everything under the head is deleted, then re-inserted
		// from the lists passed in. A child list left null therefore ends up empty.
		purchaseContractItemMapper.deleteByMainId(purchaseContractHead.getId());
		purchaseContractContentItemMapper.deleteByMainId(purchaseContractHead.getId());
		// Attachments are removed through the base RPC. insertData gives each reinserted
		// attachment a new relationId, so a later publish creates the sale attachments under new
		// ids.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseContractHead.getId());
		purchaseContractPromiseMapper.deleteByMainId(purchaseContractHead.getId());
		contractItemCustom1Mapper.deleteByMainId(purchaseContractHead.getId());
		contractItemCustom2Mapper.deleteByMainId(purchaseContractHead.getId());
		contractItemCustom3Mapper.deleteByMainId(purchaseContractHead.getId());
		contractItemCustom4Mapper.deleteByMainId(purchaseContractHead.getId());
		contractItemCustom5Mapper.deleteByMainId(purchaseContractHead.getId());

		// The lists validated above are now inserted with cleared ids and renumbered lines, so
		// after an update the item numbers run 1..n in the order sent.
		insertData(purchaseContractHead, purchaseContractItemList, purchaseContractContentItemList, purchaseAttachmentList, purchaseContractPromiseList, contractItemCustom1List, contractItemCustom2List,
				contractItemCustom3List, contractItemCustom4List, contractItemCustom5List);
		//发送协同mq信息
		sendLink(purchaseContractHead, purchaseContractItemList);
	}

	/**
	 * Sends one link record for the head and one per item. The head's integratedId is its
	 * comma-joined documentId. Nothing is sent when the list would be empty.
	 */
	private void sendLink(PurchaseContractHead headVO, List<PurchaseContractItem> itemList) {
		JSONArray objects = new JSONArray();
		// The login user is dereferenced without a null check, so this path needs an authenticated
		// context.
		LoginUser loginUser = SysUtil.getLoginUser();
		// createBy and updateBy use the "subAccount_realname" form, which is the same form
		// workDeliverTo matches in purchasePrincipal. Every record names the current tenant as
		// elsAccount.
		JSONObject object = new JSONObject();
		// The head record is added whenever the head is non-null, so calls from saveMain and
		// updateMain always send a message, even without items.
		if (headVO != null) {
			object.put("integratedId", headVO.getDocumentId());
			object.put("elsAccount", TenantContext.getTenant());
			object.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
			object.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
			object.put("businessType", "contract");
			object.put("businessParentType",null);
			object.put("businessId", headVO.getId());
			object.put("businessParentId", headVO.getDocumentParentId());
			object.put("businessDataType", "head");
			objects.add(object);
		}

		if (!CollectionUtils.isEmpty(itemList)) {
			for (PurchaseContractItem item : itemList) {
				JSONObject objectItem = new JSONObject();
				// Item records are keyed by each line's own documentItemId and carry the line's
				// documentParentId, separately from the head's joined values.
				objectItem.put("integratedId", item.getDocumentItemId());
				objectItem.put("elsAccount", TenantContext.getTenant());
				objectItem.put("createBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
				objectItem.put("updateBy", loginUser.getSubAccount() + "_" + loginUser.getRealname());
				objectItem.put("businessType", "contract");
				objectItem.put("businessParentType", null);
				objectItem.put("businessId", item.getId());
				objectItem.put("businessParentId", item.getDocumentParentId());
				objectItem.put("businessDataType", "item");
				objects.add(objectItem);
			}
		}
		if (!objects.isEmpty()) {
			ExtendMqUtil.sendIntegrateDataLinkMsg(objects, null, null);
		}
	}


	/**
	 * Writes every child list for a head whose id is already set. Each non-empty list is prepared
	 * row by row, with headId, system parameters copied from the head, the tenant account and a
	 * cleared id, and is then batch-inserted; null or empty lists are skipped. The lists are
	 * changed in place, so callers see the new head ids and numbers afterwards. custom1 rows also
	 * receive the contract number and, for the NORMAL and FRAME contract types, a performance
	 * ratio.
	 */
	private void insertData(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList, List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List, List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List, List<ContractItemCustom5> contractItemCustom5List) {

		// 保存合同行项
		if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
			// Item numbers are stored as text and content item numbers as integers. Both restart
			// at 1 on every save, so three incoming items numbered "5", "7" and "9" are stored as
			// "1", "2" and "3".
			int count = 1;
			for (PurchaseContractItem entity : purchaseContractItemList) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setItemNumber(count + "");
				// Ids are cleared so the batch insert creates new rows, and item numbers are
				// renumbered 1..n in list order. Callers rely on this after deleting the old rows.
				entity.setId(null);
				count++;
			}
			if (!purchaseContractItemList.isEmpty()) {
				purchaseContractItemMapper.insertBatchSomeColumn(purchaseContractItemList);
			}
		}

		//合同条款
		if (!CollectionUtils.isEmpty(purchaseContractContentItemList)) {
			int count = 1;
			for (PurchaseContractContentItem entity : purchaseContractContentItemList) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setItemNumber(count);
				entity.setId(null);
				count++;
			}
			if (!purchaseContractContentItemList.isEmpty()) {
				purchaseContractContentItemMapper.insertBatchSomeColumn(purchaseContractContentItemList);
			}
		}
		// 保存采购合同附件
		if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
				//外键设置
				attachment.setId(null);
				attachment.setHeadId(purchaseContractHead.getId());
				// Each saved attachment gets a fresh relationId. publish later uses it as the id
				// of the matching sale-side attachment.
				attachment.setRelationId(IdWorker.getIdStr());
				attachment.setUploadElsAccount(attachment.getUploadElsAccount());
				attachment.setBusinessType(attachment.getBusinessType());
				attachment.setSendStatus("0");
				SysUtil.setSysParam(attachment, purchaseContractHead);
			}
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
		// 保存合同交付物
		if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
			for (PurchaseContractPromise entity : purchaseContractPromiseList) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setId(null);
			}
			if (!purchaseContractPromiseList.isEmpty()) {
				purchaseContractPromiseMapper.insertBatchSomeColumn(purchaseContractPromiseList);
			}
		}
		// 保存ContractItemCustom1表
		if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
			for (ContractItemCustom1 entity : contractItemCustom1List) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				// On saveMain this is the number generated at the start of that method, because
				// numbering runs before insertData.
				entity.setContractNumber(purchaseContractHead.getContractNumber());
				entity.setElsAccount(TenantContext.getTenant());
				entity.setId(null);
				// Ratios are only filled in when contract items exist. calculateAmount sets the
				// head totals from those items just before this, so without items there is no base
				// to divide by.
				if (CollectionUtil.isNotEmpty(purchaseContractItemList)){
					if (ContractTypeEnum.NORMAL.getValue().equals(purchaseContractHead.getContractType())) {
						if (entity.getAmount() != null && purchaseContractHead.getTotalTaxAmount() != null) {
							if (purchaseContractHead.getTotalTaxAmount().compareTo(BigDecimal.ZERO) != 0) {
								// Performance ratio is the milestone amount divided by the head
								// total, rounded to 3 places, times 100, with "%" appended; for
								// example 30000 of 100000 gives 0.300 × 100, shown as "30.000%".
								// The ratio is skipped when the total is zero so the divide cannot
								// throw.
								BigDecimal divide = entity.getAmount().divide(purchaseContractHead.getTotalTaxAmount(), 3, BigDecimal.ROUND_HALF_UP);
								entity.setPerformanceRatio(divide.multiply(new BigDecimal(100)) + "%");
							}
						}
					}else if (ContractTypeEnum.FRAME.getValue().equals(purchaseContractHead.getContractType())) {
						// Worked example: a FRAME contract whose items' target quantities sum to
						// 200, with a milestone amount of 50, gives 0.250 × 100, stored as
						// "25.000%". For other contract types, or when the amount or the divisor
						// is missing or zero, the ratio keeps the value the caller sent.
						if (entity.getAmount() != null && purchaseContractHead.getTargetQuantity() != null) {
							// For framework contracts the divisor is the head's target quantity,
							// which is stored as text; a non-numeric value throws
							// NumberFormatException.
							if (new BigDecimal(purchaseContractHead.getTargetQuantity()).compareTo(BigDecimal.ZERO) != 0) {
								BigDecimal divide = entity.getAmount().divide(new BigDecimal(purchaseContractHead.getTargetQuantity()), 3, BigDecimal.ROUND_HALF_UP);
								entity.setPerformanceRatio(divide.multiply(new BigDecimal(100)) + "%");
							}
						}
					}
				}
			}

			if (!contractItemCustom1List.isEmpty()) {
				contractItemCustom1Mapper.insertBatchSomeColumn(contractItemCustom1List);
			}
		}
		// 保存ContractItemCustom2表
		if (!CollectionUtils.isEmpty(contractItemCustom2List)) {
			// Custom tables 2 to 5 receive only the common fields; their own columns are stored
			// exactly as sent.
			for (ContractItemCustom2 entity : contractItemCustom2List) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setId(null);
			}
			if (!contractItemCustom2List.isEmpty()) {
				contractItemCustom2Mapper.insertBatchSomeColumn(contractItemCustom2List);
			}
		}
		// 保存ContractItemCustom3表
		if (!CollectionUtils.isEmpty(contractItemCustom3List)) {
			for (ContractItemCustom3 entity : contractItemCustom3List) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setId(null);
			}
			if (!contractItemCustom3List.isEmpty()) {
				contractItemCustom3Mapper.insertBatchSomeColumn(contractItemCustom3List);
			}
		}
		// 保存ContractItemCustom4表
		if (!CollectionUtils.isEmpty(contractItemCustom4List)) {
			for (ContractItemCustom4 entity : contractItemCustom4List) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setId(null);
			}
			if (!contractItemCustom4List.isEmpty()) {
				contractItemCustom4Mapper.insertBatchSomeColumn(contractItemCustom4List);
			}
		}
		// 保存ContractItemCustom5表
		if (!CollectionUtils.isEmpty(contractItemCustom5List)) {
			for (ContractItemCustom5 entity : contractItemCustom5List) {
				//外键设置
				entity.setHeadId(purchaseContractHead.getId());
				SysUtil.setSysParam(entity, purchaseContractHead);
				entity.setElsAccount(TenantContext.getTenant());
				entity.setId(null);
			}
			if (!contractItemCustom5List.isEmpty()) {
				contractItemCustom5Mapper.insertBatchSomeColumn(contractItemCustom5List);
			}
		}
	}


	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Removes only the purchase-side rows for this head; the sale copy and the history
		// snapshots keyed to it are not touched here.
		purchaseContractItemMapper.deleteByMainId(id);
		purchaseContractContentItemMapper.deleteByMainId(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
		purchaseContractPromiseMapper.deleteByMainId(id);
		contractItemCustom1Mapper.deleteByMainId(id);
		contractItemCustom2Mapper.deleteByMainId(id);
		contractItemCustom3Mapper.deleteByMainId(id);
		contractItemCustom4Mapper.deleteByMainId(id);
		contractItemCustom5Mapper.deleteByMainId(id);

		purchaseContractHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id's children are removed before its head, in the same order as delMain, all within
		// one transaction.
		for (Serializable id : idList) {
			purchaseContractItemMapper.deleteByMainId(id.toString());
			purchaseContractContentItemMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
			purchaseContractPromiseMapper.deleteByMainId(id.toString());
			contractItemCustom1Mapper.deleteByMainId(id.toString());
			contractItemCustom2Mapper.deleteByMainId(id.toString());
			contractItemCustom3Mapper.deleteByMainId(id.toString());
			contractItemCustom4Mapper.deleteByMainId(id.toString());
			contractItemCustom5Mapper.deleteByMainId(id.toString());
			purchaseContractHeadMapper.deleteById(id);
		}
	}

	/**
	 * Publishes a saved contract to its supplier. It marks the purchase head as confirming or
	 * archived, creates or overwrites the linked sale head, rebuilds the sale head's terms, lines
	 * and attachments from the stored purchase rows, and sends a publish message. The children are
	 * read before any write, so they reflect the stored state at entry.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(String id) {
		// An unknown id gives a null head, and the first read of it below throws
		// NullPointerException before anything is written.
		PurchaseContractHead buyHead = purchaseContractHeadMapper.selectById(id);

		List<PurchaseContractContentItem> contractBuyContentItemList = purchaseContractContentItemMapper.selectByMainId(id);
		List<PurchaseContractItem> contractBuyItemList = purchaseContractItemMapper.selectByMainId(id);
		//发布需要附件
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		//更新买的状态
		PurchaseContractHead updateBuyHead = new PurchaseContractHead();
		// A supplement contract ("1") goes straight to archived. Any other contract waits for
		// supplier confirmation.
		if (StringUtils.isNotEmpty(buyHead.getSupplement()) && buyHead.getSupplement().equals("1")) {
			updateBuyHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
		} else {
			updateBuyHead.setContractStatus(ContractStatusEnum.CONTRACT_CONFIRMING.getValue());
		}
		updateBuyHead.setId(id);
		// updateBuyHead carries only the id and the new status, so the count check below tests
		// whether the row still exists.
		int count = purchaseContractHeadMapper.updateById(updateBuyHead);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
		//生成卖 head
		SaleContractHead saleHead = new SaleContractHead();
		// The sale head starts as a copy of the purchase head, with the two accounts swapped so
		// the supplier owns it. relationId ties it back to the purchase contract.
		BeanUtils.copyProperties(buyHead, saleHead);
		// The sale head gets the same status as the purchase head received above.
		if (StringUtils.isNotEmpty(buyHead.getSupplement()) && buyHead.getSupplement().equals("1")) {
			saleHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
		} else {
			saleHead.setContractStatus(ContractStatusEnum.CONTRACT_CONFIRMING.getValue());
		}

		//设置为关联
		saleHead.setRelationId(id);
		// On first publish a new sale head is inserted. On republish the existing linked sale head
		// is overwritten and its lines are rebuilt.
		if (StrUtil.isBlank(buyHead.getRelationId())) {
			saleHead.setId(null);
			saleHead.setElsAccount(buyHead.getToElsAccount());
			saleHead.setToElsAccount(buyHead.getElsAccount());
			saleContractHeadMapper.insert(saleHead);
		} else {
			// On republish the sale head keeps the id held in buyHead.relationId, and its terms
			// and lines are removed here; attachments are cleared for both paths just below.
			saleHead.setId(buyHead.getRelationId());
			saleHead.setToElsAccount(buyHead.getElsAccount());
			saleHead.setElsAccount(buyHead.getToElsAccount());
			saleContractHeadMapper.updateById(saleHead);
			//更新关联
			saleContractContentItemMapper.deleteByMainId(buyHead.getRelationId());
			saleContractItemMapper.deleteByMainId(buyHead.getRelationId());
		}
		// Sale attachments are always cleared and recreated, so republishing never duplicates
		// them.
		invokeBaseRpcService.deleteSaleAttachmentByMainId(saleHead.getId());

		//合同条款
		List<SaleContractContentItem> saleContentItemList = new ArrayList<>();
		// Terms are copied field by field, so each sale term keeps the purchase term's item number
		// and text and receives a new id, the sale head id and the supplier's account.
		for (PurchaseContractContentItem item : contractBuyContentItemList) {
			SaleContractContentItem saleItem = new SaleContractContentItem();
			BeanUtils.copyProperties(item, saleItem);
			saleItem.setId(null);
			saleItem.setHeadId(saleHead.getId());
			saleItem.setElsAccount(saleHead.getElsAccount());
			saleContentItemList.add(saleItem);
		}
		if (!saleContentItemList.isEmpty()) {
			saleContractContentItemMapper.insertBatchSomeColumn(saleContentItemList);
		}

		List<SaleContractItem> saleItemList = new ArrayList<>();
		//生成卖 item
		for (PurchaseContractItem item : contractBuyItemList) {
			// Lines follow the same pattern as terms and keep their purchase item numbers, amounts
			// and quantities.
			SaleContractItem saleItem = new SaleContractItem();
			BeanUtils.copyProperties(item, saleItem);
			saleItem.setId(null);
			saleItem.setHeadId(saleHead.getId());
			saleItem.setElsAccount(saleHead.getElsAccount());
			saleItemList.add(saleItem);
		}
		if (!saleItemList.isEmpty()) {
			saleContractItemMapper.insertBatchSomeColumn(saleItemList);
		}

		//生成卖 附件
		if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
			List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
			for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
				SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
				BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
				// The sale attachment reuses the purchase attachment's pre-assigned relationId as
				// its own id and points back through relationId, so the two sides reference each
				// other.
				saleAttachment.setId(purchaseAttachment.getRelationId());
				saleAttachment.setRelationId(purchaseAttachment.getId());
				saleAttachment.setElsAccount(buyHead.getToElsAccount());
				saleAttachment.setHeadId(saleHead.getId());
				saleAttachmentArrayList.add(saleAttachment);
			}
			if (CollectionUtil.isNotEmpty(saleAttachmentArrayList)) {
				invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
			}
		}

		// The message link carries the sale head id, the record the supplier's side owns.
		String urlParam="id=" + saleHead.getId();
		// A null contract type throws here. Standard and framework contracts use the "contract"
		// message; every other type uses "contractSimple".
		if (buyHead.getContractType().equals("standard")||buyHead.getContractType().equals("frameworkAgreement")){
			super.sendMsg(buyHead.getElsAccount(), buyHead.getToElsAccount(), buyHead,urlParam, "contract", "publish");
		} else {
			super.sendMsg(buyHead.getElsAccount(), buyHead.getToElsAccount(), buyHead,  urlParam, "contractSimple", "publish");
		}

	}

	/**
	 * The lines, terms and attachments were stored with the head by saveMain, so publish(id) reads
	 * them back and builds the supplier's copy from them. A contract status that the caller set
	 * before saving (for example closed) is written back over the confirming status that publish
	 * gives the purchase head.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseReqContentList, List<PurchaseAttachmentDTO> purchaseAttachmentList, boolean isSend) {
		if (!isSend) {
			return;
		}
		// The status is captured before publish(id) runs, because publish replaces it with
		// confirming or archived.
		String presetStatus = purchaseContractHead.getContractStatus();
		this.publish(purchaseContractHead.getId());
		if (StringUtils.isNotBlank(presetStatus) && !ContractStatusEnum.CONTRACT_NEW.getValue().equals(presetStatus)) {
			// The head is reloaded and written back in full with only the status changed. The sale
			// head keeps the status that publish gave it.
			PurchaseContractHead buyHead = purchaseContractHeadMapper.selectById(purchaseContractHead.getId());
			buyHead.setContractStatus(presetStatus);
			purchaseContractHeadMapper.updateById(buyHead);
		}
	}

	/**
	 * Opens a new version of a contract. The live head gets a new status, a reset audit state, a
	 * cleared flow id and the next version number, while the head's previous state, terms, lines
	 * and attachments are copied into history rows. The live child rows are not changed. The
	 * history head is inserted before its children because they take their headId from
	 * buyHeadHis.getId().
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void upgradeVersion(String id) {
		// An unknown id makes buyHead null, which throws on its first read below, before any
		// write.
		PurchaseContractHead buyHead = purchaseContractHeadMapper.selectById(id);

		List<PurchaseContractContentItem> contractBuyContentItemList = purchaseContractContentItemMapper.selectByMainId(id);
		List<PurchaseContractItem> contractBuyItemList = purchaseContractItemMapper.selectByMainId(id);
		//查询附件
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);

		PurchaseContractHead updateHead = new PurchaseContractHead();
		updateHead.setId(id);


		//查询字典表，查出哪些是简易合同,简易合同保持原状态
		List<DictDTO> srmSimpleContract = invokeBaseRpcService.queryDictItemsByCode("srmSimpleContract", TenantContext.getTenant());
		// When the dictionary is empty or missing, every contract type moves to CHANGE_UN_PUBLISH.
		if (!CollectionUtils.isEmpty(srmSimpleContract)) {
			List<String> collect = srmSimpleContract.stream().filter(item1 -> StringUtils.isNotBlank(item1.getValue())).map(DictDTO::getValue).distinct().collect(Collectors.toList());
			// Types listed in the tenant's srmSimpleContract dictionary keep their current status;
			// all others move to changed-unpublished.
			if (StringUtils.isNotBlank(buyHead.getContractType()) && collect.contains(buyHead.getContractType())) {
				updateHead.setContractStatus(buyHead.getContractStatus());
			} else {
				updateHead.setContractStatus(ContractStatusEnum.CHANGE_UN_PUBLISH.getValue());
			}
		} else {
			updateHead.setContractStatus(ContractStatusEnum.CHANGE_UN_PUBLISH.getValue());
		}
		//重置审批状态
		updateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		updateHead.setFlowId("");
		//设置下个合同版本
		String contractVersion = buyHead.getContractVersion();
		if (StrUtil.isBlank(contractVersion)) {
			int version = 1;
			updateHead.setContractVersion(version + "");
		} else {
			updateHead.setContractVersion(contractVersion);
		}


		//保存到历史表
		PurchaseContractHeadHis buyHeadHis = new PurchaseContractHeadHis();
		// The snapshot is copied before the version is bumped, so the history row holds the
		// version that is being replaced.
		BeanUtils.copyProperties(buyHead, buyHeadHis);
		buyHeadHis.setId(null);
		buyHeadHis.setContractId(id);

		// The version goes up by one, for example "3" becomes "4", and a blank version becomes
		// "2". A non-numeric version throws NumberFormatException.
		updateHead.setContractVersion(Integer.parseInt(updateHead.getContractVersion()) + 1 + "");

		// Neither the live head update nor the history insert checks the affected row count.
		purchaseContractHeadMapper.updateById(updateHead);
		purchaseContractHeadHisMapper.insert(buyHeadHis);

		//合同条款
		List<PurchaseContractContentItemHis> contentItemHisList = new ArrayList<>();
		// History terms and lines are full copies of the live rows, with new ids and pointed at
		// the history head.
		for (PurchaseContractContentItem item : contractBuyContentItemList) {
			PurchaseContractContentItemHis itemHis = new PurchaseContractContentItemHis();
			BeanUtils.copyProperties(item, itemHis);
			itemHis.setId(null);
			itemHis.setHeadId(buyHeadHis.getId());
			contentItemHisList.add(itemHis);
		}

		if (!contentItemHisList.isEmpty()) {
			purchaseContractContentItemHisMapper.insertBatchSomeColumn(contentItemHisList);
		}


		List<PurchaseContractItemHis> itemHisList = new ArrayList<>();
		//生成item
		for (PurchaseContractItem item : contractBuyItemList) {
			PurchaseContractItemHis itemHis = new PurchaseContractItemHis();
			BeanUtils.copyProperties(item, itemHis);
			itemHis.setId(null);
			itemHis.setHeadId(buyHeadHis.getId());
			itemHisList.add(itemHis);
		}
		if (!itemHisList.isEmpty()) {
			purchaseContractItemHisMapper.insertBatchSomeColumn(itemHisList);
		}

		//生成附件
		if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			// The loaded attachment DTOs are re-pointed to the history head and inserted as new
			// rows; the originals stay on the live contract.
			for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
				//外键设置
				attachment.setId(null);
				attachment.setHeadId(buyHeadHis.getId());
				// The upload account becomes the history head's elsAccount and the business type
				// becomes "contract", whatever the original attachments held.
				attachment.setUploadElsAccount(buyHeadHis.getElsAccount());
				attachment.setBusinessType("contract");
				attachment.setSendStatus("0");
				SysUtil.setSysParam(attachment, buyHeadHis);
			}
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}


	}

	/**
	 * Creates a new contract from a full VO. It copies and resets the head, clears the child ids,
	 * drops attachments and deliverables, and saves everything through saveMain, which generates a
	 * fresh number.
	 */
	@Override
	public void copy(PurchaseContractHeadVO id) {
		// The copied head is reset by builderHead so saveMain treats it as new, with a fresh
		// number. Null child lists on the VO throw NullPointerException here.
		PurchaseContractHead purchaseBiddingHead = SysUtil.copyProperties(id, PurchaseContractHead.class);
		builderHead(purchaseBiddingHead);
		// Items keep the source contract's headId until insertData replaces it, so for items with
		// a sourceId, saveMain builds documentParentId from the source contract's id.
		List<PurchaseContractItem> purchaseContractItemList = id.getPurchaseContractItemList();
		purchaseContractItemList.forEach(item -> item.setId(null));
		List<PurchaseContractContentItem> purchaseContractContentItemList = id.getPurchaseContractContentItemList();
		purchaseContractContentItemList.forEach(item -> item.setId(null));
		//附件不需要
		List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
		// Deliverables are not copied: an empty list is passed on, so the loop below does nothing.
		List<PurchaseContractPromise> purchaseContractPromiseList = new ArrayList<>();
		purchaseContractPromiseList.forEach(item -> item.setId(null));
		List<ContractItemCustom1> contractItemCustom1List = id.getContractItemCustom1List();
		contractItemCustom1List.forEach(item -> item.setId(null));
		List<ContractItemCustom2> contractItemCustom2List = id.getContractItemCustom2List();
		contractItemCustom2List.forEach(item -> item.setId(null));
		List<ContractItemCustom3> contractItemCustom3List = id.getContractItemCustom3List();
		contractItemCustom3List.forEach(item -> item.setId(null));
		List<ContractItemCustom4> contractItemCustom4List = id.getContractItemCustom4List();
		contractItemCustom4List.forEach(item -> item.setId(null));
		List<ContractItemCustom5> contractItemCustom5List = id.getContractItemCustom5List();
		contractItemCustom5List.forEach(item -> item.setId(null));
		//复制的合同必须是新建状态
		saveMain(purchaseBiddingHead, purchaseContractItemList, purchaseContractContentItemList, purchaseAttachmentList, purchaseContractPromiseList, contractItemCustom1List,
				contractItemCustom2List, contractItemCustom3List, contractItemCustom4List, contractItemCustom5List);
	}


	/**
	 * Clears the identity, audit, flow, signing and relation fields. Audit and contract status get
	 * the fixed codes "0" and "1", which saveMain keeps because they are not blank. Clearing
	 * relationId makes a later publish insert a new sale head instead of overwriting the source's.
	 * contractVersion, totals and dates are not cleared, so the copy keeps the source's version.
	 */
	public void builderHead(PurchaseContractHead purchaseBiddingHead) {
		purchaseBiddingHead.setId(null);
		purchaseBiddingHead.setContractNumber(null);
		purchaseBiddingHead.setCreateBy(null);
		purchaseBiddingHead.setCreateTime(null);
		purchaseBiddingHead.setUpdateBy(null);
		purchaseBiddingHead.setUpdateTime(null);
		purchaseBiddingHead.setAuditStatus("0");
		purchaseBiddingHead.setContractStatus("1");
		purchaseBiddingHead.setRefundRemark(null);
		purchaseBiddingHead.setAuditRemark(null);
		purchaseBiddingHead.setFlowId(null);
		purchaseBiddingHead.setStartSign(null);
		purchaseBiddingHead.setEndSign(null);
		purchaseBiddingHead.setRelationId(null);
	}


	/**
	 * Sets the status of the purchase head and, through relationId, of every sale head linked to
	 * it. Neither update checks affected rows, so an unknown id changes nothing and raises no
	 * error.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateStatus(PurchaseContractHead head) {
		PurchaseContractHead updateBuyHead = new PurchaseContractHead();
		updateBuyHead.setId(head.getId());
		updateBuyHead.setContractStatus(head.getContractStatus());
		purchaseContractHeadMapper.updateById(updateBuyHead);

		//更新关联合同的状态
		LambdaUpdateWrapper<SaleContractHead> wrapper = Wrappers.lambdaUpdate();
		wrapper.eq(SaleContractHead::getRelationId, head.getId())
				.set(SaleContractHead::getContractStatus, head.getContractStatus());
		saleContractHeadMapper.update(null, wrapper);

	}


	/**
	 * 根据行项目生成采购订单
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public List<PurchaseOrderHeadDTO> createOrderByItems(PurchaseContractHeadVO headVO) {
		List<PurchaseContractItem> purchaseContractItemList = headVO.getPurchaseContractItemList();
		//过滤掉来源为订单的行
		List<PurchaseContractItem> collect = purchaseContractItemList.parallelStream().filter(p -> !"order".equals(p.getSourceType())).collect(Collectors.toList());
		if (CollectionUtils.isEmpty(collect)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LLRIDwjLItjcSWcdILV_4958ac37", "为您过滤掉来源为订单的行后,行项目为空"));
		}
		PurchaseContractHead byId = this.getById(collect.get(0).getHeadId());
		List<String> idList = collect.parallelStream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
		PurchaseOrderHeadDTO purchaseOrderHeadDTO = new PurchaseOrderHeadDTO();
		List<PurchaseOrderItemDTO> purchaseOrderItemDTOListNew = contractToOrderOnItem(byId, collect, null);
		//生成JIT
		List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanDTOS = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(purchaseOrderItemDTOListNew)) {
			int deliveryItemCount = 1;
			for (PurchaseOrderItemDTO orderItem : purchaseOrderItemDTOListNew) {
				// A delivery-plan row is created only when the material's jit is non-blank; the
				// second condition never changes the outcome.
				if (!StringUtils.isNotBlank(orderItem.getJit()) && !"0".equals(orderItem.getJit())) {
					continue;
				}
				PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
				orderDeliveryPlan.setItemNumber(deliveryItemCount + "");
				orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
				orderDeliveryPlan.setQuantity(orderItem.getQuantity());
				orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
				orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
				orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
				deliveryItemCount++;
				purchaseOrderDeliveryPlanDTOS.add(orderDeliveryPlan);
			}
		}

		//合同head part
		BeanUtils.copyProperties(byId, purchaseOrderHeadDTO);
		//协议模版
		purchaseOrderHeadDTO.setTemplateAccount(headVO.getTemplateAccount());
		// Template fields come from the request rather than the contract; contract number and name
		// are set again after the bean copy.
		purchaseOrderHeadDTO.setTemplateName(headVO.getTemplateName());
		purchaseOrderHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
		purchaseOrderHeadDTO.setTemplateVersion(headVO.getTemplateVersion());
		purchaseOrderHeadDTO.setContractNumber(byId.getContractNumber());
		purchaseOrderHeadDTO.setContractName(byId.getContractName());
		// 金额合同生成订单,订单来源为金额合同，订单来源单号为合同编号，行来源数量为采购数量
		if (ContractTargetTypeEnum.MONEY.getValue().equals(byId.getTargetType())) {
			// The head's source type follows the same MONEY test that contractToOrderOnItem
			// applies to each line.
			purchaseOrderHeadDTO.setSourceType(OrderSourceTypeEnum.AMOUNT_CONTRACT.getValue());
		} else {
			purchaseOrderHeadDTO.setSourceType(OrderSourceTypeEnum.WORTH_CONTRACT.getValue());
		}

		//来源关系确定
		purchaseOrderHeadDTO.setId(null);
		purchaseOrderHeadDTO.setRelationId(null);
		purchaseOrderHeadDTO.setCreateBy(null);
		purchaseOrderHeadDTO.setCreateTime(null);
		purchaseOrderHeadDTO.setUpdateBy(null);
		purchaseOrderHeadDTO.setUpdateTime(null);

		// The supplier is looked up by buyer account and then supplier account. Without a match,
		// isTeamwork stays as it was after the bean copy.
		SupplierMasterDataDTO byAccount = contractInvokeSupplierRpcService.getByAccount(byId.getElsAccount(), byId.getToElsAccount());
		if (byAccount != null){
			purchaseOrderHeadDTO.setIsTeamwork(byAccount.getNeedCoordination());
		}
		// The order service returns the created head, which replaces the local DTO in the result.
		purchaseOrderHeadDTO = contractInvokeOrderRpcService.contractCreateOrder(purchaseOrderHeadDTO, purchaseOrderItemDTOListNew, purchaseOrderDeliveryPlanDTOS);
		// Only a single order is produced, but it is returned as a list.
		return Arrays.asList(purchaseOrderHeadDTO);
	}

	/**
	 * Saves one contract per head in headList, with the items, terms and attachments whose headId
	 * matches that head's id, and returns the contract numbers. Heads are visited in the key order
	 * of the map built below, a HashMap by default from toMap, so the result need not follow
	 * headList order. Deliverables and custom rows are not accepted here and are passed as null.
	 */
	@Override
	public List<String> generateContract(List<PurchaseContractHead> headList, List<PurchaseContractItem> itemList, List<PurchaseContractContentItem> purchaseContractLibraries, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
		List<String> arrayList = new ArrayList<>();
		// headList is keyed by id, so duplicate head ids make toMap throw IllegalStateException.
		if ((headList == null || CollectionUtil.isEmpty(headList))) {
			return arrayList;
		}
		Map<String, List<PurchaseContractItem>> collectItem;
		Map<String, List<PurchaseContractContentItem>> collectConten;
		Map<String, List<PurchaseAttachmentDTO>> collectAttachment;

		//使用头id进行Map分组
		Map<String, PurchaseContractHead> collect = headList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
		collectItem = null;
		if (itemList != null) {
			// Grouping example: items with headIds A, B, A become A: [first, third] and B:
			// [second]. Each element starts its own one-element list, and the merge appends the
			// later list to the earlier one.
			collectItem = itemList.stream().collect(Collectors.toMap(PurchaseContractItem::getHeadId,
					p -> {
						List<PurchaseContractItem> getNameList = new ArrayList<>();
						getNameList.add(p);
						return getNameList;
					},
					(value1, value2) -> {
						value1.addAll(value2);
						return value1;
					}));
		}

		collectConten = null;
		if (purchaseContractLibraries != null) {
			collectConten = purchaseContractLibraries.stream().collect(Collectors.toMap(PurchaseContractContentItem::getHeadId,
					p -> {
						List<PurchaseContractContentItem> getNameList = new ArrayList<>();
						getNameList.add(p);
						return getNameList;
					},
					(value1, value2) -> {
						value1.addAll(value2);
						return value1;
					}));
		}
		collectAttachment = null;
		if (purchaseAttachmentDTOList != null) {
			collectAttachment = purchaseAttachmentDTOList.stream().collect(Collectors.toMap(PurchaseAttachmentDTO::getHeadId,
					p -> {
						List<PurchaseAttachmentDTO> getNameList = new ArrayList<>();
						getNameList.add(p);
						return getNameList;
					},
					(value1, value2) -> {
						value1.addAll(value2);
						return value1;
					}));
		}

		Iterator<String> iterator = collect.keySet().iterator();
		while (iterator.hasNext()) {
			String next = iterator.next();
			PurchaseContractHead purchaseContractHead = collect.get(next);

			// Heads with no lines, terms or attachments are saved with null lists, and saveMain
			// skips those children.
			List<PurchaseContractItem> purchaseContractItems = collectItem != null && collectItem.containsKey(next) ? collectItem.get(next) : null;
			List<PurchaseContractContentItem> purchaseContractContentItems = collectConten != null && collectConten.containsKey(next) ? collectConten.get(next) : null;
			List<PurchaseAttachmentDTO> attachmentDTOS = collectAttachment != null && collectAttachment.containsKey(next) ? collectAttachment.get(next) : null;
			this.saveMain(purchaseContractHead, purchaseContractItems, purchaseContractContentItems, attachmentDTOS, null, null,
					null, null, null, null);
			// The number is read after saveMain, which fills it in when the head arrived without
			// one.
			arrayList.add(purchaseContractHead.getContractNumber());
		}
		return arrayList;
	}

	/**
	 * Turns contract lines into order lines numbered from 1 in list order. Material master data
	 * for all distinct material ids is fetched in one call and sets the category, group, spec,
	 * purchase cycle, unit, jit and quality-check fields. Identity and audit fields are cleared,
	 * and each line records the contract number, head id, line number and line id as its source.
	 */
	private List<PurchaseOrderItemDTO> contractToOrderOnItem(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItems, List<PurchaseOrderItemDTO> purchaseOrderItemDTOList) {
		List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
		int count = 1;
		BigDecimal targetQuantityArry;
		//查询行物料主数据
		List<String> collect = purchaseContractItems.parallelStream().map(PurchaseContractItem::getMaterialId).distinct().collect(Collectors.toList());
		List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = contractInvokeMainDataRpcService.listByMaterialIds(collect);
		// Each item must have a matching material row; a missing one throws NullPointerException
		// when it is read below.
		Map<String, PurchaseMaterialHeadDTO> collect1 = purchaseMaterialHeadDTOS.stream().collect(Collectors.toMap(BaseDTO::getId, Function.identity()));
		for (PurchaseContractItem purchaseContractItem :purchaseContractItems) {
			targetQuantityArry = purchaseContractItem.getTargetQuantity();
			// The assigned value is never read afterwards.
			targetQuantityArry = BigDecimal.ZERO;

			//缓存物料分类编码，物料组名称，物料规格
			//生成订单明细
			PurchaseOrderItemDTO purchaseOrderItemDTO = new PurchaseOrderItemDTO();
			BeanUtils.copyProperties(purchaseContractItem, purchaseOrderItemDTO);
			PurchaseMaterialHeadDTO materialHeadDTO = collect1.get(purchaseContractItem.getMaterialId());
			purchaseOrderItemDTO.setCateCode(materialHeadDTO.getCateCode());
			purchaseOrderItemDTO.setCateName(materialHeadDTO.getCateName());
			purchaseOrderItemDTO.setMaterialGroup(materialHeadDTO.getMaterialGroup());
			purchaseOrderItemDTO.setMaterialSpec(materialHeadDTO.getMaterialSpec());
			purchaseOrderItemDTO.setPurchaseCycle(materialHeadDTO.getPurchaseCycle());
			purchaseOrderItemDTO.setPurchaseUnit(materialHeadDTO.getPurchaseUnit());
			purchaseOrderItemDTO.setJit(materialHeadDTO.getJit());
			purchaseOrderItemDTO.setCheckQuality(materialHeadDTO.getCheckQuality());

			purchaseOrderItemDTO.setId(null);
			purchaseOrderItemDTO.setHeadId(null);
			purchaseOrderItemDTO.setCreateBy(null);
			purchaseOrderItemDTO.setItemNumber(count + "");
			purchaseOrderItemDTO.setCreateTime(null);
			purchaseOrderItemDTO.setUpdateBy(null);
			purchaseOrderItemDTO.setUpdateTime(null);
			//来源关系确定
			purchaseOrderItemDTO.setSourceNumber(purchaseContractHead.getContractNumber());

			// 金额合同生成订单,订单来源为金额合同，订单来源单号为合同编号，行来源数量为采购数量
			if (ContractTargetTypeEnum.MONEY.getValue().equals(purchaseContractHead.getTargetType())) {
				purchaseOrderItemDTO.setSourceType(OrderSourceTypeEnum.AMOUNT_CONTRACT.getValue());
			} else {
				purchaseOrderItemDTO.setSourceType(OrderSourceTypeEnum.WORTH_CONTRACT.getValue());
			}
			// sourceItemNumber is the contract line's own number, while itemNumber is the position
			// in this list. After the "order" lines are filtered out, contract line "3" may
			// therefore become order line "2".
			purchaseOrderItemDTO.setSourceItemNumber(purchaseContractItem.getItemNumber());
			purchaseOrderItemDTO.setSourceId(purchaseContractHead.getId());
			purchaseOrderItemDTO.setSourceItemId(purchaseContractItem.getId());
			purchaseOrderItemList.add(purchaseOrderItemDTO);
			count++;
		}
		return purchaseOrderItemList;
	}

	/**
	 * Builds and saves promise documents from the selected lines and milestones of one contract.
	 * contractPromiseParam returns one promise for all lines together and one per milestone, and
	 * each is saved with its own line list through purchaseContractPromiseService. The VOs
	 * returned are the same ones that were saved.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public List<PurchaseContractPromiseVO> createPromiseByItems(PurchaseContractHeadVO headVO) {
		List<ContractItemCustom1> contractItemCustom1List = headVO.getContractItemCustom1List();
		List<PurchaseContractItem> purchaseContractItemList = headVO.getPurchaseContractItemList();
		// When both lists are present the contract item's headId wins. When both are empty the id
		// stays "", so getById finds nothing.
		String id = "";
		if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
			id = contractItemCustom1List.get(0).getHeadId();
		}
		if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
			id = purchaseContractItemList.get(0).getHeadId();
		}
		// With both lists empty, byId is null, but contractPromiseParam then returns an empty list
		// without reading the head, so nothing is saved.
		PurchaseContractHead byId = this.getById(id);

		//协议模版
		TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
		templateHeadDTO.setTemplateAccount(headVO.getTemplateAccount());
		templateHeadDTO.setTemplateName(headVO.getTemplateName());
		templateHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
		// The template version must be numeric and non-null.
		templateHeadDTO.setTemplateVersion(Integer.valueOf(headVO.getTemplateVersion()));
		List<PurchaseContractPromiseVO> purchaseContractPromises = contractPromiseParam(templateHeadDTO, byId, contractItemCustom1List, purchaseContractItemList);
		purchaseContractPromises.forEach(item -> {
			purchaseContractPromiseService.saveMain(item, item.getPurchasePromiseItemList());
		});
		return purchaseContractPromises;
	}



	@Override
	public PurchaseContractHead queryByContractNumber(String contractNumber) {
		LambdaQueryWrapper<PurchaseContractHead> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseContractHead::getContractNumber, contractNumber);
		// selectOne throws if more than one head has this number.
		return baseMapper.selectOne(queryWrapper);
	}


	@Override
	public IPage<PurchaseContractHead> getListAllPurchaseContractHeadIPage(Page<PurchaseContractHead> page, QueryWrapper<PurchaseContractHead> queryWrapper) {
		// Paging is done by the mapper's own query, using the caller's page and wrapper.
		return baseMapper.getListAllPurchaseContractHeadIPage(page, queryWrapper);
	}

	/**
	 * 根据协同组件Id获取整合数据
	 *
	 * @return com.alibaba.fastjson.JSONObject
	 */
	@Override
	public JSONObject getContractDataById(String id) {
		// The VO is wrapped in a Result so dictAspect can add dictionary text. The cast relies on
		// parseDictText having replaced the result with a JSONObject.
		PurchaseContractHeadVO purchaseContractHeadVO = this.getMessageById(id);
		Result<?> result = Result.ok(purchaseContractHeadVO);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);

		return (JSONObject) result.getResult();
	}

	/**
	 * 根据协同组件Id获取整合数据
	 *
	 * @return com.alibaba.fastjson.JSONArray
	 */
	@Override
	public JSONArray getContractDataById(List<String> ids) {
		// One VO is built per id, in the order of ids, and each id costs several reads through
		// getMessageById.
		List<PurchaseContractHeadVO> headVOArrayList = new ArrayList<>();
		ids.forEach(id -> {
			headVOArrayList.add(this.getMessageById(id));
		});

		Result<?> result = Result.ok(headVOArrayList);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);
		return (JSONArray) result.getResult();
	}


	/**
	 * 根据协同组件搜索条件获取整合数据
	 *
	 * @return com.alibaba.fastjson.JSONArray
	 */
	@Override
	public JSONArray getContractDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		// Each condition is added only when it is set: a contains match on the contract number and
		// an inclusive createTime range. With none set the query has no conditions of its own, and
		// every head found is loaded again in full through getMessageById.
		QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper<>();
		if (StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())) {
			queryWrapper.lambda().like(PurchaseContractHead::getContractNumber, integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if (integratedSerachConditionDTO.getBeginDate() != null) {
			queryWrapper.lambda().ge(PurchaseContractHead::getCreateTime, integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(PurchaseContractHead::getCreateTime, integratedSerachConditionDTO.getEndDate());
		}
		List<PurchaseContractHeadVO> headVOArrayList = new ArrayList<>();
		List<PurchaseContractHead> purchaseContractHeads = baseMapper.selectList(queryWrapper);
		if (!CollectionUtils.isEmpty(purchaseContractHeads)) {
			purchaseContractHeads.forEach(item -> {
				headVOArrayList.add(this.getMessageById(item.getId()));
			});
		}
		Result<?> result = Result.ok(headVOArrayList);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);
		return (JSONArray) result.getResult();
	}

	@Override
	public List<PurchaseContractHead> selectTenderContractBySubpackageId(String subpackageId, List<String> supplierAccountList) {
		// Finds the contracts of one subpackage whose supplier account is in the given list.
		LambdaQueryWrapper<PurchaseContractHead> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseContractHead::getSubpackageId, subpackageId);
		queryWrapper.in(PurchaseContractHead::getToElsAccount, supplierAccountList);
		return baseMapper.selectList(queryWrapper);
	}

	/**
	 * Assembles the full view of a contract: the head plus lines, terms, custom tables and
	 * deliverables, keeping only deliverables whose status is CONFIRMED. An unknown id gives a
	 * null head, and BeanUtils.copyProperties then throws IllegalArgumentException.
	 */
	private PurchaseContractHeadVO getMessageById(String id) {
		PurchaseContractHead purchaseContractHead = this.getById(id);
		PurchaseContractHeadVO purchaseContractHeadVO = new PurchaseContractHeadVO();
		BeanUtils.copyProperties(purchaseContractHead, purchaseContractHeadVO);
		List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemMapper.selectByMainId(id);
		List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemMapper.selectByMainId(id);
		purchaseContractHeadVO.setPurchaseContractContentItemList(purchaseContractContentItemList);

		List<PurchaseContractPromise> purchaseContractPromiseList = purchaseContractPromiseService.selectByMainId(id);
		//只保留已确认的
		List<PurchaseContractPromise> collect1 = purchaseContractPromiseList.parallelStream().filter(item -> ContractPromiseStatusEnum.CONFIRMED.getValue().equals(item.getPromiseStatus())).collect(Collectors.toList());
		purchaseContractHeadVO.setPurchaseContractPromiseList(collect1);

		List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Mapper.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom1List(contractItemCustom1List);

		List<ContractItemCustom2> contractItemCustom2List = contractItemCustom2Mapper.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom2List(contractItemCustom2List);

		List<ContractItemCustom3> contractItemCustom3List = contractItemCustom3Mapper.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom3List(contractItemCustom3List);

		List<ContractItemCustom4> contractItemCustom4List = contractItemCustom4Mapper.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom4List(contractItemCustom4List);

		List<ContractItemCustom5> contractItemCustom5List = contractItemCustom5Mapper.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom5List(contractItemCustom5List);

		purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
		return purchaseContractHeadVO;
	}


	/**
	 * Produces the promise VOs for createPromiseByItems. When lines are given, one promise of
	 * source ITEM holds a promise line for each contract line, and each custom1 row then adds one
	 * promise of source MILESTONE. For example, three lines and two milestones give three
	 * promises. Every promise gets the same template fields.
	 */
	private List<PurchaseContractPromiseVO> contractPromiseParam(TemplateHeadDTO templateHeadDTO, PurchaseContractHead purchaseContractHead, List<ContractItemCustom1> contractItemCustom1List, List<PurchaseContractItem> purchaseContractItemList) {
		List<PurchaseContractPromiseVO> contractPromiseArrayList = new ArrayList<PurchaseContractPromiseVO>();
		if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
			PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();
			purchaseContractPromise.setSourceType(ContractPromiseSourceTypeEnum.ITEM.getValue());

			purchaseContractPromise.setTemplateAccount(templateHeadDTO.getTemplateAccount());
			purchaseContractPromise.setTemplateName(templateHeadDTO.getTemplateName());
			purchaseContractPromise.setTemplateNumber(templateHeadDTO.getTemplateNumber());
			purchaseContractPromise.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");

			purchaseContractPromise.setContractNumber(purchaseContractHead.getContractNumber());
			purchaseContractPromise.setContractName(purchaseContractHead.getContractName());
			purchaseContractPromise.setContractDesc(purchaseContractHead.getContractDesc());
			purchaseContractPromise.setToElsAccount(purchaseContractHead.getToElsAccount());

			// For contract types other than NORMAL and FRAME, contractAmount and targetType are
			// left unset on the line promise.
			if (ContractTypeEnum.NORMAL.getValue().equals(purchaseContractHead.getContractType())) {
				purchaseContractPromise.setContractAmount(purchaseContractHead.getTotalTaxAmount());
				purchaseContractPromise.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
			} else if (ContractTypeEnum.FRAME.getValue().equals(purchaseContractHead.getContractType())) {
				// For framework contracts the head target quantity must be non-null and numeric.
				purchaseContractPromise.setContractAmount(new BigDecimal(purchaseContractHead.getTargetQuantity()));
				if (org.springframework.util.StringUtils.isEmpty(purchaseContractHead.getTargetType())) {
					purchaseContractPromise.setTargetType(ContractTargetTypeEnum.MONEY.getValue());

				} else {
					purchaseContractPromise.setTargetType(purchaseContractHead.getTargetType());
				}

			}

			purchaseContractPromise.setBusAccount(TenantContext.getTenant());
			purchaseContractPromise.setCreateAccount(TenantContext.getTenant());
			purchaseContractPromise.setHeadId(purchaseContractHead.getId());

			List<PurchasePromiseItem> purchasePromiseItemList = new ArrayList<>();
			for (PurchaseContractItem purchaseContractItem : purchaseContractItemList) {
				PurchasePromiseItem purchasePromiseItem = new PurchasePromiseItem();
				BeanUtils.copyProperties(purchaseContractItem, purchasePromiseItem);
				// Each promise line points back to its contract line through sourceItemId and
				// keeps that line's item number; the currency is copied explicitly.
				purchasePromiseItem.setSourceItemId(purchaseContractItem.getId());
				purchasePromiseItem.setHeadId(null);
				purchasePromiseItem.setId(null);
				purchasePromiseItem.setItemNumber(purchaseContractItem.getItemNumber());
				purchasePromiseItem.setCreateBy(null);
				purchasePromiseItem.setCreateTime(null);
				purchasePromiseItem.setUpdateBy(null);
				purchasePromiseItem.setUpdateTime(null);
				purchasePromiseItem.setCurreny(purchaseContractItem.getCurrency());

				purchasePromiseItem.setToElsAccount(purchaseContractHead.getToElsAccount());
				purchasePromiseItem.setContractNumber(purchaseContractHead.getContractNumber());
				purchasePromiseItem.setContractName(purchaseContractHead.getContractName());
				purchasePromiseItem.setContractDesc(purchaseContractHead.getContractDesc());


				// Promise lines use the target quantity when the target type is "quantity", and
				// the tax amount otherwise. The promise amount is the sum of the non-null line
				// amounts.
				if ("quantity".equals(purchaseContractHead.getTargetType())) {
					purchasePromiseItem.setAmount(purchaseContractItem.getTargetQuantity());
				} else {
					purchasePromiseItem.setAmount(purchaseContractItem.getTaxAmount());

				}
				purchasePromiseItemList.add(purchasePromiseItem);
			}
			purchaseContractPromise.setPurchasePromiseItemList(purchasePromiseItemList);
			BigDecimal targetQuantityArry;
			//汇总交付行金额
			if (!CollectionUtils.isEmpty(purchasePromiseItemList)) {
				targetQuantityArry = BigDecimal.ZERO;
				// Worked example with target type "quantity": target quantities 10, null and 5
				// give a promise amount of 15. With any other target type the same lines sum their
				// tax amounts instead.
				targetQuantityArry = purchasePromiseItemList.parallelStream().filter(p -> p.getAmount() != null).map(PurchasePromiseItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
				purchaseContractPromise.setAmount(targetQuantityArry);
			}
			contractPromiseArrayList.add(purchaseContractPromise);
		}

		// Each milestone produces its own promise. The contract amount is the target quantity,
		// else the total tax amount, else zero.
		if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
			for (ContractItemCustom1 contractItemCustom1 : contractItemCustom1List) {

				PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();


				purchaseContractPromise.setTemplateAccount(templateHeadDTO.getTemplateAccount());
				purchaseContractPromise.setTemplateName(templateHeadDTO.getTemplateName());
				purchaseContractPromise.setTemplateNumber(templateHeadDTO.getTemplateNumber());
				purchaseContractPromise.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");

				purchaseContractPromise.setSourceType(ContractPromiseSourceTypeEnum.MILESTONE.getValue());
				purchaseContractPromise.setContractNumber(purchaseContractHead.getContractNumber());
				purchaseContractPromise.setContractName(purchaseContractHead.getContractName());
				purchaseContractPromise.setContractDesc(purchaseContractHead.getContractDesc());
				// Milestone promises take targetType straight from the head, with no MONEY
				// default, unlike the line promise.
				purchaseContractPromise.setTargetType(purchaseContractHead.getTargetType());
				purchaseContractPromise.setStage(contractItemCustom1.getStage());
				purchaseContractPromise.setSourceItemId(contractItemCustom1.getId());

				purchaseContractPromise.setHeadId(contractItemCustom1.getHeadId());

				purchaseContractPromise.setBusAccount(TenantContext.getTenant());
				purchaseContractPromise.setCreateAccount(TenantContext.getTenant());
				purchaseContractPromise.setToElsAccount(purchaseContractHead.getToElsAccount());
				purchaseContractPromise.setAmount(contractItemCustom1.getAmount());

				// Examples: a head target quantity of "200" gives a contract amount of 200 even
				// when totalTaxAmount is also set. A blank target quantity with a total of
				// 276.0000 gives 276.0000.
				if (StringUtils.isNotBlank(purchaseContractHead.getTargetQuantity())) {
					purchaseContractPromise.setContractAmount(new BigDecimal(purchaseContractHead.getTargetQuantity()));
				} else if (purchaseContractHead.getTotalTaxAmount() != null) {
					purchaseContractPromise.setContractAmount(purchaseContractHead.getTotalTaxAmount());
				} else {
					purchaseContractPromise.setContractAmount(BigDecimal.ZERO);
				}
				// The performance ratio is copied as text, so it keeps the "%" form insertData
				// wrote, such as "30.000%".
				purchaseContractPromise.setPerformanceRatio(contractItemCustom1.getPerformanceRatio());
				purchaseContractPromise.setPerformanceMatters(contractItemCustom1.getPerformanceMatters());
				contractPromiseArrayList.add(purchaseContractPromise);
			}
		}
		return contractPromiseArrayList;
	}

	@Override
	public List<PurchaseContractHeadReportVO> getPaymentPlanList() {
		// Report rows come straight from the mapper query, with no filtering or paging here.
		List<PurchaseContractHeadReportVO> allPurchaseContractHead = purchaseContractHeadMapper.getAllPurchaseContractHead();
		return allPurchaseContractHead;
	}

	@Override
	public PurchaseContractHeadVO queryById(String id) {
		// Because this goes through getMessageById, the result lists only confirmed deliverables.
		return getMessageById(id);
	}

	@Override
	public void workDeliverTo(String sourceUserId, String targetUserId) {
		// Hands over every contract in the source user's account whose purchasePrincipal equals
		// the source's "subAccount_realname" string, writing the target's name in the same form. A
		// principal stored in any other form is not matched.
		AccountInfoRpcService accountInfoRpcService = SpringContextUtils.getBean(AccountInfoRpcService.class);
		ElsSubAccountDTO source = accountInfoRpcService.getAccountInfoById(sourceUserId);
		ElsSubAccountDTO target = accountInfoRpcService.getAccountInfoById(targetUserId);
		LambdaUpdateWrapper<PurchaseContractHead> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(PurchaseContractHead::getElsAccount, source.getElsAccount())
				.eq(PurchaseContractHead::getPurchasePrincipal, source.getSubAccount() + "_" + source.getRealname())
				.set(PurchaseContractHead::getPurchasePrincipal, target.getSubAccount() + "_" + target.getRealname());
		this.update(updateWrapper);
	}

	@Override
	public void businessDeliverTo(String businessId, String targetUserId) {
		// Reassigns a single contract by id to the target user, writing the principal as
		// "subAccount_realname"; the old principal is not checked.
		ElsSubAccountDTO target = SpringContextUtils.getBean(AccountInfoRpcService.class).getAccountInfoById(targetUserId);
		LambdaUpdateWrapper<PurchaseContractHead> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(PurchaseContractHead::getId, businessId)
				.set(PurchaseContractHead::getPurchasePrincipal, target.getSubAccount() + "_" + target.getRealname());
		this.update(updateWrapper);
	}

	@Override
	public void remind(PurchaseContractHead contractHead) {
		sendToPurchasePrincipal(contractHead, "remind");
	}

	@Override
	public void sendMessage(PurchaseContractHead contractHead) {
		// Delivered the same way as remind, but with the operate type "initialAmountAlert".
		sendToPurchasePrincipal(contractHead, "initialAmountAlert");
	}

	/**
	 * Message of the contract to its purchase principal; without one, to the purchaser's contacts.
	 */
	private void sendToPurchasePrincipal(PurchaseContractHead contractHead, String operateType) {
		// The link parameter carries the purchase head id, and both account arguments are the
		// buyer's own account, so the supplier is not addressed.
		String urlParam = "id=" + contractHead.getId();
		if (StringUtils.isBlank(contractHead.getPurchasePrincipal())) {
			super.sendMsg(contractHead.getElsAccount(), contractHead.getElsAccount(), contractHead, urlParam, "contract", operateType);
		} else {
			super.sendMsg(contractHead.getElsAccount(), contractHead.getElsAccount(), contractHead.getPurchasePrincipal(), contractHead, urlParam, "contract", operateType);
		}
	}

	@Override
	public void publishApprovalContract(PurchaseContractHead contractHead, List<PurchaseContractItem> itemList, List<PurchaseAttachmentDTO> attachmentList) {
		// publish reads the stored lines and attachments of the contract itself
		this.updateById(contractHead);
		this.publish(contractHead.getId());
	}
}
