/*
 * Exposes REST endpoints on the buyer side for supplier enterprise-information change requests.
 * Each endpoint reads the current state through PurchaseEnterpriseInfoChangeService, checks a
 * status rule, and then hands the request to the same service. A change record moves from creation
 * (add, which needs supplier master data in the current tenant) through editing (edit) to a buyer
 * decision (ok or reject). Both decisions are allowed only while the stored changeStatus is "1".
 * Deletion of a whole record needs the NEW status. The row-level deletes and the SAP check pass
 * their input straight to the service.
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
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.Assert;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.enterprisechange.api.enumerate.ChangeSendStatusEnum;
import com.selbelor.modules.enterprisechange.api.enumerate.EnterpriseIChangeStatusEnum;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.service.PurchaseEnterpriseInfoChangeService;
import com.selbelor.modules.enterprisechange.service.SaleEnterpriseInfoChangeService;
import com.selbelor.modules.enterprisechange.vo.EnterpriseInfoChangeVo;
import com.selbelor.modules.enterprisechange.vo.MyForm;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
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
 * @Description: 企业信息变更
 */
@RestController
@RequestMapping("/purchaseEnterpriseInf/change")
@Api(tags = "企业信息变更数据")
public class PurchaseElsEnterpriseInfoChangeController extends BaseController<ElsEnterpriseInfoChange, SaleEnterpriseInfoChangeService> {


    private static final Logger log = LoggerFactory.getLogger(PurchaseElsEnterpriseInfoChangeController.class);

