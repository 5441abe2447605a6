/*
 * Stores recognised invoices as one head row plus child rows in fifteen tables that point back to
 * it through the head id, and runs recognition and verification of those invoices through outside
 * calls. invoiceOCR lists the attachments behind the given ids and sends each signed file path out
 * for recognition. It turns the reply into an InvoiceOcrDataVO with one of two parsers, chosen by
 * the tenant's merchant setting, and saves it through saveMain. invoiceVerification rebuilds
 * request fields from stored child rows, calls out, and writes status, message and raw data back
 * to the heads. Updates replace all child rows by delete-then-insert, and deletes remove the
 * children before the head.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.common.enumerate.ElsInterfaceParams;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEight;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEleven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSeven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThirteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;
import com.selbelor.modules.reconciliation.enumerate.InvoiceTypeToClass;
import com.selbelor.modules.reconciliation.enumerate.NetocrInvoiceTypeEnum;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataEightMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataElevenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFiveMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFourMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFourteenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataNineMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataOneMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataSevenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataSixMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataThirteenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataThreeMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTwelveMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTwoMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceProductDataMapper;
import com.selbelor.modules.reconciliation.rpc.ReconciliationInvokeBaseService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataEightService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataElevenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFiveService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourteenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataNineService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataOneService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataSevenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataSixService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThirteenService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThreeService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwelveService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwoService;
import com.selbelor.modules.reconciliation.service.InvoiceProductDataService;
import com.selbelor.modules.reconciliation.vo.InvoiceOcrDataVO;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 发票管理
 */
@Slf4j
@Service
public class InvoiceOcrDataServiceImpl extends BaseServiceImpl<InvoiceOcrDataMapper, InvoiceOcrData> implements InvoiceOcrDataService {


    /**
     * Outbound gateway for the recognition and verification calls. The netocr variants return an
     * already parsed JSONObject, while the other two calls return a raw string that is parsed in
     * this class.
     */
    @Autowired
    private ReconciliationInvokeBaseService reconciliationInvokeBaseService;
    /**
     * Head-table mapper for the single-row insert, update and delete of InvoiceOcrData;
     * lambdaQuery and updateBatchById inherited from the base class work on the same table.
     */
    @Autowired
    private InvoiceOcrDataMapper invoiceOcrDataMapper;
    /**
     * The child mappers from here on are used only for deleteByMainId and selectByMainId, keyed by
     * the head id. Child rows are inserted through the matching services declared further down,
     * not through these mappers.
     */
    @Autowired
    private InvoiceOcrDataOneMapper invoiceOcrDataOneMapper;
    @Autowired
    private InvoiceOcrDataTwoMapper invoiceOcrDataTwoMapper;
    @Autowired
    private InvoiceOcrDataThreeMapper invoiceOcrDataThreeMapper;
    @Autowired
    private InvoiceOcrDataFourMapper invoiceOcrDataFourMapper;
    @Autowired
    private InvoiceOcrDataFiveMapper invoiceOcrDataFiveMapper;
    @Autowired
    private InvoiceOcrDataSixMapper invoiceOcrDataSixMapper;
    @Autowired
    private InvoiceOcrDataEightMapper invoiceOcrDataEightMapper;
    @Autowired
    private InvoiceOcrDataNineMapper invoiceOcrDataNineMapper;
    @Autowired
    private InvoiceOcrDataTenMapper invoiceOcrDataTenMapper;
    @Autowired
    private InvoiceOcrDataElevenMapper invoiceOcrDataElevenMapper;
    @Autowired
    private InvoiceOcrDataTwelveMapper invoiceOcrDataTwelveMapper;
    @Autowired
    private InvoiceOcrDataThirteenMapper invoiceOcrDataThirteenMapper;
    @Autowired
    private InvoiceOcrDataFourteenMapper invoiceOcrDataFourteenMapper;

    /**
     * Declared apart from the other child services but used the same way: saveBatch for the
     * fourteenth child list in insertData.
     */
    @Autowired
    private InvoiceOcrDataFourteenService invoiceOcrDataFourteenService;
    /**
     * Mapper for the invoice line items, cleared by head id in updateMain, delMain and
     * delBatchMain like every other child table.
     */
    @Autowired
    private InvoiceProductDataMapper invoiceProductDataMapper;
    /**
     * Mapper for the seventh child table, which comes last among the children in every delete
     * sequence.
     */
    @Autowired
    private InvoiceOcrDataSevenMapper invoiceOcrDataSevenMapper;
    /**
     * Child services are used only for saveBatch in insertData, one per child list.
     */
    @Autowired
	private InvoiceOcrDataOneService invoiceOcrDataOneService;
	@Autowired
	private InvoiceOcrDataTwoService invoiceOcrDataTwoService;
	@Autowired
	private InvoiceOcrDataThreeService invoiceOcrDataThreeService;
	@Autowired
	private InvoiceOcrDataFourService invoiceOcrDataFourService;
	@Autowired
	private InvoiceOcrDataFiveService invoiceOcrDataFiveService;
	@Autowired
	private InvoiceOcrDataSixService invoiceOcrDataSixService;
	@Autowired
	private InvoiceOcrDataEightService invoiceOcrDataEightService;
	@Autowired
	private InvoiceOcrDataNineService invoiceOcrDataNineService;
	@Autowired
	private InvoiceOcrDataTenService invoiceOcrDataTenService;
	@Autowired
	private InvoiceOcrDataElevenService invoiceOcrDataElevenService;
	@Autowired
	private InvoiceOcrDataTwelveService invoiceOcrDataTwelveService;
	@Autowired
	private InvoiceOcrDataThirteenService invoiceOcrDataThirteenService;
	/**
	 * Saves the line-item rows that the parsers attach to invoices of the first class group.
	 */
	@Autowired
	private InvoiceProductDataService invoiceProductDataService;
	@Autowired
	private InvoiceOcrDataSevenService invoiceOcrDataSevenService;

    /**
     * Base address of this service; getSignature appends "/opt/upFiles" to it and passes the
     * result with every signature request.
     */
    @Value("${els.config.service.address}")
    private String address;

