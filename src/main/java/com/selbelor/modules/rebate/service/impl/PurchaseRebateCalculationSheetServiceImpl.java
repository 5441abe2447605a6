/*
 * Manages the purchaser side of rebate calculation sheets: create, edit, delete, copy, cancel,
 * archive and publish, plus building rule lines from stored rebate rules. Saving always writes the
 * header first so its id exists; the helper inserts then give each child row (rule details,
 * registrations, thresholds, supplements) that id as headId and number the rows from 1. When rule
 * details are present, the calculation service runs last. Editing and publishing both replace
 * child rows by deleting everything under a head id before inserting. Publishing mirrors the
 * header and every child list into the sale-side tables with the accounts swapped, links the two
 * sides through relationId in both directions, and sends a notification.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateCalculateResultEnum;
import com.selbelor.modules.rebate.enumerate.CalculationSheetStatusEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleSettlementCycleEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetCalculateDetailMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRegisterMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleDetailMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleSupplementMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleThresholdMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRegisterService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleItemVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateSupplementVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateThresholdVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>Description: 返利计算单--采购方</p>
 */
@Slf4j
@Service("purchaseRebateCalculationSheetServiceImpl")
public class PurchaseRebateCalculationSheetServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetMapper, PurchaseRebateCalculationSheet> implements PurchaseRebateCalculationSheetService {

    /**
     * Used to issue sheet numbers under the key purchaseRebateCalculationSheetNumber, and to
     * delete and batch-insert sale-side attachments during publish.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseRebateCalculationSheetCalculateDetailService purchaseRebateCalculationSheetCalculateDetailService;
    @Autowired
    private PurchaseRebateCalculationSheetCertificateService purchaseRebateCalculationSheetCertificateService;
    @Autowired
    private PurchaseRebateCalculationSheetRegisterService purchaseRebateCalculationSheetRegisterService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleDetailService purchaseRebateCalculationSheetRuleDetailService;

    /**
     * Calls named external interfaces for the current tenant account. Used by the push and fetch
     * methods.
     */
    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * Supplies the "service.address" entry that prefixes the confirm and refuse links built in
     * sendMessage.
     */
    @Resource
    private StaticConfig staticConfig;

    /**
     * Writes the sale-side header copy in publish and flips its status in cancellation.
     */
    @Resource
    private SaleRebateCalculationSheetMapper saleRebateCalculationSheetMapper;
    /**
     * Used directly by cancellation and copyData. Other methods reach the same table through
     * baseMapper or the inherited getById and updateById.
     */
    @Resource
    private PurchaseRebateCalculationSheetMapper purchaseRebateCalculationSheetMapper;
    /**
     * Supplies the rule items that extractRule filters by settlement day and product.
     */
    @Autowired
    private PurchaseRebateRuleItemService purchaseRebateRuleItemService;
    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;
    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
    /**
     * The sale-side child mappers from here on are used only by handleDetail. Each one deletes by
     * sale head id and then batch-inserts the converted purchaser rows.
     */
    @Resource
    private SaleRebateCalculationSheetCalculateDetailMapper saleRebateCalculationSheetCalculateDetailMapper;
    @Resource
    private SaleRebateCalculationSheetRuleThresholdMapper saleRebateCalculationSheetRuleThresholdMapper;
    @Resource
    private SaleRebateCalculationSheetRuleSupplementMapper saleRebateCalculationSheetRuleSupplementMapper;
    @Autowired
    private PurchaseRebateCalculationSheetRuleThresholdService purchaseRebateCalculationSheetRuleThresholdService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleSupplementService purchaseRebateCalculationSheetRuleSupplementService;
    @Resource
    private SaleRebateCalculationSheetRegisterMapper saleRebateCalculationSheetRegisterMapper;
    @Resource
    private SaleRebateCalculationSheetRuleDetailMapper saleRebateCalculationSheetRuleDetailMapper;
    /**
     * Looks up the counterpart's sub-account, whose credentials sign the token embedded in the
     * email links.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * calculateAll is invoked at the end of saveOrUpdate, after every child list has been stamped
     * with the header id.
     */
    @Autowired
    private PurchaseRebateCalculationService purchaseRebateCalculationService;

    /**
     * 新增
     *
     * @param purchaseRebateCalculationSheetVO
     * @param purchaseRebateCalculationSheet
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO, PurchaseRebateCalculationSheet purchaseRebateCalculationSheet) {
        // 保存编号
        String rebateNumber = invokeBaseRpcService.getNextCode("purchaseRebateCalculationSheetNumber", purchaseRebateCalculationSheetVO);
        // The number must be set before the insert so the header row is stored with it. The VO is
        // passed as the context for code generation.
        purchaseRebateCalculationSheet.setRebateNumber(rebateNumber);
        // A new sheet always starts in NEW, whatever status the caller sent.
        purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.NEW.getValue());

        // The rule detail list must be non-null, because it is iterated before any emptiness
        // check. An empty list only skips the logging.
        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetailList = purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails();
        for (PurchaseRebateCalculationSheetRuleDetail ruleDetail: ruleDetailList) {
            log.info("rebate: rebateSettlementCycle " + ruleDetail.getRebateSettlementCycle() + " rebateType "
                    + ruleDetail.getRebateType() + " pricingBasis " + ruleDetail.getPricingBasis()
                    + "rebate: progressiveApproach " + ruleDetail.getProgressiveApproach());
        }

        // 设置计算结果
        purchaseRebateCalculationSheet.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATING.getValue());
        // This choice replaces the value set just above. A non-empty rule list means saveOrUpdate
        // will call calculateAll, so the header is stored as CALCULATING. An empty list stores
        // NOT_CALCULATED and no calculation runs.
        boolean flag = !CollectionUtils.isEmpty(purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails());
        if (flag) {
            purchaseRebateCalculationSheet.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATING.getValue());
        } else {
            purchaseRebateCalculationSheet.setCalculateResult(CalculationRebateCalculateResultEnum.NOT_CALCULATED.getValue());
        }
        
        // 保存单据头
        baseMapper.insert(purchaseRebateCalculationSheet);

        // 保存子表数据并触发计算
        saveOrUpdate(purchaseRebateCalculationSheetVO, purchaseRebateCalculationSheet);
    }

    /**
     * Stamps each supplement with the header id and a fresh line number, then saves them in one
     * batch. It mutates the VO's own list elements, so later readers of the VO see the same headId
     * and itemNumber values.
     */
    private void insertPurchaseRebateCalculationSheetRuleSupplement(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetRuleSupplement> rebateCalculationSheetRuleSupplementList) {
        // A null or empty list inserts nothing, and leaves no rows under the head.
        if (CollectionUtils.isEmpty(rebateCalculationSheetRuleSupplementList)) {
            return;
        }
        //设置外键与上下文
        int itemNumber = 1;
        // The id is cleared so each row is saved as a new record even if it arrived with an old
        // id, as it does after updateMain deleted those rows. Line numbers follow list order:
        // three supplements become "1", "2" and "3". SysUtil.setSysParam takes the header as its
        // source.
        for (PurchaseRebateCalculationSheetRuleSupplement ruleSupplement:rebateCalculationSheetRuleSupplementList) {
            //外键设置
            ruleSupplement.setId(null);
            ruleSupplement.setHeadId(purchaseRebateCalculationSheet.getId());
            //上下文设置
            SysUtil.setSysParam(ruleSupplement,purchaseRebateCalculationSheet);
            ruleSupplement.setItemNumber(String.valueOf(itemNumber));
            itemNumber++;
        }
        purchaseRebateCalculationSheetRuleSupplementService.saveBatch(rebateCalculationSheetRuleSupplementList);
    }

