/*
 * Records edits to a sales contract as a pending change instead of writing them to the contract
 * tables. Each change row holds three JSON texts: beforeData (the contract and its child lists
 * when the change opened), afterData (the edited contract) and fieldData (one record per changed
 * field, tagged with a group, an update type and a row id). save recalculates amounts, then reuses
 * or opens the change linked to the contract, and finally stores afterData and the reflective
 * field diff. queryEditById returns the id pair that sends save back to the same change.
 * queryById, queryAuditDetailById and changeExportData rebuild a readable view from beforeData
 * plus fieldData using the template the change was opened with.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.contract.entity.BpSalesContractChange;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;
import com.selbelor.modules.contract.enumerate.InvoicingStatusEnum;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.modules.contract.enumerate.SalesContractDictEnum;
import com.selbelor.modules.contract.enumerate.SalesContractPaymentTypeEnum;
import com.selbelor.modules.contract.mapper.BpSalesContractChangeMapper;
import com.selbelor.modules.contract.service.BpSalesContractChangeService;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractModuleProgressService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.contract.service.SalesContractUnitPriceService;
import com.selbelor.modules.contract.utils.SalesContractChangeFiledExportAssist;
import com.selbelor.modules.contract.utils.SalesContractFiledJointAssist;
import com.selbelor.modules.contract.vo.BpSalesContractChangeExcelVO;
import com.selbelor.modules.contract.vo.FieldRecordVo;
import com.selbelor.modules.contract.vo.SalesContractVO;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售合同变更
 */
