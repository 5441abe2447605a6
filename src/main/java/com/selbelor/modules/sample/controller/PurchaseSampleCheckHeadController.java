/*
 * Serves REST endpoints for a purchase sample check record, which is a head row with item lines
 * and attachments. The list and tab-count endpoints read the head table. Add, edit, submit and the
 * two result endpoints copy the posted VO onto a new head entity, check the item quantities where
 * required, then pass the head, items and attachments to the head service with a mode number.
 * queryById rebuilds the VO from three sources: the head, the items from the item service, and the
 * attachments from the RPC service. It also folds the head's result columns into a nested record
 * object, which is the reverse of how the result endpoints flatten that record onto the head.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

/**
 * @Description: 采购样品检测头
 */
@RestController
@RequestMapping("/sample/purchaseSampleCheckHead")
@Tag(name="采购样品检测头")
@BusinessModule(module = "sampleCheck")
@Slf4j
public class PurchaseSampleCheckHeadController extends BaseController<PurchaseSampleCheckHead, PurchaseSampleCheckHeadService> {
    /**
     * Head service that every write endpoint and queryById go through; queryTabsCount and cancel
     * use the inherited service field instead.
     */
    @Autowired
    private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;
    /**
     * Item service, used to load lines by head id and for the finance page query.
     */
    @Autowired
    private PurchaseSampleCheckItemService purchaseSampleCheckItemService;
    /**
     * Remote base service that supplies attachments by head id and dictionary items for the tab
     * labels.
     */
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
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:list")
    @PermissionDataView(businessType="sampleCheck")
    public Result<?> queryPageList(PurchaseSampleCheckHead purchaseSampleCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity's fields together with the raw request parameter
        // map, so any filter the front end sends as a query parameter can take part.
        QueryWrapper<PurchaseSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckHead, req.getParameterMap());

