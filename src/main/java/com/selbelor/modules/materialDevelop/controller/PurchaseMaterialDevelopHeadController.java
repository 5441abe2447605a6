/*
 * Serves new-material development documents, each a head record with item rows, over REST. The
 * list endpoints page through heads or items straight from their services; item pages also get
 * material fields copied in from the heads they belong to. The status count groups heads by
 * development status and lays those totals over a status dictionary fetched through the base RPC
 * service. The enquiry conversion reads a stored head and its items and builds an enquiry with one
 * material line and de-duplicated supplier rows. It saves that enquiry before flagging the source
 * head. Most other endpoints copy the request VO into a head entity and pass it, with the VO's
 * item list, to one workflow method of the head service.
 */
package com.selbelor.modules.materialDevelop.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadExtRpcService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopItem;
import com.selbelor.modules.materialDevelop.enumerate.MaterialDevelopStatusEnum;
import com.selbelor.modules.materialDevelop.excel.PurchaseMaterialDevelopHeadExportServiceImpl;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopHeadService;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopItemService;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialDevelopHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购新物料开发头表
 */
@RestController
@RequestMapping("/materialDevelop/purchaseMaterialDevelopHead")
@Api(tags = "采购新物料开发头表")
public class PurchaseMaterialDevelopHeadController extends BaseController<PurchaseMaterialDevelopHead, PurchaseMaterialDevelopHeadService> {
    private final static Logger log = LoggerFactory.getLogger(PurchaseMaterialDevelopHeadController.class);
    /**
     * Head service used by paging, the lookup of heads by development number, the enquiry
     * conversion and every workflow transition; counts reads through the inherited service field
     * instead.
     */
    @Autowired
    private PurchaseMaterialDevelopHeadService purchaseMaterialDevelopHeadService;
    /**
     * Item service; selectByMainId returns the rows of one head and is shared by the conversion,
     * queryById and the item-by-head endpoint.
     */
    @Autowired
    private PurchaseMaterialDevelopItemService purchaseMaterialDevelopItemService;
    @Resource
    private PurchaseMaterialHeadExtRpcService materialHeadExtRpcService;
    /**
     * Remote base service that supplies the status dictionary for counts and the attachment list
     * for queryById.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseMaterialDevelopHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:list")
    public Result<?> queryPageList(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound example entity together with the raw request parameter map,
        // so callers filter by sending field names as query parameters.
        QueryWrapper<PurchaseMaterialDevelopHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialDevelopHead, req.getParameterMap());
        // Pages are 1-based with defaults 1 and 10; for example pageNo 3 with pageSize 10 asks for
        // the 21st to 30th matching heads.
        Page<PurchaseMaterialDevelopHead> page = new Page<PurchaseMaterialDevelopHead>(pageNo, pageSize);
        IPage<PurchaseMaterialDevelopHead> pageList = purchaseMaterialDevelopHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 开发物料分页列表查询
     *
     * @param purchaseMaterialDevelopItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:list")
    public Result<?> queryPageItemList(PurchaseMaterialDevelopItem purchaseMaterialDevelopItem,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // Item paging uses the same parameter-driven filter building as the head list, applied to
        // the item entity.
        QueryWrapper<PurchaseMaterialDevelopItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialDevelopItem, req.getParameterMap());
        Page<PurchaseMaterialDevelopItem> page = new Page<PurchaseMaterialDevelopItem>(pageNo, pageSize);
        IPage<PurchaseMaterialDevelopItem> pageList = purchaseMaterialDevelopItemService.page(page, queryWrapper);
        List<PurchaseMaterialDevelopItem> developItemList = pageList.getRecords();
        if (CollUtil.isNotEmpty(developItemList)) {
            // Distinct numbers let one IN query fetch every head for the page; ten items spread
            // over two documents produce a two-value IN list instead of ten lookups.
            List<String> materialDevelopNumbers = developItemList.stream().map(PurchaseMaterialDevelopItem::getMaterialDevelopNumber).distinct().collect(Collectors.toList());
            LambdaQueryWrapper<PurchaseMaterialDevelopHead> wrapper = new LambdaQueryWrapper<PurchaseMaterialDevelopHead>();
            wrapper.in(PurchaseMaterialDevelopHead::getMaterialDevelopNumber, materialDevelopNumbers);
            List<PurchaseMaterialDevelopHead> developHeadList = purchaseMaterialDevelopHeadService.list(wrapper);
            if (CollUtil.isNotEmpty(developHeadList)) {
                // The merge function keeps the first head when two heads share a development
                // number, so toMap does not throw on a duplicate key.
                Map<String, PurchaseMaterialDevelopHead> developHeadMap = developHeadList.stream().collect(Collectors.toMap(PurchaseMaterialDevelopHead::getMaterialDevelopNumber, Function.identity(), (v1, v2) -> v1));
                PurchaseMaterialDevelopHead developHead;
                // Material id, name and number on each item are replaced with its head's values;
                // this changes only the returned rows, and nothing is written back to the
                // database.
                for (PurchaseMaterialDevelopItem developItem : developItemList) {
                    developHead = developHeadMap.get(developItem.getMaterialDevelopNumber());
                    developItem.setMaterialId(developHead.getMaterialId());
                    developItem.setMaterialName(developHead.getMaterialName());
                    developItem.setMaterialNumber(developHead.getMaterialNumber());
                }
            }
        }
        // The records were changed in place, so putting the same list back leaves the page totals
        // and counts untouched.
        pageList.setRecords(developItemList);
        return Result.ok(pageList);
    }

    /**
     *新物料转询价
     * @param developHeadVO
     * @return
     */
    @AutoLog(value = "询价-新物料转询价")
    @ApiOperation(value = "新物料转询价", notes = "新物料转询价")
    @PostMapping(value = "/materialDevelopToEnquiry")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:materialDevelopToEnquiry")
    @SrmValidated
    public Result<?> materialDevelopToEnquiry(@RequestBody PurchaseMaterialDevelopHeadVO developHeadVO) {
        // 校验头表信息，请求参数中必须包含id
        Assert.hasText(developHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));
        //查询新物料单据是否存在
        PurchaseMaterialDevelopHead dbDevelopHead = purchaseMaterialDevelopHeadService.getById(developHeadVO.getId());
        // ObjectUtil.isEmpty is true for null, so an id with no stored head stops the conversion
        // before any item is read or anything is saved.
        if (ObjectUtil.isEmpty(dbDevelopHead)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_YxurVSLtFVIm_943d045","找不到该新物料单据，请检查"));
        }
        //根据新物料单据查询子表信息
        List<PurchaseMaterialDevelopItem> dbDevelopItems = purchaseMaterialDevelopItemService.selectByMainId(dbDevelopHead.getId());

