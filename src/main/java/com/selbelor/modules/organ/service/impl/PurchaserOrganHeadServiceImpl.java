/*
 * Serves list, detail and chart queries for organization header records across several platform
 * codes, and replaces header rows in batches. The two paging methods check the platform, build a
 * MyBatis-Plus wrapper and a category list through helper utilities, and add sort order. They then
 * pick a mapper by platform code and pass it the current tenant and the sub-account organization
 * code. The detail methods load one main row and attach child lists from item mappers keyed by the
 * same head id, but only when that main row exists. getChartData reads trend maps from MongoDB
 * instead of SQL. getElsOrganByIdAndPlatform chooses a table by platform and falls back to the
 * institution table when no header row matches.
 */
package com.selbelor.modules.organ.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.organ.api.dto.PurchaserOrganHeadDTO;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.McnInstitutionalHeadEntity;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushGoodsItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractHotPushShopItem;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.entity.PurchaserOrganContractTalentItem;
import com.selbelor.modules.organ.entity.PurchaserOrganHead;
import com.selbelor.modules.organ.entity.PurchaserOrganProduct;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganHead;
import com.selbelor.modules.organ.mapper.McnInstitutionalHeadMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushGoodsItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractHotPushShopItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganContractTalentItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganFansReleaseItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganGradeReleaseItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganHeadMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganIndustryReleaseItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganItemMapper;
import com.selbelor.modules.organ.mapper.PurchaserOrganPushCategoryItemMapper;
import com.selbelor.modules.organ.mapper.XhsPurchaserOrganHeadMapper;
import com.selbelor.modules.organ.responsevo.PurchaserOrganAttractBodyData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailAttractData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailMcnData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganDetailTopData;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.service.PurchaserOrganHeadService;
import com.selbelor.modules.organ.utils.CommonSortUtils;
import com.selbelor.modules.organ.utils.QueryOrganParam;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Inherits baseMapper, typed as PurchaserOrganHeadMapper, from BaseServiceImpl;
 * getElsOrganByIdAndPlatform and the batch methods use it, while the paging and detail queries use
 * the separately injected purchaserOrganHeadMapper.
 */
