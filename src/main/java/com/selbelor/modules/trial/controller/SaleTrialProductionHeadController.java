/*
 * Serves the REST endpoints for sale-side trial production head records, together with their item
 * lines and sale attachments. Write endpoints copy the posted VO onto a fresh head entity and hand
 * it, along with the item list, to the head service. Edit and submit both call updateMain and
 * differ only in the mode argument they pass (1 or 2). Reads assemble a VO from the tenant-scoped
 * head row, its items looked up by the head id, and attachments fetched over RPC. The counts
 * endpoint groups heads by trial_status and turns the counts into tab entries that follow the
 * tenant's trialStatus dictionary.
 */
package com.selbelor.modules.trial.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Html2Text;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionItemService;
import com.selbelor.modules.trial.vo.SaleTrialProductionHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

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
 * @Description: 销售试制头信息
 */
@Slf4j
@RestController
@RequestMapping("/trial/saleTrialProductionHead")
@Tag(name = "销售试制头信息")
public class SaleTrialProductionHeadController extends BaseController<SaleTrialProductionHead, SaleTrialProductionHeadService> {
    /**
     * Handles all head reads and writes in this controller except queryTabsCount, which lists
     * through the service field inherited from BaseController.
     */
    @Autowired
    private SaleTrialProductionHeadService saleTrialProductionHeadService;
    /**
     * Looks up item lines by head id for queryById and querySaleTrialProductionItemListByMainId.
     */
    @Autowired
    private SaleTrialProductionItemService saleTrialProductionItemService;
    /**
     * Remote calls that supply attachment lists and the trialStatus dictionary items.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleTrialProductionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:list")
    public Result<?> queryPageList(SaleTrialProductionHead saleTrialProductionHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the properties bound onto the entity and from the whole
        // request parameter map.
        QueryWrapper<SaleTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTrialProductionHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so pageNo=2 with pageSize=10 asks for rows 11 to 20; the
        // defaults give the first 10 rows.
        Page<SaleTrialProductionHead> page = new Page<SaleTrialProductionHead>(pageNo, pageSize);
        IPage<SaleTrialProductionHead> pageList = saleTrialProductionHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "销售试制头信息", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:add")
    public Result<?> add(@RequestBody SaleTrialProductionHeadVO saleTrialProductionHeadPage) {
        SaleTrialProductionHead saleTrialProductionHead = new SaleTrialProductionHead();
        // Only properties whose names and types match are copied, so the item list travels to the
        // service as a separate argument.
        BeanUtils.copyProperties(saleTrialProductionHeadPage, saleTrialProductionHead);
        saleTrialProductionHeadService.saveMain(saleTrialProductionHead, saleTrialProductionHeadPage.getPurchaseTrialProductionItemList());
        // The response carries the head entity that was passed to saveMain, not the posted VO.
        return Result.ok(saleTrialProductionHead);
    }

    /**
     * 编辑
     *
     * @param saleTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "销售试制头信息", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:edit")
    public Result<?> edit(@RequestBody SaleTrialProductionHeadVO saleTrialProductionHeadPage) {
        SaleTrialProductionHead saleTrialProductionHead = new SaleTrialProductionHead();
        BeanUtils.copyProperties(saleTrialProductionHeadPage, saleTrialProductionHead);
        // Mode 1 separates a plain edit from submit, which sends the same VO through the same call
        // with mode 2.
        saleTrialProductionHeadService.updateMain(saleTrialProductionHead,
                saleTrialProductionHeadPage.getPurchaseTrialProductionItemList(),
                saleTrialProductionHeadPage.getSaleAttachmentList(),1);
        return commonSuccessResult(3);
    }

    /**
     * 提交
     *
     * @param saleTrialProductionHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "销售试制头信息", value = "提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:submit")
    public Result<?> submit(@RequestBody SaleTrialProductionHeadVO saleTrialProductionHeadPage) {
        SaleTrialProductionHead saleTrialProductionHead = new SaleTrialProductionHead();
        BeanUtils.copyProperties(saleTrialProductionHeadPage, saleTrialProductionHead);
        // Same copy and update as edit; only the final mode argument, 2, is different.
        saleTrialProductionHeadService.updateMain(saleTrialProductionHead, saleTrialProductionHeadPage.getPurchaseTrialProductionItemList(), saleTrialProductionHeadPage.getSaleAttachmentList(), 2);
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "销售试制头信息", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removes the head by id; anything else the service deletes along with it happens inside
        // delMain.
        saleTrialProductionHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "销售试制头信息", value = "批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas with no trimming: "a,b" becomes [a, b], "a, b" gives " b" as
        // the second id, and trailing commas are dropped by split.
        this.saleTrialProductionHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id,
                               @RequestParam(name = "type", required = false) String type) {
        // The query requires both the id and the current tenant's els_account, so an id that
        // belongs to another tenant matches no row.
        SaleTrialProductionHead saleTrialProductionHead = saleTrialProductionHeadService.getOne(new QueryWrapper<SaleTrialProductionHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Only type "view" converts sampleStatus from HTML to plain text; when type is absent or
        // has any other value, the stored content is returned unchanged.
        if(!StrUtil.isBlank(type) && "view".equals(type)){
            saleTrialProductionHead.setSampleStatus(Html2Text.getContent(saleTrialProductionHead.getSampleStatus()));
        }
        SaleTrialProductionHeadVO saleTrialProductionHeadVO = new SaleTrialProductionHeadVO();
        BeanUtils.copyProperties(saleTrialProductionHead, saleTrialProductionHeadVO);
        // Items and attachments are fetched by the id request parameter, which is the same value
        // used to load the head.
        List<SaleTrialProductionItem> saleTrialProductionItemList = saleTrialProductionItemService.selectByMainId(id);
        saleTrialProductionHeadVO.setPurchaseTrialProductionItemList(saleTrialProductionItemList);
        // Attachments come over RPC, not from the local item service.
        List<SaleAttachmentDTO> attachmentList = this.invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleTrialProductionHeadVO.setSaleAttachmentList(attachmentList);
        return Result.ok(saleTrialProductionHeadVO);

    }

    /**
     * 通过销售试制头信息id查询销售试制行信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售试制头信息id查询销售试制行信息", description = "通过销售试制头信息id查询销售试制行信息")
    @GetMapping(value = "/querySaleTrialProductionItemByMainId")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:query")
    public Result<?> querySaleTrialProductionItemListByMainId(@RequestParam(name = "id") String id) {
        List<SaleTrialProductionItem> saleTrialProductionItemList = saleTrialProductionItemService.selectByMainId(id);
        return Result.ok(saleTrialProductionItemList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/counts")
    @RequiresPermissions("trialProduction#saleTrialProductionHead:list")
    public Result<?> queryTabsCount(SaleTrialProductionHead saleTrialProductionHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // The query selects only trial_status and a count aliased to participateQuantity, so each
        // returned entity holds one status and the number of heads in it.
        QueryWrapper<SaleTrialProductionHead> queryWrapper = new QueryWrapper();
        queryWrapper.select("trial_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("trial_status");
        List<SaleTrialProductionHead> list = this.service.list(queryWrapper);
        // Grouping makes the statuses unique, which is what Collectors.toMap needs; a duplicate
        // key would make it throw.
        Map<String, Integer> countMap = list.stream().collect(
                Collectors.toMap(SaleTrialProductionHead::getTrialStatus,
                        SaleTrialProductionHead::getParticipateQuantity));
        // The total adds up every status group, including statuses that get no tab: with counts
        // 1→4, 2→5, 3→3 the "all" tab shows 12, while the tabs show 5, 3 and 0.
        Integer all = 0;
        for(Map.Entry<String,Integer> entry : countMap.entrySet()){
            all=all+entry.getValue();
        }
        // A null value on the "all" tab means it applies no trialStatus filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "trialStatus", null, all));
        // Tabs follow the order of the tenant's dictionary items, and each label is translated
        // from the item's i18n key, with the item's own text as the fallback.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("trialStatus", TenantContext.getTenant());
        // Only dictionary values 2, 3 and 4 become tabs; any other status counts only toward the
        // total.
        String[] statuses = new String[]{"2","3","4"};
        List<String> statusList  = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if(statusList.contains(status.getValue())){
                // A status with no heads has no map entry and shows 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "trialStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }
}
