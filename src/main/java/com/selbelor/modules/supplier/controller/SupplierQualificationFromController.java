/*
 * Exposes REST endpoints for supplier qualification bills: paged and filtered listing, creation
 * with a generated bill number and required-field checks, edit, single and batch delete, voiding,
 * a detail lookup, and tab counts grouped by audit status. Writes go through
 * SupplierQualificationFromService. The detail lookup also gathers the supplier's archived
 * qualification files from SupplierQualificationFileService and the bill's external attachments
 * from PurchaseAttachmentService into one DTO. Voiding reuses the edit endpoint's code path after
 * changing the status on the loaded entity.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.EnumUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.supplier.dto.SupplierQualificationFromDTO;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;
import com.selbelor.modules.supplier.enumerate.SupplierSAPStatusEnum;
import com.selbelor.modules.supplier.service.SupplierQualificationFileService;
import com.selbelor.modules.supplier.service.SupplierQualificationFromService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商资质单据表
 */
@Api(tags = "供应商资质单据表")
@RestController
@RequestMapping("/supplier/supplierQualificationFrom")
public class SupplierQualificationFromController extends BaseController<SupplierQualificationFrom, SupplierQualificationFromService> {
    /**
     * Main service for the bill entity; every read and write in this controller goes through it.
     */
    @Autowired
    private SupplierQualificationFromService supplierQualificationFromService;

    /**
     * Supplies the archived qualification files matched by supplier code in queryById.
     */
    @Autowired
    private SupplierQualificationFileService supplierQualificationFileService;

    /**
     * Supplies the attachments stored under the business type "supplierQualificationFrom" and the
     * bill's id.
     */
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    /**
     * 分页列表查询
     *
     * @param supplierQualificationFrom
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "supplierQualificationFrom")
    public Result<?> queryPageList(SupplierQualificationFrom supplierQualificationFrom,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields together with the raw request parameters,
        // so extra query-string filters also narrow the result.
        QueryWrapper<SupplierQualificationFrom> queryWrapper = QueryGenerator.initQueryWrapper(supplierQualificationFrom, req.getParameterMap());
        // Page numbers start at 1. For example, pageNo=2 with pageSize=10 asks for rows 11 to 20
        // of the filtered set.
        Page<SupplierQualificationFrom> page = new Page<SupplierQualificationFrom>(pageNo, pageSize);
        IPage<SupplierQualificationFrom> pageList = supplierQualificationFromService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     *   添加
     *
     * @param supplierQualificationFrom
     * @return
     */
    @AutoLog(value = "供应商资质单据表-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SupplierQualificationFrom supplierQualificationFrom) {
        //自动赋值票据号
        supplierQualificationFrom.setBillNo(IdWorker.getIdStr());
        //校验
        Assert.isNotBlank(supplierQualificationFrom.getSupplierCode(),"供应商编码不能为空");
        // These checks run after the bill number is set and before the service save, so every
        // listed field must be present before anything is stored.
        Assert.isNotBlank(supplierQualificationFrom.getCompanyAddress(),"公司地址不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getCountry(),"国家不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getExtendFbk2(),"语言不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getSapOrgCode(),"采购组织不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getSapCurrency(),"订单货币不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getSapFbk2(),"基于收货的发票验证不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getCodeLedgerSubject(),"统驭科目不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getCodeFbk3(),"排序码不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getCodeFbk4(),"计划组不能为空");
        Assert.isNotBlank(supplierQualificationFrom.getCodeFbk5(),"检查重复发票不能为空");
        // The entity is returned as it stands after saving, so the caller sees the generated bill
        // number.
        supplierQualificationFromService.saveSupplierQualificationFrom(supplierQualificationFrom);
        return Result.ok(supplierQualificationFrom);
    }

    /**
     *  编辑
     *
     * @param supplierQualificationFrom
     * @return
     */
    @AutoLog(value = "供应商资质单据表-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SupplierQualificationFrom supplierQualificationFrom) {
        // The whole request body is passed to the service unchanged; no fields are checked here,
        // unlike in add.
        supplierQualificationFromService.updateSupplierQualificationFrom(supplierQualificationFrom);
        return commonSuccessResult(3);
    }

