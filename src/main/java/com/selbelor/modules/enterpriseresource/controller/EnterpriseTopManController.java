/*
 * Manages the enterprise influencer records themselves. It looks up the last contact record before
 * an add, adds and edits influencers, and changes status through a named strategy. It also
 * freezes, unfreezes or removes records, lists the tenant's sub-accounts as leader options, and
 * pages the enterprise library. Add records go through TopManAddElsRecordService, head records
 * through the service inherited from BaseController, and sub-accounts come from AccountRpcService.
 * Only editRecord touches both stores in one request: it saves the head record first and then
 * aligns the matching add record. Tenant scoping rests on TenantContext.getTenant() holding the
 * current tenant.
 */
package com.selbelor.modules.enterpriseresource.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.enterpriseresource.dto.EnterpriseTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.FrozenOrDeleteDTO;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusStrategy;
import com.selbelor.modules.enterpriseresource.service.TopManAddElsRecordService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseTopManInfoVO;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseTopManVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业达人资源
 */

@Slf4j
@RestController
@RequestMapping("/enterprise/topMan")
@Api(tags = "企业达人资源")
public class EnterpriseTopManController extends BaseController<TopManEnterpriseInfoHeadEntity, TopManEnterpriseInfoHeadService> {

    /**
     * Owns the add records: lookups, creation, status decisions, freeze and delete, plus the sync
     * update in editRecord.
     */
    @Resource
    private TopManAddElsRecordService topManAddElsRecordService;

    /**
     * Only getLeaders uses this, to fetch the current tenant's sub-accounts.
     */
    @Resource
    private AccountRpcService accountRpcService;

    @ApiOperation(value = "获取联系人信息（添加弹窗）", notes = "获取联系人信息（添加弹窗）")
    @GetMapping("/queryLastRecordInfo")
    public Result<?> queryLastRecordInfo(@RequestParam("platform") String platform,
                                         @RequestParam("topManId") String topManId) {
        // Both params are required, so a request missing either fails binding before the service
        // runs. Whatever the service yields, found or not, is returned as is.
        TopManAddElsRecordEntity topManAddElsRecordEntity = topManAddElsRecordService.queryLastRecordInfo(platform, topManId);
        return Result.ok(topManAddElsRecordEntity);
    }

    @ApiOperation(value = "获取联系人信息-新（添加弹窗）", notes = "获取联系人信息-新（添加弹窗）")
    @PostMapping("/queryLastRecordInfoNew")
    public Result<?> queryLastRecordInfoNew(@RequestBody EnterpriseTopManDTO dto) {
        // Performs the same lookup as queryLastRecordInfo, but takes its keys from a posted
        // EnterpriseTopManDTO instead of two query params.
        TopManAddElsRecordEntity topManAddElsRecordEntity = topManAddElsRecordService.queryLastRecordInfoNew(dto);
        return Result.ok(topManAddElsRecordEntity);
    }

    @ApiOperation(value = "添加达人", notes = "添加达人")
    @PostMapping("/addRecord")
    public Result<?> addRecord(@RequestBody TopManAddElsRecordEntity topManAddElsRecordEntity) {
        // The response echoes the request object after the service call, so any field the service
        // set on it reaches the caller.
        topManAddElsRecordService.addRecord(topManAddElsRecordEntity);
        return Result.ok(topManAddElsRecordEntity);
    }

    @ApiOperation(value = "获取达人信息（修改弹窗）", notes = "获取达人信息（修改弹窗）")
    @GetMapping("/getEditRecord")
    public Result<?> getEditRecord(@RequestParam("id") String recordId) {
        // The id query param is bound to recordId. The inherited service decides what the edit
        // dialog receives for it.
        TopManEnterpriseInfoHeadEntity headEntity = service.getEditRecord(recordId);
        return Result.ok(headEntity);
    }