@Service
public class BpSalesContractChangeServiceImpl extends BaseServiceImpl<BpSalesContractChangeMapper, BpSalesContractChange>
        implements BpSalesContractChangeService {

    /**
     * Services for the contract head and its three child tables; save and queryEditById load a
     * contract's plans, module progress and unit prices through their selectByMainId methods,
     * keyed by contract id.
     */
    @Resource
    private SalesContractService salesContractService;
    @Resource
    private SalesContractCollectionPlanService salesContractCollectionPlanService;
    @Resource
    private SalesContractUnitPriceService salesContractUnitPriceService;
    @Resource
    private SalesContractModuleProgressService salesContractModuleProgressService;
    /**
     * Remote base service used here for a contract's attachments, for the next change number and
     * for dictionary items that translate changed values.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Supplies the template configuration (groups, head fields and item fields with labels),
     * looked up by the template account, number and version stored on each change row.
     */
    @Resource
    private TemplateRpcService templateRpcService;

    @Autowired
    private DictService dictService;
    @Autowired
    private DictItemService dictItemService;

    /**
     * Inserts the change row as given; unlike save, it sets up no contract link, snapshot or diff.
     */
    @Override
    public void add(BpSalesContractChange bpSalesContractChange) {
        baseMapper.insert(bpSalesContractChange);
    }

    @Override
    public void edit(BpSalesContractChange bpSalesContractChange) {
        // updateById returns the number of rows written; zero means no row matched the entity, and
        // Spring's Assert then throws IllegalArgumentException with the translated message asking
        // the user to refresh and resubmit.
        int count = baseMapper.updateById(bpSalesContractChange);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // 删除变更信息后需要清除合同的当前进行中的变更ID，变更状态
        BpSalesContractChange bpSalesContractChange = getById(id);
        // The change is read before the delete because its contractId is needed afterwards to find
        // the contract to unlink.
        baseMapper.deleteById(id);

        // A fresh entity with only the id and the two link fields set, so under MyBatis-Plus's
        // default rule of skipping null properties only those columns are written; the empty
        // strings are non-null and clear the contract's current change id and change audit status.
        SalesContract salesContract = new SalesContract();
        salesContract.setId(bpSalesContractChange.getContractId());
        salesContract.setCurrentChangeId("");
        salesContract.setChangeAuditStatus("");

        salesContractService.updateById(salesContract);

    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes only the change rows; unlike delete, it leaves the currentChangeId and
        // changeAuditStatus of the contracts these changes point to as they are.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Recomputes derived amounts in place on the given VO and its plan and unit-price lists, and
     * returns that same instance. Only plans with status "1" feed the totals and the percentage;
     * every plan, whatever its status, gets its tax split and outstanding amounts refreshed.
     */
    public SalesContractVO calculate(SalesContractVO salesContractVO) {
        List<SalesContractCollectionPlan> salesContractCollectionPlanList = salesContractVO.getSalesContractCollectionPlanList();
        if (!CollectionUtils.isEmpty(salesContractCollectionPlanList)) {
            BigDecimal firstYearContractAmount = BigDecimal.ZERO;    //首年合同总额
            BigDecimal contractTvc = BigDecimal.ZERO;    // 合同总额
            BigDecimal softwareFee = BigDecimal.ZERO;     // 软件费金额
            BigDecimal implementationFee = BigDecimal.ZERO;    // 实施费金额
            BigDecimal subscriptionFee = BigDecimal.ZERO;    // 订阅费金额
            BigDecimal operationFee = BigDecimal.ZERO;      // 运维服务费
            BigDecimal incrementFee = BigDecimal.ZERO;      //增加模块费金额
            // 合计含税金额
            BigDecimal taxIncludedAmount = BigDecimal.ZERO;     //订阅费合计含税金额
            // 合计未含税金额
            BigDecimal taxExcludingAmount = BigDecimal.ZERO;
            //总额
            BigDecimal totalAmount = salesContractCollectionPlanList.stream()
                    .filter(p -> "1".equals(p.getStatus()))
                    .map(SalesContractCollectionPlan::getTaxIncludedAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // totalAmount, summed just above from status "1" plans only, is the denominator for
            // each plan's percentage; for example, active plans of 100 and 200 give 300.
            for (SalesContractCollectionPlan entity : salesContractCollectionPlanList) {
                // The tax rate is stored as a string fraction and parsed through Double. With
                // "0.06" and an included amount of 106, the untaxed amount is 106 / 1.06 = 100.00
                // (two decimals, half-up) and the tax is 6.00. The rate and the included amount
                // must be non-null.
                BigDecimal taxRate = BigDecimal.valueOf(Double.valueOf(entity.getTaxRate()));
                // 未含税金额
                entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_UP));
                // 税额=含税金额-未含税金额
                entity.setTax(entity.getTaxIncludedAmount().subtract(entity.getTaxExcludingAmount()));

                // A null invoiced amount counts as zero. Only a plan with nothing invoiced is
                // reset to not-invoiced and not-applied, with its whole included amount pending
                // invoice; a plan already partly invoiced keeps its invoicing fields.
                BigDecimal invocingAmount = entity.getInvoicingAmount() == null ? BigDecimal.ZERO : entity.getInvoicingAmount();
                //待开票金额
                if (invocingAmount.compareTo(BigDecimal.ZERO) == 0) {
                    entity.setInvoicingStatus(InvoicingStatusEnum.UN_INVOICING.getValue()); //未开票
                    entity.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.NOT_APPLY.getValue());//未申请
                    entity.setUninvoicedAmount(entity.getTaxIncludedAmount());
                }
                //待收款金额
                BigDecimal collectionAmount = entity.getCollectionAmount() == null ? BigDecimal.ZERO : entity.getCollectionAmount();
                // Outstanding collection is the included amount minus the amount collected, where
                // a null collected amount counts as zero; for example, 106 with 50 collected
                // leaves 56.
                if (collectionAmount.compareTo(BigDecimal.ZERO) == 0) {
                    entity.setUncollectedAmount(entity.getTaxIncludedAmount());
                } else {
                    entity.setUncollectedAmount(entity.getTaxIncludedAmount().subtract(collectionAmount));
                }
                // Inactive plans stop here. They got their tax split and outstanding amounts
                // above, but they add nothing to any total and get no percentage.
                if (!"1".equals(entity.getStatus())) {
                    continue;
                }
                //本次应收款占合同总额比例
                BigDecimal contractPercentage = entity.getTaxIncludedAmount().divide(totalAmount, 4, 2).multiply(new BigDecimal(100)).setScale(0, 4);
                entity.setContractPercentage(contractPercentage + "%");

                //首年合同总额
                if ("1".equals(entity.getFirstYearMark())) {
                    firstYearContractAmount = firstYearContractAmount.add(entity.getTaxIncludedAmount());
                }
                // 软件费金额
                if (SalesContractPaymentTypeEnum.SOFEWARE_FEE.getValue().equals(entity.getPaymentType())) {
                    softwareFee = softwareFee.add(entity.getTaxIncludedAmount());
                }
                // 实施费金额
                if (SalesContractPaymentTypeEnum.IMPLATEMEMT_FEE.getValue().equals(entity.getPaymentType())) {
                    implementationFee = implementationFee.add(entity.getTaxIncludedAmount());
                }
                // 订阅费金额
                if (SalesContractPaymentTypeEnum.SUBSCRIPTION_FEE.getValue().equals(entity.getPaymentType()) && "1".equals(entity.getFirstYearMark())) {
                    subscriptionFee = subscriptionFee.add(entity.getTaxIncludedAmount());
                }
                // 合计含税金额
                if (SalesContractPaymentTypeEnum.SUBSCRIPTION_FEE.getValue().equals(entity.getPaymentType())) {
                    taxIncludedAmount = taxIncludedAmount.add(entity.getTaxIncludedAmount());
                    taxExcludingAmount = taxExcludingAmount.add(entity.getTaxExcludingAmount());
                }
                // 增补模块金额
                if (SalesContractPaymentTypeEnum.ADD_VALUE_FEE.getValue().equals(entity.getPaymentType())) {
                    incrementFee = incrementFee.add(entity.getTaxIncludedAmount());
                }
                // 运维服务费
                if (SalesContractPaymentTypeEnum.OPS_FEE.getValue().equals(entity.getPaymentType()) || SalesContractPaymentTypeEnum.CHAGE_FEE.getValue().equals(entity.getPaymentType())) {
                    operationFee = operationFee.add(entity.getTaxIncludedAmount());
                }
                // 合同总额
                contractTvc = contractTvc.add(entity.getTaxIncludedAmount());
            }
            // 首年合同总额
            salesContractVO.setFirstYearContractAmount(firstYearContractAmount);
            // 软件费金额
            salesContractVO.setSoftwareFee(softwareFee);
            // 实施费金额
            salesContractVO.setImplementationFee(implementationFee);
            // 订阅费金额
            salesContractVO.setSubscriptionFee(subscriptionFee);
            //增加模块总金额
            salesContractVO.setIncrementFee(incrementFee);
            // 运维服务费金额
            salesContractVO.setOperationFee(operationFee);
            // 合同总额
            salesContractVO.setContractTvc(contractTvc);
            // 合计含税金额
            salesContractVO.setTaxIncludedAmount(taxIncludedAmount);
            // 合计未含税金额
            salesContractVO.setTaxExcludingAmount(taxExcludingAmount);

            // The list was edited in place, so setting it back leaves the VO with the same
            // objects, now with their derived fields filled.
            salesContractVO.setSalesContractCollectionPlanList(salesContractCollectionPlanList);
        } else {
            // 空判定
            salesContractVO.setFirstYearContractAmount(BigDecimal.ZERO);
            // With no plans, every total is set to zero, so totals carried in the incoming VO
            // never survive.
            salesContractVO.setSoftwareFee(BigDecimal.ZERO);
            salesContractVO.setImplementationFee(BigDecimal.ZERO);
            salesContractVO.setSubscriptionFee(BigDecimal.ZERO);
            salesContractVO.setIncrementFee(BigDecimal.ZERO);
            salesContractVO.setOperationFee(BigDecimal.ZERO);
            salesContractVO.setContractTvc(BigDecimal.ZERO);
            salesContractVO.setTaxIncludedAmount(BigDecimal.ZERO);
            salesContractVO.setTaxExcludingAmount(BigDecimal.ZERO);
            salesContractVO.setSalesContractCollectionPlanList(salesContractCollectionPlanList);

        }
        // Unit prices only get their untaxed amount, by the same divide-by-(1 + rate) rule with
        // two decimals, half-up; no totals come from them.
        List<SalesContractUnitPrice> salesContractUnitPriceList = salesContractVO.getSalesContractUnitPriceList();
        if (!CollectionUtils.isEmpty(salesContractUnitPriceList)) {
            for (SalesContractUnitPrice entity : salesContractUnitPriceList) {
                BigDecimal taxRate = BigDecimal.valueOf(Double.valueOf(entity.getTaxRate()));
                // 未含税金额
                entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_UP));
            }
            salesContractVO.setSalesContractUnitPriceList(salesContractUnitPriceList);
        }
        return salesContractVO;
    }

    /**
     * The contract tables are not edited here; the contract row is only updated to link a newly
     * opened change. The incoming id is a change id when contractId is non-blank (the shape
     * queryEditById returns), otherwise it is the contract id. The caller's VO is mutated: amounts
     * are recalculated, and its id is swapped to the contract id while saving, then restored.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void save(SalesContractVO salesContractVO) {
        // 传入的ID（变更ID或合同ID）
        String changeId = salesContractVO.getId();
        //重新计算主表数信息
        salesContractVO = calculate(salesContractVO);
        // Stays null when contractId is blank, or when no change has the incoming id; both cases
        // fall through to the lookup by contract below.
        BpSalesContractChange bpSalesContractChange = null;
        if (StringUtils.isNotBlank(salesContractVO.getContractId())) {
            bpSalesContractChange = getById(changeId);
            // From here on the VO's id is the contract id, so both the lookup below and the
            // afterData snapshot use it.
            salesContractVO.setId(salesContractVO.getContractId());
        }
//        1.获取合同数据列表
        SalesContractVO oldSalesContractVO = new SalesContractVO();    //更改之前的数据
        if (bpSalesContractChange == null) {
            // 查询是否存在此合同变更数据
            List<String> auditStatus = new ArrayList<>();
            auditStatus.add(AuditStatusEnum.AUDIT_NEW.getValue());
            auditStatus.add(AuditStatusEnum.AUDIT_DOING.getValue());
            auditStatus.add(AuditStatusEnum.AUDIT_REJECT.getValue());
            // An existing change that is new, in approval or rejected is reused, and if several
            // match, the first returned is taken. Its stored beforeData stays the baseline, so
            // repeated saves diff against the contract as it was when the change opened, not
            // against the previous save.
            List<BpSalesContractChange> changeList = this.list(new QueryWrapper<BpSalesContractChange>()
                    .eq("contract_id", salesContractVO.getId())
                    .in("audit_status", auditStatus));
            if (!changeList.isEmpty()) {
                bpSalesContractChange = changeList.get(0);
                oldSalesContractVO = JSONObject.parseObject(bpSalesContractChange.getBeforeData(), SalesContractVO.class);
            } else {
                // With no open change, the baseline is the live contract with its plans, module
                // progress, unit prices and attachments, copied before any link field on the
                // contract is changed.
                SalesContract salesContract = salesContractService.getById(salesContractVO.getId());
                List<SalesContractCollectionPlan> salesContractCollectionPlans = salesContractCollectionPlanService.selectByMainId(salesContract.getId());
                List<SalesContractModuleProgress> salesContractModuleProgressList = salesContractModuleProgressService.selectByMainId(salesContract.getId());
                List<SalesContractUnitPrice> salesContractUnitPriceList = salesContractUnitPriceService.selectByMainId(salesContract.getId());
                List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(salesContract.getId());
                BeanUtils.copyProperties(salesContract, oldSalesContractVO);
                oldSalesContractVO.setAttachmentDTOS(attachmentDTOS);
                oldSalesContractVO.setSalesContractCollectionPlanList(salesContractCollectionPlans);
                oldSalesContractVO.setSalesContractModuleProgressList(salesContractModuleProgressList);
                oldSalesContractVO.setSalesContractUnitPriceList(salesContractUnitPriceList);

                // The template identity is copied so that queryById and changeExportData can later
                // load the same template config for this change.
                bpSalesContractChange = new BpSalesContractChange();
                bpSalesContractChange.setElsAccount(salesContract.getElsAccount());
                bpSalesContractChange.setContractId(salesContract.getId());
                bpSalesContractChange.setContractNumber(salesContract.getContractNumber());
                bpSalesContractChange.setContractName(salesContract.getContractName());
                bpSalesContractChange.setTemplateAccount(salesContract.getTemplateAccount());
                bpSalesContractChange.setTemplateName(salesContract.getTemplateName());
                bpSalesContractChange.setTemplateNumber(salesContract.getTemplateNumber());
                bpSalesContractChange.setTemplateVersion(salesContract.getTemplateVersion());
                // The change number comes from the base service's code sequence named
                // bpSalesContractChangeNumber.
                bpSalesContractChange.setChangeNumber(invokeBaseRpcService.getNextCode("bpSalesContractChangeNumber", bpSalesContractChange));
                // This calls the inherited single-entity save, not this method; the insert fills
                // the generated id that the contract link below needs.
                this.save(bpSalesContractChange);

                // The contract is linked to the new change and marked AUDIT_NEW, and the edited VO
                // gets the same id so the two agree. The head diff skips currentChangeId, so this
                // link never appears as a user change.
                salesContract.setCurrentChangeId(bpSalesContractChange.getId());
                salesContract.setChangeAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                salesContractService.updateById(salesContract);
                salesContractVO.setCurrentChangeId(bpSalesContractChange.getId());
                // beforeData and the audit status are set after the insert and reach the database
                // through the updateById at the end.
                bpSalesContractChange.setBeforeData(SysUtil.objectToJSON(oldSalesContractVO).toJSONString());
                bpSalesContractChange.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
        } else {
            // The change was found by the incoming change id, so its stored baseline is reused.
            oldSalesContractVO = JSONObject.parseObject(bpSalesContractChange.getBeforeData(), SalesContractVO.class);
        }
        // 2.记录变更前后的数据
        bpSalesContractChange.setAfterData(SysUtil.objectToJSON(salesContractVO).toJSONString());
        // afterData is serialized just above, before this diff runs. The diff methods give fresh
        // ids to rows with blank ids, so those ids appear in fieldData but not in afterData. If
        // nothing differs, this throws after any new change row and contract update above were
        // written; the transaction rolls them back only if that exception is a RuntimeException.
        bpSalesContractChange.setFieldData(getChangeFiledJsonData(oldSalesContractVO, salesContractVO));
        this.updateById(bpSalesContractChange);
        // Restores the id the caller passed in. Because calculate returns its argument, this is
        // the same object the caller holds.
        salesContractVO.setId(changeId);
    }

    @Override
    public JSONObject queryById(String id) {
        // Builds the review view from the change's beforeData: the original contract translated
        // through dictionaries, plus markers and new values taken from fieldData. The child lists
        // are replaced by merged arrays that SalesContractFiledJointAssist builds from the
        // original rows and their change records.
        BpSalesContractChange infoChange = getById(id);
        String beforeData = infoChange.getBeforeData();
        SalesContractVO dataVO = JSONObject.parseObject(beforeData, SalesContractVO.class);
//	    1.处理多主表
        List<SalesContractCollectionPlan> salesContractCollectionPlans = dataVO.getSalesContractCollectionPlanList();
        List<SalesContractUnitPrice> salesContractUnitPrices = dataVO.getSalesContractUnitPriceList();
        List<SalesContractModuleProgress> salesContractModuleProgresses = dataVO.getSalesContractModuleProgressList();
        List<PurchaseAttachmentDTO> attachmentDTOS = dataVO.getAttachmentDTOS();
//	    2.获取所有的变更信息
        String fieldData = infoChange.getFieldData();
        // Null fieldData parses to null and is treated as no changes, so every marker below comes
        // out false.
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(fieldData, FieldRecordVo.class);
        if (recordVoList == null) {
            recordVoList = new ArrayList<>();
        }
        // Records are split by group name, using the same names the diff methods write: "baseForm"
        // for head fields and the four child list property names.
        List<FieldRecordVo> headRecordList = recordVoList.parallelStream().filter(o -> "baseForm".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> planRecordList = recordVoList.parallelStream().filter(o -> "salesContractCollectionPlanList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> modulesRecordList = recordVoList.parallelStream().filter(o -> "salesContractModuleProgressList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> priceRecordList = recordVoList.parallelStream().filter(o -> "salesContractUnitPriceList".equals(o.getGroup())).collect(Collectors.toList());
        List<FieldRecordVo> fileRecordList = recordVoList.parallelStream().filter(o -> "attachmentDTOS".equals(o.getGroup())).collect(Collectors.toList());
//	    3.处理基础信息 转化字典
        JSONObject jsonObject = JSONObject.parseObject(beforeData);
        Result<?> result = new Result();
        result = result.ok(dataVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // The cast relies on parseDictText replacing the result with a JSONObject; any other
        // result type fails here with ClassCastException.
        JSONObject parseVo = (JSONObject) result.getResult();
        jsonObject.putAll(parseVo);
        jsonObject = getDateTypeToString(jsonObject);
        // Change metadata goes under infoChang-prefixed keys, which keeps it apart from the
        // contract's own id, flow and status fields.
        jsonObject.put("infoChangId", infoChange.getId());
        jsonObject.put("infoChangFlowId", infoChange.getFlowId());
        jsonObject.put("infoChangWorkFlowType", infoChange.getWorkFlowType());
        jsonObject.put("infoChangAuditStatus", infoChange.getAuditStatus());
        //	    4.模版处理
        TemplateHeadDTO templateHeadDTO = templateRpcService.getConfig(infoChange.getTemplateAccount(), infoChange.getTemplateNumber(), infoChange.getTemplateVersion());
        List<TemplateGroupDTO> headList = templateHeadDTO.getTemplateGroupList().stream().filter(o -> o.getGroupType().equals("head")).collect(Collectors.toList());
        for (TemplateGroupDTO groupDTO : headList) {
            jsonObject.put(groupDTO.getGroupCode() + "_hasStar", false);
            List<TemplateConfigHeadDTO> configHeadDTOList = templateHeadDTO.getTemplateConfigHeadList().stream().filter(o -> o.getGroupCode().equals(groupDTO.getGroupCode())).collect(Collectors.toList());
            Set<String> fildName = new HashSet<>();
            for (TemplateConfigHeadDTO dto : configHeadDTOList) {
                fildName.add(dto.getFieldName());
            }
            for (FieldRecordVo vo : headRecordList) {
                if (fildName.contains(vo.getFieldName())) {
                    jsonObject.put(groupDTO.getGroupCode() + "_hasStar", true);
                    break;
                }
            }
        }
        // A child group is starred whenever it has any change record at all, whatever the field.
        jsonObject.put("salesContractCollectionPlanList_hasStar", CollUtil.isNotEmpty(planRecordList));
        jsonObject.put("salesContractModuleProgressList_hasStar", CollUtil.isNotEmpty(modulesRecordList));
        jsonObject.put("salesContractUnitPriceList_hasStar", CollUtil.isNotEmpty(priceRecordList));
        jsonObject.put("attachmentDTOS_hasStar", CollUtil.isNotEmpty(fileRecordList));

//	    组装模版数据
//	    1.组装chang数据 如果对应字段是标准字典 则额外处理获取text去翻译
        for (FieldRecordVo vo : headRecordList) {
            // Every changed head field gets "<field>_new" with the raw new value. Fields that
            // SalesContractDictEnum maps to a dictionary code also get "<field>_new_dictText".
            jsonObject.put(vo.getFieldName() + "_new", vo.getNewFieldValue());
            if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName())) && StringUtils.isNotBlank(vo.getNewFieldValue())) {
                // Multi-value entries are comma-separated and translated piece by piece, joined
                // with a full-width comma. A piece with no dictionary text falls back to the whole
                // new value string, not only that piece; for example, "a,b" where only a has text
                // X gives "X，a,b".
                String[] split = vo.getNewFieldValue().split(",");
                StringBuilder textValue = new StringBuilder();
                // Dictionary items are fetched for the change's account, once per
                // dictionary-backed changed field.
                List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), infoChange.getElsAccount());
                for (String k : split) {
                    if (textValue != null && !"".equals(textValue.toString())) {
                        textValue.append("，");
                    }
                    // A piece's text is the join of the texts of all items with that value, so
                    // duplicate dictionary values would run together.
                    String desc = dictDTOS.parallelStream().filter(o -> o.getValue().equals(k)).map(DictDTO::getText).collect(Collectors.joining());
                    textValue.append(StringUtils.isBlank(desc) ? vo.getNewFieldValue() : desc);
                }
                jsonObject.put(vo.getFieldName() + "_new_dictText", textValue.toString());

            }
        }
        jsonObject.put("salesContractCollectionPlanList", SalesContractFiledJointAssist.getCollectionPlanJsonArray(salesContractCollectionPlans, planRecordList));
        jsonObject.put("salesContractModuleProgressList", SalesContractFiledJointAssist.getModulesJsonArray(salesContractModuleProgresses, modulesRecordList));
        jsonObject.put("salesContractUnitPriceList", SalesContractFiledJointAssist.getPriceInfoJsonArray(salesContractUnitPrices, priceRecordList));
        jsonObject.put("attachmentDTOS", SalesContractFiledJointAssist.getFileInfoJsonArray(attachmentDTOS, fileRecordList));

        return jsonObject;
    }

    /**
     * Rewrites known date keys as strings in place and returns the same object: fromTime as a date
     * only, the rest as date and time. Keys that are absent or null are left as they are.
     */
    private JSONObject getDateTypeToString(JSONObject jsonObject) {
        if (jsonObject.getDate("fromTime") != null) {
            jsonObject.put("fromTime", new SimpleDateFormat("yyyy-MM-dd").format(jsonObject.getDate("fromTime")));
        }
        if (jsonObject.getDate("approvedTime") != null) {
            jsonObject.put("approvedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("approvedTime")));
        }
        if (jsonObject.getDate("updateTimes") != null) {
            jsonObject.put("updateTimes", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTimes")));
        }
        if (jsonObject.getDate("establishTime") != null) {
            jsonObject.put("establishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("establishTime")));
        }
        if (jsonObject.getDate("toTime") != null) {
            jsonObject.put("toTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("toTime")));
        }
        if (jsonObject.getDate("revokeDate") != null) {
            jsonObject.put("revokeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("revokeDate")));
        }
        if (jsonObject.getDate("cancelDate") != null) {
            jsonObject.put("cancelDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("cancelDate")));
        }
        if (jsonObject.getDate("registerDate") != null) {
            jsonObject.put("registerDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("registerDate")));
        }
        if (jsonObject.getDate("createTime") != null) {
            jsonObject.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("createTime")));
        }
        if (jsonObject.getDate("updateTime") != null) {
            jsonObject.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(jsonObject.getDate("updateTime")));
        }
        return jsonObject;
    }


    @Override
    public JSONObject queryEditById(String id) {
        // Returns the JSON the edit form posts back to save, with "id" as the change id and
        // "contractId" as the contract id, which sends save down its reuse path. The argument may
        // be either a change id or a contract id.
        BpSalesContractChange infoChange = getById(id);
        // 兼容老合同数据,查询来源于变更的合同数据
        if (infoChange == null) {
            SalesContract salesContract = salesContractService.getById(id);
            if (salesContract == null) {
                throw new ELSBootException("id 不存在！");
            }
            // The contract and its children are loaded before knowing whether an open change
            // exists; they are only returned when none does.
            SalesContractVO salesContractVO = new SalesContractVO();
            BeanUtils.copyProperties(salesContract, salesContractVO);
            List<SalesContractCollectionPlan> salesContractCollectionPlans = salesContractCollectionPlanService.selectByMainId(salesContract.getId());
            salesContractVO.setSalesContractCollectionPlanList(salesContractCollectionPlans);

            List<SalesContractModuleProgress> salesContractModuleProgressList = salesContractModuleProgressService.selectByMainId(salesContract.getId());
            salesContractVO.setSalesContractModuleProgressList(salesContractModuleProgressList);

            List<SalesContractUnitPrice> salesContractUnitPriceList = salesContractUnitPriceService.selectByMainId(salesContract.getId());
            salesContractVO.setSalesContractUnitPriceList(salesContractUnitPriceList);

            List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(salesContract.getId());
            salesContractVO.setAttachmentDTOS(attachmentDTOS);
            // 查询进行中的数据
            List<BpSalesContractChange> changeList = this.list(new QueryWrapper<BpSalesContractChange>()
                    .eq("contract_id", id)
                    .eq("audit_status", AuditStatusEnum.AUDIT_NEW.getValue()));
            // Only an AUDIT_NEW change is picked up here, whereas save also reuses in-approval and
            // rejected ones. With none, the live contract is returned as is.
            if (changeList.isEmpty()) {
                // 兼容老数据处理
                return SysUtil.objectToJSON(salesContractVO);
            }
            // The change's afterData carries the edited contract; id and contractId are
            // overwritten so that save can find this change again.
            JSONObject object = JSONObject.parseObject(changeList.get(0).getAfterData());
            object.put("contractId", id);
            object.put("id", changeList.get(0).getId());
            return object;
        }
        // afterData's own "id" is the contract id, because save serializes it after swapping in
        // the contract id.
        JSONObject object = JSONObject.parseObject(infoChange.getAfterData());
        object.put("contractId", object.getString("id"));
        object.put("id", id);
        return object;
    }

    /**
     * 审核-查询变更详情
     */
    @Override
    public JSONObject queryAuditDetailById(String id) {
        // An id that is not a change is taken as a contract id and resolved through that
        // contract's currentChangeId before rendering.
        if (getById(id) == null) {
            SalesContract salesContract = salesContractService.getById(id);
            return queryById(salesContract.getCurrentChangeId());
        }
        return queryById(id);
    }

    /**
     * Child list property names, excluded from the head comparison; the list diffs also use them
     * as the group names they write.
     */
    private String[] groups = {"salesContractCollectionPlanList", "salesContractModuleProgressList", "salesContractUnitPriceList", "attachmentDTOS"};

    /**
     * Builds the fieldData array. Head fields are those declared directly on SalesContract
     * (inherited fields are not visited), compared on the JSON forms of the old and new VO and
     * tagged "baseForm", with update type "2" and the old VO's id. Each child list is then diffed
     * by row id.
     */
    private String getChangeFiledJsonData(SalesContractVO oldInfo, SalesContractVO newInfo) {
        List<String> groupList = Arrays.asList(groups);
        JSONObject oldObj = SysUtil.objectToJSON(oldInfo);
        JSONObject newObj = SysUtil.objectToJSON(newInfo);
        JSONArray result = new JSONArray();
        List<Field> fieldList = Arrays.asList(SalesContract.class.getDeclaredFields());
        for (Field field : fieldList) {
            String fieldName = field.getName();
            if (!groupList.contains(fieldName)) {
                changFiled(field, oldObj, newObj, fieldName, result, "baseForm", "2", oldInfo.getId());
            }
        }
        planChangeFiled(oldInfo, newInfo, result);
        modulesChangeFiled(oldInfo, newInfo, result);
        priceChangeFiled(oldInfo, newInfo, result);
        fileChangeFiled(oldInfo, newInfo, result);
        // An empty result means nothing changed, and the save is refused with an exception.
        if (result.isEmpty()) {
            throw new ELSBootException("当前未做任何变更，不能保存！");
        }
        return result.toJSONString();
    }

    /**
     * Diffs attachments by id, with these update types: "1" for a matched row compared field by
     * field, "3" for an old row missing from the new list (old values only), and "2" for an added
     * row (new values only). Both lists must be non-null, and old ids must be unique, because
     * Collectors.toMap throws IllegalStateException on duplicate keys.
     */
    public void fileChangeFiled(SalesContractVO oldInfo, SalesContractVO newInfo, JSONArray result) {
        List<PurchaseAttachmentDTO> newFiles = newInfo.getAttachmentDTOS();
        Map<String, PurchaseAttachmentDTO> newFilesMap = new HashMap<>();
        List<PurchaseAttachmentDTO> addFiles = new ArrayList<>();
        for (PurchaseAttachmentDTO entity : newFiles) {
            if (StringUtils.isBlank(entity.getId())) {
                addFiles.add(entity);
                continue;
            }
            newFilesMap.put(entity.getId(), entity);
        }
        List<PurchaseAttachmentDTO> oldFiles = oldInfo.getAttachmentDTOS();
        Map<String, PurchaseAttachmentDTO> oldFilesMap = oldFiles.stream().collect(Collectors.toMap(PurchaseAttachmentDTO::getId, Function.identity()));
        for (PurchaseAttachmentDTO entity : oldFiles) {
            if (newFilesMap.get(entity.getId()) == null) {
                JSONObject oldObj = SysUtil.objectToJSON(entity);
                List<Field> fieldList = Arrays.asList(PurchaseAttachmentDTO.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, oldObj, null, fieldName, result, "attachmentDTOS", "3", entity.getId());
                }
                continue;
            }
            JSONObject oldObj = SysUtil.objectToJSON(entity);
            JSONObject newObj = SysUtil.objectToJSON(newFilesMap.get(entity.getId()));
            List<Field> fieldList = Arrays.asList(PurchaseAttachmentDTO.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, oldObj, newObj, fieldName, result, "attachmentDTOS", "1", entity.getId());
            }
        }

        for (PurchaseAttachmentDTO entity : addFiles) {
            // A 32-character hex id, taken from a random UUID with the hyphens removed, is written
            // onto the caller's row, so the edited VO keeps it.
            entity.setId(UUID.randomUUID().toString().replace("-", ""));
            JSONObject newObj = SysUtil.objectToJSON(entity);
            List<Field> fieldList = Arrays.asList(PurchaseAttachmentDTO.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, null, newObj, fieldName, result, "attachmentDTOS", "2", entity.getId());
            }
        }


        // Unlike the other list diffs, attachments also handle new rows that already carry an id
        // not found among the old rows. These are recorded as added, plus an explicit "id" record
        // with an empty old value.
        for (PurchaseAttachmentDTO entity : newFiles) {
            if (StringUtils.isNotBlank(entity.getId()) && oldFilesMap.get(entity.getId()) == null) {
                JSONObject newObj = SysUtil.objectToJSON(entity);
                List<Field> fieldList = Arrays.asList(PurchaseAttachmentDTO.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, null, newObj, fieldName, result, "attachmentDTOS", "2", entity.getId());
                }
                // The hand-built record uses the same keys that changFiled writes, so readers of
                // fieldData handle it the same way.
                JSONObject changeObj = new JSONObject();
                changeObj.put("fieldName", "id");
                changeObj.put("oldFieldValue", "");
                changeObj.put("newFieldValue", entity.getId());
                changeObj.put("group", "attachmentDTOS");
                changeObj.put("updateType", "2");
                changeObj.put("itemId", entity.getId());
                result.add(changeObj);

            }
        }
    }


    /**
     * Same id-based diff for unit prices: blank-id rows become "2" with a new UUID id, unmatched
     * old rows become "3", and matched ones become "1". New rows that carry an id not found among
     * the old rows produce no records here.
     */
    public void priceChangeFiled(SalesContractVO
                                         oldInfo, SalesContractVO newInfo, JSONArray result) {

        List<SalesContractUnitPrice> newPrice = newInfo.getSalesContractUnitPriceList();
        Map<String, SalesContractUnitPrice> newPriceMap = new HashMap<>();
        List<SalesContractUnitPrice> addPrice = new ArrayList<>();
        for (SalesContractUnitPrice entity : newPrice) {
            if (StringUtils.isBlank(entity.getId())) {
                addPrice.add(entity);
                continue;
            }
            newPriceMap.put(entity.getId(), entity);
        }
        List<SalesContractUnitPrice> oldPrice = oldInfo.getSalesContractUnitPriceList();

        Map<String, SalesContractUnitPrice> oldPriceMap = oldPrice.stream().collect(Collectors.toMap(SalesContractUnitPrice::getId, Function.identity()));
        for (SalesContractUnitPrice entity : oldPrice) {
            if (newPriceMap.get(entity.getId()) == null) {
                JSONObject oldObj = SysUtil.objectToJSON(entity);
                List<Field> fieldList = Arrays.asList(SalesContractUnitPrice.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, oldObj, null, fieldName, result, "salesContractUnitPriceList", "3", entity.getId());
                }
                continue;
            }
            JSONObject oldObj = SysUtil.objectToJSON(entity);
            JSONObject newObj = SysUtil.objectToJSON(newPriceMap.get(entity.getId()));
            List<Field> fieldList = Arrays.asList(SalesContractUnitPrice.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, oldObj, newObj, fieldName, result, "salesContractUnitPriceList", "1", entity.getId());
            }
        }
        for (SalesContractUnitPrice entity : addPrice) {
            entity.setId(UUID.randomUUID().toString().replace("-", ""));
            JSONObject newObj = SysUtil.objectToJSON(entity);
            List<Field> fieldList = Arrays.asList(SalesContractUnitPrice.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, null, newObj, fieldName, result, "salesContractUnitPriceList", "2", entity.getId());
            }
        }
    }

    /**
     * Same id-based diff for module progress rows, with the same update types and UUID assignment
     * for blank-id rows. New rows carrying an unknown id produce no records.
     */
    public void modulesChangeFiled(SalesContractVO oldInfo, SalesContractVO newInfo, JSONArray result) {
        List<SalesContractModuleProgress> newModules = newInfo.getSalesContractModuleProgressList();
        List<SalesContractModuleProgress> addModules = new ArrayList<>();
        Map<String, SalesContractModuleProgress> newModulesMap = new HashMap<>();
        for (SalesContractModuleProgress entity : newModules) {
            if (StringUtils.isBlank(entity.getId())) {
                addModules.add(entity);
                continue;
            }
            newModulesMap.put(entity.getId(), entity);
        }
        List<SalesContractModuleProgress> oldModules = oldInfo.getSalesContractModuleProgressList();
        Map<String, SalesContractModuleProgress> oldModulesMap = oldModules.stream().collect(Collectors.toMap(SalesContractModuleProgress::getId, Function.identity()));
        for (SalesContractModuleProgress entity : oldModules) {
            if (newModulesMap.get(entity.getId()) == null) {
                JSONObject oldObj = SysUtil.objectToJSON(entity);
                List<Field> fieldList = Arrays.asList(SalesContractModuleProgress.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, oldObj, null, fieldName, result, "salesContractModuleProgressList", "3", entity.getId());
                }
                continue;
            }
            JSONObject oldObj = SysUtil.objectToJSON(entity);
            JSONObject newObj = SysUtil.objectToJSON(newModulesMap.get(entity.getId()));
            List<Field> fieldList = Arrays.asList(SalesContractModuleProgress.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, oldObj, newObj, fieldName, result, "salesContractModuleProgressList", "1", entity.getId());
            }
        }
        for (SalesContractModuleProgress entity : addModules) {
            entity.setId(UUID.randomUUID().toString().replace("-", ""));
            JSONObject newObj = SysUtil.objectToJSON(entity);
            List<Field> fieldList = Arrays.asList(SalesContractModuleProgress.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, null, newObj, fieldName, result, "salesContractModuleProgressList", "2", entity.getId());
            }
        }
    }

    /**
     * Same id-based diff for collection plans. The plans compared are the ones calculate has just
     * updated, so derived fields such as tax, outstanding amounts and percentage appear as changes
     * whenever they move.
     */
    public void planChangeFiled(SalesContractVO oldInfo, SalesContractVO newInfo, JSONArray result) {
        // 合同计划
        newInfo.getSalesContractCollectionPlanList();
        List<SalesContractCollectionPlan> addPlans = new ArrayList<>();
        Map<String, SalesContractCollectionPlan> newPlansMap = new HashMap<>();
        for (SalesContractCollectionPlan entity : newInfo.getSalesContractCollectionPlanList()) {
            if (StringUtils.isBlank(entity.getId())) {
                addPlans.add(entity);
                continue;
            }
            newPlansMap.put(entity.getId(), entity);
        }
        List<SalesContractCollectionPlan> oldPlans = oldInfo.getSalesContractCollectionPlanList();
        Map<String, SalesContractCollectionPlan> oldPlansMap = oldPlans.stream().collect(Collectors.toMap(SalesContractCollectionPlan::getId, Function.identity()));
        for (SalesContractCollectionPlan entity : oldPlans) {
            if (newPlansMap.get(entity.getId()) == null) {
                if (entity.getUninvoicedAmount().compareTo(entity.getTaxIncludedAmount()) == 0 && entity.getInvoicingDate() != null) {

                }
                JSONObject oldObj = SysUtil.objectToJSON(entity);
                List<Field> fieldList = Arrays.asList(SalesContractCollectionPlan.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, oldObj, null, fieldName, result, "salesContractCollectionPlanList", "3", entity.getId());
                }
                continue;
            }
            JSONObject oldObj = SysUtil.objectToJSON(entity);
            JSONObject newObj = SysUtil.objectToJSON(newPlansMap.get(entity.getId()));
            List<Field> fieldList = Arrays.asList(SalesContractCollectionPlan.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, oldObj, newObj, fieldName, result, "salesContractCollectionPlanList", "1", entity.getId());
            }
        }
        for (SalesContractCollectionPlan entity : addPlans) {
            entity.setId(UUID.randomUUID().toString().replace("-", ""));
            JSONObject newObj = SysUtil.objectToJSON(entity);
            List<Field> fieldList = Arrays.asList(SalesContractCollectionPlan.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, null, newObj, fieldName, result, "salesContractCollectionPlanList", "2", entity.getId());
            }
        }
    }


    /**
     * Appends one change record for one field, or nothing. Subclasses of Number are compared
     * numerically; everything else is compared as its JSON string. A null oldObj means an added
     * row and a null newObj a removed row, and the missing side is recorded as "".
     */
    public void changFiled(Field field, JSONObject oldObj, JSONObject newObj, String fieldName, JSONArray result, String
            groupCode, String operate, String itemId) {
        JSONObject changeObj = new JSONObject();
        changeObj.put("fieldName", fieldName);
        // Field.getType for a primitive such as int is not a Number subclass, so such fields take
        // the string branch.
        if (Number.class.isAssignableFrom(field.getType())) {
            // 数值类型
            if (oldObj == null) {
                changeObj.put("oldFieldValue", "");
                BigDecimal newFieldValue = newObj.getBigDecimal(fieldName);
                changeObj.put("newFieldValue", newFieldValue);
            } else if (newObj == null) {
                changeObj.put("newFieldValue", "");
                BigDecimal oldFieldValue = oldObj.getBigDecimal(fieldName);
                changeObj.put("oldFieldValue", oldFieldValue);
            } else {
                BigDecimal oldFieldValue = oldObj.getBigDecimal(fieldName);
                BigDecimal newFieldValue = newObj.getBigDecimal(fieldName);
                // In the compare case the value keys are set only when a difference is found;
                // otherwise the record lacks both and is dropped by the check at the end.
                if (getBigDecimalChangeFlag(oldFieldValue, newFieldValue)) {
                    changeObj.put("oldFieldValue", oldFieldValue);
                    changeObj.put("newFieldValue", newFieldValue);
                }
            }
        } else {
            // 字符型
            if (oldObj == null) {
                changeObj.put("oldFieldValue", "");
                String newFieldValue = newObj.getString(fieldName);
                changeObj.put("newFieldValue", newFieldValue);
            } else if (newObj == null) {
                changeObj.put("newFieldValue", "");
                String oldFieldValue = oldObj.getString(fieldName);
                changeObj.put("oldFieldValue", oldFieldValue);
            } else {
                String oldFieldValue = oldObj.getString(fieldName);
                String newFieldValue = newObj.getString(fieldName);
                if (getStringChangeFlag(oldFieldValue, newFieldValue)) {
                    changeObj.put("oldFieldValue", oldFieldValue);
                    changeObj.put("newFieldValue", newFieldValue);
                }
            }
        }
        changeObj.put("group", groupCode);
        changeObj.put("updateType", operate);
        changeObj.put("itemId", itemId);

        // Kept only when at least one side is non-blank, and never for currentChangeId, which save
        // itself sets on the edited VO. For example, a removed row with a null remark and an
        // amount of 0 records the amount (old "0") but not the remark.
        if ((!StringUtils.isBlank(changeObj.getString("oldFieldValue")) || !StringUtils.isBlank(changeObj.getString("newFieldValue")))
                && !"currentChangeId".equals(changeObj.getString("fieldName"))) {
            result.add(changeObj);
        }
    }

    /**
     * 判断数字类型是否发生改变
     *
     * @param oldFieldValue 变更前值
     * @param newFieldValue 变更后值
     * @return 变更则返回true，否则false
     */
    private boolean getBigDecimalChangeFlag(BigDecimal oldFieldValue, BigDecimal newFieldValue) {
        // compareTo ignores scale, so 1.0 and 1.00 count as unchanged, while a null on one side
        // against any value, even null against 0, counts as a change.
        if (oldFieldValue == null && newFieldValue == null) {
            return false;
        }

        if (oldFieldValue != null && newFieldValue == null) {
            return true;
        }

        if (oldFieldValue == null && newFieldValue != null) {
            return true;
        }

        // Both sides are non-null here, since every null combination returned above.
        if (oldFieldValue.compareTo(newFieldValue) != 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否发生改变
     *
     * @param oldFieldValue 变更前值
     * @param newFieldValue 变更后值
     * @return 变更则返回true，否则false
     */
    private boolean getStringChangeFlag(String oldFieldValue, String newFieldValue) {
        // Blank means null, empty or whitespace only, so null against "  " is not a change.
        if (StrUtil.isBlank(oldFieldValue) && StrUtil.isBlank(newFieldValue)) {
            // 新旧值都为空时，返回false
            return false;
        }

        if (StrUtil.isNotBlank(oldFieldValue) && StrUtil.isBlank(newFieldValue)) {
            // 变更前值不为空，变更后值为空时，返回true
            return true;
        }

        if (StrUtil.isBlank(oldFieldValue) && StrUtil.isNotBlank(newFieldValue)) {
            // 变更前值为空，变更后值不为空时，返回true
            return true;
        }

        // Both sides are non-blank here. The comparison is exact and case-sensitive, so "a"
        // against "a " counts as a change.
        if (!oldFieldValue.equals(newFieldValue)) {
            // 新旧值不相等，返回true
            return true;
        }
        return false;
    }


    /**
     * Builds one Excel row per matching change from its beforeData, its fieldData and the
     * template's field labels. An empty query result throws "无数据" (no data), and changes without
     * beforeData are skipped, so the returned list can still be empty.
     */
    @Override
    public List<BpSalesContractChangeExcelVO> changeExportData(QueryWrapper<BpSalesContractChange> queryWrapper) {
        // 查出符合条件的数据
        List<BpSalesContractChange> list = list(queryWrapper);
        if (list.isEmpty()) {
            throw new ELSBootException("无数据");
        }
        // 组装数据
        List<BpSalesContractChangeExcelVO> excelVOS = new ArrayList<>();
        for (BpSalesContractChange entity : list) {
            String beforeData = entity.getBeforeData();
            if (StringUtils.isBlank(beforeData)) {
                continue;
            }
            SalesContractVO dataVO = JSONObject.parseObject(beforeData, SalesContractVO.class);
//	    1.处理多主表
            List<SalesContractCollectionPlan> salesContractCollectionPlans = dataVO.getSalesContractCollectionPlanList();
            List<SalesContractUnitPrice> salesContractUnitPrices = dataVO.getSalesContractUnitPriceList();
            List<SalesContractModuleProgress> salesContractModuleProgresses = dataVO.getSalesContractModuleProgressList();
            List<PurchaseAttachmentDTO> attachmentDTOS = dataVO.getAttachmentDTOS();
//	    2.获取模板
            TemplateHeadDTO templateHeadDTO = templateRpcService.getConfig(entity.getTemplateAccount(), entity.getTemplateNumber(), entity.getTemplateVersion());
//	    基础信息
            List<TemplateConfigHeadDTO> templateConfigHeadList = templateHeadDTO.getTemplateConfigHeadList();
            // Head labels are keyed by field name across all head groups of the template fetched
            // for this change. A field name configured twice keeps the later label, so toMap does
            // not throw on duplicates.
            Map<String, String> baseFormMap = templateConfigHeadList.stream().collect(Collectors.toMap(TemplateConfigHeadDTO::getFieldName, TemplateConfigHeadDTO::getFieldLabel, (key1, key2) -> key2));

            List<TemplateConfigItemDTO> templateConfigItemList = templateHeadDTO.getTemplateConfigItemList();

            // Item labels are split per child group with the same last-wins rule, so one field
            // name can carry different labels in different groups.
            Map<String, String> salesContractCollectionPlanListMap = templateConfigItemList.stream().filter(p -> "salesContractCollectionPlanList".equals(p.getGroupCode()))
                    .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFieldLabel, (key1, key2) -> key2));
            Map<String, String> salesContractModuleProgressListMap = templateConfigItemList.stream().filter(p -> "salesContractModuleProgressList".equals(p.getGroupCode()))
                    .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFieldLabel, (key1, key2) -> key2));
            Map<String, String> salesContractUnitPriceListMap = templateConfigItemList.stream().filter(p -> "salesContractUnitPriceList".equals(p.getGroupCode()))
                    .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFieldLabel, (key1, key2) -> key2));
            Map<String, String> attachmentDTOSMap = templateConfigItemList.stream().filter(p -> "attachmentDTOS".equals(p.getGroupCode()))
                    .collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFieldLabel, (key1, key2) -> key2));
