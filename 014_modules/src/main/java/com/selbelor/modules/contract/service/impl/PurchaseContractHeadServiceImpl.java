/*
 * Manages purchase contracts, each stored as a head row plus child tables: items, clause content
 * items, attachments held by a remote attachment service, promises and five custom item tables. It
 * also mirrors each contract to the supplier side as a sale contract. Saving and updating both run
 * calculateAmount to derive line and head totals, then insertData rewrites every child table with
 * fresh ids and the head's id, tenant and system fields. Update deletes all children first, so the
 * lists passed in fully replace the stored ones. publish copies the purchase contract into a sale
 * contract with the two accounts swapped and links the two through relationId, while
 * upgradeVersion snapshots the current state into history tables before raising the version. Other
 * methods derive orders, promise documents and price records from contract items through RPC
 * services, and queryById, getHtmlById and calculateTraget assemble read views with fulfilled
 * totals.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.enumerate.ContractCalculatePrecedenceEnum;
import com.selbelor.modules.contract.enumerate.ContractItemSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractTypeEnum;
import com.selbelor.modules.contract.mapper.ContractItemCustom1Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom2Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom3Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom4Mapper;
import com.selbelor.modules.contract.mapper.ContractItemCustom5Mapper;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractPromiseMapper;
import com.selbelor.modules.contract.mapper.SaleContractContentItemMapper;
import com.selbelor.modules.contract.mapper.SaleContractHeadMapper;
import com.selbelor.modules.contract.mapper.SaleContractItemMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeInquiryRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeOrderRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeSupplierRpcService;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;
import com.selbelor.modules.contract.service.ContractItemCustom2Service;
import com.selbelor.modules.contract.service.ContractItemCustom3Service;
import com.selbelor.modules.contract.service.ContractItemCustom4Service;
import com.selbelor.modules.contract.service.ContractItemCustom5Service;
import com.selbelor.modules.contract.service.PurchaseContractContentItemHisService;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemHisService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.SaleContractContentItemService;
import com.selbelor.modules.contract.service.SaleContractItemService;
import com.selbelor.modules.contract.utils.NumberUtil;
import com.selbelor.modules.contract.utils.PdfUtil;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemHisDTO;
import com.selbelor.modules.ebidding.api.service.PurchaseEbiddingRpcService;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the purchase contract head table. Generic CRUD (getById, lambdaUpdate,
 * baseMapper) and helpers such as setHeadDefaultValue and sendMessage come from BaseServiceImpl.
 * Child tables are reached through injected mappers for deletes and reads, and through the
 * matching services for batch saves.
 */
@Service
public class PurchaseContractHeadServiceImpl extends BaseServiceImpl<PurchaseContractHeadMapper, PurchaseContractHead> implements PurchaseContractHeadService {

    /**
     * Head mapper used for the direct insert, updateById and deleteById calls. The inherited
     * baseMapper serves the query-wrapper lookups further down.
     */
    @Resource
    private PurchaseContractHeadMapper purchaseContractHeadMapper;
    @Resource
    private PurchaseContractItemMapper purchaseContractItemMapper;
    @Resource
    private PurchaseContractContentItemMapper purchaseContractContentItemMapper;
    @Resource
    private PurchaseContractItemService purchaseContractItemService;
    @Resource
    private PurchaseContractContentItemService purchaseContractContentItemService;
    /**
     * History mappers and services receive the snapshot that upgradeVersion writes before a
     * contract enters change mode.
     */
    @Resource
    private PurchaseContractHeadHisMapper purchaseContractHeadHisMapper;
    @Resource
    private PurchaseContractItemHisMapper purchaseContractItemHisMapper;
    @Resource
    private PurchaseContractContentItemHisMapper purchaseContractContentItemHisMapper;
    @Resource
    private PurchaseContractItemHisService purchaseContractItemHisService;
    @Resource
    private PurchaseContractContentItemHisService purchaseContractContentItemHisService;
    /**
     * Sale-side mappers and services hold the supplier copy that publish creates or rebuilds and
     * that updateStatus keeps in step.
     */
    @Resource
    private SaleContractHeadMapper saleContractHeadMapper;
    @Resource
    private SaleContractItemMapper saleContractItemMapper;
    @Resource
    private SaleContractItemService saleContractItemService;
    @Resource
    private SaleContractContentItemMapper saleContractContentItemMapper;
    @Resource
    private SaleContractContentItemService saleContractContentItemService;
    /**
     * Promise mapper used for deleteByMainId during update and delete, and for the plain read in
     * checkClose.
     */
    @Resource
    private PurchaseContractPromiseMapper purchaseContractPromiseMapper;

    /**
     * Mappers for the five custom child tables. They are used for deleteByMainId during update and
     * delete, and for selectByMainId when building the message view.
     */
    @Resource
    private ContractItemCustom1Mapper contractItemCustom1Mapper;
    @Resource
    private ContractItemCustom2Mapper contractItemCustom2Mapper;
    @Resource
    private ContractItemCustom3Mapper contractItemCustom3Mapper;
    @Resource
    private ContractItemCustom4Mapper contractItemCustom4Mapper;
    @Resource
    private ContractItemCustom5Mapper contractItemCustom5Mapper;
    /**
     * Services for the same custom tables, used for saveBatch in insertData and for selectByMainId
     * in getData.
     */
    @Resource
    private ContractItemCustom1Service contractItemCustom1Service;
    @Resource
    private ContractItemCustom2Service contractItemCustom2Service;
    @Resource
    private ContractItemCustom3Service contractItemCustom3Service;
    @Resource
    private ContractItemCustom4Service contractItemCustom4Service;
    @Resource
    private ContractItemCustom5Service contractItemCustom5Service;

    /**
     * Lazy injection: Spring injects a proxy and resolves the real bean on its first call, so
     * these RPC and promise services need not be ready when this bean is created.
     */
    @Lazy
    @Autowired
    private ContractInvokeOrderRpcService contractInvokeOrderRpcService;

    @Lazy
    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    /**
     * Reads promises in createPromiseByItems, getMessageById and getData, and saves generated
     * promises. It is resolved lazily like the RPC beans around it.
     */
    @Lazy
    @Autowired
    private PurchaseContractPromiseService purchaseContractPromiseService;

    @Autowired
    @Lazy
    private ContractInvokeSupplierRpcService contractInvokeSupplierRpcService;

    @Autowired
    @Lazy
    private ContractInvokeInquiryRpcService contractInvokeInquiryRpcService;


    /**
     * Creates a new contract. It fills a blank number from the number service, rejects an expiry
     * date earlier than the effective date, sets tenant accounts and defaults, derives totals,
     * inserts the head and then the children. The head has to be inserted before insertData
     * because every child row takes the head's id.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList,List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List, List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List, List<ContractItemCustom5> contractItemCustom5List) {
        /**合同编号为空则由号码服务生成合同编号*/
        if (StrUtil.isBlank(purchaseContractHead.getContractNumber())) {
            // The number comes from the remote base service under the rule key srmContractNumber,
            // with the head passed along to the call.
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmContractNumber", purchaseContractHead);
            purchaseContractHead.setContractNumber(nextCode);
        }

        // Checked only when both dates are set. Equal dates pass, because Date.before is strict.
        if (null != purchaseContractHead.getExpiryDate() && null != purchaseContractHead.getEffectiveDate() && purchaseContractHead.getExpiryDate().before(purchaseContractHead.getEffectiveDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_neKXBAxOQUnejXAKBA_a225d91b", "合同失效日期不能早于合同有效起始日期"));
        }


        // busAccount and, further down, elsAccount both take the current tenant, so the contract
        // belongs to the caller's account.
        purchaseContractHead.setBusAccount(TenantContext.getTenant());

        // Totals sent by the caller are captured here and written back after setHeadDefaultValue,
        // so they survive whatever defaults that call applies. calculateAmount keeps them when its
        // own sums come to zero.
        BigDecimal totalTaxAmount = purchaseContractHead.getTotalTaxAmount();
        BigDecimal totalNetAmount = purchaseContractHead.getTotalNetAmount();
        super.setHeadDefaultValue(purchaseContractHead);
        purchaseContractHead.setTotalTaxAmount(totalTaxAmount);
        purchaseContractHead.setTotalNetAmount(totalNetAmount);

        // Runs before the insert so the head row carries the derived totals and target quantity.
        // It also has to run before insertData, whose milestone ratio and amount calculations read
        // those head values.
        calculateAmount(purchaseContractHead, purchaseContractItemList, contractItemCustom1List);

        if (StrUtil.isBlank(purchaseContractHead.getContractStatus())) {
            purchaseContractHead.setContractStatus(ContractStatusEnum.CONTRACT_NEW.getValue());
        }
        // The version is kept as a numeric string. upgradeVersion later parses it with
        // Integer.parseInt and adds one.
        if (StrUtil.isBlank(purchaseContractHead.getContractVersion())) {
            purchaseContractHead.setContractVersion("1");
        }
        purchaseContractHead.setElsAccount(TenantContext.getTenant());
        // The insert fills the head id, which insertData then stamps on every child row.
        purchaseContractHeadMapper.insert(purchaseContractHead);

        /**插入子表*/
        insertData(purchaseContractHead, purchaseContractItemList, purchaseContractContentItemList, purchaseAttachmentList, purchaseContractPromiseList, contractItemCustom1List, contractItemCustom2List, contractItemCustom3List, contractItemCustom4List, contractItemCustom5List);
    }

