/*
 * REST endpoints for a supplier's sign-up records on tender projects. The submit, add and edit
 * endpoints copy the request VO into a TenderProjectSignUp entity and stamp it through build with
 * the online source type and the logged-in supplier's account, name and sub-account. They then
 * pass the entity and the VO's attachment list to the service, and edit re-reads the stored record
 * through queryById. The list and id lookups filter on els_account equal to the TenantContext
 * tenant. getById combines the entity, its attachments from an RPC service and its examine records
 * into one VO. The counts endpoint merges per-status totals with the status dictionary so that
 * every dictionary status gets a tab.
 */
package com.selbelor.modules.tender.sale.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpRejectService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商投标项目报名表
 */
@Tag(name = "供应商投标项目报名表")
@RestController
@RequestMapping("/tender/sale/supplierTenderProjectSignUp")
public class SaleTenderProjectSignUpController extends BaseController<TenderProjectSignUp, TenderProjectSignUpService> {

    /**
     * Handles all sign-up persistence here: paging, lookups, saving, deleting and the per-status
     * counts.
     */
    @Autowired
    private TenderProjectSignUpService tenderProjectSignUpService;

    /**
     * Supplies the TenderProjectSignUpExamine records that getById attaches to a sign-up.
     */
    @Autowired
    private TenderProjectSignUpRejectService tenderProjectSignUpRejectService;