//	组装
//    获取主表字段
            BpSalesContractChangeExcelVO excelVO = SysUtil.copyProperties(entity, BpSalesContractChangeExcelVO.class);
            // Null fieldData is treated as no changes, as in queryById.
            List<FieldRecordVo> recordVoList = JSONObject.parseArray(entity.getFieldData(), FieldRecordVo.class);
            if (recordVoList == null) {
                recordVoList = new ArrayList<>();
            }
            List<FieldRecordVo> headRecordList = recordVoList.parallelStream().filter(o -> "baseForm".equals(o.getGroup())).collect(Collectors.toList());
            excelVO.setHead(SalesContractChangeFiledExportAssist.getBaseFormChangFiled(dataVO, baseFormMap, headRecordList));
            List<FieldRecordVo> planRecordList = recordVoList.parallelStream().filter(o -> "salesContractCollectionPlanList".equals(o.getGroup())).collect(Collectors.toList());
            excelVO.setCollectionPlan(SalesContractChangeFiledExportAssist.getCollectionPlanJsonArray(salesContractCollectionPlans, salesContractCollectionPlanListMap, planRecordList));
            List<FieldRecordVo> modulesRecordList = recordVoList.parallelStream().filter(o -> "salesContractModuleProgressList".equals(o.getGroup())).collect(Collectors.toList());
            excelVO.setModuleProgress(SalesContractChangeFiledExportAssist.getModulesJsonArray(salesContractModuleProgresses, salesContractModuleProgressListMap, modulesRecordList));
            List<FieldRecordVo> priceRecordList = recordVoList.parallelStream().filter(o -> "salesContractUnitPriceList".equals(o.getGroup())).collect(Collectors.toList());
            excelVO.setUnitPrice(SalesContractChangeFiledExportAssist.getPriceInfoJsonArray(salesContractUnitPrices, salesContractUnitPriceListMap, priceRecordList));
            List<FieldRecordVo> fileRecordList = recordVoList.parallelStream().filter(o -> "attachmentDTOS".equals(o.getGroup())).collect(Collectors.toList());
            excelVO.setFileData(SalesContractChangeFiledExportAssist.getFileInfoJsonArray(attachmentDTOS, attachmentDTOSMap, fileRecordList));
            excelVOS.add(excelVO);
        }
        // 返回数据
        return excelVOS;
    }


}