    /**
     * Derives each item's tax amount, net price and net amount, plus the head's total tax amount,
     * total net amount and target quantity. Items without a price or quantity add nothing to the
     * money totals. When the item list is empty, the head's target quantity comes from the
     * milestone (custom 1) amounts instead.
     */
    private void calculateAmount(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<ContractItemCustom1> contractItemCustom1List) {
        if (CollectionUtil.isNotEmpty(purchaseContractItemList)) {
            BigDecimal taxAmount = new BigDecimal(0);
            BigDecimal netAmount = new BigDecimal(0);
            BigDecimal targetQuantity = new BigDecimal(0);

            for (PurchaseContractItem item : purchaseContractItemList) {
                if (null != item.getPrice() && null != item.getQuantity()) {
                    BigDecimal temAmount = BigDecimal.ZERO;
                    // A price unit that is neither blank nor "0" means the price covers that many
                    // units. Price 50, unit "10", quantity 4 gives 50/10*4 = 20.0000, while
                    // without a unit 50*4 gives 200.0000. The division uses DECIMAL128, so a
                    // non-terminating quotient such as 10/3 does not throw.
                    if (StrUtil.isNotBlank(item.getPriceUnit()) && !("0".equals(item.getPriceUnit()))) {
                        temAmount = (item.getPrice().divide(new BigDecimal(item.getPriceUnit()), MathContext.DECIMAL128)).multiply(item.getQuantity()).setScale(4, BigDecimal.ROUND_HALF_UP);
                    } else {
                        temAmount = (item.getPrice().multiply(item.getQuantity())).setScale(4, BigDecimal.ROUND_HALF_UP);
                    }
                    // The item's tax amount is set before the net block below, which reuses it
                    // when there is no price unit.
                    item.setTaxAmount(temAmount);

                    // The running total is rounded to 4 places after each addition.
                    taxAmount = (taxAmount.add(temAmount)).setScale(4, BigDecimal.ROUND_HALF_UP);
                }

                if (null != item.getPrice() && null != item.getQuantity()) {
                    BigDecimal temAmount = null;
                    // Net figures are derived only when the tax rate is non-blank. Otherwise the
                    // item's net price and net amount keep their incoming values and nothing is
                    // added to the net total.
                    if (StrUtil.isNotBlank(item.getTaxRate())) {
                        // The tax rate is a percent string converted through double: "13" gives a
                        // factor of 1.13, so a price of 113 yields a net price of 100.000000 (6
                        // places, half up). A non-numeric rate throws NumberFormatException.
                        BigDecimal tax = BigDecimal.valueOf(1 + (Double.valueOf(item.getTaxRate()) / 100));
                        BigDecimal netPrice = item.getPrice().divide(tax, 6, BigDecimal.ROUND_HALF_UP);
                        if (StrUtil.isNotBlank(item.getPriceUnit()) && !("0".equals(item.getPriceUnit()))) {
                            // With a price unit, the net amount is netPrice/unit*quantity at 4
                            // places. Net price 100, unit "10" and quantity 4 give 40.0000.
                            temAmount = (netPrice.divide(new BigDecimal(item.getPriceUnit()), MathContext.DECIMAL128)).multiply(item.getQuantity()).setScale(4, BigDecimal.ROUND_HALF_UP);
                        } else {
                            // Without a price unit, the net amount is the tax amount set just
                            // above divided by the same factor at 6 places. Tax amount 226 at rate
                            // 13 gives 200.000000.
                            temAmount = item.getTaxAmount().divide(tax, 6, BigDecimal.ROUND_HALF_UP);
                        }
                        item.setNetPrice(netPrice);
                        item.setNetAmount(temAmount);

                        netAmount = (netAmount.add(temAmount)).setScale(4, BigDecimal.ROUND_HALF_UP);
                    }
                }

                //合计目标数量
                targetQuantity = purchaseContractItemList.parallelStream()
                        .filter(i -> i.getTargetQuantity() != null)
                        .map(PurchaseContractItem::getTargetQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            // A zero sum, for example when no item has a tax rate, keeps the head's existing total
            // rather than overwriting it with zero. The same rule applies to the tax total below.
            purchaseContractHead.setTotalNetAmount(netAmount.compareTo(BigDecimal.ZERO) == 0 ? purchaseContractHead.getTotalNetAmount() : netAmount);
            purchaseContractHead.setTotalTaxAmount(taxAmount.compareTo(BigDecimal.ZERO) == 0 ? purchaseContractHead.getTotalTaxAmount() : taxAmount);
            // Target quantity is the sum of all non-null item target quantities, stored as a
            // string. It is summed over the whole list on each loop pass and counts items even
            // when they have no price.
            purchaseContractHead.setTargetQuantity(targetQuantity.toString());
        }

        // Applies only when there are no items: milestone amounts of 300 and 200 make the target
        // quantity "500". Null amounts are skipped.
        if (CollectionUtil.isEmpty(purchaseContractItemList) && CollectionUtil.isNotEmpty(contractItemCustom1List)) {
            BigDecimal targetQuantity = new BigDecimal(0);
            targetQuantity = contractItemCustom1List.parallelStream()
                    .filter(i -> i.getAmount() != null)
                    .map(ContractItemCustom1::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseContractHead.setTargetQuantity(targetQuantity.toString());
        }

    }

    /**
     * Saves an edited contract. The steps run in this order: fill a blank number, derive totals,
     * update the head, validate item quantities against their source documents, then replace every
     * child table.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void updateMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList, List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List, List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List, List<ContractItemCustom5> contractItemCustom5List) {
        /**合同编号为空则由号码服务生成合同编号*/
        if (StrUtil.isBlank(purchaseContractHead.getContractNumber())) {
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmContractNumber", purchaseContractHead);
            purchaseContractHead.setContractNumber(nextCode);
        }

        calculateAmount(purchaseContractHead, purchaseContractItemList, contractItemCustom1List);
        // An update count of zero means no head row was updated for this id, which is reported as
        // stale data with a request to refresh.
        int count = purchaseContractHeadMapper.updateById(purchaseContractHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        // Same date rule as saveMain, but here it is checked after the head row has been written.
        if (null != purchaseContractHead.getExpiryDate() && null != purchaseContractHead.getEffectiveDate() && purchaseContractHead.getExpiryDate().before(purchaseContractHead.getEffectiveDate())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_neKXBAxOQUnejXAKBA_a225d91b", "合同失效日期不能早于合同有效起始日期"));
        }

        // The item list is iterated without a null check, so callers pass a list, possibly empty.
        // Each item needs a quantity above zero: compareTo returning anything other than -1
        // rejects both zero and negative values.
        for (PurchaseContractItem item : purchaseContractItemList) {
            if (item.getQuantity() == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_notQuantity", "物料行数量不能为空"));
            }
            if (BigDecimal.valueOf(0L).compareTo(item.getQuantity())!=-1) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SLcWRxOXUSEUW_ef00365f", "物料行数量不能小于或等于0"));
            }

            /**按来源取来源单据的实际数量，校验物料行数量不超过该数量*/
            String sourceType = item.getSourceType();
            // realQuantity stays null for an unlisted source type or when the source row is not
            // found, and then no upper bound is enforced.
            BigDecimal realQuantity = null;
            if (ContractItemSourceTypeEnum.PURCHAS_REQUEST.getValue().equals(sourceType)) {
                // Request-sourced items are bounded by the request item's quantity. Bidding,
                // ebidding and enquiry sources use requireQuantity instead.
                PurchaseRequestItemDTO requestItemById = contractInvokeInquiryRpcService.getRequestItemById(item.getSourceItemId());
                if (requestItemById != null) {
                    realQuantity = requestItemById.getQuantity();
                }
            } else if (ContractItemSourceTypeEnum.ORDER.getValue().equals(sourceType)) {
                PurchaseOrderItemDTO purchaseOrderItemDB = contractInvokeOrderRpcService.getItemById(item.getSourceItemId());
                if (purchaseOrderItemDB != null) {
                    realQuantity = purchaseOrderItemDB.getQuantity();
                }
            } else if (ContractItemSourceTypeEnum.BIDDING.getValue().equals(sourceType)) {
                PurchaseBiddingItemDTO purchaseBiddingItemDB = contractInvokeInquiryRpcService.getBiddingItemById(item.getSourceItemId());
                if (purchaseBiddingItemDB != null) {
                    realQuantity = purchaseBiddingItemDB.getRequireQuantity();
                }
            } else if (ContractItemSourceTypeEnum.EBIDDING.getValue().equals(sourceType)) {
                // For ebidding, the source head decides which record holds the quantity. When
                // ebiddingMethod equals DUTCH, allowModifyQuantity is "1" and ebiddingWay equals
                // SINGLE, the history item's requireQuantity is used; otherwise the current
                // ebidding item's is used.
                PurchaseEbiddingHeadDTO dbHead =  SrmRpcUtil.getExecuteServiceImpl(PurchaseEbiddingRpcService.class).getById(item.getSourceId());
                String DUTCH = "2";
                String SINGLE = "1";
                if (dbHead != null && DUTCH.equals(dbHead.getEbiddingMethod())
                         && "1".equals(dbHead.getAllowModifyQuantity()) && SINGLE.equals(dbHead.getEbiddingWay()) ) {
                    PurchaseEbiddingItemHisDTO purchaseBiddingItemHisDB = contractInvokeInquiryRpcService.getEbiddingItemHisById(item.getSourceItemId());
                    if (purchaseBiddingItemHisDB != null) {
                        realQuantity = purchaseBiddingItemHisDB.getRequireQuantity();
                    }
                } else {
                    PurchaseEbiddingItemDTO purchaseEbiddingItemDB = contractInvokeInquiryRpcService.getEbiddingItemById(item.getSourceItemId());
                    if (purchaseEbiddingItemDB != null) {
                        realQuantity = purchaseEbiddingItemDB.getRequireQuantity();
                    }
                }
            }else if (ContractItemSourceTypeEnum.ENQUIRY.getValue().equals(sourceType)) {
                PurchaseEnquiryItemDTO purchaseEnquiryItemDB = contractInvokeInquiryRpcService.getEnquiryItemById(item.getSourceItemId());
                if (purchaseEnquiryItemDB != null) {
                    realQuantity = purchaseEnquiryItemDB.getRequireQuantity();
                }
            }

            // An item may equal its source quantity but not exceed it: with a source of 10, an
            // item of 10 passes and an item of 10.5 fails.
            if (realQuantity != null) {
                if (realQuantity.compareTo(item.getQuantity()) == -1) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_SLcWRBRefR_d1161058", "物料行数量超过最大值"));
                }
            }
        }

        /**先删除子表数据 再插入*/
        purchaseContractItemService.selectByMainId(purchaseContractHead.getId());
        // Children are deleted by head id and then reinserted by insertData with new ids. Any
        // child left out of the submitted lists is gone afterwards, including attachments stored
        // through the remote service.
        purchaseContractItemMapper.deleteByMainId(purchaseContractHead.getId());
        purchaseContractContentItemMapper.deleteByMainId(purchaseContractHead.getId());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseContractHead.getId());
        purchaseContractPromiseMapper.deleteByMainId(purchaseContractHead.getId());

        contractItemCustom1Mapper.deleteByMainId(purchaseContractHead.getId());
        contractItemCustom2Mapper.deleteByMainId(purchaseContractHead.getId());
        contractItemCustom3Mapper.deleteByMainId(purchaseContractHead.getId());
        contractItemCustom4Mapper.deleteByMainId(purchaseContractHead.getId());
        contractItemCustom5Mapper.deleteByMainId(purchaseContractHead.getId());

        /**插入子表*/
        insertData(purchaseContractHead, purchaseContractItemList, purchaseContractContentItemList, purchaseAttachmentList, purchaseContractPromiseList, contractItemCustom1List, contractItemCustom2List, contractItemCustom3List, contractItemCustom4List, contractItemCustom5List);
    }

    /**
     * 写入子表
     *
     * @param purchaseContractHead
     * @param purchaseContractItemList
     * @param purchaseContractContentItemList
     * @param purchaseAttachmentList
     * @param purchaseContractPromiseList
     */
    private void insertData(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList,
                            List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List, List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List, List<ContractItemCustom5> contractItemCustom5List) {
        // Items are renumbered 1, 2, 3 in list order. Each gets the head's id, system fields and
        // tenant, and loses its id so that the batch save inserts new rows instead of updating old
        // ones.
        if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
            int count = 1;
            for (PurchaseContractItem entity : purchaseContractItemList) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                entity.setItemNumber(count + "");
                entity.setId(null);
                count += 1;
            }

