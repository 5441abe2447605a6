/*
 * Handles supplier sign-up records for tender projects. Submit, add and edit copy the incoming VO
 * into a fresh TenderProjectSignUp, stamp it through buildAndCheckParam, and hand it with the VO's
 * attachment list to TenderProjectSignUpService. buildAndCheckParam must run before each service
 * write, because it fills the source type and account fields from the logged-in user and rejects a
 * blank supplier account. queryById assembles the response view: it checks the current tenant
 * against the linked PurchaseTenderProjectHead, then adds attachments and examine rows; edit
 * answers through it. approved and rejection only change status through the service.
 */
package com.selbelor.modules.tender.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSignUpStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpRejectService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商投标项目报名表
 */
@Api(tags = "供应商投标项目报名表")
@RestController
@RequestMapping("/tender/purchase/supplierTenderProjectSignUp")
public class TenderProjectSignUpController extends BaseController<TenderProjectSignUp, TenderProjectSignUpService> {

    @Autowired
    private TenderProjectSignUpService tenderProjectSignUpService;
    /**
     * Supplies the examine rows attached to a sign-up, read in queryById.
     */
    @Autowired
    private TenderProjectSignUpRejectService tenderProjectSignUpRejectService;
    /**
     * Remote calls used to fetch sale-side and purchase-side attachments by main id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Loads the tender project head whose accounts decide which tenant may read a sign-up.
     */
    @Resource
    private PurchaseTenderProjectHeadService projectHeadService;

