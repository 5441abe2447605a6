/*
 * Serves REST endpoints over message records. The list, pending, to-read, lookup and backlog-count
 * queries are limited to the current tenant from TenantContext and the logged-in user's
 * sub-account. Each list endpoint builds its conditions the same way: QueryGenerator turns the
 * bound entity and request parameters into a QueryWrapper, the scope conditions are added, and the
 * service returns one MyBatis-Plus page. Reading one record by id, or marking several read in
 * bulk, moves handleFlag from "0" to "1" and stamps handleTime. The backlog count relies on that
 * same flag. Excel export builds a model for ELSEntityExcelView, and import is handed to the base
 * controller.
 */
package com.selbelor.modules.message.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.message.entity.ElsMsgRecord;
import com.selbelor.modules.message.service.ElsMsgRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 消息记录
 */

@Api(tags="消息记录")
@RestController
@RequestMapping("/message/elsMsgRecord")
public class ElsMsgRecordController extends BaseController<ElsMsgRecord, ElsMsgRecordService> {
	/**
	 * Injected service that every endpoint here calls; the base class is typed with the same
	 * service, and importExcel goes through it.
	 */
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
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsMsgRecord elsMsgRecord,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The tenant and sub-account conditions below are ANDed with whatever the generated
		// wrapper holds, so no row outside the caller's tenant and sub-account is returned.
		QueryWrapper<ElsMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgRecord, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("sub_account",this.getCurrentUser().getSubAccount());
		// With the defaults of 1 and 10, the first ten matching rows come back; pageNo=3 with
		// pageSize=10 returns rows 21 to 30.
		Page<ElsMsgRecord> page = new Page<ElsMsgRecord>(pageNo, pageSize);
		IPage<ElsMsgRecord> pageList = elsMsgRecordService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页待审列表查询
	 *
	 * @param elsMsgRecord
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页待审列表查询", notes="分页待审列表查询")
	@GetMapping(value = "/toDolist")
	public Result<?> queryTodoPageList(ElsMsgRecord elsMsgRecord,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									   @RequestParam(name="businessType") String businessType,
								   HttpServletRequest req) {
		QueryWrapper<ElsMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgRecord, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("sub_account",this.getCurrentUser().getSubAccount());
		// businessType is a required parameter but may be blank; when blank, neither the business
		// type nor the operate_type filter is added, so this returns the same rows as /list.
		if (StrUtil.isNotBlank(businessType)) {
			queryWrapper.eq("business_type",businessType);
			// Pending audits are only those with operate_type submitAudit or resultSubmitAudit.
			// /toReadlist uses notIn on the same pair, and a row with a null operate_type appears
			// in neither list, because SQL NOT IN is not true for null.
			queryWrapper.in("operate_type",new Object[] {"submitAudit","resultSubmitAudit"});
		}
		Page<ElsMsgRecord> page = new Page<ElsMsgRecord>(pageNo, pageSize);
		IPage<ElsMsgRecord> pageList = elsMsgRecordService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页待阅列表查询
	 *
	 * @param elsMsgRecord
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页待阅列表查询", notes="分页待阅列表查询")
	@GetMapping(value = "/toReadlist")
	public Result<?> queryToReadPageList(ElsMsgRecord elsMsgRecord,
									   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										 @RequestParam(name="businessType") String businessType,
									   HttpServletRequest req) {
		QueryWrapper<ElsMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgRecord, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("sub_account",this.getCurrentUser().getSubAccount());
		if (StrUtil.isNotBlank(businessType)) {
			queryWrapper.eq("business_type",businessType);
			// The complement of the pending-audit filter in queryTodoPageList; keep the two value
			// arrays identical or records will fall into both lists or neither.
			queryWrapper.notIn("operate_type",new Object[] {"submitAudit","resultSubmitAudit"});
		}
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
	@AutoLog(value = "消息记录-添加", logType = 2, operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ElsMsgRecord elsMsgRecord) {
		// The response body is the same entity instance that was handed to the service.
		elsMsgRecordService.saveElsMsgRecord(elsMsgRecord);
		return Result.ok(elsMsgRecord);
	}
	
	/**
	 * 编辑
	 *
	 * @param elsMsgRecord
	 * @return
	 */
	@AutoLog(value = "消息记录-编辑", logType = 2, operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ElsMsgRecord elsMsgRecord) {
		elsMsgRecordService.updateElsMsgRecord(elsMsgRecord);
		// The code passed matches the operateType in this method's AutoLog annotation (3 for edit,
		// 4 for delete).
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "消息记录-通过id删除", logType = 2, operateType = 4)
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		elsMsgRecordService.delElsMsgRecord(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "消息记录-批量删除", logType = 2, operateType = 4)
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// String.split drops trailing empty parts, so "a,b," gives [a, b]. An empty string gives a
		// single empty id. Arrays.asList yields a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsMsgRecordService.delBatchElsMsgRecord(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@RequiresPermissions("elsMsgRecord#ElsMsgRecord:queryById")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Matching on tenant and sub-account as well as id means an id from another sub-account
		// finds nothing and the call returns ok with a null body.
		ElsMsgRecord elsMsgRecord = elsMsgRecordService.getOne(new QueryWrapper<ElsMsgRecord>().eq("id", id).eq("els_account", TenantContext.getTenant()).eq("sub_account", this.getCurrentUser().getSubAccount()));
		// Opening an unhandled record marks it handled; a record already at "1" keeps its original
		// handleTime.
		if (elsMsgRecord!=null && "0".equals(elsMsgRecord.getHandleFlag())) {
			// A fresh entity holding only the id and the changed fields keeps the update from
			// carrying other values of the loaded record.
			ElsMsgRecord update = new ElsMsgRecord();
			update.setHandleFlag("1");
			update.setId(elsMsgRecord.getId());
			update.setHandleTime(new Date());
			elsMsgRecordService.updateById(update);
		}

		// This is the record as loaded before the update, so its handleFlag still reads "0" in
		// this response.
		return Result.ok(elsMsgRecord);
	}

    /**
     * 查询待办数量
     *
     * @return
     */
    @ApiOperation(value = "查询待办数量", notes = "查询待办数量")
    @GetMapping(value = "/queryBacklogCount")
    public Result<?> queryBacklogCount() {
        // Loads every unhandled record (handle_flag "0") of the caller, not a page.
        List<ElsMsgRecord> recordList = elsMsgRecordService.list(new QueryWrapper<ElsMsgRecord>().eq("els_account", TenantContext.getTenant()).eq("handle_flag", "0").eq("sub_account",this.getCurrentUser().getSubAccount()));
        // Sorting newest first makes the LinkedHashMap grouping order business types by their
        // latest record. For example, X at 10:00, Y at 11:00 and X at 09:00 sort to Y, X, X,
        // giving {Y=1, X=2}.
        recordList.sort((t1, t2) -> t2.getCreateTime().compareTo(t1.getCreateTime()));
        LinkedHashMap<String, List<ElsMsgRecord>> map = recordList.stream().collect(Collectors.groupingBy(ElsMsgRecord::getBusinessType, LinkedHashMap::new, Collectors.toList()));
        Map<String, Integer> resultMap = new LinkedHashMap<>();
        for(String key : map.keySet()){
            resultMap.put(key, map.get(key).size());
        }
        return Result.ok(resultMap);
    }

    /**
    * 导出excel
    *
    * @param request
    * @param elsMsgRecord
    */
    @AutoLog(value = "消息记录-导出Excel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, ElsMsgRecord elsMsgRecord, @RequestBody SelectionsDto selectionsDto) {
        QueryWrapper<ElsMsgRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgRecord, request.getParameterMap());
        // The principal supplies the exporter's real name written into the sheet header.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String[] ids = selectionsDto.getSelections();
        // When rows are selected, the wrapper is cleared, which drops the filters built from the
        // request. Only the requested ordering is put back, and the export is limited to the
        // chosen ids.
        if (ConvertUtils.isNotEmpty( ids ) ) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, elsMsgRecord);
                queryWrapper.in( "id", selectionList );
            }
        }
        List<ElsMsgRecord> elsMsgRecordList = elsMsgRecordService.list(queryWrapper);
        // ELSEntityExcelView reads the model keys fileName, entity, params and data; the
        // defineColumnCode request parameter is passed into ExportParams.
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject( "fileName", "消息记录");
        mv.addObject( "entity", ElsMsgRecord.class);
        mv.addObject( "params", new ExportParams("消息记录", "导出人:" + sysUser.getRealname(), "消息记录",request.getParameter("defineColumnCode")));
        mv.addObject( "data", elsMsgRecordList);
        return mv;
    }

    /**
    * 通过excel导入数据
    *
    * @param request
    * @param response
    * @return
    */
    @AutoLog(value = "消息记录-导入Excel", logType = 2, operateType = 5)
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Delegates to the base controller with the entity class it uses for the rows.
        return super.importExcel(request, response, ElsMsgRecord.class);
    }

	/**
	 * 批量已读
	 *
	 * @return
	 */
	@ApiOperation(value="批量已读", notes="批量已读")
	@PostMapping(value = "/readBatch")
	@RequiresPermissions("elsMsgRecord#ElsMsgRecord:readBatch")
	public Result<?> readBatch(@RequestBody List<String> ids) {
		LambdaUpdateWrapper<ElsMsgRecord> wrapper = Wrappers.lambdaUpdate();
		// Only records still at "0" are changed, so records already read keep their first
		// handleTime.
		wrapper.eq(ElsMsgRecord::getHandleFlag,"0");
		wrapper.set(ElsMsgRecord::getHandleFlag,"1").set(ElsMsgRecord::getHandleTime,new Date());
		wrapper.in(ElsMsgRecord::getId,ids);
		// The empty entity contributes no columns; the update writes only the set clauses of the
		// wrapper, limited to the given ids.
		elsMsgRecordService.update(new ElsMsgRecord(), wrapper);
		return commonSuccessResult(3);
	}


}