    /**
     * Inserts a new head and its children in one transaction that rolls back on RuntimeException.
     * Any child list may be null or empty and is then skipped. The head must be inserted first,
     * because insertData copies the head's id into every child as its head id.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(InvoiceOcrData invoiceOcrData, List<InvoiceOcrDataOne> invoiceOcrDataOneList, List<InvoiceOcrDataTwo> invoiceOcrDataTwoList, List<InvoiceOcrDataThree> invoiceOcrDataThreeList, List<InvoiceOcrDataFour> invoiceOcrDataFourList, List<InvoiceOcrDataFive> invoiceOcrDataFiveList, List<InvoiceOcrDataSix> invoiceOcrDataSixList, List<InvoiceOcrDataEight> invoiceOcrDataEightList, List<InvoiceOcrDataNine> invoiceOcrDataNineList, List<InvoiceOcrDataTen> invoiceOcrDataTenList, List<InvoiceOcrDataEleven> invoiceOcrDataElevenList, List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList, List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList, List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList, List<InvoiceProductData> invoiceProductDataList,List<InvoiceOcrDataSeven> invoiceOcrDataSevenList) {
        // Rows arriving without an ELS account are assigned to the tenant of the current request
        // context.
        if (StrUtil.isBlank(invoiceOcrData.getElsAccount())) {
            invoiceOcrData.setElsAccount(TenantContext.getTenant());
        }
        // Counts existing heads with the same invoice number and code before the insert, so the
        // new row never counts itself.
        long count = lambdaQuery().eq(InvoiceOcrData::getInvoiceNumber, invoiceOcrData.getInvoiceNumber()).eq(InvoiceOcrData::getInvoiceCode, invoiceOcrData.getInvoiceCode()).count();
        // A duplicate is only flagged and still inserted: fbk2 becomes "1" on the new row. Saving
        // the same code and number twice leaves two rows, the second with fbk2 "1".
        if (count > 0) {
            invoiceOcrData.setFbk2("1");
        }
        // insertData reads the head id right after this insert, so the insert must leave the id
        // filled on the entity.
        invoiceOcrDataMapper.insert(invoiceOcrData);
        insertData(invoiceOcrData, invoiceOcrDataOneList, invoiceOcrDataTwoList, invoiceOcrDataThreeList, invoiceOcrDataFourList, invoiceOcrDataFiveList, invoiceOcrDataSixList, invoiceOcrDataEightList, invoiceOcrDataNineList, invoiceOcrDataTenList, invoiceOcrDataElevenList, invoiceOcrDataTwelveList, invoiceOcrDataThirteenList, invoiceOcrDataFourteenList, invoiceProductDataList, invoiceOcrDataSevenList);
    }

    /**
     * Replaces a head and all its children: the head is updated by id, every child table is
     * cleared for that id, then the given lists are inserted. A null or empty list therefore
     * leaves that child table empty for this head. The account default and duplicate flag of
     * saveMain are not applied here.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(InvoiceOcrData invoiceOcrData, List<InvoiceOcrDataOne> invoiceOcrDataOneList, List<InvoiceOcrDataTwo> invoiceOcrDataTwoList, List<InvoiceOcrDataThree> invoiceOcrDataThreeList, List<InvoiceOcrDataFour> invoiceOcrDataFourList, List<InvoiceOcrDataFive> invoiceOcrDataFiveList, List<InvoiceOcrDataSix> invoiceOcrDataSixList, List<InvoiceOcrDataEight> invoiceOcrDataEightList, List<InvoiceOcrDataNine> invoiceOcrDataNineList, List<InvoiceOcrDataTen> invoiceOcrDataTenList, List<InvoiceOcrDataEleven> invoiceOcrDataElevenList, List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList, List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList, List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList, List<InvoiceProductData> invoiceProductDataList,List<InvoiceOcrDataSeven> invoiceOcrDataSevenList) {
        // updateById writes the head fields; the id must already be set, and it is reused as the
        // head id of the reinserted children.
        invoiceOcrDataMapper.updateById(invoiceOcrData);

        // Children are deleted before insertData runs; reversing the order would delete the rows
        // just inserted.
        invoiceOcrDataOneMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataTwoMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataThreeMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataFourMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataFiveMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataSixMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataEightMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataNineMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataTenMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataElevenMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataTwelveMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataThirteenMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataFourteenMapper.deleteByMainId(invoiceOcrData.getId());
        // Line items and the seventh table are cleared too, so all fifteen child tables start
        // empty for this head.
        invoiceProductDataMapper.deleteByMainId(invoiceOcrData.getId());
        invoiceOcrDataSevenMapper.deleteByMainId(invoiceOcrData.getId());

        // Same insert path as saveMain, so the new children get the head id and system parameters
        // again.
        insertData(invoiceOcrData, invoiceOcrDataOneList, invoiceOcrDataTwoList, invoiceOcrDataThreeList, invoiceOcrDataFourList, invoiceOcrDataFiveList, invoiceOcrDataSixList, invoiceOcrDataEightList, invoiceOcrDataNineList, invoiceOcrDataTenList, invoiceOcrDataElevenList, invoiceOcrDataTwelveList, invoiceOcrDataThirteenList, invoiceOcrDataFourteenList, invoiceProductDataList, invoiceOcrDataSevenList);

    }

    /**
     * Links every child row to the head and batch-saves each non-empty list through its service.
     * The lists are processed in a fixed order, with line items and the seventh table last. If a
     * later batch fails, the earlier ones depend on the caller's transaction to be undone.
     */
    private void insertData(InvoiceOcrData invoiceOcrData, List<InvoiceOcrDataOne> invoiceOcrDataOneList, List<InvoiceOcrDataTwo> invoiceOcrDataTwoList, List<InvoiceOcrDataThree> invoiceOcrDataThreeList, List<InvoiceOcrDataFour> invoiceOcrDataFourList, List<InvoiceOcrDataFive> invoiceOcrDataFiveList, List<InvoiceOcrDataSix> invoiceOcrDataSixList, List<InvoiceOcrDataEight> invoiceOcrDataEightList, List<InvoiceOcrDataNine> invoiceOcrDataNineList, List<InvoiceOcrDataTen> invoiceOcrDataTenList, List<InvoiceOcrDataEleven> invoiceOcrDataElevenList, List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList, List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList, List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList, List<InvoiceProductData> invoiceProductDataList, List<InvoiceOcrDataSeven> invoiceOcrDataSevenList) {
        // 保存invoiceOcrDataOneList
        if (!CollectionUtils.isEmpty(invoiceOcrDataOneList)) {
            // Every row of a list gets the same head id before the batch save; the entities in the
            // caller's lists are modified in place.
            for (InvoiceOcrDataOne entity : invoiceOcrDataOneList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                // SysUtil.setSysParam is given each child together with the head it belongs to,
                // before any row of the list is saved.
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataOneList.isEmpty()) {
                // saveBatch is reached only for a non-empty list; the same pattern repeats for
                // every child list below.
                invoiceOcrDataOneService.saveBatch(invoiceOcrDataOneList);
            }
        }
        // 保存invoiceOcrDataTwoList
        if (!CollectionUtils.isEmpty(invoiceOcrDataTwoList)) {
            for (InvoiceOcrDataTwo entity : invoiceOcrDataTwoList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataTwoList.isEmpty()) {
                invoiceOcrDataTwoService.saveBatch(invoiceOcrDataTwoList);
            }
        }
        // 保存invoiceOcrDataThreeList
        if (!CollectionUtils.isEmpty(invoiceOcrDataThreeList)) {
            for (InvoiceOcrDataThree entity : invoiceOcrDataThreeList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataThreeList.isEmpty()) {
                invoiceOcrDataThreeService.saveBatch(invoiceOcrDataThreeList);
            }
        }
        // 保存invoiceOcrDataFourList
        if (!CollectionUtils.isEmpty(invoiceOcrDataFourList)) {
            for (InvoiceOcrDataFour entity : invoiceOcrDataFourList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataFourList.isEmpty()) {
                invoiceOcrDataFourService.saveBatch(invoiceOcrDataFourList);
            }
        }
        // 保存invoiceOcrDataFiveList
        if (!CollectionUtils.isEmpty(invoiceOcrDataFiveList)) {
            for (InvoiceOcrDataFive entity : invoiceOcrDataFiveList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataFiveList.isEmpty()) {
                invoiceOcrDataFiveService.saveBatch(invoiceOcrDataFiveList);
            }
        }
        // 保存invoiceOcrDataSixList
        if (!CollectionUtils.isEmpty(invoiceOcrDataSixList)) {
            for (InvoiceOcrDataSix entity : invoiceOcrDataSixList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataSixList.isEmpty()) {
                invoiceOcrDataSixService.saveBatch(invoiceOcrDataSixList);
            }
        }
        // 保存invoiceOcrDataEightList
        if (!CollectionUtils.isEmpty(invoiceOcrDataEightList)) {
            for (InvoiceOcrDataEight entity : invoiceOcrDataEightList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataEightList.isEmpty()) {
                invoiceOcrDataEightService.saveBatch(invoiceOcrDataEightList);
            }
        }
        // 保存invoiceOcrDataNineList
        if (!CollectionUtils.isEmpty(invoiceOcrDataNineList)) {
            for (InvoiceOcrDataNine entity : invoiceOcrDataNineList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataNineList.isEmpty()) {
                invoiceOcrDataNineService.saveBatch(invoiceOcrDataNineList);
            }
        }
        // 保存invoiceOcrDataTenList
        if (!CollectionUtils.isEmpty(invoiceOcrDataTenList)) {
            for (InvoiceOcrDataTen entity : invoiceOcrDataTenList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataTenList.isEmpty()) {
                invoiceOcrDataTenService.saveBatch(invoiceOcrDataTenList);
            }
        }
        // 保存invoiceOcrDataElevenList
        if (!CollectionUtils.isEmpty(invoiceOcrDataElevenList)) {
            for (InvoiceOcrDataEleven entity : invoiceOcrDataElevenList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataElevenList.isEmpty()) {
                invoiceOcrDataElevenService.saveBatch(invoiceOcrDataElevenList);
            }
        }
        // 保存invoiceOcrDataTwelveList
        if (!CollectionUtils.isEmpty(invoiceOcrDataTwelveList)) {
            for (InvoiceOcrDataTwelve entity : invoiceOcrDataTwelveList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataTwelveList.isEmpty()) {
                invoiceOcrDataTwelveService.saveBatch(invoiceOcrDataTwelveList);
            }
        }
        // 保存invoiceOcrDataThirteenList
        if (!CollectionUtils.isEmpty(invoiceOcrDataThirteenList)) {
            for (InvoiceOcrDataThirteen entity : invoiceOcrDataThirteenList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataThirteenList.isEmpty()) {
                invoiceOcrDataThirteenService.saveBatch(invoiceOcrDataThirteenList);
            }
        }
        // 保存invoiceOcrDataFourteenList
        if (!CollectionUtils.isEmpty(invoiceOcrDataFourteenList)) {
            // The fourteenth list uses the separately declared service but follows the same
            // pattern.
            for (InvoiceOcrDataFourteen entity : invoiceOcrDataFourteenList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataFourteenList.isEmpty()) {
                invoiceOcrDataFourteenService.saveBatch(invoiceOcrDataFourteenList);
            }
        }
        // 保存invoiceProductDataList
        if (!CollectionUtils.isEmpty(invoiceProductDataList)) {
            // Line items get the head id like the other children.
            for (InvoiceProductData entity : invoiceProductDataList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceProductDataList.isEmpty()) {
                invoiceProductDataService.saveBatch(invoiceProductDataList);
            }
        }
        // 保存invoiceOcrDataSevenList
        if (!CollectionUtils.isEmpty(invoiceOcrDataSevenList)) {
            // The seventh list is saved last, after the line items.
            for (InvoiceOcrDataSeven entity : invoiceOcrDataSevenList) {
                // 外键设置
                entity.setHeadId(invoiceOcrData.getId());
                SysUtil.setSysParam(entity, invoiceOcrData);
            }
            if (!invoiceOcrDataSevenList.isEmpty()) {
                invoiceOcrDataSevenService.saveBatch(invoiceOcrDataSevenList);
            }
        }
    }

