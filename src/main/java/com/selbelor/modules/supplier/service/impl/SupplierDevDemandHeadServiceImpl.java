/*
 * Maintains supplier development demand records: a head row with two child tabs, demand-definition
 * lines and access-relation lines, stored through the item services and linked by headId. Saves
 * and updates check the expected development count, settle the approval status and buyer name,
 * then write the head before its children, while deletes remove the children before the head.
 * confirm and the asynchronous re-check started by updDevDemandItemAccess follow the same steps:
 * look up the linked access records by number, copy their status onto the lines, count lines with
 * status "1" against hopeDevNum to pick the head status, then replace every access line. The
 * lookup queries filter by the tenant held in TenantContext.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemAccess;
import com.selbelor.modules.supplier.entity.SupplierDevDemandItemDemand;
import com.selbelor.modules.supplier.enumerate.DevDemandStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtMapper;
import com.selbelor.modules.supplier.mapper.SupplierDevDemandHeadMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemAccessService;
import com.selbelor.modules.supplier.service.SupplierDevDemandItemDemandService;
import com.selbelor.modules.supplier.vo.SupplierDevDemandHeadVO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商开发需求定义
 */
@Service
public class SupplierDevDemandHeadServiceImpl extends BaseServiceImpl<SupplierDevDemandHeadMapper, SupplierDevDemandHead> implements SupplierDevDemandHeadService {

	@Autowired
	private SupplierDevDemandItemDemandService supplierDevDemandItemDemandService;
	@Autowired
	private SupplierDevDemandItemAccessService supplierDevDemandItemAccessService;
	@Autowired
	private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
	@Autowired
	private SupplierInvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SupplierInvokeEnterpriseRpcService invokeEnterpriseRpcService;

	@Resource
	private SupplierAccessHeadMapper supplierAccessHeadMapper;
	@Resource
	private SupplierAccessMgmtMapper supplierAccessMgmtMapper;