    /**
     * 分页列表查询
     *
     * @param tenderProjectSignUp
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderProjectSignUp tenderProjectSignUp,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and the raw request parameters.
        // The tenant condition is added afterwards, so results stay within the current els_account
        // whatever filters the request carries.
        QueryWrapper<TenderProjectSignUp> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectSignUp, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages are 1-based: pageNo=2 with the default pageSize=10 asks for rows 11
        // to 20 of the filtered result.
        Page<TenderProjectSignUp> page = new Page<TenderProjectSignUp>(pageNo, pageSize);
        IPage<TenderProjectSignUp> pageList = tenderProjectSignUpService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 报名-提交
     *
     * @param supplierTenderProjectSignUpVO
     * @return
     */
	@AutoLog(value = "供应商投标项目报名表-提交")
    @Operation(summary = "报名-提交", description = "报名-提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> submit(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
        // The attachment list is not part of the entity, so it is passed to the service separately
        // from the VO.
        TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO, TenderProjectSignUp.class);
        // Must run before the service call, because it overwrites the source type, the supplier
        // fields and elsAccount with values from the login user, replacing whatever the client
        // sent.
        build(tenderProjectSignUp);
        // The same entity object is returned after this call, so any value the service sets on it
        // appears in the response.
        tenderProjectSignUpService.saveOrUpdatePublish(tenderProjectSignUp, supplierTenderProjectSignUpVO.getAttachmentList());
        return Result.ok(tenderProjectSignUp);
    }

    /**
     * 新增
     *
     * @param supplierTenderProjectSignUpVO
     * @return
     */
    @AutoLog(value = "供应商投标项目报名表-新增")
    @Operation(summary = "新增", description = "新增")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> add(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
        TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO, TenderProjectSignUp.class);
        build(tenderProjectSignUp);
        // Same preparation as submit; only the service method differs.
        tenderProjectSignUpService.add(tenderProjectSignUp,supplierTenderProjectSignUpVO.getAttachmentList());
        return Result.ok(tenderProjectSignUp);
    }

    /**
     * 报名-编辑
     *
     * @param supplierTenderProjectSignUpVO
     * @return
     */
	@AutoLog(value = "供应商投标项目报名表-报名")
    @Operation(summary = "修改", description = "修改")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#biddingHall:operational")
    @SrmValidated
    public Result<?> edit(@RequestBody TenderProjectSignUpVO supplierTenderProjectSignUpVO) {
        TenderProjectSignUp tenderProjectSignUp = SysUtil.copyProperties(supplierTenderProjectSignUpVO, TenderProjectSignUp.class);
        build(tenderProjectSignUp);
        tenderProjectSignUpService.edit(tenderProjectSignUp,supplierTenderProjectSignUpVO.getAttachmentList());
        // Edit answers with a fresh read rather than the request body, so the response includes
        // stored attachments and examine records. If the id is not found under the current tenant,
        // the data is null.
        String id = tenderProjectSignUp.getId();
        return queryById(id);
    }


    /**
     * 通过列表页页签数量查询
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/counts")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryTabsCount() {
        List<CountVO> result = new ArrayList<>();
        List<CountVO> countVOList = tenderProjectSignUpService.queryTabsCount(TenantContext.getTenant());
        // Maps each status value to its total. Two CountVOs with the same value would make
        // Collectors.toMap throw IllegalStateException.
        Map<String,Long> countMap = countVOList.stream().collect(Collectors.toMap(o->o.getValue(),o->o.getTotal()));
        // The "all" tab sums every row the service returned, including statuses missing from the
        // dictionary. For example, counts {"1":3, "2":5} give 8.
        long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, totalCount));
        // Fetches the status labels and values for the current tenant from the base RPC service
        // under the dictionary code tenderProjectSignUpStatus.
        List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("tenderProjectSignUpStatus", TenantContext.getTenant());
        // Sorts numerically by parsing each value as an integer, so "10" comes after "2", unlike a
        // string sort. A non-numeric value would throw NumberFormatException.
        Collections.sort(dictDTOList,(firstObj,secondObj)->{
            return Integer.valueOf(firstObj.getValue()).intValue() - Integer.valueOf(secondObj.getValue()).intValue();
        });
        for(DictDTO status:dictDTOList){
            // Statuses with no rows get 0. With dictionary values 1, 2, 3 and counts {"1":3,
            // "2":5}, the tabs are all=8, 1=3, 2=5, 3=0.
            long count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "status", status.getValue(), count));
        }
        return Result.ok(result);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // A missing or foreign-tenant id still yields an ok result, with null data.
        TenderProjectSignUpVO tenderProjectSignUpVO = getById(id);
        return Result.ok(tenderProjectSignUpVO);
    }

    /**
     * Returns null unless the id exists under the current tenant's els_account. Only then does it
     * load attachments and examine records and copy the purchase enterprise account into
     * busAccount.
     */
    private TenderProjectSignUpVO getById(String id) {
        TenderProjectSignUp tenderProjectSignUp = tenderProjectSignUpService
                .getOne(new QueryWrapper<TenderProjectSignUp>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (tenderProjectSignUp == null) {
            return null;
        }
        // Attachments are looked up by the sign-up id after the tenant check has passed.
        List<SaleAttachmentDTO> saleAttachmentDemandDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        TenderProjectSignUpVO tenderProjectSignUpVO = SysUtil.copyProperties(tenderProjectSignUp, TenderProjectSignUpVO.class);
        tenderProjectSignUpVO.setAttachmentList(saleAttachmentDemandDTOS);
        // Uses the id from the loaded entity, which equals the requested id since the query
        // matched on it.
        List<TenderProjectSignUpExamine> tenderProjectSignUpRejects = tenderProjectSignUpRejectService.selectByMainId(tenderProjectSignUp.getId());
        tenderProjectSignUpVO.setTenderProjectSignUpRejectList(tenderProjectSignUpRejects);
        // busAccount carries the purchase side's enterprise account taken from the stored sign-up.
        tenderProjectSignUpVO.setBusAccount(tenderProjectSignUp.getPurchaseEnterpriseAccount());
        return tenderProjectSignUpVO;
    }

    /**
     * 通过标段id查询投标项目报名详情信息
     *
     * @param subpackageId
     * @return
     */
    @Operation(summary = "查询报名信息", description = "查询报名信息")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // The lookup by subpackage, including any tenant or supplier scoping, is left entirely to
        // the service.
        TenderProjectSignUpVO  tenderProjectSignUpVO = tenderProjectSignUpService.querySignInfo(subpackageId);
        return Result.ok(tenderProjectSignUpVO);
    }

    /**
     * 删除
     * @param id
     * @return
     */
    @Operation(summary = "删除", description = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Returns an ok result with no data once the service call returns without throwing.
        tenderProjectSignUpService.delete(id);
        return Result.ok();
    }

    /**
     * Gives the sign-up the online source type and fills the supplier fields from the current
     * login user.
     */
    private void build(TenderProjectSignUp tenderProjectSignUp) {
        // 来源类型默认线上
        tenderProjectSignUp.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
        // 封装供应商信息
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        tenderProjectSignUp.setSupplierAccount(loginUser.getElsAccount());
        tenderProjectSignUp.setSupplierName(loginUser.getCompanyName());
        tenderProjectSignUp.setSupplierSubAccount(loginUser.getSubAccount());
        // elsAccount is set to the supplier's own account, which is the column the list and
        // getById filter on, so the saved record is visible to that supplier's tenant.
        tenderProjectSignUp.setElsAccount(tenderProjectSignUp.getSupplierAccount());
    }

}