    /**
     * Deletes one invoice: every child table is cleared by head id, then the head row, all in one
     * transaction that rolls back on RuntimeException.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Same fifteen child deletes as in updateMain, keyed by the given id.
        invoiceOcrDataOneMapper.deleteByMainId(id);
        invoiceOcrDataTwoMapper.deleteByMainId(id);
        invoiceOcrDataThreeMapper.deleteByMainId(id);
        invoiceOcrDataFourMapper.deleteByMainId(id);
        invoiceOcrDataFiveMapper.deleteByMainId(id);
        invoiceOcrDataSixMapper.deleteByMainId(id);
        invoiceOcrDataEightMapper.deleteByMainId(id);
        invoiceOcrDataNineMapper.deleteByMainId(id);
        invoiceOcrDataTenMapper.deleteByMainId(id);
        invoiceOcrDataElevenMapper.deleteByMainId(id);
        invoiceOcrDataTwelveMapper.deleteByMainId(id);
        invoiceOcrDataThirteenMapper.deleteByMainId(id);
        invoiceOcrDataFourteenMapper.deleteByMainId(id);
        invoiceProductDataMapper.deleteByMainId(id);
        invoiceOcrDataSevenMapper.deleteByMainId(id);
        // The head is removed only after all of its children.
        invoiceOcrDataMapper.deleteById(id);
    }

    /**
     * Applies the delMain sequence to each id in turn inside a single transaction, so a failure on
     * any id also rolls back the deletes already done for earlier ids. An empty list does nothing;
     * a null list fails when the loop starts.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids are iterated as Serializable: the child mappers take the string form, while
        // deleteById takes the id as it is.
        for (Serializable id : idList) {
            invoiceOcrDataOneMapper.deleteByMainId(id.toString());
            invoiceOcrDataTwoMapper.deleteByMainId(id.toString());
            invoiceOcrDataThreeMapper.deleteByMainId(id.toString());
            invoiceOcrDataFourMapper.deleteByMainId(id.toString());
            invoiceOcrDataFiveMapper.deleteByMainId(id.toString());
            invoiceOcrDataSixMapper.deleteByMainId(id.toString());
            invoiceOcrDataEightMapper.deleteByMainId(id.toString());
            invoiceOcrDataNineMapper.deleteByMainId(id.toString());
            invoiceOcrDataTenMapper.deleteByMainId(id.toString());
            invoiceOcrDataElevenMapper.deleteByMainId(id.toString());
            invoiceOcrDataTwelveMapper.deleteByMainId(id.toString());
            invoiceOcrDataThirteenMapper.deleteByMainId(id.toString());
            invoiceOcrDataFourteenMapper.deleteByMainId(id.toString());
            invoiceProductDataMapper.deleteByMainId(id.toString());
            invoiceOcrDataSevenMapper.deleteByMainId(id.toString());
            // deleteById gets the id itself, not its string form.
            invoiceOcrDataMapper.deleteById(id);
        }
    }


    /**
     * Copies seller, buyer and tax fields from the data object of a netocr verification result
     * onto the given first-group child row, and copies the buyer tax number onto the head. Each
     * element of the result's invoiceLists array becomes a line item appended to productDataList.
     * Nothing is saved here; the entities are only changed in memory.
     */
    public void handleRightVerificationInfo(JSONObject result, InvoiceOcrData invoiceOcrData, InvoiceOcrDataOne dataOne, List<InvoiceProductData> productDataList) {
        // Header fields come from result.data, while line items are read from result itself, one
        // level up.
        JSONObject invoiceData = result.getJSONObject("data");
        //构建发票主数据
        dataOne.setVatInvoiceSellerName(invoiceData.getString("salesName"));
        dataOne.setVatInvoiceSellerId(invoiceData.getString("salesTaxNo"));
        dataOne.setVatInvoiceSellerBankAccount(invoiceData.getString("salesBankAndNo"));
        dataOne.setVatInvoiceSellerAddrTell(invoiceData.getString("salesAddressPhone"));
        dataOne.setVatInvoicePayerBankAccount(invoiceData.getString("purchaserBank"));
        dataOne.setVatInvoicePayerAddrTell(invoiceData.getString("purchaserAddressPhone"));
        dataOne.setVatInvoiceTotalCoverTax(invoiceData.getString("amountTaxCN"));
        dataOne.setVatInvoiceTaxTotal(invoiceData.getString("totalTax"));
        // The buyer tax number goes both to the child row and, below, to the head's purchaser
        // taxpayer number.
        dataOne.setVatInvoiceRatePayerId(invoiceData.getString("purchaserTaxNo"));
        //付款方名称
        dataOne.setVatInvoicePayerName(invoiceData.getString("purchaserName"));
        //接收人纳税人识别号
        invoiceOcrData.setPurchaserTaxpayerNumber(invoiceData.getString("purchaserTaxNo"));


        // isNotBlank on the string form skips a missing or empty value; an empty array still
        // passes and adds no items.
        if (StrUtil.isNotBlank(result.getString("invoiceLists"))) {
            JSONArray invoiceLists = result.getJSONArray("invoiceLists");
            //产品清单构建
            for (Object object : invoiceLists) {
                // Each element is re-parsed from its string form, so it may be a JSON object or a
                // string holding one.
                JSONObject invoice = JSONObject.parseObject(object.toString());
                InvoiceProductData productData = new InvoiceProductData();
                productData.setVatInvoiceGoods(invoice.getString("commodityName"));
                productData.setVatInvoicePlateSpecific(invoice.getString("specificationModel"));
                productData.setVatInvoiceElectransUnit(invoice.getString("unit"));
                productData.setVatInvoiceElectransQuantity(invoice.getString("quantity"));
                productData.setVatInvoiceElectransUnitPrice(invoice.getString("unitPrice"));
                productData.setVatInvoicePrice(invoice.getString("amount"));
                productData.setVatInvoiceTax(invoice.getString("tax"));
                productData.setVatInvoiceTaxRate(invoice.getString("taxRate"));
                // Items are appended, so anything already in productDataList is kept.
                productDataList.add(productData);
            }
        }
    }

