/*
 * Serves REST endpoints for supplier freeze, unfreeze and blacklist applications: a paged list,
 * add, edit, delete and detail calls that mostly delegate to SupplierOperationApplicationService,
 * plus two submission endpoints that validate a request before handing it to the service's OA
 * approval methods. The detail call merges the stored record with attachments fetched over RPC.
 * The freeze/unfreeze submission reads the supplier master row by supplier code and then that
 * supplier's purchasing-org row and SupplierMasterCustom1 row by head id. Several endpoints share
 * one duplicate rule: a supplier's applications count as pending when their document status is "0"
 * or their audit status is AUDIT_DOING.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOperationApplication;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOperationApplicationService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierOperationApplicationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商冻结/解冻/黑名单申请
 */

@Api(tags = "供应商冻结/解冻/黑名单申请")
@RestController
@RequestMapping("/supplier/supplierOperationApplication")
public class SupplierOperationApplicationController extends BaseController<SupplierOperationApplication, SupplierOperationApplicationService> {
    @Autowired
    private SupplierOperationApplicationService supplierOperationApplicationService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;
    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;

    /**
     * RPC client used only by findOrgInfoByCode to resolve a purchasing-org or company name for
     * the rejection messages in sendOaFrozenAudit.
     */
    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    /**
     * 分页列表查询
     *
     * @param supplierOperationApplication
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "supplierOperation")
    public Result<?> queryPageList(SupplierOperationApplication supplierOperationApplication,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the fields bound onto the entity and from the raw request
        // parameter map, so list filters arrive as ordinary query parameters.
        QueryWrapper<SupplierOperationApplication> queryWrapper = QueryGenerator.initQueryWrapper(supplierOperationApplication, req.getParameterMap());
        // Page numbers start at 1, and the defaults give the first page of 10 rows.
        Page<SupplierOperationApplication> page = new Page<SupplierOperationApplication>(pageNo, pageSize);
        IPage<SupplierOperationApplication> pageList = supplierOperationApplicationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param supplierOperationApplication
     * @return
     */
    @AutoLog(value = "供应商冻结/解冻/黑名单申请-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody SupplierOperationApplication supplierOperationApplication) {
        String supplierCode = supplierOperationApplication.getSupplierCode();

        // The and(...) lambda wraps the OR in parentheses, so the supplier code applies to both
        // branches: supplier_code = ? AND (document_status = '0' OR audit_status = in-progress
        // value).
        int count = supplierOperationApplicationService.count(new LambdaQueryWrapper<SupplierOperationApplication>().eq(SupplierOperationApplication::getSupplierCode, supplierCode).and(queryWrapper -> queryWrapper.eq(SupplierOperationApplication::getDocumentStatus, "0").or().eq(SupplierOperationApplication::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue())));

        // Any matching pending record blocks the request.
        if (count > 0) {
            // With the count > 0 test, even one pending application for the same supplier code
            // blocks a new one here.
            throw new RuntimeException("该供应商已发起冻结解冻申请，不允许重复发起");
        }

        supplierOperationApplicationService.add(supplierOperationApplication);
        // The response carries the same object that was passed to add, not a reloaded copy.
        return Result.ok(supplierOperationApplication);
    }

    /**
     * 编辑
     *
     * @param supplierOperationApplication
     * @return
     */
    @AutoLog(value = "供应商冻结/解冻/黑名单申请-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody SupplierOperationApplication supplierOperationApplication) {
        supplierOperationApplicationService.edit(supplierOperationApplication);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "供应商冻结/解冻/黑名单申请-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        supplierOperationApplicationService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "供应商冻结/解冻/黑名单申请-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids arrive as one comma-separated value, so "a,b,c" becomes [a, b, c]. String.split
        // drops trailing empty entries, so "a,b," also gives [a, b]. Arrays.asList returns a
        // fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierOperationApplicationService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        SupplierOperationApplication supplierOperationApplication = supplierOperationApplicationService.getById(id);
        SupplierOperationApplicationVO supplierOperationApplicationVO = new SupplierOperationApplicationVO();
        // Spring's BeanUtils copies properties whose names and types match, and it rejects a null
        // source with IllegalArgumentException, so an unknown id fails here.
        BeanUtils.copyProperties(supplierOperationApplication, supplierOperationApplicationVO);
        // Attachments are looked up with the application id as their main id.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        supplierOperationApplicationVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(supplierOperationApplicationVO);
    }

