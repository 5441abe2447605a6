/*
 * Manages stores of the current tenant and their three child collections: store items, talent
 * records, and the talent items that point at records. saveMain and updateMain run in one
 * transaction; update fully replaces children by deleting them and re-inserting from the view
 * object. Talent items reference records by id, so records must be saved before items and their
 * ids remapped. Besides CRUD, the service validates duplicates per tenant and shop, adds monitor
 * stores, and delegates goods and talent paging to DouDian and Kuaishou services and mappers. It
 * also builds a 30-day sales chart from order lines.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanRecord;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.mapper.CompanyStoreHeadMapper;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderItemMapper;
import com.selbelor.modules.companystore.mapper.DyShopProductMapper;
import com.selbelor.modules.companystore.mapper.KsItemsMapper;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.companystore.service.CompanyStoreItemService;
import com.selbelor.modules.companystore.service.CompanyStoreTopmanItemService;
import com.selbelor.modules.companystore.service.CompanyStoreTopmanRecordService;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.service.KsItemsService;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyStoreHeadVO;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 企业店铺: the stores of the account with their statistics rows (per query day), talent records
 * and talent statistics rows; the DouDian and Kuaishou goods and talents of a store; the daily
 * sales of a store from its order lines.
 */
@Service
public class CompanyStoreHeadServiceImpl extends BaseServiceImpl<CompanyStoreHeadMapper, CompanyStoreHead> implements CompanyStoreHeadService {

    /** platform code of the Kuaishou stores (DouDian: "1") */
    private static final String PLATFORM_KUAI_SHOU = "2";

    /** data type of the stores added on the daily monitor page */
    private static final String DATA_TYPE_MONITOR = "2";

    /**
     * The child services are injected as lazy proxies, so the real bean is resolved on first use,
     * not while this service is being created.
     */
    @Autowired
    @Lazy
    private CompanyStoreItemService companyStoreItemService;

    @Autowired
    @Lazy
    private CompanyStoreTopmanRecordService companyStoreTopmanRecordService;

    @Autowired
    @Lazy
    private CompanyStoreTopmanItemService companyStoreTopmanItemService;

    @Autowired
    @Lazy
    private DyShopProductService dyShopProductService;

    @Autowired
    @Lazy
    private KsItemsService ksItemsService;

    /**
     * Mappers are used directly for the custom paged and list queries that the services do not
     * expose.
     */
    @Autowired
    private DyShopProductMapper dyShopProductMapper;

    @Autowired
    private KsItemsMapper ksItemsMapper;

    @Autowired
    private CompanyStoreOrderItemMapper companyStoreOrderItemMapper;

    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public IPage<CompanyStoreHead> queryPage(Page<CompanyStoreHead> page, QueryWrapper<CompanyStoreHead> queryWrapper, CompanyStoreHeadQueryDTO queryDTO) {
        // A blank time selection defaults to "1" before being passed to the mapper as the query
        // day.
        String queryDay = StringUtils.isBlank(queryDTO.getTimeSelect()) ? "1" : queryDTO.getTimeSelect();
        return baseMapper.queryPage(page, queryWrapper, queryDay);
    }

