/*
 * Stores supplier-side material-flow applications and answers detail queries against them. A head,
 * its item lines and its attachments are created, replaced, read or deleted together, and publish
 * copies all three to the purchase-side tables with ids linked both ways. For a detail query,
 * buildQueryParam checks the caller's approved heads and narrows the request's materials, dates
 * and companies in place. handleSql then fills one of four SQL templates from LxSqlReader through
 * the shared helper, and InterfaceUtil sends the SQL text twice: once wrapped in a COUNT and once
 * paged. Rows become flow-type DTOs with fields blanked by the head's flags, and export writes
 * them to Excel, either straight to the response or into a file tracked as a background task.
 */
package com.selbelor.modules.materialFlow.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.EnumUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.poi.excel.BigExcelWriter;
import cn.hutool.poi.excel.ExcelUtil;
import cn.hutool.poi.excel.ExcelWriter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.SrmMaterialFlowStatus;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.backgroudFileTask.BackgroundFileTaskRpcService;
import com.selbelor.modules.backgroudFileTask.entity.BackgroundFileTaskDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.extend.api.service.ColumnDefineServiceExt;
import com.selbelor.modules.materialFlow.ColumnDefineDTO;
import com.selbelor.modules.materialFlow.LxSqlReader;
import com.selbelor.modules.materialFlow.constants.RuleEnums;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailBuyDTO;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailDeliveryDTO;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailSaleDTO;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailStockDTO;
import com.selbelor.modules.materialFlow.dto.QueryRoleThreadHolder;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;
import com.selbelor.modules.materialFlow.entity.RuleOfDeliver;
import com.selbelor.modules.materialFlow.entity.RuleOfSale;
import com.selbelor.modules.materialFlow.entity.RuleOfStock;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowItem;
import com.selbelor.modules.materialFlow.mapper.RuleOfDeliverMapper;
import com.selbelor.modules.materialFlow.mapper.RuleOfSaleMapper;
import com.selbelor.modules.materialFlow.mapper.RuleOfStockMapper;
import com.selbelor.modules.materialFlow.mapper.SaleMaterialFlowHeadMapper;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowItemService;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowItemService;
import com.selbelor.modules.materialFlow.vo.LxCoreVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowDetailVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowHeadVO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.PropertyPlaceholderHelper;

/**
 * @description: 销售-物料流向
 */

@Service
public class SaleMaterialFlowHeadServiceImpl extends BaseOpenServiceImpl<SaleMaterialFlowHeadMapper, SaleMaterialFlowHead, SaleMaterialFLowHeadVO> implements SaleMaterialFlowHeadService {
    private static final Logger log = LoggerFactory.getLogger(SaleMaterialFlowHeadServiceImpl.class);

    @Autowired
    private RuleOfSaleMapper ruleOfSaleMapper;

    @Autowired
    private RuleOfDeliverMapper ruleOfDeliverMapper;

    @Autowired
    private RuleOfStockMapper ruleOfStockMapper;

    @Autowired
    private SaleMaterialFlowItemService saleMaterialFlowItemService;

    @Autowired
    private SaleAttachmentRpcService saleAttachmentRpcService;

    @Autowired
    private PurchaseMaterialFlowHeadService purchaseMaterialFlowHeadService;

    @Autowired
    private PurchaseMaterialFlowItemService purchaseMaterialFlowItemService;

    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Sent as bus_account and as the account argument on every remote query call in this class,
     * whatever tenant the request belongs to.
     */
    @Value("${ipaas.config.elsAccount}")
    private String purchaseElsAccount;

    /**
     * Root directory for files written by exportAsync; the same prefix is stripped again from the
     * path stored on the background task.
     */
    @Value("${els.path.upload}")
    private String uploadPath;

    /**
     * Replaces ${NAME} markers in the SQL templates with values from a Properties object. With
     * this two-argument constructor a marker that has no value stays in the text instead of
     * raising an error, so every marker a template uses must get a property.
     */
    private final PropertyPlaceholderHelper helper = new PropertyPlaceholderHelper("${", "}");