    /**
     * Submits a blacklist application for OA approval after a duplicate check and a check that the
     * supplier is not already blacklisted.
     */
    @ApiOperation(value = "黑名单发送OA审批", notes = "冻结解冻发送OA审批")
    @PostMapping("/sendOaAudit")
    public Result<?> sendOaAudit(@RequestBody SupplierOperationApplication supplierOperationApplication) {

        String supplierCode = supplierOperationApplication.getSupplierCode();

        int count = supplierOperationApplicationService.count(new LambdaQueryWrapper<SupplierOperationApplication>().eq(SupplierOperationApplication::getSupplierCode, supplierCode).and(queryWrapper -> queryWrapper.eq(SupplierOperationApplication::getDocumentStatus, "0").or().eq(SupplierOperationApplication::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue())));

        // Here the threshold is more than one: a single matching pending row passes, and two or
        // more reject.
        if (count > 1) {
            throw new RuntimeException("该供应商已发起冻结解冻申请，不允许重复发起");
        }

        // last("limit 1") appends raw SQL, so at most one row comes back even if a supplier code
        // repeats. The supplier must exist, because the status is read from the result below.
        SupplierMasterData supplier = supplierMasterDataService.getOne(
                new LambdaQueryWrapper<SupplierMasterData>()
                        .eq(SupplierMasterData::getSupplierCode, supplierCode)
                        .last("limit 1")
        );
        // The master record's status is compared against the BLACKLIST value. A supplier already
        // on the blacklist cannot be sent again.
        if (supplier.getSupplierStatus().equals(SupplierStatusEnum.BLACKLIST.getValue())) {
            throw new RuntimeException("该供应商已是黑名单");
        }
        supplierOperationApplicationService.sendOaAudit(supplierOperationApplication);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "冻结解冻发送OA审批", notes = "冻结解冻发送OA审批")
    @PostMapping("/sendOaFrozenAudit")
    public Result<?> sendOaFrozenAudit(@RequestBody SupplierOperationApplication supplierOperationApplication) {
        String supplierCode = supplierOperationApplication.getSupplierCode();

        SupplierMasterData supplier = supplierMasterDataService.getOne(
                new LambdaQueryWrapper<SupplierMasterData>()
                        .eq(SupplierMasterData::getSupplierCode, supplierCode)
                        .last("limit 1")
        );

        // Execution is a comma-separated list of action codes. As the checks below show, codes "0"
        // and "2" act on a purchasing organisation and "1" and "3" act on a company.
        String execution = supplierOperationApplication.getExecution();
        LambdaQueryWrapper<SupplierOrgInfo> orgQueryWrapper = new LambdaQueryWrapper<SupplierOrgInfo>();
        orgQueryWrapper.eq(SupplierOrgInfo::getHeadId, supplier.getId());
        orgQueryWrapper.eq(SupplierOrgInfo::getOrgCode, supplierOperationApplication.getOrgCode());
        // The org row is matched on both the supplier's id and the requested org code, so getOne
        // expects at most one such row.
        SupplierOrgInfo orgInfo = supplierOrgInfoService.getOne(orgQueryWrapper);
        // This first pass checks the raw string. For "0,3", both the org-code block and the
        // company-code block below run.
        if (execution.contains("0") || execution.contains("2")) {
            if (StringUtils.isBlank(supplierOperationApplication.getOrgCode())) {
                throw new RuntimeException("解冻、冻结订单的时候,采购组织必填");
            }

            // The supplier has no row for the requested org code. The org name is looked up only
            // so the error message can show it next to the code.
            if (orgInfo == null) {
                //根据采购组织编码查询采购组织名称
                PurchaseOrganizationInfoDTO purchaseOrgInfo = findOrgInfoByCode(
                        supplierOperationApplication.getElsAccount(),
                        "purchaseOrganization",
                        supplierOperationApplication.getOrgCode()
                );
                throw new RuntimeException(
                        "该供应商暂未维护采购组织:" +
                                supplierOperationApplication.getOrgCode() +
                                purchaseOrgInfo.getOrgName());
            }
        }

        LambdaQueryWrapper<SupplierMasterCustom1> companyQueryWrapper = new LambdaQueryWrapper<>();
        companyQueryWrapper.eq(SupplierMasterCustom1::getHeadId, supplier.getId());
        companyQueryWrapper.eq(SupplierMasterCustom1::getFbk1, supplierOperationApplication.getCompanyCode());
        // The company row is matched on the supplier id and on fbk1 holding the requested company
        // code.
        SupplierMasterCustom1 companyInfo = supplierMasterCustom1Service.getOne(companyQueryWrapper);
        if (execution.contains("1") || execution.contains("3")) {
            if (StringUtils.isBlank(supplierOperationApplication.getCompanyCode())) {
                throw new RuntimeException("解冻、冻结付款的时候,申请公司必填");
            }
            if (companyInfo == null) {
                //根据申请公司编码查询申请公司名称
                PurchaseOrganizationInfoDTO companyOrgInfo = findOrgInfoByCode(
                        supplierOperationApplication.getElsAccount(),
                        "companyCode",
                        supplierOperationApplication.getCompanyCode()
                );
                throw new RuntimeException(
                        "该供应商暂未维护公司信息:" +
                                supplierOperationApplication.getCompanyCode() +
                                companyOrgInfo.getOrgName());
            }
        }

        //获取执行动作
        String[] split = supplierOperationApplication.getExecution().split(",");
        List<String> executionList = Arrays.asList(split);

        // Document type "0" is a freeze. A frozenFlag or fbk9 of "1" marks the target as already
        // frozen. orgInfo and companyInfo cannot be null here, because listing action "0" or "1"
        // already forced the existence checks above, and && keeps them from being read otherwise.
        // Only the first failing condition is reported.
        if (supplierOperationApplication.getDocumentType().equals("0")) {//0: 冻结
            if (executionList.contains("0") && "1".equals(orgInfo.getFrozenFlag())) {
                throw new RuntimeException("该供应商" + orgInfo.getOrgDesc() + "采购组织下已冻结");
            } else if ((executionList.contains("1") && "1".equals(companyInfo.getFbk9()))) {
                throw new RuntimeException("该供应商" + companyInfo.getFbk1() + "公司下已冻结");
            }

        }
        // Document type "1" is an unfreeze. Flag "0" means the target is not frozen, so there is
        // nothing to unfreeze. This block uses the same non-null guarantee through actions "2" and
        // "3".
        if (supplierOperationApplication.getDocumentType().equals("1")) {//1: 解冻
            if (executionList.contains("2") && "0".equals(orgInfo.getFrozenFlag())) {
                throw new RuntimeException("该供应商" + orgInfo.getOrgCode() + "采购组织下未冻结");
            } else if (executionList.contains("3") && "0".equals(companyInfo.getFbk9())) {
                throw new RuntimeException("该供应商" + companyInfo.getFbk1() + "公司下未冻结");
            }
        }
        // Only potential or qualified suppliers may apply. This check runs after the freeze-state
        // checks, so those messages take precedence.
        if (!supplier.getSupplierStatus().equals(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue())
                && !supplier.getSupplierStatus().equals(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue())) {
            throw new RuntimeException("非潜在/合同供应商不允许发起申请");
        }

        // The pending-application count runs last, after all other checks, with the same
        // more-than-one threshold as sendOaAudit.
        int count = supplierOperationApplicationService.count(new LambdaQueryWrapper<SupplierOperationApplication>().eq(SupplierOperationApplication::getSupplierCode, supplierCode).and(queryWrapper -> queryWrapper.eq(SupplierOperationApplication::getDocumentStatus, "0").or().eq(SupplierOperationApplication::getAuditStatus, AuditStatusEnum.AUDIT_DOING.getValue())));

        if (count > 1) {
            throw new RuntimeException("该供应商存在提交未完成的单据，请勿重复添加");
        }
        supplierOperationApplicationService.sendOaFrozenAudit(supplierOperationApplication);
        return commonSuccessResult(3);
    }


    /**
     * Package-private helper that returns the RPC lookup for an account, an org type
     * ("purchaseOrganization" or "companyCode" at its call sites) and a code. Its result is used
     * only for names in error messages.
     */
    PurchaseOrganizationInfoDTO findOrgInfoByCode(String elsAccount, String orgType, String orgCode){
        PurchaseOrganizationInfoDTO orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgType, orgCode);
        return orgInfo;
    }

    /**
     * Manually triggers the SAP sync for one application by id, delegating the whole operation to
     * the service.
     */
    @ApiOperation(value = "通过id手动同步SAP", notes = "通过id手动同步SAP")
    @GetMapping("/synSupplierSAP")
    public Result<?> synSupplierSAP(@RequestParam(name = "id", required = true) String id) {
        supplierOperationApplicationService.synSupplierSAP(id);
        return commonSuccessResult(4);
    }
}