    /**
     * Same stamping as the supplement helper, applied to threshold rows: the id is cleared, the
     * header id is set, the header is passed to setSysParam, and line numbers run 1 to n in list
     * order.
     */
    private void insertPurchaseRebateCalculationSheetRuleThreshold(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetRuleThreshold> rebateCalculationSheetRuleThresholdList) {
        // A null or empty list inserts nothing.
        if (CollectionUtils.isEmpty(rebateCalculationSheetRuleThresholdList)) {
            return;
        }
        //设置外键与上下文
        int itemNumber = 1;
        for (PurchaseRebateCalculationSheetRuleThreshold ruleThreshold:rebateCalculationSheetRuleThresholdList) {
            //外键设置
            ruleThreshold.setId(null);
            ruleThreshold.setHeadId(purchaseRebateCalculationSheet.getId());
            //上下文设置
            SysUtil.setSysParam(ruleThreshold,purchaseRebateCalculationSheet);
            ruleThreshold.setItemNumber(String.valueOf(itemNumber));
            itemNumber++;
        }
        purchaseRebateCalculationSheetRuleThresholdService.saveBatch(rebateCalculationSheetRuleThresholdList);
    }

    /**
     * 编辑
     *
     * @param purchaseRebateCalculationSheetVO
     * @param purchaseRebateCalculationSheet
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO, PurchaseRebateCalculationSheet purchaseRebateCalculationSheet) {
        //先删后加
        purchaseRebateCalculationSheetRuleDetailService.deleteByMainId(purchaseRebateCalculationSheet.getId());
        // All child tables under this head are cleared first, so the VO's lists fully replace what
        // was stored. Any list missing from the VO leaves that table empty. Calculate details are
        // removed here and are not re-inserted by saveOrUpdate. Certificates are not touched.
        purchaseRebateCalculationSheetCalculateDetailService.deleteByMainId(purchaseRebateCalculationSheet.getId());
        purchaseRebateCalculationSheetRegisterService.deleteByMainId(purchaseRebateCalculationSheet.getId());
        purchaseRebateCalculationSheetRuleThresholdService.deleteByMainId(purchaseRebateCalculationSheet.getId());
        purchaseRebateCalculationSheetRuleSupplementService.deleteByMainId(purchaseRebateCalculationSheet.getId());

        // 设置计算结果
        boolean flag = !CollectionUtils.isEmpty(purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails());
        // Same rule as saveMain: rule details present means CALCULATING and a calculation run
        // afterwards; none means NOT_CALCULATED. The header update must come after this so the row
        // stores the chosen value.
        if (flag) {
            purchaseRebateCalculationSheet.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATING.getValue());
        } else {
            purchaseRebateCalculationSheet.setCalculateResult(CalculationRebateCalculateResultEnum.NOT_CALCULATED.getValue());
        }


        //更新单据头
        baseMapper.updateById(purchaseRebateCalculationSheet);

        //再次外键设置 并插入新的子表数据
        saveOrUpdate(purchaseRebateCalculationSheetVO, purchaseRebateCalculationSheet);
    }

    /**
     * Replaces only the registration rows of an existing sheet. The header, the rule lines and the
     * calculation result are left unchanged. The sheet must carry its id, because both the delete
     * and the new headId use it.
     */
    @Override
    public void rebateRegistration(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO, PurchaseRebateCalculationSheet purchaseRebateCalculationSheet) {
        purchaseRebateCalculationSheetRegisterService.deleteByMainId(purchaseRebateCalculationSheet.getId());

        insertPurchaseRebateCalculationSheetRegister(purchaseRebateCalculationSheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetRegisters());
    }

    /**
     * Shared by saveMain and updateMain once the header row exists. It inserts the four child
     * lists in a fixed order and then triggers the calculation.
     */
    private void saveOrUpdate(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO, PurchaseRebateCalculationSheet purchaseRebateCalculationSheet) {
        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetailList = purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails();
        // The list must be non-null here too, since it is iterated directly.
        for (PurchaseRebateCalculationSheetRuleDetail ruleDetail: ruleDetailList) {
            log.info("rebate: {}, rebateSettlementCycle: {} , rebateCondition: {} , pricingBasis: {} , progressiveApproach: {}",
                    purchaseRebateCalculationSheetVO.getRebateNumber(),
                    ruleDetail.getRebateSettlementCycle(), ruleDetail.getRebateCondition(),
                    ruleDetail.getPricingBasis(), ruleDetail.getProgressiveApproach());
        }

        // Null lists are passed straight through; each insert helper treats null as nothing to
        // save.
        List<PurchaseRebateCalculationSheetRegister> rebateCalculationSheetRegisters = purchaseRebateCalculationSheetVO.getRebateCalculationSheetRegisters();
        List<PurchaseRebateCalculationSheetRuleThreshold> rebateCalculationSheetRuleThresholdList = purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleThresholds();
        List<PurchaseRebateCalculationSheetRuleSupplement> rebateCalculationSheetRuleSupplementList = purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleSupplements();

        // 保存返利计算单规则明细
        insertPurchaseRebateCalculationSheetRuleDetail(purchaseRebateCalculationSheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails());
        // 保存返利计算单注册明细
        insertPurchaseRebateCalculationSheetRegister(purchaseRebateCalculationSheet, rebateCalculationSheetRegisters);
        // 保存返利计算单返利阈值
        insertPurchaseRebateCalculationSheetRuleThreshold(purchaseRebateCalculationSheet, rebateCalculationSheetRuleThresholdList);
        // 保存返利计算单返利规则明细
        insertPurchaseRebateCalculationSheetRuleSupplement(purchaseRebateCalculationSheet, rebateCalculationSheetRuleSupplementList);

        // The calculation runs only when rule details exist, which matches the CALCULATING mark
        // set on the header. Because the helpers above mutated the VO's list elements,
        // calculateAll receives rows that already carry the header id and line numbers.
        boolean flag = !CollectionUtils.isEmpty(purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails());
        if (flag) {
            // 存在规则明细时自动触发计算
            purchaseRebateCalculationService.calculateAll(purchaseRebateCalculationSheet, purchaseRebateCalculationSheetVO);
        }
    }