        //校验模板信息
        String templateNumber = developHeadVO.getTemplateNumber();
        // Only the template fields come from the request body; material data, people and
        // quantities are all read from the stored head loaded above.
        Integer templateVersion = developHeadVO.getTemplateVersion();

        // Spring's Assert.hasText throws IllegalArgumentException for null, empty or
        // whitespace-only text, which ends the request before any enquiry data is built.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template","模板编号不能为空"));
        Assert.hasText(String.valueOf(templateVersion), I18nUtil.translate("i18n_alert_empty_template_version_num_template","模板版本号不能为空"));

        //填充默认数据-询价截止时间
        Date defaultExpireData = new Date();
        // The expiry starts as the current time and is replaced by the fixed date parsed from the
        // literal; if parsing throws, the current time is kept and conversion still goes ahead.
        try {
            defaultExpireData = DateUtils.parseDate("2049-12-31","yyyy-MM-dd");
        } catch (ParseException e){
            e.printStackTrace();
        }

        //生成询价头表请求参数，复制新物料单据头表字段
        PurchaseEnquiryHeadVO enquiryHeadVO = new PurchaseEnquiryHeadVO();
        // Template number, version, name and account together choose the enquiry template and are
        // also used later to load its head defaults.
        enquiryHeadVO.setTemplateNumber(templateNumber);
        enquiryHeadVO.setTemplateVersion(templateVersion);
        enquiryHeadVO.setTemplateName(developHeadVO.getTemplateName());
        enquiryHeadVO.setTemplateAccount(developHeadVO.getTemplateAccount());
        enquiryHeadVO.setMaterialDevelopNumber(dbDevelopHead.getMaterialDevelopNumber());
        enquiryHeadVO.setMaterialNumber(dbDevelopHead.getMaterialNumber());
        enquiryHeadVO.setMaterialName(dbDevelopHead.getMaterialName());
        // fbk10 holds the development head id, so the saved enquiry can be traced back to its
        // source document.
        enquiryHeadVO.setFbk10(dbDevelopHead.getId());
        enquiryHeadVO.setMaterialDevelopEnquiry("1"); //是
        // The development buyer becomes the enquiry's purchase principal, and the engineer and
        // supervisor fields are carried over unchanged.
        enquiryHeadVO.setPurchasePrincipal(dbDevelopHead.getBuyer());
        enquiryHeadVO.setEngineer(dbDevelopHead.getEngineer());
        enquiryHeadVO.setEngineerSupervisor(dbDevelopHead.getEngineerSupervisor());
        //生成询价子表请求参数，复制开发物料子表字段
        PurchaseEnquiryItem enquiryItem;
        List<PurchaseEnquiryItem> enquiryItems = new ArrayList<>();

