/*
 * REST endpoints let a supplier create, edit, publish, recall and delete enterprise information
 * change documents, and let a purchaser page through the changes addressed to it. The two list
 * queries combine client filters with conditions on the current tenant from TenantContext. Adding
 * a change first checks the supplier master data and looks for open change documents, then builds
 * the change from a freshly loaded master-data view. Edit, delete and publish are each gated by a
 * status value, and the other endpoints pass straight through to the change service, which holds
 * all persistent state.
 */
package com.selbelor.modules.enterprisechange.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.enterprisechange.api.enumerate.ChangeSendStatusEnum;
import com.selbelor.modules.enterprisechange.api.enumerate.EnterpriseIChangeStatusEnum;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.service.SaleEnterpriseInfoChangeService;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.MyForm;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Title: 企业信息变更
 * @Description: 企业信息变更
 */
@RestController
@RequestMapping("/saleEnterpriseInf/change")
@Api(tags = "企业信息变更数据")
public class SaleElsEnterpriseInfoChangeController extends BaseController<ElsEnterpriseInfoChange, SaleEnterpriseInfoChangeService> {

	private static final Logger log = LoggerFactory.getLogger(SaleElsEnterpriseInfoChangeController.class);

	/**
	 * The field has the same service type as BaseController's generic parameter, and every list,
	 * save and state-change call in this controller goes through it.
	 */
	@Autowired
	private SaleEnterpriseInfoChangeService saleEnterpriseInfoChangeService;
	@Autowired
	private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	/**
	 * The mapper is used only in add, to find the supplier master record by account pair.
	 */
	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;

