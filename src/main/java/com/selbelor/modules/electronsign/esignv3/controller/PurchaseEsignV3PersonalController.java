/*
 * Serves REST endpoints for personal signer records: paging and lookup, create, edit and delete,
 * and actions that pass certification, authorization links, status refresh and an incoming
 * callback to PurchaseEsignV3PersonalService. Only the page query does work of its own. After
 * paging the personal rows, it reads the person–organization link rows for those ids, batch-loads
 * the linked organizations and writes their names into each row's company name. Every endpoint
 * except the callback is guarded by a Shiro permission string. The controller keeps no state
 * beyond its injected services and logger.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;
import com.selbelor.modules.electronsign.esignv3.enums.RealNameStatusEnum;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3PersonalService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝v3个人
 */
@Api(tags = "E签宝v3个人")
@RestController
@RequestMapping("/esignv3/purchaseEsignV3Personal")
public class PurchaseEsignV3PersonalController extends BaseController<PurchaseEsignV3Personal, PurchaseEsignV3PersonalService> {
    /**
     * Used only by the callback endpoint, to record each received payload as JSON.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseEsignV3PersonalController.class);

    @Autowired
    private PurchaseEsignV3PersonalService purchaseEsignV3PersonalService;

    @Autowired
    private PurchaseEsignV3OrgPsnService purchaseEsignV3OrgPsnService;

    /**
     * Lets the page query turn the organization ids found in link rows into organization names.
     */
    @Autowired
    private PurchaseEsignV3OrgService orgService;

