/*
 * Imports contract and invoice payloads delivered as JSON and writes them into the sales-contract
 * tables, and also runs batch jobs that create collection records and renumber contracts.
 * getFinanceContract builds a SalesContract and creates or updates the customer master record. It
 * then deletes and rebuilds the contract's collection plans, module progress and attachments, and
 * saves or updates the contract with amounts taken from the rebuilt plans. getInvoiceFromFinance
 * finds that contract again through the finance number kept in fbk8, so a contract must be synced
 * before its invoice can be imported. Each of the contract's plans becomes an apply-invoicing row
 * and an invoice line, replacing the rows from any earlier run. Nested payload parts arrive as
 * comma-separated key:value text, which getStringByLists splits into maps.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.enumerate.ApplyInvoicingSource;
import com.selbelor.modules.contract.mapper.BpContractApplyInvoicingMapper;
import com.selbelor.modules.contract.service.BpContractApplyInvoicingService;
import com.selbelor.modules.contract.service.BpContractCollectionService;
import com.selbelor.modules.contract.service.BpContractInvoiceInfoService;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractModuleProgressService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.customers.dto.CustomerMasterDataDTO;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.modules.finance.FinanceApiService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Holds no mutable fields beyond the injected services, and every date formatter is created inside
 * the call that uses it, so separate calls share only the database.
 */
@Service
public class FinanceApiServiceImpl implements FinanceApiService {

    /**
     * Used only to draw the next apply number for each generated apply-invoicing row.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private SalesContractService salesContractService;

    @Resource
    private SalesContractCollectionPlanService salesContractCollectionPlanService;

    @Resource
    private SalesContractModuleProgressService salesContractModuleProgressService;

    @Resource
    private PurchaseAttachmentService purchaseAttachmentService;

    @Autowired
    private BpContractInvoiceInfoService bpContractInvoiceInfoService;

    /**
     * The mapper does the batch inserts of apply-invoicing rows through insertBatchSomeColumn,
     * while the service beside it is used for queries and deletes.
     */
    @Resource
    private BpContractApplyInvoicingMapper bpContractApplyInvoicingMapper;

    @Resource
    private BpContractApplyInvoicingService bpContractApplyInvoicingService;

    /**
     * Looks up a customer number by customer name, creates new master records and updates the
     * industry of existing ones.
     */
    @Resource
    private CustomerMasterDataAPiService customerMasterDataAPiService;

    /**
     * Dict and DictItem lookups turn display text from the payload into stored item values: the
     * Dict row is found by dict_code, then the item by dict_id plus item_text.
     */
    @Resource
    private DictService dictService;

    @Resource
    private DictItemService dictItemService;

    /**
     * Read and written only by createContractCollection.
     */
    @Resource
    private BpContractCollectionService bpContractCollectionService;