        // Page numbers start at 1; with no parameters the request gets page 1 with 10 rows.
        Page<PurchaseSampleCheckHead> page = new Page<PurchaseSampleCheckHead>(pageNo, pageSize);
        IPage<PurchaseSampleCheckHead> pageList = purchaseSampleCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 财务分页查询订单行
     * @param purchaseQualityCheckInfoVO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="财务分页查询订单行", description="财务分页查询订单行")
    @GetMapping(value = "/financeQuerySampleCheck")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:list")
    public Result<?> financeQuerySampleCheck(PurchaseQualityCheckInfoVO purchaseQualityCheckInfoVO,
                                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                             HttpServletRequest req) {

        Page<PurchaseQualityCheckInfoVO> page = new Page<PurchaseQualityCheckInfoVO>(pageNo, pageSize);
        // Filtering is left entirely to the item service; unlike queryPageList, no wrapper is
        // built from the request parameter map, so only fields bound onto the VO take part.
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
    @AutoLog("采购样品检测-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:add")
    @PermissionDataOpt(businessType="sampleCheck", beanClass=PurchaseSampleCheckHeadService.class)
    public Result<?> add(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        // hasText rejects null, empty and whitespace-only numbers, while the version only has to
        // be non-null. A failed Assert throws IllegalArgumentException carrying the translated
        // message, with the Chinese text as the fallback.
        Assert.hasText(purchaseSampleCheckHeadPage.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum","模板编号不能为空"));
        Assert.notNull(purchaseSampleCheckHeadPage.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        // Copies the matching properties from the VO to the entity; the item and attachment lists
        // travel separately as arguments to saveMain.
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        // Runs before saveMain, so one bad line rejects the whole request before anything is
        // written.
        this.verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        // The response is this same head object after saveMain has handled it.
        purchaseSampleCheckHeadService.saveMain(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList());
        return Result.ok(purchaseSampleCheckHead);
    }
    
    /**
     * 编辑
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("采购样品检测-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:edit")
    @PermissionDataOpt(businessType="sampleCheck", beanClass=PurchaseSampleCheckHeadService.class)
    public Result<?> edit(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        this.verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        // Shares updateMain with submit; edit passes mode 1 and submit passes mode 2.
        purchaseSampleCheckHeadService.updateMain(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList(), 1);
        String id = purchaseSampleCheckHead.getId();
        // Re-reads by id so the reply shows the stored head with its items, attachments and
        // rebuilt result record, not the echoed request.
        return queryById(id);
    }
    

    /**
     * 提交
     *
     * @param purchaseSampleCheckHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("采购样品检测-提交")
    @Operation(summary="提交", description="提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:submit")
    @PermissionDataOpt(businessType="sampleCheck", beanClass=PurchaseSampleCheckHeadService.class)
    public Result<?> submit(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        // The status is set on the VO before the copy, so it overrides any checkStatus the client
        // sent. Submit does not call verifyCheckItem.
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
    @AutoLog("采购样品检测-结果录入")
    @Operation(summary="结果录入", description="结果录入")
    @PostMapping(value = "/resultRecord")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:result")
    public Result<?> resultRecord(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {

        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        // The nested purchaseSampleRecord must be present, otherwise this line throws a
        // NullPointerException. Six result fields move from it onto the head's own columns;
        // resultAudit is not copied, although queryById does put it into the record.
        purchaseSampleCheckHead.setSampleQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getSampleQuantity());
        purchaseSampleCheckHead.setQualifiedQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedQuantity());
        purchaseSampleCheckHead.setDefectiveQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getDefectiveQuantity());
        purchaseSampleCheckHead.setQualifiedRate(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedRate());
        purchaseSampleCheckHead.setQualified(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualified());
        purchaseSampleCheckHead.setCheckResult(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getCheckResult());


        this.verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());

        // Mode 1 saves the entered results; resultRecordSubmit uses the same call with mode 2.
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
    @AutoLog("采购样品检测-结果录入提交")
    @Operation(summary="结果录入提交", description="结果录入提交")
    @PostMapping(value = "/resultRecordSubmit")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:resultRecordSubmit")
    public Result<?> resultRecordSubmit(@RequestBody PurchaseSampleCheckHeadVO purchaseSampleCheckHeadPage) {
        // The audit decision uses the stored head's resultAudit, never the value posted by the
        // client. When the flag is "0" the status goes straight to TEST_END. When the head is
        // missing or the flag has any other value, the client's checkStatus is kept as sent.
        PurchaseSampleCheckHead storedHead = (PurchaseSampleCheckHead) purchaseSampleCheckHeadService.getById(purchaseSampleCheckHeadPage.getId());
        if(storedHead != null && "0".equals(storedHead.getResultAudit())){//提交后不需审核，直接变为结案状态
            purchaseSampleCheckHeadPage.setCheckStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
        }

        // The copy must come after the status override so that TEST_END reaches the entity.
        PurchaseSampleCheckHead purchaseSampleCheckHead = new PurchaseSampleCheckHead();
        BeanUtils.copyProperties(purchaseSampleCheckHeadPage, purchaseSampleCheckHead);
        purchaseSampleCheckHead.setSampleQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getSampleQuantity());
        purchaseSampleCheckHead.setQualifiedQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedQuantity());
        purchaseSampleCheckHead.setDefectiveQuantity(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getDefectiveQuantity());
        purchaseSampleCheckHead.setQualifiedRate(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualifiedRate());
        purchaseSampleCheckHead.setQualified(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getQualified());
        purchaseSampleCheckHead.setCheckResult(purchaseSampleCheckHeadPage.getPurchaseSampleRecord().getCheckResult());

        this.verifyCheckItem(purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList());
        purchaseSampleCheckHeadService.resultRecord(purchaseSampleCheckHead, purchaseSampleCheckHeadPage.getPurchaseSampleCheckItemList(), purchaseSampleCheckHeadPage.getPurchaseAttachmentList(), 2);

        return commonSuccessResult(3);
    }

    /**
     *校验样品项
     * @param purchaseSampleCheckItemList
     */
    private void verifyCheckItem(List<PurchaseSampleCheckItem> purchaseSampleCheckItemList){
        // A null list throws a NullPointerException at forEach, while an empty list passes with no
        // checks. Each line needs a non-null checkQuantity strictly above zero. compareTo ignores
        // scale, so 0.00 fails as zero does, and 0.5 passes.
        purchaseSampleCheckItemList.forEach(purchaseSampleCheckItem -> {
            Assert.notNull(purchaseSampleCheckItem.getCheckQuantity(),I18nUtil.translate("i18n_alert_IiWRxOLV_2e7ddf3a","检测数量不能为空"));
            Assert.isTrue(purchaseSampleCheckItem.getCheckQuantity().compareTo(BigDecimal.ZERO)>0,I18nUtil.translate("i18n_alert_cIiWRlTfUW_2fa60cfd","行检测数量必须大于0"));
        });
    }
    
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("采购样品检测-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // The whole deletion, head together with its dependents, is delegated to delMain.
        purchaseSampleCheckHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("采购样品检测-批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // The ids are split on commas, so "a,b" becomes [a, b]. Trailing empty parts such as
        // "a,b," are dropped by split, but "a,,b" keeps an empty string in the middle.
        this.purchaseSampleCheckHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:query")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // An unknown id returns an error result rather than throwing.
        PurchaseSampleCheckHead purchaseSampleCheckHead = (PurchaseSampleCheckHead) purchaseSampleCheckHeadService.getById(id);
        if (purchaseSampleCheckHead == null) {
            return Result.error("未找到对应数据");
        }
        PurchaseSampleCheckHeadVO purchaseSampleCheckHeadVO = new PurchaseSampleCheckHeadVO();
        // The head's properties are copied first; the lists and the record object are then set on
        // top of them.
        BeanUtils.copyProperties(purchaseSampleCheckHead,purchaseSampleCheckHeadVO);

        List<PurchaseSampleCheckItem> purchaseSampleCheckItemList = purchaseSampleCheckItemService.selectByMainId(id);
        purchaseSampleCheckHeadVO.setPurchaseSampleCheckItemList(purchaseSampleCheckItemList);

        // Attachments come from the remote base service, keyed by the head id.
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseSampleCheckHeadVO.setPurchaseAttachmentList(attachmentList);

        // Regroups the head's flat result columns into the nested record shape that resultRecord
        // reads on input, including resultAudit, so the front end can post the same structure
        // back.
        PurchaseSampleCheckHeadRecordVO recordVO=new PurchaseSampleCheckHeadRecordVO();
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
    @Operation(summary="通过采购样品检测头id查询采购样品检测行", description="通过采购样品检测头id查询采购样品检测行")
    @GetMapping(value = "/queryPurchaseSampleCheckItemByMainId")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:query")
    public Result<?> queryPurchaseSampleCheckItemListByMainId(@RequestParam(name="id") String id) {
        // The head's existence is not checked; the result is whatever selectByMainId returns for
        // the id.
        List<PurchaseSampleCheckItem> purchaseSampleCheckItemList = purchaseSampleCheckItemService.selectByMainId(id);
        return Result.ok(purchaseSampleCheckItemList);
    }

    /**
	 * 通过列表页页签数量查询
	 *
	 * @param purchaseSampleCheckHead 采购样品检测头
	 * @param req
	 * @return
	 */
	@Operation(summary="通过列表页页签数量查询", description="列表页页签数量查询")
	@GetMapping(value = "/counts")
    @PermissionDataView(businessType="sampleCheck")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:list")
	public Result<?> queryTabsCount(PurchaseSampleCheckHead purchaseSampleCheckHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();

        // The bound entity and request are not applied to this wrapper, so every head visible to
        // the query is grouped by check_status. The count is aliased participateQuantity so each
        // row maps onto that field of the entity.
        QueryWrapper<PurchaseSampleCheckHead> queryWrapper = new QueryWrapper();
        queryWrapper.select("check_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");
        List<PurchaseSampleCheckHead> list = service.list(queryWrapper);
		// toMap would throw on duplicate statuses, but the group by gives one row per status.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSampleCheckHead::getCheckStatus, PurchaseSampleCheckHead::getParticipateQuantity));

        // The sum covers every status, including those with no tab. Example: counts {1:4, 2:3,
        // 4:2} give all 9, and the tabs show 4, 3 and 0 for status 3.
        Integer all = 0;
		for(Map.Entry<String, Integer> entry : countMap.entrySet()){
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));

        // Labels come from the tenant's sampleCheckStatus dictionary, so tab order follows the
        // dictionary's order.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("sampleCheckStatus", TenantContext.getTenant());
		// Only dictionary values "1", "2" and "3" become tabs; other entries are skipped, though
		// their rows are still counted in "all".
		String [] statuses = new String[]{"1","2","3"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				// A status with no rows shows 0 instead of being left out.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "checkStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}

    @SrmValidated
    @Operation(summary = "复制", description = "复制")
    @PostMapping(value = "/copy/{id}")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:copy")
    public Result<?> copy(@PathVariable String id) {
        // The client only receives success; the copy itself is not returned.
        purchaseSampleCheckHeadService.copy(id);
        return Result.ok();
    }

    @AutoLog("采购样品检测-结果录入提交")
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("sampleCheck#purchaseSampleCheckHead:cancel")
    public Result<?> cancel(@RequestParam(name="id") String id) {
        // Delegates to the inherited service, which is used here instead of the injected field.
        service.cancel(id);
        return Result.ok();
    }
}
