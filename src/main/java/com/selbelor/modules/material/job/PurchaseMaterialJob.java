/*
 * Copies material master data from T100 item rows (IMAA) and their per-factory rows (IMAF) into
 * purchase material heads and items, as a scheduled job guarded by a Redis lock. execute takes the
 * lock, sets the tenant and reads the last sync time from Redis. With no stored time, firstSync
 * copies every page of items; otherwise commonSync handles new items, changed items, new factory
 * rows and changed factory rows in the window from the stored time to now. getHead and getItem map
 * source rows onto new or existing target records. Each sync stores its finishing timestamp, which
 * becomes the lower bound of the next window.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.T100IMAA;
import com.selbelor.modules.material.entity.T100IMAF;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.T100IMAAService;
import com.selbelor.modules.material.service.T100IMAFService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购物料主数据同步定时任务
 */
@Component
public class PurchaseMaterialJob implements JobRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialJob.class);

	/**
	 * 定时任务锁名
	 */
	private final String LOCK_PREFIX = "purchaseMaterial_schedule_purchaseMaterialJob";
	/**
	 * 超时时间，毫秒（24小时）
	 */
	private final long EXPIRE_TIME = 24 * 60 * 60 * 1000L;
	/**
	 * 最后同步时间存储key
	 */
	private final String LAST_SYNC_TIME = "skd:purchase_material_job:sync_time";

	/**
	 * Used only to write the last sync time; the value is read back through redisUtil under the
	 * same key.
	 */
	@Resource(name = "redisTemplate")
	private RedisTemplate<String, Object> redisTemplate;
	@Autowired
	private RedisUtil redisUtil;
	@Autowired
	private PurchaseMaterialHeadService purchaseMaterialHeadService;
	@Autowired
	private PurchaseMaterialItemService purchaseMaterialItemService;
	@Autowired
	private T100IMAAService t100IMAAService;
	@Autowired
	private T100IMAFService t100IMAFService;
	@Autowired
	private TemplateRpcService templateRpcService;

	/**
	 * T100企业编号
	 */
	private static final Integer DEFAULT_ENT = 88;


	/**
	 * 租户ID，同时作为分布式锁的值
	 */
	private static final String TENANT_ID = "1463065";

	/**
	 * t100物料类型字典
	 */
	private static final Map<String, String> dictMap = new HashMap<>();

	static {
		//t100物料类型字典
		dictMap.put("IMAA004_A", "组合/加工品");
		dictMap.put("IMAA004_E", "费用/软件");
		dictMap.put("IMAA004_F", "事务用品");
		dictMap.put("IMAA004_M", "材料/零件/商品");
		dictMap.put("IMAA004_T", "范本");
		dictMap.put("IMAA004_X", "虚拟品");
	}

	@Override
	public void execute(String parameter) {
		// 分布式定时任务获取锁，固定使用 TENANT_ID 防止重复执行
		if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, TENANT_ID, EXPIRE_TIME)) {
			// Thrown before the try block, so a run that fails to get the lock does not release
			// the lock held by the running one.
			throw new ELSBootException("物料同步定时任务正在执行，请不要重复执行");
		}
		// Once the lock is held, the finally block releases it whether the sync succeeds or fails.
		try {
			//数据处理
			log.info(":::物料同步定时任务PurchaseMaterialJob start");
			//1、设置租户
			TenantContext.setTenant(TENANT_ID);
			//2、判断是否首次同步
			String timeStr = (String) redisUtil.get(LAST_SYNC_TIME);
			// An empty or "undefined" stored time counts as never synced and triggers the full
			// copy.
			if (StrUtil.isEmptyOrUndefined(timeStr)) {
				firstSync();
			} else
				commonSync(timeStr);
			log.info(":::物料同步定时任务PurchaseMaterialJob end");
		} catch (Exception e) {
			// Exceptions are logged and swallowed. Storing the sync time is the last step of each
			// sync, so a failed run leaves the old time in place and the next run repeats the same
			// window.
			log.info(Thread.currentThread().getName() + "物料同步定时任务出现异常:", e);
		} finally {
			//3、释放锁
			redisUtil.releaseDistributedLock(LOCK_PREFIX, TENANT_ID);
		}
	}

	/**
	 * 首次同步全量
	 */
	public void firstSync() {
		log.info(":::物料同步定时任务-首次同步 start");
		//1、获取默认模板
		List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
		// Fails with an exception when no default material template exists; only the first
		// template returned is used.
		Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
		TemplateHeadDTO template = templateList.get(0);
		//2、分页批量同步
		long total = t100IMAAService.count();
		int pageSize = 10000;
		// Page count is rounded up, e.g. 25,001 rows at 10,000 per page give ceil(2.5001) = 3
		// pages, t = 1 to 3; zero rows give no pages, but the sync time is still stored.
		int times = (int) Math.ceil((double) total / pageSize);
		for (int t = 1; t <= times; t++) {
			//批量数据
			List<T100IMAA> list = t100IMAAService.selectPage(DEFAULT_ENT, t, pageSize);
			List<PurchaseMaterialHead> headList = new ArrayList<>();
			List<PurchaseMaterialItem> itemList = new ArrayList<>();
			list.forEach(tMaterialHead -> {
				//判断物料主数据是否存在
				boolean isExist = ObjectUtil.isNotNull(purchaseMaterialHeadService.getMaterialHeadByNumber(tMaterialHead.getIMAA001()));
				if (isExist) return;
				//添加列表
				PurchaseMaterialHead head = getHead(null, template, tMaterialHead);
				headList.add(head);
				//物料工厂信息
				t100IMAFService.selectByIMAA001(DEFAULT_ENT, head.getMaterialNumber())
						.forEach(tMaterialItem -> itemList.add(getItem(null, head, tMaterialItem)));
			});
			// Heads are saved before items, so every saved item points at a saved head.
			purchaseMaterialHeadService.saveBatch(headList, 2000);
			purchaseMaterialItemService.saveBatch(itemList, 8000);
		}
		//3、记录当前时间
		redisTemplate.opsForValue().set(LAST_SYNC_TIME, DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		log.info(":::物料同步定时任务-首次同步 end");
	}

	/**
	 * redis已存在同步时间，遵循时间差同步
	 *
	 */
	@Transactional(rollbackFor = Exception.class)
	public void commonSync(String timeStr) {
		//获取当前时间
		String nowStr = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss");
		//1、获取默认模板
		List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
		Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
		TemplateHeadDTO template = templateList.get(0);
		//2、新物料批量同步
		long total = t100IMAAService.countCreateBetween(DEFAULT_ENT, timeStr, nowStr);
		int pageSize = 10000;
		int times = (int) Math.ceil((double) total / pageSize);
		for (int t = 1; t <= times; t++) {
			//批量数据
			List<T100IMAA> list = t100IMAAService.selectCreatePageBetween(DEFAULT_ENT, t, pageSize, timeStr, nowStr);
			List<PurchaseMaterialHead> headList = new ArrayList<>();
			List<PurchaseMaterialItem> itemList = new ArrayList<>();
			// Unlike firstSync, new items are inserted without checking whether the material
			// number already exists.
			list.forEach(tMaterialHead -> {
				//添加列表
				PurchaseMaterialHead head = getHead(null, template, tMaterialHead);
				headList.add(head);
				//物料工厂信息
				t100IMAFService.selectByIMAA001(DEFAULT_ENT, head.getMaterialNumber())
						.forEach(tMaterialItem -> itemList.add(getItem(null, head, tMaterialItem)));
			});
			purchaseMaterialHeadService.saveBatch(headList, 2000);
			purchaseMaterialItemService.saveBatch(itemList, 8000);
		}
		//3、更新物料批量同步
		total = t100IMAAService.countUpdateBetween(DEFAULT_ENT, timeStr, nowStr);
		times = (int) Math.ceil((double) total / pageSize);
		for (int t = 1; t <= times; t++) {
			//批量数据
			List<T100IMAA> list = t100IMAAService.selectUpdatePageBetween(DEFAULT_ENT, t, pageSize, timeStr, nowStr);
			List<PurchaseMaterialHead> headList = new ArrayList<>();
			list.forEach(tMaterialHead -> {
				//根据物料号查询，修改则必须存在
				PurchaseMaterialHead head = purchaseMaterialHeadService.getMaterialHeadByNumber(tMaterialHead.getIMAA001());
				// Passing the found head makes getHead overwrite its data fields while keeping its
				// id and template fields.
				headList.add(getHead(head, template, tMaterialHead));
			});
			purchaseMaterialHeadService.updateBatchById(headList, 2000);
		}
		//4、新物料工厂信息
		total = t100IMAFService.countCreateBetween(DEFAULT_ENT, timeStr, nowStr);
		times = (int) Math.ceil((double) total / pageSize);
		for (int t = 1; t <= times; t++) {
			//批量数据
			List<T100IMAF> list = t100IMAFService.selectCreatePageBetween(DEFAULT_ENT, t, pageSize, timeStr, nowStr);
			//物料分组
			Map<String, List<T100IMAF>> map = list.stream().collect(Collectors.groupingBy(T100IMAF::getIMAF001));
			List<PurchaseMaterialHead> headList = new ArrayList<>();
			List<PurchaseMaterialItem> itemList = new ArrayList<>();
			map.forEach((materialNumber, imafList) -> {
				// Rows without a material number are skipped.
				if (StrUtil.isEmptyOrUndefined(materialNumber)) return;
				//1、判断主数据，不存在则创建
				PurchaseMaterialHead head = purchaseMaterialHeadService.getMaterialHeadByNumber(materialNumber);
				if (ObjectUtil.isNull(head)) {
					//主数据不存在，录入主数据
					T100IMAA tMaterial = t100IMAAService.getOneByIMAA001(DEFAULT_ENT, materialNumber);
					// A factory row can arrive before its item has a purchase head; the head is
					// built from the T100 item and saved with this page.
					head = getHead(null, template, tMaterial);
					headList.add(head);
				}
				//2、根据工厂判断，不存在直接添加；存在则跳过
				PurchaseMaterialHead finalHead = head;
				// Items are read once per material. For a head created just above, nothing is
				// saved yet, so all its factory rows count as new.
				List<PurchaseMaterialItem> items = purchaseMaterialItemService.selectByMainId(finalHead.getId());
				imafList.forEach(imaf -> {
					//查看工厂是否存在
					boolean isExist = items.stream()
							.anyMatch(a -> !StrUtil.isEmptyOrUndefined(a.getFactory()) && a.getFactory().equals(imaf.getIMAFSITE()));
					if (isExist) return;
					itemList.add(getItem(null, finalHead, imaf));
				});
			});
			purchaseMaterialHeadService.saveBatch(headList, 2000);
			purchaseMaterialItemService.saveBatch(itemList, 8000);
		}
		//5、更新物料工厂信息
		total = t100IMAFService.countUpdateBetween(DEFAULT_ENT, timeStr, nowStr);
		times = (int) Math.ceil((double) total / pageSize);
		for (int t = 1; t <= times; t++) {
			//批量数据
			List<T100IMAF> list = t100IMAFService.selectUpdatePageBetween(DEFAULT_ENT, t, pageSize, timeStr, nowStr);
			//物料分组
			Map<String, List<T100IMAF>> map = list.stream().collect(Collectors.groupingBy(T100IMAF::getIMAF001));
			List<PurchaseMaterialHead> headList = new ArrayList<>();
			List<PurchaseMaterialItem> itemList = new ArrayList<>();
			map.forEach((materialNumber, imafList) -> {
				if (StrUtil.isEmptyOrUndefined(materialNumber)) return;
				//1、查询主数据
				PurchaseMaterialHead head = purchaseMaterialHeadService.getMaterialHeadByNumber(materialNumber);
				// The head is also refreshed from the T100 item, even though only factory rows are
				// in this window.
				T100IMAA tMaterial = t100IMAAService.getOneByIMAA001(DEFAULT_ENT, materialNumber);
				//更新主数据
				headList.add(getHead(head, template, tMaterial));
				//2、判断工厂，查询原工厂，存在则更新
				List<PurchaseMaterialItem> items = purchaseMaterialItemService.selectByMainId(head.getId());
				// Only factory rows whose site already has an item are updated; e.g. a changed row
				// for a site with no item is skipped here rather than inserted.
				imafList.forEach(imaf -> items.stream()
						.filter(a -> !StrUtil.isEmptyOrUndefined(a.getFactory()) && a.getFactory().equals(imaf.getIMAFSITE()))
						.findFirst()
						.ifPresent(old -> itemList.add(getItem(old, head, imaf))));
			});
			// Heads and items are updated in batches of 1000 by id, so each record needs the id it
			// was loaded with.
			purchaseMaterialHeadService.updateBatchById(headList, 1000);
			purchaseMaterialItemService.updateBatchById(itemList, 1000);
		}
		//6、记录当前时间
		redisTemplate.opsForValue().set(LAST_SYNC_TIME, nowStr);
	}

	/**
	 * 将T100物料主数据转换为采购物料主数据
	 *
	 * @param old           已存在的采购物料主数据，为空则新建
	 * @param template      模板
	 * @param tMaterialHead 物料主数据信息
	 * @return 采购物料主数据
	 */
	public PurchaseMaterialHead getHead(PurchaseMaterialHead old, TemplateHeadDTO template, T100IMAA tMaterialHead) {
		//物料信息
		PurchaseMaterialHead head = old;
		// Template fields and a new id are set only when creating; an existing head keeps them,
		// and every field below is overwritten from the source row each time.
		if (ObjectUtil.isNull(head)) {
			head = new PurchaseMaterialHead();
			//模板数据
			head.setTemplateAccount(template.getElsAccount());
			head.setTemplateName(template.getTemplateName());
			head.setTemplateNumber(template.getTemplateNumber());
			head.setTemplateVersion(template.getTemplateVersion());
			head.setId(IdWorker.getIdStr());
		}
		//物料号
		head.setMaterialNumber(tMaterialHead.getIMAA001());
		//物料名称
		head.setMaterialName(tMaterialHead.getIMAAL003());
		//物料描述
		head.setMaterialDesc(tMaterialHead.getIMAAL004());
		//物料分类
		head.setCateCode(tMaterialHead.getIMAA009());
		//物料类型
		head.setMaterialType(tMaterialHead.getIMAA004());
		// The name is looked up by prefixing the type code, e.g. "M" gives "IMAA004_M" and
		// "材料/零件/商品"; an unknown or null code gives a null name.
		head.setMaterialTypeName(dictMap.get("IMAA004_" + tMaterialHead.getIMAA004()));
		//基本单位
		head.setBaseUnit(tMaterialHead.getIMAA006());
		//物料组
		head.setFbk2(tMaterialHead.getIMAA003());
		//物料特性
		head.setFbk3(tMaterialHead.getIMAA010());
		//创建人
		head.setCreateBy(tMaterialHead.getIMAACRTID());
		//是否作废：物料特性为SX则为作废
		if ("SX".equals(tMaterialHead.getIMAA010()))
			head.setBlocDel("1");
		else
			head.setBlocDel("0");
		//是否冻结
		head.setFreeze("0");
		//是否质检
		head.setCheckQuality("0");
		//创建时间
		head.setCreateTime(tMaterialHead.getIMAACRTDT());
		//修改人
		head.setUpdateBy(tMaterialHead.getIMAAMODID());
		//修改时间
		head.setUpdateTime(tMaterialHead.getIMAAMODDT());
		//审核状态
		head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		//提报状态
		head.setSubmitStatus("0");
		//是否需要审核
		head.setNeedAudit("0");
		//是否启用批次管理
		head.setBatch("0");
		// Fixed values here and below are set on every call, so updates reset them on existing
		// heads too.
		head.setIfLeadTime("1");
		//是否写入ERP
		head.setWriteErp("0");
		//是否固定资产
		head.setAsset("0");
		//来源
		head.setSource("0");
		//来源类型
		head.setSourceType("T100");
		head.setJit("0");
		head.setQuotaStrategy("0");
		//数据来源
		head.setFbk30("t100");
		return head;
	}


	/**
	 * Maps one T100 factory row onto a purchase item. A null old item creates one linked to the
	 * head's id; an existing item keeps its head link and has its data fields overwritten.
	 */
	public PurchaseMaterialItem getItem(PurchaseMaterialItem old, PurchaseMaterialHead head, T100IMAF tMaterialItem) {
		PurchaseMaterialItem item = old;
		if (ObjectUtil.isNull(item)) {
			item = new PurchaseMaterialItem();
			item.setHeadId(head.getId());
		}
		//物料号
		item.setMaterialNumber(head.getMaterialNumber());
		//工厂
		item.setFactory(tMaterialItem.getIMAFSITE());
		//采购提前期
		item.setLeadTime(tMaterialItem.getIMAF172());
		//是否质检：Y为1，其余为0
		String isCheck = tMaterialItem.getIMAE114();
		// Comparing from the literal also handles a null source value, which becomes "0" like any
		// value other than "Y".
		if ("Y".equals(isCheck))
			isCheck = "1";
		else
			isCheck = "0";
		// fbk1 holds the quality check flag; fbk2 to fbk4 take the source fields unchanged.
		item.setFbk1(isCheck);
		item.setFbk2(tMaterialItem.getIMAF166());
		item.setFbk3(tMaterialItem.getIMAF143());
		item.setFbk4(tMaterialItem.getIMAF144());
		//数据来源
		item.setFbk9("t100");
		return item;
	}


    /**
     * 启动时释放可能残留的任务锁
     */
    @PostConstruct
    public void init() {
        // A run cut off by shutdown would leave the lock in Redis for up to EXPIRE_TIME (24
        // hours); releasing it at startup with the fixed value lets the next run proceed.
        redisUtil.releaseDistributedLock(LOCK_PREFIX, TENANT_ID);
    }

    public void doScheduled() {
        // Runs with a null parameter; if a run is already in progress, execute throws
        // ELSBootException to the caller.
        execute(null);
    }

}
