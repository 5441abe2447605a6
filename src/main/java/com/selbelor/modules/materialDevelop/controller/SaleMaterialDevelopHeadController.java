/*
 * Exposes the REST endpoints for sales new-material development documents, each made of a header
 * and line items: paged listing, per-status counts, add, edit, delete, detail, item lookup,
 * supplier reply and Excel export. Incoming VOs are copied into a fresh header entity, which is
 * passed to the header service together with the VO's item list. Detail responses are assembled
 * from three sources: the header row, its items from SaleMaterialDevelopItemService, and
 * attachments fetched over InvokeBaseRpcService by the header id. Counts group headers by
 * development status and fill in entries for the tenant's dictionary statuses.
 */
package com.selbelor.modules.materialDevelop.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.excel.SaleMaterialDevelopHeadExportServiceImpl;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopHeadService;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopItemService;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialDevelopHeadVO;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售新物料开发头表
 */
@RestController
@RequestMapping("/materialDevelop/saleMaterialDevelopHead")
@Api(tags = "销售新物料开发头表")
public class SaleMaterialDevelopHeadController
        extends BaseController<SaleMaterialDevelopHead, SaleMaterialDevelopHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SaleMaterialDevelopHeadController.class);

    /**
     * Header service used by list, writes, delete, detail and reply; counts goes through the
     * service field inherited from BaseController instead.
     */
    @Autowired
    private SaleMaterialDevelopHeadService saleMaterialDevelopHeadService;

    /**
     * Reads development line items by header id, both for the detail view and for the standalone
     * item query.
     */
    @Autowired
    private SaleMaterialDevelopItemService saleMaterialDevelopItemService;

    /**
     * Remote base-module client: it supplies the tenant's status dictionary for counts and the
     * attachment list for queryById.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:list")
    public Result<?> queryPageList(SaleMaterialDevelopHead saleMaterialDevelopHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are built from the bound header fields and the request parameter map; paging
        // defaults to page 1 with 10 rows.
        QueryWrapper<SaleMaterialDevelopHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialDevelopHead, req.getParameterMap());
        Page<SaleMaterialDevelopHead> page = new Page<SaleMaterialDevelopHead>(pageNo, pageSize);
        IPage<SaleMaterialDevelopHead> pageList = saleMaterialDevelopHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/counts")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:list")
    public Result<?> counts(SaleMaterialDevelopHead saleMaterialDevelopHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleMaterialDevelopHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialDevelopHead, req.getParameterMap());
        // Selects only the status and its count, aliased participate_quantity so the grouped count
        // lands in each entity's participateQuantity.
        queryWrapper.select("material_develop_status","count(0) as participate_quantity");
        queryWrapper.groupBy("material_develop_status");
        // 按开发状态分组统计数量
        List<SaleMaterialDevelopHead> list = this.service.list(queryWrapper);
        // Grouping leaves one row per development status, so the keys are unique; e.g. rows
        // ("A",2) and ("B",4) map to {A=2, B=4}, and the total below becomes 6.
        Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(SaleMaterialDevelopHead::getMaterialDevelopStatus, SaleMaterialDevelopHead::getParticipateQuantity));
        Integer all = 0;
        for (Map.Entry<String,Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The total entry comes first, carrying a null status value and the sum of all groups,
        // including statuses the dictionary does not list.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"documentStatus",null,all));
        // Dictionary items of the current tenant give the order and the translated labels of the
        // status entries.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialDevelopStatus",TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus){
            // Statuses without rows report 0: with {A=2, B=4}, a dictionary value C yields 0.
            Integer total=countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"materialDevelopStatus", status.getValue(),total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     */
    @AutoLog(value = "添加", busModule = "销售新物料开发头表")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:add")
    public Result<?> add(@RequestBody SaleMaterialDevelopHeadVO saleMaterialDevelopHeadPage) {
        // The VO's properties are copied onto a new entity so the header is saved apart from
        // materialDevelopItemList, which saveMain receives as its own argument.
        SaleMaterialDevelopHead saleMaterialDevelopHead = new SaleMaterialDevelopHead();
        BeanUtils.copyProperties(saleMaterialDevelopHeadPage, saleMaterialDevelopHead);
        saleMaterialDevelopHeadService.saveMain(saleMaterialDevelopHead, saleMaterialDevelopHeadPage.getMaterialDevelopItemList());
        // The response carries the entity handed to saveMain, in whatever state the service leaves
        // it, rather than the submitted VO.
        return Result.ok(saleMaterialDevelopHead);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "编辑", busModule = "销售新物料开发头表")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:edit")
    public Result<?> edit(@RequestBody SaleMaterialDevelopHeadVO saleMaterialDevelopHeadPage) {
        // Uses the same VO-to-entity split as add; updateMain receives the header and the
        // submitted item list together.
        SaleMaterialDevelopHead saleMaterialDevelopHead = new SaleMaterialDevelopHead();
        BeanUtils.copyProperties(saleMaterialDevelopHeadPage, saleMaterialDevelopHead);
        saleMaterialDevelopHeadService.updateMain(saleMaterialDevelopHead, saleMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "通过id删除", busModule = "销售新物料开发头表")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the header id is passed; deleteMain is the single call this endpoint makes for the
        // whole document.
        saleMaterialDevelopHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "批量删除", busModule = "销售新物料开发头表")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "materialDevelop#saleMaterialDevelopHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Unlike single delete, this needs the separate deleteBatch permission. ids is split on
        // commas, so "a,b" becomes [a, b], and String.split drops trailing empty segments.
        saleMaterialDevelopHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // A missing id makes getById return null, and Spring's BeanUtils.copyProperties rejects a
        // null source with IllegalArgumentException.
        SaleMaterialDevelopHead saleMaterialDevelopHead = saleMaterialDevelopHeadService.getById(id);
        SaleMaterialDevelopHeadVO saleMaterialDevelopHeadVO = new SaleMaterialDevelopHeadVO();
        BeanUtils.copyProperties(saleMaterialDevelopHead, saleMaterialDevelopHeadVO);

        // Items are read by header id and set on the VO after the header properties are copied, so
        // that copy cannot overwrite them.
        List<SaleMaterialDevelopItem> saleMaterialDevelopItemList = saleMaterialDevelopItemService.selectByMainId(id);
        saleMaterialDevelopHeadVO.setMaterialDevelopItemList(saleMaterialDevelopItemList);

        // Attachments come from the base module over RPC, keyed by the same header id.
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleMaterialDevelopHeadVO.setSaleAttachmentList(saleAttachmentDTOList);

        return Result.ok(saleMaterialDevelopHeadVO);
    }

    /**
     * 通过主表销售新物料开发头表id查询销售新物料开发行表
     */
    @ApiOperation(value = "通过销售新物料开发头表id查询销售新物料开发行表", notes = "通过销售新物料开发头表id查询销售新物料开发行表")
    @GetMapping(value = "/querySaleMaterialDevelopItemByMainId")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:list")
    public Result<?> querySaleMaterialDevelopItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the items alone, under the list permission rather than the queryById one.
        List<SaleMaterialDevelopItem> saleMaterialDevelopItemList = saleMaterialDevelopItemService.selectByMainId(id);
        return Result.ok(saleMaterialDevelopItemList);
    }

    /**
     * 供应商回复
     */
    @AutoLog(value = "供应商回复", busModule = "销售新物料开发头表")
    @ApiOperation(value = "供应商回复", notes = "供应商回复")
    @PostMapping(value = "/reply")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:edit")
    public Result<?> reply(@RequestBody SaleMaterialDevelopHeadVO saleMaterialDevelopHeadPage) {
        // Reply uses the same VO-to-entity split and passes the item list to the service's reply;
        // it is guarded by the edit permission.
        SaleMaterialDevelopHead saleMaterialDevelopHead = new SaleMaterialDevelopHead();
        BeanUtils.copyProperties(saleMaterialDevelopHeadPage, saleMaterialDevelopHead);
        saleMaterialDevelopHeadService.reply(saleMaterialDevelopHead, saleMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialDevelop#saleMaterialDevelopHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export goes through the inherited exportXls, with
        // SaleMaterialDevelopHeadExportServiceImpl as the export implementation and the request
        // body map passed through as is.
        return super.exportXls(request, object, SaleMaterialDevelopHeadExportServiceImpl.class);
    }

}
