/*
 * Serves expenditure heads over REST: a paged list, per-tab counts, creation, a recalculation
 * trigger, a confirm (write-off) action and a detail lookup. The list builds its query here,
 * always restricting it to the current tenant and sometimes also to the current sub-account. All
 * other endpoints delegate to MyExpenditureHeadService. Tenant and user come from BaseController
 * helpers, so every call depends on the request's logged-in context.
 */
package com.selbelor.modules.alliance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.alliance.entity.MyExpenditureHead;
import com.selbelor.modules.alliance.service.MyExpenditureHeadService;
import com.selbelor.modules.alliance.vo.MyExpenditureHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * 我的支出头
 *
 */
@RestController
@RequestMapping("/alliance/myExpenditureHead")
@Api(tags = "我的支出头")
public class MyExpenditureHeadController extends BaseController<MyExpenditureHead, MyExpenditureHeadService> {

    private static final Logger log = LoggerFactory.getLogger(MyExpenditureHeadController.class);

    @Autowired
    private MyExpenditureHeadService myExpenditureHeadService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "promotionAlliance")
    public Result<?> queryPageList(MyExpenditureHead myExpenditureHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are built from the bound entity fields and all raw request parameters; the
        // tenant and sub-account filters below are added on top.
        QueryWrapper<MyExpenditureHead> queryWrapper = QueryGenerator.initQueryWrapper(myExpenditureHead, req.getParameterMap());
        Page<MyExpenditureHead> page = new Page<MyExpenditureHead>(pageNo, pageSize);

        // Only the first value of the raw "tab" parameter is used; if it is absent, tab stays
        // empty.
        String tab = "";
        String[] tabs = req.getParameterMap().get("tab");
        if (tabs != null && tabs.length > 0) {
            tab = tabs[0];
        }
        // 只可查询当前选中公司下的可见单据
        if (StringUtils.isBlank(tab)) {
            // With no tab, every head of the selected tenant is listed.
            queryWrapper.eq("els_account", getTenantId());
        } else {
            // Any non-blank tab value, whatever its text, also limits results to the current
            // user's sub-account. For example, ?tab=x filters by sub_account but ?tab= does not.
            queryWrapper.eq("els_account", getTenantId());
            queryWrapper.eq("sub_account", getCurrentUser().getSubAccount());

        }
        IPage<MyExpenditureHead> pageList = myExpenditureHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    @ApiOperation(value = "页签列表", notes = "页签列表")
    @GetMapping("/tabs")
    @PermissionDataView(businessType = "promotionAlliance")
    public Result<?> queryTabsCount(MyExpenditureHead head, HttpServletRequest req) {
        // Counting per tab happens entirely in the service, which receives the raw request for its
        // own parameter handling.
        List<CountVO> result = myExpenditureHeadService.queryTabsCount(head, req);
        return Result.ok(result);
    }

    @AutoLog(busModule = "我的支出头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody MyExpenditureHead head) {
        // The client's subAccount is always overwritten with the current user's before saving.
        // elsAccount is not set here and keeps the value from the request body.
        head.setSubAccount(getCurrentUser().getSubAccount());
        myExpenditureHeadService.save(head);
        // Returns the same object that was passed to save rather than a copy read back from the
        // database.
        return Result.ok(head);
    }

    @AutoLog(busModule = "我的支出头", value = "计算")
    @ApiOperation(value = "计算", notes = "计算")
    @GetMapping(value = "/update")
    public Result<?> updateExpenditure() {
        myExpenditureHeadService.updateExpenditure();
        return commonSuccessResult(3);
    }



    @AutoLog(busModule = "我的支出头", value = "核销")
    @ApiOperation(value = "核销", notes = "核销")
    @GetMapping(value = "/confirm")
    public Result<?> confirmExpenditure(@RequestParam(name = "id") String id) {
        // Confirmation of the head with this id is done by the service; this endpoint only reports
        // success.
        myExpenditureHeadService.confirmExpenditure(id);
        return commonSuccessResult(3);
    }


    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the MyExpenditureHeadVO built by getDetails rather than the bare entity.
        MyExpenditureHeadVO vo = myExpenditureHeadService.getDetails(id);
        return Result.ok(vo);
    }

}