	/**
	 * Pool that runs one re-check task per affected demand head in updDevDemandItemAccess, so the
	 * caller does not wait for those updates.
	 */
	@Resource(name = "srmPoolTaskExecutor")
	private ExecutorService srmPoolTaskExecutor;
	/**
	 * Each pool task builds a TransactionTemplate from this manager, so every re-checked head is
	 * committed or rolled back on its own.
	 */
	@Autowired
	private PlatformTransactionManager transactionManager;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList,
						 List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList) {
		// hopeDevNum must be a positive number: null fails with the first message, and 0 or, say,
		// -2 fails with the second, before anything is written.
		if (supplierDevDemandHead.getHopeDevNum() == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ATvhWRxOLVW_e33347a5","期望开发数量不能为空！"));
		} else if (supplierDevDemandHead.getHopeDevNum() == 0 || supplierDevDemandHead.getHopeDevNum() < 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ATvhWRlTfUWW_ed4cb7a","期望开发数量必须大于0！"));
		}
		//需求单据状态：新建
        if(StrUtil.isBlank(supplierDevDemandHead.getStatus())){
            // A status sent by the caller is kept; only a blank one becomes NEW.
            supplierDevDemandHead.setStatus(DevDemandStatusEnum.NEW.getValue());
        }
        //编辑页面「需要审批」=是，「批准状态」执行“需要审批”，否则「批准状态」=“无需审批”
		if ("1".equals(supplierDevDemandHead.getNeedAudit())){
			// Only the exact string "1" means approval is needed; any other value, including null,
			// is normalised to "0" with NO_AUDIT_REQUIRED.
			supplierDevDemandHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			supplierDevDemandHead.setNeedAudit("0");
			supplierDevDemandHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//采购商名称
		if(StrUtil.isBlank(supplierDevDemandHead.getPurchaseName())){
			// The buyer name is looked up by elsAccount only when the caller left it blank; if the
			// lookup returns null, an empty name is stored rather than null.
			ElsEnterpriseInfoDTO infoDTO = invokeEnterpriseRpcService.getByElsAccount(supplierDevDemandHead.getElsAccount());
			supplierDevDemandHead.setPurchaseName(Objects.nonNull(infoDTO) ? infoDTO.getName() : "");
		}
		//获取编码
		supplierDevDemandHead.setDemandNo(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("supplierdevDemandNo", supplierDevDemandHead));

		//1.先插入主表数据
		this.baseMapper.insert(supplierDevDemandHead);
		//2.设置默认值
		super.setHeadDefaultValue(supplierDevDemandHead);

		//3.插入从表数据
		insertData(supplierDevDemandHead, supplierDevDemandItemDemandList, supplierDevDemandItemAccessList);
	}

	/**
	 * Sets headId on every child row and copies system parameters from the head with
	 * SysUtil.setSysParam, then saves each tab in batches of 2000. A null or empty list is
	 * skipped, so a head may be saved with no lines on either tab.
	 */
	private void insertData(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList, List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList) {
		if (!CollectionUtils.isEmpty(supplierDevDemandItemDemandList)) {
			for (SupplierDevDemandItemDemand entity : supplierDevDemandItemDemandList) {
				//外键设置
				entity.setHeadId(supplierDevDemandHead.getId());
				SysUtil.setSysParam(entity, supplierDevDemandHead);
			}
			supplierDevDemandItemDemandService.saveBatch(supplierDevDemandItemDemandList, 2000);
		}
		if (!CollectionUtils.isEmpty(supplierDevDemandItemAccessList)) {
			for (SupplierDevDemandItemAccess entity : supplierDevDemandItemAccessList) {
				//外键设置
				entity.setHeadId(supplierDevDemandHead.getId());
				SysUtil.setSysParam(entity, supplierDevDemandHead);
			}
			supplierDevDemandItemAccessService.saveBatch(supplierDevDemandItemAccessList, 2000);
		}
	}

	/**
	 * Edits the head and replaces child rows; unlike saveMain, it leaves the status and demand
	 * number as the caller sent them.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList, List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList) {
		if (supplierDevDemandHead.getHopeDevNum() == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ATvhWRxOLVW_e33347a5","期望开发数量不能为空！"));
		} else if (supplierDevDemandHead.getHopeDevNum() == 0 || supplierDevDemandHead.getHopeDevNum() < 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_ATvhWRlTfUWW_ed4cb7a","期望开发数量必须大于0！"));
		}

		//需要审批：1--是；其他（/空）--否（不执行工作流，批准状态=“无需审批”）
		if ("1".equals(supplierDevDemandHead.getNeedAudit())) {
			// With approval required, the approval status already stored wins over what the caller
			// sent, so an edit does not reset it; only a missing head or a blank stored status
			// gives AUDIT_NEW.
			SupplierDevDemandHead storedHead = this.getById(supplierDevDemandHead.getId());
			String storedAuditStatus = storedHead == null ? null : storedHead.getAuditStatus();
			supplierDevDemandHead.setAuditStatus(StrUtil.isBlank(storedAuditStatus) ? AuditStatusEnum.AUDIT_NEW.getValue() : storedAuditStatus);
		}else {
			supplierDevDemandHead.setNeedAudit("0");
			supplierDevDemandHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//采购商名称
		if(StrUtil.isBlank(supplierDevDemandHead.getPurchaseName())){
			ElsEnterpriseInfoDTO infoDTO = invokeEnterpriseRpcService.getByElsAccount(supplierDevDemandHead.getElsAccount());
			supplierDevDemandHead.setPurchaseName(Objects.nonNull(infoDTO) ? infoDTO.getName() : "");
		}

		//1.先更新主表信息
		this.baseMapper.updateById(supplierDevDemandHead);

		//2.1.删除从表-需求定义页签关联数据
		if (CollUtil.isNotEmpty(supplierDevDemandItemDemandList) && supplierDevDemandItemDemandList.size() > 0) {
			supplierDevDemandItemDemandService.deleteByMainId(supplierDevDemandHead.getId());
		}
		//2.2.删除从表-准入关联页签数据
		if (CollUtil.isNotEmpty(supplierDevDemandItemAccessList) && supplierDevDemandItemAccessList.size() > 0) {
			supplierDevDemandItemAccessService.deleteByMainId(supplierDevDemandHead.getId());
		}
		//2.3.插入从表数据
		insertData(supplierDevDemandHead, supplierDevDemandItemDemandList, supplierDevDemandItemAccessList);
	}

	/**
	 * Children go first so no item rows are left pointing at a head that no longer exists; all
	 * three deletes share one transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		//1.删除子表数据
		supplierDevDemandItemDemandService.deleteByMainId(id);
        supplierDevDemandItemAccessService.deleteByMainId(id);
		//2.删除主表数据
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
        // Each id is handled like deleteMain, in list order, inside the one transaction, so an
        // exception on any id rolls back the deletes already done for earlier ids.
        for (Serializable id:idList){
            //1.删除子表数据
            supplierDevDemandItemDemandService.deleteByMainId(id.toString());
            supplierDevDemandItemAccessService.deleteByMainId(id.toString());
            //2.删除主表数据
            this.baseMapper.deleteById(id);
        }
	}

	/**
	 * 根据ID复制一条数据新增到列表
	 * 	 - 仅复制表头信息；
	 * 	 - 重新生成单据编号；
	 * 	 - 单据状态为“新建”；
	 * @param id id
	 */
	@Override
	public void copyById(String id) {
		// Only the head row is copied; demand lines and access lines of the source record stay
		// with the original.
		SupplierDevDemandHead devDemandHead = this.getById(id);
		//数据不存在
		if (devDemandHead == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df","数据不存在！"));
		}
		//复制
		devDemandHead.setId(null);
		devDemandHead.setStatus(DevDemandStatusEnum.NEW.getValue());

		//复制-需求单据编号
		devDemandHead.setDemandNo(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("supplierdevDemandNo", devDemandHead));

		//编辑页面「需要审批」=是，「批准状态」执行“需要审批”，否则「批准状态」=“无需审批”
		if ("1".equals(devDemandHead.getNeedAudit())){
			devDemandHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			devDemandHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}

		// Workflow links and create/update audit fields are cleared so the copy does not inherit
		// the source's approval flow or authorship, and the tenant is taken from the current
		// context.
		devDemandHead.setFlowId(null);
		devDemandHead.setWorkFlowType(null);
		devDemandHead.setElsAccount(TenantContext.getTenant());
		devDemandHead.setCreateBy(null);
		devDemandHead.setCreateById(null);
		devDemandHead.setCreateTime(null);
		devDemandHead.setUpdateBy(null);
		devDemandHead.setUpdateById(null);
		devDemandHead.setUpdateTime(null);
		//执行插入
		this.baseMapper.insert(devDemandHead);
	}

	/**
	 * 关闭-执行成功后，单据状态为“已关闭”
	 * @param id id
	 */
	@Override
	public void closeById(String id) {
		// Closing is allowed from any current status; only a missing record is rejected.
		SupplierDevDemandHead devDemandHead = this.getById(id);
		//数据不存在
		if (devDemandHead == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df","数据不存在！"));
		}
		//状态改为“已关闭”
		devDemandHead.setStatus(DevDemandStatusEnum.CLOSE.getValue());
		//执行更新
		this.baseMapper.updateById(devDemandHead);
	}

	/**
	 * 提交、暂存
	 *  无ID时新增，否则更新
	 * @param supplierDevDemandHead supplierDevDemandHead
	 * @param supplierDevDemandItemDemandList supplierDevDemandItemDemandList
	 * @param supplierDevDemandItemAccessList supplierDevDemandItemAccessList
	 */
	@Override
	public void submitSave(SupplierDevDemandHead supplierDevDemandHead, List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList, List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList) {
        // A blank id routes to saveMain (new number, status NEW if blank), otherwise to
        // updateMain, which keeps the stored approval status.
        if(StrUtil.isBlank(supplierDevDemandHead.getId())){
            this.saveMain(supplierDevDemandHead,supplierDevDemandItemDemandList,supplierDevDemandItemAccessList);
        }else {
            this.updateMain(supplierDevDemandHead,supplierDevDemandItemDemandList,supplierDevDemandItemAccessList);
        }
	}

	/**
	 * 发布（需求发布）
	 *  - 执行成功后，需求定义单据状态=“开发中”
	 * @param supplierDevDemandHead supplierDevDemandHead
	 */
	@Override
	public void publishMain(SupplierDevDemandHead supplierDevDemandHead) {
		// Only the status of the stored head is changed to DEVELOPING; other fields in the passed
		// object are ignored except its id.
		SupplierDevDemandHead demandHead = this.getById(supplierDevDemandHead.getId());
		demandHead.setStatus(DevDemandStatusEnum.DEVELOPING.getValue());
		this.updateById(demandHead);
	}

	/**
	 * 录入准入信息（需求确认）
	 *   - 按关联准入单的准入状态更新需求定义单据状态，并重新保存准入关联行；
	 *   - 准入类型与准入单不一致时校验失败；
	 * @param head head
	 * @param itemDemandList itemDemandList
	 * @param itemAccessList itemAccessList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void confirm(SupplierDevDemandHead head, List<SupplierDevDemandItemDemand> itemDemandList, List<SupplierDevDemandItemAccess> itemAccessList) {
		// The access tab must have at least one row, otherwise the else branch at the end rejects
		// the call before any write.
		if (CollUtil.isNotEmpty(itemAccessList) && itemAccessList.size() > 0) {

			// Rows are grouped by sourceType in encounter order; only the "accessMgmt" group is
			// looked up in access management and the "access" group in access heads, so rows of
			// any other type get no refreshed status.
			LinkedHashMap<String, List<SupplierDevDemandItemAccess>> mapList = itemAccessList.stream().collect(Collectors.groupingBy(SupplierDevDemandItemAccess::getSourceType, LinkedHashMap::new, Collectors.toList()));
			//查准入档案
			List<SupplierDevDemandItemAccess> accessMgmt = mapList.get("accessMgmt");
			//查供方档案
			List<SupplierDevDemandItemAccess> access = mapList.get("access");

			List<SupplierDevDemandItemAccess> accessList = new ArrayList<>();

			if (CollUtil.isNotEmpty(accessMgmt)) {
				// Access numbers are de-duplicated so the IN clause lists each number once, and
				// results are limited to the current tenant.
				List<String> accessMgmtStr = accessMgmt.stream().map(SupplierDevDemandItemAccess::getAccessNumber).distinct().collect(Collectors.toList());

				QueryWrapper<SupplierAccessMgmt> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("els_account", TenantContext.getTenant());
				queryWrapper.in("access_number", accessMgmtStr);

				List<SupplierAccessMgmt> list = supplierAccessMgmtMapper.selectList(queryWrapper);
				if (CollUtil.isNotEmpty(list)) {
					// Found records are turned into item objects tagged with their source type;
					// relationId takes the copy's id so the matching step can link each line back
					// to its record.
					List<SupplierDevDemandItemAccess> arrayList = SysUtil.copyProperties(list, SupplierDevDemandItemAccess.class);
					arrayList.forEach(
							x -> {
								x.setSourceType("accessMgmt");
								x.setRelationId(x.getId());
							}
					);
					accessList.addAll(arrayList);
				}
			}

			if (CollUtil.isNotEmpty(access)) {
				List<String> accessStr = access.stream().map(SupplierDevDemandItemAccess::getAccessNumber).distinct().collect(Collectors.toList());

				QueryWrapper<SupplierAccessHead> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("els_account", TenantContext.getTenant());
				queryWrapper.in("access_number", accessStr);

				// One page of 10000000 rows is requested, so the paged custom query returns every
				// match in one call.
				Page<SupplierAccessHead> page = new Page<>(1, 10000000);
				IPage<SupplierAccessHead> pageList = supplierAccessHeadMapper.selectCustomPage(page, queryWrapper);
				List<SupplierAccessHead> list = pageList.getRecords();
				if (CollUtil.isNotEmpty(list)) {
					List<SupplierDevDemandItemAccess> arrayList = SysUtil.copyProperties(list, SupplierDevDemandItemAccess.class);
					arrayList.forEach(
							x -> {
								x.setSourceType("access");
								x.setRelationId(x.getId());
							}
					);
					accessList.addAll(arrayList);
				}
			}

			//数据匹配
			for (SupplierDevDemandItemAccess item : itemAccessList) {
				// The id is cleared because the lines are written again by saveBatch after the old
				// rows are deleted, and headId is forced to this head.
				item.setId(null);
				item.setHeadId(head.getId());

				for (SupplierDevDemandItemAccess sub : accessList) {
					// Each line is compared with every found record of the same access number; if
					// several records share a number, the last one in accessList gives the status
					// and relationId.
					if (item.getAccessNumber().equals(sub.getAccessNumber())) {
						//准入单号相同-给予更新
						item.setAccessStatus(sub.getAccessStatus());
						item.setRelationId(sub.getRelationId());
						// A matching record whose accessType differs from the line's aborts the
						// whole confirmation, and the transaction rolls back with the access
						// number in the message.
						if (!item.getAccessType().equals(sub.getAccessType())) {
							throw new ELSBootException(I18nUtil.translate("i18n_alert_JOKmWrNtyWWWWWWWWrNAcuWVaRdXW_fcab678d","校验失败，准入单号：[${0}]，准入类型非“新增供应商”"),item.getAccessNumber());
						}
					}
				}
			}

			//模块 需求定义，录入准入信息时触发需求确认：
			//“准入状态”为“是”的行数达到期望开发数量，需求定义状态为“已处理”；
			//子表明细行“准入状态”部分为“是”，需求定义状态为“部分开发完成”；
			//子表明细行“准入状态”均为“否”，需求定义状态为“开发中”；

			long count = itemAccessList.stream().filter(o -> "1".equals(o.getAccessStatus())).count();
			//校验开发中数量
			long hopeDevNum = head.getHopeDevNum() == null ? 0 : head.getHopeDevNum();
			// Lines with status "1" are counted against hopeDevNum. With hopeDevNum 3: count 3 or
			// more gives ALL_DONE, 1 or 2 gives PARTIALLY, 0 gives DEVELOPING. A null hopeDevNum
			// counts as 0, so any count, even 0, gives ALL_DONE.
			if (count >= hopeDevNum) {
				//所有开发完成
				head.setStatus(DevDemandStatusEnum.ALL_DONE.getValue());
			} else if (count == 0) {
				//开发中无变化
				head.setStatus(DevDemandStatusEnum.DEVELOPING.getValue());
			} else {
				//部分开发完成
				head.setStatus(DevDemandStatusEnum.PARTIALLY.getValue());
			}

			// The head status is saved before the access lines are replaced; the demand-definition
			// lines passed in are not used here.
			this.updateById(head);

			//删除原有子表
			supplierDevDemandItemAccessService.deleteByMainId(head.getId());
			//插入从表中的数据
			supplierDevDemandItemAccessService.saveBatch(itemAccessList, 2000);
		} else {
			// Reached for a null or empty access list.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RKrNtEPcWFxOLVW_4e34aa45","关联准入单页签行数据不能为空！"));
		}
	}

	// 准入单据变更后，异步更新引用该准入单号且处于进行中的需求定义的准入状态及单据状态
	@Override
	public void updDevDemandItemAccess(SupplierAccessHead accessHead, SupplierAccessMgmt accessMgmt) {
		// Token, tenant and login user are read here on the calling thread, because the work below
		// runs on a pool thread and sets them again from these captured values.
		String token = TokenContext.getToken();
		String tenant = TenantContext.getTenant();
		LoginUserDTO loginUser = SysUtil.getLoginUser();

		String accessNumber = "";
		// When both records are passed, the accessMgmt number wins; when both are null the initial
		// value is kept and used in the query.
		if (accessHead != null) {
			accessNumber = accessHead.getAccessNumber();
		}
		if (accessMgmt != null) {
			accessNumber = accessMgmt.getAccessNumber();
		}

		QueryWrapper<SupplierDevDemandItemAccess> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("access_number", accessNumber);
		List<SupplierDevDemandItemAccess> list = supplierDevDemandItemAccessService.list(queryWrapper);
		if (CollUtil.isNotEmpty(list) && list.size() > 0) {

			// Lines found for this access number are reduced to their distinct head ids, and only
			// heads of the current tenant whose status is in DevDemandStatusEnum.getLoping() are
			// re-checked.
			List<String> headIdList = list.stream().map(SupplierDevDemandItemAccess::getHeadId).distinct().collect(Collectors.toList());

			QueryWrapper<SupplierDevDemandHead> wrapper = new QueryWrapper<>();
			wrapper.eq("els_account", TenantContext.getTenant());
			wrapper.in("id", headIdList);
			wrapper.in("status", DevDemandStatusEnum.getLoping());
			List<SupplierDevDemandHead> headList = this.list(wrapper);

			for (SupplierDevDemandHead head : headList) {

				// The head's access lines are loaded on the calling thread, before the task is
				// submitted, and handed to it with the head.
				List<SupplierDevDemandItemAccess> itemAccessList = supplierDevDemandItemAccessService.selectByMainId(head.getId());

				String finalAccessNumber = accessNumber;

				// The method returns once every task is queued; an exception inside a task rolls
				// back only that head's transaction and does not reach this caller.
				srmPoolTaskExecutor.execute(() -> {
					try {
						if (null != token){
							TokenContext.setToken(token);
						}
						LoginUserContext.setUser(loginUser);
						TenantContext.setTenant(tenant);
						// The TransactionTemplate opens the transaction in the pool thread, so the
						// head update, line delete and line insert of one head commit together or
						// not at all.
						new TransactionTemplate(transactionManager).execute(status -> {
							this.checkDevDemandItemAccess(head, itemAccessList, finalAccessNumber);
							return null;
						});
					} finally {
						// The finally block clears the user, tenant and token so the pooled thread
						// does not carry them into its next task, even if the check failed.
						LoginUserContext.clear();
						TenantContext.clear();
						TokenContext.clear();
					}
				});
			}
		}
	}

	/**
	 * Same lookup, matching and status rules as confirm, but with no check on accessType and
	 * nothing thrown on an empty list; it just does nothing.
	 */
	@Transactional(rollbackFor = RuntimeException.class)
	public void checkDevDemandItemAccess(SupplierDevDemandHead head, List<SupplierDevDemandItemAccess> itemAccessList, String accessNumber) {
		if (CollUtil.isNotEmpty(itemAccessList) && itemAccessList.size() > 0) {

			LinkedHashMap<String, List<SupplierDevDemandItemAccess>> mapList = itemAccessList.stream().collect(Collectors.groupingBy(SupplierDevDemandItemAccess::getSourceType, LinkedHashMap::new, Collectors.toList()));
			//查准入档案
			List<SupplierDevDemandItemAccess> accessMgmt = mapList.get("accessMgmt");
			//查供方档案
			List<SupplierDevDemandItemAccess> access = mapList.get("access");

			List<SupplierDevDemandItemAccess> accessList = new ArrayList<>();

			if (CollUtil.isNotEmpty(accessMgmt)) {
				List<String> accessMgmtStr = accessMgmt.stream().map(SupplierDevDemandItemAccess::getAccessNumber).distinct().collect(Collectors.toList());

				QueryWrapper<SupplierAccessMgmt> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("els_account", TenantContext.getTenant());
				queryWrapper.in("access_number", accessMgmtStr);

				List<SupplierAccessMgmt> list = supplierAccessMgmtMapper.selectList(queryWrapper);
				if (CollUtil.isNotEmpty(list)) {
					List<SupplierDevDemandItemAccess> arrayList = SysUtil.copyProperties(list, SupplierDevDemandItemAccess.class);
					arrayList.forEach(
							x -> {
								x.setSourceType("accessMgmt");
								x.setRelationId(x.getId());
							}
					);
					accessList.addAll(arrayList);
				}
			}

			if (CollUtil.isNotEmpty(access)) {
				List<String> accessStr = access.stream().map(SupplierDevDemandItemAccess::getAccessNumber).distinct().collect(Collectors.toList());

				QueryWrapper<SupplierAccessHead> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("els_account", TenantContext.getTenant());
				queryWrapper.in("access_number", accessStr);

				Page<SupplierAccessHead> page = new Page<>(1, 10000000);
				IPage<SupplierAccessHead> pageList = supplierAccessHeadMapper.selectCustomPage(page, queryWrapper);
				List<SupplierAccessHead> list = pageList.getRecords();
				if (CollUtil.isNotEmpty(list)) {
					List<SupplierDevDemandItemAccess> arrayList = SysUtil.copyProperties(list, SupplierDevDemandItemAccess.class);
					arrayList.forEach(
							x -> {
								x.setSourceType("access");
								x.setRelationId(x.getId());
							}
					);
					accessList.addAll(arrayList);
				}
			}

			//数据匹配
			for (SupplierDevDemandItemAccess item : itemAccessList) {
				item.setId(null);
				item.setHeadId(head.getId());

				for (SupplierDevDemandItemAccess sub : accessList) {
					// Status and relationId are copied from any found record with the same access
					// number, as in confirm.
					if (item.getAccessNumber().equals(sub.getAccessNumber())) {
						//准入单号相同-给予更新
						item.setAccessStatus(sub.getAccessStatus());
						item.setRelationId(sub.getRelationId());
					}
					// Lines carrying the changed access number are forced to status "1". This test
					// sits inside the loop over found records, so it takes effect only when that
					// loop runs at least once.
					if (item.getAccessNumber().equals(accessNumber)) {
						item.setAccessStatus("1");
					}
				}
			}

			//模块 需求定义，准入变更时触发需求确认：
			//“准入状态”为“是”的行数达到期望开发数量，需求定义状态为“已处理”；
			//子表明细行“准入状态”部分为“是”，需求定义状态为“部分开发完成”；
			//子表明细行“准入状态”均为“否”，需求定义状态为“开发中”；

			long count = itemAccessList.stream().filter(o -> "1".equals(o.getAccessStatus())).count();
			//校验开发中数量
			long hopeDevNum = head.getHopeDevNum() == null ? 0 : head.getHopeDevNum();
			if (count >= hopeDevNum) {
				//所有开发完成
				head.setStatus(DevDemandStatusEnum.ALL_DONE.getValue());
			} else if (count == 0) {
				//开发中无变化
				head.setStatus(DevDemandStatusEnum.DEVELOPING.getValue());
			} else {
				//部分开发完成
				head.setStatus(DevDemandStatusEnum.PARTIALLY.getValue());
			}

			// The head and its access lines are written inside the transaction opened by the
			// caller's TransactionTemplate.
			this.updateById(head);

			//删除原有子表
			supplierDevDemandItemAccessService.deleteByMainId(head.getId());
			//插入从表中的数据
			supplierDevDemandItemAccessService.saveBatch(itemAccessList, 2000);
		}
	}

	@Override
	public SupplierDevDemandHeadVO queryById(String id) {
		// Builds the detail view: the head fields are copied into the VO, then both child tabs are
		// read by head id.
		SupplierDevDemandHead supplierDevDemandHead = this.getById(id);
		SupplierDevDemandHeadVO supplierDevDemandHeadVO = new SupplierDevDemandHeadVO();
		BeanUtils.copyProperties(supplierDevDemandHead, supplierDevDemandHeadVO);
		List<SupplierDevDemandItemDemand> supplierDevDemandItemDemandList = supplierDevDemandItemDemandService.selectByMainId(id);
		supplierDevDemandHeadVO.setSupplierDevDemandItemDemandList(supplierDevDemandItemDemandList);
		List<SupplierDevDemandItemAccess> supplierDevDemandItemAccessList = supplierDevDemandItemAccessService.selectByMainId(id);
		supplierDevDemandHeadVO.setSupplierDevDemandItemAccessList(supplierDevDemandItemAccessList);
		//查询附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
        supplierDevDemandHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		return supplierDevDemandHeadVO;
	}
}
