/*
 * Serves paged, tenant-scoped lists of interface call log rows from the relational table, plus
 * single-row lookup by log id. A search on input or output parameters first checks that the
 * interface code has rows, then collects that code's log ids within the time window. It then asks
 * the Mongo log service, in batches, which of those ids match. The matching ids restrict the final
 * paged SQL query; when there are no matches, an empty page is returned instead.
 */
package com.selbelor.modules.mongolog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;
import com.selbelor.modules.mongolog.service.InterfaceDbLogInfoService;
import com.selbelor.modules.mongolog.service.InterfaceMongoLogService;
import com.selbelor.modules.mongolog.utils.SplitUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 接口日志
 */
@Api(tags = "接口日志")
@RestController
@RequestMapping("/interface/log/")
public class InterfaceLogInfoController extends BaseController<InterfaceDbLogInfo, InterfaceDbLogInfoService> {

    /**
     * Reads and pages the relational log table, which holds the log_info_id link to Mongo.
     */
    @Autowired
    private InterfaceDbLogInfoService interfaceLogDbInfoService;

    /**
     * Filters log ids against the parameter content stored in Mongo.
     */
    @Autowired
    private InterfaceMongoLogService interfaceMongoLogService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "loginfo")
    public Result<?> queryPageList(InterfaceDbLogInfo interfaceLogInfo,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {

        // Any tenant other than "100000" is pinned to its own account, whatever account the
        // request sent.
        if (!"100000".equals(TenantContext.getTenant())) {
            interfaceLogInfo.setElsAccount(TenantContext.getTenant());
        }
        //按所选时间查询其后一天范围内的日志数据
        if (interfaceLogInfo.getSelectHour() != null) {
            // The selected hour starts a one-day window and overrides any staTime/endTime the
            // caller sent. For example, 10:00 gives a range up to 10:00 the next day.
            Date endDate = DateUtils.addDays(interfaceLogInfo.getSelectHour(), 1);
            interfaceLogInfo.setStaTime(interfaceLogInfo.getSelectHour());
            interfaceLogInfo.setEndTime(endDate);
        }

        //接口出入参查询：检索出来的日志id作为下游查询的条件
        List<String> dbLogIdList = null;
        // With a single argument, isNoneBlank acts like isNotBlank. Any non-blank input or output
        // parameter starts the parameter search.
        if (StringUtils.isNoneBlank(interfaceLogInfo.getInputParameter()) || StringUtils.isNoneBlank(interfaceLogInfo.getOutputParameter())) {
            if (StringUtils.isBlank(interfaceLogInfo.getInterfaceCode())) {
                throw new ELSBootException("接口出入参查询，接口编码条件不能为空!");
            }
            if (StringUtils.isNotBlank(interfaceLogInfo.getInterfaceCode())) {
                //查询mysql，作为入参查询时接口编码条件检查
                QueryWrapper<InterfaceDbLogInfo> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("els_account",  TenantContext.getTenant());
                queryWrapper.eq("interface_code",  interfaceLogInfo.getInterfaceCode());
                // Only up to ten rows are fetched, because this query just proves that the
                // interface code has logs for the current tenant.
                queryWrapper.last("limit 0,10");
                List<InterfaceDbLogInfo> logInfoList = interfaceLogDbInfoService.list(queryWrapper);

                if (logInfoList == null || logInfoList.size() == 0) {
                    throw new ELSBootException("接口编码["+interfaceLogInfo.getInterfaceCode()+"]查询日志数据为空，请检查接口编码是否正确！");
                }
            }
            // The check runs after the selectHour step, so a selected hour alone satisfies it.
            if (interfaceLogInfo.getStaTime() == null || interfaceLogInfo.getEndTime() == null) {
                throw new ELSBootException("接口出入参查询，时间范围参数不能为空!");
            }
            //按指定接口编码和时间，查询mysql。作为入参查询
            QueryWrapper<InterfaceDbLogInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account",  TenantContext.getTenant());
            queryWrapper.eq("interface_code",  interfaceLogInfo.getInterfaceCode());
            // Both bounds are strict, so rows stamped exactly at staTime or endTime are excluded.
            queryWrapper.gt("create_time", interfaceLogInfo.getStaTime());
            queryWrapper.lt("create_time", interfaceLogInfo.getEndTime());
            List<InterfaceDbLogInfo> contractHeads = interfaceLogDbInfoService.list(queryWrapper);
            // These ids are the candidates handed to Mongo. An empty list skips the Mongo step and
            // leads to the empty-page return below.
            dbLogIdList = contractHeads.stream().map(InterfaceDbLogInfo::getLogInfoId).collect(Collectors.toList());
        }

        //Mongodb按查询条件，查询日志信息
        List<String> logInfoList = new ArrayList<>();
        if (dbLogIdList != null && dbLogIdList.size() > 0) {
            //分批查询
            List<List<String>> splitList = SplitUtils.splitList(dbLogIdList, 10);
            for (List<String> split : splitList) {
                List<String> subLogInfoList = interfaceMongoLogService.filterParameterLogInfo(interfaceLogInfo,split);
                if (!subLogInfoList.isEmpty()) {
                    logInfoList.addAll(subLogInfoList);
                }
            }
        }
        // A parameter search with no Mongo hits ends here with an empty Page, so the broad query
        // below never runs without the id restriction.
        if ((StringUtils.isNoneBlank(interfaceLogInfo.getInputParameter()) || StringUtils.isNoneBlank(interfaceLogInfo.getOutputParameter()))
                && logInfoList.isEmpty()) {
            Page<InterfaceDbLogInfo> emptyPage = new Page<>();
            return Result.ok(emptyPage);
        }

        //列表中总条数：带查询条件进行分页再查询一次
        //这里先对查询条件进行特殊处理
        Date staTime = interfaceLogInfo.getStaTime();
        Date endTime = interfaceLogInfo.getEndTime();
        // These filter values are already used or held in locals. They are cleared before the
        // entity goes to QueryGenerator.initQueryWrapper, and the time range is re-added
        // explicitly below.
        interfaceLogInfo.setInputParameter(null);
        interfaceLogInfo.setOutputParameter(null);
        interfaceLogInfo.setStaTime(null);
        interfaceLogInfo.setEndTime(null);
        interfaceLogInfo.setSelectHour(null);
        QueryWrapper<InterfaceDbLogInfo> queryWrapper = QueryGenerator.initQueryWrapper(interfaceLogInfo, req.getParameterMap());

        if (logInfoList != null && logInfoList.size() > 0) {
            // This limits the page to log ids that matched in Mongo. Without a parameter search
            // the list is empty and no id restriction applies.
            queryWrapper.in("log_info_id", logInfoList);
        }

        // 追加的时间范围条件
        if (staTime != null && endTime != null) {
            queryWrapper.gt("create_time", staTime);
            queryWrapper.lt("create_time", endTime);
        }

        Page<InterfaceDbLogInfo> page = new Page<InterfaceDbLogInfo>(pageNo, pageSize);
        // 定制查询字段，只接受合法的列名
        if (StringUtils.isNotBlank(interfaceLogInfo.getSelectField())) {
            // Only names made of letters, digits, underscores and dots are kept. For example, "id,
            // interface_code,a;b" becomes [id, interface_code].
            String[] fields = Arrays.stream(interfaceLogInfo.getSelectField().split(","))
                    .map(String::trim)
                    .filter(field -> field.matches("[A-Za-z0-9_.]+"))
                    .toArray(String[]::new);
            if (fields.length > 0) {
                // When every name is rejected, no select is set and all columns are returned.
                queryWrapper.select(fields);
            }
        }

        IPage<InterfaceDbLogInfo> pageList = interfaceLogDbInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 查询详情
     */
    @ApiOperation(value="通过id获取日志记录详情", notes="通过id获取日志记录详情")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String logInfoId) {
        // The request's id is matched as the log info id, not as the row's primary key.
        InterfaceDbLogInfo interfaceLogInfo = interfaceLogDbInfoService.queryByLogInfoId(logInfoId);
        return Result.ok(interfaceLogInfo);
    }
}