    /**
     * Same stamping as the other insert helpers, applied to registration rows: the id is cleared,
     * the header id is set, setSysParam is applied and line numbers run from 1. rebateRegistration
     * also calls it after clearing the old rows.
     */
    private void insertPurchaseRebateCalculationSheetRegister(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetRegister> rebateCalculationSheetRegisters) {
        if (CollectionUtils.isEmpty(rebateCalculationSheetRegisters)) {
            return;
        }
        //设置外键与上下文
       int itemNumber = 1;
        for (PurchaseRebateCalculationSheetRegister rebateCalculationSheetRegister:rebateCalculationSheetRegisters) {
            //外键设置
            rebateCalculationSheetRegister.setId(null);
            rebateCalculationSheetRegister.setHeadId(purchaseRebateCalculationSheet.getId());
            //上下文设置
            SysUtil.setSysParam(rebateCalculationSheetRegister,purchaseRebateCalculationSheet);
            rebateCalculationSheetRegister.setItemNumber(String.valueOf(itemNumber));
            itemNumber++;
        }
        purchaseRebateCalculationSheetRegisterService.saveBatch(rebateCalculationSheetRegisters);
    }

    /**
     * Stamps rule detail rows the same way. Line numbers are rebuilt from 1 here, while
     * extractRule keeps the source rule's number in ruleItemNumber.
     */
    private void insertPurchaseRebateCalculationSheetRuleDetail(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetRuleDetail> rebateCalculationSheetRuleDetails) {
        if (CollectionUtils.isEmpty(rebateCalculationSheetRuleDetails)) {
            return;
        }
        //设置外键与上下文
       int itemNumber = 1;
        for (PurchaseRebateCalculationSheetRuleDetail rebateCalculationSheetRuleDetail:rebateCalculationSheetRuleDetails) {
            //外键设置
            rebateCalculationSheetRuleDetail.setId(null);
            rebateCalculationSheetRuleDetail.setHeadId(purchaseRebateCalculationSheet.getId());
            //上下文设置
            SysUtil.setSysParam(rebateCalculationSheetRuleDetail,purchaseRebateCalculationSheet);
            rebateCalculationSheetRuleDetail.setItemNumber(String.valueOf(itemNumber));
            itemNumber++;
        }
        purchaseRebateCalculationSheetRuleDetailService.saveBatch(rebateCalculationSheetRuleDetails);
    }

    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        // Removes the header and then every child table keyed by this id, certificates included.
        // Calling it with an id that has no rows deletes nothing.
        this.baseMapper.deleteById(id);
        this.purchaseRebateCalculationSheetCalculateDetailService.deleteByMainId(id);
        this.purchaseRebateCalculationSheetCertificateService.deleteByMainId(id);
        this.purchaseRebateCalculationSheetRegisterService.deleteByMainId(id);
        this.purchaseRebateCalculationSheetRuleDetailService.deleteByMainId(id);
        this.purchaseRebateCalculationSheetRuleThresholdService.deleteByMainId(id);
        this.purchaseRebateCalculationSheetRuleSupplementService.deleteByMainId(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        // Deletes header rows only. Unlike delete, it leaves child tables untouched.
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 推送数据到ERP
     * @param ids
     */
    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated list: "a,b" becomes ["a","b"]. Sheets whose rebateStatus equals
        // "1" are filtered out and never pushed.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseRebateCalculationSheet> purchaseRebateCalculationSheetList =  this.listByIds(idList).stream()
                .filter(head -> !"1".equals(head.getRebateStatus()))
                .collect(Collectors.toList());

        // Each remaining sheet is sent in its own interface call, in the order listByIds returned
        // them.
        for (PurchaseRebateCalculationSheet calculationSheet : purchaseRebateCalculationSheetList) {
            pushDataToErp(calculationSheet);
        }
    }

    /**
     * 从ERP获取数据
     */
    @Override
    public void getDataByErp() {
        // Calls the interface "getPurchaseRebateCalculationSheet" for the current tenant with an
        // empty JSON body. Nothing the call returns is used here.
        String elsAccount = TenantContext.getTenant();
        this.interfaceUtil.callInterface(elsAccount, "getPurchaseRebateCalculationSheet", new JSONObject());
    }

    /**
     * 推送单条数据到ERP
     * @param calculationSheet
     */
    private void pushDataToErp(PurchaseRebateCalculationSheet calculationSheet) {
        // Sends the whole header entity as the payload of "pushPurchaseRebateCalculationSheet",
        // under the tenant account taken from TenantContext.
        String elsAccount = TenantContext.getTenant();
        this.interfaceUtil.callInterface(elsAccount, "pushPurchaseRebateCalculationSheet", calculationSheet);
    }

