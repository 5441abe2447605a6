/*
 * Serves the HTTP endpoints for purchase trial production heads, which are stored together with
 * their item lines and attachments. Each write endpoint copies the posted view object onto a new
 * head entity and passes it, with the item list and attachment list from the same request, to the
 * head service; the record endpoints first move the nested result block onto the head. The submit
 * endpoints set the trial status on the view object before the copy, so the new status reaches the
 * entity. Reads build the view object back from the head, its item lines, the result fields and
 * the attachments fetched over RPC. The count endpoint groups heads by trial status to feed list
 * tabs.
 */
package com.selbelor.modules.trial.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Html2Text;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;
import com.selbelor.modules.trial.enumerate.PurchaseTrialProductionHeadEnum;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.PurchaseTrialProductionItemService;
import com.selbelor.modules.trial.vo.PurchaseTrialProductionHeadRecordVO;
import com.selbelor.modules.trial.vo.PurchaseTrialProductionHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购批量试制头信息
 */
@RestController
@RequestMapping("/trial/purchaseTrialProductionHead")
@Api(tags = "采购试制头信息")
@BusinessModule(module = "trialProduction")
public class PurchaseTrialProductionHeadController extends BaseController<PurchaseTrialProductionHead, PurchaseTrialProductionHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseTrialProductionHeadController.class);

    /**
     * Head service used by every endpoint except the tab count, which calls the inherited service
     * field instead.
     */
    @Autowired
    private PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;

    /**
     * Loads item lines by head id, both for the detail view and for the stand-alone item endpoint.
     */
    @Autowired
    private PurchaseTrialProductionItemService purchaseTrialProductionItemService;

    /**
     * Remote calls for attachments by head id and for dictionary items by code and tenant.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    
	/*---------------------------------主表处理-begin-------------------------------------*/

    /**
     * 分页列表查询
     *
     * @param purchaseTrialProductionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "trialProduction")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:list")
    public Result<?> queryPageList(PurchaseTrialProductionHead purchaseTrialProductionHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from both the fields bound onto the head object and the raw request
        // parameter map, so a parameter can narrow the query even if it has no matching head
        // field.
        QueryWrapper<PurchaseTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTrialProductionHead, req.getParameterMap());
        // Page numbers start at 1; with the defaults pageNo=1 and pageSize=10 the first ten rows
        // are returned, and pageNo=3 asks for rows 21 to 30.
        Page<PurchaseTrialProductionHead> page = new Page<PurchaseTrialProductionHead>(pageNo, pageSize);
        IPage<PurchaseTrialProductionHead> pageList = purchaseTrialProductionHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购批量试制-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:add")
    public Result<?> add(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
        // Template number must be non-blank and template version non-null; Spring's Assert throws
        // IllegalArgumentException before anything is copied or saved.
        Assert.hasText(purchaseTrialProductionHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseTrialProductionHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        // Copies the same-named properties from the posted view object onto the head; the item and
        // attachment lists are handed to the service separately.
        BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
        purchaseTrialProductionHeadService.saveMain(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList());
        // Returns the same instance given to saveMain, so any values the service set on it appear
        // in the response.
        return Result.ok(purchaseTrialProductionHead);
    }

    /**
     * 编辑
     *
     * @param purchaseTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购批量试制-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:edit")
    public Result<?> edit(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
        // The trailing argument is 1 here and 2 in submit, which otherwise calls updateMain in the
        // same way.
        purchaseTrialProductionHeadService.updateMain(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(), 1);
        // Re-reads the record with no type, so the response holds the stored head, items, result
        // block and attachments, with sampleStatus left as stored.
        return this.queryById(purchaseTrialProductionHead.getId(), null);
    }

    /**
     * 提交
     *
     * @param purchaseTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购批量试制-提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:submit")
    public Result<?> submit(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
        // The status must be set on the view object before the copy below; set afterwards, it
        // would never reach the entity that updateMain receives.
        purchaseTrialProductionHeadPage.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_ING.getValue());
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
        // Same call as edit except for the trailing argument 2.
        purchaseTrialProductionHeadService.updateMain(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(), 2);
        return commonSuccessResult(3);
    }

    /**
     * 试制总结
     *
     * @param purchaseTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购批量试制-试制总结保存")
    @ApiOperation(value = "结果录入", notes = "试制总结-保存")
    @PostMapping(value = "/record")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:record")
    public Result<?> record(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
        // The result values live in the nested record object and overwrite whatever the property
        // copy placed on the head. The request must carry that nested object; if it is absent,
        // this first getter call throws NullPointerException.
        purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getSampleQuantity());
        purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedQuantity());
        purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getDefectiveQuantity());
        purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedRate());
        purchaseTrialProductionHead.setQualified(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualified());
        purchaseTrialProductionHead.setTrialResult(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResult());
        purchaseTrialProductionHead.setResultAudit(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getResultAudit());
        purchaseTrialProductionHead.setTrialResultDesc(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultDesc());
        purchaseTrialProductionHead.setTrialResultNumber(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultNumber());
        // The trailing argument is 1 here and 2 in recordSubmit, which maps the same fields.
        purchaseTrialProductionHeadService.record(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(), 1);
        return commonSuccessResult(3);
    }

    /**
     * 试制总结提交
     *
     * @param purchaseTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "采购批量试制-试制总结提交")
    @ApiOperation(value = "结果录入", notes = "试制总结提交")
    @PostMapping(value = "/recordSubmit")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:recordSubmit")
    public Result<?> recordSubmit(@RequestBody PurchaseTrialProductionHeadVO purchaseTrialProductionHeadPage) {
        // Set before the copy so the ending status travels onto the entity together with the other
        // head fields.
        purchaseTrialProductionHeadPage.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_END.getValue());
        PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
        BeanUtils.copyProperties(purchaseTrialProductionHeadPage, purchaseTrialProductionHead);
        purchaseTrialProductionHead.setSampleQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getSampleQuantity());
        purchaseTrialProductionHead.setQualifiedQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedQuantity());
        purchaseTrialProductionHead.setDefectiveQuantity(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getDefectiveQuantity());
        purchaseTrialProductionHead.setQualifiedRate(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualifiedRate());
        purchaseTrialProductionHead.setQualified(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getQualified());
        purchaseTrialProductionHead.setTrialResult(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResult());
        purchaseTrialProductionHead.setResultAudit(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getResultAudit());
        purchaseTrialProductionHead.setTrialResultDesc(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultDesc());
        purchaseTrialProductionHead.setTrialResultNumber(purchaseTrialProductionHeadPage.getPurchaseTrialProductionRecord().getTrialResultNumber());
        // Same service call as record except for the trailing argument 2.
        purchaseTrialProductionHeadService.record(purchaseTrialProductionHead, purchaseTrialProductionHeadPage.getPurchaseTrialProductionItemList(), purchaseTrialProductionHeadPage.getPurchaseAttachmentList(), 2);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购批量试制-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal is left to the service, which receives only the head id.
        purchaseTrialProductionHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "采购批量试制-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas without trimming: "a,b" gives ["a","b"], "a, b" gives ["a","
        // b"], "a,,b" keeps an empty middle id, and "a,b," drops the trailing empty one.
        purchaseTrialProductionHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:query")
    @PermissionDataView(businessType = "trialProduction")
    public Result<?> queryById(@RequestParam(name = "id") String id, @RequestParam(name = "type", required = false) String type) {
        // An unknown id returns null here, and the method then fails with an exception instead of
        // returning an empty result.
        PurchaseTrialProductionHead purchaseTrialProductionHead = purchaseTrialProductionHeadService.getById(id);
        // Only type "view" turns sampleStatus from HTML into plain text; the converted value goes
        // into this response and is not saved.
        if (!StringUtils.isEmpty(type) && "view".equals(type)) {
            purchaseTrialProductionHead.setSampleStatus(Html2Text.getContent(purchaseTrialProductionHead.getSampleStatus()));
        }
        PurchaseTrialProductionHeadVO purchaseTrialProductionHeadVO = new PurchaseTrialProductionHeadVO();
        // The head fields are copied first; the nested items, result block and attachments are
        // filled in after.
        BeanUtils.copyProperties(purchaseTrialProductionHead, purchaseTrialProductionHeadVO);
        //计划任务
        List<PurchaseTrialProductionItem> purchaseTrialProductionItemList = purchaseTrialProductionItemService.selectByMainId(id);
        // Item lines are looked up by the head id from the request, not from the loaded head.
        purchaseTrialProductionHeadVO.setPurchaseTrialProductionItemList(purchaseTrialProductionItemList);
        //结果录入
        PurchaseTrialProductionHeadRecordVO trialProductionHeadRecordVO = new PurchaseTrialProductionHeadRecordVO();
        trialProductionHeadRecordVO.setSampleQuantity(purchaseTrialProductionHead.getSampleQuantity());
        trialProductionHeadRecordVO.setQualifiedQuantity(purchaseTrialProductionHead.getQualifiedQuantity());
        trialProductionHeadRecordVO.setDefectiveQuantity(purchaseTrialProductionHead.getDefectiveQuantity());
        trialProductionHeadRecordVO.setQualifiedRate(purchaseTrialProductionHead.getQualifiedRate());
        trialProductionHeadRecordVO.setQualified(purchaseTrialProductionHead.getQualified());
        trialProductionHeadRecordVO.setTrialResult(purchaseTrialProductionHead.getTrialResult());
        trialProductionHeadRecordVO.setResultAudit(purchaseTrialProductionHead.getResultAudit());
        trialProductionHeadRecordVO.setTrialResultDesc(purchaseTrialProductionHead.getTrialResultDesc());
        trialProductionHeadRecordVO.setTrialResultNumber(purchaseTrialProductionHeadVO.getTrialResultNumber());
        trialProductionHeadRecordVO.setTrialStartDate(purchaseTrialProductionHeadVO.getTrialStartDate());
        trialProductionHeadRecordVO.setTrialEndDate(purchaseTrialProductionHead.getTrialEndDate());
        purchaseTrialProductionHeadVO.setPurchaseTrialProductionRecord(trialProductionHeadRecordVO);
        //附件
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseTrialProductionHeadVO.setPurchaseAttachmentList(attachmentList);
        return Result.ok(purchaseTrialProductionHeadVO);
    }
	
	/*--------------------------------子表处理-采购试制行信息-begin----------------------------------------------*/

    /**
     * 通过采购试制头信息id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购试制头信息id查询采购试制行信息", notes = "通过采购试制头信息id查询采购试制行信息")
    @GetMapping(value = "/queryPurchaseTrialProductionItemByMainId")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:query")
    public Result<?> queryPurchaseTrialProductionItemListByMainId(@RequestParam(name = "id") String id) {
        // Reads item lines straight from the head id; it does not check that the head exists, so
        // an unknown id gives whatever selectByMainId returns for it.
        List<PurchaseTrialProductionItem> purchaseTrialProductionItemList = purchaseTrialProductionItemService.selectByMainId(id);
        return Result.ok(purchaseTrialProductionItemList);
    }

    /**
     * 列表页签数量查询
     *
     * @param purchaseTrialProductionHead
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping("/counts")
    @PermissionDataView(businessType = "trialProduction")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:list")
    public Result<?> queryTabsCount(PurchaseTrialProductionHead purchaseTrialProductionHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Uses the same filters as the list endpoint, so the tab counts match the list the user is
        // viewing.
        QueryWrapper<PurchaseTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTrialProductionHead, req.getParameterMap());
        // Each returned row carries only a status and its row count, with the count placed in
        // participateQuantity.
        queryWrapper.select("trial_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("trial_status");
        List<PurchaseTrialProductionHead> list = service.list(queryWrapper);
        // Group-by keeps statuses unique, so the map has one entry per status present in the
        // filtered rows.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseTrialProductionHead::getTrialStatus, PurchaseTrialProductionHead::getParticipateQuantity));
        // The total sums every group, including statuses that get no tab below; for counts {1:5,
        // 2:3, 9:2} the "all" tab shows 10.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }

        // The "all" tab carries a null status value, unlike the per-status tabs, which carry their
        // dictionary value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "trialStatus", null, all));
        // Tabs follow the order of the tenant's trialStatus dictionary items, not the order of the
        // grouped rows.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("trialStatus", TenantContext.getTenant());
        // Only these four dictionary values get a tab; other dictionary entries are skipped even
        // if rows have them.
        String[] statuses = {"1", "2", "3", "4"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A status with no rows shows 0; with counts {1:5, 2:3} the tabs for 3 and 4 both
                // show 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                // The label is translated through the dictionary item's i18n key, with its plain
                // text passed as the fallback.
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "trialStatus", status.getValue(), total));
            }
        }

        return Result.ok(result);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @SrmValidated
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping("/copy/{id}")
    @RequiresPermissions("trialProduction#purchaseTrialProductionHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The service receives only the source id from the path, and the response carries no data,
        // so the caller does not get the copy back.
        purchaseTrialProductionHeadService.copy(id);
        return Result.ok();
    }

}
