/*
 * Exposes the REST endpoints for sales material approval (PPAP) headers: paged listing, per-status
 * counts, add, edit, single and batch delete, detail lookup, supplier reply and Excel export. The
 * list and count endpoints turn the bound entity and the raw request parameters into a
 * MyBatis-Plus query through QueryGenerator. Writes are handed to SaleMaterialApprovalHeadService
 * unchanged. The count and detail endpoints also call InvokeBaseRpcService, for the tenant's
 * status dictionary and for attachment lists keyed by the header id. Each endpoint checks a Shiro
 * permission string before running.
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
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.excel.SaleMaterialApprovalHeadExportServiceImpl;
import com.selbelor.modules.materialDevelop.service.SaleMaterialApprovalHeadService;
import com.selbelor.modules.materialDevelop.vo.SaleMaterialApprovalHeadVO;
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
 * @Description: 销售物料批准单（PPAP）
 */
@Api(tags = "销售物料批准单（PPAP）")
@RestController
@RequestMapping("/materialDevelop/saleMaterialApprovalHead")
public class SaleMaterialApprovalHeadController
        extends BaseController<SaleMaterialApprovalHead, SaleMaterialApprovalHeadService> {

    /**
     * Used by list, add, edit, delete, batch delete, detail and reply; counts queries through the
     * service field inherited from BaseController instead.
     */
    @Autowired
    private SaleMaterialApprovalHeadService saleMaterialApprovalHeadService;

    /**
     * Remote client for the base module: counts gets the tenant's status dictionary from it, and
     * queryById gets the attachment and attachment-demand lists.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:list")
    public Result<?> queryPageList(SaleMaterialApprovalHead saleMaterialApprovalHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are derived from the fields bound onto the entity together with the
        // full request parameter map.
        QueryWrapper<SaleMaterialApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialApprovalHead, req.getParameterMap());
        // Page numbers are 1-based: pageNo=2 with pageSize=10 asks for rows 11 to 20 of the
        // filtered result.
        Page<SaleMaterialApprovalHead> page = new Page<SaleMaterialApprovalHead>(pageNo, pageSize);
        IPage<SaleMaterialApprovalHead> pageList =  saleMaterialApprovalHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/counts")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:list")
    public Result<?> counts(SaleMaterialApprovalHead saleMaterialApprovalHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleMaterialApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialApprovalHead, req.getParameterMap());
        // Only the status column and a count are selected, and the count is aliased
        // participate_quantity so each returned entity carries its group size in
        // participateQuantity. The same filters as the list apply, so the counts follow the
        // current search.
        queryWrapper.select("material_approval_status","count(0) as participate_quantity");
        queryWrapper.groupBy("material_approval_status");
        // 按批准状态分组统计数量
        List<SaleMaterialApprovalHead> list = this.service.list(queryWrapper);
        // Grouping yields one row per status, so toMap sees no duplicate keys; e.g. rows ("1",3)
        // and ("2",5) become {1=3, 2=5}.
        Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(SaleMaterialApprovalHead::getMaterialApprovalStatus, SaleMaterialApprovalHead::getParticipateQuantity));
        // The total sums every group, including statuses that are absent from the dictionary
        // below; for {1=3, 2=5} it is 8.
        Integer all = 0;
        for (Map.Entry<String,Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The total entry goes first, with a null status value and a label translated from
        // i18n_title_all, falling back to the given text.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"documentStatus",null,all));
        // The tenant's dictionary decides which status entries follow and in what order, and each
        // is labelled through its own i18n key.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialApprovalStatus",TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus){
            // A dictionary status with no matching rows gets 0 instead of null; e.g. value "3" is
            // missing from {1=3, 2=5}, so it yields 0.
            Integer total=countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"materialApprovalStatus", status.getValue(),total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     */
    @AutoLog(value = "销售PPAP-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:add")
    public Result<?> add(@RequestBody SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO) {
        // The response returns the same VO object that was handed to the service, in whatever
        // state add leaves it.
        saleMaterialApprovalHeadService.add(saleMaterialApprovalHeadVO);
        return Result.ok(saleMaterialApprovalHeadVO);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "销售PPAP-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:edit")
    public Result<?> edit(@RequestBody SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO) {
        saleMaterialApprovalHeadService.edit(saleMaterialApprovalHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "销售PPAP-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleMaterialApprovalHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "销售PPAP-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated list, so "a,b" gives [a, b]. String.split drops trailing empty
        // strings, so "a,b," also gives two ids, while "a,,b" keeps an empty id in the middle.
        List<String> idList = Arrays.asList(ids.split(","));
        saleMaterialApprovalHeadService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If no row has this id, getById yields null, and Spring's BeanUtils.copyProperties then
        // throws IllegalArgumentException for the null source.
        SaleMaterialApprovalHead dbHead = saleMaterialApprovalHeadService.getById(id);
        SaleMaterialApprovalHeadVO headVO = new SaleMaterialApprovalHeadVO();
        // Only properties with matching names and compatible types are copied; the two attachment
        // lists are filled in afterwards.
        BeanUtils.copyProperties(dbHead, headVO);
        // Attachments and attachment demands are both looked up remotely by the header id, which
        // serves as their main id.
        List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        headVO.setSaleAttachmentList(attachmentList);
        List<SaleAttachmentDemandDTO> demandList = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id);
        headVO.setSaleAttachmentDemandList(demandList);
        return Result.ok(headVO);
    }

    /**
     * 供应商回复
     */
    @AutoLog(value = "销售PPAP-供应商回复")
    @ApiOperation(value = "供应商回复", notes = "供应商回复")
    @PostMapping(value = "/reply")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:edit")
    public Result<?> reply(@RequestBody SaleMaterialApprovalHeadVO saleMaterialApprovalHeadVO) {
        // Supplier reply is guarded by the edit permission rather than a separate one, and it
        // returns the same success result code as edit.
        saleMaterialApprovalHeadService.reply(saleMaterialApprovalHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 导出excel
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialDevelop#saleMaterialApprovalHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is delegated to the inherited exportXls, with
        // SaleMaterialApprovalHeadExportServiceImpl as the export implementation and the request
        // body map passed through as is.
        return super.exportXls(request, object, SaleMaterialApprovalHeadExportServiceImpl.class);
    }

}
