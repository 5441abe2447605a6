/*
 * Sheet rows are read in order, and each row is matched to sales contracts whose party_a equals
 * the row's customer name. For each matching contract, the code loads the contract's plans and
 * sums the collection records already stored against each plan. When a plan's stored sum differs
 * from its tax-included amount, the code builds a record from the row, with the stage mapped
 * through the dictionary tables. For product type 8, the plan takes the sheet date and amount; for
 * other types, the plan is marked fully collected as of the contract start date. A running total
 * of plan amounts, shared by all the loops, decides whether each record and plan are written,
 * skipped or rejected with an exception.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.service.BpContractCollectionService;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Excel import handler for collection records: each sheet row is matched to sales contracts by
 * customer name, then to their collection plans, and saved as a collection record against a plan
 * that is not yet fully collected.
 */
@Service("BpContractCollectionExcelHandler")
public class BpContractCollectionExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {


    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used to read the records already stored against a plan (matched by head_id) and to save each
     * new record as soon as it passes the amount check.
     */
    @Resource
    private BpContractCollectionService bpContractCollectionService;
    /**
     * Supplies the contracts matched to each sheet row by customer name.
     */
    @Resource
    private SalesContractService salesContractService;
    /**
     * Lists a contract's plans by head_id and writes back each plan whose record was saved.
     */
    @Resource
    private SalesContractCollectionPlanService salesContractCollectionPlanService;
    /**
     * Together with DictItemService, turns the sheet's stage text into a stored item value; this
     * service finds the dictionary whose dict_code is stage.
     */
    @Resource
    private DictService dictService;
    /**
     * Searched by dictionary id and the item text from the sheet; the item value it returns
     * becomes the record's stage.
     */
    @Resource
    private DictItemService dictItemService;
    @Resource
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        // Rows arrive as maps keyed by field names such as customerName and collectionAmount.
        // Values are read through toString, so any cell type works as long as its text parses
        // where a number is needed.
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        //判断表体是否有数据,没有数据抛错
        Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));
        // Records built in the product type 8 path go to the first list and those of other types
        // to the second. Entries are added before the amount check, so the lists also hold records
        // that were then skipped.
        List<BpContractCollection> bpContractCollections = new ArrayList<>();
        List<BpContractCollection> bpContractCollections1 = new ArrayList<>();
        // Running total of plan tax-included amounts. It is never reset in the product type 8
        // path, so it keeps growing across rows and contracts. The other-types path resets it to
        // zero for each contract.
        BigDecimal bigDecimal = new BigDecimal("0");
        QueryWrapper<BpContractCollection> queryWrapperCollection = new QueryWrapper<>();
        bpContractCollectionService.list(queryWrapperCollection);
        // Plans changed in memory, split the same way as the record lists. A plan is added here
        // even when its record is skipped, but only plans whose record was saved are written with
        // updateById.
        List<SalesContractCollectionPlan> salesContractCollectionPlanList = new ArrayList<>();
        List<SalesContractCollectionPlan> salesContractCollectionPlanList1 = new ArrayList<>();
        // SimpleDateFormat is not thread-safe. It stays local to this call and is used only for
        // contract start dates in the non-type-8 path.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );

        // A row whose customer matches no contract, or whose contracts have no open plan, produces
        // nothing and raises no error.
        for (Map<String, Object> stringObjectMap : dataList) {
            // Contracts match on exact customer-name text in party_a, fbk10 equal to 1, and a
            // creation time at or after a fixed cutoff. Several contracts may match, and each is
            // processed in turn for the same row.
            QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
            // Each row must carry non-null customerName, collectionDate, collectionAmount,
            // confirmCollectionPerson, stage and collectionDepartment. Their toString calls throw
            // NullPointerException when a key is missing. collectionAmount must also parse as a
            // BigDecimal.
            queryWrapper.eq( "party_a", stringObjectMap.get( "customerName" ).toString() ).eq( "fbk10", "1" ).ge( "create_time", "2023-06-25" );
            // Matching contracts are handled in list order. The running total is not reset between
            // product type 8 contracts, only when a contract of another type is reached.
            List<SalesContract> salesContracts = salesContractService.list( queryWrapper );
            //获取甲方合同信息筛选后的结果
            if (!CollectionUtils.isEmpty( salesContracts )) {
                for (SalesContract salesContract : salesContracts) {
                    QueryWrapper<SalesContractCollectionPlan> queryWrapper1 = new QueryWrapper<>();
                    // Plans are restricted to one fixed els_account value, whatever the current
                    // tenant is.
                    queryWrapper1.eq( "head_id", salesContract.getId() ).eq( "els_account", "1517606" );
                    // No ordering is set on this query, so which plan counts as first or second
                    // below follows the order the database returns. The product type check that
                    // follows calls equals on the type, so a contract with no product type throws
                    // NullPointerException.
                    List<SalesContractCollectionPlan> contractCollectionPlans = salesContractCollectionPlanService.list( queryWrapper1 );
                    //合同的产品类型为8时
                    if (salesContract.getProductType().equals( "8" )) {
                        // compareTo ignores scale, so a collected 1000.00 against a tax-included
                        // 1000 counts as settled. A null collection amount on the first plan
                        // throws in that check.
                        if (contractCollectionPlans.size() > 1) {
                            // With two or more plans, the second plan is targeted only when the
                            // first is fully collected (collection amount equals tax-included
                            // amount). Otherwise the first plan is targeted. Either way, at most
                            // one plan per contract gets the row.
                            if (contractCollectionPlans.get( 0 ).getCollectionAmount().compareTo( contractCollectionPlans.get( 0 ).getTaxIncludedAmount() ) == 0) {
                                // Only index 1 is considered here. A third or later plan is never
                                // reached in this branch, even when the second plan is settled
                                // too.
                                SalesContractCollectionPlan contractCollectionPlan = contractCollectionPlans.get( 1 );
                                QueryWrapper<BpContractCollection> queryWrapper2 = new QueryWrapper<>();
                                queryWrapper2.eq( "head_id", contractCollectionPlan.getId() );
                                // Returns every record already linked to this plan, including
                                // records saved by earlier rows of this same import, because saves
                                // are not deferred.
                                List<BpContractCollection> bpContractCollections2 = bpContractCollectionService.list( queryWrapper2 );
                                List<BigDecimal> bigDecimals = bpContractCollections2.stream().map( BpContractCollection::getCollectionAmount ).collect( Collectors.toList() );
                                BigDecimal decimal1 = new BigDecimal( "0" );
                                // Summing starts from zero, so a plan with no records gives a sum
                                // of 0. A record with a null amount makes add throw.
                                for (BigDecimal decimal : bigDecimals) {
                                    decimal1 = decimal1.add( decimal );
                                }
                                //判断当前表头收款计划金额是否相等收款明细的累计金额
                                if (decimal1.compareTo( contractCollectionPlan.getTaxIncludedAmount() ) != 0) {
                                    // Reached whenever the stored sum differs from the
                                    // tax-included amount, above or below it. For a plan of 1000,
                                    // a stored sum of 600 qualifies, 1000 is skipped and 1200
                                    // qualifies.
                                    BpContractCollection bpContractCollection = new BpContractCollection();
                                    // The date is kept as the sheet's text, with no parsing or
                                    // format check.
                                    bpContractCollection.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                    bpContractCollection.setCollectionAmount( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) );
                                    bpContractCollection.setConfirmCollectionPerson( stringObjectMap.get( "confirmCollectionPerson" ).toString() );
                                    QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
                                    queryWrapperDict.eq( "dict_code", "stage" );
                                    // MyBatis-Plus getOne throws when more than one row matches. A
                                    // missing dictionary or missing stage item leads to a
                                    // NullPointerException on the next line.
                                    Dict dictServiceOne = dictService.getOne( queryWrapperDict );
                                    QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
                                    queryWrapperDictItem.eq( "dict_id", dictServiceOne.getId() ).eq( "item_text", stringObjectMap.get( "stage" ).toString() );
                                    // The stage is looked up by its display text from the sheet,
                                    // and the stored value is the item value.
                                    DictItem dictItemServiceOne = dictItemService.getOne( queryWrapperDictItem );
                                    //收款阶段
                                    bpContractCollection.setStage( dictItemServiceOne.getItemValue() );
                                    // The department code is stored with a "05_" prefix added to
                                    // the sheet value.
                                    bpContractCollection.setCollectionDepartment( "05_" + stringObjectMap.get( "collectionDepartment" ).toString() );
                                    // The record carries the contract's number, name, account and
                                    // id, while paymentType and headId come from the chosen plan.
                                    // headId is the field the stored-sum query above matches on
                                    // for later rows.
                                    bpContractCollection.setContractNumber( salesContract.getContractNumber() );
                                    bpContractCollection.setContractName( salesContract.getContractName() );
                                    bpContractCollection.setToElsAccount( salesContract.getToElsAccount() );
                                    bpContractCollection.setContractId( salesContract.getId() );
                                    bpContractCollection.setPaymentType( contractCollectionPlan.getPaymentType() );
                                    bpContractCollection.setHeadId( contractCollectionPlan.getId() );
                                    // Every record is written as not deleted, with the fixed user
                                    // admin as both creator and updater.
                                    bpContractCollection.setDeleted( 0 );
                                    bpContractCollection.setCreateBy( "admin" );
                                    bpContractCollection.setUpdateBy( "admin" );
                                    bpContractCollections.add( bpContractCollection );
                                    // The running total grows by the plan's full tax-included
                                    // amount, not by the row amount. Example: a total of 0, a plan
                                    // of 1000 and a row of 500 give a total of 1000, which is not
                                    // below 500, so the record is saved.
                                    bigDecimal = bigDecimal.add( contractCollectionPlan.getTaxIncludedAmount() );
                                    // The plan takes this row's date, its collected total including
                                    // this row, and the remaining uncollected amount.
                                    contractCollectionPlan.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                    // Example: on a plan of 1000 with 600 stored, a row of 300
                                    // gives collected 900 and uncollected 100. With 800 stored,
                                    // the same row gives 1100 and -100, since nothing caps the
                                    // result.
                                    contractCollectionPlan.setCollectionAmount( decimal1.add( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) );
                                    contractCollectionPlan.setUncollectedAmount( contractCollectionPlan.getTaxIncludedAmount().subtract( contractCollectionPlan.getCollectionAmount() ) );
                                    contractCollectionPlan.setFbk10( salesContract.getFbk7() );
                                    salesContractCollectionPlanList.add( contractCollectionPlan );
                                    //累计计划金额小于收款金额时：不为零则跳过，为零则报错；否则保存
                                    if (bigDecimal == null && bigDecimal.compareTo( BigDecimal.ZERO ) == 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) == -1) {
                                        // Inside this branch, a non-zero running total skips to
                                        // the next contract without saving. An exception is thrown
                                        // only when the running total is exactly zero.
                                        if (bigDecimal != null && bigDecimal.compareTo( BigDecimal.ZERO ) != 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) != -1) {
                                            // Here continue moves on to the next contract, not the
                                            // next plan.
                                            continue;
                                        } else {
                                            // The exception ends the whole import at this row.
                                            // Reaching it needs a running total of exactly 0 that
                                            // is below a positive row amount. One example is a
                                            // plan whose tax-included amount is 0 but which
                                            // already has stored records, met while the total is
                                            // still 0.
                                            throw new ELSBootException( "合同名称：" + salesContract.getContractName() + "，收款金额大于收款计划金额" );
                                        }
                                    } else {
                                        // The record is saved and its plan updated immediately,
                                        // not in a batch.
                                        bpContractCollectionService.save( bpContractCollection );
                                        // updateById writes the date, the collected and
                                        // uncollected amounts and fbk10 set above. The next row's
                                        // stored-sum query and its first-plan settled check
                                        // therefore both see these new values.
                                        salesContractCollectionPlanService.updateById( contractCollectionPlan );
                                    }
                                }
                            } else {
                                // Same steps as the branch above, applied to the first plan, which
                                // is reached while its recorded collection amount differs from its
                                // tax-included amount.
                                SalesContractCollectionPlan contractCollectionPlan = contractCollectionPlans.get( 0 );
                                QueryWrapper<BpContractCollection> queryWrapper2 = new QueryWrapper<>();
                                queryWrapper2.eq( "head_id", contractCollectionPlan.getId() );
                                List<BpContractCollection> bpContractCollections2 = bpContractCollectionService.list( queryWrapper2 );
                                List<BigDecimal> bigDecimals = bpContractCollections2.stream().map( BpContractCollection::getCollectionAmount ).collect( Collectors.toList() );
                                BigDecimal decimal1 = new BigDecimal( "0" );
                                for (BigDecimal decimal : bigDecimals) {
                                    decimal1 = decimal1.add( decimal );
                                }
                                //判断当前表头收款计划金额是否相等收款明细的累计金额
                                if (decimal1.compareTo( contractCollectionPlan.getTaxIncludedAmount() ) != 0) {
                                    BpContractCollection bpContractCollection = new BpContractCollection();
                                    bpContractCollection.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                    bpContractCollection.setCollectionAmount( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) );
                                    bpContractCollection.setConfirmCollectionPerson( stringObjectMap.get( "confirmCollectionPerson" ).toString() );
                                    QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
                                    queryWrapperDict.eq( "dict_code", "stage" );
                                    // Queried again for every eligible plan and row, although the
                                    // lookup does not depend on the plan.
                                    Dict dictServiceOne = dictService.getOne( queryWrapperDict );
                                    QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
                                    queryWrapperDictItem.eq( "dict_id", dictServiceOne.getId() ).eq( "item_text", stringObjectMap.get( "stage" ).toString() );
                                    DictItem dictItemServiceOne = dictItemService.getOne( queryWrapperDictItem );
                                    //收款阶段
                                    bpContractCollection.setStage( dictItemServiceOne.getItemValue() );
                                    bpContractCollection.setCollectionDepartment( "05_" + stringObjectMap.get( "collectionDepartment" ).toString() );
                                    bpContractCollection.setContractNumber( salesContract.getContractNumber() );
                                    bpContractCollection.setContractName( salesContract.getContractName() );
                                    bpContractCollection.setToElsAccount( salesContract.getToElsAccount() );
                                    bpContractCollection.setContractId( salesContract.getId() );
                                    bpContractCollection.setPaymentType( contractCollectionPlan.getPaymentType() );
                                    // Linking the record to the first plan feeds that plan's
                                    // stored sum on later rows. Once the collected amount saved
                                    // below equals the plan's tax-included amount, later rows
                                    // switch to the second plan.
                                    bpContractCollection.setHeadId( contractCollectionPlan.getId() );
                                    bpContractCollection.setDeleted( 0 );
                                    bpContractCollection.setCreateBy( "admin" );
                                    bpContractCollection.setUpdateBy( "admin" );
                                    bpContractCollections.add( bpContractCollection );
                                    // Not reset here either, so a later type 8 contract starts its
                                    // check from the totals of earlier contracts and rows, unless
                                    // a contract of another type ran in between.
                                    bigDecimal = bigDecimal.add( contractCollectionPlan.getTaxIncludedAmount() );
                                    contractCollectionPlan.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                    contractCollectionPlan.setCollectionAmount( decimal1.add( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) );
                                    contractCollectionPlan.setUncollectedAmount( contractCollectionPlan.getTaxIncludedAmount().subtract( contractCollectionPlan.getCollectionAmount() ) );
                                    contractCollectionPlan.setFbk10( salesContract.getFbk7() );
                                    salesContractCollectionPlanList.add( contractCollectionPlan );
                                    //累计计划金额小于收款金额时：不为零则跳过，为零则报错；否则保存
                                    if (bigDecimal == null && bigDecimal.compareTo( BigDecimal.ZERO ) == 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) == -1) {
                                        if (bigDecimal != null && bigDecimal.compareTo( BigDecimal.ZERO ) != 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) != -1) {
                                            // The plan stays changed in memory and listed above,
                                            // but its database copy keeps the earlier values.
                                            continue;
                                        } else {
                                            throw new ELSBootException( "合同名称：" + salesContract.getContractName() + "，收款金额大于收款计划金额" );
                                        }
                                    } else {
                                        // The saved record keeps the row's amount, and the plan
                                        // keeps its stored sum plus this row.
                                        bpContractCollectionService.save( bpContractCollection );
                                        salesContractCollectionPlanService.updateById( contractCollectionPlan );
                                    }
                                }
                            }
                        } else {
                            // With zero or one plan, every plan is checked, so one row can create
                            // a record for each eligible plan.
                            for (SalesContractCollectionPlan contractCollectionPlan : contractCollectionPlans) {
                                // With one plan this loop runs once, and with none it does not
                                // run, so a type 8 contract without plans contributes nothing for
                                // the row.
                                QueryWrapper<BpContractCollection> queryWrapper2 = new QueryWrapper<>();
                                queryWrapper2.eq( "head_id", contractCollectionPlan.getId() );
                                List<BpContractCollection> bpContractCollections2 = bpContractCollectionService.list( queryWrapper2 );
                                List<BigDecimal> bigDecimals = bpContractCollections2.stream().map( BpContractCollection::getCollectionAmount ).collect( Collectors.toList() );
                                BigDecimal decimal1 = new BigDecimal( "0" );
                                for (BigDecimal decimal : bigDecimals) {
                                    decimal1 = decimal1.add( decimal );
                                }
                                //判断当前表头收款计划金额是否相等收款明细的累计金额
                                if (decimal1.compareTo( contractCollectionPlan.getTaxIncludedAmount() ) != 0) {
                                    BpContractCollection bpContractCollection = new BpContractCollection();
                                    bpContractCollection.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                    bpContractCollection.setCollectionAmount( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) );
                                    bpContractCollection.setConfirmCollectionPerson( stringObjectMap.get( "confirmCollectionPerson" ).toString() );
                                    QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
                                    queryWrapperDict.eq( "dict_code", "stage" );
                                    Dict dictServiceOne = dictService.getOne( queryWrapperDict );
                                    QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
                                    queryWrapperDictItem.eq( "dict_id", dictServiceOne.getId() ).eq( "item_text", stringObjectMap.get( "stage" ).toString() );
                                    DictItem dictItemServiceOne = dictItemService.getOne( queryWrapperDictItem );
                                    //收款阶段
                                    bpContractCollection.setStage( dictItemServiceOne.getItemValue() );
                                    bpContractCollection.setCollectionDepartment( "05_" + stringObjectMap.get( "collectionDepartment" ).toString() );
                                    bpContractCollection.setContractNumber( salesContract.getContractNumber() );
                                    bpContractCollection.setContractName( salesContract.getContractName() );
                                    bpContractCollection.setToElsAccount( salesContract.getToElsAccount() );
                                    bpContractCollection.setContractId( salesContract.getId() );
                                    bpContractCollection.setPaymentType( contractCollectionPlan.getPaymentType() );
                                    bpContractCollection.setHeadId( contractCollectionPlan.getId() );
                                    bpContractCollection.setDeleted( 0 );
                                    bpContractCollection.setCreateBy( "admin" );
                                    bpContractCollection.setUpdateBy( "admin" );
                                    bpContractCollections.add( bpContractCollection );
                                    // Example: with one plan of 400, a row of 500 and a total of
                                    // 0, the total becomes 400. That is below 500 and non-zero, so
                                    // the record is not saved and the loop ends.
                                    bigDecimal = bigDecimal.add( contractCollectionPlan.getTaxIncludedAmount() );
                                    contractCollectionPlan.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                    contractCollectionPlan.setCollectionAmount( decimal1.add( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) );
                                    contractCollectionPlan.setUncollectedAmount( contractCollectionPlan.getTaxIncludedAmount().subtract( contractCollectionPlan.getCollectionAmount() ) );
                                    contractCollectionPlan.setFbk10( salesContract.getFbk7() );
                                    salesContractCollectionPlanList.add( contractCollectionPlan );
                                    //累计计划金额小于收款金额时：不为零则跳过，为零则报错；否则保存
                                    if (bigDecimal == null && bigDecimal.compareTo( BigDecimal.ZERO ) == 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) == -1) {
                                        if (bigDecimal != null && bigDecimal.compareTo( BigDecimal.ZERO ) != 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) != -1) {
                                            // Here continue moves on to the next plan of the same
                                            // contract.
                                            continue;
                                        } else {
                                            throw new ELSBootException( "合同名称：" + salesContract.getContractName() + "，收款金额大于收款计划金额" );
                                        }
                                    } else {
                                        bpContractCollectionService.save( bpContractCollection );
                                        salesContractCollectionPlanService.updateById( contractCollectionPlan );
                                    }
                                }

                            }
                        }
                    } else {
                        //其他产品类型
                        bigDecimal = BigDecimal.ZERO;
                        // The reset just before this loop also clears any total left by earlier
                        // type 8 contracts, so a type 8 contract handled after this one starts
                        // again from zero.
                        for (SalesContractCollectionPlan contractCollectionPlan : contractCollectionPlans) {
                            QueryWrapper<BpContractCollection> queryWrapper2 = new QueryWrapper<>();
                            queryWrapper2.eq( "head_id", contractCollectionPlan.getId() );
                            List<BpContractCollection> bpContractCollections2 = bpContractCollectionService.list( queryWrapper2 );
                            List<BigDecimal> bigDecimals = bpContractCollections2.stream().map( BpContractCollection::getCollectionAmount ).collect( Collectors.toList() );
                            BigDecimal decimal1 = new BigDecimal( "0" );
                            for (BigDecimal decimal : bigDecimals) {
                                decimal1 = decimal1.add( decimal );
                            }
                            //判断当前表头收款计划金额是否相等收款明细的累计金额
                            if (decimal1.compareTo( contractCollectionPlan.getTaxIncludedAmount() ) != 0) {
                                // The record fields come from the row exactly as in the type 8
                                // path; only the plan update differs.
                                BpContractCollection bpContractCollection = new BpContractCollection();
                                bpContractCollection.setCollectionDate( stringObjectMap.get( "collectionDate" ).toString() );
                                bpContractCollection.setCollectionAmount( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) );
                                bpContractCollection.setConfirmCollectionPerson( stringObjectMap.get( "confirmCollectionPerson" ).toString() );
                                QueryWrapper<Dict> queryWrapperDict = new QueryWrapper<>();
                                queryWrapperDict.eq( "dict_code", "stage" );
                                Dict dictServiceOne = dictService.getOne( queryWrapperDict );
                                QueryWrapper<DictItem> queryWrapperDictItem = new QueryWrapper<>();
                                queryWrapperDictItem.eq( "dict_id", dictServiceOne.getId() ).eq( "item_text", stringObjectMap.get( "stage" ).toString() );
                                DictItem dictItemServiceOne = dictItemService.getOne( queryWrapperDictItem );
                                //收款阶段
                                bpContractCollection.setStage( dictItemServiceOne.getItemValue() );
                                bpContractCollection.setCollectionDepartment( "05_" + stringObjectMap.get( "collectionDepartment" ).toString() );
                                bpContractCollection.setContractNumber( salesContract.getContractNumber() );
                                bpContractCollection.setContractName( salesContract.getContractName() );
                                bpContractCollection.setToElsAccount( salesContract.getToElsAccount() );
                                bpContractCollection.setContractId( salesContract.getId() );
                                bpContractCollection.setPaymentType( contractCollectionPlan.getPaymentType() );
                                bpContractCollection.setHeadId( contractCollectionPlan.getId() );
                                bpContractCollection.setDeleted( 0 );
                                bpContractCollection.setCreateBy( "admin" );
                                bpContractCollection.setUpdateBy( "admin" );
                                // Records of type 8 contracts never go to this list, and records
                                // of other types never go to the first list.
                                bpContractCollections1.add( bpContractCollection );
                                // For non-type-8 contracts, the plan takes the contract start date
                                // (yyyy-MM-dd) and its own full tax-included amount, not the sheet
                                // values. Throws if the start date is null.
                                contractCollectionPlan.setCollectionDate( sdf.format( salesContract.getStartDate() ) );
                                // After updateById the plan reads as settled. The next row's
                                // eligibility test compares the stored record sum, not this field,
                                // so the plan stays eligible until saved rows add up to its
                                // tax-included amount.
                                contractCollectionPlan.setCollectionAmount( contractCollectionPlan.getTaxIncludedAmount() );
                                contractCollectionPlan.setUncollectedAmount( new BigDecimal( "0" ) );
                                salesContractCollectionPlanList1.add( contractCollectionPlan );
                                // Here the total spans this contract's plans in order. Example:
                                // with plans of 300 and 500 and a row of 600, the first plan's
                                // total of 300 is below 600 and is skipped. After the second plan
                                // the total is 800, not below 600, so only the second plan gets a
                                // saved record.
                                bigDecimal = bigDecimal.add( contractCollectionPlan.getTaxIncludedAmount() );
                                //累计计划金额小于收款金额时：不为零则跳过，为零则报错；否则保存
                                if (bigDecimal == null && bigDecimal.compareTo( BigDecimal.ZERO ) == 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) == -1) {
                                    if (bigDecimal != null && bigDecimal.compareTo( BigDecimal.ZERO ) != 0 || bigDecimal.compareTo( new BigDecimal( stringObjectMap.get( "collectionAmount" ).toString() ) ) != -1) {
                                        // Moves on to this contract's next plan, whose amount is
                                        // then added to the total.
                                        continue;
                                    } else {
                                        throw new ELSBootException( "合同名称：" + salesContract.getContractName() + "，收款金额大于收款计划金额" );
                                    }
                                } else {
                                    // The saved record holds the row amount, even though the plan
                                    // is written as fully collected.
                                    bpContractCollectionService.save( bpContractCollection );
                                    salesContractCollectionPlanService.updateById( contractCollectionPlan );
                                }

                            }
                        }

                    }
                }
            }

        }
        // Callers get null, not a list of failed rows.
        return null;
    }

    /**
     * The DTO is never read; all data handling happens in importExcel above.
     */
    @Override
    public ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {
        // Interactive check is not supported, consistent with supportInteractiveCheck returning
        // false.
        return null;
    }

    @Override
    public boolean supportInteractiveCheck() {
        return false;
    }
}