@Service
public class PurchaserOrganHeadServiceImpl extends BaseServiceImpl<PurchaserOrganHeadMapper, PurchaserOrganHead>
                                                implements PurchaserOrganHeadService {
    @Autowired
    private PurchaserOrganHeadMapper purchaserOrganHeadMapper;
    @Autowired
    private PurchaserOrganItemMapper purchaserOrganItemMapper;
    @Autowired
    private PurchaserOrganPushCategoryItemMapper purchaserOrganPushCategoryItemMapper;
    @Autowired
    private PurchaserOrganIndustryReleaseItemMapper purchaserOrganIndustryReleaseItemMapper;
    @Autowired
    private PurchaserOrganGradeReleaseItemMapper purchaserOrganGradeReleaseItemMapper;
    @Autowired
    private PurchaserOrganFansReleaseItemMapper purchaserOrganFansReleaseItemMapper;
    @Autowired
    private PurchaserOrganAttractItemMapper purchaserOrganAttractItemMapper;
    @Autowired
    private PurchaserOrganAttractHotPushGoodsItemMapper purchaserOrganAttractHotPushGoodsItemMapper;
    @Autowired
    private PurchaserOrganAttractHotPushShopItemMapper purchaserOrganAttractHotPushShopItemMapper;
    @Autowired
    private PurchaserOrganContractTalentItemMapper purchaserOrganContractTalentItemMapper;
    @Autowired
    private XhsPurchaserOrganHeadMapper xhsPurchaserOrganHeadMapper;
    @Autowired
    private McnInstitutionalHeadMapper mcnInstitutionalHeadMapper;
    /**
     * Supplies the sub-account organization code that both paging methods pass to their mapper as
     * the company argument.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;
    /**
     * Used only by getChartData, the one query here that goes to MongoDB rather than through a
     * mapper.
     */
    @Resource
    private MongoTemplate mongoTemplate;
    /**
     * Collection that getChartData filters; each matching document is expected to hold the trend_*
     * maps that are copied into the result.
     */
    private final String MCN_CATGORY_DETAIL_COLLECTION_NAME = "tb_invite_data_category_detail";

    //mcn列表
    @Override
    public Object pageMcnList(Page<PurchaserOrganMcnBodyData> page, HttpServletRequest req, PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto) {
        // Platform selects the mapper below; Spring's Assert throws IllegalArgumentException
        // before any query when it is null or empty.
        String platform = purchaserOrganHeadQueryDto.getPlatform();
        Assert.isTrue(StringUtils.isNotEmpty(platform), I18nUtil.translate("", "参数平台不能为空!"));//参数平台不能为空
        // The shared builder gets the flag "0" here and "1" in pageAttractList; the same DTO also
        // feeds the category list and the sort order added next, and getOrder must run before the
        // wrapper is passed to the mapper.
        QueryWrapper<PurchaserOrganHeadQueryDto> queryMcnWrapper = QueryOrganParam.getQueryParam("0", purchaserOrganHeadQueryDto);
        //查询品类列表
        List<String> categoryList = CommonSortUtils.getSearchCategory(purchaserOrganHeadQueryDto);
        //获取排序字段
        CommonSortUtils.getOrder(purchaserOrganHeadQueryDto, queryMcnWrapper);
        // Passed together with the tenant from TenantContext as the last two mapper arguments.
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // Platform "1" uses the header mapper and "3" the Xhs mapper; any other value, "2"
        // included, falls through and the method returns null.
        switch (platform){
            case "1":
                return purchaserOrganHeadMapper.pageMcnList(page, queryMcnWrapper, categoryList, TenantContext.getTenant(), company);
            case "3":
                return xhsPurchaserOrganHeadMapper.pageMcnList(page, queryMcnWrapper, categoryList, TenantContext.getTenant(), company);
        }
        return  null;
    }
    //招商列表
    @Override
    public Object pageAttractList(Page<PurchaserOrganAttractBodyData> page, HttpServletRequest req, PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto) {
        String platform = purchaserOrganHeadQueryDto.getPlatform();
        Assert.isTrue(StringUtils.isNotEmpty(platform), I18nUtil.translate("", "参数平台不能为空!"));//参数平台不能为空
        QueryWrapper<PurchaserOrganHeadQueryDto> queryAttractParam = QueryOrganParam.getQueryParam("1", purchaserOrganHeadQueryDto);
        //查询品类列表
        List<String> categoryList = CommonSortUtils.getSearchCategory(purchaserOrganHeadQueryDto);
        //获取排序字段
        CommonSortUtils.getOrder(purchaserOrganHeadQueryDto, queryAttractParam);
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // Platforms "1" and "2" run different queries on the same header mapper, and both also
        // receive the platform string; any other value, "3" included, returns null.
        switch (platform){
            case "1": return purchaserOrganHeadMapper.pageAttractList(page, queryAttractParam, platform, categoryList, TenantContext.getTenant(), company);
            case "2": return purchaserOrganHeadMapper.pageKsAttractList(page, queryAttractParam, platform,categoryList, TenantContext.getTenant(), company);
        }
        return null;
    }

    /**
     * Returns contract talent rows for a head id by calling getTopData with the fixed arguments 0
     * and 50; a null or empty headId throws ELSBootException, so the initial empty list is only a
     * placeholder that the non-empty branch replaces.
     */
    @Override
    public List<PurchaserOrganContractTalentItem> queryConContractTalentData(String headId) {
        List<PurchaserOrganContractTalentItem> purchaserOrganContractTalentItems = new ArrayList<>();
        if (StringUtils.isNotEmpty(headId)) {
            purchaserOrganContractTalentItems = purchaserOrganContractTalentItemMapper.getTopData(headId, 0, 50);
    }else {
            throw new ELSBootException("该记录不存在");
        }
        return purchaserOrganContractTalentItems;
    }
    /**
     * mcn详情页顶部数据
     *
     * @param headId
     * @return
     */
    @Override
    public PurchaserOrganDetailTopData detailTop(String headId) {
        //核心数据看板
        PurchaserOrganDetailTopData purchaserOrganDetailTopData = purchaserOrganHeadMapper.detailTop(headId, SysUtil.getLoginUser().getElsAccount());
        // The lookup also takes the logged-in user's account; main push categories are attached
        // only when a row comes back, otherwise null is returned unchanged.
        if (purchaserOrganDetailTopData !=null){
            //主推标签
            List<PurchaserOrganDetailTopData.OrganMainPushData> mainPushCategory = purchaserOrganPushCategoryItemMapper.getMainPushCategory(headId);
            purchaserOrganDetailTopData.setOrganMainPushData(mainPushCategory);
        }
        return purchaserOrganDetailTopData;
    }

    /**
     * mcn详情底部招商数据
     *
     * @param days
     * @return
     */
    @Override
    public PurchaserOrganDetailAttractData detailAttract(String id, String days, String categoryId) {
        //按天数查询号主运营品类
        PurchaserOrganDetailAttractData purchaserOrganDetailAttractData = purchaserOrganHeadMapper.detailAttract(id, days, categoryId);
        // Only the header query receives categoryId; the operating-category list is filtered by id
        // and days alone, and is skipped when no header row matches.
        if (purchaserOrganDetailAttractData !=null){
            List<PurchaserOrganDetailAttractData.OrganOperateCategoryData> operateCategory = purchaserOrganAttractItemMapper.getOperateCategory(id, days);
            purchaserOrganDetailAttractData.setOrganOperateCategoryData(operateCategory);
        }
        return purchaserOrganDetailAttractData;
    }
    /**
     * Assembles MCN detail from the item row for headId and, when it exists, three distribution
     * lists read by the same headId; when no item row is found it returns null without those three
     * lookups.
     */
    @Override
    public PurchaserOrganDetailMcnData detailMcn(String headId) {
        PurchaserOrganDetailMcnData purchaserOrganDetailMcnData = purchaserOrganItemMapper.queryByHeadId(headId);
        if (purchaserOrganDetailMcnData != null) {
           List<PurchaserOrganDetailMcnData.PurchaserOrganIndustryReleaseBody> purchaserOrganIndustryReleaseBodies
                           = purchaserOrganIndustryReleaseItemMapper.queryByHeadId(headId);
           List<PurchaserOrganDetailMcnData.PurchaserOrganGradeReleaseBody> purchaserOrganGradeReleaseBodies
                           = purchaserOrganGradeReleaseItemMapper.queryByHeadId(headId);
           List<PurchaserOrganDetailMcnData.PurchaserOrganFansReleaseBody> purchaserOrganFansReleaseBodies
                           = purchaserOrganFansReleaseItemMapper.queryByHeadId(headId);
            purchaserOrganDetailMcnData.setIndustrys(purchaserOrganIndustryReleaseBodies);
            purchaserOrganDetailMcnData.setGrades(purchaserOrganGradeReleaseBodies);
            purchaserOrganDetailMcnData.setFans(purchaserOrganFansReleaseBodies);
        }
        return purchaserOrganDetailMcnData;
    }

    /**
     * Builds a MongoDB equality filter and returns the four trend maps of the matching document,
     * or an empty map when nothing matches.
     */
    @Override
    public Map getChartData(String id, String days, String categoryId) {
        Map paramMap = new HashMap<>();
        Map resultMap = new HashMap<>();
        // Checked before the query, so an empty id throws IllegalArgumentException without any
        // MongoDB access.
        Assert.isTrue(StringUtils.isNotEmpty(id), I18nUtil.translate("", "头信息id不能为空"));//头信息id不能为空
        paramMap.put("invite_id", id);
        paramMap.put("days", days);
        //查询品类
        if (StringUtils.isNotEmpty(categoryId)) {
            // A given category is matched on the document _id; without one, the filter uses the
            // fixed cate_name value instead.
            paramMap.put("_id", categoryId);
        } else {
            paramMap.put("cate_name", "不限");
        }
        // Example: id "a1", days "30" and no categoryId give the filter {invite_id: "a1", days:
        // "30", cate_name: <the fixed value>}; days stays a string, so it only equals documents
        // that store that same string.
        Document document = new Document(paramMap);
        // noCursorTimeout keeps the server from expiring the cursor while it stays open.
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(MCN_CATGORY_DETAIL_COLLECTION_NAME).find(document)
                .noCursorTimeout(true).cursor();
        Document attract = null;
        // Every matching document is read, and each one overwrites the same four keys, so when
        // several match, the last one read decides the result.
        while (attractCursor.hasNext()) {
            try {
                attract = attractCursor.next();
                // A value that is not a Map makes its cast throw ClassCastException, which the
                // catch logs before the loop moves on; a missing key simply stores null.
                Map trend_total_sale = (Map)attract.get("trend_total_sale");
                Map trend_order_topman = (Map)attract.get("trend_order_topman");
                Map trend_sale_product = (Map)attract.get("trend_sale_product");
                Map trend_order_shop = (Map)attract.get("trend_order_shop");
                resultMap.put("totalSale", trend_total_sale);
                resultMap.put("orderTopman", trend_order_topman);
                resultMap.put("saleProduct", trend_sale_product);
                resultMap.put("orderShop", trend_order_shop);
            } catch (Exception e) {
                log.error("attractCursor error", e);
                // attract is not cleared between iterations, so if next() itself throws, the JSON
                // that gets logged is the previous document.
                if (attract != null) {
                    log.error("error is Data" + attract.toJson());
                }
            }
        }

        return  resultMap;
    }

    /**
     * 通过id获取头信息表
     * @param id
     * @return
     */
    @Override
    public PurchaserOrganHeadDTO getElsOrganByIdAndPlatform(String platform, String id) {
        PurchaserOrganHeadDTO purchaserOrganHeadDTO = null;
        Assert.isTrue(StringUtils.isNotEmpty(platform), I18nUtil.translate("", "参数平台不能为空!"));//参数平台不能为空
        // Any platform other than "1" and "2" reads the Xhs header table, matched on both id and
        // platform.
        if (!"1".equals(platform) && !"2".equals(platform)) {
            QueryWrapper<XhsPurchaserOrganHead> queryWrapper = new QueryWrapper();
            queryWrapper.lambda().eq(XhsPurchaserOrganHead::getId, id).
                    eq(XhsPurchaserOrganHead::getPlatform,platform);
            XhsPurchaserOrganHead xhsPurchaserOrganHead = xhsPurchaserOrganHeadMapper.selectOne(queryWrapper);
            purchaserOrganHeadDTO = SysUtil.copyProperties(xhsPurchaserOrganHead, PurchaserOrganHeadDTO.class);
        } else {
            //先查询头信息表，如果头信息表没有再去mcn机构表里查
            QueryWrapper<PurchaserOrganHead> queryWrapper = new QueryWrapper();
            queryWrapper.lambda().eq(PurchaserOrganHead::getId, id).
                    eq(PurchaserOrganHead::getPlatform,platform);
            // Uses the inherited baseMapper for the main header table, again matching id and
            // platform together.
            PurchaserOrganHead purchaserOrganHead = baseMapper.selectOne(queryWrapper);
            // A missing row, or one whose id is the empty string, sends the lookup to the
            // institution table, which is matched on id only and ignores platform.
            if (purchaserOrganHead == null || "".equals(purchaserOrganHead.getId())) {
                QueryWrapper<McnInstitutionalHeadEntity> queryWrapperInstitution = new QueryWrapper();
                queryWrapperInstitution.lambda().eq(McnInstitutionalHeadEntity::getId, id);
                McnInstitutionalHeadEntity entity = mcnInstitutionalHeadMapper.selectOne(queryWrapperInstitution);
                purchaserOrganHeadDTO = SysUtil.copyProperties(entity, PurchaserOrganHeadDTO.class);
                // Logo and organization name are set by hand from avatarUri and name, because
                // these entity fields have different names from the DTO's logo and organName; the
                // method then returns early.
                purchaserOrganHeadDTO.setLogo(entity.getAvatarUri());//接口同步过来的logo为avatarUri
                purchaserOrganHeadDTO.setOrganName(entity.getName());
                return purchaserOrganHeadDTO;
            } else {
                purchaserOrganHeadDTO = SysUtil.copyProperties(purchaserOrganHead, PurchaserOrganHeadDTO.class);
            }
        }
        return purchaserOrganHeadDTO;
    }
    /**
     * 1、按批删除已有数据
     * 2、分批插入非空批次
     */
    @Override
    public void insertBatch(List<List<PurchaserOrganHead>> organList) {
        //先删除已有数据
        organList.forEach(a -> deleteBatchByIds(a));
        // Every batch, empty ones included, goes through deleteBatchByIds before any insert, and
        // only non-empty batches are inserted, one insertBatch call each; for example, batches of
        // sizes 3, 0 and 2 give three delete calls and two insert calls.
        organList.stream().filter(a -> a.size() > 0).forEach(baseMapper::insertBatch);
    }

    @Override
    public void deleteBatchByIds(List<PurchaserOrganHead> ids) {
        // Forwards the entity batch to the mapper, which decides how rows are matched for
        // deletion.
        baseMapper.deleteBatchByIds(ids);
    }

    @Override
    public IPage<PurchaserOrganAttractHotPushGoodsItem> hotSaleGoods(Page<PurchaserOrganAttractHotPushGoodsItem> page, HttpServletRequest req, PurchaserOrganAttractHotPushGoodsItem purchaserOrganAttractHotPushGoodsItem) {
        // Filters come from the example entity plus the raw request parameter map; selectPage then
        // applies the current page and size from page.
        QueryWrapper<PurchaserOrganAttractHotPushGoodsItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaserOrganAttractHotPushGoodsItem, req.getParameterMap());
        Page<PurchaserOrganAttractHotPushGoodsItem> purchaserOrganAttractHotPushGoodsItemPage = purchaserOrganAttractHotPushGoodsItemMapper.selectPage(page, queryWrapper);
        return purchaserOrganAttractHotPushGoodsItemPage;
    }

    @Override
    public IPage<PurchaserOrganAttractHotPushShopItem> hotSaleShop(Page<PurchaserOrganAttractHotPushShopItem> page, HttpServletRequest req, PurchaserOrganAttractHotPushShopItem purchaserOrganAttractHotPushShopItem) {
        // Same approach as hotSaleGoods, run against the shop item mapper.
        QueryWrapper<PurchaserOrganAttractHotPushShopItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaserOrganAttractHotPushShopItem, req.getParameterMap());
        Page<PurchaserOrganAttractHotPushShopItem> purchaserOrganAttractHotPushShopItemPage = purchaserOrganAttractHotPushShopItemMapper.selectPage(page, queryWrapper);
        return purchaserOrganAttractHotPushShopItemPage;
    }

    @Override
    public List<PurchaserOrganProduct> listKsProducts(String headId) {
        // Delegates to the header mapper; unlike queryConContractTalentData, it does not check
        // headId first.
        return purchaserOrganHeadMapper.listKsProducts(headId);
    }

    @Override
    public PurchaserOrganAttractItem getKsItem(String headId) {
        return purchaserOrganHeadMapper.getKsItem(headId);
    }
}
