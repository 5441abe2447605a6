/*
 * Keeps a purchaser's reconciliation confirmation and its three child lists (book balances,
 * difference descriptions, unpaid-account items) in step with a mirrored sale-side confirmation
 * that the counterparty sees. Saving or updating sets the sign statuses and, for most
 * reconciliation types, fills payable and transaction totals by sending SQL text to an external
 * interface. Publishing copies the header, children and attachments to the sale side, and each
 * copy points back to its source through relationId. Later actions (claim, reject, check
 * completed, confirm or refuse, opponent confirm, completion, cancellation) set a status on the
 * purchase header and then push the same status to the linked sale record, usually followed by a
 * notice. Unpaid-account items carry comma-joined source document numbers, and those source rows
 * get confirm status "1" on update and "0" on delete or cancellation.
 */
package com.selbelor.modules.confirm.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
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
import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.rpc.ElsEsignRpcService;
import com.selbelor.modules.confirm.rpc.PurchseOrderItemRpcService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.extend.api.service.SupplierMapperListRpcServiceExt;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.ConfirmUnpaidAccountItemStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationConfirmStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购对账
 */
@Service
public class PurchaseReconciliationConfirmationServiceImpl extends BaseServiceImpl<PurchaseReconciliationConfirmationMapper, PurchaseReconciliationConfirmation> implements PurchaseReconciliationConfirmationService {

    /**
     * Mapper for the purchase header table; the inherited getById, updateById and listByIds
     * helpers work on the same table, and this class uses both.
     */
    @Resource
    private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;
    /**
     * Mappers for the three purchase child tables; each child row points at its header through
     * headId, and deleteByMainId and selectByMainId take that header id.
     */
    @Resource
    private PurchaseReconciliationConfirmationBookBalanceMapper purchaseReconciliationConfirmationBookBalanceMapper;
    @Resource
    private PurchaseReconciliationConfirmationDifferenceDescriptionMapper purchaseReconciliationConfirmationDifferenceDescriptionMapper;
    @Resource
    private PurchaseReconciliationConfirmationUnpaidAccountMapper purchaseReconciliationConfirmationUnpaidAccountMapper;
    /**
     * Gives the last purchase principal for a counterparty account; setMean is its only caller
     * here.
     */
    @Autowired
    private PurchseOrderItemRpcService purchseOrderItemRpcService;
    /**
     * Provides document numbering, status-log writes, and reads, deletes and inserts of
     * attachments for both sides.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Sale-side header mapper; publish inserts or updates through it, and the status actions find
     * the sale record by the relationId stored on the purchase header.
     */
    @Resource
    private SaleReconciliationConfirmationMapper saleReconciliationConfirmationMapper;
    /**
     * Sale-side child mappers; the handle* helpers write rows whose headId is the sale header id
     * and whose relationId is the id of the purchase row they copy.
     */
    @Resource
    private SaleReconciliationConfirmationBookBalanceMapper saleReconciliationConfirmationBookBalanceMapper;
    @Resource
    private SaleReconciliationConfirmationUnpaidAccountMapper saleReconciliationConfirmationUnpaidAccountMapper;
    @Resource
    private SaleReconciliationConfirmationDifferenceDescriptionMapper saleReconciliationConfirmationDifferenceDescriptionMapper;
    /**
     * Batch-update services that asyBalance and asyUnpaidAccount use to write difference and
     * opponent-confirm amounts back to existing sale rows.
     */
    @Autowired
    private SaleReconciliationConfirmationBookBalanceService saleReconciliationConfirmationBookBalanceService;
    @Autowired
    private SaleReconciliationConfirmationUnpaidAccountService saleReconciliationConfirmationUnpaidAccountService;
    /**
     * Reconciliation and performance reconciliation tables are the sources for the reconciled
     * unpaid item; this class reads their closing amounts and sets or clears their confirm status
     * and number.
     */
    @Resource
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;
    @Resource
    private PurchaseReconciliationMapper purchaseReconciliationMapper;
    /**
     * Calls named external interfaces; getDataByErp and both pushDataToErp methods use this
     * injected instance, while querySapReconciliation fetches its own from the Spring context.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;
    /**
     * Supplies the service.address setting that begins the email confirm and refuse links in
     * sendMessage.
     */
    @Autowired
    private StaticConfig staticConfig;
    /**
     * Resolves the counterparty account whose credentials sign the out-token in sendMessage.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Voucher-item source for the unreconciled unpaid item: selectConfirmVoucher feeds the
     * extraction and updateConfirmStatusByConfirmNumber marks or clears its rows.
     */
    @Resource
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;
    /**
     * Receives the single list of e-sign requests built by batchSign.
     */
    @Resource
    private ElsEsignRpcService elsEsignRpcService;
    /**
     * Returns the supplier codes mapped to a given supplier code, so that the external queries in
     * setMean cover the header's code and all of its mapped codes.
     */
    @Resource
	private SupplierMapperListRpcServiceExt supplierMapperListRpcServiceExt;
    /**
     * Workflow entry point that confirmOrRefused uses to submit an approval.
     */
    @Resource
    private WorkflowAuditRpcService workFlowRpcService;

