/*
 * Exposes HTTP endpoints for sale quality-check documents, each guarded by a Shiro permission: a
 * paged list, an edit that saves a head with its item rows, a detail lookup, an item-only lookup
 * and per-status tab counts. Lookups by id first load the head row that matches both the id and
 * the current tenant from TenantContext. Only then do they read items through
 * SaleQualityCheckItemService and attachments through InvokeBaseRpcService. The counts endpoint
 * merges a grouped database count with the srmCheckStatus dictionary, so every dictionary status
 * gets a tab even when it has no rows.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.service.SaleQualityCheckHeadService;
import com.selbelor.modules.quality.service.SaleQualityCheckItemService;
import com.selbelor.modules.quality.vo.SaleQualityCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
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

@RestController
@RequestMapping("/quality/saleQualityCheckHead")
@Tag(name = "销售来料检测单")
@Slf4j
public class SaleQualityCheckHeadController extends BaseController<SaleQualityCheckHead, SaleQualityCheckHeadService> {

    @Autowired
    private SaleQualityCheckHeadService saleQualityCheckHeadService;

    @Autowired
    private SaleQualityCheckItemService saleQualityCheckItemService;

    /**
     * Remote service used here for two reads: the attachments of a document and the dictionary
     * items that drive the status tabs.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:list")
    public Result<?> queryPageList(SaleQualityCheckHead saleQualityCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Filter conditions come from the bound entity fields plus the raw request parameter map;
        // pageNo and pageSize default to 1 and 10 when absent.
        QueryWrapper<SaleQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(saleQualityCheckHead, req.getParameterMap());
        Page<SaleQualityCheckHead> page = new Page<SaleQualityCheckHead>(pageNo, pageSize);
        // The service fills the page with the matching rows and the total, which is returned
        // unchanged inside Result.ok.
        IPage<SaleQualityCheckHead> pageList = saleQualityCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @SrmValidated
    @AutoLog(value = "销售来料检测单-编辑", logType = 2)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:edit")
    public Result<?> edit(@RequestBody SaleQualityCheckHeadVO saleQualityCheckHeadPage) {
        SaleQualityCheckHead saleQualityCheckHead = new SaleQualityCheckHead();
        // Copies the matching head properties from the request body onto a fresh entity; the item
        // list is not a head field and is passed separately to updateMain.
        BeanUtils.copyProperties(saleQualityCheckHeadPage, saleQualityCheckHead);
        saleQualityCheckHeadService.updateMain(saleQualityCheckHead, saleQualityCheckHeadPage.getPurchaseQualityCheckItemList());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "销售来料检测单-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:query")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Matching on els_account as well as id means an id from another tenant finds nothing and
        // yields the error below rather than another tenant's data.
        SaleQualityCheckHead saleQualityCheckHead = saleQualityCheckHeadService.getOne(new QueryWrapper<SaleQualityCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (saleQualityCheckHead == null) {
            return Result.error("未找到对应数据");
        }
        SaleQualityCheckHeadVO saleQualityCheckHeadVO = new SaleQualityCheckHeadVO();
        BeanUtils.copyProperties(saleQualityCheckHead, saleQualityCheckHeadVO);
        // Items and attachments are read by the same id only after the head check above has
        // passed.
        List<SaleQualityCheckItem> saleQualityCheckItemList = saleQualityCheckItemService.selectByMainId(id);
        saleQualityCheckHeadVO.setPurchaseQualityCheckItemList(saleQualityCheckItemList);
        // 查询附件信息
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleQualityCheckHeadVO.setSaleAttachmentList(saleAttachmentList);
        return Result.ok(saleQualityCheckHeadVO);
    }


    @Operation(summary = "通过销售来料检测单id查询销售来料检测行", description = "通过销售来料检测单id查询销售来料检测行")
    @GetMapping(value = "/querySaleQualityCheckItemByMainId")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:query")
    public Result<?> querySaleQualityCheckItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        SaleQualityCheckHead saleQualityCheckHead = saleQualityCheckHeadService.getOne(new QueryWrapper<SaleQualityCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (saleQualityCheckHead == null) {
            // Unlike queryById, a missing or foreign head yields an empty success list instead of
            // an error, so callers cannot tell "no items" from "no document".
            return Result.ok(new ArrayList<SaleQualityCheckItem>());
        }
        List<SaleQualityCheckItem> saleQualityCheckItemList = saleQualityCheckItemService.selectByMainId(id);
        return Result.ok(saleQualityCheckItemList);
    }


    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:list")
    public Result<?> queryTabsCount(SaleQualityCheckHead saleQualityCheckHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        //1.查询出对应tab状态下的数据列表
        QueryWrapper<SaleQualityCheckHead> queryWrapper = new QueryWrapper<>();
        // Selects one row per check_status with its count aliased to participateQuantity, so the
        // count lands in that entity field when rows are mapped back.
        queryWrapper.select("check_status","count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");
        List<SaleQualityCheckHead> list = this.service.list(queryWrapper);
        //转map
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleQualityCheckHead::getCheckStatus, SaleQualityCheckHead::getParticipateQuantity));
        // The "all" tab is the sum of every group, 8 in the example above, and it also counts
        // statuses that are absent from the dictionary.
        Integer all = 0;
        for (Map.Entry<String,Integer> entry:countMap.entrySet()){
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"checkStatus",null,all));
        // Tabs follow the dictionary's order and text, each translated through its i18n key with
        // its plain text passed as the default.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmCheckStatus", TenantContext.getTenant());
        for (DictDTO status:srmRectificationAppealStatus){
            // A dictionary status with no rows, say "2", gets a tab count of 0 rather than being
            // dropped.
            Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"checkStatus",status.getValue(),total));
        }
        return Result.ok(result);
    }


}