    @Override
    public void validated(CompanyStoreHeadVO headVO) {
        if (StringUtils.isBlank(headVO.getName())) {
            throw new ELSBootException("店铺名称不能为空");
        }
        if (StringUtils.isBlank(headVO.getShopId())) {
            throw new ELSBootException("店铺ID不能为空");
        }
        // A duplicate is a store of the same tenant with the same shop id. Platform is compared
        // only when given. On update the ne on id excludes the store itself, so saving store X
        // unchanged counts 0.
        long count = this.count(Wrappers.<CompanyStoreHead>lambdaQuery()
                .eq(CompanyStoreHead::getElsAccount, TenantContext.getTenant())
                .eq(StringUtils.isNotBlank(headVO.getPlatform()), CompanyStoreHead::getPlatform, headVO.getPlatform())
                .eq(CompanyStoreHead::getShopId, headVO.getShopId())
                .ne(StringUtils.isNotBlank(headVO.getId()), CompanyStoreHead::getId, headVO.getId()));
        if (count > 0) {
            throw new ELSBootException("此店铺已存在");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(CompanyStoreHead companyStoreHead, CompanyStoreHeadVO headVO) {
        // The tenant is filled in only when the caller did not set an account.
        if (StringUtils.isBlank(companyStoreHead.getElsAccount())) {
            companyStoreHead.setElsAccount(TenantContext.getTenant());
        }
        this.save(companyStoreHead);
        // The generated head id is written back to the view object so the caller can read it after
        // the save.
        headVO.setId(companyStoreHead.getId());
        saveLines(companyStoreHead.getId(), headVO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateMain(CompanyStoreHead companyStoreHead, CompanyStoreHeadVO headVO) {
        // Throws before any write if the store is missing, so no child lines are touched.
        if (this.getById(companyStoreHead.getId()) == null) {
            throw new ELSBootException("店铺不存在");
        }
        this.updateById(companyStoreHead);
        // Children are deleted and then inserted again, so after an update they all carry new ids,
        // and any child omitted from the view object is gone.
        deleteLines(companyStoreHead.getId());
        saveLines(companyStoreHead.getId(), headVO);
    }

    private void saveLines(String headId, CompanyStoreHeadVO headVO) {
        if (headVO.getCompanyStoreItemList() != null) {
            for (CompanyStoreItem item : headVO.getCompanyStoreItemList()) {
                // Clearing the id makes save insert a fresh row even if the view object carried an
                // old id.
                item.setId(null);
                item.setHeadId(headId);
                companyStoreItemService.save(item);
            }
        }
        // Maps old record id to new record id. Records are saved before items so that, for
        // example, an item pointing at old "r1" is re-pointed to the id "r1" was saved under; an
        // id absent from the map is kept as is.
        Map<String, String> recordIds = new HashMap<>();
        if (headVO.getCompanyStoreTopmanRecordList() != null) {
            for (CompanyStoreTopmanRecord record : headVO.getCompanyStoreTopmanRecordList()) {
                String oldId = record.getId();
                record.setId(null);
                record.setHeadId(headId);
                companyStoreTopmanRecordService.save(record);
                if (oldId != null) {
                    recordIds.put(oldId, record.getId());
                }
            }
        }
        if (headVO.getCompanyStoreTopmanItemList() != null) {
            for (CompanyStoreTopmanItem item : headVO.getCompanyStoreTopmanItemList()) {
                item.setId(null);
                item.setRecordId(recordIds.getOrDefault(item.getRecordId(), item.getRecordId()));
                companyStoreTopmanItemService.save(item);
            }
        }
    }

    private void deleteLines(String headId) {
        // Items are deleted first, through the ids of the current records; removing records first
        // would lose the ids needed to find their items.
        List<String> recordIds = companyStoreTopmanRecordService.selectByMainId(headId).stream()
                .map(CompanyStoreTopmanRecord::getId).collect(Collectors.toList());
        // With no records, the item delete is skipped rather than run with an empty id list.
        if (!recordIds.isEmpty()) {
            companyStoreTopmanItemService.remove(Wrappers.<CompanyStoreTopmanItem>lambdaQuery().in(CompanyStoreTopmanItem::getRecordId, recordIds));
        }
        companyStoreTopmanRecordService.remove(Wrappers.<CompanyStoreTopmanRecord>lambdaQuery().eq(CompanyStoreTopmanRecord::getHeadId, headId));
        companyStoreItemService.remove(Wrappers.<CompanyStoreItem>lambdaQuery().eq(CompanyStoreItem::getHeadId, headId));
    }

    @Override
    public CompanyStoreHeadVO queryById(String id) {
        // Talent items are not loaded here; only store items and talent records are filled in.
        CompanyStoreHead head = this.getById(id);
        if (head == null) {
            throw new ELSBootException("店铺不存在");
        }
        CompanyStoreHeadVO headVO = new CompanyStoreHeadVO();
        BeanUtils.copyProperties(head, headVO);
        headVO.setCompanyStoreItemList(companyStoreItemService.selectByMainId(id));
        headVO.setCompanyStoreTopmanRecordList(companyStoreTopmanRecordService.selectByMainId(id));
        return headVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addMonitorShop(CompanyStoreHeadVO headVO) {
        // The sub-account's organisation code narrows the duplicate check to one company, but only
        // when it is not blank.
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // Among monitor stores of this tenant and platform, a store matching either the name or
        // the shop id counts as already present.
        long count = this.count(Wrappers.<CompanyStoreHead>lambdaQuery()
                .eq(CompanyStoreHead::getElsAccount, TenantContext.getTenant())
                .eq(CompanyStoreHead::getPlatform, headVO.getPlatform())
                .eq(CompanyStoreHead::getDataType, DATA_TYPE_MONITOR)
                .eq(StringUtils.isNotBlank(company), CompanyStoreHead::getCompany, company)
                .and(q -> q.eq(CompanyStoreHead::getName, headVO.getName())
                        .or(a -> a.eq(StringUtils.isNotBlank(headVO.getShopId()), CompanyStoreHead::getShopId, headVO.getShopId()))));
        if (count > 0) {
            throw new ELSBootException("此店铺已存在");
        }
        CompanyStoreHead head = new CompanyStoreHead();
        BeanUtils.copyProperties(headVO, head);
        head.setDataType(DATA_TYPE_MONITOR);
        // A company given in the view object wins; otherwise the sub-account's organisation code
        // is used.
        head.setCompany(StringUtils.isNotBlank(head.getCompany()) ? head.getCompany() : company);
        head.setAdminName(headVO.getAdminId());
        head.setElsAccount(TenantContext.getTenant());
        this.save(head);
        headVO.setId(head.getId());
    }

    @Override
    public void handleItems(CompanyStoreHeadVO headVO) {
        // Returns quietly without a store id or item list. Items are appended without deleting
        // existing ones, unlike updateMain.
        if (StringUtils.isBlank(headVO.getId()) || headVO.getCompanyStoreItemList() == null) {
            return;
        }
        for (CompanyStoreItem item : headVO.getCompanyStoreItemList()) {
            item.setId(null);
            item.setHeadId(headVO.getId());
            companyStoreItemService.save(item);
        }
    }

    @Override
    public CompanyStoreHead getShopDetailById(String id) {
        return this.getById(id);
    }

    @Override
    public List<ChartsVO> getKsSalesCharts(String id) {
        // Takes a store id and resolves its shop id; a missing store or blank shop id still yields
        // 30 empty points.
        CompanyStoreHead head = this.getById(id);
        if (head == null || StringUtils.isBlank(head.getShopId())) {
            return salesCharts(null);
        }
        return salesCharts(head.getShopId());
    }

    @Override
    public List<ChartsVO> getDySalesCharts(String shopId) {
        return salesCharts(shopId);
    }

    /**
     * 30 points, from 29 days ago through today, of the pieces and pay amount of the order lines
     * of the shop; a day without orders has no values.
     */
    private List<ChartsVO> salesCharts(String shopId) {
        // One clock reading is used for both the query start and the labels, so every label falls
        // inside the fetched range.
        Date now = new Date();
        Map<String, List<CompanyStoreOrderItem>> byDay = new HashMap<>();
        if (StringUtils.isNotBlank(shopId)) {
            // The start is midnight 29 days back. There is no upper bound, so order lines dated
            // after today are fetched but never match a label.
            Date begin = DateUtil.beginOfDay(DateUtil.offsetDay(now, -29)).toJdkDate();
            List<CompanyStoreOrderItem> lines = companyStoreOrderItemMapper.selectList(Wrappers.<CompanyStoreOrderItem>lambdaQuery()
                    .eq(CompanyStoreOrderItem::getShopId, shopId).ge(CompanyStoreOrderItem::getOrderTime, begin));
            // Lines without an order time are dropped. The day key uses the same yyyy-MM-dd format
            // as the labels, so the map lookup matches.
            byDay = lines.stream().filter(l -> l.getOrderTime() != null)
                    .collect(Collectors.groupingBy(l -> DateUtil.format(l.getOrderTime(), "yyyy-MM-dd")));
        }
        List<ChartsVO> charts = new ArrayList<>();
        // i runs from -29 to 0, giving 30 labels, oldest first.
        for (int i = -29; i <= 0; i++) {
            String day = DateUtil.format(DateUtil.offsetDay(now, i).toJdkDate(), "yyyy-MM-dd");
            ChartsVO chart = new ChartsVO();
            chart.setLabel(day);
            List<CompanyStoreOrderItem> lines = byDay.get(day);
            if (lines != null) {
                // Null quantities and amounts count as 0. For example, amounts 12.50 and 7.50 sum
                // to 20.00, which is shown as "20" after stripping zeros.
                long pieces = lines.stream().mapToLong(l -> l.getGoodsQuantity() == null ? 0 : l.getGoodsQuantity()).sum();
                BigDecimal amount = lines.stream().map(l -> l.getPayAmount() == null ? BigDecimal.ZERO : l.getPayAmount())
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                chart.setSaleNum(String.valueOf(pieces));
                chart.setSaleVal(amount.stripTrailingZeros().toPlainString());
            }
            charts.add(chart);
        }
        return charts;
    }

    @Override
    public IPage<DyShopItemsVO> getDyShopItmes(Page<DyShopItemsVO> page, CompanyStoreHeadQueryDTO queryDTO) {
        // The account comes from the query or falls back to the tenant. The shop id travels in the
        // VO's ksItemsShop field.
        DyShopItemsVO vo = new DyShopItemsVO();
        vo.setElsAccount(StringUtils.isNotBlank(queryDTO.getElsAccount()) ? queryDTO.getElsAccount() : TenantContext.getTenant());
        vo.setKsItemsShop(queryDTO.getShopId());
        // A new DouDian product page with the same current page and size is queried, and the
        // result comes from the mapper, not from the passed page object.
        Page<DyShopProduct> productPage = new Page<>(page.getCurrent(), page.getSize());
        return dyShopProductMapper.queryPage(productPage, vo);
    }

    @Override
    public IPage<TopMansVO> getDyTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO queryDTO) {
        // Fills the tenant into the caller's query DTO itself before delegating.
        if (StringUtils.isBlank(queryDTO.getElsAccount())) {
            queryDTO.setElsAccount(TenantContext.getTenant());
        }
        return dyShopProductService.getDyTopMans(page, queryDTO);
    }

    @Override
    public IPage<KsShopItemsVO> getKsShopItmes(Page<KsShopItemsVO> page, CompanyStoreHeadQueryDTO queryDTO) {
        String elsAccount = StringUtils.isNotBlank(queryDTO.getElsAccount()) ? queryDTO.getElsAccount() : TenantContext.getTenant();
        QueryWrapper<KsShopItemsVO> wrapper = new QueryWrapper<>();
        // The shop filter on column shop_id is added only when a shop id is given; otherwise every
        // shop of the account is listed.
        wrapper.eq(StringUtils.isNotBlank(queryDTO.getShopId()), "shop_id", queryDTO.getShopId());
        return ksItemsMapper.ksList(page, elsAccount, wrapper);
    }

    @Override
    public IPage<TopMansVO> getKsTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO queryDTO) {
        if (StringUtils.isBlank(queryDTO.getElsAccount())) {
            queryDTO.setElsAccount(TenantContext.getTenant());
        }
        return ksItemsService.getKsTopMans(page, queryDTO);
    }

    @Override
    public void ksAdd(CompanyStoreHead companyStoreHead) {
        // The platform is forced to Kuaishou before validation, so the duplicate check is scoped
        // to Kuaishou stores.
        companyStoreHead.setPlatform(PLATFORM_KUAI_SHOU);
        CompanyStoreHeadVO headVO = new CompanyStoreHeadVO();
        BeanUtils.copyProperties(companyStoreHead, headVO);
        validated(headVO);
        // The account is set after validation and always to the tenant, overwriting any value
        // passed in. No child lines are saved here.
        companyStoreHead.setElsAccount(TenantContext.getTenant());
        this.save(companyStoreHead);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String id) {
        // Children are deleted before the head, inside one transaction, so a failure rolls back
        // both.
        deleteLines(id);
        this.removeById(id);
    }
}
