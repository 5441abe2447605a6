package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.service.PurchaseVisitItemService;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supplier/purchaseVisitHead")
@Api(tags = "采购预约拜访头信息")
@BusinessModule(module = "bookVisit")
public class PurchaseVisitHeadController extends BaseController<PurchaseVisitHead, PurchaseVisitHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseVisitHeadController.class);
    @Autowired
    private PurchaseVisitHeadService purchaseVisitHeadService;
    @Autowired
    private PurchaseVisitItemService purchaseVisitItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseVisitHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("visit#purchaseVisitHead:list")
    @PermissionDataView(businessType = "bookVisit")
    public Result<?> queryPageList(PurchaseVisitHead purchaseVisitHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseVisitHead, req.getParameterMap());
        Page<PurchaseVisitHead> page = new Page<PurchaseVisitHead>(pageNo, pageSize);
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        if (!"1001".equals(subAccount)) {
            queryWrapper.and(qw ->
                    qw.eq("interviewee_principal", subAccount).or()
                            .eq("transferor", subAccount + "_" + SysUtil.getLoginUser().getRealname()));
        }
        IPage<PurchaseVisitHead> pageList = purchaseVisitHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:add")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> add(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
        purchaseVisitHeadService.saveMain(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseVisitItemList(), purchaseVisitHeadPage.getPurchaseAttachmentList());
        return Result.ok(purchaseVisitHeadService.queryById(purchaseVisitHead.getId()));
    }

    /**
     * 编辑
     *
     * @param purchaseVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:edit")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)

    public Result<?> edit(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
        purchaseVisitHeadService.updateMain(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseVisitItemList(), purchaseVisitHeadPage.getPurchaseAttachmentList());
        return Result.ok(purchaseVisitHeadService.queryById(purchaseVisitHead.getId()));
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("visit#purchaseVisitHead:delete")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseVisitHeadService.deleteMain(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("visit#purchaseVisitHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        purchaseVisitHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        return Result.ok(purchaseVisitHeadService.queryById(id));
    }

    /**
     * 通过采购预约拜访头信息id查询采购预约拜访行信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购预约拜访头信息id查询采购预约拜访行信息", notes = "通过采购预约拜访头信息id查询采购预约拜访行信息")
    @GetMapping(value = "/queryPurchaseVisitItemByMainId")
    @RequiresPermissions(value = {"visit#purchaseVisitHead:view"})
    public Result<?> queryPurchaseVisitItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<PurchaseVisitItem> purchaseVisitItemList = purchaseVisitItemService.selectByMainId(id);
        return Result.ok(purchaseVisitItemList);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("visit#purchaseVisitHead:list")
    @PermissionDataView(businessType = "bookVisit")
    public Result<?> queryTabsCount(PurchaseVisitHead purchaseVisitHead,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseVisitHead, req.getParameterMap());
        queryWrapper.select("visit_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("visit_status");
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        if (!"1001".equals(subAccount)) {
            queryWrapper.and(qw ->
                    qw.eq("interviewee_principal", subAccount).or()
                            .eq("transferor", subAccount + "_" + SysUtil.getLoginUser().getRealname()));
        }
        List<PurchaseVisitHead> list = service.list(queryWrapper);
        //计算全部
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseVisitHead::getVisitStatus, PurchaseVisitHead::getParticipateQuantity));
        Integer all = 0;
        Iterator<Map.Entry<String, Integer>> iterator = countMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "visitStatus", null, all));

        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmVisitStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "visitStatus", status.getValue(), total));

        }
        return Result.ok(result);
    }

    /**
     * 发布
     *
     * @param headVO
     * @return
     */
    @AutoLog("采购预约拜访头-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions(value = {"visit#purchaseVisitHead:submit", "visit#purchaseVisitHead:publish"}, logical = Logical.OR)
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    @FormCommit
    public Result<?> publish(@RequestBody PurchaseVisitHeadVO headVO) {
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        purchaseVisitHeadService.publish(headVO);
        return super.commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param headVO
     * @return
     */
    @AutoLog("采购预约拜访头-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publishAudit")
    @SrmValidated
    @RequiresPermissions(value = {"visit#purchaseVisitHead:publishAudit"})
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    @FormCommit
    public Result<?> publishAudit(@RequestBody PurchaseVisitHeadVO headVO) {
        purchaseVisitHeadService.publishAudit(headVO);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购预约拜访头-作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("visit#purchaseVisitHead:invalid")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> cancel(@RequestParam(name = "id", required = true) String id) {
        purchaseVisitHeadService.cancel(id);
        return super.commonSuccessResult(3);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购预约拜访头-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("visit#purchaseVisitHead:copy")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)

    public Result<?> copy(@RequestParam(name = "id", required = true) String id) {
        PurchaseVisitHeadVO purchaseVisitHeadVO = purchaseVisitHeadService.queryById(id);
        if (purchaseVisitHeadVO == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        purchaseVisitHeadService.copy(purchaseVisitHeadVO);
        return super.commonSuccessResult(2);
    }

    /**
     * 转办
     *
     * @param purchaseVisitHeadTransferVO
     * @return
     */
    @AutoLog(value = "采购预约拜访头-转办")
    @ApiOperation(value = "转办", notes = "转办")
    @PostMapping(value = "/tacticsTransfer")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:tacticsTransfer")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> tacticsTransfer(@RequestBody PurchaseVisitHeadTransferVO purchaseVisitHeadTransferVO) {
        purchaseVisitHeadService.tacticsTransfer(purchaseVisitHeadTransferVO);
        return super.commonSuccessResult(3);
    }

    /**
     * 确认
     *
     * @param purchaseVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "确认")
    @ApiOperation(value = "确认", notes = "确认")
    @PostMapping(value = "/confirm")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:confirm")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> confirm(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
        purchaseVisitHeadService.confirm(purchaseVisitHead);
        return super.commonSuccessResult(3);
    }

    /**
     * 确认
     *
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "确认")
    @ApiOperation(value = "确认", notes = "确认")
    @GetMapping(value = "/noPermissionConfirm")
    @SrmValidated
    public Result<?> noPermissionConfirm(@RequestParam("id") String id) {
        PurchaseVisitHead dbPurchaseVisitHead = purchaseVisitHeadService.getById(id);
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(dbPurchaseVisitHead, purchaseVisitHead);
        purchaseVisitHeadService.confirm(purchaseVisitHead);
        return super.commonSuccessResult(3);
    }

    /**
     * 拒绝
     *
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @GetMapping(value = "/noPermissionRefuse")
    @SrmValidated
    public Result<?> noPermissionRefuse(@RequestParam("id") String id
            , @RequestParam(name = "rejectReason", required = false) String rejectReason) {
        PurchaseVisitHead dbPurchaseVisitHead = purchaseVisitHeadService.getById(id);
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(dbPurchaseVisitHead, purchaseVisitHead);
        purchaseVisitHead.setRejectReason(rejectReason);
        purchaseVisitHeadService.refuse(purchaseVisitHead);
        return super.commonSuccessResult(3);
    }

    /**
     * 拒绝
     *
     * @param purchaseVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @PostMapping(value = "/refuse")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:rejected")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> refuse(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
        purchaseVisitHeadService.refuse(purchaseVisitHead);
        return super.commonSuccessResult(3);
    }


    /**
     * 填写总结
     *
     * @param purchaseVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "总结拜访预约")
    @ApiOperation(value = "总结拜访预约", notes = "总结拜访预约")
    @PostMapping(value = "/summaryVisit")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:visitSummary")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> summaryVisit(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String loginTransferor = loginUser.getSubAccount() + "_" + loginUser.getRealname();
        if (StringUtils.isNotEmpty(purchaseVisitHeadPage.getTransferor()) && purchaseVisitHeadPage.getTransferor().equals(loginTransferor)) {
            return Result.error("您已将该单据转办给他人,不能总结");
        }
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
        purchaseVisitHeadService.summary(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseAttachmentList());
        return super.commonSuccessResult(3);
    }


    /**
     * 填写评价
     *
     * @param purchaseVisitHeadPage
     * @return
     */
    @AutoLog(busModule = "采购预约拜访头信息", value = "评价拜访预约")
    @ApiOperation(value = "评价拜访预约", notes = "评价拜访预约")
    @PostMapping(value = "/evaluationVisit")
    @SrmValidated
    @RequiresPermissions("visit#purchaseVisitHead:visitEvaluation")
    @PermissionDataOpt(businessType = "bookVisit", beanClass = PurchaseVisitHeadService.class)
    public Result<?> evaluationVisit(@RequestBody PurchaseVisitHeadVO purchaseVisitHeadPage) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadPage, purchaseVisitHead);
        purchaseVisitHeadService.evaluation(purchaseVisitHead, purchaseVisitHeadPage.getPurchaseAttachmentList());
        return super.commonSuccessResult(3);
    }
}
