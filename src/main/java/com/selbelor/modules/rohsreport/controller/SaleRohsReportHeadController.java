/*
 * Exposes the HTTP endpoints for a report head record, its child item rows and its attachments,
 * and each endpoint is guarded by a Shiro permission string. The write endpoints copy the incoming
 * view object's flat fields into a new head entity. Each then passes that head, along with the
 * view object's item and attachment lists, to a single service call, so the service persists the
 * whole set together. The read endpoints rebuild the view object: items come from the item
 * service, and attachments come from the RPC service, split by whether their id matches the head's
 * jcFileId. The purchase-side lookup runs its query under a tenant taken from the request and
 * restores the caller's tenant afterwards.
 */
package com.selbelor.modules.rohsreport.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;
import com.selbelor.modules.rohsreport.service.SaleRohsReportHeadService;
import com.selbelor.modules.rohsreport.service.SaleRohsReportItemService;
import com.selbelor.modules.rohsreport.vo.SaleRohsReportHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
 * @Description: 检测报告
 */
@RestController
@RequestMapping("/rohsreport/saleRohsReportHead")
@Slf4j
@Tag(name="检测报告")
public class SaleRohsReportHeadController extends BaseController<SaleRohsReportHead, SaleRohsReportHeadService> {

    @Autowired
    private SaleRohsReportHeadService saleRohsReportHeadService;

    @Autowired
    private SaleRohsReportItemService saleRohsReportItemService;