    /**
     *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "供应商资质单据表-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        supplierQualificationFromService.delSupplierQualificationFrom(id);
        return commonSuccessResult(4);
    }

    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "供应商资质单据表-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Splits the comma-separated ids into a fixed-size list. For example, "a,b" becomes
        // ["a","b"]. A trailing comma adds no element, but a leading one yields an empty first id.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierQualificationFromService.delBatchSupplierQualificationFrom(idList);
        return commonSuccessResult(4);
    }

    /**
     *  作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "供应商资质单据表-作废")
    @ApiOperation(value="作废", notes="作废")
    @GetMapping(value = "/cancel")
    public Result<?> cancel(@RequestParam(name="id") String id) {
        // Loads the bill by primary key, whereas queryById looks it up by bill number.
        SupplierQualificationFrom supplierQualificationFrom = supplierQualificationFromService.getById(id);
        // An unknown id changes nothing, yet the method still returns the same success result.
        if(Objects.nonNull(supplierQualificationFrom)){
            supplierQualificationFrom.setSupplierStatus(1);
            // Only the supplier status is changed before the full entity is sent through the same
            // update path that edit uses.
            this.edit(supplierQualificationFrom);
        }
        return commonSuccessResult(7);
    }



    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Starts from an empty DTO, which is then filled by copying the bill's properties onto it.
        SupplierQualificationFromDTO supplierQualificationFromDTO = SupplierQualificationFromDTO.builder().build();
        // 以供应商编码来查询供应商留档中的附件档案
        SupplierQualificationFrom supplierQualificationFrom = supplierQualificationFromService.lambdaQuery().eq(SupplierQualificationFrom::getBillNo, id).one();
        // Spring's copyProperties rejects a null source, so an unmatched bill number ends in an
        // exception rather than an empty result.
        BeanUtils.copyProperties(supplierQualificationFrom, supplierQualificationFromDTO);
        // Files are found by the bill's supplier code, so every bill for the same supplier shows
        // the same file list.
        List<SupplierQualificationFile> supplierQualificationFiles = supplierQualificationFileService.queryByElsAccount(supplierQualificationFrom.getSupplierCode());
        supplierQualificationFromDTO.setFileList(supplierQualificationFiles);
        // 外附件
        List<PurchaseAttachment> purchaseAttachments = purchaseAttachmentService.select("supplierQualificationFrom", supplierQualificationFrom.getId());
        supplierQualificationFromDTO.setPurchaseAttachmentList(purchaseAttachments);
        return Result.ok(supplierQualificationFromDTO);
    }

    /**
     * 列表页页签数量查询
     *
     * @param supplierQualificationFrom
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(SupplierQualificationFrom supplierQualificationFrom, HttpServletRequest req) {
        // Tab counts come from one unpaged query with the same filters as the list endpoint.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SupplierQualificationFrom> queryWrapper = QueryGenerator.initQueryWrapper(supplierQualificationFrom, req.getParameterMap());
        List<SupplierQualificationFrom> list = supplierQualificationFromService.list(queryWrapper);
        // The first entry is the "all" tab. It has a null status value and the total row count.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "auditStatus", null, list.size()));
        // Groups the rows by audit status. Collectors.groupingBy rejects null keys, so every
        // matching row must have a non-null auditStatus.
        Map<String, List<SupplierQualificationFrom>> collect = list.stream().collect(Collectors.groupingBy(SupplierQualificationFrom::getAuditStatus));
        collect.forEach((k, v) -> {
            // Looks up the enum constant whose value equals the status string and uses its
            // description. A status with no matching constant is labeled "其他".
            String name = Objects.requireNonNull(EnumUtils.getEnumObject(SupplierSAPStatusEnum.class, e -> e.getValue().equals(String.valueOf(k)))).map(SupplierSAPStatusEnum::getDesc).orElse("其他");
            // The per-status entries follow the "all" entry in the map's iteration order, not in a
            // sorted order.
            result.add(new CountVO(name, "auditStatus", String.valueOf(k), v.size()));
        });
        return Result.ok(result);
    }



}