    /**
     * Flow: a contract number is derived from the signing date, fixed defaults are set and payload
     * fields are copied, the customer is matched or created, then the contract's child rows are
     * deleted and the contract is inserted, deleted or updated depending on whether it already
     * exists. The payload id becomes the contract id, so re-sending the same payload updates the
     * row rather than adding a second one.
     */
    @Override
    public JSONObject getFinanceContract(JSONObject contractDto) {
        //格式化签约日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The signing date is formatted as yyyy-MM-dd for the date query below and, with dashes
        // removed, gives the eight date digits inside the contract number.
        String startDate = sdf.format(contractDto.getDate("createTime"));
        //根据合同日期和是否为财务数据查询该日期分摊的合同编号最后一笔数据
        QueryWrapper<SalesContract> queryWrapperSales = new QueryWrapper<>();
        // Only finance-synced rows (fbk10 = "1") on the same contract date are considered, and the
        // one with the highest id is taken as the last one numbered that day.
        queryWrapperSales.eq("contract_date",startDate).eq("fbk10","1").orderByDesc("id").last("limit 1");
        SalesContract one = salesContractService.getOne(queryWrapperSales);
        SalesContract salesContract = new SalesContract();

        //设置合同编号
        String s = startDate.replaceAll("-", "");
        // Numbering trace: the first contract of a date gets suffix 500 from the else branch; the
        // next reads "500", adds 1 and writes "0" plus 501; the one after reads "0501", parses 501
        // and writes "0502". "SH" plus the eight date digits is ten characters, which is why
        // substring(10) yields just the sequence part.
        if (one !=null){
            String substring = one.getContractNumber().substring(10);
            int i = Integer.valueOf(substring)+ 1;
            salesContract.setContractNumber("SH"+s+"0"+i);
        }else{
            // The int 500 is appended as text, giving the date digits followed by "500".
            salesContract.setContractNumber("SH"+s+500);
        }
        // The tenant held by TenantContext for this call becomes the business account.
        salesContract.setBusAccount(TenantContext.getTenant());
        // Template number, version, name and account are copied from the newest contract of any
        // kind by create_time; with an empty table they stay unset.
        QueryWrapper<SalesContract> queryWrapper =new QueryWrapper<>();
        //查询合同表 获取模板名称和版本信息
        queryWrapper.orderByDesc("create_time");
        queryWrapper.last("limit 1");
        List<SalesContract> list = salesContractService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)){
            salesContract.setTemplateNumber(list.get(0).getTemplateNumber());
            salesContract.setTemplateVersion(list.get(0).getTemplateVersion());
            salesContract.setTemplateName(list.get(0).getTemplateName());
            salesContract.setTemplateAccount(list.get(0).getTemplateAccount());
        }
        salesContract.setSealName(null);
        salesContract.setCustomerSuccessManager(null);
        // These values are fixed for every contract created here, whatever the payload says.
        salesContract.setContractType("TM-Time Material");
        salesContract.setDeploymentMethod("1");
        salesContract.setContractStatus("2");
        // isDelete is only filled from the payload below; it stays null if contractDto is null,
        // and only the value "1" leads to the delete branch.
        String isDelete = null;
        if (contractDto!=null){
            // The finance-side contract number is kept in fbk8; getInvoiceFromFinance later finds
            // this contract by matching fbk8 to the invoice order.
            String contractNumber = contractDto.getString("contractNumber");
            salesContract.setFbk8(contractNumber);
            // The payload id is the primary key, so getById and the id-based existence check below
            // find the row written by an earlier sync of the same contract.
            String id = contractDto.getString("id");
            salesContract.setId(id);
            // partyA fills both customerName and partyA.
            String customerName = contractDto.getString("partyA");
            salesContract.setCustomerName(customerName);
            String partyA = contractDto.getString("partyA");
            salesContract.setPartyA(partyA);
            String partyB = contractDto.getString("partyB");
            salesContract.setPartyB(partyB);
            // fbk1 must be present, since equals is called on it; the value 首次 marks a first
            // signing (sign-up type "0"), and any other value marks a renewal ("1").
            String fbk1 = contractDto.getString("fbk1");
            salesContract.setFbk9(contractDto.getString("elsAccount"));
            //判断是否为首次
            if (fbk1.equals("首次")){
                salesContract.setSignUpType("0");
                //判断是否为空，判断是否同步过
                String customerNumber = customerMasterDataAPiService.getCustomerNumber(contractDto.getJSONObject("customerMainData").getString("customerName"));
                if (StringUtils.isNotBlank(customerNumber)){
                    //同步过，对已有数据进行更新
                    if (customerNumber!=null){
                        salesContract.setToElsAccount(customerNumber);
                        updaterCustomerMaster(contractDto,customerNumber);
                    }
                }else{
                    //没有同步过，新增进主数据
                    salesContract.setToElsAccount(customerMasterDataSync(contractDto));
                }

            }else{
                // Renewals resolve the customer the same way as first signings; only the sign-up
                // type differs.
                salesContract.setSignUpType("1");
                String customerNumber = customerMasterDataAPiService.getCustomerNumber(contractDto.getJSONObject("customerMainData").getString("customerName"));
                if (StringUtils.isNotBlank(customerNumber)){
                    //同步过，对已有数据进行更新
                    salesContract.setToElsAccount(customerNumber);
                    updaterCustomerMaster(contractDto,customerNumber);
                }else {
                    salesContract.setToElsAccount(customerMasterDataSync(contractDto));
                }

            }

            String financialContractName = null;
            // productType must be present; "SRMQ3_J" selects product type "8" with the 会员服务 name
            // pattern, and any other value selects "4" with the Q3合同 pattern.
            String productType = contractDto.getString("productType");

            // If the contract already exists its stored name is reused, so names are generated
            // only on the first sync of a contract.
            SalesContract byId = salesContractService.getById(contractDto.getString("id"));


            //判断产品类型
            if (productType.equals("SRMQ3_J")){
                //判断是否新增过
                if (byId == null){
                    //判断是否为首次
                    if (salesContract.getSignUpType().equals("0")){
                        // First signing of this product: the name is partyA plus a fixed suffix,
                        // without a counter.
                        financialContractName = partyA + "会员服务";
                        salesContract.setContractName(financialContractName);
                    }else {
                        // Renewal names carry a counter equal to the number of contracts already
                        // held by this partyA plus one. With no prior rows num is 1, which equals
                        // size + 1 anyway; with two prior rows the name ends in 3.
                        int num = 1;
                        QueryWrapper<SalesContract> queryWrapper1 = new QueryWrapper<>();
                        queryWrapper1.eq("party_A",partyA);
                        List<SalesContract> list1 = salesContractService.list(queryWrapper1);
                        if (list1.size() == 0){
                            financialContractName = partyA + "会员服务续约" + num;
                            salesContract.setContractName(financialContractName);
                        }else {
                            int addNum = list1.size() + 1;
                            financialContractName = partyA + "会员服务续约" + addNum;
                            salesContract.setContractName(financialContractName);
                        }
                    }
                }
                else {
                    //同步过则为修改 合同名称不做更改
                    salesContract.setContractName(byId.getContractName());
                }
                salesContract.setProductType("8");
            }else {
                salesContract.setProductType("4");

                // The count query runs before the first-time check but is used only for renewals.
                // Example: one earlier contract for partyA gives a name ending in "Q3合同2".
                if (byId == null){
                    QueryWrapper<SalesContract> queryWrapper1 = new QueryWrapper<>();
                    queryWrapper1.eq("party_A",partyA);
                    List<SalesContract> list1 = salesContractService.list(queryWrapper1);
                    //判断是否为首次
                    if (fbk1.equals("首次")){
                        financialContractName = partyA + "Q3合同";
                        salesContract.setContractName(financialContractName);
                    }else {
                        int addNum = list1.size() + 1;
                        financialContractName = partyA + "Q3合同" + addNum;
                        salesContract.setContractName(financialContractName);
                    }
                }else {
                    //同步过则为修改 合同名称不做更改
                    salesContract.setContractName(byId.getContractName());
                }
            }

            // fbk2 is stored twice, as business manager and in fbk1, while payload fbk5 and fbk6
            // move into fbk2 and fbk3.
            String fbk2 = contractDto.getString("fbk2");
            salesContract.setBusinessManager(fbk2);

            Date serviceSigningDate = contractDto.getDate("createTime");
            salesContract.setContractDate(serviceSigningDate);
            Date serviceStartDate = contractDto.getDate("serviceStartDate");
            salesContract.setStartDate(serviceStartDate);
            Date serviceExpirationDate = contractDto.getDate("serviceExpirationDate");
            salesContract.setEndDate(serviceExpirationDate);
            String serviceCycle = contractDto.getString("serviceCycle");
            // serviceCycle is followed by a month unit, so "12" becomes "12个月"; a missing value
            // yields the text "null个月".
            salesContract.setSignUpPeriod(serviceCycle+"个月");
            isDelete = contractDto.getString("isDelete");
            salesContract.setDepDirectorId(contractDto.getString("depDirectorId"));
            salesContract.setDepDirectorName(contractDto.getString("depDirectorName"));
            salesContract.setFbk4(contractDto.getString("fbk4"));
            salesContract.setFbk1(fbk2);
            salesContract.setFbk2(contractDto.getString("fbk5"));
            salesContract.setFbk3(contractDto.getString("fbk6"));
        }
        // Audit status, creator and updater are fixed for synced rows; createTime is the current
        // time for a new contract and is replaced by the stored one on update.
        salesContract.setAuditStatus("2");
        salesContract.setCreateBy("syncuser");
        salesContract.setCreateById("20210809173930-b30b11252d334635a");
        salesContract.setUpdateBy("syncuser");
        salesContract.setUpdateById("20210809173930-b30b11252d334635a");
        salesContract.setCreateTime(new Date());
        // updateTime is taken from the service start date, not from the current time.
        salesContract.setUpdateTime(contractDto.getDate("serviceStartDate"));
        salesContract.setProject("1");
        // fbk10 = "1" marks a finance-synced contract; the numbering query above and the batch
        // jobs below select on it.
        salesContract.setFbk10("1");
        Result<?> result = new Result<>();
        QueryWrapper<SalesContract> queryWrapper1 = new QueryWrapper<>();
        // Existence is checked by id together with a fixed els_account value, so a row with this
        // id under another account is treated as not yet synced.
        queryWrapper1.eq("id",salesContract.getId()).eq("els_account","1517606");
        SalesContract salesContractServiceOne = salesContractService.getOne(queryWrapper1);

        // Child rows are deleted before branching, so every branch, the delete branch included,
        // starts without the old plans, progress rows and attachments, and the save and update
        // branches rebuild them; without this step each resync would add a second copy.
        salesContractCollectionPlanService.deleteByMainId(salesContract.getId());
        salesContractModuleProgressService.deleteByMainId(salesContract.getId());
        purchaseAttachmentService.deleteByMainId(salesContract.getId());
        // New contract: collectionPlanSync saves the plans and returns them, and the contract
        // amounts are read from that list, so collectionPlan must hold at least one element
        // because amounts.get(0) is read.
        if (salesContractServiceOne == null){
            //财务合同传输过来的数据没有同步过
            //把收款计划同步进去
            List<SalesContractCollectionPlan> contractCollectionPlans = collectionPlanSync(contractDto,salesContract);
            //同步进展模块
            moduleProgressSync(contractDto,salesContract);
            //列表金额
            List<BigDecimal> amounts = contractCollectionPlans.stream().map(SalesContractCollectionPlan::getTaxIncludedAmount).collect(Collectors.toList());

            //给合同首期合同费用和合同总额和增量费进行赋值
            if (contractCollectionPlans.size() > 1){
                // With two or more plans, total value and first-year amount are the first two plan
                // amounts added, and the increment fee is the second; any further plans are not
                // counted. Example: plans of 1000 and 200 give 1200, 1200 and 200, with a
                // subscription fee of 1000.
                salesContract.setContractTvc(amounts.get(0).add(amounts.get(1)));
                salesContract.setFirstYearContractAmount(amounts.get(0).add(amounts.get(1)));
                salesContract.setIncrementFee(amounts.get(1));
            }else{
                // With a single plan both totals equal it; the increment fee is set to 0 only for
                // product type "4" and is left unset for type "8".
                salesContract.setContractTvc(amounts.get(0));
                salesContract.setFirstYearContractAmount(amounts.get(0));
                if (salesContract.getProductType().equals("4")){
                    salesContract.setIncrementFee(new BigDecimal("0"));
                }
            }
            //订阅费 含税金额 未含税金额
            salesContract.setSubscriptionFee(amounts.get(0));
            // Subscription fee and tax-included amount both come from the first plan only.
            salesContract.setTaxIncludedAmount(amounts.get(0));
            // The excluding amount is the computed net amount of the first plan.
            salesContract.setTaxExcludingAmount(contractCollectionPlans.get(0).getTaxExcludingAmount());
            // save inserts a new row under the payload id set above.
            salesContractService.save(salesContract);
            // Attachments are rebuilt only when the payload carries a non-empty attachmentDTOS
            // array; otherwise the contract has none after the delete above.
            if (!CollectionUtils.isEmpty(contractDto.getJSONArray("attachmentDTOS"))){
                attachmentStorageSync(salesContract,contractDto);
            }
            result.setMessage("id：" + salesContract.getId() + ",合同名称：" + salesContract.getContractName() + ",甲方为：" + salesContract.getPartyA() + "，同步成功！");
        }else if(isDelete != null && isDelete.equals("1")){
            // Delete branch: reached only for an existing contract with isDelete = "1", and its
            // child rows were already removed above.
            salesContractService.deleteMain(salesContract.getId());
            result.setMessage("id：" + salesContract.getId() + ",合同名称：" + salesContract.getContractName() + ",甲方为：" + salesContract.getPartyA() + "，已删除！");
        }

        else{
            //同步过则重新同步进展模块和收款计划
            salesContract.setContractNumber(salesContractServiceOne.getContractNumber());
            salesContract.setCreateTime(salesContractServiceOne.getCreateTime());
            // Module progress is rebuilt before the plans here; neither step reads the other's
            // rows.
            moduleProgressSync(contractDto,salesContract);
            List<SalesContractCollectionPlan> contractCollectionPlans = collectionPlanSync(contractDto,salesContract);

            //列表金额
            List<BigDecimal> amounts = contractCollectionPlans.stream().map(SalesContractCollectionPlan::getTaxIncludedAmount).collect(Collectors.toList());

            //给合同首期合同费用和合同总额和增量费进行赋值
            if (contractCollectionPlans.size() > 1){
                salesContract.setContractTvc(amounts.get(0).add(amounts.get(1)));
                salesContract.setFirstYearContractAmount(amounts.get(0).add(amounts.get(1)));
                salesContract.setIncrementFee(amounts.get(1));
            }else{
                salesContract.setContractTvc(amounts.get(0));
                salesContract.setFirstYearContractAmount(amounts.get(0));
                if (salesContract.getProductType().equals("4")){
                    salesContract.setIncrementFee(new BigDecimal("0"));
                }
            }
            //订阅费 含税金额 未含税金额
            salesContract.setSubscriptionFee(amounts.get(0));
            salesContract.setTaxIncludedAmount(amounts.get(0));
            salesContract.setTaxExcludingAmount(contractCollectionPlans.get(0).getTaxExcludingAmount());

            // The amounts follow the same rules as in the insert branch above before the stored
            // row is updated by id.
            salesContractService.updateById(salesContract);
            if (!CollectionUtils.isEmpty(contractDto.getJSONArray("attachmentDTOS"))){
                attachmentStorageSync(salesContract,contractDto);
            }

            result.setMessage("id：" + salesContract.getId() + ",合同名称：" + salesContract.getContractName() + ",甲方为：" + salesContract.getPartyA() + "，已更新！");
        }
        // The Result is serialised and parsed back so the caller receives a plain JSONObject
        // carrying the message.
        return JSONObject.parseObject(JSON.toJSONString(result));
    }

    /**
     * Flow: find the contract by its finance number, load its plans, build one apply-invoicing row
     * per plan and one invoice line per apply row, then replace earlier apply rows (matched by
     * plan id) and earlier invoice lines (matched by invoice order) with the new ones.
     */
    @Override
    public JSONObject getInvoiceFromFinance(JSONObject invoiceDto) {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        // invoiceOrder is matched against fbk8, which getFinanceContract filled with the finance
        // contract number.
        queryWrapper.eq("fbk8",invoiceDto.getString("invoiceOrder"));
        // The invoice order must match a synced contract, because the code below reads this
        // contract and its plan list without a check.
        SalesContract one = salesContractService.getOne(queryWrapper);
        List<SalesContractCollectionPlan> contractCollectionPlans = null;
        if (one!=null){
            contractCollectionPlans = salesContractCollectionPlanService.selectByMainId(one.getId());
        }
        List<BpContractApplyInvoicing> applyInvoiceing = createApplyInvoiceing(invoiceDto,contractCollectionPlans,one);
        List<BpContractInvoiceInfo> bpContractApplyInvoicingList = new ArrayList<>();
        for (BpContractApplyInvoicing bpContractApplyInvoicing : applyInvoiceing) {
            BpContractInvoiceInfo bpContractInvoiceInfo = new BpContractInvoiceInfo();
            bpContractInvoiceInfo.setInvoiceNumber(invoiceDto.getString("invoiceNumber"));
            // The date is read under the key InvoicingDate with a capital I; JSON keys are case
            // sensitive, so a lower-case key would leave the date null.
            bpContractInvoiceInfo.setInvoicingDate(invoiceDto.getDate("InvoicingDate"));
            bpContractInvoiceInfo.setInvoiceType(invoiceDto.getString("invoiceType"));

            // A blank invoicingContent falls back to a fixed default content text.
            if (StringUtils.isNotBlank(invoiceDto.getString("invoicingContent"))){
                bpContractInvoiceInfo.setInvoicingContent(invoiceDto.getString("invoicingContent"));
            }else {
                bpContractInvoiceInfo.setInvoicingContent("*研发和技术服务*示例云平台服务费");
            }

            // fbk10 on the invoice line holds the invoice order, which is the key used below to
            // find lines from an earlier run.
            bpContractInvoiceInfo.setFbk10(invoiceDto.getString("invoiceOrder"));
            bpContractInvoiceInfo.setToElsAccount(one.getToElsAccount());
            // Each invoice line takes its amount from one apply-invoicing row, and every row
            // carries the amount of its own plan.
            bpContractInvoiceInfo.setInvoicingAmount(bpContractApplyInvoicing.getTaxIncludedAmount());
            // The tax rate comes from the first plan for every line; collectionPlanSync gives
            // every plan "6%", so the plans agree.
            bpContractInvoiceInfo.setTaxRate(contractCollectionPlans.get(0).getTaxRate());
            bpContractInvoiceInfo.setSource("1");
            bpContractInvoiceInfo.setTaxExcludingAmount(bpContractApplyInvoicing.getTaxExcludingAmount());
            // In divide(divisor, 5) the 5 is a rounding mode (half down), not a scale, so the
            // quotient keeps the scale of the invoicing amount. Both 0.06 values are built from a
            // double and carry a long binary tail. Example: 106.00 divided by about 1.06 rounds to
            // 100.00, and times the near-0.06 value this gives a number very close to 6 with many
            // decimals.
            bpContractInvoiceInfo.setVat(bpContractApplyInvoicing.getInvoicingAmount().divide(new BigDecimal("1").add(new BigDecimal(0.06)),5).multiply(new BigDecimal(0.06)));
            bpContractInvoiceInfo.setInvoicingCompany("示例科技有限公司");
            // The issuing company name is the contract's party B.
            bpContractInvoiceInfo.setInvoicingCompanyName(one.getPartyB());
            bpContractInvoiceInfo.setApplyNumber(invoiceDto.getString("invoiceOrder"));
            bpContractInvoiceInfo.setContractNumber(one.getContractNumber());
            bpContractInvoiceInfo.setContractName(one.getContractName());
            bpContractInvoiceInfo.setPaymentType(bpContractApplyInvoicing.getPaymentType());
            // Stage "4" matches the stage that collectionPlanSync gives every plan.
            bpContractInvoiceInfo.setStage("4");
            bpContractInvoiceInfo.setCreateBy("admin");
            bpContractInvoiceInfo.setUpdateBy("admin");
            bpContractInvoiceInfo.setCreateTime(new Date());
            // headId links the invoice line to the contract id.
            bpContractInvoiceInfo.setHeadId(one.getId());
            bpContractApplyInvoicingList.add(bpContractInvoiceInfo);
        }
        QueryWrapper<BpContractApplyInvoicing> queryWrapper1 = new QueryWrapper<>();
        // Earlier apply rows are found by the plan ids of the rows just built, since each apply
        // row stores its plan id in collectionPlanId.
        queryWrapper1.in("collection_plan_id",applyInvoiceing.stream().map(BpContractApplyInvoicing::getCollectionPlanId).collect(Collectors.toList()));
        List<BpContractApplyInvoicing> bpContractApplyInvoicings = bpContractApplyInvoicingService.list(queryWrapper1);
        QueryWrapper<BpContractInvoiceInfo> queryWrapper2 = new QueryWrapper<>();
        queryWrapper2.eq("fbk10",invoiceDto.getString("invoiceOrder"));
        // All rows for the invoice order are loaded, since one invoice line per plan was saved on
        // the earlier sync, and all of them are deleted below.
        List<BpContractInvoiceInfo> invoiceInfoServiceOne = bpContractInvoiceInfoService.list(queryWrapper2);
        // Both branches insert the new rows, and the first one deletes the old rows beforehand, so
        // a repeated import replaces rows rather than adding more.
        if (bpContractApplyInvoicings.size()>0){
            //有数据则删除数据，插入新数据
            bpContractApplyInvoicingService.deleteBatch(bpContractApplyInvoicings.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            bpContractApplyInvoicingMapper.insertBatchSomeColumn(applyInvoiceing);
        }else {
            //没数据直接插入数据
            bpContractApplyInvoicingMapper.insertBatchSomeColumn(applyInvoiceing);
        }
        // Old invoice lines for the order are deleted one by one before the new batch is saved.
        if (!invoiceInfoServiceOne.isEmpty()){
            //有数据则删除数据，插入新数据
            for (BpContractInvoiceInfo invoiceInfo : invoiceInfoServiceOne) {
                bpContractInvoiceInfoService.delete(invoiceInfo.getId());
            }
            bpContractInvoiceInfoService.saveBatch(bpContractApplyInvoicingList);
        }else {
            //没数据直接插入数据
            bpContractInvoiceInfoService.saveBatch(bpContractApplyInvoicingList);
        }

        Result<?> result = new Result<>();
        result.setMessage("发票同步成功！");
        return JSONObject.parseObject(JSON.toJSONString(result));
    }

    /**
     * Returns one map per attachment of the given contract id, with keys fileName and filePath; an
     * empty result from the service gives an empty list.
     */
    @Override
    public List<Object> getUrlAddress(String id) {
        List<Object> list = new ArrayList<>();
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainId(id);
        for (PurchaseAttachment purchaseAttachment : purchaseAttachmentList) {
            Map<Object,Object> map = new HashMap<>();
            map.put("fileName",purchaseAttachment.getFileName());
            map.put("filePath",purchaseAttachment.getFilePath());
            list.add(map);
        }
        return list;
    }

    /**
     * Batch job: for finance-synced contracts created up to a fixed cutoff, builds one collection
     * record per plan and marks that plan fully collected. Nothing is written unless none of the
     * new records' contract numbers already appears among stored collection records.
     */
    @Override
    public void createContractCollection() {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        // fbk10 is compared with the number 1 here, and create_time with a fixed cutoff string.
        queryWrapper.eq("fbk10",1).le("create_time","2023-06-26");
        List<SalesContract> list = salesContractService.list(queryWrapper);
        List<SalesContractCollectionPlan> salesContractCollectionPlanList = new ArrayList<>();
        List<BpContractCollection> bpContractCollections = new ArrayList<>();
        for (SalesContract salesContract : list) {
            QueryWrapper<SalesContractCollectionPlan> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("head_id",salesContract.getId());
            List<SalesContractCollectionPlan> salesContractCollectionPlans = salesContractCollectionPlanService.list(queryWrapper1);
            if (!CollectionUtils.isEmpty(salesContractCollectionPlans)){
                for (SalesContractCollectionPlan salesContractCollectionPlan : salesContractCollectionPlans) {
                    BpContractCollection bpContractCollection = new BpContractCollection();
                    bpContractCollection.setDeleted(0);
                    // The department and the confirming person are fixed texts, not taken from the
                    // contract.
                    bpContractCollection.setToElsAccount(salesContract.getToElsAccount());
                    bpContractCollection.setCollectionDepartment("05_运营管理中心");
                    bpContractCollection.setConfirmCollectionPerson("张三");
                    bpContractCollection.setCollectionAmount(salesContractCollectionPlan.getTaxIncludedAmount());
                    // The stage value comes from the item with text 验收 in the dictionary with code
                    // "stage". The lookup does not depend on the loop, so every plan gets the same
                    // value, and both rows must exist because their results are dereferenced.
                    QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
                    queryWrapperDict.eq("dict_code","stage");
                    Dict dictServiceOne = dictService.getOne(queryWrapperDict);
                    QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
                    queryWrapperDictItem.eq("dict_id",dictServiceOne.getId()).eq("item_text","验收");
                    DictItem dictItemServiceOne = dictItemService.getOne(queryWrapperDictItem);
                    bpContractCollection.setStage(dictItemServiceOne.getItemValue());
                    bpContractCollection.setPaymentType(salesContractCollectionPlan.getPaymentType());
                    bpContractCollection.setContractId(salesContract.getId());
                    bpContractCollection.setContractName(salesContract.getContractName());
                    bpContractCollection.setHeadId(salesContractCollectionPlan.getId());
                    bpContractCollection.setContractNumber(salesContract.getContractNumber());
                    bpContractCollection.setCreateBy("admin");
                    bpContractCollection.setUpdateBy("admin");
                    // The plan is marked fully collected: its collection amount takes the
                    // tax-included amount and the uncollected amount becomes 0, so a plan of 1200
                    // ends with 1200 collected and 0 open.
                    salesContractCollectionPlan.setCollectionAmount(salesContractCollectionPlan.getTaxIncludedAmount());
                    salesContractCollectionPlan.setUncollectedAmount(new BigDecimal("0"));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The collection date on both rows is the contract start date as yyyy-MM-dd,
                    // so startDate must be set.
                    bpContractCollection.setCollectionDate(sdf.format(salesContract.getStartDate()));
                    salesContractCollectionPlan.setCollectionDate(sdf.format(salesContract.getStartDate()));
                    salesContractCollectionPlanList.add(salesContractCollectionPlan);
                    bpContractCollections.add(bpContractCollection);
                }
            }
        }

        // All stored collection records are loaded so their contract numbers can be compared with
        // the new batch.
        List<BpContractCollection> list1 = bpContractCollectionService.list();
        List<String> collect = list1.stream().map(BpContractCollection::getContractNumber).collect(Collectors.toList());
        // Collections.disjoint is true when the two lists share no number, and only then are the
        // plan updates and the new records saved. A contract with two plans appears twice in the
        // new list, which does not count as a clash.
        List<String> collect1 = bpContractCollections.stream().map(BpContractCollection::getContractNumber).collect(Collectors.toList());
        //没有重复的合同编号才保存，否则返回重复的编号
        if (Collections.disjoint(collect, collect1)){
            salesContractCollectionPlanService.updateBatchById(salesContractCollectionPlanList);
            bpContractCollectionService.saveBatch(bpContractCollections);
        }else {
            // The nested loop adds a number once per matching pair: a number found in two stored
            // records and three new ones is listed six times in the exception message.
            List<String> stringList = new ArrayList<>();
            for (String s : collect) {
                for (String s1 : collect1) {
                    if (s.equals(s1)){
                        stringList.add(s1);
                    }
                }
            }
            // The exception is thrown before any save, so a clash leaves both tables unchanged.
            throw new ELSBootException(stringList.toString());
        }
    }

    /**
     * Batch job: for every finance-synced contract, newest contract date first, copies the
     * contract date into create and update time and assigns a new number, then saves all contracts
     * in one batch update.
     */
    @Override
    public String changeNumberAndTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<SalesContract> salesContractList = new ArrayList<>();
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("fbk10",1).orderByDesc("contract_date");
        List<SalesContract> salesContracts = salesContractService.list(queryWrapper);
        // i counts across all contracts, not per date, so the offset keeps growing from one date
        // to the next.
        int i = 0;
        for (SalesContract salesContract : salesContracts) {
            i += 1;
            salesContract.setCreateTime(salesContract.getContractDate());
            salesContract.setUpdateTime(salesContract.getContractDate());

            QueryWrapper<SalesContract> queryWrapperSales = new QueryWrapper<>();
            // The base number is the highest contract_number among non-finance contracts with the
            // same contract date, ordered on the text column.
            queryWrapperSales.eq("contract_date",salesContract.getContractDate()).ne("fbk10",1).orderByDesc("contract_number").last("limit 1");
            SalesContract salesContractServiceOne = salesContractService.getOne(queryWrapperSales);
            //设置合同编号
            String s = sdf.format(salesContract.getContractDate()).replaceAll("-", "");
            if (salesContractServiceOne == null){
                // With no other contract that day, the sequence is 500 plus i. When i = 3, this
                // gives ...503.
                salesContract.setContractNumber("SH"+s+(500+i));
            }else{
                // Example: the other contract ends in "0501" and i is 2, so substring(10) gives
                // "0501", which parses to 501; adding 2 gives 503, and the new number is "SH", the
                // date digits and "503" without a leading zero.
                String number = salesContractServiceOne.getContractNumber().substring(10);
                Integer integer = Integer.valueOf(number) + i;
                salesContract.setContractNumber("SH"+s+integer);
            }
            salesContractList.add(salesContract);
        }
        salesContractService.updateBatchById(salesContractList);
        return "同步成功";
    }

    /**
     * Batch job: finds contract numbers used by two or more rows and, within each group, keeps the
     * first row's number and renumbers each later row by adding its position. Returns the ids of
     * the renumbered rows.
     */
    @Override
    public List<String> changeNumber() {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        // Only contract_number and a count column are selected, so the grouped entities carry just
        // the number.
        queryWrapper.select("contract_number","COUNT(*) AS '个数'");
        queryWrapper.groupBy("contract_number");
        queryWrapper.having("COUNT(*)>=2");

        List<SalesContract> salesContractList = new ArrayList<>();

        List<SalesContract> list = salesContractService.list(queryWrapper);
        int flag = 0;
        if (list.size()>0||!CollectionUtils.isEmpty(list)){
            for (SalesContract salesContract : list) {
                // The same wrapper is cleared and reused to load the rows of one duplicated
                // number.
                queryWrapper.clear();
                queryWrapper.eq("contract_number",salesContract.getContractNumber());
                List<SalesContract> salesContracts = salesContractService.list(queryWrapper);
                for (SalesContract contract : salesContracts) {
                    // Example: three rows numbered "SH", the date digits and "0502": the first
                    // keeps its number, while the second gets 502 + 1 = "503" and the third 502 +
                    // 2 = "504" after the first ten characters.
                    if (flag!=0){
                        String substring = contract.getContractNumber().substring(10, contract.getContractNumber().length());
                        String substring2 = contract.getContractNumber().substring(0, 10);
                        contract.setContractNumber(substring2+(Integer.valueOf(substring)+flag));
                        salesContractList.add(contract);
                    }
                    flag +=1;
                }
                // The list is cumulative, so each group's update also includes rows from earlier
                // groups.
                salesContractService.updateBatchById(salesContractList);
                // Resetting flag lets the first row of the next group keep its number.
                flag = 0;
            }
        }
        return salesContractList.stream().map(BaseEntity::getId).collect(Collectors.toList());
    }


    /**
     * 收款计划同步
     */
    public List<SalesContractCollectionPlan> collectionPlanSync(JSONObject contractDto, SalesContract salesContract) {
        // Builds one plan per element of collectionPlan with fixed status, stage and a "6%" tax
        // rate. Amount, payment type and dates are filled from the element's key:value pieces, and
        // tax and the excluding amount are computed. All plans are then saved in one batch and
        // returned to the caller, which derives the contract amounts from them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<SalesContractCollectionPlan> salesContractCollectionPlanList = new ArrayList<>();
        JSONArray collectionPlanList = contractDto.getJSONArray("collectionPlan");
        // Each element is turned back into its JSON text and then split on commas, so a value that
        // itself holds a comma would be cut into two pieces.
        List<String> list = JSONObject.parseArray(collectionPlanList.toJSONString(), String.class);
        for (String s : list) {
            SalesContractCollectionPlan collectionPlan = new SalesContractCollectionPlan();
            collectionPlan.setApplyInvoiceStatus("2");
            collectionPlan.setUninvoicedAmount(new BigDecimal("0"));
            collectionPlan.setStatus("1");
            collectionPlan.setByStages("5");
            collectionPlan.setStage("4");
            collectionPlan.setFirstYearMark("1");
            // headId and contract number tie the plan to the contract; on update the number is the
            // stored one, because getFinanceContract sets it before calling here.
            collectionPlan.setHeadId(salesContract.getId());
            collectionPlan.setContractNumber(salesContract.getContractNumber());
            collectionPlan.setCreateBy("admin");
            collectionPlan.setUpdateBy("admin");
            collectionPlan.setToElsAccount(salesContract.getToElsAccount());
            collectionPlan.setTaxRate("6%");
            collectionPlan.setCustomerName(salesContract.getPartyA());
            collectionPlan.setContractName(salesContract.getContractName());
            String[] split = s.split(",");
            for (String s1 : split) {
                // getStringByLists strips quotes and braces and splits at the first colon, so each
                // piece yields one key and value.
                Map<String, String> lists = getStringByLists(s1);

                try {
                    // Payment type: the text 订阅费 maps to "2", and any other text maps to "4" with
                    // the dates cleared; a startDate or endDate piece that comes later in the same
                    // element sets them again.
                    if (lists.get("paymentType")!=null){
                        if (lists.get("paymentType").equals("订阅费")){
                            collectionPlan.setPaymentType("2");
                        }else {
                            collectionPlan.setPaymentType("4");
                            collectionPlan.setStartDate(null);
                            collectionPlan.setEndDate(null);
                        }
                    }

                    // The tax-included amount also becomes the invoicing and uncollected amount,
                    // and the collected amount starts at 0. The text must be a valid decimal,
                    // since new BigDecimal throws otherwise.
                    if (lists.get("taxIncludedAmount") != null){
                        collectionPlan.setTaxIncludedAmount(new BigDecimal(lists.get("taxIncludedAmount")));
                        collectionPlan.setInvoicingAmount(new BigDecimal(lists.get("taxIncludedAmount")));
                        collectionPlan.setUncollectedAmount(new BigDecimal(lists.get("taxIncludedAmount")));
                        collectionPlan.setCollectionAmount(new BigDecimal("0"));
                    }
                    //截取时间戳
                    if (lists.get("startDate") != null){
                        // Dates arrive as epoch milliseconds; formatting to yyyy-MM-dd and parsing
                        // back drops the time of day in the default time zone, so an afternoon
                        // timestamp becomes midnight of that day.
                        Date date = new Date(Long.valueOf(lists.get("startDate")));
                        String strTime = sdf.format(date);
                        Date parse = sdf.parse(strTime);
                        collectionPlan.setStartDate(parse);
                    }
                    if (lists.get("endDate") != null){
                        Date date = new Date(Long.valueOf(lists.get("endDate")));
                        String strTime = sdf.format(date);
                        Date parse = sdf.parse(strTime);
                        collectionPlan.setEndDate(parse);
                    }

                } catch (ParseException e) {
                    // Only ParseException is caught, and it can come only from sdf.parse; a
                    // non-numeric amount or timestamp throws out of this method.
                    e.printStackTrace();
                }
            }
            //税额和未含税金额
            String all = collectionPlan.getTaxRate().replaceAll("%","");
            // "6%" becomes "6", and 6 × 0.01 = 0.06 exactly, because both numbers are built from
            // decimal strings.
            BigDecimal taxRate = new BigDecimal(all).multiply(new BigDecimal("0.01"));
            // divide(divisor, 2, 4) means scale 2 with rounding mode half up. Example: 1000 / 1.06
            // = 943.396…, which rounds to 943.40. taxIncludedAmount must have been set by a piece
            // above for this call to have a value.
            BigDecimal taxExcludingAmount = collectionPlan.getTaxIncludedAmount().divide(new BigDecimal("1").add(taxRate), 2, 4);
            collectionPlan.setTaxExcludingAmount(taxExcludingAmount);
            // The tax is not rounded: 943.40 × 0.06 = 56.6040 at scale 4, so tax plus excluding
            // amount need not add back exactly, here 1000.0040.
            collectionPlan.setTax(taxExcludingAmount.multiply(taxRate));
            salesContractCollectionPlanList.add(collectionPlan);

        }
        // The plans are saved here, before the caller uses them for the contract totals.
        salesContractCollectionPlanService.saveBatch(salesContractCollectionPlanList);
        return salesContractCollectionPlanList;
    }

    /**
     * 进展模块同步
     */
    public String moduleProgressSync(JSONObject contractDto, SalesContract salesContract) {
        // Module names come from the modelNames text: it is split on commas, braces are removed,
        // and everything after the first "=" is kept. Example: "{a=X, b=Y}" gives the pieces
        // "{a=X" and " b=Y}", hence "X" and "Y". A piece without "=" is kept whole, since indexOf
        // returns -1; modelNames must be present.
        List<SalesContractModuleProgress> salesContractModuleProgressList = new ArrayList<>();
        List<String> moduleName = new ArrayList<>();
        String modelNames = contractDto.getString("modelNames");
        String[] strings = modelNames.split(",");
        for (String s : strings) {
            String replaceAll = s.replaceAll("\\{|\\}", "");
            String substring = replaceAll.substring(replaceAll.indexOf("=")+1);
            moduleName.add(substring);
        }

        for (int i = 0; i <moduleName.size(); i++) {
            SalesContractModuleProgress salesContractModuleProgress = new SalesContractModuleProgress();
            salesContractModuleProgress.setContractNumber(salesContract.getContractNumber());
            salesContractModuleProgress.setHeadId(salesContract.getId());
            salesContractModuleProgress.setToElsAccount("1");
            salesContractModuleProgress.setCreateBy("admin");
            salesContractModuleProgress.setUpdateBy("admin");
            salesContractModuleProgress.setToElsAccount(salesContract.getToElsAccount());
            // LongTimeId returns text, so + i appends the index as digits: a timestamp ending
            // "0123" gives ids ending "01230", "01231" and so on, and index 10 appends two digits.
            salesContractModuleProgress.setId(LongTimeId()+i);
            salesContractModuleProgress.setModuleName(moduleName.get(i));
            salesContractModuleProgressList.add(salesContractModuleProgress);
        }
        // All progress rows for the contract are saved in one batch.
        salesContractModuleProgressService.saveBatch(salesContractModuleProgressList);
        return "进展模板同步成功";
    }

    /**
     * 附件存储同步
     */
    public String attachmentStorageSync(SalesContract salesContract, JSONObject contractDto) {
        // One attachment is made per element of attachmentDTOS, and its path comes from the
        // fileAddress piece. Its name is the contract number and contract name joined by a colon,
        // so every attachment of a contract gets the same name. The rows are saved in batches of
        // 2000.
        List<PurchaseAttachment> purchaseAttachmentList = new ArrayList<>();
        JSONArray attachmentDTOS = contractDto.getJSONArray("attachmentDTOS");
        // As in collectionPlanSync, each element becomes JSON text and is cut on commas before its
        // pieces are parsed.
        List<String> list = JSONObject.parseArray(attachmentDTOS.toJSONString(), String.class);
        String fileName = null;
        String fileAddress = null;
        for (String s : list) {
            PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
            String[] split = s.split(",");
            fileAddress = null;
            for (String s1 : split) {
                fileName = salesContract.getContractNumber() + ":" + salesContract.getContractName();
                // The path is taken from the piece that holds the fileAddress key. If the element
                // has no such key, the path is null.
                Map<String, String> pair = getStringByLists(s1);
                if (pair.containsKey("fileAddress")){
                    // A value that holds its own colons stays whole, because getStringByLists
                    // splits only at the first colon.
                    fileAddress = pair.get("fileAddress");
                }
            }
            // The tenant held by TenantContext becomes the attachment's account.
            purchaseAttachment.setElsAccount(TenantContext.getTenant());
            purchaseAttachment.setHeadId(salesContract.getId());
            purchaseAttachment.setFileName(fileName);
            // The same address fills the file path, the absolute path and the route path.
            purchaseAttachment.setFilePath(fileAddress);
            purchaseAttachment.setAbsoluteFilePath(fileAddress);
            purchaseAttachment.setActionRoutePath(fileAddress);
            purchaseAttachment.setFbk10("1");
            purchaseAttachmentList.add(purchaseAttachment);
        }
        purchaseAttachmentService.saveBatch(purchaseAttachmentList,2000);
        return "附件同步成功";
    }

    /**
     * 客户主数据同步
     */
    public String customerMasterDataSync(JSONObject contractDto) {
        // Creates a customer master record from customerMainData and returns what saveMainDTO
        // returns, which getFinanceContract stores as the contract's toElsAccount. Template fields
        // come from getTemplateByDesc by position (account, number, name, version), so that list
        // needs at least four entries.
        CustomerMasterDataDTO customerMasterDataDTO = new CustomerMasterDataDTO();
        List<String> templateByDesc = customerMasterDataAPiService.getTemplateByDesc();
        customerMasterDataDTO.setTemplateAccount(templateByDesc.get(0));
        customerMasterDataDTO.setTemplateNumber(templateByDesc.get(1));
        customerMasterDataDTO.setTemplateName(templateByDesc.get(2));
        customerMasterDataDTO.setTemplateVersion(templateByDesc.get(3));
        // The account comes from customerMainData.elsAccount, and the customer name fills both
        // name and customerName.
        customerMasterDataDTO.setToElsAccount(contractDto.getJSONObject("customerMainData").getString("elsAccount"));
        customerMasterDataDTO.setName(contractDto.getJSONObject("customerMainData").getString("customerName"));
        // New records are created with no audit and with fixed status and type values.
        customerMasterDataDTO.setNeedAudit("0");
        customerMasterDataDTO.setCustomerName(contractDto.getJSONObject("customerMainData").getString("customerName"));
        customerMasterDataDTO.setCustomerStatus("1");
        customerMasterDataDTO.setCustomerType("0");

        //企业性质
        QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();
        dictQueryWrapper.eq("dict_code","enterpriseNature");
        Dict fbk3dict = dictService.getOne(dictQueryWrapper);
        QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
        // The enterpriseNature text must match an item of the enterpriseNature dictionary, because
        // the item found is dereferenced without a check; the same holds for enterpriseScale
        // against companySize below.
        dictItemQueryWrapper.eq("item_text",contractDto.getJSONObject("customerMainData").getString("enterpriseNature")).eq("dict_id",fbk3dict.getId());
        DictItem fbk3dictItem = dictItemService.getOne(dictItemQueryWrapper);
        customerMasterDataDTO.setFbk3(fbk3dictItem.getItemValue());
        customerMasterDataDTO.setFbk2(null);

        // The wrappers are cleared so the next lookup starts without the previous conditions.
        dictQueryWrapper.clear();
        dictItemQueryWrapper.clear();
        //公司规模
        dictQueryWrapper.eq("dict_code","companySize");
        Dict fbk1dict = dictService.getOne(dictQueryWrapper);
        dictItemQueryWrapper.eq("item_text",contractDto.getJSONObject("customerMainData").getString("enterpriseScale")).eq("dict_id",fbk1dict.getId());
        DictItem fbk1dictItem = dictItemService.getOne(dictItemQueryWrapper);
        customerMasterDataDTO.setFbk1(fbk1dictItem.getItemValue());
        dictQueryWrapper.clear();
        dictItemQueryWrapper.clear();
        //行业
        dictQueryWrapper.eq("dict_code","industry");
        Dict fbk6dict = dictService.getOne(dictQueryWrapper);
        // Industry is read from the top level of the payload under the key Industry with a capital
        // I, while updaterCustomerMaster reads the lower-case key industry.
        dictItemQueryWrapper.eq("item_text",contractDto.getString("Industry")).eq("dict_id",fbk6dict.getId());
        DictItem fbk6dictItem = dictItemService.getOne(dictItemQueryWrapper);
        // An industry text that matches no item is stored as the raw text instead of an item
        // value.
        if (fbk6dictItem!=null){
            customerMasterDataDTO.setFbk6(fbk6dictItem.getItemValue());
        }else {
            customerMasterDataDTO.setFbk6(contractDto.getString("Industry"));
        }



        String str = customerMasterDataAPiService.saveMainDTO(customerMasterDataDTO);

       return str;
    }

    /**
     * 更新主数据
     */
    public void updaterCustomerMaster(JSONObject contractDto,String toElsAccount) {
        // Updates only the industry of an existing master record, matched by customer name: the
        // dictionary value when the text matches an industry item, otherwise the raw text.
        QueryWrapper<Dict> dictQueryWrapper = new QueryWrapper<>();
        QueryWrapper<DictItem> dictItemQueryWrapper = new QueryWrapper<>();
        //行业
        dictQueryWrapper.eq("dict_code","industry");
        Dict fbk6dict = dictService.getOne(dictQueryWrapper);
        // The key here is lower-case industry at the top level of the payload.
        dictItemQueryWrapper.eq("item_text",contractDto.getString("industry")).eq("dict_id",fbk6dict.getId());
        DictItem fbk6dictItem = dictItemService.getOne(dictItemQueryWrapper);

        //更新主数据行业
        if (fbk6dictItem!=null){
            customerMasterDataAPiService.update(fbk6dictItem.getItemValue(),contractDto.getJSONObject("customerMainData").getString("customerName"));
        }else {
            customerMasterDataAPiService.update(contractDto.getString("industry"),contractDto.getJSONObject("customerMainData").getString("customerName"));
        }
    }

    /**
     * 新增申请开票表数据
     */
    public List<BpContractApplyInvoicing> createApplyInvoiceing(JSONObject invoiceDto,List<SalesContractCollectionPlan> salesContractCollectionPlanList,SalesContract salesContract) {
        // Builds one apply-invoicing row per collection plan without saving them; the caller
        // inserts them. Same-named properties are copied from the plan first and then overwritten
        // by the settings below, and the plan list must not be null.
        List<BpContractApplyInvoicing> bpContractApplyInvoicingList = new ArrayList<>();
        for (SalesContractCollectionPlan salesContractCollectionPlan : salesContractCollectionPlanList) {
            BpContractApplyInvoicing bpContractInvoicing = new BpContractApplyInvoicing();
            BeanUtils.copyProperties(salesContractCollectionPlan,bpContractInvoicing);
            QueryWrapper<BpContractApplyInvoicing> queryWrapper = new QueryWrapper<>();
            // Template fields come from the newest apply-invoicing row by create_time, so at least
            // one such row must exist; the query gives the same result for every plan.
            queryWrapper.orderByDesc("create_time").last("limit 1");
            List<BpContractApplyInvoicing> list = bpContractApplyInvoicingService.list(queryWrapper);
            // The id copied from the plan is cleared so the insert gets a new id; the plan id is
            // kept in collectionPlanId, which getInvoiceFromFinance uses to find rows from earlier
            // runs.
            bpContractInvoicing.setId(null);
            bpContractInvoicing.setTemplateAccount(list.get(0).getTemplateAccount());
            bpContractInvoicing.setTemplateName(list.get(0).getTemplateName());
            bpContractInvoicing.setTemplateNumber(list.get(0).getTemplateNumber());
            bpContractInvoicing.setTemplateVersion(list.get(0).getTemplateVersion());
            bpContractInvoicing.setInvoicingContent(invoiceDto.getString("invoicingContent"));
            bpContractInvoicing.setMailingAddress(invoiceDto.getString("accountAddress"));
            bpContractInvoicing.setContactNumber(invoiceDto.getString("registerPhone"));
            // The apply number is drawn per row, so each row of one invoice gets its own number.
            bpContractInvoicing.setApplyNumber(invokeBaseRpcService.getNextCode("applyInvoicing",bpContractInvoicing));
            // Billing status, source type, applicant, audit and submit flags are fixed, so every
            // row enters as a manual application with audit status AUDIT_FINISH.
            bpContractInvoicing.setBillingstatus("1");
            bpContractInvoicing.setType(ApplyInvoicingSource.MANUAL_APPLICATION.getValue());
            bpContractInvoicing.setCollectionPlanId(salesContractCollectionPlan.getId());
            bpContractInvoicing.setApplyPerson("admin");
            bpContractInvoicing.setApplyPersonAccount("admin");
            bpContractInvoicing.setApplyDate(new Date());
            bpContractInvoicing.setNeedAudit("1");
            bpContractInvoicing.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            // The rate is stored as the text "0.06" here, while plans hold "6%".
            bpContractInvoicing.setInvoiceTaxRate("0.06");
            bpContractInvoicing.setIsApply("0");
            bpContractInvoicing.setSubmit("1");
            bpContractInvoicing.setInvoiceType(invoiceDto.getString("invoiceType"));
            bpContractInvoicing.setInvoicingType("1");
            // The requested and excluding amounts come from the plan and the not-invoiced amount
            // is 0, so each row covers its whole plan.
            bpContractInvoicing.setApplyTaxIncludedAmount(salesContractCollectionPlan.getTaxIncludedAmount());
            bpContractInvoicing.setApplyTaxExcludingAmount(salesContractCollectionPlan.getTaxExcludingAmount());
            bpContractInvoicing.setTaxExcludingAmount(salesContractCollectionPlan.getTaxExcludingAmount());
            // Every row gets the amount of its own plan.
            bpContractInvoicing.setInvoicingAmount(salesContractCollectionPlan.getTaxIncludedAmount());
            bpContractInvoicing.setNotInvoicingAmount(new BigDecimal("0"));
            bpContractInvoicing.setContractName(salesContract.getContractName());
            bpContractInvoicing.setCustomerName(salesContract.getPartyA());
            bpContractInvoicing.setPartyA(salesContract.getPartyA());
            bpContractInvoicing.setContractType(salesContract.getContractType());
            bpContractInvoicing.setContractDate(salesContract.getContractDate());
            bpContractInvoicing.setContractStatus(salesContract.getContractStatus());
            bpContractInvoicing.setSignUpPeriod(salesContract.getSignUpPeriod());
            bpContractInvoicing.setSignUpType(salesContract.getSignUpType());
            // The issuing company is party B, and the invoiced company name is party A.
            bpContractInvoicing.setBillingIssuingCompany(salesContract.getPartyB());
            bpContractInvoicing.setNameInvoicingCompany(salesContract.getPartyA());
            bpContractInvoicing.setTaxpayerNumber(invoiceDto.getString("taxpayerNumber"));
            bpContractInvoicing.setBank(invoiceDto.getString("bank"));
            // Spaces are removed from the bank account, so "1234 5678" becomes "12345678";
            // bankAccount must be present in the payload.
            String bankAccount = invoiceDto.getString("bankAccount").replaceAll(" ", "");
            bpContractInvoicing.setBankAccount(bankAccount);
            bpContractInvoicing.setAccountAddress(invoiceDto.getString("accountAddress"));
            bpContractInvoicing.setRegisterPhone(invoiceDto.getString("registerPhone"));
            bpContractInvoicing.setSource("sales");
            bpContractApplyInvoicingList.add(bpContractInvoicing);
        }
        return bpContractApplyInvoicingList;
    }

    /**
     * Turns text pieces into map entries: it splits on commas, removes double quotes and braces,
     * and splits each piece at its first colon into key and value. Example: {"paymentType":"X"
     * gives key paymentType and value X. Every piece needs a colon, because substring with index
     * -1 throws, and a later piece with the same key overwrites an earlier one.
     */
    public Map<String,String> getStringByLists(String s) {
        HashMap<String, String> hashMap = new HashMap<>();
        String[] split = s.split(",");
        for (String s1 : split) {
            String s2 = s1.replaceAll("\"|\\{|\\}", "");
            String substring1 = s2.substring(0, s2.indexOf(":"));
            System.out.println(s2.length());
            String substring = s2.substring(s2.indexOf(":") + 1, s2.length());
            hashMap.put(substring1,substring);

        }
        return hashMap;
    }

    /**
     * Makes an id prefix from the current time as yyyyMMddHHmmssSSSS. With four S letters the
     * milliseconds are zero-padded to four digits, so 45 ms gives "0045" and the text has 18
     * digits; format accepts the long millisecond value as a Number.
     */
    public String LongTimeId() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
        String id = sdf.format(System.currentTimeMillis());
        return id;
    }
}
