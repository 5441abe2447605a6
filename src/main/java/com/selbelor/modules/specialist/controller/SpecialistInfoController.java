/*
 * Serves REST endpoints under /specialist/specialistInfo for a main specialist record and its
 * child lists: education, history bidding, professional resume, professional success and
 * specialty. Writes take a SpecialistInfoVO, copy its properties into a SpecialistInfo, and pass
 * the entity plus four child lists to a single service call. Edit then re-reads the result through
 * queryById. Reads limit the main record to the current tenant's els_account and fill the VO from
 * one selectByMainId call per child service. Every endpoint is gated by a Shiro permission string
 * of the form "specialist#specialistInfo:<action>".
 */
package com.selbelor.modules.specialist.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;
import com.selbelor.modules.specialist.entity.SpecialistSpecialty;
import com.selbelor.modules.specialist.service.SpecialistEducationExperienceInfoService;
import com.selbelor.modules.specialist.service.SpecialistHistoryBiddingInfoService;
import com.selbelor.modules.specialist.service.SpecialistInfoService;
import com.selbelor.modules.specialist.service.SpecialistProfessionalResumeInfoService;
import com.selbelor.modules.specialist.service.SpecialistProfessionalSuccessInfoService;
import com.selbelor.modules.specialist.service.SpecialistSpecialtyService;
import com.selbelor.modules.specialist.vo.SpecialistInfoVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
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

/**
 * @Description: 专家信息
 */
@RestController
@RequestMapping("/specialist/specialistInfo")
@Slf4j
@Tag(name = "专家信息")
public class SpecialistInfoController extends BaseController<SpecialistInfo, SpecialistInfoService> {
    /**
     * Drives the main-record operations: page, saveMain, updateMain, delMain, delBatchMain and
     * getOne. The same service type is also the BaseController type parameter.
     */
    @Autowired
    private SpecialistInfoService specialistInfoService;
    @Autowired
    private SpecialistEducationExperienceInfoService specialistEducationExperienceInfoService;
    @Autowired
    private SpecialistHistoryBiddingInfoService specialistHistoryBiddingInfoService;
    @Autowired
    private SpecialistProfessionalResumeInfoService specialistProfessionalResumeInfoService;
    @Autowired
    private SpecialistProfessionalSuccessInfoService specialistProfessionalSuccessInfoService;
    /**
     * Used only by queryById to build the comma-joined specialized codes. The specialty list is
     * not passed to saveMain or updateMain.
     */
    @Autowired
    private SpecialistSpecialtyService specialistSpecialtyService;

