/*
 * Serves the REST endpoints of an 8D report, where one D0 header row owns the D1 team rows and the
 * D2 to D8 step rows, all linked by header id. Writes go through the D0 service. add fills in the
 * server-side header fields, numbers the team rows and passes header and steps to saveMain. edit
 * either falls back to add or passes the same bundle plus attachments to updateMain. queryById
 * builds the full view from every step service, the option log and the attachment RPC. reject and
 * close change state first and then append an option log row, so the log follows the order of
 * actions.
 */
package com.selbelor.modules.eightReport.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.excel.PurchaseEightDisciplinesExportServiceImpl;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesEightService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFiveService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesFourService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesOptionService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSevenService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesSixService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesThreeService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTwoService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.EightDisciplinesAttachmentVO;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 8D报告D0问题提出
 */
@RestController
@RequestMapping("/eightReport/purchaseEightDisciplines")
@Slf4j
@Tag(name = "8D报告D0问题提出")
@BusinessModule(module = "eightDisciplines")
public class PurchaseEightDisciplinesZeroController extends BaseController<PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZeroService> {

    /**
     * Header service, used for paging, the combined save and update, reject, publish, delete and
     * the department lookups that add needs.
     */
    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    /**
     * Reads D1 team rows by header id, both for queryById and for the team lookup endpoint.
     */
    @Autowired
    private PurchaseEightDisciplinesTeamService purchaseEightDisciplinesTeamService;

    /**
     * Reads D2 rows by header id; queryById reduces them to one object.
     */
    @Autowired
    private PurchaseEightDisciplinesTwoService purchaseEightDisciplinesTwoService;

    /**
     * Reads D3 rows by header id; they are exposed as a list.
     */
    @Autowired
    private PurchaseEightDisciplinesThreeService purchaseEightDisciplinesThreeService;

    /**
     * Reads D4 rows by header id; queryById reduces them to one object.
     */
    @Autowired
    private PurchaseEightDisciplinesFourService purchaseEightDisciplinesFourService;

    /**
     * Reads D5 rows by header id; they are exposed as a list.
     */
    @Autowired
    private PurchaseEightDisciplinesFiveService purchaseEightDisciplinesFiveService;

    /**
     * Reads D6 rows by header id; they are exposed as a list.
     */
    @Autowired
    private PurchaseEightDisciplinesSixService purchaseEightDisciplinesSixService;

    /**
     * Reads D7 rows by header id; queryById reduces them to one object.
     */
    @Autowired
    private PurchaseEightDisciplinesSevenService purchaseEightDisciplinesSevenService;

    /**
     * Reads D8 rows by header id, and also performs the copy endpoint's work.
     */
    @Autowired
    private PurchaseEightDisciplinesEightService purchaseEightDisciplinesEightService;

    /**
     * Writes the option log when reject and close run, and reads it back by report number in
     * queryById.
     */
    @Autowired
    private PurchaseEightDisciplinesOptionService purchaseEightDisciplinesOptionService;

