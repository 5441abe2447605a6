/*
 * Serves REST endpoints under /lpbase/subjectFileHead for subject file heads and their item rows,
 * handled as one master-detail unit. Writes arrive as a SubjectFileHeadVO. The head fields are
 * copied by name into a SubjectFileHead, and the item list is passed separately to saveMain or
 * updateMain. Reads go the other way: queryById loads the head, copies it into a VO and attaches
 * the items fetched from SubjectFileItemService by head id. Deletes, freeze and thaw call only
 * SubjectFileHeadService, keyed by head id. Each endpoint requires a Shiro permission string.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.base.vo.SubjectFileHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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

/**
 * @Description: 标的档案头信息
 */
@RestController
@RequestMapping("/lpbase/subjectFileHead")
@Api(tags = "标的档案头信息")
public class SubjectFileHeadController extends BaseController<SubjectFileHead, SubjectFileHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SubjectFileHeadController.class);
    /**
     * Handles listing, lookup, combined head-and-item writes, deletes and freeze state.
     */
    @Autowired
    private SubjectFileHeadService subjectFileHeadService;
    /**
     * Used only to read item rows by head id; every write goes through the head service.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;
    /**
     * 分页列表查询
     *
     * @param subjectFileHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpbase#subjectFileHead:list")
    public Result<?> queryPageList(SubjectFileHead subjectFileHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // This works like other paged lists: the generator gets both the bound entity and the raw
        // parameter map. With pageNo 2 and pageSize 10, the page covers records 11 to 20.
        QueryWrapper<SubjectFileHead> queryWrapper = QueryGenerator.initQueryWrapper(subjectFileHead, req.getParameterMap());
        Page<SubjectFileHead> page = new Page<SubjectFileHead>(pageNo, pageSize);
        IPage<SubjectFileHead> pageList = subjectFileHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
	/**
	 *   添加
	 *
	 * @param subjectFileHeadPage
	 * @return
	 */
    @AutoLog(busModule = "标的档案头信息",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("lpbase#subjectFileHead:add")
	public Result<?> add(@RequestBody SubjectFileHeadVO subjectFileHeadPage) {
		// BeanUtils copies only those VO properties that match entity properties by name and
		// compatible type, and skips the rest. That is why the item list is handed to saveMain on
		// its own.
		SubjectFileHead subjectFileHead = new SubjectFileHead();
		BeanUtils.copyProperties(subjectFileHeadPage, subjectFileHead);
        subjectFileHeadService.saveMain(subjectFileHead, subjectFileHeadPage.getSubjectFileItemList());
		// The head entity is returned, not the VO, so the response holds no item list.
		return Result.ok(subjectFileHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param subjectFileHeadPage
	 * @return
	 */
    @AutoLog(busModule = "标的档案头信息",value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("lpbase#subjectFileHead:add")
	public Result<?> edit(@RequestBody SubjectFileHeadVO subjectFileHeadPage) {
		// Edit does the same copy as add, then passes the whole item list from the request to
		// updateMain along with the head.
		SubjectFileHead subjectFileHead = new SubjectFileHead();
		BeanUtils.copyProperties(subjectFileHeadPage, subjectFileHead);
        subjectFileHeadService.updateMain(subjectFileHead, subjectFileHeadPage.getSubjectFileItemList());
		// The reply carries only code 3, with no record.
		return this.commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
    @AutoLog(busModule = "标的档案头信息",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("lpbase#subjectFileHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the head service is called, so whatever happens to the head's item rows is decided
        // inside delMain.
        subjectFileHeadService.delMain(id);
		return this.commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
    @AutoLog(busModule = "标的档案头信息",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("lpbase#subjectFileHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // "x,y" gives two ids. An empty parameter gives one empty id, and "x,,y" gives an empty id
        // in the middle. The list is fixed-size.
        this.subjectFileHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("lpbase#subjectFileHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// For an unknown id getById returns null. Spring's copyProperties rejects a null source
		// with an IllegalArgumentException, so an unknown id fails on the next line instead of
		// returning empty data.
		SubjectFileHead subjectFileHead = subjectFileHeadService.getById(id);
		SubjectFileHeadVO subjectFileHeadVO = new SubjectFileHeadVO();
		BeanUtils.copyProperties(subjectFileHead,subjectFileHeadVO);
		// Items are fetched with the id from the request, in a separate query after the head is
		// loaded.
		List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(id);
		subjectFileHeadVO.setSubjectFileItemList(subjectFileItemList);
		// The VO has the same shape as the add and edit request body, with the head fields plus
		// the item list.
		return Result.ok(subjectFileHeadVO);
	}

    /**
     * 通过标的档案头信息id查询标的档案行信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过标的档案头信息id查询标的档案行信息", notes = "通过标的档案头信息id查询标的档案行信息")
    @GetMapping(value = "/querySubjectFileItemByMainId")
    @RequiresPermissions("lpbase#subjectFileHead:view")
    public Result<?> querySubjectFileItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the item list for a head id without loading the head itself.
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(id);
        return Result.ok(subjectFileItemList);
    }

    /**
     * 通过标的档案头信息id获取标段下拉列表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过标的档案头信息id获取标段下拉列表", notes = "通过标的档案头信息id获取标段下拉列表")
    @GetMapping(value = "/getSectionCodeListByHeadId")
    @RequiresPermissions("lpbase#subjectFileHead:view")
    public Result<?> getSectionCodeListByHeadId(@RequestParam(name = "id") String id) {
        // The item service builds the list from the head id, and it is returned unchanged.
        return Result.ok(subjectFileItemService.getSectionCodeListByHeadId(id));
    }

    /**
     * 标的档案头信息-通过id解冻
     *
     * @param id
     * @return
     */
    @AutoLog("标的档案头信息-通过id解冻")
    @ApiOperation(value = "通过id解冻", notes = "通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("lpbase#subjectFileHead:thaw")
    public Result<?> thaw(@RequestParam(name = "id") String id) {
        // Thaw acts on the head through the head service only and replies with code 3, as edit
        // does.
        subjectFileHeadService.thawSubjectFileHead(id);
        return this.commonSuccessResult(3);
    }

    /**
     * 标的档案头信息-通过id冻结
     *
     * @param id
     * @return
     */
    @AutoLog("标的档案头信息-通过id冻结")
    @ApiOperation(value = "通过id冻结", notes = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("lpbase#subjectFileHead:frozen")
    public Result<?> frozen(@RequestParam(name = "id") String id) {
        // Freeze mirrors thaw, with its own permission and the same code 3 reply.
        subjectFileHeadService.frozenSubjectFileHead(id);
        return this.commonSuccessResult(3);
    }
}
