package com.selbelor.modules.rebate.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRegisterService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleDetailService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;
import com.selbelor.modules.rebate.vo.SaleRebateCalculationSheetVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: 销售返利计算单表
 */
@Api(tags = "销售返利计算单表")
@RestController
@RequestMapping("/finance/saleRebateCalculationSheet")
public class SaleRebateCalculationSheetController extends BaseController<SaleRebateCalculationSheet, SaleRebateCalculationSheetService> {
	@Autowired
	private SaleRebateCalculationSheetService saleRebateCalculationSheetService;
	@Autowired
	private SaleRebateCalculationSheetCalculateDetailService saleRebateCalculationSheetCalculateDetailService;
	@Autowired
	private SaleRebateCalculationSheetCertificateService saleRebateCalculationSheetCertificateService;
	@Autowired
	private SaleRebateCalculationSheetRegisterService saleRebateCalculationSheetRegisterService;
	@Autowired
	private SaleRebateCalculationSheetRuleDetailService saleRebateCalculationSheetRuleDetailService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private SaleRebateCalculationSheetRuleThresholdService saleRebateCalculationSheetRuleThresholdService;
	@Autowired
	private SaleRebateCalculationSheetRuleSupplementService saleRebateCalculationSheetRuleSupplementService;
	@Autowired
	private RedisUtil redisUtil;

	private static final String LOCK_KEY = "srm_saleRebateCalculationSheet_";

	private static final Long LOCK_EXPIRE_TIME = Long.valueOf(30000);
	
	/**
	 *   分页列表查询
	 *
	 * @param saleRebateCalculationSheet
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询",notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#saleRebateCalculationSheet:list")
	public Result<?> queryPageList(SaleRebateCalculationSheet saleRebateCalculationSheet,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<SaleRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(saleRebateCalculationSheet, req.getParameterMap());
		Page<SaleRebateCalculationSheet> page = new Page<SaleRebateCalculationSheet>(pageNo, pageSize);
		IPage<SaleRebateCalculationSheet> pageList = saleRebateCalculationSheetService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("finance#saleRebateCalculationSheet:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
        SaleRebateCalculationSheetVO vo = new SaleRebateCalculationSheetVO();
        // 计算单本体
        SaleRebateCalculationSheet saleRebateCalculationSheet = saleRebateCalculationSheetService
                .getOne(new QueryWrapper<SaleRebateCalculationSheet>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        // 计算汇总
        List<SaleRebateCalculationSheetCalculateDetail> calculateDetails = saleRebateCalculationSheetCalculateDetailService
                .selectByMainId(id);
        // 凭证
        List<SaleRebateCalculationSheetCertificate> certificates = saleRebateCalculationSheetCertificateService
                .selectByMainId(id);
        // 预登记
        List<SaleRebateCalculationSheetRegister> registers = saleRebateCalculationSheetRegisterService
                .selectByMainId(id);
        // 段明细
        List<SaleRebateCalculationSheetRuleDetail> ruleDetails = saleRebateCalculationSheetRuleDetailService
                .selectByMainId(id);
        //附件
        List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        // 阶梯梯度
        List<SaleRebateCalculationSheetRuleThreshold> thresholds = saleRebateCalculationSheetRuleThresholdService.selectByMainId(id);
        // 补差
        List<SaleRebateCalculationSheetRuleSupplement> supplements = saleRebateCalculationSheetRuleSupplementService.selectByMainId(id);
        BeanUtils.copyProperties(saleRebateCalculationSheet,vo);
        vo.setRebateCalculationSheetCalculateDetails(calculateDetails);
        vo.setRebateCalculationSheetCertificates(certificates);
        vo.setRebateCalculationSheetRegisters(registers);
        vo.setRebateCalculationSheetRuleDetails(ruleDetails);
        vo.setAttachments(attachments);
        vo.setRebateCalculationSheetRuleThresholds(thresholds);
        vo.setRebateCalculationSheetRuleSupplements(supplements);
		return Result.ok(vo);
	}

	/**
	 *   销售确认
	 *
	 * @param saleRebateCalculationSheetVO
	 * @return
	 */
	@AutoLog(value = "销售计算单-销售确认")
	@ApiOperation(value="销售确认", notes="销售确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("finance#saleRebateCalculationSheet:confirm")
	public Result<?> confirm(@RequestBody SaleRebateCalculationSheetVO saleRebateCalculationSheetVO) {
		SaleRebateCalculationSheet saleRebateCalculationSheet = new SaleRebateCalculationSheet();
		BeanUtils.copyProperties(saleRebateCalculationSheetVO,saleRebateCalculationSheet);
		saleRebateCalculationSheetService.confirmOrRefused(saleRebateCalculationSheet,"confirm");
		return commonSuccessResult(3);
	}

	/**
	 *   销售拒绝
	 *
	 * @param vo
	 * @return
	 */
	@AutoLog(value = "销售计算单-销售拒绝")
	@ApiOperation(value="销售拒绝", notes="销售拒绝")
	@PostMapping(value = "/refuesd")
	@RequiresPermissions("finance#saleRebateCalculationSheet:refuesd")
	public Result<?> refuesd(@RequestBody SaleRebateCalculationSheetVO vo) {
		SaleRebateCalculationSheet saleRebateCalculationSheet = new SaleRebateCalculationSheet();
		BeanUtils.copyProperties(vo,saleRebateCalculationSheet);
		// 幂等性校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
		}
		try {
			saleRebateCalculationSheetService.confirmOrRefused(saleRebateCalculationSheet,"refused");
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}
		return commonSuccessResult(3);
	}
	