    @AutoLog(busModule = "企业达人资源", value = "修改达人")
    @ApiOperation(value = "修改达人", notes = "修改达人")
    @PostMapping("/saveEditRecord")
    public Result<?> editRecord(@RequestBody TopManEnterpriseInfoHeadEntity headEntity) {
        // The head record is saved first. The wrapper below then copies status, wechat, contact
        // person and phone from the same request onto the add record that getRecordId points to.
        service.editRecord(headEntity);
        // The update matches by id within the tenant; if recordId is null, no add record is matched.
        UpdateWrapper<TopManAddElsRecordEntity> updateWrapper = new UpdateWrapper<>();
        // Each set clause writes its value as given, so a field left null in the request body
        // clears that column on the add record.
        updateWrapper.lambda()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(BaseEntity::getId, headEntity.getRecordId())
                .set(TopManAddElsRecordEntity::getStatus, headEntity.getStatus())
                .set(TopManAddElsRecordEntity::getWechat, headEntity.getWechat())
                .set(TopManAddElsRecordEntity::getContactPerson, headEntity.getContactPerson())
                .set(TopManAddElsRecordEntity::getContactPhone, headEntity.getContactPhone());
        // Passing null as the entity makes MyBatis-Plus build the statement purely from the
        // wrapper's set clauses and conditions.
        topManAddElsRecordService.update(null, updateWrapper);
        // Returns the base controller's shared success response; decideStatus and frozenOrDelete
        // return the same one.
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "企业达人资源", value = "确认/取消/拒绝")
    @ApiOperation(value = "确认/取消/拒绝", notes = "确认/取消/拒绝")
    @GetMapping("/decideStatus/{decideStatusStrategy}")
    public Result<?> decideStatus(@RequestParam String id, @PathVariable("decideStatusStrategy") DecideStatusStrategy decideStrategy) {
        // Spring converts the path segment to a DecideStatusStrategy constant by name, so a
        // segment that names no constant is rejected before this line runs. The service then
        // applies that strategy to the record id.
        topManAddElsRecordService.decideStatusStrategyHandle(id, decideStrategy);
        return commonSuccessResult(3);
    }
    
    @AutoLog(busModule = "企业达人资源", value = "冻结/解冻/移除")
    @ApiOperation(value = "冻结/解冻/移除", notes = "冻结/解冻/移除")
    @PostMapping("/frozenOrDelete")
    public Result<?> frozenOrDelete(@RequestBody FrozenOrDeleteDTO dto) {
        // Freeze, unfreeze and removal all share this endpoint, so the service must derive the
        // action from the DTO's contents.
        topManAddElsRecordService.frozenOrDelete(dto);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "获取负责人", notes = "获取负责人")
    @GetMapping("/getLeaders")
    public Result<?> getLeaders() {
        // Fetches the sub-accounts of the current tenant. The list must not be null, because its
        // size is read below to size the option list.
        List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(TenantContext.getTenant());
        // The reply is a form-field descriptor with value Leader and type select, grouped under
        // EnterpriseTiktokOthers. Its options are filled below.
        EnterpriseTopManVO.TopManParamDic dic = new EnterpriseTopManVO.TopManParamDic();
        dic.setText("负责人");
        dic.setValue("Leader");
        dic.setDescription("select");
        dic.setFatherType("EnterpriseTiktokOthers");
        // The options list is an anonymous ArrayList subclass whose initializer fills it. Its
        // capacity is one slot per sub-account plus the leading 无 entry, so two sub-accounts give
        // three options.
        dic.setOption(new ArrayList<DictModel>(allByAccount.size() + 1) {
            {
                add(new DictModel("无", "无"));
                // Each sub-account becomes one option built from its subAccount and realname, in
                // the order the RPC returned them.
                allByAccount.forEach(account -> add(new DictModel(account.getSubAccount(), account.getRealname())));
            }
        });
        return Result.ok(dic);
    }

    @ApiOperation(value = "达人列表-企业达人库", notes = "达人列表-企业达人库")
    @GetMapping(value = "/listTopManInfo")
    @PermissionDataView(businessType = "companyResource")
    public Result<?> listTopManInfo(@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                        @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                        @RequestParam(name = "keyWord", required = false) String keyWord,
                                        @RequestParam(name = "platform", required = false) String platform) {
        // pageNo and pageSize default to 1 and 10 when omitted. keyWord and platform arrive as
        // null when absent and are passed through unchecked.
        IPage<EnterpriseTopManInfoVO> pageList = service.listTopManInfo(pageNo, pageSize, keyWord, platform);
        return Result.ok(pageList);
    }

}