    /**
     * Creates a confirmation: it takes the next preparedByNumber, stamps createAccount and status
     * NEW, derives the sign statuses, fills amounts through setMean unless the type is "qh",
     * records the current sub-account as contactor, inserts the header and then the three child
     * lists. The header insert must come first, because the child helpers copy
     * confirmation.getId() into each child's headId and the id only exists once the insert has
     * assigned it.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, PurchaseReconciliationConfirmationVO vo) {
        List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = vo.getBalance();

        // The code rule named preparedByNumber is evaluated against this header; updateMain later
        // relies on this number to mark the source documents of the unpaid items.
        String nextCode = invokeBaseRpcService.getNextCode("preparedByNumber", purchaseReconciliationConfirmation);
        // createAccount records which tenant made the confirmation; the insert helpers,
        // confirmOrRefused and batchSign compare it with elsAccount to tell the creating side from
        // the other side.
        purchaseReconciliationConfirmation.setCreateAccount(purchaseReconciliationConfirmation.getElsAccount());
        purchaseReconciliationConfirmation.setPreparedByNumber(nextCode);
        purchaseReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.NEW.getValue());
        // sign "0" gives both sign statuses their no-need values and "1" gives their not-started
        // values; any other sign value leaves both statuses as the caller sent them.
        if ("0".equals(purchaseReconciliationConfirmation.getSign())) {
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(purchaseReconciliationConfirmation.getSign())) {
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }
        // Type "qh" skips setMean, so its amounts stay exactly as supplied; updateMain tests a
        // different type, "xzh", for the same choice.
        if (!"qh".equals(purchaseReconciliationConfirmation.getReconciliationType())) {
            this.setMean(purchaseReconciliationConfirmation);
        }
        // SysUtil.getLoginUser() must return a user here, and any contactor sent by the caller is
        // overwritten with the current sub-account.
        purchaseReconciliationConfirmation.setReconciliationContactor(SysUtil.getLoginUser().getSubAccount());
        purchaseReconciliationConfirmationMapper.insert(purchaseReconciliationConfirmation);
        // Each insert helper returns early on a null or empty list, so a VO without balances,
        // differences or unpaid items still saves the header.
        insertReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationBookBalanceList);
        insertReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, vo.getDifferenceDescription());
        insertReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, vo.getUnpaidAccountItem());
    }

    /**
     * Rewrites an existing confirmation in place. It recomputes sign statuses and amounts, updates
     * the header, deletes all three child lists by header id and reinserts them from the VO, so
     * the VO must carry the complete child lists rather than only the changed rows. Between the
     * delete and the reinsert it marks the source documents named in each unpaid item as confirmed
     * under this preparedByNumber. publish calls this method too, so the status publish sets is
     * saved here.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, PurchaseReconciliationConfirmationVO vo) {

        if ("0".equals(purchaseReconciliationConfirmation.getSign())) {
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(purchaseReconciliationConfirmation.getSign())) {
            purchaseReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            purchaseReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }
        // Every type except "xzh" takes its amounts from setMean; for "xzh" the header's own
        // apAmount and apEstimateAmount are summed, with null counting as zero, so 120.50 and null
        // give a totalApAmount of 120.50.
        if (!"xzh".equals(purchaseReconciliationConfirmation.getReconciliationType())) {
            this.setMean(purchaseReconciliationConfirmation);
        } else {
            BigDecimal apAmount = purchaseReconciliationConfirmation.getApAmount();
            if (apAmount == null) {
                apAmount = new BigDecimal(0);
            }
            BigDecimal apEstimateAmount = purchaseReconciliationConfirmation.getApEstimateAmount();
            if (apEstimateAmount == null) {
                apEstimateAmount = new BigDecimal(0);
            }
            purchaseReconciliationConfirmation.setTotalApAmount(apAmount.add(apEstimateAmount));
        }
        // fbk2 stores totalArAmount minus totalApAmount as plain text, so 1000 and 950 give "50";
        // it is written only when totalArAmount is set, and totalApAmount must then be non-null.
        if (purchaseReconciliationConfirmation.getTotalArAmount() != null) {
            purchaseReconciliationConfirmation.setFbk2("" + (purchaseReconciliationConfirmation.getTotalArAmount().subtract(purchaseReconciliationConfirmation.getTotalApAmount())));
        }
        purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);

        // Child rows are replaced wholesale: they are deleted by header id here and reinserted
        // from the VO at the end of the method.
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());

        List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountItem = vo.getUnpaidAccountItem();
        if (!CollectionUtils.isEmpty(unpaidAccountItem)) {
            for (PurchaseReconciliationConfirmationUnpaidAccount account : unpaidAccountItem) {
                // businessNumbers is a comma-joined list of source document numbers, as built by
                // the extract methods; an empty value names no sources, so the item is skipped.
                String businessNumber = account.getBusinessNumbers();
                if (StringUtils.isEmpty(businessNumber)) {
                    continue;
                }
                List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
                // The confirm number comes from the incoming header, so the caller must send
                // preparedByNumber for the source rows to record the right confirmation.
                String preparedByNumber = purchaseReconciliationConfirmation.getPreparedByNumber();
                // An unreconciled item points at voucher items, while a reconciled item points at
                // both reconciliation tables, because
                // extractReconciliationPreparationConfirmAmount joins numbers from both into one
                // list; status "1" marks the rows as confirmed.
                if (ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue().equals(account.getUnpaidAccountItem())) {
                    purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                } else if (ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue().equals(account.getUnpaidAccountItem())) {
                    purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                    purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                }
            }
        }
        // Reinsertion uses the same VO lists, and the insert helpers recompute differenceAmount
        // when this header's elsAccount is not its createAccount.
        insertReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, vo.getBalance());
        insertReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, vo.getDifferenceDescription());
        insertReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, unpaidAccountItem);
    }

    /**
     * 计算应收合计、采购负责人，并从sap查询应付及发生额
     */
    private void setMean(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
        // Fills derived header amounts. totalArAmount is set only when both receivable parts
        // exist, so 300 and 20 give 320. The purchase principal is looked up when a counterparty
        // account is set. The external lookups then need company, endDate and supplierCode, and if
        // any of them is missing the method returns early and leaves the payable and transaction
        // amounts as they were.
        if (purchaseReconciliationConfirmation.getArAmount() != null && purchaseReconciliationConfirmation.getArEstimateAmount() != null) {
            purchaseReconciliationConfirmation.setTotalArAmount(purchaseReconciliationConfirmation.getArAmount().add(purchaseReconciliationConfirmation.getArEstimateAmount()));
        }
        if (StringUtils.isNotBlank(purchaseReconciliationConfirmation.getToElsAccount())) {
            purchaseReconciliationConfirmation.setPurchasePrincipal(purchseOrderItemRpcService.getLastPurchasePrincipal4ToElsAccount(purchaseReconciliationConfirmation.getToElsAccount()));
        }
        if (StringUtils.isBlank(purchaseReconciliationConfirmation.getCompany())) {
            return;
        }
        String company = purchaseReconciliationConfirmation.getCompany();
        if (purchaseReconciliationConfirmation.getEndDate() == null) {
            return;
        }
        // The list starts with the header's own supplier code and then takes the mapped codes, so
        // all of them go into one lifnr IN list.
        List<String> supplierCodes = new ArrayList<>();
        if (StringUtils.isBlank(purchaseReconciliationConfirmation.getSupplierCode())) {
            return;
        }
        supplierCodes.add(purchaseReconciliationConfirmation.getSupplierCode());
        List<String> supplierMappings = supplierMapperListRpcServiceExt.getMapperSupplierList(purchaseReconciliationConfirmation.getSupplierCode());
        if (!CollectionUtils.isEmpty(supplierCodes)) {
            supplierCodes.addAll(supplierMappings);
        }
        // condition and conditionTran are SQL fragments appended to fixed select statements; the
        // whole statement is sent as text to the external interface and is not run through a
        // mapper.
        String condition = " where ";
        String startDateStr = "";
        String endDateStr = "";
        Date endDate = purchaseReconciliationConfirmation.getEndDate();
        // Calendar.MONTH is zero-based, hence the +1 below. The period range always starts at the
        // year's first month: an end date in the fourth month gives startDateStr as the year
        // followed by "01" and endDateStr as the year followed by "04", while months 10 to 12 are
        // appended without padding.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        month = month + 1;
        startDateStr = year + "01";

        if (month <= 9) {
            endDateStr = year + "0" + month;
        } else {
            endDateStr = "" + year + month;
        }

        // 单引号转义，防止拼接的sql被注入
        condition = condition + " bukrs ='" + company.replace("'", "''") + "' ";
        // Builds the lifnr IN list with the same quote doubling used for company, so codes A and
        // B'C give in('A', 'B''C'); a null code becomes the text 'null', and only the first code
        // is written without a leading comma.
        String supplierCodsCon = " and lifnr in(";
        int i = 0;
        for (String sc : supplierCodes) {
            String escapedCode = sc == null ? null : sc.replace("'", "''");
            if (i == 0) {
                supplierCodsCon = supplierCodsCon + "'" + escapedCode + "'";

            } else {
                supplierCodsCon = supplierCodsCon + ", '" + escapedCode + "'";
            }
            i++;
        }
        // conditionTran covers the whole range from the first period to the end period for the
        // transaction total, while condition is narrowed to the single end period for the two
        // payable balances. The closing ");" goes on the supplier list, which is appended last to
        // every query.
        String conditionTran = condition + " and perio >=" + startDateStr + " and perio <=" + endDateStr;
        condition = condition + " and perio =" + endDateStr;
        supplierCodsCon = supplierCodsCon + ");";

        //1 AP期末应付余额
        BigDecimal apAmount = new BigDecimal(0);
        //查询sap
        String sqlApAmount = "select sum(dmbtr) as total from ads_srm_sup_payable ";
        // The payable query is the fixed select plus the company and end-period condition plus the
        // supplier list.
        sqlApAmount = sqlApAmount + condition + supplierCodsCon;
        //调用sap接口
        JSONArray apData = querySapReconciliation(sqlApAmount);
        //解析 赋值
        for (int t = 0; t < apData.size(); t++) {
            // If several rows come back, the last non-null total wins; no rows, or only null
            // totals, leave the amount at zero.
            if (apData.getJSONObject(t).get("total") != null) {
                apAmount = new BigDecimal(apData.getJSONObject(t).getString("total"));
            }
        }

        //2 AP应付预提
        BigDecimal apEstimateAmount = new BigDecimal(0);
        //查询sap
        String sqlApEstimateAmount = "select sum(dmbtr) as total from ads_srm_sup_payable_accrued ";
        // The accrued payable uses the same single-period condition and supplier list as the
        // payable balance, against its own table.
        sqlApEstimateAmount = sqlApEstimateAmount + condition + supplierCodsCon;
        //调用sap接口
        JSONArray apEstimateData = querySapReconciliation(sqlApEstimateAmount);
        //解析 赋值
        for (int t = 0; t < apEstimateData.size(); t++) {
            if (apEstimateData.getJSONObject(t).get("total") != null) {
                apEstimateAmount = new BigDecimal(apEstimateData.getJSONObject(t).getString("total"));
            }
        }

        //3	总发生额、--采购本位币 本位币合计
        BigDecimal totalTransactionAmount = new BigDecimal(0);
        // The transaction total sums tax_dmbtr from the receipt table over the range from the
        // first period to the end period, not a single period.
        String sqlTotalTransactionAmount = "select sum(tax_dmbtr) as total from ads_srm_sup_receipt ";
        sqlTotalTransactionAmount = sqlTotalTransactionAmount + conditionTran + supplierCodsCon;
        JSONArray totalTransactionData = querySapReconciliation(sqlTotalTransactionAmount);
        //解析 赋值
        for (int t = 0; t < totalTransactionData.size(); t++) {
            if (totalTransactionData.getJSONObject(t).get("total") != null) {
                totalTransactionAmount = new BigDecimal(totalTransactionData.getJSONObject(t).getString("total"));
            }
        }

        // totalApAmount is always the sum of the two payable parts, so 800 and 50 give 850, while
        // totalTransactionAmount is stored on its own.
        purchaseReconciliationConfirmation.setApAmount(apAmount);
        purchaseReconciliationConfirmation.setApEstimateAmount(apEstimateAmount);
        purchaseReconciliationConfirmation.setTotalTransactionAmount(totalTransactionAmount);
        purchaseReconciliationConfirmation.setTotalApAmount(apAmount.add(apEstimateAmount));
    }