        EnquirySupplierList enquirySupplierList;
        List<EnquirySupplierList> enquirySupplierLists = new ArrayList<>();
        //过滤条件，同一个供应商只进入一次询价单
        Set<String> filterSet = new HashSet<>();

        // Rows are visited in the order selectByMainId returns them, so when an account and
        // supplier pair repeats, the first row wins and later rows are skipped.
        for (PurchaseMaterialDevelopItem developItem : dbDevelopItems) {
            // A row without a supplier code adds neither an enquiry item nor a supplier row.
            if (StrUtil.isBlank(developItem.getSupplierCode())){
                continue;
            }
            //相同账号下的相同供应商进入过滤条件
            String filterKey = developItem.getToElsAccount() + developItem.getSupplierCode();
            if(filterSet.contains(filterKey)){
                continue;
            }

            // Head material fields are put on the develop row before copying, so copyProperties
            // carries them into the enquiry item and the supplier row under the same property
            // names.
            developItem.setMaterialId(dbDevelopHead.getMaterialId());
            developItem.setMaterialName(dbDevelopHead.getMaterialName());
            developItem.setMaterialNumber(dbDevelopHead.getMaterialNumber());

            enquiryItem = new PurchaseEnquiryItem();
            // Spring's copyProperties copies every readable source property that has a writable
            // target property of the same name and a compatible type; other fields are left at
            // their defaults.
            BeanUtils.copyProperties(developItem, enquiryItem);
            // The copied id is cleared so the enquiry line is saved as a new record rather than
            // taking on the develop row's id.
            enquiryItem.setId(null);
            // The source fields link the enquiry line back to the development document, its line
            // number, its head id and its line id.
            enquiryItem.setSourceType(SourceTypeEnum.MATERIAL_DEVELOP.getValue());
            enquiryItem.setSourceNumber(developItem.getMaterialDevelopNumber());
            enquiryItem.setSourceItemNumber(developItem.getItemNumber());
            enquiryItem.setSourceId(developItem.getHeadId());
            enquiryItem.setSourceItemId(developItem.getId());

            // Document ids are turned into strings only when present; empty values become null, so
            // toString is never called on them.
            enquiryItem.setDocumentItemId(ObjectUtil.isNotEmpty(developItem.getDocumentItemId()) ? developItem.getDocumentItemId().toString() : null);
            enquiryItem.setDocumentId(ObjectUtil.isNotEmpty(developItem.getDocumentId()) ? developItem.getDocumentId().toString() : null);
            enquiryItem.setDocumentParentId(developItem.getId());

            enquiryItem.setFbk1(enquiryHeadVO.getQuoteType()); //报价方式
            // The required quantity is the head's sample quantity, and annual quantity, unit,
            // factory, group, category and version also come from the head, not the row.
            enquiryItem.setRequireQuantity(dbDevelopHead.getSampleQuantity()); //需求数量 = 样品数量
            // For example, a blank material name with description "steel bracket" gives the line
            // the description "steel bracket"; a non-blank name is always preferred.
            enquiryItem.setMaterialDesc(StrUtil.isNotBlank(dbDevelopHead.getMaterialName())?dbDevelopHead.getMaterialName():dbDevelopHead.getMaterialDesc()); //物料描述 = 物料名称，为空时取物料描述
            enquiryItem.setPurchaseUnit(dbDevelopHead.getPurchaseUnit());
            enquiryItem.setFactory(dbDevelopHead.getFactory());
            enquiryItem.setMaterialGroup(dbDevelopHead.getMaterialGroup());
            enquiryItem.setCateCode(dbDevelopHead.getCateCode());
            enquiryItem.setMaterialVersion(dbDevelopHead.getMaterialVersion());
            enquiryItem.setAnnualQuantity(dbDevelopHead.getAnnualQuantity());

            // Every line gets the same parsed expiry instance that was prepared once before the
            // loop.
            enquiryItem.setExpiryDate(defaultExpireData);//默认失效时间为2049-12-31
            enquiryItems.add(enquiryItem);

            // Each kept develop row becomes one supplier row, so the supplier list grows alongside
            // the item list and keeps the same account and supplier de-duplication.
            enquirySupplierList = new EnquirySupplierList();
            BeanUtils.copyProperties(developItem, enquirySupplierList);
            enquirySupplierList.setId(null);
            // Payment clause, currency and company are set explicitly from the develop row after
            // the bulk copy.
            enquirySupplierList.setPaymentClause(developItem.getPaymentClause());
            enquirySupplierList.setCurrency(developItem.getCurrency());
            enquirySupplierList.setCompany(developItem.getCompany());

            enquirySupplierLists.add(enquirySupplierList);

            //供应商进入过滤条件
            filterSet.add(filterKey);
        }

