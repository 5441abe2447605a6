/*
 * Keeps each tenant's records of adding a topman from a platform, and moves them through a
 * confirmation lifecycle. The lookup methods return the latest record for the current tenant,
 * platform, topman and organization code, or a blank one, with the id cleared in both cases. For
 * platform "1" the topman id is first resolved through the spider API by matching avatar file
 * names, and the result is cached in Redis. addRecord ensures a mark row exists and inserts a
 * to-be-confirmed record. decideStatusStrategyHandle and frozenOrDelete change the status and keep
 * the enterprise head rows and marks in step.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;
import com.selbelor.modules.amateur.mapper.PurchaseAmateurHeadMapper;
import com.selbelor.modules.enterpriseresource.dto.DouYinTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.EnterpriseTopManDTO;
import com.selbelor.modules.enterpriseresource.dto.FrozenOrDeleteDTO;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManElsAddMarkEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusEnum;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusStrategy;
import com.selbelor.modules.enterpriseresource.exception.EnterpriseTopManException;
import com.selbelor.modules.enterpriseresource.mapper.TopManAddElsRecordMapper;
import com.selbelor.modules.enterpriseresource.mapper.TopManEnterpriseInfoHeadMapper;
import com.selbelor.modules.enterpriseresource.service.TopManAddElsRecordService;
import com.selbelor.modules.enterpriseresource.service.TopManElsAddMarkService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.enterpriseresource.utils.EnterpriseTopManBaseUtils;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.enterpriseresource.utils.spider.properties.McnSpiderMethodType;
import com.selbelor.modules.enterpriseresource.utils.spider.spiderApi.McnSpiderApiUtil;
import com.selbelor.modules.enterpriseresource.vo.TopManDouYinIdVO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TopManAddElsRecordServiceImpl extends BaseServiceImpl<TopManAddElsRecordMapper, TopManAddElsRecordEntity> implements TopManAddElsRecordService {

	private static final Logger log = LoggerFactory.getLogger(TopManAddElsRecordServiceImpl.class);

	@Autowired
	private TopManEnterpriseInfoHeadService topManEnterpriseInfoHeadService;

	@Autowired
	private TopManElsAddMarkService topManElsAddMarkService;

	@Autowired
	private PurchaseAmateurHeadMapper purchaseAmateurHeadMapper;

	@Autowired
	private TopManEnterpriseInfoHeadMapper enterpriseInfoHeadMapper;

	@Resource
	private McnSpiderApiUtil mcnSpiderApiUtil;

	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;
	@Autowired
	private RedisUtil redisUtil;
	/**
	 * Separator used to build the tenant-scoped Redis list keys that removeTopManElsAddMark
	 * evicts.
	 */
	private static final String COLON = ":";

	/**
	 * Scopes the mapper lookup by tenant, platform, topman and the caller's organization code.
	 * When nothing matches, it builds an entity holding only platform and topman id.
	 */
	@Override
	public TopManAddElsRecordEntity queryLastRecordInfo(String platform, String topManId) {
		// 获取组织代码
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		TopManAddElsRecordEntity topManAddElsRecordEntity = baseMapper.selectLastRecordInfo(TenantContext.getTenant(), platform, topManId,company);
		if (topManAddElsRecordEntity == null) {
			topManAddElsRecordEntity = new TopManAddElsRecordEntity();
			topManAddElsRecordEntity.setPlatform(platform);
			topManAddElsRecordEntity.setTopmanId(topManId);
		}
		// Nulled in both branches, so the caller gets the previous record's values but no row
		// identity.
		topManAddElsRecordEntity.setId(null);
		return topManAddElsRecordEntity;
	}

	/**
	 * Works like queryLastRecordInfo, except that for platform "1" the DTO's topManId is
	 * discarded. It is replaced by the unique id that getDouYinId resolves from avatar, name and
	 * region.
	 */
	@Override
	public TopManAddElsRecordEntity queryLastRecordInfoNew(EnterpriseTopManDTO dto) {
		String platform = dto.getPlatform();
		String topManId = dto.getTopManId();
		// 抖音 需要去获取
		if("1".equals(platform)){
			String avatar = dto.getAvatar();
			String topManName = dto.getTopManName();
			String topmanRegion = dto.getTopmanRegion();
			DouYinTopManDTO param = new DouYinTopManDTO();
			param.setAvatar(avatar);
			param.setTopManName(topManName);
			param.setTopmanRegion(topmanRegion);
			TopManDouYinIdVO douYinIdVO = getDouYinId(param);
			// User info is null when the spider returned nothing or no result matched the avatar.
			// A blank id then aborts with an error, before any record lookup.
			topManId = douYinIdVO.getUserInfo() == null ? null : douYinIdVO.getUserInfo().getUniqueId();
			if(StringUtils.isBlank(topManId)){
				log.error("Api获取topManId失败---uid："+topManId+"topManName："+topManName+"topmanRegion："+topmanRegion);
				throw new ELSBootException(I18nUtil.translate("", "Api获取topManId失败，请稍后再试"));
			}
		}
		// 获取组织代码
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		TopManAddElsRecordEntity topManAddElsRecordEntity = baseMapper.selectLastRecordInfo(TenantContext.getTenant(), platform, topManId,company);
		if (topManAddElsRecordEntity == null) {
			topManAddElsRecordEntity = new TopManAddElsRecordEntity();
			topManAddElsRecordEntity.setPlatform(platform);
			topManAddElsRecordEntity.setTopmanId(topManId);
		}
		topManAddElsRecordEntity.setId(null);
		return topManAddElsRecordEntity;
	}

	/**
	 * queryLastRecordInfoNew 需要拿到抖音的ID数据，所以先请求一次并存入 REDIS 中
	 * @param param 头像、达人名称、地区
	 */
	private TopManDouYinIdVO getDouYinId(DouYinTopManDTO param) {
		String avatar = param.getAvatar();
		String name = param.getTopManName();
		String region = param.getTopmanRegion();
		TopManDouYinIdVO douYinIdVO;
		// All three inputs are required. The name drives the spider query, name plus region form
		// the cache key, and the avatar is used for matching. Two calls with the same name and
		// region share one cached entry even when their avatars differ.
		if(StringUtils.isBlank(avatar) || StringUtils.isBlank(name) || StringUtils.isBlank(region)){
			throw new RuntimeException(I18nUtil.translate("", "参数错误"));
		}
		// Example: name "abc" and region "xy" give the key "DetailDouYinId_abc_xy".
		String key = "DetailDouYinId_" +name+"_"+region;
		douYinIdVO = null;
		// 查看redis里是否有该数据
		if(!"1".equals(param.getClearCache())){
			douYinIdVO = (TopManDouYinIdVO) redisUtil.get(key);
		}
		// Only the name is sent, and the same map is used both for the fetch and for the staleness
		// check.
		Map<String, Object> paramBean = new HashMap<>(1);
		paramBean.put("topman_name", name);
		// On a cache miss the spider is called synchronously. An unmatched result is returned with
		// null user info and is not cached.
		if(douYinIdVO == null){
			douYinIdVO = new TopManDouYinIdVO();
			TopManDetailDouYinIdEntity entity = mcnSpiderApiUtil.getForEntity(McnSpiderMethodType.DOU_YIN_ID, paramBean, TopManDetailDouYinIdEntity.class);
			transitionDouYinId(entity, douYinIdVO, avatar, key);
		}else {
			// 检查缓存是否达到更新标准，未达到则异步更新数据信息
			boolean check = mcnSpiderApiUtil.checkCache(McnSpiderMethodType.DOU_YIN_ID, paramBean);
			if(!check){
				// 调用异步方法
				McnSpiderApiUtil.taskExecutor.execute(()->{
					// 开启缓存清理功能
					param.setClearCache("1");
					getDouYinId(param);
				});
			}
		}
		return douYinIdVO;
	}

	/**
	 * 实体转化
	 */
	private TopManDouYinIdVO transitionDouYinId(TopManDetailDouYinIdEntity entity, TopManDouYinIdVO douYinIdVO, String avatar, String key) {
		// With no spider result, the VO is returned without user info and nothing is cached.
		if(entity == null){
			return douYinIdVO;
		}
		// 从头像抽出来的一段字符串
		String str = avatar.substring(avatar.lastIndexOf("/"), avatar.indexOf("?") < 0 ? avatar.length() : avatar.indexOf("?"));
		// 匹配查询的 头像数据
		for (TopManDetailDouYinIdEntity.Result result : entity.getResult()) {
			// The first matching result wins; later results are skipped once user info is set.
			if(douYinIdVO.getUserInfo() != null){
				break;
			}
			TopManDetailDouYinIdEntity.DyUserInfo user = result.getUserInfo();
			TopManDetailDouYinIdEntity.DyUserInfo.AvatarThumb avatarThumb = user.getAvatarThumb();
			// 获取第一个url
			String url = avatarThumb.getUrlList().get(0);
			// 取这最后一串字符
			String str2 = url.substring( url.lastIndexOf("/"));
			// Uses contains, not equals, so a thumbnail segment like "/abc123.jpeg~tplv" still
			// matches "/abc123.jpeg".
			if (str2.contains(str)) {
				TopManDouYinIdVO.DyUserInfo userInfo = new TopManDouYinIdVO.DyUserInfo();
				userInfo.setUniqueId(user.getUniqueId());
				douYinIdVO.setUserInfo(userInfo);
				douYinIdVO.setIsRedUniqueid(result.getIsRedUniqueid());
				log.info("获取达人ID成功:[{}]", douYinIdVO);
			}
		}
		// 存入redis
		if(douYinIdVO != null && douYinIdVO.getUserInfo() != null){
			// Only a matched id is cached, with a lifetime of 14400.
			redisUtil.set(key, douYinIdVO, 14400L);
		}
		return douYinIdVO;
	}
	/**
	 * Statuses that count as an existing record in the duplicate check of addRecord. Records in
	 * other statuses, such as frozen or deleted, do not block re-adding.
	 */
	private final Object[] decideStatusCheck = new String[]{DecideStatusEnum.CONFIRMED.getCode(), DecideStatusEnum.TO_BE_CONFIRMED.getCode()};
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void addRecord(TopManAddElsRecordEntity entity) {
		checkRecordValid(entity);
		LoginUser loginUser = SysUtil.getLoginUser();
		String elsAccount = loginUser.getElsAccount();
		String subAccount = loginUser.getSubAccount();
		// 获取组织代码
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		// The mark is keyed by tenant, platform and topman only, not by organization code. One
		// mark is therefore shared by all organizations of a tenant and is created only on the
		// first add.
		QueryWrapper<TopManElsAddMarkEntity> markEntityQueryWrapper = new QueryWrapper<>();
		markEntityQueryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		markEntityQueryWrapper.lambda().eq(TopManElsAddMarkEntity::getPlatform, entity.getPlatform()).eq(TopManElsAddMarkEntity::getTopmanId, entity.getTopmanId());
		TopManElsAddMarkEntity oneMark = topManElsAddMarkService.getOne(markEntityQueryWrapper);
		if (oneMark == null) {
			oneMark = new TopManElsAddMarkEntity();
			oneMark.setElsAccount(elsAccount);
			oneMark.setPlatform(entity.getPlatform());
			oneMark.setTopmanId(entity.getTopmanId());
			EnterpriseTopManBaseUtils.initSysPram(oneMark);
			topManElsAddMarkService.save(oneMark);
		}
		
		QueryWrapper<TopManAddElsRecordEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		// 增加组织代码限制
		if(company != null && !"".equals(company)){
			queryWrapper.lambda().eq(TopManAddElsRecordEntity::getCompany, company);
		}
		queryWrapper.lambda().eq(TopManAddElsRecordEntity::getPlatform, entity.getPlatform()).eq(TopManAddElsRecordEntity::getTopmanId, entity.getTopmanId()).in(TopManAddElsRecordEntity::getDecideStatus, decideStatusCheck);
		// Any confirmed or to-be-confirmed record for the same platform and topman rejects the
		// add.
		if (baseMapper.selectCount(queryWrapper) > 0) {
			throw new EnterpriseTopManException("当前达人在您的企业中已经有相关的记录，不允许重复添加");
		}
		
		// 校验达人是否为业余达人
		PurchaseAmateurHead purchaseAmateurHead = purchaseAmateurHeadMapper.selectAmateurElsAccountByTopManId(entity.getTopmanId());
		if (purchaseAmateurHead != null) {
			entity.setAmateurElsAccount(purchaseAmateurHead.getToElsAccount());
			
			//如果业余找到了该达人，去该达人确立信息表查找对应达人信息，若有同样的ID信息，更新该达人的业余elsAccount，避免出现找到业余无法转发的情况
			LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity> topManEnterpriseInfoQueryWrapper = new LambdaQueryWrapper<>();
			topManEnterpriseInfoQueryWrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
			topManEnterpriseInfoQueryWrapper.eq(TopManEnterpriseInfoHeadEntity::getTopmanId, entity.getTopmanId());
			TopManEnterpriseInfoHeadEntity topManEnterpriseInfoHeadEntity = topManEnterpriseInfoHeadService.getOne(topManEnterpriseInfoQueryWrapper);
			if (topManEnterpriseInfoHeadEntity != null) {
				topManEnterpriseInfoHeadEntity.setAmateurElsAccount(purchaseAmateurHead.getToElsAccount());
				topManEnterpriseInfoHeadService.updateById(topManEnterpriseInfoHeadEntity);
			}
		}
		
		// Owner fields come from the logged-in user, while the lookups above are scoped by
		// TenantContext. Every new record starts as TO_BE_CONFIRMED.
		entity.setElsAccount(elsAccount);
		entity.setSubAccount(subAccount);
		entity.setDecideStatus(DecideStatusEnum.TO_BE_CONFIRMED.getCode());
		entity.setCompany(company);
		EnterpriseTopManBaseUtils.initSysPram(entity);
		baseMapper.insert(entity);
	}

	/**
	 * Loads the record, checks that it belongs to the current tenant, and requires its status to
	 * equal the strategy's from-status. A request based on a stale status therefore fails instead
	 * of overwriting.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void decideStatusStrategyHandle(String id, DecideStatusStrategy decideStatusStrategy) {
		TopManAddElsRecordEntity entity = baseMapper.selectById(id);
		// A record from another tenant is reported as not existing, so no cross-tenant change can
		// happen.
		if (entity == null || !entity.getElsAccount().equals(TenantContext.getTenant())) {
			throw new EnterpriseTopManException("操作的记录不存在");
		}
		String fromStatus = decideStatusStrategy.getFromStatus().getCode();
		String toStatus = decideStatusStrategy.getToStatus().getCode();
		if (!fromStatus.equals(entity.getDecideStatus())) {
			throw new EnterpriseTopManException("操作记录的确认状态错误，请刷新后重试");
		}
		entity.setDecideStatus(toStatus);
		EnterpriseTopManBaseUtils.initSysPram(entity);
		baseMapper.updateById(entity);

		// Confirmation writes the record a second time to add the confirmed time, then copies the
		// record into the enterprise head table.
		if (DecideStatusStrategy.confirmed.equals(decideStatusStrategy)) { //确认
			entity.setConfirmedTime(new Date());
			baseMapper.updateById(entity);
			topManEnterpriseInfoHeadService.insertOrUpdateRecordToHead(entity);
		}
		// On deny or cancel, the status update above is followed by physical deletion of the
		// record and removal of the mark, so the topman can be added again.
		if (DecideStatusStrategy.deny.equals(decideStatusStrategy) || DecideStatusStrategy.cancel.equals(decideStatusStrategy)) { //拒绝或废弃
			removeTopManElsAddMark(entity.getPlatform(), entity.getTopmanId());
			baseMapper.deleteById(entity.getId());
		}
	}

	/**
	 * Deletes the tenant's mark for this platform and topman. For platforms "4" and "5" it also
	 * evicts a cached list per tenant. Example: tenant "100" on platform "4" clears "bs:100:list".
	 */
	private void removeTopManElsAddMark(String platform, String topmanId) {
		QueryWrapper<TopManElsAddMarkEntity> markEntityQueryWrapper = new QueryWrapper<>();
		markEntityQueryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		markEntityQueryWrapper.lambda().eq(TopManElsAddMarkEntity::getPlatform, platform).eq(TopManElsAddMarkEntity::getTopmanId, topmanId);
		topManElsAddMarkService.remove(markEntityQueryWrapper);
		if("4".equals(platform)){
			redisUtil.dels("bs:"+TenantContext.getTenant()+COLON+"list");
		}else if("5".equals(platform)){
			redisUtil.dels("blog:"+TenantContext.getTenant()+COLON+"list");
		}
	}

	/**
	 * Fills two update wrappers according to the type: one for the record by id, and one for head
	 * rows by record id. FROZEN and NORMAL only check ownership, not the current status. An
	 * unknown type throws before any write.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void frozenOrDelete(FrozenOrDeleteDTO dto) {
		LambdaUpdateWrapper<TopManAddElsRecordEntity> wrapper = new LambdaUpdateWrapper<>();
		LambdaUpdateWrapper<TopManEnterpriseInfoHeadEntity> enterpriseWrapper = new LambdaUpdateWrapper<>();
		switch (dto.getType()) {
			case "FROZEN":
				checkRecordOwner(dto.getId());
				wrapper.set(TopManAddElsRecordEntity::getDecideStatus, DecideStatusEnum.FROZEN.getCode());
				wrapper.set(TopManAddElsRecordEntity::getRemark, dto.getRemark());
				enterpriseWrapper.set(TopManEnterpriseInfoHeadEntity::getDecideStatus, DecideStatusEnum.FROZEN.getCode());
				break;
			case "NORMAL":
				checkRecordOwner(dto.getId());
				wrapper.set(TopManAddElsRecordEntity::getDecideStatus, DecideStatusEnum.CONFIRMED.getCode());
				enterpriseWrapper.set(TopManEnterpriseInfoHeadEntity::getDecideStatus, DecideStatusEnum.CONFIRMED.getCode());
				break;
			case "DELETED":
				// Deletion requires a reason, which is stored in remark. It also removes the mark
				// so the topman can be added again.
				if (StringUtils.isBlank(dto.getRemark())) {
					throw new EnterpriseTopManException.ParamValid("移除原因不能为空");
				}
				TopManAddElsRecordEntity entity = baseMapper.selectById(dto.getId());
				if (entity == null || !entity.getElsAccount().equals(TenantContext.getTenant())) {
					throw new EnterpriseTopManException("操作的记录不存在");
				}
				removeTopManElsAddMark(entity.getPlatform(), entity.getTopmanId());
				wrapper.set(TopManAddElsRecordEntity::getDecideStatus, DecideStatusEnum.DELETED.getCode());
				// Sets the soft-delete flag to "1" on both the record and its head rows, alongside
				// the DELETED status.
				wrapper.set(BaseEntity::getDeleted, "1");
				wrapper.set(TopManAddElsRecordEntity::getRemark, dto.getRemark());
				enterpriseWrapper.set(TopManEnterpriseInfoHeadEntity::getDecideStatus, DecideStatusEnum.DELETED.getCode());
				enterpriseWrapper.set(BaseEntity::getDeleted, "1");
				break;
			default:
				throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
		}
		wrapper.eq(BaseEntity::getId, dto.getId());
		// An empty entity is passed, so only the wrapper's set clauses are written.
		baseMapper.update(new TopManAddElsRecordEntity(), wrapper);
		
		// Head rows are matched by record id; having none is not an error.
		enterpriseWrapper.eq(TopManEnterpriseInfoHeadEntity::getRecordId, dto.getId());
		enterpriseInfoHeadMapper.update(new TopManEnterpriseInfoHeadEntity(), enterpriseWrapper);
	}

	/**
	 * Same ownership rule as elsewhere: a missing record or one from another tenant is reported as
	 * not existing.
	 */
	private void checkRecordOwner(String id) {
		TopManAddElsRecordEntity entity = baseMapper.selectById(id);
		if (entity == null || !entity.getElsAccount().equals(TenantContext.getTenant())) {
			throw new EnterpriseTopManException("操作的记录不存在");
		}
	}

	/**
	 * Null, empty or whitespace-only platform or topman id is rejected before any database access.
	 */
	private void checkRecordValid(TopManAddElsRecordEntity entity) {
		if (StringUtils.isBlank(entity.getPlatform())) {
			throw new EnterpriseTopManException.ParamValid("平台ID不允许为null");
		}
		if (StringUtils.isBlank(entity.getTopmanId())) {
			throw new EnterpriseTopManException.ParamValid("达人ID不允许为null");
		}
	}
}