	@ApiOperation(value="供应商分页列表查询", notes="供应商分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsEnterpriseInfoChange elsEnterpriseInfoChange,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound entity fields and the raw request
		// parameters, and the tenant conditions appended below are ANDed onto them, so client
		// filters can narrow the result but not widen it.
		QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseInfoChange, req.getParameterMap());
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		// Both the recipient and the creator account must equal the current tenant, so only rows
		// that this tenant created and that are addressed to it are listed.
		queryWrapper.eq("create_by_els_account", TenantContext.getTenant());
		// The page number starts at 1, so the defaults return rows 1 to 10.
		Page<ElsEnterpriseInfoChange> page = new Page<>(pageNo, pageSize);
		IPage<ElsEnterpriseInfoChange> pageList = saleEnterpriseInfoChangeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value="采购方分页列表查询", notes="采购方分页列表查询")
	@GetMapping(value = "/list/forPurchase")
	public Result<?> listForPurchase(ElsEnterpriseInfoChange elsEnterpriseInfoChange,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseInfoChange, req.getParameterMap());
		// Unlike the supplier list, this one does not filter on the creator: every change
		// addressed to the tenant is a candidate, minus those whose audit_status is "0".
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		queryWrapper.ne("audit_status", "0");
		TenantContext.getTenant();
		Page<ElsEnterpriseInfoChange> page = new Page<>(pageNo, pageSize);
		IPage<ElsEnterpriseInfoChange> pageList = saleEnterpriseInfoChangeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "指定elsAccount获取供应商变更信息")
	@ApiOperation(value="指定elsAccount获取供应商变更信息", notes="指定elsAccount获取供应商变更信息")
	@GetMapping(value = "/getSupplyInfo/forChange")
	public Result<?> getSupplyInfo(@RequestParam("elsAccount") String elsAccount) {
		// The account is passed through with no tenant check, and whatever the RPC service returns
		// is wrapped as is.
		return Result.ok(elsEnterpriseInfoRpcService.getByElsAccount(elsAccount));
	}

	@AutoLog(value = "供应商变更企业信息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
		// The master record is looked up by a fixed account literal plus the target account from
		// the request body, and a miss stops the request with that account named in the error.
		SupplierMasterData supplierMasterData = supplierMasterDataMapper.getByAccount("1125579", enterpriseInfoChangeVo.getToElsAccount());
		if (supplierMasterData == null) {
			return Result.error("未查询到" + enterpriseInfoChangeVo.getToElsAccount() + "的供应商主数据");
		}
		// Only two supplier status values pass, QUALIFIED_SUPPLIER's value and the literal "5";
		// any other value, including null, is rejected.
		if (!SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(supplierMasterData.getSupplierStatus()) && !"5".equals(supplierMasterData.getSupplierStatus())) {
			return Result.error("不是合格或一般供应商，不能发起变更！");
		}
		// The master record's auditStatus blocks the change if it equals AUDIT_DOING, AUDIT_REJECT
		// or ChangeSendStatusEnum.HAS_REJECT.
		boolean masterDataAudit = (AuditStatusEnum.AUDIT_DOING.getValue().equals(supplierMasterData.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(supplierMasterData.getAuditStatus())) || ChangeSendStatusEnum.HAS_REJECT.getValue().equals(supplierMasterData.getAuditStatus());
		if (masterDataAudit) {
			return Result.error("供应商主数据存在审批中的流程，不能发起变更！");
		}
		// Any existing change for the target account whose status is SALE_NEW or AUDIT_DOING
		// blocks creation, which keeps at most one open change per account.
		List<ElsEnterpriseInfoChange> changeList = saleEnterpriseInfoChangeService.getByAccountAndChangeStatus(enterpriseInfoChangeVo.getToElsAccount(), Arrays.asList(EnterpriseIChangeStatusEnum.SALE_NEW.getValue(),EnterpriseIChangeStatusEnum.AUDIT_DOING.getValue()));
		if (CollectionUtils.isNotEmpty(changeList)) {
			return Result.error("采方或者供方存在新建或者变更中的单据，不允许新增");
		}
		// elsAccount is always replaced with the master record's value, so any value the client
		// sends is ignored.
		enterpriseInfoChangeVo.setElsAccount(supplierMasterData.getElsAccount());
		// The full master-data view is reloaded by id so the service builds the change from stored
		// data rather than from the request body.
		SupplierMasterDataVO masterDataVO = supplierMasterDataService.getDataById(supplierMasterData.getId());
		ElsEnterpriseInfoChange elsEnterpriseInfoChange = saleEnterpriseInfoChangeService.saveMainForChange(enterpriseInfoChangeVo, masterDataVO);
		return Result.ok(elsEnterpriseInfoChange);
	}

	@AutoLog(value = "供应商变更企业信息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
		// The gate uses the audit status sent in the request body, not the stored record, and
		// blocks only in-progress or finished approvals; rejected documents stay editable.
		String auditStatus = enterpriseInfoChangeVo.getAuditStatus();
		if (auditStatus.equals(AuditStatusEnum.AUDIT_DOING.getValue()) || auditStatus.equals(AuditStatusEnum.AUDIT_FINISH.getValue())) {
			return Result.error("此变更单已经审批通过或者正在审批，不可编辑！");
		}
		saleEnterpriseInfoChangeService.updateMain(enterpriseInfoChangeVo);
		return Result.ok("保存成功");
	}

	@AutoLog(value = "企业信息变更-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Unlike edit, delete reads the stored record and also blocks rejected documents, so only
		// documents in other audit states can be removed.
		EnterpriseInfoChangeVo enterpriseInfoChangeVo = saleEnterpriseInfoChangeService.getDataById(id);
		String auditStatus = enterpriseInfoChangeVo.getAuditStatus();
		if (auditStatus.equals(AuditStatusEnum.AUDIT_DOING.getValue()) || auditStatus.equals(AuditStatusEnum.AUDIT_FINISH.getValue()) || auditStatus.equals(AuditStatusEnum.AUDIT_REJECT.getValue())) {
			return Result.error("此变更单不可删除！");
		}
		saleEnterpriseInfoChangeService.delElsEnterpriseInfoChange(id);
		return commonSuccessResult(4);
	}

	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		return Result.ok(saleEnterpriseInfoChangeService.getDataById(id));
	}

	@ApiOperation(value="通过id查询(包含变更内容对比)", notes="通过id查询(包含变更内容对比)")
	@GetMapping(value = "/queryByIdWithHis")
	public Result<?> queryByIdWithHis(@RequestParam(name="id", required=true) String id,
			HttpServletResponse resp) {
		// The service returns a Result whose payload is cast to String and parsed into a
		// JSONObject, so the client receives a structured object rather than a JSON string.
		Result result = saleEnterpriseInfoChangeService.getDataByIdWithHis(id);
		return Result.ok(JSONObject.parseObject((String)result.getResult()));
	}

	@ApiOperation(value="通过id查询上一个版本内容", notes="通过id查询上一个版本内容")
	@GetMapping(value = "/queryHis")
	public Result<?> queryHis(@RequestParam(name="id", required=true) String id) {
		return Result.ok(saleEnterpriseInfoChangeService.getHisById(id));
	}

	@AutoLog(value = "供应商变更企业信息-发布")
	@ApiOperation(value="供应商—发布", notes="供应商—发布")
	@PostMapping(value = "/publish")
	public Result<?> publish(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
		// The check compares the change status from the request body against HAS_SEND.
		if (enterpriseInfoChangeVo.getChangeStatus().equals(ChangeSendStatusEnum.HAS_SEND.getValue())) {
			return Result.error("此变更单已发布！");
		}
		ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
		// copyProperties copies the properties whose names match from the VO to the entity; the
		// attachment list is passed to the service separately below.
		BeanUtils.copyProperties(enterpriseInfoChangeVo, elsEnterpriseInfoChange);
		// The change status is forced to "1" whatever the request sent, and this is set after the
		// copy so the copy cannot overwrite it.
		elsEnterpriseInfoChange.setChangeStatus("1");
		saleEnterpriseInfoChangeService.publish(elsEnterpriseInfoChange, enterpriseInfoChangeVo.getSaleAttachmentList());
		return commonSuccessResult(3);
	}
	
	@AutoLog(value = "供应商变更企业信息-撤回")
	@ApiOperation(value="供应商—发布", notes="供应商—撤回")
	@GetMapping(value = "/recall")
	public Result<?> recall(@RequestParam(name="id", required=true) String id) {
		// The controller does no status check before recall, so any state rules live in the
		// service.
		saleEnterpriseInfoChangeService.recall(id);
		return commonSuccessResult(3);
	}

	@AutoLog(value = "企业信息变更-通过id删除银行信息")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@PostMapping(value = "/deleteBankInfo")
	public Result<?> deleteBankInfo(@RequestBody MyForm myForm) {
		// The whole form is handed to the service, which decides which bank rows to delete.
		saleEnterpriseInfoChangeService.deleteBankInfo(myForm);
		return commonSuccessResult(4);
	}
}