	/**
	 编辑
	 *
	 * @param vo
	 * @return
	 */
	@AutoLog(value = "销售返利计算单表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#saleRebateCalculationSheet:edit")
	public Result<?> edit(@RequestBody SaleRebateCalculationSheetVO vo) {
		SaleRebateCalculationSheet saleRebateCalculationSheet = new SaleRebateCalculationSheet();
		BeanUtils.copyProperties(vo,saleRebateCalculationSheet);
		// 幂等性校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, vo.getId(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
		}
		try {
			saleRebateCalculationSheetService.updateMain(vo,saleRebateCalculationSheet);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, vo.getId());
		}

		return commonSuccessResult(3);
	}

	/**
	 *   邮件确认/拒绝
	 *
	 * @param operation
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购返利计算单-邮件确认/拒绝")
	@ApiOperation(value="邮件确认/拒绝", notes="邮件确认/拒绝")
	@GetMapping(value = "/emailConfirmOrRefuesd")
	@RequiresPermissions("finance#saleRebateCalculationSheet:emailConfirmOrRefuesd")
	public Result<?> emailConfirmOrRefuesd(@RequestParam(name="operation") String operation,
				   @RequestParam(name="id") String id) {
		// 幂等性校验
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY, id, LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtdtiKRcsSTVBtk_8f177ea4","当前计算单正在执行中，无需重复操作！"));
		}
		try {
			saleRebateCalculationSheetService.emailConfirmOrRefuesd(id, operation);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			redisUtil.releaseDistributedLock(LOCK_KEY, id);
		}
		return commonSuccessResult(3);
	}

	/**
	 *   按返利状态统计数量
	 *
	 * @param saleRebateCalculationSheet
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询",notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("finance#saleRebateCalculationSheet:list")
	public Result<?> counts(SaleRebateCalculationSheet saleRebateCalculationSheet,
	                        HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(saleRebateCalculationSheet, req.getParameterMap());
		queryWrapper.select("rebate_status","count(0) as participate_quantity");
		queryWrapper.groupBy("rebate_status");
		List<SaleRebateCalculationSheet> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleRebateCalculationSheet::getRebateStatus, SaleRebateCalculationSheet::getParticipateQuantity));
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "rebateStatus", null, all));
		List<DictDTO> srmCalculationSheetStatus = invokeBaseRpcService.queryDictItemsByCode("srmCalculationSheetStatus", TenantContext.getTenant());
		for (DictDTO status : srmCalculationSheetStatus) {
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"rebateStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}


}