    /**
     * 发票验真
     */
    @Override
    public void invoiceVerification(List<InvoiceOcrData> invoiceOcrDataList) {
        // A null or empty list is rejected before any remote call. Otherwise each invoice is
        // verified in order, and the heads are written back in one batch only after the whole
        // loop. An exception on any invoice therefore leaves every head in the list unsaved.
        if (CollectionUtil.isEmpty(invoiceOcrDataList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VNhPLV_a85ebd3c","传入发票为空"));
        }
        // Every exception below, including the translated ELSBootExceptions thrown inside the
        // loop, is caught and re-thrown with the parameter-assembly prefix added in front of its
        // message.
        try {
            if (!CollectionUtil.isEmpty(invoiceOcrDataList)) {
                // Name of the interface used on the non-netocr path; it is resolved to the real
                // interface code through the iPaaS config service for each invoice.
                String interfaceService = "invoice-verification";// ipaas接口编码
                // The merchant setting is read once and applies to every invoice in this call; a
                // null setting selects the non-netocr path.
                String ocrMerchant  =recognitionMerchant();

                for (InvoiceOcrData invoiceOcrData : invoiceOcrDataList) {
                    if("netocr".equals(ocrMerchant)){
                        // The netocr path verifies from the first stored first-group child row. An
                        // invoice with no such row gets no call, and its head is written back
                        // unchanged.
                        List<InvoiceOcrDataOne> dataOnes = invoiceOcrDataOneMapper.selectByMainId(invoiceOcrData.getId());
                        if (!dataOnes.isEmpty()) {
                            // The netocr request takes the head, that child row and the interface
                            // code resolved for "netocr-invoice-verification".
                            JSONObject jsonObject = reconciliationInvokeBaseService.invoiceNetocrVerification(invoiceOcrData,dataOnes.get(0), ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode("netocr-invoice-verification"));
                            // Only a successful call reaches the code check; an unsuccessful call
                            // stops the whole batch with the reply's message.
                            if (jsonObject.getBoolean("success")) {
                                JSONObject result = jsonObject.getJSONObject("data");
                                // For code "0" the nested data is stored as the check data and its
                                // fields are copied by handleRightVerificationInfo.
                                if ("0".equals(result.getString("code"))) {
                                    invoiceOcrData.setCheckData(result.getString("data"));
                                    List<InvoiceProductData> productDataList = new ArrayList<>();
                                    handleRightVerificationInfo(result, invoiceOcrData, dataOnes.get(0), productDataList);
                                }
                                // Status and message are written for every code of a successful
                                // call, so a failed check is still recorded on the head.
                                invoiceOcrData.setCheckStatu(result.getString("code"));
                                invoiceOcrData.setCheckMsg(result.getString("msg"));
                            } else {
                                throw new ELSBootException(I18nUtil.translate("i18n_alert_hPOiKmyVVHShGv_fa2481bb","发票验证失败<接口信息无法处理>:") + jsonObject.getString("message"));
                            }
                        }
                    }else {
                        // The non-netocr request carries two parameters: the assembled fields as a
                        // JSON string and the resolved interface code.
                        Map<String, String> paramInterface = new HashMap<>();
                        // checkAndParameterAssemble reloads the head by id, so the request is
                        // built from stored data rather than from the passed object.
                        JSONObject data = checkAndParameterAssemble(invoiceOcrData.getId());
                        paramInterface.put("data", data.toJSONString());
                        paramInterface.put("interfaceCode", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode(interfaceService));
                        String s = reconciliationInvokeBaseService.invoiceVerification(paramInterface);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        // Two levels are checked: first the outer success flag of the call, then
                        // the inner code compared with ElsInterfaceParams.SUCCESS_CODE.
                        if (jsonObject.getBoolean("success")) {
                            JSONObject result = jsonObject.getJSONObject("data");
                            Integer resultInteger = result.getInteger("code");
                            // Objects.equals keeps a missing inner code from throwing; it counts
                            // as a mismatch and takes the error branch.
                            if (Objects.equals(resultInteger, ElsInterfaceParams.SUCCESS_CODE)) {
                                // The inner result object supplies the raw check data plus its own
                                // code, msg and invalid_mark, which become the head's status,
                                // message and invalid mark.
                                JSONObject object = result.getJSONObject("result");
                                invoiceOcrData.setCheckData(object.toJSONString());
                                invoiceOcrData.setCheckStatu(object.getString("code"));
                                invoiceOcrData.setCheckMsg(object.getString("msg"));
                                invoiceOcrData.setInvalidMark(object.getString("invalid_mark"));
                            }
                            else {
                                throw new ELSBootException(I18nUtil.translate("i18n_alert_hPOiKmyVVHShGv_fa2481bb","发票验证失败<接口信息无法处理>:") + result.getString("message"));
                            }
                        }
                        else {
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVDjKmDjIpassUEyVerror_2df18f9","接口调用失败<调用Ipass平台接口error>:") + jsonObject.getString("message"));
                        }
                    }


                }
                //发票验证成功后更新数据到数据库
                updateBatchById(invoiceOcrDataList);
            }
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_hPObKmSRMivsWVHKm_868045ae","发票验真失败<SRM整理参数信息失败>:") + e.getMessage());
        }
    }



    /**
     * Builds the verification request fields from the stored head and the first child row of the
     * matching class group: invoice_code, invoice_no, invoice_date and, depending on the type,
     * verify_code and invoice_sum. Types outside the verification list throw. The child lookup
     * needs at least one stored child row, and the issue date must be stored in the yyyy年MM月dd日
     * form.
     */
    private JSONObject checkAndParameterAssemble(String id) throws ParseException {
        JSONObject data = new JSONObject();
        InvoiceOcrData byId = this.getById(id);
        /**
         * 判断发票是否符合验真范围
         */
        InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
        // Only invoice types listed by getInvoiceVerification are processed; the class groups
        // below then decide which child table supplies the fields.
        if (invoiceTypeToClass.getInvoiceVerification().contains(byId.getInvoiceType())) {
            String invoiceType = byId.getInvoiceType();
            if (invoiceTypeToClass.getOne().contains(invoiceType)) {
                List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneMapper.selectByMainId(id);
                // The first stored child row is used; with no rows, get(0) throws
                // IndexOutOfBoundsException, which the caller reports with its prefix.
                InvoiceOcrDataOne invoiceOcrDataOne = invoiceOcrDataOneList.get(0);
                // Per-type rule codes that decide where invoice_sum comes from; they are checked
                // further down.
                Map<String, String> invoiceNetSum = invoiceTypeToClass.getInvoiceNetSum();

                // Types in getInvoiceTypeNo send no invoice_code, only the number.
                if (!invoiceTypeToClass.getInvoiceTypeNo().contains(invoiceType)) {
                    data.put("invoice_code", invoiceOcrDataOne.getVatInvoiceDaima());
                }
                data.put("invoice_no", invoiceOcrDataOne.getVatInvoiceHaoma());
                String vatInvoiceIssueDate = invoiceOcrDataOne.getVatInvoiceIssueDate();
                // The stored yyyy年MM月dd日 issue date is reformatted to digits only, yyyyMMdd, for
                // the request; each class branch below repeats the same conversion.
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
                data.put("invoice_date", dateformat);


                // verify_code is the last six characters of the stored check code, so
                // "12345678901234567890" gives "567890". A check code that is null or shorter than
                // six characters makes substring fail.
                if (invoiceTypeToClass.getInvoiceVerifyCode().contains(invoiceType)) {
                    String vatInvoiceCorrectCode = invoiceOcrDataOne.getVatInvoiceCorrectCode();
                    data.put("verify_code", vatInvoiceCorrectCode.substring(vatInvoiceCorrectCode.length() - 6));
                }
                // Types with no entry in invoiceNetSum send no invoice_sum at all.
                if (invoiceNetSum.containsKey(invoiceType)) {
                    String s = invoiceNetSum.get(invoiceType);
                    // Rules "1" and "2" both send the plain total.
                    if ("1".equals(s)) {
                        String vatInvoiceTotal = invoiceOcrDataOne.getVatInvoiceTotal();
                        data.put("invoice_sum", vatInvoiceTotal);
                    } else if ("2".equals(s)) {
                        String vatInvoiceTotal = invoiceOcrDataOne.getVatInvoiceTotal();
                        data.put("invoice_sum", vatInvoiceTotal);
                    } else if ("3".equals(s)) {
                        String vatInvoiceTotal = invoiceOcrDataOne.getVatInvoiceTotalCoverTaxDigits();
                        if (StrUtil.isNotBlank(invoiceOcrDataOne.getVatInvoiceQrCode())) {
                            String[] ss = invoiceOcrDataOne.getVatInvoiceQrCode().split(",");
                            vatInvoiceTotal = ss[4];
                        }
                        data.put("invoice_sum", vatInvoiceTotal);
                    }
                }
            }else if(invoiceTypeToClass.getTwo().contains(invoiceType)){
                // Second class group: code, number and date come from the vehicle fields of the
                // first stored child row, and invoice_sum is the price without tax.
                List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoMapper.selectByMainId(id);
                InvoiceOcrDataTwo invoiceOcrDataTwo = invoiceOcrDataTwoList.get(0);
                data.put("invoice_code", invoiceOcrDataTwo.getVehicleInvoiceDaima());
                data.put("invoice_no", invoiceOcrDataTwo.getVehicleInvoiceHaoma());
                String vatInvoiceIssueDate = invoiceOcrDataTwo.getVehicleInvoiceIssueDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
                data.put("invoice_date", dateformat);
                String withoutTax = invoiceOcrDataTwo.getVehicleInvoicePriceWithoutTax();
                //发票类型为机动车销售统一发票金额为不含税价
                data.put("invoice_sum", withoutTax);
            } else if(invoiceTypeToClass.getThree().contains(invoiceType)){
                // Third class group sends the total price as invoice_sum.
                List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeMapper.selectByMainId(id);
                InvoiceOcrDataThree invoiceOcrDataThree = invoiceOcrDataThreeList.get(0);
                data.put("invoice_code", invoiceOcrDataThree.getVehicleInvoiceDaima());
                data.put("invoice_no", invoiceOcrDataThree.getVehicleInvoiceHaoma());
                String vatInvoiceIssueDate = invoiceOcrDataThree.getVehicleInvoiceIssueDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
                data.put("invoice_date", dateformat);
                String totalPrice = invoiceOcrDataThree.getVehicleInvoicePriceTotalPrice();
                data.put("invoice_sum", totalPrice);
            } else if(invoiceTypeToClass.getFour().contains(invoiceType)){
                // Fourth class group sends no invoice_sum; verify_code is the last six characters
                // of the stored check number, as in the first group.
                List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourMapper.selectByMainId(id);
                InvoiceOcrDataFour invoiceOcrDataFour = invoiceOcrDataFourList.get(0);
                data.put("invoice_code", invoiceOcrDataFour.getInvoiceCode());
                data.put("invoice_no", invoiceOcrDataFour.getInvoiceNumber());
                String vatInvoiceIssueDate = invoiceOcrDataFour.getDateOfInvoice();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
                data.put("invoice_date", dateformat);

                String checkNumber = invoiceOcrDataFour.getCheckNumber();
                data.put("verify_code", checkNumber.substring(checkNumber.length() - 6));
            }else if("vat_transport_invoice".equals(invoiceType)){
                //接口不支持的发票类型
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rhPIPHRuzAWPSyREKq_4c0f9f91","该发票目前仅支持分类,暂无结构化识别"));
            }
            // Also returned when the type is in the verification list but belongs to none of the
            // groups above; data is then empty.
            return data;
        } else {
            // The ${0} placeholder in the translated message is filled from the one-element array
            // passed with it.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IFnnOCRhPObAcmsAchPxKObvLCdVVmA0_e154ba4d","依据合合OCR发票验真类型,此种类型发票不在验真范围内,详情请查看: ${0}", new String[]{"https://www.textin.com/document/verify_vat"}));
        }

    }

    /**
     * Returns the tenant's chosen recognition and verification merchant from the setting item
     * "invoiceIdentificationAndVerification". A present, non-blank company setting wins; otherwise
     * the system setting for account "100000" is used. If neither exists the result is null, and
     * every caller then takes the non-netocr path because it compares with "netocr".equals.
     */
    public String recognitionMerchant(){
        String defaultValue = null;
        // The tenant comes from the request context, so this must run where TenantContext is set.
        String els_account = TenantContext.getTenant();
        ElsCompanySetDTO companySetDTO = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).getElsCompanySetByElsAccountAndItemCode(els_account, "invoiceIdentificationAndVerification");
        if(companySetDTO != null){
            defaultValue = companySetDTO.getDefaultValue();
            // A company setting with a blank value falls through to the system setting, the same
            // as having no company setting at all.
            if(StrUtil.isBlank(defaultValue)){
                ElsSystemSetDTO elsSystemSetDTO = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).getElsSystemSetByElsAccountAndItemCode("100000", "invoiceIdentificationAndVerification");
                if(elsSystemSetDTO!=null){
                    defaultValue = elsSystemSetDTO.getDefaultValue();
                }            }
        }else {
            // Same system-setting lookup as above, for tenants with no company setting row.
            ElsSystemSetDTO elsSystemSetDTO = ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).getElsSystemSetByElsAccountAndItemCode("100000", "invoiceIdentificationAndVerification");
            if(elsSystemSetDTO!=null){
                defaultValue = elsSystemSetDTO.getDefaultValue();
            }
        }
        return defaultValue;
    }
    /**
     * 发票识别
     *
     * @param invoiceOcrDataList
     */
    @Override
    public void invoiceOCR(List<InvoiceOcrData> invoiceOcrDataList) {
        // A null or empty list is rejected. The passed heads serve only as a source of ids for the
        // attachment lookup and are neither changed nor saved; each recognised invoice becomes a
        // new head through saveMain.
        if (CollectionUtil.isEmpty(invoiceOcrDataList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VNhPQInRLV_3a9dfc1b","传入发票文件地址为空"));
        }


        // Only the ids of the passed objects are used; collecting a parallel stream to a list
        // keeps their order.
        List<String> ids = invoiceOcrDataList.parallelStream().map(InvoiceOcrData::getId).collect(Collectors.toList());
        // Purchase attachments are looked up first. If any exist, the call is treated as coming
        // from purchasing, and sale attachments are not looked up at all.
        List<PurchaseAttachmentDTO> attachmentDTOS = ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).listPurchaseFiles(ids);
        List<String> fileUrls = new ArrayList<>();
        try {
            // 获取发票识别及发票验证商户合合 or netocr
            String ocrMerchant = recognitionMerchant();

            if (!CollectionUtil.isEmpty(attachmentDTOS)) { //如果是从采购模块过来的
                attachmentDTOS.forEach(item ->
                        fileUrls.add(getSignature(item.getSaveType(),item.getFilePath())));
                for (PurchaseAttachmentDTO attachmentDTO : attachmentDTOS) {
                    // The file is sent by its signed path rather than its stored path, and the
                    // same signed path is saved on the new head.
                    String filePath = getSignature(attachmentDTO.getSaveType(),attachmentDTO.getFilePath());
                    Map<String, String> interfaceMap = new HashMap<>();
                    interfaceMap.put("filePath", filePath);
                    JSONObject jsonObject = null;
                    // The netocr call returns a JSONObject directly, while the other call returns
                    // a string that is parsed here. Each call uses its own interface code,
                    // resolved through the iPaaS config service.
                    if("netocr".equals(ocrMerchant)){
                        interfaceMap.put("interfaceCode", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode("netocr-invoice-ocr"));
                        jsonObject = reconciliationInvokeBaseService.invoiceNetocrOCR(interfaceMap);
                    }else {
                        interfaceMap.put("interfaceCode", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode("invoice-ocr"));
                        String s = reconciliationInvokeBaseService.invoiceOCR(interfaceMap);
                        jsonObject = JSONObject.parseObject(s);
                    }
                    // An unsuccessful reply stops the whole call; heads already saved for earlier
                    // attachments are not removed here.
                    if (jsonObject.getBoolean("success")) {
                        if("netocr".equals(ocrMerchant)){
                            // One reply may hold several invoices; each is saved as its own head,
                            // and they all share the same file fields and raw reply.
                            List<InvoiceOcrDataVO> dataVOList = resultToOCRData(jsonObject);
                            // If no card is converted, nothing is saved for this file. A reply
                            // without cardsinfo still yields one VO carrying only the message, and
                            // that VO is saved.
                            if (dataVOList.size() > 0) {
                                for (InvoiceOcrDataVO item : dataVOList) {
                                    // fbk1 marks the record as recognised through netocr, and
                                    // netocr records start with invalid mark "N".
                                    item.setFbk1("netocr"); //标识发票识别方式
                                    item.setInvalidMark("N");
                                    savePurchaseInvoiceInfo(item,attachmentDTO,filePath,jsonObject);
                                }
                            }
                        }else {
                            // The non-netocr parser returns a single VO per reply and is given a
                            // fresh head as its first argument.
                            InvoiceOcrDataVO invoiceOcrDataVO = this.resultToOCRData(new InvoiceOcrData(),  jsonObject);
                            savePurchaseInvoiceInfo(invoiceOcrDataVO,attachmentDTO,filePath,jsonObject);
                        }
                    } else {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_yVDjKmW_328c4ae3","接口调用失败:") + jsonObject.getString("message"));
                    }
                }
            } else {//从销售模块过来的
                // Sale path: attachments are looked up by the same ids through the sale attachment
                // service, but getSignature still goes through the purchase attachment service.
                List<SaleAttachmentDTO> saleAttachmentDTOS = ((SaleAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)).listSaleFiles(ids);
                for (SaleAttachmentDTO attachmentDTO : saleAttachmentDTOS) {
                    String filePath = getSignature(attachmentDTO.getSaveType(),attachmentDTO.getFilePath());
                    Map<String, String> interfaceMap = new HashMap<>();
                    interfaceMap.put("filePath", filePath);
                    JSONObject jsonObject = null;
                    if("netocr".equals(ocrMerchant)){
                        interfaceMap.put("interfaceCode", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode("netocr-invoice-ocr"));
                        jsonObject = reconciliationInvokeBaseService.invoiceNetocrOCR(interfaceMap);
                    }else {
                        interfaceMap.put("interfaceCode", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode("invoice-ocr"));
                        // On this path the signed path and the raw reply are logged at info level.
                        log.info("外部链接"+filePath);
                        String s = reconciliationInvokeBaseService.invoiceOCR(interfaceMap);
                        log.info("返回结果"+s);
                        jsonObject = JSONObject.parseObject(s);
                    }
                    if (jsonObject.getBoolean("success")) {
                        if("netocr".equals(ocrMerchant)){
                            // Same handling as on the purchase path, except that
                            // saveSaleInvoiceInfo takes the sale attachment type.
                            List<InvoiceOcrDataVO> dataVOList = resultToOCRData(jsonObject);
                            if (dataVOList.size() > 0) {
                                for (InvoiceOcrDataVO item : dataVOList) {
                                    item.setFbk1("netocr"); //标识发票识别方式
                                    item.setInvalidMark("N");
                                    saveSaleInvoiceInfo(item,attachmentDTO,filePath,jsonObject);
                                }

                            }
                        }else {
                            InvoiceOcrDataVO invoiceOcrDataVO = resultToOCRData(new InvoiceOcrData(),  jsonObject);
                            saveSaleInvoiceInfo(invoiceOcrDataVO,attachmentDTO,filePath,jsonObject);
                        }

                    } else {
                        // On an unsuccessful reply, a head is filled with this attachment's upload
                        // and file fields and the call then throws. Nothing is saved for this
                        // file, and later attachments are not processed.
                        InvoiceOcrData invoiceOcrData = new InvoiceOcrData();
                        invoiceOcrData.setUploadSubAccount(attachmentDTO.getUploadSubAccount());
                        invoiceOcrData.setUploadElsAccount(attachmentDTO.getUploadElsAccount());
                        invoiceOcrData.setFileName(attachmentDTO.getFileName());
                        invoiceOcrData.setFileId(attachmentDTO.getId());
                        invoiceOcrData.setFilePath(attachmentDTO.getFilePath());
                        invoiceOcrData.setFileSize(attachmentDTO.getFileSize());
                        invoiceOcrData.setFileType(attachmentDTO.getFileType());
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_yVDjKmW_328c4ae3","接口调用失败:") + jsonObject.getString("message"));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged with its stack trace and re-thrown as an ELSBootException that
            // carries only the original message.
            log.error("发票识别异常:", e);
            throw new ELSBootException(e.getMessage());
        }
    }

    /**
     * Fills the VO with the sale attachment's uploader and file fields, the signed path, and the
     * whole reply as data. It then copies the VO's matching properties onto a new head entity and
     * saves it with the VO's child lists through saveMain. The VO itself is modified in place.
     */
    public void saveSaleInvoiceInfo(InvoiceOcrDataVO invoiceOcrDataVO, SaleAttachmentDTO attachmentDTO,String filePath, JSONObject jsonObject){
        invoiceOcrDataVO.setUploadSubAccount(attachmentDTO.getUploadSubAccount());
        invoiceOcrDataVO.setUploadElsAccount(attachmentDTO.getUploadElsAccount());
        invoiceOcrDataVO.setFileName(attachmentDTO.getFileName());
        invoiceOcrDataVO.setFileId(attachmentDTO.getId());
        // The signed path is stored, not the attachment's own path.
        invoiceOcrDataVO.setFilePath(filePath);
        invoiceOcrDataVO.setFileSize(attachmentDTO.getFileSize());
        invoiceOcrDataVO.setFileType(attachmentDTO.getFileType());
        // The complete reply, envelope fields included, is kept as JSON text.
        invoiceOcrDataVO.setData(jsonObject.toJSONString());
        InvoiceOcrData ocrData = new InvoiceOcrData();
        // Spring BeanUtils copies readable properties to writable ones with the same name and an
        // assignable type; the child lists travel separately as saveMain arguments.
        BeanUtils.copyProperties(invoiceOcrDataVO, ocrData);
        // saveMain then fills the account from the tenant if needed and flags a duplicate code and
        // number.
        saveMain(ocrData, invoiceOcrDataVO.getInvoiceOcrDataOneList(), invoiceOcrDataVO.getInvoiceOcrDataTwoList(),
                invoiceOcrDataVO.getInvoiceOcrDataThreeList(), invoiceOcrDataVO.getInvoiceOcrDataFourList(),
                invoiceOcrDataVO.getInvoiceOcrDataFiveList(), invoiceOcrDataVO.getInvoiceOcrDataSixList(),
                invoiceOcrDataVO.getInvoiceOcrDataEightList(), invoiceOcrDataVO.getInvoiceOcrDataNineList(),
                invoiceOcrDataVO.getInvoiceOcrDataTenList(), invoiceOcrDataVO.getInvoiceOcrDataElevenList(),
                invoiceOcrDataVO.getInvoiceOcrDataTwelveList(), invoiceOcrDataVO.getInvoiceOcrDataThirteenList(),
                invoiceOcrDataVO.getInvoiceOcrDataFourteenList(), invoiceOcrDataVO.getInvoiceProductDataList(), invoiceOcrDataVO.getInvoiceOcrDataSevenList());
    }

    /**
     * Same steps as saveSaleInvoiceInfo, for a purchase attachment; keep the two in step when
     * changing the fields copied from the attachment.
     */
    public void savePurchaseInvoiceInfo(InvoiceOcrDataVO invoiceOcrDataVO, PurchaseAttachmentDTO attachmentDTO,String filePath, JSONObject jsonObject){
        invoiceOcrDataVO.setUploadSubAccount(attachmentDTO.getUploadSubAccount());
        invoiceOcrDataVO.setUploadElsAccount(attachmentDTO.getUploadElsAccount());
        invoiceOcrDataVO.setFileName(attachmentDTO.getFileName());
        invoiceOcrDataVO.setFileId(attachmentDTO.getId());
        invoiceOcrDataVO.setFilePath(filePath);
        invoiceOcrDataVO.setFileSize(attachmentDTO.getFileSize());
        invoiceOcrDataVO.setFileType(attachmentDTO.getFileType());
        invoiceOcrDataVO.setData(jsonObject.toJSONString());
        InvoiceOcrData ocrData = new InvoiceOcrData();
        BeanUtils.copyProperties(invoiceOcrDataVO, ocrData);
        saveMain(ocrData, invoiceOcrDataVO.getInvoiceOcrDataOneList(), invoiceOcrDataVO.getInvoiceOcrDataTwoList(),
                invoiceOcrDataVO.getInvoiceOcrDataThreeList(), invoiceOcrDataVO.getInvoiceOcrDataFourList(),
                invoiceOcrDataVO.getInvoiceOcrDataFiveList(), invoiceOcrDataVO.getInvoiceOcrDataSixList(),
                invoiceOcrDataVO.getInvoiceOcrDataEightList(), invoiceOcrDataVO.getInvoiceOcrDataNineList(),
                invoiceOcrDataVO.getInvoiceOcrDataTenList(), invoiceOcrDataVO.getInvoiceOcrDataElevenList(),
                invoiceOcrDataVO.getInvoiceOcrDataTwelveList(), invoiceOcrDataVO.getInvoiceOcrDataThirteenList(),
                invoiceOcrDataVO.getInvoiceOcrDataFourteenList(), invoiceOcrDataVO.getInvoiceProductDataList(), invoiceOcrDataVO.getInvoiceOcrDataSevenList());
    }

    /**
     * Asks the purchase attachment service for a signed path, passing the save type, the stored
     * path, and the configured address joined with "/opt/upFiles". Used for both purchase and sale
     * attachments.
     */
    private String getSignature(String saveType,String filePath ){
        return ((PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)).getSignature(saveType,filePath,address+ "/opt/upFiles");
    }


    //将netocr返回数据进行整合
    public List<InvoiceOcrDataVO> resultToOCRData2(JSONArray cardsinfo, List<InvoiceOcrDataVO> dataVOList){

        // Converts an array of netocr cards, each holding an invoice object with named fields,
        // into one VO per card. Each VO gets a single first-group child row and its line items.
        // The VOs are appended to dataVOList, and that same list is returned.
        for (Object jsonobject1 : cardsinfo) { //遍历每张发票
            // Each card is re-parsed from its string form before its invoice object is read.
            JSONObject entity = JSONObject.parseObject(jsonobject1.toString());
                InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
                invoiceOcrDataVO.setOcrResult("success");
                JSONObject invoice = entity.getJSONObject("invoice");
                invoiceOcrDataVO.setInvoiceType(invoice.getString("invoiceType"));
                List<InvoiceOcrDataOne> invoiceOcrDataOneList = new ArrayList<>();
                InvoiceOcrDataOne invoiceOcrDataOne = new InvoiceOcrDataOne();
                // The invoice code goes both to the VO header and to the child row.
                invoiceOcrDataVO.setInvoiceCode(invoice.getString("invoiceCode"));
                invoiceOcrDataOne.setVatInvoiceDaima(invoice.getString("invoiceCode"));
                // The check code is first derived from the invoice code by dropping its first four
                // characters, so "ABCD5678" becomes "5678". The field is always blank at this
                // point on the new row, and the checkCode value set further down overwrites it,
                // even with null.
                if(StrUtil.isNotBlank(invoice.getString("invoiceCode")) && StrUtil.isBlank(invoiceOcrDataOne.getVatInvoiceCorrectCode())){
                    invoiceOcrDataOne.setVatInvoiceCorrectCode(invoice.getString("invoiceCode").substring(4));
                }
                invoiceOcrDataOne.setVatInvoiceType(invoice.getString("title"));
                invoiceOcrDataVO.setInvoiceNumber(invoice.getString("invoiceNumber"));
                invoiceOcrDataOne.setVatInvoiceHaoma(invoice.getString("invoiceNumber"));
                try {
                    // billingDate must start with a yyyy-MM-dd date; parse reads from the start of
                    // the text and ignores anything after the matched date.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date =formatter.parse(invoice.getString("billingDate"));
                    invoiceOcrDataVO.setInvoiceDate(date);
                } catch (ParseException e) {
                   log.error("时间"+invoice.getString("billingDate")+"转换错误");
                }
                invoiceOcrDataOne.setVatInvoiceIssueDate(invoice.getString("billingDate"));
                invoiceOcrDataOne.setVatInvoicePayerName(invoice.getString("purchaserName"));
                invoiceOcrDataVO.setPurchaserTaxpayerNumber(invoice.getString("purchaserTaxNo"));
                invoiceOcrDataOne.setVatInvoiceRatePayerId(invoice.getString("purchaserTaxNo"));
                invoiceOcrDataOne.setVatInvoiceSellerName(invoice.getString("salesName"));
                invoiceOcrDataOne.setVatInvoiceSellerBankAccount(invoice.getString("salesBankAndNo"));
                invoiceOcrDataOne.setVatInvoiceSellerId(invoice.getString("salesTaxNo"));
                invoiceOcrDataOne.setVatInvoiceSellerAddrTell(invoice.getString("salesAddressPhone"));
                // totalAmount fills both the plain total and the total-with-tax digits, so
                // verification rules 1, 2 and 3 all see the same amount.
                invoiceOcrDataOne.setVatInvoiceTotal(invoice.getString("totalAmount"));
                invoiceOcrDataOne.setVatInvoiceHaomaLargeSize(invoice.getString("priInvoiceNumber"));
                invoiceOcrDataOne.setVatInvoiceTotalCoverTaxDigits(invoice.getString("totalAmount"));
                invoiceOcrDataOne.setVatInvoicePayerBankAccount(invoice.getString("purchaserBank"));
                invoiceOcrDataOne.setVatInvoicePayerAddrTell(invoice.getString("purchaserAddressPhone"));
                invoiceOcrDataOne.setVatInvoiceTotalCoverTax(invoice.getString("amountTaxCN"));
                invoiceOcrDataOne.setVatInvoiceTaxTotal(invoice.getString("totalTax"));
                invoiceOcrDataOne.setVatInvoiceDaimaRightSide(invoice.getString("aftInvoiceCode"));
                invoiceOcrDataOne.setVatInvoiceHaomaRightSide(invoice.getString("aftInvoiceNumber"));
                invoiceOcrDataOne.setVatInvoicePageNumber(invoice.getString("invoiceForm"));
                invoiceOcrDataOne.setVatInvoiceHeadlinePageNumber(invoice.getString("invoiceForm"));
                invoiceOcrDataOne.setVatInvoiceDaiKaiFlag(invoice.getString("invTaxSign"));
                invoiceOcrDataOne.setVatInvoiceTotalNote(invoice.getString("remarks"));
                invoiceOcrDataOne.setVatInvoiceDrawer(invoice.getString("drawerName"));
                invoiceOcrDataOne.setVatInvoiceReview(invoice.getString("recheckName"));
                invoiceOcrDataOne.setVatInvoicePayee(invoice.getString("receiverName"));
                invoiceOcrDataOne.setExistStample(invoice.getString("redSeal"));
                invoiceOcrDataOne.setVatInvoiceMachineNo(invoice.getString("machineCode"));
                // orderNo is kept in the child row's fbk1.
                invoiceOcrDataOne.setFbk1(invoice.getString("orderNo"));
                // Overwrites the check code derived from the invoice code above.
                invoiceOcrDataOne.setVatInvoiceCorrectCode(invoice.getString("checkCode"));
                invoiceOcrDataOne.setVatInvoiceTaxTotal(invoice.getString("totalTax"));
                invoiceOcrDataOne.setVatInvoiceTotalCoverTax(invoice.getString("amountTaxCN"));

                //将发票明细数据封装
                List<InvoiceProductData> invoiceProductDataList = new ArrayList<>();
                // invoiceLists must be present on each invoice; every element is re-parsed from
                // its string form into one line item.
                JSONArray items = invoice.getJSONArray("invoiceLists");
                for (Object jsonItem : items) {
                    InvoiceProductData productData = new InvoiceProductData();
                    JSONObject item = JSONObject.parseObject(jsonItem.toString());
                    productData.setVatInvoiceGoods(item.getString("commodityName"));
                    productData.setVatInvoicePlateSpecific(item.getString("specificationModel"));
                    productData.setVatInvoiceElectransUnit(item.getString("unit"));
                    productData.setVatInvoiceElectransQuantity(item.getString("quantity"));
                    productData.setVatInvoiceElectransUnitPrice(item.getString("unitPrice"));
                    productData.setVatInvoicePrice(item.getString("amount"));
                    productData.setVatInvoiceTax(item.getString("tax"));
                    productData.setVatInvoiceTaxRate(item.getString("taxRate"));
                    invoiceProductDataList.add(productData);
                }
                invoiceOcrDataOneList.add(invoiceOcrDataOne);
                invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
                invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);

                // The caller's list is extended and returned, so repeated calls can collect into
                // one list.
                dataVOList.add(invoiceOcrDataVO);
            }
        return dataVOList;
    }

    /**
     * Parses a netocr recognition reply. It reads data.cardsinfo and builds one VO for each card
     * whose type is "20090" and that has an items array. Each item is mapped by its desc label
     * onto the VO header or onto one first-group child row. Other cards are skipped, so the list
     * can come back empty.
     */
    private List<InvoiceOcrDataVO> resultToOCRData(JSONObject jsonObject){
        JSONObject object = jsonObject.getJSONObject("data");
        List<InvoiceOcrDataVO> dataVOList = new ArrayList<>();
        // Without cardsinfo, the list holds one VO whose ocrResult is the reply's message, and
        // invoiceOCR still saves it as a head.
        if(!object.containsKey("cardsinfo")){ //数据中不存在发票数据
            InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
            invoiceOcrDataVO.setOcrResult(object.getString("message"));
            dataVOList.add(invoiceOcrDataVO);
            return dataVOList;
        }

        JSONArray cardsinfo = object.getJSONArray("cardsinfo");
        for (Object jsonobject1 : cardsinfo) { //遍历每张发票
            JSONObject entity = JSONObject.parseObject(jsonobject1.toString());
            // The card type and the presence of items are the only filters; everything else is
            // decided per item label.
            if("20090".equals(entity.getString("type")) && entity.containsKey("items")){
                InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
                invoiceOcrDataVO.setOcrResult("success");
                List<InvoiceOcrDataOne> invoiceOcrDataOneList = new ArrayList<>();
                List<InvoiceProductData> invoiceProductDataList = new ArrayList<>();
                InvoiceOcrDataOne invoiceOcrDataOne = new InvoiceOcrDataOne();
                JSONArray items = entity.getJSONArray("items");
                // Labels listed in othersColumn are appended to the note in the default branch.
                List<String> columns = Arrays.asList(othersColumn);
                for (Object jsonItem : items) {
                    JSONObject item = JSONObject.parseObject(jsonItem.toString());
                    String content = item.getString("content");
                    // Every item needs a desc, since a switch on a null string throws
                    // NullPointerException.
                    switch (item.getString("desc")) {
                        case "发票代码":
                            invoiceOcrDataVO.setInvoiceCode(content);
                            invoiceOcrDataOne.setVatInvoiceDaima(content);
                            // If the check code is still blank, it is derived from the invoice
                            // code by dropping the first four characters, so "ABCD5678" gives
                            // "5678". A later 校验码 item overwrites it, while an earlier one is kept
                            // because the field is no longer blank. A code shorter than four
                            // characters makes substring fail.
                            if (StrUtil.isNotBlank(content) && StrUtil.isBlank(invoiceOcrDataOne.getVatInvoiceCorrectCode())) {
                                invoiceOcrDataOne.setVatInvoiceCorrectCode(content.substring(4));
                            }
                            break;
                        case "发票号码":
                            invoiceOcrDataVO.setInvoiceNumber(content);
                            invoiceOcrDataOne.setVatInvoiceHaoma(content);
                            break;
                        case "校验码":
                            invoiceOcrDataOne.setVatInvoiceCorrectCode(content);
                            break;
                        case "开票日期":
                            try {
                                // A date that does not parse as yyyy-MM-dd is only logged; the raw
                                // text is still stored on the child row.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = formatter.parse(content);
                                invoiceOcrDataVO.setInvoiceDate(date);
                            } catch (ParseException e) {
                                log.error("时间" + content + "转换错误");
                            }
                            invoiceOcrDataOne.setVatInvoiceIssueDate(content);
                            break;
                        case "购方税号":
                            invoiceOcrDataVO.setPurchaserTaxpayerNumber(content);
                            invoiceOcrDataOne.setVatInvoiceRatePayerId(content);
                            break;
                        case "明细内容": //明细以"||"分行,以"$"分列
                            if (StrUtil.isNotBlank(content)) {
                                // Rows are split on a literal "||" and columns on a literal "$",
                                // both escaped because split takes a regex. Each row needs at
                                // least eight columns after split, which drops trailing empty
                                // columns. Index 6 is the rate and index 7 the tax:
                                // "Pen$A1$box$2$5$10$13%$1.3" gives rate "13%" and tax "1.3".
                                String[] detalList = content.split("\\|\\|");
                                for (String string : detalList) {
                                    InvoiceProductData productData = new InvoiceProductData();
                                    String[] columnList = string.split("\\$");
                                    // A row made only of separators splits into an empty array and
                                    // is skipped.
                                    if (!ArrayUtil.isEmpty(columnList)) {
                                        productData.setVatInvoiceGoods(columnList[0]);
                                        productData.setVatInvoicePlateSpecific(columnList[1]);
                                        productData.setVatInvoiceElectransUnit(columnList[2]);
                                        productData.setVatInvoiceElectransQuantity(columnList[3]);
                                        productData.setVatInvoiceElectransUnitPrice(columnList[4]);
                                        productData.setVatInvoicePrice(columnList[5]);
                                        productData.setVatInvoiceTax(columnList[7]);
                                        productData.setVatInvoiceTaxRate(columnList[6]);
                                        invoiceProductDataList.add(productData);
                                    }
                                }
                            }
                            break;
                        // 金额 fills the plain total, which checkAndParameterAssemble sends as
                        // invoice_sum under rules 1 and 2.
                        case "金额":
                            invoiceOcrDataOne.setVatInvoiceTotal(content);
                            break;
                        case "发票类型": //这里有转换
                            // The VO type is the key NetocrInvoiceTypeEnum returns for this
                            // description; the child row keeps the description text itself.
                            invoiceOcrDataVO.setInvoiceType(NetocrInvoiceTypeEnum.getKeyByDesc(content));
                            invoiceOcrDataOne.setVatInvoiceType(content);
                            break;
                        case "印刷发票号码":
                            invoiceOcrDataOne.setVatInvoiceHaomaLargeSize(content);
                            break;
                        // 合计金额 fills the total-with-tax digits, which rule 3 of
                        // checkAndParameterAssemble sends when no QR code is stored.
                        case "合计金额":
                            invoiceOcrDataOne.setVatInvoiceTotalCoverTaxDigits(content);
                            break;
                        case "销方名称":
                            invoiceOcrDataOne.setVatInvoiceSellerName(content);
                            break;
                        case "销方开户行及账号":
                            invoiceOcrDataOne.setVatInvoiceSellerBankAccount(content);
                            break;
                        case "销方税号":
                            invoiceOcrDataOne.setVatInvoiceSellerId(content);
                            break;
                        case "销方地址、电话":
                            invoiceOcrDataOne.setVatInvoiceSellerAddrTell(content);
                            break;
                        case "购方名称":
                            invoiceOcrDataOne.setVatInvoicePayerName(content);
                            break;
                        case "购方开户行及账号":
                            invoiceOcrDataOne.setVatInvoicePayerBankAccount(content);
                            break;
                        case "购方地址、电话":
                            invoiceOcrDataOne.setVatInvoicePayerAddrTell(content);
                            break;
                        case "大写金额":
                            invoiceOcrDataOne.setVatInvoiceTotalCoverTax(content);
                            break;
                        case "税额":
                            invoiceOcrDataOne.setVatInvoiceTaxTotal(content);
                            break;
                        case "打印发票代码":
                            invoiceOcrDataOne.setVatInvoiceDaimaRightSide(content);
                            break;
                        case "打印发票号码":
                            invoiceOcrDataOne.setVatInvoiceHaomaRightSide(content);
                            break;
                        case "发票联":
                            invoiceOcrDataOne.setVatInvoicePageNumber(content);
                            invoiceOcrDataOne.setVatInvoiceHeadlinePageNumber(content);
                            break;
                        case "是否代开":
                            invoiceOcrDataOne.setVatInvoiceDaiKaiFlag(content);
                            break;
                        // A 备注 item replaces the note outright, so any values appended earlier
                        // from othersColumn labels are dropped when it comes after them.
                        case "备注":
                            invoiceOcrDataOne.setVatInvoiceTotalNote(content);
                            break;
                        case "密文":
                            invoiceOcrDataOne.setVatInvoiceCipherField(content);
                            break;
                        case "开票人":
                            invoiceOcrDataOne.setVatInvoiceDrawer(content);
                            break;
                        case "复核":
                            invoiceOcrDataOne.setVatInvoiceReview(content);
                            break;
                        case "收款人":
                            invoiceOcrDataOne.setVatInvoicePayee(content);
                            break;
                        case "是否有印章":
                            invoiceOcrDataOne.setExistStample(content);
                            break;
                        case "机器编号":
                            invoiceOcrDataOne.setVatInvoiceMachineNo(content);
                            break;
                        case "订单号":
                            invoiceOcrDataOne.setFbk1(content);
                            break;
                        default:
                            //这里对发票金额进行升级判断
                            String desc = item.getString("desc");
                            // Several labels feed the same total-with-tax field; when more than
                            // one appears, the last one read wins.
                            if ("价税合计".equals(desc) || "票面金额".equals(desc) || "票价".equals(desc)) {
                                invoiceOcrDataOne.setVatInvoiceTotalCoverTaxDigits(content);
                            }else if("合计税额".equals(desc)){
                                invoiceOcrDataOne.setVatInvoiceTaxTotal(content);
                            } else if ("票面金额(大写)".equals(desc)) {
                                invoiceOcrDataOne.setVatInvoiceTotalCoverTax(content);
                            }
                            else {
                                //其他费用项 收费信息 放入到备注
                                if (columns.contains(desc)) {
                                    String note = StrUtil.isNotBlank(invoiceOcrDataOne.getVatInvoiceTotalNote()) ? invoiceOcrDataOne.getVatInvoiceTotalNote() : "";
                                    note = note + ";" + desc + ":" + content;
                                    invoiceOcrDataOne.setVatInvoiceTotalNote(note);
                                }
                            }
                    }
                }
                // Each converted card gets exactly one child row and its own line-item list.
                invoiceOcrDataOneList.add(invoiceOcrDataOne);
                invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
                invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);

                dataVOList.add(invoiceOcrDataVO);
            }
        }

        return dataVOList;
    }

    /**
     * Item labels with no field of their own; the netocr parser appends their values to the child
     * row's note. This is an instance field, turned into a list for every card.
     */
    String[] othersColumn =  new String[]{"省份", "城市", "所属行政区名称", "上车时间", "里程",
            "下车时间", "车牌号", "乘客姓名", "乘客证件号码", "电子客票号码", "填开单位", "销售单位代号", "燃油附加费", "民航发展基金", "保险费", "航班信息",
            "国内国际标签", "种类", "身份证号码/组织机构代码", "车辆类型", "厂牌型号", "产地", "合格证号", "进口证明书号", "商检单号",
            "发动机号", "车辆识别代号/车架号码", "主管税务名称", "主管税务机关", "完税凭证号码", "车船吨位", "限乘人数", "发票所属行政区", "出发地", "到达地","高速标志"                 };



    /**
     * Parses the non-netocr recognition reply into a single VO. Every object in the result's
     * object_list contributes its type, kind and class, plus one child list chosen by the class
     * group its type belongs to. With several objects, the header fields and the list of a
     * repeated group end up with the last object's values.
     */
    private InvoiceOcrDataVO resultToOCRData(InvoiceOcrData invoiceOcrData, JSONObject jsonObject) throws ParseException {
        // Snake-case serialization config used when each flattened item map is turned into text
        // before being bound to a child entity class.
        SerializeConfig serializeConfig = new SerializeConfig();
        serializeConfig.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
        JSON.toJSONString(jsonObject, serializeConfig, new SerializerFeature[0]);
        InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();

        JSONObject object = jsonObject.getJSONObject("data");
        // ocrResult keeps the reply's message whatever the parsing below produces.
        invoiceOcrDataVO.setOcrResult(object.getString("message"));
        JSONObject result = null;
        // A reply that has pages instead of result is first merged into one object.
        if (!object.containsKey("result")) {
            if (object.containsKey("pages")) {
                result = new JSONObject();
                JSONArray pages = object.getJSONArray("pages");
                // page_count, not the size of pages, bounds the loop, so it must not exceed the
                // number of pages present.
                int page_count = object.getInteger("page_count");
                JSONArray product_list = new JSONArray();
                JSONArray object_list = new JSONArray();
                //最新一页记录
                JSONObject object_object = null;
                // For each page the first object is remembered, so after the loop the header comes
                // from the first object of the last page. The product_list entries of every object
                // on every page are collected: two pages with 3 and 2 products give one object
                // with 5 products.
                for (int i = 0; i < page_count; i++) {
                    JSONArray pageResult = pages.getJSONObject(i).getJSONObject("result").getJSONArray("object_list");
                    object_object = pageResult.getJSONObject(0);
                    Iterator<Object> iterator = pageResult.stream().iterator();
                    while (iterator.hasNext()) {
                        JSONObject pageObject = JSONObject.parseObject(iterator.next().toString());
                        if (pageObject.containsKey("product_list")) {
                            for (Object object1 : pageObject.getJSONArray("product_list")) {
                                product_list.add(object1);
                            }
                        }
                    }
                }
                // The merged product list replaces that object's own product_list, and the single
                // object is wrapped as object_list under a result key.
                object_object.put("product_list", product_list);
                object_list.add(object_object);
                JSONObject object1 = new JSONObject();
                object1.put("object_list", object_list);
                result.put("result", object1);

            }
        } else {
            // Direct case: the result object is used as it is, with object_list at its top level.
            result = object.getJSONObject("result");
        }

        // The object list read here drives the loop below; in the direct case it is
        // data.result.object_list.
        JSONArray objectList = result.getJSONArray("object_list");
        Iterator<Object> iterator = objectList.stream().iterator();
        while (iterator.hasNext()) { //遍历发票, item_list格式可能不一样
            JSONObject object1 = JSONObject.parseObject(iterator.next().toString());
            String invoiceType = object1.getString("type");
            // kind and class are copied as given; only the type selects a class group.
            invoiceOcrDataVO.setInvoiceKind(object1.getString("kind"));
            invoiceOcrDataVO.setInvoiceClass(object1.getString("class"));
            invoiceOcrDataVO.setInvoiceType(invoiceType);
            JSONArray item_list = object1.getJSONArray("item_list");
            Iterator<Object> objectIterator = item_list.stream().iterator();
            JSONObject jsonItem = new JSONObject();
            // item_list entries are flattened into one key-to-value map, and a repeated key keeps
            // its last value.
            while (objectIterator.hasNext()) { //遍历发票的item_list
                JSONObject object2 = JSONObject.parseObject(objectIterator.next().toString());
                String key = object2.getString("key");
                String value = object2.getString("value");
                jsonItem.put(key, value);
            }
            // The map is serialized with the snake-case config, then bound to the child class of
            // the matching group.
            String item = JSON.toJSONString(jsonItem, serializeConfig, new SerializerFeature[0]);
            // The class groups are checked in order, and the first group that contains the type
            // wins; a type in no group adds no child list.
            InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
            // First group: code, check code, number and date are lifted to the VO header, and
            // product_list, if present, becomes line items.
            if (invoiceTypeToClass.getOne().contains(invoiceType)) {
                InvoiceOcrDataOne invoiceOcrDataOne = JSONObject.parseObject(item, InvoiceOcrDataOne.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataOne.getVatInvoiceDaima());
                invoiceOcrDataVO.setVerifyCode(invoiceOcrDataOne.getVatInvoiceCorrectCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataOne.getVatInvoiceHaoma());
                String vatInvoiceIssueDate = invoiceOcrDataOne.getVatInvoiceIssueDate();
                // Every branch that parses an issue date expects the yyyy年MM月dd日 form.
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataOneList(Arrays.asList(invoiceOcrDataOne));

                //将发票明细数据封装
                if(object1.containsKey("product_list")){
                    List<InvoiceProductData> invoiceProductData = new ArrayList<>();
                    JSONArray productList = object1.getJSONArray("product_list");
                    // Each product entry is itself an array of key/value pairs. It is flattened
                    // and bound to InvoiceProductData like the invoice fields, but without the
                    // snake-case config.
                    for (int i = 0; i < productList.size(); i++) {
                        // Each entry is re-parsed from its string form before its pairs are read.
                        JSONArray array = JSONArray.parseArray(productList.get(i).toString());
                        Iterator<Object> arrayIterator = array.stream().iterator();
                        JSONObject jsonProduct = new JSONObject();
                        while (arrayIterator.hasNext()) { //遍历明细行的字段
                            JSONObject object2 = JSONObject.parseObject(arrayIterator.next().toString());
                            String key = object2.getString("key");
                            String value = object2.getString("value");
                            jsonProduct.put(key, value);
                        }
                        InvoiceProductData o = JSONObject.parseObject(jsonProduct.toJSONString(),InvoiceProductData.class);
                        invoiceProductData.add(o);
                    }
                    invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductData);
                }
            } else if (invoiceTypeToClass.getTwo().contains(invoiceType)) {
                InvoiceOcrDataTwo invoiceOcrDataTwo = JSONObject.parseObject(item, InvoiceOcrDataTwo.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataTwo.getVehicleInvoiceDaima());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataTwo.getVehicleInvoiceHaoma());
                String vatInvoiceIssueDate = invoiceOcrDataTwo.getVehicleInvoiceIssueDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataTwoList(Arrays.asList(invoiceOcrDataTwo));
            } else if (invoiceTypeToClass.getThree().contains(invoiceType)) {
                InvoiceOcrDataThree invoiceOcrDataThree = JSONObject.parseObject(item, InvoiceOcrDataThree.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataThree.getVehicleInvoiceDaima());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataThree.getVehicleInvoiceHaoma());
                String vatInvoiceIssueDate = invoiceOcrDataThree.getVehicleInvoiceIssueDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataThreeList(Arrays.asList(invoiceOcrDataThree));
            } else if (invoiceTypeToClass.getFour().contains(invoiceType)) {
                InvoiceOcrDataFour invoiceOcrDataFour = JSONObject.parseObject(item, InvoiceOcrDataFour.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataFour.getInvoiceCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataFour.getInvoiceNumber());
                String vatInvoiceIssueDate = invoiceOcrDataFour.getDateOfInvoice();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataFourList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataFour.class)));
            } else if (invoiceTypeToClass.getFive().contains(invoiceType)) {
                InvoiceOcrDataFive invoiceOcrDataFive = JSONObject.parseObject(item, InvoiceOcrDataFive.class);
                // The fifth group takes code and number from its toll fields.
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataFive.getTollCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataFive.getTollNumber());
                String vatInvoiceIssueDate = invoiceOcrDataFive.getDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataFiveList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataFive.class)));
            } else if (invoiceTypeToClass.getSix().contains(invoiceType)) {
                // Groups six, twelve and thirteen set no invoice date. Eight and nine set no code,
                // number or date, twelve sets no code, and fourteen sets only the date; the header
                // fields they skip stay null.
                InvoiceOcrDataSix invoiceOcrDataSix = JSONObject.parseObject(item, InvoiceOcrDataSix.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataSix.getQuotaInvoiceCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataSix.getQuotaInvoiceNumber());
                invoiceOcrDataVO.setInvoiceOcrDataSixList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataSix.class)));
            } else if (invoiceTypeToClass.getSeven().contains(invoiceType)) {
                InvoiceOcrDataSeven invoiceOcrDataSeven = JSONObject.parseObject(item, InvoiceOcrDataSeven.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataSeven.getInvoiceCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataSeven.getInvoiceNo());
                String vatInvoiceIssueDate = invoiceOcrDataSeven.getDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataSevenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataSeven.class)));
            } else if (invoiceTypeToClass.getEight().contains(invoiceType)) {
                InvoiceOcrDataEight invoiceOcrDataEight = JSONObject.parseObject(item, InvoiceOcrDataEight.class);
                // Groups eight and nine only attach their child list.
                invoiceOcrDataVO.setInvoiceOcrDataEightList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataEight.class)));
            } else if (invoiceTypeToClass.getNine().contains(invoiceType)) {
                InvoiceOcrDataNine invoiceOcrDataNine = JSONObject.parseObject(item, InvoiceOcrDataNine.class);
                invoiceOcrDataVO.setInvoiceOcrDataNineList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataNine.class)));
            } else if (invoiceTypeToClass.getTen().contains(invoiceType)) {
                InvoiceOcrDataTen invoiceOcrDataTen = JSONObject.parseObject(item, InvoiceOcrDataTen.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataTen.getInvoiceCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataTen.getInvoiceNumber());
                String vatInvoiceIssueDate = invoiceOcrDataTen.getDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataTenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataTen.class)));
            } else if (invoiceTypeToClass.getEleven().contains(invoiceType)) {
                InvoiceOcrDataEleven invoiceOcrDataEleven = JSONObject.parseObject(item, InvoiceOcrDataEleven.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataEleven.getInvoiceCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataEleven.getInvoiceNumber());
                String vatInvoiceIssueDate = invoiceOcrDataEleven.getDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataElevenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataEleven.class)));
            } else if (invoiceTypeToClass.getTwelve().contains(invoiceType)) {
                InvoiceOcrDataTwelve invoiceOcrDataTwelve = JSONObject.parseObject(item, InvoiceOcrDataTwelve.class);
                // Group twelve provides only the invoice number.
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataTwelve.getInvoiceNumber());
                invoiceOcrDataVO.setInvoiceOcrDataTwelveList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataTwelve.class)));
            } else if (invoiceTypeToClass.getThirtten().contains(invoiceType)) {
                InvoiceOcrDataThirteen invoiceOcrDataThirteen = JSONObject.parseObject(item, InvoiceOcrDataThirteen.class);
                invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataThirteen.getInvoiceCode());
                invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataThirteen.getInvoiceNumber());
                invoiceOcrDataVO.setInvoiceOcrDataThirteenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataThirteen.class)));
            } else if (invoiceTypeToClass.getFourteen().contains(invoiceType)) {
                InvoiceOcrDataFourteen invoiceOcrDataFourteen = JSONObject.parseObject(item, InvoiceOcrDataFourteen.class);
                // Group fourteen provides only the date.
                String vatInvoiceIssueDate = invoiceOcrDataFourteen.getDate();
                Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
                invoiceOcrDataVO.setInvoiceDate(invoiceDate);
                invoiceOcrDataVO.setInvoiceOcrDataFourteenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataFourteen.class)));
            }
        }
        // Returned even when no object matched a group; its child lists are then unset, and
        // insertData skips them when the VO is saved.
        return invoiceOcrDataVO;
    }


}