        // Only the first converted line becomes an enquiry item, and it is cleared of supplier
        // fields, so the enquiry carries one material line while suppliers go through
        // enquirySupplierLists. If every develop line was skipped, for a blank supplier code or a
        // repeated account plus supplier, enquiryItems is empty and the conversion is refused with
        // a message before anything is saved.
        if (CollUtil.isEmpty(enquiryItems)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_materialDevelop_no_supplier_item", "新物料单据没有可转询价的供应商行，请检查"));
        }
        enquiryItem = enquiryItems.get(0);
        enquiryItem.setToElsAccount(null);
        enquiryItem.setSupplierCode(null);
        enquiryItem.setSupplierName(null);
        enquiryItem.setSupplierId(null);
        enquiryItem.setNeedCoordination(null);
        enquiryItem.setPaymentClause(null);

        // Arrays.asList gives a fixed-size list holding just that one line; the other built lines
        // are dropped, but their supplier rows stay in the supplier list.
        enquiryHeadVO.setPurchaseEnquiryItemList(Arrays.asList(enquiryItem));
        enquiryHeadVO.setEnquirySupplierListList(enquirySupplierLists);
        // The enquiry company is taken from the stored head, not from the request.
        enquiryHeadVO.setCompany(dbDevelopHead.getCompany());
        //获取模板默认值
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(dbDevelopHead.getTemplateAccount(), templateNumber, String.valueOf(templateVersion));
        // purchaseGroup is resolved through the template defaults together with the head's own
        // purchase group before it is set on the enquiry.
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", dbDevelopHead.getPurchaseGroup());
        enquiryHeadVO.setPurchaseGroup(purchaseGroup);

        enquiryHeadVO.setPurchaseOrg(dbDevelopHead.getPurchaseOrg());
        enquiryHeadVO.setPurchaseOrg(dbDevelopHead.getPurchaseOrg());

