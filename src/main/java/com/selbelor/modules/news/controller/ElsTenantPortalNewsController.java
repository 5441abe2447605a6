/*
 * Serves tenant portal news over REST, with permission-guarded list, add, edit, publish, delete
 * and single-item read. Each of these is limited to rows whose elsAccount equals the tenant from
 * TenantContext. Two noToken reads carry no permission annotation and serve outside visitors. Add
 * and edit always set the status to unpublished, and only publish sets it to published along with
 * the publish time. The public page lists only published items of one account whose effective and
 * expiry times bracket the current moment.
 */
package com.selbelor.modules.news.controller;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.news.entity.ElsTenantPortalNews;
import com.selbelor.modules.news.enums.NewsStatusEnum;
import com.selbelor.modules.news.service.ElsTenantPortalNewsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 门户新闻管理
*/
@Api(tags = "门户新闻管理")
@RestController
@RequestMapping("/news/elsTenantPortalNews")
public class ElsTenantPortalNewsController extends BaseController<ElsTenantPortalNews, ElsTenantPortalNewsService> {

	/**
	 * Used directly for the paging, update, remove and lookup calls in this controller.
	 */
	@Autowired
	private ElsTenantPortalNewsService elsTenantPortalNewsService;

	/**
	 * 分页列表查询
	 *
	 * @param elsTenantPortalNews
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("news#elsTenantPortalNews:list")
	public Result<?> queryPageList(ElsTenantPortalNews elsTenantPortalNews,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity and the raw request parameters, and the tenant
		// condition is always added on top of them.
		QueryWrapper<ElsTenantPortalNews> queryWrapper = QueryGenerator.initQueryWrapper(elsTenantPortalNews, req.getParameterMap());
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		// Only these columns are selected, so any other entity field comes back null in the page
		// records.
		queryWrapper.lambda().select(BaseEntity::getId,
				ElsTenantPortalNews::getPortalNewsThumbnail,
				ElsTenantPortalNews::getPortalNewsType,
				ElsTenantPortalNews::getPortalNewsTitle,
				ElsTenantPortalNews::getPortalNewsIntro,
				ElsTenantPortalNews::getStatus,
				ElsTenantPortalNews::getVisitorVolume,
				ElsTenantPortalNews::getSort,
				ElsTenantPortalNews::getEffectiveTime,
				ElsTenantPortalNews::getPublishTime,
				ElsTenantPortalNews::getExpiryTime,
				ElsTenantPortalNews::getNewsRedirectType,
				ElsTenantPortalNews::getLinkUrl,
				ElsTenantPortalNews::getRemark,
				BaseEntity::getCreateTime,
				BaseEntity::getCreateBy,
				BaseEntity::getUpdateTime,
				BaseEntity::getUpdateBy);
		// Pages count from 1: pageNo=2 with pageSize=10 asks for rows 11 to 20 of the filtered
		// result.
		Page<ElsTenantPortalNews> page = new Page<ElsTenantPortalNews>(pageNo, pageSize);
		IPage<ElsTenantPortalNews> pageList = elsTenantPortalNewsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsTenantPortalNews
	 * @return
	 */
	@SrmValidated
	@AutoLog("门户新闻管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("news#elsTenantPortalNews:add")
	public Result<?> add(@RequestBody ElsTenantPortalNews elsTenantPortalNews) {
		// A null or empty sort is stored as "0" and any other value is kept; for example, ""
		// becomes "0" while "5" stays "5".
		elsTenantPortalNews.setSort(CharSequenceUtil.emptyToDefault(elsTenantPortalNews.getSort(), "0"));
		// Whatever status the client sends, a new item starts unpublished.
		elsTenantPortalNews.setStatus(NewsStatusEnum.UNPUBLISHED.getCode());
		elsTenantPortalNewsService.saveElsTenantPortalNews(elsTenantPortalNews);
		return Result.ok(elsTenantPortalNews);
	}

	/**
	 * 编辑
	 *
	 * @param elsTenantPortalNews
	 * @return
	 */
	@SrmValidated
	@AutoLog("门户新闻管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("news#elsTenantPortalNews:edit")
	public Result<?> edit(@RequestBody ElsTenantPortalNews elsTenantPortalNews) {
		// Any edit sends the item back to unpublished, so an edited published item leaves the
		// public page until it is published again.
		elsTenantPortalNews.setStatus(NewsStatusEnum.UNPUBLISHED.getCode());
		elsTenantPortalNewsService.updateElsTenantPortalNews(elsTenantPortalNews);
		String id = elsTenantPortalNews.getId();
		// Returns the row as read back through the tenant-scoped lookup, not the request body.
		return queryById(id);
	}

	/**
	 * 发布
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("门户新闻管理-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish/{id}")
	@RequiresPermissions("news#elsTenantPortalNews:publish")
	public Result<?> publish(@PathVariable("id") String id) {
		// The update sets only the status and the publish time; the empty entity contributes no
		// fields, so the rest of the row is unchanged.
		LambdaUpdateWrapper<ElsTenantPortalNews> updateWrapper = Wrappers.lambdaUpdate();
		updateWrapper.set(ElsTenantPortalNews::getStatus, NewsStatusEnum.PUBLISHED.getCode())
				.set(ElsTenantPortalNews::getPublishTime, new Date())
				.eq(BaseEntity::getId, id)
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		elsTenantPortalNewsService.update(new ElsTenantPortalNews(), updateWrapper);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("门户新闻管理-通过id删除")
	@ApiOperation(value = "删除", notes = "删除")
	@PostMapping(value = "/delete")
	@RequiresPermissions("news#elsTenantPortalNews:delete")
	public Result<?> delete(@RequestBody List<String> ids) {
		// A null or empty id list skips the database call but still returns the success result.
		if (ids != null && !ids.isEmpty()) {
			LambdaQueryWrapper<ElsTenantPortalNews> deleteWrapper = Wrappers.lambdaQuery();
			// The tenant condition limits removal to the caller's own rows, so ids from other
			// accounts are left in place.
			deleteWrapper.in(BaseEntity::getId, ids)
					.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
			elsTenantPortalNewsService.remove(deleteWrapper);
		}
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("news#elsTenantPortalNews:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Uses the raw column names id and els_account; data is null when no row matches,
		// including when the row belongs to another tenant.
		ElsTenantPortalNews elsTenantPortalNews = elsTenantPortalNewsService.getOne(new QueryWrapper<ElsTenantPortalNews>()
				.eq("id", id)
				.eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsTenantPortalNews);
	}

	/**
	 * 查询详情
	 *
	 * @param id
	 * @return
	 */
	@GetMapping(value = "/noToken/detail")
	public Result<?> detail(@RequestParam(name = "id") String id) {
		// Reads by id alone with no tenant filter, so any account's item can be fetched, but a
		// status other than published raises the not-published error.
		ElsTenantPortalNews elsTenantPortalNews = elsTenantPortalNewsService.getById(id);
		if (!NewsStatusEnum.PUBLISHED.getCode().equals(elsTenantPortalNews.getStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APGDVQLhx_3f167448","当前门户新闻未发布"));
		}
		return Result.ok(elsTenantPortalNews);
	}

	/**
	 * 查询分页
	 *
	 * @param type
	 * @param elsAccount
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@GetMapping(value = "/noToken/page")
	public Result<?> detail(@RequestParam(name = "type", defaultValue = "") String type,
							@RequestParam(name = "elsAccount", defaultValue = "") String elsAccount,
							@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
							@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		LambdaQueryWrapper<ElsTenantPortalNews> queryWrapper = Wrappers.lambdaQuery();
		// When the elsAccount parameter is empty, the account comes from
		// SysUtil.getPurchaseAccount(). The type filter applies only when type is non-empty, so
		// type="" lists every type.
		queryWrapper.eq(BaseEntity::getElsAccount, CharSequenceUtil.emptyToDefault(elsAccount, SysUtil.getPurchaseAccount()))
				.eq(ElsTenantPortalNews::getStatus, NewsStatusEnum.PUBLISHED.getCode())
				.eq(CharSequenceUtil.isNotEmpty(type), ElsTenantPortalNews::getPortalNewsType, type);
		queryWrapper.select(BaseEntity::getId,
				ElsTenantPortalNews::getPortalNewsType,
				ElsTenantPortalNews::getPortalNewsTitle,
				ElsTenantPortalNews::getPortalNewsIntro,
				BaseEntity::getCreateTime,
				BaseEntity::getUpdateTime,
				ElsTenantPortalNews::getPublishTime,
				ElsTenantPortalNews::getNewsRedirectType,
				ElsTenantPortalNews::getLinkUrl,
				ElsTenantPortalNews::getPortalNewsThumbnail);
		// One timestamp serves both bounds, so an item shows only when effectiveTime <= now <=
		// expiryTime; in SQL, a row with either time missing does not match.
		DateTime time = DateUtil.date();
		queryWrapper.le(ElsTenantPortalNews::getEffectiveTime, time)
				.ge(ElsTenantPortalNews::getExpiryTime, time);
		// The lower sort value comes first, and among equal sort values the later publish time
		// comes first.
		queryWrapper.orderByAsc(ElsTenantPortalNews::getSort);
		queryWrapper.orderByDesc(ElsTenantPortalNews::getPublishTime);
		Page<ElsTenantPortalNews> page = new Page<>(pageNo, pageSize);
		Page<ElsTenantPortalNews> portalNewsPage = elsTenantPortalNewsService.page(page, queryWrapper);
		return Result.ok(portalNewsPage);
	}


}
