/*
 * Serves the REST endpoints that create, list, edit, reject, approve, publish, close and delete 8D
 * reports, and that load a whole report for display. Each report is a header row with section rows
 * for D1 to D8 keyed by the header id. The controller fills in the header's generated and audit
 * fields, checks tenant and status, and hands all writes to the header service, which receives
 * every section together in saveMain or updateMain. The per-section services are used only for
 * reads. queryById builds the same shape that edit sends back, including the two slot objects and
 * the attachment lists, so a client can load a report, change it and save it again.
 */
package com.selbelor.modules.eightReportPoc.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesEight;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFive;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesSixSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesThreeSlot;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportExamineStatusEnum;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesEightPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesFivePocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesFourPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesSevenPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesSixPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTeamPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesThreePocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTwoPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 8D报告D0问题提出
 */
@RestController
@RequestMapping("/eightReport/purchaseEightDisciplinesPoc")
@Api(tags = "8D报告D0问题提出")
public class PurchaseEightDisciplinesZeroPocController extends BaseController<PurchaseEightDisciplinesZero, PurchaseEightDisciplinesZeroPocService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseEightDisciplinesZeroPocController.class);

    /**
     * Handles the header and all writes: saveMain, updateMain, reject, agree, publish and the
     * deletes each receive the sections as well, so this controller never writes a section row
     * itself.
     */
    @Autowired
    private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;
    /**
     * This and the section services declared below are used only for reads keyed by the header id,
     * in queryById and in the per-section query endpoints.
     */
    @Autowired
    private PurchaseEightDisciplinesTeamPocService purchaseEightDisciplinesTeamPocService;
    @Autowired
    private PurchaseEightDisciplinesTwoPocService purchaseEightDisciplinesTwoPocService;
    @Autowired
    private PurchaseEightDisciplinesThreePocService purchaseEightDisciplinesThreePocService;
    @Autowired
    private PurchaseEightDisciplinesFourPocService purchaseEightDisciplinesFourPocService;
    @Autowired
    private PurchaseEightDisciplinesFivePocService purchaseEightDisciplinesFivePocService;
    @Autowired
    private PurchaseEightDisciplinesSixPocService purchaseEightDisciplinesSixPocService;
    @Autowired
    private PurchaseEightDisciplinesSevenPocService purchaseEightDisciplinesSevenPocService;
    @Autowired
    private PurchaseEightDisciplinesEightPocService purchaseEightDisciplinesEightPocService;

    /**
     * Remote base service that supplies the next report number in add and the attachment list in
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
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "eightDisciplines")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:list"})
    public Result<?> queryPageList(PurchaseEightDisciplinesZero purchaseEightDisciplinesZero,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Builds the filter from the bound entity's fields together with the raw request parameter
        // map, so callers can filter on any header column without a new endpoint.
        QueryWrapper<PurchaseEightDisciplinesZero> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEightDisciplinesZero, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when absent, so a bare GET returns the first ten
        // rows.
        Page<PurchaseEightDisciplinesZero> page = new Page<PurchaseEightDisciplinesZero>(pageNo, pageSize);
        IPage<PurchaseEightDisciplinesZero> pageList = purchaseEightDisciplinesZeroPocService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "添加", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:add"})
    public Result<?> add(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {

        // The tenant account becomes the business account and both audit users, so every value
        // written below is tied to the caller's tenant.
        String elsAccount = TenantContext.getTenant();
        // Requires a logged-in user: the sub-account, real name and org code are read from it
        // below.
        LoginUser sysUser = SysUtil.getLoginUser();
        Date currentDate = new Date();
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        // The copy runs first so the setters that follow replace any client-sent id, number,
        // status, publisher, department or audit values.
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);

        // relationId is always a freshly generated id string and never one taken from the request.
        purchaseEightDisciplinesZero.setRelationId(IdWorker.getIdStr());
        // The number has to be set before the team loop further down, because each team row copies
        // it. The numbering rule key "eightDisciplines" is passed together with the whole request
        // VO.
        purchaseEightDisciplinesZero.setEightDisciplinesNumber(baseRpcService.getNextCode("eightDisciplines", purchaseEightDisciplinesZeroPage));
        // A new report always starts at status D0, whatever status the client sent.
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D0.getValue());
        // The publisher is stored as subAccount + "_" + realname. For example, sub-account "s01"
        // with real name "Chen" gives "s01_Chen".
        purchaseEightDisciplinesZero.setPublishUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        // Looks up the user's department from the org code. When the list is empty, both
        // department fields keep whatever the bean copy placed in them.
        List<PurchaseOrganizationInfoDTO> deptOrgList = purchaseEightDisciplinesZeroPocService.getDeptById(sysUser.getOrgCode());
        if (CollectionUtil.isNotEmpty(deptOrgList)) {
            purchaseEightDisciplinesZero.setCreateDepartment(purchaseEightDisciplinesZeroPocService.getDeptName(deptOrgList));
            purchaseEightDisciplinesZero.setCreateDepartmentId(purchaseEightDisciplinesZeroPocService.getDeptCode(deptOrgList));
        }

        // fbk3 holds the examine status and is reset to NEW on every create.
        purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.NEW.getValue());
        purchaseEightDisciplinesZero.setBusAccount(elsAccount);
        purchaseEightDisciplinesZero.setCreateBy(elsAccount);
        // The create and update times share one Date instance, so a new report shows identical
        // timestamps.
        purchaseEightDisciplinesZero.setCreateTime(currentDate);
        purchaseEightDisciplinesZero.setUpdateBy(elsAccount);
        purchaseEightDisciplinesZero.setUpdateTime(currentDate);
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesZeroPage.getEightDisciplinesTeamList();
        // A missing team list becomes an empty list, so saveMain never receives null for teams.
        // The other sections are passed on exactly as the client sent them, and that includes
        // null.
        if(purchaseEightDisciplinesTeamList == null){
            purchaseEightDisciplinesTeamList = new ArrayList<>();
        }else {
            // Item numbers are 1-based strings in list order, and any client-sent itemNumber is
            // overwritten. Three members become "1", "2" and "3".
            int teamItemCount = 1;
            for(PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList){
                purchaseEightDisciplinesTeam.setItemNumber(teamItemCount + "");
                // Each team row gets its own new relationId and the header's generated number,
                // linking it to this report.
                purchaseEightDisciplinesTeam.setRelationId(IdWorker.getIdStr());
                purchaseEightDisciplinesTeam.setEightDisciplinesNumber(purchaseEightDisciplinesZero.getEightDisciplinesNumber());
                teamItemCount++;
            }
        }
        // Creation saves the header and the D1 to D8 sections in one call. The slot objects and
        // attachments are not passed here; only updateMain takes them.
        purchaseEightDisciplinesZeroPocService.saveMain(purchaseEightDisciplinesZero,purchaseEightDisciplinesTeamList,purchaseEightDisciplinesZeroPage.getEightDisciplinesTwo(),purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeList(),
                purchaseEightDisciplinesZeroPage.getEightDisciplinesFour(),purchaseEightDisciplinesZeroPage.getEightDisciplinesFiveList(),purchaseEightDisciplinesZeroPage.getEightDisciplinesSixList(),purchaseEightDisciplinesZeroPage.getEightDisciplinesSeven(),purchaseEightDisciplinesZeroPage.getEightDisciplinesEight());


        // Returns the header as built above, so the client receives the generated number, status
        // and publisher.
        return Result.ok(purchaseEightDisciplinesZero);
    }




    @SrmValidated
    @AutoLog(value = "驳回", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "驳回", notes = "驳回")
    @PostMapping(value = "/reject")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:reject"})
    public Result<?> reject(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
        // The stored row is loaded by id. The service later gets both the stored row and the
        // request.
        PurchaseEightDisciplinesZero dbPurchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocService.getById(purchaseEightDisciplinesZeroPage.getId());
        // Assert.notNull throws IllegalArgumentException with the translated message, which names
        // the report number taken from the request.
        Assert.notNull(dbPurchaseEightDisciplinesZero,I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号",new String[]{purchaseEightDisciplinesZeroPage.getEightDisciplinesNumber()}));
        // This is a staleness check: the status the client last saw has to equal the stored
        // status. If another action moved the report on in between, the reject fails and asks for
        // a refresh.
        if(!dbPurchaseEightDisciplinesZero.getEightDisciplinesStatus().equals(purchaseEightDisciplinesZeroPage.getEightDisciplinesStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWWsxtWzEIOhbrAWVWXVWFKmtkW_fadc48a1", "当前8D报告单,状态已经发生改变,请先刷新数据再次操作!"));

        }
        // The service gets the stored row for its current state and the request for whatever the
        // reject carries.
        purchaseEightDisciplinesZeroPocService.reject(dbPurchaseEightDisciplinesZero,purchaseEightDisciplinesZeroPage);

        return commonSuccessResult(3);
    }


    @SrmValidated
    @AutoLog(value = "编辑", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:edit"})
    public Result<?> edit(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        // An empty or null report number means the report was never saved, so the call is sent to
        // add. The header that add returns is not passed back, and the response is the same
        // generic success either way.
        if(StringUtils.isEmpty(purchaseEightDisciplinesZeroPage.getEightDisciplinesNumber())){
            //如果没有单号就去新建
            add(purchaseEightDisciplinesZeroPage);
        }else {
            //如果有单号编辑
            PurchaseEightDisciplinesZero dbPurchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocService.getOne(new QueryWrapper<PurchaseEightDisciplinesZero>().eq("id",purchaseEightDisciplinesZeroPage.getId()).eq("els_account",TenantContext.getTenant()));
            if(dbPurchaseEightDisciplinesZero == null){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxuAPtFW_5182150a", "系统查询不到当前单据!"));
            }
            PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
            // Unlike add, nothing is regenerated or overwritten here: the header is saved with the
            // values the client sent.
            BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
            // Besides the sections, updateMain receives the D3 and D6 slot objects and the full
            // attachment list. These are the same extra parts that queryById assembles.
            purchaseEightDisciplinesZeroPocService.updateMain(purchaseEightDisciplinesZero, purchaseEightDisciplinesZeroPage.getEightDisciplinesTeamList(),purchaseEightDisciplinesZeroPage.getEightDisciplinesTwo(),purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeList(),
                    purchaseEightDisciplinesZeroPage.getEightDisciplinesFour(),purchaseEightDisciplinesZeroPage.getEightDisciplinesFiveList(),purchaseEightDisciplinesZeroPage.getEightDisciplinesSixList(),purchaseEightDisciplinesZeroPage.getEightDisciplinesSeven(),purchaseEightDisciplinesZeroPage.getEightDisciplinesEight(),purchaseEightDisciplinesZeroPage.getEightDisciplinesSixListSlot(),purchaseEightDisciplinesZeroPage.getEightDisciplinesThreeListSlot(),purchaseEightDisciplinesZeroPage.getPurchaseAttachmentList());
        }
        return commonSuccessResult(3);
    }

    /**
     * 同意
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "同意", busModule = "8D报告D2同意围堵")
    @ApiOperation(value = "同意", notes = "同意")
    @PostMapping(value = "/agree")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:agree"})
    public Result<?> agree(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        // The request is passed straight through, with no lookup, tenant check or status check at
        // this level. Any such rules live in the service.
        purchaseEightDisciplinesZeroPocService.agree(purchaseEightDisciplinesZeroPage);
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param purchaseEightDisciplinesZeroPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "发布", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publis")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:publish"})
    public Result<?> pubils(@RequestBody PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroPage) {
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroPage, purchaseEightDisciplinesZero);
        // The service receives the request VO itself.
        purchaseEightDisciplinesZeroPocService.publish(purchaseEightDisciplinesZeroPage);

        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id删除", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:delete"})
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // delMain is called with the id alone. Removal of section rows, if any, happens inside
        // that service call.
        purchaseEightDisciplinesZeroPocService.delMain(id);
        return commonSuccessResult(4);
    }
    /**
     * 关闭8D报告
     *
     * @param id
     * @return
     */
    @AutoLog(value = "关闭8D报告", busModule = "关闭8D报告")
    @ApiOperation(value = "关闭8D报告", notes = "关闭8D报告")
    @GetMapping(value = "/close")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:close"})
    public Result<?> close(@RequestParam(name = "id", required = true) String id) {
        // The read is limited to the caller's tenant. A missing or foreign id raises the same "not
        // found" error that edit raises.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocService.getOne(new QueryWrapper<PurchaseEightDisciplinesZero>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        if(purchaseEightDisciplinesZero == null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxuAPtFW_5182150a", "系统查询不到当前单据!"));
        }
        // Reads the second character of the status as a digit. A status of "D5" gives 5. A
        // non-digit in that position throws NumberFormatException, and a status shorter than two
        // characters throws StringIndexOutOfBoundsException.
        Integer eightDisciplinesStatusNumber = Integer.parseInt(purchaseEightDisciplinesZero.getEightDisciplinesStatus().substring(1,2));
        // Only 1 to 8 can be closed. A D0 report and any status whose second character is 9 are
        // refused with the message in the else branch.
        if(eightDisciplinesStatusNumber >= 1 && eightDisciplinesStatusNumber <=8){
            // The update matches on id alone, because the tenant was already checked on the read
            // above. It changes only the status column, to D10, and leaves every other field as
            // stored.
            LambdaUpdateWrapper<PurchaseEightDisciplinesZero> lambdaUpdateWrapper = new LambdaUpdateWrapper();
            lambdaUpdateWrapper.eq(PurchaseEightDisciplinesZero::getId, id);
            lambdaUpdateWrapper.set(PurchaseEightDisciplinesZero::getEightDisciplinesStatus, EightReportStatusEnum.D10.getValue());
            purchaseEightDisciplinesZeroPocService.update(lambdaUpdateWrapper);
        }else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjWWuWWzEjsxtnORlW_b898bc48", "只有D1到D8状态的报告单才能关闭!"));
        }
        return commonSuccessResult(8);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "批量删除", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:delete"})
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas with no trimming. "a,b" gives two ids, "a, b" gives "a" and "
        // b", and "a,,b" includes an empty id. Java's split drops trailing empty strings, so
        // "a,b," still yields two ids.
        this.purchaseEightDisciplinesZeroPocService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }



    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "通过id查询", busModule = "8D报告D0问题提出")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Uses the same tenant-limited lookup as edit and close. The failure message echoes the
        // requested id, where reject's message uses the report number.
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = purchaseEightDisciplinesZeroPocService.getOne(new QueryWrapper<PurchaseEightDisciplinesZero>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        Assert.notNull(purchaseEightDisciplinesZero,I18nUtil.translate("i18n_alert_WWsxtWWWWWWKHeBjmhumty_97bb6fbe", "8D报告单[${0}]在系统没有查询到此单号",new String[]{id}));
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = new PurchaseEightDisciplinesZeroVO();
        // Copying the header first fills the VO's own fields. The sections, attachments and slots
        // are attached after it.
        BeanUtils.copyProperties(purchaseEightDisciplinesZero, purchaseEightDisciplinesZeroVO);

        // Team rows are set even when the lookup returns none, so the VO always carries whatever
        // the team service returns.
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamPocService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesTeamList(purchaseEightDisciplinesTeamList);

        // D2 is a single section. When several rows exist under the header, only the first one is
        // shown. D4, D7 and D8 are treated the same way below.
        List<PurchaseEightDisciplinesTwo> purchaseEightDisciplinesTwoList = purchaseEightDisciplinesTwoPocService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTwoList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesTwo(purchaseEightDisciplinesTwoList.get(0));
        }

        // D3, D5 and D6 are multi-row sections, so their whole lists are placed in the VO.
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesThreePocService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesThreeList(purchaseEightDisciplinesThreeList);

        List<PurchaseEightDisciplinesFour> purchaseEightDisciplinesFourList = purchaseEightDisciplinesFourPocService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesFourList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesFour(purchaseEightDisciplinesFourList.get(0));
        }

        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesFivePocService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesFiveList(purchaseEightDisciplinesFiveList);

        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesSixPocService.selectByMainId(id);
        purchaseEightDisciplinesZeroVO.setEightDisciplinesSixList(purchaseEightDisciplinesSixList);

        List<PurchaseEightDisciplinesSeven> purchaseEightDisciplinesSevenList = purchaseEightDisciplinesSevenPocService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesSevenList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesSeven(purchaseEightDisciplinesSevenList.get(0));
        }

        List<PurchaseEightDisciplinesEight> purchaseEightDisciplinesEightList = purchaseEightDisciplinesEightPocService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesEightList)) {
            purchaseEightDisciplinesZeroVO.setEightDisciplinesEight(purchaseEightDisciplinesEightList.get(0));
        }
        // Attachments come from the remote base service by header id. The full list is set only
        // when it is non-empty.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(id);
        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            purchaseEightDisciplinesZeroVO.setPurchaseAttachmentList(purchaseAttachmentList);
        }

        // Attachments are grouped by materialNumber into D2, D4, D7 and D8 lists. Any other value
        // stays only in the full list. A group with no matches is left unset rather than set to an
        // empty list.
        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            //D2的附件
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOD2List = purchaseAttachmentList.stream().filter(item -> "D2".equals(item.getMaterialNumber())).collect(Collectors.toList());
            //D4的附件
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOD4List = purchaseAttachmentList.stream().filter(item -> "D4".equals(item.getMaterialNumber())).collect(Collectors.toList());
            //D7的附件
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOD7List = purchaseAttachmentList.stream().filter(item -> "D7".equals(item.getMaterialNumber())).collect(Collectors.toList());
            //D8的附件
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOD8List = purchaseAttachmentList.stream().filter(item -> "D8".equals(item.getMaterialNumber())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(purchaseAttachmentDTOD2List)){
                purchaseEightDisciplinesZeroVO.setPurchaseAttachmentD2List(purchaseAttachmentDTOD2List);
            }
            if(CollectionUtil.isNotEmpty(purchaseAttachmentDTOD4List)){
                purchaseEightDisciplinesZeroVO.setPurchaseAttachmentD4List(purchaseAttachmentDTOD4List);
            }
            if(CollectionUtil.isNotEmpty(purchaseAttachmentDTOD7List)){
                purchaseEightDisciplinesZeroVO.setPurchaseAttachmentD7List(purchaseAttachmentDTOD7List);
            }
            if(CollectionUtil.isNotEmpty(purchaseAttachmentDTOD8List)){
                purchaseEightDisciplinesZeroVO.setPurchaseAttachmentD8List(purchaseAttachmentDTOD8List);
            }
        }

        //D3、D6 的扩展字段取自主表的 fbk 字段
        PurchaseEightDisciplinesThreeSlot eightDisciplinesThreeListSlot = new PurchaseEightDisciplinesThreeSlot();
        // The D3 slot carries the header's fbk15, fbk16 and fbk17. updateMain receives a slot of
        // this type back through getEightDisciplinesThreeListSlot.
        eightDisciplinesThreeListSlot.setFbk17(purchaseEightDisciplinesZero.getFbk17());
        eightDisciplinesThreeListSlot.setFbk16(purchaseEightDisciplinesZero.getFbk16());
        eightDisciplinesThreeListSlot.setFbk15(purchaseEightDisciplinesZero.getFbk15());
        purchaseEightDisciplinesZeroVO.setEightDisciplinesThreeListSlot(eightDisciplinesThreeListSlot);
        // The D6 slot carries the header's fbk12, fbk13 and fbk14. It is built on every read, even
        // when all three values are null.
        PurchaseEightDisciplinesSixSlot eightDisciplinesSixSlot = new PurchaseEightDisciplinesSixSlot();
        eightDisciplinesSixSlot.setFbk14(purchaseEightDisciplinesZero.getFbk14());
        eightDisciplinesSixSlot.setFbk13(purchaseEightDisciplinesZero.getFbk13());
        eightDisciplinesSixSlot.setFbk12(purchaseEightDisciplinesZero.getFbk12());
        purchaseEightDisciplinesZeroVO.setEightDisciplinesSixListSlot(eightDisciplinesSixSlot);

        // The response has the same shape that edit accepts, so a client can load a report, change
        // it and send it back.
        return Result.ok(purchaseEightDisciplinesZeroVO);

    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D1成立小组
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D1成立小组", notes = "通过8D报告D0问题提出id查询8D报告D1成立小组")
    @GetMapping(value = "/queryPurchaseEightDisciplinesTeamByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesTeamListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the D1 team rows for one header id, in the order the team service gives.
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamPocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesTeamList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D2问题界定
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D2问题界定", notes = "通过8D报告D0问题提出id查询8D报告D2问题界定")
    @GetMapping(value = "/queryPurchaseEightDisciplinesTwoByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesTwoListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Unlike queryById, this returns every D2 row under the header rather than only the first.
        List<PurchaseEightDisciplinesTwo> purchaseEightDisciplinesTwoList = purchaseEightDisciplinesTwoPocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesTwoList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D3围堵措施
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D3围堵措施", notes = "通过8D报告D0问题提出id查询8D报告D3围堵措施")
    @GetMapping(value = "/queryPurchaseEightDisciplinesThreeByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesThreeListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the full D3 list, without the fbk15 to fbk17 slot that queryById adds.
        List<PurchaseEightDisciplinesThree> purchaseEightDisciplinesThreeList = purchaseEightDisciplinesThreePocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesThreeList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D4原因分析
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D4原因分析", notes = "通过8D报告D0问题提出id查询8D报告D4原因分析")
    @GetMapping(value = "/queryPurchaseEightDisciplinesFourByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesFourListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D4 row, whereas queryById keeps only the first one.
        List<PurchaseEightDisciplinesFour> purchaseEightDisciplinesFourList = purchaseEightDisciplinesFourPocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesFourList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D5纠正措施
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D5纠正措施", notes = "通过8D报告D0问题提出id查询8D报告D5纠正措施")
    @GetMapping(value = "/queryPurchaseEightDisciplinesFiveByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesFiveListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the D5 rows as a list, matching what queryById places in the VO.
        List<PurchaseEightDisciplinesFive> purchaseEightDisciplinesFiveList = purchaseEightDisciplinesFivePocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesFiveList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D6原因分析
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D6原因分析", notes = "通过8D报告D0问题提出id查询8D报告D6原因分析")
    @GetMapping(value = "/queryPurchaseEightDisciplinesSixByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesSixListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns the D6 rows without the fbk12 to fbk14 slot that queryById attaches.
        List<PurchaseEightDisciplinesSix> purchaseEightDisciplinesSixList = purchaseEightDisciplinesSixPocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesSixList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D7预防在发生
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D7预防在发生", notes = "通过8D报告D0问题提出id查询8D报告D7预防在发生")
    @GetMapping(value = "/queryPurchaseEightDisciplinesSevenByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesSevenListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D7 row, whereas queryById keeps only the first one.
        List<PurchaseEightDisciplinesSeven> purchaseEightDisciplinesSevenList = purchaseEightDisciplinesSevenPocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesSevenList);
    }

    /**
     * 通过8D报告D0问题提出id查询8D报告D8预防在发生
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D报告D0问题提出id查询8D报告D8预防在发生", notes = "通过8D报告D0问题提出id查询8D报告D7预防在发生")
    @GetMapping(value = "/queryPurchaseEightDisciplinesEightByMainId")
    @RequiresPermissions(value = {"eightDisciplines#purchaseEightDisciplines:query"})
    public Result<?> queryPurchaseEightDisciplinesEightListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns every D8 row, whereas queryById keeps only the first one and separates the D8
        // attachments.
        List<PurchaseEightDisciplinesEight> purchaseEightDisciplinesEightList = purchaseEightDisciplinesEightPocService.selectByMainId(id);
        return Result.ok(purchaseEightDisciplinesEightList);
    }

}