    /**
     * RPC gateway used for generating report numbers in add and for looking up attachments in
     * queryById.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;


    /**
     * 分页列表查询
     *
     * @param purchaseEightDisciplinesZero
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "eightDisciplines")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:list")
    public Result<?> queryPageList(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Turns the bound entity fields and the raw request parameters into query conditions
        // through QueryGenerator.
        QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEightDisciplinesZero, req.getParameterMap());
        // pageNo counts from 1, with defaults of 1 and 10, so a request without parameters returns
        // the first ten matching headers.
        Page<PurchaseEightDisciplinesZero> page = new Page<PurchaseEightDisciplinesZero>(pageNo, pageSize);
        // The IPage result holds both the total count and the requested slice, and it goes back to
        // the client unchanged.
        IPage<PurchaseEightDisciplinesZero> pageList = purchaseEightDisciplinesZeroService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "8D报告D0问题提出",value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:add")
    @PermissionDataOpt(businessType = "eightDisciplines",beanClass = PurchaseEightDisciplinesZeroService.class)
    public Result<?> add(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        // The tenant is read once from the request context and later stored as busAccount on the
        // header.
        String elsAccount = TenantContext.getTenant();
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // One timestamp is shared by createTime and updateTime, so a new header starts with
        // identical values in both.
        Date currentDate = new Date();

        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        // Copying comes first so every header field the client sent lands on the entity. The
        // assignments below then overwrite relationId, number, status, publisher, department,
        // tenant and audit fields with server-side values.
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
        // relationId gets a fresh IdWorker id string, separate from anything the client supplied.
        purchaseEightDisciplinesZero.setRelationId(IdWorker.getIdStr());
        // The report number comes from the code generator for the eightDisciplines business type,
        // with the request VO passed along. It must be set before the team loop below, because
        // each team row copies it.
        purchaseEightDisciplinesZero.setEightDisciplinesNumber(baseRpcService.getNextCode("eightDisciplines",purchaseEightDisciplinesZeroPage));
        // A new report always starts in the D0 status, whatever status the client sent.
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
        // The publisher is the sub account and real name joined by an underscore. For example, sub
        // account 1001 and real name Buyer give 1001_Buyer.
        purchaseEightDisciplinesZero.setPublishUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        // The department comes from the user's org code. When the lookup returns nothing,
        // createDepartment and createDepartmentId keep whatever values the client copied in.
        List<PurchaseOrganizationInfoDTO> deptOrgList = purchaseEightDisciplinesZeroService.getDeptById(sysUser.getOrgCode());
        if (CollectionUtil.isNotEmpty(deptOrgList)) {
            purchaseEightDisciplinesZero.setCreateDepartment(purchaseEightDisciplinesZeroService.getDeptName(deptOrgList));
            purchaseEightDisciplinesZero.setCreateDepartmentId(purchaseEightDisciplinesZeroService.getDeptCode(deptOrgList));
        }
        // The audit status defaults to new only when the client left it blank, so a supplied value
        // is kept.
        if (StrUtil.isBlank(purchaseEightDisciplinesZero.getAuditStatus())) {
            purchaseEightDisciplinesZero.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        purchaseEightDisciplinesZero.setBusAccount(elsAccount);
        // createBy and updateBy hold just the sub account, not the combined publisher string.
        purchaseEightDisciplinesZero.setCreateBy(sysUser.getSubAccount());
        purchaseEightDisciplinesZero.setCreateTime(currentDate);
        purchaseEightDisciplinesZero.setUpdateBy(sysUser.getSubAccount());
        purchaseEightDisciplinesZero.setUpdateTime(currentDate);

        // Only the team rows are prepared here; the D2 to D8 data go to saveMain exactly as the
        // client sent them.
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList =
                purchaseEightDisciplinesZeroPage.getEightDisciplinesTeamList();
        // A null team list is replaced with an empty one, so saveMain always receives a list for
        // D1.
        if (purchaseEightDisciplinesTeamList == null) {
            purchaseEightDisciplinesTeamList = new ArrayList<>();
        } else {
            // Item numbers follow list position starting at 1. Three rows become 1, 2 and 3,
            // whatever numbers the client sent.
            int teamItemCount = 1;
            for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
                purchaseEightDisciplinesTeam.setItemNumber("" + teamItemCount);
                // Each team row gets its own relation id and takes the header's newly generated
                // report number.
                purchaseEightDisciplinesTeam.setRelationId(IdWorker.getIdStr());
                purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
                teamItemCount++;
            }
        }
        // Header, team list and every step are handed over in one call. D2, D4, D7 and D8 are
        // single objects, while D3, D5 and D6 are lists.
        purchaseEightDisciplinesZeroService.saveMain(purchaseEightDisciplinesZero, purchaseEightDisciplinesTeamList,
                purchaseEightDisciplinesZeroPage.getEightDisciplinesTwo(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeList(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesFour(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesFiveList(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesSixList(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesSeven(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesEight());
        // The response is the header entity built above, carrying the generated number and the
        // defaulted fields, but not the child rows.
        return Result.ok(purchaseEightDisciplinesZero);
    }

    /**
     * 驳回
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "8D报告D0问题提出",value = "驳回")
    @Operation(summary = "驳回", description = "驳回")
    @PostMapping("/reject")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:reject")
    public Result<?> reject(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {

        // The option log entry below takes its id, busAccount and report number from this copy of
        // the request.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);

        // Loads the stored header by the id the client sent.
        PurchaseEightDisciplinesZero dbPurchaseEightDisciplinesZero = purchaseEightDisciplinesZeroService.getById(purchaseEightDisciplinesZeroPage.getId());

        // A missing header makes Assert throw IllegalArgumentException, with a translated message
        // naming the report number from the request.
        Assert.notNull(dbPurchaseEightDisciplinesZero,
                I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号", new String[]{purchaseEightDisciplinesZeroPage.getEightDisciplinesNumber()}));

        // The client must send the status it last saw. Any difference from the stored status
        // aborts the reject before anything is written, so two users acting on the same report
        // cannot both reject from a stale view.
        if (!dbPurchaseEightDisciplinesZero.getEightDisciplinesStatus().equals(purchaseEightDisciplinesZeroPage.getEightDisciplinesStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWWsxtWzEIOhbrAWVWXVWFKmtkW_fadc48a1", "当前8D报告单,状态已经发生改变,请先刷新数据再次操作!"));
        }

        // The state change runs before the log insert, so if the service call throws, no log entry
        // is left behind.
        purchaseEightDisciplinesZeroService.reject(dbPurchaseEightDisciplinesZero, purchaseEightDisciplinesZeroPage);
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Builds the option log entry for this reject, with the client's reject reason as its
        // text.
        PurchaseEightDisciplinesOption eightDisciplinesOption = new PurchaseEightDisciplinesOption();
        eightDisciplinesOption.setId(IdWorker.getIdStr());
        eightDisciplinesOption.setHeadId(purchaseEightDisciplinesZero.getId());
        eightDisciplinesOption.setBusAccount(purchaseEightDisciplinesZero.getBusAccount());
        eightDisciplinesOption.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
        // The operate label is a fixed string. queryById later returns these entries to the client
        // by report number.
        eightDisciplinesOption.setOperate("驳回");
        eightDisciplinesOption.setOperateUser(loginUser.getRealname());
        // operateTime and createTime come from separate Date calls, while updateTime reuses
        // createTime. Only create and update are therefore guaranteed to be equal.
        eightDisciplinesOption.setOperateTime(new Date());
        eightDisciplinesOption.setOperateOption(purchaseEightDisciplinesZeroPage.getRejectReason());
        eightDisciplinesOption.setCreateBy(loginUser.getSubAccount());
        eightDisciplinesOption.setCreateTime(new Date());
        eightDisciplinesOption.setUpdateBy(loginUser.getSubAccount());
        eightDisciplinesOption.setUpdateTime(eightDisciplinesOption.getCreateTime());
        purchaseEightDisciplinesOptionService.insert(eightDisciplinesOption);

        // Returns the shared success result with code 3, the same code publish returns.
        return commonSuccessResult(3);
    }


    /**
     * 编辑
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "8D报告D0问题提出",value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:edit")
    @PermissionDataOpt(businessType = "eightDisciplines",beanClass = PurchaseEightDisciplinesZeroService.class)
    public Result<?> edit(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        // A blank report number means the header never went through add, so the request goes to
        // add, which generates the number. add's own return value is dropped here.
        if (StrUtil.isBlank(purchaseEightDisciplinesZeroPage.getEightDisciplinesNumber())) {
            add(purchaseEightDisciplinesZeroPage);
        } else {
            // In the update branch the header entity is copied straight from the request. The
            // server-side defaults that add applies are not applied here.
            PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
            BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
            // Each attachment VO is copied property by property into a PurchaseAttachmentDTO. A
            // null or empty attachment list gives an empty DTO list, never null.
            List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesZeroPage.getPurchaseAttachmentList())) {
                for (EightDisciplinesAttachmentVO eightDisciplinesAttachmentVO :
                        purchaseEightDisciplinesZeroPage.getPurchaseAttachmentList()) {
                    PurchaseAttachmentDTO attachmentDTO = new PurchaseAttachmentDTO();
                    BeanUtils.copyProperties(eightDisciplinesAttachmentVO, attachmentDTO);
                    attachmentDTOList.add(attachmentDTO);
                }
            }

            // updateMain gets the team list as sent, without the item renumbering and relation ids
            // that add assigns, plus the converted attachments.
            purchaseEightDisciplinesZeroService.updateMain(purchaseEightDisciplinesZero,
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesTeamList(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesTwo(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeList(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesFour(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesFiveList(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesSixList(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesSeven(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesEight(),
                    attachmentDTOList);
        }
        // Both branches answer with the full view from queryById for the id in the request, so the
        // response shows what was stored.
        String id = purchaseEightDisciplinesZeroPage.getId();
        return queryById(id);
    }

    /**
     * 发布
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "8D报告D0问题提出",value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping("/publis")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:publish")
    @PermissionDataOpt(businessType = "eightDisciplines",beanClass = PurchaseEightDisciplinesZeroService.class)
    public Result<?> pubils(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
        // All publishing logic lives in the service, which receives the VO exactly as the client
        // sent it.
        purchaseEightDisciplinesZeroService.publish(purchaseEightDisciplinesZeroPage);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "8D报告D0问题提出",value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain takes a single header id; the service decides which child rows are removed with
        // it.
        purchaseEightDisciplinesZeroService.delMain(id);
        // Returns the shared success result with code 4, the same code the batch delete uses.
        return commonSuccessResult(4);
    }

    /**
     * 关闭8D报告
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "关闭8D报告",value = "关闭8D报告")
    @Operation(summary = "关闭8D报告", description = "关闭8D报告")
    @GetMapping("/close")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:close")
    public Result<?> close(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "closeReason", required = false) String closeReason) {
        // close runs through the inherited service field before the optional log entry is written,
        // so the report is closed even when no reason is given.
        service.close(id);
        // A log entry is written only for a non-blank reason. Without one, nothing is added to the
        // option log.
        if (StrUtil.isNotBlank(closeReason)) {
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            // The header is read again after closing, so the entry takes the stored busAccount and
            // report number rather than request values.
            PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroService.getById(id);
            PurchaseEightDisciplinesOption eightDisciplinesOption = new PurchaseEightDisciplinesOption();
            eightDisciplinesOption.setId(IdWorker.getIdStr());
            eightDisciplinesOption.setHeadId(purchaseEightDisciplinesZero.getId());
            eightDisciplinesOption.setBusAccount(purchaseEightDisciplinesZero.getBusAccount());
            eightDisciplinesOption.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
            // The operate label is a fixed string, listed next to reject entries when queryById
            // reads the log back.
            eightDisciplinesOption.setOperate("关闭");
            eightDisciplinesOption.setOperateUser(loginUser.getRealname());
            eightDisciplinesOption.setOperateTime(new Date());
            eightDisciplinesOption.setOperateOption(closeReason);
            eightDisciplinesOption.setCreateBy(loginUser.getSubAccount());
            eightDisciplinesOption.setCreateTime(new Date());
            eightDisciplinesOption.setUpdateBy(loginUser.getSubAccount());
            eightDisciplinesOption.setUpdateTime(eightDisciplinesOption.getCreateTime());
            purchaseEightDisciplinesOptionService.insert(eightDisciplinesOption);
        }
        // Returns the shared success result with code 8, which differs from the codes used by
        // delete and reject.
        return commonSuccessResult(8);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "8D报告D0问题提出",value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated string; a,b,c becomes [a, b, c]. String.split drops trailing
        // empty parts, so a,b, also gives [a, b]. Inner empty parts and surrounding spaces are
        // kept and passed on.
        this.purchaseEightDisciplinesZeroService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "8D报告D0问题提出",value = "通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The lookup matches both the id and els_account equal to the current tenant, so an id
        // from another tenant reads as not found.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero =
                purchaseEightDisciplinesZeroService.getOne(new QueryWrapper<PurchaseEightDisciplinesZero>().eq("id", id)
                        .eq("els_account", TenantContext.getTenant()));
        // A missing header makes Assert throw IllegalArgumentException, with a translated message
        // that names the requested id.
        Assert.notNull(purchaseEightDisciplinesZero, I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号", new String[]{id}));
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = new PurchaseEightDisciplinesZeroVO();
        // Header fields are copied first, and each child section is then filled in on the same VO.
        BeanUtils.copyProperties(purchaseEightDisciplinesZero, purchaseEightDisciplinesZeroVO);
        // Child rows are loaded by header id without a tenant condition. They are reached only
        // after the tenant-scoped header check above has passed.
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesTeamList(purchaseEightDisciplinesTeamList);

        // D2 is stored as rows but exposed as one object: the first row is used. An empty result
        // gives a blank D2 object, so the client never receives null for this step.
        List<PurchaseEightDisciplinesTwo> purchaseEightDisciplinesTwoList = purchaseEightDisciplinesTwoService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTwoList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesTwo(purchaseEightDisciplinesTwoList.get(0));
        } else {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesTwo(new PurchaseEightDisciplinesTwo());
        }

        // D3 is set exactly as returned by the service, as a list, even when it has no rows.
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesThreeService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesThreeList(purchaseEightDisciplinesThreeList);

        // D4 follows the same rule as D2: the first row, or a blank object when none exist.
        List<PurchaseEightDisciplinesFour> purchaseEightDisciplinesFourList = purchaseEightDisciplinesFourService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFourList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesFour(purchaseEightDisciplinesFourList.get(0));
        } else {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesFour(new PurchaseEightDisciplinesFour());
        }

        // D5 stays a list and is set as returned.
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesFiveService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesFiveList(purchaseEightDisciplinesFiveList);

        // D6 stays a list and is set as returned.
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesSixService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesSixList(purchaseEightDisciplinesSixList);

        // D7 is reduced to its first row, with a blank object when there are none.
        List<PurchaseEightDisciplinesSeven> purchaseEightDisciplinesSevenList = purchaseEightDisciplinesSevenService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSevenList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesSeven(purchaseEightDisciplinesSevenList.get(0));
        } else {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesSeven(new PurchaseEightDisciplinesSeven());
        }

        // D8 is reduced to its first row, with a blank object when there are none.
        List<PurchaseEightDisciplinesEight> purchaseEightDisciplinesEightList = purchaseEightDisciplinesEightService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesEightList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesEight(purchaseEightDisciplinesEightList.get(0));
        } else {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesEight(new PurchaseEightDisciplinesEight());
        }

        // The option log is matched by report number, not header id. It is set only when
        // non-empty, so otherwise the field keeps the VO's default.
        List<PurchaseEightDisciplinesOption> purchaseEightDisciplinesOptionList =
                purchaseEightDisciplinesOptionService.selectByNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesOptionList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesOptionList(purchaseEightDisciplinesOptionList);
        }
        // Attachments come from the base RPC by header id and are copied into the module's
        // attachment VO, the reverse of the conversion in edit. The field is set only when
        // something is found.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            List<EightDisciplinesAttachmentVO> attachmentVOList = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentList) {
                EightDisciplinesAttachmentVO attachmentVO = new EightDisciplinesAttachmentVO();
                BeanUtils.copyProperties(purchaseAttachmentDTO, attachmentVO);
                attachmentVOList.add(attachmentVO);
            }
            purchaseEightDisciplinesZeroVO.setPurchaseAttachmentList(attachmentVOList);
        }
        // The response carries the assembled VO with header, all steps, the option log and the
        // attachments.
        return Result.ok(purchaseEightDisciplinesZeroVO);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D1成立小组
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D1成立小组", description = "通过8D报告D0问题提出id查询8D报告D1成立小组")
    @GetMapping("/queryPurchaseEightDisciplinesTeamByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesTeamListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D1 row for the header id as a list, with no tenant condition applied.
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesTeamList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D2问题界定
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D2问题界定", description = "通过8D报告D0问题提出id查询8D报告D2问题界定")
    @GetMapping("/queryPurchaseEightDisciplinesTwoByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesTwoListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Unlike queryById, D2 comes back as the full row list, so the client may see several rows
        // or an empty list.
        List<PurchaseEightDisciplinesTwo> purchaseEightDisciplinesTwoList = purchaseEightDisciplinesTwoService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesTwoList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D3围堵措施
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D3围堵措施", description = "通过8D报告D0问题提出id查询8D报告D3围堵措施")
    @GetMapping("/queryPurchaseEightDisciplinesThreeByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesThreeListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D3 row for the header id, with the same list shape that queryById uses.
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesThreeService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesThreeList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D4原因分析
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D4原因分析", description = "通过8D报告D0问题提出id查询8D报告D4原因分析")
    @GetMapping("/queryPurchaseEightDisciplinesFourByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesFourListByMainId(@RequestParam(name = "id", required = true) String id) {
        // D4 comes back as the full row list here, while queryById keeps only the first row.
        List<PurchaseEightDisciplinesFour> purchaseEightDisciplinesFourList = purchaseEightDisciplinesFourService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesFourList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D5纠正措施
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D5纠正措施", description = "通过8D报告D0问题提出id查询8D报告D5纠正措施")
    @GetMapping("/queryPurchaseEightDisciplinesFiveByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesFiveListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D5 row for the header id as a list.
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesFiveService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesFiveList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D6原因分析
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D6原因分析", description = "通过8D报告D0问题提出id查询8D报告D6原因分析")
    @GetMapping("/queryPurchaseEightDisciplinesSixByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesSixListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D6 row for the header id as a list.
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesSixService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesSixList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D7预防在发生
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D7预防在发生", description = "通过8D报告D0问题提出id查询8D报告D7预防在发生")
    @GetMapping("/queryPurchaseEightDisciplinesSevenByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesSevenListByMainId(@RequestParam(name = "id", required = true) String id) {
        // D7 comes back as the full row list here, while queryById keeps only the first row or a
        // blank object.
        List<PurchaseEightDisciplinesSeven> purchaseEightDisciplinesSevenList = purchaseEightDisciplinesSevenService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesSevenList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D8
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过8D报告D0问题提出id查询8D报告D7预防在发生", description = "通过8D报告D0问题提出id查询8D报告D7预防在发生")
    @GetMapping("/queryPurchaseEightDisciplinesEightByMainId")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:query")
    public Result<?> queryPurchaseEightDisciplinesEightListByMainId(@RequestParam(name = "id", required = true) String id) {
        // D8 comes back as the full row list here, while queryById keeps only the first row or a
        // blank object.
        List<PurchaseEightDisciplinesEight> purchaseEightDisciplinesEightList = purchaseEightDisciplinesEightService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesEightList);
    }

    /**
     * The request body carries the export parameters as a map, and the inherited exportXls builds
     * the view with PurchaseEightDisciplinesExportServiceImpl as the export handler.
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        return super.exportXls(request, object, PurchaseEightDisciplinesExportServiceImpl.class);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @SrmValidated
    @Operation(summary = "复制", description = "复制")
    @PostMapping("/copy/{id}")
    @RequiresPermissions("eightDisciplines#purchaseEightDisciplines:copy")
    public Result<?> copy(@PathVariable String id) {
        // Copying is handed to the D8 service's copy method with the header id from the path.
        purchaseEightDisciplinesEightService.copy(id);
        // The response holds no data, so the client gets no id for any record the copy creates and
        // must list again to find it.
        return Result.ok();
    }


}