    /**
     * 采购方发布
     *
     * @param purchaseRebateCalculationSheet
     * @param purchaseRebateCalculationSheetVO
     * @return
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO) {
        //检查当前单据是否能发布
        PurchaseRebateCalculationSheet dbCalculationSheet = this.getById(purchaseRebateCalculationSheet.getId());
        // When the id has no stored row, the checks below are skipped and the caller's own status,
        // result and relationId are used as they came in.
        if (dbCalculationSheet != null) {
            // Republishing is refused when the stored sheet is UNCONFIRMED, or when it is
            // CONFIRMED and its teamwork value is NO_COORDINATIONWAY. A CONFIRMED sheet with any
            // other teamwork value passes this check.
            boolean flag = (CalculationSheetStatusEnum.UNCONFIRMED.getValue().equals(dbCalculationSheet.getRebateStatus())) ||
                    (CalculationSheetStatusEnum.CONFIRMED.getValue().equals(dbCalculationSheet.getRebateStatus())
                            && SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(dbCalculationSheet.getTeamwork()));

            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41","当前状态不可发布，请刷新单据状态"));
            }
            // 状态、计算结果与关联单据以库中数据为准
            purchaseRebateCalculationSheet.setRebateStatus(dbCalculationSheet.getRebateStatus());
            // The stored result and link replace the caller's values. The checks and the
            // update-or-insert choice below therefore follow the database, not the request.
            purchaseRebateCalculationSheet.setCalculateResult(dbCalculationSheet.getCalculateResult());
            purchaseRebateCalculationSheet.setRelationId(dbCalculationSheet.getRelationId());
        }
        // Only CALCULATED_SUCCESS may be published. NOT_CALCULATED, CALCULATING, a failed result
        // or null all throw.
        String calculateResult = purchaseRebateCalculationSheet.getCalculateResult();
        // 校验计算单状态完成
        if (!CalculationRebateCalculateResultEnum.CALCULATED_SUCCESS.getValue().equals(calculateResult)) {
            throw new ELSBootException("返利单计算成功才可发布");
        }
        // Publishing is rejected only when both values are null or zero. compareTo treats 0.00 as
        // zero. An amount of 0.00 with a quantity of 5 passes; both at 0 or null throws.
        BigDecimal rebateAmount = purchaseRebateCalculationSheet.getRebateAmount();
        BigDecimal rebateQuantity = purchaseRebateCalculationSheet.getRebateQuantity();
        // 校验返利金额/返利数量不为0
        if ((rebateAmount == null || BigDecimal.ZERO.compareTo(rebateAmount) == 0) && (rebateQuantity == null || BigDecimal.ZERO.compareTo(rebateQuantity) == 0)) {
            throw new ELSBootException("返利金额/返利数量=0，不允许发布返利计算单");
        }
        // 已退回且已关联销售方单据时, 更新原销售方单据
        Boolean flag = false;
        // The update path needs both conditions: a RENTURNED status, which is the stored one when
        // the row exists, and a non-blank relationId pointing at the earlier sale copy. Any other
        // state creates a new sale copy.
        if (CalculationSheetStatusEnum.RENTURNED.getValue().equals(purchaseRebateCalculationSheet.getRebateStatus()) && StringUtils.isNotBlank(purchaseRebateCalculationSheet.getRelationId())) {
            flag = true;
        }
        // 设置返利单状态
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseRebateCalculationSheet.getTeamwork())) {
            // Without coordination the sheet goes straight to CONFIRMED, which the check above
            // then refuses to republish. Otherwise it becomes UNCONFIRMED, which is also blocked
            // from republishing.
            purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CONFIRMED.getValue());
        } else {
            purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.UNCONFIRMED.getValue());
        }
        // [采购方] 更新状态
        this.updateById(purchaseRebateCalculationSheet);
        // 关联的销售方单据ID
        String relationId = purchaseRebateCalculationSheet.getRelationId();

        // 构建销售方返利计算单, 复制采购方数据
        SaleRebateCalculationSheet saleRebateCalculationSheet = new SaleRebateCalculationSheet();
        // Spring BeanUtils copies every same-named property, including id, status, amounts and
        // calculateResult. The lines below then override the account fields, the id and the link.
        BeanUtils.copyProperties(purchaseRebateCalculationSheet, saleRebateCalculationSheet);

        // 互换账号
        saleRebateCalculationSheet.setToElsAccount(purchaseRebateCalculationSheet.getElsAccount());
        // The accounts are swapped so the sale copy belongs to the counterpart. With purchaser
        // elsAccount A and toElsAccount B, the sale row gets elsAccount B, toElsAccount A and
        // busAccount A.
        saleRebateCalculationSheet.setElsAccount(purchaseRebateCalculationSheet.getToElsAccount());
        // 业务账号为采购方账号
        saleRebateCalculationSheet.setBusAccount(purchaseRebateCalculationSheet.getElsAccount());

        // 关联采购方单据ID
        saleRebateCalculationSheet.setRelationId(purchaseRebateCalculationSheet.getId());
        // This is the update path: the existing sale row keeps its id and takes the new status.
        // handleDetail then wipes and rebuilds all of its children.
        if (flag) {
            // relationId was read before the copy overwrote the sale object's fields, so it still
            // holds the purchaser's stored link to the sale row.
            saleRebateCalculationSheet.setId(relationId);
            // 状态同步销售方状态
            saleRebateCalculationSheet.setRebateStatus(purchaseRebateCalculationSheet.getRebateStatus());
            // [销售方] 更新 返利计算单
            saleRebateCalculationSheetMapper.updateById(saleRebateCalculationSheet);
            handleDetail(saleRebateCalculationSheet, purchaseRebateCalculationSheetVO);
        } else {
            // The copied purchaser id must be cleared so the insert creates a new sale row instead
            // of reusing the purchaser's key.
            saleRebateCalculationSheet.setId(null);
            // [销售方] 新增 返利计算单
            saleRebateCalculationSheetMapper.insert(saleRebateCalculationSheet);
            // This relies on the insert writing the generated id back into the entity. The
            // purchaser row then records its sale counterpart, and a later RENTURNED republish
            // takes the update path.
            purchaseRebateCalculationSheet.setRelationId(saleRebateCalculationSheet.getId());
            baseMapper.updateById(purchaseRebateCalculationSheet);
            // On a fresh sale row the deletes inside handleDetail find nothing, so only the
            // inserts have an effect.
            handleDetail(saleRebateCalculationSheet, purchaseRebateCalculationSheetVO);
        }

        // 发送通知
        sendMessage(purchaseRebateCalculationSheet, saleRebateCalculationSheet);

        // The notification has already gone out by the time this result is built.
        return Result.ok("发布成功！");
    }

    /**
     * 提取规则
     *
     * @param vo 页面参数
     * @return 包含规则明细、阈值、附加条件的返利计算单
     */
    @Override
    public PurchaseRebateCalculationSheetVO extractRule(PurchaseRebateCalculationSheetVO vo) {

        // The result carries only the three rule lists. Every other header field is left empty for
        // the page to fill in.
        PurchaseRebateCalculationSheetVO resultVo = new PurchaseRebateCalculationSheetVO();

        // The rule items are the only list filtered by settlement day and product. Thresholds and
        // supplements below are converted as extracted.
        List<PurchaseRebateRuleItemVO> itemList = this.purchaseRebateRuleItemService.extractRule(vo);
        // 设置 ruleDetails
        List<PurchaseRebateCalculationSheetRuleDetail> detailList = this.getPurchaseRebateCalculationSheetRuleDetails(vo, itemList);
        resultVo.setRebateCalculationSheetRuleDetails(detailList);

        // Never null: an empty list comes back when no thresholds were extracted.
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = getPurchaseRebateCalculationSheetRuleThresholds(vo);
        resultVo.setRebateCalculationSheetRuleThresholds(thresholdList);

        List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = getPurchaseRebateCalculationSheetRuleSupplements(vo);
        resultVo.setRebateCalculationSheetRuleSupplements(supplementList);
        return resultVo;
    }