    /**
     * 提交(报名提交)
     *
     * @param supplierTenderProjectSignUpVO
     * @return
     */
    @AutoLog(value = "供应商投标项目报名表-提交")
    @ApiOperation(value = "报名-提交", notes = "报名-提交")
    @PostMapping(value = "/submit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    public Result<?> submit(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
        // A fresh entity is copied from the VO. The attachment list stays on the VO and is passed
        // to the service beside the entity.
        TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO, TenderProjectSignUp.class);
        buildAndCheckParam(tenderProjectSignUp);
        // Set after buildAndCheckParam, so a submitted sign-up is stored already in the AUDIT_PASS
        // status, the same value the approved endpoint writes.
        tenderProjectSignUp.setStatus(TenderProjectSignUpStatusEnum.AUDIT_PASS.getValue());
        tenderProjectSignUpService.submit(tenderProjectSignUp, supplierTenderProjectSignUpVO.getAttachmentList());
        return Result.ok(tenderProjectSignUp);
    }

    /**
     * 新增
     *
     * @param supplierTenderProjectSignUpVO
     * @return
     */
    @AutoLog(value = "供应商投标项目报名表-新增")
    @ApiOperation(value = "新增", notes = "新增")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    public Result<?> add(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
        TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO, TenderProjectSignUp.class);
        buildAndCheckParam(tenderProjectSignUp);
        // Unlike submit, no status is set here before the service call.
        tenderProjectSignUpService.add(tenderProjectSignUp, supplierTenderProjectSignUpVO.getAttachmentList());
        return Result.ok(tenderProjectSignUp);
    }

    /**
     * 报名
     *
     * @param supplierTenderProjectSignUpVO
     * @return
     */
    @AutoLog(value = "供应商投标项目报名表-报名")
    @ApiOperation(value = "报名", notes = "报名")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    public Result<?> edit(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
        TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO, TenderProjectSignUp.class);
        buildAndCheckParam(tenderProjectSignUp);
        tenderProjectSignUpService.edit(tenderProjectSignUp, supplierTenderProjectSignUpVO.getAttachmentList());
        String id = tenderProjectSignUp.getId();
        // The response is re-read through queryById, so the caller sees attachments and examine
        // rows and passes through the same tenant check.
        return queryById(id);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        TenderProjectSignUp tenderProjectSignUp = tenderProjectSignUpService.getOne(new LambdaQueryWrapper<TenderProjectSignUp>().eq(TenderProjectSignUp::getId, id));
        // An unknown id stops here: Spring's Assert throws IllegalArgumentException carrying the
        // translated not-found message.
        Assert.isTrue(tenderProjectSignUp != null, I18nUtil.translate("", "记录不存在！"));
        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(tenderProjectSignUp.getTenderProjectId());
        String elsAccount = TenantContext.getTenant();
        // Access requires the current tenant to equal either the project's purchaseExecutorAccount
        // or its elsAccount. Any other tenant gets the same not-found message as a missing record.
        Assert.isTrue(elsAccount.equals(tenderProjectHead.getPurchaseExecutorAccount()) || elsAccount.equals(tenderProjectHead.getElsAccount()), I18nUtil.translate("", "记录不存在！"));
        // Sale attachments take priority. Only when none exist are purchase attachments fetched
        // and copied into SaleAttachmentDTO form; for example, zero sale rows and two purchase
        // rows yield a list of two.
        List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        if (CollectionUtil.isEmpty(saleAttachmentDemandDTOS)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
            saleAttachmentDemandDTOS = SysUtil.copyProperties(purchaseAttachmentDTOS, SaleAttachmentDTO.class);
        }
        TenderProjectSignUpVO tenderProjectSignUpVO = SysUtil.copyProperties(tenderProjectSignUp, TenderProjectSignUpVO.class);
        tenderProjectSignUpVO.setAttachmentList(saleAttachmentDemandDTOS);
        List<TenderProjectSignUpExamine> tenderProjectSignUpRejects = tenderProjectSignUpRejectService.selectByMainId(tenderProjectSignUp.getId());
        tenderProjectSignUpVO.setTenderProjectSignUpRejectList(tenderProjectSignUpRejects);
        // busAccount mirrors purchaseEnterpriseAccount, which buildAndCheckParam set to the saving
        // user's els account.
        tenderProjectSignUpVO.setBusAccount(tenderProjectSignUp.getPurchaseEnterpriseAccount());

        return Result.ok(tenderProjectSignUpVO);
    }

    @AutoLog(value = "审批-通过")
    @ApiOperation(value = "审批报名-通过", notes = "审批-通过")
    @GetMapping(value = "/approved")
    @RequiresPermissions("tender#biddingHall:operational")
	public Result<?> approved(@RequestParam(name = "id", required = true) String id) {
        // Approval passes a null remark, while rejection below passes the remark from the request
        // body.
        tenderProjectSignUpService.updateStatus(id, TenderProjectSignUpStatusEnum.AUDIT_PASS.getValue(), null);
		return Result.ok();
	}

    @AutoLog(value = "审批-拒绝")
    @ApiOperation(value = "审批报名-拒绝", notes = "审批-拒绝")
    @PostMapping(value = "/reject")
	@SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
	public Result<?> rejection(@RequestBody TenderProjectSignUp tenderProjectSignUp) {
        // Only the id and remark are read from the body; every other field sent is ignored.
        tenderProjectSignUpService.updateStatus(tenderProjectSignUp.getId(), TenderProjectSignUpStatusEnum.AUDIT_REJECT.getValue(), tenderProjectSignUp.getRemark());
		return Result.ok();
	}

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderProject:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        tenderProjectSignUpService.delete(id);
        return Result.ok();
    }

    /**
     * Overwrites client-supplied values. The source type is forced to OFF_LINE, elsAccount and
     * purchaseEnterpriseAccount both become the login user's els account, and the enterprise name
     * comes from the login user.
     */
    private void buildAndCheckParam(TenderProjectSignUp tenderProjectSignUp) {
        tenderProjectSignUp.setSourceType(TenderProjectSourceTypeEnum.OFF_LINE.getValue());
        LoginUser loginUser = SysUtil.getLoginUser();
        tenderProjectSignUp.setElsAccount(loginUser.getElsAccount());
        tenderProjectSignUp.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
        tenderProjectSignUp.setPurchaseEnterpriseName(loginUser.getEnterpriseName());
        // The supplier sub-account is always set to this fixed literal, whatever the request sent.
        tenderProjectSignUp.setSupplierSubAccount("1001");
        // Runs after the stamping but before any service call. A blank or whitespace-only supplier
        // account therefore aborts the request with nothing written.
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectSignUp.getSupplierAccount()), I18nUtil.translate("i18n_alert_RdXeyxOLVW_e6a8e73", "供应商账号不能为空!"));
    }
}