    /***
     * 查询sap接口
     * @param sql
     * @return
     */
    public JSONArray querySapReconciliation(String sql) {
        // Sends a SQL text to the interface coded querySapReconciliation under a fixed business
        // account and returns the rows. The raw response is turned into JSON text and reparsed as
        // Result<JSONObject>. A null result throws ELSBootException with the response message,
        // which aborts the calling save or update.
        String elsAccount = "1453123";
        JSONObject param = new JSONObject();
        param.put("srm_interface_code", "querySapReconciliation");
        param.put("bus_account", elsAccount);
        param.put("body", sql);
        // The interface helper comes from the Spring context here rather than from the injected
        // field of the same type.
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        Result<JSONObject> result = JSONObject.parseObject(interfaceUtil.callInterface(elsAccount, null, param, null).toJSONString(),
                new TypeReference<Result<JSONObject>>() {
                });
        if (result.getResult() == null) {
            throw new ELSBootException(result.getMessage());
        }
        // The rows sit under the key result inside the returned object, and setMean reads a total
        // from each of them.
        return result.getResult().getJSONArray("result");
    }

    /**
     * Removes a confirmation and its children, then frees the source documents its unpaid items
     * had claimed. The unpaid items are read before anything is deleted because their
     * businessNumbers are still needed after the rows are gone.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        List<PurchaseReconciliationConfirmationUnpaidAccount> accountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(id);
        purchaseReconciliationConfirmationMapper.deleteById(id);
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
        if (CollectionUtils.isEmpty(accountList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : accountList) {
            String businessNumber = unpaidAccount.getBusinessNumbers();
            if (StringUtils.isEmpty(businessNumber)) {
                continue;
            }
            // Release ignores the item type, so every number is cleared in the reconciliation,
            // performance reconciliation and voucher item sources alike.
            List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
            releaseConfirmStatus(businessNumbers);
        }
    }

    /**
     * Sets confirm status "0" and a null confirm number on every matching row in all three
     * sources, undoing the "1" marking done in updateMain.
     */
    private void releaseConfirmStatus(List<String> businessNumbers) {
        purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, null, "0");
        purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, null, "0");
        purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers, null, "0");
    }

    /**
     * Deletes each id in turn through delete; an exception thrown for one id ends the loop.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatch(List<String> idList) {
        for (String id : idList) {
            this.delete(id);
        }
    }

    /**
     * Publishes a confirmation to the counterparty. It refuses when the stored record is already
     * UNCONFIRMED, or is CONFIRMED with no coordination. Otherwise it sets the new status, saves
     * through updateMain, and creates or updates the mirrored sale confirmation, with accounts
     * swapped and children and attachments copied over.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(PurchaseReconciliationConfirmation confirmation, PurchaseReconciliationConfirmationVO vo) {
        // 这里需要校验对账的状态
		PurchaseReconciliationConfirmation dbReconciliation = this.getById(confirmation.getId());
		if(dbReconciliation != null){
			boolean flag = ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue().equals(dbReconciliation.getPreparedByStatus())
					|| (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(dbReconciliation.getTeamwork())
					&& ReconciliationConfirmStatusEnum.CONFIRMED.getValue().equals(dbReconciliation.getPreparedByStatus()));
			if (flag) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
			}
		}

        // A republish is recognised when the incoming status is UNCONFIRMEDS and a relationId
        // already points at a sale record; this check must run before the status is overwritten
        // below, and it then updates the existing sale record instead of inserting one.
        Boolean flag = false;
		if (ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue().equals(confirmation.getPreparedByStatus()) && StringUtils.isNotBlank(confirmation.getRelationId())) {
			flag = true;
		}
		//校验完毕后，设置发布的状态：无协同为已确认，否则为未确认
		if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(confirmation.getTeamwork())) {
			// With no coordination the counterparty has nothing to confirm, so publishing marks
			// the record CONFIRMED straight away; otherwise it waits as UNCONFIRMED.
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
		} else {
			confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
		}
		// updateMain also rewrites the purchase children and marks the source documents, so the
		// latest VO content is saved before it is copied to the sale side.
		this.updateMain(confirmation, vo);
		invokeBaseRpcService.addStatusLog(confirmation.getId(), confirmation.getPreparedByStatus(), "purchaseReconciliationConfirmation","publish");

        // The existing sale id is kept before copyProperties, because the copy carries the
        // purchase id over; the account fields are then swapped, so the sale's elsAccount is the
        // purchase's toElsAccount, and its toElsAccount and busAccount are the purchaser.
        String id = confirmation.getRelationId();
        SaleReconciliationConfirmation saleReconciliationConfirmation = new SaleReconciliationConfirmation();
        BeanUtils.copyProperties(confirmation, saleReconciliationConfirmation);
        saleReconciliationConfirmation.setToElsAccount(confirmation.getElsAccount());
        saleReconciliationConfirmation.setBusAccount(confirmation.getElsAccount());
        saleReconciliationConfirmation.setRelationId(confirmation.getId());
        saleReconciliationConfirmation.setElsAccount(confirmation.getToElsAccount());
        //如果重新发布，则更新原销售单，否则新增
        if (flag) {
            // On republish the copied purchase id is replaced with the linked sale id, so
            // updateById hits the existing sale row and handleDetail rebuilds its children.
            saleReconciliationConfirmation.setId(id);
            saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
            handleDetail(saleReconciliationConfirmation, vo);
        } else {
			// A new sale record gets a null id so that insert assigns one; its children are copied
			// under that id, and the purchase header is saved again to store the new link in
			// relationId.
			saleReconciliationConfirmation.setId(null);
            saleReconciliationConfirmationMapper.insert(saleReconciliationConfirmation);
            handleDetail(saleReconciliationConfirmation, vo);
			confirmation.setRelationId(saleReconciliationConfirmation.getId());
			purchaseReconciliationConfirmationMapper.updateById(confirmation);
        }

        // The notice is sent last because it needs the final sale id.
        this.sendMessage(confirmation, saleReconciliationConfirmation);
        return Result.ok("发布成功！");
    }

    /**
     * Builds email confirm and refuse links for the counterparty and sends the publish notice to
     * toElsAccount. The token is made from the account returned for the counterparty with the
     * value "1001", joining elsAccount and subAccount with "_" and using that account's password.
     * The two links go into fbk7 and fbk8 of the sale object, and this method itself writes them
     * to no table.
     */
    private void sendMessage(PurchaseReconciliationConfirmation purchaseConfirmation, SaleReconciliationConfirmation saleConfirmation) {
        String url = "id=" + saleConfirmation.getId() + "&toElsAccount" + saleConfirmation.getToElsAccount();
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(purchaseConfirmation.getToElsAccount(), "1001");
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        saleConfirmation.setFbk7(serviceAddress + "/els/reconciliation/saleReconciliationConfirmation/emailConfirmOrRefuesd?token=" + token +
                "&operation=confirm&id=" + saleConfirmation.getId());
        saleConfirmation.setFbk8(serviceAddress + "/els/reconciliation/saleReconciliationConfirmation/emailConfirmOrRefuesd?token=" + token +
                "&operation=refused&id=" + saleConfirmation.getId());
        // The notice carries the sale id and the handler bean name
        // reconciliationConfirmationBusDataServiceImpl, and it is addressed to the counterparty
        // account only.
        super.sendMessage(purchaseConfirmation.getElsAccount(),
                "purchaseReconciliationConfirmation",
                "publish",
                saleConfirmation.getId(), "reconciliationConfirmationBusDataServiceImpl",
                Arrays.asList(new String[]{purchaseConfirmation.getToElsAccount()})
        );
    }

    /**
     * Moves the confirmation back to UNCONFIRMED, mirrors status, remark and link onto the sale
     * record, replaces the sale attachments with copies of the current purchase attachments, and
     * notifies the counterparty. The status log is written against the sale id (relationId) with
     * the action name claim. The purchase update runs before the sale lookup, so a missing sale
     * record throws a RuntimeException after that update, and that is the exception type named in
     * rollbackFor.
     */
    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> checkCompleted(PurchaseReconciliationConfirmation confirmation, String operation) {
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
        this.updateById(confirmation);
		invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation","claim");
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		if(saleReconciliationConfirmation != null){
			saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
			saleReconciliationConfirmation.setRemark(confirmation.getRemark());
			saleReconciliationConfirmation.setRelationId(confirmation.getId());
			saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
			// Attachments are read from the purchase side, the sale side's attachments are
			// deleted, and fresh copies are inserted, so the sale record always shows the
			// purchaser's current set.
			List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(confirmation.getId());
			invokeBaseRpcService.deleteSaleAttachmentByMainId(saleReconciliationConfirmation.getId());
			this.handleSaleAttachmentDetail(saleReconciliationConfirmation, attachments);
			super.sendMessage(confirmation.getElsAccount(),
					"saleReconciliationConfirmation",
					"claim",
					confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl",
					Arrays.asList(new String[]{confirmation.getToElsAccount()})
			);
        } else {
            throw new RuntimeException("对应的销售对账不存在，无法驳回!");
        }
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }


    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> reject(PurchaseReconciliationConfirmation confirmation, String operation) {
        // Sets CHECKCOMPLETION on both sides and sends the notice with the action reject before
        // copying the attachments, which is the reverse of checkCompleted's order; the status log
        // still uses the action name claim.
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CHECKCOMPLETION.getValue());
        this.updateById(confirmation);
		invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation","claim");
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		if (saleReconciliationConfirmation != null) {
			saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
			saleReconciliationConfirmation.setRemark(confirmation.getRemark());
			saleReconciliationConfirmation.setRelationId(confirmation.getId());
			saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
			super.sendMessage(confirmation.getElsAccount(),
					"saleReconciliationConfirmation",
					"reject",
					confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl",
					Arrays.asList(new String[]{confirmation.getToElsAccount()})
			);
			List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(confirmation.getId());
			invokeBaseRpcService.deleteSaleAttachmentByMainId(saleReconciliationConfirmation.getId());
			this.handleSaleAttachmentDetail(saleReconciliationConfirmation, attachments);
			return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
		} else {
			throw new RuntimeException("对应的销售对账不存在，无法驳回!");
		}
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> claim(PurchaseReconciliationConfirmation confirmation, String operation) {
        // Claiming records the current login sub-account as contactor and sets CLAIM, then copies
        // status and remark to the linked sale record and notifies it; a missing sale record
        // throws after the purchase update.
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CLAIM.getValue());
        confirmation.setReconciliationContactor(SysUtil.getLoginUser().getSubAccount());
        this.updateById(confirmation);
		invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation","claim");
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
        if(saleReconciliationConfirmation != null){
            saleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            saleReconciliationConfirmation.setRemark(confirmation.getRemark());
            saleReconciliationConfirmation.setRelationId(confirmation.getId());
            saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
            super.sendMessage(confirmation.getElsAccount(),
                    "saleReconciliationConfirmation",
                    "claim",
                    confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl",
                    Arrays.asList(new String[]{confirmation.getToElsAccount()})
            );
        } else {
            throw new RuntimeException("对应的销售对账不存在，无法认领!");
        }
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> confirmOrRefused(PurchaseReconciliationConfirmation confirmation, String operation) {
        // Works on the stored record, not the incoming one, which supplies only id, relationId,
        // elsAccount and toElsAccount. On confirm it adjusts the totals by the difference rows,
        // requires receivable and payable to match, and submits an approval when the current
        // account is not the creator. Either way status, remark, difference rows and attachments
        // are then mirrored to the sale record.
        PurchaseReconciliationConfirmation dbCon =  this.getById(confirmation.getId());
        String opt = null;
        // confirm sets CONFIRMED, but stores status "10" instead when the current purchase account
        // differs from createAccount; refused sets CHECKCOMPLETION and records the action as
        // refund, and any other operation leaves the status as loaded and opt null.
        if ("confirm".equals(operation)) {
            dbCon.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
            if (!SysUtil.getPurchaseAccount().equals(dbCon.getCreateAccount())) {
                dbCon.setPreparedByStatus("10");
            }
            opt = "confirm";
        } else if ("refused".equals(operation)) {
            dbCon.setPreparedByStatus(ReconciliationConfirmStatusEnum.CHECKCOMPLETION.getValue());
            opt = "refund";
        }
        List<PurchaseReconciliationConfirmationDifferenceDescription> differenceDescs = purchaseReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(confirmation.getId());
        //判断是否 差异说明 有数据 给 PurchaseReconciliationConfirmation的 remark 赋值
        if ("confirm".equals(operation)) {
            BigDecimal apTotalAmount = dbCon.getTotalApAmount();
            if (apTotalAmount == null) {
                apTotalAmount = new BigDecimal(0);
            }
            BigDecimal arTotalAmount = dbCon.getTotalArAmount();
            if (arTotalAmount == null) {
                arTotalAmount = new BigDecimal(0);
            }
            // Remarks are numbered and joined without a separator, so A and B give "1、A2、B"; blank
            // remarks are skipped and take no number, and the header remark is replaced whenever
            // difference rows exist, even if every remark is blank.
            if (!CollectionUtils.isEmpty(differenceDescs)) {
                int i = 0;
                StringBuffer sb = new StringBuffer();
                for (PurchaseReconciliationConfirmationDifferenceDescription desc : differenceDescs) {
                    String remark = desc.getRemarks();
                    if (StringUtils.isNotBlank(remark)) {
                        i++;
                        sb.append(i).append("、").append(remark);
                    }
                    BigDecimal adjustmentAmount = desc.getAdjustmentAmount();
                    if (adjustmentAmount == null) {
                        adjustmentAmount = new BigDecimal(0);
                    }
                    // Initiator "1" adjusts the payable total and "0" the receivable total;
                    // adjustment type "1" adds and any other type subtracts, and other initiators
                    // change nothing. For example, AP 100, AR 90 and one row with initiator "0",
                    // type "1" and amount 10 give AR 100, which passes the check below.
                    if ("1".equals(desc.getInitiator())) {
                        if ("1".equals(desc.getAdjustmentType())) {
                            apTotalAmount = apTotalAmount.add(adjustmentAmount);
                        } else {
                            apTotalAmount = apTotalAmount.subtract(adjustmentAmount);
                        }
                    } else if ("0".equals(desc.getInitiator())) {
                        if ("1".equals(desc.getAdjustmentType())) {
                            arTotalAmount = arTotalAmount.add(adjustmentAmount);
                        } else {
                            arTotalAmount = arTotalAmount.subtract(adjustmentAmount);
                        }

                    }
                }
                dbCon.setRemark(sb.toString());
            }
            // 金额比对
            if (arTotalAmount.compareTo(apTotalAmount) != 0) {
                // compareTo ignores scale, so 100 and 100.00 match; a mismatch throws with both
                // adjusted totals in the message, before anything is saved.
                throw new ELSBootException("确认失败！双方金额不一致。应付合计金额+差异总数为：" + apTotalAmount + ",应收合计金额+差异总为：" + arTotalAmount + ".");
            }
        }

		// Saves the new status and remark; the workflow params below serialise this same dbCon
		// object.
		this.updateById(dbCon);

        // Approval is submitted only for a confirm made by an account other than the creator, the
        // same case that stored status "10".
        if ("confirm".equals(operation) && !SysUtil.getPurchaseAccount().equals(dbCon.getCreateAccount())) {
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(dbCon.getId());
            dto.setBusinessType("purchaseReconciliationConfirmation");
            dto.setAuditSubject("往来对账提交审批，单号：" + dbCon.getPreparedByNumber());
            dto.setParams(JSONObject.toJSONString(dbCon));
            //提交审批
            workFlowRpcService.submit(dto);
        }
        // The log and the notice are keyed on the sale id taken from the incoming relationId.
        invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation", opt);
		SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		if(saleReconciliationConfirmation == null){
			throw new RuntimeException("对应的销售对账不存在，无法确认或拒绝");
        }
        // A fresh object built from dbCon is used, so every copied purchase field overwrites the
        // sale row, with accounts swapped as in publish and the id set to the existing sale
        // record.
        SaleReconciliationConfirmation updateSaleReconciliationConfirmation = new SaleReconciliationConfirmation();
        BeanUtils.copyProperties(dbCon, updateSaleReconciliationConfirmation);
        updateSaleReconciliationConfirmation.setToElsAccount(dbCon.getElsAccount());
        updateSaleReconciliationConfirmation.setBusAccount(dbCon.getElsAccount());
        updateSaleReconciliationConfirmation.setRelationId(dbCon.getId());
        updateSaleReconciliationConfirmation.setElsAccount(dbCon.getToElsAccount());
        updateSaleReconciliationConfirmation.setPreparedByStatus(dbCon.getPreparedByStatus());
        updateSaleReconciliationConfirmation.setRemark(dbCon.getRemark());
        updateSaleReconciliationConfirmation.setId(saleReconciliationConfirmation.getId());
        saleReconciliationConfirmationMapper.updateById(updateSaleReconciliationConfirmation);
        super.sendMessage(confirmation.getElsAccount(),
                "saleReconciliationConfirmation",
                opt,
                confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl",
                Arrays.asList(new String[]{confirmation.getToElsAccount()})
        );
        // The difference helper deletes the sale's old rows and inserts new ones only when the
        // purchase list is non-empty; the attachments are then fully replaced.
        this.handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, differenceDescs);
		List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(confirmation.getId());
		invokeBaseRpcService.deleteSaleAttachmentByMainId(saleReconciliationConfirmation.getId());
		this.handleSaleAttachmentDetail(saleReconciliationConfirmation, attachments);
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void opponentConfirm(PurchaseReconciliationConfirmation confirmation) {
        String opt = "confirm";
        // With no difference rows the confirmation becomes CONFIRMED; otherwise it becomes
        // UNCONFIRMEDS, the status that publish treats as a republish. The difference rows are
        // copied to the linked sale record, and the sale header is updated with swapped accounts
        // only when that record is found.
        List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseDescriptionList = purchaseReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(confirmation.getId());
        purchaseReconciliationConfirmationBookBalanceMapper.selectByMainId(confirmation.getId());
        purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(confirmation.getId());
        if (CollectionUtils.isEmpty(purchaseDescriptionList)) {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
        } else {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
        }
        SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
        this.handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, purchaseDescriptionList);
        this.updateById(confirmation);
        if (saleReconciliationConfirmation != null) {
            SaleReconciliationConfirmation updateSaleReconciliationConfirmation = new SaleReconciliationConfirmation();
            BeanUtils.copyProperties(confirmation, updateSaleReconciliationConfirmation);
            updateSaleReconciliationConfirmation.setToElsAccount(confirmation.getElsAccount());
            updateSaleReconciliationConfirmation.setBusAccount(confirmation.getElsAccount());
            updateSaleReconciliationConfirmation.setRelationId(confirmation.getId());
            updateSaleReconciliationConfirmation.setElsAccount(confirmation.getToElsAccount());
            updateSaleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            updateSaleReconciliationConfirmation.setRemark(confirmation.getRemark());
            updateSaleReconciliationConfirmation.setId(saleReconciliationConfirmation.getId());
            saleReconciliationConfirmationMapper.updateById(updateSaleReconciliationConfirmation);
        }
    }

    @Override
    public Result<?> batchClaim(String ids, String reconciliationContactor) {
        // ids is a comma list; split never returns an empty list, so the first check passes for
        // any non-null string, and the second throws only when none of the ids match a record.
        List<String> idList = Arrays.asList(ids.split(","));
        if (CollectionUtils.isEmpty(idList)) {
            throw new RuntimeException(I18nUtil.translate("i18n_field_IdnRLxxMK_432d5df", "对应的确认函不存在"));
        }
        List<PurchaseReconciliationConfirmation> confirmationList = this.listByIds(idList);
        if (CollectionUtils.isEmpty(confirmationList)) {
            throw new RuntimeException(I18nUtil.translate("i18n_field_IdnRLxxMK_432d5df", "对应的确认函不存在"));
        }
        for (PurchaseReconciliationConfirmation confirmation : confirmationList) {
            // claim overwrites the contactor with the current login user, so a non-blank contactor
            // from the caller is saved again afterwards; a blank one leaves the login user in
            // place.
            confirmation.setReconciliationContactor(reconciliationContactor);
            this.claim(confirmation, "6");
            if (StringUtils.isNotBlank(reconciliationContactor)) {
                confirmation.setReconciliationContactor(reconciliationContactor);
                this.updateById(confirmation);
            }
        }
        return Result.ok("操作成功!");
    }

    @Override
    public Result<?> batchSign(String ids) {
        // Same id parsing and existence checks as batchClaim.
        List<String> idList = Arrays.asList(ids.split(","));
        if (CollectionUtils.isEmpty(idList)) {
            throw new RuntimeException(I18nUtil.translate("i18n_field_IdnRLxxMK_432d5df", "对应的确认函不存在"));
        }
        List<PurchaseReconciliationConfirmation> confirmationList = this.listByIds(idList);
        if (CollectionUtils.isEmpty(confirmationList)) {
            throw new RuntimeException(I18nUtil.translate("i18n_field_IdnRLxxMK_432d5df", "对应的确认函不存在"));
        }
        int succeed = 0;
        int fail = 0;
        List<ElsEsignDTO> elsEsignDTOList = new ArrayList<>();
        for (PurchaseReconciliationConfirmation confirmation : confirmationList) {
            // A row is eligible only if it is CONFIRMED, needs signing (sign "1"), was created by
            // its own elsAccount, and has a sign status that is empty, NO_START or BACK; any other
            // row counts as a failure.
            boolean flag = ReconciliationConfirmStatusEnum.CONFIRMED.getValue().equals(confirmation.getPreparedByStatus()) && "1".equals(confirmation.getSign());
            boolean createAccountFlag = !StringUtils.isEmpty(confirmation.getElsAccount()) && confirmation.getElsAccount().equals(confirmation.getCreateAccount());
            boolean signStatusFlag = StringUtils.isEmpty(confirmation.getSignStatus()) ||
                    ConfirmEsignStatusEnum.NO_START.getValue().equals(confirmation.getSignStatus()) ||
                    ConfirmEsignStatusEnum.BACK.getValue().equals(confirmation.getSignStatus());
            if (!flag || !createAccountFlag || !signStatusFlag) {
                fail++;
                continue;
            }
            ElsEsignDTO dto = new ElsEsignDTO();
            dto.setBusNumber(confirmation.getPreparedByNumber());
            dto.setBusType("reconciliationConfirmation");
            dto.setRelationId(confirmation.getId());
            dto.setToElsAccount(confirmation.getToElsAccount());
            dto.setSupplierName(confirmation.getSupplierName());
            elsEsignDTOList.add(dto);
            succeed++;
        }
        // All eligible rows go into one saveMain call. The reply reports the selected id count,
        // the started count and the failures, so 5 ids with 3 eligible give 5, 3 and 2, and ids
        // that match no record appear only in the first number.
        elsEsignRpcService.saveMain(elsEsignDTOList);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLRWWWRirWWWWWWTWWWLRhAPWWWWWWWTWWKmWWWWWWT_fcb37836", "操作成功,  勾选了[${0}]条,  成功发起签署[${1}]条, 失败[${2}]条", new String[]{idList.size() + "", succeed + "", fail + ""}));
    }

    @Override
    public JSONObject getDataById(String id) {
        // Wraps the header VO in a Result so the dictAspect bean can add dictionary texts; the
        // cast expects parseDictText to leave a JSONObject as the result.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = this.getById(id);
        PurchaseReconciliationConfirmationVO headVO = BeanUtil.copyProperties(purchaseReconciliationConfirmation, PurchaseReconciliationConfirmationVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * 同步指定是否对方调整到销售方
     *
     * @param balanceList
     */
    private void asyBalance(List<PurchaseReconciliationConfirmationBookBalance> balanceList) {
        // Copies differenceAmount and opponentConfirmAmount from purchase balance rows to the sale
        // rows whose id equals their relationId. Rows without a relationId are not looked up, and
        // when two purchase rows share a relationId the later one wins in the map.
        Map<String, PurchaseReconciliationConfirmationBookBalance> balanceMap = new HashMap<>();
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        Set<String> balanceIds = balanceList.stream().filter(balance -> !StringUtils.isEmpty(balance.getRelationId())).map(PurchaseReconciliationConfirmationBookBalance::getRelationId).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(balanceIds)) {
            return;
        }
        List<SaleReconciliationConfirmationBookBalance> saleBalanceList = saleReconciliationConfirmationBookBalanceMapper.selectBatchIds(balanceIds);
        if (CollectionUtils.isEmpty(saleBalanceList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationBookBalance balance : balanceList) {
            balanceMap.put(balance.getRelationId(), balance);
        }
        for (SaleReconciliationConfirmationBookBalance balance : saleBalanceList) {
            PurchaseReconciliationConfirmationBookBalance purchaseBalance = balanceMap.get(balance.getId());
            if (purchaseBalance == null) {
                continue;
            }
            balance.setDifferenceAmount(purchaseBalance.getDifferenceAmount());
            balance.setOpponentConfirmAmount(purchaseBalance.getOpponentConfirmAmount());
        }
        saleReconciliationConfirmationBookBalanceService.updateBatchById(saleBalanceList);
    }

    /**
     * 同步指定是否对方调整到销售方
     *
     * @param unpaidAccountList
     */
    private void asyUnpaidAccount(List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        // Same write-back as asyBalance for unpaid-account rows: sale rows found by the purchase
        // rows' relationId receive their difference and opponent-confirm amounts in one batch
        // update.
        Map<String, PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountMap = new HashMap<>();
        if (CollectionUtils.isEmpty(unpaidAccountList)) {
            return;
        }
        Set<String> unpaidAccountIds = unpaidAccountList.stream().filter(balance -> !StringUtils.isEmpty(balance.getRelationId())).map(PurchaseReconciliationConfirmationUnpaidAccount::getRelationId).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(unpaidAccountIds)) {
            return;
        }
        List<SaleReconciliationConfirmationUnpaidAccount> saleUnpaidAccountList = saleReconciliationConfirmationUnpaidAccountMapper.selectBatchIds(unpaidAccountIds);
        if (CollectionUtils.isEmpty(saleUnpaidAccountList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList) {
            unpaidAccountMap.put(unpaidAccount.getRelationId(), unpaidAccount);
        }
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : saleUnpaidAccountList) {
            PurchaseReconciliationConfirmationUnpaidAccount purchaseUnpaidAccount = unpaidAccountMap.get(unpaidAccount.getId());
            if (purchaseUnpaidAccount == null) {
                continue;
            }
            unpaidAccount.setDifferenceAmount(purchaseUnpaidAccount.getDifferenceAmount());
            unpaidAccount.setOpponentConfirmAmount(purchaseUnpaidAccount.getOpponentConfirmAmount());
        }
        saleReconciliationConfirmationUnpaidAccountService.updateBatchById(saleUnpaidAccountList);
    }

    // =================== 处理详情表 =======================
    public void handleDetail(SaleReconciliationConfirmation saleReconciliationConfirmation, PurchaseReconciliationConfirmationVO vo) {
        // Rebuilds every sale-side child of the given sale header from the VO: it deletes the sale
        // balances, unpaid items, difference rows and attachments by sale id, then inserts copies.
        // publish uses it for both new and republished sale records.
        List<PurchaseAttachmentDTO> attachments = vo.getAttachments();
        String id = saleReconciliationConfirmation.getId();
        saleReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
        saleReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        handleSaleReconciliationConfirmationBookBalance(saleReconciliationConfirmation, vo.getBalance());
        handleSaleReconciliationConfirmationUnpaidAccount(saleReconciliationConfirmation, vo.getUnpaidAccountItem());
        handleSaleReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, vo.getDifferenceDescription());
        handleSaleAttachmentDetail(saleReconciliationConfirmation, attachments);
    }

    /**
     * Each copy gets a null id so it receives a new key, the sale header's accounts and id as
     * headId, and relationId set to the purchase row's id so later syncs can find its source.
     */
    private void handleSaleReconciliationConfirmationBookBalance(SaleReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationBookBalance> balanceList) {
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = new ArrayList<>();
        SaleReconciliationConfirmationBookBalance saleBookBalance;
        for (PurchaseReconciliationConfirmationBookBalance bookBalance : balanceList) {
            saleBookBalance = new SaleReconciliationConfirmationBookBalance();
            BeanUtils.copyProperties(bookBalance, saleBookBalance);
            saleBookBalance.setId(null);
            saleBookBalance.setElsAccount(confirmation.getElsAccount());
            saleBookBalance.setToElsAccount(confirmation.getToElsAccount());
            saleBookBalance.setBusAccount(confirmation.getBusAccount());
            saleBookBalance.setHeadId(confirmation.getId());
            saleBookBalance.setRelationId(bookBalance.getId());
            saleReconciliationConfirmationBookBalanceList.add(saleBookBalance);
        }
        saleReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(saleReconciliationConfirmationBookBalanceList);
    }

    /**
     * Same copy rule as the balance helper, applied to unpaid-account rows.
     */
    private void handleSaleReconciliationConfirmationUnpaidAccount(SaleReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        if (CollectionUtils.isEmpty(unpaidAccountList)) {
            return;
        }
        List<SaleReconciliationConfirmationUnpaidAccount> saleUnpaidAccountList = new ArrayList<>();
        SaleReconciliationConfirmationUnpaidAccount saleUnpaidAccount;
        for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList) {
            saleUnpaidAccount = new SaleReconciliationConfirmationUnpaidAccount();
            BeanUtils.copyProperties(unpaidAccount, saleUnpaidAccount);
            saleUnpaidAccount.setId(null);
            saleUnpaidAccount.setElsAccount(confirmation.getElsAccount());
            saleUnpaidAccount.setToElsAccount(confirmation.getToElsAccount());
            saleUnpaidAccount.setBusAccount(confirmation.getBusAccount());
            saleUnpaidAccount.setHeadId(confirmation.getId());
            saleUnpaidAccount.setRelationId(unpaidAccount.getId());
            saleUnpaidAccountList.add(saleUnpaidAccount);
        }
        saleReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(saleUnpaidAccountList);
    }

    /**
     * This helper deletes the sale's existing difference rows itself, so callers that skip
     * handleDetail (confirmOrRefused, opponentConfirm) replace those rows rather than add
     * duplicates, as long as the purchase list is non-empty.
     */
    private void handleSaleReconciliationConfirmationDifferenceDescription(SaleReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList) {
        if (CollectionUtils.isEmpty(descriptionList)) {
            return;
        }
        List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList = new ArrayList<>();
        SaleReconciliationConfirmationDifferenceDescription saleDescription;
        for (PurchaseReconciliationConfirmationDifferenceDescription description : descriptionList) {
            saleDescription = new SaleReconciliationConfirmationDifferenceDescription();
            BeanUtils.copyProperties(description, saleDescription);
            saleDescription.setId(null);
            saleDescription.setElsAccount(confirmation.getElsAccount());
            saleDescription.setToElsAccount(confirmation.getToElsAccount());
            saleDescription.setBusAccount(confirmation.getBusAccount());
            saleDescription.setHeadId(confirmation.getId());
            saleDescription.setRelationId(description.getId());
            saleDescriptionList.add(saleDescription);
        }
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(confirmation.getId());
        saleReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(saleDescriptionList);
    }

    /**
     * Copies purchase attachments to the sale header. Each source DTO is marked sendStatus "1",
     * but this method saves that change nowhere. The copies get a null id, the sale account, the
     * sale id as headId, relationId pointing at the purchase attachment, and deleted flag
     * DEL_FLAG_0.
     */
    private void handleSaleAttachmentDetail(SaleReconciliationConfirmation saleReconciliation, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        SaleAttachmentDTO saleAttachment;
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            purchaseAttachment.setSendStatus("1");
            saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleReconciliation.getElsAccount());
            saleAttachment.setHeadId(saleReconciliation.getId());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

    /**
     * Attaches each balance row to the header through system params and headId. When the header's
     * elsAccount is not its createAccount, it sets differenceAmount to bookBalance minus
     * opponentConfirmAmount with nulls as zero, so 500 and 480 give 20; on the creator side the
     * caller's differenceAmount is kept.
     */
    private void insertReconciliationConfirmationBookBalance(PurchaseReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationBookBalance> balanceList) {
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationBookBalance entity : balanceList) {
            SysUtil.setSysParam(entity, confirmation);
            entity.setHeadId(confirmation.getId());
            BigDecimal bookBalance = entity.getBookBalance() == null ? BigDecimal.ZERO : entity.getBookBalance();
            BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            if (!StringUtils.isEmpty(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
                BigDecimal result = bookBalance.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        if (!balanceList.isEmpty()) {
            purchaseReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(balanceList);
        }
    }

    /**
     * Only stamps system params and headId before the batch insert; no amounts are derived here.
     */
    private void insertReconciliationConfirmationDifferenceDescription(PurchaseReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList) {
        if (CollectionUtils.isEmpty(descriptionList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationDifferenceDescription entity : descriptionList) {
            SysUtil.setSysParam(entity, confirmation);
            entity.setHeadId(confirmation.getId());
        }
        if (!descriptionList.isEmpty()) {
            purchaseReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(descriptionList);
        }
    }

    /**
     * Same pattern as the balance insert, with differenceAmount set to preparationConfirmAmount
     * minus opponentConfirmAmount on the non-creator side, so a missing own amount and 35 give
     * -35.
     */
    private void insertReconciliationConfirmationUnpaidAccount(PurchaseReconciliationConfirmation confirmation, List<PurchaseReconciliationConfirmationUnpaidAccount> UnpaidAccountList) {
        if (CollectionUtils.isEmpty(UnpaidAccountList)) {
            return;
        }
        for (PurchaseReconciliationConfirmationUnpaidAccount entity : UnpaidAccountList) {
            SysUtil.setSysParam(entity, confirmation);
            entity.setHeadId(confirmation.getId());
            BigDecimal preparationConfirmAmount = entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
            BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            if (!StringUtils.isEmpty(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
                BigDecimal result = preparationConfirmAmount.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        if (!UnpaidAccountList.isEmpty()) {
            purchaseReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(UnpaidAccountList);
        }
    }

    @Override
    public void getDataByErp() {
        // Triggers the interface getPurchaseReconciliationConfirmation for the current tenant with
        // an empty body; the response is not read here.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getPurchaseReconciliationConfirmation", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // Pushes each listed confirmation unless its returnState is "1", one interface call per
        // record.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseReconciliationConfirmation> purchaseReconciliationConfirmationList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseReconciliationConfirmation purchaseReconciliationConfirmation : purchaseReconciliationConfirmationList) {
            pushDataToErp(purchaseReconciliationConfirmation);
        }
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
		// Sets both the purchase confirmation and its linked sale record to RENTURNED, then
		// releases the source documents claimed by the unpaid items as delete does, while keeping
		// every row. The unpaid items are read first, and both records must exist.
		List<PurchaseReconciliationConfirmationUnpaidAccount> accountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectByMainId(id);
		PurchaseReconciliationConfirmation confirmation = purchaseReconciliationConfirmationMapper.selectById(id);
		confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.RENTURNED.getValue());
		purchaseReconciliationConfirmationMapper.updateById(confirmation);
        SaleReconciliationConfirmation saleConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
		saleConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.RENTURNED.getValue());
		saleReconciliationConfirmationMapper.updateById(saleConfirmation);
        if (CollectionUtils.isEmpty(accountList)) {
            return;
        }
		for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : accountList) {
			String businessNumber = unpaidAccount.getBusinessNumbers();
			if (StringUtils.isEmpty(businessNumber)) {
				continue;
			}
			List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
			releaseConfirmStatus(businessNumbers);
        }
    }

    private void pushDataToErp(PurchaseReconciliationConfirmation confirmation) {
        // Sends one confirmation to the interface pushPurchaseReconciliationConfirmation for the
        // current tenant; the public overload calls it once per record.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPurchaseReconciliationConfirmation", confirmation);
    }

    /**
     * 提取未结清明细
     *
     * @param vo
     */
    @Override
    public List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(PurchaseReconciliationConfirmationVO vo) {
        // Builds the unpaid-account items offered for a confirmation: first the reconciled item,
        // then the unreconciled item, each with a summed amount and comma-joined source numbers.
        // Before the queries run, currencies default to CNY and the date range is widened to whole
        // days, from the start of the begin day to the end of the end day.
        List<PurchaseReconciliationConfirmationUnpaidAccount> result = new ArrayList<>();
        if (StringUtils.isEmpty(vo.getLocalCurrency())) {
            vo.setLocalCurrency("CNY");
        }
        if (StringUtils.isEmpty(vo.getToLocalCurrency())) {
            vo.setToLocalCurrency("CNY");
        }
        if (vo.getBeginDate() != null) {
            vo.setBeginDate(DateUtil.beginOfDay(vo.getBeginDate()));
        }
        if (vo.getEndDate() != null) {
            vo.setEndDate(DateUtil.endOfDay(vo.getEndDate()));
        }
        extractReconciliationPreparationConfirmAmount(vo, result);
        extractUnReconciliationConfirmationAmount(vo, result);
        return result;
    }

    /**
     * 获取未对账时已确认的数据
     *
     * @param vo
     * @param result
     */
    private void extractUnReconciliationConfirmationAmount(PurchaseReconciliationConfirmationVO vo, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        // Sums voucher items in range, skipping zero amounts and items already confirmed under
        // another number; without a preparedByNumber (batch creation) every confirmed item is
        // skipped. loanDirection "-" subtracts and "+" adds, while any other direction adds
        // nothing but still lists the number. For example, +100, -30 and a zero item give 70 with
        // two numbers.
        List<String> businessNumbers = new ArrayList<>();
        //3.未对账时已确认；统计明细表中，选择接口，业务单号=对账年月区间内，已税本位币金额求和
        PurchaseReconciliationConfirmationDTO dto = new PurchaseReconciliationConfirmationDTO();
        BeanUtils.copyProperties(vo, dto);
        List<PurchaseVoucherItemDTO> voucherItemList = purchaseVoucherItemRpcService.selectConfirmVoucher(dto);
        PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccounts;
        BigDecimal taxAmount = BigDecimal.ZERO;
        // With no voucher items the unreconciled item is still returned, with amount zero and no
        // business numbers.
        if (CollectionUtils.isEmpty(voucherItemList)) {
            unReconciliationConfirmationUnpaidAccounts = new PurchaseReconciliationConfirmationUnpaidAccount();
            unReconciliationConfirmationUnpaidAccounts.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
            unReconciliationConfirmationUnpaidAccounts.setPreparationConfirmAmount(BigDecimal.ZERO);
            result.add(unReconciliationConfirmationUnpaidAccounts);
            return;
        }
        for (PurchaseVoucherItemDTO purchaseVoucherItemDTO : voucherItemList) {
            BigDecimal dtoTaxAmount = purchaseVoucherItemDTO.getTaxAmount() == null ? BigDecimal.ZERO : purchaseVoucherItemDTO.getTaxAmount();
            //如果明细金额为0，则跳过
            if (BigDecimal.ZERO.compareTo(dtoTaxAmount) == 0) {
                continue;
            }
            //如果已确认而且不是当前单号的，跳过
            boolean flag = "1".equals(purchaseVoucherItemDTO.getConfirmStatus()) &&
                    !StringUtils.isEmpty(vo.getPreparedByNumber()) &&
                    !vo.getPreparedByNumber().equals(purchaseVoucherItemDTO.getConfirmNumber());
            if (flag) {
                continue;
            }
            //如果是批量新增并且已确认的跳过
            boolean batchCreateFlag = StringUtils.isEmpty(vo.getPreparedByNumber()) && "1".equals(purchaseVoucherItemDTO.getConfirmStatus());
            if (batchCreateFlag) {
                continue;
            }
            if ("-".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                taxAmount = taxAmount.subtract(dtoTaxAmount);
            } else if ("+".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                taxAmount = taxAmount.add(dtoTaxAmount);
            }
            businessNumbers.add(purchaseVoucherItemDTO.getVoucherNumber());
        }
        PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
        unpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
        unpaidAccount.setPreparationConfirmAmount(taxAmount);
        String businessNumbersStr = String.join(",", businessNumbers);
        unpaidAccount.setBusinessNumbers(businessNumbersStr);
        result.add(unpaidAccount);
    }

    /**
     * 获取对账时已确认的数据
     *
     * @param vo
     * @param result
     */
    private void extractReconciliationPreparationConfirmAmount(PurchaseReconciliationConfirmationVO vo, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        //2.对账时已确认：取对账中表，“期末金额”汇总
        BigDecimal reconciliationPreparationConfirmAmount = BigDecimal.ZERO;
        // Sums closingAmount over the matching ordinary and performance reconciliations, with the
        // same zero and confirmed-elsewhere skips as the voucher path but no batch-creation skip.
        // Both sources feed one item and one comma list, so closings 200 and 50 give 250 with two
        // numbers, and the item is added even when nothing matches.
        List<String> businessNumbers = new ArrayList<>();
        List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationMapper.listReconciliationByConfirm(vo);
        if (!CollectionUtils.isEmpty(purchaseReconciliationList)) {
            for (PurchaseReconciliation purchaseReconciliation : purchaseReconciliationList) {
                BigDecimal closingAmount = purchaseReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getClosingAmount();
                //如果明细金额为0，则跳过
                if (BigDecimal.ZERO.compareTo(closingAmount) == 0) {
                    continue;
                }
                //如果已确认而且不是当前单号的，跳过
                boolean flag = "1".equals(purchaseReconciliation.getConfirmStatus()) &&
                        !StringUtils.isEmpty(vo.getPreparedByNumber()) &&
                        !vo.getPreparedByNumber().equals(purchaseReconciliation.getConfirmNumber());
                if (flag) {
                    continue;
                }

                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
                businessNumbers.add(purchaseReconciliation.getReconciliationNumber());
            }
        }
        List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = purchasePerformanceReconciliationMapper.listReconciliationByConfirm(vo);
        if (!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
            for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : purchasePerformanceReconciliationList) {
                BigDecimal closingAmount = purchasePerformanceReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchasePerformanceReconciliation.getClosingAmount();
                //如果明细金额为0，则跳过
                if (BigDecimal.ZERO.compareTo(closingAmount) == 0) {
                    continue;
                }
                //如果已确认而且不是当前单号的，跳过
                boolean flag = "1".equals(purchasePerformanceReconciliation.getConfirmStatus()) &&
                        !StringUtils.isEmpty(vo.getPreparedByNumber()) &&
                        !vo.getPreparedByNumber().equals(purchasePerformanceReconciliation.getConfirmNumber());
                if (flag) {
                    continue;
                }
                businessNumbers.add(purchasePerformanceReconciliation.getReconciliationNumber());
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
            }
        }
        PurchaseReconciliationConfirmationUnpaidAccount reconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
        reconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue());
        reconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(reconciliationPreparationConfirmAmount);
        String businessNumbersStr = String.join(",", businessNumbers);
        reconciliationConfirmationUnpaidAccount.setBusinessNumbers(businessNumbersStr);
        result.add(reconciliationConfirmationUnpaidAccount);
    }

    @Override
    public void createDifference(PurchaseReconciliationConfirmationVO vo) {
        // Replaces the header's difference rows with one row per balance line whose
        // differenceAmount is non-zero. An empty balance list returns before anything is deleted,
        // and every balance line must carry a differenceAmount.
        List<PurchaseReconciliationConfirmationBookBalance> balanceList = vo.getBalance();
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(vo.getId());
        List<PurchaseReconciliationConfirmationDifferenceDescription> descriptionList = new ArrayList<>();
        PurchaseReconciliationConfirmationDifferenceDescription description;
        for (PurchaseReconciliationConfirmationBookBalance balance : balanceList) {
            description = new PurchaseReconciliationConfirmationDifferenceDescription();
            if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) == 0) {
                continue;
            }
            // A positive difference gets direction "0" and a negative one "1"; each row takes the
            // current time as differenceDate and the balance's currentBalance as
            // differencePayment.
            if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) > 0) {
                description.setAccountAdjustmentDirection("0");
            } else if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) < 0) {
                description.setAccountAdjustmentDirection("1");
            }
            description.setDifferenceDate(new Date());
            description.setDifferencePayment(balance.getCurrentBalance());
            description.setDifferenceAmount(balance.getDifferenceAmount());
            descriptionList.add(description);

        }
        // A header copied from the VO lets the insert helper stamp system params and headId, so
        // the VO must carry the header id.
        PurchaseReconciliationConfirmation confirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(vo, confirmation);
        insertReconciliationConfirmationDifferenceDescription(confirmation, descriptionList);
    }

    /**
     * 完成
     *
     * @param confirmation
     * @return
     */
    @Override
    public Result<?> completion(PurchaseReconciliationConfirmation confirmation) {
        // Marks COMPLETION with the current time and stores the whole days since createTime;
        // integer division truncates, so 36 hours (129600000 ms) gives "1". createTime must be set
        // on the incoming object, and the sale record receives only time, days and status through
        // a sparse update object.
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.COMPLETION.getValue());
        confirmation.setCompletionTime(new Date());
        long day = (confirmation.getCompletionTime().getTime() - confirmation.getCreateTime().getTime()) / 86400000;
        confirmation.setCompletionDay("" + day);
        SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
        this.updateById(confirmation);
        if (saleReconciliationConfirmation != null) {
            SaleReconciliationConfirmation updateSaleReconciliationConfirmation = new SaleReconciliationConfirmation();
            updateSaleReconciliationConfirmation.setCompletionTime(confirmation.getCompletionTime());
            updateSaleReconciliationConfirmation.setCompletionDay(confirmation.getCompletionDay());
            updateSaleReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            updateSaleReconciliationConfirmation.setId(saleReconciliationConfirmation.getId());
            saleReconciliationConfirmationMapper.updateById(updateSaleReconciliationConfirmation);
        }
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

}