            if (!purchaseContractItemList.isEmpty()) {
                purchaseContractItemService.saveOrUpdateBatch(purchaseContractItemList);
            }
        }
        if (!CollectionUtils.isEmpty(purchaseContractContentItemList)) {
            int count = 1;
            for (PurchaseContractContentItem entity : purchaseContractContentItemList) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                // Content items are numbered the same way, but their item number is stored as an
                // int rather than a string.
                entity.setItemNumber(count);
                entity.setId(null);
                count += 1;
            }

            if (!purchaseContractContentItemList.isEmpty()) {
                purchaseContractContentItemService.saveOrUpdateBatch(purchaseContractContentItemList);
            }
        }
        // Attachments get a fresh relation id from IdWorker and a sendStatus of "0". publish later
        // uses this relation id as the id of the matching sale-side attachment.
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                attachment.setId(null);
                attachment.setHeadId(purchaseContractHead.getId());
                attachment.setRelationId(IdWorker.getIdStr());
                attachment.setUploadElsAccount(attachment.getUploadElsAccount());
                attachment.setBusinessType(attachment.getBusinessType());
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, purchaseContractHead);
            }
            // Attachments are written in one batch through the remote attachment service, not a
            // local mapper.
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            for (PurchaseContractPromise entity : purchaseContractPromiseList) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                entity.setId(null);
            }

            if (!purchaseContractPromiseList.isEmpty()) {
                purchaseContractPromiseService.saveBatch(purchaseContractPromiseList);
            }
        }
        // Milestone rows also carry the contract number, which saveMain may have just generated.
        if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
            for (ContractItemCustom1 entity : contractItemCustom1List) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setContractNumber(purchaseContractHead.getContractNumber());
                entity.setElsAccount(TenantContext.getTenant());
                entity.setId(null);

                /**设置履行占比  和  里程碑金额*/
                if (CollectionUtil.isNotEmpty(purchaseContractItemList)) {
                    String precedence = entity.getPrecedence();
                    if (ContractTypeEnum.NORMAL.getValue().equals(purchaseContractHead.getContractType()) ) {
                        calculateNormalItemCustom1(purchaseContractHead, entity, precedence);
                    } else if (ContractTypeEnum.FRAME.getValue().equals(purchaseContractHead.getContractType()) ) {
                        calculateFrameItemCustom1(purchaseContractHead, entity, precedence);
                    }
                }
            }

            if (!contractItemCustom1List.isEmpty()) {
                // Saved after the calculations, so the stored ratio and amount are the derived
                // ones.
                contractItemCustom1Service.saveBatch(contractItemCustom1List);
            }
        }
        if (!CollectionUtils.isEmpty(contractItemCustom2List)) {
            for (ContractItemCustom2 entity : contractItemCustom2List) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                entity.setId(null);
            }

            if (!contractItemCustom2List.isEmpty()) {
                contractItemCustom2Service.saveBatch(contractItemCustom2List);
            }
        }
        if (!CollectionUtils.isEmpty(contractItemCustom3List)) {
            for (ContractItemCustom3 entity : contractItemCustom3List) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                entity.setId(null);
            }

            if (!contractItemCustom3List.isEmpty()) {
                contractItemCustom3Service.saveBatch(contractItemCustom3List);
            }
        }
        if (!CollectionUtils.isEmpty(contractItemCustom4List)) {
            for (ContractItemCustom4 entity : contractItemCustom4List) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                entity.setId(null);
            }

            if (!contractItemCustom4List.isEmpty()) {
                contractItemCustom4Service.saveBatch(contractItemCustom4List);
            }
        }
        if (!CollectionUtils.isEmpty(contractItemCustom5List)) {
            for (ContractItemCustom5 entity : contractItemCustom5List) {
                entity.setHeadId(purchaseContractHead.getId());
                SysUtil.setSysParam(entity, purchaseContractHead);
                entity.setElsAccount(TenantContext.getTenant());
                entity.setId(null);
            }

            if (!contractItemCustom5List.isEmpty()) {
                contractItemCustom5Service.saveBatch(contractItemCustom5List);
            }
        }
    }

    /**
     * For frame contracts, fills in either the amount from the ratio or the ratio from the amount,
     * measured against the head's target quantity string. A null or zero target quantity leaves
     * the milestone untouched, which also keeps the divisions below from dividing by zero.
     */
    private void calculateFrameItemCustom1(PurchaseContractHead purchaseContractHead, ContractItemCustom1 entity, String precedence) {
        boolean flag = ( (purchaseContractHead.getTargetQuantity() != null) && (new BigDecimal(purchaseContractHead.getTargetQuantity())).compareTo(BigDecimal.ZERO) != 0);/**目标数量不为0*/
        if (!flag){
            return;
        }
        if (!StrUtil.isBlank(precedence)) {
            BigDecimal performanceRatio = entity.getPerformanceRatio();
            if (ContractCalculatePrecedenceEnum.PERFORMANCE_RATIO.getValue().equals(precedence) && performanceRatio != null) {
                // The ratio is a percent: a target of 500 and a ratio of 20 give 500*20*0.01 =
                // 100. The stored ratio is then truncated, not rounded, to 3 places, so 33.33349
                // becomes 33.333.
                BigDecimal amount = (new BigDecimal(purchaseContractHead.getTargetQuantity())).multiply(performanceRatio).multiply(new BigDecimal("0.01"));
                entity.setAmount(amount);
                entity.setPerformanceRatio(performanceRatio.setScale(3, BigDecimal.ROUND_DOWN));
            } else if (ContractCalculatePrecedenceEnum.AMOUNT.getValue().equals(precedence) && entity.getAmount() != null) {
                // Ratio = amount*100/target at 6 places, half up: an amount of 100 against a
                // target of 300 gives 33.333333. If the AMOUNT branch has no amount, or the
                // precedence value is unlisted, nothing changes.
                BigDecimal divide = (entity.getAmount().multiply(new BigDecimal(100))).divide(new BigDecimal(purchaseContractHead.getTargetQuantity()), 6, BigDecimal.ROUND_HALF_UP);
                entity.setPerformanceRatio(divide);
            }
        } else {
            // With no precedence, the amount always drives the ratio, using the same formula as
            // the AMOUNT branch.
            if (entity.getAmount() != null) {
                BigDecimal divide = (entity.getAmount().multiply(new BigDecimal(100))).divide(new BigDecimal(purchaseContractHead.getTargetQuantity()), 6, BigDecimal.ROUND_HALF_UP);
                entity.setPerformanceRatio(divide);
            }
        }
    }

    /**
     * Same scheme as the frame version, but measured against the head's total tax amount, and
     * skipped when that total is null or zero. With a total of 2000, a PERFORMANCE_RATIO milestone
     * at 15 gets an amount of 300, while an AMOUNT milestone of 500 gets a ratio of 25.000000.
     */
    private void calculateNormalItemCustom1(PurchaseContractHead purchaseContractHead, ContractItemCustom1 entity, String precedence) {
        boolean flag = ((purchaseContractHead.getTotalTaxAmount() != null) && purchaseContractHead.getTotalTaxAmount().compareTo(BigDecimal.ZERO) != 0);
        if (flag){
            if (StrUtil.isBlank(precedence)) {
                if (entity.getAmount() != null) {
                    BigDecimal divide = (entity.getAmount().multiply(new BigDecimal(100))).divide(purchaseContractHead.getTotalTaxAmount(), 6, BigDecimal.ROUND_HALF_UP);
                    entity.setPerformanceRatio(divide);
                }
            } else {
                BigDecimal performanceRatio = entity.getPerformanceRatio();
                if (ContractCalculatePrecedenceEnum.PERFORMANCE_RATIO.getValue().equals(precedence) && performanceRatio != null) {
                    BigDecimal amount = (purchaseContractHead.getTotalTaxAmount()).multiply(performanceRatio).multiply(new BigDecimal("0.01"));
                    entity.setAmount(amount);
                    entity.setPerformanceRatio(performanceRatio.setScale(3, BigDecimal.ROUND_DOWN));

                } else if (ContractCalculatePrecedenceEnum.AMOUNT.getValue().equals(precedence) && entity.getAmount() != null) {
                    BigDecimal divide = (entity.getAmount().multiply(new BigDecimal(100))).divide(purchaseContractHead.getTotalTaxAmount(), 6, BigDecimal.ROUND_HALF_UP);
                    entity.setPerformanceRatio(divide);
                }
            }
        }
    }

    /**
     * Deletes every child table, including remote attachments, and then the head. Any sale
     * contract linked through relationId is left as it is.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delMain(String id) {
        purchaseContractItemMapper.deleteByMainId(id);
        purchaseContractContentItemMapper.deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        purchaseContractPromiseMapper.deleteByMainId(id);

        contractItemCustom1Mapper.deleteByMainId(id);
        contractItemCustom2Mapper.deleteByMainId(id);
        contractItemCustom3Mapper.deleteByMainId(id);
        contractItemCustom4Mapper.deleteByMainId(id);
        contractItemCustom5Mapper.deleteByMainId(id);

        purchaseContractHeadMapper.deleteById(id);
    }

    /**
     * Same deletion sequence as delMain, repeated for each id in the list.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseContractItemMapper.deleteByMainId(id.toString());
            purchaseContractContentItemMapper.deleteByMainId(id.toString());
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id.toString());
            purchaseContractPromiseMapper.deleteByMainId(id.toString());

            contractItemCustom1Mapper.deleteByMainId(id.toString());
            contractItemCustom2Mapper.deleteByMainId(id.toString());
            contractItemCustom3Mapper.deleteByMainId(id.toString());
            contractItemCustom4Mapper.deleteByMainId(id.toString());
            contractItemCustom5Mapper.deleteByMainId(id.toString());

            purchaseContractHeadMapper.deleteById(id);
        }
    }

    /**
     * Sends the contract to the supplier. It sets the purchase status, creates or rebuilds the
     * linked sale contract with items, content items and attachments, stores the link, and then
     * notifies the supplier account.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void publish(String id) {
        /**采购合同数据*/
        PurchaseContractHead buyHead = purchaseContractHeadMapper.selectById(id);
        // Everything is read before any write, so the sale copy reflects the purchase contract as
        // it was loaded.
        List<PurchaseContractContentItem> contractBuyContentItemList = purchaseContractContentItemMapper.selectByMainId(id);
        List<PurchaseContractItem> contractBuyItemList = purchaseContractItemService.selectByMainId(id);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);

        /**更新原采购合同状态,补充合同为已归档,非补充合同则为 待确认*/
        PurchaseContractHead updateBuyHead = new PurchaseContractHead();

        // A supplement of "1" moves both sides straight to ARCHIVED; any other value moves them to
        // CONTRACT_CONFIRMING. The update object carries only the id and status, so under
        // MyBatis-Plus's default not-null update strategy only the status column changes.
        if(StrUtil.isNotBlank(buyHead.getSupplement()) && buyHead.getSupplement().equals("1")){
            updateBuyHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
        }else{
            updateBuyHead.setContractStatus(ContractStatusEnum.CONTRACT_CONFIRMING.getValue());
        }

        updateBuyHead.setId(id);
        // Zero rows updated means the contract no longer exists under this id; the publish stops
        // before any sale data is written.
        int count = purchaseContractHeadMapper.updateById(updateBuyHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        /**更改或新建对应销售合同*/
        SaleContractHead saleHead = new SaleContractHead();
        // The sale head starts as a property copy of the purchase head, and its accounts are
        // swapped below. The sale side belongs to the purchase's toElsAccount and points back to
        // the purchase's elsAccount, and its relationId is the purchase id.
        BeanUtils.copyProperties(buyHead, saleHead);

        if(StrUtil.isNotBlank(buyHead.getSupplement()) && buyHead.getSupplement().equals("1")){
            saleHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
        }else{
            saleHead.setContractStatus(ContractStatusEnum.CONTRACT_CONFIRMING.getValue());
        }
        saleHead.setRelationId(id);

        // A blank relationId means the contract was never published, so a new sale head is
        // inserted with a generated id. Otherwise the existing sale head named by relationId is
        // overwritten and its items and content items are deleted, to be rebuilt below.
        if (StrUtil.isBlank(buyHead.getRelationId())) {
            /**新建销售合同*/
            saleHead.setId(null);
            saleHead.setElsAccount(buyHead.getToElsAccount());
            saleHead.setToElsAccount(buyHead.getElsAccount());
            saleContractHeadMapper.insert(saleHead);
        } else {
            /**更新销售合同*/
            saleHead.setId(buyHead.getRelationId());
            saleHead.setToElsAccount(buyHead.getElsAccount());
            saleHead.setElsAccount(buyHead.getToElsAccount());
            saleContractHeadMapper.updateById(saleHead);
            /**删除原有销售合同行信息*/
            saleContractContentItemMapper.deleteByMainId(buyHead.getRelationId());
            saleContractItemMapper.deleteByMainId(buyHead.getRelationId());
        }

        // Stores the sale head id on the purchase head, completing the two-way link. On first
        // publish this is where the purchase relationId is set.
        lambdaUpdate().set(PurchaseContractHead::getRelationId, saleHead.getId()).eq(ParentEntity::getId, id).update(new PurchaseContractHead());
        // Applies the status-only update to the purchase head a second time, after the relation id
        // write.
        purchaseContractHeadMapper.updateById(updateBuyHead);

        /**删除原有销售合同附件*/
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleHead.getId());

        /**添加条款信息*/
        List<SaleContractContentItem> saleContentItemList = new ArrayList<>();
        // Content items and items are copied to sale rows with cleared ids, the sale head id and
        // the sale account. The sale attachments were deleted just before, by sale head id, so a
        // republish does not duplicate them.
        for (PurchaseContractContentItem item : contractBuyContentItemList) {
            SaleContractContentItem saleItem = new SaleContractContentItem();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(null);
            saleItem.setHeadId(saleHead.getId());
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleContentItemList.add(saleItem);
        }
        if (!saleContentItemList.isEmpty()) {
            saleContractContentItemService.saveBatch(saleContentItemList);
        }

        /**添加明细信息*/
        List<SaleContractItem> saleItemList = new ArrayList<>();
        for (PurchaseContractItem item : contractBuyItemList) {
            SaleContractItem saleItem = new SaleContractItem();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(null);
            saleItem.setHeadId(saleHead.getId());
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleItemList.add(saleItem);
        }
        if (!saleItemList.isEmpty()) {
            saleContractItemService.saveBatch(saleItemList);
        }

        /**附件信息转储*/
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            // The ids cross over between the two sides. The sale row's id is the purchase
            // attachment's relationId set in insertData, and its relationId is the purchase
            // attachment's id, so each attachment names the other.
            for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                saleAttachment.setId(purchaseAttachment.getRelationId());
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(buyHead.getToElsAccount());
                saleAttachment.setHeadId(saleHead.getId());
                saleAttachmentArrayList.add(saleAttachment);
            }
            if (CollectionUtil.isNotEmpty(saleAttachmentArrayList)) {
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentArrayList);
            }
        }
        // Notifies the supplier account through the inherited sendMessage with the
        // contractBusDataServiceImpl handler name, then sends a trace message keyed by the
        // contract id.
        super.sendMessage(TenantContext.getTenant(), "contract", "publish", id, "contractBusDataServiceImpl", Arrays.asList(buyHead.getToElsAccount()));

        TraceMqUtil.sendMsg("contract",id);
    }

    /**
     * Moves a contract into change mode. It sets status CHANGE_UN_PUBLISH, audit status AUDIT_NEW,
     * an empty flow id and a raised version, and writes a full snapshot of the head, items,
     * content items and attachments to history.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void upgradeVersion(String id) {
        PurchaseContractHead buyHead = purchaseContractHeadMapper.selectById(id);
        List<PurchaseContractContentItem> contractBuyContentItemList = purchaseContractContentItemMapper.selectByMainId(id);
        List<PurchaseContractItem> contractBuyItemList = purchaseContractItemService.selectByMainId(id);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        /**更新采购合同状态 变为变更未发布   版本升级  加审核标志*/
        PurchaseContractHead updateHead = new PurchaseContractHead();
        updateHead.setId(id);
        updateHead.setContractStatus(ContractStatusEnum.CHANGE_UN_PUBLISH.getValue());
        updateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        updateHead.setFlowId("");

        // A blank version is treated as version 1.
        String contractVersion = buyHead.getContractVersion();
        if (StrUtil.isBlank(contractVersion)) {/**如果版本号为空   按版本1处理*/
            int version = 1;
            updateHead.setContractVersion(version + "");
        } else {
            updateHead.setContractVersion(contractVersion);
        }

        /**添加修改前采购合同数据到历史表*/
        PurchaseContractHeadHis buyHeadHis = new PurchaseContractHeadHis();
        // The history head copies the head as read before the update, with a new id of its own and
        // contractId pointing at the live contract.
        BeanUtils.copyProperties(buyHead, buyHeadHis);
        buyHeadHis.setId(null);
        buyHeadHis.setContractId(id);
        // Blank or "1" becomes "2", and "3" becomes "4". A non-numeric version throws
        // NumberFormatException.
        updateHead.setContractVersion(Integer.parseInt(updateHead.getContractVersion()) + 1 + "");/**设置升级后 版本号  数字+1*/

        purchaseContractHeadMapper.updateById(updateHead);
        // The history head is inserted here, and its generated id is read back below as the headId
        // of the history items. The insert therefore has to come before those rows are built.
        purchaseContractHeadHisMapper.insert(buyHeadHis);

        /**添加修改前采购合同的条款信息到历史表*/
        List<PurchaseContractContentItemHis> contentItemHisList = new ArrayList<>();
        for (PurchaseContractContentItem item : contractBuyContentItemList) {
            PurchaseContractContentItemHis itemHis = new PurchaseContractContentItemHis();
            BeanUtils.copyProperties(item, itemHis);
            itemHis.setId(null);
            itemHis.setHeadId(buyHeadHis.getId());
            contentItemHisList.add(itemHis);
        }

        if (!contentItemHisList.isEmpty()) {
            purchaseContractContentItemHisService.saveBatch(contentItemHisList);
        }

        /**添加修改前采购合同的明细信息到历史表*/
        List<PurchaseContractItemHis> itemHisList = new ArrayList<>();
        for (PurchaseContractItem item : contractBuyItemList) {
            PurchaseContractItemHis itemHis = new PurchaseContractItemHis();
            BeanUtils.copyProperties(item, itemHis);
            itemHis.setId(null);
            itemHis.setHeadId(buyHeadHis.getId());
            itemHisList.add(itemHis);
        }

        if (!itemHisList.isEmpty()) {
            purchaseContractItemHisService.saveBatch(itemHisList);
        }

        // Attachments are inserted again as new rows under the history head id, reusing the
        // fetched DTOs with their ids cleared. Only inserts are issued, so the rows already stored
        // under the live contract stay there.
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                attachment.setId(null);
                attachment.setHeadId(buyHeadHis.getId());
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, buyHeadHis);
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Creates a new contract from a submitted view. Head fields are reset by builderHead and child
     * ids are cleared so that saveMain inserts fresh rows; attachments and promises are not
     * carried over. The item, content item and five custom lists are used directly, so each must
     * be non-null in the view.
     */
    @Override
    public void copy(PurchaseContractHeadVO id) {
        PurchaseContractHead purchaseBiddingHead = SysUtil.copyProperties(id, PurchaseContractHead.class);
        builderHead(purchaseBiddingHead);
        List<PurchaseContractItem> purchaseContractItemList = id.getPurchaseContractItemList();
        purchaseContractItemList.forEach(item -> item.setId(null));
        List<PurchaseContractContentItem> purchaseContractContentItemList = id.getPurchaseContractContentItemList();
        purchaseContractContentItemList.forEach(item -> item.setId(null));
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        List<PurchaseContractPromise> purchaseContractPromiseList = new ArrayList<>();
        purchaseContractPromiseList.forEach(item -> item.setId(null));

        List<ContractItemCustom1> contractItemCustom1List = id.getContractItemCustom1List();
        contractItemCustom1List.forEach(item -> item.setId(null));
        List<ContractItemCustom2> contractItemCustom2List = id.getContractItemCustom2List();
        contractItemCustom2List.forEach(item -> item.setId(null));
        List<ContractItemCustom3> contractItemCustom3List = id.getContractItemCustom3List();
        contractItemCustom3List.forEach(item -> item.setId(null));
        List<ContractItemCustom4> contractItemCustom4List = id.getContractItemCustom4List();
        contractItemCustom4List.forEach(item -> item.setId(null));
        List<ContractItemCustom5> contractItemCustom5List = id.getContractItemCustom5List();
        contractItemCustom5List.forEach(item -> item.setId(null));


        // saveMain generates a new contract number, because builderHead cleared it.
        saveMain(purchaseBiddingHead, purchaseContractItemList, purchaseContractContentItemList, purchaseAttachmentList, purchaseContractPromiseList,
                contractItemCustom1List, contractItemCustom2List, contractItemCustom3List, contractItemCustom4List, contractItemCustom5List);
    }

    /**
     * 新建拷贝时字段处理
     *
     * @param purchaseContractHead
     */
    public void builderHead(PurchaseContractHead purchaseContractHead){
        // Clears the identity, number, audit, workflow, signing and sale-link fields and sets the
        // literal values version "1", auditStatus "0" and contractStatus "1". The copy therefore
        // starts as a first version with no sale counterpart.
        purchaseContractHead.setId(null);
        purchaseContractHead.setContractNumber(null);
        purchaseContractHead.setCreateBy(null);
        purchaseContractHead.setCreateById(null);
        purchaseContractHead.setCreateTime(null);
        purchaseContractHead.setUpdateBy(null);
        purchaseContractHead.setUpdateById(null);
        purchaseContractHead.setUpdateTime(null);
        purchaseContractHead.setContractVersion("1");
        purchaseContractHead.setAuditStatus("0");
        purchaseContractHead.setContractStatus("1");
        purchaseContractHead.setRefundRemark(null);
        purchaseContractHead.setAuditRemark(null);
        purchaseContractHead.setFlowId(null);
        purchaseContractHead.setStartSign(null);
        purchaseContractHead.setEndSign(null);
        purchaseContractHead.setRelationId(null);
        purchaseContractHead.setSaleRemark(null);
    }

    /**
     * Sets the given status on the purchase head and on every sale head whose relationId equals
     * this purchase id, which is the copy created by publish.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void updateStatus(PurchaseContractHead head) {
        /**修改采购合同状态*/
        PurchaseContractHead updateBuyHead = new PurchaseContractHead();
        updateBuyHead.setId(head.getId());
        updateBuyHead.setContractStatus(head.getContractStatus());
        purchaseContractHeadMapper.updateById(updateBuyHead);

        /**修改销售合同状态*/
        LambdaUpdateWrapper<SaleContractHead> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(SaleContractHead::getRelationId,head.getId())
                .set(SaleContractHead::getContractStatus,head.getContractStatus());
        saleContractHeadMapper.update(null,wrapper);
    }

    /**
     * Builds one purchase order from selected contract items, with delivery plan lines, and
     * creates it through the order RPC service. The created order head is returned.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public List<PurchaseOrderHeadDTO> createOrderByItems(PurchaseContractHeadVO headVO) {
        //采购合同明细
        List<PurchaseContractItem> purchaseContractItemList = headVO.getPurchaseContractItemList();
        //过滤掉  订单来源的   其他来源可以生成订单
        List<PurchaseContractItem> collect = purchaseContractItemList.parallelStream().filter(p -> !"order".equals(p.getSourceType())).collect(Collectors.toList());
        // Items whose source type is "order" are dropped, and the request fails if none remain.
        // The head is loaded from the first remaining item's headId, so all items are expected to
        // share one head.
        if (CollectionUtils.isEmpty(collect)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LLRIDwjLItjcSWcdILV_4958ac37", "为您过滤掉来源为订单的行后,行项目为空"));
        }
        //采购合同头
        PurchaseContractHead byId = (PurchaseContractHead) this.getById(collect.get(0).getHeadId());

        List<String> idList = collect.parallelStream().map(ParentEntity::getId).distinct().collect(Collectors.toList());

        //订单头
        PurchaseOrderHeadDTO purchaseOrderHeadDTO = new PurchaseOrderHeadDTO();
        // Order items carry source fields pointing back at the contract items, which queryById
        // later uses to find them.
        List<PurchaseOrderItemDTO> purchaseOrderItemDTOListNew = this.contractToOrderOnItem(byId, collect, null);
        //交货计划
        List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(purchaseOrderItemDTOListNew)){
            int deliveryItemCount = 1;
            for (PurchaseOrderItemDTO orderItem : purchaseOrderItemDTOListNew) {
                // A plan line is made for each order item with a non-blank jit. Plan lines are
                // numbered 1, 2, ... on their own and point at the order item number. Both
                // quantity fields take the full item quantity, and both dates take the require
                // date.
                if (StrUtil.isNotBlank(orderItem.getJit()) || "0".equals(orderItem.getJit())) {
                    PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
                    orderDeliveryPlan.setItemNumber(deliveryItemCount + "");
                    orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
                    orderDeliveryPlan.setQuantity(orderItem.getQuantity());
                    orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
                    orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
                    orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
                    deliveryItemCount += 1;
                    purchaseOrderDeliveryPlanDTOS.add(orderDeliveryPlan);
                }
            }
        }

        // The order head is copied from the contract, then takes its template fields from the
        // request and its source type from the target type: MONEY gives AMOUNT_CONTRACT, anything
        // else WORTH_CONTRACT. The id, relation and audit fields are cleared so that a new order
        // is created.
        BeanUtils.copyProperties(byId, purchaseOrderHeadDTO);
        //设置表单模板信息
        purchaseOrderHeadDTO.setTemplateAccount(headVO.getTemplateAccount());
        purchaseOrderHeadDTO.setTemplateName(headVO.getTemplateName());
        purchaseOrderHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
        purchaseOrderHeadDTO.setTemplateVersion(headVO.getTemplateVersion());
        //设置页面显示字段
        purchaseOrderHeadDTO.setContractNumber(byId.getContractNumber());
        purchaseOrderHeadDTO.setContractName(byId.getContractName());
        if(ContractTargetTypeEnum.MONEY.getValue().equals(byId.getTargetType())){
            purchaseOrderHeadDTO.setSourceType(OrderSourceTypeEnum.AMOUNT_CONTRACT.getValue());
        }else{
            purchaseOrderHeadDTO.setSourceType(OrderSourceTypeEnum.WORTH_CONTRACT.getValue());
        }
        purchaseOrderHeadDTO.setId(null);
        purchaseOrderHeadDTO.setRelationId(null);
        purchaseOrderHeadDTO.setCreateBy(null);
        purchaseOrderHeadDTO.setCreateById(null);
        purchaseOrderHeadDTO.setCreateTime(null);
        purchaseOrderHeadDTO.setUpdateBy(null);
        purchaseOrderHeadDTO.setUpdateTime(null);

        // The teamwork flag is taken from the supplier master data for this buyer-supplier pair
        // when a record is found.
        SupplierMasterDataDTO byAccount = contractInvokeSupplierRpcService.getByAccount(byId.getElsAccount(), byId.getToElsAccount());
        if (byAccount!=null){
            purchaseOrderHeadDTO.setIsTeamwork(byAccount.getNeedCoordination());
        }
        //生成订单
        purchaseOrderHeadDTO =
                this.contractInvokeOrderRpcService.contractCreateOrder(purchaseOrderHeadDTO, purchaseOrderItemDTOListNew, purchaseOrderDeliveryPlanDTOS);
        // The order service returns the created head, which is wrapped in a one-element fixed-size
        // list.
        return Arrays.asList(purchaseOrderHeadDTO);
    }

    /**
     * Saves a batch of prebuilt contracts, each with the items, content items and attachments
     * whose headId matches it. Promises and custom lists are passed as null. Returns the saved
     * heads.
     */
    @Override
    public List<PurchaseContractHead> generateContract(List<PurchaseContractHead> headList,
                                                       List<PurchaseContractItem> itemList,
                                                       List<PurchaseContractContentItem> purchaseContractLibraries,
                                                       List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        List<PurchaseContractHead> arrayList = new ArrayList<>();
        if (headList != null && !CollectionUtil.isEmpty(headList)) {
            // Heads are keyed by id, and a duplicate id makes Collectors.toMap throw
            // IllegalStateException. Heads are saved in the map's key order, not the input list
            // order.
            Map<String, PurchaseContractHead> collect = headList.stream().collect(Collectors.toMap(PurchaseContractHead::getId, Function.identity()));
            Map<String, List<PurchaseContractItem>> collect1=null;
            if (itemList!=null){
                // Children are grouped by headId into mutable lists merged with addAll. A child
                // whose headId matches no head is never saved.
                collect1 = itemList.stream().collect(Collectors.toMap(PurchaseContractItem::getHeadId, p -> {
                    List<PurchaseContractItem> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
            }
            Map<String, List<PurchaseContractContentItem>> collect2=null;
            if (purchaseContractLibraries!=null){
                collect2 = purchaseContractLibraries.stream().collect(Collectors.toMap(PurchaseContractContentItem::getHeadId, p -> {
                    List<PurchaseContractContentItem> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
            }
            Map<String, List<PurchaseAttachmentDTO>> collect3=null;
            if (purchaseAttachmentDTOList!=null){
                collect3 = purchaseAttachmentDTOList.stream().collect(Collectors.toMap(PurchaseAttachmentDTO::getHeadId, p -> {
                    List<PurchaseAttachmentDTO> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
            }
            Iterator<String> iterator = collect.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                PurchaseContractHead purchaseContractHead = collect.get(next);
                // Heads without children get null lists, which the empty checks in calculateAmount
                // and insertData skip.
                List<PurchaseContractItem> purchaseContractItems = collect1!=null && collect1.containsKey(next) ? collect1.get(next) : null;
                List<PurchaseContractContentItem> purchaseContractContentItems = collect2!=null && collect2.containsKey(next)? collect2.get(next) : null;
                List<PurchaseAttachmentDTO> attachmentDTOS= collect3!=null && collect3.containsKey(next)?collect3.get(next):null;
                this.saveMain(purchaseContractHead, purchaseContractItems,
                        purchaseContractContentItems,
                        attachmentDTOS,
                        null,
                        null,null,null,null,null);
                arrayList.add(purchaseContractHead);
            }
        }
        return arrayList;
    }

    /**
     * 采购合同级转换器 到 订单级转换器
     */
    private List<PurchaseOrderItemDTO> contractToOrderOnItem(PurchaseContractHead purchaseContractHead,
                                                             List<PurchaseContractItem> purchaseContractItems,
                                                             List<PurchaseOrderItemDTO> purchaseOrderItemDTOList) {
        List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>(); //订单行项目

        int count = 1;
        // Material master records are fetched once for all distinct material ids and indexed by
        // id. Items whose material is not found keep only the copied contract fields.
        List<String> collect = purchaseContractItems.parallelStream().map(PurchaseContractItem::getMaterialId)
                .distinct().collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = contractInvokeMainDataRpcService.listByMaterialIds(collect);
        Map<String, PurchaseMaterialHeadDTO> itemMaterialMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadDTOS)) {
            itemMaterialMap = purchaseMaterialHeadDTOS.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getId, Function.identity()));
        }
        // Each contract item becomes one order item, numbered 1, 2, ... in list order, with
        // cleared ids and audit fields. Its source fields point back at the contract number, head
        // id, item number and item id.
        for (PurchaseContractItem purchaseContractItem : purchaseContractItems) {
            BigDecimal targetQuantity = purchaseContractItem.getTargetQuantity();
            BigDecimal targetQuantityArry = BigDecimal.ZERO;
            //订单行对象
            PurchaseOrderItemDTO purchaseOrderItemDTO = new PurchaseOrderItemDTO();
            BeanUtils.copyProperties(purchaseContractItem, purchaseOrderItemDTO);
            //设置物料额外的属性值
            PurchaseMaterialHeadDTO materialHeadDTO = itemMaterialMap.get(purchaseContractItem.getMaterialId());
            if (materialHeadDTO!=null){
                purchaseOrderItemDTO.setCateCode(materialHeadDTO.getCateCode());
                purchaseOrderItemDTO.setCateName(materialHeadDTO.getCateName());
                //物料组
                purchaseOrderItemDTO.setMaterialGroup(materialHeadDTO.getMaterialGroup());
                //物料规格
                purchaseOrderItemDTO.setMaterialSpec(materialHeadDTO.getMaterialSpec());
                //采购周期
                purchaseOrderItemDTO.setPurchaseCycle(materialHeadDTO.getPurchaseCycle());
                //采购单位
                purchaseOrderItemDTO.setPurchaseUnit(materialHeadDTO.getPurchaseUnit());
                //JIT
                purchaseOrderItemDTO.setJit(materialHeadDTO.getJit());
                purchaseOrderItemDTO.setCheckQuality(materialHeadDTO.getCheckQuality());
            }
            purchaseOrderItemDTO.setId(null);
            purchaseOrderItemDTO.setHeadId(null);
            purchaseOrderItemDTO.setCreateBy(null);
            purchaseOrderItemDTO.setCreateById(null);
            purchaseOrderItemDTO.setItemNumber(count + "");
            purchaseOrderItemDTO.setCreateTime(null);
            purchaseOrderItemDTO.setUpdateBy(null);
            purchaseOrderItemDTO.setUpdateTime(null);
            //转存需要的来源字段
            purchaseOrderItemDTO.setSourceNumber(purchaseContractHead.getContractNumber());
            if(ContractTargetTypeEnum.MONEY.getValue().equals(purchaseContractHead.getTargetType())){
                purchaseOrderItemDTO.setSourceType(OrderSourceTypeEnum.AMOUNT_CONTRACT.getValue());
            }else{
                purchaseOrderItemDTO.setSourceType(OrderSourceTypeEnum.WORTH_CONTRACT.getValue());
            }
            purchaseOrderItemDTO.setSourceItemNumber(purchaseContractItem.getItemNumber());
            purchaseOrderItemDTO.setSourceId(purchaseContractHead.getId());
            purchaseOrderItemDTO.setSourceItemId(purchaseContractItem.getId());
            purchaseOrderItemList.add(purchaseOrderItemDTO);
            count++;
        }
        return purchaseOrderItemList;
    }

    /**
     * Generates promise documents from the selected items and/or milestones, then saves each one
     * with its items and returns them. For non-frame contracts, it first checks that existing
     * promises follow the milestone stages in order and have not used up the contract.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public List<PurchaseContractPromiseVO> createPromiseByItems(PurchaseContractHeadVO headVO) {
        /**履行里程碑行*/
        List<ContractItemCustom1> contractItemCustom1List = headVO.getContractItemCustom1List();
        if (CollUtil.isNotEmpty(contractItemCustom1List)) {
            for (ContractItemCustom1 contractItemCustom1 : contractItemCustom1List) {
                contractItemCustom1.getPerformanceRatio();
            }
        }

        List<PurchaseContractItem> purchaseContractItemList = headVO.getPurchaseContractItemList();
        // The head id comes from the first milestone and is replaced by the first item's when
        // items are present. With both lists empty it stays the empty string.
        String id = "";
        if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
            id = contractItemCustom1List.get(0).getHeadId();
        }
        if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
            id = purchaseContractItemList.get(0).getHeadId();
        }

        PurchaseContractHead byId = (PurchaseContractHead) this.getById(id);

        TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
        templateHeadDTO.setTemplateName(headVO.getTemplateName());
        templateHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
        // The template version must be a numeric string, or Integer.valueOf throws
        // NumberFormatException.
        templateHeadDTO.setTemplateVersion(Integer.valueOf(headVO.getTemplateVersion()));
        templateHeadDTO.setElsAccount(headVO.getTemplateAccount());


        boolean isFrame = ContractTypeEnum.FRAME.getValue().equals(byId.getContractType());
        //普通合同校验合同所有履约比例达到100%，不允许进行下一步操作
        if(!isFrame) {
            // Only non-frame contracts are checked. Cancelled and refunded promises are left out
            // of both checks below.
            List<PurchaseContractPromise> purchaseContractPromiseList = this.purchaseContractPromiseService.selectByMainId(id);

            purchaseContractPromiseList = purchaseContractPromiseList.stream()
                    .filter(pro -> !Arrays.asList(ContractPromiseStatusEnum.CANCEL.getValue(), ContractPromiseStatusEnum.REFUND.getValue()).contains(pro.getPromiseStatus()))
                    .collect(Collectors.toList());

            BigDecimal checkRatio = BigDecimal.ZERO;
            BigDecimal checkAmt = BigDecimal.ZERO;
            BigDecimal targetValue = new BigDecimal(100);
            // Stage numbers of the remaining promises, sorted ascending. The loop accepts a repeat
            // of the previous stage and otherwise requires the next consecutive number from 1:
            // [1,1,2,3] passes, [0,1] passes because 0 is skipped, and [1,3] fails at 3 because 2
            // was expected.
            List<Integer> stateList = purchaseContractPromiseList.stream().filter(x -> StrUtil.isNotBlank(x.getStage()))
                    .map(x -> Integer.valueOf((x.getStage())))
                    .sorted()
                    .collect(Collectors.toList());
            Integer i = 1;
            for (Integer state : stateList) {

                if (state.equals(i - 1)) {
                    continue;
                }

                Assert.isTrue(state.equals(i)
                        , I18nUtil.translate("i18n_field_xOHRvLqIZ_f8f7d704", "不能跨过里程碑履约")
                );

                i++;
            }
            // Keeps running sums of ratio and amount across the existing promises and checks each
            // with BigDecimalUtils.lessThan: the ratio against 100, the amount against the head's
            // total tax amount. Ratios of 30 then 50 are checked as 30 and then 80. Hutool's
            // Assert.isTrue throws IllegalArgumentException carrying the message.
            for (PurchaseContractPromise purchaseContractPromise : purchaseContractPromiseList) {
                BigDecimal performanceRatio = purchaseContractPromise.getPerformanceRatio();
                checkRatio = checkRatio.add(performanceRatio);
                checkAmt = checkAmt.add(purchaseContractPromise.getAmount());
                Assert.isTrue(
                        BigDecimalUtils.lessThan(checkRatio, targetValue)
                                &&
                                BigDecimalUtils.lessThan(checkAmt, byId.getTotalTaxAmount())
                        , I18nUtil.translate("i18n_field_IZlvfu100SIZHffUneEVHjxfHfxiTbLnRneIZt_e20eff18", "履约比例达到100%或履约金额大于合同行信息的含税金额，不允许生成采购合同履约单")
                );
            }
        }



        // Each generated promise is saved with its own item list by the promise service.
        List<PurchaseContractPromiseVO> purchaseContractPromises = contractPromiseParam(templateHeadDTO, byId, contractItemCustom1List, purchaseContractItemList);
        purchaseContractPromises.forEach(item -> {
            this.purchaseContractPromiseService.saveMain(item, item.getPurchasePromiseItemList());
        });
        //返回生成的履约单
        return purchaseContractPromises;
    }

    /**
     * Looks up a contract by number with selectOne, which expects at most one matching row.
     */
    @Override
    public PurchaseContractHead queryByContractNumber(String contractNumber) {
        LambdaQueryWrapper<PurchaseContractHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseContractHead :: getContractNumber , contractNumber);
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public IPage<PurchaseContractHead> getListAllPurchaseContractHeadIPage(Page<PurchaseContractHead> page,
                                                                           QueryWrapper<PurchaseContractHead> queryWrapper) {
        // Paging query defined on the mapper; the caller's wrapper supplies the conditions.
        return baseMapper.getListAllPurchaseContractHeadIPage(page,queryWrapper);
    }

    @Override
    public JSONObject getContractDataById(String id) {
        // Returns the message view as dictionary-translated JSON. That view keeps only confirmed
        // promises and has no attachments.
        PurchaseContractHeadVO purchaseContractHeadVO = getMessageById(id);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseContractHeadVO, new DictTranslateAspectParam());
    }

    @Override
    public JSONArray getContractDataById(List<String> ids) {
        JSONArray array = new JSONArray();
        // One translation parameter object is shared across all ids. Each contract is built and
        // translated separately and added in list order.
        DictTranslateAspectParam param = new DictTranslateAspectParam();
        ids.forEach(id -> {
            JSONObject obj = SpringContextUtils.getBean(DictTranslateService.class).parseJson(getMessageById(id), param);
            array.add(obj);
        });
        return array;
    }

    /**
     * Items are re-read from the database by the ids in the request, so stored values rather than
     * submitted ones feed price generation. The head comes from the request's own id.
     */
    @Override
    public List<PurchaseInformationRecordsDTO> createPriceByItems(PurchaseContractHeadVO headVO) {
        TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
        templateHeadDTO.setTemplateName(headVO.getTemplateName());
        templateHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
        templateHeadDTO.setElsAccount(headVO.getTemplateAccount());
        templateHeadDTO.setTemplateVersion(Integer.valueOf(headVO.getTemplateVersion()));

        PurchaseContractHead byId = (PurchaseContractHead) this.getById(headVO.getId());
        List<PurchaseContractItem> purchaseContractItemList = headVO.getPurchaseContractItemList();
        List<String> collect = purchaseContractItemList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        List<PurchaseContractItem> purchaseContractItems = purchaseContractItemMapper.selectBatchIds(collect);
        return contractInvokeMainDataRpcService.generatePrice(templateHeadDTO, byId, purchaseContractItems);
    }

    @Override
    public List<PurchaseContractHead> selectTenderContractBySubpackageId(String subpackageId, List<String> supplierAccountList) {
        LambdaQueryWrapper<PurchaseContractHead> queryWrapper = new LambdaQueryWrapper<>();
        // Contracts for one subpackage whose supplier account is in the given list.
        queryWrapper.eq(PurchaseContractHead :: getSubpackageId , subpackageId);
        queryWrapper.in(PurchaseContractHead :: getToElsAccount , supplierAccountList);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public IPage<PurchaseContractHead> listByAccept(Page<PurchaseContractHead> page, QueryWrapper<PurchaseContractHead> queryWrapper) {
        // Paging query defined on the mapper, with the conditions taken from the caller's wrapper.
        return baseMapper.listByAccept(page, queryWrapper);
    }

    /**
     * Builds a confirmation prompt shown before closing. It lists the numbers of promises that are
     * not cancelled (refunded ones still count) and the distinct numbers of orders linked to the
     * contract, each joined with a full-width comma. Returns null when there are neither;
     * otherwise the promise part, then the order part, then a closing question.
     */
    @Override
    public String checkClose(PurchaseContractHeadVO head) {
        List<PurchaseContractPromise> purchaseContractPromiseList = purchaseContractPromiseMapper.selectByMainId(head.getId());
        String promiseNumber = purchaseContractPromiseList.stream().filter(x -> !Arrays.asList(ContractPromiseStatusEnum.CANCEL.getValue()).contains(x.getPromiseStatus())).map(x -> x.getPromiseNumber()).collect(Collectors.joining("，"));

        List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOS = contractInvokeOrderRpcService.queryOrderByContractNumberAndId(head.getContractNumber(), head.getId());
        String orderNumber = null;
        if (CollUtil.isNotEmpty(purchaseOrderHeadDTOS)) {
            orderNumber = purchaseOrderHeadDTOS.stream().map(x -> x.getOrderNumber()).distinct().collect(Collectors.joining("，"));
        }
        if (StrUtil.isBlank(promiseNumber) && StrUtil.isBlank(orderNumber)) {
            return null;
        }
        return (StrUtil.isNotBlank(promiseNumber) ? String.format("已有履约单据：[%s]", promiseNumber) : "") + (StrUtil.isNotBlank(orderNumber) ? String.format("已有订单单据：[%s]", orderNumber) : "") + "，是否确认关闭合同？";
    }

    /**
     * 根据采购合同ID获取采购合同头的信息
     *
     * @param id 采购合同ID
     * @return
     */
    private PurchaseContractHeadVO getMessageById(String id) {
        // Unlike getData, this view keeps only CONFIRMED promises, omits attachments, and reads
        // children through the mappers.
        PurchaseContractHead purchaseContractHead = this.getById(id);
        PurchaseContractHeadVO purchaseContractHeadVO = new PurchaseContractHeadVO();
        BeanUtils.copyProperties(purchaseContractHead, purchaseContractHeadVO);
        List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemService.selectByMainId(id);
        List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemMapper.selectByMainId(id);
        purchaseContractHeadVO.setPurchaseContractContentItemList(purchaseContractContentItemList);
        List<PurchaseContractPromise> purchaseContractPromiseList = purchaseContractPromiseService.selectByMainId(id);
        //来源合同信息->履约单信息,只取已确认的履约单信息
        List<PurchaseContractPromise> collect1 = purchaseContractPromiseList.parallelStream().filter(item -> ContractPromiseStatusEnum.CONFIRMED.getValue().equals(item.getPromiseStatus())).collect(Collectors.toList());
        purchaseContractHeadVO.setPurchaseContractPromiseList(collect1);

        List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Mapper.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom1List(contractItemCustom1List);

        List<ContractItemCustom2> contractItemCustom2List = contractItemCustom2Mapper.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom2List(contractItemCustom2List);

        List<ContractItemCustom3> contractItemCustom3List = contractItemCustom3Mapper.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom3List(contractItemCustom3List);

        List<ContractItemCustom4> contractItemCustom4List = contractItemCustom4Mapper.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom4List(contractItemCustom4List);

        List<ContractItemCustom5> contractItemCustom5List = contractItemCustom5Mapper.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom5List(contractItemCustom5List);
        purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
        return purchaseContractHeadVO;
    }

    /**
     * @Description: 根据传递的合同信息 创建一份采购合同履约内容对象
     */
    private List<PurchaseContractPromiseVO> contractPromiseParam(TemplateHeadDTO templateHeadDTO, PurchaseContractHead purchaseContractHead, List<ContractItemCustom1> contractItemCustom1List, List<PurchaseContractItem> purchaseContractItemList) {
        // Turns contract data into unsaved promise views: one ITEM promise covering all selected
        // items, plus one MILESTONE promise per selected milestone. Both kinds take the template
        // fields and the current tenant.
        List<PurchaseContractPromiseVO> contractPromiseArrayList = new ArrayList<>();
        //获取汇率数据信息
        List<BpExchangeRateDTO> exchangeRateDTOS = contractInvokeMainDataRpcService.getEffectiveRateByCurrencys(Arrays.asList(purchaseContractHead.getCurrency()));
        // Rates are keyed "original_target", and duplicate keys keep the later entry. Lookups
        // below use the contract currency + "_" + the local currency.
        Map<String, BpExchangeRateDTO> exchangeRateDTOMap = exchangeRateDTOS.parallelStream().collect(Collectors.toMap(dto -> (dto.getOriginalCurrency() + "_" + dto.getTargetCurrency()), Function.identity(), (o1, o2) -> o2));
        if (!CollectionUtils.isEmpty(purchaseContractItemList)) {
            PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();
            purchaseContractPromise.setSourceType(ContractPromiseSourceTypeEnum.ITEM.getValue());
            //设置展示信息
            purchaseContractPromise.setTemplateAccount(templateHeadDTO.getElsAccount());
            purchaseContractPromise.setTemplateName(templateHeadDTO.getTemplateName());
            purchaseContractPromise.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            purchaseContractPromise.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            purchaseContractPromise.setContractNumber(purchaseContractHead.getContractNumber());
            purchaseContractPromise.setContractName(purchaseContractHead.getContractName());
            purchaseContractPromise.setContractDesc(purchaseContractHead.getContractDesc());
            purchaseContractPromise.setToElsAccount(purchaseContractHead.getToElsAccount());
            // NORMAL contracts use the total tax amount as the contract amount with target type
            // MONEY. FRAME contracts parse the head's target quantity string and use the head's
            // target type, or MONEY when it is blank. Other types leave both unset.
            if(ContractTypeEnum.NORMAL.getValue().equals(purchaseContractHead.getContractType())){
                purchaseContractPromise.setContractAmount(purchaseContractHead.getTotalTaxAmount());
                purchaseContractPromise.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
            }else if(ContractTypeEnum.FRAME.getValue().equals(purchaseContractHead.getContractType())){
                purchaseContractPromise.setContractAmount(new BigDecimal(purchaseContractHead.getTargetQuantity()));
                if(StrUtil.isBlank(purchaseContractHead.getTargetType())){
                    purchaseContractPromise.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
                }else{
                    purchaseContractPromise.setTargetType(purchaseContractHead.getTargetType());
                }
            }
            purchaseContractPromise.setPurchasePrincipal(purchaseContractHead.getPurchasePrincipal());
            purchaseContractPromise.setSalePrincipal(purchaseContractHead.getSalePrincipal());
            purchaseContractPromise.setBusAccount(TenantContext.getTenant());
            purchaseContractPromise.setCreateAccount(TenantContext.getTenant());
            purchaseContractPromise.setHeadId(purchaseContractHead.getId());
            purchaseContractPromise.setPurchaseOrg(purchaseContractHead.getPurchaseOrg());
            purchaseContractPromise.setPurchaseGroup(purchaseContractHead.getPurchaseGroup());
            purchaseContractPromise.setCompany(purchaseContractHead.getCompany());
            purchaseContractPromise.setPurchasePrincipal(purchaseContractHead.getPurchasePrincipal());
            purchaseContractPromise.setCurreny(purchaseContractHead.getCurrency());
            purchaseContractPromise.setLocalCurrency(purchaseContractHead.getLocalCurrency());
            //填写汇率信息
            if (purchaseContractHead.getCurrency().equals(purchaseContractHead.getLocalCurrency())) {/**合同币种与本位币相同  汇率设置为1*/
                purchaseContractPromise.setExchangeRate("1");
            } else if (exchangeRateDTOMap.containsKey(purchaseContractHead.getCurrency() + "_" + purchaseContractHead.getLocalCurrency())) {/**合同币种与本位币不同*/
                BpExchangeRateDTO rateDTO = exchangeRateDTOMap.get(purchaseContractHead.getCurrency() + "_" + purchaseContractHead.getLocalCurrency());
                purchaseContractPromise.setExchangeRate(rateDTO.getExchanged().toPlainString());
            }
            List<PurchasePromiseItem> purchasePromiseItemList = new ArrayList<>();
            // Promise items copy the contract items, keep their item numbers, link back through
            // sourceItemId, and have ids and audit fields cleared for the promise service to fill.
            for (PurchaseContractItem purchaseContractItem : purchaseContractItemList) {
                PurchasePromiseItem purchasePromiseItem = new PurchasePromiseItem();
                BeanUtils.copyProperties(purchaseContractItem, purchasePromiseItem);
                purchasePromiseItem.setSourceItemId(purchaseContractItem.getId());
                purchasePromiseItem.setHeadId(null);
                purchasePromiseItem.setId(null);
                purchasePromiseItem.setItemNumber(purchaseContractItem.getItemNumber());
                purchasePromiseItem.setCreateBy(null);
                purchasePromiseItem.setCreateById(null);
                purchasePromiseItem.setCreateTime(null);
                purchasePromiseItem.setUpdateBy(null);
                purchasePromiseItem.setUpdateById(null);
                purchasePromiseItem.setUpdateTime(null);
                purchasePromiseItem.setCurreny(purchaseContractItem.getCurrency());
                purchasePromiseItem.setToElsAccount(purchaseContractHead.getToElsAccount());
                purchasePromiseItem.setContractNumber(purchaseContractHead.getContractNumber());
                purchasePromiseItem.setContractName(purchaseContractHead.getContractName());
                purchasePromiseItem.setContractDesc(purchaseContractHead.getContractDesc());

                // Quantity targets use the item's target quantity as the promise amount; any other
                // target type uses its tax amount.
                if ("quantity".equals(purchaseContractHead.getTargetType())) {
                    purchasePromiseItem.setAmount(purchaseContractItem.getTargetQuantity());
                } else {
                    purchasePromiseItem.setAmount(purchaseContractItem.getTaxAmount());
                }
                purchasePromiseItemList.add(purchasePromiseItem);
            }
            purchaseContractPromise.setPurchasePromiseItemList(purchasePromiseItemList);
            // The promise amount is the sum of non-null item amounts: 100, 250 and null give 350.
            if (!CollectionUtils.isEmpty(purchasePromiseItemList)) {
                BigDecimal targetQuantityArry = BigDecimal.ZERO;
                targetQuantityArry = purchasePromiseItemList.parallelStream()
                        .filter(p -> p.getAmount() != null)
                        .map(PurchasePromiseItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                purchaseContractPromise.setAmount(targetQuantityArry);
            }
            contractPromiseArrayList.add(purchaseContractPromise);
        }
        if (!CollectionUtils.isEmpty(contractItemCustom1List)) {

            // The latest plan finish date across all milestones is shared by every milestone
            // promise. At least one milestone must have a date, or Optional.get throws
            // NoSuchElementException.
            Date planFinishDate = contractItemCustom1List.stream()
                    .map(ContractItemCustom1::getPlanFinishDate)
                    .filter(Objects::nonNull)
                    .max(Comparator.naturalOrder()).get();
            // Each milestone promise carries the milestone's stage, stage name, amount and
            // performance matters, and is linked to the milestone through sourceItemId and to its
            // head through headId.
            for (ContractItemCustom1 contractItemCustom1 : contractItemCustom1List) {
                PurchaseContractPromiseVO purchaseContractPromise = new PurchaseContractPromiseVO();

                purchaseContractPromise.setTemplateAccount(templateHeadDTO.getElsAccount());
                purchaseContractPromise.setTemplateName(templateHeadDTO.getTemplateName());
                purchaseContractPromise.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                purchaseContractPromise.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
                purchaseContractPromise.setSourceType(ContractPromiseSourceTypeEnum.MILESTONE.getValue());
                purchaseContractPromise.setContractNumber(purchaseContractHead.getContractNumber());
                purchaseContractPromise.setContractName(purchaseContractHead.getContractName());
                purchaseContractPromise.setContractDesc(purchaseContractHead.getContractDesc());
                purchaseContractPromise.setTargetType(purchaseContractHead.getTargetType());
                purchaseContractPromise.setStage(contractItemCustom1.getStage());
                purchaseContractPromise.setStageName(contractItemCustom1.getStageName());
                purchaseContractPromise.setSourceItemId(contractItemCustom1.getId());
                purchaseContractPromise.setHeadId(contractItemCustom1.getHeadId());
                purchaseContractPromise.setBusAccount(TenantContext.getTenant());
                purchaseContractPromise.setCreateAccount(TenantContext.getTenant());
                purchaseContractPromise.setToElsAccount(purchaseContractHead.getToElsAccount());
                purchaseContractPromise.setAmount(contractItemCustom1.getAmount());
                // The contract amount prefers the head's target quantity, then its total tax
                // amount, then zero.
                if (StrUtil.isNotBlank(purchaseContractHead.getTargetQuantity())) {
                    purchaseContractPromise.setContractAmount(new BigDecimal(purchaseContractHead.getTargetQuantity()));
                } else if (purchaseContractHead.getTotalTaxAmount() != null) {
                    purchaseContractPromise.setContractAmount(purchaseContractHead.getTotalTaxAmount());
                } else {
                    purchaseContractPromise.setContractAmount(BigDecimal.ZERO);
                }
                //结转里程碑的履行事项
                purchaseContractPromise.setPerformanceMatters(contractItemCustom1.getPerformanceMatters());
                purchaseContractPromise.setPlanFinishDate(planFinishDate);
                purchaseContractPromise.setLedgerAccount(purchaseContractHead.getLedgerAccount());
                purchaseContractPromise.setCostCenter(purchaseContractHead.getCostCenter());
                contractPromiseArrayList.add(purchaseContractPromise);
            }
        }
        return contractPromiseArrayList;
    }



    /**
     * Renders the contract's clause content items into one HTML string, using template variables
     * taken from the dictionary-translated contract view.
     */
    @Override
    public StringBuilder getHtmlById(String id) {
        PurchaseContractHeadVO result = queryById(id);
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(result, new DictTranslateAspectParam());
        // The view is rebuilt from the JSON before the _dictText values are trimmed below, so it
        // holds the untrimmed values; only the param map sees the trimmed ones.
        PurchaseContractHeadVO purchaseContractHeadVO = JSON.toJavaObject(jsonObject,PurchaseContractHeadVO.class);
        Iterator<Map.Entry<String, Object>> iterator = jsonObject.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            // Dictionary text values containing an underscore keep only their second part: "A_B"
            // becomes "B", and "A_B_C" also becomes "B".
            if (next.getKey().contains("_dictText") && next.getValue() != null && String.valueOf(next.getValue()).split("_").length > 1) {
                next.setValue(next.getValue().toString().split("_")[1]);
            }
        }
        // A JSON round trip gives a plain map for the template engine. itemList is an alias for
        // the item list, and pageBreak holds an HTML page-break div.
        Map<String, Object> param = (Map<String, Object>) JSON.parse(jsonObject.toString());
        param.put("itemList", param.get("purchaseContractItemList"));
        param.put("pageBreak", "<div style=\"page-break-after:always; \"></div>");
        List<PurchaseContractContentItem> contractBuyContentItemList = purchaseContractHeadVO.getPurchaseContractContentItemList();
        if (CollectionUtils.isEmpty(contractBuyContentItemList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_saveBeforePreview", "请保存条款行后预览"));
        }
        int index = 0;/** 大写序号*/
        // The total tax amount must be non-null here. Only a positive total gets zh_totalTaxAmount
        // in Chinese monetary form.
        if (purchaseContractHeadVO.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
            param.put("zh_totalTaxAmount", NumberUtil.number2CNMontrayUnit(purchaseContractHeadVO.getTotalTaxAmount()));
        }
        StringBuilder html = new StringBuilder();
        // Content items are rendered in order and appended. Items of type "3" or "4" advance the
        // shared index and its Chinese numeral, and param keeps the last value for later items:
        // types 1, 3, 2, 4 see no index, 1, 1, 2.
        for (PurchaseContractContentItem item : contractBuyContentItemList) {
            if ("3".equals(item.getItemType()) || "4".equals(item.getItemType())) {
                index += 1;
                param.put("index", index);
                param.put("zh_index", NumberUtil.number2Chinese(index));
            }
            String itemContent = item.getItemContent();
            // Type "4" content goes through PdfUtil.changeTemplate before template parsing.
            if ("4".equals(item.getItemType()) ) {
                itemContent = PdfUtil.changeTemplate(itemContent);
            }
            String content = "";
            if (StrUtil.isNotBlank(itemContent)) {
                content = TemplateParseUtil.getTemplateText("", itemContent, param);
            }
            html.append(content);
        }

        return html;
    }

    /**
     * Returns the full view from getData plus, when the promise type is ORDER, the order items
     * created from this contract's items. calculateTraget then fills in the fulfilled totals.
     */
    @Override
    public PurchaseContractHeadVO queryById(String id) {
        PurchaseContractHead purchaseContractHead = this.getById(id);
        PurchaseContractHeadVO purchaseContractHeadVO = getData(id);
        List<PurchaseContractItem> purchaseContractItemList = purchaseContractHeadVO.getPurchaseContractItemList();
        /**订单级履行，查询已生成的订单行*/
        if (ContractPromiseTypeEnum.ORDER.getValue().equals(purchaseContractHead.getPromiseType())
                && !CollectionUtils.isEmpty(purchaseContractItemList)) {
            // Order items are found by sourceItemId, which contractToOrderOnItem sets to the
            // contract item id.
            List<String> collect = purchaseContractItemList.parallelStream().map(PurchaseContractItem::getId).distinct().collect(Collectors.toList());
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = contractInvokeOrderRpcService.listItemBySourceItemId(collect);
            purchaseContractHeadVO.setOrderItemList(purchaseOrderItemDTOList);
        }
        purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
        this.calculateTraget(purchaseContractHeadVO);
        return purchaseContractHeadVO;
    }

    /**
     * @Description: 根据采购合同id获取合同、物料明细、履约单信息
     */
    private PurchaseContractHeadVO getData(String id) {
        // Full detail view: head, items, content items, remote attachments, every promise whatever
        // its status, and the five custom lists.
        PurchaseContractHead purchaseContractHead = this.getById(id);
        PurchaseContractHeadVO purchaseContractHeadVO = new PurchaseContractHeadVO();
        BeanUtils.copyProperties(purchaseContractHead, purchaseContractHeadVO);
        List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemService.selectByMainId(id);
        List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemService.selectByMainId(id);
        purchaseContractHeadVO.setPurchaseContractContentItemList(purchaseContractContentItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseContractHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        List<PurchaseContractPromise> purchaseContractPromiseList = purchaseContractPromiseService.selectByMainId(id);
        //来源合同信息->履约单信息
        purchaseContractHeadVO.setPurchaseContractPromiseList(purchaseContractPromiseList);

        List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom1List(contractItemCustom1List);

        List<ContractItemCustom2> contractItemCustom2List = contractItemCustom2Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom2List(contractItemCustom2List);

        List<ContractItemCustom3> contractItemCustom3List = contractItemCustom3Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom3List(contractItemCustom3List);

        List<ContractItemCustom4> contractItemCustom4List = contractItemCustom4Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom4List(contractItemCustom4List);

        List<ContractItemCustom5> contractItemCustom5List = contractItemCustom5Service.selectByMainId(id);
        purchaseContractHeadVO.setContractItemCustom5List(contractItemCustom5List);
        purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
        return purchaseContractHeadVO;
    }


    /**
     * @Description: 计算合同 详情中的已履行数量或金额
     */
    private void calculateTraget(PurchaseContractHeadVO purchaseContractHeadVO) {
        // Fills targetQuantityAlready on the view, and on each item for frame contracts with
        // order-level promises. Nothing is set when the contract or promise type is blank, or when
        // the list to sum is empty, so the value copied from the head stays.
        String contractType = purchaseContractHeadVO.getContractType();
        String promiseType = purchaseContractHeadVO.getPromiseType();
        if (StrUtil.isBlank(contractType) || StrUtil.isBlank(promiseType)) {
            return;
        }
        //普通合同：订单级汇总订单行含税金额，否则汇总履约单金额
        List<PurchaseContractPromise> promiseList = purchaseContractHeadVO.getPurchaseContractPromiseList();
        // NORMAL contracts sum the tax amounts of the order items under ORDER promise type;
        // otherwise they sum the amounts of every promise that getData loaded.
        if (ContractTypeEnum.NORMAL.getValue().equals(contractType)) {
            if (ContractPromiseTypeEnum.ORDER.getValue().equals(promiseType)) {
                List<PurchaseOrderItemDTO> orderItemList = purchaseContractHeadVO.getOrderItemList();
                if (!CollectionUtils.isEmpty(orderItemList)) {
                    BigDecimal reduce = orderItemList.parallelStream()
                            .filter(item -> item.getTaxAmount() != null)
                            .map(PurchaseOrderItemDTO::getTaxAmount)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);

                    purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
                }
            } else {
                if (!CollectionUtils.isEmpty(promiseList)) {
                    BigDecimal reduce = promiseList.parallelStream()
                            .filter(item -> item.getAmount() != null)
                            .map(PurchaseContractPromise::getAmount)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
                }
            }
        } else if (ContractTypeEnum.FRAME.getValue().equals(contractType)) {
            if (ContractPromiseTypeEnum.ORDER.getValue().equals(promiseType)) {
                List<PurchaseOrderItemDTO> orderItemList = purchaseContractHeadVO.getOrderItemList();
                if (!CollectionUtils.isEmpty(orderItemList)) {
                    // Each item sums the order items whose sourceItemId equals its id: tax amounts
                    // for MONEY targets, quantities otherwise. Orders of 3 and 5 against item A
                    // give A a value of 8.
                    for (PurchaseContractItem purchaseContractItem : purchaseContractHeadVO.getPurchaseContractItemList()) {
                        BigDecimal total = BigDecimal.ZERO;
                        if (ContractTargetTypeEnum.MONEY.getValue().equals(purchaseContractHeadVO.getTargetType())) {
                            BigDecimal amount = orderItemList.parallelStream()
                                    .filter(item -> purchaseContractItem.getId().equals(item.getSourceItemId()))
                                    .filter(p -> p.getTaxAmount() != null)
                                    .map(PurchaseOrderItemDTO::getTaxAmount)
                                    .reduce(BigDecimal.ZERO, BigDecimal::add);
                            purchaseContractItem.setTargetQuantityAlready(amount);
                        } else {
                            BigDecimal quantity = orderItemList.parallelStream()
                                    .filter(item -> purchaseContractItem.getId().equals(item.getSourceItemId()))
                                    .filter(p -> p.getQuantity() != null)
                                    .map(PurchaseOrderItemDTO::getQuantity)
                                    .reduce(BigDecimal.ZERO, BigDecimal::add);
                            purchaseContractItem.setTargetQuantityAlready(quantity);
                        }
                    }
                    /**计算合同已履行数量或金额*/
                    if (ContractTargetTypeEnum.MONEY.getValue().equals(purchaseContractHeadVO.getTargetType())) {
                        BigDecimal reduce = orderItemList.parallelStream()
                                .filter(item -> item.getTaxAmount() != null)
                                .map(PurchaseOrderItemDTO::getTaxAmount)
                                .reduce(BigDecimal.ZERO, BigDecimal::add);
                        purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
                    } else {
                        BigDecimal reduce = orderItemList.parallelStream()
                                .filter(item -> item.getQuantity() != null)
                                .map(PurchaseOrderItemDTO::getQuantity)
                                .reduce(BigDecimal.ZERO, BigDecimal::add);
                        purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
                    }
                }
            } else {
                // Frame contracts without ORDER promise type sum every promise amount, as normal
                // ones do.
                if (!CollectionUtils.isEmpty(promiseList)) {
                    BigDecimal reduce = promiseList.parallelStream()
                            .filter(item -> item.getAmount() != null)
                            .map(PurchaseContractPromise::getAmount)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
                }
            }
        }
    }
}
