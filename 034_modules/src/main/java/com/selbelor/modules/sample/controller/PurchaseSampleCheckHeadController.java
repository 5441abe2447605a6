/*
 * A REST controller for sample-check header records. Listing and per-status tab counts build their
 * filters from the bound entity and the raw request parameters through QueryGenerator. Create,
 * edit, submit and result-entry handlers copy the incoming VO onto a new header entity and hand it
 * to the head service, together with the VO's check lines and attachments. Reads rebuild the VO
 * from three sources: the stored header, its lines from the item service, and its attachments over
 * RPC. All write handlers except submit run every check line through verifyCheckItem before
 * calling the service, so a bad line stops the request before any write.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleCheckItemService;
import com.selbelor.modules.sample.vo.PurchaseQualityCheckInfoVO;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadRecordVO;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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

/**
 * @Description: 采购样品检测头
 */
@RestController
@RequestMapping("/sample/purchaseSampleCheckHead")
@Api(tags = {"采购样品检测头"})
@BusinessModule(module = "sampleCheck")
public class PurchaseSampleCheckHeadController extends BaseController<PurchaseSampleCheckHead, PurchaseSampleCheckHeadService> {
    private static final Logger log = LoggerFactory.getLogger(PurchaseSampleCheckHeadController.class);

    // Head service used for paging, saving, updating, deleting, copying and reading by id;
    // queryTabsCount and cancel instead use the inherited service field from BaseController.
    @Autowired
    private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;
    // Item service that loads check lines by header id and runs the finance line query.
    @Autowired
    private PurchaseSampleCheckItemService purchaseSampleCheckItemService;
    // RPC client used here for two things: attachments stored under a header id, and tenant-scoped
    // dictionary items that label the status tabs.
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseSampleCheckHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:list")
    @PermissionDataView(businessType = "sampleCheck")
    public Result<?> queryPageList(PurchaseSampleCheckHead purchaseSampleCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The same wrapper construction is used in queryTabsCount, so a list request and a counts
        // request with identical parameters filter identically.
        QueryWrapper<PurchaseSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckHead, req.getParameterMap());
        // pageNo is 1-based and defaults to 1; for example, pageNo=2 with pageSize=10 asks for
        // rows 11 to 20 of the filtered result.
        Page<PurchaseSampleCheckHead> page = new Page<PurchaseSampleCheckHead>(pageNo, pageSize);
        IPage<PurchaseSampleCheckHead> pageList = purchaseSampleCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 财务分页查询订单行
     *
     * @param purchaseQualityCheckInfoVO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "财务分页查询订单行", notes = "财务分页查询订单行")
    @GetMapping(value = "/financeQuerySampleCheck")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:list")
    public Result<?> financeQuerySampleCheck(PurchaseQualityCheckInfoVO purchaseQualityCheckInfoVO,
                                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                             HttpServletRequest req) {
        // Unlike queryPageList, this filter comes only from the fields bound onto the VO and is
        // applied inside the item service; the request parameter map is not consulted.
        Page<PurchaseQualityCheckInfoVO> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseQualityCheckInfoVO> pageList = purchaseSampleCheckItemService.financeQuerySampleCheck(page, purchaseQualityCheckInfoVO);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品检测-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:add")
    @PermissionDataOpt(businessType = "sampleCheck", beanClass = PurchaseSampleCheckHeadService.class)
    public Result<?> add(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        // The template number must be non-blank and the version non-null; Assert throws
        // IllegalArgumentException with the translated message before anything is copied or saved.
        Assert.hasText(purchaseSampleCheckHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseSampleCheckHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        // copyProperties moves only same-named properties, so the item and attachment lists stay
        // on the VO and are passed to saveMain as separate arguments.
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        // Runs before saveMain so that one line with a missing or non-positive quantity rejects
        // the whole request before any row is written.
        verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        purchaseSampleCheckHeadService.saveMain(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList());
        // Returns the same header instance that was handed to saveMain, not a record reloaded from
        // storage.
        return Result.ok(purchaseSampleCheckHead);
    }

    /**
     * 编辑
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品检测-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:edit")
    @PermissionDataOpt(businessType = "sampleCheck", beanClass = PurchaseSampleCheckHeadService.class)
    public Result<?> edit(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        // The last argument is 1 here, while submit passes 2 to the same updateMain method.
        purchaseSampleCheckHeadService.updateMain(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList(), 1);
        // The id comes from the copied entity, so the request must carry the header id for the
        // reload to find the record.
        String id = purchaseSampleCheckHead.getId();
        // Reloading through queryById makes the response contain the stored lines, attachments and
        // nested result record, not just the echoed header.
        return queryById(id);
    }

    /**
     * 提交
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品检测-提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:submit")
    @PermissionDataOpt(businessType = "sampleCheck", beanClass = PurchaseSampleCheckHeadService.class)
    public Result<?> submit(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        // The status is set on the VO before the copy so that it reaches the entity passed to
        // updateMain.
        purchaseSampleCheckHeadPage.setCheckStatus(PurchaseSampleCheckHeadEnum.TEST_ING.getValue());
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        purchaseSampleCheckHeadService.updateMain(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList(), 2);
        return commonSuccessResult(3);
    }

    /**
     * 结果录入
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品检测-结果录入")
    @ApiOperation(value = "结果录入", notes = "结果录入")
    @PostMapping(value = "/resultRecord")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:result")
    public Result<?> resultRecord(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        // The result fields come from the nested purchaseSampleRecord and overwrite any same-named
        // values copied from the top level. The request must therefore include that nested object;
        // if it is null, the first getter call throws NullPointerException.
        purchaseSampleCheckHead.setSampleQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getSampleQuantity());
        purchaseSampleCheckHead.setQualifiedQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedQuantity());
        purchaseSampleCheckHead.setDefectiveQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getDefectiveQuantity());
        purchaseSampleCheckHead.setQualifiedRate(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedRate());
        purchaseSampleCheckHead.setQualified(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualified());
        purchaseSampleCheckHead.setCheckResult(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getCheckResult());
        verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        // Result entry passes 1 as the last argument, while resultRecordSubmit passes 2 to the
        // same service method.
        purchaseSampleCheckHeadService.resultRecord(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList(), 1);
        return commonSuccessResult(3);
    }

    /**
     * 结果录入提交
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购样品检测-结果录入提交")
    @ApiOperation(value = "结果录入提交", notes = "结果录入提交")
    @PostMapping(value = "/resultRecordSubmit")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:resultRecordSubmit")
    public Result<?> resultRecordSubmit(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        // Calling equals on the constant tolerates a null resultAudit. For null or any value other
        // than "0", checkStatus stays as the client sent it; only "0" forces TEST_END.
        if ("0".equals(purchaseSampleCheckHeadPage.getResultAudit())) {
            purchaseSampleCheckHeadPage.setCheckStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
        }
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        // These assignments are the same extraction as in resultRecord, with the same requirement
        // that purchaseSampleRecord be present.
        purchaseSampleCheckHead.setSampleQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getSampleQuantity());
        purchaseSampleCheckHead.setQualifiedQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedQuantity());
        purchaseSampleCheckHead.setDefectiveQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getDefectiveQuantity());
        purchaseSampleCheckHead.setQualifiedRate(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedRate());
        purchaseSampleCheckHead.setQualified(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualified());
        purchaseSampleCheckHead.setCheckResult(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getCheckResult());
        verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        // Runs after the possible status change, so the TEST_END status travels in the same
        // resultRecord call as the results.
        purchaseSampleCheckHeadService.resultRecord(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList(), 2);
        return commonSuccessResult(3);
    }

    // Requires each line's checkQuantity to be non-null and strictly positive. For example, 0,
    // 0.00 and -1 fail, while 0.5 passes; compareTo ignores scale, so 0.00 counts as zero. An
    // empty list passes, but a null list throws NullPointerException at forEach.
    private void verifyCheckItem(List<PurchaseSampleCheckItem> purchaseSampleCheckItemList) {
        purchaseSampleCheckItemList.forEach(item -> {
            // The null check must come first, because the compareTo on the next line would
            // otherwise throw NullPointerException instead of the translated message.
            Assert.notNull(item.getCheckQuantity(), I18nUtil.translate("i18n_alert_IiWRxOLV_2e7ddf3a", "检测数量不能为空"));
            Assert.isTrue(item.getCheckQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cIiWRlTfUW_2fa60cfd", "行检测数量必须大于0"));
        });
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购样品检测-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The header id is forwarded as given; what else delMain removes with the header is
        // decided in the service.
        purchaseSampleCheckHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购样品检测-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated; "a,b" becomes ["a","b"]. String.split drops trailing empty
        // strings, so "a,b," also gives two ids, but ",a" yields an empty first id.
        purchaseSampleCheckHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no header exists for the id, getById returns null and the copyProperties call below
        // fails on the null source.
        PurchaseSampleCheckHead purchaseSampleCheckHead = purchaseSampleCheckHeadService.getById(id);
        PurchaseSampleCheckHeadVO purchaseSampleCheckHeadVO = new PurchaseSampleCheckHeadVO();
        BeanUtils.copyProperties(purchaseSampleCheckHead, purchaseSampleCheckHeadVO);
        // Lines and attachments are looked up by the same header id, independently of the header
        // row itself.
        List<PurchaseSampleCheckItem> purchaseSampleCheckItemList = purchaseSampleCheckItemService.selectByMainId(id);
        purchaseSampleCheckHeadVO.setPurchaseSampleCheckItemList(purchaseSampleCheckItemList);
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseSampleCheckHeadVO.setPurchaseAttachmentList(attachmentList);
        // The stored result columns are copied back into the nested record, mirroring how
        // resultRecord reads them. A client can therefore send the loaded VO back without
        // reshaping it.
        PurchaseSampleCheckHeadRecordVO recordVO = new PurchaseSampleCheckHeadRecordVO();
        recordVO.setSampleQuantity(purchaseSampleCheckHead.getSampleQuantity());
        recordVO.setQualifiedQuantity(purchaseSampleCheckHead.getQualifiedQuantity());
        recordVO.setDefectiveQuantity(purchaseSampleCheckHead.getDefectiveQuantity());
        recordVO.setQualifiedRate(purchaseSampleCheckHead.getQualifiedRate());
        recordVO.setQualified(purchaseSampleCheckHead.getQualified());
        recordVO.setCheckResult(purchaseSampleCheckHead.getCheckResult());
        recordVO.setResultAudit(purchaseSampleCheckHead.getResultAudit());
        purchaseSampleCheckHeadVO.setPurchaseSampleRecord(recordVO);
        return Result.ok(purchaseSampleCheckHeadVO);
    }


    /**
     * 通过采购样品检测头id查询采购样品检测行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购样品检测头id查询采购样品检测行", notes = "通过采购样品检测头id查询采购样品检测行")
    @GetMapping(value = "/queryPurchaseSampleCheckItemByMainId")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:query")
    public Result<?> queryPurchaseSampleCheckItemListByMainId(@RequestParam(name = "id") String id) {
        List<PurchaseSampleCheckItem> purchaseSampleCheckItemList = purchaseSampleCheckItemService.selectByMainId(id);
        return Result.ok(purchaseSampleCheckItemList);
    }


    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseSampleCheckHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "sampleCheck")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:list")
    public Result<?> queryTabsCount(PurchaseSampleCheckHead purchaseSampleCheckHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckHead, req.getParameterMap());
        // The select replaces the column list with the status and a count aliased
        // participateQuantity. Each returned entity therefore carries only those two properties,
        // and the alias must match an entity property to be populated.
        queryWrapper.select("check_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");
        List<PurchaseSampleCheckHead> list = service.list(queryWrapper);
        // groupBy yields at most one row per status, so Collectors.toMap never hits its
        // duplicate-key IllegalStateException here.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSampleCheckHead::getCheckStatus, PurchaseSampleCheckHead::getParticipateQuantity));

        // The total sums every grouped status, including ones that get no tab below. For example,
        // counts {1:4, 2:3, 5:2} give "all" = 9, with tabs 4, 3 and 0 for status 3.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, so selecting it applies no status filter on
        // the checkStatus field.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));

        // The tenant's sampleCheckStatus dictionary supplies the tab labels and their order; the
        // TenantContext tenant must already be set for the request.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("sampleCheckStatus", TenantContext.getTenant());
        // Only statuses "1", "2" and "3" become tabs. A dictionary entry with any other value is
        // skipped, and a listed value absent from the dictionary gets no tab at all.
        String[] statuses = {"1", "2", "3"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A status with no grouped rows has no map entry and is shown with a count of 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "checkStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 复制
     * @param id
     * @return
     */
    @SrmValidated
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping(value = "/copy/{id}")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The whole copy is done in the service, and the response carries no data, not even the
        // new record's id.
        purchaseSampleCheckHeadService.copy(id);
        return Result.ok();
    }


    /**
     * 作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购样品检测-结果录入提交")
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Cancellation goes through the inherited service field rather than the injected head
        // service, and the response carries no data.
        service.cancel(id);
        return Result.ok();
    }


}