    /**
     * Does all reads and writes on change records here, rather than the service type named in the
     * BaseController generic.
     */
    @Autowired
    private PurchaseEnterpriseInfoChangeService purchaseEnterpriseInfoChangeService;
    /**
     * Used only by getSupplyInfo, to look up enterprise data by ELS account.
     */
    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
    /**
     * Gives tenant-scoped lookup of supplier master data by account. add uses it to check the
     * change target before anything is written.
     */
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    /**
     * Loads the full master-data view object that add passes into the new change record.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * 分页列表查询
     *
     * @param elsEnterpriseInfoChange
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsEnterpriseInfoChange elsEnterpriseInfoChange,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Takes the current user from the Shiro subject. The principal string is sub-account and
        // real name joined by an underscore; for example, sub-account 2001 with real name A gives
        // "2001_A".
        LoginUser loginUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String principal = loginUser.getSubAccount() + "_" + loginUser.getRealname();
        // 判断是否为管理员标识
        String adminFlag = AdminFlagUtil.getAdminFlag();

        // Builds the base filter from the bound entity fields and the raw request parameters.
        // Clauses added below are ANDed onto it.
        QueryWrapper<ElsEnterpriseInfoChange> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseInfoChange, req.getParameterMap());
        // A user counts as unrestricted when the sub-account is "1001" or the admin flag is "1".
        // Everyone else sees only rows whose principal column equals their own "account_realname"
        // string.
        if (!"1001".equals(loginUser.getSubAccount()) && !"1".equals(adminFlag)) {
            if (StringUtils.isNotEmpty(principal)) {
                queryWrapper.ne("change_status", "-1").eq("principal", principal);
            } else {
                queryWrapper.ne("change_status", "-1");
            }
        } else {
            // Every branch excludes rows with change_status "-1", so those records never appear in
            // this list.
            queryWrapper.ne("change_status", "-1");
        }
        // pageNo and pageSize default to 1 and 10 when absent from the request.
        Page<ElsEnterpriseInfoChange> page = new Page<ElsEnterpriseInfoChange>(pageNo, pageSize);
        IPage<ElsEnterpriseInfoChange> pageList = purchaseEnterpriseInfoChangeService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    @AutoLog(value = "指定elsAccount获取供应商变更信息")
    @ApiOperation(value = "指定elsAccount获取供应商变更信息", notes = "指定elsAccount获取供应商变更信息")
    @GetMapping(value = "/getSupplyInfo/forChange")
    public Result<?> getSupplyInfo(@RequestParam("elsAccount") String toElsAccount) {
        // Passes the requested account to the RPC service unchanged and wraps whatever it returns.
        return Result.ok(elsEnterpriseInfoRpcService.getByElsAccount(toElsAccount));
    }

    @AutoLog(value = "供应商变更企业信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        // 检查
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(TenantContext.getTenant(), enterpriseInfoChangeVo.getToElsAccount());
        // Master data is looked up within the current tenant from TenantContext. A missing record
        // stops the request before any change row is created.
        if (masterData == null) {
            return Result.error("未查询到" + enterpriseInfoChangeVo.getToElsAccount() + "的供应商主数据");
        }
        // A change cannot start while the supplier master data itself has an approval in progress.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(masterData.getAuditStatus())) {
            return Result.error("供应商主数据存在审批中的流程，不能发起变更！");
        }

        /**变更单存在正在新建或者审批中*/
        long millis = purchaseEnterpriseInfoChangeService.countByAccountAndChangeStatus(enterpriseInfoChangeVo.getToElsAccount(), Arrays.asList("0", "1", "2", "6"));
        // Any existing change for the same target account whose status is one of "0", "1", "2" or
        // "6" blocks a new one. A count of 1 or more is enough to reject.
        if (millis > 0) {
            return Result.error("采方或者供方存在新建或者变更中的单据，不允许新增");
        }
        // Loads the full master-data view object by id, which saveMainForChange copies from when
        // it creates the change record.
        SupplierMasterDataVO supplierMasterData = supplierMasterDataService.getDataById(masterData.getId());
        // 新建变更表
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = purchaseEnterpriseInfoChangeService.saveMainForChange(enterpriseInfoChangeVo, supplierMasterData);
        // 负责人
        elsEnterpriseInfoChange.setPrincipal(enterpriseInfoChangeVo.getPrincipal());
        // The principal is set after saveMainForChange returns, on the object sent back in the
        // response.
        return Result.ok(elsEnterpriseInfoChange);
    }

    @AutoLog(value = "供应商变更企业信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        EnterpriseInfoChangeVo storedChange = purchaseEnterpriseInfoChangeService.getDataById(enterpriseInfoChangeVo.getId());
        // The audit status is taken from the stored record when one exists. It falls back to the
        // client-sent value only when no record matches the id.
        String auditStatus = storedChange != null ? storedChange.getAuditStatus() : enterpriseInfoChangeVo.getAuditStatus();
        // Records that are in approval or already approved are locked. Any other audit status,
        // including null, lets updateMain proceed.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) ||
                AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            return Result.error("此变更单已经审批通过或者正在审批，不可编辑！");
        }
        purchaseEnterpriseInfoChangeService.updateMain(enterpriseInfoChangeVo);
        return Result.ok("保存成功");
    }

    @AutoLog(value = "企业信息变更-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        EnterpriseInfoChangeVo enterpriseInfoChangeVo = purchaseEnterpriseInfoChangeService.getDataById(id);
        // Only a record whose changeStatus equals NEW can be deleted. Any later status returns an
        // error and leaves the data as it is.
        if (!EnterpriseIChangeStatusEnum.NEW.getValue().equals(enterpriseInfoChangeVo.getChangeStatus())) {
            return Result.error("此变更单不可删除！");
        }
        purchaseEnterpriseInfoChangeService.delElsEnterpriseInfoChange(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        return Result.ok(purchaseEnterpriseInfoChangeService.getDataById(id));
    }

    @ApiOperation(value = "通过id查询(包含变更内容对比)", notes = "通过id查询(包含变更内容对比)")
    @GetMapping(value = "/queryByIdWithHis")
    public Result<?> queryByIdWithHis(@RequestParam(name = "id", required = true) String id, HttpServletResponse resp) {
        // The service returns a Result whose payload must be a JSON string. The cast fails for any
        // other payload type. The string is parsed into a JSONObject so the client receives
        // structured data instead of an escaped string.
        Result dataByIdWithHis = purchaseEnterpriseInfoChangeService.getDataByIdWithHis(id);
        return Result.ok(JSONObject.parseObject((String) dataByIdWithHis.getResult()));
    }

    @ApiOperation(value = "通过id查询上一个版本内容", notes = "通过id查询上一个版本内容")
    @GetMapping(value = "/queryHis")
    public Result<?> queryHis(@RequestParam(name = "id", required = true) String id) {
        // Returns the previous version's content for the given id, as built by the service.
        return Result.ok(purchaseEnterpriseInfoChangeService.getHisById(id));
    }

    @AutoLog(value = "供应商变更企业信息-确认")
    @ApiOperation(value = "采购方—确认", notes = "采购方—确认")
    @PostMapping(value = "/ok")
    public Result<?> ok(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        EnterpriseInfoChangeVo storedChange = purchaseEnterpriseInfoChangeService.getDataById(enterpriseInfoChangeVo.getId());
        // The status is checked against the stored record, not the request body, so a client
        // cannot confirm a record in another state. A missing record is refused the same way.
        if (storedChange == null || !"1".equals(storedChange.getChangeStatus())) {
            return Result.error("此变更单不可确认！");
        }
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
        // The new status is written onto the request VO before copying, so the fresh entity
        // carries OK into the service.
        enterpriseInfoChangeVo.setChangeStatus(ChangeSendStatusEnum.OK.getValue());
        // copyProperties copies same-named properties from the request VO into a new entity. Only
        // what the client sent, plus the forced status, reaches the service.
        BeanUtils.copyProperties(enterpriseInfoChangeVo,elsEnterpriseInfoChange);
        purchaseEnterpriseInfoChangeService.ok(elsEnterpriseInfoChange);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "供应商变更企业信息-驳回")
    @ApiOperation(value = "采购方—驳回", notes = "采购方—驳回")
    @PostMapping(value = "/reject")
    public Result<?> reject(@RequestBody EnterpriseInfoChangeVo enterpriseInfoChangeVo) {
        EnterpriseInfoChangeVo storedChange = purchaseEnterpriseInfoChangeService.getDataById(enterpriseInfoChangeVo.getId());
        // Uses the same guard as ok: the record must exist and its stored changeStatus must be
        // "1".
        if (storedChange == null || !"1".equals(storedChange.getChangeStatus())) {
            return Result.error("此变更单不可驳回！");
        }
        // The reject reason is checked only after the status guard passes, so a record in the
        // wrong state gets the status error first.
        Assert.isNotBlank(enterpriseInfoChangeVo.getRejectReason(), "请填写驳回原因！");
        ElsEnterpriseInfoChange elsEnterpriseInfoChange = new ElsEnterpriseInfoChange();
        // HAS_REJECT is set on the VO before copying, so the entity passed to reject carries the
        // rejected status.
        enterpriseInfoChangeVo.setChangeStatus(ChangeSendStatusEnum.HAS_REJECT.getValue());
        BeanUtils.copyProperties(enterpriseInfoChangeVo,elsEnterpriseInfoChange);
        purchaseEnterpriseInfoChangeService.reject(elsEnterpriseInfoChange);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "供应商变更检查SAP公司组织视图", notes = "供应商变更检查SAP公司组织视图")
    @GetMapping(value = "/checkSupplierFromSAP")
    public Result<?> checkSupplierFromSAP(@RequestParam(name = "id", required = true) String id) {
        // Only the id is filled in. The service is expected to load everything else it needs for
        // the SAP check from storage.
        EnterpriseInfoChangeVo enterpriseInfoChangeVo = new EnterpriseInfoChangeVo();
        enterpriseInfoChangeVo.setId(id);
        // The service's Result is returned as is, not wrapped in Result.ok, so its success flag
        // and message reach the client unchanged.
        return  purchaseEnterpriseInfoChangeService.checkSupplierFromSAP(enterpriseInfoChangeVo);
    }

    @AutoLog(value = "企业信息变更-通过id删除采购组织行信息")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @PostMapping(value = "/deleteOrgInfo")
    public Result<?> deleteOrgInfo(@RequestBody MyForm myForm) {
        // Passes the form to the service with no status check in the controller, unlike the
        // whole-record delete.
        purchaseEnterpriseInfoChangeService.deleteOrgInfo(myForm);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "企业信息变更-通过id删除公司视图行信息")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @PostMapping(value = "/deleteCompanyInfo")
    public Result<?> deleteCompanyInfo(@RequestBody MyForm myForm) {
        // Same pattern as deleteOrgInfo, for company-view rows.
        purchaseEnterpriseInfoChangeService.deleteCompanyInfo(myForm);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "企业信息变更-通过id删除物料组行信息")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @PostMapping(value = "/deleteMaterialGroupInfo")
    public Result<?> deleteMaterialGroupInfo(@RequestBody MyForm myForm) {
        // Same pattern again, for material-group rows.
        purchaseEnterpriseInfoChangeService.deleteMaterialGroupInfo(myForm);
        return commonSuccessResult(4);
    }
}