    /**
     * Supplies the attachment and dictionary lists used by queryById and findDictItemsCustom; both
     * results are streamed or sized directly, so these calls must return non-null lists.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleRohsReportHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:list")
    public Result<?> queryPageList(SaleRohsReportHead saleRohsReportHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds its conditions from the bound entity plus the raw request
        // parameter map. The ordering added next puts the newest create_time first, and jc_date
        // breaks ties.
        QueryWrapper<SaleRohsReportHead> queryWrapper = QueryGenerator.initQueryWrapper(saleRohsReportHead, req.getParameterMap());
        // Page numbers start at 1, as the default shows; for example, pageNo=2 and pageSize=10
        // requests rows 11 to 20.
        Page<SaleRohsReportHead> page = new Page<SaleRohsReportHead>(pageNo, pageSize);
        queryWrapper.orderByDesc("create_time", "jc_date");
        IPage<SaleRohsReportHead> pageList = saleRohsReportHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 检测物质列表配置
     *
     * @param headId
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "检测物质列表配置")
    @Operation(summary="检测物质列表配置", description="检测物质列表配置")
    @GetMapping(value = "/itemConfigList")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:list")
    public Result<?> itemConfigList(@RequestParam(value = "headId",required = false) String headId) {
        // Items already saved for this head. headId is optional, and what is returned for a
        // missing id is decided by the service.
        List<SaleRohsReportItem> dbs = saleRohsReportItemService.selectByMainId(headId);
        // Indexes the saved items by configId; Collectors.toMap throws IllegalStateException if
        // two saved items share a configId.
        Map<String, SaleRohsReportItem> cm = dbs.stream().collect(Collectors.toMap(x -> x.getConfigId(), y -> y));
        // The full configured item list is the base of the response, so every configuration
        // appears even when nothing was saved for it.
        List<SaleRohsReportItem> saleRohsReportItems = saleRohsReportItemService.selectAllConfig(headId);

        // Only fbk4 and fbk5 are taken from the saved row; all other fields keep their
        // configuration values. For example, if config C1 was saved with fbk4="x", its output row
        // carries fbk4="x", while C2 with no saved row keeps its own values.
        saleRohsReportItems.forEach(item->{
            if (cm.containsKey(item.getConfigId())) {
                SaleRohsReportItem dbItem = cm.get(item.getConfigId());
                item.setFbk4(dbItem.getFbk4());
                item.setFbk5(dbItem.getFbk5());
            }
        });
        // Only the item list is set; the head fields in this view object stay empty.
        SaleRohsReportHeadVO saleRohsReportHeadVO = new SaleRohsReportHeadVO();
        saleRohsReportHeadVO.setSaleRohsReportItemList(saleRohsReportItems);
        return Result.ok(saleRohsReportHeadVO);
    }

    /**
     * 添加
     *
     * @param saleRohsReportHeadPage
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:edit")
    public Result<?> add(@RequestBody SaleRohsReportHeadVO saleRohsReportHeadPage) {
        SaleRohsReportHead saleRohsReportHead = new SaleRohsReportHead();
        // copyProperties copies properties with matching names and assignable types, so the list
        // properties that are only on the view object are left behind and are passed separately
        // below.
        BeanUtils.copyProperties(saleRohsReportHeadPage, saleRohsReportHead);
        // The head, its items and the test attachment list are handed to saveMain together. The
        // response returns the same head instance, so any change the service makes to it is
        // visible to the caller.
        saleRohsReportHeadService.saveMain(saleRohsReportHead, saleRohsReportHeadPage.getSaleRohsReportItemList(),saleRohsReportHeadPage.getSaleRohsReportAttachmentList());
        return Result.ok(saleRohsReportHead);
    }

    /**
     * 编辑
     *
     * @param saleRohsReportHeadPage
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:edit")
    public Result<?> edit(@RequestBody SaleRohsReportHeadVO saleRohsReportHeadPage) {
        SaleRohsReportHead saleRohsReportHead = new SaleRohsReportHead();
        BeanUtils.copyProperties(saleRohsReportHeadPage, saleRohsReportHead);
        // Unlike add, edit also passes saleAttachmentDTOList, which is the second list that
        // queryById fills with attachments other than the one matching jcFileId.
        saleRohsReportHeadService.updateMain(saleRohsReportHead, saleRohsReportHeadPage.getSaleRohsReportItemList(),saleRohsReportHeadPage.getSaleRohsReportAttachmentList(),saleRohsReportHeadPage.getSaleAttachmentDTOList());
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param saleRohsReportHeadPage
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "发布")
    @Operation(summary="发布", description="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:edit")
    public Result<?> publish(@RequestBody SaleRohsReportHeadVO saleRohsReportHeadPage) {
        SaleRohsReportHead saleRohsReportHead = new SaleRohsReportHead();
        BeanUtils.copyProperties(saleRohsReportHeadPage, saleRohsReportHead);
        // Publish receives the same four arguments as edit; any difference in behaviour lies
        // inside the service.
        saleRohsReportHeadService.publish(saleRohsReportHead, saleRohsReportHeadPage.getSaleRohsReportItemList(),saleRohsReportHeadPage.getSaleRohsReportAttachmentList(),saleRohsReportHeadPage.getSaleAttachmentDTOList());
        return commonSuccessResult(3);
    }

    /**
     * 删除
     * @param id
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "删除")
    @Operation(summary="删除", description="删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:edit")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleRohsReportHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 作废
     * @param id
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "作废")
    @Operation(summary="作废", description="作废")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:edit")
    public Result<?> invalid(@RequestParam(name = "id") String id) {
        saleRohsReportHeadService.invalid(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(busModule = "检测报告",value = "批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:edit")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids arrive comma-separated, so "a,b" becomes [a, b]. String.split drops trailing
        // empty strings, so "a,b," also gives [a, b], but ",a" yields an empty first id.
        // Arrays.asList returns a fixed-size list.
        saleRohsReportHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("gpmManagement#SaleRohsReportHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id yields null here, and copyProperties rejects a null source with
        // IllegalArgumentException, so the id must exist.
        SaleRohsReportHead saleRohsReportHead = saleRohsReportHeadService.getById(id);
        SaleRohsReportHeadVO saleRohsReportHeadVO = new SaleRohsReportHeadVO();
        BeanUtils.copyProperties(saleRohsReportHead, saleRohsReportHeadVO);
        List<SaleRohsReportItem> saleRohsReportItemList = saleRohsReportItemService.selectByMainId(id);
        saleRohsReportHeadVO.setSaleRohsReportItemList(saleRohsReportItemList);
        // All attachments stored under the head id arrive in one list, which is then split into
        // two disjoint lists.
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        // The attachment whose id equals jcFileId becomes the report attachment list, and the rest
        // become the general list. For example, with jcFileId "A2" and attachments A1, A2 and A3,
        // the result is [A2] and [A1, A3]. If jcFileId is null, only attachments with a null id
        // match.
        List<SaleAttachmentDTO> collect = saleAttachmentDTOList.stream().filter(e -> Objects.equals(e.getId(), saleRohsReportHead.getJcFileId())).collect(Collectors.toList());
        List<SaleAttachmentDTO> collect2 = saleAttachmentDTOList.stream().filter(e -> !Objects.equals(e.getId(), saleRohsReportHead.getJcFileId())).collect(Collectors.toList());
        saleRohsReportHeadVO.setSaleRohsReportAttachmentList(collect);
        saleRohsReportHeadVO.setSaleAttachmentDTOList(collect2);
        return Result.ok(saleRohsReportHeadVO);
    }

    /**
     *  通过检测报告编码查询-采购端
     *
     * @param saleRohsReportHead
     * @return
     */
    @Operation(summary="通过检测报告编码查询-采购端", description="通过id查询-采购端")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("gpmManagement#purchaseRohsCollect:view")
    public Result<?> queryItemPageList(SaleRohsReportHead saleRohsReportHead) {
        // The caller's tenant is saved before it is overwritten, so the lookup runs under the
        // account given in elsAccount.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(saleRohsReportHead.getElsAccount());
        try{
            // Heads whose jcState is "9" are excluded. one() expects at most one remaining head
            // per jcNumber, and the query fails if several match.
            SaleRohsReportHead head = saleRohsReportHeadService.lambdaQuery().eq(SaleRohsReportHead::getJcNumber, saleRohsReportHead.getJcNumber()).ne(SaleRohsReportHead::getJcState,"9").one();
        if (head!=null) {
            List<SaleRohsReportItem> list = saleRohsReportItemService.selectByMainId(head.getId());
            // The whole item list is wrapped as a single page whose total equals the list size,
            // matching the paged shape of the other list responses.
            IPage<SaleRohsReportItem> page = new Page<>();
            page.setRecords(list);
            page.setTotal(list.size());
            return Result.ok(page);
        }
        // When no matching head exists, the response is still a success, with a null body.
        return Result.ok(null);
        }finally {
            // The finally block always clears the tenant and restores the previous one only if it
            // was non-empty. A request that started with no tenant therefore ends with none,
            // instead of keeping elsAccount on the thread.
            TenantContext.clear();
            if (CharSequenceUtil.isNotEmpty(tenant)){
                TenantContext.setTenant(tenant);
            }
           }
    }
    /**
     *  查询字典
     *
     * @param busAccount
     * @return
     */
    @Operation(summary="通过检测报告编码查询-采购端", description="通过id查询-采购端")
    @GetMapping(value = "/findDictItemsCustom")
    @RequiresPermissions("gpmManagement#purchaseRohsCollect:view")
    public Result<?> findDictItemsCustom(@RequestParam("busAccount")String busAccount,@RequestParam("dictCode")String exempt){
        // The dictCode request parameter is bound to exempt and passed first, followed by
        // busAccount.
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(exempt,busAccount);
        // The dictionary items are wrapped as one page whose total is the item count, the same
        // shape used by queryItemPageList.
        IPage<DictDTO> iPage = new Page<>();
        iPage.setRecords(dictDTOS);
        iPage.setTotal(dictDTOS.size());
        return Result.ok(iPage);
    }
}
