/*
 * Serves the REST endpoints for deployment applications, handing each action to
 * BpSystemDeployApplyService. The paged list and the per-status tab counts both build a query from
 * the request parameters and then pass it through buildQueryWrapper. That method limits which rows
 * the caller may see, based on the admin flag and the login user's tenant roles. The detail
 * endpoint puts together one VO from three sources: the application entity, its module progress
 * rows and its attachments fetched over RPC. The state actions (return, finish, stop service) and
 * the cost calculation each send back the request object after the service call.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.project.entity.BpDeployModuleProgress;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.enumerate.SystemDeployApplyStatusEnum;
import com.selbelor.modules.project.service.BpDeployModuleProgressService;
import com.selbelor.modules.project.service.BpSystemDeployApplyService;
import com.selbelor.modules.project.vo.BpSystemDeployApplyVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 部署申请表
 */
@Api(tags = "部署申请表")
@RestController
@RequestMapping("/project/bpSystemDeployApply")
public class BpSystemDeployApplyController extends BaseController<BpSystemDeployApply, BpSystemDeployApplyService> {

    /**
     * Used by every endpoint except the tab counts, which query through the inherited service
     * field instead.
     */
    @Autowired
    private BpSystemDeployApplyService bpSystemDeployApplyService;

    @Autowired
    private BpDeployModuleProgressService bpDeployModuleProgressService;

    /**
     * RPC client for the base module, used here for dictionary items and attachment lookups.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param bpSystemDeployApply
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("project#systemDeployApply:list")
    public Result<?> queryPageList(BpSystemDeployApply bpSystemDeployApply,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the conditions from the entity's fields and the raw request parameters first, so
        // the visibility rules added below are combined with whatever the client filtered on.
        QueryWrapper<BpSystemDeployApply> queryWrapper = QueryGenerator.initQueryWrapper(bpSystemDeployApply, req.getParameterMap());
        Page<BpSystemDeployApply> page = new Page<BpSystemDeployApply>(pageNo, pageSize);
        // Must run before page() so that users who are not privileged are limited to their visible
        // rows in both the records and the total.
        buildQueryWrapper(queryWrapper, bpSystemDeployApply);
        IPage<BpSystemDeployApply> pageList = bpSystemDeployApplyService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Returns one "all" tab followed by one tab per deployApplyStatus dictionary item, each
     * holding the number of visible applications in that status.
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCounts(BpSystemDeployApply apply, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<BpSystemDeployApply> queryWrapper = QueryGenerator.initQueryWrapper(apply,req.getParameterMap());
        // Selects only status and a grouped count, which MyBatis-Plus maps into the entity's
        // participateQuantity field, and pins the query to the current tenant account.
        queryWrapper.select("status","count(0) as participateQuantity")
                .lambda()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        buildQueryWrapper(queryWrapper,apply);
        // Grouping by status gives at most one row per status, so the toMap below never meets a
        // duplicate key.
        queryWrapper.groupBy("status");
        List<BpSystemDeployApply> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpSystemDeployApply::getStatus, BpSystemDeployApply::getParticipateQuantity));
        // 计算all总数量
        Integer all = 0;
        // The total sums every grouped row, including statuses that have no dictionary item. For
        // example, rows {A:3, B:2} give all = 5 even if only A is in the dictionary.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // A null status value marks the "all" tab, which carries no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        // 所有状态字典项
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("deployApplyStatus", TenantContext.getTenant());
        // Tabs follow the dictionary's order and contents. A dictionary status with no matching
        // rows gets 0, so every defined tab is always present.
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * Adds row-visibility conditions for the current user and changes nothing for roles that see
     * everything. The checks run in order and the first match wins.
     */
    private void buildQueryWrapper(QueryWrapper<BpSystemDeployApply> queryWrapper, BpSystemDeployApply head) {
        // 查询登录用户是否管理员或审核员
        LoginUser loginUser = SysUtil.getLoginUser();
        // Looks up the roles of the login sub-account within the current tenant.
        Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        // Admin flag "1", admin flag "auditor" and the RecruitAuditor role all leave the query
        // unfiltered.
        if ("1".equals(AdminFlagUtil.getAdminFlag()) || "auditor".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("RecruitAuditor")) {
            return;
        } else if (roleSet.contains("3rdPartner")) {
            return;
        } else if (roleSet.contains("tso")) {
            List<String> statusList = new ArrayList<>();
            statusList.add(SystemDeployApplyStatusEnum.AUDITED.getValue());
            statusList.add(SystemDeployApplyStatusEnum.DONE.getValue());
            statusList.add(SystemDeployApplyStatusEnum.DOWN_SERVE.getValue());
            queryWrapper.in("status", statusList);
            return;
        }
        // Any other user sees only the applications they created themselves.
        queryWrapper.eq("create_by_id", loginUser.getId());
    }

