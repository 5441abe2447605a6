package com.selbelor.modules.message.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgRecord;
import com.selbelor.modules.message.service.ElsMsgRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 消息记录
 */
@Api(tags = "消息记录")
@RestController
@RequestMapping("/message/elsMsgRecord")
public class ElsMsgRecordController extends BaseController<ElsMsgRecord, ElsMsgRecordService> {
    @Autowired
    private ElsMsgRecordService elsMsgRecordService;

    /**
     * 分页列表查询
     *
     * @param elsMsgRecord
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:list")
    @PermissionDataView(businessType = "msgRecord")
    public Result<?> queryPageList(ElsMsgRecord elsMsgRecord,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<ElsMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgRecord, req.getParameterMap());
        // 添加当前租户的过滤条件
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // 只能查出本人的消息
        queryWrapper.eq("sub_account", getCurrentUser().getSubAccount());
        Page<ElsMsgRecord> page = new Page<ElsMsgRecord>(pageNo, pageSize);
        IPage<ElsMsgRecord> pageList = elsMsgRecordService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param elsMsgRecord
     * @return
     */
    @SrmValidated
    @AutoLog(value = "消息记录-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:add")
    @PermissionDataOpt(businessType = "msgRecord", beanClass = ElsMsgRecordService.class)
    public Result<?> add(@RequestBody ElsMsgRecord elsMsgRecord) {

        elsMsgRecordService.saveElsMsgRecord(elsMsgRecord);
        return Result.ok(elsMsgRecord);
    }

    /**
     * 编辑
     *
     * @param elsMsgRecord
     * @return
     */
    @SrmValidated
    @AutoLog(logType = 2, value = "消息记录-编辑", operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:edit")
    @PermissionDataOpt(businessType = "msgRecord", beanClass = ElsMsgRecordService.class)
    public Result<?> edit(@RequestBody ElsMsgRecord elsMsgRecord) {

        elsMsgRecordService.updateElsMsgRecord(elsMsgRecord);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(logType = 2, value = "消息记录-通过id删除", operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:delete")
    @PermissionDataOpt(businessType = "msgRecord", beanClass = ElsMsgRecordService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {

        elsMsgRecordService.delElsMsgRecord(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(logType = 2, value = "消息记录-批量删除", operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        elsMsgRecordService.delBatchElsMsgRecord(idList);
        return commonSuccessResult(4);
    }

    /**
     * 批量已读
     *
     * @param ids
     * @return
     */
    @ApiOperation(value = "批量已读", notes = "批量已读")
    @PostMapping(value = "/readBatch")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:readBatch")
    public Result<?> readBatch(@RequestBody List<String> ids) {
        LambdaUpdateWrapper<ElsMsgRecord> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(ElsMsgRecord::getHandleFlag, "1")
                .set(ElsMsgRecord::getHandleTime, new Date());
        wrapper.in(BaseEntity::getId, ids)
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .apply("sub_account = {0}", getCurrentUser().getSubAccount());
        elsMsgRecordService.update(new ElsMsgRecord(), wrapper);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        ElsMsgRecord elsMsgRecord = elsMsgRecordService.getOne(new QueryWrapper<ElsMsgRecord>()
                .eq("id", id).eq("els_account", TenantContext.getTenant())
                .eq("sub_account", getCurrentUser().getSubAccount()));
        if (elsMsgRecord != null && "0".equals(elsMsgRecord.getHandleFlag())) {
            ElsMsgRecord update = new ElsMsgRecord();
            update.setHandleFlag("1");
            update.setId(elsMsgRecord.getId());
            update.setHandleTime(new Date());
            elsMsgRecordService.updateById(update);

        }
        return Result.ok(elsMsgRecord);
    }

    /**
     * 查询待办数量
     *
     * @return
     */
    @ApiOperation(value = "查询待办数量", notes = "查询待办数量")
    @GetMapping(value = "/queryBacklogCount")
    @RequiresPermissions("elsMsgRecord#ElsMsgRecord:queryBacklogCount")
    public Result<?> queryBacklogCount() {
        List<ElsMsgRecord> recordList = elsMsgRecordService.list(new QueryWrapper<ElsMsgRecord>()
                .eq("els_account", TenantContext.getTenant()).eq("handle_flag", "0")
                .eq("sub_account", getCurrentUser().getSubAccount()));
        Map<String, List<ElsMsgRecord>> map = recordList.stream().collect(Collectors.groupingBy(ElsMsgRecord::getBusinessType));
        Map<String, Integer> resultMap = new HashMap<>();
        for (String key : map.keySet()) {
            resultMap.put(key,map.get(key).size());
        }
        return Result.ok(resultMap);
    }


}