        // The enquiry service is fetched from the Spring context at call time. The enquiry is
        // saved before the source flag is set, so if saveMain throws, the development head is
        // never marked as converted.
        SpringContextUtils.getBean(PurchaseEnquiryHeadService.class).saveMain(enquiryHeadVO);
        //更新源头单据，转询价标识改为"是"
        PurchaseMaterialDevelopHead update = new PurchaseMaterialDevelopHead();
        update.setId(dbDevelopHead.getId());
        update.setToEnquiry("1");
        purchaseMaterialDevelopHeadService.updateById(update);
        // The response carries the enquiry VO exactly as it stood when it was passed to saveMain.
        return Result.ok(enquiryHeadVO);
    }
    
    /**
     * 按状态统计数量
     *
     * @param purchaseMaterialDevelopHead
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:list")
    public Result<?> counts(PurchaseMaterialDevelopHead purchaseMaterialDevelopHead,
                                   HttpServletRequest req) {
        // The result starts with one overall total, followed by one entry for each dictionary
        // status in dictionary order.
        List<CountVO> result = new ArrayList<CountVO>();
        QueryWrapper<PurchaseMaterialDevelopHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialDevelopHead, req.getParameterMap());
        // group查询
        queryWrapper.select("material_develop_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("material_develop_status");
        List<PurchaseMaterialDevelopHead>  list = this.service.list(queryWrapper);
        // Grouping by status gives one row per status, so the status keys are unique when the map
        // is built.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMaterialDevelopHead::getMaterialDevelopStatus, PurchaseMaterialDevelopHead::getParticipateQuantity));
        // 算总数
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The total entry has a null status value, which sets it apart from the entries for single
        // statuses.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "materialDevelopStatus", null, all));

        // The status dictionary is read for the current tenant taken from TenantContext.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialDevelopStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no matching heads shows 0; a status that occurs in the data
            // but not in the dictionary still counts toward the total yet gets no entry of its
            // own.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "materialDevelopStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:add")
    public Result<?> add(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        // The VO's head fields are copied into a fresh entity, and the VO's item list goes to
        // saveMain next to it; the response returns that head entity.
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        purchaseMaterialDevelopHeadService.saveMain(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return Result.ok(purchaseMaterialDevelopHead);
    }

    /**
     * 编辑
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:edit")
    public Result<?> edit(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        // Editing copies the request VO into a fresh head entity in the same way and passes the
        // item list to updateMain.
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        purchaseMaterialDevelopHeadService.updateMain(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal by a single id is handed entirely to the service's deleteMain.
        purchaseMaterialDevelopHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id作废
     *
     * @param purchaseMaterialDevelopHead
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @PostMapping(value = "/cancel")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:cancel")
    public Result<?> cancel(@RequestBody PurchaseMaterialDevelopHead purchaseMaterialDevelopHead) {
        // Only the id is read from the body; every other field sent is ignored.
        purchaseMaterialDevelopHeadService.cancel(purchaseMaterialDevelopHead.getId());
        return commonSuccessResult(7);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated value; "a,b" becomes ["a","b"], and an empty string
        // becomes a single empty id.
        String[] split = ids.split(",");
        purchaseMaterialDevelopHeadService.deleteBatchMain(Arrays.asList(split));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The response is built from three reads: the head, its item rows and its attachments
        // fetched over RPC. If no head has this id, getById returns null and
        // BeanUtils.copyProperties rejects a null source with IllegalArgumentException.
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = purchaseMaterialDevelopHeadService.getById(id);
        PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadVO = new PurchaseMaterialDevelopHeadVO();
        BeanUtils.copyProperties(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadVO);
        List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList = purchaseMaterialDevelopItemService.selectByMainId(id);
        purchaseMaterialDevelopHeadVO.setMaterialDevelopItemList(purchaseMaterialDevelopItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseMaterialDevelopHeadVO.setPurchaseAttachmentList(purchaseAttachmentDTOList);
        return Result.ok(purchaseMaterialDevelopHeadVO);
    }

    /**
     * 通过头表id查询行表
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购新物料开发头表id查询采购新物料开发行表", notes = "通过采购新物料开发头表id查询采购新物料开发行表")
    @GetMapping(value = "/queryPurchaseMaterialDevelopItemByMainId")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:list")
    public Result<?> queryPurchaseMaterialDevelopItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the rows of one head without the material enrichment done by the item paging
        // endpoint.
        List<PurchaseMaterialDevelopItem> purchaseMaterialDevelopItemList = purchaseMaterialDevelopItemService.selectByMainId(id);
        return Result.ok(purchaseMaterialDevelopItemList);
    }

    /**
     * 提交工程主管确认
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "提交工程主管确认")
    @ApiOperation(value = "提交工程主管确认", notes = "提交工程主管确认")
    @PostMapping(value = "/submitEngineerSupervisor")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:submitEngineerSupervisor")
    public Result<?> submitEngineerSupervisor(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        // Each workflow endpoint below follows this pattern: copy the VO into a new head entity
        // and pass it with the VO's item list to one service transition.
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        purchaseMaterialDevelopHeadService.submitEngineerSupervisor(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }
    
    /**
     * 工程主管确认
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "工程主管确认")
    @ApiOperation(value = "工程主管确认", notes = "工程主管确认")
    @PostMapping(value = "/engineerSupervisorConfirm")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:engineerSupervisorConfirmOrRefuse")
    public Result<?> engineerSupervisorConfirm(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        // Confirm and refuse share one service method and differ only in the status value taken
        // from MaterialDevelopStatusEnum; both are guarded by the same permission.
        purchaseMaterialDevelopHeadService.engineerSupervisorConfirmOrRefuse(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList(), MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue());
        return commonSuccessResult(3);
    }

    /**
     * 工程主管拒绝
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "工程主管拒绝")
    @ApiOperation(value = "工程主管拒绝", notes = "工程主管拒绝")
    @PostMapping(value = "/engineerSupervisorRefuse")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:engineerSupervisorConfirmOrRefuse")
    public Result<?> engineerSupervisorRefuse(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        // Passes the refuse status to the same shared method that the confirm endpoint uses.
        purchaseMaterialDevelopHeadService.engineerSupervisorConfirmOrRefuse(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList(), MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_REFUSE.getValue());
        return commonSuccessResult(3);
    }

    /**
     * 采购退回
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "采购退回")
    @ApiOperation(value = "采购退回", notes = "采购退回")
    @PostMapping(value = "/buyerRefuse")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:buyerRefuse")
    public Result<?> buyerRefuse(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        // The buyer's return goes to the head service as the head entity together with the
        // submitted item rows.
        purchaseMaterialDevelopHeadService.buyerRefuse(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    /**
     * 发布
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:publish")
    public Result<?> publish(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        // Publishing hands the head and the submitted rows to the service's publish transition.
        purchaseMaterialDevelopHeadService.publish(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    /**
     * 工程师回复
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "工程师回复")
    @ApiOperation(value = "工程师回复", notes = "工程师回复")
    @PostMapping(value = "/reply")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:reply")
    public Result<?> reply(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        // The engineer's reply passes the head and the submitted rows to the service's reply
        // transition.
        purchaseMaterialDevelopHeadService.reply(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    /**
     * 代供应商回复
     *
     * @param purchaseMaterialDevelopHeadPage
     * @return
     */
    @AutoLog(busModule = "采购新物料开发头表",value = "代供应商回复")
    @ApiOperation(value = "代供应商回复", notes = "代供应商回复")
    @PostMapping(value = "/proxyReply")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:proxyReply")
    public Result<?> proxyReply(@RequestBody PurchaseMaterialDevelopHeadVO purchaseMaterialDevelopHeadPage) {
        PurchaseMaterialDevelopHead purchaseMaterialDevelopHead = new PurchaseMaterialDevelopHead();
        BeanUtils.copyProperties(purchaseMaterialDevelopHeadPage, purchaseMaterialDevelopHead);
        // A reply entered on behalf of a supplier uses the service's proxyReply with the same head
        // and row arguments.
        purchaseMaterialDevelopHeadService.proxyReply(purchaseMaterialDevelopHead, purchaseMaterialDevelopHeadPage.getMaterialDevelopItemList());
        return commonSuccessResult(3);
    }

    /**
     * 获取BU_物料类别-采购员映射配置
     *
     * @return
     */
    @ApiOperation(value = "获取BU_物料类别-采购员映射配置", notes = "获取BU_物料类别-采购员映射配置")
    @GetMapping(value = "/getBuyerByBuAndMaterialClass")
    public Result<?> getBuyerByBuAndMaterialClass(@RequestParam(name = "materialClass") String materialClass,@RequestParam(name = "bu") String bu) {
        // The request gives materialClass before bu, but the service takes bu first, so the
        // arguments are reordered here.
        return Result.ok("success", purchaseMaterialDevelopHeadService.getBuyerByBuAndMaterialClass(bu,materialClass));
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialDevelop#purchaseMaterialDevelopHead:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export hands the request and its body to the base controller, naming the export service
        // class that builds the workbook.
        return super.exportXls(request,object , PurchaseMaterialDevelopHeadExportServiceImpl.class);
    }

}