    /**
     * 添加
     *
     * @param vo
     * @return
     */
    @AutoLog(value = "部署申请表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("project#systemDeployApply:add")
    public Result<?> add(@RequestBody BpSystemDeployApplyVO vo) {
        // Returns the same VO instance passed to the service, so any fields the service fills in
        // during the save are echoed back to the client.
        bpSystemDeployApplyService.saveBpSystemDeployApply(vo);
        return Result.ok(vo);
    }

    /**
     * 编辑
     *
     * @param vo
     * @return
     */
    @AutoLog(value = "部署申请表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("project#systemDeployApply:edit")
    public Result<?> edit(@RequestBody BpSystemDeployApplyVO vo) {
        bpSystemDeployApplyService.updateBpSystemDeployApply(vo);
        // The success result and its message come from the base controller, selected by the code
        // 3.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "部署申请表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("project#systemDeployApply:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        bpSystemDeployApplyService.delBpSystemDeployApply(id);
        // Uses code 4 of the base controller's shared success result.
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("project#systemDeployApply:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        BpSystemDeployApply bpSystemDeployApply = bpSystemDeployApplyService.getById(id);
        BpSystemDeployApplyVO vo = new BpSystemDeployApplyVO();
        // Copies the matching properties of the stored entity into the VO. The child lists are
        // then set separately.
        BeanUtils.copyProperties(bpSystemDeployApply, vo);

        // Module progress rows are linked to the application by its id as the main id.
        List<BpDeployModuleProgress> progressList = bpDeployModuleProgressService.selectByMainId(id);
        vo.setProgressList(progressList);

        // Attachments are fetched over RPC by the same main id.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        vo.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(vo);
    }



    /**
     * 退回
     *
     * @param bpSystemDeployApply
     * @return
     */
    @AutoLog(value = "部署申请表-退回")
    @ApiOperation(value = "退回", notes = "退回")
    @PostMapping(value = "/handleReturn")
    @RequiresPermissions("project#systemDeployApply:handleReturn")
    public Result<?> handleReturn(@RequestBody BpSystemDeployApply bpSystemDeployApply) {
        // Returns the request object itself, so the response shows any changes the service made to
        // it in place.
        bpSystemDeployApplyService.handleReturn(bpSystemDeployApply);
        return Result.ok(bpSystemDeployApply);
    }

    /**
     * 完成
     *
     * @param bpSystemDeployApply
     * @return
     */
    @AutoLog(value = "部署申请表-完成")
    @ApiOperation(value = "完成", notes = "完成")
    @PostMapping(value = "/handleFinish")
    @RequiresPermissions("project#systemDeployApply:handleFinish")
    @SrmValidated
    public Result<?> handleFinish(@RequestBody BpSystemDeployApply bpSystemDeployApply) {
        // Unlike return, this endpoint also runs the @SrmValidated check before the state change.
        bpSystemDeployApplyService.handleFinish(bpSystemDeployApply);
        return Result.ok(bpSystemDeployApply);
    }

    /**
     * 停服
     *
     * @param bpSystemDeployApply
     * @return
     */
    @AutoLog(value = "部署申请表-停服")
    @ApiOperation(value = "停服", notes = "停服")
    @PostMapping(value = "/downServe")
    @RequiresPermissions("project#systemDeployApply:downServe")
    @SrmValidated
    public Result<?> downServe(@RequestBody BpSystemDeployApply bpSystemDeployApply) {
        // Same pattern as finish: the request is validated, passed to the service, and the same
        // object is returned.
        bpSystemDeployApplyService.downServe(bpSystemDeployApply);
        return Result.ok(bpSystemDeployApply);
    }

    @AutoLog(value = "部署申请表-计算费用")
    @ApiOperation(value = "计算费用", notes = "计算费用")
    @PostMapping(value = "/calculate")
    @SrmValidated
    public Result<?> calculate(@RequestBody BpSystemDeployApply bpSystemDeployApply) {
        // The service works on the request object, so nothing is reloaded from the database before
        // it is returned.
        bpSystemDeployApplyService.calculate(bpSystemDeployApply);
        return Result.ok(bpSystemDeployApply);
    }

    /**
     * Mapped under /noToken and carries no permission annotation, unlike the CRUD and state
     * endpoints.
     */
    @ApiOperation(value = "初始化项目部署申请", notes = "初始化项目部署申请")
    @PostMapping("/noToken/init")
    @SrmValidated
    public Result<?> init() {
        // Responds with the list the service returns rather than the request data.
        List<BpSystemDeployApply> list = bpSystemDeployApplyService.init();
        return Result.ok(list);
    }


}
