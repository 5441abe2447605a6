/*
 * Manages a merchant's promoted goods records and mirrors them into goods-square rows, keyed by
 * relationId, so the two tables stay aligned. A record is created as NEW, goes to LOADING on
 * submit, when a square row is created, and to UNLOADING on sold-out, when that square row is
 * removed. Each write first runs a private check that loads the row, requires a given status and
 * requires the row's elsAccount to match TenantContext. Edits, contact changes and sort numbers
 * are written to both the head and its square row. Image rows hang off the head id and are
 * replaced as a whole on every edit.
 */
package com.selbelor.modules.alliance.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import com.selbelor.modules.alliance.entity.MyGoodsHead;
import com.selbelor.modules.alliance.entity.MyGoodsImg;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import com.selbelor.modules.alliance.entity.MyGoodsTop;
import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import com.selbelor.modules.alliance.enumerate.MyGoodsSpreaderItemStatusEnum;
import com.selbelor.modules.alliance.enumerate.MyGoodsStatusEnum;
import com.selbelor.modules.alliance.mapper.MyGoodsHeadMapper;
import com.selbelor.modules.alliance.mapper.MyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.service.GoodsSquareService;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.alliance.service.MyGoodsImgService;
import com.selbelor.modules.alliance.service.MyGoodsTopService;
import com.selbelor.modules.alliance.service.MyPromotionalHeadService;
import com.selbelor.modules.alliance.vo.ContactsVo;
import com.selbelor.modules.alliance.vo.MyGoodsHeadVO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.GoodsContactConfig;
import com.selbelor.modules.companystore.service.CompanyGoodsHeadService;
import com.selbelor.modules.companystore.service.DyItemsService;
import com.selbelor.modules.companystore.service.GoodsContactConfigService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 我的商品
 */
@Service
public class MyGoodsHeadServiceImpl extends BaseServiceImpl<MyGoodsHeadMapper, MyGoodsHead> implements MyGoodsHeadService {

	@Autowired
	private MyGoodsHeadMapper myGoodsHeadMapper;


	@Autowired
	private MyGoodsSpreaderItemMapper myGoodsSpreaderItemMapper;

	@Autowired
	private GoodsSquareService goodsSquareService;

	@Autowired
	private MyGoodsTopService myGoodsTopService;

	@Autowired
	private MyPromotionalHeadService myPromotionalHeadService;

	@Autowired
	private CompanyGoodsHeadService companyGoodsHeadService;

	@Autowired
	private TemplateHeadService templateHeadService;

	@Autowired
	private MyGoodsImgService imgService;

	/**
	 * Injected as a lazy proxy, so the bean is resolved only on first use; only soldOut calls it.
	 */
	@Autowired
	@Lazy
	private DyItemsService dyItemsService;


	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

	@Autowired
	private GoodsContactConfigService goodsContactConfigService;


	@Override
	public IPage<MyGoodsHead> queryPage(MyGoodsHead myGoodsHead, Integer pageNo, Integer pageSize, HttpServletRequest req) {
		// The map is copied because the request's own parameter map cannot be changed; column and
		// order are dropped so those parameters never reach QueryGenerator, and the fixed ordering
		// below is what the page gets.
		Map<String, String[]> parameterMap = new HashMap<>(req.getParameterMap());
		parameterMap.remove("column");
		parameterMap.remove("order");
		QueryWrapper<MyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(myGoodsHead, parameterMap);
		Page<MyGoodsHead> page = new Page<MyGoodsHead>(pageNo, pageSize);
		String tab = "";
		String[] tabs = parameterMap.get("tab");
		if (tabs != null && tabs.length > 0) {
			tab = tabs[0];
		}

		LoginUser loginUser = SysUtil.getLoginUser();
		// A blank or missing tab lists every record of the account ("All"); any non-blank tab also
		// restricts the list to the caller's sub-account, matching the "1" tab counted in
		// queryTabsCount.
		if (StringUtils.isBlank(tab)) {
			queryWrapper.eq("els_account", loginUser.getElsAccount());
		} else {
			queryWrapper.eq("els_account", loginUser.getElsAccount());
			queryWrapper.eq("sub_account", loginUser.getSubAccount());
		}

		//排序规则：1、推广置顶；2、排序号（有值在前、小在前）；3、修改时间（晚在前）
		queryWrapper.orderByDesc("flag");
		// ISNULL yields 0 when sort_num has a value and 1 when it is null, so ascending order puts
		// numbered rows first; with equal flag, sort_num values 3, null, 1 come out as 1, 3, null.
		queryWrapper.orderByAsc("ISNULL(sort_num)");
		queryWrapper.orderByAsc("sort_num");
		queryWrapper.orderByDesc("update_time");
		// The caller's account and sub-account are passed to the mapper alongside the wrapper, so
		// the custom query can use them beyond the conditions set here.
		return baseMapper.queryPage(page, queryWrapper, loginUser.getElsAccount(), loginUser.getSubAccount());
	}