    /**
    * 分页列表查询
    *
    * @param purchaseEsignV3Personal
    * @param pageNo
    * @param pageSize
    * @param req
    * @return
    */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:list")
    public Result<?> queryPageList(PurchaseEsignV3Personal purchaseEsignV3Personal,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the where clause from the bound entity together with the full
        // request parameter map.
        QueryWrapper<PurchaseEsignV3Personal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsignV3Personal, req.getParameterMap());
        Page<PurchaseEsignV3Personal> page = new Page<PurchaseEsignV3Personal>(pageNo, pageSize);
        IPage<PurchaseEsignV3Personal> pageList = purchaseEsignV3PersonalService.page(page, queryWrapper);
        // Enrichment runs only when the page holds records, so the link query is never issued with
        // an empty id list; an empty page is returned as is.
        if (ObjectUtil.isNotEmpty(pageList)){
            if (CollUtil.isNotEmpty(pageList.getRecords())){
                List<String> ids = pageList.getRecords().stream().map(PurchaseEsignV3Personal::getId).collect(Collectors.toList());
                // A single IN query fetches the link rows for every person on this page, rather
                // than one query per row.
                List<PurchaseEsignV3OrgPsn> purchaseEsignV3OrgPsns = purchaseEsignV3OrgPsnService.list(Wrappers.<PurchaseEsignV3OrgPsn>lambdaQuery().in(PurchaseEsignV3OrgPsn::getPsnId,ids));
                if (CollUtil.isNotEmpty(purchaseEsignV3OrgPsns)){
                    // Grouping by person id lets each row find all of its links; a person linked
                    // to several organizations gets several entries in its list.
                    Map<String, List<PurchaseEsignV3OrgPsn>> psnOrgMaps = purchaseEsignV3OrgPsns.stream().collect(Collectors.groupingBy(PurchaseEsignV3OrgPsn::getPsnId));
                    // distinct loads each organization once. For example, links (p1,o1) and
                    // (p2,o1) give the single id o1.
                    List<String> orgIds = purchaseEsignV3OrgPsns.stream().map(PurchaseEsignV3OrgPsn::getOrgId).distinct().collect(Collectors.toList());
                    List<PurchaseEsignV3Org> purchaseEsignV3Orgs = orgService.listByIds(orgIds);
                    // Collectors.toMap throws a NullPointerException if an organization's name is
                    // null, and an IllegalStateException on a repeated id.
                    Map<String, String> orgNamsMaps = purchaseEsignV3Orgs.stream().collect(Collectors.toMap(PurchaseEsignV3Org::getId, PurchaseEsignV3Org::getOrgName));
                    pageList.getRecords().forEach(row -> {
                        // Rows with no link rows get null here and keep whatever company name they
                        // already had.
                        List<PurchaseEsignV3OrgPsn> org = psnOrgMaps.get(row.getId());
                        if (CollUtil.isNotEmpty(org)){
                            // Names are joined with commas in link-row order. For example, links
                            // to o1 named A and o2 named B give "A,B".
                            row.setCompanyName(org.stream().map(x -> orgNamsMaps.get(x.getOrgId())).collect(Collectors.joining(",")));
                        }
                    });
                }
            }
        }
        // The page is returned whether or not enrichment ran, so pagination totals come from the
        // personal query alone.
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param name
     * @param orgCode
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/queryList")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> queryList(String name, String orgCode) {
        QueryWrapper queryWrapper = new QueryWrapper();
        // The name condition is added only when name is non-blank. MyBatis-Plus like already wraps
        // the value in %, so the extra % still gives a contains match: "Li" matches any psn_name
        // containing Li.
        queryWrapper.like(StrUtil.isNotBlank(name),"psn_name",name+"%");
        // Only persons whose real-name status equals the REAL_NAME code are returned.
        queryWrapper.eq("realname_status", RealNameStatusEnum.REAL_NAME.getCode());
        // Excludes persons who already have a non-deleted link row to the organization with this
        // orgCode, matched through psn_code against psn_id. orgCode is bound as parameter {0}, not
        // spliced into the SQL. If orgCode is null, org_code = null matches no row, so nobody is
        // excluded. Unlike /list, the result is a plain list with no paging.
        queryWrapper.apply("not exists (select 1 from purchase_esign_v3_org_psn sevop where sevop.is_deleted = 0 and sevop.psn_code = purchase_esign_v3_personal.psn_id and sevop.org_code = {0})", orgCode);
        List<PurchaseEsignV3Personal> list = purchaseEsignV3PersonalService.list(queryWrapper);
        return Result.ok(list);
    }

    /**
     *   添加
     *
     * @param purchaseEsignV3Personal
     * @return
     */
    @AutoLog(value = "E签宝v3个人-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:add")
    public Result<?> add(@RequestBody PurchaseEsignV3Personal purchaseEsignV3Personal) {
        // The same object is sent back, so any fields the service set on it appear in the
        // response.
        purchaseEsignV3PersonalService.add(purchaseEsignV3Personal);
        return Result.ok(purchaseEsignV3Personal);
    }

    /**
     *  编辑
     * 3-已更新
     * @param purchaseEsignV3Personal
     * @return
     */
    @AutoLog(value = "E签宝v3个人-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:add")
    public Result<?> edit(@RequestBody PurchaseEsignV3Personal purchaseEsignV3Personal) {
        purchaseEsignV3PersonalService.edit(purchaseEsignV3Personal);
        // Replies with the shared success result for code 3, which the Javadoc marks as updated.
        return commonSuccessResult(3);
    }

    /**
     *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝v3个人-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        purchaseEsignV3PersonalService.delete(id);
        // Both single and batch delete reply with success code 4.
        return commonSuccessResult(4);
    }

    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝v3个人-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // The ids are split on commas exactly as given, with no trimming. "a,b" gives [a, b], and
        // an empty string gives one empty id. Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseEsignV3PersonalService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
    * 通过id查询
    *
    * @param id
    * @return
    */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        PurchaseEsignV3Personal purchaseEsignV3Personal = purchaseEsignV3PersonalService.getById(id);
        return Result.ok(purchaseEsignV3Personal);
    }

    /**
     * 提交认证
     * @param purchaseEsignV3Personal
     * @param needSave 是否需要存储
     * @return
     */
    @ApiOperation(value = "提交认证", notes = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:submitCertification")
    public Result<?> submitCertification(@RequestBody PurchaseEsignV3Personal purchaseEsignV3Personal,
                                         @RequestParam(name = "needSave", defaultValue = "1", required = false) String needSave) {
        // needSave defaults to "1" when omitted and is passed through as a string for the service
        // to interpret.
        return Result.ok(purchaseEsignV3PersonalService.submitCertification(purchaseEsignV3Personal, needSave));
    }



    /**
     * callback
     * @param params
     * @return
     */
    @PostMapping(value = "/noToken/callback")
    public Result<?> callback(@RequestBody CallBackDto.PersonalAuth params) {
        // The payload is logged before handling, so it is recorded even if handleCallBack fails.
        // This endpoint carries no permission annotation.
        log.info("purchaseEsignV3Personal callback receive : [{}]", JSON.toJSONString(params));
        purchaseEsignV3PersonalService.handleCallBack(params);
        return Result.ok();
    }
    
    /**
     * 获取授权链接
     * @param personalData
     * @return
     */
    @ApiOperation(value = "获取授权链接", notes = "获取授权链接")
    @PostMapping(value = "/getAuth")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:getAuth")
    public Result<?> getAuth(@RequestBody PurchaseEsignV3Personal personalData) {
        // Whatever getAuth returns is wrapped unchanged in the success result.
        return Result.ok(purchaseEsignV3PersonalService.getAuth(personalData));
    }

    /**
     * 刷新认证状态
     * @param id
     * @return
     */
    @ApiOperation(value = "刷新认证状态", notes = "刷新认证状态")
    @GetMapping(value = "/refreshRealNameStatus")
    @RequiresPermissions("esignv3#purchaseEsignV3Personal:refresh")
    public Result<?> refreshRealNameStatus(@RequestParam(name = "id") String id) {
        // The response carries no data; callers must query the record again to see the refreshed
        // status.
        purchaseEsignV3PersonalService.refreshRealNameStatus(id);
        return Result.ok();
    }
}
