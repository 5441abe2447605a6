/*
 * Serves the REST endpoints for sale-side material first-operation base records: paged listing,
 * add, edit, delete, batch delete, lookup, copy and submit, each handing the work to the service
 * layer and wrapping the outcome in a Result. Before an add, checkFactory temporarily switches the
 * thread's tenant context to query purchase-side records for a duplicate, and always restores the
 * caller's tenant afterwards. Edits are serialised per product request number through a Redis
 * distributed lock. Submit checks the template fields and the date ranges of time-limited
 * attachments before the service runs.
 */
package com.selbelor.modules.materialExtend.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.vo.SaleMaterialHeadBaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @function 商品首营（新）基础信息
 */
@Api(tags = "商品首营（新）基础信息")
@RestController
@RequestMapping("/materialExtend/saleMaterialHeadBase")
public class SaleMaterialHeadBaseController extends BaseController<SaleMaterialHeadBase, SaleMaterialHeadBaseService> {

    /**
     * Used for batch deletion and submission, while add, edit, delete, queryById and copy go
     * through the inherited service field.
     */
    @Autowired
    private SaleMaterialHeadBaseService saleMaterialHeadBaseService;

    /**
     * Queried only by checkFactory, under the switched tenant, to find purchase-side duplicates.
     */
    @Autowired
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService;

    /**
     * Supplies the distributed lock that edit takes around each update.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 编辑锁键
     */
    private static final String LOCK_KEY = "srm_materialHeadBase_";
    /**
     * 过期时间
     */
    private static final Long LOCK_EXPIRE_TIME = 30 *1000L;


    /**
     * 分页列表查询
     *
     * @param saleMaterialHeadBase
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleMaterialHeadBase saleMaterialHeadBase,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields set on the bound entity plus the raw request
        // parameters, so any query-string parameter can narrow the result.
        QueryWrapper<SaleMaterialHeadBase> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialHeadBase, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when absent, so a bare request returns the first
        // ten rows.
        Page<SaleMaterialHeadBase> page = new Page<SaleMaterialHeadBase>(pageNo, pageSize);
        IPage<SaleMaterialHeadBase> pageList = saleMaterialHeadBaseService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 * 添加
	 *
	 * @return
	 */
    @AutoLog("商品首营（新）基础信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        //限制生产厂家，相同通用名、规格、批准文号、生产厂家、采购组织、产地，不能相同
        checkFactory(saleMaterialHeadBase);
        // Runs only if checkFactory found no duplicate, because checkFactory throws instead of
        // returning a flag.
        SaleMaterialHeadBaseVO add = service.add(saleMaterialHeadBase);
        return Result.ok(add);
    }