	@Override
	public List<CountVO> queryTabsCount(MyGoodsHead myGoodsHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();

		LoginUser loginUser = SysUtil.getLoginUser();
		// Unlike queryPage, the raw request parameters are used as they are, so column, order and
		// tab are not stripped before the wrapper is built.
		List<MyGoodsHead> list = listByElsAccount(myGoodsHead, req, loginUser.getElsAccount());
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "tab", "", list.size()));

		int total = 0;
		if (CollectionUtil.isNotEmpty(list)) {
			// Counts rows owned by the caller's sub-account; with 5 rows for the account, 2 of
			// them created by the caller, the tabs read All 5 and "1" 2.
			total = (int) list.stream().filter(h -> loginUser.getSubAccount().equals(h.getSubAccount())).count();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_my_goods", "我的商品"), "tab", "1", total));
		return result;
	}

	private List<MyGoodsHead> listByElsAccount(MyGoodsHead myGoodsHead, HttpServletRequest req, String elsAccount) {
		// Only the account filter is added; the query and paging parameters come from
		// QueryGenerator.
		QueryWrapper<MyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(myGoodsHead, req.getParameterMap());
		queryWrapper.eq("els_account", elsAccount);
		return baseMapper.selectList(queryWrapper);
	}


	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public MyGoodsHead saveMain(MyGoodsHeadVO headVO) {
		// Fails if any undeleted record with this goodsId exists, in any status.
		saveCheck(headVO);
		MyGoodsHead goodsHead = new MyGoodsHead();
		BeanUtils.copyProperties(headVO, goodsHead);
		// 商家名称
		LoginUser loginUser = SysUtil.getLoginUser();
		goodsHead.setSubAccount(loginUser.getSubAccount());
		goodsHead.setMerchantName(loginUser.getEnterpriseName());
		// New records always start as NEW, whatever status the VO carried.
		goodsHead.setGoodsStatus(MyGoodsStatusEnum.NEW.getValue());
		this.goodsData(goodsHead, headVO.getGoodsId());
		// The insert assigns the id that the image row is then linked to, so the image must be
		// saved after it.
		myGoodsHeadMapper.insert(goodsHead);
		if (ObjectUtil.isNotEmpty(headVO.getMyGoodsImg())) {
			MyGoodsImg img = headVO.getMyGoodsImg();
			img.setHeadId(goodsHead.getId());
			imgService.save(img);
		}

		return goodsHead;
	}

	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public MyGoodsHead saveAndSubmit(MyGoodsHeadVO headVO) {
		// Only an undeleted LOADING record with the same goodsId blocks this path; NEW or
		// UNLOADING duplicates are allowed, and none of submitCheck's field and date checks run
		// here.
		long check = count(Wrappers.<MyGoodsHead>lambdaQuery().eq(MyGoodsHead::getGoodsId, headVO.getGoodsId()).eq(MyGoodsHead::getDeleted, "0").eq(MyGoodsHead::getGoodsStatus, MyGoodsStatusEnum.LOADING.getValue()));
		Assert.isTrue(check == 0, headVO.getGoodsName()+"已有上架数据");

		MyGoodsHead goodsHead = new MyGoodsHead();
		BeanUtils.copyProperties(headVO, goodsHead);
		// 商家名称
		LoginUser loginUser = SysUtil.getLoginUser();
		goodsHead.setSubAccount(loginUser.getSubAccount());
		goodsHead.setMerchantName(loginUser.getEnterpriseName());
		goodsHead.setGoodsStatus(MyGoodsStatusEnum.NEW.getValue());
		this.goodsData(goodsHead, headVO.getGoodsId());
		myGoodsHeadMapper.insert(goodsHead);
		if (ObjectUtil.isNotEmpty(headVO.getMyGoodsImg())) {
			MyGoodsImg img = headVO.getMyGoodsImg();
			img.setHeadId(goodsHead.getId());
			imgService.save(img);
		}

		// The row is inserted as NEW and then moved to LOADING in the same transaction, so both
		// writes roll back together if the square save fails.
		goodsHead.setGoodsStatus(MyGoodsStatusEnum.LOADING.getValue());
		baseMapper.updateById(goodsHead);

		GoodsSquare goodsSquare = new GoodsSquare();
		// The square row copies every matching property of the head; relationId is what later
		// lookups, edits and deletes use to find it.
		BeanUtils.copyProperties(goodsHead, goodsSquare);
		goodsSquare.setRelationId(goodsHead.getId());

		// 选品广场模版编码
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<TemplateHead>();
		queryWrapper.eq("els_account", goodsSquare.getElsAccount());
		queryWrapper.eq("business_type", "goodsSquare");
		queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
		List<TemplateHead> list = templateHeadService.list(queryWrapper);
		// 如果商家无选品广场模板，则查出平台的选品广场模板
		if (list.isEmpty()) {
			// clear() drops the earlier conditions so the fallback query does not stack on the
			// merchant conditions.
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			queryWrapper.eq("business_type", "goodsSquare");
			queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
			list = templateHeadService.list(queryWrapper);
		}
		// If several generated templates match, the first returned is used; if none match, the
		// template fields stay as copied from the head.
		if (CollectionUtil.isNotEmpty(list)) {
			TemplateHead templateHead = list.get(0);
			goodsSquare.setTemplateNumber(templateHead.getTemplateNumber());
			goodsSquare.setTemplateName(templateHead.getTemplateName());
			goodsSquare.setTemplateVersion(templateHead.getTemplateVersion());
			goodsSquare.setTemplateAccount(templateHead.getElsAccount());
		}

		// Replaces the id copied from the head, so the square row never carries the head's id.
		goodsSquare.setId("");
		// Sets the square's company from the caller's organisation code; submit does not set this
		// field.
		goodsSquare.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
		goodsSquareService.save(goodsSquare);
		return goodsHead;
	}

	@Override
	public MyGoodsHead copyMain(MyGoodsHeadVO headVO) {
		// Only an UNLOADING record owned by the current tenant can be copied.
		copyCheck(headVO);
		MyGoodsHead head = baseMapper.selectById(headVO.getId());
		LoginUser loginUser = SysUtil.getLoginUser();

		// The loaded entity is reused as the new row: it is reset to NEW, loses its promotion
		// window and gets a fresh IdWorker id, so insert creates a second record instead of
		// changing the source. Unlike saveMain, no duplicate-goodsId check runs, so the copy keeps
		// the source's goodsId.
		head.setGoodsStatus(MyGoodsStatusEnum.NEW.getValue());
		head.setSubAccount(loginUser.getSubAccount());
		head.setStartTime(null);
		head.setEndTime(null);
		head.setElsAccount(loginUser.getElsAccount()).setCreateBy(loginUser.getSubAccount()).setCreateTime(new Date())
				.setUpdateBy(loginUser.getSubAccount()).setUpdateTime(new Date())
				.setId(IdWorker.getIdStr());
		myGoodsHeadMapper.insert(head);
		// The source's image row, if any, is copied the same way with a new id and pointed at the
		// new head.
		MyGoodsImg img = imgService.getByHeadId(headVO.getId());
		if (ObjectUtil.isNotEmpty(img)) {
			img.setElsAccount(loginUser.getElsAccount()).setCreateBy(loginUser.getSubAccount()).setCreateTime(new Date())
					.setUpdateBy(loginUser.getSubAccount()).setUpdateTime(new Date())
					.setId(IdWorker.getIdStr());
			img.setHeadId(head.getId());
			imgService.save(img);
		}
		return head;
	}


	@Override
	public MyGoodsHead updateMain(MyGoodsHeadVO headVO) {
		// Only NEW records owned by the current tenant can be edited here; listed records go
		// through putEdit.
		updateCheck(headVO);
		MyGoodsHead goodsHead = new MyGoodsHead();
		BeanUtils.copyProperties(headVO, goodsHead);
		// Counts are refreshed from the company goods data each time, overriding whatever the VO
		// sent.
		this.goodsData(goodsHead, headVO.getGoodsId());
		updateById(goodsHead);
		// All existing images for the head are removed before the VO's image is saved, so a VO
		// without an image leaves the record with none.
		imgService.remove(Wrappers.<MyGoodsImg>lambdaQuery().eq(MyGoodsImg::getHeadId, headVO.getId()));
		if (ObjectUtil.isNotEmpty(headVO.getMyGoodsImg())) {
			MyGoodsImg img = headVO.getMyGoodsImg();
			img.setHeadId(goodsHead.getId());
			imgService.save(img);
		}
		return goodsHead;
	}

	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public MyGoodsHead putEdit(MyGoodsHeadVO headVO) {
		MyGoodsHead goodsHead = new MyGoodsHead();
		BeanUtils.copyProperties(headVO, goodsHead);
		// Label and labelId are kept only as a pair; if either is blank both are set to null.
		if (StrUtil.isBlank(goodsHead.getLabel()) || StrUtil.isBlank(goodsHead.getLabelId())) {
			goodsHead.setLabel(null);
			goodsHead.setLabelId(null);
		}

		MyGoodsHead head = baseMapper.selectById(goodsHead.getId());
		// The status check runs before the ownership check, so another account's row in the wrong
		// state reports the status message first.
		Assert.isTrue(MyGoodsStatusEnum.LOADING.getValue().equals(head.getGoodsStatus()), "只能编辑已上架商品");
		if (!TenantContext.getTenant().equals(head.getElsAccount())) {
			throw new ELSBootException("您无权操作数据ID：" + goodsHead.getId() + "的数据记录");
		}

		updateById(goodsHead);
		imgService.remove(Wrappers.<MyGoodsImg>lambdaQuery().eq(MyGoodsImg::getHeadId, headVO.getId()));
		if (ObjectUtil.isNotEmpty(headVO.getMyGoodsImg())) {
			MyGoodsImg img = headVO.getMyGoodsImg();
			img.setHeadId(goodsHead.getId());
			imgService.save(img);
		}

		// getOne with false returns the first match instead of throwing when several undeleted
		// square rows share this relationId.
		GoodsSquare goodsSquare = goodsSquareService.getOne(Wrappers.<GoodsSquare>lambdaQuery().eq(GoodsSquare::getRelationId, head.getId()).eq(GoodsSquare::getDeleted, "0"), false);
		Assert.notNull(goodsSquare, "选品广场数据异常，请联系管理员");
		// The listed properties are excluded so the square keeps its own id, relationId and
		// template binding while all other edited fields are synced from the head.
		BeanUtils.copyProperties(goodsHead, goodsSquare, new String[]{"id", "templateNumber", "templateName", "relationId", "templateVersion", "templateAccount"});
		goodsSquareService.updateById(goodsSquare);
		return goodsHead;
	}

	/**
	 * Fills topman, video and live counts from the company goods row, defaulting each null count
	 * to "0"; if no company row exists the values from the VO are left untouched.
	 */
	private void goodsData(MyGoodsHead goodsHead, String goodsId) {
		CompanyGoodsHead companyGoodsHead = companyGoodsHeadService.selectByGoodsId(goodsId);
		if (companyGoodsHead != null) {
			goodsHead.setTopmanNum(companyGoodsHead.getTopmanNum() != null ? companyGoodsHead.getTopmanNum() : "0");
			goodsHead.setVideosNum(companyGoodsHead.getVideosNum() != null ? companyGoodsHead.getVideosNum() : "0");
			goodsHead.setLivesNum(companyGoodsHead.getLivesNum() != null ? companyGoodsHead.getLivesNum() : "0");
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void submit(MyGoodsHeadVO headVO) {
		// Validates required fields, the promotion window and overlap with other listed records of
		// the same goods before any write.
		submitCheck(headVO.getId());
		// Re-reads the stored row, so only persisted values go to LOADING and into the square;
		// unsaved fields on the VO are ignored.
		MyGoodsHead goodsHead = baseMapper.selectById(headVO.getId());
		goodsHead.setGoodsStatus(MyGoodsStatusEnum.LOADING.getValue());
		baseMapper.updateById(goodsHead);

		GoodsSquare goodsSquare = new GoodsSquare();
		BeanUtils.copyProperties(goodsHead, goodsSquare);
		goodsSquare.setRelationId(goodsHead.getId());

		// 选品广场模版编码
		QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<TemplateHead>();
		queryWrapper.eq("els_account", goodsSquare.getElsAccount());
		queryWrapper.eq("business_type", "goodsSquare");
		queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
		List<TemplateHead> list = templateHeadService.list(queryWrapper);
		// Same template fallback as in saveAndSubmit: the merchant's generated goods-square
		// template first, then account "100000".
		if (list.isEmpty()) {
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			queryWrapper.eq("business_type", "goodsSquare");
			queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
			list = templateHeadService.list(queryWrapper);
		}
		if (CollectionUtil.isNotEmpty(list)) {
			TemplateHead templateHead = list.get(0);
			goodsSquare.setTemplateNumber(templateHead.getTemplateNumber());
			goodsSquare.setTemplateName(templateHead.getTemplateName());
			goodsSquare.setTemplateVersion(templateHead.getTemplateVersion());
			goodsSquare.setTemplateAccount(templateHead.getElsAccount());
		}

		goodsSquare.setId("");
		goodsSquareService.save(goodsSquare);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void soldOut(String id) {
		// Only LOADING records owned by the current tenant can be taken down.
		soldOutCheck(id);
		MyGoodsHead goodsHead = baseMapper.selectById(id);
		// After the status change, the square data is removed by head id, promotional records
		// linked to the head are taken down, and for platform "1" the goods' add status is reset
		// for this account.
		goodsHead.setGoodsStatus(MyGoodsStatusEnum.UNLOADING.getValue());
		baseMapper.updateById(goodsHead);
		goodsSquareService.delMain(id);
		myPromotionalHeadService.soldOutByRelationId(goodsHead.getId());
		if("1".equals(goodsHead.getPlatform())) {
			dyItemsService.resetAddStatus(goodsHead.getGoodsId(), goodsHead.getElsAccount());
		}
	}

	@Override
	public void topOrCancel(String id, Boolean flag) {
		MyGoodsHead goodsHead = baseMapper.selectById(id);
		if (goodsHead == null) {
			return;
		}

		LoginUser loginUser = SysUtil.getLoginUser();
		// 置顶
		if (flag) {
			// Pinning adds a top row for the caller's account and sub-account; nothing here stops
			// the same head being pinned twice.
			MyGoodsTop goodsTop = new MyGoodsTop();
			goodsTop.setElsAccount(loginUser.getElsAccount());
			goodsTop.setSubAccount(loginUser.getSubAccount());
			goodsTop.setHeadId(goodsHead.getId());
			goodsTop.setPlatform(goodsHead.getPlatform());
			myGoodsTopService.save(goodsTop);
		} else {
			// 取消置顶
			String elsAccount = loginUser.getElsAccount();
			String subAccount = loginUser.getSubAccount();
			// Unpinning removes only the caller's own top row for this head and platform.
			myGoodsTopService.deleteTop(id, elsAccount, subAccount, goodsHead.getPlatform());
		}
	}


	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Only NEW records owned by the current tenant can be deleted; spreader items are removed
		// first so none remain pointing at a deleted head.
		deleteCheck(id);
		myGoodsSpreaderItemMapper.deleteByMainId(id);
		myGoodsHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void confirmOrRefund(String id, Boolean flag) {
		// id is a spreader item id, not a head id; the item must be UNCONFIRMED and belong to the
		// current tenant.
		confirmCheck(id);
		MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemMapper.selectById(id);
		LambdaUpdateWrapper<MyPromotionalHead> updateWrapper = new LambdaUpdateWrapper<>();
		// 确认
		if (flag) {
			spreaderItem.setItemStatus(MyGoodsSpreaderItemStatusEnum.CONFIRMED.getValue());
			updateWrapper.set(MyPromotionalHead::getItemStatus, MyGoodsSpreaderItemStatusEnum.CONFIRMED.getValue());
		} else {
			spreaderItem.setItemStatus(MyGoodsSpreaderItemStatusEnum.REFUND.getValue());
			updateWrapper.set(MyPromotionalHead::getItemStatus, MyGoodsSpreaderItemStatusEnum.REFUND.getValue());
		}
		// Every promotional head whose relationId equals the item's headId gets the same status as
		// the item, CONFIRMED or REFUND.
		updateWrapper.eq(MyPromotionalHead::getRelationId, spreaderItem.getHeadId());
		myGoodsSpreaderItemMapper.updateById(spreaderItem);
		myPromotionalHeadService.update(updateWrapper);
	}

	/**
	 * Returns undeleted records of every status for the goods; the query itself adds no account
	 * condition.
	 */
	private List<MyGoodsHead> listByGoodsId(String goodsId) {
		LambdaQueryWrapper<MyGoodsHead> queryWrapper = new LambdaQueryWrapper();
		queryWrapper.eq(MyGoodsHead::getGoodsId, goodsId);
		queryWrapper.eq(MyGoodsHead::getDeleted, "0");
		return baseMapper.selectList(queryWrapper);
	}

	private void saveCheck(MyGoodsHead goodsHead) {
		List<MyGoodsHead> list = this.listByGoodsId(goodsHead.getGoodsId());
		if (CollectionUtil.isNotEmpty(list)) {
			throw new ELSBootException("已存在该商品数据");
		}
	}

	private void copyCheck(MyGoodsHead goodsHead) {
		MyGoodsHead head = baseMapper.selectById(goodsHead.getId());
		if (head == null) {
			throw new ELSBootException("数据ID：" + goodsHead.getId() + "的记录不存在，请核对该记录是否被删除");
		}
		// Copy is allowed only from UNLOADING.
		if (!head.getGoodsStatus().equals(MyGoodsStatusEnum.UNLOADING.getValue())) {
			throw new ELSBootException("数据ID：" + goodsHead.getId() + "的操作记录状态无效：只能操作状态为下架的数据");
		}
		if (!TenantContext.getTenant().equals(head.getElsAccount())) {
			throw new ELSBootException("您无权操作数据ID：" + goodsHead.getId() + "的数据记录");
		}
	}


	private void updateCheck(MyGoodsHead goodsHead) {
		MyGoodsHead head = baseMapper.selectById(goodsHead.getId());
		if (head == null) {
			throw new ELSBootException("数据ID：" + goodsHead.getId() + "的记录不存在，请核对该记录是否被删除");
		}
		// Updates are allowed only on NEW rows.
		if (!head.getGoodsStatus().equals(MyGoodsStatusEnum.NEW.getValue())) {
			throw new ELSBootException("数据ID：" + goodsHead.getId() + "的操作记录状态无效：只能操作状态为新建的数据");
		}
		if (!TenantContext.getTenant().equals(head.getElsAccount())) {
			throw new ELSBootException("您无权操作数据ID：" + goodsHead.getId() + "的数据记录");
		}
	}

	private void submitCheck(String id) {
		MyGoodsHead head = baseMapper.selectById(id);
		if (head == null) {
			throw new ELSBootException("数据ID：" + id + "的记录不存在，请核对该记录是否被删除");
		}
		if (!head.getGoodsStatus().equals(MyGoodsStatusEnum.NEW.getValue())) {
			throw new ELSBootException("数据ID：" + id + "的操作记录状态无效：只能操作状态为新建的数据");
		}
		if (!TenantContext.getTenant().equals(head.getElsAccount())) {
			throw new ELSBootException("您无权操作数据ID：" + id + "的数据记录");
		}
		// Spring Assert throws IllegalArgumentException here, not ELSBootException, for missing
		// goods type, platform, goods id or commission rate.
		Assert.hasText(head.getGoodsType(), I18nUtil.translate("i18n_alert_empty_notGoodsType", "选品类型不能为空"));
		Assert.hasText(head.getPlatform(), I18nUtil.translate("i18n_alert_empty_notPlatform", "电商平台不能为空"));
		Assert.hasText(head.getGoodsId(), I18nUtil.translate("i18n_alert_empty_notGoodsId", "商品不能为空"));
		Assert.isTrue(head.getCommissionRate() != null, "佣金比例不能为空");
		// 开始日期与结束日期都有值时校验
		if (ObjectUtil.isNotEmpty(head.getStartTime()) && ObjectUtil.isNotEmpty(head.getEndTime())) {
			// 开始日期(上架日期)不能小于当天
			if (head.getStartTime().getTime() < DateUtil.parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getTime()) {
				throw new ELSBootException("推广开始日期不能小于当前时间");
			}
			// 结束日期不能小于开始日期
			if (head.getEndTime().getTime() < head.getStartTime().getTime()) {
				throw new ELSBootException("推广截止日期不能小于推广开始日期");
			}

		}
		// 时间重复校验
		List<MyGoodsHead> list = this.listByGoodsId(head.getGoodsId()).stream().filter(h -> {
			return !id.equals(h.getId())
                    && MyGoodsStatusEnum.LOADING.getValue().equals(h.getGoodsStatus());
		}).collect(Collectors.toList());
		if (CollectionUtil.isNotEmpty(list)) {
			for (MyGoodsHead h : list) {
				// A pair where either record lacks a start or end is not compared.
				if (head.getStartTime() == null || head.getEndTime() == null || h.getStartTime() == null || h.getEndTime() == null) {
					continue;
				}
				// Boundaries count as overlap. The first test catches a new start inside the
				// existing window, the second a new end inside it, the third a new window that
				// covers it. Existing 10–20 against new 20–25: start equals existing end,
				// rejected. New 5–30 covers it, rejected. New 21–25 passes.
				boolean flag = false;
				if ((head.getStartTime().after(h.getStartTime()) || head.getStartTime().equals(h.getStartTime()))
						&& (head.getStartTime().before(h.getEndTime()) || head.getStartTime().equals(h.getEndTime()))) {
					flag = true;
				}
				if ((head.getEndTime().after(h.getStartTime()) || head.getEndTime().equals(h.getStartTime()))
						&& (head.getEndTime().before(h.getEndTime()) || head.getEndTime().equals(h.getEndTime()))) {
					flag = true;
				}
				if ((head.getStartTime().before(h.getStartTime()) || head.getStartTime().equals(h.getStartTime()))
						&& (head.getEndTime().after(h.getEndTime()) || head.getEndTime().equals(h.getEndTime()))) {
					flag = true;
				}
				if (flag) {
					throw new ELSBootException("推广日期存在重复");
				}
			}
		}
	}

	private void soldOutCheck(String id) {
		MyGoodsHead head = baseMapper.selectById(id);
		if (head == null) {
			throw new ELSBootException("数据ID：" + id + "的记录不存在，请核对该记录是否被删除");
		}
		// Sold-out requires LOADING.
		if (!head.getGoodsStatus().equals(MyGoodsStatusEnum.LOADING.getValue())) {
			throw new ELSBootException("数据ID：" + id + "的操作记录状态无效：只能操作状态为上架的数据");
		}
		if (!TenantContext.getTenant().equals(head.getElsAccount())) {
			throw new ELSBootException("您无权操作数据ID：" + id + "的数据记录");
		}
	}

	private void deleteCheck(String id) {
		MyGoodsHead head = baseMapper.selectById(id);
		if (head == null) {
			throw new ELSBootException("数据ID：" + id + "的记录不存在，请核对该记录是否被删除");
		}
		// Deletion is allowed only for NEW records.
		if (!head.getGoodsStatus().equals(MyGoodsStatusEnum.NEW.getValue())) {
			throw new ELSBootException("数据ID：" + id + "的操作记录状态无效：只能操作状态为新建的数据");
		}
		if (!TenantContext.getTenant().equals(head.getElsAccount())) {
			throw new ELSBootException("您无权操作数据ID：" + id + "的数据记录");
		}
	}

	private void confirmCheck(String id) {
		MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemMapper.selectById(id);
		if (spreaderItem == null) {
			throw new ELSBootException("行数据ID：" + id + "的记录不存在，请核对该记录是否被删除");
		}
		// Confirm or refund is allowed only while the item is UNCONFIRMED.
		if (!spreaderItem.getItemStatus().equals(MyGoodsSpreaderItemStatusEnum.UNCONFIRMED.getValue())) {
			throw new ELSBootException("行数据ID：" + id + "的操作记录状态无效：只能操作状态为待确认的行数据");
		}
		if (!TenantContext.getTenant().equals(spreaderItem.getElsAccount())) {
			throw new ELSBootException("您无权操作行数据ID：" + id + "的数据记录");
		}
	}

	@Override
	public void addSampleCheck(String id) {
		MyGoodsSpreaderItem spreaderItem = myGoodsSpreaderItemMapper.selectById(id);
		if (spreaderItem == null) {
			throw new ELSBootException("行数据ID：" + id + "的记录不存在，请核对该记录是否被删除");
		}
		if (!spreaderItem.getItemStatus().equals(MyGoodsSpreaderItemStatusEnum.CONFIRMED.getValue()) &&
				!spreaderItem.getItemStatus().equals(MyGoodsSpreaderItemStatusEnum.NEEDLESS.getValue())) {
			throw new ELSBootException("行数据ID：" + id + "的操作记录状态无效：只能操作状态为已确认或不需确认的行数据");
		}
		if (!TenantContext.getTenant().equals(spreaderItem.getElsAccount())) {
			throw new ELSBootException("您无权操作行数据ID：" + id + "的数据记录");
		}
	}

	@Override
	public void updateContacts(ContactsVo contacts) {
		List<String> ids = contacts.getIds();
		LoginUser user = SysUtil.getLoginUser();
		String code = subaccountOrgRpcService.getSubaccountOrgCode();
		// Looks for the contact config of this account, the caller's organisation code and
		// platform "1"; with false, several matches return the first instead of throwing.
		GoodsContactConfig goodsContactConfig = goodsContactConfigService.getOne(Wrappers.<GoodsContactConfig>lambdaQuery().eq(BaseEntity::getElsAccount, user.getElsAccount()).eq(GoodsContactConfig::getCompany, code).eq(GoodsContactConfig::getPlatform, "1"),false);
		// Retries without the company condition only when an organisation code exists; with a
		// blank code and no match the assertion below fails.
		if(StrUtil.isNotBlank(code) && ObjectUtil.isEmpty(goodsContactConfig)){
			goodsContactConfig = goodsContactConfigService.getOne(Wrappers.<GoodsContactConfig>lambdaQuery().eq(BaseEntity::getElsAccount, user.getElsAccount()).eq(GoodsContactConfig::getPlatform, "1"),false);
		}
		Assert.isTrue(ObjectUtil.isNotEmpty(goodsContactConfig), "请先到[联系人维护]配置联系人信息");
		// Only heads of the caller's account among the given ids change; ids of other accounts are
		// skipped without error.
		this.update(Wrappers.<MyGoodsHead>lambdaUpdate().set(MyGoodsHead::getContactCategory, goodsContactConfig.getContactCategory())
				.set(MyGoodsHead::getContact, goodsContactConfig.getContact())
				.eq(BaseEntity::getElsAccount, user.getElsAccount())
				.in(BaseEntity::getId, ids));

		// The same contact values go to the square rows linked to those heads, so the two tables
		// stay in step.
		goodsSquareService.update(Wrappers.<GoodsSquare>lambdaUpdate().set(GoodsSquare::getContactCategory, goodsContactConfig.getContactCategory())
				.set(GoodsSquare::getContact, goodsContactConfig.getContact())
				.eq(GoodsSquare::getElsAccount, user.getElsAccount())
				.in(GoodsSquare::getRelationId, ids));
	}

	@Override
	public void updateSortNum(MyGoodsHead myGoodsHead) {
		// The update is scoped to the current tenant, so an id of another account changes nothing
		// and raises no error.
		this.update(Wrappers.<MyGoodsHead>lambdaUpdate()
				.set(MyGoodsHead::getSortNum, myGoodsHead.getSortNum())
				.eq(BaseEntity::getId,myGoodsHead.getId())
				.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
		);
		// The square row's sortNum is kept equal to the head's, so the square can use the same
		// ordering.
		goodsSquareService.update(Wrappers.<GoodsSquare>lambdaUpdate()
				.set(GoodsSquare::getSortNum, myGoodsHead.getSortNum())
				.eq(GoodsSquare::getRelationId,myGoodsHead.getId())
				.eq(GoodsSquare::getElsAccount, TenantContext.getTenant())
		);
	}
}