    /**
     * 分页列表查询
     *
     * @param specialistInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @RequiresPermissions("specialist#specialistInfo:list")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "specialistInfo")
    public Result<?> queryPageList(SpecialistInfo specialistInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and the raw request parameters.
        // The tenant condition is ANDed on afterwards, so every page stays within the current
        // els_account.
        QueryWrapper<SpecialistInfo> queryWrapper = QueryGenerator.initQueryWrapper(specialistInfo, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus pages start at 1. With the defaults, pageNo=1 and pageSize=10 return rows
        // 1–10; pageNo=3 returns rows 21–30.
        Page<SpecialistInfo> page = new Page<SpecialistInfo>(pageNo, pageSize);
        IPage<SpecialistInfo> pageList = specialistInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param specialistInfoPage
     * @return
     */
    @AutoLog(value = "专家信息-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("specialist#specialistInfo:add")
    @SrmValidated
    public Result<?> add(@RequestBody SpecialistInfoVO specialistInfoPage) {
        SpecialistInfo specialistInfo = new SpecialistInfo();
        // Copies only same-named properties. The child lists are read from the VO separately and
        // handed to saveMain as their own arguments.
        BeanUtils.copyProperties(specialistInfoPage, specialistInfo);
        specialistInfoService.saveMain(specialistInfo, specialistInfoPage.getSpecialistEducationExperienceInfoList(), specialistInfoPage.getSpecialistHistoryBiddingInfoList(), specialistInfoPage.getSpecialistProfessionalResumeInfoList(), specialistInfoPage.getSpecialistProfessionalSuccessInfoList());
        // Replies with the same instance given to saveMain, not with a fresh database read.
        return Result.ok(specialistInfo);
    }

    /**
     * 编辑
     *
     * @param specialistInfoPage
     * @return
     */
    @AutoLog(value = "专家信息-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("specialist#specialistInfo:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody SpecialistInfoVO specialistInfoPage) {
        SpecialistInfo specialistInfo = new SpecialistInfo();
        BeanUtils.copyProperties(specialistInfoPage, specialistInfo);
        // Receives the same four child lists as saveMain; specialty data is not part of the
        // update.
        specialistInfoService.updateMain(specialistInfo, specialistInfoPage.getSpecialistEducationExperienceInfoList(), specialistInfoPage.getSpecialistHistoryBiddingInfoList(), specialistInfoPage.getSpecialistProfessionalResumeInfoList(), specialistInfoPage.getSpecialistProfessionalSuccessInfoList());
        // The id comes from the copied VO. The reply is rebuilt by queryById, so it reflects the
        // stored main record, its child lists and the joined specialty codes rather than the
        // request body.
        String id = specialistInfo.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "专家信息-删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("specialist#specialistInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        specialistInfoService.delMain(id);
        // The reply does not depend on what delMain did; the fixed argument 4 is passed through to
        // commonSuccessResult.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "专家信息-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("specialist#specialistInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on bare commas without trimming. For example, "a,b" gives ["a","b"],
        // "a, b" gives ["a"," b"], and an empty string gives [""]. The list from Arrays.asList is
        // fixed-size.
        specialistInfoService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @RequiresPermissions("specialist#specialistInfo:queryById")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches both the id and the current tenant. If no row matches, specialistInfo is null
        // and Spring's copyProperties rejects the null source with an IllegalArgumentException.
        SpecialistInfo specialistInfo = specialistInfoService.getOne(new QueryWrapper<SpecialistInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SpecialistInfoVO specialistInfoVO = new SpecialistInfoVO();
        BeanUtils.copyProperties(specialistInfo, specialistInfoVO);
        //专家教育经历信息
        List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList = specialistEducationExperienceInfoService.selectByMainId(id);
        specialistInfoVO.setSpecialistEducationExperienceInfoList(specialistEducationExperienceInfoList);
        //专家历史寻源信息
        List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList = specialistHistoryBiddingInfoService.selectByMainId(id);
        specialistInfoVO.setSpecialistHistoryBiddingInfoList(specialistHistoryBiddingInfoList);
        //专家职业履历信息
        List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList = specialistProfessionalResumeInfoService.selectByMainId(id);
        specialistInfoVO.setSpecialistProfessionalResumeInfoList(specialistProfessionalResumeInfoList);
        //专家专业成果信息
        List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList = specialistProfessionalSuccessInfoService.selectByMainId(id);
        specialistInfoVO.setSpecialistProfessionalSuccessInfoList(specialistProfessionalSuccessInfoList);
        //专家专业信息
        List<SpecialistSpecialty> specialistSpecialtyList = specialistSpecialtyService.selectByMainId(id);
        // When the specialty list is empty or null, specialized keeps whatever value
        // copyProperties took from the entity.
        if (CollectionUtil.isNotEmpty(specialistSpecialtyList)) {
            // Collecting into a Set collapses duplicate codes before joining. For example, codes
            // A, B, A become "A,B"; the order follows the HashSet, not the rows.
            Set<String> specialistSpecialtyCodeList = specialistSpecialtyList.stream().map(SpecialistSpecialty::getSpecialtyCode).collect(Collectors.toSet());
            String specialistSpecialtyCodeStr = StrUtil.join(",", specialistSpecialtyCodeList);
            specialistInfoVO.setSpecialized(specialistSpecialtyCodeStr);
        }

        return Result.ok(specialistInfoVO);
    }

    /**
     * 通过专家信息id查询专家教育经历信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过专家信息id查询专家教育经历信息", description = "通过专家信息id查询专家教育经历信息")
    @RequiresPermissions("specialist#specialistInfo:queryById")
    @GetMapping(value = "/querySpecialistEducationExperienceInfoByMainId")
    public Result<?> querySpecialistEducationExperienceInfoListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the education list for the given main id, using the same lookup as
        // queryById. Unlike queryById, no main record is read.
        List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList = specialistEducationExperienceInfoService.selectByMainId(id);
        return Result.ok(specialistEducationExperienceInfoList);
    }

    /**
     * 通过专家信息id查询专家历史寻源信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过专家信息id查询专家历史寻源信息", description = "通过专家信息id查询专家历史寻源信息")
    @RequiresPermissions("specialist#specialistInfo:queryById")
    @GetMapping(value = "/querySpecialistHistoryBiddingInfoByMainId")
    public Result<?> querySpecialistHistoryBiddingInfoListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the history bidding list for the main id, without reading the main record.
        List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList = specialistHistoryBiddingInfoService.selectByMainId(id);
        return Result.ok(specialistHistoryBiddingInfoList);
    }

    /**
     * 通过专家信息id查询专家职业履历信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过专家信息id查询专家职业履历信息", description = "通过专家信息id查询专家职业履历信息")
    @RequiresPermissions("specialist#specialistInfo:queryById")
    @GetMapping(value = "/querySpecialistProfessionalResumeInfoByMainId")
    public Result<?> querySpecialistProfessionalResumeInfoListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the professional resume list for the main id, using the same lookup as
        // queryById.
        List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList = specialistProfessionalResumeInfoService.selectByMainId(id);
        return Result.ok(specialistProfessionalResumeInfoList);
    }

    /**
     * 通过专家信息id查询专家专业成果信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过专家信息id查询专家专业成果信息 ", description = "通过专家信息id查询专家专业成果信息 ")
    @RequiresPermissions("specialist#specialistInfo:queryById")
    @GetMapping(value = "/querySpecialistProfessionalSuccessInfoByMainId")
    public Result<?> querySpecialistProfessionalSuccessInfoListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the professional success list for the main id, using the same lookup as
        // queryById.
        List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList = specialistProfessionalSuccessInfoService.selectByMainId(id);
        return Result.ok(specialistProfessionalSuccessInfoList);
    }
}