    /**
     * 校验采购方是否已存在相同的商品首营
     * @param saleMaterialHeadBase
     */
    private void checkFactory(SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        // The current tenant is saved so the finally block can put it back after the lookup.
        String account = TenantContext.getTenant();
        //默认采购主体
        String purchaseSubjectId = "3031207";
        // The lookup must run under this fixed tenant id, because the tenant context scopes which
        // purchase records the query can see.
        TenantContext.setTenant(purchaseSubjectId);
        // The try/finally guarantees the tenant is restored whether the query succeeds, finds a
        // duplicate and throws, or fails.
        try {
            //限制生产厂家，相同通用名、规格、批准文号、生产厂家、采购组织、产地，不能相同
            LambdaQueryWrapper<PurchaseMaterialHeadBase> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // All six fields must match at once for a record to count as a duplicate.
            lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getFactoryId, saleMaterialHeadBase.getFactoryId());
            lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getMaterialSpec, saleMaterialHeadBase.getMaterialSpec());
            lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getCommonName, saleMaterialHeadBase.getCommonName());
            lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getApprovalNumber, saleMaterialHeadBase.getApprovalNumber());
            lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getPurchaseOrg, saleMaterialHeadBase.getPurchaseOrg());
            lambdaQueryWrapper.eq(PurchaseMaterialHeadBase::getPlaceOrigin, saleMaterialHeadBase.getPlaceOrigin());
            // Applied only when the request already carries a product request number, so a record
            // being re-added is not reported as a duplicate of itself; a new record with no number
            // is compared against every match.
            lambdaQueryWrapper.ne(StringUtils.isNotBlank(saleMaterialHeadBase.getProductRequestNumber()), PurchaseMaterialHeadBase::getProductRequestNumber, saleMaterialHeadBase.getProductRequestNumber());
            // Any non-empty result means the combination is already taken on the purchase side.
            List<PurchaseMaterialHeadBase> baseList = purchaseMaterialHeadBaseService.list(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(baseList)) {
                // Distinct request numbers, so several rows from one request appear once in the
                // message.
                List<String> productRequestNumberCollect = baseList
                        .stream().map(PurchaseMaterialHeadBase::getProductRequestNumber).distinct().collect(Collectors.toList());
                // Distinct commodity ids gathered the same way for the message.
                List<String> commodityIdCollect = baseList
                        .stream().map(PurchaseMaterialHeadBase::getCommodityId).distinct().collect(Collectors.toList());
                // For example, two matches from request numbers A and B give "[A,B]" in the
                // message, letting the user find the existing records.
                throw new ELSBootException("已存在相同通用名、规格、批准文号、生产厂家、采购组织、产地，货品首营单号["+ StringUtils.join(productRequestNumberCollect,",") +"]，货品ID["+StringUtils.join(commodityIdCollect,",")+"]");
            }
        } finally {
            // Without this the thread would keep the fixed tenant id and later queries on it would
            // read the wrong tenant's data.
            TenantContext.setTenant(account);
        }
    }

    /**
     * Same as add but without the duplicate check, so any field combination is saved.
     */
    @AutoLog("商品首营（新）基础信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add1")
    public Result<?> add1(@RequestBody SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        // Saves through the service directly and returns the stored view object.
        SaleMaterialHeadBaseVO add = service.add(saleMaterialHeadBase);
        return Result.ok(add);
    }

	/**
	 * 编辑
	 *
	 * @return
	 */
    @AutoLog("商品首营（新）基础信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        // The lock is identified by LOCK_KEY and the request's product request number, with an
        // expiry of 30 * 1000 = 30000; a second edit of the same number while the first holds the
        // lock fails at once.
        if (!redisUtil.tryGetDistributedLock(LOCK_KEY, saleMaterialHeadBase.getProductRequestNumber(), LOCK_EXPIRE_TIME)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36","当前单据正在执行中，无需重复操作！"));
        }
        // The lock is taken before this try, so the finally block releases it only when this call
        // actually holds it.
        try {
            // A record in status "4" that is not yet flagged gets modified set to "1" before
            // saving, so the saved record shows it was changed after reaching that status.
            if("4".equals(saleMaterialHeadBase.getDocumentStatus()) && !"1".equals(saleMaterialHeadBase.getModified())
            ){
                //单据状态为4时，编辑之后标记为已修改
                saleMaterialHeadBase.setModified("1");
            }
            // Any exception here still reaches the finally block, so a failed edit does not leave
            // the number locked until expiry.
            service.edit(saleMaterialHeadBase);
        }  finally {
            // Released with the same key and number used to acquire, so both must come from the
            // same request body.
            redisUtil.releaseDistributedLock(LOCK_KEY, saleMaterialHeadBase.getProductRequestNumber());
        }
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("商品首营（新）基础信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The inherited service removes the record by id.
        service.delete(id);
        return commonSuccessResult(4);
    }


    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("商品首营（新）基础信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the comma-separated ids, so "a,b,c" becomes three ids; an empty string gives a
        // single empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        saleMaterialHeadBaseService.delBatchSaleMaterialHeadBase(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the view object assembled by the service rather than the bare entity.
        SaleMaterialHeadBaseVO vo = service.queryById(id);
        return Result.ok(vo);
    }

    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The service creates the copy; the response carries no data, only success.
        service.copy(id);
        return Result.ok();
    }

    /**
     * 销售商品首营提交
     *
     * @return
     */
    @AutoLog("商品首营-提交")
    @ApiOperation(value = "商品首营提交", notes = "商品首营提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody SaleMaterialHeadBaseVO saleMaterialHeadBase) {
        // Template number and version must be present before anything else is checked; Assert
        // throws an IllegalArgumentException carrying the translated message.
        Assert.hasText(saleMaterialHeadBase.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum","模板编号不能为空"));
        Assert.notNull(saleMaterialHeadBase.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion","模板版本不能为空"));
        //有效期附件需校验生效日期和失效日期
        List<SaleMaterialAttachments> limitedAttachments = saleMaterialHeadBase.getPurchaseAttachments()
                .stream().filter(item -> "1".equals(item.getLimited()) && !"3".equals(item.getCertificationStatus())).collect(Collectors.toList());
        // With no such attachments both date checks are skipped.
        if (CollectionUtil.isNotEmpty(limitedAttachments)) {
            //生效日或失效日为空的附件
            List<SaleMaterialAttachments> notExistDateList = limitedAttachments.stream()
                    .filter(item -> null == item.getEffectiveDate() || null == item.getExpiryDate()).collect(Collectors.toList());
            //数据校验
            Assert.isTrue(!CollectionUtil.isNotEmpty(notExistDateList), I18nUtil.translate("i18n_alert_empty_notT1","如果是有效期的文件，失效日期和生效日期不能为空"));

            //失效日期须大于生效日期和当前日期
            List<SaleMaterialAttachments> startBiggerThanEndList = limitedAttachments.stream()
                    .filter(item -> (item.getEffectiveDate().compareTo(item.getExpiryDate()) > 0
                            || item.getEffectiveDate().compareTo(item.getExpiryDate()) == 0
                            || item.getExpiryDate().compareTo(new Date()) <= 0)
                            && "0".equals(item.getCertificationStatus()))
                            .collect(Collectors.toList());
            //数据校验
            Assert.isTrue(!CollectionUtil.isNotEmpty(startBiggerThanEndList),I18nUtil.translate("i18n_alert_empty_notT1","附件失效日期不能小于等于当前日期和生效日期"));
        }

        // Reached only when every check above has passed.
        saleMaterialHeadBaseService.submit(saleMaterialHeadBase);
        return commonSuccessResult(3);
    }

}