    /**
     * Converts extracted supplement VOs by property copy. It returns an empty list, never null, so
     * the caller can set it directly. Ids and head ids are stamped later, at save time.
     */
    private List<PurchaseRebateCalculationSheetRuleSupplement> getPurchaseRebateCalculationSheetRuleSupplements(PurchaseRebateCalculationSheetVO vo) {
        List<PurchaseRebateSupplementVO> supplementVOList = purchaseRebateRuleSupplementService.extract(vo);
        List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(supplementVOList)) {
            for (PurchaseRebateSupplementVO supplementVO : supplementVOList) {
                PurchaseRebateCalculationSheetRuleSupplement supplement = new PurchaseRebateCalculationSheetRuleSupplement();
                BeanUtils.copyProperties(supplementVO, supplement);
                supplementList.add(supplement);
            }
        }
        return supplementList;
    }

    /**
     * Same conversion as for supplements, applied to threshold VOs. An empty extraction gives an
     * empty list.
     */
    private List<PurchaseRebateCalculationSheetRuleThreshold> getPurchaseRebateCalculationSheetRuleThresholds(PurchaseRebateCalculationSheetVO vo) {
        List<PurchaseRebateThresholdVO> thresholdVOList = purchaseRebateRuleThresholdService.extract(vo);
        // 将 VO 转为 Entity, 外键在保存时设置
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(thresholdVOList)) {
            for (PurchaseRebateThresholdVO thresholdVO : thresholdVOList) {
                PurchaseRebateCalculationSheetRuleThreshold threshold = new PurchaseRebateCalculationSheetRuleThreshold();
                BeanUtils.copyProperties(thresholdVO, threshold);
                thresholdList.add(threshold);
            }
        }
        return thresholdList;
    }

    /**
     * 将提取的规则条目转换为计算单规则明细, 跳过未到结算日或产品不匹配的条目
     *
     * @param vo
     * @param itemList
     * @return 规则明细
     */
    private List<PurchaseRebateCalculationSheetRuleDetail> getPurchaseRebateCalculationSheetRuleDetails(PurchaseRebateCalculationSheetVO vo, List<PurchaseRebateRuleItemVO> itemList) {
        // Items that pass both filters keep their extraction order in the returned list.
        List<PurchaseRebateCalculationSheetRuleDetail> detailList = new ArrayList<>();
        for (PurchaseRebateRuleItemVO itemVO : itemList) {
            PurchaseRebateCalculationSheetRuleDetail detail = new PurchaseRebateCalculationSheetRuleDetail();
            // 当前的日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Today's day of month, from 1 to 31, is compared with settlementDate only for
            // MONTH-cycle items. With settlementDate 25, such an item is skipped on the 10th and
            // kept from the 25th onward.
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // settlementDate must be a numeric string for every item, whatever its cycle. Null or
            // non-numeric text throws NumberFormatException and aborts the whole extraction.
            Integer settlementDate = Integer.valueOf(itemVO.getSettlementDate()); // 结算日
            String rebateSettlementCycle = itemVO.getRebateSettlementCycle(); // 结算周期
            Date date = new Date();
            long t = date.getTime();
            long beginDate = vo.getBeginDate().getTime();
            long endDate = vo.getEndDate().getTime();
            // 年度返利计算
            if (RebateRuleSettlementCycleEnum.YEAR.getValue().equals(rebateSettlementCycle)) {
                DateTime dateTime = DateUtil.beginOfYear(date);
                DateTime lastTime = DateUtil.offset(dateTime, DateField.MONTH, -12);
                Date beginDay = lastTime.toJdkDate();
                long lastDate = beginDay.getTime();
            } else if (RebateRuleSettlementCycleEnum.HALF_YEAR.getValue().equals(rebateSettlementCycle)) {
                DateTime dateTime = DateUtil.offset(date, DateField.MONTH, -6);
                Date beginDay = dateTime.toJdkDate();
                long lastDate = beginDay.getTime();
            } else if (RebateRuleSettlementCycleEnum.QUARTER.getValue().equals(rebateSettlementCycle)) {
                DateTime dateTime = DateUtil.beginOfQuarter(date);
                DateTime lastTime = DateUtil.offset(dateTime, DateField.MONTH, -3);
                Date beginDay = lastTime.toJdkDate();
                long lastDate = beginDay.getTime();
            } else if (RebateRuleSettlementCycleEnum.MONTH.getValue().equals(rebateSettlementCycle) && day < settlementDate) {
                // 按月结算且未到结算日, 跳过
                continue;
            }
            // true means the sheet's products and the item's products differ, so the item is left
            // out.
            boolean flag = this.handleProduct(vo.getRebateProduct(), itemVO.getRebateProduct());
            if (flag) {
                continue;
            }
            // The copy brings every same-named field from the rule item. ruleItemNumber keeps the
            // rule's own line number, while itemNumber is cleared and assigned again from 1 at
            // insert time.
            BeanUtils.copyProperties(itemVO, detail);
            detail.setRuleItemNumber(itemVO.getItemNumber());
            detail.setItemNumber(null); // 行号置空, 保存时重新生成
            detailList.add(detail);
        }

        return detailList;
    }

    /**
     * 判断单据与规则的其他字段是否不匹配
     *
     * @param purchaseRebateRuleDetailSheet 单据中的值, 逗号分隔
     * @param rebateRuleDetailRule 规则中的值, 逗号分隔
     * @return true 不匹配
     */
    private boolean handleOther(String purchaseRebateRuleDetailSheet, String rebateRuleDetailRule) {

        Set<String> sheets = new HashSet<>();
        if (!StringUtils.isEmpty(purchaseRebateRuleDetailSheet))
            sheets = Sets.newHashSet(purchaseRebateRuleDetailSheet.split(","));
        if (CollectionUtils.isEmpty(sheets)) {
            return false;
        }
        Set<String> rules = new HashSet<>();
        if (!StringUtils.isEmpty(rebateRuleDetailRule))
            rules = Sets.newHashSet(rebateRuleDetailRule.split(","));

        return !sheets.contains(rules);
    }

    /**
     * 判断单据与规则的返利产品是否不匹配
     *
     * @param purchaseRebateRuleDetailSheet 单据中的产品, 逗号分隔
     * @param rebateRuleDetailProduct 规则中的产品, 逗号分隔
     * @return true 不匹配, 跳过该规则; false 匹配
     */
    private boolean handleProduct(String purchaseRebateRuleDetailSheet, String rebateRuleDetailProduct) {

        // Both strings are split on commas with no trimming, so "A, B" yields "A" and " B". With
        // sheet "A,B", a rule of "B,A" matches and returns false, while a rule of "A" returns
        // true. A blank sheet value matches every rule.
        Set<String> sheetProducts = new HashSet<>();
        if (!StringUtils.isEmpty(purchaseRebateRuleDetailSheet))
            sheetProducts = Sets.newHashSet(purchaseRebateRuleDetailSheet.split(","));
        // 单据未选择产品, 默认全部满足
        if (CollectionUtils.isEmpty(sheetProducts)) {
            return false;
        }
        Set<String> ruleProducts = new HashSet<>();
        if (!StringUtils.isEmpty(rebateRuleDetailProduct))
            ruleProducts = Sets.newHashSet(rebateRuleDetailProduct.split(","));
        // 产品集合需完全一致
        boolean productFlag = ruleProducts.containsAll(sheetProducts) && sheetProducts.containsAll(ruleProducts);
        // Two-way containsAll makes this set equality, so duplicates and order do not matter:
        // "A,A,B" equals "B,A".
        return !productFlag;
    }

    /**
     * 作废 设置单据的状态
     *
     * @param id
     */
    @Override
    public void cancellation(String id) {
        // Expects the sheet to exist and to carry the relationId set by publish. Both the
        // purchaser row and its sale copy are moved to CANCEL before the counterpart is notified
        // with the "cancel" action.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = purchaseRebateCalculationSheetMapper.selectById(id);
        purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CANCEL.getValue());
        purchaseRebateCalculationSheetMapper.updateById(purchaseRebateCalculationSheet);

        SaleRebateCalculationSheet saleRebateCalculationSheet = saleRebateCalculationSheetMapper.selectById(purchaseRebateCalculationSheet.getRelationId());
        saleRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CANCEL.getValue());
        saleRebateCalculationSheetMapper.updateById(saleRebateCalculationSheet);

        super.sendMessage(purchaseRebateCalculationSheet.getElsAccount(), "purchaseRebateCalculationSheet", "cancel", purchaseRebateCalculationSheet.getId(), "rebateCalculationSheetBusDataServiceImpl", Arrays.asList(purchaseRebateCalculationSheet.getToElsAccount()));
    }

    /**
     * 归档 设置单据的状态
     *
     * @param id
     */
    @Override
    public void archive(String id) {
        // Only the purchaser row changes status; its sale copy is left unchanged.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = baseMapper.selectById(id);

        if (purchaseRebateCalculationSheet == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMK_c4afc444", "单据不存在"));
        }
        // Only CONFIRMED sheets may be archived. Any other status, including UNCONFIRMED or an
        // earlier ARCHIVED, throws.
        if (!CalculationSheetStatusEnum.CONFIRMED.getValue().equals(purchaseRebateCalculationSheet.getRebateStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IRLjtFnOLA_75a5b1f6","已确认的单据才能归档"));
        }
        purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.ARCHIVED.getValue());
        baseMapper.updateById(purchaseRebateCalculationSheet);
    }

    /**
     * 复制数据
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(String id) {
        // Expects the id to exist. The same entity object is reused as the new row once its id,
        // dates, amounts, audit, flow and calculation fields are cleared. Other fields, such as
        // the accounts and teamwork, carry over.
        PurchaseRebateCalculationSheet calculationSheet = purchaseRebateCalculationSheetMapper.selectById(id);
        // id
        calculationSheet.setId(null);
        // 开始日期
        calculationSheet.setBeginDate(null);
        // 结束日期
        calculationSheet.setEndDate(null);
        // 返利金额
        calculationSheet.setRebateAmount(null);
        // 确认金额
        calculationSheet.setConfirmAmount(null);
        // 收款总额
        calculationSheet.setReceivedAmount(null);
        // 未收款总额
        calculationSheet.setOutstandingAmount(null);
        // 返利数量
        calculationSheet.setRebateQuantity(null);
        // 审核状态
        calculationSheet.setAuditStatus(null);
        // 计算结果
        calculationSheet.setCalculateResult(null);
        // 流程ID
        calculationSheet.setFlowId(null);
        // 创建人
        calculationSheet.setCreateBy(null);
        // 创建时间
        calculationSheet.setCreateTime(null);
        // 创建人ID
        calculationSheet.setCreateById(null);
        // 修改人
        calculationSheet.setUpdateBy(null);
        // 修改时间
        calculationSheet.setUpdateTime(null);
        // 修改人ID
        calculationSheet.setUpdateById(null);

        //处理编码
        String nextCode = invokeBaseRpcService.getNextCode("purchaseRebateCalculationSheetNumber", calculationSheet);
        // A fresh number is issued under the same key that saveMain uses, so the copy never shares
        // the source's number.
        calculationSheet.setRebateNumber(nextCode);
        calculationSheet.setRebateStatus(CalculationSheetStatusEnum.NEW.getValue());
        purchaseRebateCalculationSheetMapper.insert(calculationSheet);

        // 计算条件阈值
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholds = purchaseRebateCalculationSheetRuleThresholdService.selectByMainId(id);
        // Thresholds, rule details and supplements are re-pointed at the new header, which
        // requires the insert above to have filled its id. Their ids are cleared so saveBatch
        // creates rows, and their line numbers are kept. Registrations, calculate details and
        // certificates are not copied.
        for (PurchaseRebateCalculationSheetRuleThreshold threshold : thresholds) {
            // 头
            threshold.setHeadId(calculationSheet.getId());
            threshold.setId(null);
        }
        // 计算阶梯规则
        List<PurchaseRebateCalculationSheetRuleDetail> details = purchaseRebateCalculationSheetRuleDetailService.selectByMainId(id);
        for (PurchaseRebateCalculationSheetRuleDetail detail : details) {
            // 头
            detail.setHeadId(calculationSheet.getId());
            detail.setId(null);
        }
        // 附加条件
        List<PurchaseRebateCalculationSheetRuleSupplement> supplements = purchaseRebateCalculationSheetRuleSupplementService.selectByMainId(id);
        for (PurchaseRebateCalculationSheetRuleSupplement supplement : supplements) {
            // 头
            supplement.setHeadId(calculationSheet.getId());
            supplement.setId(null);
        }
        // Each batch save is skipped when its list is empty.
        if (!CollectionUtils.isEmpty(thresholds)) {
            purchaseRebateCalculationSheetRuleThresholdService.saveBatch(thresholds);
        }
        if (!CollectionUtils.isEmpty(details)) {
            purchaseRebateCalculationSheetRuleDetailService.saveBatch(details);
        }
        if (!CollectionUtils.isEmpty(supplements)) {
            purchaseRebateCalculationSheetRuleSupplementService.saveBatch(supplements);
        }
    }

    /**
     * 获取带字典翻译的单据数据
     * @param id
     * @return
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns the header only, without child lists. The header is wrapped in a Result so the
        // dict aspect bean can fill in the dictionary text fields.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = this.getById(id);
        PurchaseRebateCalculationSheetVO headVO = BeanUtil.copyProperties(purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = ((DictAspect) SpringContextUtils.getBean("dictAspect"));
        dictAspect.parseDictText(result);
        // The cast expects parseDictText to have replaced the result payload with a JSONObject.
        return (JSONObject) result.getResult();
    }

    /**
     * Rebuilds every child of a sale sheet from the VO's lists rather than from stored purchaser
     * rows. The VO passed to publish must therefore hold the complete calculate details,
     * registrations, rules, thresholds, supplements and attachments. All deletes run before any
     * insert, keyed by the sale head id.
     */
    public void handleDetail(SaleRebateCalculationSheet sheet, PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO) {
        String id = sheet.getId();
        // 先删除销售方已有的明细, 再重新插入
        // 删除返利计算明细
        this.saleRebateCalculationSheetCalculateDetailMapper.deleteByMainId(id);
        // 删除返利计算单注册明细
        this.saleRebateCalculationSheetRegisterMapper.deleteByMainId(id);
        // 删除返利计算单规则明细
        this.saleRebateCalculationSheetRuleDetailMapper.deleteByMainId(id);
        // 删除返利计算单返利阈值
        this.saleRebateCalculationSheetRuleThresholdMapper.deleteByMainId(id);
        // 删除返利计算单返利规则明细
        this.saleRebateCalculationSheetRuleSupplementMapper.deleteByMainId(id);
        // 删除附件
        this.invokeBaseRpcService.deleteSaleAttachmentByMainId(id);

        // 返利计算明细
        this.handleSaleRebateCalculationSheetCalculateDetail(sheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetCalculateDetails());
        // 返利登记
        this.handleSaleRebateCalculationSheetRegister(sheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetRegisters());
        // 返利规则明细
        this.handleSaleRebateCalculationSheetRuleDetail(sheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleDetails());
        // 返利阈值
        this.handleSaleRebateCalculationSheetThreshold(sheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleThresholds());
        // 附加条件
        this.handleSaleRebateCalculationSheetRuleSupplement(sheet, purchaseRebateCalculationSheetVO.getRebateCalculationSheetRuleSupplements());
        // 销售方附件
        this.handleSaleAttachmentDetail(sheet, purchaseRebateCalculationSheetVO.getAttachments());
    }

    /**
     * Converts each purchaser threshold into a sale row. The account fields come from the
     * already-swapped sale header, and relationId keeps whatever id the purchaser row carried in
     * the VO. All rows are written in one insertBatchSomeColumn call.
     */
    private void handleSaleRebateCalculationSheetThreshold(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetRuleThreshold> purchaseRebateCalculationSheetRuleThresholdList) {
        if (CollectionUtils.isEmpty(purchaseRebateCalculationSheetRuleThresholdList)) {
            return;
        }
        // The variable name notwithstanding, this list holds threshold rows.
        List<SaleRebateCalculationSheetRuleThreshold> saleRebateCalculationSheetRegisterList = new ArrayList<>();
        for (PurchaseRebateCalculationSheetRuleThreshold threshold : purchaseRebateCalculationSheetRuleThresholdList) {
            SaleRebateCalculationSheetRuleThreshold saleThreshold = new SaleRebateCalculationSheetRuleThreshold();
            BeanUtils.copyProperties(threshold, saleThreshold);
            // 更换主体为: 销售方
            saleThreshold.setId(null);
            saleThreshold.setElsAccount(saleSheet.getElsAccount());
            saleThreshold.setToElsAccount(saleSheet.getToElsAccount());
            saleThreshold.setBusAccount(saleSheet.getBusAccount());
            // 销售方单据头ID
            saleThreshold.setHeadId(saleSheet.getId());
            // 关联采购方明细ID
            saleThreshold.setRelationId(threshold.getId());

            saleRebateCalculationSheetRegisterList.add(saleThreshold);
        }
        this.saleRebateCalculationSheetRuleThresholdMapper.insertBatchSomeColumn(saleRebateCalculationSheetRegisterList);
    }

    /**
     * Same conversion as for thresholds, applied to supplements: new id, the sale header's three
     * accounts, the sale headId, and the purchaser row's id as relationId.
     */
    private void handleSaleRebateCalculationSheetRuleSupplement(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetRuleSupplement> purchaseRebateCalculationSheetRuleSupplementList) {
        if (CollectionUtils.isEmpty(purchaseRebateCalculationSheetRuleSupplementList)) {
            return;
        }
        List<SaleRebateCalculationSheetRuleSupplement> saleRebateCalculationSheetRuleSupplementList = new ArrayList<>();
        for (PurchaseRebateCalculationSheetRuleSupplement supplement : purchaseRebateCalculationSheetRuleSupplementList) {
            SaleRebateCalculationSheetRuleSupplement saleSupplement = new SaleRebateCalculationSheetRuleSupplement();
            BeanUtils.copyProperties(supplement, saleSupplement);
            // 更换主体为: 销售方
            saleSupplement.setId(null);
            saleSupplement.setElsAccount(saleSheet.getElsAccount());
            saleSupplement.setToElsAccount(saleSheet.getToElsAccount());
            saleSupplement.setBusAccount(saleSheet.getBusAccount());
            // 销售方单据头ID
            saleSupplement.setHeadId(saleSheet.getId());
            // 关联采购方明细ID
            saleSupplement.setRelationId(supplement.getId());

            saleRebateCalculationSheetRuleSupplementList.add(saleSupplement);
        }
        this.saleRebateCalculationSheetRuleSupplementMapper.insertBatchSomeColumn(saleRebateCalculationSheetRuleSupplementList);
    }

    /**
     * Attachments get only elsAccount, headId, relationId and a not-deleted flag. Unlike the other
     * child copies, toElsAccount and busAccount are not overridden here.
     */
    private void handleSaleAttachmentDetail(SaleRebateCalculationSheet saleSheet, List<PurchaseAttachmentDTO> purchaseAttachments) {
        if (CollectionUtils.isEmpty(purchaseAttachments)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachments) {
            // 标记为已发送
            purchaseAttachment.setSendStatus("1");
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            // 清空主键
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleSheet.getElsAccount());
            saleAttachment.setHeadId(saleSheet.getId());
            // 关联采购方附件ID
            saleAttachment.setRelationId(purchaseAttachment.getId());
            // Setting DEL_FLAG_0 explicitly makes the inserted copies count as not deleted,
            // whatever flag the purchaser attachment carried.
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);

            saleAttachments.add(saleAttachment);
        }

        // 批量插入销售方附件
        this.invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

    /**
     * 同步返利规则明细到销售方
     *
     * @param saleSheet
     * @param purchaseRebateCalculationSheetRuleDetailList
     */
    private void handleSaleRebateCalculationSheetRuleDetail(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetRuleDetail> purchaseRebateCalculationSheetRuleDetailList) {
        // A null or empty list leaves the sale sheet with no rule lines, because handleDetail has
        // already deleted the previous ones.
        if (CollectionUtils.isEmpty(purchaseRebateCalculationSheetRuleDetailList)) {
            return;
        }
        List<SaleRebateCalculationSheetRuleDetail> saleRebateCalculationSheetRuleDetailList = new ArrayList<>();
        for (PurchaseRebateCalculationSheetRuleDetail detail : purchaseRebateCalculationSheetRuleDetailList) {
            SaleRebateCalculationSheetRuleDetail saleDetail = new SaleRebateCalculationSheetRuleDetail();
            BeanUtils.copyProperties(detail, saleDetail);
            // 更换主体为: 销售方
            saleDetail.setId(null);
            saleDetail.setElsAccount(saleSheet.getElsAccount());
            saleDetail.setToElsAccount(saleSheet.getToElsAccount());
            saleDetail.setBusAccount(saleSheet.getBusAccount());
            // 销售方单据头ID
            saleDetail.setHeadId(saleSheet.getId());
            // 关联采购方明细ID
            saleDetail.setRelationId(detail.getId());

            saleRebateCalculationSheetRuleDetailList.add(saleDetail);
        }
        this.saleRebateCalculationSheetRuleDetailMapper.insertBatchSomeColumn(saleRebateCalculationSheetRuleDetailList);
    }

    /**
     * 同步返利登记到销售方
     *
     * @param saleSheet      销售方
     * @param purchaseRebateCalculationSheetRegisterList 采购方
     */
    private void handleSaleRebateCalculationSheetRegister(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetRegister> purchaseRebateCalculationSheetRegisterList) {

        // Registration copies follow the same rules as the other children: new id, the sale
        // header's accounts and id, and relationId set to the purchaser registration's id.
        if (CollectionUtils.isEmpty(purchaseRebateCalculationSheetRegisterList)) {
            return;
        }
        List<SaleRebateCalculationSheetRegister> saleRebateCalculationSheetRegisterList = new ArrayList<>();
        for (PurchaseRebateCalculationSheetRegister register : purchaseRebateCalculationSheetRegisterList) {
            SaleRebateCalculationSheetRegister saleRegister = new SaleRebateCalculationSheetRegister();
            BeanUtils.copyProperties(register, saleRegister);
            // 更换主体为: 销售方
            saleRegister.setId(null);
            saleRegister.setElsAccount(saleSheet.getElsAccount());
            saleRegister.setToElsAccount(saleSheet.getToElsAccount());
            saleRegister.setBusAccount(saleSheet.getBusAccount());
            // 销售方单据头ID
            saleRegister.setHeadId(saleSheet.getId());
            // 关联采购方明细ID
            saleRegister.setRelationId(register.getId());

            saleRebateCalculationSheetRegisterList.add(saleRegister);
        }
        this.saleRebateCalculationSheetRegisterMapper.insertBatchSomeColumn(saleRebateCalculationSheetRegisterList);
    }

    /**
     * 同步返利计算明细到销售方
     *
     * @param saleSheet                   销售方单据
     * @param calculateDetailList         计算明细
     */
    private void handleSaleRebateCalculationSheetCalculateDetail(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetCalculateDetail> calculateDetailList) {
        // Calculate details exist only if the VO carries them; updateMain's delete leaves the
        // purchaser table empty until a recalculation fills it.
        if (CollectionUtils.isEmpty(calculateDetailList)) {
            return;
        }
        List<SaleRebateCalculationSheetCalculateDetail> saleRebateCalculationSheetCalculateDetailList = new ArrayList<>();
        for (PurchaseRebateCalculationSheetCalculateDetail detail : calculateDetailList) {
            SaleRebateCalculationSheetCalculateDetail saleDetail = new SaleRebateCalculationSheetCalculateDetail();
            BeanUtils.copyProperties(detail, saleDetail);
            // 更换主体为: 销售方
            saleDetail.setId(null);
            saleDetail.setElsAccount(saleSheet.getElsAccount());
            saleDetail.setToElsAccount(saleSheet.getToElsAccount());
            saleDetail.setBusAccount(saleSheet.getBusAccount());
            // 销售方单据头ID
            saleDetail.setHeadId(saleSheet.getId());
            // 关联采购方明细ID
            saleDetail.setRelationId(detail.getId());
            saleRebateCalculationSheetCalculateDetailList.add(saleDetail);
        }
        this.saleRebateCalculationSheetCalculateDetailMapper.insertBatchSomeColumn(saleRebateCalculationSheetCalculateDetailList);
    }

    /**
     * Builds confirm and refuse links for the sale copy and then sends the "publish" notification
     * to the counterpart account.
     */
    private void sendMessage(PurchaseRebateCalculationSheet sheet, SaleRebateCalculationSheet saleSheet) {
        String url = "id=" + saleSheet.getId() + "&" + "toElsAccount" + saleSheet.getToElsAccount();
        String serviceAddress = (String) this.staticConfig.getConfig().get("service.address");
        // The counterpart's sub-account is fetched with the "1001" argument. Its account,
        // sub-account and password are then used by JwtUtil.getOutToken to sign a token placed in
        // both links.
        ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(sheet.getToElsAccount(), "1001");
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        // 邮件确认/拒绝链接
        saleSheet.setFbk7(serviceAddress + "/els/finance/saleRebateRule/emailConfirmOrRefuesd" + "?token=" + token + "&operation=confirm" + "&id=" + saleSheet.getId());
        saleSheet.setFbk8(serviceAddress + "/els/finance/saleRebateRule/emailConfirmOrRefuesd" + "?token=" + token + "&operation=refused" + "&id=" + saleSheet.getId());
        // 发通知
        super.sendMessage(sheet.getElsAccount(), "purchaseRebateCalculationSheet", "publish", sheet.getId(), "rebateCalculationSheetBusDataServiceImpl", Arrays.asList(sheet.getToElsAccount()));
    }
}