    /**
     * Creates a new head with its lines and attachments under one transaction annotation that asks
     * for rollback on any Exception. Returns a view built from the saved head and from the same
     * list objects that were passed in, which now carry the new head id.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public SaleMaterialFLowHeadVO saveMain(SaleMaterialFlowHead saleMaterialFlowHead, List<SaleMaterialFlowItem> saleMaterialFlowItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        // Defaults run first because they only fill null or blank fields, so the id, statuses,
        // flow number and account set afterwards always win over any template default for those
        // fields.
        setHeadDefaultValue(saleMaterialFlowHead);
        // 保存表头信息
        saleMaterialFlowHead.setId(IdWorker.getIdStr());
        // Every new head starts at flow status NEW and audit status AUDIT_NEW; publish later moves
        // the flow status on.
        saleMaterialFlowHead.setFlowStatus(SrmMaterialFlowStatus.NEW.getValue());
        saleMaterialFlowHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // "0" marks the head as unpublished; publish is the step that sets it to "1".
        saleMaterialFlowHead.setPublishStatus("0");
        // 获取单据号
        String flowNumber = invokeBaseRpcService.getNextCode("saleMaterialFlow", saleMaterialFlowHead);
        // The numbering service receives the whole head, after defaults have been applied.
        saleMaterialFlowHead.setFlowNumber(flowNumber);
        // 业务账号和业务名称
        saleMaterialFlowHead.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());
        // busAccount mirrors toElsAccount, which is also the first key for the supplier
        // master-data lookup below.
        saleMaterialFlowHead.setBusAccount(saleMaterialFlowHead.getToElsAccount());
        // The bean is fetched from the Spring context at call time instead of being injected as a
        // field.
        SupplierMasterDataService supplierMasterDataService = SpringContextUtils.getBean(SupplierMasterDataService.class);
        // Looked up by the target account first and the head's own account second; when no
        // master-data row exists, the supplier code stays as given or as defaulted.
        SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(saleMaterialFlowHead.getToElsAccount(), saleMaterialFlowHead.getElsAccount());
        if (supplierMasterData != null) {
            saleMaterialFlowHead.setSupplierCode(supplierMasterData.getSupplierCode());
        }
        save(saleMaterialFlowHead);
        // 保存行信息
        if (CollectionUtil.isNotEmpty(saleMaterialFlowItemList)) {
            // Lines are tied to the head only after the head id has been assigned; the emptiness
            // check covers both a null list and an empty one.
            saleMaterialFlowItemList.forEach(item -> item.setHeadId(saleMaterialFlowHead.getId()));
        }
        // Lines are written in batches of 10.
        saleMaterialFlowItemService.saveBatch(saleMaterialFlowItemList, 10);
        // 保存附件信息
        saleAttachmentList.forEach(att -> {
            // The attachment list is iterated without a check, so callers must pass a list,
            // possibly empty, but not null. Each attachment is stamped with the head id and the
            // fixed business type.
            att.setHeadId(saleMaterialFlowHead.getId());
            att.setBusinessType("saleMaterialFlow");
        });
        saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentList);
        // 返回值
        SaleMaterialFLowHeadVO saleMaterialFLowHeadVO = new SaleMaterialFLowHeadVO();
        // Copies every matching head property onto the view; the lists set next are the same
        // objects that were passed in, not copies.
        BeanUtil.copyProperties(saleMaterialFlowHead, saleMaterialFLowHeadVO);
        saleMaterialFLowHeadVO.setSaleMaterialFlowItemList(saleMaterialFlowItemList);
        saleMaterialFLowHeadVO.setSaleAttachmentList(saleAttachmentList);
        return saleMaterialFLowHeadVO;
    }

    /**
     * Replaces a head's lines and attachments wholesale: the head is updated by id, then every
     * stored line and attachment under that id is deleted and the given lists are inserted. Lines
     * get the head id here, but attachments are inserted exactly as passed, so the caller must
     * already have set their head id and business type. Both lists must be non-null.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public SaleMaterialFLowHeadVO updateMain(SaleMaterialFlowHead saleMaterialFlowHead, List<SaleMaterialFlowItem> saleMaterialFlowItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        // 更新表头信息
        updateById(saleMaterialFlowHead);
        // 更新行信息
        saleMaterialFlowItemService.deleteByMainId(saleMaterialFlowHead.getId());
        saleMaterialFlowItemList.forEach(item -> item.setHeadId(saleMaterialFlowHead.getId()));
        saleMaterialFlowItemService.saveBatch(saleMaterialFlowItemList, 10);
        // 更新附件信息
        saleAttachmentRpcService.deleteByMainId(saleMaterialFlowHead.getId());
        saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentList);
        // 返回值
        SaleMaterialFLowHeadVO saleMaterialFLowHeadVO = new SaleMaterialFLowHeadVO();
        BeanUtil.copyProperties(saleMaterialFlowHead, saleMaterialFLowHeadVO);
        saleMaterialFLowHeadVO.setSaleMaterialFlowItemList(saleMaterialFlowItemList);
        saleMaterialFLowHeadVO.setSaleAttachmentList(saleAttachmentList);
        return saleMaterialFLowHeadVO;
    }

    /**
     * Deletes a head and everything hanging off it. An unknown id raises an error before anything
     * is removed; otherwise attachments go first, then lines, then the head itself.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void delete(String id) {
        SaleMaterialFlowHead dbSaleMaterialFlowHead = super.getById(id);
        if (dbSaleMaterialFlowHead == null) {
            throw new ELSBootException("单据异常,请联系管理员");
        }
        // 删除附件信息
        saleAttachmentRpcService.deleteByMainId(id);
        // 删除行信息
        saleMaterialFlowItemService.deleteByMainId(id);
        // 删除head信息
        super.baseMapper.deleteById(id);
    }

    /**
     * 流向企业--数据发布
     * @param dbSaleMaterialFlowHead
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void publish(SaleMaterialFlowHead dbSaleMaterialFlowHead) {
        // 更改为待确认
        if (SrmMaterialFlowStatus.WAIT_PAY.getValue().equals(dbSaleMaterialFlowHead.getFlowStatus())) {
            // Publishing from WAIT_PAY moves straight to PAID, and every other status becomes
            // WAIT_CONFIRM. The sale head in the database gets this change only from the
            // updateById further down, after the purchase copy has been saved.
            dbSaleMaterialFlowHead.setFlowStatus(SrmMaterialFlowStatus.PAID.getValue());
        } else {
            dbSaleMaterialFlowHead.setFlowStatus(SrmMaterialFlowStatus.WAIT_CONFIRM.getValue());
        }
        // Published flag; saveMain set it to "0".
        dbSaleMaterialFlowHead.setPublishStatus("1");
        // 更新采购方数据
        PurchaseMaterialFlowHead purchaseMaterialFlowHead = new PurchaseMaterialFlowHead();
        // The purchase head starts as a full property copy of the sale head. The two account
        // fields are then swapped so that the copy belongs to the counterpart.
        BeanUtil.copyProperties(dbSaleMaterialFlowHead, purchaseMaterialFlowHead);
        purchaseMaterialFlowHead.setToElsAccount(dbSaleMaterialFlowHead.getElsAccount());
        purchaseMaterialFlowHead.setElsAccount(dbSaleMaterialFlowHead.getToElsAccount());
        // On a repeat publish the stored relation id points at the existing purchase head, so
        // saveOrUpdate updates it. Without a relation id, the copy keeps whatever id came over in
        // the property copy.
        if (StringUtils.isNotEmpty(dbSaleMaterialFlowHead.getRelationId())) {
            purchaseMaterialFlowHead.setId(dbSaleMaterialFlowHead.getRelationId());
        }
        // 数据互关联
        purchaseMaterialFlowHead.setRelationId(dbSaleMaterialFlowHead.getId());
        // MyBatis-Plus saveOrUpdate inserts when the id is null or not found and updates
        // otherwise. The resulting id is then written back as the sale head's relation id.
        purchaseMaterialFlowHeadService.saveOrUpdate(purchaseMaterialFlowHead);
        dbSaleMaterialFlowHead.setRelationId(purchaseMaterialFlowHead.getId());
        // This single update stores the new flow status, the published flag and the relation id
        // together.
        updateById(dbSaleMaterialFlowHead);
        // 采购侧行数据
        List<PurchaseMaterialFlowItem> purchaseMaterialFlowItems = new ArrayList<>();
        // Lines are read back from the database, so the purchase side receives what is stored, not
        // what a caller is holding.
        List<SaleMaterialFlowItem> saleMaterialFlowItems = saleMaterialFlowItemService.selectByMainId(dbSaleMaterialFlowHead.getId());
        saleMaterialFlowItems.forEach(saleMaterialFlowItem -> {
            PurchaseMaterialFlowItem purchaseMaterialFlowItem = new PurchaseMaterialFlowItem();
            BeanUtil.copyProperties(saleMaterialFlowItem, purchaseMaterialFlowItem);
            // Each publish gives every purchase line a fresh id and points the two lines at each
            // other through their relation ids.
            purchaseMaterialFlowItem.setId(IdWorker.getIdStr());
            saleMaterialFlowItem.setRelationId(purchaseMaterialFlowItem.getId());
            purchaseMaterialFlowItem.setRelationId(saleMaterialFlowItem.getId());
            purchaseMaterialFlowItem.setHeadId(purchaseMaterialFlowHead.getId());
            purchaseMaterialFlowItems.add(purchaseMaterialFlowItem);
        });
        // Saves the new relation ids on the sale lines. The purchase lines under the purchase head
        // are then deleted and reinserted, so republishing replaces them instead of adding
        // duplicates.
        saleMaterialFlowItemService.updateBatchById(saleMaterialFlowItems, 10);
        purchaseMaterialFlowItemService.deleteByMainId(purchaseMaterialFlowHead.getId());
        purchaseMaterialFlowItemService.saveBatch(purchaseMaterialFlowItems, 10);
        // 采购侧附件数据
        List<SaleAttachmentDTO> saleAttachmentDTOS = saleAttachmentRpcService.selectByMainId(dbSaleMaterialFlowHead.getId());
        // Attachments follow the same pattern as lines: fresh purchase-side ids, mutual relation
        // ids, updated sale rows, and purchase rows under the head deleted and reinserted.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = new ArrayList<>();
        saleAttachmentDTOS.forEach(saleAttachmentDTO -> {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            BeanUtil.copyProperties(saleAttachmentDTO, purchaseAttachmentDTO);
            purchaseAttachmentDTO.setId(IdWorker.getIdStr());
            purchaseAttachmentDTO.setRelationId(saleAttachmentDTO.getId());
            purchaseAttachmentDTOS.add(purchaseAttachmentDTO);
            saleAttachmentDTO.setRelationId(purchaseAttachmentDTO.getId());
        });
        saleAttachmentRpcService.updateAttachmentBatchById(saleAttachmentDTOS);
        purchaseAttachmentRpcService.deleteByMainId(purchaseMaterialFlowHead.getId());
        // Purchase attachments for the head are replaced as a whole, not merged with earlier ones.
        purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentDTOS);
    }

    /**
     * Fills null or blank fields of a head from its template's default values. The account comes
     * from templateAccount when that key is non-null, otherwise from busAccount. If that result is
     * blank, it falls back to busAccount again, or to elsAccount when busAccount is null. Example:
     * with templateAccount null, busAccount null and elsAccount "E1", the first step gives null
     * and the fallback gives "E1".
     */
    @Override
    protected void setHeadDefaultValue(SaleMaterialFlowHead t) {
        Map<String, Object> map = BeanUtil.beanToMap(t);
        // String.valueOf turns an absent key or a null value into the text "null", and that text
        // is what the default-value lookup then receives.
        String templateNumber = String.valueOf(map.get("templateNumber"));
        String templateVersion = String.valueOf(map.get("templateVersion"));
        String busAccount = map.get("templateAccount") == null ? Objects.toString(map.get("busAccount"), null) : String.valueOf(map.get("templateAccount"));
        if (StrUtil.isBlank(busAccount)) {
            busAccount = map.get("busAccount") == null ? String.valueOf(map.get("elsAccount")) : String.valueOf(map.get("busAccount"));
        }
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        // Keys of the returned map are matched against Java field names, and its values are
        // strings.
        Map<String, String> defaultMap = invokeBaseRpcService.getDefaultVauleMap(busAccount, templateNumber, templateVersion);
        // 反射操作
        Field[] fields = ConvertUtils.getAllFields(t);
        // Fields come from ConvertUtils.getAllFields; setAccessible lets private fields be read
        // and written.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(t);
                // 空 || NULL  --> 赋初始值
                if ((value == null || StrUtil.isBlank(value.toString())) && defaultMap.containsKey(field.getName())) {
                    // The default is always a String. Assigning it to a field of another type
                    // throws IllegalArgumentException, which the catch below logs, and the field
                    // keeps its value.
                    field.set(t, defaultMap.get(field.getName()));
                }
            } catch (Exception e) {
                // Failures are logged per field and the loop continues, so one field that cannot
                // be set does not stop the others from being filled.
                log.error("反射异常" + e.getMessage());
            }
        }
    }

    /**
     * Reads a head with all its lines and attachments; an unknown id raises an error instead of
     * returning null.
     */
    @Override
    public SaleMaterialFLowHeadVO queryById(String id) {
        SaleMaterialFlowHead saleMaterialFlowHead = super.getById(id);
        if (saleMaterialFlowHead == null) {
            throw new ELSBootException("数据异常,请联系管理员");
        }
        // 所有行信息
        List<SaleMaterialFlowItem> saleMaterialFlowItems = saleMaterialFlowItemService.selectByMainId(saleMaterialFlowHead.getId());
        // 所有附件信息
        List<SaleAttachmentDTO> saleAttachmentDTOS = saleAttachmentRpcService.selectByMainId(saleMaterialFlowHead.getId());

        // The view is assembled from a property copy of the head plus the two freshly read lists.
        SaleMaterialFLowHeadVO saleMaterialFLowHeadVO = new SaleMaterialFLowHeadVO();
        BeanUtil.copyProperties(saleMaterialFlowHead, saleMaterialFLowHeadVO);
        saleMaterialFLowHeadVO.setSaleMaterialFlowItemList(saleMaterialFlowItems);
        saleMaterialFLowHeadVO.setSaleAttachmentList(saleAttachmentDTOS);
        return saleMaterialFLowHeadVO;
    }

    /**
     * 查询条件
     * 必传参数： 流向类型 flow_type
     * flow_type: buy 约定key=flow_type 且值为buy 将按采购流向明细查询
     */
    private SaleMaterialFlowHead buildQueryParam(SaleMaterialFLowDetailVO saleMaterialFlowHead, String subAccount) {
        // Checks a detail request against the current tenant's approved heads for the given
        // sub-account and rewrites the request in place. Material numbers, start and end dates and
        // company codes are narrowed or filled, and the supplier code and query method are copied
        // from the newest head. Returns a merged head whose flags control masking, or null when
        // the flow type or the approved lines leave nothing to query. Anything outside the
        // approval raises an error.
        String elsAccount = TenantContext.getTenant();
        // 所有已审核通过的申请单
        List<SaleMaterialFlowHead> dbSaleMaterialFlowHeadList = list(new LambdaQueryWrapper<SaleMaterialFlowHead>()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                .eq(SaleMaterialFlowHead::getSubAccount, subAccount)
                .orderByDesc(BaseEntity::getUpdateTime));
        // Heads are ordered by update time, newest first, so index 0 below is the most recently
        // updated approved head. Its dates, supplier code, query method and display flags are the
        // ones applied.
        if (CollectionUtil.isEmpty(dbSaleMaterialFlowHeadList)) {
            throw new ELSBootException("没有审批通过的流向申请单，请检查");
        }
        String queryMaterialNumbers = saleMaterialFlowHead.getMaterialNumbers();
        SaleMaterialFlowHead dbSaleMaterialFlowHead = new SaleMaterialFlowHead();
        // A copy is taken so that the merged flow types and companies set below do not change the
        // entity in the list.
        BeanUtil.copyProperties(dbSaleMaterialFlowHeadList.get(0), dbSaleMaterialFlowHead);
        // flow_type 字段
        String flowTypes = dbSaleMaterialFlowHeadList.stream()
                .map(SaleMaterialFlowHead::getFlowType)
                .distinct().collect(Collectors.joining(","));
        // The first distinct only drops identical whole strings; splitting and applying distinct
        // again also drops codes repeated across heads. Example: heads with "A,B" and "B,C" join
        // to "A,B,B,C", which becomes "A,B,C".
        if (StringUtils.isNotEmpty(flowTypes) && flowTypes.contains(",")) {
            // 逗号切割 去重 重新用逗号拼接
            flowTypes = java.util.stream.Stream.of(flowTypes.split(",")).distinct().collect(Collectors.joining(","));
        }
        dbSaleMaterialFlowHead.setFlowType(flowTypes);
        // 公司
        String companyList = dbSaleMaterialFlowHeadList.stream()
                .map(SaleMaterialFlowHead::getCompany)
                .distinct().collect(Collectors.joining(","));
        // The same merge for companies, so the result lists every company approved on any head.
        if (StringUtils.isNotEmpty(companyList) && companyList.contains(",")) {
            companyList = java.util.stream.Stream.of(companyList.split(",")).distinct().collect(Collectors.joining(","));
        }
        dbSaleMaterialFlowHead.setCompany(companyList);
        // 校验
        // 不为空判断
        RuleEnums.LxType lxType = EnumUtil.fromString(RuleEnums.LxType.class, saleMaterialFlowHead.getFlowType());
        // The request's flow type must name an LxType constant; that constant's numeric code is
        // what the merged flow types are searched for.
        if (lxType == null) {
            throw new ELSBootException("流向类型非法:" + saleMaterialFlowHead.getFlowType());
        }
        String flowCode = lxType.getNumCode();
        // A contains test on the comma-joined text. When the code is absent the method returns
        // null, and the caller answers with an empty result instead of an error.
        if (!dbSaleMaterialFlowHead.getFlowType().contains(flowCode)) {
            return null;
        }
        // 子表校验
        List<String> ids = dbSaleMaterialFlowHeadList.stream()
                .map(BaseEntity::getId).sorted().collect(Collectors.toList());
        List<SaleMaterialFlowItem> dbSaleMaterialFlowItemList = saleMaterialFlowItemService.list(new LambdaQueryWrapper<SaleMaterialFlowItem>()
                .in(SaleMaterialFlowItem::getHeadId, ids));
        // Lines are gathered from every approved head, not just the newest; when there are none,
        // the query is treated as empty.
        if (CollectionUtil.isEmpty(dbSaleMaterialFlowItemList)) {
            return null;
        }
        List<String> materialNumberList = dbSaleMaterialFlowItemList.stream().map(SaleMaterialFlowItem::getMaterialNumber).distinct().collect(Collectors.toList());
        // 物料编码 为空放入所有
        String materialNumbers = dbSaleMaterialFlowItemList.stream().map(SaleMaterialFlowItem::getMaterialNumber).distinct().collect(Collectors.joining(","));
        // A blank request means every approved material; otherwise each requested number must
        // appear on some approved line. Example: with M1 and M2 approved, the request "M2,M3"
        // fails on M3, and the request "M2" passes unchanged.
        if (StringUtils.isBlank(queryMaterialNumbers)) {
            saleMaterialFlowHead.setMaterialNumbers(materialNumbers);
        } else {
            // 重新组织物料编码
            List<String> canQueryMaterialNumbers = new ArrayList<>();
            // The request is split on commas without trimming, so a value such as " M1" with a
            // leading space does not match M1.
            String[] split = queryMaterialNumbers.split(",");
            for (String materialNumber : split) {
                if (!materialNumberList.contains(materialNumber)) {
                    // The first unapproved number aborts the whole query.
                    throw new ELSBootException(String.format("物料编码[%s]未申请查询权限", materialNumber));
                }
                canQueryMaterialNumbers.add(materialNumber);
            }
            saleMaterialFlowHead.setMaterialNumbers(String.join(",", canQueryMaterialNumbers));
        }
        // 时间判断-开始日期
        String startDateParam = saleMaterialFlowHead.getStartDate(); // 20251010 注意传入格式
        // Both limits come from the newest head only and are formatted with a time part, the form
        // compareYmd expects as its second argument.
        String startDateLimit = DateUtil.formatDateTime(dbSaleMaterialFlowHead.getStarDate()); // 2025-10-10 00:00:00注意格式
        // 结束日期
        String endDateParam = saleMaterialFlowHead.getEndDate(); // 20251010
        String endDateLimit = DateUtil.formatDateTime(dbSaleMaterialFlowHead.getEndDate()); // 2025-10-10 00:00:00
        log.info("{} {} time validate start {} end {} limit_start {} limit_end {}", elsAccount, lxType.getEnCode(), startDateParam, endDateParam, startDateLimit, endDateLimit);

        // Today, compared by calendar day only, must not be before the start limit or after the
        // end limit. The limit days themselves are allowed, because equal days compare as 0.
        if (compareYmd(DateUtil.format(new Date(),"yyyyMMdd"), startDateLimit) < 0) {
            throw new ELSBootException("您的申请单尚未达到生效日期，请检查申请单！");
        }

        if (compareYmd(DateUtil.format(new Date(),"yyyyMMdd"), endDateLimit) > 0) {
            throw new ELSBootException("您的申请单已过期，请检查申请单！");
        }

        // A given request date must lie inside the limit, both ends inclusive. Blank request dates
        // skip this check and are filled from the limits below.
        if (StringUtils.isNotBlank(startDateParam) && compareYmd(startDateParam, startDateLimit) < 0) {
            throw new ELSBootException("超出允许时间段-开始日期，请检查申请单");
        }

        if (StringUtils.isNotBlank(endDateParam) && compareYmd(endDateParam, endDateLimit) > 0) {
            throw new ELSBootException("超出允许时间段-结束日期，请检查申请单");
        }

        // 时间覆盖
        if (StringUtils.isEmpty(startDateParam)) {
            // The limit is formatted as yyyyMMdd, parsed and formatted again. The result is the
            // same yyyyMMdd text, which buildTimeCondition later puts into the SQL.
            Date starDate = DateUtil.parse(DateUtil.format(dbSaleMaterialFlowHead.getStarDate(), "yyyyMMdd"));
            saleMaterialFlowHead.setStartDate(DateUtil.format(starDate, "yyyyMMdd"));
        }
        // Only blank request dates are replaced; dates that were given stay as sent.
        if (StringUtils.isEmpty(endDateParam)) {
            Date endDate = DateUtil.parse(DateUtil.format(dbSaleMaterialFlowHead.getEndDate(), "yyyyMMdd"));
            saleMaterialFlowHead.setEndDate(DateUtil.format(endDate, "yyyyMMdd"));
        }

        // 公司判断
        List<Integer> paramsCompanyCodes = new ArrayList<>();
        // Codes on both sides are parsed to Integer, so they are compared by numeric value and any
        // non-numeric code raises NumberFormatException. The rewritten request carries the numeric
        // form.
        List<Integer> headCompanyCodes = new ArrayList<>();
        if (StringUtils.isNotEmpty(saleMaterialFlowHead.getCompanyCode())) {
            String[] split = saleMaterialFlowHead.getCompanyCode().split(",");
            for (String s : split) {
                int anInt = Integer.parseInt(s);
                paramsCompanyCodes.add(anInt);
            }
        }
        // The merged company list from all approved heads is the set of allowed codes.
        if (StringUtils.isNotEmpty(dbSaleMaterialFlowHead.getCompany())) {
            String[] split = dbSaleMaterialFlowHead.getCompany().split(",");
            for (String s : split) {
                int anInt = Integer.parseInt(s);
                headCompanyCodes.add(anInt);
            }
        }
        List<Integer> canSearchCompany = new ArrayList<>();
        List<String> canNotSearchCompany = new ArrayList<>();
        // Requested companies are split into approved and unapproved ones; when none are
        // requested, all approved companies are used.
        if (CollectionUtil.isNotEmpty(paramsCompanyCodes)) {
            for (Integer paramsCompanyCode : paramsCompanyCodes) {
                // List.contains uses Integer.equals, so the match is by value.
                if (headCompanyCodes.contains(paramsCompanyCode)) {
                    canSearchCompany.add(paramsCompanyCode);
                } else {
                    canNotSearchCompany.add(paramsCompanyCode.toString());
                }
            }
        } else {
            // 空 放入所有
            canSearchCompany.addAll(headCompanyCodes);
        }
        // All unapproved codes are reported in a single error rather than one at a time.
        if (CollectionUtil.isNotEmpty(canNotSearchCompany)) {
            throw new ELSBootException(String.format("未申请[%s]的查询权限", String.join(",", canNotSearchCompany)));
        }
        // 所有可以被查询的公司代码
        saleMaterialFlowHead.setCompanyCode(canSearchCompany.stream().map(Object::toString).collect(Collectors.joining(",")));
        // 供应商代码
        saleMaterialFlowHead.setSupplierCode(dbSaleMaterialFlowHead.getSupplierCode());
        // 查询方式
        saleMaterialFlowHead.setQueryMethod(dbSaleMaterialFlowHead.getQueryMethod());
        // By this point the request's supplier code and query method have been overwritten from
        // the newest head, so the caller cannot choose them. The returned head carries isShowBatch
        // and isShowPurchasePrice for masking.
        return dbSaleMaterialFlowHead;
    }

    /**
     * Runs paged detail queries for a logged-in user. The approval check uses that user's
     * sub-account, and the core runs with extend false, so extended fields come back blank.
     */
    @Override
    public LxCoreVO queryMaterialFlowDetail(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        // Logs the whole request as JSON before any check runs.
        log.info("time validate queryMaterialFlowDetail {}", JSONUtil.toJsonStr(saleMaterialFlowHead));
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        SaleMaterialFlowHead dbSaleMaterialFlowHead = buildQueryParam(saleMaterialFlowHead, subAccount);
        // A null merged head is answered with total 0 and an empty list, and no SQL is built or
        // sent.
        if (dbSaleMaterialFlowHead == null) {
            return LxCoreVO.builder().total(0L).data(Collections.EMPTY_LIST).build();
        }
        return this.queryMaterialFlowDetailCore(false, pageNo, pageSize, dbSaleMaterialFlowHead, saleMaterialFlowHead);
    }

    /**
     * Builds the remote-call payload: the SQL text in body, the configured account in bus_account,
     * fixed interface codes, and the request's flow type plus the whole request serialized to
     * JSON. Both the count call and the page call use it.
     */
    private JSONObject buildParam(String sql, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        JSONObject countParams = new JSONObject();
        countParams.put("sql_version", "v2.1");
        countParams.put("body", sql);
        countParams.put("bus_account", purchaseElsAccount);
        countParams.put("interface_code", "JK20250611000002");
        countParams.put("srm_interface_code", "queryFlowBuyDetail");
        countParams.put("flow_type", saleMaterialFlowHead.getFlowType());
        countParams.put("dto", JSONUtil.toJsonStr(saleMaterialFlowHead));
        return countParams;
    }

    /**
     * Wraps the unpaged SQL as a derived table and counts its rows. Example: "SELECT a FROM t"
     * becomes "SELECT COUNT(*) AS COUNT FROM (SELECT a FROM t) AS TEMP".
     */
    private Long queryMaterialFlowDetailCoreForCount(String noLimitQuerySql, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        // 批次查询总数
        String countSql = String.format("SELECT COUNT(*) AS COUNT FROM (%s) AS TEMP", noLimitQuerySql);
        JSONObject countParams = buildParam(countSql, saleMaterialFlowHead);
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject countResult = interfaceUtil.callInterfaceWithConnectorLoader(purchaseElsAccount, null, countParams, saleMaterialFlowHead);
        JSONObject countResultJSONObject = countResult.getJSONObject("result");
        // Only the inner array is checked; the outer result object is expected to be present.
        if (countResultJSONObject.getJSONArray("result") == null) {
            throw new ELSBootException("查询异常");
        }
        // The count is read from the first row of result.result.
        JSONObject countResultResult = countResultJSONObject.getJSONArray("result").getJSONObject(0);
        // getLong returns null when that row has no COUNT key.
        return countResultResult.getLong("COUNT") ;
    }

    /**
     * 查询核心
     * @param extend 是否返回扩展字段
     */
    @Override
    public LxCoreVO queryMaterialFlowDetailCore(boolean extend, Integer pageNo, Integer pageSize, SaleMaterialFlowHead dbSaleMaterialFlowHead, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        // handleSql ends the SQL with the page clause, so cutting at the last "LIMIT" gives the
        // unpaged query used for the count. If the text held no "LIMIT" at all, substring(0, -1)
        // would throw.
        StringBuilder sqlBuilder = handleSql(pageNo, pageSize, saleMaterialFlowHead);
        // 批次查询总数
        int limit = sqlBuilder.lastIndexOf("LIMIT");
        String noLimitQuerySql = sqlBuilder.substring(0, limit);
        Long count = queryMaterialFlowDetailCoreForCount(noLimitQuerySql, saleMaterialFlowHead);
        // 分页查询
        String sql = pageNo == 0 ? noLimitQuerySql : sqlBuilder.toString();

        // pageNo 0 selects the unpaged SQL, which export uses to fetch every row. The page clause
        // built for pageNo 0 and pageSize 20 would have read OFFSET -20, but it has already been
        // cut off.
        JSONObject params = buildParam(sql, saleMaterialFlowHead);
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader(purchaseElsAccount, null, params, saleMaterialFlowHead);
        JSONObject result = queryResult.getJSONObject("result");
        JSONArray resultArray = result.getJSONArray("result");

        // The flow type is resolved again because the row shape differs by type; each case parses
        // the rows into its own DTO class.
        RuleEnums.LxType lxType = EnumUtil.fromString(RuleEnums.LxType.class, saleMaterialFlowHead.getFlowType());
        if (lxType == null) {
            throw new ELSBootException("流向类型非法:" + saleMaterialFlowHead.getFlowType());
        }
        switch (lxType) {
            case buy -> {
                // The array is serialized and parsed again so that fastjson maps the row keys onto
                // the DTO properties.
                List<MaterialFlowDetailBuyDTO> saleMaterialFlowDetailDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailBuyDTO.class);
                // 批次
                for (MaterialFlowDetailBuyDTO saleMaterialFlowDetailDTO : saleMaterialFlowDetailDTOS) {
                    // isShowBatch "0" hides lot numbers; any other value, including null, keeps
                    // them.
                    if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                        saleMaterialFlowDetailDTO.setProductionLotNumber("");
                    }
                    // The unit price is brtwr divided by the absolute quantity, rounded HALF_UP to
                    // two decimals. Example: brtwr "100" with quantity "-3" divides by 3 and gives
                    // 33.33, while an empty or 0 quantity leaves 0. Values pass through
                    // Double.parseDouble, so non-numeric text throws NumberFormatException.
                    if ("1".equals(dbSaleMaterialFlowHead.getIsShowPurchasePrice())) {
                        BigDecimal brtwr = StringUtils.isEmpty(saleMaterialFlowDetailDTO.getBrtwr())
                                ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialFlowDetailDTO.getBrtwr()));
                        BigDecimal menge = StringUtils.isEmpty(saleMaterialFlowDetailDTO.getQuantityPurchased())
                                ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialFlowDetailDTO.getQuantityPurchased()));
                        BigDecimal price = BigDecimal.ZERO;
                        // The sign is dropped first, so a negative quantity with a positive brtwr
                        // still gives a positive price.
                        if (menge.compareTo(BigDecimal.ZERO) < 0) {
                            menge = BigDecimal.valueOf(Math.abs(menge.doubleValue()));
                        }
                        if (menge.compareTo(BigDecimal.ZERO) > 0) {
                            price = brtwr.divide(menge, 2, RoundingMode.HALF_UP);
                        }
                        saleMaterialFlowDetailDTO.setPurchasePrice(price.toPlainString());
                    } else {
                        // Without the flag the price is blanked, not omitted.
                        saleMaterialFlowDetailDTO.setPurchasePrice("");
                    }
                    // extend false blanks the unit name, total price, unit price and approval
                    // number; queryMaterialFlowDetail always passes false.
                    if (!extend) {
                        saleMaterialFlowDetailDTO.setMaterialUnitName("");
                        saleMaterialFlowDetailDTO.setTotalPrice("");
                        saleMaterialFlowDetailDTO.setUnitPrice("");
                        saleMaterialFlowDetailDTO.setApprovalNumber("");
                    }
                }
                // The total is the count of the unpaged query, independent of the page returned.
                return LxCoreVO.builder().total(count).data(saleMaterialFlowDetailDTOS).build();
            }
            case stock -> {
                List<MaterialFlowDetailStockDTO> materialFlowDetailStockDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailStockDTO.class);
                for (MaterialFlowDetailStockDTO materialFlowDetailStockDTO : materialFlowDetailStockDTOS) {
                    if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                        materialFlowDetailStockDTO.setProductionLotNumber("");
                    }
                    if (!extend) {
                        materialFlowDetailStockDTO.setMaterialUnitName("");
                        materialFlowDetailStockDTO.setApprovalNumber("");
                    }
                }
                return LxCoreVO.builder().total(count).data(materialFlowDetailStockDTOS).build();
            }
            case sale -> {
                List<MaterialFlowDetailSaleDTO> materialFlowDetailSaleDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailSaleDTO.class);
                for (MaterialFlowDetailSaleDTO materialFlowDetailSaleDTO : materialFlowDetailSaleDTOS) {
                    if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                        materialFlowDetailSaleDTO.setProductionLotNumber("");
                    }
                    // The sale quantity is ofame plus menge, with blanks read as 0. Because each
                    // value passes through a double, the scale follows Double.toString: "3" and
                    // "4" give "7.0", and "2.5" with a blank gives "2.5".
                    String ofame = StringUtils.isEmpty(materialFlowDetailSaleDTO.getOfame()) ? "0" : materialFlowDetailSaleDTO.getOfame();
                    String menge = StringUtils.isEmpty(materialFlowDetailSaleDTO.getMenge()) ? "0" : materialFlowDetailSaleDTO.getMenge();
                    BigDecimal ofameBigDecimal = BigDecimal.valueOf(Double.parseDouble(ofame));
                    BigDecimal mengeBigDecimal = BigDecimal.valueOf(Double.parseDouble(menge));
                    materialFlowDetailSaleDTO.setSaleQuantity(ofameBigDecimal.add(mengeBigDecimal).toPlainString());
                    if (!extend) {
                        materialFlowDetailSaleDTO.setMaterialUnitName("");
                        materialFlowDetailSaleDTO.setTotalPrice("");
                        materialFlowDetailSaleDTO.setUnitPrice("");
                        materialFlowDetailSaleDTO.setApprovalNumber("");
                    }
                }
                return LxCoreVO.builder().total(count).data(materialFlowDetailSaleDTOS).build();
            }
            case delivery -> {
                List<MaterialFlowDetailDeliveryDTO> materialFlowDetailDeliveryDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailDeliveryDTO.class);
                for (MaterialFlowDetailDeliveryDTO materialFlowDetailDeliveryDTO : materialFlowDetailDeliveryDTOS) {
                    if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                        materialFlowDetailDeliveryDTO.setProductionLotNumber("");
                    }
                    // The delivery price is dmbtr divided by menge, rounded HALF_UP to two
                    // decimals, and only when dmbtr is positive and menge is non-zero; the sign of
                    // menge is kept. Example: dmbtr 50 with menge -4 gives "-12.50", and dmbtr 0
                    // gives "". The result is stored in purchaseLots.
                    if ("1".equals(dbSaleMaterialFlowHead.getIsShowPurchasePrice())) {
                        String dmbtr = materialFlowDetailDeliveryDTO.getDmbtr();
                        BigDecimal dmbtrBd = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(dmbtr) ? "0" : dmbtr));
                        String menge = materialFlowDetailDeliveryDTO.getMenge();
                        BigDecimal mengeDb = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(menge) ? "0" : menge));
                        String price = "";
                        // The non-zero test on menge is what keeps divide from throwing
                        // ArithmeticException.
                        if (dmbtrBd.compareTo(BigDecimal.ZERO) > 0 && mengeDb.compareTo(BigDecimal.ZERO) != 0) {
                            price = dmbtrBd.divide(mengeDb, 2, RoundingMode.HALF_UP).toPlainString();
                        }
                        materialFlowDetailDeliveryDTO.setPurchaseLots(price);
                    } else {
                        materialFlowDetailDeliveryDTO.setPurchaseLots("");
                    }
                    if (!extend) {
                        materialFlowDetailDeliveryDTO.setMaterialUnitName("");
                        materialFlowDetailDeliveryDTO.setApprovalNumber("");
                    }
                }
                return LxCoreVO.builder().total(count).data(materialFlowDetailDeliveryDTOS).build();
            }
            // Any LxType constant other than these four is rejected.
            default -> throw new ELSBootException("无法识别的类型" + saleMaterialFlowHead.getFlowType());
        }
    }

    /**
     * Sends caller-built SQL unchanged. The payload carries no flow_type or dto, and the array at
     * result.result is returned directly.
     */
    @Override
    public JSONArray queryMaterialFlowDetail(Integer pageNo, Integer pageSize, String sql) {

        JSONObject params = new JSONObject();
        params.put("body", sql);
        params.put("bus_account", purchaseElsAccount);
        params.put("interface_code", "JK20250611000002");
        params.put("srm_interface_code", "queryFlowBuyDetail");

        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader(purchaseElsAccount, null, params, new Object());
        JSONObject result = queryResult.getJSONObject("result");

        // May be null when the response has no inner array; nothing here checks for that.
        return result.getJSONArray("result");
    }

    /**
     * Counts the rows of a request without paging, for exportAsync. The sub-account is read from
     * the request rather than from the login, and the SQL is built from the request after
     * buildQueryParam has rewritten it. The returned object always holds the unpaged SQL under
     * "sql".
     */
    @Override
    public JSONObject queryMaterialFlowDetailCount(SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        log.info("time validate queryMaterialFlowDetailCount {}", JSONUtil.toJsonStr(saleMaterialFlowHead));
        JSONObject result = new JSONObject();
        String subAccount = saleMaterialFlowHead.getSubAccount();
        SaleMaterialFlowHead dbSaleMaterialFlowHead = buildQueryParam(saleMaterialFlowHead, subAccount);
        // Page arguments 0 and 0 produce " LIMIT 0 OFFSET 0 ", which is cut off just below.
        StringBuilder sqlBuilder = handleSql(0, 0, saleMaterialFlowHead);
        // 批次查询总数
        int limit = sqlBuilder.lastIndexOf("LIMIT");
        String noLimitQuerySql = sqlBuilder.substring(0, limit);
        // Even for a null merged head the SQL text is returned, with count 0 and no remote call.
        if (dbSaleMaterialFlowHead == null) {
            result.put("count", 0L);
            result.put("sql", noLimitQuerySql);
            return result;
        }
        Long count = queryMaterialFlowDetailCoreForCount(noLimitQuerySql, saleMaterialFlowHead);
        result.put("count", count);
        result.put("sql", noLimitQuerySql);
        return result;
    }

    /**
     * Wraps every element of the array in single quotes, in place. Example: {"A","B"} becomes
     * {"'A'","'B'"}. Callers that still need the raw values copy them out before calling this.
     */
    private void appendStr(String[] source) {
        for (int i = 0; i < source.length; i++) {
            source[i] = "'" + source[i] + "'";
        }
    }

    /**
     * Both dates must be set, which buildQueryParam ensures by filling them; otherwise a
     * RuntimeException stops the query. The dates are also stored on the holder for the rule
     * lookups. Example: column "s930.SPTAG" with dates S and E gives " AND s930.SPTAG BETWEEN 'S'
     * AND 'E'", inclusive at both ends.
     */
    private String buildTimeCondition(SaleMaterialFLowDetailVO saleMaterialFlowHead, QueryRoleThreadHolder queryRoleThreadHolder, String content) {
        // 1. 时间条件处理
        if (StringUtils.isNotEmpty(saleMaterialFlowHead.getStartDate()) &&
                StringUtils.isNotEmpty(saleMaterialFlowHead.getEndDate())) {
            String start = saleMaterialFlowHead.getStartDate();
            String end = saleMaterialFlowHead.getEndDate();
            queryRoleThreadHolder.setSptagStart(start);
            queryRoleThreadHolder.setSptagEnd(end);
            return " AND " + content + " BETWEEN '" + start + "' AND '" + end + "'";
        } else {
            throw new RuntimeException("未设置起止时间");
        }
    }

    private StringBuilder buildCompanyCondition(SaleMaterialFLowDetailVO saleMaterialFlowHead, QueryRoleThreadHolder queryRoleThreadHolder, String content) {
        // 公司编码处理
        StringBuilder companyCondition = new StringBuilder();
        // A blank code list throws from Validate.notBlank. The raw codes go to the holder before
        // quoting, and the HashSet removes duplicates but leaves the order unspecified. Example:
        // "A,B,A" gives " AND col IN ( 'A','B' ) " with the two codes in either order.
        String companyCode = saleMaterialFlowHead.getCompanyCode();
        Validate.notBlank(companyCode, "未设置公司编码");
        String[] companyCodes = companyCode.split(",");
        queryRoleThreadHolder.setVkorgList(Lists.newArrayList(companyCodes));
        appendStr(companyCodes);
        companyCondition.append(" AND ").append(content).append(" IN ( ").append(String.join(",", Sets.newHashSet(companyCodes))).append(" ) ");
        return companyCondition;
    }

    /**
     * Renders the same codes as a WITH-clause entry instead of an IN list, keeping duplicates.
     * Example: "A,B" gives " bukrs_list as (  SELECT 'A' AS bukrs  UNION ALL  SELECT 'B' ), ". The
     * trailing comma means the template must follow this entry with another one.
     */
    private StringBuilder buildCompanyConditionWith(SaleMaterialFLowDetailVO saleMaterialFlowHead, QueryRoleThreadHolder queryRoleThreadHolder) {
        // 公司编码处理
        StringBuilder companyCondition = new StringBuilder();
        String companyCode = saleMaterialFlowHead.getCompanyCode();
        Validate.notBlank(companyCode, "未设置公司编码");
        String[] companyCodes = companyCode.split(",");
        queryRoleThreadHolder.setVkorgList(Lists.newArrayList(companyCodes));
        appendStr(companyCodes);
        companyCondition.append(" bukrs_list as ( ");
        for (int i = 0; i < companyCodes.length; i++) {
            String cc = companyCodes[i];
            companyCondition.append(" SELECT ");
            companyCondition.append(cc);
            // Only the first branch gets an alias; UNION ALL takes its column names from the first
            // SELECT, so one alias names the whole column.
            if (i == 0) {
                companyCondition.append(" AS bukrs ");
            }
            // Adds the separator between entries and leaves it off after the last one.
            if (i != companyCodes.length - 1) {
                companyCondition.append(" UNION ALL ");
            }
        }
        companyCondition.append(" ), ");
        return companyCondition;
    }

    private StringBuilder buildGoodsCondition(SaleMaterialFLowDetailVO saleMaterialFlowHead, QueryRoleThreadHolder queryRoleThreadHolder, String content) {
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = new StringBuilder();
        // Material filtering applies only to the GOODS and MIX query methods. For any other method
        // the fragment is empty and the holder gets an empty list, which later makes
        // SQL_RULE_MATNR blank.
        if (Arrays.asList(RuleEnums.MatchType.GOODS.getCode(), RuleEnums.MatchType.MIX.getCode()).contains(saleMaterialFlowHead.getQueryMethod())) {
            String materialNumber = saleMaterialFlowHead.getMaterialNumbers();
            Validate.notBlank(materialNumber, "未设置商品编码");
            String[] materialNumbers = materialNumber.split(",");
            queryRoleThreadHolder.setMatnrList(Lists.newArrayList(materialNumbers));
            appendStr(materialNumbers);
            materialNumberCondition.append(" AND ").append(content).append(" IN ( ").append(String.join(",", Sets.newHashSet(materialNumbers))).append(" ) ");
        } else {
            // An empty list keeps the material filter out of the sale, stock and delivery rule
            // lookups.
            queryRoleThreadHolder.setMatnrList(Lists.newArrayList());
        }
        return materialNumberCondition;
    }

    private StringBuilder buildGoodsConditionWith(SaleMaterialFLowDetailVO saleMaterialFlowHead, QueryRoleThreadHolder queryRoleThreadHolder) {
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = new StringBuilder();
        // The WITH-clause form of the material list, named matnr_list with column matnr. It is
        // built under the same GOODS/MIX test as the join below, so the join never refers to a
        // list that was not built.
        if (Arrays.asList(RuleEnums.MatchType.GOODS.getCode(), RuleEnums.MatchType.MIX.getCode()).contains(saleMaterialFlowHead.getQueryMethod())) {
            String materialNumber = saleMaterialFlowHead.getMaterialNumbers();
            Validate.notBlank(materialNumber, "未设置商品编码");
            String[] materialNumbers = materialNumber.split(",");
            queryRoleThreadHolder.setMatnrList(Lists.newArrayList(materialNumbers));
            appendStr(materialNumbers);
            materialNumberCondition.append(" matnr_list as ( ");
            for (int i = 0; i < materialNumbers.length; i++) {
                String mn = materialNumbers[i];
                materialNumberCondition.append(" SELECT ");
                materialNumberCondition.append(mn);
                if (i == 0) {
                    materialNumberCondition.append(" AS matnr ");
                }
                if (i < materialNumbers.length - 1) {
                    materialNumberCondition.append(" UNION ALL ");
                }
            }
            materialNumberCondition.append(" ), ");
        } else {
            queryRoleThreadHolder.setMatnrList(Lists.newArrayList());
        }
        return materialNumberCondition;
    }

    private StringBuilder buildGoodsConditionJoinWith(SaleMaterialFLowDetailVO saleMaterialFlowHead, String content) {
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = new StringBuilder();
        // Returns only the join text; the list itself comes from buildGoodsConditionWith. Blank
        // material numbers throw here as well.
        if (Arrays.asList(RuleEnums.MatchType.GOODS.getCode(), RuleEnums.MatchType.MIX.getCode()).contains(saleMaterialFlowHead.getQueryMethod())) {
            String materialNumber = saleMaterialFlowHead.getMaterialNumbers();
            Validate.notBlank(materialNumber, "未设置商品编码");
            // Example: content "s611.matnr" gives "INNER JOIN matnr_list ml ON s611.matnr =
            // ml.matnr".
            return materialNumberCondition.append("INNER JOIN matnr_list ml ON ").append(content).append(" = ml.matnr");
        }
        return materialNumberCondition;
    }

    private StringBuilder buildSupplierCondition(SaleMaterialFLowDetailVO saleMaterialFlowHead, QueryRoleThreadHolder queryRoleThreadHolder, String content) {
        // 5. 供应商编码处理（根据queryMethod）
        StringBuilder supplierCondition = new StringBuilder();
        // Supplier filtering applies only to SUPPLIER and MIX; otherwise the fragment is empty and
        // the holder's supplier list is not set.
        if (Arrays.asList(RuleEnums.MatchType.SUPPLIER.getCode(), RuleEnums.MatchType.MIX.getCode()).contains(saleMaterialFlowHead.getQueryMethod())) {
            String supplierCode = saleMaterialFlowHead.getSupplierCode();
            Validate.notBlank(supplierCode, "未设置供应商编码");
            String[] supplierCodes = supplierCode.split(",");
            queryRoleThreadHolder.setLifnrList(Lists.newArrayList(supplierCodes));
            appendStr(supplierCodes);
            // Example: supplier code "S1" with content "mch1.lifnr" gives " AND mch1.lifnr IN (
            // 'S1' ) ".
            supplierCondition.append(" AND ").append(content).append(" IN ( ").append(String.join(",", Sets.newHashSet(supplierCodes))).append(" ) ");
        }
        return supplierCondition;
    }

    /**
     * pageNo is 1-based. Example: pageNo 3 with pageSize 20 gives " LIMIT 20 OFFSET 40 ". A null
     * argument fails on unboxing.
     */
    private String buildPageCondition(Integer pageNo, Integer pageSize) {
        // 6. 分页处理
        return " LIMIT " + pageSize + " OFFSET " + (pageNo - 1) * pageSize + " ";
    }

    /**
     * The buy SQL needs only the five filter fragments. Unlike the other types, it adds no
     * rule-based exclusion and no tenant parameter.
     */
    private StringBuilder handleBuy(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        QueryRoleThreadHolder queryRoleThreadHolder = new QueryRoleThreadHolder();
        // 时间
        String timeCondition = buildTimeCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_ekbe.budat");
        // 公司
        StringBuilder companyCondition = buildCompanyCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_ekko.bukrs");
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = buildGoodsCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_ekbe.matnr");
        // 5. 供应商编码处理（根据queryMethod）
        StringBuilder supplierCondition = buildSupplierCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_ekko.lifnr");
        // 分页
        String pageCondition = buildPageCondition(pageNo, pageSize);
        Properties props = new Properties();
        // The keys match the ${...} markers of the template returned by LxSqlReader.getBuyLxSql;
        // an empty fragment simply drops that filter.
        props.setProperty("SQL_TIME", timeCondition);
        props.setProperty("SQL_COMPANY", companyCondition.toString());
        props.setProperty("SQL_MATNR", materialNumberCondition.toString());
        props.setProperty("SQL_LIFNR", supplierCondition.toString());
        props.setProperty("SQL_PAGE", pageCondition);
        String buyLxSqlResult = helper.replacePlaceholders(LxSqlReader.getBuyLxSql(), props::getProperty);
        return new StringBuilder(buyLxSqlResult);
    }

    /**
     * The sale SQL uses the same fragments plus parameters read back from the holder. The builder
     * calls must therefore run first, because they store the dates, company codes and material
     * numbers that the PARAM_ and SQL_RULE_ values below are made from.
     */
    private StringBuilder handleSale(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        QueryRoleThreadHolder queryRoleThreadHolder = new QueryRoleThreadHolder();
        // 时间
        String timeCondition = buildTimeCondition(saleMaterialFlowHead, queryRoleThreadHolder, "s930.SPTAG");
        // 公司
        StringBuilder companyCondition = buildCompanyCondition(saleMaterialFlowHead, queryRoleThreadHolder, "s930.VKORG");
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = buildGoodsCondition(saleMaterialFlowHead, queryRoleThreadHolder, "s930.MATNR");
        // 5. 供应商编码处理（根据queryMethod）
        StringBuilder supplierCondition = buildSupplierCondition(saleMaterialFlowHead, queryRoleThreadHolder, "mch1.lifnr");
        // 分页
        String pageCondition = buildPageCondition(pageNo, pageSize);
        Properties props = new Properties();
        props.setProperty("SQL_TIME", timeCondition);
        props.setProperty("SQL_COMPANY", companyCondition.toString());
        props.setProperty("SQL_MATNR", materialNumberCondition.toString());
        props.setProperty("SQL_LIFNR", supplierCondition.toString());
        props.setProperty("SQL_PAGE", pageCondition);

        // The tenant is set on the holder before the rule query, which receives the whole holder.
        queryRoleThreadHolder.setElsAccount(TenantContext.getTenant());
        props.setProperty("PARAM_ELS_ACCOUNT", warpStrFromStr(queryRoleThreadHolder.getElsAccount()));
        props.setProperty("PARAM_TIME_START", warpStrFromStr(queryRoleThreadHolder.getSptagStart()));
        props.setProperty("PARAM_TIME_END", warpStrFromStr(queryRoleThreadHolder.getSptagEnd()));
        // An empty list yields " ", so the rule filter for that column is dropped.
        props.setProperty("SQL_RULE_MATNR", transferInStrFromList("and MATNR in", queryRoleThreadHolder.getMatnrList()));
        props.setProperty("SQL_RULE_VKORG", transferInStrFromList("and VKORG in", queryRoleThreadHolder.getVkorgList()));
        // Excludes the rows named by sale rules for this holder; see buildRuleSaleConditionForD.
        props.setProperty("SQL_RULE_D", buildRuleSaleConditionForD(queryRoleThreadHolder));
        String buyLxSqlResult = helper.replacePlaceholders(LxSqlReader.getSaleLxSql(), props::getProperty);
        return new StringBuilder(buyLxSqlResult);
    }

    /**
     * The stock SQL has no date filter. The same three filters are built twice, once on the inner
     * columns and once on the outer ones, and the second calls store the same codes on the holder
     * again.
     */
    private StringBuilder handleStock(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        QueryRoleThreadHolder queryRoleThreadHolder = new QueryRoleThreadHolder();
        // 公司
        StringBuilder companyCondition = buildCompanyCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_mch1.bukrs");
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = buildGoodsCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_mch1.MATNR");
        // 5. 供应商编码处理（根据queryMethod）
        StringBuilder supplierCondition = buildSupplierCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_mch1.lifnr");
        // 公司
        StringBuilder companyConditionOuter = buildCompanyCondition(saleMaterialFlowHead, queryRoleThreadHolder, "mmm.BUKRS");
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberConditionOuter = buildGoodsCondition(saleMaterialFlowHead, queryRoleThreadHolder, "ods_sap_prd_mchb.MATNR");
        // 5. 供应商编码处理（根据queryMethod）
        StringBuilder supplierConditionOuter = buildSupplierCondition(saleMaterialFlowHead, queryRoleThreadHolder, "mmm.lifnr");
        // 分页
        String pageCondition = buildPageCondition(pageNo, pageSize);
        Properties props = new Properties();
        props.setProperty("SQL_COMPANY", companyCondition.toString());
        props.setProperty("SQL_MATNR", materialNumberCondition.toString());
        props.setProperty("SQL_LIFNR", supplierCondition.toString());
        // outer
        props.setProperty("SQL_COMPANY_OUTER", companyConditionOuter.toString());
        props.setProperty("SQL_MATNR_OUTER", materialNumberConditionOuter.toString());
        props.setProperty("SQL_LIFNR_OUTER", supplierConditionOuter.toString());

        props.setProperty("SQL_PAGE", pageCondition);

        queryRoleThreadHolder.setElsAccount(TenantContext.getTenant());
        props.setProperty("PARAM_ELS_ACCOUNT", warpStrFromStr(queryRoleThreadHolder.getElsAccount()));
        // Only the tenant and the material list feed the stock rule lookup; no date parameters are
        // set for this type.
        props.setProperty("SQL_RULE_MATNR", transferInStrFromList("and MATNR in", queryRoleThreadHolder.getMatnrList()));
        props.setProperty("SQL_RULE_D", buildRuleStockConditionForD(queryRoleThreadHolder));
        String stockLxSqlResult = helper.replacePlaceholders(LxSqlReader.getStockLxSql(), props::getProperty);
        return new StringBuilder(stockLxSqlResult);
    }

    /**
     * Keeps only the requested company codes that also appear in the given list. If any remain, a
     * " AND mm.BUKRS IN (...)" fragment is placed into the special delivery template and the
     * filled template is returned; otherwise the result is an empty string. Example: request
     * "8120,9000" with list 8120, 8210, 8390 fills the template with " AND mm.BUKRS IN ( '8120' )
     * ".
     */
    private String handleSpecialCompany(SaleMaterialFLowDetailVO saleMaterialFlowHead, String ... companies) {
        StringBuilder companyCondition = new StringBuilder();
        String companyCode = saleMaterialFlowHead.getCompanyCode();
        Validate.notBlank(companyCode, "未设置公司编码");
        String[] companyCodesParam = companyCode.split(",");
        Set<String> companyCodesParamSet = Sets.newHashSet(companyCodesParam);
        Set<String> companiesRuleSet = Sets.newHashSet(companies);

        // 参数中需要特殊处理的公司
        List<String> needSpecialHandleCompany = companyCodesParamSet.stream().filter(companiesRuleSet::contains).toList();
        // Quoting works on a new array, so the request's code text stays unquoted.
        String[] needSpecialHandleCompanyArray = needSpecialHandleCompany.toArray(new String[0]);
        appendStr(needSpecialHandleCompanyArray);

        if (needSpecialHandleCompanyArray.length > 0) {
            companyCondition.append(" AND mm.BUKRS IN ( ").append(String.join(",", Sets.newHashSet(needSpecialHandleCompanyArray))).append(" ) ");
            Properties propsSpecial = new Properties();
            propsSpecial.setProperty("SQL_SPECIAL_COMPANY_INNER", companyCondition.toString());
            // The special template is filled on its own, and its text becomes a single value of
            // the delivery template.
            return helper.replacePlaceholders(LxSqlReader.getDeliverSpecialLxSql(), propsSpecial::getProperty);
        }

        return companyCondition.toString();
    }

    /**
     * The delivery SQL takes the company and material lists as WITH-clause entries, joins
     * s611.matnr against matnr_list and adds the special company block. As in the sale case, the
     * date, tenant and material values for the rule lookup come from the holder after the builders
     * have run.
     */
    private StringBuilder handleDelivery(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        QueryRoleThreadHolder queryRoleThreadHolder = new QueryRoleThreadHolder();
        // 时间
        String timeCondition = buildTimeCondition(saleMaterialFlowHead, queryRoleThreadHolder, "s611.SPTAG");
        // 公司
        StringBuilder companyCondition = buildCompanyConditionWith(saleMaterialFlowHead, queryRoleThreadHolder);
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberCondition = buildGoodsConditionWith(saleMaterialFlowHead, queryRoleThreadHolder);
        // 4. 物料编码处理（根据queryMethod）
        StringBuilder materialNumberJoinCondition = buildGoodsConditionJoinWith(saleMaterialFlowHead, "s611.matnr");

        // 5. 供应商编码处理（根据queryMethod）
        StringBuilder supplierCondition = buildSupplierCondition(saleMaterialFlowHead, queryRoleThreadHolder, "mm.lifnr");
        // 分页
        String pageCondition = buildPageCondition(pageNo, pageSize);
        Properties props = new Properties();
        props.setProperty("SQL_TIME", timeCondition);
        props.setProperty("SQL_COMPANY", companyCondition.toString());
        props.setProperty("SQL_MATNR", materialNumberCondition.toString());
        // Empty when the query method is not GOODS or MIX, matching the empty material list entry.
        props.setProperty("SQL_MATNR_WITH_JOIN", materialNumberJoinCondition.toString());
        props.setProperty("SQL_LIFNR", supplierCondition.toString());
        props.setProperty("SQL_PAGE", pageCondition);
        // The codes given here are compared as text against the request's split codes.
        props.setProperty("SQL_SPECIAL_LOGIC_OUTER", handleSpecialCompany(saleMaterialFlowHead, "8120", "8210", "8390"));
        queryRoleThreadHolder.setElsAccount(TenantContext.getTenant());
        props.setProperty("PARAM_ELS_ACCOUNT", warpStrFromStr(queryRoleThreadHolder.getElsAccount()));
        props.setProperty("PARAM_TIME_START", warpStrFromStr(queryRoleThreadHolder.getSptagStart()));
        props.setProperty("PARAM_TIME_END", warpStrFromStr(queryRoleThreadHolder.getSptagEnd()));
        props.setProperty("SQL_RULE_MATNR", transferInStrFromList("and MATNR in", queryRoleThreadHolder.getMatnrList()));
        props.setProperty("SQL_RULE_D", buildRuleDeliveryConditionForD(queryRoleThreadHolder));
        String deliveryLxSqlResult = helper.replacePlaceholders(LxSqlReader.getDeliverLxSql(), props::getProperty);
        return new StringBuilder(deliveryLxSqlResult);
    }

    /**
     * Turns each sale rule row into one AND-group of exact matches and negates the OR of all
     * groups, so only the rows a rule names are left out. Example: two rules give " and NOT (
     * group1 OR group2 ) ". With no rules the result is " ", which leaves the query unfiltered.
     */
    private String buildRuleSaleConditionForD(QueryRoleThreadHolder queryRoleThreadHolder) {
        List<RuleOfSale> ruleOfSalesDelete = ruleOfSaleMapper.queryRoleOfSale(queryRoleThreadHolder);
        StringBuilder roleOfD = new StringBuilder();
        if (CollectionUtil.isEmpty(ruleOfSalesDelete)) {
            return " ";
        }
        // Example: a rule with material M1 and sales org V1 contributes " s930.MATNR = 'M1' and
        // s930.VKORG = 'V1' and ..." to the group.
        roleOfD.append(" and NOT ( ");
        for (int i = 0; i < ruleOfSalesDelete.size(); i++) {
            RuleOfSale ruleOfSale = ruleOfSalesDelete.get(i);
            roleOfD.append(String.format(" s930.MATNR = '%s' and s930.VKORG = '%s' and s930.kunag = '%s' and s930.SPTAG = '%s' and mch1.licha = '%s' ",
                    ruleOfSale.getMatnr(), ruleOfSale.getVkorg(), ruleOfSale.getKunnr(), ruleOfSale.getSptag(), ruleOfSale.getLicha()));
            if (i < ruleOfSalesDelete.size() - 1) {
                roleOfD.append(" OR ");
            }
        }
        roleOfD.append(" ) ");
        return roleOfD.toString();
    }


    /**
     * The same shape for stock rules, matching plant, material, supplier, both lot fields and
     * company on the stock columns.
     */
    private String buildRuleStockConditionForD(QueryRoleThreadHolder queryRoleThreadHolder) {
        List<RuleOfStock> ruleOfStocksDelete = ruleOfStockMapper.queryRoleOfStock(queryRoleThreadHolder);
        StringBuilder roleOfD = new StringBuilder();
        if (CollectionUtil.isEmpty(ruleOfStocksDelete)) {
            return " ";
        }
        roleOfD.append(" and NOT ( ");
        for (int i = 0; i < ruleOfStocksDelete.size(); i++) {
            RuleOfStock ruleOfSale = ruleOfStocksDelete.get(i);
            roleOfD.append(String.format(" ods_sap_prd_mchb.werks = '%s' and mmm.matnr = '%s' and mmm.lifnr = '%s' and mmm.licha = '%s' and mmm.charg = '%s' and mmm.bukrs = '%s' ",
                    ruleOfSale.getWerks(), ruleOfSale.getMatnr(), ruleOfSale.getLifnr(), ruleOfSale.getLicha(), ruleOfSale.getCharg(), ruleOfSale.getBukrs()));
            if (i < ruleOfStocksDelete.size() - 1) {
                roleOfD.append(" OR ");
            }
        }
        roleOfD.append(" ) ");
        return roleOfD.toString();
    }

    /**
     * The same shape for delivery rules, across the mm and s611 columns.
     */
    private String buildRuleDeliveryConditionForD(QueryRoleThreadHolder queryRoleThreadHolder) {
        List<RuleOfDeliver> ruleOfDeliverDelete = ruleOfDeliverMapper.queryRoleOfDeliver(queryRoleThreadHolder);
        StringBuilder roleOfD = new StringBuilder();
        if (CollectionUtil.isEmpty(ruleOfDeliverDelete)) {
            return " ";
        }
        roleOfD.append(" and NOT ( ");
        for (int i = 0; i < ruleOfDeliverDelete.size(); i++) {
            RuleOfDeliver ruleOfDeliver = ruleOfDeliverDelete.get(i);
            roleOfD.append(String.format(" mm.bukrs = '%s' and s611.werks = '%s' and s611.wempf = '%s' and s611.sptag = '%s' and s611.matnr = '%s' and mm.lifnr = '%s' and mm.licha = '%s' ",
                    ruleOfDeliver.getBukrs(), ruleOfDeliver.getWerks(), ruleOfDeliver.getWempf(), ruleOfDeliver.getSptag(), ruleOfDeliver.getMatnr(), ruleOfDeliver.getLifnr(), ruleOfDeliver.getLicha()));
            if (i < ruleOfDeliverDelete.size() - 1) {
                roleOfD.append(" OR ");
            }
        }
        roleOfD.append(" ) ");
        return roleOfD.toString();
    }

    /**
     * Quotes a single value; a null becomes the text 'null' through string concatenation.
     */
    private String warpStrFromStr(String content) {
        return "'" + content + "'";
    }

    /**
     * Works on a new array made from the list, so the holder's list keeps its unquoted values.
     * Example: prefix "and MATNR in" with ["A","B"] gives "and MATNR in ( 'A','B' ) ".
     */
    private String transferInStrFromList(String content, List<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return " ";
        }
        String[] source = list.toArray(new String[0]);
        // 包裹单引号
        appendStr(source);
        return content + " ( " + String.join(",", source) + " ) ";
    }

    @NotNull
    private StringBuilder handleSql(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFlowHead) {
        // 获取 flow_type
        StringBuilder builder;
        // Picks the SQL builder from the request's flow type; callers cut the result at its last
        // LIMIT.
        RuleEnums.LxType lxType = EnumUtil.fromString(RuleEnums.LxType.class, saleMaterialFlowHead.getFlowType());
        if (lxType == null) {
            throw new ELSBootException("流向类型非法:" + saleMaterialFlowHead.getFlowType());
        }
        // Each branch uses its own template and column names.
        switch (lxType) {
            case buy -> {
                // 构建采购的查询语句
                builder = handleBuy(pageNo, pageSize, saleMaterialFlowHead);
            }
            case sale -> {
                // 构建销售的查询语句
                builder = handleSale(pageNo, pageSize, saleMaterialFlowHead);
            }
            case delivery -> {
                builder = handleDelivery(pageNo, pageSize, saleMaterialFlowHead);
            }
            case stock -> {
                builder = handleStock(pageNo, pageSize, saleMaterialFlowHead);
            }
            // Constants other than the four handled end in IncompatibleClassChangeError.
            default -> throw new IncompatibleClassChangeError();
        }
        return builder;
    }

    @Override
    public void export(HttpServletResponse response, SaleMaterialFLowDetailVO saleMaterialFLowDetailVO) {
        // Fetches every row through queryMaterialFlowDetail with page 0, so the approval check and
        // masking match the paged query, including the blanked extended fields.
        LxCoreVO queryResult = queryMaterialFlowDetail(0, 0, saleMaterialFLowDetailVO);
        // An unknown flow type gives an empty sheet name and the file name ".xlsx".
        String flowName = switch (saleMaterialFLowDetailVO.getFlowType()) {
            case "sale" -> "销售明细";
            case "delivery" -> "配送明细";
            case "stock" -> "库存明细";
            case "buy" -> "购进明细";
            default -> "";
        };
        // A raw list, because the element class depends on the flow type.
        List dataList = queryResult.getData();
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Content-Transfer-Encoding", "binary");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("Pragma", "public");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=UTF-8");
        String fileName = flowName + ".xlsx";
        // Encodes with the platform charset and decodes as UTF-8, so with a UTF-8 default charset
        // the name is unchanged.
        fileName = new String(fileName.getBytes(), StandardCharsets.UTF_8);
        response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
        ExcelWriter writer = new ExcelWriter(true, flowName);
        List<ColumnDefineDTO> columnDefineDTOS = SpringContextUtils.getBean(ColumnDefineServiceExt.class).queryColumnDefine(saleMaterialFLowDetailVO.getTableCode());
        // Only visible columns (hidden 0) are used, in sortOrder; setOnlyAlias below keeps every
        // other row field out of the sheet.
        List<ColumnDefineDTO> columns = columnDefineDTOS.stream().
                filter(it -> it.getHidden() == 0)
                .sorted(Comparator.comparing(ColumnDefineDTO::getSortOrder))
                .toList();
        for (ColumnDefineDTO column : columns) {
            String columnCode = column.getColumnCode();
            String columnName = column.getColumnName();
            // Maps each row property name to the header text shown in the sheet.
            writer.addHeaderAlias(columnCode, columnName);
        }
        writer.setOnlyAlias(true);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        Result<Object> result = Result.ok(dataList);
        // parseDictText receives a Result wrapping the same list object that is written next.
        dictAspect.parseDictText(result);
        writer.write(dataList, true);
        // try-with-resources closes the output stream; failures are logged and not rethrown.
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            writer.close();
        } catch (Exception e) {
            log.error("导出购进明细异常:", e);
        }
    }

    @Override
    @Async
    public void exportAsync(SaleMaterialFLowDetailVO saleMaterialFLowDetailVO) {
        // Runs on a Spring async thread, so the tenant is set explicitly from the request first.
        // The rows are fetched in pages of 2000 with the SQL from queryMaterialFlowDetailCount and
        // written in one go to a file under uploadPath. The task is then marked done with the
        // file's relative path.
        TenantContext.setTenant(saleMaterialFLowDetailVO.getElsAccount());
        // 所有已审核通过的申请单
        List<SaleMaterialFlowHead> dbSaleMaterialFlowHeadList = list(new LambdaQueryWrapper<SaleMaterialFlowHead>()
                .eq(SaleMaterialFlowHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                .eq(SaleMaterialFlowHead::getSubAccount, saleMaterialFLowDetailVO.getSubAccount())
                .orderByDesc(BaseEntity::getUpdateTime));
        // With no approved head for the request's sub-account, nothing is created or written.
        if (CollectionUtil.isEmpty(dbSaleMaterialFlowHeadList)) {
            return;
        }

        // 创建后台任务
        BackgroundFileTaskRpcService backgroundFileTaskRpcService = SpringContextUtils.getBean(BackgroundFileTaskRpcService.class);
        BackgroundFileTaskDTO backgroundFileTaskDTO = new BackgroundFileTaskDTO();
        // "-1" is the status at creation; it becomes "1" at the end, or the task is deleted on
        // failure.
        backgroundFileTaskDTO.setTaskStatus("-1");
        backgroundFileTaskDTO.setTaskName(saleMaterialFLowDetailVO.getFileName());
        backgroundFileTaskDTO.setTaskType("export");
        backgroundFileTaskDTO.setElsAccount(TenantContext.getTenant());
        // The task expires at the end of the current day.
        DateTime expirationTime = DateUtil.endOfDay(new Date());
        backgroundFileTaskDTO.setExpirationTime(expirationTime);
        backgroundFileTaskDTO.setTaskOptBusinessType(saleMaterialFLowDetailVO.getTableCode());
        // The returned id is used later to update or delete the task.
        String backFileId = backgroundFileTaskRpcService.add(backgroundFileTaskDTO);
        String absFilePath = null;
        BigExcelWriter bigWriter = null;
        String taskFilePath = "";
        try {
            // The newest approved head supplies the batch and price flags, matching the head that
            // buildQueryParam picks.
            SaleMaterialFlowHead dbSaleMaterialFlowHead = dbSaleMaterialFlowHeadList.get(0);
            // 2. 源头分页结果集保存并处理
            String fileName = saleMaterialFLowDetailVO.getFileName();
            String subAccount = SysUtil.getLoginUser().getSubAccount();
            String dateTime = DateUtil.format(new Date(), "yyyyMMddHHmmss");
            String dirPath = uploadPath + "/files/" + TenantContext.getTenant();
            File file = new File(dirPath);
            if (!file.exists()) {
                file = FileUtil.mkdir(file);
            }
            // Example: uploadPath "/up", tenant "T1" and fileName "flow.xlsx" give
            // "/up/files/T1/flow.xlsx_<sub>_<yyyyMMddHHmmss>.xlsx". FileUtil.getName keeps the
            // extension, so it appears twice. The stored task path is that text with "/up"
            // removed.
            String exportFileName = FileUtil.getName(fileName) + "_" + subAccount + "_" + dateTime;
            File exportFile = new File(file.getAbsolutePath() + "/" + exportFileName + ".xlsx");
            taskFilePath = (file.getAbsolutePath() + "/" + exportFileName + ".xlsx").replace(uploadPath, "");
            bigWriter = ExcelUtil.getBigWriter(exportFile, fileName);
            // Runs the approval check again with the request's sub-account. If the count or SQL is
            // absent it returns early; only the finally block runs, and the task stays at "-1".
            JSONObject jsonObject = queryMaterialFlowDetailCount(saleMaterialFLowDetailVO);
            if (jsonObject == null || jsonObject.getLong("count") == null || StringUtils.isEmpty(jsonObject.getString("sql"))) {
                return;
            }
            // The count is held as a double so the division below is not integer division.
            // Example: 4500 rows give 4500 / 2000 = 2.25, which ceil rounds to 3 pages; 0 rows
            // mean no page is fetched.
            double count = jsonObject.getLong("count");
            String sql = jsonObject.getString("sql");

            int pageNum = 1;
            int pageSize = 2000;
            // 2000 is the fixed size of each remote page.
            double pageTotal = Math.ceil(count / pageSize); // 最大页数
            List<ColumnDefineDTO> columnDefineDTOS = SpringContextUtils.getBean(ColumnDefineServiceExt.class).queryColumnDefine(saleMaterialFLowDetailVO.getTableCode());
            List<ColumnDefineDTO> columns = columnDefineDTOS.stream().
                    filter(it -> it.getHidden() == 0)
                    .sorted(Comparator.comparing(ColumnDefineDTO::getSortOrder))
                    .toList();
            for (ColumnDefineDTO column : columns) {
                String columnCode = column.getColumnCode();
                String columnName = column.getColumnName();
                bigWriter.addHeaderAlias(columnCode, columnName);
            }

            // Fields without a header alias are left out of the file.
            bigWriter.setOnlyAlias(true);
            JSONArray jsonArray = new JSONArray();
            while (pageNum <= pageTotal) {
                // 分页
                String sqlBuilder = sql + " limit " + pageSize +
                        " offset " + (pageNum - 1) * pageSize;
                // Appends a lowercase limit and offset to the unpaged SQL; page 2, for example,
                // adds " limit 2000 offset 2000". This payload carries no flow_type or dto, unlike
                // the one from buildParam.
                JSONObject params = new JSONObject();
                params.put("body", sqlBuilder);
                params.put("bus_account", purchaseElsAccount);
                params.put("interface_code", "JK20250611000002");
                params.put("srm_interface_code", "queryFlowBuyDetail");
                InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
                JSONObject queryResult = interfaceUtil.callInterfaceWithConnectorLoader(purchaseElsAccount, null, params, saleMaterialFLowDetailVO);
                JSONObject result = queryResult.getJSONObject("result");
                JSONArray resultArray = result.getJSONArray("result");
                // pageNum advances before the rows are mapped, so the loop condition sees the next
                // page number.
                pageNum++;
                // Matches the flow type as text. These cases apply the same batch and price
                // masking as the paged query but do not blank the extended fields, so the file
                // keeps unit names, prices and approval numbers. An unknown type drops the page's
                // rows.
                switch (saleMaterialFLowDetailVO.getFlowType()) {
                    case "buy" -> {
                        List<MaterialFlowDetailBuyDTO> saleMaterialFlowDetailDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailBuyDTO.class);
                        for (MaterialFlowDetailBuyDTO saleMaterialFlowDetailDTO : saleMaterialFlowDetailDTOS) {
                            // 批次处理
                            if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                                saleMaterialFlowDetailDTO.setProductionLotNumber("");
                            }
                            // 采购价格
                            if ("1".equals(dbSaleMaterialFlowHead.getIsShowPurchasePrice())) {
                                // The same price rule as the paged query: brtwr over the absolute
                                // quantity, two decimals, and 0 when the quantity is 0 or blank.
                                BigDecimal brtwr = StringUtils.isEmpty(saleMaterialFlowDetailDTO.getBrtwr())
                                        ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialFlowDetailDTO.getBrtwr()));
                                BigDecimal menge = StringUtils.isEmpty(saleMaterialFlowDetailDTO.getQuantityPurchased())
                                        ? BigDecimal.ZERO : BigDecimal.valueOf(Double.parseDouble(saleMaterialFlowDetailDTO.getQuantityPurchased()));
                                BigDecimal price = BigDecimal.ZERO;
                                if (menge.compareTo(BigDecimal.ZERO) < 0) {
                                    menge = BigDecimal.valueOf(Math.abs(menge.doubleValue()));
                                }
                                if (menge.compareTo(BigDecimal.ZERO) > 0) {
                                    price = brtwr.divide(menge, 2, RoundingMode.HALF_UP);
                                }
                                saleMaterialFlowDetailDTO.setPurchasePrice(price.toPlainString());
                            } else {
                                saleMaterialFlowDetailDTO.setPurchasePrice("");
                            }
                        }
                        // Rows from all pages collect in one array before anything is written, so
                        // memory grows with the total row count.
                        jsonArray.addAll(saleMaterialFlowDetailDTOS);
                    }
                    case "stock" -> {
                        List<MaterialFlowDetailStockDTO> materialFlowDetailStockDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailStockDTO.class);
                        for (MaterialFlowDetailStockDTO materialFlowDetailStockDTO : materialFlowDetailStockDTOS) {
                            if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                                materialFlowDetailStockDTO.setProductionLotNumber("");
                            }
                        }
                        jsonArray.addAll(materialFlowDetailStockDTOS);
                    }
                    case "sale" -> {
                        List<MaterialFlowDetailSaleDTO> materialFlowDetailSaleDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailSaleDTO.class);
                        for (MaterialFlowDetailSaleDTO materialFlowDetailSaleDTO : materialFlowDetailSaleDTOS) {
                            if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                                materialFlowDetailSaleDTO.setProductionLotNumber("");
                            }
                            // The same quantity sum as the paged query, with blanks read as 0.
                            String ofame = StringUtils.isEmpty(materialFlowDetailSaleDTO.getOfame()) ? "0" : materialFlowDetailSaleDTO.getOfame();
                            String menge = StringUtils.isEmpty(materialFlowDetailSaleDTO.getMenge()) ? "0" : materialFlowDetailSaleDTO.getMenge();
                            BigDecimal ofameBigDecimal = BigDecimal.valueOf(Double.parseDouble(ofame));
                            BigDecimal mengeBigDecimal = BigDecimal.valueOf(Double.parseDouble(menge));
                            materialFlowDetailSaleDTO.setSaleQuantity(ofameBigDecimal.add(mengeBigDecimal).toPlainString());
                        }
                        jsonArray.addAll(materialFlowDetailSaleDTOS);
                    }
                    case "delivery" -> {
                        List<MaterialFlowDetailDeliveryDTO> materialFlowDetailDeliveryDTOS = JSONArray.parseArray(resultArray.toJSONString(), MaterialFlowDetailDeliveryDTO.class);
                        for (MaterialFlowDetailDeliveryDTO materialFlowDetailDeliveryDTO : materialFlowDetailDeliveryDTOS) {
                            if ("0".equals(dbSaleMaterialFlowHead.getIsShowBatch())) {
                                materialFlowDetailDeliveryDTO.setProductionLotNumber("");
                            }
                            // The same delivery price rule as the paged query, stored in
                            // purchaseLots.
                            if ("1".equals(dbSaleMaterialFlowHead.getIsShowPurchasePrice())) {
                                String dmbtr = materialFlowDetailDeliveryDTO.getDmbtr();
                                BigDecimal dmbtrBd = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(dmbtr) ? "0" : dmbtr));
                                String menge = materialFlowDetailDeliveryDTO.getMenge();
                                BigDecimal mengeDb = BigDecimal.valueOf(Double.parseDouble(StringUtils.isEmpty(menge) ? "0" : menge));
                                String price = "";
                                if (dmbtrBd.compareTo(BigDecimal.ZERO) > 0 && mengeDb.compareTo(BigDecimal.ZERO) != 0) {
                                    price = dmbtrBd.divide(mengeDb, 2, RoundingMode.HALF_UP).toPlainString();
                                }
                                materialFlowDetailDeliveryDTO.setPurchaseLots(price);
                            } else {
                                materialFlowDetailDeliveryDTO.setPurchaseLots("");
                            }
                        }
                        jsonArray.addAll(materialFlowDetailDeliveryDTOS);
                    }
                    default -> {
                    }
                }
            }

            estimateMemoryUsage(jsonArray);
            // Writes all collected rows at once into the file opened above.
            bigWriter.write(jsonArray);
        } catch (Exception exception) {
            // On any failure the task record is deleted and the error is rethrown wrapped. For a
            // void @Async method, Spring passes it to the async uncaught-exception handler rather
            // than to a caller.
            backgroundFileTaskRpcService.del(backFileId);
            throw new RuntimeException(exception);
        } finally {
            // The writer is closed on every path, including the early returns inside the try
            // block.
            if (bigWriter != null) {
                bigWriter.close();
            }
        }
        // Reached only after a successful write.
        backgroundFileTaskRpcService.updateStatus(taskFilePath, "1", backFileId);
    }

    /**
     * Gives a rough size for one object: 8 per non-null reference field, the primitive size for
     * each primitive field, and 16 for the header. Only fields declared on the object's own class
     * count; inherited fields and anything referenced are ignored. Example: a class with an int
     * and a non-null String gives 4 + 8 + 16 = 28.
     */
    public static long estimateMemoryUsage(@NotNull Object obj) {
        long size = 0;

        for (Field field : obj.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Object value = field.get(obj);
                // Primitive values come back boxed, so they are never null here.
                if (value != null) {
                    if (field.getType().isPrimitive()) {
                        size += getPrimitiveSize(field.getType());
                    } else {
                        size += 8; // 引用类型
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        size += 16; // 对象头 8 + 8
        return size;
    }

    /**
     * Any type not listed here counts as 0.
     */
    private static int getPrimitiveSize(Class<?> type) {
        if (type == int.class || type == float.class) {
            return 4;
        } else if (type == long.class || type == double.class) {
            return 8;
        } else if (type == short.class || type == char.class) {
            return 2;
        } else if (type == byte.class || type == boolean.class) {
            return 1;
        }
        return 0;
    }

    /**
     * 比较两个日期（dateStr1 为 yyyyMMdd 格式 | dateTimeStr2 为 yyyy-MM-dd HH:mm:ss 格式）
     * @return 0-相等 | 正数-date1晚于date2 | 负数-date1早于date2
     */
    public static int compareYmd(String dateStr1, String dateTimeStr2) {
        // Only the calendar day of the second argument is used, so its time of day never changes
        // the result. Example: a yyyyMMdd day compared with the same day at any hour in yyyy-MM-dd
        // HH:mm:ss gives 0. Text in another format raises DateTimeParseException, and null input
        // throws.
        DateTimeFormatter ymdFormatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        DateTimeFormatter ymdHmsFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        LocalDate localDate1 = LocalDate.parse(dateStr1, ymdFormatter);
        LocalDate localDate2 = LocalDateTime.parse(dateTimeStr2, ymdHmsFormatter).toLocalDate();

        return localDate1.compareTo(localDate2);
    }
}
