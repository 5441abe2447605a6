/*
 * Exposes REST endpoints under /control/elsControlCabinHead for paging, adding, editing, deleting
 * and fetching ElsControlCabinHead records, plus two endpoints that run caller-supplied SQL. CRUD
 * calls go to ElsControlCabinHeadService and come back wrapped in Result. Add echoes the entity,
 * while edit and the deletes return base-controller success results. The SQL endpoints pass
 * non-blank text through checkSelectSql, which rejects anything but a single SELECT or WITH
 * statement, and only then forward it to DbOptService. That check must stay ahead of the service
 * call.
 */
package com.selbelor.modules.control.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.control.entity.ElsControlCabinHead;
import com.selbelor.modules.control.service.DbOptService;
import com.selbelor.modules.control.service.ElsControlCabinHeadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 大屏设计器头表
 */
@Api(tags="大屏设计器头表")
@RestController
@RequestMapping("/control/elsControlCabinHead")
public class ElsControlCabinHeadController extends BaseController<ElsControlCabinHead, ElsControlCabinHeadService> {
	 /**
	  * Handles every CRUD endpoint below.
	  */
	 @Autowired
	 private ElsControlCabinHeadService elsControlCabinHeadService;
	 /**
	  * Runs the SQL text for loadTableData and queryFieldBySql.
	  */
	 @Autowired
	 private DbOptService dbOptService;

	/**
	 * 分页列表查询
	 * @param elsControlCabinHead 查询参数
	 * @param pageNo 页码
	 * @param pageSize 每页条数
	 * @param req 请求参数
	 * @return 分页列表查询结果
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsControlCabinHead elsControlCabinHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		//自定义查询规则
		QueryWrapper<ElsControlCabinHead> queryWrapper = QueryGenerator.initQueryWrapper(elsControlCabinHead, req.getParameterMap());
		// pageNo is 1-based and pageSize is the row count, so the defaults return rows 1–10, and
		// pageNo=3 with pageSize=10 returns rows 21–30.
		Page<ElsControlCabinHead> page = new Page<ElsControlCabinHead>(pageNo, pageSize);
		// The returned IPage holds both the filtered records for this page and the total count.
		IPage<ElsControlCabinHead> pageList = elsControlCabinHeadService.page(page, queryWrapper);

		return Result.ok(pageList);
	}


    /**
     *   添加
     * @param elsControlCabinHead 新增参数
     * @return 新增结果
     */
    @AutoLog("大屏设计器头表-添加")
    @ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsControlCabinHead elsControlCabinHead) {
		elsControlCabinHeadService.add(elsControlCabinHead);
		// Returns the same object that was passed to the service, so any values set on it during
		// the insert reach the client.
		return Result.ok(elsControlCabinHead);
    }
	
	/**
     *   编辑
     * @param elsControlCabinHead 修改参数
     * @return 编辑结果
     */
    @AutoLog("大屏设计器头表-编辑")
    @ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsControlCabinHead elsControlCabinHead) {
		// Updates by id, or inserts when no row matched (see the service), so this endpoint can
		// also create records.
		elsControlCabinHeadService.edit(elsControlCabinHead);
		// Returns only a status result, not the saved entity, unlike add.
		return commonSuccessResult(3);
    }

	
	/**
     *   通过id删除
     * @param id 主键ID
     * @return 删除结果
     */
    @AutoLog("大屏设计器头表-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// The service reports no count, so success is returned whether or not a row was actually
		// removed.
		elsControlCabinHeadService.delete(id);
		return commonSuccessResult(4);
    }
	
	/**
     *  批量删除
     * @param ids 主键ID列表
     * @return 删除结果
     */
    @AutoLog("大屏设计器头表-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
        // Splits on commas, so "a,b,c" gives three ids, and String.split drops trailing empty
        // pieces, as in "a,b,". Arrays.asList gives a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
		elsControlCabinHeadService.deleteBatch(idList);
		// Same success result as the single delete.
		return commonSuccessResult(4);
    }
	
	/**
     * 通过id查询
     * @param id 主键ID
     * @return 查询结果
     */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// getById returns null when no row has that id, and the null is still wrapped in a success
		// result.
		ElsControlCabinHead elsControlCabinHead = elsControlCabinHeadService.getById(id);
		return Result.ok(elsControlCabinHead);
	}

	/**
	 * 通过sql查询表数据
	 */
	@ApiOperation(value="通过Sql查询", notes="通过Sql查询")
	@GetMapping(value = "/loadTableData")
	public Result<?> loadTableData(@RequestParam(name = "dbSource", required = false) String dbSource,
								   @RequestParam(name = "tableName", required = false) String tableName,
								   @RequestParam(name="pageNo",required=false) Integer pageNo,
								   @RequestParam(name="pageSize",required=false) Integer pageSize,
								   @RequestParam(name="sql",required=false) String sql
	) {
		// Must run before the query; it throws IllegalArgumentException for multi-statement or
		// non-query text.
		checkSelectSql(sql);
		// Passes null for paramArray; a null pageNo or pageSize is forwarded unchanged. The map
		// holds total and records.
		Map<String, Object> stringObjectMap = dbOptService.loadTableData(tableName, pageNo, pageSize, sql, null);
		return Result.ok(stringObjectMap);
	}


	/**
	 * 通过sql查询字段
	 */
	@ApiOperation(value="通过Sql查询", notes="通过Sql查询")
	@GetMapping(value = "/queryFieldBySql")
	public Result<?> queryFieldBySql(@RequestParam(name ="dbSource",required = false) String dbSource,
									 @RequestParam(name = "type", required = false) String type,
									 @RequestParam(name="sql",required = false) String sql) {
		// Same guard as loadTableData, applied before any SQL reaches the database.
		checkSelectSql(sql);
		// The map has a fieldList entry only when the query returned at least one row.
		Map<String,Object> stringObjectMap=dbOptService.queryFieldBySql(sql,null);
		return Result.ok(stringObjectMap);
	}

	/**
	 * 只允许单条查询语句
	 */
	private void checkSelectSql(String sql) {
		if (sql == null || sql.trim().isEmpty()) {
			return;
		}
		// Trimmed so that leading spaces or a final newline don't affect the semicolon and prefix
		// tests.
		String s = sql.trim();
		// One trailing semicolon is allowed: "select 1;" becomes "select 1" before the checks.
		if (s.endsWith(";")) {
			s = s.substring(0, s.length() - 1).trim();
		}
		// Any remaining semicolon rejects the text, as in "select 1; delete from t". The
		// lowercased text must also start with select or with followed by whitespace, so
		// "select*from t" fails. (?s) lets the rest span lines, and Locale.ROOT keeps the
		// lowercasing independent of the server locale.
		if (s.contains(";") || !s.toLowerCase(java.util.Locale.ROOT).matches("(?s)^(select|with)\\s.*")) {
			throw new IllegalArgumentException("只允许单条查询语句");
		}
	}
}
